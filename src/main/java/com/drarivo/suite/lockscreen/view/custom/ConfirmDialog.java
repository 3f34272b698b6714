/*
 * A dialog with a title, a message, and confirm and cancel buttons, at most 360dp wide, with the
 * content behind it dimmed by half. The constructor inflates the layout, caches the four text
 * views and sets default button labels, so every setter can be called right after construction.
 * Callers attach click listeners to each button, and may hide the cancel button or leave the title
 * empty.
 */
package com.drarivo.suite.lockscreen.view.custom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.beta.R;

@SuppressLint("DefaultLocale")
public class ConfirmDialog extends Dialog {
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnConfirm;
    private TextView btnCancel;

    public ConfirmDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.confirm_dialog);
        WindowManager.LayoutParams params = getWindow().getAttributes();

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // 360dp converted to pixels: at density 2.0 this is 720 px, so a 1080 px wide screen gets
        // 720 px while a 600 px screen fills its width.
        float dialogWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360, metrics);
        if (dialogWidth > metrics.widthPixels) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = (int) dialogWidth;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.5f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtMsg = (TextView) findViewById(R.id.txt_msg);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);

        // Default labels go through the String setters, so they are upper-cased like any
        // caller-supplied label.
        setConfirmText(R.string.confirm);
        setCancelText(R.string.cancel);
    }

    @Override
    public void setTitle(int resId) {
        String text = getContext().getString(resId);
        setTitleText(text);
    }

    public void setTitleText(String text) {
        // An empty or null title sets the view to GONE, so it takes no space in the dialog.
        txtTitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        txtTitle.setText(text);
    }

    public void setMessage(int resId) {
        // The resource form is parsed as HTML markup, while the String overload below shows its
        // text as is.
        CharSequence html = Html.fromHtml(getContext().getString(resId));
        txtMsg.setText(html);
    }

    public void setMessage(String msg) {
        txtMsg.setText(msg);
    }

    public void setConfirmText(int resId) {
        String text = getContext().getString(resId);
        setConfirmText(text);
    }

    public void setConfirmText(String text) {
        // Upper-cases with the default locale; a null text throws NullPointerException.
        btnConfirm.setText(text.toUpperCase());
    }

    public void setConfirmListener(View.OnClickListener listener) {
        btnConfirm.setOnClickListener(listener);
    }

    public void setCancelText(int resId) {
        String text = getContext().getString(resId);
        setCancelText(text);
    }

    public void setCancelText(String text) {
        btnCancel.setText(text.toUpperCase());
    }

    public void setCancelVisibility(int visibility) {
        btnCancel.setVisibility(visibility);
    }

    public void setCancelListener(View.OnClickListener listener) {
        btnCancel.setOnClickListener(listener);
    }
}
