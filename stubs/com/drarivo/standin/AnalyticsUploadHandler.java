/*
 * Stand-in for the analytics server (not reachable), part of StandInServer:
 *   POST /analysis/log/upload/   form app_key, logs={"logs":[...]}: stores every log and answers
 *       {"result":true}; a refusing server (accepting == false) or an unreadable body stores nothing
 *       and answers {"result":false}.
 */
package com.drarivo.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsUploadHandler implements HttpHandler {

    public final List<JSONObject> logs = new CopyOnWriteArrayList<>();
    public volatile boolean accepting = true;

    @Override
    public void handle(HttpExchange ex) throws IOException {
        boolean stored = false;
        try {
            JSONArray received = new JSONObject(FormBody.read(ex).get("logs")).getJSONArray("logs");
            if (accepting) {
                for (int i = 0; i < received.length(); i++) {
                    logs.add(received.getJSONObject(i));
                }
                stored = true;
            }
        } catch (Exception e) {
            stored = false;
        }
        try {
            StandInServer.sendJson(ex, 200, new JSONObject().put("result", stored));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
