/*
 * Exercises SelectAppsActivity, the app picker, with two launcher apps registered in the shadow
 * package manager. awaitGroups() polls until the list's adapter has groups, which are filled from
 * a worker thread. tapApp() renders each row and clicks the visible cell whose name matches. One
 * test checks the notify-apps selection in SettingsHelper and LockScreenPrefs, and the other
 * checks the smart-start list after a round trip from SettingSmartStartAppsActivity.
 */
package com.drarivo.suite.lockscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SelectAppsActivityTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SettingsHelper.init(context);
        SettingsStore.initialize(context);
        LockScreenPrefs.init(context);
        // The notify-apps switch is turned on before any picker opens.
        SettingsHelper.setNotifyAppMsgOnOffStatus(true);
        installLauncherApp("com.example.mail", "Mail");
        installLauncherApp("com.example.chat", "Chat");
    }

    private void installLauncherApp(String pkg, String label) {
        // Each app gets a single activity named after its package with ".Main" appended.
        ComponentName activity = new ComponentName(pkg, pkg + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN and LAUNCHER filter makes the activity show up in launcher-activity queries on
        // the shadow package manager.
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(activity, filter);
        // The label the picker displays comes from nonLocalizedLabel, and tapApp() matches against
        // it.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.nonLocalizedLabel = label;
    }

    /** Waits for the worker thread's groups to reach the list. */
    static void awaitGroups(SelectAppsActivity activity) throws InterruptedException {
        // Polls at most 750 times with 20 ms sleeps, about 15 s. On timeout it returns quietly,
        // and tapApp() then fails with its AssertionError.
        for (int i = 0; i < 750 && activity.adapter.getGroupCount() == 0; i++) {
            Thread.sleep(20);
            // Idling the main looper lets the results the worker thread posted reach the adapter.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the cell showing the label, in the row the list shows for it. */
    static void tapApp(SelectAppsActivity activity, String label) {
        for (int g = 0; g < activity.adapter.getGroupCount(); g++) {
            for (int c = 0; c < activity.adapter.getChildrenCount(g); c++) {
                // With a null convertView the adapter builds a new row each time, so the row
                // reflects the current selection.
                ViewGroup row = (ViewGroup) activity.adapter.getChildView(g, c, false, null, activity.listView);
                // A row holds up to four cells, and each pair is a cell's clickable box id and its
                // name text id.
                int[][] cells = {{R.id.box_app_1, R.id.txt_app_name_1}, {R.id.box_app_2, R.id.txt_app_name_2},
                        {R.id.box_app_3, R.id.txt_app_name_3}, {R.id.box_app_4, R.id.txt_app_name_4}};
                for (int[] cell : cells) {
                    View box = row.findViewById(cell[0]);
                    TextView name = (TextView) row.findViewById(cell[1]);
                    // Only visible cells count. Hidden ones may still carry text from other data.
                    if (box.getVisibility() == View.VISIBLE && label.contentEquals(name.getText())) {
                        box.performClick();
                        return;
                    }
                }
            }
        }
        // Reached only when no visible cell shows the label in any row.
        throw new AssertionError("no cell for " + label);
    }

    @Test
    public void notifyAppPickerSavesTheTickedAppsWhoseNotificationsThenShow() throws Exception {
        // Chat starts ticked. Tapping Mail ticks it and tapping Chat unticks it, so only the mail
        // package is saved once the screen has finished and paused.
        SettingsHelper.setNotifyApps(Collections.singletonList("com.example.chat"));
        ActivityController<SelectAppsActivity> controller =
                Robolectric.buildActivity(SelectAppsActivity.class).setup();
        SelectAppsActivity activity = controller.get();
        awaitGroups(activity);

        tapApp(activity, "Mail");
        tapApp(activity, "Chat");
        activity.finish();
        controller.pause();

        assertEquals(Arrays.asList("com.example.mail"), SettingsHelper.getNotifyApps());
        assertTrue(LockScreenPrefs.isNotifyApp("com.example.mail"));
        assertFalse(LockScreenPrefs.isNotifyApp("com.example.chat"));
    }

    @Test
    public void appsPickedFromTheEditorsAddTileStayInTheSmartStartList() throws Exception {
        SettingsHelper.setSmartStartApps(Arrays.asList("camera"));
        // The "extra_add" extra makes the editor start the picker for result straight away, and
        // the test takes that intent.
        Intent addIntent = new Intent(context, SettingSmartStartAppsActivity.class).putExtra("extra_add", true);
        ActivityController<SettingSmartStartAppsActivity> editor =
                Robolectric.buildActivity(SettingSmartStartAppsActivity.class, addIntent).setup();
        Intent pickIntent = shadowOf(editor.get()).getNextStartedActivityForResult().intent;
        // The editor is paused, as it would be while the picker covers it.
        editor.pause();

        ActivityController<SelectAppsActivity> picker =
                Robolectric.buildActivity(SelectAppsActivity.class, pickIntent).setup();
        awaitGroups(picker.get());
        tapApp(picker.get(), "Mail");
        picker.get().finish();
        picker.pause();

        // The picker's result code is delivered to the editor with null data. After the resume and
        // pause, the list holds "camera" followed by the picked package.
        shadowOf(editor.get()).receiveResult(pickIntent, shadowOf(picker.get()).getResultCode(), null);
        editor.resume().pause();
        assertEquals(Arrays.asList("camera", "com.example.mail"), SettingsHelper.getSmartStartAppList());
    }
}
