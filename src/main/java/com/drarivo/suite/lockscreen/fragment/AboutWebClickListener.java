/*
 * Opens the in-app web view on the fragment's survey page, passing its stored URL and the current
 * text of its survey title view as the page title.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.drarivo.ui.webview.WebViewActivity;

class AboutWebClickListener implements View.OnClickListener {

    final SettingsFragment host;

    AboutWebClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(host.getActivity(), WebViewActivity.class);
        intent.putExtra("URL", host.surveyUrl);
        intent.putExtra("Title", (CharSequence) host.surveyTitle.getText());
        host.startActivity(intent);
    }
}
