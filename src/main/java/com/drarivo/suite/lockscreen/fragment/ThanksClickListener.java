/*
 * Opens the volunteer thanks page in the in-app web view, titled with its localized string and
 * using the same URL and Title extra keys as the other web-view listeners.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.ui.webview.WebViewActivity;

class ThanksClickListener implements View.OnClickListener {

    final SettingsFragment host;

    ThanksClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(host.getActivity(), WebViewActivity.class);
        intent.putExtra("URL", "http://vendor.example/about/thanks " );
        intent.putExtra("Title", host.getString(R.string.volunteer_thanks));
        host.startActivity(intent);
    }
}
