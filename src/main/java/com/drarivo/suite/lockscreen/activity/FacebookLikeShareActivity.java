/*
 * Runs a single Facebook SDK action, either a like or a share, chosen by the ShareType in the
 * "FACEBOOK_ACTION_EXTRA" extra, then finishes. For a like, setLikeObjectUrl binds a
 * LikeActionController through a LikeCreationCallback. registerLikeReceiver stores that
 * controller, listens for the SDK's like broadcasts and posts a Tag on the bus.
 * onLikeActionControllerInitDown receives the Tag and toggles the like. For a share, the native
 * share dialog is used when it can be shown; otherwise a session is opened for the web feed
 * dialog. The UiLifecycleHelper must be fed every lifecycle callback and activity result.
 */
package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.internal.LikeActionController;
import com.facebook.internal.Utility;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.squareup.otto.Subscribe;
import com.drarivo.suite.lockscreen.bus.BusProvider;
import com.drarivo.suite.lockscreen.battery.Tag;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.logic.GlobalConfigHelper;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.garvinex.suite.utils.net.NetworkUtils;
import com.garvinex.suite.utils.log.Logger;

import java.util.Arrays;
import java.util.List;

public class FacebookLikeShareActivity extends Activity {
    /**
     * The object currently bound. setLikeObjectUrl compares against it to skip rebinding the same
     * object.
     */
    String objectId;
    LikeActionController likeController;

    private BroadcastReceiver receiver;
    LikeCreationCallback likeControllerCallback;

    /**
     * Stays -1 when the launching intent has no "ad_app_id" extra. reportLikeAndFinish records it
     * only after a confirmed like.
     */
    int adAppId = -1;

    /**
     * Saves the controller so toggleLikeState and reportLikeAndFinish can use it, and subscribes
     * to the SDK's update, error and reset broadcasts for it.
     */
    void registerLikeReceiver(LikeActionController likeController) {
        this.likeController = likeController;
        receiver = new LikeControllerReceiver(this);
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.facebook.sdk.LikeActionController.UPDATED");
        filter.addAction("com.facebook.sdk.LikeActionController.DID_ERROR");
        filter.addAction("com.facebook.sdk.LikeActionController.DID_RESET");
        lbm.registerReceiver(receiver, filter);

        // This activity registers on the bus in onCreate, so it receives this Tag and starts the
        // like toggle.
        BusProvider.getInstance().post(new Tag());
    }

    /**
     * Shared by onCreate and onNewIntent. A null or unknown type closes the activity without doing
     * anything.
     */
    private void handleFacebookAction(ShareType type) {
        if (type != null) {
            switch (type) {
                case Like:
                    Logger.debug("FacebookLikeShareActivity", "onCreate Like");
                    setLikeObjectUrl("https://www.facebook.com/examplepage");
                    break;
                case Share:
                    Logger.debug("FacebookLikeShareActivity", "onCreate Share");
                    showShareDialog();
                    break;
                default:
                    Logger.debug("FacebookLikeShareActivity", "onCreate default");
                    finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Releases any earlier controller first, so only one receiver and one pending callback exist
     * at a time. A null or empty id leaves nothing bound.
     */
    final void bindLikeObject(String objectId) {
        releaseLikeController();

        this.objectId = objectId;
        if (!Utility.isNullOrEmpty(this.objectId)) {
            likeControllerCallback = new LikeCreationCallback(this);
            LikeActionController.getControllerForObjectId(this, this.objectId, likeControllerCallback);
        }
    }

    /**
     * Given to openForRead in startFacebookSession, so it receives changes to the session's state.
     */
    private FacebookSessionCallback sessionCallback = new FacebookSessionCallback(this);

    private UiLifecycleHelper uiHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.debug("FacebookLikeShareActivity", "onActivityResult");
        // Passes the result to the helper first, so dialogs registered with trackPendingDialogCall
        // are matched and reported to FacebookDialogCallback.
        uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialogCallback(this));

        // Only this request code closes the activity. Other results leave it open.
        if (requestCode == 64207) {
            finish();
        }
    }

    /**
     * The native dialog needs the Facebook app. Without it, the share falls back to a login
     * session and the web feed dialog.
     */
    private void showShareDialog() {
        boolean dialogPossible = FacebookDialog.canPresentShareDialog(this,
                FacebookDialog.ShareDialogFeature.SHARE_DIALOG);
        if (dialogPossible) {
            presentShareDialog();
        } else {
            startFacebookSession();
        }
    }

    private void presentShareDialog() {
        try {
            FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(this)
                    .setApplicationName(getString(R.string.app_name))
                    .setCaption(getString(R.string.drarivo_sdk_share_subject))
                    .setDescription(getString(R.string.share_content_str))
                    .setLink("https://play.google.com/store/apps/details?id=com.example.lockscreen")
                    .build();
            // Registers the dialog call with the helper, so its outcome can be matched when it
            // returns through onActivityResult.
            uiHelper.trackPendingDialogCall(shareDialog.present());
        } catch (FacebookException e) {
            e.printStackTrace();
            Analytics.trackEvent("ShareFacebookFail");
            Toaster.showToast(R.string.facebook_app_not_install);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.trackEvent("ShareFacebookFail");
            Toaster.showToast(R.string.share_fail);
            finish();
        }
    }

    /**
     * Works only with an open active session. Without one it finishes and shows the share failure
     * toast, and the feed dialog is never built.
     */
    final void shareViaFeedDialog() {
        if (Session.getActiveSession() == null || !Session.getActiveSession().isOpened()) {
            finish();
            Toaster.showToast(R.string.share_fail);
            return;
        }

        Logger.debug("FacebookLikeShareActivity", "shareToFacebookHaveNoInstallApp");
        Bundle params = new Bundle();
        params.putString("name", getString(R.string.app_name));
        params.putString("caption", getString(R.string.drarivo_sdk_share_subject));
        params.putString("description", getString(R.string.share_content_str));
        params.putString("link", "https://play.google.com/store/apps/details?id=com.example.lockscreen");

        WebDialog feedDialog = new WebDialog.FeedDialogBuilder(this, Session.getActiveSession(), params)
                .setOnCompleteListener(new FacebookShareCompleteListener(this)).build();
        feedDialog.show();
    }

    /**
     * Produces the bundle that toggleLikeState passes to toggleLike. A null objectId is sent as an
     * empty string.
     */
    private Bundle buildFeedParams() {
        Bundle params = new Bundle();
        params.putString("style", "0");
        params.putString("auxiliary_position", "0");
        params.putString("horizontal_alignment", "0");
        params.putString("object_id", Utility.coerceValueIfNullOrEmpty(objectId, ""));
        return params;
    }

    /**
     * Safe to call repeatedly, because each reference is cleared after it is released. Cancelling
     * the pending callback stops a controller that is still being created for the previous object
     * from binding later.
     */
    private void releaseLikeController() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }

        if (likeControllerCallback != null) {
            likeControllerCallback.cancel();
            likeControllerCallback = null;
        }

        likeController = null;
    }

    /**
     * Records the app id only when the controller reports the object as liked. In every case the
     * activity finishes.
     */
    final void reportLikeAndFinish() {
        if (likeController != null && likeController.isObjectLiked()) {
            new GlobalConfigHelper().recordShownApp(adAppId);
        }
        finish();
    }

    /**
     * Reuses the active session unless there is none or it is closed. In that case a new session
     * is built with the application id from the manifest metadata and made active. An already open
     * session goes straight to the feed dialog. Otherwise a read open with public_profile is
     * requested, and sessionCallback handles the result.
     */
    public void startFacebookSession() {
        Session session = Session.getActiveSession();
        if (session == null || session.getState().isClosed()) {
            session = new Session.Builder(this)
                    .setApplicationId(Utility.getMetadataApplicationId(this))
                    .build();
            Session.setActiveSession(session);
        }

        if (!session.isOpened()) {
            Session.OpenRequest openRequest = new Session.OpenRequest(this)
                    .setPermissions(Arrays.asList("public_profile"))
                    .setCallback(sessionCallback);
            session.openForRead(openRequest);
        } else {
            shareViaFeedDialog();
        }
    }

    /**
     * Coercing empty strings to null makes "" and null compare equal. For example, passing ""
     * while nothing is bound does nothing. Passing a new id rebinds.
     */
    public void setLikeObjectUrl(String objectId) {
        objectId = Utility.coerceValueIfNullOrEmpty(objectId, null);

        boolean objectIdsEqual = Utility.areObjectsEqual(objectId, this.objectId);

        if (!objectIdsEqual) {
            bindLikeObject(objectId);
        }
    }

    /**
     * With no bound controller the like cannot proceed, so the activity reports failure and
     * finishes.
     */
    public void toggleLikeState() {
        Logger.debug("FacebookLikeShareActivity", "toggleLike");

        if (likeController != null) {
            Activity activity = null;
            if (this instanceof Activity) {
                activity = (Activity) this;
            } else if (this instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) this).getBaseContext();
                if (baseContext instanceof Activity) {
                    activity = (Activity) baseContext;
                }
            }

            if (activity != null) {
                // The like dialog needs the Facebook app, as the share dialog does. Without it the
                // served SDK shows nothing, so the fail and dismiss listeners run here; with it the
                // outcome comes back as the broadcasts LikeControllerReceiver handles.
                if (FacebookDialog.canPresentShareDialog(activity, FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
                    likeController.toggleLike(activity, null, buildFeedParams());
                } else {
                    new LikeDialogFailedListener(this).onFailed();
                    new LikeDismissListener(this).onDismiss();
                }
            }
        } else {
            Toaster.showToast(R.string.like_fail);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created and the bus registered before the network check. This way onPause,
        // onDestroy and the bus unregister still work when onCreate finishes early.
        uiHelper = new UiLifecycleHelper(this, null);
        uiHelper.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);

        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toaster.showToast(R.string.network_error);
            finish();
            return;
        }

        Intent intent = getIntent();
        // A missing extra gives null, which handleFacebookAction treats as a reason to finish.
        ShareType type = (ShareType) intent.getSerializableExtra("FACEBOOK_ACTION_EXTRA");
        adAppId = intent.getIntExtra("ad_app_id", -1);
        Logger.verbose("mAdAppId = " + adAppId);
        handleFacebookAction(type);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the action is re-read from the new intent. adAppId keeps the value from onCreate.
        handleFacebookAction((ShareType) intent.getSerializableExtra("FACEBOOK_ACTION_EXTRA"));
    }

    @Override
    public void onPause() {
        Logger.debug("FacebookLikeShareActivity", "onPause");

        super.onPause();
        uiHelper.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.debug("FacebookLikeShareActivity", "onRestart ");

    }

    @Override
    public void onResume() {
        Logger.debug("FacebookLikeShareActivity", "onResume");
        super.onResume();
        uiHelper.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        uiHelper.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Logger.debug("FacebookLikeShareActivity", "onDestroy");
        super.onDestroy();
        uiHelper.onDestroy();
        BusProvider.getInstance().unregister(this);
        // Unregisters the local broadcast receiver and cancels any pending controller creation, so
        // neither outlives the activity.
        releaseLikeController();

        // Kill the process when this is the only activity left in the task
        ActivityManager m = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> info = m.getRunningTasks(1);
        if (info.get(0) != null && info.get(0).numActivities == 1) {
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Receives the Tag posted by registerLikeReceiver once a controller is bound.
     */
    @Subscribe
    public void onLikeActionControllerInitDown(Tag tag) {
        toggleLikeState();
    }

}
