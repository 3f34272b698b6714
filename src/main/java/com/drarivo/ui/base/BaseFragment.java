package com.drarivo.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarivo.ui.LayoutIds;
import com.drarivo.ui.ViewIds;

/**
 * A fragment whose subclasses fill in initData, the content view and its listeners, in that
 * order. Hosted by an activity, initData runs in onCreate, and onCreateView puts the content
 * (onCreateContentView, then setListeners) in the view_content frame of the base layout. Used as
 * a plain view owner, setup(inflater, container) runs initData, createView and bindListeners at
 * once, and getContext() is the inflater's context.
 */
public abstract class BaseFragment extends Fragment {

    private Context context;
    private ViewGroup contentContainer;
    private View contentView;

    protected abstract void initData();

    /** The content view for setup(); by default none. */
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected void bindListeners(View view) {
    }

    /** The content view when hosted; by default the one createView makes. */
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    protected void setListeners(View rootView) {
        bindListeners(rootView);
    }

    public void setup(LayoutInflater inflater, ViewGroup container) {
        context = inflater.getContext();
        initData();
        contentView = createView(inflater, container);
        bindListeners(contentView);
    }

    @Override
    public Context getContext() {
        return context != null ? context : super.getContext();
    }

    protected View findView(int id) {
        if (contentContainer != null) {
            return contentContainer.findViewById(id);
        }
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(LayoutIds.lib_ui_abs_base_fragment, container, false);
        contentContainer = (ViewGroup) layout.findViewById(ViewIds.view_content);
        contentView = onCreateContentView(inflater, contentContainer, savedInstanceState);
        if (contentView != null && contentView.getParent() == null) {
            contentContainer.addView(contentView);
        }
        setListeners(contentView);
        return layout;
    }

    @Override
    public void onDestroy() {
        // Without a host (set up by setup()) the fragment machinery has nothing to tear down.
        if (getActivity() != null) {
            super.onDestroy();
        }
    }
}
