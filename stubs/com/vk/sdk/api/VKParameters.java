/*
 * Stand-in for the VK Android SDK 1.5 API (not served; the served 1.6.x has another API). Only the
 * members the app calls. It never signs in: isLoggedIn() stays false and every sign-in or request
 * reports an error to its listener.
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
