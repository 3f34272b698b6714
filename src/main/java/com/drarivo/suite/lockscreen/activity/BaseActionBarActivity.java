package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;

/**
 * Base of the settings sub-screens: a bar with a back button and a title above the content.
 * setContentView places the subclass's layout under the bar. onCreate runs initData, then
 * initViews/initView, then bindListeners/initListeners (subclasses override one name of each).
 */
public abstract class BaseActionBarActivity extends Activity {

    private Handler handler = new Handler();
    private View rootView;
    private View headerView;
    private TextView titleView;
    private FrameLayout contentContainer;
    private Drawable shadow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar exists before the hooks run, so initViews may hide it before its setContentView.
        rootView = getLayoutInflater().inflate(R.layout.activity_abs_actionbar, null);
        super.setContentView(rootView);
        headerView = findViewById(R.id.action_bar);
        titleView = (TextView) findViewById(R.id.txt_title);
        contentContainer = (FrameLayout) findViewById(R.id.content_container);
        shadow = contentContainer.getForeground();
        findViewById(R.id.btn_back).setOnClickListener(new FinishOnClickListener(this));

        initData();
        initViews();
        initView();
        bindListeners();
        initListeners();
    }

    @Override
    public void setContentView(int layoutResID) {
        contentContainer.removeAllViews();
        getLayoutInflater().inflate(layoutResID, contentContainer, true);
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void bindListeners() {
    }

    protected void initListeners() {
    }

    protected Handler getHandler() {
        return handler;
    }

    protected void setTitleRes(int resId) {
        titleView.setText(resId);
    }

    protected void setToolbarTitle(String title) {
        titleView.setText(title);
    }

    protected void setHeaderBackground(int color) {
        headerView.setBackgroundColor(color);
    }

    protected void setRootBackground(int color) {
        rootView.setBackgroundColor(color);
    }

    /**
     * The shadow is the content frame's foreground along the bar's lower edge.
     */
    protected void setShadowVisibility(int visibility) {
        contentContainer.setForeground(visibility == View.VISIBLE ? shadow : null);
    }

    protected void setHeaderVisibility(int visibility) {
        headerView.setVisibility(visibility);
    }

    public Context getContext() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }
}
