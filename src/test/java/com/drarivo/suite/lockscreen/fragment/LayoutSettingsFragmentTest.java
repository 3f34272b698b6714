/*
 * Opens the settings activity on its Layout tab after connecting the service bindings made at
 * start to a RecordingRuntime, whose handleString calls land in runtimeCalls. tap renders one
 * adapter row fresh, clicks a card in it, then drains the main looper. One test checks that a
 * chosen layout is stored and "refresh" is sent to the runtime. The other checks that the weather
 * layout, without its app, shows a ConfirmDialog, leaves the stored layout at 1 and sends nothing.
 */
package com.drarivo.suite.lockscreen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.KeyguardRuntimeStub;
import com.drarivo.suite.lockscreen.activity.MainTab;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.adapter.ThemeAdapter;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.KeyguardRuntimeService;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.ConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The Layout tab in the settings process: a chosen layout is stored and the lock runtime (the other
 * process, here a recording binder) is asked to refresh; a weather layout without the weather app
 * asks to install it.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutSettingsFragmentTest {

    /**
     * Action strings passed to handleString, in call order. The list is fresh for each test
     * because JUnit creates a new instance per test method.
     */
    private final List<String> runtimeCalls = new ArrayList<String>();
    private ThemeAdapter adapter;
    private ListView list;

    /** The ":service" process's binder, as the settings process reaches it. */
    private class RecordingRuntime extends KeyguardRuntimeStub {
        /**
         * Every call except handleString is a no-op, and getState reports 0.
         */
        public void lock() { }
        public void unlock() { }
        public void requestUnlock() { }
        public void pauseLock() { }
        public int getState() { return 0; }
        public void handleBundle(Bundle bundle) { }
        public void handleString(String action) { runtimeCalls.add(action); }
    }

    @Before
    public void openLayoutTab() {
        // The binding the settings process made at start connects to the recording runtime.
        shadowOf(Looper.getMainLooper()).idle();
        // Each bound connection receives the recording runtime, so the settings code reaches it as
        // though the service had connected.
        for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(RuntimeEnvironment.getApplication(),
                    KeyguardRuntimeService.class), new RecordingRuntime());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("extra_action_show_fragment", MainTab.Layout);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        list = (ListView) activity.findViewById(R.id.list_view);
        // The list has a header, so its adapter is a HeaderViewListAdapter; unwrapping it gives
        // the ThemeAdapter, whose row indexes do not count the header.
        adapter = (ThemeAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** Rows hold layouts 1,2 / 9,10 / 11,12 / 3,4 / 5,6 / 7,8. */
    private void tap(int row, int card) {
        // A null convertView makes getView build a new row each call, so the click reaches that
        // row's card listener; the idle then runs whatever the click posted.
        adapter.getView(row, null, list).findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenLayoutIsStoredAndTheLockRuntimeRefreshes() {
        // Row 4 holds layouts 5 and 6, so its right card is layout 6.
        tap(4, R.id.view_right);
        assertEquals(6, SettingsStore.getSelectedLockScreenTheme());
        assertEquals("refresh", runtimeCalls.get(runtimeCalls.size() - 1));
    }

    @Test
    public void weatherLayoutAsksToInstallTheWeatherAppWhenItIsAbsent() {
        // Row 1 holds layouts 9 and 10, so its right card is layout 10, the weather layout.
        tap(1, R.id.view_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_install_amber_weather_layout),
                ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        // The stored layout stays at 1, and the runtime gets no call while the install question is
        // open.
        assertEquals(1, SettingsStore.getSelectedLockScreenTheme());
        assertTrue(runtimeCalls.isEmpty());
    }
}
