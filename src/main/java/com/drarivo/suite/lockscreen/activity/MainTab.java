/*
 * Lists the main screen tabs, in order from Home through More.
 */
package com.drarivo.suite.lockscreen.activity;

public enum MainTab {
    Home,
    Wallpaper, Unlock, Layout, More
}
