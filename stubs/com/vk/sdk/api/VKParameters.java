/*
 * Stand-in for the VK Android SDK 1.5 API (not served; the served 1.6.x has another API), a sign-in
 * and share service. Only the members the app calls. authorize() signs in at once with a new token,
 * the share dialog is a plain dialog whose post button reports the post as made, and a request is
 * answered with an empty response. Nothing reaches VK.
 */
package com.vk.sdk.api;

import java.util.HashMap;

public class VKParameters extends HashMap<String, Object> {
    /**
     * Pairs of name and value, e.g. from("group_id", "1").
     */
    public static VKParameters from(Object... args) {
        VKParameters parameters = new VKParameters();
        for (int i = 0; i + 1 < args.length; i += 2) {
            parameters.put(String.valueOf(args[i]), args[i + 1]);
        }
        return parameters;
    }
}
