package com.downloadsdk.res;

import com.drarivo.suite.lockscreen.i18n.beta.R;

/**
 * The download SDK's styles (no table holds a number for them).
 */
public final class Styles {
    public static final int drarivo_sdk_download_alert_dialog = R.style.drarivo_sdk_download_alert_dialog;
}
