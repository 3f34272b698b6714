/*
 * Shows the layout given by the "view_res_id" extra as a window, and finishes at once if that id
 * is missing or zero. With "is_miui" set, the window sits at the top, a layout runnable is posted,
 * and a click anywhere closes it. Otherwise only a confirm button in the layout, if there is one,
 * dismisses it.
 */
package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.drarivo.suite.lockscreen.i18n.beta.R;

public class GuideWindowActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isMiui = getIntent().getBooleanExtra("is_miui", false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (isMiui) {
            params.gravity = Gravity.TOP;
        }

        int resId = getIntent().getIntExtra("view_res_id", 0);
        if (resId > 0) {
            View view = View.inflate(this, resId, null);
            // Passes the window's own attributes, which already carry the top gravity when needed,
            // as the layout params for the view.
            setContentView(view, params);
            if (isMiui) {
                view.post(new GuideWindowLayoutRunnable(this));
                view.setOnClickListener(new GuideCloseListener(this));
            } else {
                View guideBtn = findViewById(R.id.btn_guide_confirm);
                if (guideBtn != null) {
                    guideBtn.setOnClickListener(new GuideDismissListener(this));
                }
            }
        } else {
            finish();
        }
    }
}
