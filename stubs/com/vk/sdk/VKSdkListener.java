/*
 * Stand-in for the VK Android SDK 1.5 API (not served; the served 1.6.x has another API). Only the
 * members the app calls. It never signs in: isLoggedIn() stays false and every sign-in or request
 * reports an error to its listener.
 */
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public abstract class VKSdkListener {
    public abstract void onCaptchaError(VKError captchaError);

    public abstract void onTokenExpired(VKAccessToken expiredToken);

    public abstract void onAccessDenied(VKError authorizationError);

    public void onReceiveNewToken(VKAccessToken newToken) {
    }

    public void onAcceptUserToken(VKAccessToken token) {
    }
}
