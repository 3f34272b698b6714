package com.drarivo.ui.rippleview;

/**
 * What a tap on a ZMRippleView plays when its ToggleAction reports a switch to on. ON spreads the
 * ripple and keeps it as the on state; IMPACT spreads it and fades it out, leaving the state to a
 * later showOn() (for switches that finish in the system settings).
 */
public enum RippleType {
    ON, IMPACT
}
