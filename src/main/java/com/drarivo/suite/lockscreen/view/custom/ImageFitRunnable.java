/*
 * Scales a bitmap drawable to the view's height and derives the horizontal pan range from the
 * extra width. Half the excess scaled width, minus offsetMargin, becomes maxOffset, and minOffset
 * is its negative. The drawable must be a BitmapDrawable, and a view that has not been laid out
 * yet has height 0, which gives scale 0.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class ImageFitRunnable implements Runnable
{
    final AccelerometerImageView imageView;
    final Drawable drawable;

    ImageFitRunnable(AccelerometerImageView imageView, Drawable drawable)
    {
        this.imageView = imageView;
        this.drawable = drawable;
    }

    public void run()
    {
        int imgHeight = ((BitmapDrawable) drawable).getBitmap().getHeight();
        float scale = (float) imageView.getHeight() / (float) imgHeight;
        imageView.scaledWidth = (int) ((float) ((BitmapDrawable) drawable).getBitmap().getWidth()
            * scale);
        // Example: a 1080 by 1920 view with a 2000 by 2000 bitmap gives scale 0.96 and scaledWidth
        // 1920; with offsetMargin 40, maxOffset is (1920 - 1080) / 2 - 40 = 380.
        imageView.maxOffset = (imageView.scaledWidth - imageView.getWidth()) / 2 - imageView.offsetMargin;
        imageView.minOffset = -imageView.maxOffset;
    }
}
