/*
 * Lists three promotion action kinds: AD, Evaluate and Share.
 */
package com.drarivo.suite.lockscreen.activity;

public enum PromoActionType {
    AD, Evaluate, Share
}
