/*
 * Reports the VK share dialog outcome for SettingsFragment. A completed post shows the
 * share-success toast, and a cancelled share shows nothing.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.vk.sdk.dialogs.VKShareDialog.VKShareDialogListener;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

class VkShareDialogListener implements VKShareDialogListener
{
    @Override
    public void onVkShareComplete(int postId) {
        // user has shared post

        Toaster.showToast(R.string.share_succ);
    }
    final SettingsFragment fragment;

    VkShareDialogListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVkShareCancel() {
        // user has not shared post
    }

}
