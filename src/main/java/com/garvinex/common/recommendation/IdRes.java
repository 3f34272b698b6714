/*
 * Holds integer constants that name view and option ids, one static final int per name, with no
 * methods or state. Fields are listed by name, but their values do not rise in that order; related
 * ids sit in consecutive runs instead, so neighbours in the file need not be close in value. As
 * compile-time constants the numbers are inlined into readers, which must be recompiled after a
 * value changes.
 */
package com.garvinex.common.recommendation;

/**
 * View resource ids.
 */
public final class IdRes {

    public final static int action_bar = 2131427443;
    public final static int appIcon = 2131427979;
    public final static int back_arrow = 2131427466;
    public final static int back_text = 2131427970;
    /**
     * both begins an unbroken run from 2131427372 to 2131427388, seventeen ids spread across the
     * listing: disabled, manualOnly, the four pull names, flip, rotate, rotate_and_anim,
     * doubleRipple, rectangle, simpleRipple, bottomUp, leftToRight, rightToLeft and topDown.
     */
    public final static int both = 2131427372;
    public final static int bottomUp = 2131427385;
    /**
     * box_music_info starts six consecutive ids, 2131427701 to 2131427706, in the order
     * box_music_info, img_music_note, txt_music_name, img_music_prev, img_music_play_pause,
     * img_music_next.
     */
    public final static int box_music_info = 2131427701;
    public final static int box_security_type_none = 2131427734;
    public final static int btn_back = 2131427465;
    /**
     * btn_browser_back at 2131427955 opens the longest run in the class, thirty consecutive ids up
     * to download_menu_sort_by_date at 2131427984, taking in the download_ names, toast_box,
     * back_text, appIcon, description and the selection and ordered-list ids.
     */
    public final static int btn_browser_back = 2131427955;
    public final static int btn_browser_forward = 2131427956;
    public final static int btn_browser_refresh = 2131427957;
    public final static int btn_commit = 2131427469;
    public final static int btn_download = 2131427736;
    public final static int center = 2131427396;
    public final static int container = 2131427475;
    public final static int content_container = 2131427473;
    public final static int date_ordered_list = 2131427964;
    public final static int description = 2131427981;
    public final static int deselect_all = 2131427968;
    public final static int disabled = 2131427373;
    public final static int doubleRipple = 2131427382;
    public final static int download_checkbox = 2131427972;
    public final static int download_dialog_detail_text = 2131427959;
    public final static int download_dialog_negative_text = 2131427960;
    public final static int download_dialog_positive_text = 2131427961;
    public final static int download_dialog_title_text = 2131427958;
    public final static int download_icon = 2131427973;
    /**
     * download_menu_sort_by_date (2131427984) is one above download_menu_sort_by_size
     * (2131427983), the reverse of their order by name.
     */
    public final static int download_menu_sort_by_date = 2131427984;
    public final static int download_menu_sort_by_size = 2131427983;
    public final static int download_progress = 2131427975;
    public final static int download_title = 2131427974;
    public final static int empty = 2131427966;
    public final static int expandable_layout = 2131427333;
    /**
     * fl_inner (2131427729) sits between text_message (2131427728) and the four pull_to_refresh_
     * ids (2131427730 to 2131427733).
     */
    public final static int fl_inner = 2131427729;
    public final static int flip = 2131427379;
    public final static int footer = 2131427536;
    public final static int gridview = 2131427334;
    public final static int horizontal = 2131427357;
    public final static int image_spinner = 2131427727;
    public final static int img_cover = 2131427735;
    public final static int img_icon = 2131427464;
    public final static int img_music_next = 2131427706;
    public final static int img_music_note = 2131427702;
    public final static int img_music_play_pause = 2131427705;
    public final static int img_music_prev = 2131427704;
    public final static int last_modified_date = 2131427976;
    public final static int left = 2131427391;
    public final static int leftToRight = 2131427386;
    public final static int list_group_text = 2131427971;
    public final static int list_view = 2131427539;
    public final static int lock_pattern = 2131427476;
    public final static int manualOnly = 2131427374;
    public final static int none = 2131427348;
    public final static int paused_text = 2131427982;
    public final static int progress_bar = 2131427474;
    public final static int progress_text = 2131427980;
    public final static int pullDownFromTop = 2131427375;
    public final static int pullFromEnd = 2131427376;
    public final static int pullFromStart = 2131427377;
    public final static int pullUpFromBottom = 2131427378;
    public final static int pull_to_refresh_image = 2131427730;
    public final static int pull_to_refresh_progress = 2131427731;
    public final static int pull_to_refresh_sub_text = 2131427733;
    public final static int pull_to_refresh_text = 2131427732;
    public final static int rectangle = 2131427383;
    public final static int right = 2131427392;
    public final static int rightToLeft = 2131427387;
    public final static int right_action_area = 2131427468;
    public final static int rotate = 2131427380;
    public final static int rotate_and_anim = 2131427381;
    public final static int scrollview = 2131427338;
    public final static int search = 2131427472;
    public final static int search_area = 2131427471;
    public final static int selection_delete = 2131427969;
    public final static int selection_menu = 2131427967;
    public final static int simpleRipple = 2131427384;
    public final static int size_ordered_list = 2131427965;
    public final static int size_text = 2131427978;
    public final static int status_text = 2131427977;
    public final static int tag_enhance_box = 2131427918;
    public final static int text_message = 2131427728;
    /**
     * title (2131427433), txt_title (2131427460) and txt_right_title (2131427470) are separate ids
     * despite their similar names.
     */
    public final static int title = 2131427433;
    public final static int toast_box = 2131427962;
    public final static int toast_text = 2131427963;
    public final static int topDown = 2131427388;
    public final static int txt_back_text = 2131427467;
    public final static int txt_brief = 2131427737;
    public final static int txt_detail = 2131427738;
    public final static int txt_music_name = 2131427703;
    public final static int txt_right_title = 2131427470;
    public final static int txt_title = 2131427460;
    public final static int vertical = 2131427358;
    public final static int view_content = 2131427462;
    public final static int viewpager = 2131427341;
    /**
     * web_view (2131427477) and webview (2131427342) are two different ids, and LayoutRes has its
     * own web_view with another value, so the class you qualify with decides which number you get.
     */
    public final static int web_view = 2131427477;
    public final static int webview = 2131427342;
    /**
     * x, y and z take the consecutive values 2131427354 to 2131427356, just below horizontal and
     * vertical at 2131427357 and 2131427358.
     */
    public final static int x = 2131427354;
    public final static int y = 2131427355;
    public final static int z = 2131427356;

}
