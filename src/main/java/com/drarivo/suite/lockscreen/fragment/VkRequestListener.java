/*
 * Receives events of a VK API request for SettingsFragment. All four overrides only call the
 * VKRequestListener base implementation. Completion, errors, failed attempts and progress
 * therefore get exactly the base behavior.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;

final class VkRequestListener extends VKRequest.VKRequestListener {
    final SettingsFragment fragment;

    VkRequestListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(VKResponse response) {
        super.onComplete(response);
    }

    @Override
    public void onError(VKError error) {
        super.onError(error);
    }

    @Override
    public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {
        super.attemptFailed(request, attemptNumber, totalAttempts);
    }

    @Override
    public void onProgress(VKRequest.VKProgressType progressType, long bytesLoaded, long bytesTotal) {
        super.onProgress(progressType, bytesLoaded, bytesTotal);
    }
}
