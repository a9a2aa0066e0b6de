package com.beltera.mcs.views;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import biometric.AuthErrorCallback;
import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener,
        AuthErrorCallback {

    private View rootView;
    private CheckBox rememberMeCheckBox;
    private CheckBox fingerprintCheckBox;
    private TextView biometricButton;
    private TextInputLayout usernameLayout;
    private TextInputLayout passwordLayout;
    SharedPreferences preferences;
    private boolean biometricCancelled;
    private boolean biometricLockedOut;
    private String loginUsername = null;
    HashMap<String, Object> fieldValues = new HashMap<>();
    private boolean fingerprintAuthInProgress = false;

    public void disableEnableControls(boolean enable) {
        try {
            OnDotAppUtils.disableEnableControls(enable, (ViewGroup) rootView);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void getClickToCallNumbers() {
        HashMap<String, Object> data = new HashMap<>();
        controller.requestData(StringSlicer.substring(3, ""), data);
    }

    public Object getDisplayFields(String key) {
        try {
            return getDisplayFields(key,
                    getApplicationContext().getString(R.string.app_default_group_id));
        } catch (NullPointerException e) {
            return null;
        }
    }

    // Returns the value stored under the key as text, or an empty string when the object is no map
    public String getValueFromObject(Object object, String key) {
        String value = "";
        if (object instanceof HashMap) {
            HashMap map = (HashMap) object;
            value = "" + map.get(key);
        }
        return value;
    }

    @Override
    public void onBackPressed() {
        try {
            setResult(100);
            finish();
            super.onBackPressed();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onBiometricError(int i, CharSequence charSequence) {
        try {
            if (i == 106) {
                biometricLockedOut = true;
            } else if (i == 108) {
                handleBiometricFallback();
            } else {
                if (i == 105) {
                    biometricCancelled = true;
                }
                resetLoginState();
                showBiometricErrorDialog(i);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onBiometricSuccess() {
        resetLoginState();
        showLoadingDialog(this);
        fingerPrintScannerAuth = true;
        disableEnableControls(false);
        fingerprintAuthInProgress = true;

        HashMap<String, Object> data = new HashMap<>();
        // Fields of the fingerprint type take the stored fingerprint token
        for (String key : fieldValues.keySet()) {
            Object fieldValue = getDisplayFields(key);
            String type = getValueFromObject(fieldValue, StringSlicer.substring(243, ""));
            if (type.equalsIgnoreCase(StringSlicer.substring(-16, ""))) {
                fieldValues.put(key, MCSUserModel.getSharedInstance(this).getFingerprintAuthToken());
            }
        }

        data.put(StringSlicer.substring(59, ""), loginUsername);

        if (fieldValues.containsKey(StringSlicer.substring(63, ""))
                && fieldValues.containsKey(StringSlicer.substring(5, ""))) {
            String usernameKey = StringSlicer.substring(-12, "");
            String username = OnDotCryptoUtils.decryptData(null,
                    preferences.getString(StringSlicer.substring(875, ""), "").trim(), this);
            fieldValues.put(usernameKey, username);
            fieldValues.put(StringSlicer.substring(799, ""), "");
        }

        if (fingerprintCheckBox.getTag() != null) {
            fieldValues.put(fingerprintCheckBox.getTag().toString(), StringSlicer.substring(82, ""));
        }

        String rememberMeKey = StringSlicer.substring(-4, "");
        String rememberMe = rememberMeCheckBox.isChecked()
                ? StringSlicer.substring(3233, "")
                : StringSlicer.substring(275, "");
        data.put(rememberMeKey, rememberMe);

        data.put(StringSlicer.substring(5, ""), fieldValues);
        controller.requestData(StringSlicer.substring(3, ""), data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.forgot_password) {
            if (getResources().getBoolean(R.bool.app_login_showForgotUserName_enabled)) {
                setAction(getApplicationContext(), v);
            } else {
                startForgotPassword2();
            }
        } else if (v.getId() == R.id.button_login_next) {
            showLoadingDialog(this);
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> dismissLoadingIfIdle(), 50L);
        } else if (v == biometricButton) {
            if (!getCardAppBiometricManager().isBiometricAvailable()) {
                showBlockingMessage(null,
                        getString(R.string.app_appName_value),
                        String.format(getString(R.string.app_global_noFingerprintAvailable_text), biometricText.toLowerCase(), biometricText),
                        getString(R.string.app_global_ok_text), null, null);
                return;
            }

            if (TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())) {
                DialogClickListener listener = new DialogClickListener() {
                    @Override
                    public void onButton1Click() {
                        getRememberMeCheckBox(LoginActivity.this).setChecked(true);
                        setLoginInProgress(LoginActivity.this, true);
                    }
                };

                showBlockingMessage(listener,
                        getString(R.string.app_appName_value),
                        String.format(getString(R.string.app_login_useFingerprintConfirmation_text), biometricText),
                        getString(R.string.app_global_ok_text), null, null);
            } else {
                biometricCancelled = false;
                biometricLockedOut = true;
                getCardAppBiometricManager().authenticate(this);
            }
        } else if (v.getId() == R.id.policy_label_view_tnc) {
            openTermsPage();
        } else if (v.getId() == R.id.policy_label_view_pp) {
            openPrivacyPage();
        } else if (v.getId() == R.id.forgot_username) {
            startForgotUserName();
        }
    }

}
