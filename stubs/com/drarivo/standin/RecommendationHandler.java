/*
 * Stand-in for the recommendation server (not reachable), part of StandInServer:
 *   GET /recommendation/list/?position=&channel=&page=&page_size=   recommendations.json: the apps listed
 *       under position, page (1-based) of page_size: {"ok":true,"result":[...],"next_total_page":page+1,
 *       or -1 on the last page}. A download_url starting with "/" is served by this server.
 *   GET|POST /download/NAME   the file downloads/NAME.
 */
package com.drarivo.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

public class RecommendationHandler implements HttpHandler {

    private final StandInServer server;

    RecommendationHandler(StandInServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            if (ex.getRequestURI().getPath().startsWith("/download/")) {
                download(ex);
            } else {
                list(ex);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void list(HttpExchange ex) throws IOException, JSONException {
        Map<String, String> q = StandInServer.query(ex);
        JSONArray apps = server.readJson("recommendations.json").optJSONArray(q.getOrDefault("position", ""));
        if (apps == null) {
            apps = new JSONArray();
        }
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int size = Integer.parseInt(q.getOrDefault("page_size", "30"));
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(apps.length(), page * size); i++) {
            JSONObject app = new JSONObject(apps.getJSONObject(i).toString());
            String url = app.optString("download_url");
            if (url.startsWith("/")) {
                app.put("download_url", server.baseUrl() + url);
            }
            result.put(app);
        }
        JSONObject answer = new JSONObject();
        answer.put("ok", true);
        answer.put("result", result);
        answer.put("next_total_page", page * size < apps.length() ? page + 1 : -1);
        StandInServer.sendJson(ex, 200, answer);
    }

    private void download(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/download/".length());
        File file = new File(new File(server.dataDir(), "downloads"), name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            StandInServer.send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        StandInServer.send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(file.toPath()));
    }
}
