/*
 * Drives the lock setup activities through their real views with synthesized touch events, then
 * reads the outcome back through SettingsStore. start() initializes the shared helpers, open()
 * launches an activity with a LockMode extra and drains the main looper, and draw() and type()
 * turn cell or digit indices into view coordinates. waitMillis() advances the main looper clock so
 * that delayed steps run, such as re-enabling the pad or finishing the activity. Each test retries
 * only after such a wait, because a retry made while the previous attempt's delayed reset is still
 * pending would land on a screen that is not ready.
 */
package com.drarivo.suite.lockscreen.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.fragment.LockMode;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.utils.Toaster;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The setup screens as SecurityFragment starts them: a pattern or a code is entered on the real
 * views and the result is read back the way the lock screen reads it (SettingsStore).
 */
@RunWith(RobolectricTestRunner.class)
public class LockSecurityTest {

    /**
     * Used to resolve the expected tip strings with getString, so the assertions follow whatever
     * text the resources hold.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Robolectric builds a fresh application for each test, so the helpers are initialized
        // again every time.
        app = start();
    }

    /**
     * Does what NiceLockApplication does for these screens.
     */
    public static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsHelper.init(app);
        SettingsStore.initialize(app);
        Toaster.init(app);
        Analytics.init(app);
        return app;
    }

    public static <A extends Activity> A open(Class<A> type, LockMode mode) {
        // LockMode is an enum and therefore Serializable, so it travels as a serializable extra
        // under "extra_mode".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("extra_mode", mode);
        // setup() runs create, start and resume, and visible() attaches the window so the views
        // are laid out. draw() and type() need that, because they compute touch points from
        // getWidth() and getHeight(), which stay 0 until layout.
        A activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        // Runs anything posted to the main thread during startup before the test touches the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0. recycle() returns the event to the pool
        // once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags through the 3x3 cells given by id (row * 3 + column). */
    public static void draw(View patternView, int... cells) {
        // The view is split into thirds each way, and a cell's centre is (column + 0.5) times w by
        // (row + 0.5) times h. For example, in a 300 by 300 view, cell 5 is column 2 and row 1,
        // which gives the point (250, 150).
        float w = patternView.getWidth() / 3f;
        float h = patternView.getHeight() / 3f;
        for (int i = 0; i < cells.length; i++) {
            // Only the first cell gets ACTION_DOWN and the rest get ACTION_MOVE, so the cells are
            // passed through as one continuous drag in the order given.
            touch(patternView, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    (cells[i] % 3 + 0.5f) * w, (cells[i] / 3 + 0.5f) * h);
        }
        // The gesture ends with ACTION_UP on the last cell's centre. At least one cell is
        // required, because an empty array makes cells[-1] throw.
        int last = cells[cells.length - 1];
        touch(patternView, MotionEvent.ACTION_UP, (last % 3 + 0.5f) * w, (last / 3 + 0.5f) * h);
    }

    /** Taps digits on the number pad (keys 1-9 in three rows, then cancel, 0, delete). */
    public static void type(View numberView, int... digits) {
        float w = numberView.getWidth() / 3f;
        // Four rows: three rows of digits plus the row holding cancel, 0 and delete.
        float h = numberView.getHeight() / 4f;
        for (int digit : digits) {
            // Digits 1 to 9 map to indices 0 to 8, and 0 maps to index 10, the middle of the
            // bottom row. For example, digit 4 becomes index 3, which is column 0 and row 1, so it
            // is tapped at (0.5w, 1.5h).
            int index = digit == 0 ? 10 : digit - 1;
            float x = (index % 3 + 0.5f) * w;
            float y = (index / 3 + 0.5f) * h;
            // Each digit is a down and an up at the same point, which counts as a tap rather than
            // a drag.
            touch(numberView, MotionEvent.ACTION_DOWN, x, y);
            touch(numberView, MotionEvent.ACTION_UP, x, y);
        }
    }

    public static void waitMillis(long millis) {
        // Moves the paused main looper's clock forward and runs every task that falls due within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity activity, int id) {
        // Assumes the view with this id is a TextView; any other view type throws
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void patternDrawnTwiceIsSavedAsType1AndAMismatchOrShortPatternIsRefused() {
        // In ADD mode a pattern has to be drawn twice the same way before anything is stored.
        SettingLockPatternActivity activity = open(SettingLockPatternActivity.class, LockMode.ADD);
        assertTrue(activity.patternView.getWidth() > 0);

        // Three cells are too few, so the screen shows the at-least-four tip and stores nothing.
        draw(activity.patternView, 0, 1, 2);
        assertEquals(app.getString(R.string.atleast_4_pattern), text(activity, R.id.txt_lock_pattern_tips));
        waitMillis(1500);
        draw(activity.patternView, 0, 1, 2, 5);
        assertEquals(app.getString(R.string.draw_pattern_password_again), text(activity, R.id.txt_lock_pattern_tips));
        waitMillis(1500);
        // A second drawing that differs from the first is refused, and the store keeps type 0 and
        // an empty password.
        draw(activity.patternView, 0, 3, 6, 7);
        assertEquals(app.getString(R.string.pattern_mismatch), text(activity, R.id.txt_lock_pattern_tips));
        assertEquals(0, SettingsStore.getLockSecurityType());
        assertEquals("", SettingsStore.getLockPatternPassword());

        // After the mismatch, one redraw of the first pattern is enough to save it, so the first
        // drawing survives the refusal.
        waitMillis(1500);
        draw(activity.patternView, 0, 1, 2, 5);
        // Type 1 means pattern, and the password is the drawn cell ids joined in order, which
        // gives "0125" here.
        assertEquals(1, SettingsStore.getLockSecurityType());
        assertEquals("0125", SettingsStore.getLockPatternPassword());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result is set at once, but finishing happens after a short delay, so the clock is
        // advanced before the check.
        waitMillis(400);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void numberCodeTypedTwiceIsSavedAsType2AndAMismatchIsRefused() {
        SettingLockNumberActivity activity = open(SettingLockNumberActivity.class, LockMode.ADD);

        type(activity.lockNumberView, 1, 9, 8, 4);
        assertEquals(app.getString(R.string.type_in_password_again), text(activity, R.id.txt_tips));
        type(activity.lockNumberView, 4, 8, 9, 1);
        assertEquals(app.getString(R.string.password_mismatch), text(activity, R.id.txt_tips));
        // After a mismatch the pad is disabled, and the 1000 ms wait below is enough for it to
        // become enabled again.
        assertFalse(activity.lockNumberView.isEnabled());
        assertEquals(0, SettingsStore.getLockSecurityType());

        waitMillis(1000);
        assertTrue(activity.lockNumberView.isEnabled());
        // One more entry of the first code completes the confirmation. Type 2 means number code,
        // and it is stored in the same password field that patterns use.
        type(activity.lockNumberView, 1, 9, 8, 4);
        assertEquals(2, SettingsStore.getLockSecurityType());
        assertEquals("1984", SettingsStore.getLockPatternPassword());
        waitMillis(400);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void verifyAcceptsOnlyTheStoredCodeAndRemoveResetsToType0() {
        // Values set through SettingsHelper are the state the activities read when they check a
        // code.
        SettingsHelper.setLockSecurityType(2);
        SettingsHelper.setLockPatternPassword("1984");

        SettingLockNumberActivity verify = open(SettingLockNumberActivity.class, LockMode.VERIFY);
        // A wrong code only shows the retry tip and leaves the activity open.
        type(verify.lockNumberView, 1, 2, 3, 4);
        assertEquals(app.getString(R.string.password_wrong_retry), text(verify, R.id.txt_tips));
        assertFalse(verify.isFinishing());
        waitMillis(1000);
        type(verify.lockNumberView, 1, 9, 8, 4);
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

        SettingLockNumberActivity remove = open(SettingLockNumberActivity.class, LockMode.REMOVE);
        // In REMOVE mode a wrong code changes nothing stored, and the right code resets the type
        // to 0 and the password to empty.
        type(remove.lockNumberView, 1, 2, 3, 4);
        assertEquals("1984", SettingsStore.getLockPatternPassword());
        waitMillis(1000);
        type(remove.lockNumberView, 1, 9, 8, 4);
        assertEquals(0, SettingsStore.getLockSecurityType());
        assertEquals("", SettingsStore.getLockPatternPassword());
    }

    @Test
    public void changeChecksTheOldPatternThenTakesANewOneTwice() {
        // MODIFY first checks the old pattern, then takes the new one twice, like ADD.
        SettingsHelper.setLockSecurityType(1);
        SettingsHelper.setLockPatternPassword("0125");
        SettingLockPatternActivity activity = open(SettingLockPatternActivity.class, LockMode.MODIFY);

        draw(activity.patternView, 6, 7, 8, 5);
        assertEquals(app.getString(R.string.pattern_password_wrong_retry), text(activity, R.id.txt_lock_pattern_tips));
        waitMillis(1500);
        draw(activity.patternView, 0, 1, 2, 5);
        assertEquals(app.getString(R.string.draw_new_pattern_password), text(activity, R.id.txt_lock_pattern_tips));
        // The new pattern is drawn twice, with a wait between the drawings, and then saved as
        // "6785".
        draw(activity.patternView, 6, 7, 8, 5);
        waitMillis(1500);
        draw(activity.patternView, 6, 7, 8, 5);
        assertEquals(1, SettingsStore.getLockSecurityType());
        assertEquals("6785", SettingsStore.getLockPatternPassword());
    }

    @Test
    public void detailSwitchesColourSchemesAndDelayAreStoredAndReadByTheLockScreen() {
        SettingsHelper.setLockSecurityType(1);
        SettingsHelper.setLockPatternPassword("0125");
        ActivityController<SettingLockSecurityDetailActivity> controller =
                Robolectric.buildActivity(SettingLockSecurityDetailActivity.class).setup();
        SettingLockSecurityDetailActivity detail = controller.get();
        // The pattern-visibility row is shown because the stored type is 1, which means pattern.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.box_pattern_visible).getVisibility());

        // Both switches start on, so a single click each is expected to turn both settings off.
        detail.findViewById(R.id.swh_haptic_feedback).performClick();
        detail.findViewById(R.id.swh_pattern_visibile).performClick();
        assertFalse(SettingsStore.isTactileFeedbackEnabled());
        assertFalse(SettingsStore.isLockPatternVisible());

        // The first row holds schemes 1 and 2; tapping the right cell drops scheme 2.
        ViewGroup themes = (ViewGroup) detail.findViewById(R.id.box_color_theme_content);
        // Three rows of theme cells.
        assertEquals(3, themes.getChildCount());
        themes.getChildAt(0).findViewById(R.id.view_right).performClick();
        // The activity is paused before SettingsStore is read, so the screen's pause step has run
        // first. What remains are schemes 1 and 3 to 6, with 2 removed.
        controller.pause();
        assertArrayEquals(new int[]{1, 3, 4, 5, 6}, SettingsStore.getLockColorTheme());

        detail.findViewById(R.id.box_delay_lock).performClick();
        // The click starts SettingDelayLockActivity for result with request code 100. Robolectric
        // does not launch it, so the test builds it from the captured intent.
        ShadowActivity.IntentForResult delayIntent = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(100, delayIntent.requestCode);
        SettingDelayLockActivity delay =
                Robolectric.buildActivity(SettingDelayLockActivity.class, delayIntent.intent).setup().get();
        delay.findViewById(R.id.box_30_seconds).performClick();
        assertEquals(30, SettingsStore.getDelayLockTime());
        // Choosing 30 seconds both stores 30 and sets RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(delay).getResultCode());

        // The lock screen asks for the password only once the delay has passed since the lock.
        SettingsStore.setLastLockTime(System.currentTimeMillis() - 10000);
        // 10 s since the last lock is under the 30 s delay, so no password is needed. At 31 s the
        // delay has passed, so one is needed.
        assertFalse(LockPolicy.needsPassword());
        SettingsStore.setLastLockTime(System.currentTimeMillis() - 31000);
        assertTrue(LockPolicy.needsPassword());
    }
}
