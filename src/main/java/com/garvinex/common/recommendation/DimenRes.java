/*
 * Holds integer constants that name dimension resources, one public static final int per
 * dimension, with no methods or state. Fields are listed by name, apart from the
 * drarivo_sdk_download_ pair at the end, and the values rise in that same order with gaps where
 * ids are skipped. Each field is a compile-time constant, so a class that reads one gets the
 * number copied in when it is compiled; after a value changes here, that class must be recompiled
 * or it keeps the old number.
 */
package com.garvinex.common.recommendation;

/**
 * Dimension resource ids.
 */
public final class DimenRes {

    public final static int action_button_content_margin = 2131361834;
    public final static int action_button_margin = 2131361835;
    public final static int action_button_size = 2131361836;
    public final static int action_menu_radius = 2131361837;
    public final static int activity_horizontal_margin = 2131361838;
    public final static int activity_vertical_margin = 2131361839;
    public final static int ad_height = 2131361840;
    public final static int behind_list_height = 2131361841;
    public final static int behind_list_text_size = 2131361842;
    public final static int bottom_button_height = 2131361843;
    public final static int cardview_compat_inset_shadow = 2131361844;
    public final static int cardview_default_elevation = 2131361845;
    public final static int cardview_default_radius = 2131361846;
    /**
     * detail_toolbar_height resumes at 2131361890 after cardview_default_radius at 2131361846, so
     * the 43 ids from 2131361847 to 2131361889 have no field in this class.
     */
    public final static int detail_toolbar_height = 2131361890;
    public final static int details_bottom_height = 2131361891;
    public final static int dialog_bottom_margin = 2131361892;
    public final static int dialog_btn_close_right_margin = 2131361893;
    public final static int dialog_btn_close_top_margin = 2131361894;
    /**
     * dialog_left_margin jumps from 2131361894 to 2131361899, skipping four ids, while the names
     * stay in alphabetical order across the jump.
     */
    public final static int dialog_left_margin = 2131361899;
    public final static int dialog_right_margin = 2131361900;
    public final static int dialog_title_height = 2131361901;
    public final static int dialog_title_logo_left_margin = 2131361902;
    public final static int dialog_top_margin = 2131361903;
    /**
     * dp2 at 2131361906 follows dialog_top_margin at 2131361903, leaving 2131361904 and 2131361905
     * without a field here.
     */
    public final static int dp2 = 2131361906;
    /**
     * The five font_size_ values are ids in name order, not sizes: font_size_extra_large
     * (2131361907) is lower than font_size_small (2131361911), so comparing these numbers says
     * nothing about which text is bigger.
     */
    public final static int font_size_extra_large = 2131361907;
    public final static int font_size_extra_small = 2131361908;
    public final static int font_size_large = 2131361909;
    public final static int font_size_middle = 2131361910;
    public final static int font_size_small = 2131361911;
    public final static int header_footer_left_right_padding = 2131361912;
    public final static int header_footer_top_bottom_padding = 2131361913;
    public final static int icon_height_small = 2131361914;
    public final static int icon_width_small = 2131361915;
    public final static int indicator_corner_radius = 2131361916;
    public final static int indicator_internal_padding = 2131361917;
    public final static int indicator_right_padding = 2131361918;
    /**
     * The lib_recommendation_ entries, 2131361921 to 2131361923, skip 2131361919 and 2131361920
     * after indicator_right_padding.
     */
    public final static int lib_recommendation_app_icon_width = 2131361921;
    public final static int lib_recommendation_card_view_margin = 2131361922;
    public final static int lib_recommendation_img_radius = 2131361923;
    public final static int list_item_sub_title = 2131361924;
    public final static int list_item_title = 2131361925;
    public final static int list_margin_height = 2131361926;
    public final static int list_padding = 2131361927;
    /**
     * number_text_size skips 2131361928 after list_padding at 2131361927.
     */
    public final static int number_text_size = 2131361929;
    public final static int number_width = 2131361930;
    public final static int popupWindow_margin = 2131361931;
    public final static int popupWindow_width = 2131361932;
    /**
     * shadow_width at 2131361935 follows popupWindow_width at 2131361932; from here to
     * user_title_size the ids run without a break up to 2131361964.
     */
    public final static int shadow_width = 2131361935;
    public final static int slidingmenu_offset = 2131361936;
    public final static int sp14 = 2131361937;
    public final static int sub_action_button_content_margin = 2131361938;
    public final static int sub_action_button_size = 2131361939;
    public final static int tag_default_edge_padding = 2131361940;
    public final static int tag_default_line_space = 2131361941;
    public final static int tag_default_padding_bottom = 2131361942;
    public final static int tag_default_padding_left = 2131361943;
    public final static int tag_default_padding_right = 2131361944;
    public final static int tag_default_padding_top = 2131361945;
    public final static int tag_default_tag_height = 2131361946;
    public final static int tag_default_tag_space = 2131361947;
    public final static int tag_default_text_size = 2131361948;
    public final static int tag_padding_bottom = 2131361949;
    public final static int tag_padding_left = 2131361950;
    public final static int tag_padding_right = 2131361951;
    /**
     * tag_padding_right_candeleted sorts right after tag_padding_right and takes the next id,
     * 2131361952, so the two values differ by one; choose the field by its name, not by its
     * position in the list.
     */
    public final static int tag_padding_right_candeleted = 2131361952;
    public final static int tag_padding_top = 2131361953;
    public final static int text_size_large_button = 2131361954;
    public final static int title_button_height = 2131361955;
    public final static int title_height = 2131361956;
    public final static int title_rightButton_padding = 2131361957;
    public final static int title_size = 2131361958;
    public final static int title_text_size = 2131361959;
    public final static int user_alert_size = 2131361960;
    public final static int user_bind_height = 2131361961;
    public final static int user_icon_height = 2131361962;
    public final static int user_linear_height = 2131361963;
    public final static int user_title_size = 2131361964;
    /**
     * The drarivo_sdk_download_ entries jump to 2131361981; entries are sorted by name, and the
     * ids in between are not listed in this class.
     */
    public final static int drarivo_sdk_download_checkmark_area = 2131361981;
    public final static int drarivo_sdk_download_list_footer_height = 2131361982;

}
