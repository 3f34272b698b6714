package com.drarivo.suite.lockscreen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.drarivo.suite.lockscreen.battery.ViewWrapper;
import com.drarivo.suite.lockscreen.bus.BusProvider;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.ui.view.ScrollDirection;
import com.garvinex.suite.utils.log.Logger;
import com.squareup.otto.Subscribe;

/**
 * The settings screen: one fragment per MainTab above a bottom tab bar. The extra
 * extra_action_show_fragment (a MainTab) picks the tab; without it the screen stays on its current
 * tab, Home at first. The bar hides while a tab's content scrolls up and shows when it scrolls down.
 */
public class SettingsActivity extends FragmentActivity implements View.OnClickListener {

    private static final String EXTRA_ACTION_SHOW_FRAGMENT = "extra_action_show_fragment";

    private static final String KEY_CURRENT_TAB = "current_tab";

    /**
     * The tab fragments in MainTab order, created by name (each has only a no-argument newInstance).
     */
    private static final String[] TAB_FRAGMENTS = {
            "com.drarivo.suite.lockscreen.fragment.SettingsFragment",
            "com.drarivo.suite.lockscreen.fragment.WallpaperFragment",
            "com.drarivo.suite.lockscreen.fragment.SecurityFragment",
            "com.drarivo.suite.lockscreen.fragment.LayoutSettingsFragment",
            "com.drarivo.suite.lockscreen.fragment.RecommendationFragment"};

    private static final int[] TAB_VIEWS = {R.id.tab_home, R.id.tab_wallpaper, R.id.tab_unlock,
            R.id.tab_layout, R.id.tab_more};

    private View tabBar;
    private MainTab currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        tabBar = findViewById(R.id.tab_bar);
        for (int id : TAB_VIEWS) {
            findViewById(id).setOnClickListener(this);
        }
        if (savedInstanceState != null) {
            currentTab = (MainTab) savedInstanceState.getSerializable(KEY_CURRENT_TAB);
        }
        showTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_CURRENT_TAB, currentTab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Results of screens started from this activity (DeviceAdminUtils starts the notification and
     * device-admin screens with it) go on to the tab fragments. Results of screens a fragment
     * started itself carry its index in the upper bits and reach it through super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 16) != 0) {
            return;
        }
        for (MainTab tab : MainTab.values()) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tab.name());
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_VIEWS.length; i++) {
            if (TAB_VIEWS[i] == v.getId()) {
                showTab(MainTab.values()[i]);
            }
        }
    }

    @Subscribe
    public void onScrollDirection(ViewWrapper event) {
        tabBar.setVisibility(event.view == ScrollDirection.UP ? View.GONE : View.VISIBLE);
    }

    private void showTab(Intent intent) {
        MainTab tab = (MainTab) intent.getSerializableExtra(EXTRA_ACTION_SHOW_FRAGMENT);
        if (tab == null) {
            tab = currentTab != null ? currentTab : MainTab.Home;
        }
        showTab(tab);
    }

    private void showTab(MainTab tab) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (MainTab t : MainTab.values()) {
            Fragment fragment = fm.findFragmentByTag(t.name());
            if (t == tab && fragment == null) {
                fragment = createTabFragment(t);
                if (fragment != null) {
                    ft.add(R.id.settings_content, fragment, t.name());
                }
            } else if (t == tab) {
                ft.show(fragment);
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            findViewById(TAB_VIEWS[t.ordinal()]).setSelected(t == tab);
        }
        ft.commit();
        currentTab = tab;
        tabBar.setVisibility(View.VISIBLE);
    }

    private Fragment createTabFragment(MainTab tab) {
        try {
            return Fragment.instantiate(this, TAB_FRAGMENTS[tab.ordinal()]);
        } catch (Fragment.InstantiationException e) {
            // The tab's fragment is not in this build: the tab stays empty.
            Logger.warn("SettingsActivity: no fragment for tab " + tab + ": " + e.getMessage());
            return null;
        }
    }
}
