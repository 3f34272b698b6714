package com.garvinex.sdk.analytics.http;

import com.loopj.android.http.BaseJsonHttpResponseHandler;

/**
 * Upload answers: parseResponse turns the body into the result handed to onSuccess/onFailure.
 */
public abstract class ResponseHandler extends BaseJsonHttpResponseHandler<Object> {
}
