/*
 * Numeric password screen that sets, removes, changes or checks the lock password, with the mode
 * taken from the intent. Entered digits reach onNumberEntered or one of the verify methods through
 * listener classes; each turns the cells into a string with PatternUtils and compares it with the
 * first entry or the stored password. Setting takes the same digits twice, then stores the
 * password with security type 2 and finishes 400 ms later; removing clears it; changing checks the
 * old password and then sets mode to ADD for the new one; verifying just returns RESULT_OK. Any
 * mismatch shows a tip and shakes the indicator.
 */
package com.drarivo.suite.lockscreen.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;
import com.drarivo.suite.lockscreen.fragment.LockMode;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.FontCache;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.ui.lockpattern.LockNumberIndicator;
import com.drarivo.ui.lockpattern.LockNumberView;
import com.drarivo.ui.lockpattern.PatternCell;
import com.drarivo.ui.lockpattern.PatternUtils;
import com.drarivo.ui.lockpattern.ThemeUtils;

import java.util.List;

public class SettingLockNumberActivity extends BaseActionBarActivity {
    private TextView tipsText;
    LockNumberView lockNumberView;
    LockNumberIndicator lockNumberIndicator;
    /**
     * Overwritten in initData by the intent extra, so this default holds only until then.
     */
    LockMode mode = LockMode.ADD;
    /**
     * Empty until the first entry; after a mismatch it keeps the first entry, so with "1234"
     * stored, a second entry of "1243" fails and the next try is still checked against "1234".
     */
    private String firstPassword;

    <T extends PatternCell> void onNumberEntered(List<T> numbers) {
        String password = PatternUtils.patternToString(numbers);
        if (TextUtils.isEmpty(firstPassword)) {
            this.firstPassword = password;
            showTip(getString(R.string.type_in_password_again));
            // Clears the indicator so the second entry starts empty.
            lockNumberIndicator.reset();
        } else if (this.firstPassword.equals(password)) {
            SettingsHelper.setLockSecurityType(2);
            SettingsHelper.setLockPatternPassword(password);
            Toaster.showToast(R.string.password_set_success);
            setResult(Activity.RESULT_OK);

            // RESULT_OK is already set, and the screen is finished 400 ms later through the
            // handler rather than at once.
            getHandler().postDelayed(new LockNumberFinishRunnable(this), 400L);
        } else {
            showTip(getString(R.string.password_mismatch));
            shakeIndicator();
        }
    }

    private void showTip(String tip) {
        this.tipsText.setText(tip);
        ViewAnimations.fadeInWithListener(this.tipsText, 300L, null);
    }

    <T extends PatternCell> void verifyToClose(List<T> cells) {
        String password = PatternUtils.patternToString(cells);
        String dbPassword = SettingsHelper.getLockPatternPassword();

        // The stored password matches if it equals either the current string form or the legacy
        // form of the same cells, so a password stored in the legacy form is still accepted.
        if (dbPassword.equals(password) || dbPassword.equals(PatternUtils.patternToLegacyString(cells))) {
            SettingsHelper.clearLockPatternPassword();
            Toaster.showToast(R.string.password_close_success);
            setResult(Activity.RESULT_OK);
            getHandler().postDelayed(new LockNumberDismissRunnable(this), 400L);
        } else {
            showTip(getString(R.string.password_wrong_retry));
            shakeIndicator();
        }
    }

    <T extends PatternCell> void verifyToChange(List<T> cells) {
        String password = PatternUtils.patternToString(cells);
        String dbPassword = SettingsHelper.getLockPatternPassword();
        if (dbPassword.equals(password) || dbPassword.equals(PatternUtils.patternToLegacyString(cells))) {
            showTip(getString(R.string.type_in_new_password));
            lockNumberIndicator.reset();
            // mode becomes ADD for the new-password step; firstPassword is still empty here, so
            // the next entry is taken as the first of the two.
            mode = LockMode.ADD;
        } else {
            showTip(getString(R.string.password_wrong_retry));
            shakeIndicator();
        }
    }

    <T extends PatternCell> void verifyToVerify(List<T> cells) {
        String password = PatternUtils.patternToString(cells);
        String dbPassword = SettingsHelper.getLockPatternPassword();

        if (dbPassword.equals(password) || dbPassword.equals(PatternUtils.patternToLegacyString(cells))) {
            setResult(Activity.RESULT_OK);
            // Unlike removing, verifying finishes at once, with no toast or delay.
            finish();
        } else {
            showTip(getString(R.string.password_wrong_retry));
            shakeIndicator();
        }
    }

    private void shakeIndicator() {
        // 5 dp converted to pixels, such as 10 px on a display with density 2.0.
        int x = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getContext().getResources().getDisplayMetrics());
        ObjectAnimator animator = ObjectAnimator.ofFloat(lockNumberIndicator, "translationX", 0, x);
        // CycleInterpolator(7) runs a sine wave of seven cycles over the animation, so the
        // indicator swings between -x and +x and ends back at 0.
        animator.setInterpolator(new CycleInterpolator(7.0F));
        animator.addListener(new LockNumberAnimatorListener(this));
        animator.start();
    }

    @Override
    protected void initData() {
        mode = (LockMode) getIntent().getSerializableExtra("extra_mode");
    }

    @Override
    protected void initViews() {
        // Width is measured in pixels; a 720 px wide display keeps the header, a 480 px one loses
        // it. The flag is added before setContentView.
        if (getContext().getResources().getDisplayMetrics().widthPixels < 700) {// 小屏幕设备隐藏状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setHeaderVisibility(View.GONE);
        }

        setContentView(R.layout.setting_lock_number_activity);
        tipsText = (TextView) findViewById(R.id.txt_tips);
        lockNumberView = (LockNumberView) findViewById(R.id.lock_number_view);
        lockNumberIndicator = (LockNumberIndicator) findViewById(R.id.lock_number_indicator);
        lockNumberView.setTypeface(FontCache.getThinFont(getContext()));
        lockNumberView.setTactileFeedbackEnabled(SettingsHelper.isTactileFeedbackEnabled());

        int[] theme = SettingsHelper.getLockColorTheme();
        // With no saved theme, the view keeps its own default colors.
        if (theme != null) {
            lockNumberView.setThemeColors(ThemeUtils.toThemeColors(theme));
        }

        // A mode that matches none of these, including null from a missing extra, leaves the title
        // unset.
        if (mode == LockMode.ADD) {
            setTitleRes(R.string.set_password);
        } else if (mode == LockMode.REMOVE) {
            setTitleRes(R.string.close_password);
        } else if (mode == LockMode.MODIFY) {
            setTitleRes(R.string.change_password);
        } else if (mode == LockMode.VERIFY) {
            setTitleRes(R.string.verify_password);
        }

        setShadowVisibility(View.GONE);
    }

    @Override
    protected void bindListeners() {
        lockNumberView.setOnActionButtonClickListener(new LockNumberCallback(this));
        lockNumberView.setOnPatternListener(new LockNumberPatternListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
