/*
 * Locks the page with anti-mistake touch off, stores a security type and password either through
 * SettingsHelper or through a setup activity, swipes the unlock view, and drives the password page
 * that appears with draw and type from LockSecurityTest. The pattern test (type 1) and the number
 * test (type 2) enter a wrong value and expect the wrong-retry tip and a still-locked state. After
 * a pause they enter the saved value and expect UNLOCKED. The photo tests run the setup activities
 * in ADD mode, entering the value twice, check the stored types 3 and 4, and check that the page
 * shows the avatar.
 */
package com.drarivo.suite.lockscreen.view.controller;

import static com.drarivo.suite.lockscreen.activity.LockSecurityTest.draw;
import static com.drarivo.suite.lockscreen.activity.LockSecurityTest.open;
import static com.drarivo.suite.lockscreen.activity.LockSecurityTest.type;
import static com.drarivo.suite.lockscreen.activity.LockSecurityTest.waitMillis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.LockState;
import com.drarivo.suite.lockscreen.activity.SettingLockNumberWithPhotoActivity;
import com.drarivo.suite.lockscreen.activity.SettingLockPatternWithPhotoActivity;
import com.drarivo.suite.lockscreen.fragment.LockMode;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.LockedPage;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The locked screen with a password set: the swipe to unlock opens the password page of the
 * stored type, which refuses another entry and unlocks on the saved one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LockScreenPasswordTest {

    private LockScreenController controller;
    private ViewGroup root;

    @Before
    public void setUp() {
        controller = LockedPage.lock();
        root = controller.getRootView();
        SettingsHelper.setAntiMistakeTouchModeStatus(false);
    }

    /** Stores the password as setup stores it. */
    private static void store(int securityType, String password) {
        // In these tests type 1 opens the pattern page and type 2 the number page. The photo
        // setups store 3 and 4.
        SettingsHelper.setLockSecurityType(securityType);
        SettingsHelper.setLockPatternPassword(password);
    }

    /** The user's swipe to unlock on the lock page. */
    private void swipe() {
        layout();
        long now = SystemClock.uptimeMillis();
        // Eleven events 20 ms apart, all at y=400: a down at x=40, nine moves, and an up at x=440.
        // The finger travels 400 px across the 480 px wide root in 200 ms.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now + i * 20, action, 40 + i * 40, 400, 0);
            root.findViewById(R.id.unlock).dispatchTouchEvent(event);
            event.recycle();
        }
        // After 1500 ms the root is laid out again, so the password views that appeared have
        // bounds for draw and type to hit.
        waitMillis(1500);
        layout();
    }

    private void layout() {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private String tip() {
        return ((TextView) root.findViewById(R.id.txt_tips)).getText().toString();
    }

    @Test
    public void patternPageRefusesAnotherPatternThenUnlocksOnTheSavedOne() {
        store(1, "0125");
        swipe();
        View pattern = root.findViewById(R.id.lock_pattern);

        // 6,7,8,5 differs from the saved 0,1,2,5, so the tip shows the wrong-pattern retry text
        // and the state stays LOCKED.
        draw(pattern, 6, 7, 8, 5);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pattern_password_wrong_retry), tip());
        assertEquals(LockState.LOCKED, controller.getState());
        waitMillis(1500);
        draw(pattern, 0, 1, 2, 5);
        // 300 ms lets the unlock run before the state is read. The same wait follows each correct
        // entry below.
        waitMillis(300);
        assertEquals(LockState.UNLOCKED, controller.getState());
    }

    @Test
    public void numberPageRefusesAnotherCodeThenUnlocksOnTheSavedOne() {
        store(2, "1984");
        swipe();
        View pad = root.findViewById(R.id.lock_number_view);

        // 1,2,3,4 differs from the stored "1984", so the number page shows its own wrong-password
        // tip, not the pattern one.
        type(pad, 1, 2, 3, 4);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_wrong_retry), tip());
        assertEquals(LockState.LOCKED, controller.getState());
        waitMillis(1000);
        type(pad, 1, 9, 8, 4);
        waitMillis(300);
        assertEquals(LockState.UNLOCKED, controller.getState());
    }

    @Test
    public void patternWithPhotoIsStoredAsType3AndOpensThePhotoPatternPage() throws Exception {
        Activity setup = open(SettingLockPatternWithPhotoActivity.class, LockMode.ADD);
        // Avatar: pick (request 10), then crop (request 20) into head.jpg, which is read back.
        setup.findViewById(R.id.img_avatar).performClick();
        ShadowActivity shadow = shadowOf(setup);
        // The avatar click starts ACTION_PICK with request code 10. Feeding back a media Uri as
        // the result makes the activity start the crop with request code 20.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(10, pick.requestCode);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(20, crop.requestCode);
        // The crop's EXTRA_OUTPUT names the file to fill. The test writes an 8 by 8 JPEG there
        // itself before returning the crop result, and the activity reads that file back.
        File head = new File(crop.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        head.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(head)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
        View pattern = setup.findViewById(R.id.lock_pattern);
        // The pattern is drawn twice, 1500 ms apart, with the same cells. After that, type 3 and a
        // non-empty Base64 avatar must be stored.
        draw(pattern, 0, 4, 8, 5);
        waitMillis(1500);
        draw(pattern, 0, 4, 8, 5);
        assertEquals(3, SettingsStore.getLockSecurityType());
        assertFalse(SettingsStore.getLockAvatarBase64().isEmpty());

        // The swipe is on the controller's lock page, which now opens the photo pattern page, with
        // its avatar view, for type 3.
        swipe();
        assertNotNull(root.findViewById(R.id.img_avatar));
        draw(root.findViewById(R.id.lock_pattern), 0, 4, 8, 5);
        waitMillis(300);
        assertEquals(LockState.UNLOCKED, controller.getState());
    }

    @Test
    public void numberWithPhotoIsStoredAsType4AndOpensThePhotoNumberPage() {
        // LockMode.ADD opens the number-with-photo setup, and the same code is typed twice. Type 4
        // is stored without choosing an avatar.
        View pad = open(SettingLockNumberWithPhotoActivity.class, LockMode.ADD).findViewById(R.id.lock_number_view);
        type(pad, 2, 0, 2, 6);
        type(pad, 2, 0, 2, 6);
        assertEquals(4, SettingsStore.getLockSecurityType());

        swipe();
        assertNotNull(root.findViewById(R.id.img_avatar));
        // For type 4 the page shows the avatar with the number pad and has no pattern view.
        assertNull(root.findViewById(R.id.lock_pattern));
        type(root.findViewById(R.id.lock_number_view), 2, 0, 2, 6);
        waitMillis(300);
        assertEquals(LockState.UNLOCKED, controller.getState());
    }
}
