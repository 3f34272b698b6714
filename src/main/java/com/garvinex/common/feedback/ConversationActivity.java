/*
 * Runs a feedback conversation: onCreate restores the messages already sent from the "feedback"
 * preferences, kept as a JSON array under "sent_messages", and lists them. send posts the trimmed
 * text with the package name to the feedback path and, only on success, appends it to the list,
 * writes the whole list back to preferences and clears the input; a failure shows a network error
 * toast. The send button stays disabled while a post is pending.
 */
package com.garvinex.common.feedback;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The feedback screen: a message written here is posted to the server's feedback path; the
 * messages the server took are kept and shown as the conversation.
 */
public class ConversationActivity extends Activity {

    private static final String SERVER = "http://api.lockscreen.example";
    private static final String FEEDBACK_PATH = "/feedback/";

    private final ArrayList<String> messages = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private EditText input;
    private View sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.feedback_title);
        setContentView(R.layout.feedback_conversation);
        try {
            // A missing entry parses as an empty array; unreadable JSON is logged and leaves the
            // list with whatever was read before the error.
            JSONArray sent = new JSONArray(prefs().getString("sent_messages", "[]"));
            for (int i = 0; i < sent.length(); i++) {
                messages.add(sent.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.feedback_messages)).setAdapter(adapter);
        input = (EditText) findViewById(R.id.feedback_input);
        sendButton = findViewById(R.id.feedback_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(input.getText().toString().trim());
            }
        });
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("feedback", MODE_PRIVATE);
    }

    private void send(final String message) {
        // Empty or whitespace-only input, trimmed to empty by the click handler, sends nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Keeps a second tap from posting the same message again while the request is in flight.
        sendButton.setEnabled(false);
        RequestParams params = new RequestParams();
        params.put("package", getPackageName());
        params.put("content", message);
        // The host comes from the lockscreen.server system property when it is set, else the
        // built-in server.
        new AsyncHttpClient().post(this, System.getProperty("lockscreen.server", SERVER) + FEEDBACK_PATH,
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        sendButton.setEnabled(true);
                        messages.add(message);
                        // Rewrites the full list each time, so the stored array matches what is
                        // shown.
                        prefs().edit().putString("sent_messages", new JSONArray(messages).toString()).commit();
                        adapter.notifyDataSetChanged();
                        input.setText("");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
                        sendButton.setEnabled(true);
                        Toast.makeText(ConversationActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
