/*
 * Stand-in for the feedback server (not reachable), part of StandInServer:
 *   POST /feedback/   form package, content: stores the message and answers {"result":true};
 *       an empty content is refused with 400.
 */
package com.drarivo.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FeedbackHandler implements HttpHandler {

    public final List<String> messages = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String content = FormBody.read(ex).get("content");
        try {
            if (content == null || content.trim().isEmpty()) {
                StandInServer.sendJson(ex, 400, new JSONObject().put("result", false));
                return;
            }
            messages.add(content);
            StandInServer.sendJson(ex, 200, new JSONObject().put("result", true));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
