/*
 * Callback through which a page reports its view being shown or hidden to an observer.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

public interface PageListener {
    void onPageShown(View view);
    void onPageHidden(View view);
}
