/*
 * Locks the screen through LockedPage, registers com.example.mail as a launchable activity, stores
 * a number password and opens the smart-start panel. A tap on the first tile must not start the
 * app while the screen is locked. Only after the password digits are typed into lock_number_view
 * must the controller report UNLOCKED and the mail activity appear among the started activities.
 * Each touch step is preceded by an explicit 480 by 800 layout, so the views it targets have real
 * sizes.
 */
package com.drarivo.suite.lockscreen.fragment;

import static com.drarivo.suite.lockscreen.activity.LockSecurityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.LockState;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.LockedPage;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.Arrays;

/**
 * The smart-start panel on the locked screen: a tile opens its app once the password is entered.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmartStartLaunchTest {

    /**
     * Measures with EXACTLY specs and lays out at 480 by 800, so getWidth and hit-testing have
     * real values before any touch is dispatched.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and timestamp make one tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Drains Robolectric's queue of started activities until it finds the component or empties the
     * queue. Every intent checked is removed, so a later call sees only activities that were not
     * yet read.
     */
    private static boolean started(ComponentName component) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (component.equals(i.getComponent())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tileLaunchesItsAppAfterThePasswordIsEntered() {
        LockScreenController controller = LockedPage.lock();
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Main");
        // The activity and a MAIN/LAUNCHER intent filter together make the mail package resolvable
        // as a launchable app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, filter);
        SettingsHelper.setSmartStartApps(Arrays.asList("com.example.mail", "dial"));
        SettingsHelper.setLockSecurityType(2);
        SettingsHelper.setLockPatternPassword("1984");
        SettingsHelper.setAntiMistakeTouchModeStatus(false);
        ViewGroup root = controller.getRootView();
        // Anything started while locking is discarded, so started() only sees starts caused by
        // this test's tap and unlock.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        root.findViewById(R.id.btn_smart_start).performClick();
        layout(root);
        View grid = root.findViewById(R.id.grid_view);
        // width/8 is the centre of the first cell of a four-column grid with square cells, in both
        // x and y. The list above puts com.example.mail first, so this is its tile.
        tap(grid, grid.getWidth() / 8f, grid.getWidth() / 8f);
        // Idling 300 ms lets any delayed start run before the check that none happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(started(mail));

        // A second layout pass sizes any views changed since the first one, before the digits are
        // typed.
        layout(root);
        // The typed digits are the same as the stored password.
        type(root.findViewById(R.id.lock_number_view), 1, 9, 8, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(LockState.UNLOCKED, controller.getState());
        assertTrue(started(mail));
    }
}
