/*
 * Caches a language row's radio button and label so recycled rows skip lookups.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

class LanguageViewHolder {
    RadioButton radioButton;
    TextView languageName;
}
