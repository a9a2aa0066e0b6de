/*
 * Reads the card references and an optional e-mail from the launching intent, then waits for the
 * send button. A tap checks the e-mail, disables the button, creates the controller if needed and
 * sends one request map. A non-null response finishes the screen with RESULT_OK, while onError
 * turns the button back on so the user can try again.
 */
package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.CardDelegateViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

/**
 * Invites a user to share the card (by e-mail address, with full or restricted access) or changes
 * the access of a user the card is shared with; opened from the shared users list, which reloads
 * its users when this screen finishes with RESULT_OK.
 */
public class AddSharedCardUser extends BaseActivity implements View.OnClickListener {

    /** The access levels of a dependent user, as the shared users list tells them apart. */
    static final int ACCESS_LEVEL_FULL = 4;
    static final int ACCESS_LEVEL_RESTRICTED = 5;

    /**
     * Both references come from the launching intent and go into the request unchanged; either may
     * be null if the intent lacks the extra.
     */
    private String cardReferenceId;
    private String sharedCardReferenceId;
    private EditText emailField;
    private RadioGroup accessLevelGroup;
    private Button sendButton;

    @Override
    public void buildUserInterface() {
        View content = LayoutInflater.from(this).inflate(R.layout.layout_add_shared_card_user, null);
        setMainContent(content);
        setTitleBar(true, true, false, getString(R.string.app_cards_sharedCardUsers_text));

        Intent intent = getIntent();
        cardReferenceId = intent.getStringExtra(StringSlicer.substring(83, ""));
        sharedCardReferenceId = intent.getStringExtra(StringSlicer.substring(3, ""));

        emailField = findViewById(R.id.edit_shared_user_email);
        // When the intent carries an e-mail, the field is filled and locked, so the request goes
        // out for that same address.
        String email = intent.getStringExtra(StringSlicer.substring(-108, ""));
        if (!TextUtils.isEmpty(email)) {
            emailField.setText(email);
            emailField.setEnabled(false);
        }
        accessLevelGroup = findViewById(R.id.group_shared_user_access);
        sendButton = findViewById(R.id.button_shared_user_send);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void requestData() {
        // The controller is created only on the first call; onClick calls this before using
        // this.controller, so it is never null there.
        if (this.controller == null) {
            this.controller = new CardDelegateViewController(this, this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_shared_user_send) {
            String email = emailField.getText().toString().trim();
            // The text is trimmed first, so spaces alone count as empty; this is the only check
            // made on the address.
            if (email.isEmpty()) {
                emailField.setError(getString(R.string.app_cards_sharedUserEmail_error));
                return;
            }
            // The button stays off until onError turns it back on or onData closes the screen,
            // which blocks repeated sends.
            sendButton.setEnabled(false);
            requestData();
            Map<String, Object> request = new HashMap<>();
            // These keys are the same ones the intent extras were read with in buildUserInterface.
            request.put(StringSlicer.substring(83, ""), cardReferenceId);
            request.put(StringSlicer.substring(3, ""), sharedCardReferenceId);
            request.put(StringSlicer.substring(-108, ""), email);
            request.put(StringSlicer.substring(20, ""), selectedAccessLevel());
            this.controller.requestData(LabelStringDecoder.decode("", 1911), request);
        }
    }

    int selectedAccessLevel() {
        // Only the restricted radio button gives 5; any other choice, or none checked (id -1),
        // gives 4.
        return accessLevelGroup.getCheckedRadioButtonId() == R.id.radio_shared_user_restricted
                ? ACCESS_LEVEL_RESTRICTED : ACCESS_LEVEL_FULL;
    }

    @Override
    public void onData(Map<String, Object> response) {
        // A null response is ignored, and the screen stays open.
        if (response == null) {
            return;
        }
        // The result is set before finish so that the calling screen receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onError() {
        sendButton.setEnabled(true);
        super.onError();
    }
}
