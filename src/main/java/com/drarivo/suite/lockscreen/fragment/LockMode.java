/*
 * Lock-setup modes, sent as the extra_mode Intent extra and kept as the fragment's current step.
 */
package com.drarivo.suite.lockscreen.fragment;

public enum LockMode {
    ADD,
    REMOVE,
    MODIFY,
    VERIFY;

    private LockMode() {
    }
}
