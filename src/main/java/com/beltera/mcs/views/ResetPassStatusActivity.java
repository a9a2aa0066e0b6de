/*
 * Shows a completion screen built from a workflow state, then drives the next step: continuing the
 * workflow, opening fingerprint login, or asking the controller for more operations whose replies
 * arrive in onData. buildUserInterface reads the state from the launching intent, inflates the
 * layout, binds the views and calls updateScreen. updateScreen either fills labels from the
 * state's parameters or, when there are none, picks the next login step from fingerprint data
 * stored in MCSUserModel. onData branches on each reply's operation id and response code, and may
 * chain further requests, open the passcode page or end in completeReset. Biometric callbacks and
 * window focus changes share the biometric flag fields to decide whether to prompt again.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own biometric callback: getCardAppBiometricManager().authenticate(this)
 * reports back through onBiometricSuccess and onBiometricError.
 */
public class ResetPassStatusActivity extends StatusActivity implements biometric.AuthErrorCallback {
    /**
     * Result code set by onBackPressed; onReceiveActivityResult also expects it as the result of a
     * FINISH_FORGOT_PAGE request before showing the returned message.
     */
    public static final int FINISH_LOGIN = 100;
    /**
     * Serves as a request code in onReceiveActivityResult, and also as the result code from
     * LoginFingerprint that triggers a blocking message.
     */
    public static final int FINISH_FORGOT_PAGE = 101;
    /**
     * Request code for the LoginFingerprint launch; updateScreen also sets it as this activity's
     * result when the state carries no parameters.
     */
    public static final int FINGERPRINT_LOGIN = 102;
    private TextView reviewInfo;
    private TextView reviewInfoDetails;
    private Button backToSignButton;
    /**
     * Assigned in buildUserInterface before updateScreen runs; updateScreen and onBiometricSuccess
     * both read a stored encrypted value from it.
     */
    SharedPreferences preferences;

    /**
     * Set by error code 105 and cleared only when startBiometricAuth actually prompts; while set,
     * onWindowFocusChanged does not restart the prompt.
     */
    private boolean biometricLockedOut;
    /**
     * While true, regaining window focus restarts biometric authentication; it is set when a
     * prompt starts or on error 106, and cleared by resetBiometricState.
     */
    private boolean biometricRetryPending;
    protected StateModel stateModel;
    /**
     * Becomes true in startBiometricAuth when a fingerprint token exists and the device can
     * authenticate, even if the prompt itself is skipped; it selects branches in updateScreen and
     * onData and is passed to LoginFingerprint.
     */
    private boolean fingerprintEnabled = false;
    /**
     * String form of the state id, passed as the method argument to fingerprint login and sent
     * with the biometric request; a 202 result from fingerprint login sets it to null.
     */
    private String stateId = null;
    /**
     * Request fields sent after a successful biometric check; onData clears it, and
     * onBiometricSuccess rewrites the values of keys already present.
     */
    HashMap<String, Object> pendingParams = new HashMap<>();
    /**
     * Set only by onBiometricSuccess; afterwards updateScreen takes its direct-request branch and
     * onData may send a follow-up request carrying the fingerprint token.
     */
    private boolean fingerprintAuthSucceeded = false;
    /**
     * This flag and the next guard checkBiometricPrompt; startBiometricAuth sets prompted,
     * resetBiometricState sets skipped, and checkBiometricPrompt and buildUserInterface clear
     * both.
     */
    private boolean biometricPrompted = false;
    private boolean biometricSkipped = false;

    /**
     * Posts launchFingerprintLogin to the main thread's queue; even with a delay of 0 it runs
     * after the current message finishes, not inline. The arguments are reordered to match
     * launchFingerprintLogin.
     */
    private void retryLoginDelayed(final String subscriberValue,
                                    final String method,
                                    final HashMap<String, Object> params,
                                   int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> launchFingerprintLogin(params, method, subscriberValue),
                delay);
    }

    /**
     * Starts LoginFingerprint with the request params, the method (the state id from callers
     * here), the subscriber value and the fingerprintEnabled flag as extras under keys computed at
     * run time.
     */
    private void launchFingerprintLogin(HashMap params, String method, String subscriberValue) {
        Intent intent = new Intent(this, LoginFingerprint.class);
        intent.putExtra(StringDecoder.regionMatches(
                StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                        "", 63) : "", -40), params);
        intent.putExtra(StringDecoder.regionMatches(
                StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(53,
                        "") : "", 6), method);
        intent.putExtra(StringDecoder.regionMatches(
                StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(84,
                        "") : "", 1363), subscriberValue);
        intent.putExtra(StringDecoder.regionMatches(
                StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                        "", 92) : "", 931), fingerprintEnabled);
        // Adds one extra boolean flag only when this activity's own launch intent carried the
        // matching key.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(
                StringDecoder.regionMatches(
                        StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(48,
                                "") : "", 6))) {
            intent.putExtra(StringDecoder.regionMatches(
                    StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(111,
                            "") : "", -3), true);
        }
        // The result returns through onReceiveActivityResult with request code FINGERPRINT_LOGIN,
        // where result codes FINISH_FORGOT_PAGE and 202 are handled.
        getStartActivityForResultWrapper().launch(intent, FINGERPRINT_LOGIN, this);
    }

    /**
     * If a fingerprint token is stored, asks the controller to run an operation with that token as
     * its only parameter, then clears the token and fingerprint subscriber in MCSUserModel.
     */
    private void clearFingerprintSession() {
        ensureController();
        if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken())) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringSlicer.substring(6, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(
                    124, "") : ""),
                    MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());
            controller.requestData(StringSlicer.substring(3, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringSlicer.substring(
                    108, "") : ""), params);
        }
        // Clearing happens whether or not a request was sent, so a second call finds an empty
        // token and sends nothing.
        MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
        MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
    }

    /**
     * Opens the passcode page when no passcode is stored, the feature flag is on and
     * canShowPasscodePage allows it; otherwise it finishes straight through completeReset. Either
     * way completeReset ends the flow.
     */
    private void showPasscodeIfNeeded() {
        Cursor cursor = getPasscodeQueryCursor();
        String passcode = null;
        if (cursor != null) {
            // Each row overwrites the previous value, so only the last row's passcode counts; an
            // empty or null cursor leaves passcode null.
            while (cursor.moveToNext()) {
                passcode = cursor.getString(cursor.getColumnIndex(
                        StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0 ? "" : StringDecoder.regionMatches(
                                "", 123), 3)));
            }
        }
        // The cursor is closed before any activity is launched, whichever branch follows.
        if (cursor != null) {
            cursor.close();
        }
        // All three conditions must hold; for example a stored passcode skips the page even when
        // the feature is on.
        if (TextUtils.isEmpty(passcode) && SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(
                StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                        "", 62) : "", 67)) && canShowPasscodePage()) {
            Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
            // SINGLE_TOP reuses a PasscodeActivity already at the top of the task instead of
            // stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                    "", 80) : "", 1475), 1);
            intent.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(
                    90, "") : "", 1365), true);
            // The result comes back in onReceiveActivityResult with request code 1007
            getStartActivityForResultWrapper().launch(intent, 1007, this);
        } else {
            // No passcode page is shown, so the flow completes immediately rather than waiting for
            // request 1007.
            completeReset();
        }
    }

    /**
     * Starts biometric authentication only if the feature is on and neither flag is set, then
     * clears both flags so that a skip or prompt blocks just this one call.
     */
    private void checkBiometricPrompt() {
        if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(
                StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(
                        113, "") : "", 3)) && !biometricPrompted && !biometricSkipped) {
            startBiometricAuth();
        }
        // Clearing afterwards means a skip set by resetBiometricState suppresses one prompt, and
        // the next call may prompt again.
        biometricSkipped = false;
        biometricPrompted = false;
    }

    /**
     * Called after success and after non-retry errors: it stops focus-driven retries and makes the
     * next checkBiometricPrompt call skip the prompt.
     */
    private void resetBiometricState() {
        biometricRetryPending = false;
        biometricPrompted = false;
        biometricSkipped = true;
    }

    /**
     * Creates the controller on first use; later calls reuse the existing one, so callers can
     * invoke it before any request.
     */
    private void ensureController() {
        if (controller == null) {
            controller = new LoginViewController(this, this);
        }
    }

    private void bindViews() {
        backToSignButton = findViewById(R.id.back_to_sign_btn);
        reviewInfo = findViewById(R.id.review_info);
        reviewInfoDetails = findViewById(R.id.review_info_details);
    }

    /**
     * Chooses between user migration and the landing page, finishes this activity and broadcasts
     * two events.
     */
    private void completeReset() {
        SharedPreferences sp = getSharedPreferences(StringSlicer.substring(-28,
                StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches(
                        "", 41)), Context.MODE_PRIVATE);
        // The migration flag is stored per subscriber by appending the subscriber credentials to a
        // fixed prefix; a missing entry reads as false, so migration runs when it is enabled.
        boolean migrationDone = sp.getBoolean(
                StringSlicer.substring(22, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(
                        11, "")) + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(),
                false);
        if (!migrationDone && isUserMigrationEnabled()) {
            startActivity(new Intent(this, UserMigrationSetup.class));
        } else {
            openLandingPage();
        }
        // finish only schedules destruction, so the broadcasts below are still sent from this
        // instance.
        finish();
        // Two separate broadcasts go out in this order after the next screen has been started.
        broadCastSend(StringSlicer.substring(6, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                "", 101) : ""));
        broadCastSend(StringSlicer.substring(171, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                "", 92) : ""));
    }

    /**
     * Opens the landing page with two boolean extras set to true; CLEAR_TOP removes activities
     * above an existing landing instance instead of creating a new one on top.
     */
    private void openLandingPage() {
        Intent intent = OnDotAppUtils.getLandingPageIntent(this);
        intent.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                "", 27) : "", 5), true);
        intent.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                "", 91) : "", -25), true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Shows a loading dialog and hands the current state to the controller to advance the
     * workflow; the reply arrives through onData or onError, which dismiss the dialog.
     */
    private void onBackToSignIn() {
        hideKeyBoard();
        ensureController();
        showLoadingDialog(this);
        ((LoginViewController) controller).continueWorkFlow(stateModel);
    }

    private void setupTitleBar() {
        if (stateModel == null || stateModel.getPageTitle() == null) {
            setTitleBar(true, false, true, getString(R.string.reset_password));
        } else {
            setTitleBar(true, false, true, stateModel.getPageTitle());
        }
    }

    /**
     * Requires both a stored fingerprint token and device support. A true skip extra on the launch
     * intent marks fingerprint as enabled without showing the prompt.
     */
    private void startBiometricAuth() {
        boolean skip = getIntent().getBooleanExtra(StringSlicer.substring(23,
                StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches(
                        "", 120)), false);
        if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && getCardAppBiometricManager().canAuthenticate()) {

            // Set before the skip check, so updateScreen and onData treat fingerprint as available
            // even when no prompt is shown.
            fingerprintEnabled = true;
            if (!skip) {
                biometricLockedOut = false;
                biometricPrompted = true;
                biometricSkipped = false;
                biometricRetryPending = true;
                // Flags are set before authenticate, so a focus change while the prompt is open
                // already sees biometricRetryPending as true.
                getCardAppBiometricManager().authenticate(this);
            }
        }
    }

    /**
     * Fills the screen from stateModel or, when the state carries no parameters, starts the next
     * login step. The user ID prefers a decrypted value stored in preferences and falls back to
     * the subscriber credentials.
     */
    private void updateScreen() {
        MCSUserModel userModel = MCSUserModel.getSharedInstance(this);
        String userID = userModel.getUniqueSubscriberCredentials();
        String value = preferences.getString(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                "", 114) : "", -54), "");
        // An empty stored value or a failed decryption that yields an empty string leaves userID
        // as the subscriber credentials.
        String valueDevice = OnDotCryptoUtils.decryptData(null, value.trim(), this);
        userID = TextUtils.isEmpty(valueDevice) ? userID : valueDevice;

        backToSignButton.setAllCaps(false);
        backToSignButton.setOnClickListener(this);
        // The button listener is attached before this return, so it works even without a state.
        if (stateModel == null) {
            return;
        }
        // A completed operation is treated like a state with no parameters: both lead to the
        // login-continuation branch.
        List<StateParameterModel> paramterList = stateModel.isOperationCompleted() ? null : stateModel.getStateParameterList();
        if (paramterList == null) {
            // Marks this activity's result as FINGERPRINT_LOGIN for whichever screen launched it.
            setResult(FINGERPRINT_LOGIN);
            if (getResources().getBoolean(R.bool.app_isStubData_enabled)) {
                OndotAuthObject.persistOndotCookie(
                        StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0 ? "" : StringDecoder.regionMatches(
                                "", 5), 82), this);
            }
            String subValue = MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials();
            String fpSub = MCSUserModel.getSharedInstance(this).getFingerPrintAttemptedSubscriberId();
            // First case: a fingerprint attempt was recorded for a different subscriber (exact
            // match required) and the device can authenticate. The record is cleared and
            // fingerprint login opens again for the current user.
            if (fpSub != null && !fpSub.equals(subValue) && getCardAppBiometricManager().canAuthenticate()) {
                MCSUserModel.getSharedInstance(this).setFingerPrintAttemptedSubscriberId(null);
                retryLoginDelayed(userID.trim(), stateId, null, 0);
            } else if (!fingerprintEnabled) {
                clearFingerprintSession();
                controller.requestData(StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(
                        26, "") : "", 29), null);
            } else if (fingerprintAuthSucceeded) {
                controller.requestData(StringDecoder.regionMatches(
                        StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                                "", 60) : "", 247), null);
            } else if (subValue.equalsIgnoreCase(fpSub)) {
                String methodValue = MCSUserModel.getSharedInstance(this).isFingerprintOptionEnabled()
                        ? StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0 ? "" : StringSlicer.substring(
                                102, ""), 5)
                        : StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                                "", 87) : "", 4);
                controller.requestData(methodValue, null);
            } else {
                MCSUserModel.getSharedInstance(this).setFingerPrintAttemptedSubscriberId(null);
                retryLoginDelayed(userID.trim(), stateId, null, 0);
            }
            return;
        }
        // Only three parameter kinds are used: submit buttons label the button, and two specific
        // keys fill the two text views. Other parameters are ignored, and a later match overwrites
        // an earlier one.
        for (StateParameterModel model : paramterList) {
            String paramTyep = model.getParamType();
            if (paramTyep.equalsIgnoreCase(StateParameterType.SUBMIT_BUTTON.getType())) {
                backToSignButton.setText(model.getDisplayLabel());
                backToSignButton.setContentDescription(model.getDisplayLabel());
            } else if (model.getStateParamKey().equalsIgnoreCase(
                    StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0 ? "" : StringSlicer.substring(
                            119, ""), 4))) {
                reviewInfo.setText(model.getDisplayLabel());
            } else if (model.getStateParamKey().equalsIgnoreCase(
                    StringDecoder.regionMatches(StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                            "", 5) : "", -68))) {
                reviewInfoDetails.setText(model.getDisplayLabel());
            }
        }

    }

    /**
     * Builds the message text from a message key through AssetsSingleton, optionally fills in a
     * dynamic value, and then shows it as a blocking dialog or a toast depending on a flag in the
     * payload.
     */
    private void showResultMessage(Map<String, Object> payload) {
        AssetsSingleton assetSingleton = AssetsSingleton.getSharedInstance();
        String messageKey = payload.get(
                StringSlicer.substring(1353, StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches(
                        "", 89))).toString();
        String description = assetSingleton.getDisaplaybleMessage(getApplicationContext(), messageKey, null);
        // Substitution happens only if the payload carries the value key and the looked-up text
        // contains the placeholder token; otherwise the text is shown unchanged.
        if (payload.containsKey(
                StringSlicer.substring(50, StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringSlicer.substring(
                        36, "") : "")) && description.contains(
                StringSlicer.substring(-12, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                        "", 74) : ""))) {
            description = AssetsSingleton.getDynamicMessageText(description,
                    payload.get(StringSlicer.substring(6, StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                            "", 52) : "")));
        }
        String value = payload.get(StringSlicer.substring(9, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches(
                "", 115))).toString();
        // OnDotAppUtils.isAlertShow decides from the payload flag whether the message needs an OK
        // dialog rather than a short toast.
        if (OnDotAppUtils.isAlertShow(value)) {
            showBlockingMessage(null, getString(R.string.app_appName_value), description,
                    getString(R.string.app_global_ok_text), null, null);
        } else {
            showToast(description, false);
        }
    }

    /**
     * Reads the state again, inflates and sets the content view, and then fills it. Any exception
     * inside the try is caught and dropped, which can leave the screen only partly set up.
     */
    @Override
    public void buildUserInterface() {
        try {
            preferences = getSharedPreferences(StringDecoder.regionMatches(
                    StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(
                            65, "") : "", 63), Context.MODE_PRIVATE);
            stateModel = WorkFlowIntent.getStateFromIntent(getIntent());
            if (stateModel != null) {
                // String concatenation turns the state id into text for use as a request parameter
                // and intent extra.
                stateId = stateModel.getStateId() + "";
            }
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(
                    StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0 ? "" : StringDecoder.regionMatches(
                            "", 15), 2173));
            View inflatedView = layoutInflater.inflate(R.layout.activity_forgotpass_completion, null);
            setMainContent(inflatedView);
            setupTitleBar();
            // Views must be bound before updateScreen, which sets the button's listener and the
            // labels' text.
            bindViews();
            updateScreen();
            // Cleared after updateScreen, so the next checkBiometricPrompt is not blocked by flags
            // left from earlier.
            biometricPrompted = false;
            biometricSkipped = false;
        } catch (Exception e) {
        }
    }

    /**
     * Only makes sure a controller exists; a 202 result from fingerprint login calls it after
     * clearing stateId.
     */
    @Override
    public void requestData() {
        ensureController();
    }

    /**
     * Looks up a display field in the app's default group; a NullPointerException during the
     * lookup yields null.
     */
    public Object getDisplayFields(String id) {
        Object field = null;
        try {
            field = getDisplayFields(id, getApplicationContext().getString(R.string.app_default_group_id));
        } catch (NullPointerException e) {
        }
        return field;
    }


    /**
     * Returns the map value as text; for example {"type": "x"} with key "type" gives "x", a
     * missing key gives "null", and a non-HashMap argument gives "".
     */
    @SuppressWarnings("rawtypes")
    public String getValueFromObject(Object obj, String str) {
        String value = obj instanceof HashMap
                ? (new StringBuilder()).append("").append(((HashMap) obj).get(str)).toString()
                : "";
        return value;
    }

    /**
     * Reports FINISH_LOGIN to the caller before finishing; the result has to be set before finish
     * for the caller to receive it.
     */
    @Override
    public void onBackPressed() {
        try {
            setResult(FINISH_LOGIN);
            finish();
            super.onBackPressed();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Error 106 only schedules a retry when focus returns, and 108 prompts again at once. Any
     * other code, with 105 also marking a lockout, stops retries and shows an error dialog.
     */
    @Override
    public void onBiometricError(int errcode, CharSequence errString) {
        try {
            if (errcode == 106) {
                biometricRetryPending = true;
            } else if (108 == errcode) {
                startBiometricAuth();
            } else {
                if (105 == errcode) {
                    biometricLockedOut = true;
                }
                resetBiometricState();
                showBiometricErrorDialog(errcode);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Marks fingerprint authentication as passed, fills pendingParams with the stored token and
     * other values, and sends them with the state id in one request.
     */
    @Override
    public void onBiometricSuccess() {
        resetBiometricState();
        showLoadingDialog(this);
        fingerPrintScannerAuth = true;
        fingerprintAuthSucceeded = true;
        HashMap<String, Object> fingerprintParams = new HashMap<>();
        // put only replaces values of keys already in the map, so changing values inside this loop
        // does not alter the key set being iterated.
        for (String key : pendingParams.keySet()) {
            String fieldType = getValueFromObject(getDisplayFields(key),
                    StringDecoder.regionMatches(
                            StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                                    "", 90) : "", 663));
            // Fields whose display type matches receive the stored fingerprint token in place of
            // their current value.
            if (fieldType.equalsIgnoreCase(
                    StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                            "", 92) : "", 67))) {
                pendingParams.put(key, MCSUserModel.getSharedInstance(this).getFingerprintAuthToken());
            }
        }
        // Only when both keys are present is one value blanked and another replaced by the
        // decrypted value stored in preferences.
        if (pendingParams.containsKey(
                StringDecoder.regionMatches(
                        StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0 ? "" : StringDecoder.regionMatches(
                                "", 35), 32)) && pendingParams.containsKey(
                StringDecoder.regionMatches(
                        StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                                "", 76) : "", 34))) {
            pendingParams.put(StringDecoder.regionMatches(
                    StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches(
                            "", 104) : "", 48), "");
            pendingParams.put(StringDecoder.regionMatches(
                    StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0 ? "" : StringSlicer.substring(
                            1, ""), 1),
                    OnDotCryptoUtils.decryptData(null, preferences.getString(
                            StringDecoder.regionMatches(
                                    StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0 ? "" : StringDecoder.regionMatches(
                                            "", 86), 72), "").trim(), this));
        }
        // The request map holds pendingParams itself, not a copy, next to the state id.
        fingerprintParams.put(
                StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() == 0 ? "" : StringDecoder.regionMatches(
                        "", 101), 80), stateId);
        fingerprintParams.put(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0 ? "" : StringSlicer.substring(
                71, ""), 4), pendingParams);
        controller.requestData(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() == 0 ? "" : StringSlicer.substring(
                124, ""), 96), fingerprintParams);
    }

    /**
     * Only the back-to-sign-in button is handled; other views passed here are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_to_sign_btn) {
            onBackToSignIn();
        }
    }

    /**
     * Reads the workflow state as early as creation; buildUserInterface reads it again from the
     * same intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            stateModel = WorkFlowIntent.getStateFromIntent(getIntent());
        } catch (NullPointerException e) {

        }
    }

    /**
     * Handles every controller reply. Non-zero codes go to the error path, except for one
     * operation id; codes 0 and 4 then branch on the operation id, and several branches chain
     * another request or end the flow.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onData(Map<String, Object> response) {
        dismissLoadingDialog();
        String operationId = getOpId(response);
        if (response != null && response.containsKey(
                StringSlicer.substring(21, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringSlicer.substring(
                        124, "") : ""))) {
            Map data = (Map) response.get(
                    StringSlicer.substring(-63, StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches(
                            "", 27)));
            // The response code arrives as text or a number inside the data map and is parsed to
            // an int; a value that is not an integer throws NumberFormatException.
            int responseCode = Integer.parseInt(
                    data.get(StringSlicer.substring(180, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                            "", 27) : "")).toString());
            // Error path: the exempted operation skips it, so for example code 4 for any other
            // operation ends here and never reaches the success branches below.
            if (responseCode != 0 && !operationId.equalsIgnoreCase(
                    StringSlicer.substring(3, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                            "", 81) : ""))) {
                if (data.containsKey(StringSlicer.substring(295, StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(
                        105, ""))) && data.get(
                        StringSlicer.substring(29, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches(
                                "", 115))) != null) {
                    // True when the value matches any of four codes; together with a passed
                    // fingerprint check it triggers a follow-up request carrying the token.
                    boolean codeMatched = data.get(StringSlicer.substring(72, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                            "", 31) : "")).toString().equalsIgnoreCase(
                            StringSlicer.substring(525, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                                    "", 102) : ""))
                            || data.get(StringSlicer.substring(3, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                            "", 93) : "")).toString().equalsIgnoreCase(
                            StringSlicer.substring(549, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                                    "", 29) : ""))
                            || data.get(StringSlicer.substring(231, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(
                            10, ""))).toString().equalsIgnoreCase(
                            StringSlicer.substring(3, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                                    "", 70) : ""))
                            || data.get(StringSlicer.substring(1363, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                            "", 36) : "")).toString().equalsIgnoreCase(
                            StringSlicer.substring(113, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(
                                    6, "")));
                    if (codeMatched && fingerprintAuthSucceeded) {
                        ensureController();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put(StringSlicer.substring(177, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(
                                19, "")),
                                MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());
                        controller.requestData(StringSlicer.substring(37, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                                "", 56) : ""), params);
                    }
                    // For one operation, an error still proceeds to the passcode check and
                    // completion instead of showing a message.
                    if (operationId.equalsIgnoreCase(
                            StringSlicer.substring(1363, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringSlicer.substring(
                                    110, "") : ""))) {
                        showPasscodeIfNeeded();
                        return;
                    }
                    showResultMessage(data);
                    return;
                }
                // Without the detailed code, a plain message is toasted if present, and the method
                // returns in either case.
                if (isKeyValueExist(data,
                        StringSlicer.substring(103, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches(
                                "", 43)))) {
                    showToast(data.get(
                            StringSlicer.substring(1813, StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(
                                    118, ""))).toString(), false);
                }
                return;
            }
            // Code 4 gets here only for the operation exempted above. The branches that require
            // code 0 ignore it.
            if (responseCode == 0 || responseCode == 4) {
                if (operationId.equalsIgnoreCase(
                        StringSlicer.substring(64, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches(
                                "", 42)))
                        && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
                    // A non-empty auth cookie is required. If click-to-call numbers must be
                    // fetched, that request runs first; otherwise the flow goes on to the passcode
                    // check.
                    if (ClickToCallManager.getInstance().doFetchClickToCallNumbers(this)) {
                        controller.requestData(
                                StringSlicer.substring(155, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                                        "", 106) : ""), new HashMap<String, Object>());
                    } else {
                        showPasscodeIfNeeded();
                    }
                } else if (responseCode == 0 && operationId.equalsIgnoreCase(
                        StringSlicer.substring(-83, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringSlicer.substring(
                                64, "") : ""))) {
                    // A successful reply to this operation clears the stored fingerprint token and
                    // subscriber.
                    MCSUserModel.getSharedInstance(this).setFingerPrintAuthToken(null);
                    MCSUserModel.getSharedInstance(this).setFingerPrintForSub(null);
                } else if (responseCode == 0 && operationId.equalsIgnoreCase(
                        StringSlicer.substring(-50, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                                "", 44) : ""))) {
                    // The biometric prompt is considered only while fingerprint is not yet
                    // enabled.
                    if (!fingerprintEnabled) {
                        checkBiometricPrompt();
                    }
                    // pendingParams is emptied before the reply is read, so values from an earlier
                    // round do not carry over.
                    pendingParams.clear();
                    Object param = response.get(StringSlicer.substring(3, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                            "", 47) : ""));
                    Iterator it = ((ArrayList) param).iterator();
                    HashMap credentials = null;
                    // Only the last element of the returned list is kept; an empty list leaves
                    // credentials null and skips the refresh.
                    while (it.hasNext()) {
                        credentials = (HashMap) it.next();
                    }
                    // The screen is refreshed only when the last entry has the key and its value
                    // matches the expected text, ignoring case.
                    if (credentials != null && isKeyValueExist(credentials,
                            StringSlicer.substring(177, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(
                                    44, "") : ""))
                            && credentials.get(
                            StringSlicer.substring(6, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches(
                                    "", 85))).toString().equalsIgnoreCase(
                            StringSlicer.substring(-93, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                                    "", 103) : ""))) {
                        updateScreen();
                    }
                } else if (operationId.equalsIgnoreCase(
                        StringSlicer.substring(931, StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringSlicer.substring(
                                102, "") : ""))) {
                    Object fingerprintData = response.get(
                            StringSlicer.substring(61, StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                                    "", 24) : ""));
                    // Only a Collection is accepted. It is copied into a list, and only its last
                    // element is used.
                    List dataList = fingerprintData instanceof Collection ? new ArrayList((Collection) fingerprintData) : null;
                    HashMap fingerprintInfo = null;
                    if (dataList != null) {
                        Iterator it = dataList.iterator();
                        while (it.hasNext()) {
                            fingerprintInfo = (HashMap) it.next();
                        }
                    }
                    // The fingerprint option is switched on even when the reply carries no entry.
                    MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(true);
                    if (fingerprintInfo != null) {
                        if (fingerprintInfo.get(
                                StringSlicer.substring(45, StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                                        "", 47) : "")) != null) {
                            // Token and subscriber are each stored only when present in the entry,
                            // so a missing field keeps the previously stored value.
                            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(
                                    fingerprintInfo.get(
                                            StringSlicer.substring(507, StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(
                                                    80, ""))).toString());
                        }
                        if (fingerprintInfo.get(
                                StringSlicer.substring(52, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(
                                        103, ""))) != null) {
                            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(
                                    fingerprintInfo.get(
                                            StringSlicer.substring(218, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches(
                                                    "", 85))).toString());
                        }
                    }
                    // After storing the fingerprint data, the next operation is requested whatever
                    // the entry contained.
                    controller.requestData(
                            StringSlicer.substring(185, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches(
                                    "", 117)), null);
                } else if (operationId.equalsIgnoreCase(
                        StringSlicer.substring(17, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches(
                                "", 28)))) {
                    // This operation's success leads straight to the passcode check and
                    // completion.
                    showPasscodeIfNeeded();
                }
            }
        }
    }

    /**
     * Dismisses the loading dialog opened before requests, after the parent's error handling.
     */
    @Override
    public void onError() {
        try {
            super.onError();
            dismissLoadingDialog();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Routes results from launched screens by request code. The parent handles every result first,
     * and NullPointerExceptions here are caught and dropped.
     */
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onReceiveActivityResult(requestCode, resultCode, data);
            if (requestCode == FINISH_FORGOT_PAGE) {
                if (resultCode == FINISH_LOGIN) {
                    // The extras are checked before reading, so a result without data or without
                    // the message key shows nothing.
                    if (data != null && data.getExtras() != null && data.getExtras().containsKey(StringSlicer.substring(47,
                            StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                                    "", 112) : ""))) {
                        showToast(
                                data.getExtras().getString(
                                        StringSlicer.substring(100, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                                                "", 67) : "")), true);
                    }
                }
            } else if (requestCode == 1007) {
                // Request 1007 comes from the passcode page; completion runs whatever result code
                // it returned.
                completeReset();
            } else if (requestCode == FINGERPRINT_LOGIN && resultCode == FINISH_FORGOT_PAGE) {
                if (data != null && data.getExtras() != null && data.getExtras().containsKey(StringSlicer.substring(15,
                        StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringSlicer.substring(
                                82, "") : ""))) {
                    showBlockingMessage(null, getString(R.string.app_appName_value),
                            data.getExtras().getString(StringSlicer.substring(-81,
                                    StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringSlicer.substring(
                                            111, "") : "")),
                            getString(R.string.app_global_ok_text), null, null);
                }
            } else if (requestCode == FINGERPRINT_LOGIN && resultCode == 202) {
                // The state id is cleared and the controller is ensured; no request is sent from
                // here.
                stateId = null;
                requestData();
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Restarts the biometric prompt when focus returns while a retry is pending, unless error 105
     * has locked it out.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && !biometricLockedOut && biometricRetryPending) {
            startBiometricAuth();
        }
    }
}
