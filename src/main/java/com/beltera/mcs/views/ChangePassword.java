/*
 * Runs the change-password screen. buildUserInterface inflates the layout, wires three password
 * fields with length filters, show/hide toggles and accessibility focus, and fills labels from
 * state parameters or asset messages. Tapping the action button clears old errors and calls
 * sendPasswordChangeData, which checks the fields in a fixed order, stops at the first failure
 * with an error and a spoken description, and otherwise sends the three values through the lazily
 * created inherited controller. Responses arrive in onData, which reads a result code and message
 * and either clears stored fingerprint data and finishes, or hands off to handleFingerprintResult,
 * which may store pendingPassword and send a second request carrying the stored token. Inputs are
 * wiped on every pause.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.controller.ChangePasswordViewController;
import com.beltera.mcs.dynamicworkflow.data.AssetsInstance;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.data.utils.DataConversionUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.PasswordViewWithVisualAid;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.usermgmt.GuideLine;
import com.beltera.mcs.widgets.CustomEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *Provides methods need to be configure the user interface of the change password screen.
 */
public class ChangePassword extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are bound in buildUserInterface and stay null until it runs; the methods
     * here use them without null checks, so that method must run before any toggle, validation or
     * reset.
     */
    private CustomEditText currentPasswordEdit;
    private CustomEditText confirmPasswordEdit;
    private PasswordViewWithVisualAid newPasswordView;
    /**
     * Display labels copied from matching state parameters by loadStateParameterLabels; each stays
     * null when no parameter key matches, and buildUserInterface then keeps the layout text or
     * falls back to an asset message.
     */
    private String currentPasswordLabel;
    private String passwordHintLabel;
    private TextInputLayout currentPasswordLayout;
    private TextInputLayout confirmPasswordLayout;
    /**
     * Holds the string from a result-zero response while the token request started by
     * requestFingerprintAuth is in flight; onData later puts it in the result intent, so it is
     * null if that second response arrives first.
     */
    String pendingPassword = null;


    /**
     * This method is used to toggle the visibility of the password field in the UI.
     *
     * @param view is used to get the current instance of TextView
     */
    private void toggleCurrentPasswordVisibility(TextView view, View vu) {
        // The second parameter is not read; the toggle state lives only in the button's own text,
        // so no separate visibility flag has to be kept in sync.
        TextView passwordTextView = view;
        int seed = StringSlicer.substring();
        // The computed service name must resolve to the input method service, because the result
        // is cast to InputMethodManager and hideSoftInputFromWindow is called on it without a null
        // check.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(StringSlicer.substring(-24, seed * 5 % seed != 0 ? StringSlicer.substring(7, "") : ""));
        inputMethodManager.hideSoftInputFromWindow(currentPasswordEdit.getWindowToken(), 0);
        String hideShowButtonText = passwordTextView.getText().toString();

        // Text equal to the "show" string, ignoring case, means the field is masked: it is
        // unmasked and the button flips to "hide"; any other text is treated as unmasked and
        // masking is restored.
        if (hideShowButtonText.equalsIgnoreCase(getString(R.string.show))) {
            passwordTextView.setText(R.string.hide);
            passwordTextView.setContentDescription(getString(R.string.hide_button));
            currentPasswordEdit.setTransformationMethod(null);
            // Changing the transformation method can move the cursor, so the selection is reset to
            // the end of the current text in both branches.
            currentPasswordEdit.setSelection(currentPasswordEdit.getText().length());
        } else {
            passwordTextView.setText(R.string.show);
            passwordTextView.setContentDescription(getString(R.string.show_button));
            currentPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
            currentPasswordEdit.setSelection(currentPasswordEdit.getText().length());
        }

    }

    /**
     * This method is used to toggle the visibility of the confirm password field in the UI.
     *
     * @param view is used to get the current instance of TextView
     */
    private void toggleConfirmPasswordVisibility(TextView view, View vi) {

        TextView passwordTextView = view;
        // Mirrors toggleCurrentPasswordVisibility but acts on confirmPasswordEdit; the service
        // name comes from StringDecoder.regionMatches and must also resolve to the input method
        // service for the cast to hold.
        int seed = StringDecoder.regionMatches();
        String s = StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(41, "") : "", 186);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(s);
        inputMethodManager.hideSoftInputFromWindow(confirmPasswordEdit.getWindowToken(), 0);
        String hideShowButtonText = passwordTextView.getText().toString();

        if (hideShowButtonText.equalsIgnoreCase(getString(R.string.show))) {
            passwordTextView.setText(R.string.hide);
            passwordTextView.setContentDescription(getString(R.string.hide_button));
            confirmPasswordEdit.setTransformationMethod(null);
            confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().length());
        } else {
            passwordTextView.setText(R.string.show);
            passwordTextView.setContentDescription(getString(R.string.show_button));
            confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
            confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().length());
        }

    }

    /**
     * Acts on the result code from a response that onData did not handle itself; the string
     * argument is the response message. Codes -1 and 2 show it as a toast, code 0 either starts
     * the token request or returns the string to the caller, and every other code does nothing.
     */
    private void handleFingerprintResult(int result, String password) {

        // An empty message shows no toast, so a failure response without text leaves the screen
        // silently unchanged.
        if (result == -1 || result == 2) {

            if (password.length() > 0)
                showToast(password, false);

        } else if (result == 0) {
            // With a stored fingerprint token, the string is parked in pendingPassword and a
            // second request is sent; finishing waits for its response in onData.
            if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())) {
                pendingPassword = password;
                requestFingerprintAuth();
            } else {
                // Without a token the string goes straight back to the caller as an extra under a
                // computed key, with result code 100, and the activity closes.
                Intent passwordIntent = new Intent();
                int seed = StringDecoder.regionMatches();
                passwordIntent.putExtra(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(14, ""), 147), password);
                setResult(100, passwordIntent);
                finish();
            }
        }
    }


    /**
     * Wraps getMessageContent so that a GuardedCallException becomes a null return; onData passes
     * that value on unchanged to handleFingerprintResult.
     */
    private String getMessage(Map<String, Object> responseMap) {
        try {
            return getMessageContent(responseMap, null);
        } catch (GuardedCallException e) {
            return null;
        }
    }



    /**
     * setFilters replaces any filters already on the field with a single length limit; for
     * example, if getPasswordMaxLength returned 16, a typed 17th character would be dropped. A
     * GuardedCallException leaves the field without that limit.
     */
    private void applyPasswordLengthFilter(CustomEditText editText) {
        try {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(OnDotAppUtils.getPasswordMaxLength())});
        } catch (GuardedCallException e) {

        }
    }

    /**
     * Sends a second request whose only parameter is the stored fingerprint auth token, creating
     * the controller first if needed; its response comes back through onData like the first one.
     */
    private void requestFingerprintAuth() {

        if (controller == null)
            controller = new ChangePasswordViewController(this, this);
        HashMap<String, Object> params = new HashMap<>();
        int seed = StringDecoder.regionMatches();
        // The token is read from the application-context MCSUserModel instance at call time, so it
        // reflects any change made since handleFingerprintResult checked it.
        params.put(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 48) : "", 5), MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());

        seed = StringDecoder.regionMatches();
        controller.requestData(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(35, ""), 116), params);
    }

    /**
     * Fills currentPasswordLabel and passwordHintLabel from the state parameters held by the
     * shared assets. It must run before buildUserInterface reads either label.
     */
    private void loadStateParameterLabels() {

        Map<String, Object> map;
        StateParameter stateParameter;
        AssetsInstance assetsInstance = new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance());
        // A null map skips the loop entirely, leaving both labels unchanged.
        map = assetsInstance.getStateParameters(null);
        int seed = StringSlicer.substring();
        // The two keys are compared ignoring case, so parameters that differ only in letter case
        // from these keys still match.
        String passwordHintLabelKey = StringSlicer.substring(37, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 105));

        seed = StringSlicer.substring();
        String currentPasswordLabelKey = StringSlicer.substring(6, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 45) : "");


        if (map != null) {
            for (Object object : map.entrySet()) {
                // Each entry is reduced to its value by a lookup on its key; values that
                // DataConversionUtils cannot turn into a StateParameter come back null and are
                // skipped.
                object = map.get(((Map.Entry) object).getKey());
                stateParameter = DataConversionUtils.getStateParameter(object);

                if (stateParameter != null && !stateParameter.getStateParamKey().isEmpty()) {
                    // When several parameters match the same key, the last one met in the map's
                    // iteration order wins, because each match overwrites the field.
                    if (stateParameter.getStateParamKey().equalsIgnoreCase(currentPasswordLabelKey)) {
                        currentPasswordLabel = stateParameter.getDisplayLabel();
                    } else if (stateParameter.getStateParamKey().equalsIgnoreCase(passwordHintLabelKey)) {
                        passwordHintLabel = stateParameter.getDisplayLabel();
                    }
                }
            }
        }
    }

    /**
     * Builds the screen. The order matters: labels are loaded before the description text is set,
     * and every view field is bound here before any listener can fire or validation can run.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void buildUserInterface() {

        int seed = StringSlicer.substring();
        LayoutInflater lInflater = (LayoutInflater) getSystemService(StringSlicer.substring(-90, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 83) : ""));
        View contentView = lInflater.inflate(com.beltera.mcs.R.layout.layout_change_password, null);
        // The inflated layout becomes the main content before any findViewById call below, because
        // those lookups search the activity's content.
        setMainContent(contentView);

        setTitleBar(true, true, true, getString(com.beltera.mcs.R.string.app_changepassword_changePassword_text));
        // Focus and an accessibility-focused event go to the title first, so screen readers
        // announce the screen name before any field.
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        // The guidelines are fetched once and handed to the new-password view, which shows them as
        // the user types.
        List<GuideLine> guideLines = OnDotAppUtils.getPwdGuideLines(ChangePassword.this);

        loadStateParameterLabels();
        TextView passwordDescription = (TextView) findViewById(com.beltera.mcs.R.id.app_changepassword_passwordDescription_text);
        if (currentPasswordLabel != null && !currentPasswordLabel.isEmpty())
            passwordDescription.setText(currentPasswordLabel);
        currentPasswordEdit = (CustomEditText) findViewById(com.beltera.mcs.R.id.edit_current_password);
        newPasswordView = (PasswordViewWithVisualAid) ChangePassword.this.findViewById(com.beltera.mcs.R.id.new_password);
        confirmPasswordEdit = (CustomEditText) ChangePassword.this.findViewById(com.beltera.mcs.R.id.confirm_password);

        // Both plain fields get the length limit through applyPasswordLengthFilter, while the
        // new-password field has its filter set directly on its inner edit text, so an exception
        // from getPasswordMaxLength there is not caught.
        applyPasswordLengthFilter(currentPasswordEdit);
        currentPasswordEdit.setOnLongClickListener(BaseActivity.viewLongClickListener);
        currentPasswordEdit.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(ChangePassword.this, currentPasswordEdit));
        TextView currentPasswordShowButton = (TextView) findViewById(com.beltera.mcs.R.id.current_password_show_text);
        // The lambdas capture the button views, so each toggle reads and rewrites the text of the
        // button that was tapped.
        currentPasswordShowButton.setOnClickListener(v -> toggleCurrentPasswordVisibility(currentPasswordShowButton, v));

        newPasswordView.setHintText(ChangePassword.this.getResources().getString(com.beltera.mcs.R.string.app_global_newPasswordHint_text));
        newPasswordView.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(OnDotAppUtils.getPasswordMaxLength())});
        newPasswordView.setOnLongClickListener(BaseActivity.viewLongClickListener);
        newPasswordView.setPwdGuideLines(guideLines);

        applyPasswordLengthFilter(confirmPasswordEdit);
        confirmPasswordEdit.setOnLongClickListener(BaseActivity.viewLongClickListener);
        confirmPasswordEdit.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(ChangePassword.this, confirmPasswordEdit));
        TextView confirmPasswordShowButton = (TextView) findViewById(com.beltera.mcs.R.id.confirm_password_show_text);
        confirmPasswordShowButton.setOnClickListener(c -> toggleConfirmPasswordVisibility(confirmPasswordShowButton, c));

        // These layouts are where sendPasswordChangeData shows its errors for the current and
        // confirm fields; the new-password field uses the layout from its own widget.
        currentPasswordLayout = (TextInputLayout) findViewById(com.beltera.mcs.R.id.text_input_current_password);
        confirmPasswordLayout = (TextInputLayout) findViewById(com.beltera.mcs.R.id.text_input_confirm_password);

        mActionButton.setImageResource(R.drawable.save_action_icon);
        mActionButton.setVisibility(View.VISIBLE);
        // The activity itself handles the action button's clicks, and onClick reacts only to that
        // button's id.
        mActionButton.setOnClickListener(this);
        mIconLeft.setAccessibilityTraversalAfter(com.beltera.mcs.R.id.titlebar_text);
        TextView hint = (TextView)findViewById(com.beltera.mcs.R.id.password_help);
        // The help text is replaced only when no password guidelines are available; the
        // state-parameter label takes priority over the asset message.
        if(!OnDotAppUtils.isPwdGuideLinesAvailable(ChangePassword.this) ) {
            if(passwordHintLabel != null && !passwordHintLabel.isEmpty())
            {
                hint.setText(passwordHintLabel);
            }
            else {
                AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
                Context context = getApplicationContext();
                seed = StringSlicer.substring();
                String messageContent = assetsSingleton.getDisaplaybleMessage(context, StringSlicer.substring(3465, seed * 5 % seed != 0 ? StringSlicer.substring(17, "") : ""), null);
                // An empty asset message leaves the layout's own hint text in place;
                // getDisaplaybleMessage must return non-null here, since isEmpty is called on it
                // directly.
                if(!messageContent.isEmpty())
                    hint.setText(messageContent);
            }
        }
    }

    /**
     * Clicks from other views that use this listener are ignored. Errors left from an earlier
     * attempt are cleared before the new validation runs.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.action_button) {
            currentPasswordEdit.setError(null);
            confirmPasswordEdit.setError(null);
            newPasswordView.getEditText().setError(null);

            sendPasswordChangeData();
        }
    }

    /**
     * Handles each controller response: a null map or null response data is ignored. The result
     * code and message are read, then the operation id decides between the final step of the
     * fingerprint path and handleFingerprintResult.
     */
    @Override
    public void onData(Map<String, Object> map) {


        if (map == null)
            return;
        Map<String, Object> responseData = getResponseData(map);

        if (responseData == null)
            return;

        String operationId;
        String message;
        int seed = StringSlicer.substring();
        // The result is parsed from the string form of a response value; a missing key or
        // non-numeric text throws here, before the try block below.
        int result = Integer.parseInt(responseData.get(StringSlicer.substring(199, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 122) : "")).toString());

        operationId = getOpId(map);
        // When isValidSession returns true the response is dropped without touching the result,
        // message or fields.
        if (isValidSession(operationId))
            return;

        try {
            seed = StringSlicer.substring();
            // The result is read again under another computed key, replacing the earlier value; a
            // ClassCastException in this block is logged and leaves an empty message, and result
            // keeps the value parsed above.
            result = Integer.parseInt(responseData.get(StringSlicer.substring(899, seed * 4 % seed == 0 ? "" : StringSlicer.substring(119, ""))).toString());
            message = getMessage(responseData);
        } catch (ClassCastException e) {
            seed = StringSlicer.substring();
            logger.error(StringSlicer.substring(4, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 77) : ""), e.getMessage());
            message = "";
        }


        seed = StringSlicer.substring();
        // A response with this operation id disables the fingerprint option, clears the stored
        // token and subject, and returns pendingPassword with result code 100; all other responses
        // go to handleFingerprintResult.
        if (operationId.equalsIgnoreCase(StringSlicer.substring(63, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 75) : ""))) {

            // All three updates go through MCSUserModel's shared instance for the application
            // context, so later screens see the fingerprint option off and no token.
            MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(false);
            MCSUserModel.getSharedInstance(this.getApplicationContext()).setFingerPrintAuthToken(null);
            MCSUserModel.getSharedInstance(this.getApplicationContext()).setFingerPrintForSub(null);
            Intent passwordIntent = new Intent();
            seed = StringSlicer.substring();
            passwordIntent.putExtra(StringSlicer.substring(1911, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 54)), pendingPassword);
            setResult(100, passwordIntent);
            finish();
        } else
            handleFingerprintResult(result, message);
    }

    /**
     * Clears all three fields whenever the activity pauses, so typed passwords do not survive
     * leaving the screen; a GuardedCallException from the base pause or the reset is ignored.
     */
    @Override
    public void onPause() {
        try {
            super.onPause();
            resetInputs();
        } catch (GuardedCallException e) {

        }
    }

    /**
     * After resume, asks the base class to move focus to the title bar with a 500L argument,
     * keeping the screen-reader start point at the title.
     */
    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            super.requestTitleBarFocus(500L);
        } catch (GuardedCallException e) {

        }
    }

    /**
     * Creates the view controller if it does not exist yet.
     **/
    @Override
    public void requestData() {
        // Only creates the controller; no request is sent here, since requests go out from
        // sendPasswordChangeData and requestFingerprintAuth.
        if (controller == null)
            controller = new ChangePasswordViewController(this, this);
    }

    /**
     * Empties the current, new and confirm fields; it requires buildUserInterface to have bound
     * the views first.
     */
    public void resetInputs() {
        currentPasswordEdit.setText("");
        newPasswordView.getEditText().setText("");
        confirmPasswordEdit.setText("");

    }

    /*
    *This method validates the password fields and requests the password change through the controller
    */
    public void sendPasswordChangeData(){
        // The raw values are kept untrimmed for the space checks, comparisons and request, while
        // trimmed copies below decide only whether a field counts as empty.
        String currentPassword = currentPasswordEdit.getEditableText().toString();
        AppCompatEditText newPasswordEditText = newPasswordView.getEditText();
        String newPassword = newPasswordEditText.getText().toString();
        String confirmPassword = confirmPasswordEdit.getEditableText().toString();

        // Turning errors off on all three layouts first ensures that at most one field shows an
        // error after this call.
        this.currentPasswordLayout.setErrorEnabled(false);
        newPasswordView.getTextInputLayout().setErrorEnabled(false);
        this.confirmPasswordLayout.setErrorEnabled(false);
        String currentPass = currentPasswordEdit.getEditableText().toString().trim();
        // A current password that is empty or only whitespace is cleared, and the error goes on
        // its layout. The content description joins the error title, a separator from
        // StringDecoder and the same message so a screen reader speaks it.
        if (currentPass.equalsIgnoreCase("")) {
            currentPasswordEdit.setText("");
            currentPasswordEdit.requestFocus();
            currentPasswordLayout.setErrorEnabled(true);
            currentPasswordLayout.setError(this.getString(R.string.app_changepassword_enterCurrentPassword_text));
            currentPasswordLayout.setFocusable(true);
            currentPasswordLayout.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(currentPasswordLayout, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            currentPasswordLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            int seed = StringDecoder.regionMatches();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.app_global_errorTitle_text)).append(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 51), 423));
            currentPasswordLayout.setContentDescription(stringBuilder.append(this.getString(R.string.app_changepassword_enterCurrentPassword_text)).toString());
            OnDotAppUtils.sendAccessibilityEvent(currentPasswordLayout, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            return;
        }
        String newPass = newPasswordView.getEditText().getText().toString().trim();
        // The new-password check runs only once the current password passed; the error is set both
        // on the widget and on its inner layout.
        if(newPass.equalsIgnoreCase("")){
            newPasswordView.getEditText().setText("");
            newPasswordView.getEditText().requestFocus();
            newPasswordView.setFieldError(this.getString(R.string.app_changepassword_enterNewPassword_text));
            newPasswordView.getTextInputLayout().setErrorEnabled(true);
            newPasswordView.getTextInputLayout().setError(this.getString(R.string.app_changepassword_enterNewPassword_text));
            newPasswordView.getTextInputLayout().setFocusable(true);
            newPasswordView.getTextInputLayout().requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(newPasswordView, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            newPasswordView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            int seed = StringDecoder.regionMatches();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.app_global_errorTitle_text)).append(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 122), 0x91)).append(this.getString(R.string.app_changepassword_enterNewPassword_text));
            newPasswordView.getTextInputLayout().setContentDescription(stringBuilder.toString());
            OnDotAppUtils.sendAccessibilityEvent(newPasswordView.getTextInputLayout(), AccessibilityEvent.TYPE_VIEW_FOCUSED);
            return;
        }
        String confirmpass = confirmPasswordEdit.getEditableText().toString().trim();
        // Confirm is checked last of the three emptiness tests, so a form with all fields blank
        // reports only the current-password error.
        if(confirmpass.equalsIgnoreCase("")){
            this.confirmPasswordEdit.setText("");
            this.confirmPasswordEdit.requestFocus();
            this.confirmPasswordLayout.setErrorEnabled(true);
            this.confirmPasswordLayout.setError(this.getString(R.string.app_changepassword_enterConfirmPassword_text));
            this.confirmPasswordLayout.setFocusable(true);
            this.confirmPasswordLayout.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(confirmPasswordLayout, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            confirmPasswordLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            int seed = StringDecoder.regionMatches();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.app_global_errorTitle_text)).append(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 106) : "", 0x4ad)).append(this.getString(R.string.app_changepassword_enterConfirmPassword_text));
            confirmPasswordLayout.setContentDescription(stringBuilder.toString());
            OnDotAppUtils.sendAccessibilityEvent(confirmPasswordLayout, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            return;
        }
        String regx = ViewConstants.getPassRule();
        // Any space in the untrimmed new password fails; for example "abc 123" and "abc123 " both
        // stop here, though their trimmed forms passed the emptiness test.
        if (newPassword.indexOf(' ') > -1) {

            newPasswordView.getTextInputLayout().setErrorEnabled(true);
            newPasswordView.getTextInputLayout().setError(this.getString(R.string.app_changepassword_invalidPassword_text));
            newPasswordView.getTextInputLayout().setFocusable(true);
            newPasswordView.getTextInputLayout().requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(newPasswordView.getTextInputLayout(), AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            newPasswordView.getTextInputLayout().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            int seed = StringDecoder.regionMatches();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.app_global_errorTitle_text))
                    .append(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(6, ""), 30))
                    .append(this.getString(R.string.app_changepassword_invalidPassword_text));
            newPasswordView.getTextInputLayout().setContentDescription(stringBuilder.toString());
            return;
        }

        // The same space rule applies to the confirm field, checked only after the new password is
        // free of spaces.
        if (confirmPassword.indexOf(' ') > -1) {

            confirmPasswordLayout.setErrorEnabled(true);
            confirmPasswordLayout.setError(this.getString(R.string.app_changepassword_invalidPassword_text));
            confirmPasswordLayout.setFocusable(true);
            confirmPasswordEdit.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(confirmPasswordLayout, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            confirmPasswordLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            int seed = StringDecoder.regionMatches();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.app_global_errorTitle_text))
                    .append(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(90, ""), 3))
                    .append(this.getString(R.string.app_changepassword_invalidPassword_text));
            confirmPasswordEdit.setContentDescription(stringBuilder.toString());
            return;
        }

        // The length test is always true at this point, since the new password already passed the
        // emptiness check; matches needs the whole string to fit the rule from
        // ViewConstants.getPassRule.
        if (newPassword.length() > 0 && !newPassword.matches(regx)) {

            newPasswordView.getTextInputLayout().setErrorEnabled(true);
            newPasswordView.getTextInputLayout().setError(this.getString(R.string.message_enter_valid_pwd));
            newPasswordView.setFocusable(true);
            newPasswordView.getTextInputLayout().requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(newPasswordView, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            newPasswordView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            int seed = StringDecoder.regionMatches();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.app_global_errorTitle_text)).append(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 122) : "", 2115)).append(this.getString(R.string.message_enter_valid_pwd));
            newPasswordView.setContentDescription(stringBuilder.toString());
            return;
        }
        // The comparison is case-sensitive: new "Secret1" with confirm "secret1" fails here with
        // the mismatch message taken from the assets.
        if (!newPassword.equals(confirmPassword)) {
            confirmPasswordLayout.setErrorEnabled(true);
            AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
            int seed = StringDecoder.regionMatches();
            String content = assetsSingleton.getDisaplaybleMessage(getApplicationContext(), StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 46) : "", 97), null);
            confirmPasswordLayout.setError(content);
            confirmPasswordLayout.setFocusable(true);
            confirmPasswordEdit.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(confirmPasswordLayout, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            confirmPasswordLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            seed = StringDecoder.regionMatches();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.app_global_errorTitle_text)).append(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(79, "") : "", 81)).append(content);
            confirmPasswordLayout.setContentDescription(stringBuilder.toString());
            return;
        }
        // Reuse of the current password is caught only after the pattern and match checks; because
        // the raw values are compared, a current password " Pass1" would not equal new "Pass1".
        if (currentPassword.equals(newPassword)) {
            newPasswordView.getTextInputLayout().setErrorEnabled(true);
            AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
            Context context = getApplicationContext();
            int seed = StringDecoder.regionMatches();
            String content = assetsSingleton.getDisaplaybleMessage(context, StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 16) : "", -63), null);
            newPasswordView.getTextInputLayout().setError(content);
            newPasswordView.getTextInputLayout().setFocusable(true);
            newPasswordView.getTextInputLayout().requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(newPasswordView.getTextInputLayout(), AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            newPasswordView.getTextInputLayout().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            seed = StringDecoder.regionMatches();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.app_global_errorTitle_text)).append(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 45) : "", 45)).append(content);
            newPasswordView.getTextInputLayout().setContentDescription(stringBuilder.toString());
            return;
        }
        // Once every check passes, the keyboard is hidden before the request goes out; the
        // computed service name must again resolve to the input method service for the cast to
        // hold.
        int seed = StringDecoder.regionMatches();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 117) : "", 110));
        inputMethodManager.hideSoftInputFromWindow(currentPasswordEdit.getWindowToken(), 0);
        // The request map carries all three raw values under computed keys; the confirm value is
        // sent even though it has just been checked to equal the new one.
        Map<String, Object> map = new HashMap<>();
        seed = StringDecoder.regionMatches();
        map.put(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(89, ""), 4), currentPassword);
        seed = StringDecoder.regionMatches();
        map.put(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 35), -74), newPassword);
        seed = StringDecoder.regionMatches();
        map.put(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(17, ""), 6), confirmPassword);

        if (controller == null)
            controller = new ChangePasswordViewController(this, this);
        seed = StringDecoder.regionMatches();
        // The controller is created on demand so the request works even if requestData never ran;
        // the reply comes back asynchronously through onData.
        controller.requestData(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(118, ""), 4), map);

    }

}
