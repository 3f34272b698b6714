/*
 * Drives the control panel inside the page that LockedPage.lock() builds, through Robolectric's
 * paused main looper. idle advances that looper's clock, await mixes real sleeps with looper
 * drains for work that leaves the main thread, and icon reads which drawable resource a toggle
 * shows. Each test taps or drags on the root view, then checks the system state (camera, started
 * activity) and the icon or visibility the panel shows afterwards. pullUp builds a whole drag from
 * one down time, so a gesture's speed is set by its step size and step delay.
 */
package com.drarivo.suite.lockscreen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.LockedPage;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.view.custom.ControlPanelView;
import com.garvinex.suite.utils.toggles.Flashlight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The control panel as the locked screen hosts it: the flashlight goes through the lock page's
 * camera surface, and system broadcasts reach the toggles through SystemSettingsReceiver.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ControlPanelLockPageTest {

    /**
     * Advances the main looper's clock by millis and runs each task that falls due in that span,
     * so posted animations and delayed redraws complete without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the lock page's flashlight thread run; it opens the camera with the UI thread's help. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1500 times with a 10 ms sleep, about 15 s at most. It drains the main looper
        // on each pass so that work posted back to the UI thread can run. The final assert turns a
        // timeout into a test failure.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static int icon(View root, int id) {
        // Returns the resource id the ImageView's current drawable was created from, so assertions
        // compare directly against R.drawable constants.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void flashlightToggleOpensAndReleasesTheCamera() throws Exception {
        // Registers one back-facing camera at index 0, so the flashlight finds a camera to open
        // under ShadowCamera.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        View root = LockedPage.lock().getRootView();
        View ripple = root.findViewById(R.id.control_panel_flashlight_rippleView);

        // The first tap turns the light on off the main thread, which is why the test waits on
        // Flashlight.isOn instead of checking at once.
        ripple.performClick();
        await(Flashlight::isOn);
        // Reads the private static camera field by reflection; get(null) works because the field
        // is static. The same Camera instance is checked again for release after the second tap.
        Field field = Flashlight.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(null);
        assertTrue(shadowOf(camera).isPreviewing());
        // 600 ms of looper time lets the icon switch to the on drawable.
        idle(600);
        assertEquals(R.drawable.control_flashlight_on, icon(root, R.id.control_panel_flashlight_imgView));

        Thread.sleep(500); // taps closer together than 500 ms are dropped
        ripple.performClick();
        // The second tap turns the light off, and the camera captured earlier must then report
        // released; 200 ms of looper time then brings the off icon.
        await(() -> !Flashlight.isOn());
        assertTrue(shadowOf(camera).isReleased());
        idle(200);
        assertEquals(R.drawable.control_flashlight_off, icon(root, R.id.control_panel_flashlight_imgView));
    }

    @Test
    public void wifiBroadcastRedrawsTheWifiToggle() {
        // The same controller is used to look the icon up after each broadcast.
        LockScreenController controller = LockedPage.lock();
        Context app = RuntimeEnvironment.getApplication();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle(100);
        assertEquals(R.drawable.control_wifi_off, icon(controller.getRootView(), R.id.control_panel_wifi_imgView));

        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle(100);
        assertEquals(R.drawable.control_wifi_on, icon(controller.getRootView(), R.id.control_panel_wifi_imgView));
    }

    /** A finger drag up from startY (share of the height), ten moves of step, stepMillis apart. */
    private static void pullUp(View root, float startY, float step, int stepMillis) {
        // Every event carries the same down time, so the view sees one gesture. Example: startY
        // 0.95 and step 0.07 leave the finger at 0.25 of the height after 10 × 20 = 200 ms. startY
        // 0.3 and step 0.01 leave it at 0.2 after 1200 ms.
        long down = SystemClock.uptimeMillis();
        float x = root.getWidth() * 0.5f;
        float y = root.getHeight() * startY;
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < 10; i++) {
            idle(stepMillis);
            y -= root.getHeight() * step;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The final 1000 ms lets the panel's open or fall-back animation finish before callers
        // check its state.
        idle(1000);
    }

    @Test
    public void quickPullUpOpensThePanelAndASlowPullLetsItFallBack() {
        View root = LockedPage.lock().getRootView();
        // Touch protection (on by default) would ask for a long press first.
        LockScreenPrefs.setAntiMistakeTouchModeStatus(false);
        ControlPanelView panel = (ControlPanelView) root.findViewById(R.id.control_panel_view);

        // Fast pull: 70% of the height in 200 ms opens the panel.
        pullUp(root, 0.95f, 0.07f, 20);
        assertTrue(panel.isVisible());
        // The toggles report the pull to the lock page, which blurs the wallpaper.
        View blur = root.findViewById(R.id.img_wallpper_blur);
        assertTrue(blur.getAlpha() > 0);

        // Slow pull: 10% of the height over 1200 ms, from 0.3, does not hold the panel open. It
        // falls back to INVISIBLE and the blur alpha returns to 0.
        pullUp(root, 0.3f, 0.01f, 120);
        assertFalse(panel.isVisible());
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(0f, blur.getAlpha(), 0f);
    }

    /** A second quick pull opens the panel all the way, so its last fast-launch row can be tapped. */
    @Test
    public void secondPullShowsAllFastLaunchRowsAndATapLaunchesTheApp() {
        LockScreenController controller = LockedPage.lock();
        // Four apps fill the first row; the dialer and "add" make a second.
        SettingsHelper.setSmartStartApps(Arrays.asList("camera", "camera", "camera", "camera", "dial"));
        LockScreenPrefs.setAntiMistakeTouchModeStatus(false);
        // Relocks the same controller so the new app list and the touch setting take effect on the
        // page before the drags.
        LockedPage.relock(controller);
        View root = controller.getRootView();

        pullUp(root, 0.95f, 0.07f, 20);
        // The second pull starts at 0.45 and moves 0.6 of the height, ending above the top edge,
        // which opens the panel fully.
        pullUp(root, 0.45f, 0.06f, 20);
        ViewGroup rows = (ViewGroup) root.findViewById(R.id.control_panel_fast_launch_content_box);
        // Row index 1 is the second fast-launch row, and its first cell holds the dialer.
        View icon = ((ViewGroup) ((ViewGroup) rows.getChildAt(1)).getChildAt(0)).findViewById(R.id.img_icon);
        assertTrue(icon.isShown());
        // Clears earlier launches so that the next started activity is the one this tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the icon's centre in window coordinates, sent through the root, so
        // the panel's own touch handling has to route the tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + icon.getWidth() / 2f,
                    at[1] + icon.getHeight() / 2f, 0));
        }
        idle(1000);
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
