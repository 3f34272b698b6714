/*
 * Checks whether a newer app version is known and, if so, builds a notification card for it. When
 * SettingsStore says a check is due, the stored UpdateInfo version code is compared with the
 * installed one, and only a strictly higher code produces a card. The card's content intent opens
 * the download URL, preferring the store app's component when an activity resolves for it. The
 * card is then passed to ShowUpgradeRunnable with a two-second delay; that runnable adds it and
 * records the check date.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.intent.IntentUtils;
import com.drarivo.suite.lockscreen.model.SystemItem;
import com.drarivo.suite.lockscreen.model.UpdateInfo;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsStore;

class UpgradeCheckRunnable implements Runnable {

    final LockScreenPage owner;

    UpgradeCheckRunnable(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        if(SettingsStore.isUpgradeCheckDue()) {
            final UpdateInfo info = SettingsStore.getUpgradeInfo();
            // Example: a stored code of 42 against an installed 41 builds a card, while 41 against
            // 41 does not.
            if(info.getVersionCode() > AppInfo.getVersionCode(owner.getContext())) {
                SystemItem item = new SystemItem();
                item.setContent(info.getUpdateInfo());
                item.setPackageName(owner.getContext().getPackageName());

                item.setTitle(owner.getContext().getString(R.string.upgrade_title));
                item.setTime(System.currentTimeMillis());
                item.setIcon(AppInfo.getAppIcon(owner.getContext()));
                item.setDismissible(false);

                String downloadUrl = info.getDownloadUrl();

                // If building the content intent fails, the error is logged and no card is shown.
                try {
                    // Prefer the Play Store app, fall back to any viewer of the URL
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(downloadUrl));
                    intent.setClassName("com.android.vending",
                            "com.android.vending.AssetBrowserActivity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If nothing resolves the explicit component, the fallback is a plain VIEW
                    // intent with no component, so any app that handles the URL can open it.
                    boolean isOK = IntentUtils.isIntentAvailable(owner.getContext(), intent);
                    if (isOK) {
                        item.setContentIntent(PendingIntent.getActivity(owner.getContext(), 0, intent, 0));
                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        item.setContentIntent(PendingIntent.getActivity(owner.getContext(), 0, intent, 0));
                    }
                } catch (Exception e) {
                    Log.w("UpgradeCheckRunnable", "Could not build upgrade intent", e);
                    return;
                }

                // With no list, nothing is posted, and the check date is not updated, because only
                // ShowUpgradeRunnable saves it.
                if(owner.notificationList != null) {
                    // The card is shown after 2000 ms on the page's handler.
                    owner.getHandler().postDelayed(new ShowUpgradeRunnable(this, item), 2000);
                }
            }
        }
    }
}
