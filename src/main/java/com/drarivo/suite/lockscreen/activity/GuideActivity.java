/*
 * Full-screen guide screen that hosts GuideDoneFragment and ignores the back key. It is registered
 * on the event bus only between onResume and onPause. While registered, a Marker event makes it
 * load a blurred wallpaper asset as the background, choosing a larger or smaller image by screen
 * width.
 */
package com.drarivo.suite.lockscreen.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.squareup.otto.Subscribe;
import com.drarivo.suite.lockscreen.bus.BusProvider;
import com.drarivo.suite.lockscreen.battery.Marker;
import com.drarivo.suite.lockscreen.fragment.GuideDoneFragment;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.BitmapUtils;

public class GuideActivity extends BaseActivity {

    private ImageView backgroundImage;

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        backgroundImage = (ImageView) findViewById(R.id.img_main_bg);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment fades in on entry. Zero means no animation for the exit.
        ft.setCustomAnimations(R.anim.guide_settings_alpha_in, 0);
        ft.replace(R.id.frame, GuideDoneFragment.newInstance());
        ft.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {

        // Window features have to be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.guide_activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            // Returning true consumes the back key, so the guide cannot be left with back.
            case KeyEvent.KEYCODE_BACK:
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here means Marker events are delivered only while the screen is in the
        // foreground.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Subscribe
    public void onSettingItemsShown(Marker marker) {
        if (backgroundImage != null) {
            try {
                AssetManager am = getContext().getAssets();

                String wallpaperPath;
                DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

                // A width of 1080 selects the large image. A width of exactly 720 is not above
                // 720, so it gets the small one.
                if (dm.widthPixels > 720) {
                    wallpaperPath = "images/wallpaper_blur.jpg";
                } else {
                    wallpaperPath = "images/wallpaper_blur_small.jpg";
                }

                backgroundImage.setImageBitmap(BitmapUtils.decodeAsset(am, wallpaperPath));
            }catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
