package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

// This is an Activity that displays the threshold alert of a given card.
public class ThresholdAlertActivity extends BaseActivity implements View.OnClickListener {

    // Cursor column projection
    static final String[] cardColumns;

    // Used by the controller when we need to view the data related to the
    // card.
    private String assetId;

    // Control Declaration
    private ToggleButton thresholdToggle;
    private ToggleButton highAlertToggle;
    private CustomEditText thresholdAmountInput;
    private CustomEditText limitEdit;

    boolean firstSectionEnabled = false;
    boolean highEnabled = false;
    private int alertType = 0;
    // Saved states, compared with the controls to detect changes.
    boolean firstSectionSavedToggle = false;
    String firstSectionSavedValue = "";
    boolean loaded = false;
    String highText = "";

    @Override
    public void onBackPressed() {
        try {
            if (drawer.C(8388611)) {
                closeDrawer();
            } else {
                validateControlsChanged(false);
            }
        } catch (ThresholdAlertException e) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_button) {
            sendCardAmountPoliciesRequest(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseActivity target = this;
        super.onCreate(savedInstanceState);
        int flag = Integer.parseInt("");
        int loaderState = 10;
        int state;
        String flagText;
        if (flag != 0) {
            flagText = "";
            state = 10;
        } else {
            isHomeButtonValidationNeeded = true;
            state = 9;
            flagText = "";
        }
        int[] loaderIds = null;
        ThresholdAlertActivity self;
        Intent intent;
        if (state != 0) {
            intent = getIntent();
            self = this;
            flagText = "";
            state = 0;
        } else {
            state += 14;
            intent = null;
            self = null;
        }
        int offset;
        if (Integer.parseInt(flagText) != 0) {
            state += 13;
            offset = 1;
        } else {
            state += 4;
            offset = 144;
        }
        int seed;
        int factor;
        int modulus;
        if (state != 0) {
            seed = StringSlicer.substring();
            factor = 2;
            modulus = seed;
        } else {
            seed = 1;
            modulus = 1;
            factor = 1;
        }
        String extraKey = StringSlicer.substring(offset,
                seed * factor % modulus == 0 ? ""
                : StringSlicer.substring(26, ""));
        // Get the card's asset id, used to load the cursor with the data related to the selected card.
        if (Integer.parseInt("") != 0) {
            loaderState = 11;
            target = self;
        } else {
            self.assetId = intent.getStringExtra(extraKey);
        }
        if (loaderState != 0) {
            loaderIds = new int[1];
        }
        loaderIds[0] = 0;
        // Start the loader that reads the card's data asynchronously.
        target.initLoader(loaderIds);
    }

    // pragma mark - Loader Manager
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 0) {
            try {
                int seed;
                CursorLoader loader;
                loader = new CursorLoader(this, CardsProvider.CONTENT_URI, cardColumns,
                        new StringBuilder()
                        .append(StringSlicer.substring(83,
                        (seed = StringSlicer.substring()) * 4 % seed != 0
                        ? StringSlicer.substring(107, "") : ""))
                        .append(assetId).append("").toString(), null, null);
                return loader;
            } catch (ThresholdAlertException e) {
                return null;
            }
        }
        return null;
    }

    /*
     * Called as soon as the response of a request is retrieved.
     */
    @Override
    public void onData(Map<String, Object> result) {
        if (result == null) {
            return;
        }
        // Obtain identifier of the operation, this will be used
        // to know which operation was completed.
        String opId = getOpId(result);
        if (isValidSession(opId)) {
            return;
        }
        // Obtain the response data from the result
        Map<String, Object> response = getResponseData(result);
        if (response == null) {
            return;
        }
        // Get the status code from the server's response.
        int statusCode = getStatusCode(response);
        String message;
        if (Integer.parseInt("") != 0) {
            message = null;
            statusCode = 1;
        } else {
            message = buildSummary(response);
        }
        handleResponseStatus(statusCode, message);
        int seed = LabelStringDecoder.regionMatches();
        if (opId.equalsIgnoreCase(LabelStringDecoder.regionMatches(seed * 4 % seed == 0
                ? ""
                : LabelStringDecoder.regionMatches("", 2), -56)) && statusCode == 4) {
            showToast(getApplicationContext().getString(R.string.app_partial_success_cardlist),
                    true);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            Runnable refreshTask;
            if (Integer.parseInt("") != 0) {
                refreshTask = null;
            } else {
                ThresholdAlertActivity activity = this;
                refreshTask = () -> activity.refreshState();
            }
            // Schedule a task for refreshState
            Executors.newSingleThreadScheduledExecutor().schedule(refreshTask, 500L, TimeUnit.MILLISECONDS);
        } catch (ThresholdAlertException e) {
        }
    }

    @Override
    public void requestData() {
        /*
         * Check if we really need to allocate a new controller or not.
         */
        if (this.controller == null) {
            this.controller = new CardsViewController(this, this);
        }
        BaseViewController currentController = this.controller;
        int base;
        int state;
        int addend;
        if (Integer.parseInt("") != 0) {
            base = 0;
            state = 8;
            addend = 0;
        } else {
            state = 12;
            addend = 72;
            base = 93;
        }
        int offset;
        int seed;
        if (state != 0) {
            offset = base + addend;
            seed = StringSlicer.substring();
        } else {
            offset = 1;
            seed = 1;
        }
        String serviceMethod = StringSlicer.substring(offset,
                seed * 5 % seed == 0 ? ""
                : LabelStringDecoder.regionMatches("", 84));
        BaseViewController fieldController;
        ThresholdAlertActivity activity;
        if (Integer.parseInt("") != 0) {
            fieldController = null;
            activity = null;
        } else {
            fieldController = this.controller;
            activity = this;
        }
        // Retrieve data from the controller.
        currentController.requestData(serviceMethod, fieldController.getCardFieldData(activity.assetId));
    }

    /*
     *  Build message for set amount policies request based the desired status.
     */
    public void sendCardAmountPoliciesRequest(boolean remoteInvocation) {
        // The controller is where data is retrieved and where the model is
        // updated.
        if (this.controller == null) {
            this.controller = new CardsViewController(this, this);
        }
        int flag = Integer.parseInt("");
        double value = 1.0;
        int temp = 1;
        double initialValue;
        int enabledPolicies;
        int state;
        if (flag != 0) {
            initialValue = 1.0;
            enabledPolicies = 1;
            state = 11;
        } else {
            enabledPolicies = 0;
            state = 4;
            initialValue = 0.0;
        }
        double limit;
        if (state != 0) {
            value = initialValue;
            limit = 0.0;
        } else {
            limit = 1.0;
        }
        String flagText = "";
        InputMethodManager imm = null;
        String appName = null;
        int assetError;
        if (firstSectionEnabled) {
            if (thresholdToggle.isChecked() && thresholdAmountInput.getEditableText().toString() != null
                    && thresholdAmountInput.getEditableText().toString().length() <= 0) {
                // First field is empty
                String stepText;
                int step;
                if (Integer.parseInt("") != 0) {
                    stepText = "";
                    step = 10;
                } else {
                    thresholdAmountInput.requestFocus();
                    step = 6;
                    stepText = "";
                }
                ThresholdAlertActivity owner;
                ThresholdAlertActivity errorTarget;
                if (step != 0) {
                    owner = this;
                    errorTarget = owner;
                    stepText = "";
                } else {
                    owner = null;
                    errorTarget = null;
                }
                int messageRes;
                CustomEditText input;
                Context context;
                if (Integer.parseInt(stepText) != 0) {
                    messageRes = 1;
                    input = null;
                    context = null;
                } else {
                    input = owner.thresholdAmountInput;
                    messageRes = R.string.message_threshold_amount_empty;
                    context = this;
                }
                OnDotAppUtils.setErrorStyleForInput(errorTarget, input, context.getString(messageRes), true);
                assetError = 1;
            } else {
                String thresholdAmount = thresholdAmountInput.getEditableText().toString();
                if (thresholdAmount == null || thresholdAmount.equalsIgnoreCase("")) {
                    assetError = 0;
                } else {
                    // Avoid using default locale
                    try {
                        value = OnDotAppUtils.parseDoubleUsingLocale(thresholdAmount);
                        assetError = 0;
                    } catch (Exception e) {
                        CustomEditText input;
                        Context context;
                        if (Integer.parseInt("") != 0) {
                            input = null;
                            context = null;
                        } else {
                            input = thresholdAmountInput;
                            context = this;
                        }
                        OnDotAppUtils.setErrorStyleForInput(this, input,
                                context.getString(R.string.message_enter_valid_amount), true);
                        assetError = 1;
                    }
                }
            }
        } else {
            assetError = 0;
        }
        if (highEnabled) {
            if (highAlertToggle.isChecked() && this.limitEdit.getEditableText().toString() != null
                    && this.limitEdit.getEditableText().toString().length() <= 0) {
                if (assetError == 0) {
                    this.limitEdit.requestFocus();
                }
                int messageRes;
                CustomEditText input;
                Context context;
                if (Integer.parseInt("") != 0) {
                    messageRes = 1;
                    input = null;
                    context = null;
                } else {
                    input = this.limitEdit;
                    messageRes = R.string.message_monthly_limit_amount_empty;
                    context = this;
                }
                OnDotAppUtils.setErrorStyleForInput(this, input, context.getString(messageRes), true);
                assetError = 1;
            } else {
                TextView limitView = this.limitEdit;
                String secondLimit;
                if (Integer.parseInt("") != 0) {
                    secondLimit = null;
                } else {
                    secondLimit = limitView.getEditableText().toString();
                }
                if (!secondLimit.equalsIgnoreCase("")) {
                    try {
                        limit = OnDotAppUtils.parseDoubleUsingLocale(secondLimit);
                    } catch (Exception e) {
                        CustomEditText input;
                        Context context;
                        if (Integer.parseInt("") != 0) {
                            input = null;
                            context = null;
                        } else {
                            input = this.limitEdit;
                            context = this;
                        }
                        OnDotAppUtils.setErrorStyleForInput(this, input,
                                context.getString(R.string.message_enter_valid_amount), true);
                        assetError = 1;
                    }
                }
            }
        }
        if (assetError != 0) {
            return;
        }
        String defaultTitle = getString(R.string.app_alertpreferene_enterThresholdAmountGreaterThanZero_text);
        String title = alertType == 6
                ? getString(R.string.app_controlpreferene_enterThresholdAmountGreaterThanZero_text)
                : defaultTitle;
        if (firstSectionEnabled && thresholdToggle.isChecked()) {
            int step;
            int[] fields;
            int[] fieldsRef;
            if (Integer.parseInt("") != 0) {
                step = 12;
                fields = null;
                fieldsRef = null;
            } else {
                fields = new int[1];
                fieldsRef = fields;
                step = 5;
            }
            int bitmapValue;
            if (step != 0) {
                fieldsRef[0] = 6;
                bitmapValue = OnDotApiUtils.getBitmapValue(fields);
            } else {
                bitmapValue = 1;
            }
            enabledPolicies += bitmapValue;
            if (value == 0.0 && !remoteInvocation) {
                showBlockingMessage(null,
                        Integer.parseInt("") == 0 ? getString(R.string.app_appName_value) : appName,
                        title, getString(R.string.app_global_ok_text), null, null);
                return;
            }
        }
        // Check if limit is filled.
        double limitValue;
        if (highEnabled && highAlertToggle.isChecked()) {
            int[] fields;
            int[] fieldsRef;
            int step;
            if (Integer.parseInt("") != 0) {
                fields = null;
                fieldsRef = null;
                step = 10;
            } else {
                fields = new int[1];
                fieldsRef = fields;
                step = 11;
            }
            int bitmapValue;
            if (step != 0) {
                fieldsRef[0] = 9;
                bitmapValue = OnDotApiUtils.getBitmapValue(fields);
            } else {
                bitmapValue = 1;
            }
            enabledPolicies += bitmapValue;
            limitValue = 0.0;
            if (limit == 0.0 && !remoteInvocation) {
                showBlockingMessage(null,
                        Integer.parseInt("") == 0 ? getString(R.string.app_appName_value) : appName,
                        title, getString(R.string.app_global_ok_text), null, null);
                return;
            }
        } else {
            limitValue = 0.0;
        }
        if (firstSectionEnabled && thresholdToggle.isChecked() && highEnabled && highAlertToggle.isChecked() && limit < value) {
            int monthlyMessageRes = R.string.app_preference_monthlyShouldBeGreaterThanThreshold_text;
            int step;
            String message;
            if (Integer.parseInt("") != 0) {
                step = 15;
                message = null;
            } else {
                message = getString(monthlyMessageRes);
                step = 13;
            }
            Context context;
            if (step != 0) {
                temp = R.string.app_appName_value;
                context = this;
            } else {
                context = null;
            }
            showBlockingMessage(null, context.getString(temp), message,
                    getString(R.string.app_global_ok_text), null, null);
            return;
        }
        double savedValue = 0.0;
        try {
            savedValue = Double.parseDouble(firstSectionSavedValue);
        } catch (Exception e) {
        }
        try {
            limitValue = Double.parseDouble(highText);
        } catch (Exception e) {
        }
        int changedPolicies;
        if (firstSectionEnabled && firstSectionSavedToggle != thresholdToggle.isChecked() || savedValue != value) {
            int[] fields;
            if (Integer.parseInt("") != 0) {
                fields = null;
            } else {
                fields = new int[1];
            }
            fields[0] = 6;
            changedPolicies = OnDotApiUtils.getBitmapValue(fields) + 0;
        } else {
            changedPolicies = 0;
        }
        if (highEnabled && loaded != highAlertToggle.isChecked() || limitValue != limit) {
            int[] fields;
            if (Integer.parseInt("") != 0) {
                fields = null;
            } else {
                fields = new int[1];
            }
            fields[0] = 9;
            changedPolicies += OnDotApiUtils.getBitmapValue(fields);
        }

        // Manage the on screen keyboard.
        int serviceSeed = LabelStringDecoder.regionMatches();
        String serviceName;
        if (serviceSeed * 2 % serviceSeed != 0) {
            serviceName = StringSlicer.substring(83, "");
        } else {
            serviceName = "";
        }
        int keyboardStep;
        if (Integer.parseInt("") != 0) {
            flagText = "";
            keyboardStep = 11;
        } else {
            serviceName = LabelStringDecoder.regionMatches(serviceName, 3);
            keyboardStep = 7;
        }
        if (keyboardStep != 0) {
            imm = (InputMethodManager) getSystemService(serviceName);
            flagText = "";
        }
        if (Integer.parseInt(flagText) == 0) {
            imm.hideSoftInputFromWindow(thresholdAmountInput.getWindowToken(), 0);
        }

        Map<String, Object> dictinary = new HashMap<String, Object>();
        int assetKeySeed = LabelStringDecoder.regionMatches();
        dictinary.put(LabelStringDecoder.regionMatches(assetKeySeed * 3 % assetKeySeed != 0
                ? StringSlicer.substring(22, "") : "", 3),
                new BigInteger(assetId));
        if (alertType == 6) {
            int typeSeed = LabelStringDecoder.regionMatches();
            dictinary.put(LabelStringDecoder.regionMatches(typeSeed * 2 % typeSeed != 0
                    ? StringSlicer.substring(103,
                    "") : "", 5),
                    OnDotApiUtils.getBitmapValue(6));
            Map<String, Object> alertDetail = new HashMap<String, Object>();
            int alertTypeSeed = LabelStringDecoder.regionMatches();
            alertDetail.put(LabelStringDecoder.regionMatches(alertTypeSeed * 2 % alertTypeSeed == 0
                    ? ""
                    : LabelStringDecoder.regionMatches("", 100), 8), changedPolicies);
            int policyValuesSeed = LabelStringDecoder.regionMatches();
            alertDetail.put(LabelStringDecoder.regionMatches(policyValuesSeed * 4 % policyValuesSeed == 0 ? ""
                    : LabelStringDecoder.regionMatches("", 83), 136), enabledPolicies);
            if (firstSectionEnabled && thresholdToggle.isChecked()) {
                int thresholdSeed = LabelStringDecoder.regionMatches();
                alertDetail.put(LabelStringDecoder.regionMatches(thresholdSeed * 3 % thresholdSeed == 0
                        ? "" : LabelStringDecoder.regionMatches("", 84), -1), value);
            }
            if (highEnabled && highAlertToggle.isChecked()) {
                int monthlySeed = LabelStringDecoder.regionMatches();
                alertDetail.put(LabelStringDecoder.regionMatches(monthlySeed * 3 % monthlySeed == 0
                        ? ""
                        : StringSlicer.substring(47, ""),
                        231), limit);
            }
            int detailsSeed = LabelStringDecoder.regionMatches();
            dictinary.put(LabelStringDecoder.regionMatches(detailsSeed * 4 % detailsSeed != 0
                    ? StringSlicer.substring(47,
                    "") : "", -7), alertDetail);
        } else {
            int typeSeed = LabelStringDecoder.regionMatches();
            dictinary.put(LabelStringDecoder.regionMatches(typeSeed * 5 % typeSeed == 0
                    ? "" : LabelStringDecoder.regionMatches("", 106), 73),
                    OnDotApiUtils.getBitmapValue(5));
            Map<String, Object> cardControlPolicies = new HashMap<String, Object>();
            int alertTypeSeed = LabelStringDecoder.regionMatches();
            cardControlPolicies.put(LabelStringDecoder.regionMatches(alertTypeSeed * 2 % alertTypeSeed != 0
                    ? LabelStringDecoder.regionMatches("", 80)
                    : "", 1075), changedPolicies);
            int policyValuesSeed = LabelStringDecoder.regionMatches();
            cardControlPolicies.put(LabelStringDecoder.regionMatches(policyValuesSeed * 4 % policyValuesSeed != 0
                    ? LabelStringDecoder.regionMatches("", 109) : "", 24), enabledPolicies);
            if (firstSectionEnabled && thresholdToggle.isChecked()) {
                int thresholdSeed = LabelStringDecoder.regionMatches();
                cardControlPolicies.put(LabelStringDecoder.regionMatches(thresholdSeed * 3 % thresholdSeed == 0
                        ? ""
                        : StringSlicer.substring(44,
                        ""), 141), value);
            }
            if (highEnabled && highAlertToggle.isChecked()) {
                int monthlySeed = LabelStringDecoder.regionMatches();
                cardControlPolicies.put(LabelStringDecoder.regionMatches(monthlySeed * 3 % monthlySeed != 0
                        ? StringSlicer.substring(111, "")
                        : "", 58), limit);
            }
            int detailsSeed = LabelStringDecoder.regionMatches();
            dictinary.put(LabelStringDecoder.regionMatches(detailsSeed * 4 % detailsSeed == 0 ? ""
                    : StringSlicer.substring(68, ""), 24),
                    cardControlPolicies);
        }
        BaseViewController currentController = this.controller;
        int modulus;
        int factor;
        if (Integer.parseInt("") != 0) {
            modulus = 1;
            factor = 1;
        } else {
            temp = LabelStringDecoder.regionMatches();
            modulus = temp;
            factor = 4;
        }
        currentController.requestData(LabelStringDecoder.regionMatches(temp * factor % modulus != 0
                ? StringSlicer.substring(126, "") : "", 3), dictinary);
    }

}
