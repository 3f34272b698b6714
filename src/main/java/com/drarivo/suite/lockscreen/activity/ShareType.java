package com.drarivo.suite.lockscreen.activity;

/**
 * The Facebook action FacebookLikeShareActivity runs, passed as "FACEBOOK_ACTION_EXTRA".
 */
public enum ShareType {
    Share, Like
}
