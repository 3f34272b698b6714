/*
 * Feeds an expandable list of app groups whose children are rows of four app boxes. Each group's
 * app list is cut into rows of four. A child row shows up to four apps with icon, label and check
 * mark and hides its unused slots. Tapping a box goes through AppItemClickListener, which flips
 * the app's enabled flag and calls the listener set by setListener. The constructor derives the
 * box width once from the screen width, and every bind applies it.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.model.AppInfo;
import com.drarivo.suite.lockscreen.i18n.beta.R;

import java.util.List;

public class SelectAppsAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<String> groups;
	private List<List<AppInfo>> children;
	private int itemWidth;
	private int spacing;
	/**
	 * Copied into the enabled state of each group and child view when it is bound.
	 */
	private boolean enabled = true;

	/**
	 * Maps each group index to whether every app in that group is enabled; notifyDataSetChanged
	 * refreshes it.
	 */
	private SparseBooleanArray groupChecked = new SparseBooleanArray();
	AppSelectionListener listener;

	public SelectAppsAdapter(Context context, List<String> groups,
			List<List<AppInfo>> children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
		// The context must be an Activity, since getDisplayMetrics casts it to reach the window's
		// display.
		DisplayMetrics dm = getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		int viewLeft = context.getResources().getDimensionPixelSize(
				R.dimen.settings_list_app_view_left);
		int listPadding = context.getResources().getDimensionPixelSize(
				R.dimen.settings_list_view_horizontal_margin_right);
		spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				5.0f, dm);

		// Four boxes share the width left after the left offset, the list padding and three gaps;
		// e.g. 1080 px with offsets of 40 and 20 and a 15 px gap gives (1080 - 40 - 20 - 45) / 4 =
		// 243 px.
		itemWidth = (screenWidth - viewLeft - listPadding - spacing * 3) / 4;

		if (spacing < 0) {
			spacing = 0;
		}
	}

	/**
	 * Each box gets the item width plus one gap, e.g. 243 + 15 = 258 px; the box must sit in a
	 * LinearLayout or the cast fails.
	 */
	private void adjustItemWidth(ViewGroup box) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) box
				.getLayoutParams();
		params.width = itemWidth + spacing;

		box.setLayoutParams(params);
	}

	/**
	 * Returns false at the first app that is not enabled; an empty list yields true.
	 */
	private boolean allSelected(List<AppInfo> list) {
		boolean result = false;
		for (int i = 0; i < list.size(); i++) {
			if (!list.get(i).isEnabled()) {
				return result;
			}
		}
		result = true;
		return result;
	}

	protected DisplayMetrics getDisplayMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		return dm;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the group's whole app list, whatever the child position.
		return children.get(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		AppViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new AppViewHolder();
			convertView = View.inflate(context, R.layout.select_apps_item, null);

			viewHolder.boxes[0] = (ViewGroup) convertView
					.findViewById(R.id.box_app_1);
			viewHolder.boxes[1] = (ViewGroup) convertView
					.findViewById(R.id.box_app_2);
			viewHolder.boxes[2] = (ViewGroup) convertView
					.findViewById(R.id.box_app_3);
			viewHolder.boxes[3] = (ViewGroup) convertView
					.findViewById(R.id.box_app_4);

			viewHolder.icons[0] = (ImageView) convertView
					.findViewById(R.id.img_icon_1);
			viewHolder.icons[1] = (ImageView) convertView
					.findViewById(R.id.img_icon_2);
			viewHolder.icons[2] = (ImageView) convertView
					.findViewById(R.id.img_icon_3);
			viewHolder.icons[3] = (ImageView) convertView
					.findViewById(R.id.img_icon_4);

			viewHolder.labels[0] = (TextView) convertView
					.findViewById(R.id.txt_app_name_1);
			viewHolder.labels[1] = (TextView) convertView
					.findViewById(R.id.txt_app_name_2);
			viewHolder.labels[2] = (TextView) convertView
					.findViewById(R.id.txt_app_name_3);
			viewHolder.labels[3] = (TextView) convertView
					.findViewById(R.id.txt_app_name_4);

			viewHolder.checks[0] = (ImageView) convertView
					.findViewById(R.id.chk_app_1);
			viewHolder.checks[1] = (ImageView) convertView
					.findViewById(R.id.chk_app_2);
			viewHolder.checks[2] = (ImageView) convertView
					.findViewById(R.id.chk_app_3);
			viewHolder.checks[3] = (ImageView) convertView
					.findViewById(R.id.chk_app_4);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AppViewHolder) convertView.getTag();
		}

		// Widths are applied again on every bind, recycled rows included.
		adjustItemWidth(viewHolder.boxes[0]);
		adjustItemWidth(viewHolder.boxes[1]);
		adjustItemWidth(viewHolder.boxes[2]);
		adjustItemWidth(viewHolder.boxes[3]);

		// Child row n covers apps 4n to 4n + 3, and i % 4 picks the slot; e.g. row 2 of a 10-app
		// group fills slots 0 and 1 with apps 8 and 9 and hides slots 2 and 3.
		int start = childPosition * 4;
		int end = start + 4;
		int len = children.get(groupPosition).size();
		for (int i = start; i < end; i++) {
			int position = i % 4;
			if (i >= len) {
				// INVISIBLE rather than GONE keeps the remaining boxes in their columns.
				viewHolder.boxes[position].setVisibility(View.INVISIBLE);
			} else {
				AppInfo info = children.get(groupPosition).get(i);
				viewHolder.boxes[position].setVisibility(View.VISIBLE);
				viewHolder.labels[position].setText(info.getLabel());
				viewHolder.icons[position].setImageDrawable(info.getIcon());
				if (info.isEnabled()) {
					viewHolder.checks[position].setVisibility(View.VISIBLE);
					viewHolder.boxes[position].setSelected(true);
				} else {
					viewHolder.checks[position].setVisibility(View.GONE);
					viewHolder.boxes[position].setSelected(false);
				}

				// The check-mark view is stored as the box's tag so AppItemClickListener can
				// toggle it without a lookup.
				viewHolder.boxes[position].setTag(viewHolder.checks[position]);
				viewHolder.boxes[position]
						.setOnClickListener(new AppItemClickListener(this, info));
			}
		}

		convertView.setEnabled(enabled);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Rows of four, rounded up; e.g. 10 apps give ceil(2.5) = 3 child rows.
		return (int) Math.ceil(children.get(groupPosition).size() / 4d);
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.select_apps_group_item, null);
		}

		// Only the group whose name equals the general_apps string shows the indicator image.
		if (context.getString(R.string.general_apps).equals(groups.get(groupPosition))) {
			convertView.findViewById(R.id.img_indicator).setVisibility(View.VISIBLE);
		} else {
			convertView.findViewById(R.id.img_indicator).setVisibility(View.GONE);
		}

		((TextView) convertView.findViewById(R.id.txt_group))
				.setText(groups.get(groupPosition));
		convertView.setEnabled(enabled);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public void setListener(AppSelectionListener listener) {
		this.listener = listener;
	}

	@Override
	public void notifyDataSetChanged() {
		// Recomputes the all-enabled flag for every group before the list redraws; group i reads
		// children.get(i), so both lists must have matching sizes.
		for (int i = 0; i < groups.size(); i++) {
			groupChecked.put(i, allSelected(children.get(i)));
		}
		super.notifyDataSetChanged();
	}


}
