/*
 * Holds integer view identifiers as compile-time constants in a class that cannot be instantiated,
 * so callers name each identifier through a field rather than a bare number.
 */
package com.drarivo.ui;

public final class ViewIds {

    public static final int doubleRipple = 0x7f0b0036;
    public static final int simpleRipple = 0x7f0b0038;
    public static final int rectangle = 0x7f0b0037;

    public static final int tag_enhance_box = 0x7f0b024e;

    public static final int x = 0x7f0b001a;

    public static final int y = 0x7f0b001b;

    public static final int z = 0x7f0b001c;

    public static final int vertical = 0x7f0b001e;

    public static final int horizontal = 0x7f0b001d;

    public static final int none = 0x7f0b0014;

    public static final int container = 0x7f0b0093;
    public static final int lock_pattern = 0x7f0b0094;

    public static final int bottomUp = 0x7f0b0039;
    public static final int leftToRight = 0x7f0b003a;
    public static final int rightToLeft = 0x7f0b003b;
    public static final int topDown = 0x7f0b003c;

    public static final int center = 0x7f0b0044;
    public static final int left = 0x7f0b003f;
    public static final int right = 0x7f0b0040;

    public static final int action_bar = 0x7f0b0073;

    public static final int img_icon = 0x7f0b0088;
    public static final int txt_title = 0x7f0b0084;
    public static final int view_content = 0x7f0b0086;

    public static final int footer = 0x7f0b00d0;
    public static final int content_container = 0x7f0b0091;
    public static final int progress_bar = 0x7f0b0092;
    /**
     * ViewIds.web_view and LayoutIds.web_view share a simple name but hold different values. If
     * both are statically imported, an unqualified web_view becomes an ambiguous reference that
     * does not compile, so qualify it with the class name.
     */
    public static final int web_view = 0x7f0b0095;

    public static final int back_arrow = 0x7f0b008a;
    public static final int btn_back = 0x7f0b0089;
    public static final int txt_back_text = 0x7f0b008b;
    public static final int search_area = 0x7f0b008f;
    public static final int right_action_area = 0x7f0b008c;
    public static final int btn_commit = 0x7f0b008d;
    public static final int txt_right_title = 0x7f0b008e;
    public static final int search = 0x7f0b0090;

    /**
     * These three are declared out of numeric order, and btn_browser_back has the lowest value;
     * only the values matter.
     */
    public static final int btn_browser_forward = 0x7f0b0274;
    public static final int btn_browser_refresh = 0x7f0b0275;
    public static final int btn_browser_back = 0x7f0b0273;

    public static final int box_music_info = 0x7f0b0175;
    public static final int img_music_note = 0x7f0b0176;
    public static final int txt_music_name = 0x7f0b0177;
    public static final int img_music_prev = 0x7f0b0178;
    public static final int img_music_play_pause = 0x7f0b0179;
    /**
     * The upper-case A is just another hex digit, giving the next value after
     * img_music_play_pause.
     */
    public static final int img_music_next = 0x7f0b017A;

    /**
     * Private constructor: no instances, so only the static fields are reachable.
     */
    private ViewIds() {}
}
