/*
 * Handles taps on layout items by logging the chosen id and then applying it. Ids 9 to 12 also
 * need the weather plugin installed and current, plus a weather fetch that does not throw.
 * Otherwise a dialog or a delayed refresh takes over and nothing is selected yet.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.adapter.ThemeItemClickListener;
import com.drarivo.suite.lockscreen.model.ItemMeasure;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.Toaster;
import weather.plugin.sdk.AmberWeatherHelper;

import java.util.HashMap;

final class LayoutSelectListener implements ThemeItemClickListener {
    final LayoutSettingsFragment fragment;

    LayoutSelectListener(LayoutSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, ItemMeasure itemMeasure, int position) {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("LayoutId", itemMeasure.width + "");
        Analytics.trackEvent("SelectedLockScreenLayout", parameters);
        // For example, tapping id 10 with the plugin absent shows the install dialog and returns.
        // With an outdated plugin, it shows the update dialog instead.
        if (itemMeasure.width == 10 || itemMeasure.width == 9 || itemMeasure.width == 11 || itemMeasure.width == 12) {
            if (!AmberWeatherHelper.isInstalled(fragment.getActivity())) {
                LayoutSettingsFragment.accessShowAmberDialog(fragment, R.string.please_install_amber_weather_layout, R.string.download_now, R.string.cancel);
                return;
            } else if (!AmberWeatherHelper.isLatestVersion(fragment.getActivity())) {
                LayoutSettingsFragment.accessShowAmberDialog(fragment, R.string.please_update_amber_weather_layout, R.string.update_now, R.string.cancel);
                return;
            } else {
                try {
                    // Only whether getWeather throws matters here; its result is not used.
                    fragment.weatherClient.getWeatherProvider(fragment.getActivity()).getWeather();
                } catch (Exception e) {
                    // Saves the tapped id so onActivityResult can apply it later, then schedules a
                    // weather refresh in 100 ms via WeatherRetryTask. The current selection stays
                    // unchanged.
                    SettingsHelper.setPreSelectWeatherThemeId(itemMeasure.width);
                    Toaster.showToast(R.string.try_to_get_weather_info);
                    fragment.getHandler().postDelayed(new WeatherRetryTask(this), 100);
                    return;
                }
                // Marks the item in the list, stores it as the selected theme, then posts the
                // change notice. The non-weather branch below does the same three steps.
                fragment.selectLayout(itemMeasure.width);
                SettingsHelper.setSelectedLockScreenTheme(itemMeasure.width);
                fragment.postNotifyChange();
            }
        } else {
            fragment.selectLayout(itemMeasure.width);
            SettingsHelper.setSelectedLockScreenTheme(itemMeasure.width);
            fragment.postNotifyChange();
        }
    }
}
