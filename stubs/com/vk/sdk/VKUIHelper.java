/*
 * Stand-in for the VK Android SDK 1.5 API (not served; the served 1.6.x has another API), a sign-in
 * and share service. Only the members the app calls. authorize() signs in at once with a new token,
 * the share dialog is a plain dialog whose post button reports the post as made, and a request is
 * answered with an empty response. Nothing reaches VK.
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
