/*
 * A LinearLayout that shows the current track name and previous, play/pause and next buttons, and
 * sends transport commands to whichever media player is active. The host sets an update listener,
 * then refreshPlayerState tries an active media session (API 21+), then a RemoteController;
 * without a listener it runs a lookup task in the background. Button presses reach
 * sendMediaKeyCode, which chooses between whitelist broadcasts, the session, the remote
 * controller, AudioManager key dispatch and a hidden audio-service binder. MusicInfoListener
 * callbacks post delayed tasks on the handler, so the track name shows for three seconds and
 * play-state changes are debounced before the button updates.
 */
package com.drarivo.suite.lockscreen.view.musiccontroller;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RemoteController;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.SystemNotificationListener2;
import com.drarivo.suite.lockscreen.service.SystemNotificationService2;
import com.drarivo.suite.lockscreen.utils.DeviceAdminUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MusicControllerView extends LinearLayout implements MusicInfoListener {
    AudioManager audioManager;
    Handler handler;
    /**
     * Last play state from onPlayStateChanged, read later when updatePlayButton runs.
     */
    boolean isPlaying;
    /**
     * Together with useMediaSession, decides isMediaControlEnabled and which key-sending path is
     * used.
     */
    boolean useRemoteController;
    int spacingPx;
    /**
     * Set only when registerMediaSession finds a session that is actively playing.
     */
    private MediaController mediaController;
    RemoteController remoteController;
    private RemoteController.OnClientUpdateListener updateListener;
    private PlayStateListener playStateListener;
    /**
     * Package that key events are aimed at; when empty it is filled from the notification listener
     * when a key is sent.
     */
    String currentPackage;

    /**
     * Only ever set to true, in registerMediaSession; once set, the session path stays in use for
     * every later key press.
     */
    private boolean useMediaSession;
    /**
     * Cached together with audioService on the first dispatchMediaKey call, so the reflection
     * lookups run once.
     */
    private Method dispatchKeyMethod;
    private Object audioService;
    private View musicInfoBox;
    private ImageView noteIcon, prevButton, playPauseButton, nextButton;
    TextView musicNameView;

    /**
     * Packages that always get broadcast key events, even when a media session is available;
     * filled in init only on API 21+.
     */
    private ArrayList<String> mediaAppWhitelist = new ArrayList<>();

    /**
     * Kept free of duplicates by addPlayStateListener; null entries are skipped when notifying.
     */
    ArrayList<MusicStateListener> stateListeners = new ArrayList<>();
    Object lock = new Object();
    /**
     * A single thread, so background player lookups run one at a time in submission order.
     */
    Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Latest track per package; a repeated package replaces its value but keeps its first
     * insertion position.
     */
    Map<String, MusicInfo> trackInfoMap = new LinkedHashMap<>();
    /**
     * The same instance is reused each time so removeCallbacks can cancel a pending refresh before
     * posting again.
     */
    private Runnable refreshTrackRunnable = new TrackRefreshTask(this);

    /**
     * Shared instances, so each repost first removes the pending copy and at most one of each
     * stays queued.
     */
    Runnable hideInfoRunnable = new HideInfoTask(this);
    Runnable updatePlayStateRunnable = new PlayStateTask(this);

    /**
     * Each constructor ends in init, which needs the context's system services and inflates the
     * child views.
     */
    public MusicControllerView(Context context) {
        super(context);
        init();
    }

    public MusicControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MusicControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private String getRemoteControlPackageName(RemoteController controller) {
        try {
            Method method = controller.getClass().getDeclaredMethod("getRemoteControlClientPackageName");
            method.setAccessible(true);
            return (String) method.invoke(remoteController);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        } catch (Exception e) {
        }
        return null;
    }

    // Sends the key event through the hidden IAudioService binder
    private void dispatchMediaKey(KeyEvent event) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // First call resolves the binder, the interface proxy and the method; any reflection
        // exception propagates, and sendMediaKeyCode then falls back to broadcasts.
        if (dispatchKeyMethod == null) {
            IBinder binder = (IBinder) Class.forName("android.os.ServiceManager")
                    .getDeclaredMethod("checkService", String.class)
                    .invoke(null, "audio");
            audioService = Class.forName("android.media.IAudioService$Stub").getDeclaredMethod(
                    "asInterface", IBinder.class).invoke(null, binder);
            dispatchKeyMethod = Class.forName("android.media.IAudioService").getDeclaredMethod
                    ("dispatchMediaKeyEvent", KeyEvent.class);
        }

        if (dispatchKeyMethod != null) {
            dispatchKeyMethod.invoke(audioService, event);
        }
    }

    /**
     * Starts only when no animation has started yet, so repeated onPlayStarted calls don't restart
     * the fade; alpha goes 1 to 0.1 in 1 s and back, a 2 s cycle repeating forever.
     */
    private void startBlinkAnimation(View view) {
        Animation animation = view.getAnimation();
        if (animation == null || !animation.hasStarted()) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.1f);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            view.startAnimation(alphaAnimation);
        }
    }

    /**
     * Buffering, fast-forward and rewind count as playing; paused, stopped and every other state
     * do not.
     */
    private boolean isActivePlaybackState(int state) {
        return state == PlaybackState.STATE_PLAYING
                || state == PlaybackState.STATE_BUFFERING
                || state == PlaybackState.STATE_FAST_FORWARDING
                || state == PlaybackState.STATE_REWINDING;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean registerRemoteController(RemoteController.OnClientUpdateListener listener) {
        remoteController = new RemoteController(getContext(), listener);
        boolean registered = false;
        try {
            registered = audioManager.registerRemoteController(remoteController);
        } catch (Exception e) {
            remoteController = null;
        }
        return registered;
    }

    private boolean isCurrentPlayerPackage(String packageName) {
        String curPackageName = getCurPlayerPackageNameByNotification();
        if (TextUtils.isEmpty(curPackageName)) {
            curPackageName = getCurPlayerPackageNameByMediaController();
        }
        if (TextUtils.isEmpty(curPackageName)) {
            curPackageName = MusicControllerUtils.getCurrentPlayer(getContext()).getPackageName();
        }

        if (TextUtils.isEmpty(curPackageName)) {
            return true;
        }

        return packageName.equals(curPackageName);
    }

    @SuppressLint("NewApi")
    void sendMediaKeyCode(int keyCode) {
        if (TextUtils.isEmpty(currentPackage)) {
            currentPackage = getCurPlayerPackageNameByNotification();
        }

        // Whitelisted packages get broadcasts even when a session is in use.
        if (mediaAppWhitelist.contains(currentPackage)) {
            sendMediaKeyBroadcast(keyCode);
        } else if (useMediaSession) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    // The toggle follows AudioManager.isMusicActive, not the session's own
                    // playback state; key codes other than the three listed do nothing on this
                    // path.
                    if (audioManager.isMusicActive()) {
                        mediaController.getTransportControls().pause();
                    } else {
                        mediaController.getTransportControls().play();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    mediaController.getTransportControls().skipToNext();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    mediaController.getTransportControls().skipToPrevious();
                    break;
            }
        } else if (useRemoteController) {
            // A down event followed by an up event makes one complete button press; the same
            // pairing is used on each path.
            remoteController.sendMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            remoteController.sendMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        } else {
            // Below API 19, any failure in the reflective dispatch falls back to media-button
            // broadcasts.
            try {
                dispatchMediaKey(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
                dispatchMediaKey(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
            } catch (Exception e) {
                sendMediaKeyBroadcast(keyCode);
            }
        }
    }

    /**
     * Cancels and clears, so the view returns to full opacity; does nothing when no animation is
     * attached.
     */
    private void stopBlinkAnimation(View view) {
        Animation animation = view.getAnimation();

        if (animation != null) {
            animation.cancel();
            view.clearAnimation();
        }
    }

    @SuppressLint("NewApi")
    private boolean registerMediaSession(RemoteController.OnClientUpdateListener listener) {
        try {
            MediaSessionManager mediaSessionManager = (MediaSessionManager) getContext()
                    .getSystemService(Context.MEDIA_SESSION_SERVICE);
            List<MediaController> controllers = mediaSessionManager.getActiveSessions(
                    new ComponentName(getContext(),
                            listener.getClass()));

            for (int i = 0; i < controllers.size(); i++) {
                if (controllers.get(i).getPlaybackState() != null && isActivePlaybackState
                        (controllers.get(i).getPlaybackState().getState())) {
                    mediaController = controllers.get(i);
                    useMediaSession = true;
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    @SuppressLint("NewApi")
    private void init() {
        // The no-argument Handler binds to the looper of the thread that constructs the view.
        handler = new Handler();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // 5dp in pixels, e.g. 15 px at density 3.0.
        spacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
                .getDisplayMetrics());

        if (Build.VERSION.SDK_INT >= 21) {
            mediaAppWhitelist.add("tunein.player");
        }

        // Views must be inflated before bindListeners, which sets listeners on them.
        inflateViews();
        bindListeners();
    }

    /**
     * Sends a down broadcast, then an up broadcast, as ordered broadcasts; they go only to
     * currentPackage when it is known, otherwise to every receiver of the action.
     */
    private void sendMediaKeyBroadcast(int keyCode) {
        Intent keyEvent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        keyEvent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        if (!TextUtils.isEmpty(currentPackage)) {
            keyEvent.setPackage(currentPackage);
        }
        getContext().sendOrderedBroadcast(keyEvent, null);

        keyEvent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        keyEvent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        if (!TextUtils.isEmpty(currentPackage)) {
            keyEvent.setPackage(currentPackage);
        }
        getContext().sendOrderedBroadcast(keyEvent, null);
    }

    /**
     * Shows nothing unless a session or remote controller is in use; "Song" by "Band" shows "Song
     * - Band", and an empty artist shows just the name.
     */
    final void showTrackInfo(String name, String artist) {
        if (isMediaControlEnabled()) {
            if (TextUtils.isEmpty(artist)) {
                musicNameView.setText(name);
            } else {
                musicNameView.setText(name + " - " + artist);
            }

            // Restarts the three-second hide timer, so only the latest track display schedules a
            // hide.
            handler.removeCallbacks(hideInfoRunnable);
            handler.postDelayed(hideInfoRunnable, 3000);
        }
    }

    void notifyPlayStateListeners(boolean isPlaying) {
        for (int i = 0; i < stateListeners.size(); i++) {
            MusicStateListener listener = stateListeners.get(i);
            if (listener != null) {
                listener.onPlayStateChanged(isPlaying);
            }
        }
    }

    private void inflateViews() {
        View.inflate(getContext(), R.layout.music_controller_view, this);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        musicInfoBox = findViewById(R.id.box_music_info);
        musicNameView = (TextView) findViewById(R.id.txt_music_name);
        noteIcon = (ImageView) findViewById(R.id.img_music_note);
        prevButton = (ImageView) findViewById(R.id.img_music_prev);
        playPauseButton = (ImageView) findViewById(R.id.img_music_play_pause);
        nextButton = (ImageView) findViewById(R.id.img_music_next);
        musicNameView.requestFocus();
    }

    private void bindListeners() {
        musicNameView.addTextChangedListener(new MusicNameTextWatcher(this));
        addOnAttachStateChangeListener(new MusicViewAttachListener(this));
        prevButton.setOnClickListener(new PrevClickListener(this));
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
    }

    /**
     * With an update listener, a media session is tried first on API 21+, and a RemoteController
     * only if no session is in use; a registered controller triggers a refresh task after 200 ms.
     * Without a listener, the lookup runs on the background executor.
     */
    final void refreshPlayerState() {
        if (updateListener != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                registerMediaSession(updateListener);
            }
            if (!useMediaSession && registerRemoteController(updateListener)) {
                handler.postDelayed(new RefreshPlayerTask(this), 200);
            }
        } else {
            executor.execute(new PlayerLookupTask(this));
        }
    }

    @TargetApi(18)
    final void refreshNowPlaying() {
        currentPackage = MusicControllerUtils.getCurrentPlayer(getContext()).getPackageName();
        if (!TextUtils.isEmpty(currentPackage)) {
            if (MusicControllerUtils.isPlayerAvailable(getContext(), currentPackage)) {
                PlayerInfoUpdater.requestUpdate(getContext(), this, currentPackage);
            } else {
                getHandler().post(new ListenerRegisterTask(this));
            }
        } else {
            PlayerInfoUpdater.requestUpdate(getContext(), this, currentPackage);
        }

        // While visible, parses the notifications of the listener's current package on API 18+, or
        // reads the fallback service's last track on older versions, and posts each parsed track
        // to the UI thread.
        if (getVisibility() == View.VISIBLE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                SystemNotificationListener2 notificationListener = SystemNotificationListener2.getInstance();
                if (notificationListener != null && !TextUtils.isEmpty(notificationListener.getCurrentPackage())) {
                    final StatusBarNotification[] notifications = notificationListener.getActiveNotifications();
                    if (notifications != null) {
                        for (StatusBarNotification sbn : notifications) {
                            if (notificationListener.getCurrentPackage().equals(sbn.getPackageName
                                    ())) {
                                MusicInfo musicTrack = MusicControllerUtils.parseMusicInfo(sbn.getPackageName
                                        (), sbn.getNotification());
                                if (musicTrack != null) {
                                    getHandler().post(new TrackInfoTask(this, musicTrack));
                                }
                            }
                        }
                    }
                }
            } else if (DeviceAdminUtils.isServiceEnabled(getContext(), new ComponentName(getContext(),
                    SystemNotificationService2.class))) {
                MusicInfo musicTrack = SystemNotificationService2.instance;
                if (musicTrack != null) {
                    getHandler().post(new ServiceTrackTask(this, musicTrack));
                }
            }
        }
    }

    @TargetApi(21)
    private String getCurPlayerPackageNameByMediaController() {
        if (Build.VERSION.SDK_INT >= 21) {
            return mediaController != null ? mediaController.getPackageName() : "";
        }
        return "";
    }

    /**
     * Returns "" unless the update listener is the notification listener, whose current package is
     * returned instead.
     */
    private String getCurPlayerPackageNameByNotification() {
        if (updateListener != null && updateListener instanceof SystemNotificationListener2) {
            return ((SystemNotificationListener2) updateListener).getCurrentPackage();
        }
        return "";
    }

    /**
     * True when either direct control path is in use; this decides whether track info is shown
     * directly and whether play-state callbacks are used.
     */
    final boolean isMediaControlEnabled() {
        return useMediaSession || useRemoteController;
    }

    /**
     * Picks the icon from isPlaying, then runs the matching start or stop callback, which notifies
     * the host and updates the blinking note.
     */
    final void updatePlayButton() {
        playPauseButton.setImageResource(isPlaying ? R.drawable.icon_music_pause_selector
                : R.drawable.icon_music_play_selector);
        if (isPlaying) {
            onPlayStarted();
        } else {
            onPlayStopped();
        }
    }

    /**
     * Always notifies the host; the note blinks only while playing and while both this view and
     * the info box are visible.
     */
    public void onPlayStarted() {
        if (playStateListener != null) {
            playStateListener.onPlaybackChanged(true);
        }

        if (isPlaying && this.getVisibility() == View.VISIBLE && musicInfoBox.getVisibility()
                == View.VISIBLE) {
            startBlinkAnimation(noteIcon);
        }
    }

    /**
     * contains compares with equals, so a listener added twice is kept once.
     */
    public void addPlayStateListener(MusicStateListener stateListener) {
        if (!this.stateListeners.contains(stateListener)) {
            this.stateListeners.add(stateListener);
        }
    }

    @Override
    public void onTrackInfoRefreshed(String packageName, String title) {
        handler.removeCallbacks(hideInfoRunnable);
        handler.postDelayed(hideInfoRunnable, 3000);
    }

    @Override
    public void onTrackInfoPosted(String trackName, String artistName, String packageName) {
        if (!isMediaControlEnabled()) {
            final MusicInfo info = new MusicInfo(trackName, artistName);
            trackInfoMap.put(packageName, info);
            getHandler().removeCallbacks(refreshTrackRunnable);
            getHandler().postDelayed(refreshTrackRunnable, 50);
        }
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        if (isMediaControlEnabled()) {
            handler.removeCallbacks(hideInfoRunnable);
            handler.removeCallbacks(updatePlayStateRunnable);
            this.isPlaying = isPlaying;
            handler.postDelayed(updatePlayStateRunnable, 260);
        }
    }

    public void onPlayStopped() {
        stopBlinkAnimation(noteIcon);
        if (playStateListener != null) {
            playStateListener.onPlaybackChanged(false);
        }
    }

    @Override
    public void onTrackInfoChanged(String musicName, String artistName) {
        if (isMediaControlEnabled()) {
            showTrackInfo(musicName, artistName);
        } else {
            getHandler().postDelayed(new DelayedTrackTask(this, musicName, artistName), 600);
        }
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        if ((!connected || getVisibility() == View.GONE) && !connected && getVisibility() !=
                View.VISIBLE && audioManager.isMusicActive()) {
            setVisibility(VISIBLE);
            notifyPlayStateListeners(false);
        }
    }

    @SuppressLint("NewApi")
    public void setMusicUpdateListener(RemoteController.OnClientUpdateListener listener) {
        this.updateListener = listener;
    }

    public void setOnMusicPlayStateChangeListener(PlayStateListener playStateChangeListener) {
        this.playStateListener = playStateChangeListener;
    }

    /**
     * Always stops the blink; showing the box does not restart it, and the next onPlayStarted
     * does.
     */
    public void setShowingMusicInfo(boolean show) {
        stopBlinkAnimation(noteIcon);
        musicInfoBox.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
