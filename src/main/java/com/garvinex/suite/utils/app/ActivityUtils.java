package com.garvinex.suite.utils.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garvinex.suite.utils.intent.IntentUtils;

/**
 * Opens an app's page in an app store.
 */
public final class ActivityUtils {

    private static final String GOOGLE_PLAY = "com.android.vending";

    private ActivityUtils() {
    }

    /**
     * Opens the store page of packageName in the store app storePackage. False when that store
     * is not installed or can't show it.
     */
    public static boolean openInStore(Context context, String packageName, String storePackage) {
        Intent intent = view(context, "market://details?id=" + packageName);
        intent.setPackage(storePackage);
        if (!IntentUtils.isIntentAvailable(context, intent)) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Opens the store page of packageName in any store app, else the Google Play web page.
     */
    public static void openStoreFallback(Context context, String packageName) {
        Intent intent = view(context, "market://details?id=" + packageName);
        if (!IntentUtils.isIntentAvailable(context, intent)) {
            intent = view(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a Google Play URL in the Play Store app when it is installed, else in whatever
     * handles the URL.
     */
    public static void openGooglePlay(Context context, String url) {
        Intent intent = view(context, url);
        intent.setPackage(GOOGLE_PLAY);
        if (!IntentUtils.isIntentAvailable(context, intent)) {
            intent.setPackage(null);
        }
        context.startActivity(intent);
    }

    private static Intent view(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
