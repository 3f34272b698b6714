/*
 * Stores wallpaper pages through SettingsHelper and reads them back with queryWallpapers(cursor,
 * limit). The expected order is newest publication time first, and storing the same id again
 * replaces that row. A nonzero cursor returns only rows published strictly before it, and
 * getNewestWallpaper() returns the latest row.
 */
package com.drarivo.suite.lockscreen.db;

import static org.junit.Assert.assertEquals;


import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * Wallpaper pages stored by the list screens through SettingsProvider into the greenDAO table
 * and read back newest first, paged by the publication-time cursor.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDBUtilTest {

    /**
     * Only the id, publication time and description are set, which is all the assertions look at.
     */
    private static Wallpaper wallpaper(long id, String pubTime, String description) {
        Wallpaper wallpaper = new Wallpaper();
        wallpaper.setId(id);
        wallpaper.setPubTime(pubTime);
        wallpaper.setDescription(description);
        return wallpaper;
    }

    private static List<Long> ids(List<Wallpaper> wallpapers) {
        List<Long> ids = new ArrayList<Long>();
        for (Wallpaper wallpaper : wallpapers) {
            ids.add(wallpaper.getId());
        }
        return ids;
    }

    @Test
    public void storedPagesComeBackNewestFirstAndPageByDate() throws Exception {
        SettingsHelper.init(RuntimeEnvironment.getApplication());
        // The rows are given out of order, so the newest-first order has to come from the query.
        SettingsHelper.setWallpapers(Arrays.asList(
                wallpaper(1, "2026-03-01", "old"), wallpaper(3, "2026-03-03", "new"), wallpaper(2, "2026-03-02", "mid")));
        // The same id again replaces its row.
        SettingsHelper.setWallpapers(Arrays.asList(wallpaper(3, "2026-03-03", "newer")));

        // A cursor of 0 gives the first page, and a limit of 2 cuts it to ids 3 and 2. Row 3
        // carries the replacing description and keeps its date.
        List<Wallpaper> firstPage = SettingsHelper.queryWallpapers(0, 2);
        assertEquals(Arrays.asList(3L, 2L), ids(firstPage));
        assertEquals("newer", firstPage.get(0).getDescription());
        assertEquals("2026-03-03", firstPage.get(0).getPubTime());

        // The cursor is the last shown item's date: only strictly older rows follow.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The middle row's day is parsed at midnight GMT. Passing that as the cursor returns only
        // row 1, so the row dated exactly on the cursor is excluded.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        long cursor = format.parse("2026-03-02").getTime();
        assertEquals(Arrays.asList(1L), ids(SettingsHelper.queryWallpapers(cursor, 20)));
        assertEquals(3L, WallpaperDBUtil.getInstance(RuntimeEnvironment.getApplication()).getNewestWallpaper().getId());
    }
}
