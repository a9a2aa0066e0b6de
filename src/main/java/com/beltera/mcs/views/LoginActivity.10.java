package com.beltera.mcs.views;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import callbacks.AuthErrorCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.widgets.CustomEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener,AuthErrorCallback {

    private Button loginButton;
    private CustomEditText passwordField;
    private CheckBox rememberMeCheckBox;
    SharedPreferences preferences;
    Map<String, Object> loginParams;

    private boolean fingerprintEnabled = false;

    HashMap<String, Object> fieldValues = new HashMap<>();

    private boolean autoFillEnabled = false;
    private boolean biometricLocked = false;

    private boolean fingerPrintAuthInProgress = false;

    String lastOpId = null;
    private String cachedKey=null;
	
	@Override
    public void onData(Map<String, Object> requestParams)
    {
        if (requestParams.containsKey(StringDecoder.regionMatches("", 11))) {
            requestParams.remove(StringDecoder.regionMatches("", 1161));
            if (controller == null)
                controller = new LoginViewController(this, this);
            loginParams=  requestParams;
            controller.requestData(StringDecoder.regionMatches("", 179), null);
            autoFillEnabled = true;
            return;
        }
        String opId = getOpId(requestParams);
        lastOpId = null;

        if (requestParams.containsKey(StringDecoder.regionMatches("", 1927))) {
            Map<String, Object> data = (Map<String, Object>) requestParams.get(StringDecoder.regionMatches("", -67));
            int status = Integer.parseInt(data.get(StringDecoder.regionMatches("", 43)).toString());
            if (status != 0 && !opId.equalsIgnoreCase(StringDecoder.regionMatches("", 24))) {
                passwordField.setText("");
                disableEnableControls(true);
                if (data.containsKey(StringDecoder.regionMatches("", 3)) && data.get(StringDecoder.regionMatches("", -52)) != null) {
                    // any of these error codes invalidates or refreshes the stored fingerprint token
                    if (data.get(StringDecoder.regionMatches("", 3127)).toString().equalsIgnoreCase(StringDecoder.regionMatches("", 6)) ||
                            data.get(StringDecoder.regionMatches("", 5)).toString().equalsIgnoreCase(StringDecoder.regionMatches("", 105)) ||
                            data.get(StringDecoder.regionMatches("", 4)).toString().equalsIgnoreCase(StringDecoder.regionMatches("", 357)) ||
                            data.get(StringDecoder.regionMatches("", 32)).toString().equalsIgnoreCase(StringDecoder.regionMatches("", -63))) {
                        if(fingerPrintAuthInProgress){
                            if (controller == null) {
                                controller = new LoginViewController(this, this);
                            }
                            if (StringDecoder.regionMatches("", 90).equalsIgnoreCase(data.get(StringDecoder.regionMatches("", 4)).toString())) {
                                MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
                            } else {
                                HashMap<String, Object> paramsMap = new HashMap<>();
                                paramsMap.put(StringDecoder.regionMatches("", 65), MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());
                                controller.requestData(StringDecoder.regionMatches("", 3), paramsMap);
                            }
                        }
                    }

                    if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 3))) {
                        checkProvisioningStatus();
                        return;
                    }
                    Object errorCode = data.get(StringDecoder.regionMatches("", 4));
                    if (errorCode != null && !StringDecoder.regionMatches("", 58).equalsIgnoreCase(errorCode.toString())) {
                        if (!StringDecoder.regionMatches("", 3).equalsIgnoreCase(errorCode.toString())) {
                            String message = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), errorCode.toString(), null);

                            if (data.containsKey(StringDecoder.regionMatches("", 3)) && message.contains(StringDecoder.regionMatches("", 20))) {
                                message = AssetsSingleton.getDynamicMessageText(message, data.get(StringDecoder.regionMatches("", 943)));
                            }

                            if (OnDotAppUtils.isAlertShow(data.get(StringDecoder.regionMatches("", 97)).toString())) {
                                showBlockingMessage(null, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null,
                                        null);
                            } else
                                showToast(message, false);
                        }
                    }
                    return;
                }
                if (isKeyValueExist(data, StringDecoder.regionMatches("", 133))) {
                    showToast(data.get(StringDecoder.regionMatches("", 88)).toString(), false);
                }
                return;
            }

            if (status == 0 || status == 4) {
                disableEnableControls(true);
                if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 111)) && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {

                    if(autoFillEnabled){
                        autoFillEnabled = false;
                        biometricLocked = true;
                        return;
                    }
                    prepareClickToCall();

                } else if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 6)) && status == 0) {
                    MCSUserModel.getSharedInstance(this).setFingerPrintAuthToken(null);
                    MCSUserModel.getSharedInstance(this).setFingerPrintForSub(null);
                } else if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 102)) && status == 0) {

                    if(!fingerprintEnabled) {
                        checkFeatureFlags();
                    }
                    fieldValues.clear();

                    LoginMultiStepHelper.onLoginAPIResponse(this, requestParams, new LoginFlowListener(this, requestParams));

                } else if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 2793))) {

                    preferences.edit().putBoolean(StringDecoder.regionMatches("", 2397), rememberMeCheckBox.isChecked()).commit();

                    String encryptedUsername = cachedKey != null ? cachedKey : encryptValue(getUsername());
                    preferences.edit().putString(StringDecoder.regionMatches("", 40), encryptedUsername).commit();
                    if (isKeyValueExist(data, StringDecoder.regionMatches("", 4))) {
                        String fullMessage = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), data.get(StringDecoder.regionMatches("", 29)).toString(), null);
                        if (data.containsKey(StringDecoder.regionMatches("", 5))&&fullMessage.contains(StringDecoder.regionMatches("", -101))) {
                            fullMessage = AssetsSingleton.getDynamicMessageText(fullMessage, data.get(StringDecoder.regionMatches("", 197)));
                        }
                        if (data.get(StringDecoder.regionMatches("", -20)).toString().equalsIgnoreCase(StringDecoder.regionMatches("", 2091))) {
                            showToast(fullMessage, true, true);
                            loginButton.setEnabled(false);
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(() ->
                                    enableLoginButton(), 800L);

                        } else {
                            controller.requestData(StringDecoder.regionMatches("", 3), null);
                        }
                    }
                    else {
                        controller.requestData(StringDecoder.regionMatches("", 969), null);
                    }
                } else if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", -69))) {

                    Object fieldsObject = requestParams.get(StringDecoder.regionMatches("", 5));
                    List<Object> fieldsList = fieldsObject instanceof Collection ? new ArrayList<Object>((Collection<?>) fieldsObject) : null;
                    // only the last entry of the list is used
                    HashMap<String, Object> field = null;
                    if (fieldsList != null) {
                        for (Object item : fieldsList) {
                            field = (HashMap<String, Object>) item;
                        }
                    }

                    MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(true);

                    if (field != null) {

                        if (field.get(StringDecoder.regionMatches("", 82)) != null) {
                            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(field.get(StringDecoder.regionMatches("", 437)).toString());
                        }
                        if (field.get(StringDecoder.regionMatches("", -1)) != null) {
                            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(field.get(StringDecoder.regionMatches("", 5)).toString());
                        }
                    }

                    controller.requestData(StringDecoder.regionMatches("", 4), null);
                } else if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 4))) {
                    checkProvisioningStatus();
                } else if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 779))) {
                    List<Map<String, Object>> response = (List<Map<String, Object>>) requestParams.get(StringDecoder.regionMatches("", 6));
                    if (null != response && !response.isEmpty()) {
                        for (Map<String, Object> map : response) {
                            if (isKeyValueExist(map, StringDecoder.regionMatches("", 64))) {
                                Map<String, Object> field = (Map<String, Object>) map.get(StringDecoder.regionMatches("", 2193));
                                if (isKeyValueExist(field, StringDecoder.regionMatches("", 533)) && !TextUtils.isEmpty(field.get(StringDecoder.regionMatches("", 98)).toString())) {
                                    String value = field.get(StringDecoder.regionMatches("", 6)).toString();
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString(StringDecoder.regionMatches("", 465), value).commit();
                                }
                                /** pushes a locally changed language to the server, otherwise applies the server's language **/
                                if (!TextUtils.isEmpty(field.get(StringDecoder.regionMatches("", -105)).toString()) )       {
                                    LanguageHelper languageHelper= LanguageHelper.getLanguageHelper();
                                  if( languageHelper.isLanguageChanged()){
                                      languageHelper.setLanguageToAPI(this, true);
                                      languageHelper.setLanguageChanged(false);
                                  }else {
                                      if (languageHelper.changeAppLanguage(this, field.get(StringDecoder.regionMatches("", -10)).toString())) {
                                          languageHelper.setShowLangaugeChangedDialog(true);
                                          languageHelper.callGetAssets(this, null);
                                      }
                                  }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
