/*
 * Turns labels into strings of pinyin initials and groups apps by them. groupByInitial sorts the
 * list with PinyinComparator, then runs each label's first character through toPinyinCase and
 * files the app under that letter, or under "#" when the result is not a letter. Sort order and
 * bucket keys both come from toPinyin.
 */
package com.drarivo.suite.lockscreen.utils;

import android.text.TextUtils;

import com.drarivo.suite.lockscreen.model.AppInfo;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class PinyinUtils {

    /**
     * Produces at most one character per input char: a char above 128 becomes the first letter of
     * its first tone-less reading, and lower chars are copied. Example: a Han char read "zhong"
     * followed by "1" gives "z1".
     */
    public static String toPinyin(String q) {
        StringBuffer pinyin = new StringBuffer();
        char[] nameChar = q.toCharArray();

        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            if (nameChar[i] > 128) {
                try {
                    // 取得当前汉字的所有全拼
                    String[] results = PinyinHelper.toHanyuPinyinStringArray(
                            nameChar[i], defaultFormat);
                    // A char with no reading is dropped, so such a label can give an empty string.
                    if (results == null) {
                        // 如果返回的数组中不包含数据......
                    } else {
                        // 取第一个全拼数据
                        pinyin.append(results[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyin.append(nameChar[i]);
            }
        }
        // A label that starts with a space gives an empty result for its first character, so it is
        // grouped under "#".
        return pinyin.toString().toLowerCase().trim();
    }

    public static String toPinyinCase(String q,boolean upCase){
        String pinyin = null;
        if(upCase){
            pinyin = toPinyin(q).toUpperCase();
        }else{
            pinyin = toPinyin(q).toLowerCase();
        }
        return pinyin;
    }

    /**
     * Sorts appList in place and fills the caller's map instead of a new one. New keys follow the
     * order of the sorted list, and a key already in the map keeps its place and gets the apps
     * added.
     */
    public static LinkedHashMap<String, List<AppInfo>> groupByInitial(LinkedHashMap<String, List<AppInfo>> map, List<AppInfo> appList) {
        PinyinComparator pinyinComparator = new PinyinComparator();
        // If both attempts throw, the second exception is dropped and grouping runs on the list in
        // its current order.
        try{
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(appList, pinyinComparator);
        }catch (Exception e){
            try{
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                Collections.sort(appList, pinyinComparator);
            }catch (Exception e1){
            }
        }
        for (AppInfo info : appList) {
            // For example "Maps" gives "M", while "7zip" gives "7" and goes under "#".
            String initial = toPinyinCase(info.getLabel().length() > 1 ? info.getLabel().substring(0, 1) : info.getLabel(),true);
            if (!isLetterInitial(initial)) {
                initial = "#";
            }

            List<AppInfo> list = null;
            if (map.containsKey(initial)) {
                list = map.get(initial);
            } else {
                list = new ArrayList<AppInfo>();
                map.put(initial, list);
            }
            list.add(info);
        }

        return map;
    }

    /**
     * Only the first char is tested; an empty or null string returns false.
     */
    private static boolean isLetterInitial(String initial) {
        if (!TextUtils.isEmpty(initial)) {
            char[] chars = initial.toCharArray();
            return Character.isLetter(chars[0]);
        }
        return false;
    }

}
