/*
 * Checks SettingsActivity's tabs. The "extra_action_show_fragment" extra names the tab to select,
 * and it is applied both at creation and on a new intent, while a new intent without it keeps the
 * current tab. Scroll events posted on the shared bus hide the tab bar for UP and show it for
 * DOWN.
 */
package com.drarivo.suite.lockscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.drarivo.suite.lockscreen.bus.BusProvider;
import com.drarivo.suite.lockscreen.bus.event.ScrollDirectionEvent;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.ui.view.ScrollDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static Intent intentFor(MainTab tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        // A null tab leaves the extra out entirely, which is the no-extra case.
        if (tab != null) {
            intent.putExtra("extra_action_show_fragment", tab);
        }
        return intent;
    }

    @Test
    public void showsTheTabNamedByTheExtraAndKeepsItOnANewIntentWithoutOne() {
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, intentFor(MainTab.Layout)).setup();
        SettingsActivity activity = controller.get();
        assertTrue(activity.findViewById(R.id.tab_layout).isSelected());
        assertFalse(activity.findViewById(R.id.tab_home).isSelected());

        // A new intent without the extra keeps the Layout tab selected.
        controller.newIntent(intentFor(null));
        assertTrue(activity.findViewById(R.id.tab_layout).isSelected());

        controller.newIntent(intentFor(MainTab.More));
        assertTrue(activity.findViewById(R.id.tab_more).isSelected());
        assertFalse(activity.findViewById(R.id.tab_layout).isSelected());
    }

    @Test
    public void tabBarHidesWhileContentScrollsUpAndShowsWhenItScrollsDown() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intentFor(null)).setup().get();
        // With no extra, Home is the tab selected at start.
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
        View tabBar = activity.findViewById(R.id.tab_bar);

        // Otto delivers a post synchronously on the posting thread, so the bar's visibility can be
        // checked right after each post.
        BusProvider.getInstance().post(new ScrollDirectionEvent(ScrollDirection.UP));
        assertEquals(View.GONE, tabBar.getVisibility());
        BusProvider.getInstance().post(new ScrollDirectionEvent(ScrollDirection.DOWN));
        assertEquals(View.VISIBLE, tabBar.getVisibility());
    }
}
