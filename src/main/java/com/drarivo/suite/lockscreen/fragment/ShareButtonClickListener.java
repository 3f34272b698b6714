/*
 * Lets a single button either share or like, depending on the like view's label.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class ShareButtonClickListener implements View.OnClickListener {

    final SettingsFragment host;

    ShareButtonClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // A label equal to the localized share string replays a click on the share-to-Facebook
        // button; any other label calls like().
        if (host.facebookLikeView.getText().equals(host.getString(R.string.share))) {
            host.shareToFacebookButton.performClick();
        } else {
            host.facebookLikeView.like();
        }
    }
}
