/*
 * Settings screen that turns biometric sign-in on or off for the current subscriber. Toggling on
 * runs the device biometric prompt through this class as the AuthErrorCallback; success sends an
 * enable request through LoginViewController, and onData stores the returned token and subscriber
 * in MCSUserModel before closing the screen. Toggling off asks for confirmation, then sends a
 * disable request carrying the stored token. When appForLowerVersionServer is set, the toggle
 * skips the server and writes a flag to PasscodeProvider instead. The flags userTouched,
 * suppressRefresh, pendingFingerPrintPrompt and sensorLocked link the touch, prompt and lifecycle
 * callbacks.
 */
package com.beltera.mcs.views;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import biometric.AuthErrorCallback;

import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FingerPrintSettingActivity extends BaseActivity implements AuthErrorCallback{

    /**
     * Assigned in buildUserInterface; onData writes to it on a successful enable, so a response
     * arriving before the screen is built would fail inside onData's swallowed exception.
     */
    SharedPreferences sharedPreferences;
    View mainContentView;
    /**
     * Last state worked out by checkFingerPrintState; it is reset to false on each call, so it
     * never carries an old result forward.
     */
    boolean fingerPrintEnabled = false;
    /**
     * Set by the touch listener and cleared by the change listener, so only a real user tap starts
     * an enable or disable flow; setChecked calls made by the code leave it false and are ignored.
     */
    boolean userTouched = false;
    ToggleButton fingerPrintToggle;
    /**
     * Gets the combined content description in setFingerPrintContentDescription, which must
     * therefore run after buildUserInterface has found this view.
     */
    FrameLayout accessibilityToggleLayout;
    /** Set on biometric error 105; stops the automatic prompt when the window regains focus. */
    private boolean sensorLocked;

    /**
     * Static entry used by the confirm dialog's Yes button; it only forwards to
     * requestDisableFingerPrint on the given activity.
     */
    public static void disableFingerPrint(final FingerPrintSettingActivity activity) {

        activity.requestDisableFingerPrint();
    }

    /** When set, the biometric prompt is shown again once the window regains focus. */
    private boolean pendingFingerPrintPrompt;
    /** Skips the state refresh on the next onResume. */
    boolean suppressRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        // Skipped after a biometric callback so that reading stored state does not overwrite the
        // toggle value the callback just set; the flag is one-shot and cleared on every resume.
        if (!suppressRefresh) {
            checkFingerPrintState();
        }
        suppressRefresh = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (hasFocus) {
            // Re-shows the prompt when focus returns, for example after error 106 kept it pending,
            // unless error 105 set sensorLocked.
            if (!sensorLocked && pendingFingerPrintPrompt) {
                enableFingerPrint();
            }
        }
    }

    @Override
    public void requestData() {

        // Any failure is swallowed and leaves controller null, which is why both request methods
        // create it lazily.
        try{
            controller = new LoginViewController(this, this);
        }catch(Exception e){}
    }

    @Override
    public void buildUserInterface() {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringSlicer.substring(5, ""));
        mainContentView = inflater.inflate(com.beltera.mcs.R.layout.layout_fingerprint_settings, null);
        setMainContent(mainContentView);
        setTitleBar(true, true, false, biometricText);
        suppressRefresh = false;
        sharedPreferences = getSharedPreferences(StringSlicer.substring(144, ""), Context.MODE_PRIVATE);

        fingerPrintToggle = (ToggleButton)findViewById(com.beltera.mcs.R.id.toggle_finger_print);
        accessibilityToggleLayout = (FrameLayout) findViewById(com.beltera.mcs.R.id.accessibility_toggle_finger_print);
        // Returning false lets the toggle still handle the touch and flip its checked state; the
        // listener only marks that the change came from the user.
        fingerPrintToggle.setOnTouchListener((v, event) -> {
	        try {
		        userTouched = true;
	        } catch (Exception e) {}
	        return false;
        });

        fingerPrintToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
	        if (userTouched) {
		        userTouched = false;

                // The lower-version path writes the flag locally at once with no prompt or server
                // call; otherwise turning on goes to the biometric prompt and turning off to a
                // confirm dialog.
                if (appForLowerVersionServer) {
		            savePasscodeEnabled(isChecked);
                } else if (isChecked) {
		            enableFingerPrint();
		        }else{
		            confirmDisableFingerPrint(isChecked);
		        }

                setFingerPrintContentDescription(mainContentView, isChecked);
	        }
        });

        if (appForLowerVersionServer) {
            findViewById(com.beltera.mcs.R.id.finger_print_sub_title).setVisibility(View.GONE);
            findViewById(com.beltera.mcs.R.id.finger_print_page_desc).setVisibility(View.GONE);
        }

        ((ImageView)findViewById(com.beltera.mcs.R.id.titlebar_icon_left)).setAccessibilityTraversalAfter(com.beltera.mcs.R.id.titlebar_text);
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            super.requestTitleBarFocus(1000L);
        } catch (Exception e) {}
    }

    @Override
    public void onError() {
        try {
            super.onError();
            fingerPrintToggle.setEnabled(true);
        } catch (Exception e) {}
    }

    @Override
    public void onData(Map<String, Object> data) {
        if (data==null) return;
	    try{
		    Map<String, Object> responseMap = getResponseData(data);
		    if (responseMap == null) return;
		    HashMap fingerPrintDataMap = null;
		    ArrayList fingerPrintData = (ArrayList)data.get(StringSlicer.substring(4, ""));
		    if (fingerPrintData != null) {
			    // Walks the whole list and keeps only the last element, so with several entries
			    // only the final map is used below.
			    for (Iterator i = fingerPrintData.iterator(); i.hasNext();){
				    fingerPrintDataMap = (HashMap)i.next();
			    }
		    }

            String mOperationId = getOpId(data);

            if (isValidSession(mOperationId)) return;

            String message;
		    int statusCode = getStatusCode(responseMap);
		    message = extractMessage(responseMap);

		    // A non-zero status undoes the user's change: the toggle becomes true unless the
		    // operation id matches the compared value, and any message is shown in a blocking
		    // dialog.
		    if(statusCode != 0){
		        fingerPrintToggle.setChecked(!mOperationId.equalsIgnoreCase(StringSlicer.substring(6, "")));
			    if (message.length() > 0){
				    showBlockingMessage(null, getString(com.beltera.mcs.R.string.app_appName_value), message, getString(com.beltera.mcs.R.string.app_global_ok_text), null, null);
			    }
		    }else{

		        // For the matching operation the token and subscriber are stored and the attempted
		        // subscriber id is recorded; any other successful operation clears the option,
		        // token and subscriber. Both branches then close the screen.
		        if (mOperationId.equalsIgnoreCase(StringSlicer.substring(45, ""))){
			        if (fingerPrintDataMap == null) return;
				    MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(true);

				    if(fingerPrintDataMap.get(StringSlicer.substring(3, ""))!= null){
				        MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(fingerPrintDataMap.get(StringSlicer.substring(4, "")).toString());
                    }

				    if(fingerPrintDataMap.get(StringSlicer.substring(6, ""))!= null){
				        MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(fingerPrintDataMap.get(StringSlicer.substring(1071, "")).toString());
				        sharedPreferences.edit().putBoolean(StringSlicer.substring(15, ""),true).commit();
                    }
                    String sub = MCSUserModel.getSharedInstance(getApplicationContext()).getUniqueSubscriberCredentials();
				    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAttemptedSubscriberId(sub);
		        }else{
			        MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(false);
			        MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
			        MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
		        }
		        closeScreen();
		    }
	    }catch(Exception e){}
    }

    /**
     * Returns null instead of throwing when the message cannot be read.
     */
    private String extractMessage(Map<String, Object> responseMap) {
        try {
            return getMessageContent(responseMap, null);
        } catch (Exception e) {
            return null;
        }
    }

    private void closeScreen(){
        finish();
    }

    /**
     * Sends the currently stored fingerprint token as the only parameter; the reply comes back
     * through onData.
     */
    private void requestDisableFingerPrint(){
        if (controller == null) controller = new LoginViewController(this, this);
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.regionMatches("", -32), MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());
        controller.requestData(StringDecoder.regionMatches("", 1125), params);
    }

    private void requestEnableFingerPrint(){
        if (controller == null) controller = new LoginViewController(this, this);
        controller.requestData(StringSlicer.substring(2, ""), null);
    }

    /**
     * Updates the passcode row whose URI is PasscodeProvider.CONTENT_URI followed directly by the
     * subscriber credentials; null values do nothing.
     */
    public void savePasscodeData(ContentValues values){
        if (values == null) return;
        String subscriberId = MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials();
        getContentResolver().update(Uri.parse(new StringBuilder().append(PasscodeProvider.CONTENT_URI).append("").append(subscriberId).toString()), values, null, null);
    }

    /**
     * The toggle has already gone off; Yes sends the disable request, and No sets the toggle back
     * to !checked, which is on again since this is only called with checked false.
     */
    public void confirmDisableFingerPrint(final boolean checked){

        DialogClickListener listener = new DialogClickListener() {

            @Override
            public void onButton1Click() {
                try{
			        disableFingerPrint(FingerPrintSettingActivity.this);
                }catch(Exception e){}
            }

            @Override
            public void onButton2Click() {
                fingerPrintToggle.setChecked(!checked);
            }
        };

		showBlockingMessage(listener, getString(com.beltera.mcs.R.string.app_appName_value), String.format(getString(com.beltera.mcs.R.string.app_fingerprint_disableFingerprint_text), biometricText), getString(com.beltera.mcs.R.string.app_global_yes_text), getString(com.beltera.mcs.R.string.app_global_no_text), null);
    }

    public void savePasscodeEnabled(boolean enabled){

        ContentValues values = new ContentValues();
        values.put(StringSlicer.substring(-62, ""), enabled?1:0);
        savePasscodeData(values);
    }

    /**
     * The no-enrolment message shows only when hardware exists but nothing is enrolled; with no
     * hardware the code still goes to authenticate.
     */
    private void enableFingerPrint(){

        // Example: hardware present and zero enrolled biometrics shows the message and unchecks
        // the toggle, with no prompt.
        if(getCardAppBiometricManager().hasBiometricHardware() && !getCardAppBiometricManager().hasEnrolledBiometrics()){
			String phoneDescription = getString(com.beltera.mcs.R.string.app_appName_value);
			String message = String.format(getString(com.beltera.mcs.R.string.app_global_noFingerprintAvailable_text), biometricText.toLowerCase(), biometricText);
			showBlockingMessage(null, phoneDescription, message, getString(com.beltera.mcs.R.string.app_global_ok_text), null, null);

            //Uncheck toggle button
            fingerPrintToggle.setChecked(false);
        }else{
            // Clears any earlier lock and marks the prompt pending before authenticate, so a later
            // focus regain can prompt again until success or a non-106 error clears the flag.
            sensorLocked = false;
            suppressRefresh = false;
            setChangeFromSetting(true);
            pendingFingerPrintPrompt = true;
            getCardAppBiometricManager().authenticate(this);
        }
    }

    /**
     * Called on each resume that is not suppressed; it needs the views from buildUserInterface for
     * the content descriptions.
     */
    private void checkFingerPrintState() {
        String savedSubId = null;
        // If decoding the stored credentials throws, the error is logged and savedSubId stays
        // null, which forces the passcode-table fallback below.
        try {
            savedSubId = OnDotApiUtils.decode(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
        } catch (Exception e) {
            MCSLogger logger = new MCSLogger();
            logger.debug(StringSlicer.substring(231, ""), new StringBuilder().append(StringSlicer.substring(1953, "")).append(e.getMessage()).toString());
            savedSubId = null;
        }

        fingerPrintEnabled = false;
        // Server-backed state counts as enabled only when all four conditions hold: a non-empty
        // token, a decoded subscriber that matches the stored one ignoring case, the device able
        // to authenticate, and not the lower-version mode.
        if (!appForLowerVersionServer
            && !TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())
            && savedSubId != null
            && savedSubId.equalsIgnoreCase(MCSUserModel.getSharedInstance(this).getFingerPrintForSub())
            && getCardAppBiometricManager().canAuthenticate()) {
            fingerPrintEnabled = true;
        } else {
            Cursor cursor = getPasscodeQueryCursor();
            if (cursor != null) {
                // Any row whose column value is exactly 1 turns the result on; rows with other
                // values never turn it off again.
                while (cursor.moveToNext()) {
                    if( cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(5, ""))) == 1){
                        fingerPrintEnabled = true;
                    }
                }
            }
            if( cursor != null ){
                cursor.close();
            }
        }

        if (fingerPrintToggle != null) {
            fingerPrintToggle.setChecked(fingerPrintEnabled);
        }

        setFingerPrintContentDescription(mainContentView, fingerPrintEnabled);
    }

    @Override
    public void onBiometricSuccess() {
        // Suppresses the refresh on the next resume so the toggle stays on while the enable
        // request is in flight; in lower-version mode nothing is sent.
        suppressRefresh = true;
        pendingFingerPrintPrompt = false;
        if (!appForLowerVersionServer) {
            requestEnableFingerPrint();
        }
    }

    @Override
    public void onBiometricError(int code, CharSequence errString) {
        // 106 keeps the prompt pending; any other error resets the toggle and shows the error
        if (code == 106) {
            pendingFingerPrintPrompt = true;
        } else {
            // Error 105 also blocks the automatic re-prompt until the user toggles again, because
            // enableFingerPrint clears sensorLocked.
            if (code == 105) {
                sensorLocked = true;
            }
            suppressRefresh = true;
            pendingFingerPrintPrompt = false;
            fingerPrintToggle.setChecked(false);
            showBiometricErrorDialog(code);
        }
    }

    /**
     * Sets the screen texts and the accessibility descriptions of the toggle.
     */
    public void setFingerPrintContentDescription(View settings,boolean on) {
        // Called with the new state after each user change and after every state check, so the
        // spoken on/off text follows the toggle.
        String on_off = on? StringSlicer.substring(13, "") : StringSlicer.substring(51, "");

        TextView subTitle = (TextView)settings.findViewById(com.beltera.mcs.R.id.finger_print_sub_title);
        subTitle.setText(String.format(getString(com.beltera.mcs.R.string.app_fingerprint_settingDesc_text), biometricText.toLowerCase(), biometricText.toLowerCase()));
        TextView desc = (TextView)settings.findViewById(com.beltera.mcs.R.id.finger_print_page_desc);
        desc.setText(String.format(getString(com.beltera.mcs.R.string.app_fingerprint_settingNotes_text), biometricText.toLowerCase()));
        // The notes text is filled in but hidden on every call, whatever the server mode.
        desc.setVisibility(View.GONE);
        TextView titleTextView = ((TextView) settings.findViewById(com.beltera.mcs.R.id.finger_print_title));
        titleTextView.setText(biometricText);
        LinearLayout layout = (LinearLayout)settings.findViewById(com.beltera.mcs.R.id.layout_toggle_fingerprint);
        // The row layout and the accessibility overlay get the same title, subtitle and state
        // text, but with different separators; only the overlay adds the double-tap hint.
        layout.setContentDescription(titleTextView.getText() + StringSlicer.substring(1197, "") + subTitle.getText() + StringSlicer.substring(5, "") + on_off);
        accessibilityToggleLayout.setContentDescription(titleTextView.getText() + StringSlicer.substring(5, "") + subTitle.getText() + StringSlicer.substring(3, "") + on_off + " " +
                getString(com.beltera.mcs.R.string.accessibility_double_tap_to_toggle));
    }
}
