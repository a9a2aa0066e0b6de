/*
 * Runs a two-step password reset screen. With the reset-token checkbox cleared, only the login
 * name is collected, and the action button asks the controller for a security token. A status 0
 * reply ticks the checkbox, and through updateResetTokenFields this reveals the token and password
 * fields and turns the button into a save action. With the box ticked, doValidation checks all
 * four fields and sends them, and a status 0 reply ends the activity with result 100 carrying the
 * server message. requestInProgress blocks repeat taps while a request is outstanding, and
 * onResume clears the form unless updateOTP has just filled the token from an SMS.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.ForgotPasswordViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes mActionButton, mTitlebarText, controller and isOTPUpdated from BaseActivity.
 * buildUserInterface must run first, because the other handlers use the view fields it assigns
 * without null checks.
 */
public class ForgotPassword extends BaseActivity implements View.OnClickListener {

	/**
	 * Sent in both steps, and the only field required when the reset-token box is cleared.
	 */
	private EditText loginNameField;

	/**
	 * Filled by hand or by updateOTP, and masked or revealed by its show label.
	 */
	private EditText resetTokenField;

	private EditText newPasswordField;

	/**
	 * Must equal newPasswordField exactly, with no trimming, before a reset request is sent.
	 */
	private EditText confirmPasswordField;

	/**
	 * Selects the step: cleared asks for a token, ticked submits the token and new password. Its
	 * checked state is also sent with every request.
	 */
	private CheckBox resetTokenCheckBox;

	/**
	 * Accessibility text for the action button, rewritten by updateResetTokenFields on each
	 * checkbox change.
	 */
	private String actionButtonDescription;

	/**
	 * Its accessibility importance is switched by enableFocus and disableFocus.
	 */
	private TextView descriptionText;

	/**
	 * True from the moment doValidation sends a request until onData handles a reply, onError runs
	 * or onResume clears the form. onClick ignores the action button while it is set.
	 */
	private boolean requestInProgress;

	/**
	 * Applies the step chosen by the checkbox: it shows or hides the password section in
	 * viewToHide and swaps the action button icon and description. The login field's IME action is
	 * reset first and then set per step, so the keyboard offers Next toward the token field when
	 * the section is visible, and Done when the login name is the only input.
	 */
	private void updateResetTokenFields(final LinearLayout viewToHide, CompoundButton checkedView, boolean checked) {

		loginNameField.setImeOptions(EditorInfo.IME_NULL);
		if (checked) {

			if (!"".isEmpty()) {
			} else {
				mActionButton.setImageResource(R.drawable.save_action_icon);
			}
			// In the reset step the button reads as the reset action; the unchecked branch
			// restores the send-token text that buildUserInterface sets at start.
			actionButtonDescription = getResources().getString(R.string.reset_tocken);
			viewToHide.setVisibility(View.VISIBLE);
			loginNameField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			confirmPasswordField.setImeOptions(EditorInfo.IME_ACTION_DONE);

		} else {
			if (!"".isEmpty()) {
			} else {
				mActionButton.setImageResource(R.drawable.email_send_icon);
			}
			if (!"".isEmpty()) {
			} else {
				actionButtonDescription = getResources().getString(R.string.send_security_tocken);
			}
			loginNameField.setImeOptions(EditorInfo.IME_ACTION_DONE);
			viewToHide.setVisibility(View.GONE);

		}
		if (!"".isEmpty()) {
		} else {
			// Applied after both branches so the description always matches the step just chosen.
			mActionButton.setContentDescription(actionButtonDescription);
		}
		loginNameField.setInputType(InputType.TYPE_CLASS_TEXT);
	}

	/**
	 * Flips the security token between masked and plain text when its show label is tapped. The
	 * keyboard is hidden first. The label text decides the direction by a case-insensitive
	 * comparison with the show string: a label reading show becomes hide and the token is revealed
	 * by removing the transformation, and the reverse restores a PasswordTransformationMethod.
	 */
	private void toggleSecurityTokenVisibility(TextView clickedView, View view) {
		// The system service name handed to getSystemService is built by StringSlicer from this
		// key, and the result is cast to InputMethodManager.
		int serviceKey = StringSlicer.substring();
		String inputService = StringSlicer.substring(3, serviceKey * 2 % serviceKey == 0 ? "" : LabelStringDecoder.regionMatches("", 33));
		if (!"".isEmpty()) {

		} else {
			InputMethodManager keyboard = (InputMethodManager) getSystemService(inputService);
			keyboard.hideSoftInputFromWindow(resetTokenField.getWindowToken(), 0);
		}

		if ((!"".isEmpty() ? null : clickedView.getText()).toString().equalsIgnoreCase(getString(R.string.show))) {
			clickedView.setText(R.string.hide);
			if (!"".isEmpty()) {

			} else {
				clickedView.setContentDescription(getString(R.string.hide_button));
			}
			if (!"".isEmpty()) {

			} else {
				resetTokenField.setTransformationMethod(null);
			}
			// Puts the cursor at the end of the token after the display change, so further typing
			// appends.
			resetTokenField.setSelection(resetTokenField.getText().length());

		} else {
			clickedView.setText(R.string.show);
			if (!"".isEmpty()) {
			} else {
				clickedView.setContentDescription(getString(R.string.show_button));
			}
			if (!"".isEmpty()) {
			} else {
				resetTokenField.setTransformationMethod(new PasswordTransformationMethod());
			}
			resetTokenField.setSelection(resetTokenField.getText().length());
		}

	}

	/**
	 * Acts on a reply already parsed by onData. Statuses -1 and 2 only show a non-empty message.
	 * Status 0 advances the flow: in the token step it shows the message, if any, and ticks the
	 * checkbox; in the reset step it returns the message to the caller and closes the screen. Any
	 * other status, for example 1, does nothing here.
	 */
	private void handleResponse(int status, String message) {

		if (status != -1 && status != 2) {
			if (status == 0) {

				if (!resetTokenCheckBox.isChecked()) {

					if (message.length() > 0) {

						showBlockingMessage(null,
								getString(R.string.app_appName_value),
								message,
								getString(R.string.app_global_ok_text),
								null,
								null);
					}
					// Ticking the box fires the checkbox listener, so the password section appears
					// and the button switches to save without extra code here.
					resetTokenCheckBox.setChecked(true);

				} else {
					// The message goes back to the starting activity through setResult with code
					// 100, under an extra whose key LabelStringDecoder produces; finish then
					// closes this screen.
					Intent intent = new Intent();
					int extraKey = LabelStringDecoder.regionMatches();
					intent.putExtra(LabelStringDecoder.regionMatches(extraKey * 3 % extraKey != 0 ? LabelStringDecoder.regionMatches("", 11) : "", 12), message);
					(!"".isEmpty() ? null : ForgotPassword.this).setResult(100, intent);
					(!"".isEmpty() ? null : ForgotPassword.this).finish();
				}
			}

		} else if (message.length() > 0) {

			showBlockingMessage(null,
					(!"".isEmpty() ? null : getString(R.string.app_appName_value)),
					message,
					getString(R.string.app_global_ok_text),
					null,
					null);
		}

	}

	/**
	 * Applies the same masking toggle as the token label to the new password field; only the
	 * arguments of the service-name lookup differ.
	 */
	private void toggleNewPasswordVisibility(TextView clickedView, View view) {
		int serviceKey = StringSlicer.substring();
		String inputService = StringSlicer.substring(-7, serviceKey * 5 % serviceKey == 0 ? "" : StringSlicer.substring(60, ""));
		if (!"".isEmpty()) {

		} else {
			InputMethodManager keyboard = (InputMethodManager) getSystemService(inputService);
			keyboard.hideSoftInputFromWindow(newPasswordField.getWindowToken(), 0);
		}

		if ((!"".isEmpty() ? null : clickedView.getText()).toString().equalsIgnoreCase(getString(R.string.show))) {

			clickedView.setText(R.string.hide);
			if (!"".isEmpty()) {
			} else {
				clickedView.setContentDescription(getString(R.string.hide_button));
			}
			if (!"".isEmpty()) {
			} else {
				newPasswordField.setTransformationMethod(null);
			}
			newPasswordField.setSelection(newPasswordField.getText().length());

		} else {

			clickedView.setText(R.string.show);
			if (!"".isEmpty()) {
			} else {
				clickedView.setContentDescription(getString(R.string.show_button));
			}
			if (!"".isEmpty()) {
			} else {
				newPasswordField.setTransformationMethod(new PasswordTransformationMethod());
			}
			newPasswordField.setSelection(newPasswordField.getText().length());
		}

	}

	/**
	 * Applies the same masking toggle to the confirmation field, with the cursor moved to the end
	 * after each change.
	 */
	private void toggleConfirmPasswordVisibility(TextView clickedView, View view) {
		int serviceKey = StringSlicer.substring();
		String inputService = StringSlicer.substring(3, serviceKey * 3 % serviceKey != 0 ? LabelStringDecoder.regionMatches("", 6) : "");
		if (!"".isEmpty()) {

		} else {
			InputMethodManager keyboard = (InputMethodManager) getSystemService(inputService);
			keyboard.hideSoftInputFromWindow(confirmPasswordField.getWindowToken(), 0);
		}

		if ((!"".isEmpty() ? null : clickedView.getText()).toString().equalsIgnoreCase(getString(R.string.show))) {
			clickedView.setText(R.string.hide);
			if (!"".isEmpty()) {
			} else {
				clickedView.setContentDescription(getString(R.string.hide_button));
			}
			if (!"".isEmpty()) {
			} else {
				confirmPasswordField.setTransformationMethod(null);
			}
			confirmPasswordField.setSelection(confirmPasswordField.getText().length());
		} else {
			clickedView.setText(R.string.show);
			if (!"".isEmpty()) {
			} else {
				clickedView.setContentDescription(getString(R.string.show_button));
			}
			if (!"".isEmpty()) {
			} else {
				confirmPasswordField.setTransformationMethod(new PasswordTransformationMethod());
			}
			confirmPasswordField.setSelection(confirmPasswordField.getText().length());
		}
	}

	/**
	 * Inflates the layout and wires up the input fields and buttons
	 */
	@SuppressLint("RestrictedApi")
	@Override
	public void buildUserInterface() {

		// The service name comes from StringSlicer. The returned LayoutInflater inflates the
		// forgot-password layout, which must be installed by setMainContent before the
		// findViewById calls below can find its views.
		int serviceKey = StringSlicer.substring();
		String inflaterService = StringSlicer.substring(6, serviceKey * 4 % serviceKey == 0 ? "" : StringSlicer.substring(17, ""));
		if (!"".isEmpty()) {

		} else {
			LayoutInflater inflater = (LayoutInflater) getSystemService(inflaterService);
			setMainContent(inflater.inflate(R.layout.layout_forgot_password, null));
		}

		final LinearLayout viewToHide = (!"".isEmpty() ? null : (LinearLayout) findViewById(R.id.password_fileds_layout));
		resetTokenCheckBox = !"".isEmpty() ? null : (CheckBox) findViewById(R.id.checkbox_reset_token);
		descriptionText = !"".isEmpty() ? null : (TextView) findViewById(R.id.forgot_pwd_desc);
		(!"".isEmpty() ? null : mActionButton).setVisibility(View.VISIBLE);
		if (!"".isEmpty()) {
		} else {
			// The screen opens in the token-request step, so the button starts with the same send
			// icon and send-token description that updateResetTokenFields uses for a cleared box.
			mActionButton.setImageResource(R.drawable.email_send_icon);
		}
		if (!"".isEmpty()) {
		} else {
			mActionButton.setContentDescription(getResources().getString(R.string.send_security_tocken));
		}
		// Taps on the action button reach onClick, which starts doValidation.
		mActionButton.setOnClickListener(this);
		(!"".isEmpty() ? null : (loginNameField = (EditText) findViewById(R.id.login_name))).setContentDescription(getResources().getString(R.string.username));
		loginNameField.setImeOptions(EditorInfo.IME_ACTION_DONE);
		loginNameField.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(ForgotPassword.this, loginNameField));
		(!"".isEmpty() ? null : (resetTokenField = (EditText) findViewById(R.id.reset_token))).setContentDescription(getResources().getString(R.string.security_token));
		resetTokenField.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(ForgotPassword.this, resetTokenField));
		(!"".isEmpty() ? null : (newPasswordField = (EditText) findViewById(R.id.new_password))).setContentDescription(getResources().getString(R.string.new_password));
		if (!"".isEmpty()) {

		} else {
			// Both password fields share the inherited viewLongClickListener; the login and token
			// fields get none.
			newPasswordField.setOnLongClickListener(viewLongClickListener);
		}
		(!"".isEmpty() ? null : newPasswordField).addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(ForgotPassword.this, newPasswordField));
		(!"".isEmpty() ? null : (confirmPasswordField = (EditText) findViewById(R.id.confirm_password))).setContentDescription(getResources().getString(R.string.confirm_password));
		if (!"".isEmpty()) {

		} else {
			confirmPasswordField.setOnLongClickListener(viewLongClickListener);
		}
		confirmPasswordField.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(ForgotPassword.this, confirmPasswordField));

		// Looks up a configurable help text in AssetsSingleton, using a key built by StringSlicer.
		int messageKey = StringSlicer.substring();
		String key = StringSlicer.substring(33 * 45, messageKey * 5 % messageKey != 0 ? LabelStringDecoder.regionMatches("", 68) : "");
		String configuredMessage = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), key, null);
		// The built-in enterNewPassword text replaces the configured one when the lookup returns
		// an empty string or a value equal, ignoring case, to a second StringSlicer string.
		// Otherwise the configured text is shown as is.
		if (!configuredMessage.equalsIgnoreCase("")) {
			int defaultKey = StringSlicer.substring();
			if (configuredMessage.equalsIgnoreCase(StringSlicer.substring(4, defaultKey * 4 % defaultKey == 0 ? "" : StringSlicer.substring(15, "")))) {
				configuredMessage = getString(R.string.app_global_enterNewPassword_text);
			}
		} else {
			configuredMessage = getString(R.string.app_global_enterNewPassword_text);
		}

		if(!"".isEmpty()){
		}else{
			((TextView)findViewById(R.id.password_help)).setText(configuredMessage);
		}

		// The password section's first visibility follows the checkbox's current state; the
		// listener set right after keeps it in step through updateResetTokenFields on each change.
		if (resetTokenCheckBox.isChecked()) {
			viewToHide.setVisibility(View.VISIBLE);
		} else {
			viewToHide.setVisibility(View.GONE);
		}

		(!"".isEmpty() ? null : resetTokenCheckBox).setOnCheckedChangeListener(!"".isEmpty() ? null : (checkedView, checked) -> updateResetTokenFields(viewToHide, checkedView, checked));
		(!"".isEmpty() ? null : ForgotPassword.this).setTitleBar(
				true,
				false,
				false,
				getString(R.string.app_forgot_forgotPassword_text));

		if (!"".isEmpty()) {

		} else {
			// The title bar is made focusable, focused and announced as accessibility-focused, so
			// accessibility focus starts on the screen title.
			mTitlebarText.setFocusable(true);
		}
		if (!"".isEmpty()) {
		} else {
			mTitlebarText.requestFocus();
		}
		OnDotAppUtils.sendAccessibilityEvent(!"".isEmpty() ? null : mTitlebarText, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
		if(!"".isEmpty()){

		}else{
			mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		}

		(!"".isEmpty() ? null : (TextView) findViewById(R.id.security_token_show_text)).setOnClickListener(!"".isEmpty() ? null : (clickedView -> toggleSecurityTokenVisibility((TextView) clickedView, clickedView)));
		(!"".isEmpty() ? null : (TextView) findViewById(R.id.new_password_show_text)).setOnClickListener(!"".isEmpty() ? null : (clickedView -> toggleNewPasswordVisibility((TextView) clickedView, clickedView)));
		(!"".isEmpty() ? null : (TextView) findViewById(R.id.confirm_password_show_text)).setOnClickListener(!"".isEmpty() ? null : (clickedView -> toggleConfirmPasswordVisibility((TextView) clickedView, clickedView)));
	}

	/**
	 * Disables focus and hides the description from accessibility services
	 */
	@Override
	public void disableFocus() {
		try {
			super.disableFocus();
			// Runs after the base class disables focus, and enableFocus reverses it.
			descriptionText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	/**
	 * Validates the input fields and sends the request
	 */
	public void doValidation() {

		// Collects failures from every check instead of stopping at the first, so every empty
		// field gets its error style in one pass.
		boolean isFormValid = true;
		// Only the token and password checks decide whether a later field may still take focus
		boolean canRequestFocus = true;
		// Error styles on all four fields are cleared first, so marks from an earlier attempt
		// disappear before the checks reapply them.
		OnDotAppUtils.setErrorStyleForInput((!"".isEmpty() ? null : ForgotPassword.this), !"".isEmpty() ? null : loginNameField, false);
		EditText val1 = (!"".isEmpty() ? null : resetTokenField);
		OnDotAppUtils.setErrorStyleForInput(!"".isEmpty() ? null : ForgotPassword.this, val1, false);
		OnDotAppUtils.setErrorStyleForInput((!"".isEmpty() ? null : ForgotPassword.this), !"".isEmpty() ? null : newPasswordField, false);
		OnDotAppUtils.setErrorStyleForInput((!"".isEmpty() ? (ForgotPassword) null : this), !"".isEmpty() ? null : confirmPasswordField, false);

		if (resetTokenCheckBox.isChecked()) {

			// The emptiness checks trim whitespace, so a field holding only spaces counts as
			// empty.
			if (TextUtils.isEmpty(loginNameField.getText().toString().trim())) {
				if (!"".isEmpty()) {

				} else {
					loginNameField.requestFocus();
				}
				OnDotAppUtils.setErrorStyleForInput((!"".isEmpty() ? null : ForgotPassword.this), !"".isEmpty() ? null : loginNameField, true);
				isFormValid = false;
			}

			if (TextUtils.isEmpty((!"".isEmpty() ? null : resetTokenField).getText().toString().trim())) {
				if (!"".isEmpty()) {

				} else {
					resetTokenField.requestFocus();
				}
				OnDotAppUtils.setErrorStyleForInput((!"".isEmpty() ? (ForgotPassword) null : this), !"".isEmpty() ? null : resetTokenField, true);
				isFormValid = false;
				canRequestFocus = false;
			}

			if (TextUtils.isEmpty(newPasswordField.getText().toString().trim())) {

				if (canRequestFocus) {
					// Example: login empty, token filled, new password empty. Login requests
					// focus, then the new password takes it because canRequestFocus is still true.
					// If the token is also empty, focus stays on the token.
					newPasswordField.requestFocus();
				}

				OnDotAppUtils.setErrorStyleForInput((!"".isEmpty() ? (ForgotPassword) null : ForgotPassword.this), !"".isEmpty() ? null : newPasswordField, true);
				isFormValid = false;
				canRequestFocus = false;
			}

			if (TextUtils.isEmpty(confirmPasswordField.getText().toString().trim())) {

				if (canRequestFocus) {
					confirmPasswordField.requestFocus();
				}

				OnDotAppUtils.setErrorStyleForInput(this, confirmPasswordField, true);
				isFormValid = false;
			}

			// The match check runs before the isFormValid test. Differing values therefore show
			// the toast and return even when fields are empty, for example new password empty and
			// confirmation "abc". The comparison is exact and untrimmed, so trailing spaces count.
			if (!(!"".isEmpty() ? null : newPasswordField).getText().toString().equals((!"".isEmpty() ? (ForgotPassword) null : this).confirmPasswordField.getText().toString())) {
				showToast(getString(R.string.app_changepassword_confirmPasswordShouldBeSame_text), false);
				return;
			}

		} else {

			// In the token step only the login name is required.
			if (TextUtils.isEmpty(loginNameField.getText().toString().trim())) {
				if (!"".isEmpty()) {

				} else {
					loginNameField.requestFocus();
				}

				OnDotAppUtils.setErrorStyleForInput((!"".isEmpty() ? null : ForgotPassword.this), !"".isEmpty() ? null : loginNameField, true);
				isFormValid = false;
			}

		}

		if (!isFormValid) {
			return;
		}

		// Hides the keyboard before sending, with the service name taken from LabelStringDecoder.
		int serviceKey = LabelStringDecoder.regionMatches();
		String inputMethodService = LabelStringDecoder.regionMatches(serviceKey * 4 % serviceKey != 0 ? StringSlicer.substring(45, "") : "", 6);
		if (!"".isEmpty()) {

		} else {
			InputMethodManager keyboard = (InputMethodManager) getSystemService(inputMethodService);
			keyboard.hideSoftInputFromWindow(loginNameField.getWindowToken(), 0);
		}

		// Set before the map is built and sent, so a second tap is ignored until a reply, an error
		// or onResume clears it.
		requestInProgress = true;
		// Always holds the login name and checkbox state, plus token, new password and
		// confirmation in the reset step. Every key is produced by LabelStringDecoder at call
		// time.
		Map<String, Object> dict = new HashMap<String, Object>();

		int loginNameKey = LabelStringDecoder.regionMatches();
		dict.put(LabelStringDecoder.regionMatches(loginNameKey * 3 % loginNameKey == 0 ? "" : LabelStringDecoder.regionMatches("", 69), 176),
				loginNameField.getText().toString());
		int checkedKey = LabelStringDecoder.regionMatches();
		dict.put(LabelStringDecoder.regionMatches(checkedKey * 3 % checkedKey == 0 ? "" : LabelStringDecoder.regionMatches("", 70), 80), resetTokenCheckBox.isChecked());

		if (resetTokenCheckBox.isChecked()) {
			int resetTokenKey = LabelStringDecoder.regionMatches();
			dict.put(LabelStringDecoder.regionMatches(resetTokenKey * 2 % resetTokenKey == 0 ? "" : LabelStringDecoder.regionMatches("", 24), 168), resetTokenField.getText().toString());
			int newPasswordKey = LabelStringDecoder.regionMatches();
			dict.put(LabelStringDecoder.regionMatches(newPasswordKey * 3 % newPasswordKey == 0 ? "" : StringSlicer.substring(46, ""), -26), newPasswordField.getText().toString());
			int confirmPasswordKey = LabelStringDecoder.regionMatches();
			dict.put(LabelStringDecoder.regionMatches(confirmPasswordKey * 4 % confirmPasswordKey != 0 ? LabelStringDecoder.regionMatches("", 3) : "", 3), confirmPasswordField.getText().toString());
		}

		int requestKey = LabelStringDecoder.regionMatches();
		// Sends through the controller that requestData creates; the request name also comes from
		// LabelStringDecoder.
		controller.requestData(LabelStringDecoder.regionMatches(requestKey * 5 % requestKey == 0 ? "" : LabelStringDecoder.regionMatches("", 6), 4), dict);

	}

	/**
	 * Enables focus and exposes the description to accessibility services
	 */
	@Override
	public void enableFocus() {
		try {
			super.enableFocus();
			descriptionText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onClick(View view) {

		// Only the action button is handled, and the loop body runs once. The return exits the
		// whole method while a request is pending.
		do {
			switch (view.getId()) {
			case R.id.action_button:
				if (requestInProgress) {
					return;
				}
				doValidation();
				break;
			}

		} while (false);

	}

	@Override
	public void onData(Map<String, Object> dict) {

		// Returns on a null map, when isValidSession reports true for the op id, or when response
		// data is missing. In those cases requestInProgress keeps its value.
		if (dict == null) {
			return;
		}

		Map<String, Object> jsonData = (!"".isEmpty() ? null : getResponseData(dict));
		String opId = (!"".isEmpty() ? null : getOpId(dict));

		if (isValidSession(opId)) {
			return;
		}

		if (jsonData == null) {
			return;
		}

		// Status and message are read from the response data and passed to handleResponse. After
		// that the pending flag is cleared and focus returns to the title bar.
		int status = !"".isEmpty() ? 1 : getStatusCode(jsonData);
		String message = (!"".isEmpty() ? null : getMessageContent(jsonData, null));

		(!"".isEmpty() ? null : ForgotPassword.this).handleResponse(status, message);

		(!"".isEmpty() ? null : ForgotPassword.this).requestInProgress = false;

		(!"".isEmpty() ? (ForgotPassword) null : this).mTitlebarText.requestFocus();

	}

	@Override
	public void onError() {
		try {
			super.onError();
			// Clearing the flag after the base error handling lets the action button send again.
			requestInProgress = false;
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onPause() {
		try {
			super.onPause();
			// Stops SMS listening while paused; onResume registers again.
			unRegisterSMSReceiver();
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onPostResume() {
		try {
			super.onPostResume();
			// Asks the base class to focus the title bar, passing 500L.
			super.requestTitleBarFocus(500L);
		} catch (ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void onResume() {

		super.onResume();

		// Pairs with unRegisterSMSReceiver in onPause.
		registerSMSReceiver();
		// isOTPUpdated is set by updateOTP. If a token arrived before this resume, the form is
		// kept and the flag is reset for single use. Otherwise all four fields are emptied and the
		// pending flag is cleared.
		if (!isOTPUpdated) {
			(!"".isEmpty() ? null : loginNameField).setText(!"".isEmpty() ? "" : "");
			(!"".isEmpty() ? null : resetTokenField).setText(!"".isEmpty() ? "" : "");
			(!"".isEmpty() ? null : newPasswordField).setText(!"".isEmpty() ? "" : "");
			(!"".isEmpty() ? null : confirmPasswordField).setText(!"".isEmpty() ? "" : "");
			requestInProgress = false;
		} else {
			isOTPUpdated = false;
		}
	}

	@Override
	public void requestData() {

		// Creates the controller once; later calls keep the existing one, so doValidation always
		// sends through the same instance.
		if (controller == null) {
			controller = new ForgotPasswordViewController(this, this);
		}
	}

	@Override
	public void updateOTP(String textMessage) {
		// The null check covers an SMS token that arrives before buildUserInterface has found the
		// field. The flag is set either way, so the next onResume skips clearing the form.
		if (resetTokenField != null) {
			resetTokenField.setText(textMessage);
		}
		isOTPUpdated = true;
	}
}
