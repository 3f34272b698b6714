package com.drarivo.suite.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Looper;

import com.drarivo.suite.lockscreen.db.WallpaperDBUtil;
import com.drarivo.suite.lockscreen.service.KeyguardRuntimeService;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Tests share one JVM, but each stands for a new app process.
 */
public final class TestProcess {

    private TestProcess() {
    }

    /** Drops the process-wide singleton holding the data base, so it opens this test's file. */
    public static void reset() throws Exception {
        clear(WallpaperDBUtil.class, "wallpaperDBUtil");
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Connects the settings process's binding to KeyguardRuntimeService, as the system does once the
     * :service process answers; that side is not running here, so the calls are only recorded.
     */
    public static List<String> connectRuntime(Application app) {
        final List<String> calls = new ArrayList<String>();
        DaemonServiceProxy runtime = (DaemonServiceProxy) Proxy.newProxyInstance(TestProcess.class.getClassLoader(),
                new Class<?>[]{DaemonServiceProxy.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == int.class ? 0 : null;
                });
        // The binding the app asked for in onCreate is answered first (with nothing, by Robolectric).
        shadowOf(Looper.getMainLooper()).idle();
        Binder binder = new Binder();
        binder.attachInterface(runtime, "com.drarivo.suite.lockscreen.KeyguardRuntimeAIDL");
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, KeyguardRuntimeService.class), binder);
        }
        return calls;
    }
}
