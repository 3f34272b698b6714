/*
 * Stand-in for the weather plug-in SDK (not served by any registry): one weather report read from
 * the weather app.
 */
package weather.plugin.sdk;

import weather.core.model.WeatherType;

public class WeatherInfo {
    private final WeatherType weatherType;
    private final float temperature;
    private final String condition;

    public WeatherInfo(WeatherType weatherType, float temperature, String condition) {
        this.weatherType = weatherType;
        this.temperature = temperature;
        this.condition = condition;
    }

    public WeatherType getWeatherType() {
        return weatherType;
    }

    public float getTemperature() {
        return temperature;
    }

    public String getCondition() {
        return condition;
    }
}
