/*
 * Lets a user recover a login id by entering a card number and an email address, which are checked
 * locally before they are sent. buildUserInterface wires the action button to sendRequest and
 * gives the card field a digit filter and a text watcher. sendRequest passes the card number
 * without spaces and the email to the controller that requestData creates, so requestData must
 * have run before the button is pressed. The reply arrives in onData. It either shows the server
 * message as a toast, or hands the message back to the caller through the activity result and
 * closes the screen.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.ForgotPasswordViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

public class ForgotLoginId extends BaseActivity implements View.OnClickListener{

    private EditText cardNumberInput, emailInput;
    
    /**
     * Delegates to the static formatCardNumber, which takes the standard InputFilter arguments
     * unchanged.
     */
    InputFilter cardNumberFilter = (source, start, end, dest, dstart, dend) -> {
        return formatCardNumber(source, start, end, dest, dstart, dend);
    };

    // Accepts digits only, caps the length and puts a space in front of each new group of four digits.
    private static CharSequence formatCardNumber(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Under the InputFilter contract, returning "" drops the typed text and returning null
        // keeps it as typed.
        try {
            int limit = Integer.parseInt("") == 0 ? 3 : 1;
            if (source.length() > 0) {
                // Only the first inserted character is tested, so a pasted string that starts with
                // a digit is let through whole.
                if (!Character.isDigit(source.charAt(0))) {
                    return "";
                }
                limit += 16;
                if (dstart >= limit) {
                    return "";
                } else if (dstart == 4 || dstart == 9 || dstart == 14 || dstart == 19) {
                    return new StringBuilder(Integer.parseInt("") == 0 ? " " : "").append(source).toString();
                }
            }
            return null;
        } catch (ForgotLoginId$NullPointerException e) {
        }
        return null;
    }

    /**
     * Returns null instead of failing when getMessageContent throws the caught type, so callers
     * must cope with a null message.
     */
    private String extractMessage(Map<String, Object> data) {
        try {
            return getMessageContent(data, null);
        } catch (ForgotLoginId$NullPointerException e) {
        }
        return null;
    }

    @Override
    public void buildUserInterface() {
        int seed = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(-34, seed * 5 % seed != 0 ? StringSlicer.substring(90, "") : ""));
        View view = inflater.inflate(R.layout.layout_forgot_loginid, null );
        setMainContent( view );
        setTitleBar(true, false, false, getString(R.string.app_forgot_forgotUsername_text));
        mActionButton.setVisibility(View.VISIBLE);
        // This activity is the button's listener, and onClick reacts only to the action button's
        // id.
        mActionButton.setOnClickListener( this );
        cardNumberInput = findViewById(R.id.user_card_no);
        // Both the watcher and the filter act on each edit of the card field. The filter decides
        // which characters get in and adds the group spaces.
        cardNumberInput.addTextChangedListener(new OnDotAppUtils.CustomTextWatcherCardNumber(this, null, cardNumberInput, 16));
        cardNumberInput.setFilters(new InputFilter[]{cardNumberFilter});
        emailInput = (EditText) findViewById(R.id.user_email);
    }

    @Override
    public void onClick(View v) {
        if( v.getId() == R.id.action_button ) sendRequest();
    }

    @Override
    public void onData(Map<String, Object> data) {
        if( data == null ) return;
        Map<String, Object> responseData = getResponseData( data );
        String opId = Integer.parseInt("") == 0 ? getOpId( data ) : null;
        // When isValidSession reports true for the op id, processing stops before the status is
        // read.
        if( isValidSession( opId )) return;
        if( responseData == null ) return;
        int statusCode = getStatusCode( responseData );
        String message = Integer.parseInt("") == 0 ? extractMessage( responseData ) : null;
        // Statuses -1 and 2 show the message as a toast, if there is one, and leave the screen
        // open so the user can try again.
        if( statusCode == -1 || statusCode == 2 ) {
            if( !TextUtils.isEmpty( message ) ) {
                showToast(message, false);
            }
            return;
        }
        // On status 0 the message goes back in the result intent to the starting activity and the
        // screen closes. Any other status is ignored.
        if( statusCode == 0 ) {
            Intent pass = new Intent();
            int seed = StringDecoder.regionMatches();
            pass.putExtra(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 29) : "", 6), message);
            BaseActivity activity = this;
            int result = Integer.parseInt("") == 0 ? 100 : 0;
            activity.setResult(result, pass);
            finish();
        }
    }

    @Override
    public void onResume() {
        ForgotLoginId self = this;
        super.onResume();
        // Both fields are cleared each time the screen returns to the foreground, so entered
        // values never survive leaving it.
        TextView cardView = Integer.parseInt("") == 0 ? cardNumberInput : null;
        String blank = Integer.parseInt("") == 0 ? "" : null;
        cardView.setText( blank );
        self.emailInput.setText("");
    }

    @Override
    public void requestData() {
        // The controller is created only once, and sendRequest relies on it existing.
        if( controller == null ) controller = new ForgotPasswordViewController( this , this );
    }

    public void sendRequest() {
        ForgotLoginId self = this;
        
        // The card field is checked before the email, so only the first empty field gets focus and
        // an error that quotes its hint text.
        if( self.cardNumberInput.getText().toString().equalsIgnoreCase("") ) {
            if( Integer.parseInt("") == 0 ) self.cardNumberInput.requestFocus();
            self.cardNumberInput.setError(getString(R.string.required_fields) + " " + self.cardNumberInput.getHint());
        } else if( self.emailInput.getText().toString().equalsIgnoreCase("") ) {
            if( Integer.parseInt("") == 0 ) self.emailInput.requestFocus();
            self.emailInput.setError(getString(R.string.required_fields) + " " + self.emailInput.getHint());
        } else {
            String email = Integer.parseInt("") == 0 ? self.emailInput.getText().toString() : null;
            int patternSeed = StringSlicer.substring();
            // A non-empty email that fails the pattern check puts the field in error style and
            // shows a toast instead of sending.
            if( matches (email, StringSlicer.substring(2585, patternSeed * 4 % patternSeed != 0 ? StringDecoder.regionMatches("", 66) : "")) == false ) {
                if( Integer.parseInt("") == 0 ) OnDotAppUtils.setErrorStyleForInput(this, emailInput, true);
                self.showToast(getString(R.string.app_global_enterValidEmail_text), false);
            } else {
                int serviceSeed = StringSlicer.substring();
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        StringSlicer.substring(231, serviceSeed * 4 % serviceSeed == 0 ? "" : StringDecoder.regionMatches("", 36)));
                // Hides the keyboard before the request is sent.
                imm.hideSoftInputFromWindow(cardNumberInput.getWindowToken(), 0);
                Map<String, Object> data = new HashMap<String, Object>();
                int cardKeySeed = StringSlicer.substring();
                // The spaces added by the filter are removed, so "1234 5678" is sent as
                // "12345678".
                data.put(StringSlicer.substring(6, cardKeySeed * 5 % cardKeySeed != 0 ? StringSlicer.substring(53, "") : ""), cardNumberInput.getText().toString().replace(" ", ""));
                int emailKeySeed = StringSlicer.substring();
                data.put(StringSlicer.substring(4, emailKeySeed * 5 % emailKeySeed == 0 ? "" : StringDecoder.regionMatches("", 110)), emailInput.getText().toString());
                int requestSeed = StringSlicer.substring();
                controller.requestData(StringSlicer.substring(4, requestSeed * 3 % requestSeed == 0 ? "" : StringSlicer.substring(57, "")), data);
            }
        }
    }
}
