/*
 * Lets the user pick a lock screen layout, the date language and 12/24-hour time. init builds the
 * twelve layout entries and the adapter and binds the weather client. createContentView builds the
 * list and attaches that adapter, and onContentCreated then wires listeners to the views built
 * there. Layout taps go through LayoutSelectListener, and results from other screens return in
 * onActivityResult.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.adapter.ThemeAdapter;
import com.drarivo.suite.lockscreen.bus.BusProvider;
import com.drarivo.suite.lockscreen.model.ItemMeasure;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.suite.lockscreen.view.custom.ConfirmDialog;
import com.garvinex.suite.utils.resource.LayoutResourceResolver;
import com.drarivo.ui.view.ScrollDirection;
import weather.plugin.sdk.WeatherManager;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LayoutSettingsFragment extends AbsActionBarFragment {

    private ThemeAdapter adapter;
    ListView listView;
    WeatherManager weatherClient;
    /**
     * width holds the layout id 1 to 12, height the preview drawable id, and visible the selected
     * mark.
     */
    private ArrayList<ItemMeasure> layoutItems = new ArrayList<>();
    private LayoutResourceResolver layoutResolver;
    private ViewGroup boxDateLanguage;
    private Switch switch24Hour;
    private TextView dateLanguageText;
    /**
     * A single thread, so setting writes leave the UI thread and run in order. onDestroy casts
     * this to ExecutorService.
     */
    Executor executor = Executors.newSingleThreadExecutor();
    View footerView;
    int scrollTop;
    int scrollIndex;

    ScrollDirection scrollDirection = ScrollDirection.DOWN;

    private void showAmberDialog(int i,int i2,int i3) {
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle(R.string.amber_weather_title);
        dialog.setMessage(i);
        dialog.setConfirmText(i2);
        dialog.setCancelText(i3);
        dialog.setConfirmListener(new RateAppClickListener(LayoutSettingsFragment.this,dialog));
        dialog.setCancelListener(new DismissClickListener(LayoutSettingsFragment.this,dialog));
        dialog.show();
    }

    /**
     * A static bridge that lets same-package listeners reach the private showAmberDialog.
     */
    static void accessShowAmberDialog(LayoutSettingsFragment fragment, int messageRes, int confirmRes, int cancelRes) {
        fragment.showAmberDialog(messageRes, confirmRes, cancelRes);
    }

    public static LayoutSettingsFragment newInstance() {
        final LayoutSettingsFragment fragment = new LayoutSettingsFragment();
        return fragment;
    }

    /**
     * Marks only the stored selected id; a stored id outside 1 to 12 leaves none marked.
     */
    private void loadLayoutItems() {
        int selectedLayoutId = SettingsHelper.getSelectedLockScreenTheme();
        for (int i = 1; i <= 12; i++) {
            ItemMeasure itemMeasure = new ItemMeasure();
            itemMeasure.width = i;
            itemMeasure.height = layoutResolver.getDrawableId("layout" + i);
            itemMeasure.visible = (i == selectedLayoutId);
            layoutItems.add(itemMeasure);
        }
        // The remove/add pairs move ids 9 to 12 behind id 2, assuming exactly these twelve
        // entries. The order 1..12 becomes 1,2,9,10,11,12,3,4,5,6,7,8.
        ItemMeasure moveItem1 = layoutItems.remove(9);
        layoutItems.add(2, moveItem1);
        ItemMeasure moveItem2 = layoutItems.remove(9);
        layoutItems.add(2, moveItem2);
        ItemMeasure moveItem3 = layoutItems.remove(11);
        layoutItems.add(4, moveItem3);
        ItemMeasure moveItem4 = layoutItems.remove(11);
        layoutItems.add(4, moveItem4);
    }

    final void refreshWeather() {
        weatherClient.requestWeather(getActivity(), null);
    }

    /**
     * Posted rather than run inline, so AppServiceRunnable runs after the current callback
     * returns.
     */
    final void postNotifyChange() {
        getHandler().post(new AppServiceRunnable(this));
    }

    /**
     * An id matching no entry leaves nothing selected. The adapter must exist, so init must have
     * run.
     */
    final void selectLayout(int layoutId) {
        for (int i = 0; i < layoutItems.size(); i++) {
            ItemMeasure measure = layoutItems.get(i);
            measure.visible = measure.width == layoutId;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        setTitleText(R.string.bottom_layout);
        setIconResource(R.drawable.titleicon_layout);
        setTitleColor(getResources().getColor(R.color.white));
        setHeaderBackgroundColor(getResources().getColor(R.color.settings_layout_toolbar_color));

        final View container = inflater.inflate(R.layout.settings_layout_fragment, viewGroup);
        listView = (ListView) findViewSafe(R.id.list_view);
        View headerView = View.inflate(getActivity(), R.layout.settings_layout_header, null);
        ((TextView) headerView.findViewById(R.id.txt_settings_middle_title)).setText(R.string.select_layout);
        boxDateLanguage = (ViewGroup) headerView.findViewById(R.id.box_date_language);
        switch24Hour = (Switch) headerView.findViewById(R.id.swh_use_24_hour);
        dateLanguageText = (TextView) headerView.findViewById(R.id.text_date_language);
        // An empty stored locale shows the system-setting label; otherwise the stored language
        // name is shown.
        if (SettingsHelper.getDateLanguageLocal().equals("")) {
            dateLanguageText.setText(getString(R.string.use_system_setting));
        } else {
            dateLanguageText.setText(SettingsHelper.getDateLanguage());
        }
        // While no listener is attached, this initial setChecked logs no event and queues no save.
        // onContentCreated attaches the listener.
        switch24Hour.setChecked(SettingsHelper.isUse24HourFormat());
        // The header and footer go in before setAdapter, as older ListView versions require.
        listView.addHeaderView(headerView);

        footerView = new LinearLayout(getActivity());
        // Converts 80 dp to pixels for this screen, e.g. 160 px at density 2.0.
        int footerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
        listView.addFooterView(footerView);

        // Uses the adapter built in init.
        listView.setAdapter(adapter);
        return container;
    }

    @Override
    protected void init() {
        layoutResolver = LayoutResourceResolver.getInstance(getActivity());
        loadLayoutItems();
        // The adapter shares layoutItems, so selectLayout edits items in place and just notifies.
        adapter = new ThemeAdapter(getActivity(), layoutItems);
        BusProvider.getInstance().register(this);
        weatherClient = WeatherManager.getInstance();
        weatherClient.bind(getActivity());
    }

    @Override
    protected void onContentCreated(View contentView) {
        // Uses views found in createContentView, so this must run after that method.
        boxDateLanguage.setOnClickListener(new DateLanguageClickListener(this));
        switch24Hour.setOnCheckedChangeListener(new Use24HourCheckListener(this));
        adapter.setListener(new LayoutSelectListener(this));
        listView.setOnScrollListener(new ScrollDirectionListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 85 with result 1, a weather fetch that does not throw lets the id
        // LayoutSelectListener saved be applied, if it is above 0. A throwing fetch or any other
        // result shows the failure toast.
        if (requestCode == 85) {
            if (resultCode == 1) {
                try {
                    weatherClient = WeatherManager.getInstance();
                    weatherClient.getWeatherProvider(getActivity().getApplicationContext()).getWeather();
                } catch (Exception e) {
                    Toaster.showToast(R.string.fail_init_weather);
                    return;
                }
                int preWeatherId = SettingsHelper.getPreSelectWeatherThemeId();
                if (preWeatherId > 0) {
                    selectLayout(preWeatherId);
                    SettingsHelper.setSelectedLockScreenTheme(preWeatherId);
                    postNotifyChange();
                }
            } else {
                Toaster.showToast(R.string.fail_init_weather);
            }
        }
        // Request 10 returns from the date-language screen; the label refreshes whatever the
        // result code.
        if (requestCode == 10) {
            if (SettingsHelper.getDateLanguageLocal().equals("")) {
                dateLanguageText.setText(getString(R.string.use_system_setting));
            } else {
                dateLanguageText.setText(SettingsHelper.getDateLanguage());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the client bound in init. The following shutdown rejects new tasks but lets
        // queued setting writes finish.
        weatherClient.unbind(getActivity());
        ((ExecutorService) executor).shutdown();
    }
}
