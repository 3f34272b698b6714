package com.drarivo.suite.lockscreen.activity;

import android.view.View;
import android.widget.AdapterView;

import com.drarivo.suite.lockscreen.model.ListEntry;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

/**
 * Date language row tapped: the entry becomes the only selected one, its name (date_language, the
 * label the Layout tab shows) and locale code (date_language_local, which the themes format dates
 * with) are stored, and the list redraws.
 */
class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    final SettingDateLanguageActivity activity;

    LanguageItemClickListener(SettingDateLanguageActivity settingDateLanguageActivity) {
        this.activity = settingDateLanguageActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListEntry entry = (ListEntry) activity.adapter.getItem(position);
        if (activity.selectedModel != null) {
            activity.selectedModel.setSelected(false);
        }
        entry.setSelected(true);
        activity.selectedModel = entry;
        SettingsHelper.setDateLanguageLocal(entry.getSortKey());
        SettingsHelper.setDateLanguage(entry.getName());
        activity.adapter.notifyDataSetChanged();
    }
}
