/*
 * Lets the user set, remove, change or verify a drawn lock pattern. initData takes the mode from
 * the launching intent, initViews picks the title and first tip for that mode and applies the
 * haptic and color settings, and initListeners hands this activity to the pattern listener. The
 * handle methods encode the drawn cells with PatternUtils and either run the two-drawing set flow
 * or compare the result with the stored pattern. Every rejection switches the view to the Wrong
 * display mode and posts resetRunnable 1500 ms later.
 */
package com.drarivo.suite.lockscreen.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.fragment.LockMode;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.ui.lockpattern.DisplayMode;
import com.drarivo.ui.lockpattern.LockPatternView;
import com.drarivo.ui.lockpattern.PatternCell;
import com.drarivo.ui.lockpattern.PatternUtils;
import com.drarivo.ui.lockpattern.ThemeUtils;

import java.util.List;

public class SettingLockPatternActivity extends BaseActionBarActivity {

    private TextView tipsView;
    LockPatternView patternView;
    LockMode mode = LockMode.ADD;

    /**
     * First drawing of a new pattern; it is kept after a mismatch, so each retry is compared with
     * it again.
     */
    private String firstPattern;

    /**
     * A single instance, built with this activity when the object is created, is posted for every
     * delayed reset.
     */
    Runnable resetRunnable = new LockPatternResetRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Every close, including a verify success, runs with no enter animation and the
     * slide_right_out exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    @Override
    protected void initData() {
        // A missing extra yields null here, replacing the ADD default.
        mode = (LockMode) getIntent().getSerializableExtra("extra_mode");
    }

    @Override
    protected void initViews() {
        DisplayMetrics metric = getContext().getResources().getDisplayMetrics();
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        // Only screens narrower than 700 pixels go fullscreen; this screen has no
        // device-preference check.
        if(width < 700) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setHeaderVisibility(View.GONE);
        }

        setContentView(R.layout.setting_lock_pattern_activity);

        patternView = (LockPatternView) findViewById(R.id.lock_pattern);
        tipsView = (TextView) findViewById(R.id.txt_lock_pattern_tips);

        if(mode == LockMode.ADD) {
            setTitleRes(R.string.set_pattern);
            tipsView.setText(getContext().getString(R.string.draw_pattern_password));
        } else if(mode == LockMode.REMOVE) {
            setTitleRes(R.string.close_pattern);
            tipsView.setText(getContext().getString(R.string.draw_old_pattern_password));
        } else if(mode == LockMode.MODIFY) {
            setTitleRes(R.string.change_pattern);
            tipsView.setText(getContext().getString(R.string.draw_old_pattern_password));
        } else if(mode == LockMode.VERIFY) {
            setTitleRes(R.string.verify_password);
            tipsView.setText(getContext().getString(R.string.draw_old_pattern_password));
        }
        setShadowVisibility(View.GONE);

        final boolean tactileFeedbackEnabled = SettingsHelper.isTactileFeedbackEnabled();
        patternView.setTactileFeedbackEnabled(tactileFeedbackEnabled);

        final int[] colors = SettingsHelper.getLockColorTheme();
        if (colors != null) {
            patternView.setThemeColors(ThemeUtils.toThemeColors(colors));
        }

    }

    @Override
    protected void initListeners() {
        patternView.setOnPatternListener(new LockPatternListener(this));
    }

    private void showTip(String tip) {
        tipsView.setText(tip);
    }

    <T extends PatternCell> void handleSetPattern(List<T> pattern) {
        // A first drawing of fewer than 4 cells, e.g. 3, is rejected and firstPattern stays empty,
        // while 4 or more cells are stored as the first drawing. The reset is posted in both
        // cases, so the drawing stays on screen for 1500 ms before resetRunnable runs.
        String password = PatternUtils.patternToString(pattern);
        if (TextUtils.isEmpty(firstPattern)) {

            if(pattern.size() < 4) {
                showTip(getContext().getString(R.string.atleast_4_pattern));
                patternView.setDisplayMode(DisplayMode.Wrong);
                getHandler().postDelayed(resetRunnable, 1500);

            } else {
                firstPattern = password;
                showTip(getContext().getString(R.string.draw_pattern_password_again));
                getHandler().postDelayed(resetRunnable, 1500);
            }
        } else {
            // No size check is needed here, because a second drawing equal to the stored first one
            // has already passed it.
            if(firstPattern.equals(password)) {
                Analytics.trackEvent("AddLockPattern");
                // setResult comes before the 400 ms delayed runnable, so RESULT_OK is set before
                // any close.
                SettingsHelper.setLockSecurityType(1);
                SettingsHelper.setLockPatternPassword(password);
                Toaster.showToast(R.string.pattern_set_success);
                setResult(RESULT_OK);
                getHandler().postDelayed(new LockPatternFinishRunnable(this), 400);
            } else {
                showTip(getContext().getString(R.string.pattern_mismatch));
                patternView.setDisplayMode(DisplayMode.Wrong);
                getHandler().postDelayed(resetRunnable, 1500);
            }
        }
    }

    <T extends PatternCell> void handleRemovePattern(List<T> pattern) {
        String password = PatternUtils.patternToString(pattern);
        String oldpassword = SettingsHelper.getLockPatternPassword();
        // A match with either the current or the legacy encoding of the drawing is accepted.
        if (oldpassword.equals(password) || oldpassword.equals(PatternUtils.patternToLegacyString(pattern))) {
            Analytics.trackEvent("RemoveLockPattern");
            SettingsHelper.clearLockPatternPassword();
            Toaster.showToast(R.string.pattern_close_success);
            setResult(RESULT_OK);
            getHandler().postDelayed(new LockPatternDismissRunnable(this), 400);
        } else {
            showTip(getContext().getString(R.string.pattern_password_wrong_retry));
            patternView.setDisplayMode(DisplayMode.Wrong);
            getHandler().postDelayed(resetRunnable, 1500);
        }
    }

    <T extends PatternCell> void handleModifyPattern(List<T> pattern) {
        String password = PatternUtils.patternToString(pattern);
        String oldpassword = SettingsHelper.getLockPatternPassword();

        // On a match the pattern is cleared at once rather than after a delay, and mode becomes
        // ADD; this method saves nothing.
        if (oldpassword.equals(password) || oldpassword.equals(PatternUtils.patternToLegacyString(pattern))) {
            Analytics.trackEvent("ModifyLockPattern");
            showTip(getContext().getString(R.string.draw_new_pattern_password));
            patternView.clearPattern();
            mode = LockMode.ADD;
        } else {
            showTip(getContext().getString(R.string.pattern_password_wrong_retry));
            patternView.setDisplayMode(DisplayMode.Wrong);
            getHandler().postDelayed(resetRunnable, 1500);
        }
    }

    <T extends PatternCell> void handleVerifyPattern(List<T> pattern) {
        String password = PatternUtils.patternToString(pattern);
        String oldpassword = SettingsHelper.getLockPatternPassword();
        // Verification sets RESULT_OK and finishes without delay, leaving settings untouched.
        if (oldpassword.equals(password) || oldpassword.equals(PatternUtils.patternToLegacyString(pattern))) {
            setResult(RESULT_OK);
            finish();
        } else {
            showTip(getContext().getString(R.string.pattern_password_wrong_retry));
            patternView.setDisplayMode(DisplayMode.Wrong);
            getHandler().postDelayed(resetRunnable, 1500);
        }
    }

}
