package com.beltera.mcs.views;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import auth.AuthErrorCallback;
import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener, AuthErrorCallback {
    private EditText etUserName;
    private CustomEditText etPasswords;
    private CheckBox checkBox;
    private CheckBox BioMetriccheckBox;
    private TextInputLayout inputlayoutName;
    private TextInputLayout inputlayoutPassword;
    SharedPreferences myPreferences;

    private boolean isAutoLoginActive;
    private String untilNum = "";
    private boolean isBioMetricAttemptLoggin = false;
    private String operationType = null;
    HashMap<String, Object> pairLs = new HashMap<>();
    private boolean isAuthenticated = false;
    private boolean bioMetricVerificationFail = false;
    String lastOpId = null;

    /**
     * Validates the entered credentials and sends the login request.
     */
    public boolean sendStaticData() {
        int seed;

        if (Integer.parseInt("") != 0) {
        } else {
            bioMetricVerificationFail = false;
        }
        isAuthenticated = false;
        if (TextUtils.isEmpty(getUsername())) {
            if (Integer.parseInt("") != 0) {
            } else {
                etUserName.requestFocus();
            }
            if (Integer.parseInt("") != 0) {
            } else {
                inputlayoutName.setError(inputlayoutName.getHint());
            }
            inputlayoutName.requestFocus();
            if (Integer.parseInt("") != 0) {
            } else {
                OnDotAppUtils.sendAccessibilityEvent(inputlayoutName, 8);
            }
            if (Integer.parseInt("") != 0) {
            } else {
                OnDotAppUtils.sendAccessibilityEvent(inputlayoutName, 16384);
            }
            seed = StringDecoder.seed();
            OnDotAppUtils.sendCustomVoiceOver(inputlayoutName,
                    StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.slice(41, "") : "", 4));
            return false;
        }
        if (TextUtils.isEmpty(etPasswords.getText().toString())) {
            if (Integer.parseInt("") != 0) {
            } else {
                etPasswords.requestFocus();
            }
            if (Integer.parseInt("") != 0) {
            } else {
                inputlayoutPassword.setError(inputlayoutPassword.getHint());
            }
            inputlayoutPassword.requestFocus();
            if (Integer.parseInt("") != 0) {
            } else {
                OnDotAppUtils.sendAccessibilityEvent(inputlayoutPassword, 8);
            }
            if (Integer.parseInt("") != 0) {
            } else {
                OnDotAppUtils.sendAccessibilityEvent(inputlayoutPassword, 16384);
            }
            seed = StringDecoder.seed();
            OnDotAppUtils.sendCustomVoiceOver(inputlayoutPassword,
                    StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 19) : "", 8));
            return false;
        }

        isAutoLoginActive = Integer.parseInt("") != 0 ? false : checkStoredPasscode(getUsername());

        if (appForLowerVersionServer) {
            if ((etUserName.getTag() != null)) {
                pairLs.put((Integer.parseInt("") != 0 ? null : etUserName.getTag()).toString(), getUsername());
            }
            if ((etPasswords.getTag() != null)) {
                pairLs.put((Integer.parseInt("") != 0 ? null : etPasswords.getTag()).toString(),
                        etPasswords.getText().toString());
            }

            if (OnDotAppUtils.isOnline(this)) {
                Map<String, Object> params = new HashMap<>();
                seed = StringDecoder.seed();
                params.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 107), 114),
                        getUsername());
                seed = StringDecoder.seed();
                params.put(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 3), 58),
                        etPasswords.getText().toString());
                seed = StringDecoder.seed();
                String rememberKey = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 93), 517);
                String rememberValue;
                if (checkBox.isChecked()) {
                    seed = StringDecoder.seed();
                    rememberValue = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 62), 3135);
                } else {
                    seed = StringDecoder.seed();
                    rememberValue = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 111), 161);
                }
                params.put(rememberKey, rememberValue);
                seed = StringDecoder.seed();
                params.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 75), -62),
                        untilNum);
                seed = StringDecoder.seed();
                params.put(StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.slice(84, "") : "", 3),
                        isAutoLoginActive);

                seed = StringDecoder.seed();
                controller.requestData(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 3), 229),
                        params);
                return true;
            }
            seed = StringDecoder.seed();
            broadCastSend(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringSlicer.slice(64, ""), 735));
        } else {
            if ((etUserName.getTag() != null)) {
                pairLs.put((Integer.parseInt("") != 0 ? null : etUserName.getTag()).toString(), getUsername());
            }
            if ((etPasswords.getTag() != null)) {
                pairLs.put((Integer.parseInt("") != 0 ? null : etPasswords.getTag()).toString(),
                        etPasswords.getText().toString());
            }

            if ((checkBox.getTag() != null)) {
                String checkBoxKey = (Integer.parseInt("") != 0 ? null : checkBox.getTag()).toString();
                String checkBoxValue;
                if (checkBox.isChecked()) {
                    seed = StringDecoder.seed();
                    checkBoxValue = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.slice(59, ""), 5);
                } else {
                    seed = StringDecoder.seed();
                    checkBoxValue = StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 85) : "", 6);
                }
                pairLs.put(checkBoxKey, checkBoxValue);
            }

            if ((BioMetriccheckBox.getTag() != null)) {
                String bioMetricKey = (Integer.parseInt("") != 0 ? null : BioMetriccheckBox.getTag()).toString();
                String bioMetricValue;
                if (isBioMetricAttemptLoggin) {
                    seed = StringDecoder.seed();
                    bioMetricValue = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 53), 9);
                } else {
                    seed = StringDecoder.seed();
                    bioMetricValue = StringDecoder.decode(seed * 3 % seed != 0 ? StringSlicer.slice(51, "") : "", 4);
                }
                pairLs.put(bioMetricKey, bioMetricValue);
            }
            if (OnDotAppUtils.isOnline(this)) {
                seed = StringDecoder.seed();
                String temp = myPreferences.getString(
                        StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 2), 285), "")
                        .trim();
                temp = OnDotCryptoUtils.decryptData(null, temp, LoginActivity.this);
                if (isBioMetricAttemptLoggin) {
                    if (getCardAppBiometricManager().isBiometricHardwareAvailable() &&
                            !getCardAppBiometricManager().hasEnrolledBiometrics()) {
                        String message = String.format(getString(R.string.app_global_noFingerprintAvailable_text),
                                biometricText.toLowerCase(), biometricText);
                        showBlockingMessage(null, getString(R.string.app_appName_value), message,
                                getString(R.string.app_global_ok_text), null, null);
                        return false;
                    }
                    if ((getUsername().equalsIgnoreCase(temp))) {
                        isAuthenticated = true;
                    } else {
                        String bioMetricKey = BioMetriccheckBox.getTag().toString();
                        seed = StringDecoder.seed();
                        String failedValue = seed * 3 % seed == 0 ? "" : StringSlicer.slice(84, "");
                        pairLs.put(bioMetricKey,
                                Integer.parseInt("") == 0 ? StringDecoder.decode(failedValue, 24) : failedValue);

                        if ((lastOpId != null)) {
                            pairLs.put(lastOpId, null);
                        }
                    }

                    HashMap<String, Object> logPairs = new HashMap<>();

                    seed = StringDecoder.seed();
                    logPairs.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.slice(97, "") : "", 136),
                            operationType);

                    seed = StringDecoder.seed();
                    logPairs.put(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 94) : "", 1015),
                            pairLs);

                    seed = StringDecoder.seed();
                    String rememberKey = StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 114), -62);
                    String rememberValue;
                    if (checkBox.isChecked()) {
                        seed = StringDecoder.seed();
                        rememberValue = StringDecoder.decode(seed * 4 % seed != 0 ? StringSlicer.slice(55, "") : "", 297);
                    } else {
                        seed = StringDecoder.seed();
                        rememberValue = StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 9) : "", 4);
                    }
                    logPairs.put(rememberKey, rememberValue);

                    seed = StringDecoder.seed();
                    controller.requestData(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.slice(81, "") : "", 168),
                            logPairs);
                } else {
                    HashMap<String, Object> logPairs = new HashMap<>();

                    seed = StringDecoder.seed();
                    logPairs.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.slice(114, "") : "", 155),
                            operationType);

                    seed = StringDecoder.seed();
                    logPairs.put(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 14), 204),
                            pairLs);

                    seed = StringDecoder.seed();
                    controller.requestData(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 32), 741),
                            logPairs);
                }
                return true;
            }
            seed = StringDecoder.seed();
            broadCastSend(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 45) : "", 175));
        }

        return false;
    }

}
