package com.drarivo.suite.lockscreen.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class UrlParamParser {

    /**
     * The URL's query parameters, decoded: "http://a.example/?utm_content=3&x=a%20b" gives
     * {utm_content=3, x=a b}. A repeated name keeps its first value.
     */
    public static Map<String, String> parseQuery(String url) {
        Uri uri = Uri.parse(url);
        Map<String, String> params = new HashMap<String, String>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
