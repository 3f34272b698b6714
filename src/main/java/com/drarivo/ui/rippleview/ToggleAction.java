package com.drarivo.ui.rippleview;

/**
 * Runs when a ZMRippleView is tapped. Returns true ("reverse") when the tap turns the switch off
 * or changes nothing yet, so no on ripple is played; false when it turns the switch on.
 */
public interface ToggleAction {
    boolean onToggle();
}
