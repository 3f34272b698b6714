/*
 * Comparator that sorts AppInfo entries for the app list; compare casts its Object arguments to
 * AppInfo and hands them to compareAppEntries.
 */
package com.drarivo.suite.lockscreen.activity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Pattern;

import com.drarivo.suite.lockscreen.model.AppInfo;

class AppNameOrderComparator implements Comparator {
    final SelectAppsActivity activity;

    AppNameOrderComparator(SelectAppsActivity activity) {
        this.activity = activity;
    }

    // Enabled apps come first, then labels not starting with a CJK character, then collated by name
    public int compareAppEntries(AppInfo first, AppInfo second) {
        int i = -1;

        // The condition is false only when first is enabled and second is disabled, which drops to
        // the else branch and returns -1.
        if (!first.isEnabled() || second.isEnabled()) {
            if (!first.isEnabled() && second.isEnabled()) {
                i = 1;
            } else if (Pattern.matches("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$", first.getLabel().subSequence(0, 1))
                    && !Pattern.matches("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$", second.getLabel().subSequence(0, 1))) {
                i = 1;
            } else if (!Pattern.matches("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$", first.getLabel().subSequence(0, 1))
                    && Pattern.matches("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$", second.getLabel().subSequence(0, 1))) {
                i = -1;
            } else {
                // Reached when both apps share an enabled state and both or neither label starts
                // with a character in U+4E00 to U+9FA5 or U+F900 to U+FA2D; a Collator for
                // Locale.CHINESE then decides.
                i = Collator.getInstance(Locale.CHINESE).compare(first.getLabel(),
                        second.getLabel());
            }
        } else {
            i = -1;
        }

        return i;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareAppEntries((AppInfo) lhs, (AppInfo) rhs);
    }
}
