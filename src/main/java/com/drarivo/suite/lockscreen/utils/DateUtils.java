package com.drarivo.suite.lockscreen.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * Dates as the wallpaper server and the prefs store them: "yyyy-MM-dd" in the device's time
 * zone, digits always ASCII.
 */
public class DateUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final long HOUR_MILLIS = 60L * 60 * 1000;
    private static final Random random = new Random();

    /**
     * Null when the text is not a "yyyy-MM-dd" date, for example "" from a missing pub_time.
     */
    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date's time plus whole days, so a promotion starting on the 1st for 3 days ends at
     * midnight starting the 4th.
     */
    public static long addDaysMillis(Date date, int days) {
        return date.getTime() + days * DAY_MILLIS;
    }

    /**
     * Reformats a "yyyy-MM-dd" date with the pattern in the device language, for example
     * ("2015-03-07", "MMM") gives "Mar" in English. An unparsable date gives "".
     */
    public static String format(String date, String pattern) {
        Date parsed = parseDate(date);
        return parsed == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
    }

    /**
     * Two-digit day of the month: "2015-03-07" gives "07".
     */
    public static String formatDay(String date) {
        return format(date, "dd");
    }

    public static boolean isToday(String date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()).equals(date);
    }

    /**
     * The device's current offset from UTC in whole hours (daylight saving included), for example
     * 8 in Beijing and -5 in New York in winter.
     */
    public static int getTimezoneOffsetHours() {
        return (int) (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / HOUR_MILLIS);
    }

    /**
     * Next wallpaper check once today's wallpaper is set: a random moment in the first hour after
     * the coming local midnight (whole seconds after it), on the elapsedRealtime clock of
     * elapsedNow, so that devices do not all ask the server at midnight.
     */
    public static long getNextRandomTriggerTime(long elapsedNow) {
        Calendar midnight = Calendar.getInstance();
        long now = midnight.getTimeInMillis();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return elapsedNow + (midnight.getTimeInMillis() - now) + random.nextInt(3600) * 1000L;
    }
}
