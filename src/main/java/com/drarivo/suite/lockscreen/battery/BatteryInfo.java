package com.drarivo.suite.lockscreen.battery;

/**
 * One ACTION_BATTERY_CHANGED reading: level out of scale, and the BatteryManager status.
 */
public class BatteryInfo {
    public int level;
    public int scale;
    public int status;

    public BatteryInfo(int level, int scale, int status) {
        this.level = level;
        this.scale = scale;
        this.status = status;
    }
}
