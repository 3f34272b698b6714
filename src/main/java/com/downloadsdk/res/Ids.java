package com.downloadsdk.res;

/**
 * The download SDK's view ids, pinned in res/values/public.xml (same values as the recommendation
 * IdRes table).
 */
public final class Ids {
    public static final int toast_text = 0x7f0b027b;
    public static final int download_dialog_title_text = 0x7f0b0276;
    public static final int download_dialog_detail_text = 0x7f0b0277;
    public static final int download_dialog_negative_text = 0x7f0b0278;
    public static final int download_dialog_positive_text = 0x7f0b0279;
}
