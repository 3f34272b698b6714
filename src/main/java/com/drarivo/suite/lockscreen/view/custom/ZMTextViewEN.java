/*
 * Replaces its typeface with FontCache's default font in each of its three constructors, so
 * instances created in code or inflated from layout XML draw with that font. The call runs after
 * super, so it overrides any typeface set by XML attributes or a style.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.utils.FontCache;

public class ZMTextViewEN extends TextView {
    public ZMTextViewEN(Context context) {
        super(context);
        applyFont();
    }

    public ZMTextViewEN(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public ZMTextViewEN(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }
    private void applyFont(){
        Typeface font = FontCache.getDefaultFont(getContext());
        setTypeface(font);
    }
}
