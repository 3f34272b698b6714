/*
 * Replaces its typeface with FontCache.getUltraLightFont in each of its three constructors, so
 * instances created in code or inflated from layout XML use that font. The call runs after super,
 * so it overrides any typeface given by XML attributes or a style.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.utils.FontCache;

public class ZMTextViewThin extends TextView {
    public ZMTextViewThin(Context context) {
        super(context);
        applyThinFont();
    }

    public ZMTextViewThin(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyThinFont();
    }

    public ZMTextViewThin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyThinFont();
    }
    private void applyThinFont(){
        Typeface font = FontCache.getUltraLightFont(getContext());
        setTypeface(font);
    }
}
