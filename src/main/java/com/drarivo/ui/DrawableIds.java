/*
 * Holds integer image identifiers as static final constants, declared in blocks that share a name
 * prefix, in a class that cannot be instantiated. None of them appears in the StyleableIds arrays,
 * so code refers to them directly by name. As compile-time constants their values are inlined into
 * that code when it is compiled, so a changed value needs its callers rebuilt.
 */
package com.drarivo.ui;

public final class DrawableIds {

    public static final int browser_progress = 0x7f020056;
    
    /**
     * Declaration order within a block does not follow numeric order; for example
     * browser_back_disabled has the lowest value of these four. Lookups go by value, so reordering
     * lines is harmless but changing a value is not.
     */
    public static final int browser_back_normal = 0x7f02004F;
    public static final int browser_back_pressed = 0x7f020050;
    public static final int browser_back_disabled = 0x7f02004E;
    public static final int browser_back_selector = 0x7f020051;

    /**
     * reflesh is the spelling used in these field names, and callers must use it exactly as
     * written.
     */
    public static final int browser_reflesh_normal = 0x7f020057;
    public static final int browser_reflesh_pressed = 0x7f020058;
    public static final int browser_reflesh_selector = 0x7f020059;

    public static final int browser_forward_normal = 0x7f020053;
    public static final int browser_forward_pressed = 0x7f020054;
    public static final int browser_forward_disabled = 0x7f020052;
    public static final int browser_forward_selector = 0x7f020055;


    public static final int btn_common_back = 0x7f02005d;

    public static final int common_actionbar_bg = 0x7f0200bc;

    public static final int button_sub_action = 0x7f020070;

    public static final int button_sub_action_selector = 0x7f020074;

    public static final int button_sub_action_touch = 0x7f020075;

    public static final int button_sub_action_dark = 0x7f020071;

    public static final int button_sub_action_dark_selector = 0x7f020072;

    public static final int button_sub_action_dark_touch = 0x7f020073;

    public static final int tag_default_bg_selector = 0x7f02028d;

    public static final int tag_default_bg_normal = 0x7f02028b;

    public static final int tag_default_bg_press = 0x7f02028c;

    public static final int button_action = 0x7f020066;

    public static final int button_action_selector = 0x7f02006a;

    public static final int button_action_touch = 0x7f02006b;

    public static final int button_action_dark = 0x7f020067;

    public static final int button_action_dark_selector = 0x7f020068;

    public static final int button_action_dark_touch = 0x7f020069;

    public static final int common_button_blue_normal = 0x7f0200bf;
    public static final int common_button_blue_pressed = 0x7f0200c0;
    public static final int common_button_blue_selector = 0x7f0200c1;

    public static final int common_icon_back_normal = 0x7f0200c4;
    /**
     * Hex digits are case-insensitive in Java, so the upper-case C5 here is the same kind of
     * literal as the lower-case values around it.
     */
    public static final int common_icon_back_pressed = 0x7f0200C5;

    public static final int keypad_back = 0x7f0201d5;

    public static final int keypad_delete = 0x7f0201d6;

    public static final int btn_code_lock_default_holo = 0x7f02005b;
    public static final int btn_code_lock_touched_holo = 0x7f02005c;

    public static final int indicator_code_lock_drag_direction_green_up = 0x7f0201d0;
    public static final int indicator_code_lock_drag_direction_red_up = 0x7f0201d1;
    public static final int indicator_code_lock_point_area_default_holo = 0x7f0201d2;
    public static final int indicator_code_lock_point_area_green_holo = 0x7f0201d3;
    public static final int indicator_code_lock_point_area_red_holo = 0x7f0201d4;

    public static final int icon_music_previous_selector = 0x7f0201c3;
    public static final int icon_music_previous_normal = 0x7f0201c1;
    public static final int icon_music_previous_pressed = 0x7f0201c2;
    public static final int icon_music_play_selector = 0x7f0201c0;
    public static final int icon_music_play_normal = 0x7f0201be;
    public static final int icon_music_play_pressed = 0x7f0201bf;
    public static final int icon_music_pause_selector = 0x7f0201bd;
    public static final int icon_music_pause_normal = 0x7f0201bb;
    public static final int icon_music_pause_pressed = 0x7f0201bc;
    public static final int icon_music_next_selector = 0x7f0201ba;
    public static final int icon_music_next_normal = 0x7f0201b8;
    public static final int icon_music_next_pressed = 0x7f0201b9;
    public static final int icon_music_name = 0x7f0201b7;
    public static final int home_pic_mask_menu = 0x7f020157;

    /**
     * seach is the spelling in these four names, while search_icon_clear_selector below uses
     * search; each must be referenced exactly as spelled.
     */
    public static final int seach_icon_seach = 0x7f020211;
    public static final int seach_icon_clear_normal = 0x7f02020f;
    public static final int seach_icon_clear_pressed = 0x7f020210;
    public static final int seach_searchbar = 0x7f020212;

    public static final int search_icon_clear_selector = 0x7f020213;

    public static final int shadow_bottom = 0x7f020241;

    /**
     * Private constructor: the class exists only for its static fields.
     */
    private DrawableIds() {}
}
