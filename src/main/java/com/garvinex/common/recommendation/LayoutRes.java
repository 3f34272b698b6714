/*
 * Holds integer constants that name layout resources, one field per layout, with values rising in
 * the listed order from 2130903065 to 2130903202; as compile-time constants they are inlined into
 * readers.
 */
package com.garvinex.common.recommendation;

/**
 * Layout resource ids.
 */
public final class LayoutRes {

    public final static int activity_abs_actionbar = 2130903065;
    public final static int activity_main = 2130903066;
    public final static int fragment_main = 2130903095;
    public final static int layout_tag = 2130903120;
    public final static int lib_ui_abs_base_fragment = 2130903121;
    public final static int music_controller_view = 2130903143;
    public final static int progress_hud = 2130903150;
    public final static int pull_to_refresh_header_horizontal = 2130903151;
    public final static int pull_to_refresh_header_vertical = 2130903152;
    public final static int recommendation_item = 2130903153;
    public final static int recommendation_list_fragment = 2130903154;
    public final static int tag_enhance_adapter = 2130903184;
    /**
     * This web_view is a layout id and differs from IdRes.web_view; the six drarivo_sdk_download_
     * layouts after it run unbroken from 2130903197 to 2130903202, leaving 2130903196 unlisted.
     */
    public final static int web_view = 2130903195;
    public final static int drarivo_sdk_download_download_dialog_progress = 2130903197;
    public final static int drarivo_sdk_download_layout_toast = 2130903198;
    public final static int drarivo_sdk_download_list = 2130903199;
    public final static int drarivo_sdk_download_list_group_header = 2130903200;
    public final static int drarivo_sdk_download_list_item = 2130903201;
    public final static int drarivo_sdk_download_status_bar_ongoing_event_progress_bar = 2130903202;

}
