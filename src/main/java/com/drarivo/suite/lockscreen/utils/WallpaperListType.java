/*
 * Captures the List<Wallpaper> type so Gson can parse JSON arrays into it.
 */
package com.drarivo.suite.lockscreen.utils;

import com.google.gson.reflect.TypeToken;
import com.drarivo.suite.lockscreen.model.Wallpaper;

import java.util.List;

final class WallpaperListType extends TypeToken<List<Wallpaper>> {

}
