/*
 * Checks that the application's default uncaught-exception handler is Google Analytics'
 * ExceptionReporter, and that it reports an exception and then hands it on to the app's crash
 * handler. A swapped-in parser records what is reported, and System.err is captured to see what is
 * printed.
 */
package com.drarivo.suite.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.ExceptionReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The application installs the crash handler behind Google Analytics' exception reporter.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionIsReportedThenPassedToTheCrashHandler() {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installed instanceof ExceptionReporter);
        final List<String> reported = new ArrayList<String>();
        ((ExceptionReporter) installed).setExceptionParser((thread, t) -> {
            reported.add(t.getMessage());
            return t.getMessage();
        });

        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        // The finally block restores standard error even if the handler throws, so later output is
        // not lost into the buffer.
        System.setErr(new PrintStream(err, true));
        try {
            installed.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            System.setErr(stderr);
        }

        assertEquals("boom", reported.get(0));
        // CrashHandler prints the trace before starting its report thread.
        assertTrue(err.toString().contains("IllegalStateException: boom"));
    }
}
