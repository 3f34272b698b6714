/*
 * Holds integer identifiers for custom view attributes as compile-time constants in a class that
 * cannot be instantiated. StyleableIds gathers most of these ids into one int array per view. It
 * pairs each array with index constants that give every attribute's position, so a value is read
 * by its offset in that array rather than by the id itself. These are static final ints with
 * constant initialisers, so Java inlines their values into the code that uses them, and a changed
 * value takes effect only once that code is recompiled.
 */
package com.drarivo.ui;

public final class AttrIds {

    public static final int circularProgressBarStyle = 0x7f010001;

    /**
     * These six make up StyleableIds.CircleProgress in this order, at offsets 0 to 5.
     */
    public static final int textColor = 0x7f010040;
    public static final int textSize = 0x7f010041;
    public static final int circleColor = 0x7f010042;
    public static final int barColor = 0x7f010043;
    public static final int rimColor = 0x7f010044;
    public static final int barRimWidth = 0x7f010045;


    /**
     * The cr_ constants form StyleableIds.CircleRippleView at offsets 0, 1 and 2.
     */
    public static final int cr_color = 0x7f010046;
    public static final int cr_scale = 0x7f010047;
    public static final int cr_pressedDuration = 0x7f010048;
    /**
     * stroke_width through marker_visible occupy offsets 1 to 7 of
     * StyleableIds.CircularProgressBar; offset 0 there holds a literal value, not one of these
     * fields.
     */
    public static final int stroke_width = 0x7f010049;
    public static final int progress = 0x7f01004A;
    public static final int marker_progress = 0x7f01004B;
    public static final int progress_color = 0x7f01004C;
    public static final int progress_background_color = 0x7f01004D;
    public static final int thumb_visible = 0x7f01004E;
    public static final int marker_visible = 0x7f01004F;
    /**
     * rv_color is declared apart from the other rv_ fields but sits at offset 4 of
     * StyleableIds.RippleView; offsets follow the order of that array, not the order of
     * declarations here.
     */
    public static final int rv_color = 0x7f0100A2;
    public static final int isAnimated = 0x7f01005A;
    public static final int isFlipped = 0x7f01005B;
    public static final int flipDrawable = 0x7f01005C;
    public static final int flipDuration = 0x7f01005D;
    public static final int flipInterpolator = 0x7f01005E;
    public static final int flipRotations = 0x7f01005F;
    public static final int reverseRotation = 0x7f010060;
    public static final int horizontalSpacing = 0x7f010061;
    public static final int verticalSpacing = 0x7f010062;
    public static final int flowOrientation = 0x7f010063;
    public static final int debugDraw = 0x7f010064;
    public static final int layout_newLine = 0x7f010065;
    public static final int layout_horizontalSpacing = 0x7f010066;
    public static final int layout_verticalSpacing = 0x7f010067;
    public static final int aspect = 0x7f010070;
    public static final int cancelDrawable = 0x7f010071;
    public static final int deleteDrawable = 0x7f010072;
    /**
     * rv_centered is declared after rv_type here yet comes before it in StyleableIds.RippleView,
     * at offset 5 against 6.
     */
    public static final int rv_alpha = 0x7f01009E;
    public static final int rv_framerate = 0x7f01009F;
    public static final int rv_rippleDuration = 0x7f0100A0;
    public static final int rv_zoomDuration = 0x7f0100A1;
    public static final int rv_type = 0x7f0100A4;
    public static final int rv_centered = 0x7f0100A3;
    public static final int rv_ripplePadding = 0x7f0100A5;
    public static final int rv_zoom = 0x7f0100A6;
    public static final int rv_zoomScale = 0x7f0100A7;
    /**
     * handle through animateOnClick form StyleableIds.SlidingDrawer at offsets 0 to 6.
     */
    public static final int handle = 0x7f0100B7;
    public static final int content = 0x7f0100B8;
    public static final int orientation_drawer = 0x7f0100B9;
    public static final int collapsedOffset = 0x7f0100BA;
    public static final int expandedOffset = 0x7f0100BB;
    public static final int allowSingleTap = 0x7f0100BC;
    public static final int animateOnClick = 0x7f0100BD;
    public static final int tag_view_gravity = 0x7f0100DA;
    public static final int tag_view_line_space = 0x7f0100DB;
    public static final int tag_view_tag_space = 0x7f0100DC;
    public static final int tag_view_tag_height = 0x7f0100DD;
    public static final int tag_view_tag_padding_left = 0x7f0100DE;
    public static final int tag_view_tag_padding_right = 0x7f0100DF;
    public static final int tag_view_tag_padding_top = 0x7f0100E0;
    public static final int tag_view_tag_padding_bottom = 0x7f0100E1;
    public static final int tag_view_tag_background = 0x7f0100E2;
    public static final int tag_view_tag_text_size = 0x7f0100E3;
    public static final int tag_view_tag_text_color = 0x7f0100E4;
    public static final int tag_view_tag_disable_text_color = 0x7f0100E5;
    // Tag属性
    public static final int TagViewbackground = 0x7f0100E6;
    public static final int ripple_view_color = 0x7f01016B;
    public static final int ripple_view_alpha = 0x7f01016C;
    public static final int ripple_view_min_radius = 0x7f01016D;
    public static final int ripple_view_max_radius = 0x7f01016E;

    /**
     * The private constructor keeps the class a pure holder of static constants.
     */
    private AttrIds() {}
}
