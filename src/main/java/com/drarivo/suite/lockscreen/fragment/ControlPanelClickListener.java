/*
 * Handles a tap on the control panel's promoted slot by branching on the key of the panel's
 * settingsStore entry. Each branch builds an intent and hands it to the panel's dispatchIntent.
 * The possible targets are a share or like screen, a settings tab, a store page, an installed app
 * or an in-app web view. Every branch except the two share/like ones also starts a background
 * thread that records the entry's position, and most log an analytics event. The same
 * settingsStore getters mean different things per key: getImageUrl is a package name in the
 * download branch, while getExtra is a page URL in the link branch.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garvinex.sdk.analytics.EventTracker;
import com.garvinex.suite.utils.app.AppInfo;
import com.drarivo.suite.lockscreen.activity.FacebookLikeShareActivity;
import com.drarivo.suite.lockscreen.activity.MainTab;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.activity.ShareType;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.TaskUtils;
import com.drarivo.ui.webview.WebViewActivity;

import java.util.HashMap;

class ControlPanelClickListener implements View.OnClickListener {

    final ControlPanelFragment2 panel;

    ControlPanelClickListener(ControlPanelFragment2 panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until the panel has an entry, because every branch and report thread
        // below reads it.
        if (panel.settingsStore == null) return;
        // Keys are tested in order. Any key that matches none of them falls to the last branch.
        if (panel.settingsStore.getKey().equals("facebook_share")) {
            Analytics.trackEvent("ControlPanelFacebookShare");
            Intent intent = new Intent(panel.getContext(), FacebookLikeShareActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("FACEBOOK_ACTION_EXTRA", ShareType.Share);
            // The entry's position is passed to the share screen under ad_app_id. The like branch
            // below differs only in its ShareType and its event name.
            intent.putExtra("ad_app_id", panel.settingsStore.getPosition());
            TaskUtils.addTaskFlagIfNeeded(panel.getContext(), intent);
            panel.dispatchIntent(intent);
        } else if (panel.settingsStore.getKey().equals("facebook_like")) {
            Analytics.trackEvent("ControlPanelFacebookLike");
            Intent intent = new Intent(panel.getContext(), FacebookLikeShareActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("FACEBOOK_ACTION_EXTRA", ShareType.Like);
            intent.putExtra("ad_app_id", panel.settingsStore.getPosition());
            TaskUtils.addTaskFlagIfNeeded(panel.getContext(), intent);
            panel.dispatchIntent(intent);
        } else if (panel.settingsStore.getKey().equals("niceapp_appstore_home")) {
            // The report thread reads settingsStore when it runs, not now, so it races with the
            // intent dispatch that follows.
            new NiceAppsReportThread(this).start();
            Intent intent = new Intent(panel.getContext(), SettingsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("extra_action_show_fragment", MainTab.More);
            TaskUtils.addTaskFlagIfNeeded(panel.getContext(), intent);
            panel.dispatchIntent(intent);
            Analytics.trackEvent("ControlPanelNiceApps");
        } else if (panel.settingsStore.getKey().equals("googleplay_download")) {
            new GooglePlayReportThread(this).start();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("name", panel.settingsStore.getUrl());
            Analytics.trackEvent("ControlPanelPromoteApp", params);
            // Here getImageUrl holds a package name. If that package is installed, its launch
            // intent is dispatched. Otherwise the store page is opened and the tap is reported.
            if (AppInfo.isInstalled(panel.getContext(), panel.settingsStore.getImageUrl())) {
                panel.dispatchIntent(panel.getContext().getPackageManager().getLaunchIntentForPackage(panel.settingsStore.getImageUrl()));
            } else {
                // getDescription supplies the store URI. setClassName pins the intent to the
                // vending package's AssetBrowserActivity instead of letting the system choose a
                // handler.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(panel.settingsStore.getDescription()));
                intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                // setFlags replaces any earlier flags, unlike the addFlags calls elsewhere. Since
                // nothing was set before, the result is the same.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                TaskUtils.addTaskFlagIfNeeded(panel.getContext(), intent);
                panel.dispatchIntent(intent);

                HashMap<String, String> promoteAppTapEvenParameters = new HashMap<String, String>();
                promoteAppTapEvenParameters.put("promotePosition", "NiceLockerControlPanel");
                // The position becomes a string through concatenation, e.g. 3 becomes "3", and the
                // event carries NiceLockerControlPanel as its promote position.
                EventTracker.trackEventWithParams(this.
                        panel.getContext(), this.panel.settingsStore.getPosition() + "", "GooglePlay", promoteAppTapEvenParameters);
            }
        } else if (panel.settingsStore.getKey().equals("link_open")) {
            new LinkReportThread(this).start();
            Intent intent = new Intent(panel.getContext(), WebViewActivity.class);
            // For links, getExtra is the page URL, and getUrl serves as both the page title and
            // the analytics name.
            intent.putExtra("URL", panel.settingsStore.getExtra());
            intent.putExtra("Title", panel.settingsStore.getUrl());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            TaskUtils.addTaskFlagIfNeeded(panel.getContext(), intent);
            panel.dispatchIntent(intent);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("name", panel.settingsStore.getUrl());
            Analytics.trackEvent("ControlPanelPromoteWebView", params);
        } else {
            // Same destination and event name as the niceapp branch, but with its own report
            // thread.
            new DefaultReportThread(this).start();
            Intent intent = new Intent(panel.getContext(), SettingsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("extra_action_show_fragment", MainTab.More);
            TaskUtils.addTaskFlagIfNeeded(panel.getContext(), intent);
            panel.dispatchIntent(intent);

            Analytics.trackEvent("ControlPanelNiceApps");
        }
    }
}
