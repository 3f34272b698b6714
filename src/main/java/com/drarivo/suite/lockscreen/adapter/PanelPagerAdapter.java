/*
 * Supplies the control panel's pages from a fixed list. The list holds one smart-start page, built
 * in the constructor, so getItem always returns that same instance and the count is 1.
 */
package com.drarivo.suite.lockscreen.adapter;

import com.drarivo.suite.lockscreen.fragment.SmartStartFragment;
import com.drarivo.suite.lockscreen.view.controller.BasePage;
import com.drarivo.ui.page.Page;
import com.drarivo.ui.page.PageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PanelPagerAdapter extends PageAdapter {

    private List<Page> fragments = new ArrayList<Page>();

    public PanelPagerAdapter(BasePage controller) {
        super(controller.getContext());
        // The page receives the controller before it is added to the list, so it already has the
        // controller when the pager first asks for it.
        SmartStartFragment smartStartFragment = SmartStartFragment.newInstance();
        smartStartFragment.setController(controller);
        fragments.add(smartStartFragment);
    }

    @Override
    public Page getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
