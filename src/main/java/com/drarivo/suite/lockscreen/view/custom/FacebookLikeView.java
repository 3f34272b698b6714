package com.drarivo.suite.lockscreen.view.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.facebook.internal.LikeActionController;
import com.facebook.widget.FacebookDialog;

/**
 * The like button of the settings home: it likes the page through Facebook's like controller and,
 * once the page is liked, turns into the share button.
 */
public class FacebookLikeView extends TextView {

    LikeCreationCallback creationCallback;
    private LikeActionController likeActionController;

    public FacebookLikeView(Context context) {
        this(context, null);
    }

    public FacebookLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.facebook_like);
    }

    public void setObjectId(String objectId) {
        if (creationCallback != null) {
            creationCallback.cancel();
        }
        creationCallback = new LikeCreationCallback(this);
        try {
            LikeActionController.getControllerForObjectId(getContext(), objectId, creationCallback);
        } catch (RuntimeException e) {
            // No Facebook set-up on this device: the button stays a plain like button.
            creationCallback = null;
        }
    }

    void setLikeActionController(LikeActionController controller) {
        this.likeActionController = controller;
    }

    /** Once the page is liked the button offers sharing instead. */
    void refresh() {
        if (likeActionController != null) {
            setText(likeActionController.isObjectLiked() ? R.string.share : R.string.facebook_like);
        }
    }

    /**
     * Likes the page through Facebook; without a like controller (no network yet) it says so, and
     * without the Facebook app, which the like dialog needs, LikeDialogFailListener does.
     */
    public void like() {
        if (likeActionController != null && getContext() instanceof Activity) {
            if (FacebookDialog.canPresentShareDialog(getContext(), FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
                likeActionController.toggleLike((Activity) getContext(), null, null);
            } else {
                new LikeDialogFailListener(this).onFailed();
            }
        } else {
            Toaster.showToast(R.string.network_error);
        }
    }
}
