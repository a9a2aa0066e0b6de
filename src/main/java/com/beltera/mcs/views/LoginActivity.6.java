package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import callbacks.AuthErrorCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class LoginActivity extends BaseActivity implements View.OnClickListener, AuthErrorCallback {
    private Button loginButton;
    private View rootView;
    private CheckBox rememberMeCheckBox;
    SharedPreferences preferences;
    TextView footerLabel;

    private String currentText = "";

    private boolean fingerprintEnabled;
    private String loginUsername = null;
    private boolean biometricLocked = false;


    private boolean credentialsMatched = false;
    private boolean fingerprintAuthInProgress =false;
    private String cachedKey = null;

    private BroadcastReceiver finishReceiver;
    private BroadcastReceiver clearFieldsReceiver;


    private void proceedLogin(){
        setResult(102);
        requestLoginData();
        if (!fingerprintAuthInProgress) {
            String key = cachedKey;
            MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(fingerprintEnabled);
            SharedPreferences.Editor edit = preferences.edit();
            // preference keys are decoded at runtime
            int rememberSeed = StringDecoder.regionMatches();
            edit.putBoolean(StringDecoder.regionMatches(rememberSeed * 5 % rememberSeed != 0 ? StringDecoder.regionMatches("", 75) : "", 65), rememberMeCheckBox.isChecked()).commit();
            if (key == null) {
                key = encryptValue(getUsername());
            }
            SharedPreferences.Editor keyEdit = preferences.edit();
            int keySeed = StringDecoder.regionMatches();
            keyEdit.putString(StringDecoder.regionMatches(keySeed * 2 % keySeed != 0 ? StringSlicer.substring(99, "") : "", 76), key).commit();
        }
        if(getResources().getBoolean(R.bool.app_isStubData_enabled)) {
            int cookieSeed = StringDecoder.regionMatches();
            OndotAuthObject.persistOndotCookie(StringDecoder.regionMatches(cookieSeed * 4 % cookieSeed != 0 ? StringSlicer.substring(113, "") : "", 62), LoginActivity.this);
        }
        String subscriberId = MCSUserModel.getSharedInstance(LoginActivity.this).getUniqueSubscriberCredentials();
        String attemptedSubscriberId = MCSUserModel.getSharedInstance(LoginActivity.this).getFingerPrintAttemptedSubscriberId();
        int featureSeed = StringDecoder.regionMatches();
        boolean multiUserEnabled = SystemConfig.getSharedInstance(LoginActivity.this).isFeatureEnable(StringDecoder.regionMatches(featureSeed * 3 % featureSeed != 0 ? StringDecoder.regionMatches("", 104) : "", 1419));
        if (multiUserEnabled && attemptedSubscriberId != null && !attemptedSubscriberId.equals(subscriberId) && getCardAppBiometricManager().isBiometricAvailable()) {
            MCSUserModel.getSharedInstance(LoginActivity.this).setFingerPrintAttemptedSubscriberId(null);
            SharedPreferences.Editor edit = preferences.edit();
            int rememberSeed = StringDecoder.regionMatches();
            edit.putBoolean(StringDecoder.regionMatches(rememberSeed * 5 % rememberSeed == 0 ? "" : StringDecoder.regionMatches("", 25), 5), rememberMeCheckBox.isChecked()).commit();
            postLoginRequest(getUsername(), loginUsername, null, 0);
        } else if (!fingerprintEnabled) {
            prepareLoginState();
            if (biometricLocked) {
                prepareClickToCall();
            } else {
                int requestSeed = StringDecoder.regionMatches();
                controller.requestData(StringDecoder.regionMatches(requestSeed * 4 % requestSeed == 0 ? "" : StringSlicer.substring(13, ""), 2961), null);
            }
        } else if (fingerprintAuthInProgress) {
            if (biometricLocked) {
                prepareClickToCall();
            } else {
                int requestSeed = StringDecoder.regionMatches();
                controller.requestData(StringDecoder.regionMatches(requestSeed * 4 % requestSeed != 0 ? StringSlicer.substring(21, "") : "", 59), null);
            }
        } else if (!credentialsMatched && (attemptedSubscriberId == null || !subscriberId.equalsIgnoreCase(attemptedSubscriberId))) {
            int otherFeatureSeed = StringDecoder.regionMatches();
            if (!SystemConfig.getSharedInstance(this).isFeatureEnable(StringDecoder.regionMatches(otherFeatureSeed * 4 % otherFeatureSeed != 0 ? StringSlicer.substring(119, "") : "", 4))) {
                if (biometricLocked) {
                    prepareClickToCall();
                } else {
                    int requestSeed = StringDecoder.regionMatches();
                    controller.requestData(StringDecoder.regionMatches(requestSeed * 5 % requestSeed != 0 ? StringSlicer.substring(11, "") : "", 126), null);
                }
            } else {
                MCSUserModel.getSharedInstance(LoginActivity.this).setFingerPrintAttemptedSubscriberId(null);
                postLoginRequest(getUsername(), loginUsername, null, 0);
            }
        } else if (MCSUserModel.getSharedInstance(LoginActivity.this).isFingerprintOptionEnabled()) {
            int requestSeed = StringDecoder.regionMatches();
            controller.requestData(StringDecoder.regionMatches(requestSeed * 5 % requestSeed == 0 ? "" : StringDecoder.regionMatches("", 17), 169), null);
        } else if (biometricLocked) {
            prepareClickToCall();
        } else {
            int requestSeed = StringDecoder.regionMatches();
            controller.requestData(StringDecoder.regionMatches(requestSeed * 3 % requestSeed == 0 ? "" : StringDecoder.regionMatches("", 40), 7), null);
        }
    }

    private void prepareClickToCall() {
        try{
            if(ClickToCallManager.getInstance().doFetchClickToCallNumbers(this)){
                getClickToCallNumbers();
            }else{
                checkProvisioningStatus();
            }
            getApiKeyDetails();
        }catch (NullPointerException nex){
            // ignored
        }
    }

    private void applyThemeAndBuildUi() {
        try {
            OnDotAppUtils.setStatusBarColor(getColor(R.color.color_app_theme), this);
            buildUserInterface();
        }catch (NullPointerException nex){
            // ignored
        }
    }

    private void registerReceivers() {

        if(finishReceiver == null){
            finishReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        startIntent(LoginActivity.this, intent);
                    }catch (NullPointerException nex){
                        // ignored
                    }
                }
            };
            // actions and permission suffixes are decoded at runtime
            int actionSeed = StringDecoder.regionMatches();
            IntentFilter filter = new IntentFilter(StringDecoder.regionMatches(actionSeed * 4 % actionSeed == 0 ? "" : StringSlicer.substring(126, ""), 3));
            int permissionSeed = StringDecoder.regionMatches();
            registerReceiver(finishReceiver, filter, getPackageName() + StringDecoder.regionMatches(permissionSeed * 4 % permissionSeed != 0 ? StringDecoder.regionMatches("", 29) : "", 146), null, Context.RECEIVER_NOT_EXPORTED);
        }
        if(clearFieldsReceiver == null){
            clearFieldsReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if(LoginActivity.getPasswordInput(LoginActivity.this) != null)
                        LoginActivity.getPasswordInput(LoginActivity.this).setText("");

                    if(LoginActivity.getUsernameInput(LoginActivity.this) != null)
                        LoginActivity.getUsernameInput(LoginActivity.this).setText("");

                }
            };
            int actionSeed = StringDecoder.regionMatches();
            IntentFilter filter = new IntentFilter(StringDecoder.regionMatches(actionSeed * 5 % actionSeed != 0 ? StringSlicer.substring(120, "") : "", 42));
            int permissionSeed = StringDecoder.regionMatches();
            registerReceiver(clearFieldsReceiver, filter, getPackageName() + StringDecoder.regionMatches(permissionSeed * 5 % permissionSeed != 0 ? StringSlicer.substring(17, "") : "", 3), null, Context.RECEIVER_NOT_EXPORTED);
        }


        int finishActionSeed = StringDecoder.regionMatches();
        IntentFilter finishFilter = new IntentFilter(StringDecoder.regionMatches(finishActionSeed * 5 % finishActionSeed != 0 ? StringSlicer.substring(109, "") : "", 3));
        int finishPermissionSeed = StringDecoder.regionMatches();
        registerReceiver(finishBroadcastReceiver, finishFilter, getPackageName() + StringDecoder.regionMatches(finishPermissionSeed * 4 % finishPermissionSeed == 0 ? "" : StringSlicer.substring(89, ""), 136), null, Context.RECEIVER_NOT_EXPORTED);
        if(networkConnectivityReceiver!= null){
            int networkActionSeed = StringDecoder.regionMatches();
            IntentFilter networkFilter = new IntentFilter(StringDecoder.regionMatches(networkActionSeed * 2 % networkActionSeed == 0 ? "" : StringDecoder.regionMatches("", 15), 3));
            int networkPermissionSeed = StringDecoder.regionMatches();
            registerReceiver(networkConnectivityReceiver, networkFilter, getPackageName() + StringDecoder.regionMatches(networkPermissionSeed * 5 % networkPermissionSeed == 0 ? "" : StringSlicer.substring(33, ""), 100), null, Context.RECEIVER_NOT_EXPORTED);
        }

    }
}
