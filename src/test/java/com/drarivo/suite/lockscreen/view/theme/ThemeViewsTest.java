/*
 * Tests the twelve theme views directly, each set as an activity's content view. setUp initialises
 * SettingsHelper and SettingsStore with the application before the activity or any theme is built.
 * One test runs the lock page's calls on every theme, one checks the charging box's alpha after
 * hide and show, and one checks the clock against the 24-hour and date-language settings. For the
 * clock test, the default time zone is moved to one where it is now 15:00 and restored afterwards.
 */
package com.drarivo.suite.lockscreen.view.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ThemeViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Both settings stores are initialised before any theme is built, since the themes are
        // built after this.
        SettingsHelper.init(context);
        SettingsStore.initialize(context);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each call replaces the activity's content, so only the latest theme is attached.
     */
    private AbstractThemeView show(AbstractThemeView theme) {
        activity.setContentView(theme);
        return theme;
    }

    /** Every theme takes the calls the lock page makes: screen on and off, compact mode in and out. */
    @Test
    public void eachThemeTakesTheLockPageCalls() {
        AbstractThemeView[] themes = {
                new DefaultThemeView(activity), new DateClockThemeView(activity), new MusicDateThemeView(activity),
                new TopBottomLineThemeView(activity), new AnalogClockThemeView(activity), new FlipClockThemeView(activity),
                new Theme7View(activity), new Theme8View(activity), new LockScreenThemeView(activity),
                new Theme10View(activity), new Theme11View(activity), new Theme12View(activity)};
        for (AbstractThemeView theme : themes) {
            show(theme);
            // The theme's simple class name is the failure message, so a failure shows which theme
            // lacks the view.
            assertNotNull(theme.getClass().getSimpleName(), theme.findViewById(R.id.clock_date));
            assertNotNull(theme.getClass().getSimpleName(), theme.getMusicControllerView());
            // The calls go in the order the lock page makes them: screen on, weather mode in,
            // weather mode out, screen off.
            theme.onScreenOn();
            theme.enterWeatherMode();
            theme.exitWeatherMode();
            theme.onScreenOff();
        }
    }

    /** Hiding the charging box fades it out and showing it fades it back in. */
    @Test
    public void chargingBoxFadesOutOnHideAndInOnShow() {
        // Only these two themes are checked for a box_charging view.
        for (AbstractThemeView theme : new AbstractThemeView[]{
                new DefaultThemeView(activity), new LockScreenThemeView(activity)}) {
            show(theme);
            View box = theme.findViewById(R.id.box_charging);
            theme.hideChargingBox();
            // 300 ms lets the fade finish, and a delta of 0 requires exactly 0 alpha, not a value
            // partway.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(theme.getClass().getSimpleName(), 0f, box.getAlpha(), 0f);
            theme.showChargingBox();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(theme.getClass().getSimpleName(), 1f, box.getAlpha(), 0f);
        }
    }

    private static String hourShown(AbstractThemeView theme) {
        // The hour text is taken to be the first child of the clock_time group.
        return ((TextView) ((ViewGroup) theme.findViewById(R.id.clock_time)).getChildAt(0)).getText().toString();
    }

    /** In a zone where it is now afternoon, so 24-hour and 12-hour hours differ. */
    @Test
    public void clockFollowsThe24HourSettingAndTheDateLanguage() {
        TimeZone zone = TimeZone.getDefault();
        // The current hour in UTC, 0 to 23.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks an offset in -12..11 that makes the local hour 15. Adding 36 keeps the dividend
        // positive. For utcHour 9: (15 - 9 + 36) % 24 - 12 = 6, giving GMT+6. For utcHour 20: 31 %
        // 24 - 12 = -5, giving GMT-5. At 15:00 the 24-hour "15" and the 12-hour "3" differ.
        int offset = (15 - utcHour + 36) % 24 - 12;
        // "%+d" always prints a sign, giving ids such as "GMT+6", "GMT-5" or "GMT+0". Locale.US
        // keeps the digits ASCII so the zone id parses.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", offset)));
        try {
            checkClock();
        } finally {
            // The process-wide default zone is restored even if a check fails, so later tests are
            // not affected.
            TimeZone.setDefault(zone);
        }
    }

    private void checkClock() {
        // French and 24-hour are set before the theme is built.
        SettingsHelper.setDateLanguageLocal("fr");
        SettingsHelper.setUse24HourFormat(true);
        AbstractThemeView theme = show(new DateClockThemeView(activity));
        Date now = new Date();
        // The expected values are formatted from the same instant with Locale.FRENCH. "H" gives
        // the unpadded 24-hour hour, such as "15".
        assertEquals(new SimpleDateFormat("H", Locale.FRENCH).format(now), hourShown(theme));
        assertEquals(new SimpleDateFormat("EEEE", Locale.FRENCH).format(now),
                ((TextView) theme.findViewById(R.id.clock_week)).getText().toString());
        // In 24-hour mode the AM/PM view must be GONE.
        assertEquals(View.GONE, theme.findViewById(R.id.clock_am_pm).getVisibility());

        SettingsHelper.setDateLanguageLocal("de");
        SettingsHelper.setUse24HourFormat(false);
        // A new theme is built after the settings change rather than reusing the first one.
        theme = show(new DateClockThemeView(activity));
        now = new Date();
        // "h" is the 12-hour hour, so 15:00 must show "3".
        assertEquals(new SimpleDateFormat("h", Locale.GERMAN).format(now), hourShown(theme));
        assertEquals(new SimpleDateFormat("MMM", Locale.GERMAN).format(now),
                ((TextView) theme.findViewById(R.id.clock_date_month)).getText().toString());
        // "a" gives the German day-half marker, which must be shown now that 12-hour mode is on.
        assertEquals(new SimpleDateFormat("a", Locale.GERMAN).format(now),
                ((TextView) theme.findViewById(R.id.clock_am_pm)).getText().toString());
    }
}
