/*
 * Implements the card-issuance screen where the user types a numeric security code sent to a
 * channel (phone or email) and submits it for verification. `buildUserInterface` creates a
 * `UserVerificationViewController`, reads the `TenureChannel` from the launching intent and then
 * wires the views. Submitting validates the input through `DcsFieldValidationUtil` before calling
 * the controller. The controller reports back through the `UserVerificationViewListener`
 * callbacks, and a success moves the journey forward via `DcsJourneyFlowManager`, which reports
 * back through `NextJourneyCallBack`. The "having trouble" screen is started with request code
 * `HAVING_TROUBLE`, and its result either asks the controller to resend the code or opens the
 * contact screen.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dcs.cardissuance.controller.UserVerificationViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannel;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.info.DcsInfoActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyScreenNavigator;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.UserVerificationViewListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsFieldValidationUtil;
import com.beltera.mcs.dcs.cardissuance.views.utils.HavingTroublePageBuilder;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;
import com.beltera.mcs.widgets.CustomTextInputFieldWithInlineError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VerificationTokenActivity extends DcsBaseActivity implements UserVerificationViewListener, View.OnClickListener, NextJourneyCallBack {

    private CustomEditText otpInput;
    private UserVerificationViewController verificationController;
    private TextView havingTroubleView;
    private Button nextButton;
    /**
     * Request code for the having-trouble screen, matched in `onReceiveActivityResult` to tell its
     * result apart from others passed to the same callback.
     */
    public static final int HAVING_TROUBLE = 1020;
    /**
     * Destination the code was sent to, taken from the launching intent. It may be null, in which
     * case the title text is left unchanged and the having-trouble link does nothing.
     */
    private TenureChannel tenureChannel;
    /**
     * Inline error label inside the input wrapper. It is hidden on every keystroke and shown when
     * validation fails.
     */
    private TextView errorMessageView;

    @Override
    public void buildUserInterface() {
        // The controller gets this activity both as context and as the listener that receives the
        // verify, resend and OTP callbacks.
        verificationController = new UserVerificationViewController(this, this);
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(StringSlicer.decode(35, ""));
        View content = layoutInflater.inflate(R.layout.dcs_activity_verify_token, null);
        setMainContent(content);
        DcsBaseActivity.DCS_DISCARD_POPUP discardPopup = DcsBaseActivity.DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION;
        setTitleBarWithCloseMenu(getString(R.string.dcs_token_verification_title),discardPopup);
        setEnableDcsScreenExitPopup(true);
        // Must run before `bindViews`, which reads `tenureChannel` to build the title and its
        // spoken description.
        loadTenureChannel();
        bindViews();
    }

    private void loadTenureChannel() {
        Intent intent = getIntent();
        tenureChannel = (TenureChannel) intent.getSerializableExtra(StringSlicer.decode(-54, ""));
    }

    private void bindViews() {
        TextView tokenTitleView = findViewById(R.id.token_title);
        CustomTextInputFieldWithInlineError securityTokenInputWrapper = findViewById(R.id.text_input_security_token);
        TextInputLayout securityTokenLabel = securityTokenInputWrapper.findViewById(R.id.dynamicFormLabel);
        securityTokenLabel.setHint(getString(R.string.dcs_security_token_text));
        securityTokenLabel.setContentDescription(getString(R.string.dcs_security_token_text));
        otpInput = securityTokenInputWrapper.findViewById(R.id.dynamicFormTextEdit);
        otpInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the field at six characters, and the number input type limits the keyboard to
        // digits.
        securityTokenInputWrapper.setMaximumLength(6);
        otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Any edit clears a previously shown validation error. `errorMessageView` is
                    // only assigned after this watcher is attached, so a change fired before that
                    // point would hit a null reference.
                    errorMessageView.setVisibility(View.GONE);
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        errorMessageView = securityTokenInputWrapper.findViewById(R.id.dynamicErrorMessage);
        errorMessageView.setVisibility(View.GONE);

        havingTroubleView = findViewById(R.id.text_mfa_otp_having_trouble);
        nextButton = findViewById(R.id.button_next);

        // The visible title shows the raw channel value, while screen readers get a masked form
        // built by `maskEmail` or `maskPhoneNumber`.
        if(tenureChannel != null) {
            String tenureChannelFailureMessage = String.format(getString(R.string.dcs_enter_security_code_text), tenureChannel.getChannel());
            tokenTitleView.setText(tenureChannelFailureMessage);
            String channelValue;
            if(tenureChannel.getChannel().contains("")) {
                channelValue = maskEmail(tokenTitleView.getContext(), tenureChannel.getChannel());
            } else {
                channelValue = maskPhoneNumber(tokenTitleView.getContext(), tenureChannel.getChannel());
            }
            String failureMessageContentDescription = String.format(getString(R.string.dcs_enter_security_code_text), channelValue);
            //update content description being sent to TTS
            tokenTitleView.setContentDescription(failureMessageContentDescription);
        }

        havingTroubleView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /**
     * Builds a spoken description from a resource prefix plus the final four characters. For
     * example, "5551234567" becomes the prefix followed by "4567". The input needs at least four
     * characters, or `substring` throws.
     */
    private String maskPhoneNumber(Context context,String phoneNumber) {
        StringBuilder stringBuilder = new StringBuilder();
        String maskedDescription = context.getString(R.string.phone_number_masked_accessibility);
        stringBuilder.append(maskedDescription).append(" ");
        //obtain last four digits of the phone number
        return stringBuilder.append(phoneNumber.substring(phoneNumber.length()-4)).toString();
    }

    private String maskEmail(Context context,String email) {
        int atSymbolIndex = email.indexOf('@');
        StringBuilder stringBuilder = new StringBuilder();
        String maskedEmailAccessibilityText = context.getString(R.string.email_id_begin_desc);
        stringBuilder.append(maskedEmailAccessibilityText).append(" ");
        stringBuilder.append(email.substring(0,1).toUpperCase()).append(StringDecoder.decode("", 138));
        String endEmailAccessibilitySuffixDescription = context.getString(R.string.email_id_end_desc);
        stringBuilder.append(endEmailAccessibilitySuffixDescription).append(" ");
        // `atSymbolIndex - 1` selects the single character that ends the local part.
        stringBuilder.append(email.substring(atSymbolIndex - 1,atSymbolIndex).toUpperCase()).append(StringDecoder.decode("", 183));
        stringBuilder.append(email.substring(atSymbolIndex));
        return stringBuilder.toString();
    }
    @Override
    public void onClick(View view) {
        // The next button submits only when the validation map reports a passing status. Otherwise
        // the message from that map is shown inline and no request is made.
        if(view == nextButton) {
            Map<String, String> errors = DcsFieldValidationUtil.validateOtp(this, otpInput);
            if(errors.get(StringDecoder.decode("", 179)).equalsIgnoreCase(StringDecoder.decode("", 6))) {
                requestVerification(otpInput.getText().toString());
            } else {
                errorMessageView.setText(errors.get(StringDecoder.decode("", 2107)));
                errorMessageView.setVisibility(View.VISIBLE);
            }
        } else if(view == havingTroubleView) {
            // The having-trouble link works only with a known channel type. Each of the two
            // recognised types attaches its own page map, and any other type leaves the tap with
            // no effect.
            if(tenureChannel != null && tenureChannel.getType() != null) {
                Intent intent = new Intent(this,HavingTroubleActivity.class);
                if(tenureChannel.getType().equals(StringDecoder.decode("", 12))) {
                    intent.putExtra(StringDecoder.decode("", 28), (Serializable) HavingTroublePageBuilder.getPageMapForDcsOtpByPhonePage(this, getContactNumber()));
                    // The result returns to `onReceiveActivityResult` under `HAVING_TROUBLE`.
                    getStartActivityForResultWrapper().launch(intent,HAVING_TROUBLE,this);
                } else if(tenureChannel.getType().equals(StringDecoder.decode("", 3))) {
                    intent.putExtra(StringDecoder.decode("", 3591), (Serializable) HavingTroublePageBuilder.getPageMapForDcsOtpByEmailPage(this, getContactNumber()));
                    getStartActivityForResultWrapper().launch(intent,HAVING_TROUBLE,this);
                }
            }
        }
    }

    /**
     * Starts from the `contact_no` string resource and replaces it only when every nested lookup
     * in the asset category succeeds. That means the map is present, the key exists, its value is
     * non-null, and the first list entry holds a non-null value under the checked key.
     */
    private String getContactNumber() {
        Map<String, Object> assets = AssetsSingleton.getSharedInstance().getAssetsForCategory(this, StringSlicer.decode(-22, ""), StringSlicer.decode(23, ""), getString(R.string.app_default_group_id));
        String contactNumber = getString(R.string.contact_no);
        if (assets != null) {
            if (assets.containsKey(StringSlicer.decode(297, ""))) {
                if (assets.get(StringSlicer.decode(1881, "")) != null) {
                    ArrayList<HashMap<String, Object>> blobSection = (ArrayList<HashMap<String, Object>>) assets.get(StringSlicer.decode(3009, ""));
                    // Only the first entry of the list is read, and any further entries are
                    // ignored.
                    HashMap<String, Object> blobObject = blobSection.get(0);
                    if (blobObject != null) {
                        if (blobObject.containsKey(StringSlicer.decode(72, ""))) {
                            if (blobObject.get(StringSlicer.decode(1127, "")) != null) {
                                contactNumber = blobObject.get(StringSlicer.decode(6, "")).toString();
                            }
                        }
                    }
                }
            }
        }
        return contactNumber;
    }

    /**
     * The OTP string is passed as typed, after `onClick` has already validated it.
     */
    private void requestVerification(String otpToken) {
        try {
            verificationController.verifyUser(otpToken);
        } catch(NullPointerException e) {
        }
    }
    @Override
    public void requestData() {
        //No op
    }

    /**
     * Called when a code arrives automatically, for example from the SMS receiver registered in
     * `onResume`. Setting `isOTPUpdated` makes the next `onResume` keep this text instead of
     * clearing it.
     */
    @Override
    public void updateOTP(String token) {
        if(otpInput != null) {
            otpInput.setText(token);
        }
        isOTPUpdated = true;
    }

    @Override
    public void onVerifyUserSuccess() {
        try {
            DcsJourneyFlowManager.get().moveToNextJourney(this, this);
        } catch(NullPointerException e) {
        }
    }

    /**
     * A resent code invalidates whatever was typed, so the field is emptied for the new one.
     */
    @Override
    public void onResendOtpSuccess() {
        if(otpInput != null) {
            otpInput.setText("");
        }
    }

    /**
     * Codes 104 and 106 show the server message as a toast. Codes 105 and 100 each open
     * `DcsInfoActivity` with their own extra, using the forward transition. Any other code shows
     * the server message, or the generic unknown-error string when that message is null or empty.
     */
    @Override
    public void onVerifyFailed(int errorCode,String responseMessage) {
        if(errorCode == 104) {
            showToastMessage(responseMessage);
        } else if(errorCode == 106) {
            showToastMessage(responseMessage);
        } else if(errorCode == 105) {
            Intent dcsLastOtpFailureMessage = new Intent(this, DcsInfoActivity.class);
            dcsLastOtpFailureMessage.putExtra(StringDecoder.decode("", 22), StringDecoder.decode("", 48));
            startActivity(dcsLastOtpFailureMessage);
            JourneyScreenNavigator.nextScreenTransition(this);
        } else if(errorCode == 100) {
            Intent dcsInfoIntent = new Intent(this, DcsInfoActivity.class);
            dcsInfoIntent.putExtra(StringDecoder.decode("", 108), StringDecoder.decode("", 5));
            startActivity(dcsInfoIntent);
            JourneyScreenNavigator.nextScreenTransition(this);
        } else {
            if(responseMessage != null && !responseMessage.isEmpty()) {
                showToastMessage(responseMessage);
            } else {
                showToastMessage(getString(R.string.unknown_error));
            }
        }
    }

    /**
     * Result 1010 from the having-trouble screen triggers a resend through the controller, and
     * 1011 opens `ContactUs`. Other result codes are ignored.
     */
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        if(requestCode == HAVING_TROUBLE) {
            if(resultCode == 1010) {
                verificationController.resendOtp();
            } else if(resultCode == 1011) {
                Intent callUsIntent = new Intent(this, ContactUs.class);
                startActivity(callUsIntent);
            }
        }
    }

    /**
     * Fired after `moveToNextJourney` completes, so the loading view started for the journey
     * change is dismissed here.
     */
    @Override
    public void onNextJourneySuccess() {
        dismissDcsLoadingView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen normally clears stale input. An automatic fill from `updateOTP`
        // skips the clear once, and the flag is then reset so the next resume clears again.
        if(!isOTPUpdated) {
            if(otpInput != null && !TextUtils.isEmpty(otpInput.getText().toString())) {
                otpInput.setText("");
            }
        } else {
            isOTPUpdated = false;
        }
        // Registering in `onResume` and unregistering in `onPause` keeps the SMS receiver active
        // only while the screen is in the foreground.
        registerSMSReceiver();
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            unRegisterSMSReceiver();
        } catch (NullPointerException e) {
        }
    }
}
