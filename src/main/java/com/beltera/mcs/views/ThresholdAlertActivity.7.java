package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;

/**
 * Screen with two amount alerts, a threshold section and a limit section, each with a toggle and
 * an amount input.
 */
public class ThresholdAlertActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout alertAmountLayout, highRowLayout;
    private TextView firstSuffix, highSummary, helpLabel, limitSummary;
    private CustomEditText thresholdAmountInput, limitEdit;
    private LinearLayout lowInputLayout;
    private LinearLayout firstRow;
    private ToggleButton highAlertToggle, thresholdToggle;
    boolean firstSectionEnabled = false;
    boolean highEnabled = false;
    private int alertType = 0;
    boolean lowChanged = false;
    boolean limitChanged = false;
    boolean firstSectionSavedToggle = false;
    String firstSectionSavedValue = "";
    boolean highSavedToggle = false;
    String highSavedValue = "";

    TextView restrictedAccessIntro;

    @SuppressLint("RestrictedApi")
    public void updatePreferencesUI(int[] toggles, double[] amounts, String currencyCode,
                                    double growAmt) {
        firstSectionSavedToggle = false;
        firstSectionSavedValue = "";
        highSavedToggle = false;
        highSavedValue = "";

        firstSuffix.setText(currencyCode);
        highSummary.setText(currencyCode);
        limitSummary.setText(currencyCode);

        // By default the auth-write bitmap, toggles[3], toggles[1], amounts[2] and amounts[3] are
        // read.
        int capabilityBitmap = getResources().getInteger(R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value);
        int capabilityFlags = toggles[3];
        int alertFlags = toggles[1];
        double thresholdAmount = amounts[2];
        double limitAmount = amounts[3];
        // Alert type 5 takes its capability and amounts from the other slots
        if (alertType == 5) {
            capabilityBitmap = getResources().getInteger(R.integer.app_supportedfeature_AlertWriteCapabilityBitmap_value);
            capabilityFlags = toggles[2];
            alertFlags = toggles[0];
            thresholdAmount = amounts[0];
            limitAmount = amounts[1];
        }

        int seed = StringDecoder.seed();
        if (isAlertSupported(capabilityFlags, capabilityBitmap,
                StringDecoder.decode(seed * 5 % seed != 0
                        ? StringDecoder.decode("#${}wvvqds)y.c{c`e~m3a5uj;lo8g<q%sr'", 65) : "wlw", 3))) {
            // lowChanged and limitChanged record whether the alert is supported, not whether the
            // user edited anything.
            lowChanged = true;
            thresholdToggle.setEnabled(true);
            thresholdAmountInput.setEnabled(true);
            // Alpha and enabled state are set on both branches, so a repeat call after a disabled
            // load restores the controls.
            thresholdAmountInput.setAlpha(1.0F);
            thresholdToggle.setAlpha(1.0F);
            restrictedAccessIntro.setVisibility(View.GONE);
            findViewById(R.id.line_1).setVisibility(View.GONE);
        } else {
            lowChanged = false;
            thresholdToggle.setEnabled(false);
            thresholdAmountInput.setEnabled(false);
            thresholdAmountInput.setAlpha(0.6F);
            thresholdToggle.setAlpha(0.6F);
            findViewById(R.id.threshold_status).setAlpha(0.6F);
        }

        seed = StringDecoder.seed();
        if (isAlertSupported(capabilityFlags, capabilityBitmap,
                StringDecoder.decode(seed * 3 % seed != 0
                        ? StringSlicer.decode(21, "$/%6(,#2$/1201") : "nkkrodp~c~", 3))) {
            limitChanged = true;
            highAlertToggle.setEnabled(true);
            limitEdit.setEnabled(true);
            limitEdit.setAlpha(1.0F);
            highAlertToggle.setAlpha(1.0F);
        } else {
            limitChanged = false;
            highAlertToggle.setEnabled(false);
            limitEdit.setEnabled(false);
            limitEdit.setAlpha(0.6F);
            highAlertToggle.setAlpha(0.6F);
            findViewById(R.id.monthly_status).setAlpha(0.6F);
        }

        updateAlertAvailability(lowChanged, limitChanged);

        // A zero amount leaves the field's current text in place, so a first load shows an empty
        // input.
        if (thresholdAmount != 0.0) {
            thresholdAmountInput.setText(OnDotAppUtils.getLocaleBasedDecimalFormat("").format(thresholdAmount));
        }
        thresholdAmountInput.setSelection(thresholdAmountInput.getText().length());
        // Bit 6 of alertFlags drives the threshold toggle, and bit 9 drives the limit toggle.
        boolean toggleState = OnDotApiUtils.isFlagSet(alertFlags, 6);
        if (!toggleState) {
            thresholdToggle.setChecked(false);
            alertAmountLayout.setVisibility(View.GONE);
        } else {
            thresholdToggle.setChecked(true);
            alertAmountLayout.setVisibility(View.VISIBLE);
        }
        // The snapshot is taken from the formatted field text rather than the raw double, so a
        // later comparison against user input matches character for character.
        firstSectionSavedToggle = toggleState;
        firstSectionSavedValue = thresholdAmountInput.getEditableText().toString();

        if (limitAmount != 0.0) {
            limitEdit.setText(OnDotAppUtils.getLocaleBasedDecimalFormat("").format(limitAmount));
        }

        // growAmt is formatted with the currency code, while the input fields use an empty format
        // argument.
        helpLabel.setText(String.format(getString(R.string.threshold_alert_excl_recur_trans), "",
                OnDotAppUtils.getLocaleBasedDecimalFormat(currencyCode).format(growAmt)));
        limitEdit.setSelection(limitEdit.getText().length());
        boolean limitToggle = OnDotApiUtils.isFlagSet(alertFlags, 9);
        if (!limitToggle) {
            highAlertToggle.setChecked(false);
            highRowLayout.setVisibility(View.GONE);
        } else {
            highAlertToggle.setChecked(true);
            highRowLayout.setVisibility(View.VISIBLE);
        }
        highSavedToggle = limitToggle;
        highSavedValue = limitEdit.getEditableText().toString();

        // Rows are hidden by these flags whatever the capability result was.
        if (!firstSectionEnabled) {
            firstRow.setVisibility(View.GONE);
        }
        if (!highEnabled) {
            lowInputLayout.setVisibility(View.GONE);
        }
        mIconRight.setVisibility(View.GONE);
        // Runs last, after both saved snapshots are set.
        onPreferencesUIUpdated();
    }
}
