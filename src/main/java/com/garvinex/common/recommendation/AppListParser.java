package com.garvinex.common.recommendation;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Reads app and store lists from json; the same key naming (snake case) as the server's answers.
 */
public class AppListParser {

    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    public static ArrayList<RecommendedAppModel> parse(JSONArray apps) {
        return parseApps(apps);
    }

    /** A null array gives an empty list. */
    public static ArrayList<RecommendedAppModel> parseApps(JSONArray apps) {
        if (apps == null) {
            return new ArrayList<RecommendedAppModel>();
        }
        return GSON.fromJson(apps.toString(), new TypeToken<ArrayList<RecommendedAppModel>>() {
        }.getType());
    }

    public static ArrayList<AppStoreEntry> parseAppStores(JSONArray stores) {
        if (stores == null) {
            return new ArrayList<AppStoreEntry>();
        }
        return GSON.fromJson(stores.toString(), new TypeToken<ArrayList<AppStoreEntry>>() {
        }.getType());
    }
}
