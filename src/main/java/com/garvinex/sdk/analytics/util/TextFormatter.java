package com.garvinex.sdk.analytics.util;

/**
 * Makes a crash or error text fit a log field: never null, without surrounding blanks.
 */
public class TextFormatter {

    public static String format(String text) {
        return text == null ? "" : text.trim();
    }
}
