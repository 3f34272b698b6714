/*
 * Opens the FAQ page in the in-app web view, titled with the localized FAQ string.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.ui.webview.WebViewActivity;

class FaqClickListener implements View.OnClickListener {

    final SettingsFragment host;

    FaqClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(host.getActivity(), WebViewActivity.class);
        // The lang parameter is always en-us here, whatever the device locale; the URL and Title
        // keys are the same as in the other web-view listeners.
        intent.putExtra("URL", new StringBuilder().append("http://vendor.example/qa/locker/?lang=").append("en-us").toString());
        intent.putExtra("Title", host.getString(R.string.faq));
        host.startActivity(intent);
    }
}
