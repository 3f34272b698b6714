package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Avatar tap on the photo lock screens and the security details: picks a picture, which comes back
 * to the activity's onActivityResult as request 10 and is sent on to cropping there.
 */
class AvatarClickListener implements View.OnClickListener {
    final Activity activity;

    AvatarClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        this.activity.startActivityForResult(intent, 10);
    }
}
