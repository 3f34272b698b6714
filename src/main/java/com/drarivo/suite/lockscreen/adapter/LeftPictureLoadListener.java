/*
 * Drives the left cell's progress bar while its thumbnail loads. The bar is shown when loading
 * starts and hidden on completion or failure, unless this picture's origin URL is the adapter's
 * current loading tag. Cancellation leaves the bar as it is.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.drarivo.suite.lockscreen.model.Wallpaper;

class LeftPictureLoadListener implements ImageLoadingListener {
    final Wallpaper picture;
    final PictureGridAdapter adapter;
    final PictureViewHolder holder;

    LeftPictureLoadListener(PictureGridAdapter adapter, PictureViewHolder holder, Wallpaper picture){
        this.adapter = adapter;
        this.holder = holder;
        this.picture = picture;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        holder.leftProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // When the origin URL matches the loading tag, the bar stays visible; setLoadingTag hides
        // it once the tag moves to another picture.
        if (!picture.getOriginUrl().equals(adapter.getLoadingTag()))
            holder.leftProgress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (!picture.getOriginUrl().equals(adapter.getLoadingTag()))
            holder.leftProgress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
