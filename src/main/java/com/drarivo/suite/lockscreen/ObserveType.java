/*
 * Tags stored in a Bundle under "extra_observe_type" so observers can tell a power-key long press
 * from an authentication result.
 */
package com.drarivo.suite.lockscreen;

public enum ObserveType {

    POWER_KEY_LONG_CLICK,
    AUTH_RESULT
}
