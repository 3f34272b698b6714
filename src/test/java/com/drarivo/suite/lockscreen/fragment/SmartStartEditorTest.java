/*
 * Checks that reordering smart-start tiles in the settings editor is what the lock-screen page
 * later shows. The test seeds a three-entry list through SettingsHelper and opens the editor
 * activity. It drags the first tile onto the third cell with hand-built touch events. It then
 * reads the result back twice: through SettingsStore, and through a page built the way the
 * lock-screen pager builds it.
 */
package com.drarivo.suite.lockscreen.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.drarivo.suite.lockscreen.activity.SettingSmartStartAppsActivity;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.ui.draggablegridview.DraggableGridView;
import com.drarivo.ui.page.Page;
import com.drarivo.ui.page.PageAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SmartStartEditorTest {

    private Context context;

    @Before
    public void setUp() {
        // Both settings layers are initialised on the same application context, so a value written
        // through one can be read through the other.
        context = RuntimeEnvironment.getApplication();
        SettingsHelper.init(context);
        SettingsStore.initialize(context);
        // com.example.mail is installed so that the third seeded entry names a package the package
        // manager knows about.
        shadowOf(context.getPackageManager()).installPackage(packageInfo("com.example.mail"));
    }

    /**
     * Builds a bare PackageInfo whose ApplicationInfo carries the same package name.
     */
    private static android.content.pm.PackageInfo packageInfo(String pkg) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        return info;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and the meta state is 0. The event is
        // recycled after dispatch because obtain hands out pooled instances.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The smart-start page as the lock screen's pager makes it. */
    static SmartStartFragment lockScreenPage(Context context) {
        // The page is passed through instantiateItem of a one-page adapter, on a throwaway
        // FrameLayout container. This puts it through the adapter's setup instead of returning the
        // bare newInstance result.
        final SmartStartFragment page = SmartStartFragment.newInstance();
        new PageAdapter(context) {
            @Override
            public Page getItem(int position) {
                return page;
            }

            @Override
            public int getCount() {
                return 1;
            }
        }.instantiateItem(new FrameLayout(context), 0);
        return page;
    }

    @Test
    public void editorSavesTheReorderedListThatTheLockScreenGridReads() {
        SettingsHelper.setSmartStartApps(Arrays.asList("camera", "dial", "com.example.mail"));
        ActivityController<SettingSmartStartAppsActivity> controller =
                Robolectric.buildActivity(SettingSmartStartAppsActivity.class).setup().visible();
        DraggableGridView grid = (DraggableGridView) controller.get().findViewById(R.id.grid_view);
        // Three seeded entries give four children, so one tile besides the apps is expected. The
        // page list checked below ends in "add".
        assertEquals(4, grid.getChildCount());

        // Long press enters edit mode; then the first tile is dragged onto the third cell.
        grid.performLongClick();
        // The coordinates assume four equal columns with square cells. For a 480 px grid, cell is
        // 120: the press lands at (60, 60), the centre of the first tile, and the last move lands
        // at (300, 60), the centre of the third.
        float cell = grid.getWidth() / 4f;
        touch(grid, MotionEvent.ACTION_DOWN, cell / 2, cell / 2);
        // A move of one cell width comes before the jump, so the drag travels in two steps.
        touch(grid, MotionEvent.ACTION_MOVE, cell, cell / 2);
        touch(grid, MotionEvent.ACTION_MOVE, cell * 2.5f, cell / 2);
        touch(grid, MotionEvent.ACTION_UP, cell * 2.5f, cell / 2);
        // The stored order is read only after pause, so the editor is expected to have saved by
        // the time the activity pauses.
        controller.pause();

        // Moving camera from index 0 to index 2 shifts dial and com.example.mail left by one
        // place.
        assertEquals(Arrays.asList("dial", "com.example.mail", "camera"), SettingsStore.getSmartStartApps());
        assertEquals(Arrays.asList("dial", "com.example.mail", "camera", "add"),
                lockScreenPage(context).appPackages);
    }
}
