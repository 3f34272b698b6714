/*
 * Two-button alert dialog with a title and a detail text, whose views come from a fixed layout set
 * in onCreate. Callers use showAlert, which calls show first so that onCreate has run and the four
 * TextView fields are filled before texts and click handlers are applied. Each button click goes
 * through DialogButtonClickListener, which hands this dialog to the caller's
 * OnMyAlertClickListener. The click handling never dismisses the dialog itself, so a listener that
 * should close it must call dismiss.
 */
package com.drarivo.sdk.download.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.downloadsdk.res.Ids;
import com.downloadsdk.res.Layouts;
import com.downloadsdk.res.Styles;

public class CustomAlertDialog extends Dialog {

    private TextView titleText;
    private TextView detailText;
    private TextView negativeText;
    private TextView positiveText;

    /**
     * Applies the SDK's own alert dialog style as the theme.
     */
    public CustomAlertDialog(Context context) {
        this(context, Styles.drarivo_sdk_download_alert_dialog);
    }


    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
        
    }

    /**
     * No theme is passed here, so the platform's default dialog theme applies instead of the SDK
     * style.
     */
    public CustomAlertDialog(Context context, boolean cancelable,
                             DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the layout lacks one of the four ids, that field stays null and showAlert skips it
        // through its null checks.
        setContentView(Layouts.drarivo_sdk_download_download_dialog_progress);
        titleText = (TextView) findViewById(Ids.download_dialog_title_text);
        detailText = (TextView) findViewById(Ids.download_dialog_detail_text);
        negativeText = (TextView) findViewById(Ids.download_dialog_negative_text);
        positiveText = (TextView) findViewById(Ids.download_dialog_positive_text);
    }
    
    public void showAlert(String titleString, String detailString, String negativeString, String positiveString, OnMyAlertClickListener negativeListener, OnMyAlertClickListener positiveListener) {
            // Must come first: Dialog runs onCreate on the first show, so before this call every
            // field is null and all the updates below would be skipped.
            super.show();
            // A null or empty string leaves the layout's default text in place.
            if(titleText != null && !TextUtils.isEmpty(titleString)) {
                    titleText.setText(titleString);
            }
            if(detailText != null && !TextUtils.isEmpty(detailString)) {
                detailText.setText(detailString);
        }
            if(negativeText != null && !TextUtils.isEmpty(negativeString)) {
                    negativeText.setText(negativeString);
            }
            // The handler is attached even when the listener is null or the text was left
            // unchanged; DialogButtonClickListener then ignores the click.
            if(negativeText != null) {
                    negativeText.setOnClickListener(new DialogButtonClickListener(this, negativeListener));
            }
            if(positiveText != null && !TextUtils.isEmpty(positiveString)) {
                    positiveText.setText(positiveString);
            }
            if(positiveText != null) {
                    positiveText.setOnClickListener(new DialogButtonClickListener(this, positiveListener));
            }
    }
    
    /**
     * A click on one of the dialog's buttons, with the dialog.
     */
    public interface OnMyAlertClickListener {
        void onClick(CustomAlertDialog dialog);
    }
}
