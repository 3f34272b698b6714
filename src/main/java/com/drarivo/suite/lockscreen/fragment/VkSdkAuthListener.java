/*
 * Handles VK SDK authorization events for SettingsFragment. A captcha error opens a
 * VKCaptchaDialog, and both a new token and an accepted user token open the fragment's VK share
 * dialog. An expired token or denied access is ignored.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdkListener;
import com.vk.sdk.api.VKError;
import com.vk.sdk.dialogs.VKCaptchaDialog;

class VkSdkAuthListener extends VKSdkListener
{
    @Override
    public void onCaptchaError(VKError captchaError) {
        new VKCaptchaDialog(captchaError).show();
    }

    @Override
    public void onTokenExpired(VKAccessToken expiredToken) {
    }

    @Override
    public void onAccessDenied(VKError authorizationError) {
    }

    @Override
    public void onReceiveNewToken(VKAccessToken newToken) {
        owner.showVkShareDialog();
    }

    final SettingsFragment owner;
    VkSdkAuthListener(SettingsFragment fragment){
        this.owner = fragment;
    }


    @Override
    public void onAcceptUserToken(VKAccessToken token) {
        owner.showVkShareDialog();
    }
}
