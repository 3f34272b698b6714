/*
 * Wraps the unlock controller chosen by the saved security type and shows it as a page on the
 * host. A SmartStartDelegate is set as the inner controller's page listener, so when the inner
 * page reports onPageShown, this wrapper hides itself from the host and then forwards the event to
 * its own pageListener.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.os.Bundle;

import com.drarivo.suite.lockscreen.LockScreenHost;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.BaseLockView;

public class SmartStartController extends BasePage {

    private PageListener delegate;
    private ListenerController controller;

    PageListener pageListener;

    public SmartStartController(LockScreenHost host) {

        this(host, null);
    }

    public SmartStartController(LockScreenHost host, UnlockCallback listener) {

        super(host);
        // Types 1 to 4 select the pattern, number lock, photo pattern and number password
        // controllers; any other value falls back to the pattern controller.
        switch (SettingsStore.getLockSecurityType()) {

            case 1:

                controller = new PatternPasswordController(host, listener);
                break;
            case 2:

                controller = new NumberLockController(host, listener);
                break;
            case 3:

                controller = new PhotoPatternController(host, listener);
                break;
            case 4:

                controller = new NumberPasswordController(host, listener);
                break;
            default:

                controller = new PatternPasswordController(host, listener);
        }

        delegate = new SmartStartDelegate(this);
        controller.setListener(delegate);
    }

    /**
     * This overload sets the unlock callback on the wrapped controller, while
     * setListener(PageListener) only stores pageListener.
     */
    public void setListener(UnlockCallback listener) {

        controller.setListener(listener);
    }

    @Override
    public void setListener(PageListener listener) {

        this.pageListener = listener;
    }

    @Override
    public boolean handleEvent(BaseLockView lockView, Bundle observerData) {

        return false;
    }

    @Override
    public void show() {

        if (controller.isAttached() == false) {

            controller.show();
            // The wrapper is added to the host only when the inner controller was not already
            // showing, so repeated show() calls register it once.
            getHost().addView(this);
        }
    }

    @Override
    public void hide() {

        if (controller.isAttached()) {

            controller.hide();
        }
        getHost().removeView(this);
    }

    @Override
    public boolean isAttached() {

        return controller.isAttached();
    }
}
