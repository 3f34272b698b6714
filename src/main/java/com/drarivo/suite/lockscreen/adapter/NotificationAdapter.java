/*
 * Renders notifications as list rows with icon, title, content and an optional time. Each row is
 * bound from the Notification2 at its position. The clock format follows the 24-hour setting from
 * SettingsStore, read at every bind, and the front layer and both tip labels get their alpha reset
 * so no earlier state carries over.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.model.Notification2;
import com.drarivo.suite.lockscreen.utils.SettingsStore;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {
    private List<Notification2> notifications;
    private Context context;

    public NotificationAdapter(Context context, List<Notification2> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotificationViewHolder holder;
        // A row is inflated only when no recycled view is given; all seven view lookups are cached
        // in a NotificationViewHolder stored as the view's tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.notification_item, null);
            holder = new NotificationViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.appName = (TextView) convertView.findViewById(R.id.txt_app_name);
            holder.content = (TextView) convertView.findViewById(R.id.txt_content);
            holder.time = (TextView) convertView.findViewById(R.id.txt_when);
            holder.front = convertView.findViewById(R.id.front);
            holder.leftTips = (TextView) convertView.findViewById(R.id.txt_back_tips_left);
            holder.rightTips = (TextView) convertView.findViewById(R.id.txt_back_tips_right);
            convertView.setTag(holder);
        } else {
            holder = (NotificationViewHolder) convertView.getTag();
        }

        holder.icon.setImageResource(R.drawable.ic_launcher);
        Notification2 notification = notifications.get(position);
        holder.icon.setImageDrawable(notification.getIcon());
        holder.appName.setText(notification.getTitle());
        holder.content.setText(notification.getContent());
        // A time of zero or less counts as unknown, and the time view is hidden instead of showing
        // a clock value.
        if (notification.getTime() > 0) {
            holder.time.setVisibility(View.VISIBLE);
            if(SettingsStore.isUse24HourFormat()) {
                // k:mm gives an unpadded hour, so five past nine shows as 9:05.
                holder.time.setText(DateFormat.format("k:mm", notification.getTime()));
            } else {
                // hh pads the hour to two digits, so five past nine in the morning formats as
                // 09:05 AM; appending "" turns the returned CharSequence into a String.
                String time = DateFormat.format("hh:mm a", notification.getTime()) + "";
                // Drop the leading zero of the hour
                if (time.startsWith("0")) {
                    // 09:05 AM becomes 9:05 AM, while 12:30 PM has no leading zero and is left as
                    // it is.
                    time = time.substring(1);
                }
                holder.time.setText(time);
            }
        } else {
            holder.time.setVisibility(View.GONE);
        }

        // Alphas are restored on every bind, so a recycled row shows its front layer fully and
        // both tip labels hidden, whatever alphas it had before.
        holder.front.setAlpha(1.0f);
        holder.leftTips.setAlpha(0.0f);
        holder.rightTips.setAlpha(0.0f);
        return convertView;
    }
}
