/*
 * Adapts Pages to a ViewPager: the subclass returns a Page per position, instantiateItem attaches
 * that page's view, and the Page object itself is the pager's key, matched back to its view by
 * getContentView.
 */
package com.drarivo.ui.page;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager adapter whose items are Pages. A page's view is made once and reused.
 */
public abstract class PageAdapter extends PagerAdapter {

    private final Context context;

    public PageAdapter(Context context) {
        this.context = context;
    }

    public abstract Page getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Page page = getItem(position);
        View view = page.create(context, container);
        // Skips adding a view that already has a parent, since addView throws for such a child.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((Page) object).getContentView());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Page) object).getContentView() == view;
    }
}
