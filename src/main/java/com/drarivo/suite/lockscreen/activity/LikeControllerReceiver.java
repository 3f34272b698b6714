package com.drarivo.suite.lockscreen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.internal.LikeActionController;
import com.facebook.internal.Utility;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

/**
 * The like controller's broadcasts for the activity's page: an update ends the like (recording the
 * ad app when liked), an error fails it, a reset binds the page again.
 */
final class LikeControllerReceiver extends BroadcastReceiver {
    final FacebookLikeShareActivity activity;

    LikeControllerReceiver(FacebookLikeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String objectId = intent.getStringExtra(LikeActionController.ACTION_OBJECT_ID_KEY);
        if (!Utility.isNullOrEmpty(objectId) && !Utility.areObjectsEqual(objectId, activity.objectId)) {
            return;
        }
        String action = intent.getAction();
        if (LikeActionController.ACTION_LIKE_ACTION_CONTROLLER_UPDATED.equals(action)) {
            activity.reportLikeAndFinish();
        } else if (LikeActionController.ACTION_LIKE_ACTION_CONTROLLER_DID_ERROR.equals(action)) {
            Toaster.showToast(R.string.like_fail);
            activity.finish();
        } else if (LikeActionController.ACTION_LIKE_ACTION_CONTROLLER_DID_RESET.equals(action)) {
            activity.bindLikeObject(activity.objectId);
        }
    }
}
