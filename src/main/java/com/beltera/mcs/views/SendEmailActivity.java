/*
 * Screen that collects an email address and sends the current transaction's receipt request to it
 * through a TransactionReceiptOperationController. buildUserInterface inflates the email layout
 * and routes the inherited action button to onClick, which calls sendEmail. sendEmail checks the
 * typed address, then passes the transaction reference id, the transaction time and the address to
 * the controller. onData reads the reply and chooses between a toast, closing the screen or doing
 * nothing. Pressing back with text in the field opens a dialog whose buttons either send or close
 * the screen.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.TransactionReceiptOperationController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

public class SendEmailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Looked up by R.id.action_button, the same id onClick tests, so it refers to the button whose
	 * clicks trigger sending.
	 */
	FloatingActionButton sendButton;
	EditText emailInput;
	LinearLayout emailLayout;
	@Override
	@SuppressLint("RestrictedApi")
	public void buildUserInterface() {

		int seed = StringSlicer.substring();
		// The service name comes from StringSlicer, and the result is cast to LayoutInflater, so
		// that name must resolve to the inflater service or the cast throws ClassCastException.
		LayoutInflater factory = (LayoutInflater) getSystemService(StringSlicer.substring(32, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 108) : ""));
		// Inflated with no parent and then handed to the base class through setMainContent, which
		// places it in the screen.
		View alertDialogView = factory.inflate(R.layout.layout_email_dialog, null);
		setMainContent(alertDialogView);
		setTitleBar(true, true, false, this.getString(
				R.string.email_transaction));
		
		// mActionButton is inherited; without setOnClickListener(this) the send icon would show
		// but nothing would happen on tap.
		mActionButton.setVisibility(View.VISIBLE);
		mActionButton.setOnClickListener(this);
		mActionButton.setImageResource(R.drawable.email_send_icon);
		
		emailLayout=(LinearLayout) findViewById(R.id.email_layout);
		sendButton = (FloatingActionButton) findViewById(R.id.action_button);
		
		emailInput = (EditText) findViewById(R.id.email);
		emailInput.setCursorVisible(true);
		// Sets the screen-reader order: title text, then the left icon, then the email layout.
		mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
		emailLayout.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);
		sendButton.setContentDescription(getString(R.string.send));
	
		
	}

	@Override
	public void requestData() {
		// Creates the controller only once; sendEmail repeats the same check, so sending works
		// even if this method has not run yet.
		if(controller == null){
		controller = new TransactionReceiptOperationController(this,
				this);
		}
	
		

	}

	private void sendEmail()
	{
		
		// Trimmed first, so input made only of spaces counts as empty, moves focus back to the
		// field and sends nothing.
		String mail_text = emailInput.getText().toString();
		mail_text = mail_text.trim();
		if(mail_text.equalsIgnoreCase("")){
			emailInput.requestFocus();
			
			
			showToast(
					this.getString(R.string.app_contactInfo_enterEmail_text), false);
			return;
		}
		int seed = StringSlicer.substring();
		// The inherited matches check uses a pattern from StringSlicer; on a mismatch a toast asks
		// for a valid address and no request is made.
		if (!matches(mail_text, StringSlicer.substring(4, seed * 2 % seed == 0 ? "" : StringSlicer.substring(9, ""))))
		{
			String message = getString(R.string.app_global_enterValidEmail_text);
			showToast(message,false);
			return;
		}
		if(controller == null){
			controller = new TransactionReceiptOperationController(this, this);
		}
		
		// Three entries, keyed by StringSlicer results: the reference id and time from the shared
		// TransactionsCurrentValue, then the trimmed address.
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		seed = StringSlicer.substring();
		paramsMap.put(StringSlicer.substring(-3, seed * 3 % seed == 0 ? "" : StringSlicer.substring(53, "")), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId());
		seed = StringSlicer.substring();
		paramsMap.put(StringSlicer.substring(1683, seed * 2 % seed != 0 ? StringSlicer.substring(98, "") : ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionTime());
		seed = StringSlicer.substring();
		paramsMap.put(StringSlicer.substring(87, seed * 4 % seed != 0 ? StringSlicer.substring(89, "") : ""),mail_text);
		
		seed = StringSlicer.substring();
		controller.requestData(StringSlicer.substring(1275, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 68)), paramsMap);
	}
	
	
	/**
	 * Shows a blocking dialog with yes and no texts; the listener sends the email on button 1 and
	 * closes the screen without sending on button 2.
	 */
	private void confirmDiscard()
	{
		DialogClickListener listener = new DialogClickListener() {

			@Override
			public void onButton2Click() {
				finish();
			}

			@Override
			public void onButton1Click() {
				sendEmail();
			}
		};
		showBlockingMessage(listener, this.getString(R.string.app_appName_value), 
				this.getString(R.string.app_global_confirmSaveChanges_text), this.getString(R.string.app_global_yes_text), 
				this.getString(R.string.app_global_no_text), null);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.action_button){
			sendEmail();
		}
	}

	/**
	 * A null map is ignored. Three operation ids end handling early, and the first of them also
	 * calls callRequiredApisOnAppResumeFromBackground(false). For any other reply the nested
	 * response map is read and its status code picks the action: -1 or 2 show the reply message, 0
	 * closes the screen, 1 does nothing, 4 shows a partial-success toast, and any other code is
	 * ignored.
	 */
	@Override
	public void onData(Map<String, Object> dataMap) {
		String opId;
		
		if(dataMap == null)
			return;

		opId = getOpId(dataMap);
		int seed = StringDecoder.regionMatches();
		if(opId.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 72), 5))){
			callRequiredApisOnAppResumeFromBackground(false);
			return;
		}
		seed = StringDecoder.regionMatches();
		if(opId.equalsIgnoreCase(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 61) : "", 30))){
			return;
		}
		seed = StringDecoder.regionMatches();
		if(opId.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 39) : "", 3))){
			return;
		}
		seed = StringDecoder.regionMatches();
		if (dataMap.containsKey(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 114), -49)))
        {
            seed = StringDecoder.regionMatches();
            @SuppressWarnings("unchecked")
			Map<String, Object> globalResponse = (Map<String, Object>) dataMap.get(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(113, ""), 1239));
            if (globalResponse == null) return;
            seed = StringDecoder.regionMatches();
            // The status value goes through toString and Integer.parseInt, so a missing value
            // throws NullPointerException and a non-numeric one throws NumberFormatException.
            switch (Integer.parseInt(globalResponse.get(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 122) : "", 50)).toString()))
            {
            	
            	
                case -1:
                case 2:

                		showResponseMessage(globalResponse);
                    
                    return;

                case 0:
                    
                		finish();
                    
                    break;

                case 1:
                    
                    break;
                case 4:

	                	showToast(getApplicationContext().getString(R.string.app_partial_success_transactions), true);
                
                    break;

            }
        }
	}
	
	/**
	 * Prefers a message converted by AssetsSingleton; if another key exists and the text contains
	 * a marker, dynamic text from the reply is filled in. Only when the first key is missing or
	 * null does it fall back to showing a second value as it is.
	 */
	private void showResponseMessage(Map<String, Object> globalResponse)
	{
		int seed = StringDecoder.regionMatches();
		if (globalResponse.containsKey(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(105, "xxxxx") : "", 159)))
        {
            seed = StringDecoder.regionMatches();
            if (globalResponse.get(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(65, "") : "", 90)) != null)
            {
                seed = StringDecoder.regionMatches();
                String displayMessage = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), globalResponse.get(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(63, ""), 86)).toString(), null);

                seed = StringDecoder.regionMatches();
                if (globalResponse.containsKey(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(54, "") : "", 3)))
                {
                    seed = StringDecoder.regionMatches();
                    if (displayMessage.contains(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 76), 209)))
                    {
                        seed = StringDecoder.regionMatches();
                        displayMessage = AssetsSingleton.getDynamicMessageText(displayMessage, globalResponse.get(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(74, "") : "", 68)));
                    }
                }

                showToast(displayMessage,false);
                return;
            }
        }
		seed = StringDecoder.regionMatches();
		if (globalResponse.containsKey(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(124, ""), 6)))
        {
            seed = StringDecoder.regionMatches();
            if (globalResponse.get(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 55), 4)) != null)
            {
                seed = StringDecoder.regionMatches();
                showToast(globalResponse.get(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 18), 147)).toString(),false);
            }
        }
	
	}

	@Override
	public void onPostResume()
	{
		super.onPostResume();
		// After each resume, asks the base class to move focus to the title bar, passing 520L.
		super.requestTitleBarFocus(520L);

	}	
	
	@Override
	public void onBackPressed() {
		// Uses the untrimmed length, so even whitespace leads to the confirm dialog; an empty
		// field closes the screen normally.
		if(emailInput.getText().length()>0)
		{
			confirmDiscard();
		}
		else
		{
			super.onBackPressed();
		}
	}

}
