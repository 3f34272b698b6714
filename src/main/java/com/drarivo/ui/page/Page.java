package com.drarivo.ui.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of a PageAdapter. When the pager first shows it, it gets its context, loads its data
 * (initData), makes its view (onCreateView) and then binds it (setupViews).
 */
public abstract class Page {

    private Context context;
    private View contentView;

    protected abstract void initData();

    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    protected abstract void setupViews(View view);

    View create(Context context, ViewGroup container) {
        if (contentView == null) {
            this.context = context;
            initData();
            contentView = onCreateView(LayoutInflater.from(context), container);
            setupViews(contentView);
        }
        return contentView;
    }

    public Context getPageContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }
}
