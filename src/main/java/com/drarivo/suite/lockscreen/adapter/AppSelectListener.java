/*
 * Callback that receives the app string a user tapped in the smart-start grid.
 */
package com.drarivo.suite.lockscreen.adapter;

public interface AppSelectListener {
    void onAppSelected(String app);
}
