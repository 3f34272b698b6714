/*
 * Base for lock-screen pages. It holds the host, which supplies context, handler and root view,
 * and keeps that root as the container where pages add their views. Showing, hiding and the
 * attachment check are left to subclasses. A listener may be set to hear when a page's view comes
 * or goes.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.drarivo.suite.lockscreen.LockScreenHost;
import com.drarivo.suite.lockscreen.view.custom.LockViewCallback;

public abstract class BasePage implements LockViewCallback {
    private LockScreenHost host;
    private ViewGroup container;
    private ViewGroup.LayoutParams defaultLayoutParams;
    /**
     * May be null. Subclasses check it before calling it.
     */
    protected PageListener listener;

    protected BasePage(LockScreenHost host) {
        this.host = host;

        // A root view is required, so construction fails at once with a NullPointerException
        // instead of failing later at the first addView.
        if (this.host.getRootView() == null) {
            throw new NullPointerException("Root view can't be null.");
        } else {
            container = this.host.getRootView();
        }
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    public abstract void show();

    public abstract void hide();

    /**
     * If the page's base view has been added to view group.
     */
    public abstract boolean isAttached();

    public LockScreenHost getHost() {
        return host;
    }

    public Context getContext() {
        return host.getContext();
    }

    public Handler getHandler() {
        return host.getHandler();
    }

    /**
     * Use this to get default base view's {@link android.view.ViewGroup.LayoutParams}.
     */
    protected ViewGroup.LayoutParams getDefaultLayoutParams() {
        // Built on first use; the same MATCH_PARENT instance is returned on every later call.
        if (defaultLayoutParams == null) {
            defaultLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return defaultLayoutParams;
    }

    protected ViewGroup getContainer() {
        return container;
    }
}
