/*
 * Shows the subscriber's name, email and phone for viewing and editing, and sends back only the
 * values the user changed. onCreate starts loader 0, whose cursor fills the saved name, email and
 * phone fields. Email and phone arrive encrypted, are decrypted (the phone is also formatted) and
 * are copied into the inputs. buildUserInterface masks all three inputs and shows the email and
 * phone sections according to two feature flags. Those flags also decide what submit checks and
 * sends, and submit compares its input against the saved values to build a bitmap-flagged request
 * for the controller.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.ContactInfoViewController;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

/**
 * One click listener serves the action button and the three show/hide toggles.
 */
public class ContactInfo extends BaseActivity implements View.OnClickListener {

    /**
     * All three inputs start masked by a PasswordTransformationMethod until their toggle is
     * pressed.
     */
    private EditText nameInput, emailInput, contactPhone;

    /**
     * Each toggle's label text (show or hide) is the only record of whether its input is currently
     * masked.
     */
    private TextView emailToggleView, nameToggleView, phoneToggleView;

    private TextInputLayout nameInputLayout, emailInputLayout;

    private View emailLayout, phoneLayout;


    /**
     * Column list for the subscriber query in onCreateLoader, filled once by the static block
     * below.
     */
    static final String[] projection = new String[3];

    static {
        projection[0] = StringDecoder.regionMatches("", 161);
        projection[1] = StringDecoder.regionMatches("", 5);
        projection[2] = StringDecoder.regionMatches("", 5);
    }

    int pendingCount = 0;

    /**
     * Last values read from the provider. They start empty, so submit can compare against them
     * even before the load finishes.
     */
    private String savedEmail = "", savedPhone = "", savedName = "";

    /**
     * Set in buildUserInterface. They control section visibility, email validation, which fields
     * populateFields fills and which changes submit sends.
     */
    boolean emailEnabled = false, phoneEnabled = false;

    @SuppressLint("RestrictedApi") @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", -6));
        View view = inflater.inflate(R.layout.layout_personal_info, null);
        setMainContent(view);
        setTitleBar(true, true, false, getString(R.string.menu_personal_info));
        emailLayout = findViewById(R.id.email_layout);
        phoneLayout = findViewById(R.id.number_layout);
        contactPhone = findViewById(R.id.contact_phone);
        emailInput = findViewById(R.id.app_contactus_contactEmail_value);
        emailInput.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(this, emailInput));
        nameInput = findViewById(R.id.text_user_name);
        nameInput.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(this, nameInput));
        nameInputLayout = findViewById(R.id.input_text_username);
        nameInput.setTransformationMethod(new PasswordTransformationMethod());
        emailInput.setTransformationMethod(new PasswordTransformationMethod());
        contactPhone.setTransformationMethod(new PasswordTransformationMethod());
        nameToggleView = findViewById(R.id.show_name);
        nameToggleView.setOnClickListener(this);
        emailToggleView = findViewById(R.id.show_email);
        emailToggleView.setOnClickListener(this);
        phoneToggleView = findViewById(R.id.show_number);
        phoneToggleView.setOnClickListener(this);
        emailInputLayout = findViewById(R.id.input_text_email);
        TextInputLayout phoneInputLayout = findViewById(R.id.input_text_phone);
        mActionButton.setVisibility(View.VISIBLE);
        mActionButton.setOnClickListener(this);
        SystemConfig sConfig = SystemConfig.getSharedInstance(getApplicationContext());
        // When the phone feature is on, the phone input gets a formatting watcher and its three
        // views are shown. When it is off, they are hidden with GONE.
        phoneEnabled = sConfig.isFeatureEnable(StringDecoder.regionMatches("", 4));
        if (phoneEnabled) {
            contactPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            contactPhone.setVisibility(View.VISIBLE);
            phoneInputLayout.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            // With the phone row gone, email is the last input, so its keyboard action becomes
            // Done.
            emailInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            contactPhone.setVisibility(View.GONE);
            phoneInputLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
        }
        emailEnabled = SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches("", 108));
        if (emailEnabled) {
            emailInput.setVisibility(View.VISIBLE);
            emailInputLayout.setVisibility(View.VISIBLE);
            emailLayout.setVisibility(View.VISIBLE);
        } else {
            emailInput.setVisibility(View.GONE);
            emailInputLayout.setVisibility(View.GONE);
            emailLayout.setVisibility(View.GONE);
        }

        // With both optional rows hidden, the name input is the last field and gets the Done
        // action.
        if (!phoneEnabled && !emailEnabled) {
            nameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        // Every input's focus changes go through resetField, so a blank field is adjusted when it
        // gains or loses focus.
        nameInput.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChange(v, hasFocus));

        contactPhone.setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChange(v, hasFocus));

        emailInput.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChange(v, hasFocus));

    }


    private void onEmailFocusChange(View v, boolean hasFocus) {
        resetField(hasFocus, emailInput);
    }

    private void onPhoneFocusChange(View v, boolean hasFocus) {
        resetField(hasFocus, contactPhone);
    }

    private void onNameFocusChange(View v, boolean hasFocus) {
        resetField(hasFocus, nameInput);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // The action button is matched by id, and the toggles are matched by view reference.
        if (viewId == R.id.action_button) {
            submit();
        } else if (v == nameToggleView) {
            togglePasswordVisibility(nameToggleView, nameInput);
        } else if (v == emailToggleView) {
            togglePasswordVisibility(emailToggleView, emailInput);
        } else if (v == phoneToggleView) {
            togglePasswordVisibility(phoneToggleView, contactPhone);
        }
    }

    /**
     * Hides the keyboard, then flips the mask. The current state is read by comparing the toggle
     * label, ignoring case, with the show string. Replacing the transformation method resets the
     * cursor, so the selection is moved back to the end of the text in both branches.
     */
    private void togglePasswordVisibility(TextView toggleView, EditText passInput) {
        InputMethodManager imm;
        imm = (InputMethodManager) getSystemService(StringSlicer.substring(145, ""));
        imm.hideSoftInputFromWindow(passInput.getWindowToken(), 0);
        if (toggleView.getText().toString().equalsIgnoreCase(getString(R.string.show))) {
            toggleView.setText(R.string.hide);
            toggleView.setContentDescription(getString(R.string.hide_button));
            passInput.setTransformationMethod(null);
            passInput.setSelection(passInput.getText().length());
        } else {
            toggleView.setText(R.string.show);
            toggleView.setContentDescription(getString(R.string.show_button));
            passInput.setTransformationMethod(new PasswordTransformationMethod());
            passInput.setSelection(passInput.getText().length());
        }
    }

    /**
     * Validation runs in a fixed order and stops at the first failure: phone (only when
     * non-empty), then name, then email (only when the email feature is on). An empty phone is
     * never rejected.
     */
    private void submit() {
        String cPhone = contactPhone.getEditableText().toString().trim();
        String email, fullName;
        if (!cPhone.isEmpty()) {
            if (!OnDotAppUtils.isValidPhone(cPhone)) {
                OnDotAppUtils.setErrorStyleForInput(this, contactPhone, true);
                return;
            } else cPhone = cPhone.replaceAll(StringSlicer.substring(18, ""), "");
        }
        email = emailInput.getEditableText().toString().trim();
        fullName = nameInput.getEditableText().toString().trim();


        if (fullName.isEmpty()) {
            nameInputLayout.setError(getString(R.string.app_contactInfo_enterFullname_text));
            nameInput.requestFocus();
            return;
        }

        if (emailEnabled) {
            if (email.isEmpty()) {
                emailInputLayout.setError(getString(R.string.app_contactInfo_enterEmail_text));
                emailInput.requestFocus();
                return;
            } else if (!email.matches(StringSlicer.substring(-72, ""))) {
                emailInputLayout.setError(getString(R.string.app_global_enterValidEmail_text));
                emailInput.requestFocus();
                return;
            }
        }
        // The keyboard is hidden only after all checks pass, so it stays open when an error
        // focuses a field.
        final InputMethodManager imm = (InputMethodManager) this.getSystemService(StringSlicer.substring(611, ""));
        imm.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);

        Map<String, Object> map = new HashMap<>();
        Map<String, Object> optionsMap = new HashMap<>();
        Map<String, Object> identifierValuesMap = new HashMap<>();
        // Each changed field adds its bitmap value here. A total of zero means nothing changed.
        int optionBitValue = 0;

        // Only the fields that differ from the stored values are sent, each flagged in the bitmap
        if (emailEnabled && !savedEmail.equalsIgnoreCase(email)) {
            identifierValuesMap.put(StringSlicer.substring(5, ""), email);
            optionBitValue += OnDotApiUtils.getBitmapValue(new int[]{5});
        }
        if (!savedName.equalsIgnoreCase(fullName)) {
            identifierValuesMap.put(StringSlicer.substring(192, ""), fullName);
            optionBitValue += OnDotApiUtils.getBitmapValue(new int[]{4});
        }

        // The change test uses the field's trimmed, still-formatted text, which matches the
        // formatted savedPhone, but the stripped cPhone is what gets sent. Clearing a saved phone
        // therefore sends an empty value.
        if (phoneEnabled && !savedPhone.equalsIgnoreCase(contactPhone.getEditableText().toString().trim())) {
            identifierValuesMap.put(StringSlicer.substring(4, ""), cPhone);
            optionBitValue += OnDotApiUtils.getBitmapValue(new int[]{6});
        }


        // The changed values are nested inside the options map, next to the bitmap total. If no
        // field changed, no request is made.
        if (optionBitValue > 0) {
            optionsMap.put(StringSlicer.substring(-20, ""), identifierValuesMap);
            map.put(StringSlicer.substring(35, ""), optionBitValue);
            map.put(StringSlicer.substring(4, ""), optionsMap);
            // The controller is created lazily here and in requestData, whichever runs first.
            if (controller == null) {
                controller = new ContactInfoViewController(this, this);
            }
            controller.requestData(StringSlicer.substring(5, ""), map);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loader id 0, the only id onCreateLoader handles.
        initLoader(new int[]{0});
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 0:
                return new CursorLoader(this, SubscriberProvider.CONTENT_URI, projection, null, null, null);
            // Any other id gets no loader.
            default: {
                // An invalid id was passed in
                return null;
            }
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);
        if (data != null && loader.getId() == 0) {
            // If several rows come back, the last row's values win. If there are none, the saved
            // values stay as they were.
            while (data.moveToNext()) {
                savedEmail = data.getString(data.getColumnIndex(StringSlicer.substring(123, "")));
                savedPhone = data.getString(data.getColumnIndex(StringSlicer.substring(-18, "")));
                savedName = data.getString(data.getColumnIndex(StringSlicer.substring(8, "")));
            }
            // Null columns become empty strings, so the length checks below and the
            // equalsIgnoreCase calls in submit do not hit a null.
            if (savedEmail == null) savedEmail = "";
            if (savedName == null) savedName = "";
            if (savedPhone == null) savedPhone = "";

            if (savedEmail.length() > 0) {
                // Only non-empty values are decrypted. The phone is also formatted so it looks the
                // same as the text the formatting watcher produces.
                savedEmail = OnDotCryptoUtils.decryptData(null, savedEmail, this);
            }

            if (savedPhone.length() > 0) {
                savedPhone = OnDotAppUtils.formatPhoneNumber(OnDotCryptoUtils.decryptData(null, savedPhone, this), true);
            }
            populateFields(savedName, savedPhone, savedEmail);
        }
    }

    private void populateFields(String savedName, String savedPhone, String savedEmail) {
        // Inputs for disabled features are left unfilled, so a stored value in a hidden field
        // stays out of the UI.
        if (savedPhone != null && phoneEnabled) contactPhone.setText(savedPhone);
        if (savedEmail != null && emailEnabled) emailInput.setText(savedEmail);
        if (savedName != null) nameInput.setText(savedName);
        // The right title-bar icon is hidden once the data has been shown.
        mIconRight.setVisibility(View.GONE);
    }

    /**
     * Acts only when the field is blank after trimming. On focus it is set to "", and on losing
     * focus to a single space. For example, leaving an empty name field sets " ", which submit's
     * trim still treats as empty, so the name error is shown.
     */
    private void resetField(boolean status, EditText field) {
        if (TextUtils.isEmpty(field.getText().toString().trim())) {
            if (status) field.setText("");
            else field.setText(" ");
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Asks the base class to move focus to the title bar after a 500 ms delay, once the
        // activity has resumed.
        super.requestTitleBarFocus(500L);
    }

    @Override
    public void requestData() {
        if (controller == null) {
            controller = new ContactInfoViewController(this, this);
        }
        Map<String, Object> map = new HashMap<>();
        final int bitMapValue = OnDotApiUtils.getBitmapValue(new int[]{0});
        map.put(StringSlicer.substring(6, ""), bitMapValue);
        controller.requestData(StringSlicer.substring(82, ""), map);
    }
}
