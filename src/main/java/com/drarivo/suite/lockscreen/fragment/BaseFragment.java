/*
 * Base for fragments that wrap a subclass-built content view inside a shared frame layout.
 * onCreate calls initData. onCreateView then inflates abs_base_fragment, keeps its view_content
 * frame, asks the subclass for a content view and lets it wire that view in setupViews. Only after
 * that is the view attached to the frame, and only if it has no parent. findView searches only
 * inside that frame, so it works only after onCreateView has run.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarivo.suite.lockscreen.i18n.beta.R;

public abstract class BaseFragment extends Fragment {

    protected Handler handler = new Handler();

    private FrameLayout contentContainer;

    /**
     * Negative ids return null without a lookup. Other ids are searched only inside the content
     * frame, which is assigned in onCreateView.
     */
    protected final View findView(int id) {
        if (id < 0) {
            return null;
        }
        return contentContainer.findViewById(id);
    }

    protected DisplayMetrics getScreenMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the metrics from the activity's default display, so the fragment must be attached
        // to an activity.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    protected Handler getHandler() {
        return handler;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent, so the shared layout is returned whole and the framework places
        // it in the container.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.abs_base_fragment, null);
        contentContainer = (FrameLayout) layout.findViewById(R.id.view_content);

        View contentView = createContentView(inflater, contentContainer, savedInstanceState);
        setupViews(contentView);
        // A subclass may have attached the view itself already, and adding a view that has a
        // parent throws. So the view is added only when it has none.
        if (contentView.getParent() == null) {
            contentContainer.addView(contentView);
        }
        return layout;
    }

    protected abstract void initData();

    protected abstract void setupViews(View contentView);
}
