/*
 * Stand-in for the VK Android SDK 1.5 API (not served; the served 1.6.x has another API). Only the
 * members the app calls. It never signs in: isLoggedIn() stays false and every sign-in or request
 * reports an error to its listener.
 */
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public class VKSdk {
    private static VKSdkListener listener;

    public static void initialize(VKSdkListener sdkListener, String appId) {
        listener = sdkListener;
    }

    public static boolean wakeUpSession() {
        return false;
    }

    public static boolean isLoggedIn() {
        return false;
    }

    public static void authorize(String[] scope, boolean revoke, boolean forceOAuth) {
        if (listener != null) {
            listener.onAccessDenied(new VKError(VKError.VK_CANCELED));
        }
    }
}
