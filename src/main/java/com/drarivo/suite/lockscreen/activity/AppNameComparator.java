/*
 * Provides a raw Comparator for AppInfo entries whose compare casts both arguments and delegates
 * to compareAppEntries, so passing any other type throws ClassCastException.
 */
package com.drarivo.suite.lockscreen.activity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Pattern;

import com.drarivo.suite.lockscreen.model.AppInfo;

class AppNameComparator implements Comparator {

    final SelectAppsActivity activity;

    AppNameComparator(SelectAppsActivity activity) {
        this.activity = activity;
    }

    // Enabled apps come first, then labels not starting with a CJK character, then collated by name
    public int compareAppEntries(AppInfo first, AppInfo second) {
        int i = -1;
        // Only an enabled first with a disabled second bypasses this block, via the else branch
        // returning -1.
        if (!first.isEnabled() || second.isEnabled()) {
            // Each label check reads just the first character with subSequence(0, 1), so labels
            // must be non-empty; for two enabled apps, first "Alarm" and second a label starting
            // with an ideograph yield -1.
            if (!first.isEnabled() && second.isEnabled())
                i = 1;
            else if (Pattern.matches("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$", first.getLabel().subSequence(0, 1))
                    && !Pattern.matches("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$", second.getLabel().subSequence(0, 1)))
                i = 1;
            else if (!Pattern.matches("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$", first.getLabel().subSequence(0, 1))
                    && Pattern.matches("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$", second.getLabel().subSequence(0, 1)))
                i = -1;
            else
                i = Collator.getInstance(Locale.CHINESE).compare(first.getLabel(),
                        second.getLabel());
        }
        else
            i = -1;
        return i;
    }

    @Override
    public int compare(Object lhs, Object rhs)
    {
        return compareAppEntries((AppInfo)lhs, (AppInfo)rhs);
    }
}
