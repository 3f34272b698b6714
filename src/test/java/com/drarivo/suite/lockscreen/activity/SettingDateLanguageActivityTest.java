package com.drarivo.suite.lockscreen.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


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
        assertEquals("en", SettingsHelper.getDateLanguageLocal());
        assertEquals("English", SettingsHelper.getDateLanguage());

        list.performItemClick(null, 0, 0);
        assertEquals("", SettingsHelper.getDateLanguageLocal());
    }
}
