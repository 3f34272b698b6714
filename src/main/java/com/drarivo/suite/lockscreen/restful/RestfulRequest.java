/*
 * Retrofit interface for the lock screen server API: wallpaper listings and descriptions, update
 * info, recommended apps and promotion configs. Each method is asynchronous: it returns void and
 * delivers the parsed JSONObject to the Callback passed last. Paths are resolved against the
 * endpoint chosen in RestClient, and the interceptor adds its query parameters to each call.
 */
package com.drarivo.suite.lockscreen.restful;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface RestfulRequest {

    /**
     * get wallpaper images
     */
    @GET("/wallpaper/category/1/")
    public void queryImages(@Query("time") long time, @Query("page_size") int pageSize, @Query("tz") int tz, Callback<JSONObject> cb);

    /**
     * get update info
     */
    @GET("/api/v1/kvparameter/{key}/")
    public void getUpdateInfo(@Path("key") String key, Callback<JSONObject> cb);

    /**
     * get recommend apps from server
     */
    @GET("/api/v1/global/")
    public void getRecommendApps(@Query("module") String module, @Query("lang") String lang, Callback<JSONObject> cb);

    /**
     * Both promotion calls hit the same path and differ only in their query parameters; this one
     * sends just the position.
     */
    @GET("/promotion/v2/")
    void queryGlobalConfigs(@Query("position") String pos, Callback<JSONObject> cb);

    /**
     * Paged form of the promotion query, additionally filtered by channel.
     */
    @GET("/promotion/v2/")
    void queryRecommendedApps(@Query("position") String pos, @Query("channel") String channel, @Query("page") int page, @Query("page_size") int pageSize, Callback<JSONObject> cb);

    /**
     * @param id, id of specific wallpaper
     */
    @GET("/wallpaper/{id}/desc/list/")
    void queryWallpaperDescriptions(@Path("id") long id, @Query("page") int page, @Query("page_size") int pageSize, Callback<JSONObject> cb);

    /**
     * Form-encoded POST, so these fields travel in the request body, while the interceptor's
     * parameters still go in the query string.
     */
    @FormUrlEncoded
    @POST("/wallpaper/desc/view/")
    void useDescription(@Field("photo_desc_ids") String photo_desc_ids, @Field("user_id") int user_id, @Field("t") long t,
            @Field("s") String s, @Field("f") boolean f, Callback<JSONObject> cb);

    /**
     * @param id, id of specific wallpaper
     * @param desc, description content
     */
    @FormUrlEncoded
    @POST("/wallpaper/{id}/desc/add/")
    void contributeDescription(@Path("id") long id, @Field("desc") String desc, @Field("user_id") int user_id, @Field("t") long t,
            @Field("s") String s, Callback<JSONObject> cb);

}
