package com.drarivo.ui.lockpattern;

/**
 * How a lock pattern view shows the entered pattern: Correct while drawing and after a clear,
 * Wrong to mark a rejected pattern until it is cleared.
 */
public enum DisplayMode {
    Correct, Wrong
}
