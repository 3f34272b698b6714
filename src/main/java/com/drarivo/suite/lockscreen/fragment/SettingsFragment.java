/*
 * Builds and runs the lock screen settings page. createContentView finds the rows and switches,
 * loads their saved state from SettingsHelper and SettingsStore, and only then attaches this
 * fragment as their shared checked-change listener, so restoring state never fires side effects.
 * onCheckedChanged turns each toggle into a stored flag, written by small tasks on one background
 * thread; for notifications and proximity it first sends the user to a system permission screen,
 * and onActivityResult re-checks the switch when the user comes back. A header card shows an
 * evaluate, ad or share panel, and the share buttons go through Facebook, Twitter, VK or the
 * system chooser, whose SDK helpers get the lifecycle calls forwarded at the end.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.internal.Utility;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.google.gson.Gson;
import com.vk.sdk.VKSdk;
import com.vk.sdk.VKSdkListener;
import com.vk.sdk.VKUIHelper;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.dialogs.VKShareDialog;
import com.vk.sdk.util.VKUtil;
import com.garvinex.common.recommendation.RecommendedAppModel;
import com.garvinex.sdk.analytics.AdAnalytics;
import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.toggles.DeviceUtils;
import com.garvinex.suite.utils.intent.IntentUtils;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.activity.TwitterOAuthActivity;
import com.drarivo.suite.lockscreen.activity.TwitterShareActivity;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.DaemonService;
import com.drarivo.suite.lockscreen.service.SystemNotificationService2;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.DeviceAdminUtils;
import com.drarivo.suite.lockscreen.utils.DmUtil;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.utils.ShortcutUtil;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.suite.lockscreen.utils.TwitterTokenStore;
import com.drarivo.suite.lockscreen.view.custom.ConfirmDialog;
import com.drarivo.suite.lockscreen.view.custom.FacebookLikeView;
import com.drarivo.ui.view.ZMScrollView;
import com.drarivo.ui.webview.WebViewActivity;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * OAuth scopes requested from VK when the user shares to VK while not logged in; passed to
     * VKSdk.authorize in shareToVk.
     */
    private static final String[] vkScopes = new String[]{
            "groups",
            "photos",
            "wall",
            "nohttps"};

    /**
     * Feature switches whose checked state is loaded in createContentView; each change reaches
     * onCheckedChanged, which tells them apart by view id.
     */
    private Switch notificationSwitch;
    private Switch immersiveModeSwitch;
    private Switch accelerometerSwitch;
    private Switch proximitySwitch;
    private Switch antiMistakeTouchSwitch;
    private Switch showSmsSwitch;
    private Switch lockSoundSwitch;

    private Button evaluateGoodButton;
    private Button evaluateBadButton;

    Button shareToFacebookButton;
    private Button shareToTwitterButton;
    private Button shareToOtherButton;

    private TextView checkVersionTitle;
    TextView checkVersionSubTitle;
    TextView surveyTitle;

    ProgressBar updateProgress;
    ImageView updateArrow;
    /**
     * Header card panel chosen from the stored last type: "Evaluate", "AD" and "Share" select a
     * panel, and any other value falls back to the evaluate panel.
     */
    String shareCardType;

    /**
     * Container of the header card; hidden when the card is turned off or when the chosen panel
     * has already been completed.
     */
    ViewGroup shareCardBox;
    private ViewGroup shareCardContent;
    private ImageView shareCardCloseImage;

    FacebookLikeView facebookLikeView;

    /**
     * Installed version code and the version code from stored upgrade info, both filled by
     * initData and compared in createContentView.
     */
    int currentVersionCode;
    int latestVersionCode;
    String surveyUrl;
    /**
     * App shown in the ad panel, parsed from JSON in setupAdCard; it stays null when the ad panel
     * is not built.
     */
    RecommendedAppModel recommendedApp;

    /**
     * A single worker thread, so the write tasks queued by onCheckedChanged run one at a time, in
     * the order the toggles changed.
     */
    private Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * Facebook SDK helper that must receive this fragment's lifecycle calls and activity results;
     * it is created in onCreate and is null before that.
     */
    private UiLifecycleHelper uiLifecycleHelper;
    /**
     * Gates shareFacebookFeed: the feed dialog opens only while this is true.
     */
    boolean pendingFacebookFeedPost = false;
    private boolean shareReady = false;

    /**
     * Receives state changes of the Facebook session opened for read in openFacebookSession.
     */
    private FacebookSessionCallback facebookSessionCallback = new FacebookSessionCallback(this);
    /**
     * Handed to VKSdk.initialize in onCreate; it receives the outcome of the VK authorization that
     * shareToVk starts.
     */
    private final VKSdkListener vkListener = new VkSdkAuthListener(this);

    ZMScrollView scrollView;
    View topShadow;
    View topShadowStable;
    View topBar;
    View niceLockText;

    private ViewGroup disableSysLockerBox;
    private ViewGroup openFloatWindowBox;
    private ViewGroup allowAutoLaunchBox;
    private ViewGroup faqBox;
    private ViewGroup uninstallBox;
    private ViewGroup checkUpgradeBox;
    private ViewGroup surveyBox;
    private ViewGroup downloadNiceAppBox;
    private ViewGroup volunteerThanksBox;
    private ViewGroup airLockScreenBox;
    private ViewGroup oneTouchLockScreenBox;
    private ViewGroup downloadNormalVersionBox;

    CheckBox wakeUpCheckBox;
    private ViewGroup wakeUpBox;
    private ViewGroup selectNotificationAppsBox;

    CheckBox quickLaunchCheckBox;
    private ViewGroup quickLaunchBox;
    private ViewGroup editQuickLaunchBox;

    private ViewGroup shareBox;

    /**
     * Master lock switch; its state enables or disables the feature options through
     * setOptionsEnabled.
     */
    Switch lockSwitch;

    /**
     * Opens a store URL by first naming the Play Store activity by class. If that start throws, it
     * retries the same URL with any app that handles it, and if both fail nothing happens.
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an activity.
     */
    public static void openPlayStoreUrl(Context context, String url) {
        //try to open google play
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setClassName("com.android.vending",
                    "com.android.vending.AssetBrowserActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e1) {

            }
        }
    }


    /**
     * Shows a confirm dialog holding the release description; confirming opens url through
     * OpenUrlDialogClickListener, and cancelling dismisses the dialog.
     */
    void showUpgradeDialog(final String url, String description) {
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle(R.string.upgrade_title);
        dialog.setMessage(description);
        dialog.setCancelText(R.string.cancel);
        dialog.setConfirmListener(new OpenUrlDialogClickListener(this, dialog, url));
        dialog.setCancelListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Makes the feature options follow the lock master switch, so with the lock off every option
     * listed here is disabled.
     */
    private void setOptionsEnabled(boolean isEnabled) {
        notificationSwitch.setEnabled(isEnabled);
        // Read after the line above has set the enabled state, so it reflects the new lock state.
        // For example, with the lock on but notifications unchecked, the wake-up and app-selection
        // rows stay disabled while the SMS switch is enabled.
        boolean showSmsEnabled = notificationSwitch.isEnabled() && notificationSwitch.isChecked();
        wakeUpBox.setEnabled(showSmsEnabled);
        wakeUpCheckBox.setEnabled(showSmsEnabled);
        selectNotificationAppsBox.setEnabled(showSmsEnabled);
        showSmsSwitch.setEnabled(isEnabled);

        quickLaunchBox.setEnabled(isEnabled);
        quickLaunchCheckBox.setEnabled(isEnabled);
        editQuickLaunchBox.setEnabled(isEnabled);
        immersiveModeSwitch.setEnabled(isEnabled);
        accelerometerSwitch.setEnabled(isEnabled);

        proximitySwitch.setEnabled(isEnabled);
        antiMistakeTouchSwitch.setEnabled(isEnabled);
        lockSoundSwitch.setEnabled(isEnabled);

        disableSysLockerBox.setEnabled(isEnabled);
        openFloatWindowBox.setEnabled(isEnabled);
        allowAutoLaunchBox.setEnabled(isEnabled);
    }

    public static SettingsFragment newInstance() {
        SettingsFragment targetFragment = new SettingsFragment();
        return targetFragment;
    }

    /**
     * Adds the good/bad evaluation panel to the header card, unless the stored done flag says it
     * was already handled; in that case the whole card is hidden.
     */
    private void setupEvaluateCard() {
        boolean hasEvaluated = SettingsHelper.isEvaluateCardShowDone();
        //Display good bad evaluation and not go to GP
        if (hasEvaluated) {
            shareCardBox.setVisibility(View.GONE);
        } else {
            View view = android.view.View.inflate(getHostActivity(), R.layout.settings_view_header_item2_evaluate, null);
            View btnGood = view.findViewById(R.id.head_card_btn_evaluate_good);
            View btnBad = view.findViewById(R.id.head_card_btn_evaluate_bad);
            btnGood.setOnClickListener(new FirstImpressionGoodClickListener(this));

            btnBad.setOnClickListener(new FirstImpressionBadClickListener(this));

            shareCardContent.addView(view);
        }
    }

    /**
     * Adds the share panel with Facebook, Twitter and more buttons, unless sharing from the card
     * was already done; in that case the card is hidden.
     */
    private void setupShareCard() {
        boolean hasShared = SettingsHelper.isShareCardShowDone();
        if (hasShared) {
            shareCardBox.setVisibility(View.GONE);
        } else {
            View view = android.view.View.inflate(getHostActivity(), R.layout.settings_view_header_item3_share, null);

            Button btnShareFacebook = (Button) view.findViewById(R.id.head_card_btn_share_to_facebook);
            btnShareFacebook.setOnClickListener(new FacebookShareClickListener2(this));

            Button btnShareTwitter = (Button) view.findViewById(R.id.head_card_btn_share_to_twitter);
            // With a Russian default locale the Twitter button gets the VK label and icon; only
            // its look changes here, and the same click listener is attached.
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("ru")) {
                btnShareTwitter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_vk, 0, 0, 0);
                btnShareTwitter.setText(getString(R.string.vk));
            }
            btnShareTwitter.setOnClickListener(new TwitterShareClickListener2(this));

            View btnShareMore = view.findViewById(R.id.head_card_btn_share_to_other);
            btnShareMore.setOnClickListener(new MoreShareClickListener2(this));

            shareCardContent.addView(view);
        }
    }

    /**
     * Builds the ad panel from the recommended-app JSON stored in settings, unless the stored flag
     * says it was already acted on. It shows the app's name and description, changes the button
     * text when that package is already installed, and reports one shown impression keyed by the
     * app id.
     */
    private void setupAdCard() {
        boolean hasClickGo = SettingsHelper.isAdCardShowDone();

        if (hasClickGo) {
            shareCardBox.setVisibility(View.GONE);
        } else {
            String showAdCardPkgs = SettingsHelper.getShowAdCardPkgs();
            Gson gson = new Gson();
            // Gson maps the stored JSON onto RecommendedAppModel, and the name, description,
            // package and id read below come from it.
            recommendedApp = gson.fromJson(showAdCardPkgs, RecommendedAppModel.class);

            View view = android.view.View.inflate(getHostActivity(), R.layout.settings_view_header_item1_ad, null);
            TextView appName = (TextView) view.findViewById(R.id.app_name);
            TextView appDesc = (TextView) view.findViewById(R.id.app_desc);
            Button downloadBtn = (Button) view.findViewById(R.id.btn_download);

            appName.setText(recommendedApp.getName());
            appDesc.setText(recommendedApp.getDescription());

            boolean hasInstalled = AppInfo.isInstalled(getHostActivity(), recommendedApp.getPackageName());
            if (hasInstalled) {
                downloadBtn.setText(getString(R.string.open_notification));
            }

            // Appending "" turns the numeric id into the string the analytics call takes.
            AdAnalytics.reportShown(getHostActivity(), recommendedApp.getId() + "");

            downloadBtn.setOnClickListener(new GooglePlayClickListener(this));

            shareCardContent.addView(view);
        }
    }

    /**
     * Adds a launcher shortcut whose intent targets the one-key lock action, using the app's
     * shortcut name and launcher icon; onActivityResult calls it after request code 100 succeeds.
     */
    private void addHomeShortcut() {
        Intent shortcutIntent = new Intent("com.drarivo.suite.lockscreen.OneKeyLockScreenActivity");
        ShortcutUtil.addShortcut(getActivity().getApplicationContext(), getString(R.string.lock_screen_shortcut_name), shortcutIntent, R.drawable.ic_launcher);
    }


    /**
     * Inflates the layout and binds the views, then restores each control from stored settings
     * before registering listeners. It also resets stored flags that no longer match system
     * permissions, adjusts rows for the ROM type, and picks the header card panel.
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.settings_home_fragment, container);

        scrollView = (ZMScrollView) findView(R.id.scroll_view);
        topShadow = findView(R.id.img_top_shadow);
        topShadowStable = findView(R.id.img_top_shadow_stable);
        topBar = findView(R.id.box_topbar);
        niceLockText = findView(R.id.txt_nice_lock);

        disableSysLockerBox = (ViewGroup) findView(R.id.box_disable_sys_locker);
        openFloatWindowBox = (ViewGroup) findView(R.id.box_open_float_window);
        allowAutoLaunchBox = (ViewGroup) findView(R.id.box_allow_auto_launch);
        faqBox = (ViewGroup) findView(R.id.box_faq);
        uninstallBox = (ViewGroup) findView(R.id.box_uninstall);
        checkUpgradeBox = (ViewGroup) findView(R.id.box_check_upgrade);
        surveyBox = (ViewGroup) findView(R.id.box_survey);
        // The survey row shows only when surveyUrl is non-empty; initData clears surveyUrl unless
        // it starts with http.
        surveyBox.setVisibility(TextUtils.isEmpty(surveyUrl) ? View.GONE : View.VISIBLE);
        surveyTitle = (TextView) findView(R.id.txt_survey_title);
        downloadNiceAppBox = (ViewGroup) findView(R.id.box_download_nice_app);
        volunteerThanksBox = (ViewGroup) findView(R.id.box_volunteer_thanks);
        selectNotificationAppsBox = (ViewGroup) findView(R.id.box_select_notifications_apps);
        airLockScreenBox = (ViewGroup) findView(R.id.box_air_lock_screen);
        oneTouchLockScreenBox = (ViewGroup) findView(R.id.box_one_touch_lock_screen);
        downloadNormalVersionBox = (ViewGroup) findView(R.id.box_download_normal_version);
        // The normal-version card is made visible only on API 16 and above.
        if (Build.VERSION.SDK_INT >= 16) {
            findView(R.id.card_download_normal_version).setVisibility(View.VISIBLE);
        }
        wakeUpBox = (ViewGroup) findView(R.id.box_wake_up_screen_when_receive_msg);
        wakeUpCheckBox = (CheckBox) findView(R.id.chk_wake_up_screen_when_receive_msg);
        quickLaunchCheckBox = (CheckBox) findView(R.id.chk_show_quick_launch_button);
        quickLaunchBox = (ViewGroup) findView(R.id.box_show_quick_launch_button);
        // The quick launch row is always hidden, although its checkbox is still restored and given
        // a listener below.
        quickLaunchBox.setVisibility(View.GONE);
        editQuickLaunchBox = (ViewGroup) findView(R.id.box_edit_quick_launch_apps);

        lockSwitch = (Switch) findView(R.id.swh_lock);
        notificationSwitch = (Switch) findView(R.id.swh_notifications);
        immersiveModeSwitch = (Switch) findView(R.id.swh_immersive_mode);
        accelerometerSwitch = (Switch) findView(R.id.swh_accelerometer);
        proximitySwitch = (Switch) findView(R.id.swh_proximity);
        antiMistakeTouchSwitch = (Switch) findView(R.id.swh_anti_mistake_touch_mode);
        showSmsSwitch = (Switch) findView(R.id.swh_show_sms_content);
        lockSoundSwitch = (Switch) findView(R.id.swh_lock_sound);

        evaluateGoodButton = (Button) findView(R.id.btn_evaluate_good);
        evaluateBadButton = (Button) findView(R.id.btn_evaluate_bad);

        checkVersionTitle = (TextView) findView(R.id.txt_check_version_title);
        checkVersionSubTitle = (TextView) findView(R.id.txt_check_version_sub_title);
        // The title is the current-version label followed by the installed version name.
        checkVersionTitle.setText(getString(R.string.cur_version) + AppInfo.getVersionName(getActivity()));
        // For example, installed 10 with stored latest 12 gives the new-version text. If initData
        // could not read upgrade info, latestVersionCode keeps its default 0 and the plain check
        // text shows.
        if (latestVersionCode > currentVersionCode) {
            checkVersionSubTitle.setText(getString(R.string.has_new_version));
        } else {
            checkVersionSubTitle.setText(getString(R.string.check_new_version));
        }
        updateProgress = (ProgressBar) findView(R.id.update_progress);
        updateArrow = (ImageView) findView(R.id.img_update_arrow);

        lockSwitch.setChecked(SettingsHelper.isLockOnOffStatus());
        // If notifications are stored as on but system access has since been revoked, the flag is
        // reset to off before the switch is set. Below API 18 the check is whether
        // SystemNotificationService2 is enabled; from 18 on it is notification listener access.
        if (SettingsHelper.isNotifyAppMsgOnOff()) {
            boolean isSettingOpen = true;
            if (Build.VERSION.SDK_INT < 18) {
                ComponentName adminService = new ComponentName(getActivity(), SystemNotificationService2.class);
                isSettingOpen = DeviceAdminUtils.isServiceEnabled(getActivity(), adminService);
            } else {
                isSettingOpen = DeviceAdminUtils.isNotificationListenerEnabled(getActivity());
            }

            if (!isSettingOpen) {
                SettingsHelper.setNotifyAppMsgOnOffStatus(false);
            }
        }
        notificationSwitch.setChecked(SettingsHelper.isNotifyAppMsgOnOff());

        showSmsSwitch.setChecked(SettingsHelper.isSmsMsgShowContent());
        wakeUpCheckBox.setChecked(SettingsHelper.isWakeUpScreenWhenReceiveMsg());
        lockSoundSwitch.setChecked(SettingsHelper.isLockSoundOn());
        quickLaunchCheckBox.setChecked(SettingsStore.isSmartStartButtonShown());
        immersiveModeSwitch.setChecked(SettingsHelper.isInImmersiveModeStatus());
        accelerometerSwitch.setChecked(SettingsHelper.isAccelerometerStatus());
        // Proximity stays on only if the stored flag is on and device admin is active, and &
        // evaluates both sides. For example, stored true with admin inactive gives false, which is
        // then written back.
        boolean proximityPermission = DeviceAdminUtils.isAdminActive(getActivity());
        boolean isOpenProximity = SettingsHelper.isProximityStatus() & proximityPermission;
        proximitySwitch.setChecked(isOpenProximity);
        SettingsHelper.setProximityStatus(isOpenProximity);

        // When proximity is stored off but admin is still active, the proximity lock permission is
        // released so it matches the switch.
        if (isOpenProximity == false && proximityPermission) {
            DeviceAdminUtils.removeProximityLockPermission(getActivity());
        }
        antiMistakeTouchSwitch.setChecked(SettingsHelper.isAntiMistakeTouchModeStatus());
        // Applied only after every checked state is set, because setOptionsEnabled reads whether
        // the notification switch is checked.
        setOptionsEnabled(lockSwitch.isChecked());

        // Listeners are attached only now, so the setChecked calls above did not queue writes or
        // open permission screens.
        lockSwitch.setOnCheckedChangeListener(this);
        notificationSwitch.setOnCheckedChangeListener(this);
        wakeUpCheckBox.setOnCheckedChangeListener(this);
        quickLaunchCheckBox.setOnCheckedChangeListener(this);
        immersiveModeSwitch.setOnCheckedChangeListener(this);
        accelerometerSwitch.setOnCheckedChangeListener(this);
        proximitySwitch.setOnCheckedChangeListener(this);
        antiMistakeTouchSwitch.setOnCheckedChangeListener(this);
        showSmsSwitch.setOnCheckedChangeListener(this);
        lockSoundSwitch.setOnCheckedChangeListener(this);

        // On custom ROMs the disable-system-locker row is hidden.
        if (DeviceUtils.isCustomRom()) {
            disableSysLockerBox.setVisibility(View.GONE);
        }

        // On MIUI the MIUI section is shown, along with its float-window and auto-launch rows and
        // their click handlers.
        if (DeviceUtils.isMiui(getActivity())) {
            View tag_miui = findView(R.id.txt_miui_setting);
            tag_miui.setVisibility(View.VISIBLE);
            View miuiSettingBox = findView(R.id.box_miui_setting);
            miuiSettingBox.setVisibility(View.VISIBLE);
            openFloatWindowBox.setVisibility(View.VISIBLE);
            openFloatWindowBox.setOnClickListener(new ClickOpenFloatWindowListener(this));
            allowAutoLaunchBox.setVisibility(View.VISIBLE);
            allowAutoLaunchBox.setOnClickListener(new EnableAutoRunClickListener(this));
        }

        // immersive mode option only on supported devices running Android 4.4+
        if (DeviceUtils.supportsImmersiveMode(getActivity()) && Build.VERSION.SDK_INT >= 19 && !(DeviceUtils.isCustomRom() || DeviceUtils.isMiui(getActivity()))) {
            View view = findView(R.id.box_immersive_mode);
            view.setVisibility(View.VISIBLE);
        } else {
            // When the immersive row stays hidden, the disable-system-locker row gets a 10dp top
            // margin. applyDimension scales by display density, so on a density 2.0 screen that is
            // 20 pixels.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) disableSysLockerBox.getLayoutParams();
            params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        }

        shareBox = (ViewGroup) findView(R.id.box_share);
        shareToFacebookButton = (Button) findView(R.id.btn_share_to_facebook);
        shareToTwitterButton = (Button) findView(R.id.btn_share_to_twitter);
        // Same Russian-locale change as in setupShareCard, here for the permanent share row.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("ru")) {
            shareToTwitterButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_vk, 0, 0, 0);
            shareToTwitterButton.setText(getString(R.string.vk));
        }
        shareToOtherButton = (Button) findView(R.id.btn_share_to_other);

        shareCardBox = (ViewGroup) findView(R.id.ad_evaluate_share_card_box);
        shareCardContent = (ViewGroup) findView(R.id.ad_evaluate_share_card_content);
        shareCardCloseImage = (ImageView) findView(R.id.ad_evaluate_share_card_box_close_img);

        // The header card shows only when the stored flag enables it, and the stored last type
        // then picks which panel to build.
        if (SettingsHelper.isShowAdEvaluateShareCard()) {
            shareCardBox.setVisibility(View.VISIBLE);
            shareCardType = SettingsHelper.getLastInflateAdEvaluateShareType();
            switch (shareCardType) {
                case "Evaluate":
                    setupEvaluateCard();
                    break;
                case "AD":
                    setupAdCard();
                    break;
                case "Share":
                    setupShareCard();
                    break;
                default:
                    setupEvaluateCard();
                    break;
            }
        } else {
            shareCardBox.setVisibility(View.GONE);
        }

        return root;
    }

    /**
     * Opens this app's Play Store details page. The market URI is pinned to the Play Store package
     * only when that app is installed and can resolve the intent. Otherwise a WebViewActivity is
     * started with the store page URL, and any failure there is swallowed.
     */
    final void openMarketPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + AppInfo.getPackageName(getActivity())));
        if (!TextUtils.isEmpty("com.android.vending") && AppInfo
                .isInstalled(getActivity().getApplicationContext(), "com.android.vending")) {
            intent.setPackage("com.android.vending");
            if (IntentUtils.isIntentAvailable(getActivity(), intent)) {
                startActivity(intent);
                return;
            }
        }
        //can't open google play try web
        try {
            Intent webIntent = new Intent(getActivity(), WebViewActivity.class);
            webIntent.putExtra("URL", "https://play.google.com/store/apps/details?id=com.drarivo.suite.lockscreen.international");
            startActivity(webIntent);
        } catch (Throwable e1) {
        }
    }

    /**
     * With no stored Twitter access token, it goes through TwitterOAuthActivity first, passing
     * action 1; with a token, it opens TwitterShareActivity directly.
     */
    private void shareWithTwitter() {
        Analytics.trackEvent("ShareWithTwitter");
        if (TwitterTokenStore.getAccessToken(getActivity()) == null) {
            Intent intent = new Intent(getActivity(), TwitterOAuthActivity.class);
            intent.putExtra("action", 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), TwitterShareActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sends the share subject and text as plain text through the system chooser; both the inner
     * intent and the chooser carry FLAG_ACTIVITY_NEW_TASK.
     */
    private void shareWithOthers() {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.drarivo_sdk_share_subject))
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content_str))
                .setType("text/plain").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, getString(R.string.drarivo_sdk_share_please_choose)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Uses the native Facebook share dialog when the Facebook app can present it; otherwise it
     * falls back to a session-based web feed dialog through openFacebookSession.
     */
    private void shareToFacebook() {
        if (FacebookDialog.canPresentShareDialog(getActivity(), FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
            showFacebookShareDialog();
        } else {
            openFacebookSession();
        }
    }

    /**
     * Builds and presents the native share dialog, then hands the pending call to
     * uiLifecycleHelper, which matches it to its result in onActivityResult. A FacebookException
     * is shown as the app not being installed and any other exception as a generic share failure;
     * both are tracked.
     */
    private void showFacebookShareDialog() {
        try {
            FacebookDialog.ShareDialogBuilder builder = new FacebookDialog.ShareDialogBuilder(getActivity());
            FacebookDialog shareDialog = builder.setApplicationName(getString(R.string.app_name)).setCaption(getString(R.string.drarivo_sdk_share_subject)).setDescription(getString(R.string.share_content_str)).setLink("https://play.google.com/store/apps/details?id=com.drarivo.suite.lockscreen.international").build();
            uiLifecycleHelper.trackPendingDialogCall(shareDialog.present());
        } catch (FacebookException e) {
            e.printStackTrace();
            Analytics.trackEvent("ShareFacebookFail");
            Toaster.showToast(R.string.facebook_app_not_install);
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.trackEvent("ShareFacebookFail");
            Toaster.showToast(R.string.share_fail);
        }
    }


    /**
     * Shows the web feed dialog with the app name, subject, text and store link only when the
     * active session is open and pendingFacebookFeedPost is set. An open session with the flag
     * clear does nothing, and no open session shows a failure toast. Completion goes to
     * FacebookWebShareListener.
     */
    final void shareFacebookFeed() {
        if ((Session.getActiveSession() != null) && Session.getActiveSession().isOpened()) {
            if (pendingFacebookFeedPost) {
                Bundle params = new Bundle();
                params.putString("name", getString(R.string.app_name));
                params.putString("caption", getString(R.string.drarivo_sdk_share_subject));
                params.putString("description", getString(R.string.share_content_str));
                params.putString("link", "https://play.google.com/store/apps/details?id=com.drarivo.suite.lockscreen.international");
                WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(this.getActivity(),
                        Session.getActiveSession(),
                        params)).setOnCompleteListener(new FacebookWebShareListener(this))
                        .build();
                feedDialog.show();
            }
        } else {
            Toaster.showToast(R.string.share_fail);
        }
    }

    /**
     * Shows the VK share dialog when already logged in; otherwise it starts VK authorization with
     * vkScopes, whose outcome reaches vkListener.
     */
    private void shareToVk() {
        if (VKSdk.isLoggedIn()) {
            showVkShareDialog();
        } else {
            VKSdk.authorize(vkScopes, true, false);
        }
    }

    /**
     * Shows the VK share dialog with the share text and the store link as an attachment, reporting
     * to VkShareDialogListener.
     */
    final void showVkShareDialog() {
        new VKShareDialog()
                .setText(getString(R.string.share_content_str))
                .setAttachmentLink("Screen Guard ", "https://play.google.com/store/apps/details?id=com.drarivo.suite.lockscreen.international")
                .setShareDialogListener(new VkShareDialogListener(this))
                .show(getFragmentManager(), "VK_SHARE_DIALOG");

        // Each time the dialog opens, a group join request is also sent, and its result goes to
        // VkRequestListener.
        VKApi.groups().join(VKParameters.from("group_id", "89288435")).executeWithListener(new VkRequestListener(this));
    }

    /**
     * Reads the installed version code, then the latest code from stored upgrade info. Any
     * exception in the try block is swallowed, which leaves latestVersionCode unchanged (0 for a
     * new fragment) and skips the surveyUrl check.
     */
    @Override
    protected void initData() {

        currentVersionCode = AppInfo.getVersionCode(getActivity());

        try {
            latestVersionCode = SettingsHelper.getUpgradeInfo().getVersionCode();

            // A survey URL that is empty, or that does not start with http in a case-insensitive
            // check, is cleared so the survey row stays hidden.
            if (TextUtils.isEmpty(surveyUrl) || !surveyUrl.toLowerCase(Locale.ENGLISH).startsWith("http")) {
                surveyUrl = "";
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets click handlers on the rows and buttons bound in createContentView, so it relies on
     * those fields already being set. It also hooks the scroll view's direction and progress
     * listeners and sets the like view's object.
     */
    @Override
    protected void setupViews(View container) {

        shareCardCloseImage.setOnClickListener(new AdCardClickListener(SettingsFragment.this));
        //add scroll listener
        scrollView.setOnScrollDirectionChangedListener(new EventForwardListener(this));

        scrollView.setOnScrollListener(new ScrollProgressListener(this));

        //bind box click event
        wakeUpBox.setOnClickListener(new ToggleMenuClickListener(this));
        selectNotificationAppsBox.setOnClickListener(new SelectAppsClickListener(this));
        quickLaunchBox.setOnClickListener(new ToggleSwitchClickListener(this));
        editQuickLaunchBox.setOnClickListener(new SmartStartAppsClickListener(this));
        disableSysLockerBox.setOnClickListener(new DisableSystemLockClickListener(this));
        faqBox.setOnClickListener(new FaqClickListener(this));
        uninstallBox.setOnClickListener(new UninstallHelpClickListener(this));
        evaluateGoodButton.setOnClickListener(new GoodEvaluationClickListener(this));
        evaluateBadButton.setOnClickListener(new BadEvaluationClickListener(this));

        findView(R.id.btn_preview).setOnClickListener(new CheckCoinsClickListener(this));
        facebookLikeView = (FacebookLikeView) findView(R.id.btn_share_or_like);
        facebookLikeView.setObjectId("https://page.example/lockapp");
        facebookLikeView.setOnClickListener(new ShareButtonClickListener(this));

        surveyBox.setOnClickListener(new AboutWebClickListener(this));
        // The download-app row is always hidden.
        downloadNiceAppBox.setVisibility(View.GONE);
        checkUpgradeBox.setOnClickListener(new CheckUpdateClickListener(this));
        volunteerThanksBox.setOnClickListener(new ThanksClickListener(this));
        airLockScreenBox.setOnClickListener(new AirLockClickListener(this));
        oneTouchLockScreenBox.setOnClickListener(new OneTouchLockClickListener(this));
        downloadNormalVersionBox.setOnClickListener(new InternationalAppClickListener(this));
        shareToFacebookButton.setOnClickListener(new FacebookShareClickListener(this));
        shareToTwitterButton.setOnClickListener(new TwitterShareClickListener(this));
        shareToOtherButton.setOnClickListener(new MoreShareClickListener(this));
    }

    /**
     * Sends the chosen share target to its method; a value that matches no case does nothing.
     */
    public void handleShareType(ShareType shareType) {
        switch (shareType) {
            case Facebook:
                shareToFacebook();
                break;
            case Twitter:
                shareWithTwitter();
                break;
            case More:
                shareWithOthers();
                break;
            case VK:
                shareToVk();
                break;
        }
    }

    /**
     * Returns getActivity(), so the result is null while the fragment is detached.
     */
    public Context getHostActivity() {
        Context hostActivity = getActivity();
        return hostActivity;
    }

    /**
     * Makes sure there is an active Facebook session, building a new one from the manifest's app
     * id when none exists or the current one is closed. An unopened session is opened for read
     * with public_profile and reports to facebookSessionCallback; an open one goes straight to
     * shareFacebookFeed.
     */
    public void openFacebookSession() {
        Session session = Session.getActiveSession();
        if (session == null || session.getState().isClosed()) {
            session = new Session.Builder(getActivity()).setApplicationId(Utility.getMetadataApplicationId(getActivity())).build();
            Session.setActiveSession(session);
        }

        if (!session.isOpened()) {
            session.openForRead(new Session.OpenRequest(this).setPermissions(Arrays.asList("public_profile")).setCallback(facebookSessionCallback));
        } else {
            shareFacebookFeed();
        }
    }


    /**
     * Handles results from the screens this fragment started, then passes every result to the
     * Facebook and VK helpers whatever its code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 with RESULT_OK adds the home shortcut.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            addHomeShortcut();
        } else if (requestCode == 1000) {
            ComponentName adminService = new ComponentName(getActivity(), SystemNotificationService2.class);
            if (DeviceAdminUtils.isServiceEnabled(getActivity(), adminService)) {
                SettingsHelper.setNotifyAppMsgOnOffStatus(true);
                notificationSwitch.setChecked(true);
            }
        } else if (requestCode == 1001) {
            if (DeviceAdminUtils.isNotificationListenerEnabled(getActivity())) {
                SettingsHelper.setNotifyAppMsgOnOffStatus(true);
                notificationSwitch.setChecked(true);
            }
        } else if (requestCode == 1002) {
            boolean isSettingOpen = DeviceAdminUtils.isAdminActive(getActivity());
            if (isSettingOpen) {
                proximitySwitch.setChecked(true);
            }
        }


        // Forwarded for every request code, including those handled above.
        uiLifecycleHelper.onActivityResult(requestCode, resultCode, data, new FacebookShareCallback(this));
        VKUIHelper.onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    /**
     * Handles each registered switch and checkbox by view id. Most cases track an analytics event
     * and queue a flag write on backgroundExecutor, while the lock, notification and proximity
     * cases also start or stop services or request permissions.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {

        switch (buttonView.getId()) {
            case R.id.swh_lock: {//nice_lock Switch onCheckedChanged
                Analytics.trackEvent(b ? "OpenNiceLock" : "CloseNiceLock");
                SettingsHelper.setLockOnOffStatus(b);
                // Turning the lock on starts DaemonService and posts CheckCoinsRunnableAlt to the
                // handler. Turning it off disables the lock through the application's daemon
                // binding, printing any RemoteException, then stops the service and calls
                // DmUtil.killDm.
                if (b) {
                    getActivity().startService(new Intent(getActivity(), DaemonService.class));
                    getHandler().post(new CheckCoinsRunnableAlt(this));
                } else {
                    try {
                        ((NiceLockApplication) getActivity().getApplicationContext()).getDaemonService().disableLock();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    getActivity().stopService(new Intent(getActivity(), DaemonService.class));
                    DmUtil.killDm();
                }
                // Runs in both directions so the feature options follow the master switch.
                setOptionsEnabled(b);
                break;
            }
            case R.id.swh_notifications: {//notifications Switch onCheckedChanged
                // Turning notifications on checks system access first. Without it, the switch is
                // set back off, which re-enters this method with false and runs the disable
                // branch. The permission screen then opens with a guide window, and the outcome
                // comes back through onActivityResult.
                if (b) {
                    if (Build.VERSION.SDK_INT >= 18) {
                        boolean isSettingOpen = DeviceAdminUtils.isNotificationListenerEnabled(getActivity());
                        if (!isSettingOpen) {
                            notificationSwitch.setChecked(false);
                            DeviceAdminUtils.openNotificationListenerSettings(getActivity());
                            Toaster.showGuideWindow(R.layout.guide_setting_window_notify_gte_18_view);
                            return;
                        }
                    } else {
                        ComponentName adminService = new ComponentName(getActivity(), SystemNotificationService2.class);
                        boolean allowAdmin = DeviceAdminUtils.isServiceEnabled(getActivity(), adminService);
                        if (!allowAdmin) {
                            notificationSwitch.setChecked(false);
                            DeviceAdminUtils.openServiceSettings(getActivity());
                            Toaster.showGuideWindow(R.layout.guide_setting_window_notify_lt_18_view);
                            return;
                        }

                    }
                    // With access granted, EnableRunnable is queued and the notification
                    // sub-options are enabled.
                    backgroundExecutor.execute(new EnableRunnable(this));
                    showSmsSwitch.setEnabled(true);
                    wakeUpBox.setEnabled(true);
                    wakeUpCheckBox.setEnabled(true);
                    selectNotificationAppsBox.setEnabled(true);
                } else {
                    // Turning notifications off queues DisableRunnable and disables the same
                    // sub-options.
                    backgroundExecutor.execute(new DisableRunnable(this));
                    showSmsSwitch.setEnabled(false);
                    wakeUpBox.setEnabled(false);
                    wakeUpCheckBox.setEnabled(false);
                    selectNotificationAppsBox.setEnabled(false);
                }
                break;
            }
            case R.id.chk_wake_up_screen_when_receive_msg: {//wake_up_screen_when_receive_msgCheckBox onCheckedChanged
                Analytics.trackEvent(b ? "OpenReceiveMsgWakeUpScreen" : "CloseReceiveMsgWakeUpScreen");
                backgroundExecutor.execute(new SetFlagRunnableA(this, b));
                break;
            }
            case R.id.swh_show_sms_content: {//smsSwitch onCheckedChanged
                Analytics.trackEvent(b ? "ShowSmsMessageContent" : "NotShowSmsMessageContent");
                backgroundExecutor.execute(new SetFlagRunnableB(this, b));
                break;
            }
            case R.id.chk_show_quick_launch_button: {//quick_launch_CheckBox onCheckedChanged
                backgroundExecutor.execute(new SetFlagRunnableC(this, b));
                break;
            }
            case R.id.swh_accelerometer: {//accelerometerSwitch onCheckedChanged
                Analytics.trackEvent(b ? "OpenAccelerometer" : "CloseAccelerometer");
                backgroundExecutor.execute(new SecondFlagSaveTask(this, b));
                break;
            }
            case R.id.swh_proximity: {//proximitySwitch onCheckedChanged
                if (b) {//选中, 判断权限, 没有就去开启
                    boolean isOpen = DeviceAdminUtils.isAdminActive(getActivity());
                    // Without active device admin, the switch is reset, which re-enters this
                    // method with false: the permission is removed, the close event is tracked and
                    // a false write is queued. The admin request is then made, and break skips
                    // tracking and writing the true value.
                    if (!isOpen) {
                        proximitySwitch.setChecked(false);
                        DeviceAdminUtils.requestProximityLockPermission(getActivity());
                        break;
                    }
                } else {
                    // Unchecking releases the proximity lock permission before the flag write is
                    // queued.
                    DeviceAdminUtils.removeProximityLockPermission(getActivity());
                }
                Analytics.trackEvent(b ? "OpenProximity" : "CloseProximity");
                backgroundExecutor.execute(new ThirdFlagSaveTask(this, b));
                break;
            }
            case R.id.swh_anti_mistake_touch_mode: {//antiMistakeTouchSwitch onCheckedChanged
                backgroundExecutor.execute(new FourthFlagSaveTask(this, b));
                break;
            }
            case R.id.swh_immersive_mode: {//immersiveModeSwitch onCheckedChanged
                Analytics.trackEvent(b ? "OpenImmersiveMode" : "CloseImmersiveMode");
                backgroundExecutor.execute(new SyncServiceTask(this, b));
                break;
            }
            case R.id.swh_lock_sound: {//lockSoundSwitch onCheckedChanged
                Analytics.trackEvent(b ? "OpenLockSound" : "CloseLockSound");
                backgroundExecutor.execute(new FirstFlagSaveTask(this, b));
                break;
            }
        }
    }


    /**
     * Creates the Facebook lifecycle helper with no session callback and passes it the saved
     * state. It then registers the activity with VK's UI helper, initialises the VK SDK with
     * vkListener and wakes up any saved VK session.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiLifecycleHelper = new UiLifecycleHelper(getActivity(), null);
        uiLifecycleHelper.onCreate(savedInstanceState);

        VKUIHelper.onCreate(getActivity());
        VKSdk.initialize(vkListener, "YOUR_VK_APP_ID");
        VKSdk.wakeUpSession();

        VKUtil.getCertificateFingerprint(getActivity(), getHostActivity().getPackageName());
    }

    /**
     * Releases the Facebook and VK helpers and stops the writer thread; the cast holds because
     * backgroundExecutor is created by newSingleThreadExecutor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        uiLifecycleHelper.onDestroy();
        VKUIHelper.onDestroy(getActivity());
        // Queued preference writes still finish before the thread ends.
        ((ExecutorService) backgroundExecutor).shutdown();
    }

    /**
     * Pause, resume and saved state are forwarded to the Facebook helper so it follows the
     * fragment; VK's helper gets only create, resume, activity results and destroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        uiLifecycleHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        uiLifecycleHelper.onResume();
        VKUIHelper.onResume(getActivity());
    }

    /**
     * Lets the Facebook helper save its own state into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uiLifecycleHelper.onSaveInstanceState(outState);
    }


}
