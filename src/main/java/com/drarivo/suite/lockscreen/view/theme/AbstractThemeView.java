/*
 * Abstract FrameLayout that declares ThemeView; it only forwards the context and leaves every
 * interface method to subclasses.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbstractThemeView extends FrameLayout implements ThemeView {

    public AbstractThemeView(Context context) {
        super(context);
    }

}
