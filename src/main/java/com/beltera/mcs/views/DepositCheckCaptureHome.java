/*
 * Runs a check-deposit screen: the user picks an account, types an amount, captures the check's
 * front and then its back through DepositCheckCameraPreview, and submits. The screen wires its
 * views and listeners, and requestData asks the DepositCheckController for the account list.
 * onData then fills the account lists and spinner, or acts on a deposit response.
 * onReceiveActivityResult marks a successful capture by tagging frontImage or backLayout with the
 * UPLOADED constant, and those tags decide which capture areas updateSubmitState,
 * refreshCaptureViews and onError enable. Front capture opens only once an amount and a spinner
 * item exist, and back capture only after the front returns RESULT_OK. The static
 * operationConfirmationId is reset on build and destroy and sent with each deposit request.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.DepositCheckController;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves the front and back capture areas, the action button and the spinner, and it
 * tells them apart by view id.
 */
public class DepositCheckCaptureHome extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Request codes passed to the result launcher and matched again in onReceiveActivityResult to
	 * tell front results from back results.
	 */
	public static final int DEPOSIT_CHECK_FRONT_CAPTURE_REQUEST_ID = 1040;
	public static final int DEPOSIT_CHECK_BACK_CAPTURE_REQUEST_ID = 1041;
	public static final String DEPOSIT_AMOUNT_KEY = "";
	public static final String DEPOSIT_CHECK_ACCOUNT_KEY = "";
	public static final String FRONT_IMAGE_CAPTURED_KEY = "";
	public static final String BACK_IMAGE_CAPTURED_KEY = "";
	public static final String DEPOSIT_CONFIRM_KEY = "";
		
	/**
	 * Starts over a one-entry label array so the spinner has an item before accounts load;
	 * updateDMRCAccountList swaps in a new adapter once two or more accounts are known.
	 */
	ArrayAdapter<Object> accountAdapter;
	String[] accountLabels = { "" };
	
	private CustomSpinner accountSpinner;
	private CustomEditText amountField;
	/**
	 * Despite the names, onData fills this list with each account's id plus one trailing extra
	 * entry, and fills accountIds with the display labels the spinner shows; a spinner position
	 * indexes both.
	 */
	private ArrayList<String> accountNames;
	private ArrayList<String> accountIds;
	private ArrayList<AccountItem> accountItems;
	private RelativeLayout frontLayout;
	private RelativeLayout backLayout;
	
	private DepositCheckController controller;
	private ImageView frontImage;
	private ImageView backImage;
	/**
	 * Stays 0 unless preferences hold a parsable value, and 0 turns off the upper-limit check in
	 * onClick.
	 */
	private double maxAmount;	
	/**
	 * The amount filter's pattern gets integerDigits - 1 (6 by default) and decimalDigits (2).
	 */
	private int integerDigits = 7;
	private int decimalDigits = 2;
	/**
	 * An empty value blocks both captures with a toast; it is set from the spinner, from a
	 * cancelled front capture's extras, from saved state, or from the first account when only one
	 * exists.
	 */
	private String selectedAccount = "";
	/**
	 * Holds the last status read from a deposit response's JSON in handleErrorResponse; it is a
	 * field, so a failed parse leaves the earlier value in place.
	 */
	private int checkStatus = -1;
	private String amountLabel = ""; 
	private String lastSelectedAccount = "";
	/**
	 * Static, so every instance shares it; buildUserInterface and onDestroy reset it, and
	 * submitDeposit and the confirm button send it.
	 */
	private static String operationConfirmationId = "";
	
	@SuppressLint("RestrictedApi")
	@Override
	public void buildUserInterface() {
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(LabelStringDecoder.regionMatches("", 4));
		View mainContent = inflater.inflate(R.layout.layout_add_deposit_check, null);
		
		setMainContent(mainContent);
		
		// Clears the shared id on each build so a deposit started here doesn't carry a value left
		// by an earlier instance.
		setOperationConfirmationId("");
		
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.select_account);
		layout.setContentDescription(getResources().getString(R.string.select_account_text));
		
		// Front and back capture areas
		frontLayout = (RelativeLayout) findViewById(R.id.layoutFrontView);
		// The capture area's accessibility text is its visible label, a space and the shared
		// "link" string; the back area below follows the same pattern.
		frontLayout.setOnClickListener(this);
		TextView textViewFront = (TextView) findViewById(R.id.textView1);
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(textViewFront.getText().toString());
		stringBuilder.append(" ");
		stringBuilder.append(getResources().getString(R.string.link));
		frontLayout.setContentDescription(stringBuilder);
		
		backLayout = (RelativeLayout) findViewById(R.id.layoutBackView);
		backLayout.setOnClickListener(this);
		TextView textViewBack = (TextView) findViewById(R.id.textView2);
		stringBuilder = new StringBuilder();
		stringBuilder.append(textViewBack.getText().toString());
		stringBuilder.append(" ");
		stringBuilder.append(getResources().getString(R.string.link));
		backLayout.setContentDescription(stringBuilder);
		
		mActionButton.setVisibility(View.VISIBLE);
		mActionButton.setContentDescription(getResources().getString(R.string.app_global_submitButton_text));
		
		
		// initializes the camera view
		frontImage = (ImageView) findViewById(R.id.imageCameraFront);
		backImage = (ImageView) findViewById(R.id.imageCameraBack);
		
		// Both capture areas start disabled; updateSubmitState enables the front once the amount
		// field has text and the spinner has a selected item.
		setFrontCaptureEnabled(false);
		setBackCaptureEnabled(false);
		
		// Amount field
		 amountField = (CustomEditText) findViewById(R.id.amount);
		 final ImageButton clearButton = (ImageButton) findViewById(R.id.clear_text);
		 amountField.setEnabled(true);
		 // Each keystroke goes through amountFilter, which rejects edits that don't fit the digit
		 // pattern.
		 amountField.setFilters(new InputFilter[] { amountFilter });
		 amountField.addTextChangedListener(new TextWatcher() {
		     private DecimalFormat format;		     

			{
		        format = new DecimalFormat(LabelStringDecoder.regionMatches("", -61));
		    }

		    @Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {          
		    }

		    @Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
		    	// The clear button is shown only while the field holds text.
		    	setVisibility(!amountField.getText().toString().isEmpty(), clearButton);
		    }

		    @Override
			public void afterTextChanged(Editable s) {
		    	// Each edit re-runs the capture gating; accountSpinner is nulled in onDestroy, so
		    	// the call can throw, and that exception is swallowed.
		    	try {
					updateSubmitState();
				} catch (NullPointerException e) {
				}
		    }
		 });
		 // Losing focus reformats the typed amount; gaining focus leaves it as typed.
		 amountField.setOnFocusChangeListener((v, hasFocus) -> onAmountFocusChanged(v, hasFocus));
		 clearButton.setOnClickListener(view -> clearAmount(clearButton, view));
		   
		// Account selector
		accountSpinner = (CustomSpinner) findViewById(R.id.spinner_accounts);
		// Shows the one-entry placeholder labels until the account response arrives.
		accountAdapter = new ArrayAdapter<Object>(this, R.layout.app_dropdown_text, accountLabels);
		accountSpinner.setAdapter(accountAdapter);
		accountSpinner.setPrompt(getString(R.string.label_select_an_account));
		accountSpinner.setOnItemSelectedListener(accountSelectedListener);
		accountNames = new ArrayList<String>();
		accountIds = new ArrayList<String>();
		
		Intent i = getIntent();
		// An amount label passed in the intent replaces the default currency string; it heads the
		// amount field and prefixes the maximum in the over-limit message.
		if (i.getExtras() != null && i.getExtras().containsKey(LabelStringDecoder.regionMatches("", 15))) {
			amountLabel = i.getExtras().getString(LabelStringDecoder.regionMatches("", 231));
		} else {
			amountLabel = getString(R.string.dollar);
		}
		
		TextView depositAmountLabel = (TextView) findViewById(R.id.title_amount_type);
		depositAmountLabel.setText(amountLabel);
		
		TextInputLayout textInputLayout = (TextInputLayout) findViewById(R.id.text_input1);
		
		mActionButton.setOnClickListener(this);
		mActionButton.setImageResource(R.drawable.transfer);
		// The input layout's accessibility text joins its hint, a separator string and the amount
		// label.
		textInputLayout.setContentDescription(new StringBuilder().append((Object) textInputLayout.getHint())
				.append(LabelStringDecoder.regionMatches("", 2457))
				.append((Object) depositAmountLabel.getText()).toString()); 
		
		// Title Bar
		setTitleBar(true, true, false, 
				getResources().getString(R.string.new_deposit_check_title));
		mTitlebarText.setFocusable(true);
		mTitlebarText.requestFocus();
		// Moves accessibility focus to the title as the screen opens.
		OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, 32768);
		mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		
		final SharedPreferences preferences = getSharedPreferences(
				LabelStringDecoder.regionMatches("", 287), Context.MODE_PRIVATE);
		
		// maxAmount is read only when the preference key exists, and a value that won't parse
		// falls back to 0, which disables the limit.
		if (preferences.contains(LabelStringDecoder.regionMatches("", 121))) {
			try {
				maxAmount = Double.parseDouble(preferences.getString(LabelStringDecoder.regionMatches("", 64), ""));
			} catch(Exception e) {
				maxAmount = 0;				
			}							
		}  
		// Screen readers visit the left title-bar icon after the title text.
		mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
	}
	
	

	// Rejects any edit whose resulting text doesn't match the amount pattern built from the digit limits
	InputFilter amountFilter = (source, start, end, dest, dstart, dend) -> {
          // Builds the text as it would read after this edit by putting the incoming slice into
          // dest's replaced range; for example, typing "7" at the end of "12.5" gives "12.57" to
          // test.
          StringBuilder builder = new StringBuilder(dest);
          builder.replace(dstart, dend, source.subSequence(start, end).toString());

          String match = builder.toString();
          // The pattern is rebuilt on each call from the two digit fields, so changing them
          // changes the accepted format at once.
          builder = new StringBuilder();
          builder.append(StringSlicer.substring(4, ""));
          builder.append(integerDigits - 1);
          builder.append(StringSlicer.substring(4, ""));
          builder.append(decimalDigits);
          String regex = builder.append(StringSlicer.substring(102, "")).toString();

          // A rejected deletion (empty source) returns the removed text so it stays, a rejected
          // insertion returns "" so nothing is added, and null accepts the edit as typed.
          if (!match.matches(regex)) {
              return source.length() == 0 ? dest.subSequence(dstart, dend) : "";
          }
          return null;
      };
	
	 /**
	  * Enables or disables the back capture area and switches its icon and label style between the
	  * active and dimmed looks.
	  */
	 private void setBackCaptureEnabled(boolean isEnabled){
		 backLayout.setEnabled(isEnabled);
		final TextView textViewBack = (TextView) findViewById(R.id.textView2);	
		 
		if (isEnabled == true) {
			backImage.setImageResource(R.drawable.checkdeposit_camera_icon);
			TextViewCompat.setTextAppearance(textViewBack, R.style.text_medium);
		} else {			
			backImage.setImageResource(R.drawable.checkdeposit_camera_disable_icon);
			TextViewCompat.setTextAppearance(textViewBack, R.style.text_medium_alpha58);
		}
	 }
	 
	 /**
	  * Same as the back version, but for the front capture area.
	  */
	 private void setFrontCaptureEnabled(boolean isEnabled){
		 frontLayout.setEnabled(isEnabled); 
		 final TextView textViewFront = (TextView) findViewById(R.id.textView1);
		 if (isEnabled == true) {
			frontImage.setImageResource(R.drawable.checkdeposit_camera_icon);
			TextViewCompat.setTextAppearance(textViewFront, R.style.text_medium);
		} else {			
			frontImage.setImageResource(R.drawable.checkdeposit_camera_disable_icon);
			TextViewCompat.setTextAppearance(textViewFront, R.style.text_medium_alpha58);
		}
	 }		

	private void formatAmountField(boolean hasFocus) {
		// Runs only when focus leaves a non-empty field; text that won't parse as a double is left
		// unchanged because the exception is ignored.
		if (hasFocus || TextUtils.isEmpty(amountField.getText())) {
			return;
		}

		try {
			double amount = Double.parseDouble(amountField.getText().toString());
			amountField.setText(new DecimalFormat(
					LabelStringDecoder.regionMatches("", 6)).format(amount));
			// Puts the cursor after the rewritten text, since setText moves the selection.
			amountField.setSelection(amountField.getText().length());
		} catch (Exception e) {
		}
	}
	
	 private void onAmountFocusChanged(View v, boolean hasFocus) {
		  
		  try {
				formatAmountField(hasFocus);
				
			} catch (NullPointerException e) {
			} 
	}
	 
	/**
	 * Clearing the text fires the text watcher, so updateSubmitState disables both captures again
	 * unless the front is already uploaded.
	 */
	private void clearAmount(ImageButton  clearButton, View v){
		amountField.setText("");
		clearButton.setVisibility(View.GONE);		 
		amountField.requestFocus();
		amountField.setFocusable(true);
		// Returns focus and accessibility focus to the emptied amount field.
		amountField.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		
		 OnDotAppUtils.sendAccessibilityEvent(amountField, 32768);
	 }
	
	/**
	 * Formats the maximum for the over-limit message and returns null if formatting throws a
	 * NullPointerException.
	 */
	private String formatAmount(double amount) {
		try{
			return new DecimalFormat(StringSlicer.substring(170, "")).
				format(amount);
		}catch(NullPointerException e){
			return null;
		}
	}
	
	AdapterView.OnItemSelectedListener accountSelectedListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// A position past the end of accountNames keeps the previous selection; the submit
			// gating is re-checked either way.
			if (accountNames != null && position < accountNames.size()) {
				selectedAccount = accountNames.get(position);
			}
			updateSubmitState();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};

	/**
	 * Orders accounts by label without regard to case; if a label is null the exception is caught
	 * and the two items count as equal.
	 */
	private static int compareAccounts(AccountItem object1, AccountItem object2) {
		try {
			return object1.getLabel().compareToIgnoreCase(object2.getLabel());
		} catch (NullPointerException e) {
			return 0;
		}		
	}

	/**
	 * Resets the user model and non-persistent preferences, opens the landing page with an int
	 * extra of 404, and closes this screen.
	 */
	public void logout() {		
		MCSUserModel userModel = MCSUserModel.getSharedInstance(this);
		userModel.resetValues();
		clearOndotNonPerisitentPref();
		Intent i = new Intent(this, LandingPageActivity.class);
		i.putExtra(StringSlicer.substring(475, ""), 404);
		startActivity(i);
		finish();
	}
	
	/**
	 * Despite its name, this starts the back capture: only a click on the back area with a
	 * non-empty selectedAccount launches the preview and returns selectedAccount, and every other
	 * case returns lastSelectedAccount unchanged, so the caller's field only changes on a back
	 * launch.
	 */
	private String pickAccount(View view, String selectedAccount, String lastSelectedAccount){
		
		if (view.getId() == R.id.layoutBackView){
						
			if (!selectedAccount.equalsIgnoreCase("")) {
				// Unlike the front launch in onClick, these three extras are fixed strings plus
				// the back-camera title; the account itself is not passed.
				Intent i = new Intent(this, DepositCheckCameraPreview.class);
				i.putExtra(StringSlicer.substring(57, ""), StringSlicer.substring(4, ""));
				i.putExtra(StringSlicer.substring(72, ""), StringSlicer.substring(85, ""));
				i.putExtra(StringSlicer.substring(98, ""),
						getString(R.string.camera_back));
				
				getStartActivityForResultWrapper().launch(i, DEPOSIT_CHECK_BACK_CAPTURE_REQUEST_ID, this);
				return selectedAccount;
			} else {
				showToast(getString(R.string.account_select), false);
			}
		}
		
		return lastSelectedAccount;
	}

    private void updateSubmitState()
    {
        // Three cases: text plus a selected item with the front not uploaded enables only the
        // front; without them, and with the front still not uploaded, both captures turn off; once
        // the front is tagged UPLOADED neither branch runs and the capture views are left as they
        // are.
        String amount = amountField.getText().toString();

        if (amount.length() > 0 && accountSpinner.getSelectedItem() != null
        		&& (frontImage.getTag() == null || !frontImage.getTag().toString().equals(OndotConstants.UPLOADED)))
        {
        	showFrontCaptureOnly();
        }
        else if (frontImage.getTag() == null || !frontImage.getTag().toString().equals(OndotConstants.UPLOADED))
        {
        	resetCaptureViews();
        }
    }
    
    private void resetCaptureViews() {
		try {
			setBackCaptureEnabled(false);
			setFrontCaptureEnabled(false);  
		} catch (NullPointerException e) {
		}
		
	}
    
    private void showFrontCaptureOnly() {
		try {
			setFrontCaptureEnabled(true);
			setBackCaptureEnabled(false);
		} catch (NullPointerException e) {
		}
	}
    
	 /**
	  * Used after error dialogs so the user can capture again: the front always becomes enabled,
	  * and the back only if backLayout is already tagged UPLOADED.
	  */
	 private void refreshCaptureViews() {
		 setFrontCaptureEnabled(true);
		if (backLayout != null && backLayout.getTag() != null
				&& backLayout.getTag().equals(OndotConstants.UPLOADED)) {
			setBackCaptureEnabled(true);
		}
	 }
	 
	 /**
	  * The controller is created lazily and shared with requestData and the confirm button in
	  * handleErrorResponse.
	  */
	 private void submitDeposit(){
		 
		 if(controller == null){
			 controller = new DepositCheckController(this, this);
		 }
		 
		Map<String, Object> controllerParams = new HashMap<String, Object>();
		// Marks this request with a bitmap value built from 2; the confirm path in
		// handleErrorResponse builds one from 3.
		controllerParams.put(StringSlicer.substring(75, ""),
				OnDotApiUtils.getBitmapValue(new int[] { 2 }));
		
		// A pattern is stripped from the amount text before a locale-aware parse; if the parse
		// fails, the field is shown in its error style and no request is sent.
		String depositAmount = replaceAll(amountField.getText().toString(), StringSlicer.substring(16, ""), "").trim();

		double amount = 0d;

		try {
			amount = OnDotAppUtils.parseDoubleUsingLocale(depositAmount);
		} catch (Exception e) {
			OnDotAppUtils.setErrorStyleForInput(this, amountField, 
					getString(R.string.message_enter_valid_amount), true);
			return;
		}

		controllerParams.put(StringSlicer.substring(20, ""), amount);
		controllerParams.put(StringSlicer.substring(1643, ""), selectedAccount);
		controllerParams.put(StringSlicer.substring(3969, ""), getOperationConfirmationId());
		
		 // The reply comes back through onData with the deposit op id.
		 controller.requestData(StringSlicer.substring(-64, ""), controllerParams);
	 }
	
	@Override
	public void onClick(View view) {
		
		// front capture
		if (view.getId() == R.id.layoutFrontView) {
			// With no account chosen only a toast appears; otherwise the account is recorded as
			// lastSelectedAccount and passed to the camera preview as an extra.
			if (!selectedAccount.equalsIgnoreCase("")) {

				lastSelectedAccount = selectedAccount;
				Intent i = new Intent(this, DepositCheckCameraPreview.class);
				i.putExtra(LabelStringDecoder.regionMatches("", 2115), selectedAccount);
				i.putExtra(LabelStringDecoder.regionMatches("", -52), LabelStringDecoder.regionMatches("", 1265));
				i.putExtra(LabelStringDecoder.regionMatches("", -35), getString(R.string.camera_front));

				getStartActivityForResultWrapper().launch(i, DEPOSIT_CHECK_FRONT_CAPTURE_REQUEST_ID, this);
			} else {
				showToast(getString(R.string.account_select), false);				
			}
		}
		
		
		// Runs on every click, but only a click on the back area changes anything here.
		lastSelectedAccount = pickAccount(view, selectedAccount, lastSelectedAccount);
		
		if (view.getId() == R.id.action_button) {
			double amount = 0;

			try {
				// This check parses with Double.parseDouble, so text that won't parse leaves
				// amount at 0 and leads to the invalid-amount dialog; submitDeposit parses again
				// with the locale helper.
				amount = Double.parseDouble(amountField.getText().toString());
			} catch (Exception e) {
			}

			// For example, with maxAmount 2500 an amount of 3000 gets the limit message with the
			// label and the formatted maximum, while 0 or a negative value gets the invalid-amount
			// message.
			if (amount <= 0) {
				OnDotDialogUtils.showBlockingMessage(this, null,
						getString(R.string.app_appName_value), 
						getString(R.string.invalid_amount), 
						getString(R.string.app_global_ok_text),
						null, null);
				
			} else if (maxAmount != 0 && amount > maxAmount) {
				
				StringBuilder message = new StringBuilder();
				message.append(getResources().getString(R.string.invalid_amount_max_amount));
				message.append(" "); 
				message.append(amountLabel);
				message.append(formatAmount(maxAmount));
				OnDotDialogUtils.showBlockingMessage(this, null, getString(R.string.app_appName_value),
						message.toString(), getString(R.string.app_global_ok_text), null, null);
				
			} else {
				// Hides the keyboard before submitting so it doesn't cover the result dialogs.
				InputMethodManager inputManager = (InputMethodManager) getSystemService(LabelStringDecoder.regionMatches("", 5));
                inputManager.hideSoftInputFromWindow(amountField.getWindowToken(), 0);
				submitDeposit();
			}
		}

		// account selector
		if (view.getId() == R.id.spinner_accounts) {
			accountSpinner.performClick();
		}
	}

	@SuppressLint("RestrictedApi")
	@Override
	public void onData(Map<String, Object> data) {
		// Null data is dropped; the method also returns early when isValidSession reports true for
		// the op id or when the response part is missing.
		if (data == null) {
			return;
		}		

		Map<String, Object> result = getResponseData(data);
		String opType = getOpId(data);
		
		if (isValidSession(opType)) {
			return;
		}
		if (result == null) {
			return;
		}
		
		int status = getStatusCode(result);
		String message = getMessageContent(result, null);

		// This branch handles the account-list reply and the second one handles the deposit reply;
		// which one runs depends only on the op id string.
		if (opType.equals(LabelStringDecoder.regionMatches("", 2597))) {
			
			if (status == 0) {
				
				// The lists are rebuilt from scratch on every successful reply, so a repeated
				// response doesn't duplicate accounts.
				if (accountItems == null) {
					accountItems = new ArrayList<AccountItem>();
				} else {
					accountItems.clear();
				}

				accountNames = new ArrayList<String>();
				accountIds = new ArrayList<String>();

				List accounts = (List) data.get(LabelStringDecoder.regionMatches("", 113));

				if (accounts != null && !accounts.isEmpty()) {

					for (Object account : accounts) {

						// Null entries are skipped; each other entry must be a map, and its id is
						// shown as the local display label, a space and the id.
						if (account == null) {
							continue;
						}

						String act = ((Map) account).get(LabelStringDecoder.regionMatches("", 741)).toString();
						String display_act = loadDisplayLabel(act);
						String display_label_text = new StringBuilder().append(display_act).append(" ").append(act).toString();
						AccountItem item = new AccountItem(act, display_label_text);

						accountItems.add(item);
					}
					
				} else if (message.length() > 0) {
					// An empty list that comes with a message disables front capture, and
					// dismissing the dialog closes the screen.
					setFrontCaptureEnabled(false); 
					OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {

						@Override
						public void onButton1Click() {
							try {
								DepositCheckCaptureHome.this.finish();
							} catch (NullPointerException e) {
							}
						}
					}, getString(R.string.app_appName_value),
							message, getString(R.string.app_global_ok_text), null, null);
				}

				if (!accountItems.isEmpty()) {
					// Sorting by label before copying keeps the two lists aligned by position with
					// the spinner's entries.
					Collections.sort(accountItems, (left, right) -> compareAccounts(left, right));
					
					 for (AccountItem accountItem : accountItems) {
				            accountNames.add(accountItem.getId());
				            accountIds.add(accountItem.getLabel());
				        }
				} 
				
				// One extra entry is appended, so accountNames is always one longer than
				// accountIds after a successful reply; updateDMRCAccountList relies on this size.
				accountNames.add(LabelStringDecoder.regionMatches("", 465));
				
				updateDMRCAccountList();
								
			} else if (status == -1 || (status == 2 && message.length() > 0)) {
				setFrontCaptureEnabled(false); 
				OnDotDialogUtils.showBlockingMessage(this, null, 
						getString(R.string.app_appName_value), 
						message, 
						getString(R.string.app_global_ok_text), 
						null, null);
			}
			
		} else if (opType.equals(LabelStringDecoder.regionMatches("", 10))) {
			
			try {
				mActionButton.setVisibility(View.VISIBLE);
				// The deposit status is read as an Integer; a missing or wrongly typed value
				// throws and is only logged by the catch below.
				int resultStatus = (Integer) result.get(LabelStringDecoder.regionMatches("", -45));
				if (resultStatus == 0) {
					JSONArray jArray = new JSONArray(data.get(LabelStringDecoder.regionMatches("", 8)).toString());	
					
					if (!jArray.toString().trim().equalsIgnoreCase(LabelStringDecoder.regionMatches("", 6))) {
						JSONObject json = (JSONObject) jArray.get(0);
						
						// A zero in the first JSON object's status field means success: the screen
						// returns RESULT_OK and closes, and any other value goes to
						// handleErrorResponse.
						if (json.optInt(LabelStringDecoder.regionMatches("", 323)) == 0) {
							setResult(RESULT_OK);
							finish();
						} else {
							handleErrorResponse(data);
						}
					}
					
				} else if (resultStatus == -1 || resultStatus == 2 || resultStatus == 3) {
					handleErrorResponse(data);
				} 
			
			} catch(Exception e) {
				logger.error(LabelStringDecoder.regionMatches("", 6), e.getMessage());
			}
		}
	}
	
	/**
	 * Pairs an account id with the label shown for it, so both lists can be built in one sorted
	 * order.
	 */
	public class AccountItem {
		
		private String label;
		private String id;
		
		public AccountItem(String id, String label) {
			this.id = id;
			this.label = label;
		}
		
		public String getId() {
			return id;
		}
		
		public String getLabel() {
			return label;
		}
	}
		
	 /**
	  * With zero or one labelled account the spinner is not replaced; for exactly one,
	  * accountNames holds the id plus the trailing entry (size 2), so that id becomes
	  * selectedAccount without user input.
	  */
	 public void updateDMRCAccountList() {
		 
	        if (accountNames != null && accountIds != null)
	        {
	            if (accountIds.size() <= 1)
	            {
	                if (accountNames.size() > 1)
	                {
	                	selectedAccount = accountNames.get(0);
	                	setFrontCaptureEnabled(false);
	                	lastSelectedAccount = selectedAccount;
	                }
	            }
	            else
	            {
	            	// With two or more labels, a new adapter with those labels replaces the
	            	// placeholder, and the spinner is shown while its placeholder view is hidden.
	            	accountLabels = new String[accountIds.size()];
	            	accountLabels = accountIds.toArray(accountLabels);
	                
	            	if (accountSpinner != null) {
	            		accountAdapter = new ArrayAdapter<Object>(this, R.layout.app_dropdown_text, accountLabels);
	            		accountSpinner.setAdapter(accountAdapter);
	            		accountSpinner.setPrompt(resources.getString(R.string.label_select_an_account));
	            		accountSpinner.setVisibility(View.VISIBLE);
	            		findViewById(R.id.spinner_accounts_placeholder).setVisibility(View.GONE);
	            	}
	            }		     
	        }
	    }

	
	@Override
	public void onError() {
		
		// Both branches show the same server-unreachable dialog; when the back image is already
		// uploaded, dismissing it also re-shows the action button if it was hidden.
		if(backLayout.getTag() != null && backLayout.getTag().equals(OndotConstants.UPLOADED)){			
			DialogClickListener listener = new DialogClickListener() {
				
				@SuppressLint("RestrictedApi")
				@Override
				public void onButton1Click() {
						
					if(mActionButton.getVisibility() == View.GONE){
						mActionButton.setVisibility(View.VISIBLE);
					}
				}
			};
			
			OnDotDialogUtils.showBlockingMessage(this, listener,
				getString(R.string.app_appName_value),
				getString(R.string.app_global_serverUnreachable_text),
				getString(R.string.app_global_ok_text),
				null, null);			
		}else{
				OnDotDialogUtils.showBlockingMessage(this, null, 
					getString(R.string.app_appName_value),
					getString(R.string.app_global_serverUnreachable_text), 
					getString(R.string.app_global_ok_text), null, null);
		}
		

		super.onError();
	}
	
	// Shows the error or confirmation dialog of a failed deposit response
	private void handleErrorResponse(Map<String, Object> data){
		
		 // Only nested responses whose status is 2 or 3 lead to dialogs; any other status does
		 // nothing.
		 if (data.containsKey(LabelStringDecoder.regionMatches("", 4))) {
		 	Map operationResponse = (Map) data.get(LabelStringDecoder.regionMatches("", 18));
		 	int errorStatus = getStatusCode(operationResponse);
			
		 	// Status 2 with a non-empty message shows it, and dismissing it re-enables the capture
		 	// areas for another try.
		 	if (errorStatus == 2) {
							
				if (operationResponse.containsKey(LabelStringDecoder.regionMatches("", 43))) {
					
					String message = getMessageContent(operationResponse, null);
					if (message != null && message.length() > 0){
						
						OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {
							
							@Override
							public void onButton1Click() {								
								try {
									refreshCaptureViews();
								} catch (NullPointerException e) {
								}
							}
						}, getString(R.string.app_appName_value), message, 
								getString(R.string.app_global_ok_text), 
								null, null);
					}					
				}						
			} else if (errorStatus == 3) {
				
				if (operationResponse.containsKey(LabelStringDecoder.regionMatches("", 3))) {
					
				 	String message = getMessageContent(operationResponse, null);
					
					// The first JSON object's status goes into checkStatus; a JSONException is
					// logged and keeps the earlier value.
					try {
						JSONArray jArray = new JSONArray(data.get(LabelStringDecoder.regionMatches("", 3)).toString());
						String jsonObjectString = jArray.toString().trim();
					
						if (!jsonObjectString.equalsIgnoreCase(LabelStringDecoder.regionMatches("", 147))) {
							JSONObject json = (JSONObject) jArray.get(0);
							checkStatus = json.optInt(LabelStringDecoder.regionMatches("", -46));
						}
					} catch (JSONException e) {
						logger.error(LabelStringDecoder.regionMatches("", 1323), e.getMessage());
					}
					
					// A zero check status with a message shows a cancel/confirm dialog: cancel
					// re-enables capture, and confirm sends a second request for the same account
					// and amount.
					if (checkStatus == 0) {
						
						if (message != null && message.length() > 0) {							
							
							DialogClickListener listener = new DialogClickListener() {
								
								@Override
								public void onButton2Click() {
																		
									if (controller == null) {
										controller = new DepositCheckController(DepositCheckCaptureHome.this, DepositCheckCaptureHome.this);
									}
									
									Map<String, Object> params = new HashMap<String, Object>();
									// Amount text that won't parse is logged and sent as 0.0
									// rather than stopping the request.
									params.put(StringSlicer.substring(4, ""), OnDotApiUtils.getBitmapValue(new int[] { 3 }));
									params.put(StringSlicer.substring(533, ""), selectedAccount);
									
									double doubleDepositAmount = 0d;

									try {
										doubleDepositAmount = Double.parseDouble(replaceAll(amountField.getText().toString(),
												StringSlicer.substring(-8, ""), "").trim());
									} catch (Exception e) {
										logger.error(StringSlicer.substring(3, ""), e.getMessage());
										doubleDepositAmount = 0.0;
									}										
									
									params.put(StringSlicer.substring(559, ""), doubleDepositAmount);
									params.put(StringSlicer.substring(-99, ""), DepositCheckCaptureHome.getOperationConfirmationId());
									controller.requestData(StringSlicer.substring(175, ""), params);
								}
								
								@Override
								public void onButton1Click() {
									
									try{
										refreshCaptureViews();
									} catch (NullPointerException e) {
									}	
								}
							}; 
							
							OnDotDialogUtils.showBlockingMessage(this, listener,
								getString(R.string.app_appName_value),
								message,
								getString(R.string.app_global_cancel_text), 
								getString(R.string.confirm), null);
						}
						
					} else {
						
						if (message != null && message.length() > 0){
							OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {
								
								@Override
								public void onButton1Click() {								
									try {
										refreshCaptureViews();
									} catch (NullPointerException e) {
									}
								}
							}, getString(R.string.app_appName_value), message, 
									getString(R.string.app_global_ok_text), 
											null, null);
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * Delegates label lookup to CardDetailsBackActivity and returns null if that call throws a
	 * NullPointerException.
	 */
	public static String getDisplayLabelFromAsset(Context context,	
			final String baseId, final String serviceId, final String baseName,
			final String valueName) {
		
		try{
			return	CardDetailsBackActivity.getDisplayLabelFromAsset(context, baseId, serviceId, baseName, valueName);
		}catch(NullPointerException e){
			return null;
		}		
	}
	
	private String loadDisplayLabel(String selectedAccount) {
		// Returns "" when the query finds no rows; with several rows the last row's label wins,
		// because each pass overwrites result.
		String result = "";
		String[] columns = new String[5];
		columns[0]= StringSlicer.substring(6, "");
		columns[1]= StringSlicer.substring(6, "");
		columns[2]= StringSlicer.substring(78, "");
		columns[3]= StringSlicer.substring(-83, "");
		columns[4]= StringSlicer.substring(133, "");
				
		StringBuilder accountPath = new StringBuilder();
		// Appends the account id to the provider's content URI so the query covers that one
		// account.
		accountPath.append(AccountProvider.CONTENT_URI);
		accountPath.append("");
		accountPath.append(selectedAccount);
				
		Uri accountUri = Uri.parse(accountPath.toString());
		
		Cursor results = getContentResolver().query(accountUri, columns, null, null, null);
		
		while(results.moveToNext()){
			
			String srvId = results.getString(results.getColumnIndex(StringSlicer.substring(46, "")));
			String displayLbl = results.getString(results.getColumnIndex(StringSlicer.substring(1683, "")));
				
			//get the label
			result = getDisplayLabelFromAsset(getApplicationContext(), srvId, StringSlicer.substring(-59, ""),
					StringSlicer.substring(1403, ""), displayLbl);
		}
						
		// The cursor is closed here because no try/finally wraps the loop.
		if (!results.isClosed()) {
			results.close();
		}
		
		return result;
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions,
			int[] results) {
		
		// Only logs: the branch counts as granted when request code 1042 comes back with the first
		// result equal to 0, the platform's granted value.
		if (requestCode == 1042 && results.length > 0 && results[0] == 0) {
			logger.debug(LabelStringDecoder.regionMatches("", 7), LabelStringDecoder.regionMatches("", 44));
		} else {
			logger.debug(LabelStringDecoder.regionMatches("", 583),
					LabelStringDecoder.regionMatches("", -10));
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Nulls the lists, spinner and controller and resets the shared confirmation id, so
		// callbacks that arrive later may throw NullPointerExceptions, which several handlers
		// catch.
		selectedAccount = null;
		setOperationConfirmationId("");
		accountSpinner = null;
		accountNames = null;
		accountIds = null;
		controller = null;
	}



	@Override
	public void onResume() {
		super.onResume();
		// Calls onPostResume directly so the delayed title-focus request is made on each resume.
		onPostResume();
		
		Intent intent = getIntent();
		
		// An int extra equal to 1 in the launching intent logs the user out as soon as the screen
		// resumes.
		if(intent.getIntExtra(LabelStringDecoder.regionMatches("", 1075), -1) == 1){
			logout();
		}  
		
	}



	@Override
	public void onSaveInstanceState(Bundle outState) {
		
		// Only the selected account and the trimmed amount are saved; capture tags and the account
		// lists are not.
		outState.putString(LabelStringDecoder.regionMatches("", 36), selectedAccount);
		outState.putString(LabelStringDecoder.regionMatches("", 169), amountField.getText().toString().trim());
		super.onSaveInstanceState(outState);
	}

	
	@Override
	public void onReceiveActivityResult(int requestCode,
			final int resultCode, Intent resultIntent) {
		
		super.onReceiveActivityResult(requestCode, resultCode, resultIntent);
		
		 // A front RESULT_OK shows the check mark, enables the back area and tags frontImage
		 // UPLOADED, which stops updateSubmitState from changing the capture views afterwards.
		 if (requestCode == DEPOSIT_CHECK_FRONT_CAPTURE_REQUEST_ID)  
		 {
			 
			 if (resultCode == RESULT_OK) { // camera was successful
					 this.frontImage.setImageResource(R.drawable.checkdeposit_check_mark_image);
					 setBackCaptureEnabled(true);
					 frontImage.setTag(OndotConstants.UPLOADED);
		        } else if (resultCode == RESULT_CANCELED) { // camera failed
		         
		        	 // A cancelled front capture replaces the tag and re-enables the area; result
		        	 // extras may also restore selectedAccount and carry a response code and
		        	 // message.
		        	 this.frontImage.setTag(LabelStringDecoder.regionMatches("", 5));
		        	 
		        	 setFrontCaptureEnabled(true);
		        	 
		        	 if (resultIntent != null) {		 
		        		 
		        		 if (resultIntent.getExtras() != null && resultIntent.getExtras().containsKey(LabelStringDecoder.regionMatches("", 1045))) {		        			
		        			selectedAccount  =  resultIntent.getExtras().getString(LabelStringDecoder.regionMatches("", 30));
		        			setFrontCaptureEnabled(true);
		        		 }
		        		 
		        		 if (resultIntent.getExtras() != null &&  resultIntent.getExtras().containsKey(LabelStringDecoder.regionMatches("", 6))) {
		        			 Bundle b = resultIntent.getExtras(); 
		        			int operationResponseCode = b.getInt(LabelStringDecoder.regionMatches("", 4), -1);
		        			b = resultIntent.getExtras();	        			 
		        			String message = b.getString(LabelStringDecoder.regionMatches("", 30));
		        			 
		 					 // Code 3 shows the message if there is one and restores the camera
		 					 // icon; any other code, including the -1 default when the code is
		 					 // missing, shows the message with a dialog whose dismissal re-enables
		 					 // capture.
		 					 switch (operationResponseCode) {
		 		              case 3:
		 		            		if (message!= null && message.length() > 0 ) {
		 		            			OnDotDialogUtils.showBlockingMessage(this, null,
		 		            				getString(R.string.app_appName_value), message,
		 		            					getString(R.string.app_global_ok_text), null, null);
		 		            		}
		 		            		this.frontImage.setImageResource(R.drawable.checkdeposit_camera_icon);
		 		            		break;                    
		 		              default:
		 		            	OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {
		 							
		 							@Override
		 							public void onButton1Click() {
		 								try {
		 									refreshCaptureViews();
		 								} catch (NullPointerException e) {
		 								}
		 							} 
		 						}, getString(R.string.app_appName_value), 
		 						   message, 
		 						   getString(R.string.app_global_ok_text), null, null);
		 		            }
		 				}
		        	 }
		        }
		 
		 
	   }else if (requestCode == DEPOSIT_CHECK_BACK_CAPTURE_REQUEST_ID) {
		   
		   // The back result is tracked on backLayout's tag rather than on the image, and
		   // refreshCaptureViews and onError read that tag.
		   if (resultCode == RESULT_OK) { // camera was successful
			   this.backImage.setImageResource(R.drawable.checkdeposit_check_mark_image);
			   mActionButton.setVisibility(View.VISIBLE);
			   
			   backLayout.setTag(OndotConstants.UPLOADED);
		 	   } else if (resultCode == RESULT_CANCELED) { // camera failed 
		 		   
			   // A cancelled back capture replaces the tag and keeps the back area enabled so it
			   // can be retried.
			   this.backLayout.setTag(LabelStringDecoder.regionMatches("", 13));
			   setBackCaptureEnabled(true);		   
			   	  	
		        	 if (resultIntent != null && resultIntent.getExtras() != null) {

						if (resultIntent.getExtras().containsKey(LabelStringDecoder.regionMatches("", 5))) {
							Bundle bundleResponse = resultIntent.getExtras();
							int operationResponseCode = bundleResponse.getInt(LabelStringDecoder.regionMatches("", 4), -1);
							bundleResponse = resultIntent.getExtras();
							String message = bundleResponse.getString(LabelStringDecoder.regionMatches("", 51));

							// Same branches as the front: code 3 restores the camera icon, and any
							// other code offers a dialog that re-enables capture.
							switch (operationResponseCode) {
							
							case 3:

								if (message != null && message.length() > 0) {
									OnDotDialogUtils.showBlockingMessage(this, null,
											getString(R.string.app_appName_value), message, 
										getString(R.string.app_global_ok_text), null, null);
								}
							 this.backImage.setImageResource(R.drawable.checkdeposit_camera_icon);
								break;
								
							default:
								OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {

									@Override
									public void onButton1Click() {

										try {
											refreshCaptureViews();
										} catch (NullPointerException e) {
										}
									}

								}, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), 
								  null, null);
							}							
						}
		            }
		        }
	   }
	}	
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		// A missing key gives the default string, and front capture is enabled only when the
		// restored value differs from the compared string.
		selectedAccount = savedInstanceState.getString(LabelStringDecoder.regionMatches("", 759),
					LabelStringDecoder.regionMatches("", 5));
		
		if (!selectedAccount.equalsIgnoreCase(LabelStringDecoder.regionMatches("", 91))) {
			setFrontCaptureEnabled(true);
		}
		
		// Setting the text fires the text watcher, which re-runs the submit gating.
		amountField.setText(savedInstanceState.getString(LabelStringDecoder.regionMatches("", 4)));
		
	}

	

	@Override
	public void onPostResume() {
		try {
			super.onPostResume();
			// Asks for title-bar focus after a 500 ms delay; a NullPointerException from either
			// call is ignored.
			super.requestTitleBarFocus(500L);
		} catch (NullPointerException e) {
		}
	}

	@Override
	public void requestData() {
		
		// Requests the account list with null parameters; the reply goes through the account
		// branch of onData.
		if(controller == null){
			controller = new DepositCheckController(this, this);
		}
		
		controller.requestData(StringSlicer.substring(58, ""), null);
	}

	  public static String getOperationConfirmationId() {
		   return operationConfirmationId;
	   }

	   /**
	    * Assigns the shared static field, so the value is seen by every instance and by the
	    * confirm listener.
	    */
	   public static void setOperationConfirmationId(String operationConfirmationId) {
		   DepositCheckCaptureHome.operationConfirmationId = operationConfirmationId;
	   }
	
}
