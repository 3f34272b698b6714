package com.drarivo.ui.view;

/**
 * Which way content scrolls: UP when the finger pushes it up (showing what is below), DOWN back.
 */
public enum ScrollDirection {
    UP, DOWN
}
