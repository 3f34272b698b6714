/*
 * Lets the user set, remove, change or verify a numeric lock code shown under an avatar photo.
 * initData reads the mode from the launching intent and the stored avatar text, initViews builds
 * the layout and shows that avatar, and initListeners hands this activity to the avatar-click,
 * action-button and pattern listeners. Each handle method turns the entered cells into a string
 * with PatternUtils. It then compares that string with the stored password or with a first entry,
 * showing a tip and shaking the indicator on failure. A picked photo goes through the system crop
 * action and comes back as Base64 JPEG text held in avatarBase64 until it is saved.
 */
package com.drarivo.suite.lockscreen.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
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
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.LockScreenConstants.StoragePaths;
import com.drarivo.suite.lockscreen.fragment.LockMode;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.FontCache;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.ui.lockpattern.LockNumberIndicator;
import com.drarivo.ui.lockpattern.LockNumberView;
import com.drarivo.ui.lockpattern.PatternCell;
import com.drarivo.ui.lockpattern.PatternUtils;
import com.drarivo.ui.lockpattern.ThemeUtils;
import com.garvinex.suite.utils.toggles.DeviceUtils;
import com.garvinex.suite.utils.log.Logger;
import com.garvinex.suite.utils.storage.StorageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class SettingLockNumberWithPhotoActivity extends BaseActionBarActivity {

    private TextView tipsView;
    private ImageView avatarView;
    LockNumberView numberView;
    LockNumberIndicator indicator;
    LockMode mode = LockMode.ADD;
    /**
     * First entry of a new code, held between the two entries of the set flow; it is not cleared
     * on a mismatch, so every later entry is compared with this same first one.
     */
    private String firstInput;
    /**
     * Avatar as Base64 JPEG text. It is loaded from settings in initData and replaced after a crop
     * in onActivityResult. It is written back by handleSetPassword or, in MODIFY mode, right after
     * the crop.
     */
    private String avatarBase64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * When the intent carries no mode extra, getSerializableExtra returns null, so the ADD default
     * from the field initializer is overwritten and mode becomes null.
     */
    @Override
    protected void initData() {
        mode = (LockMode) getIntent().getSerializableExtra("extra_mode");
        avatarBase64 = SettingsHelper.getLockAvatarBase64();
    }

    @Override
    protected void initViews() {
        DisplayMetrics metric = getContext().getResources().getDisplayMetrics();
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        // Screens narrower than 700 pixels, e.g. 480 or 600, always get fullscreen with no header;
        // wider ones get it only when DeviceUtils reports fullscreen as preferred.
        if(width < 700) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setHeaderVisibility(View.GONE);
        } else if(DeviceUtils.isFullScreenPreferred(getApplicationContext())){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setHeaderVisibility(View.GONE);
        }

        setContentView(R.layout.setting_lock_number_with_photo_activity);

        tipsView = (TextView) findViewById(R.id.txt_tips);

        avatarView = (ImageView) findViewById(R.id.img_avatar);
        numberView = (LockNumberView) findViewById(R.id.lock_number_view);
        indicator = (LockNumberIndicator) findViewById(R.id.lock_number_indicator);

        numberView.setTypeface(FontCache.getThinFont(getContext()));

        final boolean tactileFeedbackEnabled = SettingsHelper.isTactileFeedbackEnabled();
        numberView.setTactileFeedbackEnabled(tactileFeedbackEnabled);

        final int[] colors = SettingsHelper.getLockColorTheme();
        // A null theme leaves the view's own colors in place.
        if (colors != null) {
            numberView.setThemeColors(ThemeUtils.toThemeColors(colors));
        }

        // With a null mode none of these branches runs and no title is set here.
        if(mode == LockMode.ADD) {
            setTitleRes(R.string.set_password);
        } else if(mode ==  LockMode.REMOVE) {
            setTitleRes(R.string.close_password);
        } else if(mode ==  LockMode.MODIFY) {
            setTitleRes(R.string.change_password);
        } else if(mode == LockMode.VERIFY) {
            setTitleRes(R.string.verify_password);
        }
        setShadowVisibility(View.GONE);

        // Rebuilds the saved avatar from Base64 text to JPEG bytes to a bitmap; if the bytes do
        // not decode, decodeByteArray returns null and the image view is given no image.
        if(!TextUtils.isEmpty(avatarBase64)) {
            byte[] imageByte = Base64.decode(avatarBase64.getBytes(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
            avatarView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void initListeners() {
        // None of these listener classes is imported, so they sit in this package and can reach
        // the package-private fields and handle methods of the activity passed to them.
        avatarView.setOnClickListener(new AvatarClickListener(this));
        numberView.setOnActionButtonClickListener(new PhotoLockNumberListener(this));
        numberView.setOnPatternListener(new PhotoLockNumberPatternListener(this));
    }


    private void showTip(String tip) {
        tipsView.setText(tip);
        // The tip fades in over 300 ms and no completion listener is attached.
        ViewAnimations.fadeInWithListener(tipsView, 300, null);
    }

    <T extends PatternCell> void handleSetPassword(List<T> pattern) {
        // Two-step set flow: the first call stores the entry and asks for it again, and the second
        // saves only when both strings are equal. TextUtils.isEmpty treats null and "" alike, so
        // an entry that encodes to an empty string leaves the flow at its first step.
        final String inputPassword = PatternUtils.patternToString(pattern);
        if (TextUtils.isEmpty(firstInput)) {
            firstInput = inputPassword;
            showTip(getString(R.string.type_in_password_again));
            indicator.reset();
        } else {
            if(firstInput.equals(inputPassword)) {
                // Security type, code and avatar are written together, so a photo picked in ADD
                // mode is persisted only once the code is confirmed.
                SettingsHelper.setLockSecurityType(4);
                SettingsHelper.setLockPatternPassword(inputPassword);
                SettingsHelper.setLockAvatarBase64(avatarBase64);
                Toaster.showToast(R.string.password_set_success);
                // setResult runs before the 400 ms delayed runnable is posted, so RESULT_OK is
                // already in place whenever the activity closes.
                setResult(RESULT_OK);
                getHandler().postDelayed(new PhotoLockNumberFinishRunnable(this), 400);
            } else {
                showTip(getString(R.string.password_mismatch));
                shakeIndicator();
            }
        }
    }

    private void shakeIndicator() {
        Resources resources = getContext().getResources();
        // DELTA is 5 dp in pixels, e.g. 10 px at density 2.0. CycleInterpolator(7) runs progress
        // through seven sine periods over the default 300 ms duration. translationX therefore
        // swings between -DELTA and +DELTA seven times and ends at 0, since sin(14π) is 0.
        final int DELTA = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, resources.getDisplayMetrics());

        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "translationX", 0, DELTA);
        animator.setInterpolator(new CycleInterpolator(7));
        animator.addListener(new PhotoLockNumberAnimatorListener(this));
        animator.start();
    }

    <T extends PatternCell> void handleRemovePassword(List<T> pattern) {
        // The code is accepted if the stored string equals either the current or the legacy
        // encoding of the entry, so codes saved in the older format still match.
        String password = PatternUtils.patternToString(pattern);
        String oldpassword = SettingsHelper.getLockPatternPassword();
        if (oldpassword.equals(password) || oldpassword.equals(PatternUtils.patternToLegacyString(pattern))) {
            SettingsHelper.clearLockPatternPassword();
            Toaster.showToast(R.string.password_close_success);
            setResult(RESULT_OK);
            getHandler().postDelayed(new PhotoLockNumberDismissRunnable(this), 400);
        } else {
            showTip(getString(R.string.password_wrong_retry));
            shakeIndicator();
        }
    }

    <T extends PatternCell> void handleModifyPassword(List<T> pattern) {
        // On a match this saves nothing: it resets the indicator and switches mode to ADD.
        String password = PatternUtils.patternToString(pattern);
        String oldpassword = SettingsHelper.getLockPatternPassword();

        if (oldpassword.equals(password) || oldpassword.equals(PatternUtils.patternToLegacyString(pattern))) {
            showTip(getString(R.string.type_in_new_password));
            indicator.reset();
            // Leaving MODIFY also changes onActivityResult: a photo cropped after this point is
            // held in the field instead of being saved at once.
            mode = LockMode.ADD;
        } else {
            showTip(getString(R.string.password_wrong_retry));
            shakeIndicator();
        }
    }

    <T extends PatternCell> void handleVerifyPassword(List<T> pattern) {
        // Verification only sets RESULT_OK and finishes immediately; no setting is changed.
        String password = PatternUtils.patternToString(pattern);
        String oldpassword = SettingsHelper.getLockPatternPassword();
        if (oldpassword.equals(password) || oldpassword.equals(PatternUtils.patternToLegacyString(pattern))) {
            setResult(RESULT_OK);
            this.finish();
        } else {
            showTip(getString(R.string.password_wrong_retry));
            shakeIndicator();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //设置相片
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null) {
                // Request 10 with data forwards the picked image URI to the system crop action,
                // asking for a square of 100 dp per side, e.g. 300 px at density 3.0. The crop is
                // to be written to head.jpg in the image directory, and its result comes back as
                // request 20.
                int px = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
                Intent intent = new Intent();

                intent.setAction("com.android.camera.action.CROP");
                intent.setDataAndType(data.getData(), "image/*");


                intent.putExtra("crop", "true");

                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", px);
                intent.putExtra("outputY", px);

                String outPutPath = StorageUtils.getRootDir(getApplicationContext())
                        + File.separator + StoragePaths.imageDir + File.separator + "head.jpg";
                Uri imageUri = Uri.parse("file:///" + outPutPath);
                Logger.debug("imageUri = " + imageUri);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                /* 取得相片后返回本画面 */
                startActivityForResult(intent, 20);
            }
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            // This path must stay identical to the one passed as EXTRA_OUTPUT above, or the
            // cropped file is not found.
            String outPutPath = StorageUtils.getRootDir(getApplicationContext())
                    + File.separator + StoragePaths.imageDir + File.separator + "head.jpg";
            // If the crop left no readable file, decodeFile returns null and both the shown avatar
            // and avatarBase64 stay as they were.
            Bitmap bitmap = BitmapFactory.decodeFile(outPutPath);
            if (bitmap != null) {
                avatarView.setImageBitmap(bitmap);

                String avatarStr;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is re-encoded as JPEG at quality 100 and then as Base64 with DEFAULT
                // flags, the same flags initViews uses to decode it.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bitmapByte = baos.toByteArray();
                avatarStr = new String(Base64.encode(bitmapByte, Base64.DEFAULT));
                Logger.debug("Photo","avatarStr = " + avatarStr);
                avatarBase64 = avatarStr;
                // Only MODIFY saves the photo at once; in ADD it waits for handleSetPassword, and
                // in REMOVE or VERIFY no shown path writes it.
                if(mode == LockMode.MODIFY) {
                    SettingsHelper.setLockAvatarBase64(avatarBase64);
                }
            }
        }
    }
}
