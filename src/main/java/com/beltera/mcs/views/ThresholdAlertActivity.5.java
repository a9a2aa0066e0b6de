package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.List;

public class ThresholdAlertActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton clearTextButton;
    private CustomEditText thresholdAmountInput;

    private int alertType = 0;

    private ToggleButton thresholdToggle;
    private RelativeLayout alertAmountLayout;

    private LinearLayout firstRow;

    private String assetId;
    private String assetCategory;

    List<Object> assets;

    private LinearLayout lowInputLayout;

    private CustomEditText limitEdit;
    private CustomEditText highThresholdEdit;
    private ToggleButton highAlertToggle;

    int maxDigits = 7;
    int decimalPlaces = 2;

    private RelativeLayout highRowLayout;

    private TextView limitSummary;
    private TextView firstSuffix;
    private TextView firstValue;
    private TextView firstLabel;
    private TextView highSummary;

    private TextView helpLabel;
    private TextView cardNumberText;

    private ImageButton lowDecrementButton;
    private ImageButton highIncrementButton;
    private TextView monthlyStatus;
    private TextView descriptionLabel;

    View.OnKeyListener keyListener;

    TextView restrictedAccessIntro;

    @Override
    @SuppressLint("RestrictedApi")
    public void buildUserInterface() {
        // each key is decoded at run time from a seed and an encoded fallback
        int seed = StringSlicer.substring();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(138,
                seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 46)));

        setMainContent(inflater.inflate(R.layout.layout_threshold_preference, null));

        maxDigits = getResources().getInteger(R.integer.app_cards_maxAllowedSpendLimitAmountDigits_value);
        decimalPlaces = getResources().getInteger(R.integer.app_global_maxAllowedAmountDecimals_value);

        Intent intent = getIntent();
        seed = StringSlicer.substring();
        alertType = intent.getIntExtra(StringSlicer.substring(5,
                seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 38) : ""), 5);

        seed = StringSlicer.substring();
        assetId = intent.getStringExtra(StringSlicer.substring(50,
                seed * 3 % seed != 0 ? StringSlicer.substring(5, "") : ""));

        seed = StringSlicer.substring();
        if (intent.hasExtra(StringSlicer.substring(-24,
                seed * 2 % seed == 0 ? "" : StringSlicer.substring(62, "")))) {
            seed = StringSlicer.substring();
            if (intent.getStringExtra(StringSlicer.substring(87,
                    seed * 3 % seed != 0 ? StringSlicer.substring(1, "") : "")) != null) {
                seed = StringSlicer.substring();
                assetCategory = intent.getStringExtra(StringSlicer.substring(165,
                        seed * 4 % seed == 0 ? "" : StringSlicer.substring(61, "")));
            }
        }

        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        seed = StringSlicer.substring();
        String assetsCode = StringSlicer.substring(1449,
                seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 36));
        seed = StringSlicer.substring();
        String assetsSubCode = StringSlicer.substring(86,
                seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 75) : "");
        assets = assetsSingleton.getAssetsListForCategory(getApplicationContext(), assetsCode, assetsSubCode, assetCategory);

        seed = StringSlicer.substring();
        String account_id_str = intent.getStringExtra(StringSlicer.substring(4,
                seed * 2 % seed != 0 ? StringSlicer.substring(15, "") : ""));
        seed = StringSlicer.substring();
        String holder_name_str = intent.getStringExtra(StringSlicer.substring(-85,
                seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 62)));
        seed = StringSlicer.substring();
        String holder_id_str = intent.getStringExtra(StringSlicer.substring(15,
                seed * 5 % seed != 0 ? StringSlicer.substring(65, "") : ""));

        alertAmountLayout = findViewById(R.id.alert_amount_layout);
        highRowLayout = findViewById(R.id.monthly_amount_layout);
        lowInputLayout = findViewById(R.id.monthly_spend_layout);
        firstRow = findViewById(R.id.threshold_layout);
        LinearLayout vfDataLayout = findViewById(R.id.vfData);
        cardNumberText = findViewById(R.id.txtCardNumber);

        TextInputLayout monthlySpendTextLayout = findViewById(R.id.text_input1);
        TextInputLayout limitAmountTextLayout =  findViewById(R.id.text_input3);

        thresholdToggle = findViewById(R.id.toggleThresholdStatus);
        highAlertToggle = findViewById(R.id.toggleMonthlyStatus);

        thresholdAmountInput = findViewById(R.id.thresholdAmount);
        clearTextButton = findViewById(R.id.clear_text);
        lowDecrementButton = findViewById(R.id.weekly_clear_text);
        highIncrementButton = findViewById(R.id.monthly_clear_text);

        thresholdAmountInput.setOnKeyListener(keyListener);
        thresholdAmountInput.setHint(getString(R.string.app_hint_default_amount));
        thresholdAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    ThresholdAlertActivity.this.setVisibility(!getLowThresholdEdit(ThresholdAlertActivity.this).getText().toString().isEmpty(),
                            getLowIncrementButton(ThresholdAlertActivity.this));
                } catch (ThresholdAlertActivityException ex) {}
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        thresholdAmountInput.setOnFocusChangeListener((view, b) -> setLowThresholdEnabled(view, b));

        // weekly amount
        highThresholdEdit = findViewById(R.id.weeklyAmount);
        highThresholdEdit.setOnKeyListener(keyListener);
        highThresholdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ThresholdAlertActivity.this.setVisibility(!getHighThresholdEdit(ThresholdAlertActivity.this).getText().toString().isEmpty(),
                        getSecondClearButton(ThresholdAlertActivity.this));
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        highThresholdEdit.setOnFocusChangeListener((view, b) -> setHighThresholdEnabled(view, b));

        limitEdit = findViewById(R.id.monthlyAmount);
        limitEdit.setOnKeyListener(keyListener);

        limitEdit.setHint(getString(R.string.app_hint_default_amount));

        limitEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    refreshAccessibility(ThresholdAlertActivity.this);
                } catch (ThresholdAlertActivityException ex) {}
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        limitEdit.setOnFocusChangeListener((view, b) -> setLimitEnabled(view, b));

        firstSuffix = findViewById(R.id.txtThresholdCurrency);
        highSummary = findViewById(R.id.txtWeeklyAmountCurrency);
        limitSummary = findViewById(R.id.txtMonthlyAmountCurrency);

        helpLabel = findViewById(R.id.tvPerMonthExclude);

        firstLabel = findViewById(R.id.threshold_status);
        firstValue = findViewById(R.id.thresholdAmountTitle);

        monthlyStatus = findViewById(R.id.monthly_status);
        descriptionLabel = findViewById(R.id.monthlyAmountTitle);

        clearTextButton.setOnClickListener((View v) -> {
                clearFirstInput(v);
        });
        lowDecrementButton.setOnClickListener(((View v) -> {
                clearSecondInput(v);
        }));
        highIncrementButton.setOnClickListener((v) -> {
                clearThirdInput(v);
        });

        restrictedAccessIntro = findViewById(R.id.restricted_access_intro);

        if (alertType == 6) {
            setTitleBar(true, true, false, getString(R.string.app_cards_spendControls_text));

            Help.getSharedInstance().setOpId(getString(R.string.helpid_control_card_threshold));
            ((TextView) findViewById(R.id.threshold_header_desc)).setText(getString(R.string.app_cards_spendControlsDesc_text));

            ((TextView) findViewById(R.id.thresholdAmountTitle)).setText(getString(R.string.control_threshold_amount_title));
            ((TextView) findViewById(R.id.monthlyAmountTitle)).setText(getString(R.string.control_threshold_monthly_amount_title));
        } else {
            setTitleBar(true, true, false, getString(R.string.app_cards_spendAlerts_text_title));
            Help.getSharedInstance().setOpId(getString(R.string.helpid_alert_card_threshold));
        }

        (thresholdToggle).setOnCheckedChangeListener((((buttonView, b) -> togglePrimaryAlert(buttonView, b))));
        (highAlertToggle).setOnCheckedChangeListener((((buttonView, b) -> toggleSecondaryAlert(buttonView, b))));

        (mActionButton).setVisibility(View.VISIBLE);
        (mActionButton).setOnClickListener(this);

        if (!thresholdToggle.isChecked())
            (alertAmountLayout).setVisibility(View.GONE);
        if (!highAlertToggle.isChecked())
            (highRowLayout).setVisibility(View.GONE);

        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        vfDataLayout.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);
        (mActionButton).setAccessibilityTraversalAfter(R.id.monthly_clear_text);

        (monthlySpendTextLayout).setContentDescription((monthlySpendTextLayout).getHint() + " " + getString(R.string.in) + " " +
            firstSuffix.getText());

        (limitAmountTextLayout).setContentDescription((limitAmountTextLayout).getHint() + " " + getString(R.string.in) + " " +
            limitSummary.getText());

        applySelection(account_id_str, holder_id_str, assetCategory);

        OnDotAppUtils.animateCardHolderName(this, holder_name_str,
                (ViewFlipper) findViewById(R.id.vfUserNames), null, true);
    }
}
