package com.drarivo.ui.lockpattern;

import java.util.List;

/**
 * The cancel and delete keys of the number pad. onClear gets the digits entered so far; the
 * listener decides what to drop (usually the last digit, through LockNumberView.deleteLast).
 */
public interface OnActionButtonClickListener {

    void onCancel();

    <T extends PatternCell> void onClear(List<T> pattern);
}
