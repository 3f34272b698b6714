/*
 * Lets the user set, remove, change or verify a drawn lock pattern shown under an avatar photo.
 * initData reads the mode extra and the stored avatar text, and initViews sets the title and tip
 * for that mode, applies haptic and color settings and decodes the avatar. The handle methods
 * encode drawn cells with PatternUtils and check them against a first drawing or the stored
 * pattern; rejections set the Wrong display mode and post resetRunnable after 1500 ms. A picked
 * photo passes through the system crop action and is kept as Base64 JPEG text until it is saved
 * with the pattern, or at once in MODIFY mode.
 */
package com.drarivo.suite.lockscreen.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.LockScreenConstants.StoragePaths;
import com.drarivo.suite.lockscreen.fragment.LockMode;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.ui.lockpattern.DisplayMode;
import com.drarivo.ui.lockpattern.LockPatternView;
import com.drarivo.ui.lockpattern.PatternCell;
import com.drarivo.ui.lockpattern.PatternUtils;
import com.drarivo.ui.lockpattern.ThemeUtils;
import com.garvinex.suite.utils.storage.StorageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class SettingLockPatternWithPhotoActivity extends BaseActionBarActivity {

    private TextView tipsView;
    private ImageView avatarView;
    LockPatternView patternView;
    LockMode mode = LockMode.ADD;

    /**
     * Holds the first drawing between the two steps of the set flow; a mismatch does not clear it.
     */
    private String firstPattern;
    /**
     * Avatar as Base64 JPEG text, loaded in initData, replaced after each successful crop and
     * persisted by handleSetPattern or by onActivityResult in MODIFY mode.
     */
    private String avatarBase64;

    /**
     * One shared instance, posted for every delayed reset after a drawing.
     */
    Runnable resetRunnable = new PhotoLockPatternRefreshRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * All closes use no enter animation and slide_right_out as the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    @Override
    protected void initData() {
        // If the intent has no mode extra, mode becomes null and the ADD default is lost.
        mode = (LockMode) getIntent().getSerializableExtra("extra_mode");
        avatarBase64 = SettingsHelper.getLockAvatarBase64();
    }

    @Override
    protected void initViews() {
        DisplayMetrics metric = getContext().getResources().getDisplayMetrics();
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        // Below 700 pixels of width, e.g. 600, the window goes fullscreen and the header is
        // hidden.
        if(width < 700) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setHeaderVisibility(View.GONE);
        }

        setContentView(R.layout.setting_lock_pattern_with_photo_activity);

        avatarView = (ImageView) findViewById(R.id.img_avatar);
        patternView = (LockPatternView) findViewById(R.id.lock_pattern);
        tipsView = (TextView) findViewById(R.id.txt_lock_pattern_tips);

        if(mode == LockMode.ADD) {
            setTitleRes(R.string.set_pattern);
            tipsView.setText(getContext().getString(R.string.draw_pattern_password));
        } else if(mode == LockMode.REMOVE) {
            setTitleRes(R.string.close_pattern);
            tipsView.setText(getContext().getString(R.string.draw_old_pattern_password));
        } else if(mode == LockMode.MODIFY) {
            setTitleRes(R.string.change_pattern);
            tipsView.setText(getContext().getString(R.string.draw_old_pattern_password));
        } else if(mode == LockMode.VERIFY) {
            setTitleRes(R.string.verify_password);
            tipsView.setText(getContext().getString(R.string.draw_old_pattern_password));
        }
        setShadowVisibility(View.GONE);

        final boolean tactileFeedbackEnabled = SettingsHelper.isTactileFeedbackEnabled();
        patternView.setTactileFeedbackEnabled(tactileFeedbackEnabled);

        final int[] colors = SettingsHelper.getLockColorTheme();
        if (colors != null) {
            patternView.setThemeColors(ThemeUtils.toThemeColors(colors));
        }

        // An empty or null avatar string leaves the layout's own image; text whose bytes do not
        // decode gives a null bitmap and an empty image view.
        if(!TextUtils.isEmpty(avatarBase64)) {
            byte[] imageByte = Base64.decode(avatarBase64.getBytes(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
            avatarView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void initListeners() {
        // The listener classes are not imported, so they share this package and can use the
        // package-private handle methods.
        avatarView.setOnClickListener(new AvatarClickListener(this));
        patternView.setOnPatternListener(new PhotoLockPatternListener(this));
    }

    private void showTip(String tip) {
        tipsView.setText(tip);
    }

    <T extends PatternCell> void handleSetPattern(List<T> pattern) {
        // Fewer than 4 cells on the first drawing, e.g. 3, is rejected and firstPattern stays
        // empty; 4 or more are stored and a second drawing is requested.
        String password = PatternUtils.patternToString(pattern);
        if (TextUtils.isEmpty(firstPattern)) {

            if(pattern.size() <4) {
                showTip(getContext().getString(R.string.atleast_4_pattern));
                patternView.setDisplayMode(DisplayMode.Wrong);
                getHandler().postDelayed(resetRunnable, 1500);
            } else {
                firstPattern = password;
                showTip(getContext().getString(R.string.draw_pattern_password_again));
                getHandler().postDelayed(resetRunnable, 1500);
            }
        } else {
            if(firstPattern.equals(password)) {
                Analytics.trackEvent("AddLockPattern");
                // Pattern and avatar are written together with the security type, so a photo
                // picked during ADD is stored only once the pattern is confirmed.
                SettingsHelper.setLockSecurityType(3);
                SettingsHelper.setLockPatternPassword(password);
                SettingsHelper.setLockAvatarBase64(avatarBase64);
                Toaster.showToast(R.string.pattern_set_success);
                // RESULT_OK is set before the 400 ms delayed runnable is posted, so it is in place
                // when the activity closes.
                setResult(RESULT_OK);
                getHandler().postDelayed(new PhotoLockPatternFinishRunnable(this), 400);
            } else {
                showTip(getContext().getString(R.string.pattern_mismatch));
                patternView.setDisplayMode(DisplayMode.Wrong);
                getHandler().postDelayed(resetRunnable, 1500);
            }
        }
    }

    <T extends PatternCell> void handleRemovePattern(List<T> pattern) {
        String password = PatternUtils.patternToString(pattern);
        String oldpassword = SettingsHelper.getLockPatternPassword();
        // Either the current or the legacy encoding of the drawing may match the stored string.
        if (oldpassword.equals(password) || oldpassword.equals(PatternUtils.patternToLegacyString(pattern))) {
            Analytics.trackEvent("RemoveLockPattern");
            SettingsHelper.clearLockPatternPassword();
            Toaster.showToast(R.string.pattern_close_success);
            setResult(RESULT_OK);
            getHandler().postDelayed(new PhotoLockPatternDismissRunnable(this), 400);
        } else {
            showTip(getContext().getString(R.string.pattern_password_wrong_retry));
            patternView.setDisplayMode(DisplayMode.Wrong);
            getHandler().postDelayed(resetRunnable, 1500);
        }
    }

    <T extends PatternCell> void handleModifyPattern(List<T> pattern) {
        String password = PatternUtils.patternToString(pattern);
        String oldpassword = SettingsHelper.getLockPatternPassword();

        // A match clears the drawing at once and turns mode into ADD without saving anything.
        // After that, a cropped photo is no longer written straight to settings.
        if (oldpassword.equals(password) || oldpassword.equals(PatternUtils.patternToLegacyString(pattern))) {
            Analytics.trackEvent("ModifyLockPattern");
            showTip(getContext().getString(R.string.draw_new_pattern_password));
            patternView.clearPattern();
            mode = LockMode.ADD;
        } else {
            showTip(getContext().getString(R.string.pattern_password_wrong_retry));
            patternView.setDisplayMode(DisplayMode.Wrong);
            getHandler().postDelayed(resetRunnable, 1500);
        }
    }

    <T extends PatternCell> void handleVerifyPattern(List<T> pattern) {
        // A correct drawing sets RESULT_OK and finishes immediately; nothing is stored.
        String password = PatternUtils.patternToString(pattern);
        String oldpassword = SettingsHelper.getLockPatternPassword();
        if (oldpassword.equals(password) || oldpassword.equals(PatternUtils.patternToLegacyString(pattern))) {
            setResult(RESULT_OK);
            finish();
        } else {
            showTip(getContext().getString(R.string.pattern_password_wrong_retry));
            patternView.setDisplayMode(DisplayMode.Wrong);
            getHandler().postDelayed(resetRunnable, 1500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //设置相片
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // Request 10 with data hands the picked image URI to the system crop action, asking
            // for a 100 dp square, e.g. 200 px per side at density 2.0, saved as head.jpg in the
            // image directory. The crop result returns as request 20.
            if (data != null) {
                int px = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
                Intent intent = new Intent();

                intent.setAction("com.android.camera.action.CROP");
                intent.setDataAndType(data.getData(), "image/*");

                // crop为true是设置在开启的intent中设置显示的view可以剪裁
                intent.putExtra("crop", "true");

                // aspectX,aspectY 是宽高的比例
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);

                // outputX,outputY 是剪裁图片的宽高
                intent.putExtra("outputX", px);
                intent.putExtra("outputY", px);

                String outPutPath = StorageUtils.getRootDir(getApplicationContext())
                        + File.separator + StoragePaths.imageDir + File.separator + "head.jpg";
                Uri imageUri = Uri.parse("file:///" + outPutPath);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                /* 取得相片后返回本画面 */
                startActivityForResult(intent, 20);
            }
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            // Rebuilds the same path used as EXTRA_OUTPUT above; the two must match for the crop
            // to be read back.
            String outPutPath = StorageUtils.getRootDir(getApplicationContext())
                    + File.separator + StoragePaths.imageDir + File.separator + "head.jpg";
            // decodeFile returns null when the crop wrote no readable file, and then nothing
            // changes.
            Bitmap bitmap = BitmapFactory.decodeFile(outPutPath);
            if (bitmap != null) {
                avatarView.setImageBitmap(bitmap);

                String avatarStr;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Re-encoding as JPEG at quality 100 and Base64 DEFAULT matches the decoding in
                // initViews.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bitmapByte = baos.toByteArray();
                avatarStr = new String(Base64.encode(bitmapByte, Base64.DEFAULT));

                avatarBase64 = avatarStr;
                // Only MODIFY persists the photo here; ADD waits for handleSetPattern, and REMOVE
                // or VERIFY only show it.
                if(mode == LockMode.MODIFY) {
                    SettingsHelper.setLockAvatarBase64(avatarBase64);
                }
            }
        }
    }


}
