package com.beltera.mcs.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageSpinnerAdapter;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import yo.AuthErrorCallback;

public class LoginActivity extends BaseActivity implements View.OnClickListener, AuthErrorCallback {

    //_________________________________Variables__________________________________________
    private EditText usernameField;
    private CustomEditText passwordField;
    private CheckBox rememberMeCheckBox;
    SharedPreferences preferences;
    private PopupWindow popupWindow;

    // Fingerprint authentication
    private boolean fingerprintEnabled = false;

    private String loginUsername = null;

    private boolean sessionExpired = false;

    private boolean fingerprintAuthInProgress = false;

    private boolean biometricAvailable = false;

    private String cachedKey = null;

    private void showLearnMoreMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor, Gravity.END);
        Menu menu = popupMenu.getMenu();
        menu.add(1, R.id.menu_learn_more, 0, getString(R.string.menu_login_learn_more));
        popupMenu.setOnMenuItemClickListener(item -> onLearnMoreItemClick(item));
        popupMenu.show();
    }

    private void dismissPopup(View view) {
        try {
            popupWindow.dismiss();
            onPopupClosed();
        } catch (NullPointerException e) {
        }
    }

    private void setupLanguageSpinner(final List<Map.Entry<String, Object>> map, int defaultSelected) {
        if (map != null && !map.isEmpty()) {
            Spinner spinnerLanguage = (Spinner) findViewById(R.id.spinner_language);
            LanguageSpinnerAdapter spinnerAdapter = new LanguageSpinnerAdapter(this,
                    R.layout.custom_language_spinner,
                    map);

            // Keep an adapter that is already attached
            if (spinnerLanguage.getAdapter() == null) {
                spinnerLanguage.setAdapter(spinnerAdapter);
            }

            spinnerLanguage.setSelection(defaultSelected, false);
            spinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                private void applySelection(List<Map.Entry<String, Object>> list, int position) {
                    applyLanguage(LoginActivity.this, list.get(position).getKey());
                }

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                    try {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                () -> applySelection(map, position), 100L);
                    } catch (NullPointerException e) {
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    private boolean markTouched(View view, MotionEvent motionEvent) {
        try {
            sessionExpired = true;
        } catch (NullPointerException e) {
        }
        return false;
    }

    private void togglePasswordVisibility(TextView button, View view) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(StringSlicer.substring(49, ""));
        imm.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);

        if (button.getText().toString().equalsIgnoreCase(getString(R.string.show))) {
            button.setText(R.string.hide);
            button.setContentDescription(getString(R.string.hide_button));
            passwordField.setTransformationMethod(null);
            passwordField.setSelection(passwordField.getText().length());

        } else {
            button.setText(R.string.show);
            button.setContentDescription(getString(R.string.show_button));
            passwordField.setTransformationMethod(new PasswordTransformationMethod());
            passwordField.setSelection(passwordField.getText().length());
        }
    }

    private void onRememberChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking "remember me" by hand while fingerprint login is on: warn and re-check it
        if (sessionExpired && fingerprintEnabled && !isChecked) {
            showBlockingMessage(new DialogClickListener() {
                        @Override
                        public void onButton1Click() {
                            try {
                                getRememberMeCheckBox(LoginActivity.this).setChecked(true);
                            } catch (NullPointerException e) {
                            }
                        }
                    }, getResources().getString(R.string.app_appName_value),
                    String.format(
                            getString(R.string.app_fingerprint_warningRememberFingerprintEnabled_text), biometricText, biometricText),
                    getString(R.string.app_global_ok_text), null, null);
        }
    }

    private void showKeyboardAlert(DialogClickListener listener, View v, boolean isFocused) {
        if (isFocused && shouldShowKeyboardWarning())
            this.showBlockingMessage(listener, getResources().getString(R.string.app_appName_value),
                    getString(R.string.custom_keyboard_alert),
                    getString(R.string.app_global_ok_text), null, null);
    }

    private void showKeyboardAlertIfNeeded(DialogClickListener listener, View v, boolean isFocused) {

        if (isFocused && shouldShowKeyboardWarning()) {
            this.showBlockingMessage(listener, getResources().getString(R.string.app_appName_value),
                    getString(R.string.custom_keyboard_alert),
                    getString(R.string.app_global_ok_text), null, null);
        }
    }

    private boolean isSuccessResponse(Map<String, Object> responseMap) {
        Map<String, Object> map = (Map<String, Object>) responseMap.get(StringSlicer.substring(943, ""));

        if (map.containsKey(StringSlicer.substring(6, "")) && map.get(StringSlicer.substring(5, "")) != null && map.get(StringSlicer.substring(5, "")).toString().equalsIgnoreCase(StringSlicer.substring(167, ""))) {
            return true;
        }
        return false;
    }

    private void proceedLogin(String otpType, Map<String, Object> params) {
        if (!fingerprintAuthInProgress) {
            MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(fingerprintEnabled);
            preferences.edit().putBoolean(StringDecoder.regionMatches("", -28), rememberMeCheckBox.isChecked()).commit();
            if (rememberMeCheckBox.isChecked()) {
                String storedValue = cachedKey;
                if (storedValue == null) {
                    storedValue = encodeStoredValue(getLoginInput());
                }
                preferences.edit().putString(StringDecoder.regionMatches("", -49), storedValue).commit();
            } else {
                usernameField.setText("");
            }
        }
        ((LoginViewController) controller).startPasswordExpired(otpType, params);
        showLoadingDialog(this);
        TextView passwordView = passwordField;
        if (passwordView != null) {
            passwordView.setText("");
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> onLoginRequestStarted(), 50L);
        if (!appForLowerVersionServer) {
            loginUsername = null;
            HashMap<String, Object> requestParams = new HashMap<>();
            requestParams.put(StringDecoder.regionMatches("", 4), loginUsername);
            controller.requestData(StringDecoder.regionMatches("", -40), requestParams);
        }
    }

    private void postLoginRequest(String string, String string2, HashMap<String, Object> param, int wait_delay) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> sendLoginRequest(string2, param, string), wait_delay);
    }

    public static void startIntent(LoginActivity activity, Intent intent) {
        try {
            activity.handleIntent(intent);
        } catch (NullPointerException e) {
        }
    }

    public static void processResponse(LoginActivity activity, Map responseMap) {
        try {
            activity.startOtpLogin(responseMap);
        } catch (NullPointerException e) {
        }
    }

    public static String setPendingCode(LoginActivity activity, String username) {
        try {
            return activity.loginUsername = username;
        } catch (NullPointerException e) {
        }
        return null;
    }

    public static boolean setBiometricAvailable(LoginActivity activity, boolean value) {
        try {
            return activity.biometricAvailable = value;
        } catch (NullPointerException e) {
        }
        return false;
    }

    public static void schedulePostLogin(LoginActivity activity, String string, String string2, HashMap param, int wait_delay) {
        try {
            activity.postLoginRequest(string, string2, param, wait_delay);
        } catch (NullPointerException e) {
        }
    }

    public static void navigateWithParams(LoginActivity activity, String otpType, Map obj) {
        try {
            activity.proceedLogin(otpType, obj);
        } catch (NullPointerException e) {
        }
    }
}
