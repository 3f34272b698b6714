/*
 * Stand-in for the VK Android SDK 1.5 API (not served; the served 1.6.x has another API). Only the
 * members the app calls. It never signs in: isLoggedIn() stays false and every sign-in or request
 * reports an error to its listener.
 */
package com.vk.sdk.api;

public class VKRequest {
    public final String methodName;
    public final VKParameters parameters;

    public VKRequest(String methodName, VKParameters parameters) {
        this.methodName = methodName;
        this.parameters = parameters;
    }

    /**
     * Without a session no request is sent: the listener gets an error at once.
     */
    public void executeWithListener(VKRequestListener listener) {
        if (listener != null) {
            listener.onError(new VKError(VKError.VK_CANCELED));
        }
    }

    public enum VKProgressType {
        Download, Upload
    }

    public static abstract class VKRequestListener {
        public void onComplete(VKResponse response) {
        }

        public void onError(VKError error) {
        }

        public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {
        }

        public void onProgress(VKProgressType progressType, long bytesLoaded, long bytesTotal) {
        }
    }
}
