/*
 * Stand-in for the weather plug-in SDK (not served by any registry): reads the current weather
 * from the weather app's content provider.
 */
package weather.plugin.sdk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import weather.core.model.WeatherType;

public class WeatherProvider {
    public static final Uri WEATHER_URI = Uri.parse("content://" + AmberWeatherHelper.AUTHORITY + "/weather");

    private final Context context;

    WeatherProvider(Context context) {
        this.context = context;
    }

    /** Throws IllegalStateException while the weather app has no weather to give. */
    public WeatherInfo getWeather() {
        Cursor cursor = context.getContentResolver().query(WEATHER_URI, null, null, null, null);
        if (cursor == null) {
            throw new IllegalStateException("weather app not reachable");
        }
        try {
            if (!cursor.moveToFirst()) {
                throw new IllegalStateException("no weather yet");
            }
            return new WeatherInfo(WeatherType.parse(cursor.getString(cursor.getColumnIndexOrThrow("type"))),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("temperature")),
                    cursor.getString(cursor.getColumnIndexOrThrow("condition")));
        } finally {
            cursor.close();
        }
    }
}
