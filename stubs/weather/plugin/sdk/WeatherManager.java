/*
 * Stand-in for the weather plug-in SDK (not served by any registry): the client of the weather
 * app. Each read goes to the app's provider; bind and requestWeather ask the app to refresh it.
 */
package weather.plugin.sdk;

import android.content.Context;
import android.content.Intent;

public class WeatherManager {
    public static final String ACTION_REQUEST_WEATHER = AmberWeatherHelper.PACKAGE_NAME + ".action.REQUEST_WEATHER";

    private static WeatherManager instance;

    public interface Callback {
        void onWeather(WeatherInfo info);
    }

    public static synchronized WeatherManager getInstance() {
        if (instance == null) {
            instance = new WeatherManager();
        }
        return instance;
    }

    public WeatherProvider getWeatherProvider(Context context) {
        return new WeatherProvider(context);
    }

    /** Starts a session with the weather app: it is asked for fresh weather. */
    public void bind(Context context) {
        if (AmberWeatherHelper.isAvailable(context)) {
            context.sendBroadcast(new Intent(ACTION_REQUEST_WEATHER).setPackage(AmberWeatherHelper.PACKAGE_NAME));
        }
    }

    /** Ends the session; nothing is held between reads, so there is nothing to release. */
    public void unbind(Context context) {
    }

    /** The current weather, or null when the weather app is missing or has none. */
    public WeatherInfo getWeather(Context context) {
        if (!AmberWeatherHelper.isAvailable(context)) {
            return null;
        }
        try {
            return getWeatherProvider(context).getWeather();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void requestWeather(Context context, Callback callback) {
        context.sendBroadcast(new Intent(ACTION_REQUEST_WEATHER).setPackage(AmberWeatherHelper.PACKAGE_NAME));
        if (callback != null) {
            callback.onWeather(getWeather(context));
        }
    }
}
