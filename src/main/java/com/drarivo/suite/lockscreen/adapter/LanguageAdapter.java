/*
 * Shows language entries as rows, each with a radio button and a name, and checks every entry
 * whose isSelected flag is set. The adapter keeps the caller's list itself rather than a copy, so
 * changing the flags there and asking the list view to redraw is enough to move the check mark.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.model.ListEntry;

import java.util.LinkedList;

public class LanguageAdapter extends BaseAdapter {
    private Context context;
    private LinkedList<ListEntry> languages;

    public LanguageAdapter(Context context, LinkedList<ListEntry> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int i) {
        return languages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids can't tell rows apart; callers must go by position.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LanguageViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in, and its widget lookups are
        // cached in a LanguageViewHolder stored as the view's tag.
        if (view == null) {
            view = View.inflate(context, R.layout.date_language_item, null);
            viewHolder = new LanguageViewHolder();
            viewHolder.radioButton = (RadioButton) view.findViewById(R.id.rbtn_language);
            viewHolder.languageName = (TextView) view.findViewById(R.id.text_language);
            view.setTag(viewHolder);
        } else {
            viewHolder = (LanguageViewHolder) view.getTag();
        }

        // Both branches set the state explicitly because a recycled row still carries the checked
        // and selected state of the entry it showed before.
        if(languages.get(i).isSelected()) {
            viewHolder.radioButton.setChecked(true);
            viewHolder.languageName.setSelected(true);
        } else {
            viewHolder.radioButton.setChecked(false);
            viewHolder.languageName.setSelected(false);
        }
        viewHolder.languageName.setText(languages.get(i).getName());
        return view;
    }
}
