/*
 * Stand-in for the VK Android SDK 1.5 API (not served; the served 1.6.x has another API), a sign-in
 * and share service. Only the members the app calls. authorize() signs in at once with a new token,
 * the share dialog is a plain dialog whose post button reports the post as made, and a request is
 * answered with an empty response. Nothing reaches VK.
 */
package com.vk.sdk;

public class VKAccessToken {
    public String accessToken;
}
