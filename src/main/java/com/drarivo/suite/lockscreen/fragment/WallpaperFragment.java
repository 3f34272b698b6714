/*
 * Wallpaper settings page. It shows a daily-change switch with a Wi-Fi-only option, hosts one
 * WallpaperListFragment in a ViewPager below a floating header, and passes a picked image on to
 * CustomWallpaperActivity. createContentView loads the saved settings into the controls and
 * measures the header so the list can start below it. onContentCreated then attaches the
 * listeners, which are kept in separate classes that read the package-visible fields.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.drarivo.suite.lockscreen.activity.CustomWallpaperActivity;
import com.drarivo.suite.lockscreen.adapter.FragmentListPagerAdapter;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import java.util.ArrayList;

public class WallpaperFragment extends AbsActionBarFragment {

	/**
	 * Package-visible so that the listener classes can read and toggle these views.
	 */
	View wifiOnlyBox;
	CheckBox wifiOnlyCheckBox;
	View floatingHeader;
	private View customWallpaperBox;
	private Switch dailySwitch;
	private View headerToolbar;
	private ViewPager viewPager;

	public static WallpaperFragment newInstance() {
		return new WallpaperFragment();
	}

	/**
	 * Nothing is needed before the view exists; all setup is in createContentView.
	 */
	@Override
	protected void init() {
	}

	@Override
	protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View localView = layoutInflater.inflate(R.layout.settings_wallpaper_fragment, viewGroup);
		setTitleText(R.string.bottom_wallpaper);
		setIconResource(R.drawable.titleicon_wallpaper);
		setTitleColor(getResources().getColor(R.color.white));
		setHeaderBackgroundColor(getResources().getColor(R.color.settings_wallpaper_toolbar_color));

		customWallpaperBox = findViewSafe(R.id.box_custom_wallpaper);
		dailySwitch = ((Switch) findViewSafe(R.id.swh_change_wallpaper_daily));
		wifiOnlyCheckBox = ((CheckBox) findViewSafe(R.id.chk_change_wallpaper_daily_wifi_only));
		wifiOnlyBox = findViewSafe(R.id.box_change_wallpaper_daily_wifi_only);
		// Controls start from the saved settings.
		dailySwitch.setChecked(SettingsHelper.isAutoChangeWallpaperOnOff());
		wifiOnlyCheckBox.setChecked(SettingsHelper.isAutoChangeWallpaperOnlyOnWifi());
		// The Wi-Fi-only controls are enabled only while the daily switch is on.
		wifiOnlyCheckBox.setEnabled(dailySwitch.isChecked());
		wifiOnlyBox.setEnabled(dailySwitch.isChecked());

		this.floatingHeader = findViewSafe(R.id.floating_header);
		this.headerToolbar = findViewSafe(R.id.header_toolbar);
		this.viewPager = ((ViewPager) findViewSafe(R.id.view_pager));

		// Fresh params with wrap_content sizes carry zero margins. The margins added below
		// therefore read 0, and j equals the measured header height.
		this.floatingHeader.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) this.floatingHeader.getLayoutParams();
		// The header is measured before layout at no more than the screen width and an unbounded
		// height, so getMeasuredHeight returns its wrapped content height.
		this.floatingHeader.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int i = this.floatingHeader.getMeasuredHeight() + localLayoutParams.topMargin;
		int j = i + localLayoutParams.bottomMargin;
		Bundle localBundle = new Bundle();
		// The header height goes to the list as TopMargin, e.g. 120 px; the offset listener gets
		// the negated value, -120.
		localBundle.putInt("TopMargin", j);
		WallpaperListFragment wallpaperLisFragment = WallpaperListFragment.newInstance(localBundle);
		// The -j + 0 offset comes to -j.
		wallpaperLisFragment.setOffsetListener(new TranslationOffsetListener(this, -j + 0));
		ArrayList<Fragment> localArrayList = new ArrayList<Fragment>();
		localArrayList.add(wallpaperLisFragment);
		// Built on this fragment's getFragmentManager(), the pager adapter holds a single page.
		FragmentListPagerAdapter localFragmentListPagerAdapter = new FragmentListPagerAdapter(getFragmentManager());
		localFragmentListPagerAdapter.setFragments(localArrayList);
		this.viewPager.setAdapter(localFragmentListPagerAdapter);
		return localView;
	}

	@Override
	protected void onContentCreated(View view) {
		this.customWallpaperBox.setOnClickListener(new CustomWallpaperClickListener(this));
		this.dailySwitch.setOnCheckedChangeListener(new WallpaperSwitchListener(this));
		this.wifiOnlyBox.setOnClickListener(new ToggleClickListener(this));
		this.wifiOnlyCheckBox.setOnCheckedChangeListener(new OnlyWifiCheckListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 10 with RESULT_OK (-1) and non-null data is handled; any other result
		// is ignored.
		if (requestCode == 10 && resultCode == -1 && data != null) {
			Intent localIntent = new Intent(this.getActivity(), CustomWallpaperActivity.class);
			// The returned content Uri is passed on as extra_uri.
			localIntent.putExtra("extra_uri", data.getData());
			this.startActivity(localIntent);
		}
	}
}
