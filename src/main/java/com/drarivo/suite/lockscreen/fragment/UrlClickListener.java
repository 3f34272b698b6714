/*
 * Click handler bound to one URL. On click, a null or empty URL is ignored, and any other is
 * passed with the panel to ControlPanelFragment2.access$7000.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.text.TextUtils;
import android.view.View;

class UrlClickListener implements View.OnClickListener {
    final ControlPanelFragment2 panel;
    final String url;

    UrlClickListener(ControlPanelFragment2 fragment, String url) {
        this.panel = fragment;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View arg0) {
        if (!TextUtils.isEmpty(this.url)) {
            ControlPanelFragment2.access$7000(this.panel, this.url);
        }
    }
}
