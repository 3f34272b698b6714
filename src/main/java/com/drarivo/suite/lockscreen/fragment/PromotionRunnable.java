/*
 * Fills the panel's promotion box from a HomeEntry according to its key. Three keys show a bundled
 * drawable and string. For googleplay_download and link_open, the image is loaded from the entry's
 * getCategory value through imageLoader with imageOptions, and getUrl is shown as the text. Any
 * other key falls back to the same content as niceapp_appstore_home.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.model.HomeEntry;
import com.drarivo.suite.lockscreen.i18n.beta.R;

class PromotionRunnable implements Runnable {
    final PromotionCallback parent;
    final HomeEntry promotion;

    PromotionRunnable(PromotionCallback parent, HomeEntry promotion) {
        this.parent = parent;
        this.promotion = promotion;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The key must be non-null because equals is called on it; every branch sets the box's
        // visibility to 0 before filling it.
        if (this.promotion.getKey().equals("facebook_share")) {
            this.parent.fragment.promoteBox.setVisibility(0);
            this.parent.fragment.promoteImage.setImageResource(R.drawable.ad_sharefacebook_selector);
            this.parent.fragment.promoteText.setText(R.string.control_panel_promote_facebook_share);
        } else if (this.promotion.getKey().equals("facebook_like")) {
            this.parent.fragment.promoteBox.setVisibility(0);
            this.parent.fragment.promoteImage.setImageResource(R.drawable.ad_facebookfavour_selector);
            this.parent.fragment.promoteText.setText(R.string.control_panel_promote_facebook_like);
        } else if (this.promotion.getKey().equals("niceapp_appstore_home")) {
            this.parent.fragment.promoteBox.setVisibility(0);
            this.parent.fragment.promoteImage.setImageResource(R.drawable.control_apps_selector);
            this.parent.fragment.promoteText.setText(R.string.control_panel_promote_niceapp);
        } else if (this.promotion.getKey().equals("googleplay_download")) {
            this.parent.fragment.promoteBox.setVisibility(0);
            // Example: an entry keyed googleplay_download with category c and url u loads image c
            // into promoteImage and sets the text to u.
            this.parent.fragment.imageLoader.displayImage(this.promotion.getCategory(), this.parent.fragment.promoteImage, this.parent.fragment.imageOptions);
            this.parent.fragment.promoteText.setText(this.promotion.getUrl());
        } else if (this.promotion.getKey().equals("link_open")) {
            this.parent.fragment.promoteBox.setVisibility(0);
            this.parent.fragment.imageLoader.displayImage(this.promotion.getCategory(), this.parent.fragment.promoteImage, this.parent.fragment.imageOptions);
            this.parent.fragment.promoteText.setText(this.promotion.getUrl());
        } else {
            this.parent.fragment.promoteBox.setVisibility(0);
            this.parent.fragment.promoteImage.setImageResource(R.drawable.control_apps_selector);
            this.parent.fragment.promoteText.setText(R.string.control_panel_promote_niceapp);
        }
    }
}
