/*
 * Final guide screen. It loads a sharp and a blurred wallpaper image, animates its content in, and
 * after a button tap fades out and swaps in GuideDoneFragment2. onActivityCreated waits for the
 * top view's first layout and then posts EntranceAnimationRunnable. startEntranceAnimation fades
 * in the background and slides in the top view, then a listener chain reveals the button followed
 * by the text. The button's DoneButtonClickListener calls startExitAnimation, whose listeners fade
 * the views and finally call goToNextFragment.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.utils.BitmapUtils;
import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.i18n.beta.R;

public class GuideDoneFragment extends BaseFragment {

    /**
     * The default AccelerateInterpolator maps t to t squared. It is read only by
     * ExitAnimationUpdateListener.
     */
    Interpolator interpolator = new AccelerateInterpolator();
    private View contentBackground;
    /**
     * These view fields are package-private so the animation listeners in this package can change
     * their alpha, scale and visibility. All of them are assigned in createContentView.
     */
    View topView;
    ImageView blurredBackground;
    TextView bottomText;
    Button bottomButton;
    private ImageView backgroundImage;

    public static GuideDoneFragment newInstance() {
        GuideDoneFragment fragment = new GuideDoneFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * translation is the top view's starting Y offset in pixels, computed in onActivityCreated.
     * The background fade and the top slide each run 2000 ms at the same time. The reveal chain
     * starts only when the top set ends.
     */
    final void startEntranceAnimation(int translation) {
        ObjectAnimator backgroundAnimator = ObjectAnimator.ofFloat(contentBackground, "alpha", 0f, 1f);
        backgroundAnimator.setDuration(2000);
        backgroundAnimator.addListener(new EntranceAnimationEndListener(this));
        backgroundAnimator.start();

        ObjectAnimator topTranslate = ObjectAnimator.ofFloat(topView, "translationY", translation, 0f);
        ObjectAnimator topAlpha = ObjectAnimator.ofFloat(topView, "alpha", 0f, 1f);
        AnimatorSet topAnimatorSet = new AnimatorSet();
        topAnimatorSet.playTogether(topTranslate, topAlpha);
        topAnimatorSet.setDuration(2000);

        // Both reveals animate scaleX. Their update listeners copy the value into scaleY, and
        // their start listeners make each view visible only when its own reveal begins.
        ObjectAnimator buttonReveal = ObjectAnimator.ofFloat(bottomButton, "scaleX", 0f, 1f);
        buttonReveal.addListener(new ButtonRevealListener(this));
        buttonReveal.addUpdateListener(new ButtonScaleUpdateListener(this));
        ObjectAnimator textReveal = ObjectAnimator.ofFloat(bottomText, "scaleX", 0f, 1f);
        textReveal.addListener(new TextRevealListener(this));
        textReveal.addUpdateListener(new TextScaleUpdateListener(this));

        // button and text pop in one after the other once the top view has settled
        AnimatorSet chain = new AnimatorSet();
        chain.playSequentially(buttonReveal, textReveal);
        // The overshoot lets each scale pass 1 before it settles. The duration set on the set
        // applies to each child, so the sequential reveal takes about 720 ms.
        chain.setInterpolator(new OvershootInterpolator());
        chain.setDuration(360);
        topAnimatorSet.addListener(new ChainAnimationListener(this, chain));
        topAnimatorSet.start();
    }

    final void startExitAnimation() {
        // The value runs from 1 to 0 over 800 ms. It is fed to ExitAnimationUpdateListener rather
        // than bound to a single view property.
        ValueAnimator rev = ValueAnimator.ofFloat(1f, 0f);
        rev.setDuration(800);
        rev.addUpdateListener(new ExitAnimationUpdateListener(this));
        rev.addListener(new ExitAnimationEndListener(this));
        rev.start();
    }

    final void goToNextFragment() {
        FragmentManager manager = getFragmentManager();
        Logger.info("getFragmentManager(): " + manager);
        // getFragmentManager returns null once the fragment is detached, so a late
        // end-of-animation callback only logs a warning.
        if (manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            // The new fragment enters with guide_settings_alpha_in. An exit animation of 0 means
            // none for this fragment.
            transaction.setCustomAnimations(R.anim.guide_settings_alpha_in, 0);
            transaction.replace(R.id.frame, GuideDoneFragment2.newInstance());
            transaction.commit();
        } else {
            Logger.warn("Fragment manager is null which may occur when multi call on getFragmentManager()");
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so BaseFragment attaches it to its content frame.
        View contentView = View.inflate(getActivity(), R.layout.guide_done_fragment, null);
        topView = contentView.findViewById(R.id.top_view);
        backgroundImage = (ImageView) contentView.findViewById(R.id.img_bg);
        blurredBackground = (ImageView) contentView.findViewById(R.id.img_blur_bg);
        bottomText = (TextView) contentView.findViewById(R.id.txt_bottom_text);
        // Image failures are printed and swallowed, so the screen still appears, just without its
        // backgrounds.
        try {
            AssetManager am = getActivity().getAssets();
            DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            // Screens wider than 720 pixels get the full-size images and others get the small
            // ones. For example, a 1080-pixel display loads wallpaper_origin.jpg, while a
            // 720-pixel display loads the _small files.
            if (width > 720) {
                backgroundImage.setImageBitmap(BitmapUtils.decodeAsset(am, "images/wallpaper_origin.jpg"));
                blurredBackground.setImageBitmap(BitmapUtils.decodeAsset(am, "images/wallpaper_blur.jpg"));
            } else {
                backgroundImage.setImageBitmap(BitmapUtils.decodeAsset(am, "images/wallpaper_origin_small.jpg"));
                blurredBackground.setImageBitmap(BitmapUtils.decodeAsset(am, "images/wallpaper_blur_small.jpg"));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // These lookups come after the try, so they are bound even when image decoding fails.
        bottomButton = (Button) contentView.findViewById(R.id.btn_bottom);
        contentBackground = contentView.findViewById(R.id.content_bg);
        return contentView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupViews(View contentView) {
        // setupViews runs after createContentView in BaseFragment, so bottomButton is already
        // bound here.
        bottomButton.setOnClickListener(new DoneButtonClickListener(this));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onCreateView in the fragment lifecycle, so topView is already
        // set.
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        final int screenHeight = metrics.heightPixels;
        topView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first pass so the entrance is scheduled only once, not on every
                // later layout.
                topView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                final int topViewTop = topView.getTop();
                final int topViewHeight = topView.getHeight();
                final int centerY = screenHeight / 2;
                // Example: a screenHeight of 1920 gives centerY 960. A top view with top 200 and
                // height 400 has its center at 400, so translation is 560 and the view starts 560
                // px lower.
                final int orignYCenter = topViewTop + topViewHeight / 2;
                // the top view starts at the screen center and slides back to its place
                int translation = centerY - orignYCenter;
                // The entrance starts 500 ms after the top view is first laid out.
                handler.postDelayed(new EntranceAnimationRunnable(GuideDoneFragment.this, translation), 500);
            }
        });
    }
}
