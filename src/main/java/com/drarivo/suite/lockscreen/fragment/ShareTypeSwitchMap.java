/*
 * Maps each ShareType ordinal to a fixed code: Facebook 1, Twitter 2, More 3, VK 4. The array is
 * sized from the enum, so an unlisted constant reads 0.
 */
package com.drarivo.suite.lockscreen.fragment;

class ShareTypeSwitchMap {
    static final int[] VALUES = new int[ShareType.values().length];

    static {
        try {
            VALUES[ShareType.Facebook.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            VALUES[ShareType.Twitter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            VALUES[ShareType.More.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            VALUES[ShareType.VK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
