/*
 * Converts wallpaper records between the server JSON, this in-memory object and the greenDAO
 * WallpaperEntity stored in the database. The publish time is held here as a "yyyy-MM-dd" string
 * and in the entity as a date; one shared formatter set to UTC converts it both ways, so a day
 * string survives a round trip unchanged. fromJson builds full-size and thumbnail image links from
 * the screen size. The entity constructor and toEntity copy fields one to one, including the
 * custom description and user fields that JSON parsing never fills.
 */
package com.drarivo.suite.lockscreen.model;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;

import com.drarivo.suite.lockscreen.greendao.WallpaperEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class Wallpaper {
    /**
     * Fixed to GMT+0 below, so a day string parses to midnight UTC and formats back to the same
     * day whatever the device time zone.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
    }

    private long id;
    private String description;
    private String descriptionEn;
    private String descriptionCustom;
    private String pubTime;
    private String thumbnailUrl;
    private String originUrl;
    private String descUser;
    private String photoUser;

    public Wallpaper() {
    }

    /**
     * Reverse of toEntity: copies each field back and turns the stored date into a day string.
     */
    public Wallpaper(WallpaperEntity wallpaperEntity) {
        setId(wallpaperEntity.getId());
        setDescription(wallpaperEntity.getDescription());
        setDescriptionEn(wallpaperEntity.getDescription_en());
        setDescriptionCustom(wallpaperEntity.getDescription_custom());
        setOriginUrl(wallpaperEntity.getOrigin_url());
        setThumbnailUrl(wallpaperEntity.getThumnail_url());
        try {
            // A null pub date makes format throw; the exception is swallowed and pubTime stays
            // null.
            setPubTime(dateFormat.format(wallpaperEntity.getPub_date()));
        } catch (Exception e) {
        }
        setDescUser(wallpaperEntity.getDesc_user());
        setPhotoUser(wallpaperEntity.getPhoto_user());
    }

    /**
     * Returns null for a null object. Missing keys give empty strings and id 0, so a missing
     * image_url leaves both links as baseUrl followed by the query.
     */
    public static Wallpaper fromJson(DisplayMetrics displayMetrics, JSONObject jsonObject, String baseUrl) {
        Wallpaper wallpaper = null;
        if (jsonObject != null) {
            String fileName = jsonObject.optString("image_url");
            String url = baseUrl + fileName;
            wallpaper = new Wallpaper();
            wallpaper.setId(jsonObject.optLong("id"));
            wallpaper.setDescription(jsonObject.optString("description"));
            wallpaper.setDescriptionEn(jsonObject.optString("description_en"));
            // width, height and quality for the image processing suffix
            Object[] originParams = new Object[]{displayMetrics.widthPixels * 3, displayMetrics.heightPixels, 80};
            // The thumbnail is half the screen each way at quality 70, so 540x960 for a 1080x1920
            // screen.
            Object[] thumbnailParams = new Object[]{displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2, 70};
            // The Object array is passed as the varargs array, so its three values fill the three
            // %d slots in order.
            wallpaper.setOriginUrl(url + String.format("?imageMogr/v2/auto-orient/thumbnail/%dx%d/quality/%d", originParams));
            wallpaper.setThumbnailUrl(url + String.format("?imageMogr/v2/auto-orient/thumbnail/%dx%d/quality/%d", thumbnailParams));
            // Stored as the raw string; toEntity can turn it into a date only if it starts with a
            // yyyy-MM-dd day.
            wallpaper.setPubTime(jsonObject.optString("pub_time"));
        }
        return wallpaper;
    }

    /**
     * A pubTime that fails to parse leaves the entity's date unset instead of failing the whole
     * conversion.
     */
    public static WallpaperEntity toEntity(Wallpaper wallpaper) {
        WallpaperEntity wallpaperEntity = new WallpaperEntity();
        wallpaperEntity.setId(wallpaper.getId());
        wallpaperEntity.setDescription(wallpaper.getDescription());
        wallpaperEntity.setDescription_en(wallpaper.getDescriptionEn());
        wallpaperEntity.setDescription_custom(wallpaper.getDescriptionCustom());
        wallpaperEntity.setOrigin_url(wallpaper.getOriginUrl());
        wallpaperEntity.setThumnail_url(wallpaper.getThumbnailUrl());
        try {
            if (wallpaper.getPubTime() != null) {
                // Parsing is lenient by default and reads only the leading date, so any text after
                // the day is ignored.
                wallpaperEntity.setPub_date(dateFormat.parse(wallpaper.getPubTime()));
            }
        } catch (ParseException e) {
        }
        wallpaperEntity.setDesc_user(wallpaper.getDescUser());
        wallpaperEntity.setPhoto_user(wallpaper.getPhotoUser());
        return wallpaperEntity;
    }

    /**
     * Skips array slots that are not JSON objects, because optJSONObject returns null for them and
     * fromJson then returns null; a null array yields an empty list.
     */
    public static List<Wallpaper> fromJsonArray(DisplayMetrics displayMetrics, JSONArray jsonArray, String baseUrl) {
        List<Wallpaper> list = new ArrayList<Wallpaper>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                Wallpaper wallpaper = Wallpaper.fromJson(displayMetrics, jsonArray.optJSONObject(i), baseUrl);
                if (wallpaper != null) {
                    list.add(wallpaper);
                }
            }
        }
        return list;
    }

    /**
     * Keeps the input order, one Wallpaper per entity; a null list throws NullPointerException.
     */
    public static List<Wallpaper> fromEntities(List<WallpaperEntity> wallpaperEntities) {
        List<Wallpaper> wallpapers = new ArrayList<Wallpaper>();
        for (int i = 0; i < wallpaperEntities.size(); i++) {
            wallpapers.add(new Wallpaper(wallpaperEntities.get(i)));
        }
        return wallpapers;
    }

    /**
     * Keeps the list order, one entity per wallpaper; a null element throws inside toEntity.
     */
    public static List<WallpaperEntity> toEntities(List<Wallpaper> wallpapers) {
        List<WallpaperEntity> wallpaperEntities = new ArrayList<WallpaperEntity>();
        for (int i = 0; i < wallpapers.size(); i++) {
            wallpaperEntities.add(toEntity(wallpapers.get(i)));
        }
        return wallpaperEntities;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionCustom(String descriptionCustom) {
        this.descriptionCustom = descriptionCustom;
    }

    public String getDescriptionCustom() {
        return descriptionCustom;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setDescUser(String descUser) {
        this.descUser = descUser;
    }

    public String getDescUser() {
        return descUser;
    }

    public void setPhotoUser(String photoUser) {
        this.photoUser = photoUser;
    }

    public String getPhotoUser() {
        return photoUser;
    }

}
