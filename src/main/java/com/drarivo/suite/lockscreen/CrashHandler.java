/*
 * Hooks uncaught exceptions for the whole process. init installs an analytics ExceptionReporter as
 * the default handler and gives it this object as the next handler. For a non-null throwable this
 * object prints the trace and starts a CrashReportThread. Only a null throwable is handed on to
 * the handler that was installed before init.
 */
package com.drarivo.suite.lockscreen;

import android.content.Context;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.Tracker;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashHandler instance;
    private Context context;

    private CrashHandler() {
    }

    /**
     * Lazily creates the single instance on first call.
     */
    public static CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    private boolean handleException(Throwable throwable) {
        if (throwable == null) {
            return false;
        } else {
            throwable.printStackTrace();
            (new CrashReportThread(this)).start();
            return true;
        }
    }

    public void init(Context context, Tracker tracker) {
        this.context = context;
        // Kept before the default is replaced, so uncaughtException can still hand on to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(tracker, this, context));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
