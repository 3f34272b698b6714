/*
 * The share targets that the settings screen's share handler accepts.
 */
package com.drarivo.suite.lockscreen.fragment;

public enum ShareType {
    Facebook, Twitter, More,VK
}
