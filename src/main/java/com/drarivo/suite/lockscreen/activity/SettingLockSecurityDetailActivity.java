/*
 * Edits the lock-screen security settings for the saved lock style: which of six color themes are
 * enabled, haptic feedback, pattern visibility, the delay before a password is required, and an
 * avatar photo for photo styles. initView reads lockMode, avatarBase64 and colorThemeAdapter,
 * which initData sets. The theme list is shared with the adapter and written back by
 * saveColorThemes on pause, on saving state and on finish. An avatar arrives in two steps: a
 * picked picture (request 10) opens a square crop writing head.jpg (request 20), whose result is
 * shown, Base64-encoded and stored through SettingsHelper.
 */
package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.garvinex.suite.utils.storage.StorageUtils;
import com.garvinex.suite.utils.log.Logger;
import com.garvinex.suite.utils.resource.LayoutResourceResolver;
import com.drarivo.suite.lockscreen.adapter.ColorThemeAdapter;
import com.drarivo.suite.lockscreen.LockScreenConstants.StoragePaths;
import com.drarivo.suite.lockscreen.model.CellMetrics;
import com.drarivo.suite.lockscreen.fragment.LockMode;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class SettingLockSecurityDetailActivity extends BaseActionBarActivity {


    private TextView requirePwdTimeText;
    private Switch hapticSwitch;
    private Switch patternVisibleSwitch;
    private View changePasswordBox;
    private View delayLockBox;

    /**
     * Lock style from SettingsHelper. Styles 1 and 3 show the pattern-visible row, 3 and 4 show
     * the user box, and buildLockTarget maps 1 to 4 to a setup screen.
     */
    private int lockMode;

    /**
     * One entry per color scheme, filled by initColorThemes. The same list object is handed to the
     * adapter, and saveColorThemes reads its visible flags.
     */
    private ArrayList<CellMetrics> colorThemes = new ArrayList<CellMetrics>();
    private ColorThemeAdapter colorThemeAdapter;
    private LayoutResourceResolver prefs;
    private LinearLayout colorThemeContent;

    private ImageView avatarView;
    /**
     * Base64 JPEG of the avatar, loaded in initData and replaced after a successful crop.
     */
    private String avatarBase64;

    private View topShadowView;
    private View userBox;

    /**
     * Builds entries for indices 1 to 6. Each gets drawable "colorscheme" plus its index from
     * prefs, so prefs must be set first, and its color from getColorThemeColors. It is visible
     * when nothing is saved or the saved list holds its index; e.g. saved {2,5} leaves only
     * entries 2 and 5 visible.
     */
    private void initColorThemes(){
        int[] personalColor = SettingsHelper.getLockColorTheme();
        // No saved selection means every color scheme is selected
        boolean isAll = true;
        ArrayList<Integer> colorSchemes = new ArrayList<Integer>();
        if(personalColor != null){
            for(int i = 0; i < personalColor.length;i ++){
                // Copied into a list so contains() can test membership by index below.
                colorSchemes.add(personalColor[i]);
            }
            isAll = false;
        }

        int[] colors = getColorThemeColors();

        for(int i = 1; i <= 6;i ++) {
            CellMetrics rid = new CellMetrics();
            rid.index = i;
            rid.height = prefs.getDrawableId("colorscheme" + rid.index);
            rid.visible = isAll ? true : colorSchemes.contains(rid.index);
            // The index is 1-based while the color array is 0-based, so entry 1 takes colors[0].
            rid.padding = colors[i-1];
            colorThemes.add(rid);
        }

    }

    private int[] getColorThemeColors(){
        return new int[]{
                    Color.parseColor("#f9a825"),
                    Color.parseColor("#9e9d24"),
                    Color.parseColor("#6d4c41"),
                    Color.parseColor("#ad1457"),
                    Color.parseColor("#00838f"),
                    Color.parseColor("#505050")
            };
    }

    /**
     * Maps the stored delay in seconds to a label. A value outside 0, 5, 15, 30, 60 and 300 keeps
     * the "immediately" text set above; e.g. 300 shows the five-minute label.
     */
    private void updateRequirePwdText() {
        String text = getString(R.string.require_pwd_immediately);
        switch (SettingsHelper.getDelayLockTime()){
            case 0:
                text = getString(R.string.require_pwd_immediately);
                break;
            case 5:
                text = getString(R.string.require_pwd_5_seconds);
                break;
            case 15:
                text = getString(R.string.require_pwd_15_seconds);
                break;
            case 30:
                text = getString(R.string.require_pwd_30_seconds);
                break;
            case 60:
                text = getString(R.string.require_pwd_1_minutes);
                break;
            case 300:
                text = getString(R.string.require_pwd_5_minutes);
                break;
        }
        requirePwdTimeText.setText(text);
    }

    /**
     * Collects the indices of visible entries in list order; e.g. entries 1 and 4 visible gives
     * [1, 4]. With none visible nothing is written, so the previously saved selection stays.
     */
    private void saveColorThemes(){
        ArrayList<Integer> arrays = new ArrayList<Integer>();
        for (CellMetrics cellMetrics : colorThemes){
            if(cellMetrics.visible){
                arrays.add(cellMetrics.index);
            }
        }

        if(arrays.size() > 0){
            SettingsHelper.setLockColorTheme(arrays);
        }
    }

    /**
     * Picks the setup screen and request code for lockMode: 1 gives pattern with 30, 2 number with
     * 40, 3 pattern with photo with 50, 4 number with photo with 60, and any other value falls
     * back to pattern with 30.
     */
    final LaunchRequest buildLockTarget() {
        Context context = getActivityContext();

        LaunchRequest launchRequest = new LaunchRequest();

        switch (lockMode){

            case 1:
                launchRequest.intent = new Intent(context, SettingLockPatternActivity.class);
                launchRequest.requestCode = 30;
                break;


            case 2:
                launchRequest.intent = new Intent(context, SettingLockNumberActivity.class);
                launchRequest.requestCode = 40;
                break;


            case 3:
                launchRequest.intent = new Intent(context, SettingLockPatternWithPhotoActivity.class);
                launchRequest.requestCode = 50;
                break;

            case 4:
                launchRequest.intent = new Intent(context, SettingLockNumberWithPhotoActivity.class);
                launchRequest.requestCode = 60;
                break;


            default:
                launchRequest.intent = new Intent(context, SettingLockPatternActivity.class);
                launchRequest.requestCode = 30;
                break;
        }

        // Every target is opened in MODIFY mode, whichever style was chosen.
        launchRequest.intent.putExtra("extra_mode", LockMode.MODIFY);

        return launchRequest;
    }


    @Override
    public void finish() {
        // Themes are saved before the activity closes.
        saveColorThemes();
        super.finish();
    }




    @Override
    protected void initData() {

        // Must come before initColorThemes, which resolves drawable ids through prefs.
        prefs = LayoutResourceResolver.getInstance(this);

        initColorThemes();

        colorThemeAdapter = new ColorThemeAdapter(getActivityContext(), colorThemes);


        lockMode = SettingsHelper.getLockSecurityType();

        avatarBase64 = SettingsHelper.getLockAvatarBase64();
    }


    @Override
    protected void initView() {
        setContentView(R.layout.setting_lock_security_detail_activity);

        setToolbarTitle(getString(R.string.security_setting));
        // Header and root colors come from resources, so they follow the app theme rather than the
        // chosen color scheme.
        setHeaderBackground(getResources().getColor(R.color.settings_security_toolbar_color));
        setRootBackground(getResources().getColor(R.color.settings_bg_color));

        userBox = findViewById(R.id.lock_security_detail_user_box);

        topShadowView = findViewById(R.id.lock_security_detail_img_top_shadow);

        changePasswordBox = findViewById(R.id.box_change_password);
        delayLockBox = findViewById(R.id.box_delay_lock);
        requirePwdTimeText = (TextView) findViewById(R.id.txt_require_pwd_time);

        avatarView = (ImageView) findViewById(R.id.img_avatar);

        hapticSwitch = (Switch) findViewById(R.id.swh_haptic_feedback);
        hapticSwitch.setChecked(SettingsHelper.isTactileFeedbackEnabled());

        patternVisibleSwitch = (Switch) findViewById(R.id.swh_pattern_visibile);

        // Pattern styles
        if (lockMode==1||lockMode==3){
            findViewById(R.id.box_pattern_visible).setVisibility(View.VISIBLE);
        }

        // Styles with a photo show the user box
        if (lockMode == 4||lockMode==3) {
            // Photo styles hide the toolbar shadow and show the user box with its own top shadow;
            // other styles do the reverse.
            setShadowVisibility(View.GONE);
            userBox.setVisibility(View.VISIBLE);
            topShadowView.setVisibility(View.VISIBLE);
        }else {
            setShadowVisibility(View.VISIBLE);
            userBox.setVisibility(View.GONE);
            topShadowView.setVisibility(View.GONE);
        }

        patternVisibleSwitch.setChecked(SettingsHelper.isLockPatternVisible());

        colorThemeContent = (LinearLayout)findViewById(R.id.box_color_theme_content);
        // Each row is built once with no recycled view and added straight into a LinearLayout.
        for(int i = 0;i <  colorThemeAdapter.getCount(); i ++){
            colorThemeContent.addView(colorThemeAdapter.getView(i, null, null));
        }

        // A null or empty string skips decoding and keeps the layout's default image. Undecodable
        // bytes make BitmapFactory return null.
        if(!TextUtils.isEmpty(avatarBase64)) {
            byte[] avatarBytes = Base64.decode(avatarBase64.getBytes(), Base64.DEFAULT);
            Bitmap avatarBitmap = BitmapFactory.decodeByteArray(avatarBytes, 0, avatarBytes.length);
            avatarView.setImageBitmap(avatarBitmap);
        }

        updateRequirePwdText();

    }


    @Override
    protected void initListeners() {


        avatarView.setOnClickListener(new AvatarClickListener(this));

        changePasswordBox.setOnClickListener(new LockSecurityLaunchClickListener(this));


        delayLockBox.setOnClickListener(new DelayLockClickListener(this));

        hapticSwitch.setOnCheckedChangeListener(new LockSecurityFirstToggleListener(this));

        patternVisibleSwitch.setOnCheckedChangeListener(new LockSecuritySecondToggleListener(this));
    }



    /**
     * Acts only on RESULT_OK. Request 100 refreshes the delay label, 10 starts the crop and 20
     * loads the cropped file. Any exception is caught and printed, leaving the screen as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try
        {
            if (resultCode == Activity.RESULT_OK)
            {
                if (requestCode == 100){
                    updateRequirePwdText();
                }
                else if(requestCode == 10 && resultCode == Activity.RESULT_OK) {

                    if (data != null) {
                        Uri uri = data.getData();
                        // Converts 100 dp to pixels for the square crop output; at density 2.0
                        // this gives 200 px on each side.
                        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
                        Intent intent = new Intent();
                        Logger.debug("Photo", "requestCode == ACTION_SELECT_PICTURE");
                        intent.setAction("com.android.camera.action.CROP");
                        intent.setDataAndType(uri, "image/*");
                        intent.putExtra("crop", "true");
                        intent.putExtra("aspectX", 1);
                        intent.putExtra("aspectY", 1);
                        intent.putExtra("outputX", size);
                        intent.putExtra("outputY", size);
                        // With return-data false the cropper writes to the EXTRA_OUTPUT file
                        // instead of returning a bitmap in the intent, and the request 20 branch
                        // reads that file.
                        intent.putExtra("return-data", false);
                        // This path must match the one read in the request 20 branch.
                        Uri imageUri = Uri.parse("file:///" + StorageUtils.getRootDir(getApplicationContext())
                                + File.separator + StoragePaths.imageDir + File.separator + "head.jpg"); //The Uri to store the big bitmap
                        Logger.debug("imageUri = " + imageUri);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(intent, 20);
                    }

                }
                else if(requestCode == 20 && resultCode == Activity.RESULT_OK)
                {
                    String path = StorageUtils.getRootDir(getApplicationContext())
                            + File.separator + StoragePaths.imageDir + File.separator + "head.jpg";
                    // decodeFile returns null when the file is missing or unreadable; then nothing
                    // is shown or stored.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null) {
                        avatarView.setImageBitmap(bitmap);

                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        // Re-encoded as JPEG at quality 100 and Base64 DEFAULT, the same flag
                        // initView decodes with.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);

                        byte[] bytes = os.toByteArray();
                        String avatarStr = new String(Base64.encode(bytes, Base64.DEFAULT));
                        Logger.debug("Photo", "avatarStr = " + avatarStr);

                        avatarBase64 = avatarStr;
                        SettingsHelper.setLockAvatarBase64(avatarStr);
                    }
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving here and in onPause keeps the selection even when finish is never called.
        saveColorThemes();
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveColorThemes();
    }
}
