/*
 * Stand-in for the VK Android SDK 1.5 API (not served; the served 1.6.x has another API). Only the
 * members the app calls. It never signs in: isLoggedIn() stays false and every sign-in or request
 * reports an error to its listener.
 */
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

public class VKUIHelper {
    public static void onCreate(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
