/*
 * Manages the smart-start shortcut list shown in a draggable four-column grid. shortcutApps holds
 * package names plus the built-in "camera" and "dial" entries and a trailing "add" cell.
 * loadShortcutApps fills it from SettingsHelper, populateGrid turns each entry into a cell tagged
 * with an AppItemHolder, and listener classes reach the private helpers through the static
 * bridges. Opened with extra_add, it starts the app picker at once. Any OK result reloads, may
 * report and rebuilds the grid, and onPause saves the list without the "add" cell.
 */
package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvinex.sdk.analytics.EventLogger;
import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.ui.draggablegridview.DraggableGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingSmartStartAppsActivity extends BaseActionBarActivity{

    /**
     * Each child carries an AppItemHolder tag, which setItemsEditable casts without checking.
     */
    DraggableGridView appGrid;

    /**
     * Ordered entries mirrored in the grid; the last one may be the "add" placeholder.
     */
    ArrayList<String> shortcutApps = new ArrayList<String>();

    /**
     * Set from extra_add. When true, onCreate opens the picker and finish returns to
     * SettingsActivity.
     */
    private boolean addMode;


    /**
     * Inflates one cell and stores its package name and views in a holder set as the tag. "add"
     * becomes the grid's fixed view, "camera" and "dial" use built-in drawables, and anything else
     * shows the app icon. The delete listener is bound to this package name.
     */
    private View createAppItemView(String packageName){

        Context context = getActivityContext();
        ViewGroup itemView = (ViewGroup)View.inflate(context, R.layout.smart_start_app_item, null);

        AppItemHolder holder = new AppItemHolder();
        holder.packageName = packageName;
        holder.deleteView = (ImageView)itemView.findViewById(R.id.img_del);
        holder.iconView = (ImageView)itemView.findViewById(R.id.img_icon);

        holder.deleteView.setOnClickListener(new SmartStartAppRemoveClickListener(this, packageName));
        ImageView iconImageView = holder.iconView;

        if("add".equals(packageName)){
            iconImageView.setImageResource(R.drawable.shortcut_add_selector);
            appGrid.setFixedView(itemView);
        }else if("camera".equals(packageName)) {
            iconImageView.setImageResource(R.drawable.faststart_camera_selector);
        }else if("dial".equals(packageName)) {
            iconImageView.setImageResource(R.drawable.faststart_phone_selector);
        }else{
            iconImageView.setImageDrawable(AppInfo.getAppIcon(context, packageName));
        }

        itemView.setTag(holder);

        return itemView;
    }

    /**
     * Toggles delete badges on every cell except "add". INVISIBLE keeps each badge's space, so
     * cells do not shift. Then it switches the grid's edit mode.
     */
    private void setItemsEditable(boolean editable){
        int childCount = appGrid.getChildCount();
        for (int i = 0; i < childCount; i++){
            AppItemHolder holder = (AppItemHolder)appGrid.getChildAt(i).getTag();
            if(!"add".equals(holder.packageName))
                holder.deleteView.setVisibility(editable? View.VISIBLE : View.INVISIBLE);
        }
        appGrid.setEditMode(editable);
    }

    /**
     * Static bridge that lets the listeners invoke the private createAppItemView.
     */
    static View access$3800(SettingSmartStartAppsActivity activity, String packageName) {
        return activity.createAppItemView(packageName);
    }

    /**
     * Static bridge that lets the listeners invoke the private setItemsEditable.
     */
    static void access$4000(SettingSmartStartAppsActivity activity, boolean editable) {
        activity.setItemsEditable(editable);
    }

    /**
     * Rebuilds from saved settings, keeping "camera" and "dial" always and packages only while
     * installed. E.g. saved [camera, a, b] with b uninstalled gives [camera, a, add].
     */
    private void loadShortcutApps(){
        shortcutApps.clear();

        List<String> list = SettingsHelper.getSmartStartAppList();
        for (int i = 0; i < list.size(); i++) {

            if("camera".equals(list.get(i))||
                    "dial".equals(list.get(i))||
                    AppInfo.isInstalled(getActivityContext(), list.get(i)))
                shortcutApps.add(list.get(i));
        }
        // The "add" item is only offered while fewer than 12 apps are set
        if(shortcutApps.size() < 12)
            shortcutApps.add("add");
    }


    // Reports the configured apps at most once every seven days
    private void uploadHotApps(){
        // Last report time plus seven days; the report runs only once the current time is past
        // that.
        Calendar when = SettingsHelper.getUploadSmartStartAppDataTime();
        when.add(Calendar.DAY_OF_YEAR, 7);

        Calendar now = Calendar.getInstance();

        if (now.after(when)) {
            Map<String,String> map = new HashMap<String, String>();

            map.put("apps", SettingsHelper.getSmartStartApps());
            Logger.debug("upload data ");
            EventLogger.logEvent(getActivityContext(), "nice_locker_hot_apps", map);
            // The timestamp is stored after logging, so the next report waits another seven days.
            SettingsHelper.setUploadSmartStartAppDataTime(System.currentTimeMillis());
        }
    }

    private void refreshGrid(){
        // Clearing first stops populateGrid from appending duplicate cells.
        appGrid.removeAllViews();
        populateGrid();
    }

    private void populateGrid(){
        for (int i = 0; i < shortcutApps.size(); i++) {
            appGrid.addView(createAppItemView(shortcutApps.get(i)));
        }
    }

    @Override
    public void finish() {
        if(addMode) {
            startActivity(new Intent(this, SettingsActivity.class));
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        super.finish();
    }

    @Override
    protected void initData() {
        loadShortcutApps();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.setting_smart_start_apps_activity);

        setTitleRes(R.string.smart_start);
        // 8 is the value of View.GONE.
        setShadowVisibility(8);

        appGrid = (DraggableGridView)findViewById(R.id.grid_view);
        // Four columns, so twelve entries fill three rows.
        appGrid.setColCount(4);

        populateGrid();
    }

    @Override
    protected void initListeners() {


        ((View)appGrid.getParent()).setOnClickListener(new SmartStartAppsClickListener(this));

        appGrid.setOnClickListener(new SmartStartAppsSecondClickListener(this));
        appGrid.setOnLongClickListener(new SmartStartAppsLongClickListener(this));
        appGrid.setOnItemClickListener(new SmartStartAppsItemClickListener(this));
        appGrid.setOnRearrangeListener(new SmartStartAppsDragListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked: any OK result reloads from settings, may report and
        // rebuilds the grid.
        if (resultCode == Activity.RESULT_OK) {
            loadShortcutApps();
            uploadHotApps();
            refreshGrid();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addMode = getIntent().getBooleanExtra("extra_add", false);

        if(addMode){
            Intent intent = new Intent(getActivityContext(), SelectAppsActivity.class);
            intent.putExtra("extra_mode", AppStartMode.SMART_START_APP);
            // Request 10 is the picker; its OK result lands in onActivityResult.
            startActivityForResult(intent,
                    10);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // loadShortcutApps always leaves at least one entry, "add" whenever fewer than 12 apps
        // remain, so the last element exists. The "add" placeholder is stripped so it is never
        // saved.
        if("add".equals(shortcutApps.get(shortcutApps.size() - 1)))
            SettingsHelper.setSmartStartApps(shortcutApps.subList(0, shortcutApps.size() - 1));
        else
            SettingsHelper.setSmartStartApps(shortcutApps);
    }
}
