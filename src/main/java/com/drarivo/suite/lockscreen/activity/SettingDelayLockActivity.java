/*
 * Lets the user choose how long after the screen turns off the lock password is required, from six
 * fixed delays stored in seconds: 0, 5, 15, 30, 60 and 300. Each delay has a row view and a radio
 * button; selectRadio checks exactly one radio and marks only its row selected. initViews looks up
 * all twelve views and shows the saved delay, and each row tap saves its delay at once through
 * SettingsHelper and sets RESULT_OK so the caller knows something changed.
 */
package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

public class SettingDelayLockActivity extends BaseActionBarActivity implements
        View.OnClickListener {

    private View boxImmediately;
    private View box5Seconds;
    private View box15Seconds;
    private View box30Seconds;
    private View box1Minute;
    private View box5Minutes;

    private RadioButton radioImmediately;
    private RadioButton radio5Seconds;
    private RadioButton radio15Seconds;
    private RadioButton radio30Seconds;
    private RadioButton radio1Minute;
    private RadioButton radio5Minutes;

    /**
     * Compares each button by identity with the argument, so exactly one radio and its row end up
     * checked; a button not among the six, or null, unchecks them all.
     */
    private void selectRadio(RadioButton checkRadioButton) {
        radioImmediately.setChecked(radioImmediately == checkRadioButton);
        radio5Seconds.setChecked(radio5Seconds == checkRadioButton);
        radio15Seconds.setChecked(radio15Seconds == checkRadioButton);
        radio30Seconds.setChecked(radio30Seconds == checkRadioButton);
        radio1Minute.setChecked(radio1Minute == checkRadioButton);
        radio5Minutes.setChecked(radio5Minutes == checkRadioButton);
        boxImmediately.setSelected(radioImmediately == checkRadioButton);
        box5Seconds.setSelected(radio5Seconds == checkRadioButton);
        box15Seconds.setSelected(radio15Seconds == checkRadioButton);
        box30Seconds.setSelected(radio30Seconds == checkRadioButton);
        box1Minute.setSelected(radio1Minute == checkRadioButton);
        box5Minutes.setSelected(radio5Minutes == checkRadioButton);
    }

    /**
     * Maps the saved delay in seconds to its radio; a stored value outside the six, such as 10,
     * leaves the radios as the layout set them.
     */
    private void selectCurrentDelay() {
        switch (SettingsHelper.getDelayLockTime()) {
            case 0:
                selectRadio(radioImmediately);
                break;
            case 5:
                selectRadio(radio5Seconds);
                break;
            case 15:
                selectRadio(radio15Seconds);
                break;
            case 30:
                selectRadio(radio30Seconds);
                break;
            case 60:
                selectRadio(radio1Minute);
                break;
            case 300:
                selectRadio(radio5Minutes);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.setting_delay_lock_activity);
        setTitleRes(R.string.require_pwd);
        setShadowVisibility(View.GONE);

        boxImmediately = findViewById(R.id.box_immediately);
        box5Seconds = findViewById(R.id.box_5_seconds);
        box15Seconds = findViewById(R.id.box_15_seconds);
        box30Seconds = findViewById(R.id.box_30_seconds);
        box1Minute = findViewById(R.id.box_1_minutes);
        box5Minutes = findViewById(R.id.box_5_minutes);

        radioImmediately = (RadioButton) findViewById(R.id.rbtn_immediately);
        radio5Seconds = (RadioButton) findViewById(R.id.rbtn_5_seconds);
        radio15Seconds = (RadioButton) findViewById(R.id.rbtn_15_seconds);
        radio30Seconds = (RadioButton) findViewById(R.id.rbtn_30_seconds);
        radio1Minute = (RadioButton) findViewById(R.id.rbtn_1_minutes);
        radio5Minutes = (RadioButton) findViewById(R.id.rbtn_5_minutes);

        // Must come after every lookup above, since selectRadio touches all twelve fields.
        selectCurrentDelay();
    }

    @Override
    protected void bindListeners() {
        // The rows take the taps rather than the radio buttons, and onClick updates the radios
        // itself.
        boxImmediately.setOnClickListener(this);
        box5Seconds.setOnClickListener(this);
        box15Seconds.setOnClickListener(this);
        box30Seconds.setOnClickListener(this);
        box1Minute.setOnClickListener(this);
        box5Minutes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch updates the radios, stores the delay and sets the result; tapping
        // box_1_minutes, for example, stores 60.
        switch (v.getId()) {
            case R.id.box_immediately:
                selectRadio(radioImmediately);
                SettingsHelper.setDelayLockTime(0);
                setResult(Activity.RESULT_OK);
                break;
            case R.id.box_5_seconds:
                selectRadio(radio5Seconds);
                SettingsHelper.setDelayLockTime(5);
                setResult(Activity.RESULT_OK);
                break;
            case R.id.box_15_seconds:
                selectRadio(radio15Seconds);
                SettingsHelper.setDelayLockTime(15);
                setResult(Activity.RESULT_OK);
                break;
            case R.id.box_30_seconds:
                selectRadio(radio30Seconds);
                SettingsHelper.setDelayLockTime(30);
                setResult(Activity.RESULT_OK);
                break;
            case R.id.box_1_minutes:
                selectRadio(radio1Minute);
                SettingsHelper.setDelayLockTime(60);
                setResult(Activity.RESULT_OK);
                break;
            case R.id.box_5_minutes:
                selectRadio(radio5Minutes);
                SettingsHelper.setDelayLockTime(300);
                setResult(Activity.RESULT_OK);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
