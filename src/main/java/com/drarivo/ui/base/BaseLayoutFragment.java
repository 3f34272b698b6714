package com.drarivo.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view owner built in one call: initView runs initData, createContentView and setupViews, in
 * that order.
 */
public abstract class BaseLayoutFragment {

    protected abstract void initData();

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    protected abstract void setupViews(View view);

    private View view;

    public void initView(LayoutInflater inflater, ViewGroup container) {
        initData();
        view = createContentView(inflater, container);
        setupViews(view);
    }

    /** The view createContentView returned. */
    public View getView() {
        return view;
    }
}
