package com.drarivo.ui;

/**
 * Attribute arrays for obtainStyledAttributes. Each array lists ids in ascending numeric order,
 * and each Name_attr constant is that attribute's index in its array. To add an attribute, insert
 * it at its id position and renumber every index after it.
 */
public final class StyleableIds {

    public static final int[] TagView = {
            AttrIds.TagViewbackground
    };

    /**
     * The array has a single entry, so this index is always 0.
     */
    public static final int TagView_TagViewbackground = 0;
    
    /**
     * Attributes that can be used with a RippleView.
     * Includes the following attributes:
     * <ul>
     * <li><code>{@link #RippleView_rv_alpha com.drarivo.ui:rv_alpha}</code></li>
     * <li><code>{@link #RippleView_rv_framerate com.drarivo.ui:rv_framerate}</code></li>
     * <li><code>{@link #RippleView_rv_rippleDuration com.drarivo.ui:rv_rippleDuration}</code></li>
     * <li><code>{@link #RippleView_rv_zoomDuration com.drarivo.ui:rv_zoomDuration}</code></li>
     * <li><code>{@link #RippleView_rv_color com.drarivo.ui:rv_color}</code></li>
     * <li><code>{@link #RippleView_rv_centered com.drarivo.ui:rv_centered}</code></li>
     * <li><code>{@link #RippleView_rv_type com.drarivo.ui:rv_type}</code></li>
     * <li><code>{@link #RippleView_rv_ripplePadding com.drarivo.ui:rv_ripplePadding}</code></li>
     * <li><code>{@link #RippleView_rv_zoom com.drarivo.ui:rv_zoom}</code></li>
     * <li><code>{@link #RippleView_rv_zoomScale com.drarivo.ui:rv_zoomScale}</code></li>
     * </ul>
     * 
     * @see #RippleView_rv_alpha
     * @see #RippleView_rv_framerate
     * @see #RippleView_rv_rippleDuration
     * @see #RippleView_rv_zoomDuration
     * @see #RippleView_rv_color
     * @see #RippleView_rv_centered
     * @see #RippleView_rv_type
     * @see #RippleView_rv_ripplePadding
     * @see #RippleView_rv_zoom
     * @see #RippleView_rv_zoomScale
     */
    public static final int[] RippleView = {
            AttrIds.rv_alpha, AttrIds.rv_framerate, AttrIds.rv_rippleDuration, AttrIds.rv_zoomDuration,
            AttrIds.rv_color, AttrIds.rv_centered, AttrIds.rv_type, AttrIds.rv_ripplePadding,
            AttrIds.rv_zoom, AttrIds.rv_zoomScale
    };
    /**
     * <p>
     * This symbol is the offset where the {@link com.drarivo.ui.AttrIds#rv_alpha} attribute's value can be found in the
     * {@link #RippleView} array.
     * 
     * @attr name com.drarivo.ui:rv_alpha
     */
    public static final int RippleView_rv_alpha = 0;
    /**
     * <p>
     * This symbol is the offset where the {@link com.drarivo.ui.AttrIds#rv_framerate} attribute's value can be found in
     * the {@link #RippleView} array.
     * 
     * @attr name com.drarivo.ui:rv_framerate
     */
    public static final int RippleView_rv_framerate = 1;
    /**
     * <p>
     * This symbol is the offset where the {@link com.drarivo.ui.AttrIds#rv_rippleDuration} attribute's value can be
     * found in the {@link #RippleView} array.
     * 
     * @attr name com.drarivo.ui:rv_rippleDuration
     */
    public static final int RippleView_rv_rippleDuration = 2;
    /**
     * <p>
     * This symbol is the offset where the {@link com.drarivo.ui.AttrIds#rv_zoomDuration} attribute's value can be
     * found in the {@link #RippleView} array.
     * 
     * @attr name com.drarivo.ui:rv_zoomDuration
     */
    public static final int RippleView_rv_zoomDuration = 3;
    /**
     * <p>
     * This symbol is the offset where the {@link com.drarivo.ui.AttrIds#rv_color} attribute's value can be found in
     * the {@link #RippleView} array.
     * 
     * @attr name com.drarivo.ui:rv_color
     */
    public static final int RippleView_rv_color = 4;
    /**
     * <p>
     * This symbol is the offset where the {@link com.drarivo.ui.AttrIds#rv_centered} attribute's value can be found in
     * the {@link #RippleView} array.
     * 
     * @attr name com.drarivo.ui:rv_centered
     */
    public static final int RippleView_rv_centered = 5;
    /**
     * <p>
     * This symbol is the offset where the {@link com.drarivo.ui.AttrIds#rv_type} attribute's value can be found in the
     * {@link #RippleView} array.
     * 
     * @attr name com.drarivo.ui:rv_type
     */
    public static final int RippleView_rv_type = 6;
    /**
     * <p>
     * This symbol is the offset where the {@link com.drarivo.ui.AttrIds#rv_ripplePadding} attribute's value can be
     * found in the {@link #RippleView} array.
     * 
     * @attr name com.drarivo.ui:rv_ripplePadding
     */
    public static final int RippleView_rv_ripplePadding = 7;
    /**
     * <p>
     * This symbol is the offset where the {@link com.drarivo.ui.AttrIds#rv_zoom} attribute's value can be found in the
     * {@link #RippleView} array.
     * 
     * @attr name com.drarivo.ui:rv_zoom
     */
    public static final int RippleView_rv_zoom = 8;
    /**
     * <p>
     * This symbol is the offset where the {@link com.drarivo.ui.AttrIds#rv_zoomScale} attribute's value can be found in
     * the {@link #RippleView} array.
     * 
     * @attr name com.drarivo.ui:rv_zoomScale
     */
    public static final int RippleView_rv_zoomScale = 9;
    /**
     * aspect, cancelDrawable and deleteDrawable are 0x70, 0x71 and 0x72, so each index equals its
     * offset from 0x7f010070.
     */
    public static final int[] LockPatternView = { AttrIds.aspect, AttrIds.cancelDrawable, AttrIds.deleteDrawable};

    public static final int LockPatternView_aspect = 0;
    public static final int LockPatternView_cancelDrawable = 1;
    public static final int LockPatternView_deleteDrawable = 2;

    /**
     * The ids run consecutively from B7 to BD, so index = id − 0x7f0100B7. For example,
     * allowSingleTap gives 0xBC − 0xB7 = 5.
     */
    public static final int[] SlidingDrawer = { AttrIds.handle, AttrIds.content, AttrIds.orientation_drawer,
                           AttrIds.collapsedOffset,AttrIds.expandedOffset,AttrIds.allowSingleTap,AttrIds.animateOnClick
    };
    public static final int SlidingDrawer_handle = 0;
    public static final int SlidingDrawer_content = 1;
    public static final int SlidingDrawer_orientation_drawer = 2;
    public static final int SlidingDrawer_collapsedOffset = 3;
    public static final int SlidingDrawer_expandedOffset = 4;
    public static final int SlidingDrawer_allowSingleTap = 5;
    public static final int SlidingDrawer_animateOnClick = 6;

    // TagEnhance
    public static final int[] TagEnhance = {
            AttrIds.tag_view_gravity, AttrIds.tag_view_line_space, AttrIds.tag_view_tag_space,
            AttrIds.tag_view_tag_height, AttrIds.tag_view_tag_padding_left,
            AttrIds.tag_view_tag_padding_right, AttrIds.tag_view_tag_padding_top,
            AttrIds.tag_view_tag_padding_bottom, AttrIds.tag_view_tag_background,
            AttrIds.tag_view_tag_text_size, AttrIds.tag_view_tag_text_color,
            AttrIds.tag_view_tag_disable_text_color
    };
    /**
     * Indices 0 through 11 follow the ids DA through E5. tag_view_tag_text_color gives 0xE4 − 0xDA
     * = 10. The array has 12 entries, so no index above 11 is valid.
     */
    public static final int TagEnhance_tag_view_gravity = 0;
    public static final int TagEnhance_tag_view_line_space = 1;
    public static final int TagEnhance_tag_view_tag_space = 2;
    public static final int TagEnhance_tag_view_tag_height = 3;
    public static final int TagEnhance_tag_view_tag_padding_left = 4;
    public static final int TagEnhance_tag_view_tag_padding_right = 5;
    public static final int TagEnhance_tag_view_tag_padding_top = 6;
    public static final int TagEnhance_tag_view_tag_padding_bottom = 7;
    public static final int TagEnhance_tag_view_tag_background = 8;
    public static final int TagEnhance_tag_view_tag_text_size = 9;
    public static final int TagEnhance_tag_view_tag_text_color = 10;
    public static final int TagEnhance_tag_view_tag_disable_text_color = 11;

    /**
     * Child attributes are kept in the separate FlowLayout_LayoutParams array. Indices into one
     * array are not valid for the other.
     */
    public static final int[] FlowLayout = { AttrIds.horizontalSpacing, AttrIds.verticalSpacing,
                    AttrIds.flowOrientation, AttrIds.debugDraw};
    public static final int FlowLayout_horizontalSpacing = 0;
    public static final int FlowLayout_verticalSpacing = 1;
    public static final int FlowLayout_flowOrientation = 2;
    public static final int FlowLayout_debugDraw = 3;

    /**
     * Layout attributes that can be assigned to children of a FlowLayout.
     */
    public static final int[] FlowLayout_LayoutParams = { AttrIds.layout_newLine,
            AttrIds.layout_horizontalSpacing, AttrIds.layout_verticalSpacing };
    /**
     * These ids run from 65 to 67 and sit just above debugDraw (64), but they start again from
     * index 0 because they belong to a different array.
     */
    public static final int FlowLayout_LayoutParams_layout_newLine = 0;
    public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
    public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;

    /**
     * The ids run from 16B to 16E in the same order as the index constants, so color is 0 and
     * max_radius is 3.
     */
    public static final int[] ZMRippleView = { AttrIds.ripple_view_color, AttrIds.ripple_view_alpha,
            AttrIds.ripple_view_min_radius, AttrIds.ripple_view_max_radius};
    public static final int ZMRippleView_ripple_view_color = 0;
    public static final int ZMRippleView_ripple_view_alpha = 1;
    public static final int ZMRippleView_ripple_view_min_radius = 2;
    public static final int ZMRippleView_ripple_view_max_radius = 3;

    //圆圈形式等待加载试图
    public static final int[] CircularProgressBar = { 16842927, AttrIds.stroke_width, AttrIds.progress,
             AttrIds.marker_progress, AttrIds.progress_color, AttrIds.progress_background_color,
            AttrIds.thumb_visible, AttrIds.marker_visible};
    /**
     * Index 0 is a framework attribute id written as the literal 16842927 (0x010100AF). Its
     * package byte 01 sorts below 0x7f, so it must stay first in the array.
     */
    public static final int CircularProgressBar_android_gravity = 0;
    public static final int CircularProgressBar_stroke_width = 1;
    public static final int CircularProgressBar_progress = 2;
    public static final int CircularProgressBar_marker_progress = 3;
    public static final int CircularProgressBar_progress_color = 4;
    public static final int CircularProgressBar_progress_background_color = 5;
    public static final int CircularProgressBar_thumb_visible = 6;
    public static final int CircularProgressBar_marker_visible = 7;

    /**
     * The ids run from 40 to 45, so index = low byte − 0x40. For example, barRimWidth gives 0x45 −
     * 0x40 = 5.
     */
    public static final int[] CircleProgress = {
            AttrIds.textColor,
            AttrIds.textSize,
            AttrIds.circleColor,
            AttrIds.barColor, AttrIds.rimColor, AttrIds.barRimWidth
    };
    public static final int CircleProgress_textColor = 0;
    public static final int CircleProgress_textSize = 1;
    public static final int CircleProgress_circleColor = 2;
    public static final int CircleProgress_barColor = 3;
    public static final int CircleProgress_rimColor = 4;
    public static final int CircleProgress_barRimWidth = 5;

    /**
     * The ids run from 5A to 60, so reverseRotation gives 0x60 − 0x5A = 6, the last valid index.
     */
    public static final int[] FlipImageView = { AttrIds.isAnimated,
            AttrIds.isFlipped, AttrIds.flipDrawable, AttrIds.flipDuration,
            AttrIds.flipInterpolator, AttrIds.flipRotations,
            AttrIds.reverseRotation };
    public static final int FlipImageView_isAnimated = 0;
    public static final int FlipImageView_isFlipped = 1;
    public static final int FlipImageView_flipDrawable = 2;
    public static final int FlipImageView_flipDuration = 3;
    public static final int FlipImageView_flipInterpolator = 4;
    public static final int FlipImageView_flipRotations = 5;
    public static final int FlipImageView_reverseRotation = 6;

    /**
     * Attributes that can be used with a CircleRippleView.
     * <p/>
     * Includes the following attributes:
     * <ul>
     * <li><code>{@link #CircleRippleView_cr_color com.drarivo.ui:cr_color}</code></li>
     * <li><code>{@link #CircleRippleView_cr_scale com.drarivo.ui:cr_scale}</code></li>
     * <li><code>{@link #CircleRippleView_cr_pressedDuration com.drarivo.ui:cr_pressedDuration}</code></li>
     * </ul>
     *
     * @see #CircleRippleView_cr_color
     * @see #CircleRippleView_cr_scale
     * @see #CircleRippleView_cr_pressedDuration
     */
    public static final int[] CircleRippleView = { AttrIds.cr_color, AttrIds.cr_scale, AttrIds.cr_pressedDuration };

    /**
     * <p>
     * This symbol is the offset where the {@link com.drarivo.ui.AttrIds#cr_color} attribute's value can be found in
     * the {@link #CircleRippleView} array.
     *
     * @attr name com.drarivo.ui:cr_color
     */
    public static final int CircleRippleView_cr_color = 0;

    /**
     * <p>
     * This symbol is the offset where the {@link com.drarivo.ui.AttrIds#cr_pressedDuration} attribute's value can be
     * found in the {@link #CircleRippleView} array.
     *
     * @attr name com.drarivo.ui:cr_pressedDuration
     */
    public static final int CircleRippleView_cr_pressedDuration = 2;

    /**
     * <p>
     * This symbol is the offset where the {@link com.drarivo.ui.AttrIds#cr_scale} attribute's value can be found in
     * the {@link #CircleRippleView} array.
     *
     * @attr name com.drarivo.ui:cr_scale
     */
    public static final int CircleRippleView_cr_scale = 1;


    /**
     * Constants only, so the class cannot be instantiated.
     */
    private StyleableIds() {}
}
