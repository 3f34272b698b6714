package com.drarivo.suite.lockscreen.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the full-screen activities (guide, custom wallpaper). onCreate runs initContentView,
 * initViews and loadData, in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Sets the content view; window features are requested here, before setContentView.
     */
    protected abstract void initContentView();

    /**
     * Looks up and sets up the views of the content set by initContentView.
     */
    protected abstract void initViews();

    /**
     * Runs last, once the views exist.
     */
    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initViews();
        loadData();
    }

    public Context getContext() {
        return this;
    }
}
