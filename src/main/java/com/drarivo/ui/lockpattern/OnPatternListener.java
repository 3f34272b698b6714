package com.drarivo.ui.lockpattern;

import java.util.List;

/**
 * Events of a pattern or number entry. The lists passed are the cells entered so far, in order.
 */
public interface OnPatternListener {

    void onPatternStart();

    void onPatternCleared();

    <T extends PatternCell> void onPatternCellAdded(List<T> pattern);

    /**
     * The entry is complete: the finger left the pattern view, or the last digit of the number
     * code was typed.
     */
    <T extends PatternCell> void onPatternDetected(List<T> pattern);
}
