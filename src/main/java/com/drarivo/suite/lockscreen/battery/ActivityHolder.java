/*
 * Wraps a public MainTab reference that stays null until assigned.
 */
package com.drarivo.suite.lockscreen.battery;

import com.drarivo.suite.lockscreen.activity.MainTab;

public class ActivityHolder {

    public MainTab activity;

}
