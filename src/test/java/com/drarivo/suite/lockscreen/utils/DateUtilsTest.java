/*
 * Pins the default locale to US and the zone to GMT-05:00 for each test and restores both
 * afterwards, so DateUtils' date parsing, month names, today check and hour offset are checked
 * against fixed settings. Covers "yyyy-MM-dd" publish dates, including the empty one, and the
 * random trigger time for the next daily check.
 */
package com.drarivo.suite.lockscreen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The date rules the wallpaper list, the daily wallpaper alarm and the promotions rest on.
 */
public class DateUtilsTest {

    private Locale locale;
    private TimeZone zone;

    @Before
    public void setUp() {
        locale = Locale.getDefault();
        zone = TimeZone.getDefault();
        // Fixed defaults make "Mar" and the -5 hour offset predictable. tearDown puts back the
        // values saved just above, so later tests in the same JVM see the earlier defaults.
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    @Test
    public void pubTimeParsesAndFormats() {
        Date date = DateUtils.parseDate("2015-03-07");
        // addDaysMillis returns epoch milliseconds, which are wrapped back into a Date for
        // formatting: 2015-03-07 plus three days gives 2015-03-10.
        assertEquals("2015-03-10", new SimpleDateFormat("yyyy-MM-dd").format(new Date(DateUtils.addDaysMillis(date, 3))));
        assertEquals("07", DateUtils.formatDay("2015-03-07"));
        assertEquals("Mar", DateUtils.format("2015-03-07", "MMM"));
        // A wallpaper without pub_time has "".
        assertNull(DateUtils.parseDate(""));
        assertEquals("", DateUtils.format("", "MMM"));
    }

    @Test
    public void todayIsTheLocalDate() {
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        assertTrue(DateUtils.isToday(format.format(day.getTime())));
        // A date one local day earlier must not count as today.
        day.add(Calendar.DAY_OF_YEAR, -1);
        assertFalse(DateUtils.isToday(format.format(day.getTime())));
        assertEquals(-5, DateUtils.getTimezoneOffsetHours());
    }

    @Test
    public void nextWallpaperCheckFallsInTheFirstHourOfTomorrow() {
        Calendar midnight = Calendar.getInstance();
        long now = midnight.getTimeInMillis();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long elapsedNow = 1000000L;
        long untilMidnight = midnight.getTimeInMillis() - now;
        for (int i = 0; i < 50; i++) {
            // Only the delay past the elapsed time passed in is checked, and it is compared with
            // the wall-clock span from now to the next local midnight.
            long delay = DateUtils.getNextRandomTriggerTime(elapsedNow) - elapsedNow;
            // Worked case: at 22:30, untilMidnight is 5,400,000 ms, so each of the 50 random
            // delays must lie in [5,399,000, 9,000,000). The 1000 ms of slack covers the time
            // elapsed since now was read.
            assertTrue("delay " + delay, delay >= untilMidnight - 1000 && delay < untilMidnight + 3600 * 1000L);
        }
    }
}
