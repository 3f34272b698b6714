/*
 * Tests how ZMRippleView's on flag follows the value its toggle listener returns, and that IMPACT
 * clicks leave the flag alone. The reverse field decides what the listener returns at each click.
 */
package com.drarivo.ui.rippleview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZMRippleViewTest {

    /**
     * Read by the listener when the click happens, so assigning it just before performClick
     * decides that click's result.
     */
    private boolean reverse;

    @Test
    public void tapTurnsOnOnlyWhenTheToggleReportsOnAndImpactKeepsTheState() {
        ZMRippleView ripple = new ZMRippleView(RuntimeEnvironment.getApplication());
        ripple.setOnViewClickListener(new ToggleAction() {
            @Override
            public boolean onToggle() {
                return reverse;
            }
        });
        reverse = true;
        ripple.performClick();
        // The listener returned true, so on stays false.
        assertFalse(ripple.on);

        reverse = false;
        ripple.performClick();
        // The listener returned false, so on becomes true.
        assertTrue(ripple.on);

        ripple.animateOff();
        // animateOff clears on directly, without a click.
        assertFalse(ripple.on);

        ripple.setRippleType(RippleType.IMPACT);
        // Clicked from the off state with the IMPACT type, the view animates but on stays false.
        ripple.performClick();
        assertTrue(ripple.isAnimating());
        assertFalse(ripple.on);
    }
}
