/*
 * Collects a date of birth, checks it locally and sends it for verification in the card issuance
 * journey. buildUserInterface creates the controller, installs the layout and title bar, then
 * setUpViews configures the input: a length limit, allowed characters and a FormatWatcher, all
 * built from strings produced at runtime. onClick runs DcsFieldValidationUtil.validateDob and
 * compares one entry of the returned map with an expected value. On a match it calls verifyUser;
 * otherwise it shows another entry of the map as an inline error. Results come back through
 * onVerifyFailed, which routes by error code, or onVerifyUserSuccess, which moves the journey on,
 * and onResume clears any date already typed.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.controller.UserVerificationViewController;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.info.DcsInfoActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyScreenNavigator;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.UserVerificationViewListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsFieldValidationUtil;
import com.beltera.mcs.dcs.cardissuance.views.utils.FormatWatcher;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;
import com.beltera.mcs.widgets.CustomTextInputFieldWithInlineError;

import java.util.Map;

public class ConfirmDOBActivity extends DcsBaseActivity implements UserVerificationViewListener, View.OnClickListener, NextJourneyCallBack {

    /**
     * Created in buildUserInterface with this activity as listener; verifyUser depends on it
     * having been set.
     */
    private UserVerificationViewController viewController;
    private CustomEditText dobInput;
    private TextView errorView;
    private Button nextButton;

    @Override
    public void requestData() {
    }

    @Override
    public void buildUserInterface() {
        try {
            viewController = new UserVerificationViewController(this, this);
            // The system service name is decoded at runtime
            int seed = StringSlicer.substring();
            String serviceName = StringSlicer.substring(39,
                    seed * 5 % seed == 0 ? "" : StringSlicer.substring(23, ""));
            LayoutInflater inflater = (LayoutInflater) getSystemService(serviceName);
            View contentView = inflater.inflate(R.layout.dcs_activity_confirm_dob, null);
            setMainContent(contentView);

            setTitleBarWithCloseMenu(getString(R.string.dcs_confirm_dob_title), DcsBaseActivity.DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
            setEnableDcsScreenExitPopup(true);
            setUpViews();
        }catch(ConfirmDOBActivity$IOException e){

        }
    }

    private void setUpViews() {
        int seed = StringDecoder.regionMatches();
        // The same runtime string both sets the field's length limit and is handed to
        // FormatWatcher, so one value drives both.
        String maxLength = seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 48) : "";
        maxLength = StringDecoder.regionMatches(maxLength, 429);
        CustomTextInputFieldWithInlineError textInput = findViewById(R.id.text_input_dob);

        // Only the string's length is used here, not its characters.
        textInput.setMaximumLength(maxLength.length());

        TextInputLayout textInputLayout = (TextInputLayout) textInput.findViewById(R.id.dynamicFormLabel);

        textInputLayout.setHint(getString(R.string.dcs_confirm_dob_hint_text));
        textInputLayout.setContentDescription(getString(R.string.dcs_confirm_dob_hint_ada_text));
        dobInput = (CustomEditText) textInput.findViewById(R.id.dynamicFormTextEdit);
        // The DigitsKeyListener set below then limits accepted characters to those in the digits
        // string.
        dobInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        int digitsSeed = StringDecoder.regionMatches();
        String digits = digitsSeed * 4 % digitsSeed != 0 ? StringDecoder.regionMatches("", 16) : "";
        digits = StringDecoder.regionMatches(digits, 413);
        dobInput.setKeyListener(DigitsKeyListener.getInstance(digits));
        // An anonymous subclass, so the inline error can react to edits while FormatWatcher still
        // formats the text.
        dobInput.addTextChangedListener(new FormatWatcher(maxLength) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int check = Integer.parseInt("");
                if (check == 0) {
                    errorView.setVisibility(View.GONE);
                }
                // The super call keeps FormatWatcher's own handling of each change.
                super.onTextChanged(s, start, before, count);
            }
        });

        // Assigned after the watcher is attached; the watcher reads it only when text changes,
        // which comes from later typing.
        errorView = (TextView) textInput.findViewById(R.id.dynamicErrorMessage);
        errorView.setVisibility(View.GONE);
        nextButton = findViewById(R.id.button_next);
        nextButton.setOnClickListener(this);
    }

    private void verifyUser(String dob) {
        try {
            viewController.verifyUser(dob);
        }catch(ConfirmDOBActivity$IOException e){

        }
    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            // The returned map carries both a status entry checked below and a message entry shown
            // when the check fails.
            Map<String, String> errors = DcsFieldValidationUtil.validateDob(this, dobInput);

            int seed = StringDecoder.regionMatches();
            String result = errors.get(StringDecoder.regionMatches(
                    seed * 2 % seed == 0 ? "" : StringSlicer.substring(20, ""), -67));
            int compareSeed = StringDecoder.regionMatches();
            if (result.equalsIgnoreCase(StringDecoder.regionMatches(
                    compareSeed * 4 % compareSeed == 0 ? "" : StringDecoder.regionMatches("", 12), 483))) {
                // The field text is sent exactly as it appears in the input, after any changes the
                // watcher made.
                verifyUser(dobInput.getText().toString());
            } else {
                int messageSeed = StringDecoder.regionMatches();
                // The message comes from the same validation map, so the inline error shows the
                // validator's own wording.
                errorView.setText(errors.get(StringDecoder.regionMatches(
                        messageSeed * 4 % messageSeed == 0 ? "" : StringSlicer.substring(81, ""), 24)));
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResendOtpSuccess() {
    }

    @Override
    public void onVerifyFailed(int errorCode, String message) {
        // Code 102 shows the message as a toast; codes 105 and 100 open DcsInfoActivity, each with
        // its own extra key and value; any other code shows a toast.
        if (errorCode == 102) {
            showToastMessage(message);
        } else if (errorCode == 105) {
            // The intent is given a single extra whose key and value are both built at runtime,
            // and the 100 branch builds a different pair.
            Intent otpVerificationIntent = new Intent(this, DcsInfoActivity.class);

            int keySeed = StringSlicer.substring();
            String extraKey = StringSlicer.substring(120,
                    keySeed * 4 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 18));
            int valueSeed = StringSlicer.substring();
            otpVerificationIntent.putExtra(extraKey, StringSlicer.substring(3,
                    valueSeed * 3 % valueSeed != 0 ? StringSlicer.substring(25, "") : ""));

            startActivity(otpVerificationIntent);
            // Applies the journey's screen transition for the newly started info screen.
            JourneyScreenNavigator.nextScreenTransition(this);
        } else if (errorCode == 100) {
            Intent otpVerificationIntent = new Intent(this, DcsInfoActivity.class);
            int keySeed = StringSlicer.substring();
            String extraKey = StringSlicer.substring(135,
                    keySeed * 5 % keySeed == 0 ? "" : StringSlicer.substring(92, ""));
            int valueSeed = StringSlicer.substring();

            otpVerificationIntent.putExtra(extraKey, StringSlicer.substring(6,
                    valueSeed * 2 % valueSeed != 0 ? StringDecoder.regionMatches("", 24) : ""));

            startActivity(otpVerificationIntent);
            JourneyScreenNavigator.nextScreenTransition(this);
        } else {
            // A null or empty message falls back to the generic error text; for example, an
            // unlisted code with message "" shows unknown_error.
            message = (message == null || message.isEmpty()) ? getString(R.string.unknown_error) : message;
            showToastMessage(message);
        }
    }

    @Override
    public void onVerifyUserSuccess() {
        try {
            // This activity is passed as the callback, so onNextJourneySuccess dismisses the
            // loading view once the next journey is ready.
            DcsJourneyFlowManager.get().moveToNextJourney(this, this);
        }catch(ConfirmDOBActivity$IOException e){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers onResume running before setUpViews has set dobInput; otherwise any
        // typed date is cleared, so returning to this screen requires entering it again.
        if (dobInput != null && !TextUtils.isEmpty(dobInput.getText().toString())) {
            dobInput.setText("");
        }
    }

    @Override
    public void onNextJourneySuccess() {
        dismissDcsLoadingView();
    }
}
