/*
 * Handles install referral broadcasts. It saves the referrer extra in LockScreenPrefs when
 * present, then passes the same intent to Google Analytics' CampaignTrackingReceiver so that
 * receiver still gets it.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;

public class GACampaignTrackingReceiver extends BroadcastReceiver {
    private static String tag = "INSTALL_RECEIVER";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug(tag, "Received install event");
        // Store the campaign referrer
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String campaign = extras.getString("referrer");
            Logger.debug(tag, "Referer is: " + campaign);
            // A missing referrer leaves any stored value unchanged.
            if (campaign != null) {
                LockScreenPrefs.setReferrer(campaign);
            }
        }

        // Forward the broadcast to the analytics library's receiver
        new com.google.android.gms.analytics.CampaignTrackingReceiver().onReceive(context, intent);
    }
}
