/*
 * Stand-in for the VK Android SDK 1.5 API (not served; the served 1.6.x has another API), a sign-in
 * and share service. Only the members the app calls. authorize() signs in at once with a new token,
 * the share dialog is a plain dialog whose post button reports the post as made, and a request is
 * answered with an empty response. Nothing reaches VK.
 */
package com.vk.sdk;

import java.util.UUID;

public class VKSdk {
    private static VKSdkListener listener;
    private static VKAccessToken token;

    public static void initialize(VKSdkListener sdkListener, String appId) {
        listener = sdkListener;
    }

    public static boolean wakeUpSession() {
        return isLoggedIn();
    }

    public static boolean isLoggedIn() {
        return token != null;
    }

    /**
     * Signs in at once: the listener gets a new token.
     */
    public static void authorize(String[] scope, boolean revoke, boolean forceOAuth) {
        token = new VKAccessToken();
        token.accessToken = UUID.randomUUID().toString();
        if (listener != null) {
            listener.onReceiveNewToken(token);
        }
    }
}
