/*
 * Checks the date-language picker. A tapped row is stored both as the language name SettingsHelper
 * reports and as a locale code, and the system-setting row at position 0 clears the code. The
 * second test builds a lock page, picks the row starting with "Deutsch", rebuilds the page with
 * relock, and expects the weekday to be formatted in German.
 */
package com.drarivo.suite.lockscreen.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.model.ListEntry;
import com.drarivo.suite.lockscreen.service.LockedPage;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


/**
 * Date language: the row tapped is stored by name (the Layout tab's label) and by locale code (what
 * the themes format dates with).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingDateLanguageActivityTest {

    @Test
    public void tappedLanguageIsStoredAndTheSystemRowClearsIt() {
        SettingDateLanguageActivity activity =
                Robolectric.buildActivity(SettingDateLanguageActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_date_language);

        // Rows: system setting, English, ...
        list.performItemClick(null, 1, 1);
        // The row at position 1 stores the code "en" together with the name "English".
        assertEquals("en", SettingsHelper.getDateLanguageLocal());
        assertEquals("English", SettingsHelper.getDateLanguage());

        // Position 0 is the system-setting row, and it clears the code to an empty string.
        list.performItemClick(null, 0, 0);
        assertEquals("", SettingsHelper.getDateLanguageLocal());
    }

    /** "Deutsch" is stored as "de_DE"; the lock page then dates in German. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void chosenLanguageDatesTheLockPage() {
        // The lock page is built before the language changes and rebuilt by relock afterwards, so
        // the check covers a page built after the choice.
        LockScreenController controller = LockedPage.lock();
        SettingDateLanguageActivity activity =
                Robolectric.buildActivity(SettingDateLanguageActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_date_language);
        // Every row whose name starts with "Deutsch" is clicked, so if more than one matches, the
        // last one decides.
        for (int i = 0; i < list.getCount(); i++) {
            if (((ListEntry) list.getItemAtPosition(i)).getName().startsWith("Deutsch")) {
                list.performItemClick(null, i, i);
            }
        }
        assertEquals("de_DE", SettingsHelper.getDateLanguageLocal());

        LockedPage.relock(controller);
        TextView weekday = (TextView) controller.getRootView().findViewById(R.id.clock_week);
        // The expected text is today's full weekday name formatted with Locale.GERMAN.
        assertEquals(new SimpleDateFormat("EEEE", Locale.GERMAN).format(new Date()), weekday.getText().toString());
    }
}
