/*
 * Sorts apps by the upper-cased pinyin initial of each label's first character, using an English
 * Collator; the grouping code uses it before splitting apps into letter buckets.
 */
package com.drarivo.suite.lockscreen.utils;

import com.drarivo.suite.lockscreen.model.AppInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

final class PinyinComparator implements Comparator<AppInfo> {

    /**
     * Labels cut to the same first character compare equal; since Collections.sort is stable, such
     * apps keep their input order.
     */
    public int compareByInitial(AppInfo first, AppInfo second) {
        String ps1 = PinyinUtils.toPinyinCase(first.getLabel().length() > 1 ? first.getLabel().substring(0, 1) : first.getLabel(),true);
        String ps2 = PinyinUtils.toPinyinCase(second.getLabel().length() > 1 ? second.getLabel().substring(0, 1) : second.getLabel(),true);

        Collator collator = Collator.getInstance(Locale.ENGLISH);
        return collator.compare(ps1, ps2);
    }

    @Override
    public int compare(AppInfo first, AppInfo second) {
        return this.compareByInitial(first, second);
    }

}
