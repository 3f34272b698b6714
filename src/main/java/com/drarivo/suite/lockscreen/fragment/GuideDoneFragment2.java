/*
 * Final setup screen that lists system settings to change, then starts the lock screen.
 * setupItemsByRom fills the list with four steps on isMiui devices, one on isMeizu devices and two
 * elsewhere. Each item view goes into pendingItemViews and gets a listener that removes it, opens
 * a settings screen and later marks its step label finished. The Done button finishes at once when
 * the set is empty and otherwise asks through a confirm dialog. finishGuide saves flags, picks a
 * theme, starts the daemon service and lock screen, opens settings and closes the activity.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.DaemonServiceProxy;
import com.drarivo.suite.lockscreen.DefaultLockScreen;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.DaemonService;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.UrlParamParser;
import com.drarivo.suite.lockscreen.view.custom.ConfirmDialog;
import com.garvinex.suite.utils.toggles.DeviceUtils;
import com.garvinex.suite.utils.log.Logger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GuideDoneFragment2 extends BaseFragment {

    /**
     * Holds the items whose listener has not yet fired. Listeners remove their own item, so an
     * empty set means every step was tapped, not that each setting was actually changed. Views
     * match by identity, so a second tap on the same item changes nothing. The field is
     * package-private so the listener classes can reach it.
     */
    Set<View> pendingItemViews = new HashSet<View>();
    private LinearLayout contentLayout;
    private Button doneButton;
    private TextView titleView;

    /**
     * Attaches an empty argument bundle, so no values are passed in.
     */
    public static GuideDoneFragment2 newInstance() {
        GuideDoneFragment2 fragment = new GuideDoneFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fresh dialog on each call, with "back to setting" as the cancel label. Both
     * listeners hold the dialog so they can dismiss it, and only the confirm listener goes on to
     * finishGuide.
     */
    final void showBackToSettingDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setCancelText(R.string.back_to_setting);
        dialog.setConfirmListener(new BackToSettingConfirmListener(this, dialog));
        dialog.setCancelListener(new BackToSettingCancelListener(this, dialog));
        dialog.show();
    }

    /**
     * Needs the fragment attached, since every step uses getActivity(). Flags and the theme are
     * saved first, then the daemon service and lock screen are started, and the activity is
     * finished only after SettingsActivity has been launched.
     */
    final void finishGuide() {
        SettingsHelper.setLockOnOffStatus(true);
        SettingsHelper.setGuideAlreadyDisplay(true);

        int themeID = SettingsHelper.getThemeIdFromOtherApp();
        Logger.debug("startNiceLock SettingUtils.getThemeIDFromeOtherApp() = " + themeID);
        // A theme id passed from another app wins when it is positive: 5 selects theme 5. Zero or
        // below falls back to the install referrer.
        if (themeID > 0) {
            SettingsHelper.setSelectedLockScreenTheme(themeID);
        } else {
            String referrer = SettingsHelper.getGaReferrer();
            if (!"".equals(referrer)) {
                try {
                    // Prepends a base URL so the referrer parses as a query string. For a referrer
                    // of utm_content=3, the map holds utm_content to 3 and theme 3 is selected.
                    // Without that key, no theme is chosen here.
                    Map<String, String> map = UrlParamParser.parseQuery("http://app.example/?" +
                                                                        referrer);
                    Logger.debug("startNiceLock SettingUtils.getGAReferrer(); map = " + map);
                    if (map.containsKey("utm_content")) {
                        int value = Integer.parseInt(map.get("utm_content"));
                        Logger.debug("startNiceLock SettingUtils.getGAReferrer(); = " + value);
                        SettingsHelper.setSelectedLockScreenTheme(value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure, such as a non-numeric utm_content, selects theme 1.
                    SettingsHelper.setSelectedLockScreenTheme(1);
                }
            }
        }

        Intent service = new Intent(getActivity(), DaemonService.class);
        getActivity().startService(service);

        DaemonServiceProxy proxy =
            ((NiceLockApplication) getActivity().getApplication()).getDaemonService();
        // When the application holds a daemon proxy, the lock screen is started through it and a
        // RemoteException is only logged. Without a proxy, DefaultLockScreen is launched directly
        // as an activity.
        if (proxy != null) {
            try {
                proxy.startLockScreen();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(getActivity(), DefaultLockScreen.class);
            startActivity(intent);
        }

        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(intent);

        getActivity().finish();
    }

    /**
     * isMiui is checked before isMeizu, so a device matching both gets the four-step list.
     */
    private void setupItemsByRom() {
        if (DeviceUtils.isMiui(getActivity())) {
            setupMiuiItems();
        } else if (DeviceUtils.isMeizu()) {
            setupMeizuItems();
        } else {
            setupDefaultItems();
        }
    }

    /**
     * Adds four numbered steps: float window, auto start, notification access and disabling the
     * system lock. Each item is registered as pending before its listener is attached, and the
     * views are appended to contentLayout in step order.
     */
    private void setupMiuiItems() {
        titleView.setText(R.string.guide_done_title_miui);

        View floatWindow = View.inflate(getActivity(),
                R.layout.guide_done_settings_item, null);
        TextView txtStep = (TextView) floatWindow.findViewById(R.id.txt_step);
        txtStep.setText("1");
        TextView txtTitle = (TextView) floatWindow.findViewById(R.id.txt_title);
        txtTitle.setText(R.string.miui_special_float_window_title);
        TextView txtSubTitle = (TextView) floatWindow.findViewById(R.id.txt_sub_title);
        txtSubTitle.setText(R.string.miui_special_float_window_tips);
        pendingItemViews.add(floatWindow);
        floatWindow.setOnClickListener(new MiuiFloatWindowClickListener(this, floatWindow));

        View autoLaunch = View.inflate(getActivity(),
                R.layout.guide_done_settings_item, null);
        TextView txtStep2 = (TextView) autoLaunch.findViewById(R.id.txt_step);
        txtStep2.setText("2");
        TextView txtTitle2 = (TextView) autoLaunch.findViewById(R.id.txt_title);
        txtTitle2.setText(R.string.miui_special_auto_launch_title);
        TextView txtSubTitle2 = (TextView) autoLaunch.findViewById(R.id.txt_sub_title);
        txtSubTitle2.setText(R.string.miui_special_auto_launch_tips);
        pendingItemViews.add(autoLaunch);
        autoLaunch.setOnClickListener(new MiuiAutoLaunchClickListener(this, autoLaunch));

        View notifyAccess = View.inflate(getActivity(),
                R.layout.guide_done_settings_item, null);
        TextView txtStep3 = (TextView) notifyAccess.findViewById(R.id.txt_step);
        txtStep3.setText("3");
        TextView txtTitle3 = (TextView) notifyAccess.findViewById(R.id.txt_title);
        txtTitle3.setText(R.string.open_sys_notify_title);
        TextView txtSubTitle3 = (TextView) notifyAccess.findViewById(R.id.txt_sub_title);
        txtSubTitle3.setText(R.string.open_sys_notify_tips);
        pendingItemViews.add(notifyAccess);
        notifyAccess.setOnClickListener(new MiuiNotifyClickListener(this, notifyAccess));

        View disableSysLocker = View.inflate(getActivity(),
                R.layout.guide_done_settings_item, null);
        TextView txtStep4 = (TextView) disableSysLocker.findViewById(R.id.txt_step);
        txtStep4.setText("4");
        TextView txtTitle4 = (TextView) disableSysLocker.findViewById(R.id.txt_title);
        txtTitle4.setText(R.string.disable_sys_locker_title);
        TextView txtSubTitle4 = (TextView) disableSysLocker.findViewById(R.id.txt_sub_title);
        txtSubTitle4.setText(R.string.disable_sys_locker_tips);
        pendingItemViews.add(disableSysLocker);
        disableSysLocker.setOnClickListener(new MiuiDisableLockerClickListener(this,
                disableSysLocker));

        contentLayout.addView(floatWindow);
        contentLayout.addView(autoLaunch);
        contentLayout.addView(notifyAccess);
        contentLayout.addView(disableSysLocker);
    }

    private void setupMeizuItems() {
        titleView.setText(R.string.guide_done_title_meizu);

        View notifyAccess = View.inflate(getActivity(),
                R.layout.guide_done_settings_item, null);
        TextView txtStep = (TextView) notifyAccess.findViewById(R.id.txt_step);
        txtStep.setText("");
        // Only one item here, so the step label shrinks to a narrow strip
        ViewGroup.LayoutParams layoutParams = txtStep.getLayoutParams();
        // Converts 5 dp to pixels for the current metrics; at density 2.0 that is 10 px.
        layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getScreenMetrics());
        txtStep.setLayoutParams(layoutParams);
        TextView txtTitle = (TextView) notifyAccess.findViewById(R.id.txt_title);
        txtTitle.setText(R.string.open_sys_notify_title);
        TextView txtSubTitle = (TextView) notifyAccess.findViewById(R.id.txt_sub_title);
        txtSubTitle.setText(R.string.open_sys_notify_tips);
        pendingItemViews.add(notifyAccess);
        notifyAccess.setOnClickListener(new MeizuNotifyClickListener(this,
                notifyAccess));

        contentLayout.addView(notifyAccess);
    }

    /**
     * Adds two numbered steps, notification access and disabling the system lock, each with its
     * own listener and both registered as pending.
     */
    private void setupDefaultItems() {
        titleView.setText(R.string.initial_setting);

        View notifyAccess = View.inflate(getActivity(),
                R.layout.guide_done_settings_item, null);
        TextView txtStep = (TextView) notifyAccess.findViewById(R.id.txt_step);
        txtStep.setText("1");
        TextView txtTitle = (TextView) notifyAccess.findViewById(R.id.txt_title);
        txtTitle.setText(R.string.open_sys_notify_title);
        TextView txtSubTitle = (TextView) notifyAccess.findViewById(R.id.txt_sub_title);
        txtSubTitle.setText(R.string.open_sys_notify_tips);
        pendingItemViews.add(notifyAccess);
        notifyAccess.setOnClickListener(new DefaultNotifyClickListener(this, notifyAccess));

        View disableSysLocker = View.inflate(getActivity(),
                R.layout.guide_done_settings_item, null);
        TextView txtStep2 = (TextView) disableSysLocker.findViewById(R.id.txt_step);
        txtStep2.setText("2");
        TextView txtTitle2 = (TextView) disableSysLocker.findViewById(R.id.txt_title);
        txtTitle2.setText(R.string.disable_sys_locker_title);
        TextView txtSubTitle2 = (TextView) disableSysLocker.findViewById(R.id.txt_sub_title);
        txtSubTitle2.setText(R.string.disable_sys_locker_tips);
        pendingItemViews.add(disableSysLocker);
        disableSysLocker.setOnClickListener(new SysLockerClickListener(this, disableSysLocker));

        contentLayout.addView(notifyAccess);
        contentLayout.addView(disableSysLocker);
    }

    @Override
    protected View createContentView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        // View.inflate with a null parent leaves the layout unattached to container.
        View view = View.inflate(getActivity(), R.layout.guide_done_settings_fragment, null);
        contentLayout = (LinearLayout) view.findViewById(R.id.view_content);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        doneButton = (Button) view.findViewById(R.id.btn_done);
        // contentLayout and titleView must be found before this call, since every setup method
        // writes into both.
        setupItemsByRom();
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupViews(View view) {
        doneButton.setOnClickListener(new DoneButtonClickListener2(this));
    }

}
