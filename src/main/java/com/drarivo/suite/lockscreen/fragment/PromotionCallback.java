/*
 * Retrofit callback for the panel's promotion entry. A failure is ignored. A non-null entry is
 * stored in settingsStore and then shown by posting PromotionRunnable to the panel's handler.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.model.HomeEntry;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PromotionCallback implements Callback<HomeEntry> {
    final ControlPanelFragment2 fragment;

    PromotionCallback(ControlPanelFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // retrofit.Callback
    public void failure(RetrofitError error) {
    }

    @Override // retrofit.Callback
    public void success(HomeEntry settings, Response response) {
        if (settings != null) {
            this.fragment.settingsStore = settings;
            this.fragment.getHandler().post(new PromotionRunnable(this, settings));
        }
    }
}
