/*
 * Declares the recommendation list endpoint for Retrofit: a void method with a callback runs
 * asynchronously and delivers the paged ServerResult to the ResponseCallback, whose onRequestStart
 * fires when the service comes from RequestCacheFactory.
 */
package com.garvinex.common.recommendation.api;

import com.garvinex.common.recommendation.RecommendedAppModel;
import com.garvinex.common.recommendation.ResponseCallback;
import com.garvinex.common.recommendation.ServerResult;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

public interface RecommendationService {

    /**
     * One page (1-based) of the list named by position, e.g. "app_tab_list".
     */
    @GET("/recommendation/list/")
    void requestRecommendations(@Query("position") String position, @Query("channel") String channel,
                                @Query("page") int page, @Query("page_size") int pageSize,
                                ResponseCallback<ServerResult<List<RecommendedAppModel>>> callback);
}
