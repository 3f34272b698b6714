/*
 * Stand-in for the VK Android SDK 1.5 API (not served; the served 1.6.x has another API), a sign-in
 * and share service. Only the members the app calls. authorize() signs in at once with a new token,
 * the share dialog is a plain dialog whose post button reports the post as made, and a request is
 * answered with an empty response. Nothing reaches VK.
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
     * Nothing is sent: the listener gets an empty response at once.
     */
    public void executeWithListener(VKRequestListener listener) {
        if (listener != null) {
            listener.onComplete(new VKResponse());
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
