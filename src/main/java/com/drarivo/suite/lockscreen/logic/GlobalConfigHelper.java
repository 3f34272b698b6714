/*
 * Fetches, caches and interprets a remote config that lists promoted apps. loadConfig first parses
 * the cached JSON on a cached thread pool and reports a HomeEntry through the callback. It then
 * starts a network query when enough time has passed, judged by the status and time kept in
 * SettingsStore. parseConfig keeps only apps inside their promotion window, and pickUnseenApp
 * picks the first one whose id is not yet in the comma-separated read list. recordShownApp appends
 * ids to that list. SettingsStore is the only state these methods share.
 */
package com.drarivo.suite.lockscreen.logic;

import android.content.Context;
import android.text.TextUtils;

import com.drarivo.suite.lockscreen.model.HomeEntry;
import com.drarivo.suite.lockscreen.restful.RestClient;
import com.drarivo.suite.lockscreen.restful.RestfulRequest;
import com.drarivo.suite.lockscreen.utils.DateUtils;
import com.drarivo.suite.lockscreen.utils.SettingsStore;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;

public class GlobalConfigHelper {

    /**
     * Returns the first entry whose position is not in the read list, the first entry if nothing
     * has been read, or null for a null or empty list or when every entry is already read.
     */
    private HomeEntry pickUnseenApp(List<HomeEntry> list) {
        HomeEntry homeentry;
        int i;
        if ((null == list) || (true == list.isEmpty())) {
            homeentry = null;
        } else {
            String s = SettingsStore.getGlobalConfigControlPanelRead();
            if (!TextUtils.isEmpty(s)) {
                int j = list.size();
                for (i = 0; i < j; i++) {
                    // Wrapping both sides in commas makes ids match whole: with read list "7,3,"
                    // the text becomes ",7,3,", so ",3," is found but ",13," is not.
                    if (!("," + s).contains((new StringBuilder()).append(",").append(((HomeEntry) list.get(i)).getPosition()).append(",").toString())) {
                        return (HomeEntry) list.get(i);
                    }
                }

                return null;
            }

            homeentry = (HomeEntry) list.get(0);
        }
        return homeentry;
    }

    /**
     * Every outcome reaches the caller through the callback. Empty input, a missing apps array, no
     * unseen app or any exception all deliver HomeEntry.createHome() instead.
     */
    public HomeEntry parseConfig(Context context, String s, Callback<HomeEntry> callback) {
        LinkedList<HomeEntry> linkedlist;
        JSONObject jsonobject;
        HomeEntry entry;

        try {
            if (!TextUtils.isEmpty(s)) {
                jsonobject = new JSONObject(s);
                if (jsonobject != null) {
                    JSONArray jsonarray = jsonobject.optJSONArray("apps");
                    if (jsonarray != null) {
                        linkedlist = new LinkedList<HomeEntry>();
                        int i = jsonarray.length();
                        for (int j = 0; j < i; j++) {
                            JSONObject jsonobject1 = jsonarray.optJSONObject(j);
                            // Any exception inside this loop, for example a non-object array
                            // element or a start date that cannot be used, ends parsing of all
                            // entries through the outer catch.
                            Date date = DateUtils.parseDate(jsonobject1.optString("promot_start"));
                            long k = date.getTime();
                            long l = DateUtils.addDaysMillis(date, jsonobject1.optInt("days2promot"));
                            long i1 = System.currentTimeMillis();
                            // Both ends of the promotion window are inclusive: an app counts from
                            // promot_start through promot_start plus days2promot days.
                            if ((i1 >= k) && (i1 <= l)) {
                                String s1 = jsonobject1.optString("download_priority");
                                String s2 = jsonobject1.optString("package_name");
                                entry = new HomeEntry();
                                // Each JSON key goes to the setter on its own line, for example
                                // package_name through setImageUrl and id through setPosition,
                                // which is the value pickUnseenApp compares.
                                entry.setImageUrl(s2);
                                entry.setTitle(jsonobject1.optString("cover_url"));
                                entry.setKey(s1);
                                entry.setCategory(jsonobject1.optString("icon_url"));
                                entry.setDescription(jsonobject1.optString("download_url"));
                                entry.setExtra(jsonobject1.optString("link_url"));
                                entry.setUrl(jsonobject1.optString("title"));
                                entry.setPosition(jsonobject1.optInt("id"));
                                linkedlist.add(entry);
                            }
                        }

                        // A null pick, whether from no app in its window or every app already
                        // read, falls back to the default entry.
                        entry = pickUnseenApp(linkedlist);
                        if (null == entry) {
                            entry = HomeEntry.createHome();
                        }
                        if (callback != null) {
                            callback.success(entry, null);
                        }
                    } else if (callback != null) {
                        callback.success(HomeEntry.createHome(), null);
                    }
                } else if (callback != null) {
                    callback.success(HomeEntry.createHome(), null);
                }
            } else if (callback != null) {
                callback.success(HomeEntry.createHome(), null);
            }
        } catch (Throwable throwable1) {
            throwable1.printStackTrace();
            if (callback != null) {
                callback.success(HomeEntry.createHome(), null);
            }
        }
        // The return value is always null. Callers must use the callback.
        return null;
    }

    /**
     * Appends "id," to the read list, so an empty list becomes "7," and then "7,3,". Ids of zero
     * or less are ignored.
     */
    public void recordShownApp(int i) {
        if (i > 0) {
            String s = SettingsStore.getGlobalConfigControlPanelRead();
            if (!TextUtils.isEmpty(s)) {
                SettingsStore.setGlobalConfigControlPanelRead((new StringBuilder()).append(s).append(i).append(",").toString());
            } else {
                SettingsStore.setGlobalConfigControlPanelRead((new StringBuilder()).append(i).append(",").toString());
            }
        }
    }

    public void loadConfig(Context context, Callback<HomeEntry> callback) {
        long l = System.currentTimeMillis();
        long l1 = SettingsStore.getGlobalConfigQueryTime();
        String s = SettingsStore.getGlobalConfigQueryData();
        // The cached answer is delivered first, whether or not a refresh follows.
        executor.execute(new ConfigParseTask(this, context, s, callback));
        boolean flag;
        // After a successful query the next one waits 24 hours, and after a failure 6 hours. For
        // example, a failed query 5 hours ago sends nothing, but one 7 hours ago sends a new
        // request.
        if (SettingsStore.getGlobalConfigQueryStatus() == 1) {
            flag = l - l1 >= oneDayInterval;
        } else {
            flag = l - l1 >= sixHourInterval;
        }
        if (flag) {
            // The base URL comes from the lockscreen.server system property, with a built-in
            // default. The response is handed to a new ConfigQueryCallback.
            RestClient.createAdapter(context, System.getProperty("lockscreen.server", "http://api.example")).create(RestfulRequest.class).queryGlobalConfigs("locker_controlpanel_menu", new ConfigQueryCallback(this));
        }
    }

    /**
     * 86400000 ms is 24 hours and 21600000 ms is 6 hours.
     */
    private final long oneDayInterval;
    private final long sixHourInterval;
    /**
     * Cached thread pool: separate loadConfig calls can parse on separate threads at the same
     * time.
     */
    Executor executor;

    public GlobalConfigHelper() {
        oneDayInterval = 86400000L;
        sixHourInterval = 21600000L;
        executor = Executors.newCachedThreadPool();
    }
}
