/*
 * Builds the lock-screen smart-start page: a draggable grid of shortcut cells plus settings and
 * wallpaper buttons. initData fills appPackages from stored settings, onCreateView inflates the
 * layout and adds one cell per entry, and setupViews attaches listeners. Those listeners read and
 * change appPackages, controller and editController. Activity starts go through launchIntent,
 * which needs controller to be set through setController first.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.garvinex.suite.utils.app.AppInfo;
import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.controller.BasePage;
import com.drarivo.suite.lockscreen.view.controller.SmartStartController;
import com.drarivo.ui.draggablegridview.DraggableGridView;
import com.drarivo.ui.page.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SmartStartFragment extends Page {

    private ImageView settingButton;
    private ImageView wallpaperButton;
    DraggableGridView gridView;
    /**
     * Holds package names or the markers "camera", "dial" and "add". Cell order follows this list,
     * and RearrangeListener keeps the two in step.
     */
    ArrayList<String> appPackages = new ArrayList<String>();
    BasePage controller;
    SmartStartController editController;
    /**
     * Single background thread, used to turn the flashlight off before the camera opens.
     */
    Executor executor = Executors.newSingleThreadExecutor();

    View.OnClickListener itemClickListener = new DismissClickListener2(this);

    private View createItemView(String pkg) {
        ViewGroup view = (ViewGroup) View.inflate(getPageContext(), R.layout.smart_start_app_item, null);
        ImageView iconView = (ImageView) view.findViewById(R.id.img_icon);
        if ("add".equals(pkg)) {
            iconView.setImageResource(R.drawable.shortcut_add_selector);
            gridView.setFixedView(view);
        } else if ("camera".equals(pkg)) {
            iconView.setImageResource(R.drawable.icon_camera);
        } else if ("dial".equals(pkg)) {
            iconView.setImageResource(R.drawable.icon_phone);
        } else {
            iconView.setImageDrawable(AppInfo.getAppIcon(getPageContext(), pkg));
        }
        return view;
    }

    /**
     * On a secure lock, the page fades out and the unlock prompt appears, with an
     * AppLaunchCallback that starts the intent once unlocked. One SmartStartController is created
     * on first need and then reused. Otherwise the host unlocks at once and any start failure is
     * ignored.
     */
    void launchIntent(final Intent intent) {
        if (LockPolicy.isSecure()) {
            ViewAnimations.fadeOutWithListener(getContentView(), 260, null);
            if (editController == null) {
                editController = new SmartStartController(controller.getHost());
            }
            editController.setListener(new AppLaunchCallback(this, intent));
            editController.show();
        } else {
            controller.getHost().unlockScreen();
            try {
                getPageContext().startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    // Pops the item in with a delay staggered by its index; more items means a shorter step.
    final void animateEntrance(final View view, int index, int childCount) {
        int delena = 100;

        // With 8 children each step is 50 ms, so the cell at index 7 starts after 350 ms. 5
        // children give 80 ms steps, and 3 or fewer give 100 ms.
        if (childCount > 6) {
            delena = 50;
        } else if (childCount > 3) {
            delena = 80;
        }
        // Scale starts at 0 so the cell stays hidden until its delayed animator begins.
        view.setScaleX(0);
        view.setScaleY(0);
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(360);
        animator.setStartDelay(delena * index);
        animator.setInterpolator(new OvershootInterpolator(2));
        animator.addUpdateListener(new ScaleUpdateListener(this, view));
        animator.start();
    }

    public static SmartStartFragment newInstance() {
        SmartStartFragment fragment = new SmartStartFragment();
        return fragment;
    }

    private void populateGrid() {
        for (int i = 0; i < appPackages.size(); i++) {
            gridView.addView(createItemView(appPackages.get(i)));
        }
    }

    @Override
    protected void initData() {
        // "camera" and "dial" are always kept, package names only while still installed, and
        // stored order is preserved.
        List<String> storedPackages = SettingsStore.getSmartStartApps();
        for (int i = 0; i < storedPackages.size(); i++) {
            if ("camera".equals(storedPackages.get(i)) ||
                    "dial".equals(storedPackages.get(i)) ||
                    AppInfo.isInstalled(getPageContext(), storedPackages.get(i))) {
                appPackages.add(storedPackages.get(i));
            }
        }
        // "add" is appended only while there are fewer than 11 entries: 10 kept entries become 11
        // cells, while 11 get no add cell.
        if (appPackages.size() < 11){
            appPackages.add("add");
        }
    }

    @Override
    protected void setupViews(View view) {
        settingButton.setOnClickListener(new SettingsClickListener2(this));
        wallpaperButton.setOnClickListener(new WallpaperClickListener(this));
        gridView.setOnItemClickListener(new AppItemClickListener(this));
        // Clicks that miss every cell, on the grid or the page root, go to the shared dismiss
        // listener.
        gridView.setOnClickListener(itemClickListener);
        view.setOnClickListener(itemClickListener);
        gridView.setOnRearrangeListener(new RearrangeListener(this));
        gridView.addOnAttachStateChangeListener(new AttachStateListener(this));
    }

    public void setController(BasePage controller) {
        this.controller = controller;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.smart_start_main_page_fragment, null);
        settingButton = (ImageView) view.findViewById(R.id.btn_setting);
        wallpaperButton = (ImageView) view.findViewById(R.id.btn_wallpaper);
        gridView = (DraggableGridView) view.findViewById(R.id.grid_view);
        // Cells are built from appPackages, so the list must already be filled when the view is
        // created.
        populateGrid();
        return view;
    }
}
