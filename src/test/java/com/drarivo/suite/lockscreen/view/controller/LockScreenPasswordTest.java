package com.drarivo.suite.lockscreen.view.controller;

import static com.drarivo.suite.lockscreen.activity.LockSecurityTest.draw;
import static com.drarivo.suite.lockscreen.activity.LockSecurityTest.open;
import static com.drarivo.suite.lockscreen.activity.LockSecurityTest.start;
import static com.drarivo.suite.lockscreen.activity.LockSecurityTest.type;
import static com.drarivo.suite.lockscreen.activity.LockSecurityTest.waitMillis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.LockScreenHost;
import com.drarivo.suite.lockscreen.LockState;
import com.drarivo.suite.lockscreen.activity.SettingLockNumberWithPhotoActivity;
import com.drarivo.suite.lockscreen.activity.SettingLockPatternWithPhotoActivity;
import com.drarivo.suite.lockscreen.fragment.LockMode;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import java.util.HashMap;
import java.util.Map;

/**
 * The lock screen's password page (SmartStartController) picks its page by the stored type and
 * checks the entry against the password the setup screens stored.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenPasswordTest {

    private Application app;
    private FrameLayout root;
    private final StringBuilder outcome = new StringBuilder();

    /** Lock-screen window stand-in: the pages add their views to its root. */
    private final LockScreenHost host = new LockScreenHost() {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Map<String, BasePage> views = new HashMap<String, BasePage>();
        public void unlockScreen() { }
        public void lockScreen() { }
        public void setLocked(boolean locked) { }
        public ViewGroup getRootView() { return root; }
        public Map<String, BasePage> getViews() { return views; }
        public void addView(BasePage page) { views.put(page.getClass().getName(), page); }
        public void removeView(BasePage page) { views.remove(page.getClass().getName()); }
        public LockState getState() { return null; }
        public Handler getHandler() { return handler; }
        public Context getContext() { return app; }
        public boolean isShowing() { return true; }
    };

    private final UnlockCallback callback = new UnlockCallback() {
        public void onUnlocked() { outcome.append("unlocked"); }
        public void onCancelled() { outcome.append("cancelled"); }
    };

    @Before
    public void setUp() throws Exception {
        app = start();
        root = new FrameLayout(app);
    }

    private void showPasswordPage() {
        new SmartStartController(host, callback).show();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private String tip() {
        return ((TextView) root.findViewById(R.id.txt_tips)).getText().toString();
    }

    @Test
    public void patternPageAcceptsTheSavedPatternAndRefusesAnother() {
        SettingsHelper.setLockSecurityType(1);
        SettingsHelper.setLockPatternPassword("0125");
        showPasswordPage();
        View pattern = root.findViewById(R.id.lock_pattern);

        draw(pattern, 6, 7, 8, 5);
        assertEquals(app.getString(R.string.pattern_password_wrong_retry), tip());
        assertEquals("", outcome.toString());
        waitMillis(1500);
        draw(pattern, 0, 1, 2, 5);
        assertEquals("unlocked", outcome.toString());
    }

    @Test
    public void numberPageAcceptsTheSavedCodeAndRefusesAnother() {
        SettingsHelper.setLockSecurityType(2);
        SettingsHelper.setLockPatternPassword("1984");
        showPasswordPage();
        View pad = root.findViewById(R.id.lock_number_view);

        type(pad, 1, 2, 3, 4);
        assertEquals(app.getString(R.string.password_wrong_retry), tip());
        assertEquals("", outcome.toString());
        waitMillis(1000);
        type(pad, 1, 9, 8, 4);
        assertEquals("unlocked", outcome.toString());
    }

    @Test
    public void patternWithPhotoIsStoredAsType3AndShownOnThePhotoPatternPage() throws Exception {
        Activity setup = open(SettingLockPatternWithPhotoActivity.class, LockMode.ADD);
        // Avatar: pick (request 10), then crop (request 20) into head.jpg, which is read back.
        setup.findViewById(R.id.img_avatar).performClick();
        ShadowActivity shadow = shadowOf(setup);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(10, pick.requestCode);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(20, crop.requestCode);
        File head = new File(crop.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        head.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(head)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertEquals("", SettingsStore.getLockAvatarBase64());

        View pattern = setup.findViewById(R.id.lock_pattern);
        draw(pattern, 0, 4, 8, 5);
        waitMillis(1500);
        draw(pattern, 0, 4, 8, 5);
        assertEquals(3, SettingsStore.getLockSecurityType());
        assertFalse(SettingsStore.getLockAvatarBase64().isEmpty());

        showPasswordPage();
        assertNotNull(root.findViewById(R.id.img_avatar));
        draw(root.findViewById(R.id.lock_pattern), 0, 4, 8, 5);
        assertEquals("unlocked", outcome.toString());
    }

    @Test
    public void numberWithPhotoIsStoredAsType4AndShownOnThePhotoNumberPage() {
        Activity setup = open(SettingLockNumberWithPhotoActivity.class, LockMode.ADD);
        View pad = setup.findViewById(R.id.lock_number_view);
        type(pad, 2, 0, 2, 6);
        type(pad, 2, 0, 2, 6);
        assertEquals(4, SettingsStore.getLockSecurityType());

        showPasswordPage();
        assertNotNull(root.findViewById(R.id.img_avatar));
        assertNull(root.findViewById(R.id.lock_pattern));
        type(root.findViewById(R.id.lock_number_view), 2, 0, 2, 6);
        assertEquals("unlocked", outcome.toString());
    }
}
