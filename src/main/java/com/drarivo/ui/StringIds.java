/*
 * Holds four integer identifiers as compile-time constants; the private constructor prevents
 * instances.
 */
package com.drarivo.ui;

public final class StringIds {

    public static final int web_view_back = 0x7f0d019c;

    public static final int action_settings = 0x7f0d0015;
    public static final int hello_world = 0x7f0d00D3;
    public static final int app_name = 0x7f0d001D;

    private StringIds() {}
}
