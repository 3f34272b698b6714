package com.downloadsdk.res;

/**
 * The download SDK's layouts, pinned in res/values/public.xml (same values as the recommendation
 * LayoutRes table).
 */
public final class Layouts {
    public static final int drarivo_sdk_download_download_dialog_progress = 0x7f03009d;
    public static final int drarivo_sdk_download_layout_toast = 0x7f03009e;
}
