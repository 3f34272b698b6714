package com.drarivo.ui;

/**
 * Dimension ids, type byte 0A. Line order does not follow id order. For example,
 * tag_default_padding_bottom is 0x7f0A0096 but is declared after padding_top at 0x7f0A0099.
 */
public final class DimenIds {
    public static final int number_width = 0x7f0A008A;
    /** Resource identifier for tag_default_tag_height. */
    public static final int tag_default_tag_height = 0x7f0A009A;
    /** Resource identifier for tag_default_tag_space. */
    public static final int tag_default_tag_space = 0x7f0A009B;
    /** Resource identifier for tag_default_line_space. */
    public static final int tag_default_line_space = 0x7f0A0095;
    /** Resource identifier for tag_default_edge_padding. */
    public static final int tag_default_edge_padding = 0x7f0A0094;
    /** Resource identifier for tag_default_padding_left. */
    public static final int tag_default_padding_left = 0x7f0A0097;
    /** Resource identifier for tag_default_padding_right. */
    public static final int tag_default_padding_right = 0x7f0A0098;
    /** Resource identifier for tag_default_padding_top. */
    public static final int tag_default_padding_top = 0x7f0A0099;
    /** Resource identifier for tag_default_padding_bottom. */
    public static final int tag_default_padding_bottom = 0x7f0A0096;
    /** Resource identifier for tag_padding_top. */
    public static final int tag_padding_top = 0x7f0A00A1;
    /** Resource identifier for tag_padding_bottom. */
    public static final int tag_padding_bottom = 0x7f0A009D;
    /** Resource identifier for tag_padding_left. */
    public static final int tag_padding_left = 0x7f0A009E;
    /** Resource identifier for tag_padding_right. */
    public static final int tag_padding_right = 0x7f0A009F;
    /** Resource identifier for tag_default_text_size. */
    public static final int tag_default_text_size = 0x7f0A009C;

    public static final int activity_horizontal_margin = 0x7f0A002E;

    public static final int activity_vertical_margin = 0x7f0A002F;

    public static final int icon_width_small = 0x7f0A007B;

    public static final int icon_height_small = 0x7f0A007A;

    public static final int title_size = 0x7f0A00A6;

    public static final int action_button_size = 0x7f0A002C;

    public static final int action_button_margin = 0x7f0A002B;

    public static final int action_button_content_margin = 0x7f0A002A;

    public static final int action_menu_radius = 0x7f0A002D;

    public static final int number_text_size = 0x7f0A0089;

    public static final int detail_toolbar_height = 0x7f0A0062;

    /**
     * tag_padding_right_candeleted (A0) falls numerically between tag_padding_right (9F) and
     * tag_padding_top (A1). It is a separate resource, not a variant of either.
     */
    public static final int tag_padding_right_candeleted = 0x7f0A00A0;
    public static final int sub_action_button_content_margin = 0x7f0A0092;
    public static final int sub_action_button_size = 0x7f0A0093;

    /**
     * Constants only, so the class cannot be instantiated.
     */
    private DimenIds() {}

}
