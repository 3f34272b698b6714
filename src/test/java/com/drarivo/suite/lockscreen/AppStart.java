package com.drarivo.suite.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * README's start command: runs the app under Robolectric as a device would. The Application named
 * in the manifest is created first (in the process that -Dstart.process names, the main one by
 * default), then the launcher activity starts, and each activity that one starts is followed in
 * turn; every window shown is saved as target/screens/NN-Name.png. Not a test: surefire runs it
 * only when asked for (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until NiceLockApplication is in the build: drop this line then
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        String process = System.getProperty("start.process", "");
        if (!process.isEmpty()) {
            // The running process list is what the app reads its role from; it is set before the
            // Application is created, as a device names a process before starting it.
            new ShadowActivityManager().setProcesses(Collections.singletonList(new RunningAppProcessInfo(
                    R.class.getPackage().getName() + process, Process.myPid(), null)));
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("start: " + app.getClass().getName() + " created in process '" + process + "'");
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int n = 1; next != null && n <= MAX_SCREENS; n++) {
            String name = next.getComponent().getClassName();
            Class<? extends Activity> type;
            try {
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("start: " + name + " is not in the build yet");
                return;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Activity activity = controller.get();
            File png = new File(dir, String.format("%02d-%s.png", n, type.getSimpleName()));
            save(activity.getWindow().getDecorView(), png);
            System.out.println("start: " + name + (activity.isFinishing() ? " (finished)" : "") + " -> " + png);
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void save(View root, File png) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
