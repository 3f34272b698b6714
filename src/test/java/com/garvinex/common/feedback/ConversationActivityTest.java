/*
 * Tests sending feedback from ConversationActivity against a StandInServer. The server is started
 * before each test and the "lockscreen.server" system property is set to its base URL, and both
 * are undone after. The test types a message, presses send and polls the main looper until the
 * message list has an item. It then checks that the server got exactly that message, that the list
 * shows it and that the input was emptied.
 */
package com.garvinex.common.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.drarivo.standin.StandInServer;
import com.drarivo.suite.lockscreen.i18n.beta.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // Set before the activity is built, so the activity can read the server address when it
        // starts.
        System.setProperty("lockscreen.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        // The property is cleared before the server stops, so nothing left behind points at a
        // closed server.
        System.clearProperty("lockscreen.server");
        server.stop();
    }

    @Test
    public void aSentMessageReachesTheServerAndShowsInTheConversation() throws Exception {
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_input)).setText("The clock is wrong");
        activity.findViewById(R.id.feedback_send).performClick();

        ListView list = (ListView) activity.findViewById(R.id.feedback_messages);
        // The send finishes off the main thread. Each round runs the main looper's pending work
        // and sleeps 10 ms, and 500 rounds cap the wait at about 5 s.
        for (int i = 0; i < 500 && list.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The list's toString is "[The clock is wrong]" only when the server received exactly that
        // one message.
        assertEquals("[The clock is wrong]", server.feedback.messages.toString());
        assertEquals("The clock is wrong", list.getAdapter().getItem(0));
        // The input must be empty after a successful send.
        assertTrue(((EditText) activity.findViewById(R.id.feedback_input)).getText().length() == 0);
    }
}
