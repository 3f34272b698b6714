package com.drarivo.ui.lockpattern;

import java.util.List;

/**
 * The number pad's cancel and delete keys under the names onCancelClick and onDeleteClick. It is
 * an OnActionButtonClickListener, so LockNumberView.setOnActionButtonClickListener takes it.
 */
public interface OnNumberPadListener extends OnActionButtonClickListener {

    void onCancelClick();

    <T extends PatternCell> void onDeleteClick(List<T> pattern);

    @Override
    default void onCancel() {
        onCancelClick();
    }

    @Override
    default <T extends PatternCell> void onClear(List<T> pattern) {
        onDeleteClick(pattern);
    }
}
