/*
 * Collects a numeric entry of at most four digits and checks it with
 * DcsFieldValidationUtil.validateSSN. When the check passes, the entry goes to a
 * UserVerificationViewController for verification. The controller reports back through this
 * activity's UserVerificationViewListener callbacks. A successful check asks DcsJourneyFlowManager
 * to move to the next journey, and that completion dismisses the loading view. A failure is routed
 * by response code to a toast or to DcsInfoActivity; the click handler and text watcher use fields
 * that are set only after buildUserInterface has run.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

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
import com.beltera.mcs.dcs.cardissuance.controller.UserVerificationViewController;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.info.DcsInfoActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyScreenNavigator;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.UserVerificationViewListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsFieldValidationUtil;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;
import com.beltera.mcs.widgets.CustomTextInputFieldWithInlineError;

import java.util.Map;

public class ConfirmSSNActivity extends DcsBaseActivity implements UserVerificationViewListener,
        View.OnClickListener,
        NextJourneyCallBack{
    //UI Controls
    private CustomEditText ssnInput;
    /**
     * Error line inside the same input widget; it is hidden on every edit and shown only when
     * validation fails.
     */
    private TextView errorView;
    private Button nextButton;

    /**
     * Created in buildUserInterface with this activity passed for both constructor arguments;
     * verifySsn is its only user here.
     */
    private UserVerificationViewController viewController;

    @Override
    public void requestData() {

    }

    @Override
    public void buildUserInterface() {

        viewController=new UserVerificationViewController(this,this);
        int seed = StringDecoder.regionMatches();
        String inflaterService = StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(7, ""), 11);
        // The system service name comes from StringDecoder, and the result is cast to
        // LayoutInflater, so the name must resolve to that service.
        LayoutInflater inflater = (LayoutInflater)getSystemService(inflaterService);
        View getCardView = inflater.inflate(R.layout.dcs_activity_confirm_ssn, null);
        // The layout must be set as content before initViews, because its findViewById calls
        // search the activity's content view.
        setMainContent(getCardView);
        setTitleBarWithCloseMenu(getString(R.string.dcs_confirm_ssn_title), DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);

        setEnableDcsScreenExitPopup(true);

        initViews();
    }

    /**
     * Function will initialized the all view component of this activity
     */
    private void initViews(){
        CustomTextInputFieldWithInlineError ssnTextInput = findViewById(R.id.text_input_ssn);
        // Limits the field to four characters; with the number input type below, at most four
        // digits can be entered.
        ssnTextInput.setMaximumLength(4);

        TextInputLayout ssnHintLayout =  ssnTextInput.findViewById(R.id.dynamicFormLabel);
        ssnHintLayout.setHint(getString(R.string.dcs_confirm_ssn_hint_text));
        ssnHintLayout.setContentDescription(getString(R.string.dcs_confirm_ssn_hint_text));

        ssnInput = ssnTextInput.findViewById(R.id.dynamicFormTextEdit);
        ssnInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Hides a shown error as soon as the user edits the field. errorView is assigned further
        // down, but the watcher only reads it when text changes, which is after initViews has
        // finished.
        ssnInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    errorView.setVisibility(View.GONE);
                }catch (ConfirmSSNActivity$IOException f){}
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        errorView= ssnTextInput.findViewById(R.id.dynamicErrorMessage);
        errorView.setVisibility(View.GONE);

        // The next button is looked up in the activity layout, not inside the input widget.
        nextButton = findViewById(R.id.button_next);
        nextButton.setOnClickListener(this);
    }

    /**
     * this function will act as the listener for buttons click
     * @param view
     */
    @Override
    public void onClick(View view) {
        if(view == nextButton){
            // The map carries both outcome and message: one entry is compared below to decide
            // whether the input passed, and another holds the text shown when it did not. If the
            // outcome entry matches the expected value, ignoring case, the digits are sent on;
            // otherwise the message entry appears under the field.
            Map<String , String> validationMessageMap = DcsFieldValidationUtil.validateSSN(this, ssnInput);
            int errorKeySeed = StringSlicer.substring();
            String errorValue= validationMessageMap.get(StringSlicer.substring(-112, errorKeySeed * 4 % errorKeySeed == 0 ? "" : StringDecoder.regionMatches("", 10)));
            int successSeed = StringSlicer.substring();
            if(errorValue.equalsIgnoreCase(StringSlicer.substring(559, successSeed * 4 % successSeed == 0 ? "" : StringSlicer.substring(111, "")))) {
                // The raw field text is sent, not a value taken from the validation map.
                verifySsn(ssnInput.getText().toString());
            }else{
                int messageKeySeed = StringSlicer.substring();
                errorView.setText(validationMessageMap.get((StringSlicer.substring(605, messageKeySeed * 5 % messageKeySeed == 0 ? "" : StringSlicer.substring(123, "")))));
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * this function will handle the next journey event
     */
    @Override
    public void onNextJourneySuccess() {
        // Called once DcsJourneyFlowManager has moved on; only the loading view needs clearing
        // here.
        dismissDcsLoadingView();
    }

    @Override
    public void onResendOtpSuccess() {

    }

    @Override
    public void onResume() {
        // Clears any digits left from before, so the field is empty each time the screen returns
        // to the front. The null check covers a resume before initViews has assigned ssnInput.
        try {
            super.onResume();
            if (null != ssnInput) {
                if (!TextUtils.isEmpty(ssnInput.getText().toString())){
                    ssnInput.setText("");
                }
            }
        }catch (ConfirmSSNActivity$IOException e){}
    }

    @Override
    public void onVerifyUserSuccess() {
        try{
            // This activity is passed for both arguments; it implements NextJourneyCallBack, whose
            // onNextJourneySuccess dismisses the loading view.
            DcsJourneyFlowManager.get().moveToNextJourney(this,this);
        }catch (ConfirmSSNActivity$IOException f){}
    }

    /**
     * this function will handle the failure response of verifyUser api call
     * 103 shows the error message, 105 and 100 open the info screen,
     * any other code shows the error message or a generic error
     * @param responseCode
     * @param errorMessage
     */
    @Override
    public void onVerifyFailed(int responseCode, String errorMessage) {
        if(responseCode == 103){
            showToastMessage(errorMessage);
        }else if(responseCode == 105){
            // Codes 105 and 100 both open DcsInfoActivity, each with its own extra key and value,
            // and then play the forward screen transition.
            Intent i = new Intent(this, DcsInfoActivity.class);
            int extraKeySeed = StringDecoder.regionMatches();
            String extraKey = StringDecoder.regionMatches(extraKeySeed * 5 % extraKeySeed != 0 ? StringDecoder.regionMatches("", 83) : "", 6);
            int extraValueSeed = StringDecoder.regionMatches();
            i.putExtra(extraKey, StringDecoder.regionMatches(extraValueSeed * 3 % extraValueSeed == 0 ? "" : StringSlicer.substring(83, ""), 10));
            startActivity(i);
            JourneyScreenNavigator.nextScreenTransition(this);
        }else if(responseCode == 100){
            Intent inte = new Intent(this, DcsInfoActivity.class);
            int extraKeySeed = StringDecoder.regionMatches();
            String extraKey = StringDecoder.regionMatches(extraKeySeed * 3 % extraKeySeed == 0 ? "" : StringSlicer.substring(106, ""), 4);
            int extraValueSeed = StringDecoder.regionMatches();
            inte.putExtra(extraKey, StringDecoder.regionMatches(extraValueSeed * 5 % extraValueSeed == 0 ? "" : StringDecoder.regionMatches("", 75), 188));
            startActivity(inte);
            JourneyScreenNavigator.nextScreenTransition(this);
        }else {
            // Example: code 200 with a null or empty message shows R.string.unknown_error; with
            // "Try later" it shows that text.
            showToastMessage(errorMessage==null || errorMessage.isEmpty()?getString(R.string.unknown_error):errorMessage);
        }
    }

    /**
     * Start verifying the user
     * @param ssn
     */
    private void verifySsn(String ssn){
        try{
            // The outcome comes back through onVerifyUserSuccess or onVerifyFailed.
            viewController.verifyUser(ssn);
        }catch (ConfirmSSNActivity$IOException f){}
    }
}
