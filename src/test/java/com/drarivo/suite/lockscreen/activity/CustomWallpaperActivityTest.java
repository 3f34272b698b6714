/*
 * Walks the custom-wallpaper flow. The Wallpaper tab's button starts a pick, and the test answers
 * it with a gallery URI. SettingsActivity forwards that URI to CustomWallpaperActivity. The test
 * then checks the saved wallpaper, the blurred cache, the latest toast and the runtime calls
 * recorded. The Gallery provider resolves image 5 to a real PNG file and any other id to no rows,
 * which drives the failure case.
 */
package com.drarivo.suite.lockscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.drarivo.suite.lockscreen.ReadOnlyProvider;
import com.drarivo.suite.lockscreen.TestProcess;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * A picture picked from the gallery on the Wallpaper tab becomes the lock wallpaper, decoded
 * with native graphics as in the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomWallpaperActivityTest {

    /** The gallery: one picture, whose file is one of the app's own PNGs. */
    public static class Gallery extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // Only id 5 gets a file path; any other id, such as 9, returns an empty cursor.
            if (uri.getLastPathSegment().equals("5")) {
                // The relative path resolves against the working directory, so this file is found
                // only when the test runs from the module root.
                cursor.addRow(new Object[]{new File("src/main/res/drawable/security_pattern_avatar.png").getAbsolutePath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports a PNG type, including ids that have no row.
            return "image/png";
        }
    }

    private List<String> runtime;

    /**
     * Shared setup for both tests; it returns the started CustomWallpaperActivity that holds the
     * picked URI.
     */
    private Activity pick(Uri picked) throws Exception {
        // The database singleton is dropped first so this test opens its own file; connectRuntime
        // then records each call the app makes to the runtime binder.
        TestProcess.reset();
        Context context = RuntimeEnvironment.getApplication();
        runtime = TestProcess.connectRuntime(RuntimeEnvironment.getApplication());
        // Registers the gallery under the authority gallery.test, which matches the URIs the tests
        // pick.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(context, SettingsActivity.class).putExtra("extra_action_show_fragment", MainTab.Wallpaper))
                .setup().get();
        settings.findViewById(R.id.box_custom_wallpaper).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());

        // Feeds RESULT_OK back with the picked URI as data; the settings activity answers by
        // starting the next activity with that URI in extra_uri.
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(picked, next.getParcelableExtra("extra_uri"));
        return Robolectric.buildActivity(CustomWallpaperActivity.class, next).setup().get();
    }

    @Test
    public void galleryPictureBecomesTheWallpaper() throws Exception {
        Uri picked = Uri.parse("content://gallery.test/images/5");
        Activity activity = pick(picked);
        // Decoding posts back from other threads, so the loop alternates a main-looper idle with a
        // 20 ms sleep until the activity finishes, failing once 15 seconds pass.
        for (long end = System.currentTimeMillis() + 15000; !activity.isFinishing(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(picked.toString(), SettingsHelper.getSelectedWallpaper().getOriginUrl());
        assertTrue(WallpaperCache.hasBlurWallpaper(activity, picked.toString()));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The recorded list shows notifyWallpaperChanged was the only runtime call made.
        assertEquals(Arrays.asList("notifyWallpaperChanged"), runtime);
    }

    @Test
    public void pictureWithoutAFileGivesTheFailureToast() throws Exception {
        Activity activity = pick(Uri.parse("content://gallery.test/images/9"));
        // One idle of the main looper is enough for the failure path to finish the activity and
        // show its toast.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.get_custom_wallpaper_failure), ShadowToast.getTextOfLatestToast());
    }
}
