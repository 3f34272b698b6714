/*
 * Click handler that starts the system image picker from the owning fragment, so the result
 * returns to that fragment.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

/**
 * Opens the image picker; WallpaperFragment.onActivityResult takes the picked image (request 10).
 */
class CustomWallpaperClickListener implements View.OnClickListener {

    final WallpaperFragment owner;

    CustomWallpaperClickListener(WallpaperFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 10 identifies this pick when the result comes back.
        owner.startActivityForResult(intent, 10);
    }
}
