/*
 * Holds integer constants that name drawable resources, one public static final int per drawable,
 * with no methods or state. Fields are listed by name, apart from the drarivo_sdk_download_ block
 * at the end, and the values rise through the whole listing from 2130837582 to 2130838243. The
 * fields are compile-time constants, so other classes carry the numbers inline and see a changed
 * value only after they are recompiled.
 */
package com.garvinex.common.recommendation;

/**
 * Drawable resource ids.
 */
public final class DrawableRes {

    /**
     * The browser_ drawables fill the unbroken run 2130837582 to 2130837593: back and forward each
     * have disabled, normal, pressed and selector on four consecutive ids, while the reflesh group
     * has no disabled entry and uses three.
     */
    public final static int browser_back_disabled = 2130837582;
    public final static int browser_back_normal = 2130837583;
    public final static int browser_back_pressed = 2130837584;
    public final static int browser_back_selector = 2130837585;
    public final static int browser_forward_disabled = 2130837586;
    public final static int browser_forward_normal = 2130837587;
    public final static int browser_forward_pressed = 2130837588;
    public final static int browser_forward_selector = 2130837589;
    public final static int browser_progress = 2130837590;
    public final static int browser_reflesh_normal = 2130837591;
    public final static int browser_reflesh_pressed = 2130837592;
    public final static int browser_reflesh_selector = 2130837593;
    /**
     * btn_code_lock_default_holo starts at 2130837595, so 2130837594 has no field here.
     */
    public final static int btn_code_lock_default_holo = 2130837595;
    public final static int btn_code_lock_touched_holo = 2130837596;
    public final static int btn_common_back = 2130837597;
    /**
     * button_action and button_sub_action each take six consecutive ids, 2130837606 to 2130837611
     * and 2130837616 to 2130837621; name order puts each dark variant ahead of the plain selector
     * and touch entries.
     */
    public final static int button_action = 2130837606;
    public final static int button_action_dark = 2130837607;
    public final static int button_action_dark_selector = 2130837608;
    public final static int button_action_dark_touch = 2130837609;
    public final static int button_action_selector = 2130837610;
    public final static int button_action_touch = 2130837611;
    public final static int button_sub_action = 2130837616;
    public final static int button_sub_action_dark = 2130837617;
    public final static int button_sub_action_dark_selector = 2130837618;
    public final static int button_sub_action_dark_touch = 2130837619;
    public final static int button_sub_action_selector = 2130837620;
    public final static int button_sub_action_touch = 2130837621;
    /**
     * common_actionbar_bg jumps to 2130837692 after button_sub_action_touch at 2130837621, and the
     * common_button_blue_ and common_icon_back_ groups follow with small gaps between them.
     */
    public final static int common_actionbar_bg = 2130837692;
    public final static int common_button_blue_normal = 2130837695;
    public final static int common_button_blue_pressed = 2130837696;
    public final static int common_button_blue_selector = 2130837697;
    public final static int common_icon_back_normal = 2130837700;
    public final static int common_icon_back_pressed = 2130837701;
    public final static int default_ptr_flip = 2130837797;
    public final static int default_ptr_rotate = 2130837798;
    public final static int home_pic_mask_menu = 2130837847;
    public final static int ic_launcher = 2130837865;
    /**
     * icon_music_name at 2130837943 is followed by next, pause, play and previous, each with
     * normal, pressed and selector on three consecutive ids, ending at 2130837955.
     */
    public final static int icon_music_name = 2130837943;
    public final static int icon_music_next_normal = 2130837944;
    public final static int icon_music_next_pressed = 2130837945;
    public final static int icon_music_next_selector = 2130837946;
    public final static int icon_music_pause_normal = 2130837947;
    public final static int icon_music_pause_pressed = 2130837948;
    public final static int icon_music_pause_selector = 2130837949;
    public final static int icon_music_play_normal = 2130837950;
    public final static int icon_music_play_pressed = 2130837951;
    public final static int icon_music_play_selector = 2130837952;
    public final static int icon_music_previous_normal = 2130837953;
    public final static int icon_music_previous_pressed = 2130837954;
    public final static int icon_music_previous_selector = 2130837955;
    /**
     * indicator_arrow through indicator_code_lock_point_area_red_holo run unbroken from 2130837965
     * to 2130837972, and keypad_back and keypad_delete continue at 2130837973 and 2130837974.
     */
    public final static int indicator_arrow = 2130837965;
    public final static int indicator_bg_bottom = 2130837966;
    public final static int indicator_bg_top = 2130837967;
    public final static int indicator_code_lock_drag_direction_green_up = 2130837968;
    public final static int indicator_code_lock_drag_direction_red_up = 2130837969;
    public final static int indicator_code_lock_point_area_default_holo = 2130837970;
    public final static int indicator_code_lock_point_area_green_holo = 2130837971;
    public final static int indicator_code_lock_point_area_red_holo = 2130837972;
    public final static int keypad_back = 2130837973;
    public final static int keypad_delete = 2130837974;
    public final static int lib_recommendation_icon_download_normal = 2130837987;
    public final static int lib_recommendation_icon_download_pressed = 2130837988;
    public final static int lib_recommendation_icon_download_selector = 2130837989;
    public final static int lib_recommendation_note_more_bg = 2130837990;
    public final static int lib_recommendation_pic_ad = 2130837991;
    public final static int lib_recommendation_pic_icon = 2130837992;
    /**
     * loading_1 to loading_8 are consecutive, 2130837993 to 2130838000, so here loading_n equals
     * loading_1 plus n minus 1; for example loading_5 is 2130837993 + 4 = 2130837997, and code
     * that adds an offset to loading_1 depends on this run staying unbroken.
     */
    public final static int loading_1 = 2130837993;
    public final static int loading_2 = 2130837994;
    public final static int loading_3 = 2130837995;
    public final static int loading_4 = 2130837996;
    public final static int loading_5 = 2130837997;
    public final static int loading_6 = 2130837998;
    public final static int loading_7 = 2130837999;
    public final static int loading_8 = 2130838000;
    /**
     * The three seach_ entries and seach_searchbar take 2130838031 to 2130838034;
     * search_icon_clear_selector follows at 2130838035 because seac sorts before sear.
     */
    public final static int seach_icon_clear_normal = 2130838031;
    public final static int seach_icon_clear_pressed = 2130838032;
    public final static int seach_icon_seach = 2130838033;
    public final static int seach_searchbar = 2130838034;
    public final static int search_icon_clear_selector = 2130838035;
    /**
     * shadow_bottom at 2130838081 and the tag_default_bg_ trio at 2130838155 to 2130838157 are set
     * apart from their neighbours by wide gaps.
     */
    public final static int shadow_bottom = 2130838081;
    public final static int tag_default_bg_normal = 2130838155;
    public final static int tag_default_bg_press = 2130838156;
    public final static int tag_default_bg_selector = 2130838157;
    /**
     * The drarivo_sdk_download_ block runs without gaps from 2130838212 to 2130838243 (32
     * entries); the same caution about computing ids applies.
     */
    public final static int drarivo_sdk_download_alert_bg = 2130838212;
    public final static int drarivo_sdk_download_base_list_scrollbar_handle = 2130838213;
    public final static int drarivo_sdk_download_cancel_normal = 2130838214;
    public final static int drarivo_sdk_download_cancel_pressed = 2130838215;
    public final static int drarivo_sdk_download_checkbox = 2130838216;
    public final static int drarivo_sdk_download_checkbox_checked = 2130838217;
    public final static int drarivo_sdk_download_checkbox_unchecked = 2130838218;
    public final static int drarivo_sdk_download_dialog_bg = 2130838219;
    public final static int drarivo_sdk_download_download_cancel = 2130838220;
    public final static int drarivo_sdk_download_ic_download_misc_file_type = 2130838221;
    public final static int drarivo_sdk_download_ic_menu_desk_clock = 2130838222;
    public final static int drarivo_sdk_download_icon_default = 2130838223;
    public final static int drarivo_sdk_download_icon_default_pressed = 2130838224;
    public final static int drarivo_sdk_download_icon_default_selector = 2130838225;
    /**
     * In the dropdown and dropup groups the bare name sorts first, so
     * drarivo_sdk_download_icon_dropdown is one below its _normal entry and two below its _pressed
     * entry.
     */
    public final static int drarivo_sdk_download_icon_dropdown = 2130838226;
    public final static int drarivo_sdk_download_icon_dropdown_normal = 2130838227;
    public final static int drarivo_sdk_download_icon_dropdown_pressed = 2130838228;
    public final static int drarivo_sdk_download_icon_dropup = 2130838229;
    public final static int drarivo_sdk_download_icon_dropup_normal = 2130838230;
    public final static int drarivo_sdk_download_icon_dropup_pressed = 2130838231;
    /**
     * The wait group has a bare entry, a _pressed entry and a _pressed_selector entry, but no
     * _normal entry.
     */
    public final static int drarivo_sdk_download_icon_wait = 2130838232;
    public final static int drarivo_sdk_download_icon_wait_pressed = 2130838233;
    public final static int drarivo_sdk_download_icon_wait_pressed_selector = 2130838234;
    public final static int drarivo_sdk_download_pause = 2130838235;
    public final static int drarivo_sdk_download_pause_normal = 2130838236;
    public final static int drarivo_sdk_download_pause_pressed = 2130838237;
    public final static int drarivo_sdk_download_progress_bar = 2130838238;
    public final static int drarivo_sdk_download_progress_indeterminate_horizontal = 2130838239;
    /**
     * The titlebar entries end the class, and drarivo_sdk_download_titlebar_bg at 2130838243 is
     * the highest drawable id listed.
     */
    public final static int drarivo_sdk_download_titlebar_back = 2130838240;
    public final static int drarivo_sdk_download_titlebar_back_normal = 2130838241;
    public final static int drarivo_sdk_download_titlebar_back_pressed = 2130838242;
    public final static int drarivo_sdk_download_titlebar_bg = 2130838243;

}
