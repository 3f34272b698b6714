/*
 * Lets the user pick apps from the launchable apps on the device, shown in an expandable list with
 * a "general apps" group first and the remaining apps grouped by initial through PinyinUtils.
 * initData reads the mode from the intent, defaulting to NOTIFY_APP, creates the adapter and calls
 * loadApps, which shows a loading dialog and queues a SelectAppsUpdateRunnable on a single-thread
 * executor. The two load methods read the saved selection, build groupedApps and hand the list
 * refresh to the UI thread through runOnUiThread. selectedPackages is written back in onPause, to
 * the smart start list or the notify list according to mode.
 */
package com.drarivo.suite.lockscreen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.drarivo.suite.lockscreen.adapter.SelectAppsAdapter;
import com.drarivo.suite.lockscreen.model.AppInfo;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.AppListUtils;
import com.drarivo.suite.lockscreen.utils.PinyinUtils;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.garvinex.suite.utils.dialog.LoadingDialog;
import com.drarivo.ui.indexscroller.IndexScroller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SelectAppsActivity extends BaseActionBarActivity {
    IndexScroller indexScroller;
    ExpandableListView listView;
    LoadingDialog loadingDialog;
    /**
     * These two list instances are handed to the adapter in initData, so the adapter reads
     * whatever is later put into them.
     */
    List<String> groupNames = new ArrayList<String>();
    List<List<AppInfo>> groupItems = new ArrayList<List<AppInfo>>();
    LinkedHashMap<String, List<AppInfo>> groupedApps;
    /**
     * Filled by whichever load method runs, from the matching SettingsHelper list, and saved back
     * unchanged as a whole in onPause.
     */
    List<String> selectedPackages;
    SelectAppsAdapter adapter;
    AppStartMode mode;

    /**
     * A single thread runs queued tasks one at a time in submission order; it is typed as
     * Executor, so onDestroy casts it to ExecutorService to shut it down.
     */
    private Executor executor = Executors.newSingleThreadExecutor();

    private void loadApps() {
        loadingDialog = LoadingDialog.show(this, "", R.anim.anim_loading, true, null);
        executor.execute(new SelectAppsUpdateRunnable(this));
    }

    /**
     * Builds the notify-app groups: each loaded app whose package is in the default_apps array
     * also goes into generalApps, and each app whose package is in the saved notify list is marked
     * enabled. Apps in generalApps stay in apps as well, so they are also grouped by initial.
     */
    final void loadDefaultAppGroups() {
        selectedPackages = SettingsHelper.getNotifyApps();
        List<String> generalAppPackages = Arrays.asList(getContext().getResources().getStringArray(R.array.default_apps));
        List<AppInfo> apps = AppListUtils.loadLaunchableApps(getContext(), generalAppPackages);

        List<AppInfo> generalApps = new ArrayList<AppInfo>();
        AppInfo selfAppInfo = null;
        for (int i = 0; i < apps.size(); i++) {
            AppInfo app = apps.get(i);
            if (app.getPackageName().equals(getContext().getPackageName())) {
                selfAppInfo = app;
            }
            if (generalAppPackages.contains(app.getPackageName())) {
                generalApps.add(app);
            }
            if (selectedPackages.contains(app.getPackageName())) {
                app.setEnabled(true);
            }
        }

        // Drops this app from the per-initial groups only; if its package was in default_apps it
        // stays in generalApps. When the package was not found, selfAppInfo is null and nothing is
        // removed unless the list holds a null.
        apps.remove(selfAppInfo);

        Collections.sort(generalApps, new AppNameComparator(this));

        // A LinkedHashMap keeps insertion order, so the general group is the first entry of the
        // map passed to groupByInitial.
        LinkedHashMap<String, List<AppInfo>> groupedItems = new LinkedHashMap<String, List<AppInfo>>();
        groupedItems.put(getString(R.string.general_apps), generalApps);
        this.groupedApps = PinyinUtils.groupByInitial(groupedItems, apps);
        // The list and adapter may only be touched on the UI thread, so the refresh is posted
        // there.
        runOnUiThread(new AppListRefresher(this));
    }

    /**
     * Same steps as loadDefaultAppGroups but with the saved smart start list, a different
     * comparator, and two entries that are not installed apps placed at the head of the general
     * group.
     */
    final void loadSmartStartAppGroups() {
        selectedPackages = SettingsHelper.getSmartStartAppList();
        List<String> generalAppPackages = Arrays.asList(getContext().getResources().getStringArray(R.array.default_apps));
        List<AppInfo> apps = AppListUtils.loadLaunchableApps(getContext(), generalAppPackages);

        List<AppInfo> generalApps = new ArrayList<AppInfo>();
        AppInfo selfAppInfo = null;

        for (int i = 0; i < apps.size(); i++) {
            AppInfo app = apps.get(i);
            if (app.getPackageName().equals(getContext().getPackageName())) {
                selfAppInfo = app;
            }

            if (generalAppPackages.contains(app.getPackageName())) {
                generalApps.add(app);
            }

            if (selectedPackages.contains(app.getPackageName())) {
                app.setEnabled(true);
            }
        }

        apps.remove(selfAppInfo);

        Collections.sort(generalApps, new AppNameOrderComparator(this));

        AppInfo pinAppInfo = new AppInfo();
        pinAppInfo.setLabel(getString(R.string.dial));
        pinAppInfo.setPackageName("dial");
        pinAppInfo.setIcon(getResources().getDrawable(R.drawable.icon_phone));
        pinAppInfo.setEnabled(selectedPackages.contains("dial"));
        // Inserted at index 0, then pushed to index 1 by the next insert, so the group reads
        // camera, dial, then the sorted apps.
        generalApps.add(0, pinAppInfo);

        AppInfo weatherAppInfo = new AppInfo();
        weatherAppInfo.setLabel(getString(R.string.camera));
        weatherAppInfo.setPackageName("camera");
        weatherAppInfo.setIcon(getResources().getDrawable(R.drawable.icon_camera));
        weatherAppInfo.setEnabled(selectedPackages.contains("camera"));
        generalApps.add(0, weatherAppInfo);

        LinkedHashMap<String, List<AppInfo>> groupedItems = new LinkedHashMap<String, List<AppInfo>>();
        groupedItems.put(getString(R.string.general_apps), generalApps);
        this.groupedApps = PinyinUtils.groupByInitial(groupedItems, apps);

        runOnUiThread(new AppListReloader(this));
    }

    /**
     * Expands every group so no apps are hidden under a collapsed header, then scrolls back to the
     * first row.
     */
    final void expandAllGroups() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }

        listView.setSelection(0);
    }

    private View createFooterView() {
        View view = View.inflate(getContext(), R.layout.empty_listview_footer, null);
        return view;
    }

    @Override
    public void finish() {
        // The selection is saved in onPause, before the caller sees this result and reloads.
        setResult(RESULT_OK);
        // setResult is called before super.finish so the result reaches the caller; the pending
        // transition set after finish gives the slide-out exit.
        super.finish();
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    @Override
    protected void initData() {
        mode = (AppStartMode) getIntent().getSerializableExtra("extra_mode");

        // A missing extra falls back to NOTIFY_APP, so onPause saves to the notify list.
        if (mode == null) {
            mode = AppStartMode.NOTIFY_APP;
        }

        // initViews and bindListeners both use adapter, so it has to exist before they run.
        adapter = new SelectAppsAdapter(getContext(), groupNames, groupItems);
        loadApps();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.settings_notify_app_activity);
        setTitleRes(R.string.select_apps);
        setShadowVisibility(View.GONE);

        indexScroller = (IndexScroller) findViewById(R.id.index_scroller);
        listView = (ExpandableListView) findViewById(R.id.list_view);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The footer is added before setAdapter, the order older ListView versions require for
        // footers.
        listView.addFooterView(createFooterView());
        listView.setAdapter(adapter);
    }

    @Override
    protected void bindListeners() {
        listView.setOnGroupClickListener(new AppGroupClickListener(this));
        adapter.setListener(new AppSelectionListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Any mode other than these two saves nothing.
        if (mode == AppStartMode.SMART_START_APP) {
            SettingsHelper.setSmartStartApps(selectedPackages);
        } else if (mode == AppStartMode.NOTIFY_APP) {
            SettingsHelper.setNotifyApps(selectedPackages);
        }
    }

    @Override
    protected void onDestroy() {
        ((ExecutorService) executor).shutdown();
        super.onDestroy();
    }
}
