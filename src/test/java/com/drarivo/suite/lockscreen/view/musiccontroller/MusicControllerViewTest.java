/*
 * One test drives MusicControllerView through the notification listener. A view placed in an
 * activity is bound to the listener, and a transport-category notification from a player package
 * is posted. The track line is checked for text and visibility right away and again 3 s later. The
 * play/pause, previous and next buttons are clicked, and the media key events that reached
 * AudioManager are checked in order.
 */
package com.drarivo.suite.lockscreen.view.musiccontroller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.LockedPage;
import com.drarivo.suite.lockscreen.service.MusicControllerAndSystemNotificationListener2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The music strip shows the track a player posts ("title - artist", hidden again after 3 s), and
 * its buttons send the play/pause, previous and next media keys.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicControllerViewTest {

    @Test
    public void showsPlayingTrackAndSendsMediaKeys() {
        MusicControllerAndSystemNotificationListener2 listener =
                Robolectric.buildService(MusicControllerAndSystemNotificationListener2.class).create().get();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is set as content before binding, so it is attached when the listener starts
        // using it.
        MusicControllerView view = new MusicControllerView(activity);
        activity.setContentView(view);
        // As a theme does when its view is attached.
        MusicControllerAndSystemNotificationListener2.bindController(view);
        // Idling lets any work posted by the binding run before the notification arrives.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // CATEGORY_TRANSPORT marks the notification as media playback. Title "Song" and text
        // "Band" are expected back joined as "Song - Band".
        Notification playing = new Notification.Builder(activity).setContentTitle("Song").setContentText("Band")
                .setCategory(Notification.CATEGORY_TRANSPORT).setSmallIcon(android.R.drawable.ic_media_play).build();
        listener.onNotificationPosted(LockedPage.post("com.example.player", 1, playing));
        // 200 ms is well inside the 3 s the line stays shown.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        TextView name = (TextView) view.findViewById(R.id.txt_music_name);
        assertEquals("Song - Band", name.getText().toString());
        assertEquals(View.VISIBLE, name.getVisibility());
        // After a further 3 s the line must be hidden as GONE, which frees its space, not merely
        // INVISIBLE.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, name.getVisibility());

        view.findViewById(R.id.img_music_play_pause).performClick();
        view.findViewById(R.id.img_music_prev).performClick();
        view.findViewById(R.id.img_music_next).performClick();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        List<Integer> keys = new ArrayList<>();
        // Each event becomes its key code when it is a down and the negated code otherwise. A
        // play/pause click therefore shows as 85 then -85, which keeps both order and action in
        // one list of ints.
        for (KeyEvent key : shadowOf(audio).getDispatchedMediaKeyEvents()) {
            keys.add(key.getAction() == KeyEvent.ACTION_DOWN ? key.getKeyCode() : -key.getKeyCode());
        }
        // Each click must send exactly one down then one up, in the order the buttons were
        // clicked.
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, -KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS, -KeyEvent.KEYCODE_MEDIA_PREVIOUS,
                KeyEvent.KEYCODE_MEDIA_NEXT, -KeyEvent.KEYCODE_MEDIA_NEXT), keys);
    }
}
