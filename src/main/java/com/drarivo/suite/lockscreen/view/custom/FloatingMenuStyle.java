package com.drarivo.suite.lockscreen.view.custom;

/**
 * Where the floating menu's items sit around the press point: on an arc from startAngle to
 * endAngle, in degrees clockwise from the right (so 180 to 360 is the upper half).
 */
public class FloatingMenuStyle {
    public int startAngle = 180;
    public int endAngle = 360;
}
