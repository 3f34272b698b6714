/*
 * Gson type token for List<Wallpaper>, which SettingsProvider.insert uses to parse a JSON array
 * into Wallpaper objects.
 */
package com.drarivo.suite.lockscreen.i18n_beta.provider;

import com.google.gson.reflect.TypeToken;
import com.drarivo.suite.lockscreen.model.Wallpaper;

import java.util.List;

class WallpaperListTypeToken extends TypeToken<List<Wallpaper>> {
    final SettingsProvider settingsProvider;

    WallpaperListTypeToken(final SettingsProvider provider) {
        super();
        settingsProvider = provider;
    }
}
