/*
 * Registers a back-facing camera with ShadowCamera, locks the page, and drives the floating menu's
 * flashlight item with touch events at the item's hit rectangle. After the first tap it waits
 * until Flashlight reports on, reads the static camera field by reflection, and checks that the
 * preview runs and the icon switches to the turn-off selector. The second tap must turn the light
 * off, release that same camera and restore the turn-on icon. await alternates sleeping with
 * idling the main looper, because the flashlight thread needs work done on the main thread.
 */
package com.drarivo.suite.lockscreen.view.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.LockedPage;
import com.garvinex.suite.utils.toggles.Flashlight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The lock screen's floating menu: its flashlight item turns the torch on through the page's
 * camera surface and off again, releasing the camera.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FloatingMenuFlashlightTest {

    /** The flashlight thread opens the camera with the UI thread's help. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 1500 rounds of a 10 ms sleep allow roughly fifteen seconds. Idling after each sleep runs
        // what the flashlight thread posted to the main thread, and the assertion after the loop
        // fails if the condition never held.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the menu at the centre of the screen, as a long press does, and taps the flashlight. */
    private static void tapFlashlight(LockScreenController controller, LockScreenPage page) {
        View root = controller.getRootView();
        // Measuring and laying out at 480 by 800 gives the views real bounds, which the hit
        // rectangle read below depends on.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // 240,400 is the centre of that 480 by 800 area.
        page.floatingMenuContainer.showAt(240, 400);
        page.floatingMenuContainer.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Laid out again after the menu is shown and 600 ms have passed, so the item's hit
        // rectangle is read from a fresh layout.
        root.layout(0, 0, 480, 800);
        Rect item = new Rect();
        ((View) page.flashlightIcon.getParent()).getHitRect(item);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one point and one time, making a tap with no movement.
            MotionEvent event = MotionEvent.obtain(now, now, action, item.centerX(), item.centerY(), 0);
            page.floatingMenuContainer.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static int icon(LockScreenPage page) {
        // getCreatedFromResId gives the resource the icon's drawable was loaded from, so the on or
        // off state is read from the image itself.
        return shadowOf(page.flashlightIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void flashlightItemOpensAndReleasesTheCamera() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera 0 is registered as back-facing before the page is built by LockedPage.lock.
        ShadowCamera.addCameraInfo(0, back);
        LockScreenController controller = LockedPage.lock();
        LockScreenPage page = controller.getWallpaperView();

        tapFlashlight(controller, page);
        await(Flashlight::isOn);
        Field field = Flashlight.class.getDeclaredField("camera");
        field.setAccessible(true);
        // The camera instance is read from Flashlight's static field, so the second half can check
        // that this same object is released.
        Camera camera = (Camera) field.get(null);
        assertTrue(shadowOf(camera).isPreviewing());
        // A further 400 ms of looper time runs any icon update posted after the state change,
        // before the drawable is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(R.drawable.icon_menu_turn_off_flashlight_selector, icon(page));

        tapFlashlight(controller, page);
        await(() -> !Flashlight.isOn());
        assertTrue(shadowOf(camera).isReleased());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(R.drawable.icon_menu_turn_on_flashlight_selector, icon(page));
    }
}
