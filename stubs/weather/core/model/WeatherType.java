/*
 * Stand-in for the weather plug-in SDK (not served by any registry): the kinds of weather the
 * weather app reports, written from the constants the callers switch on.
 */
package weather.core.model;

public enum WeatherType {
    CLEAR_DAY, CLEAR_NIGHT, CLOUD_DAY, CLOUD_NIGHT, BIG_CLOUD, FOG_MIST, BIG_RAIN_DAY, BIG_RAIN_NIGHT,
    SMALL_RAIN_NIGHT, THUNDER, SNOW_DAY, SNOW_NIGHT, WIND, HAIL, SLEET, SNOW_RAIN, VERY_HOT, VERY_COLD, UNKNOW;

    /** The name the weather app writes; anything else is UNKNOW. */
    public static WeatherType parse(String name) {
        for (WeatherType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return UNKNOW;
    }
}
