package com.garvinex.suite.utils.resource;

import android.content.Context;

/**
 * Looks up the app's drawables by name, for names built at run time such as "layout3".
 */
public class LayoutResourceResolver {

    private static LayoutResourceResolver instance;

    private final Context context;

    private LayoutResourceResolver(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LayoutResourceResolver getInstance(Context context) {
        if (instance == null) {
            instance = new LayoutResourceResolver(context);
        }
        return instance;
    }

    /**
     * The id of the drawable with this name, or 0 when there is none.
     */
    public int getDrawableId(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
