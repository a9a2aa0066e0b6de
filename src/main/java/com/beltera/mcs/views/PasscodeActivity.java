/*
 * Runs a passcode screen in one of two modes read from the launching intent: mode 1 sets or
 * changes a passcode, and mode 0 unlocks the app with the stored one. The stored hash, retry count
 * and biometric choice live in one content-provider row, addressed by the provider URI with the
 * user's unique subscriber credentials appended; it is read through getPasscodeQueryCursor and
 * written by savePasscodeData (insert) or updatePasscodeValues (update). Setting takes two
 * submissions: the first entry is hashed into passcodeHash, and the second is checked against that
 * hash before it is saved. Unlocking counts every attempt and ends in success, a landing-page
 * reset or a logout. In mode 0, a biometric prompt can stand in for typing; the resumedFromAuth,
 * skipResumeAuth, biometricPending and biometricCancelled flags keep the lifecycle callbacks from
 * launching it twice.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.AccountsViewController;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;
import com.beltera.mcs.widgets.CustomEditText;

import java.util.HashMap;
import java.util.Map;

import biometric.AuthErrorCallback;

public class PasscodeActivity extends BaseActivity implements View.OnClickListener, AuthErrorCallback {
	private CustomEditText passcodeField;
	/**
	 * 1 means set or change and 0 means unlock; it comes from an intent extra that defaults to 0,
	 * so a missing extra opens the unlock screen.
	 */
	private int mode;
	/**
	 * In unlock mode this holds the stored hash. In set mode, null means the next submission is
	 * the first entry, and non-null holds that first entry's hash until the confirmation arrives.
	 */
	private String passcodeHash;
	/**
	 * Mirrors the stored attempt count and is written back to the row on every change.
	 */
	private int retryCount = 0;
	SharedPreferences preferences;
	private TextView headerText;
	private TextView hintText;
	private TextView hintTextAbove;
	private TextView skipLink;
	private Button setButton;
	private TextView disableButton;
	private boolean fromSettings;
	private TextInputLayout inputLayout;
	/**
	 * True from the moment the biometric prompt is launched until resetBiometricFlags or
	 * onDestroy, so onResume won't launch a second prompt while one is outstanding.
	 */
	private boolean resumedFromAuth = false;
	/**
	 * One-shot flag: when set, the next onResume skips launching biometrics and then clears it.
	 */
	private boolean skipResumeAuth = false;
	private boolean biometricCancelled, biometricPending;

	/**
	 * Hides the keyboard first, then flips between masked and plain text. It picks the direction
	 * by comparing the label's current text, ignoring case, with the "show" string.
	 */
	private void togglePasswordVisibility(TextView showText, View view)
	{
		try
		{
			((InputMethodManager) getSystemService(StringSlicer.substring(345, ""))).hideSoftInputFromWindow(passcodeField.getWindowToken(), 0);
			if(showText.getText().toString().equalsIgnoreCase(getString(R.string.show)))
			{
				showText.setText(R.string.hide);
				showText.setContentDescription(getString(R.string.hide_button));
				// A null transformation shows the characters as typed.
				passcodeField.setTransformationMethod(null);
				// Puts the cursor back at the end of the entered text after the display changes.
				passcodeField.setSelection(passcodeField.getText().length());
			}
			else
			{
				showText.setText(R.string.show);
				showText.setContentDescription(getString(R.string.show_button));
				passcodeField.setTransformationMethod(new PasswordTransformationMethod());
				passcodeField.setSelection(passcodeField.getText().length());
			}
		}catch (PasscodeActivity$IOException ex){}
	}

	/**
	 * Only the DONE and GO keyboard actions submit. Returning true consumes the action; any other
	 * action returns false and is left to the default handling.
	 */
	private boolean onEditorAction(TextView v, int actionId, KeyEvent event){
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
			try {
				setPasscode();
			}catch(Exception ex) {
				logger.error(StringDecoder.regionMatches("", 531), ex.getMessage(), ex);
			}
			handled = true;
		}
		return handled;
	}

	/**
	 * Updates the existing row for the current user; a null set of values does nothing. Compare
	 * savePasscodeData, which inserts at the same URI.
	 */
	private void updatePasscodeValues(ContentValues values)
	{
		if(values == null)
			return;

		ContentResolver resolver = getContentResolver();
		resolver.update(Uri.parse(PasscodeProvider.CONTENT_URI+MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials()), values, null, null);
	}

	/**
	 * Built when the activity is constructed and attached to the passcode field in
	 * buildUserInterface.
	 */
	TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);
	View.OnClickListener cancelClickListener = v -> onCancelClicked(v);

	/**
	 * Walks every row the cursor returns and keeps the last value seen, so the result is null when
	 * the cursor is null or has no rows.
	 */
	private String getStoredPasscode()
	{
		Cursor cur = getPasscodeQueryCursor();
		String hash = null;
		if(cur != null)
		{
			while(cur.moveToNext())
				hash = cur.getString(cur.getColumnIndex(StringDecoder.regionMatches("", 39)));
		}
		if(cur != null)
			cur.close();
		return hash;
	}

	/**
	 * Clears the pending prompt, and in one expression sets resumedFromAuth to false and
	 * skipResumeAuth to true. The next onResume therefore skips a new prompt once, and the one
	 * after that may launch again.
	 */
	private void resetBiometricFlags()
	{
		biometricPending = false;
		skipResumeAuth = !(resumedFromAuth = false);
	}
	/**
	 * Launches the biometric prompt only in unlock mode and only when appForLowerVersionServer is
	 * set.
	 */
	private void startBiometricAuth()
	{
		try
		{
			if(appForLowerVersionServer && this.mode == 0)
			{
				Cursor cur = getPasscodeQueryCursor();
				// Stays at -1 when there are no rows; like the other readers, the last row wins,
				// and only the value 1 permits biometrics.
				int biometricAllowed = -1;
				if(cur != null)
				{
					while(cur.moveToNext())
						biometricAllowed = cur.getInt(cur.getColumnIndex(StringDecoder.regionMatches("", 2257)));
				}
				if(cur != null)
					cur.close();
				if(biometricAllowed == 1)
				{
					if(getCardAppBiometricManager().canAuthenticate())
					{
						// The flags are set before authenticate so that the resume caused by the
						// prompt closing does not start another one, and a later focus change can
						// retry while the prompt is still pending.
						resumedFromAuth = true;
						skipResumeAuth = false;
						biometricCancelled = false;
						biometricPending = true;
						getCardAppBiometricManager().authenticate(this);
					}
				}
			}
		}catch(PasscodeActivity$IOException ex){}
	}

	/**
	 * Runs on every global layout of the root, for example when the keyboard resizes or pans the
	 * window, and scrolls the root back to its origin so the header stays in view.
	 */
	private static void keepViewScrolledTop(View root) {
		Rect r = new Rect();
		root.getWindowVisibleDisplayFrame(r);
		root.scrollTo(0, 0);
	}

	/**
	 * Reached from the skip link. When the screen was opened from settings, it first inserts a row
	 * for the user with the values below and then leaves through cancelPasscode.
	 */
	private void onCancelClicked(View view)
	{
		if(fromSettings)
		{
			ContentValues values = new ContentValues();
			values.put(StringSlicer.substring(15, ""), MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
			values.put(StringSlicer.substring(45, ""), StringSlicer.substring(-8, ""));
			values.putNull(StringSlicer.substring(91, ""));
			savePasscodeData(values);
		}
		cancelPasscode();
	}

	/**
	 * Inserts rather than updates, at the same per-user URI as updatePasscodeValues; null data
	 * does nothing.
	 */
	private void savePasscodeData(ContentValues data)
	{
		if(data == null)
			return;

		ContentResolver resolver = getContentResolver();
		resolver.insert(Uri.parse(PasscodeProvider.CONTENT_URI+MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials()), data);
	}

	/**
	 * Same last-row-wins pattern as getStoredPasscode, returning 0 when the cursor is null or
	 * empty.
	 */
	public int getStoredRetryCount()
	{
		Cursor cur = getPasscodeQueryCursor();
		int retryCount = 0;
		if(cur != null)
		{
			while(cur.moveToNext())
				retryCount = cur.getInt(cur.getColumnIndex(StringSlicer.substring(-33, "")));
		}
		if(cur != null)
			cur.close();
		return retryCount;
	}

	@SuppressLint("RestrictedApi")
	@Override
	public void buildUserInterface() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", 124));
		View mainContent =  inflater.inflate(R.layout.layout_passcode, null);
		setMainContent(mainContent);
		resumedFromAuth = false;
		skipResumeAuth = false;
		preferences = this.getSharedPreferences(StringDecoder.regionMatches("", -11), 0);
		// Mode defaults to 0, so the unlock path is the fallback.
		this.mode = this.getIntent().getIntExtra(StringDecoder.regionMatches("", 21), 0);
		// fromSettings is read only when the intent carries this key, and otherwise keeps its
		// default of false.
		if(getIntent().getExtras().containsKey(StringDecoder.regionMatches("", 21)))
			fromSettings = getIntent().getBooleanExtra(StringDecoder.regionMatches("", -32), false);

		passcodeField = mainContent.findViewById(R.id.edittext_passcode);
		TextView showText = mainContent.findViewById(R.id.show_text);
		showText.setOnClickListener(v -> togglePasswordVisibility(showText, v));
		inputLayout = findViewById(R.id.text_input1);
		inputLayout.setHint(resources.getString(R.string.app_passcode_passcodeTitle_text));
		passcodeField.setOnEditorActionListener(editorActionListener);
		OnDotAppUtils.CustomTextWatcher watcher = new OnDotAppUtils.CustomTextWatcher(this, passcodeField);
		passcodeField.addTextChangedListener(watcher);

		headerText = mainContent.findViewById(R.id.passcode_title);
		hintText = (TextView)findViewById(R.id.text_hint);
		hintText.setText(String.format(this.getResources().getString(R.string.app_passcode_passcodeMinLengthError_text), new Object[] {""+this.getResources().getInteger(R.integer.app_passcode_minPasscodeLength_value)}));
		hintTextAbove = (TextView)findViewById(R.id.text_hint_above);
		hintTextAbove.setText(String.format(this.getResources().getString(R.string.app_passcode_passcodeMinLengthError_text), new Object[] {""+this.getResources().getInteger(R.integer.app_passcode_minPasscodeLength_value)}));

		skipLink = mainContent.findViewById(R.id.text_skip_this_step);
		setButton = (Button)findViewById(R.id.set_button);
		disableButton = (TextView) findViewById(R.id.disable_button);
		setButton.setOnClickListener(this);
		mActionButton.setOnClickListener(this);
		disableButton.setOnClickListener(this);
		// Loads the count and hash before the mode branches, because the mode 1 branch decides its
		// layout by whether a hash already exists.
		this.retryCount = getStoredRetryCount();
		this.passcodeHash = getStoredPasscode();
		skipLink.setContentDescription(new StringBuilder().append(this.getString(R.string.skip_this_step_link)).toString());
		// mode 1: set or change the passcode
		if(this.mode == 1)
		{
			// A passcode already exists. Clearing the loaded hash makes the next submission count
			// as a new first entry, and the disable button offers removal instead.
			if(this.passcodeHash != null)
			{
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
				this.passcodeHash = null;
				setTitleBar(true, false, false, this.getString(R.string.app_passcode_passcodeTitle_text));
				headerText.setText(R.string.app_passcode_passcodeAlreadySet_text);
				inputLayout.setHint(getString(R.string.app_passcode_enterNewPasscode_text));
				setButton.setVisibility(View.GONE);
				mActionButton.setVisibility(View.VISIBLE);
				disableButton.setVisibility(View.VISIBLE);
				hintTextAbove.setVisibility(View.VISIBLE);
				mTitlebarText.requestFocus();
				OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
			}
			else if(fromSettings)
			{
				setTitleBar(true, false, false, this.getString(R.string.app_passcode_passcodeTitle_text));
				skipLink.setVisibility(View.VISIBLE);
				skipLink.setOnClickListener(cancelClickListener);
				setButton.setVisibility(View.VISIBLE);
				hintText.setVisibility(View.VISIBLE);
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			}
			else
			{
				setTitleBar(true, false, false, this.getString(R.string.app_passcode_passcodeTitle_text));
				headerText.setText(R.string.app_passcode_setAPasscode_text);
				setButton.setVisibility(View.VISIBLE);
				hintText.setVisibility(View.VISIBLE);
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				mTitlebarText.requestFocus();
				OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
			}
		}
		// mode 0: unlock with the stored passcode
		else if(this.mode == 0)
		{
			// Unlock mode commits a preference flag and shows a help link; tapping the link logs
			// the user out through onClick.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			SharedPreferences.Editor e = preferences.edit();
			e.putBoolean(StringDecoder.regionMatches("", 3), true).commit();
			headerText.setVisibility(View.VISIBLE);
			headerText.setText(this.getString(R.string.app_passcode_enterPasscode_text));
			findViewById(R.id.help_passcode_text).setVisibility(View.VISIBLE);
			findViewById(R.id.help_passcode_text).setOnClickListener(this);
			setTitleBar(true, false, false, this.getString(R.string.app_passcode_passcodeTitle_text));
			skipLink.setVisibility(View.GONE);
			disableButton.setVisibility(View.GONE);
			mActionButton.setVisibility(View.VISIBLE);
			setButton.setVisibility(View.GONE);
			hintText.setVisibility(View.GONE);
			hintTextAbove.setVisibility(View.GONE);
			inputLayout.setHint(getString(R.string.app_passcode_enterPasscode_text));
		}
		// The listener stays attached for the life of the view, so keepViewScrolledTop runs on
		// every layout pass.
		ViewTreeObserver vto = findViewById(R.id.root).getViewTreeObserver();
		final View view = findViewById(R.id.root);
		vto.addOnGlobalLayoutListener(() -> keepViewScrolledTop(view));
		// If this call launches the prompt it sets resumedFromAuth, which makes the following
		// onResume skip its own launch.
		startBiometricAuth();
		mTitlebarText.requestFocus();
		OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	/**
	 * In unlock mode, cancelling resets the stored count to 0, nulls two columns, and restarts at
	 * the landing page in a cleared task with a preference written according to
	 * appIsCompanionAppEnabled. In set mode it only navigates when that flag and fromSettings are
	 * both true. Every path then removes a preference key, returns RESULT_CANCELED and finishes.
	 */
	public void cancelPasscode() {
		if(this.mode == 0)
		{
			this.retryCount = 0;
			ContentValues values = new ContentValues();
			values.put(StringSlicer.substring(1197, ""), retryCount);
			values.putNull(StringSlicer.substring(2597, ""));
			values.putNull(StringSlicer.substring(36, ""));
			updatePasscodeValues(values);
			Intent intent = OnDotAppUtils.getLandingPageIntent(this);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(StringSlicer.substring(107, ""), 1);
			if(BaseActivity.appIsCompanionAppEnabled)
			{
				intent.putExtra(StringSlicer.substring(4, ""), true);
				preferences.edit().putBoolean(StringSlicer.substring(4, ""), true).commit();
			}
			else
			{
				intent.putExtra(StringSlicer.substring(935, ""), false);
				preferences.edit().putBoolean(StringSlicer.substring(1677, ""), false).commit();
			}
			startActivity(intent);
		}
		else if(BaseActivity.appIsCompanionAppEnabled && fromSettings)
		{
			// This local hides the field only inside this branch and reads a separate preferences
			// file; the removal after the branch uses the field.
			SharedPreferences preferences = this.getSharedPreferences(StringSlicer.substring(6, ""), 0);
			boolean companionAppOpened = preferences.getBoolean(StringSlicer.substring(4, "")+MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(), false);
			// User migration setup opens only while that feature is enabled and the per-user
			// preference read above is still false; otherwise the landing page opens.
			if(this.isUserMigrationEnabled() && !companionAppOpened)
			{
				Intent userMigrationI = new Intent(this, UserMigrationSetup.class);
				startActivity(userMigrationI);
			}
			else
			{
				Intent intent = OnDotAppUtils.getLandingPageIntent(this);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
		if(preferences != null)
		{
			preferences.edit().remove(StringSlicer.substring(533, "")).commit();
		}
		this.setResult(Activity.RESULT_CANCELED);
		this.finish();
	}

	/**
	 * Sends a request only when the stored cookie is not empty, then clears the user model and the
	 * non-persistent preferences. It shows a blocking dialog whose OK button runs cancelPasscode,
	 * which in unlock mode sends the user to the landing page.
	 */
	public void doLogout(String title, String message)
	{
		if(controller == null)
			controller = new AccountsViewController(this, this);

		if(!OndotAuthObject.getOndotCookie(getApplicationContext()).equalsIgnoreCase(""))
			controller.requestData(StringSlicer.substring(47, ""), null);

		MCSUserModel.getSharedInstance(this).resetValues();
		this.clearOndotNonPerisitentPref();
		showBlockingMessage(new DialogClickListener()
		{
			@Override
			public void onButton1Click() {
				try
				{
					cancelPasscode();
				}catch (PasscodeActivity$IOException ex){}
			}
		}, title, message, this.getString(R.string.app_global_ok_text), null, null);
	}

	public int getMode()
	{
		return this.mode;
	}

	/**
	 * In set mode, back leaves normally, after writing a row with a zero count when the screen
	 * came from settings. In unlock mode, back does not leave the screen: it goes through doLogout
	 * instead.
	 */
	@Override
	public void onBackPressed()
	{
		if(this.getMode() == 1)
		{
			if(fromSettings)
			{
				this.retryCount = 0;
				ContentValues values = new ContentValues();
				values.put(StringSlicer.substring(17, ""), MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
				values.put(StringSlicer.substring(2365, ""), this.retryCount);
				values.put(StringSlicer.substring(96, ""), StringSlicer.substring(2491, ""));
				values.putNull(StringSlicer.substring(108, ""));
				savePasscodeData(values);
			}
			super.onBackPressed();
		}
		else
		{
			String appName = this.getString(R.string.app_passcode_wrongPasscodeDesc_text);
			if (BaseActivity.appIsCompanionAppEnabled) {
				appName = String.format(this.getString(R.string.app_companionapp_welcomeTitle_appInstalled_text), new Object[]{this.getString(R.string.app_appName_value), this.getString(R.string.app_global_fiName_value), this.getString(R.string.app_appName_value)});
			}
			this.doLogout(this.getString(R.string.app_passcode_passcodeTitle_text), appName);
		}
	}

	/**
	 * Error 106 only keeps the prompt pending, so onWindowFocusChanged retries it when focus
	 * returns. Error 105 marks the prompt cancelled and cancels the screen. Every code other than
	 * 106 also resets the flags and shows the error dialog.
	 */
	@Override
	public void onBiometricError(int errorCode, CharSequence errString)
	{
		try
		{
			if(errorCode == 106)
			{
				biometricPending = true;
			}
			else
			{
				if(errorCode == 105)
				{
					biometricCancelled = true;
					cancelPasscode();
				}
				resetBiometricFlags();
				showBiometricErrorDialog(errorCode);
			}
		}catch(PasscodeActivity$IOException ex){}
	}
	/**
	 * Clearing the flags first makes the next onResume skip launching, and the activity then
	 * finishes with RESULT_OK and a boolean extra.
	 */
	@Override
	public void onBiometricSuccess()
	{
		resetBiometricFlags();
		Intent intent = new Intent();
		intent.putExtra(StringSlicer.substring(4, ""), true);
		this.setResult(Activity.RESULT_OK, intent);
		this.finish();
	}
	@SuppressLint("RestrictedApi")
	@Override
	public void onClick(View v) {
		// Disabling inserts a row that clears the stored passcode with a zero count. It then drops
		// the in-memory hash and resets the screen to the first step of setting a new passcode.
		if (v.getId() == R.id.disable_button) {

			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			retryCount = 0;

			ContentValues values = new ContentValues();
			values.put(StringDecoder.regionMatches("", 214), MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
			values.put(StringDecoder.regionMatches("", 17), StringDecoder.regionMatches("", 3));
			values.putNull(StringDecoder.regionMatches("", 88));
			values.put(StringDecoder.regionMatches("", 22), retryCount);
			savePasscodeData(values);

			passcodeHash = null;

			headerText.setText(R.string.app_passcode_setAPasscode_text);
			inputLayout.setHint(getString(R.string.app_passcode_enterNewPasscode_text));
			passcodeField.setText("");
			disableButton.setVisibility(View.GONE);
			mActionButton.setVisibility(View.GONE);
			setButton.setVisibility(View.VISIBLE);

			if (controller == null)
				controller = new AccountsViewController(this, this);

			// Tells the server, through the controller, that a passcode is now off, using a false
			// parameter.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put(StringDecoder.regionMatches("", 5), false);
			controller.requestData(StringDecoder.regionMatches("", 1369), params);
			mTitlebarText.requestFocus();
			OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
		} else if (v.getId() == R.id.set_button || v.getId() == R.id.action_button) {
			try {
				setPasscode();
			} catch (Exception ex) {
			}
		} else if (v.getId() == R.id.help_passcode_text) {
			String appName = this.getString(R.string.app_passcode_wrongPasscodeDesc_text);
			if (BaseActivity.appIsCompanionAppEnabled) {
				appName = String.format(this.getString(R.string.app_companionapp_welcomeTitle_appInstalled_text), new Object[]{this.getString(R.string.app_appName_value), this.getString(R.string.app_global_fiName_value), this.getString(R.string.app_appName_value)});
			}
			this.doLogout(this.getString(R.string.app_passcode_passcodeTitle_text), appName);
		}
		// Every click ends by moving accessibility focus back to the title bar.
		mTitlebarText.requestFocus();
		OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	/**
	 * Reacts to a single operation id and ignores every other response.
	 */
	@Override
	public void onData(Map<String, Object> result) {
		if(result == null)
			return;

		if(getOpId(result).equalsIgnoreCase(StringDecoder.regionMatches("", 403)))
		{
			this.callRequiredApisOnAppResumeFromBackground(false);
		}
	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		this.resumedFromAuth = false;
		if(preferences != null)
		{
			// Removes a preference key when the screen is destroyed, just as cancelPasscode and a
			// successful unlock do.
			preferences.edit().remove(StringDecoder.regionMatches("", -35)).commit();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clears the field on pause so a half-typed or entered passcode is not there on return.
		this.passcodeField.setText("");
		mTitlebarText.requestFocus();
		OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		if(OnDotAppUtils.isAccessibilityOn(getApplicationContext()))
		{
			mTitlebarText.requestFocus();
			OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}

	@Override
	public void onReceiveActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onReceiveActivityResult(requestCode, resultCode, data);
		// Shows the passcode container and action button again after another activity returns a
		// result.
		findViewById(R.id.set_passcode_container).setVisibility(View.VISIBLE);
		mActionButton.setVisibility(View.VISIBLE);
		mTitlebarText.requestFocus();
		OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	/**
	 * While resumedFromAuth is true, resumes come from the prompt and launch nothing. Otherwise a
	 * pending skip is consumed once; a second resume with no prompt outstanding does launch. Trace
	 * after a success or error reset: skip is true, so the first resume clears it and the next one
	 * calls startBiometricAuth.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if(!resumedFromAuth)
		{
			if(!skipResumeAuth)
				startBiometricAuth();

			skipResumeAuth = false;
		}
		// Repeats the accessibility focus step that onPostResume performs when accessibility is
		// on.
		onPostResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// Retries the prompt when focus comes back, but only while one is pending and the user has
		// not cancelled it with error 105.
		if (hasFocus && !this.biometricCancelled && this.biometricPending)
		{
			this.startBiometricAuth();
			this.startBiometricAuth();
		}
	}

	/**
	 * Only makes sure a controller exists; no request is sent here.
	 */
	@Override
	public void requestData() {
		if(controller == null)
			controller = new AccountsViewController(this, this);
	}

	public void setFingerPrintPreference(boolean enable)
	{
		ContentValues values = new ContentValues();
		// Stores the choice as 1 or 0, then finishes with RESULT_OK and a boolean extra.
		values.put(StringSlicer.substring(6, ""), enable ? 1 : 0);
		this.updatePasscodeValues(values);
		Intent intent = new Intent();
		intent.putExtra(StringSlicer.substring(5, ""), true);
		this.setResult(Activity.RESULT_OK, intent);
		this.finish();
	}

	@SuppressLint("RestrictedApi")
	public void setPasscode()
	{
		try
		{
			// Clears any earlier error style, so an error is shown only if this submission fails.
			OnDotAppUtils.setErrorStyleForInput(this, passcodeField, false);
			boolean valid = false;
			if(this.mode == 1) {
				// Setting requires at least the minimum length from resources, while unlocking
				// accepts any non-empty entry. Input that fails keeps its text and gets the error
				// style.
				if (passcodeField.getText().toString().length() >= this.getResources().getInteger(R.integer.app_passcode_minPasscodeLength_value)) {
					valid = true;
				} else {
					OnDotAppUtils.setErrorStyleForInput(this, passcodeField, true);
				}
			}
			else
			{
				if(passcodeField.getText().toString().length() > 0)
				{
					((InputMethodManager)this.getSystemService(StringDecoder.regionMatches("", 1953))).hideSoftInputFromWindow(passcodeField.getWindowToken(), 0);
					valid = true;
				}
				else
					OnDotAppUtils.setErrorStyleForInput(this, passcodeField, true);

			}
			if(valid)
			{
				// First step of setting. The entry is hashed with the HMAC-SHA1 helper and kept in
				// memory, and the screen switches to the confirmation prompt.
				if(this.passcodeHash == null)
				{
					String passcode = passcodeField.getText().toString();
					passcode = OnDotCryptoUtils.encryptHmacSha1(passcode, true, this);
					this.passcodeHash = passcode;
					headerText.setText(this.getResources().getString(R.string.app_passcode_confirmPasscode_text));
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
					hintTextAbove.setVisibility(View.GONE);
					hintText.setVisibility(View.VISIBLE);
					mActionButton.setVisibility(View.GONE);
					setButton.setVisibility(View.VISIBLE);
					skipLink.setVisibility(View.GONE);
					disableButton.setVisibility(View.GONE);
					mTitlebarText.requestFocus();
					OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
				}
				else
				{
					String passcode = passcodeField.getText().toString();
					boolean isValidPasscode;
					if(this.mode == 1)
					{
						// Confirmation step: the second entry is checked against the hash of the
						// first entry.
						isValidPasscode = OnDotCryptoUtils.validatePasscode(this, this.passcodeHash, passcode);
						if(isValidPasscode)
						{
							if (controller == null)
								controller = new AccountsViewController(this, this);
							Map<String, Object> params = new HashMap<String, Object>();
							params.put(StringDecoder.regionMatches("", 3), true);
							// Tells the server, through the controller, that a passcode is now on,
							// using a true parameter.
							controller.requestData(StringDecoder.regionMatches("", 115), params);

							// Stores the user, the new hash and a zero count. The hash and
							// fromSettings are then cleared, so a later back press or cancel does
							// not rewrite settings data.
							ContentValues values = new ContentValues();
							values.put(StringDecoder.regionMatches("", 6), MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
							values.put(StringDecoder.regionMatches("", 1323), this.passcodeHash);
							values.put(StringDecoder.regionMatches("", 525), StringDecoder.regionMatches("", -102));
							values.put(StringDecoder.regionMatches("", 141), 0);

							this.savePasscodeData(values);
							this.passcodeHash = null;
							this.fromSettings = false;
							boolean hasFPFeature = getCardAppBiometricManager().canAuthenticate();

							// Offers biometrics only when the device can authenticate and
							// appForLowerVersionServer is set; the dialog finishes the activity
							// through setFingerPrintPreference.
							if(hasFPFeature && appForLowerVersionServer)
								showFingerPrintUseDialog();
							else
							{
								Intent intent = new Intent();
								intent.putExtra(StringDecoder.regionMatches("", 3), true);
								this.setResult(Activity.RESULT_OK, intent);
								this.finish();
							}
						}
						else
						{
							// show passcode mismatch
							headerText.setText(this.getResources().getString(R.string.app_passcode_passcodeMismatch_text));
							mActionButton.setVisibility(View.GONE);
							setButton.setVisibility(View.VISIBLE);
							// A mismatch drops the first entry, so the next submission starts the
							// two-step flow again.
							this.passcodeHash = null;
						}
					}
					else
					{
						// The attempt is counted and written before the check, so a wrong entry
						// counts even if the screen then closes.
						retryCount += 1;
						ContentValues values = new ContentValues();
						values.put(StringDecoder.regionMatches("", 96), retryCount);
						this.updatePasscodeValues(values);
						isValidPasscode = OnDotCryptoUtils.validatePasscode(this, this.passcodeHash, passcode);
						if(isValidPasscode)
						{
							if(preferences != null)
							{
								preferences.edit().remove(StringDecoder.regionMatches("", 6)).commit();
							}

							// The broadcast is limited to this package and requires a permission
							// built from the package name, so only holders of that permission
							// receive it.
							Intent intent = new Intent(StringDecoder.regionMatches("", 15));
							intent.setPackage(this.getApplicationContext().getPackageName());
							this.sendBroadcast(intent, this.getPackageName()+StringDecoder.regionMatches("", -94));

							retryCount = 0;
							// Reuses the same values, now also holding the reset count, for a
							// second update of the row.
							values.put(StringDecoder.regionMatches("", 25), retryCount);
							this.updatePasscodeValues(values);
							this.setResult(Activity.RESULT_OK);
							intent = new Intent();
							intent.putExtra(StringDecoder.regionMatches("", 45), true);
							// The second setResult replaces the first and adds the success extra.
							this.setResult(Activity.RESULT_OK, intent);
							this.finish();
						}
						else
						{
							// Lockout check, for example with a maximum of 3: a stored count of 2
							// and one more wrong entry gives 3, which takes this branch.
							if(retryCount >= this.getResources().getInteger(R.integer.app_passcode_maxPasscodeRetry_value))
							{
								if(BaseActivity.appIsCompanionAppEnabled)
								{
									// Clears the values, writes the final count and nulls two
									// columns, then restarts at the landing page in a cleared
									// task.
									values.clear();
									values.put(StringDecoder.regionMatches("", 83), retryCount);
									values.putNull(StringDecoder.regionMatches("", 675));
									values.putNull(StringDecoder.regionMatches("", 245));
									this.updatePasscodeValues(values);
									Intent intent = OnDotAppUtils.getLandingPageIntent(this);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.putExtra(StringDecoder.regionMatches("", 693), 1);
									this.startActivity(intent);
									this.setResult(Activity.RESULT_CANCELED);
									this.finish();
								}
								else
								{
									String appName = this.getString(R.string.app_passcode_wrongPasscodeDesc_text);
									if (BaseActivity.appIsCompanionAppEnabled) {
										appName = String.format(this.getString(R.string.app_companionapp_welcomeTitle_appInstalled_text), new Object[]{this.getString(R.string.app_appName_value), this.getString(R.string.app_global_fiName_value), this.getString(R.string.app_appName_value)});
									}
									this.doLogout(this.getString(R.string.app_passcode_passcodeTitle_text), appName);
								}
							}
							else
							{
								// Below the limit: shows the invalid-passcode message and brings
								// the keyboard back for another try.
								headerText.setVisibility(View.VISIBLE);
								headerText.setText(this.getResources().getString(R.string.app_passcode_invalidPasscode_text));
								this.passcodeField.requestFocus();
								((InputMethodManager)this.getSystemService(StringDecoder.regionMatches("", 819))).showSoftInput(passcodeField, InputMethodManager.SHOW_IMPLICIT);
							}
						}
					}
				}
				// Cleared after every accepted submission, so each step starts with an empty
				// field.
				this.passcodeField.setText("");
				mTitlebarText.requestFocus();
				OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
			}
		}catch (PasscodeActivity$IOException ex){}
	}

	/**
	 * Button 1 stores biometrics as enabled and button 2 as disabled; both paths finish the
	 * activity through setFingerPrintPreference.
	 */
	public void showFingerPrintUseDialog()
	{
		DialogClickListener listener = new DialogClickListener()
		{
			@Override
			public void onButton2Click()
			{
				try
				{
					setFingerPrintPreference(false);
				}
				catch (PasscodeActivity$IOException ex){}
			}

			@Override
			public void onButton1Click()
			{
				try
				{
					setFingerPrintPreference(true);
				}
				catch (PasscodeActivity$IOException ex){}
			}
		};
		showBlockingMessage(listener, String.format(getString(R.string.fingerprint_enable_title), new Object[]{biometricText.toLowerCase()}), String.format(getString(R.string.want_to_use_finger_print), new Object[]{biometricText}), this.getString( R.string.app_fingerprint_enable_text), this.getString( R.string.app_global_cancel_text), null);
	}
}
