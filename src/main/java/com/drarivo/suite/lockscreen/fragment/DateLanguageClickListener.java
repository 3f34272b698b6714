/*
 * Opens the date-language screen through the fragment with request code 10, so the result reaches
 * LayoutSettingsFragment.onActivityResult, which refreshes the language label.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.drarivo.suite.lockscreen.activity.SettingDateLanguageActivity;

final class DateLanguageClickListener implements View.OnClickListener {
    final LayoutSettingsFragment fragment;

    DateLanguageClickListener(LayoutSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SettingDateLanguageActivity.class);
        fragment.startActivityForResult(intent, 10);

    }
}
