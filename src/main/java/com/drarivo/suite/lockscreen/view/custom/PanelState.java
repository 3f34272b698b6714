/*
 * Panel positions: closed, partly opened or fully opened.
 */
package com.drarivo.suite.lockscreen.view.custom;

public enum PanelState {
    CLOSED, PARTOPENED, ALLOPENED
}
