package com.drarivo.suite.lockscreen.view.musiccontroller;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the track name whenever a new one is set, and hides the view while it is empty.
 */
class MusicNameTextWatcher implements TextWatcher {
    final MusicControllerView view;

    MusicNameTextWatcher(MusicControllerView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        view.musicNameView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
