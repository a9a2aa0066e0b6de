package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewSwitcher;
import com.google.android.gms.security.ProviderInstaller;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.login.LoginMultiStepNavHelper;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.HashMap;
import java.util.Map;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, ProviderInstaller.ProviderInstallListener {

    private int counter = 0;
    boolean isLoginAvailable = true;
    int retryCount = 0;
    boolean autoLoginPending = false;
    SharedPreferences preferences;


    @Override
    public void onData(Map<String, Object> results) {
        LandingPageActivity activity = this;
        if (results != null && results.size() != 0) {
            // the action reported with the response selects the branch below
            int actionSeed = StringDecoder.regionMatches();
            boolean hasAction = results.containsKey(StringDecoder.regionMatches(actionSeed * 2 % actionSeed == 0 ? ""
                    : StringDecoder.regionMatches("", 69), 1271));
            String statusMessage = "";
            String actionPerformed;
            if (hasAction) {
                int actionValueSeed = StringDecoder.regionMatches();
                if (results.get(StringDecoder.regionMatches(actionValueSeed * 5 % actionValueSeed != 0
                        ? StringSlicer.substring(11, "")
                        : "", 6)) != null) {
                    int actionReadSeed = StringDecoder.regionMatches();
                    actionPerformed = results.get(StringDecoder.regionMatches(actionReadSeed * 2 % actionReadSeed != 0
                            ? StringDecoder.regionMatches("", 29) : "", 121)).toString();
                } else {
                    actionPerformed = "";
                }
            } else {
                actionPerformed = "";
            }
            int reloadSeed = StringDecoder.regionMatches();
            int reloadCheck = reloadSeed * 2 % reloadSeed;
            int seedValue = 1;
            boolean reloadRequested = actionPerformed.equalsIgnoreCase(StringDecoder.regionMatches(reloadCheck != 0
                    ? StringSlicer.substring(1, "")
                    : "", 3));
            String parseFlag = "";
            int step = 4;
            int multiplier = 2;
            if (reloadRequested) {
                Intent landingPageIntent = OnDotAppUtils.getLandingPageIntent(this);
                int companionSeed = StringDecoder.regionMatches();
                landingPageIntent.putExtra(StringDecoder.regionMatches(companionSeed * 5 % companionSeed != 0
                        ? StringSlicer.substring(48, "") : "",
                        5), BaseActivity.appIsCompanionAppEnabled);
                int reloadExtraSeed = StringDecoder.regionMatches();
                landingPageIntent.putExtra(StringDecoder.regionMatches(reloadExtraSeed * 4 % reloadExtraSeed != 0
                        ? StringDecoder.regionMatches("", 51) : "", 3), true);
                int screenExtraSeed = StringDecoder.regionMatches();
                landingPageIntent.putExtra(StringDecoder.regionMatches(screenExtraSeed * 3 % screenExtraSeed != 0
                        ? StringSlicer.substring(76, "")
                        : "", 6), true);
                if (Integer.parseInt("") == 0) {
                    landingPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(landingPageIntent);
                int broadcastSeed;
                Intent broadcastIntent = new Intent(StringDecoder.regionMatches((broadcastSeed = StringDecoder.regionMatches())
                        * 3 % broadcastSeed != 0
                        ? StringDecoder.regionMatches("", 123)
                        : "", 28));
                String permissionFlag;
                StringBuilder builder;
                if (Integer.parseInt("") != 0) {
                    step = 7;
                    permissionFlag = "";
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    permissionFlag = "";
                }
                if (step != 0) {
                    builder.append(getPackageName());
                    permissionFlag = "";
                }
                int suffixSeed;
                int suffixDivisor;
                int suffixFactor;
                if (Integer.parseInt(permissionFlag) != 0) {
                    suffixSeed = 1;
                    suffixDivisor = 1;
                    suffixFactor = 1;
                } else {
                    suffixSeed = StringDecoder.regionMatches();
                    suffixDivisor = suffixSeed;
                    suffixFactor = 2;
                }
                String suffix;
                if (suffixSeed * suffixFactor % suffixDivisor != 0) {
                    suffix = StringDecoder.regionMatches("", 102);
                } else {
                    suffix = "";
                }
                int stage;
                String stageFlag;
                if (Integer.parseInt("") != 0) {
                    stage = 10;
                    stageFlag = "";
                } else {
                    suffix = StringDecoder.regionMatches(suffix, 101);
                    stageFlag = "";
                    stage = 8;
                }
                int nextStage;
                if (stage != 0) {
                    // the broadcast is restricted to receivers holding the package-scoped permission
                    sendBroadcast(broadcastIntent, builder.append(suffix).toString());
                    nextStage = 0;
                } else {
                    nextStage = stage + 7;
                    parseFlag = stageFlag;
                }
                int finalStage;
                if (Integer.parseInt(parseFlag) != 0) {
                    finalStage = nextStage + 7;
                    activity = null;
                } else {
                    finishAffinity();
                    finalStage = nextStage + 3;
                }
                int divisor;
                if (finalStage != 0) {
                    seedValue = StringDecoder.regionMatches();
                    divisor = seedValue;
                } else {
                    divisor = 1;
                    multiplier = 1;
                }
                activity.broadCastSend(StringDecoder.regionMatches(seedValue * multiplier % divisor != 0
                        ? StringDecoder.regionMatches("", 66) : "", 3127));
            } else {
                int multiStepSeed = StringDecoder.regionMatches();
                if (actionPerformed.equals(StringDecoder.regionMatches(multiStepSeed * 3 % multiStepSeed == 0
                        ? ""
                        : StringSlicer.substring(98, ""), 93))) {
                    LoginMultiStepHelper.onLoginAPIResponse(this, results, new LoginMultiStepHelper.LoginMultiStepListener() {
                        @Override
                        public void onLoginMultiStepCompleted() {
                            try {
                                LandingPageActivity.refreshState(LandingPageActivity.this);
                            } catch (Exception ignored) {
                            }
                        }


                        @Override
                        public void onLoginMultiProceedToNext(State nextState, McsResponseStatus responseStatus) {
                            MCSUserModel userModel = null;
                            int stage = 0;
                            LoginMultiStepRequest loginMultiStepRequest = new LoginMultiStepRequest(OndotAuthObject.getOndotCookie(LandingPageActivity.this),
                                    LandingPageActivity.getPendingNotification(LandingPageActivity.this), null, false);
                            String modelFlag = "";
                            int parsedFlag = Integer.parseInt("");
                            String credentialsFlag = "";
                            String mapFlag;
                            LandingPageActivity ownerActivity;
                            int mapStage;
                            if (parsedFlag != 0) {
                                mapFlag = "";
                                loginMultiStepRequest = null;
                                ownerActivity = null;
                                mapStage = 14;
                            } else {
                                ownerActivity = LandingPageActivity.this;
                                mapStage = 9;
                                mapFlag = "";
                            }
                            HashMap<String, Object> formField;
                            if (mapStage != 0) {
                                formField = LoginMultiStepHelper.convertStateParametersToMap(ownerActivity,
                                        nextState.getStateParameterList(), loginMultiStepRequest);
                                mapFlag = "";
                            } else {
                                stage = mapStage + 14;
                                formField = null;
                            }
                            LandingPageActivity userActivity;
                            if (Integer.parseInt(mapFlag) != 0) {
                                stage += 11;
                                formField = null;
                                userActivity = null;
                                credentialsFlag = mapFlag;
                            } else {
                                userActivity = LandingPageActivity.this;
                                stage += 11;
                            }
                            String fiSubscriberId;
                            if (stage != 0) {
                                fiSubscriberId = MCSUserModel.getSharedInstance(userActivity).getUniqueSubscriberCredentials();
                            } else {
                                fiSubscriberId = null;
                                modelFlag = credentialsFlag;
                            }
                            String fiSubscriberIdFingerPrintAttempted = (Integer.parseInt(modelFlag) == 0
                                    ? MCSUserModel.getSharedInstance(LandingPageActivity.this) : userModel)
                                    .getFingerPrintAttemptedSubscriberId();
                            // offer fingerprint login again when another subscriber attempted it and terms or privacy are pending
                            if (LoginMultiStepNavHelper.hasTermsOrPrivacy(nextState) && fiSubscriberIdFingerPrintAttempted != null
                                    && !fiSubscriberIdFingerPrintAttempted.equals(fiSubscriberId)
                                    && LandingPageActivity.this.getCardAppBiometricManager().isBiometricEnabled()) {
                                LandingPageActivity.launchFingerprintLogin(LandingPageActivity.this, nextState, formField);

                            } else {


                                Intent intent1 = LoginMultiStepNavHelper.getNavigationIntent(LandingPageActivity.this, nextState, loginMultiStepRequest);
                                if (intent1 != null) {
                                    if (LandingPageActivity.canProceed(LandingPageActivity.this)) {
                                        int proceedSeed = StringDecoder.regionMatches();
                                        intent1.putExtra(StringDecoder.regionMatches(proceedSeed * 4 % proceedSeed == 0 ? ""
                                                : StringDecoder.regionMatches("", 46), 7), true);
                                    }
                                    LandingPageActivity.this.startActivity(intent1);
                                } else {
                                    HashMap<String, Object> hashmap = new HashMap<>();
                                    int stateIdSeed = StringDecoder.regionMatches();
                                    hashmap.put(StringDecoder.regionMatches(stateIdSeed * 3 % stateIdSeed == 0
                                            ? "" : StringDecoder.regionMatches("", 93), 6),
                                            String.valueOf(nextState.getStateId()));
                                    int fieldsSeed = StringDecoder.regionMatches();
                                    hashmap.put(StringDecoder.regionMatches(fieldsSeed * 4 % fieldsSeed != 0
                                            ? StringDecoder.regionMatches("", 1) : "", 93), formField);
                                    LandingPageActivity.dispatchLoadData(LandingPageActivity.this, hashmap);
                                }
                            }
                        }


                        @Override
                        public void onLoginMultiStepFailed(McsResponseStatus mcsResponseStatus) {

                        }
                    });

                } else {
                    int statusActionSeed = StringDecoder.regionMatches();
                    if (actionPerformed.equals(StringDecoder.regionMatches(statusActionSeed * 4 % statusActionSeed != 0
                            ? StringDecoder.regionMatches("", 7)
                            : "", 4))) {
                        int fieldsKeySeed = StringDecoder.regionMatches();
                        if (results.containsKey(StringDecoder.regionMatches(fieldsKeySeed * 4 % fieldsKeySeed == 0 ? ""
                                : StringSlicer.substring(3, ""), -69))) {
                            int fieldsValueSeed = StringDecoder.regionMatches();
                            if (results.get(StringDecoder.regionMatches(fieldsValueSeed * 3 % fieldsValueSeed == 0 ? ""
                                    : StringDecoder.regionMatches("", 101), 4)) != null) {
                                int fieldsReadSeed = StringDecoder.regionMatches();
                                Map responseFields = (Map) results.get(StringDecoder.regionMatches(fieldsReadSeed * 5
                                        % fieldsReadSeed == 0 ? ""
                                        : StringSlicer.substring(30, ""), 37));
                                int statusCodeSeed = StringDecoder.regionMatches();
                                int statusCode = Integer.parseInt(responseFields.get(StringDecoder.regionMatches(statusCodeSeed
                                        * 5 % statusCodeSeed != 0
                                        ? StringDecoder.regionMatches("", 114)
                                        : "", 76)).toString());
                                int messageKeySeed = StringDecoder.regionMatches();
                                if (responseFields.containsKey(StringDecoder.regionMatches(messageKeySeed * 4 % messageKeySeed != 0
                                        ? StringDecoder.regionMatches("", 52) : "", 5))) {
                                    int messageValueSeed = StringDecoder.regionMatches();
                                    if (responseFields.get(StringDecoder.regionMatches(messageValueSeed * 2 % messageValueSeed != 0
                                            ? StringSlicer.substring(36, "")
                                            : "", 60)) != null) {
                                        int messageReadSeed = StringDecoder.regionMatches();
                                        statusMessage = responseFields.get(StringDecoder.regionMatches(messageReadSeed * 4
                                                % messageReadSeed == 0 ? ""
                                                : StringDecoder.regionMatches("", 71), 95)).toString();
                                    }
                                }
                                if (statusCode == (-1) || statusCode == 1 || statusCode == 2) {
                                    if (this.controller == null) {
                                        this.controller = new LandingPageViewController(this, this);
                                    }
                                    BaseViewController controller = this.controller;
                                    int divisor;
                                    if (Integer.parseInt("") != 0) {
                                        divisor = 1;
                                        multiplier = 1;
                                    } else {
                                        seedValue = StringDecoder.regionMatches();
                                        divisor = seedValue;
                                    }
                                    String content;
                                    if (seedValue * multiplier % divisor != 0) {
                                        content = StringSlicer.substring(103, "");
                                    } else {
                                        content = "";
                                    }
                                    int contentStage;
                                    if (Integer.parseInt("") != 0) {
                                        contentStage = 9;
                                    } else {
                                        content = StringDecoder.regionMatches(content, 166);
                                        contentStage = 13;
                                    }
                                    if (contentStage != 0) {
                                        controller.requestData(content, null);
                                    } else {
                                        activity = null;
                                    }
                                    MCSUserModel.getSharedInstance(activity).resetValues();
                                    clearOndotNonPerisitentPref();
                                    return;
                                }
                                if (statusCode == 0) {
                                    int compareSeed = StringDecoder.regionMatches();
                                    if (!StringDecoder.regionMatches(compareSeed * 2 % compareSeed == 0 ? ""
                                            : StringSlicer.substring(17, ""), 4).equalsIgnoreCase(statusMessage)
                                            && !autoLoginPending) {
                                        checkPasscode();
                                    } else {
                                        HashMap<String, Object> hashMap = new HashMap<>();
                                        int successSeed = StringDecoder.regionMatches();
                                        hashMap.put(StringDecoder.regionMatches(successSeed * 4 % successSeed == 0 ? ""
                                                : StringDecoder.regionMatches("", 42), 5), null);
                                        loadData(hashMap);
                                    }
                                }
                            }
                        }
                    } else {
                        int systemMessageSeed = StringDecoder.regionMatches();
                        if (actionPerformed.equals(StringDecoder.regionMatches(systemMessageSeed * 4 % systemMessageSeed == 0
                                ? ""
                                : StringDecoder.regionMatches("", 19), 357))) {
                            showSystemMessageDialog(SystemConfig.getSharedInstance(getApplicationContext())
                                    .getSystemMessages());
                        } else {
                            int firstLoginSeed = StringDecoder.regionMatches();
                            if (!actionPerformed.equals(StringDecoder.regionMatches(firstLoginSeed * 2 % firstLoginSeed == 0
                                    ? "" : StringDecoder.regionMatches("", 12), 13))) {
                                int secondLoginSeed = StringDecoder.regionMatches();
                                if (!actionPerformed.equals(StringDecoder.regionMatches(secondLoginSeed * 3 % secondLoginSeed == 0
                                        ? ""
                                        : StringSlicer.substring(94, ""), 1813))) {
                                    int doLoginSeed = StringDecoder.regionMatches();
                                    if (actionPerformed.equals(StringDecoder.regionMatches(doLoginSeed * 5 % doLoginSeed != 0
                                            ? StringSlicer.substring(76, "")
                                            : "", 95))) {
                                        isSSODataLoading = false;
                                        int loginFieldsSeed = StringDecoder.regionMatches();
                                        if (results.containsKey(StringDecoder.regionMatches(loginFieldsSeed * 2 % loginFieldsSeed != 0
                                                ? StringSlicer.substring(14, "")
                                                : "", -1))) {
                                            int loginFieldsReadSeed = StringDecoder.regionMatches();
                                            Map responseFields = (Map) results.get(StringDecoder.regionMatches(loginFieldsReadSeed
                                                    * 2 % loginFieldsReadSeed == 0 ? ""
                                                    : StringSlicer.substring(32, ""), 6));
                                            int loginStatusSeed = StringDecoder.regionMatches();
                                            if (Integer.parseInt(responseFields.get(StringDecoder.regionMatches(loginStatusSeed
                                                    * 5 % loginStatusSeed == 0 ? ""
                                                    : StringSlicer.substring(97, ""), 3))
                                                    .toString()) == 0) {
                                                int cookieSeed = StringDecoder.regionMatches();
                                                if (results.get(StringDecoder.regionMatches(cookieSeed * 5 % cookieSeed != 0
                                                        ? StringSlicer.substring(97, "") : "",
                                                        2401)) != null) {
                                                    int cookieReadSeed = StringDecoder.regionMatches();
                                                    OndotAuthObject.persistOndotCookie(results.get(StringDecoder.regionMatches(cookieReadSeed
                                                            * 3 % cookieReadSeed == 0 ? ""
                                                            : StringDecoder.regionMatches("", 69), 1595)).toString(), this);
                                                }
                                                int fiTokenSeed = StringDecoder.regionMatches();
                                                if (results.get(StringDecoder.regionMatches(fiTokenSeed * 2 % fiTokenSeed == 0 ? ""
                                                        : StringSlicer.substring(88, ""), 4)) != null) {
                                                    MCSUserModel.getSharedInstance(this).setFiToken(results.get(OndotConstants
                                                            .PrefName.FI_TKN.getName()).toString());
                                                }
                                                int credentialsSeed = StringDecoder.regionMatches();
                                                if (results.get(StringDecoder.regionMatches(credentialsSeed * 5 % credentialsSeed == 0
                                                        ? ""
                                                        : StringSlicer.substring(57, ""), 5)) != null) {
                                                    MCSUserModel userModel = MCSUserModel.getSharedInstance(this);
                                                    int credentialsReadSeed = StringDecoder.regionMatches();
                                                    userModel.setUniqueSubscriberCredentials(results.get(StringDecoder.regionMatches(credentialsReadSeed
                                                            * 3 % credentialsReadSeed == 0 ? ""
                                                            : StringSlicer.substring(103, ""), 150)).toString());
                                                    int valueSeed = StringDecoder.regionMatches();
                                                    Object rawValue = results.get(StringDecoder.regionMatches(valueSeed
                                                            * 2 % valueSeed == 0 ? ""
                                                            : StringDecoder.regionMatches("", 107), 22));
                                                    String encryptedValue;
                                                    if (Integer.parseInt("") != 0) {
                                                        encryptedValue = null;
                                                    } else {
                                                        encryptedValue = OnDotCryptoUtils.encryptData(rawValue.toString(), this);
                                                    }
                                                    if (!TextUtils.isEmpty(encryptedValue)) {
                                                        SharedPreferences prefs = preferences;
                                                        int divisor;
                                                        SharedPreferences.Editor editor;
                                                        if (Integer.parseInt("") != 0) {
                                                            divisor = 1;
                                                            editor = null;
                                                        } else {
                                                            editor = prefs.edit();
                                                            seedValue = StringDecoder.regionMatches();
                                                            divisor = seedValue;
                                                        }
                                                        String prefKey;
                                                        if (seedValue * 4 % divisor == 0) {
                                                            prefKey = "";
                                                        } else {
                                                            prefKey = StringDecoder.regionMatches("", 21);
                                                        }
                                                        editor.putString(Integer.parseInt("") == 0
                                                                ? StringDecoder.regionMatches(prefKey, 5) : prefKey,
                                                                encryptedValue.trim()).commit();
                                                    }
                                                }
                                                requestData();
                                                return;
                                            }
                                            loginVsRetryViewHandler(false);
                                            return;
                                        }
                                        loginVsRetryViewHandler(true);
                                    }
                                    return;
                                }
                            }
                            int integratedKeySeed = StringDecoder.regionMatches();
                            if (results.containsKey(StringDecoder.regionMatches(integratedKeySeed * 2 % integratedKeySeed != 0
                                    ? StringDecoder.regionMatches("", 104)
                                    : "", 115))) {
                                int integratedValueSeed = StringDecoder.regionMatches();
                                if (results.get(StringDecoder.regionMatches(integratedValueSeed * 2 % integratedValueSeed == 0
                                        ? ""
                                        : StringSlicer.substring(85, ""),
                                        2193)) != null) {
                                    handleIntent((Intent) null);
                                    int integratedReadSeed = StringDecoder.regionMatches();
                                    Map responseFields = (Map) results.get(StringDecoder.regionMatches(integratedReadSeed * 2
                                            % integratedReadSeed == 0 ? ""
                                            : StringSlicer.substring(68, ""), 183));
                                    int integratedStatusSeed = StringDecoder.regionMatches();
                                    int statusCode = Integer.parseInt(responseFields.get(StringDecoder.regionMatches(integratedStatusSeed
                                            * 3 % integratedStatusSeed == 0 ? ""
                                            : StringDecoder.regionMatches("", 96), -39)).toString());
                                    if (statusCode != -1 && statusCode != 1 && statusCode != 2) {
                                        if (statusCode == 0) {
                                            if (isSSODataLoading) {
                                                HashMap<String, Object> hashMap = new HashMap<>();
                                                int successSeed = StringDecoder.regionMatches();
                                                hashMap.put(StringDecoder.regionMatches(successSeed * 4 % successSeed == 0 ? ""
                                                        : StringDecoder.regionMatches("", 116), 567), null);
                                                loadData(hashMap);

                                                return;
                                            }
                                            if (!TextUtils.isEmpty(OndotAuthObject.getOndotCookie(this))) {
                                                if (this.controller == null) {
                                                    this.controller = new LandingPageViewController(this, this);
                                                }
                                                BaseViewController controller = this.controller;
                                                int divisor;
                                                if (Integer.parseInt("") != 0) {
                                                    step = 1;
                                                    divisor = 1;
                                                } else {
                                                    seedValue = StringDecoder.regionMatches();
                                                    divisor = seedValue;
                                                }
                                                controller.requestData(StringDecoder.regionMatches(seedValue * step % divisor == 0 ? ""
                                                        : StringSlicer.substring(110, ""), 27), null);
                                            } else if (isLoginAvailable) {
                                                Context applicationContext = getApplicationContext();
                                                int featureDivisor;
                                                int featureSeed;
                                                SystemConfig config;
                                                if (Integer.parseInt("") != 0) {
                                                    featureDivisor = 1;
                                                    featureSeed = 1;
                                                    config = null;
                                                } else {
                                                    config = SystemConfig.getSharedInstance(applicationContext);
                                                    featureSeed = StringDecoder.regionMatches();
                                                    featureDivisor = featureSeed;
                                                }
                                                if (config.isFeatureEnable(StringDecoder.regionMatches(featureSeed * 4 % featureDivisor == 0
                                                        ? ""
                                                        : StringDecoder.regionMatches("", 60), 161))) {

                                                    if (this.controller == null) {
                                                        this.controller = new LandingPageViewController(this, this);
                                                    }
                                                    BaseViewController controller = this.controller;
                                                    int requestDivisor;
                                                    if (Integer.parseInt("") != 0) {
                                                        step = 1;
                                                        requestDivisor = 1;
                                                    } else {
                                                        seedValue = StringDecoder.regionMatches();
                                                        requestDivisor = seedValue;
                                                    }
                                                    controller.requestData(StringDecoder.regionMatches(seedValue * step % requestDivisor != 0
                                                            ? StringDecoder.regionMatches("", 41) : "", 989), null);


                                                } else {
                                                    loginVsRetryViewHandler(false);
                                                }
                                            } else {
                                                loginVsRetryViewHandler(false);
                                            }
                                            updateNewUserButton();
                                        } else {
                                            int retryActionSeed = StringDecoder.regionMatches();
                                            if (actionPerformed.equals(StringDecoder.regionMatches(retryActionSeed * 4 % retryActionSeed != 0
                                                    ? StringDecoder.regionMatches("", 86)
                                                    : "", 27))) {
                                                loginVsRetryViewHandler(true);
                                            }
                                        }
                                    } else {
                                        int clearActionSeed = StringDecoder.regionMatches();
                                        checkError:
                                        {
                                            if (actionPerformed.equals(StringDecoder.regionMatches(clearActionSeed * 5 % clearActionSeed == 0
                                                    ? ""
                                                    : StringSlicer.substring(112, ""),
                                                    171))) {
                                                int prefsNameSeed = StringDecoder.regionMatches();
                                                String prefsName;
                                                if (prefsNameSeed * 2 % prefsNameSeed == 0) {
                                                    prefsName = "";
                                                } else {
                                                    prefsName = StringSlicer.substring(86, "");
                                                }
                                                getSharedPreferences(Integer.parseInt("") == 0
                                                        ? StringDecoder.regionMatches(prefsName, -45) : prefsName, 0).edit()
                                                        .clear().apply();
                                            } else {
                                                int messageKeySeed = StringDecoder.regionMatches();
                                                if (responseFields.get(StringDecoder.regionMatches(messageKeySeed * 2 % messageKeySeed == 0
                                                        ? ""
                                                        : StringDecoder.regionMatches("", 18), 375)) != null) {
                                                    int messageReadSeed = StringDecoder.regionMatches();
                                                    String messageCode = responseFields.get(StringDecoder.regionMatches(messageReadSeed
                                                            * 4 % messageReadSeed != 0
                                                            ? StringDecoder.regionMatches("", 7)
                                                            : "", 819)).toString();
                                                    if (messageCode != null) {
                                                        int firstCodeSeed = StringDecoder.regionMatches();
                                                        if (!messageCode.equalsIgnoreCase(StringDecoder.regionMatches(firstCodeSeed
                                                                * 3 % firstCodeSeed != 0
                                                                ? StringDecoder.regionMatches("", 55) : "", 88))) {
                                                            int secondCodeSeed = StringDecoder.regionMatches();
                                                            if (!messageCode.equalsIgnoreCase(StringDecoder.regionMatches(secondCodeSeed
                                                                    * 3 % secondCodeSeed == 0
                                                                    ? ""
                                                                    : StringDecoder.regionMatches("", 68), 90))) {
                                                                break checkError;
                                                            }
                                                        }
                                                        MCSUserModel.getSharedInstance(this)
                                                                .setFiToken(Integer.parseInt("") != 0 ? null
                                                                : CardAppDeploymentConfigManager.getInstance()
                                                                .getCardAppDeploymentConfiguration().getFiToken());
                                                        // a single retry with the deployment token before the message is shown
                                                        if (retryCount < 1) {
                                                            retryCount = Integer.parseInt("") == 0 ? 1 + retryCount : seedValue;
                                                            requestData();
                                                            return;
                                                        }
                                                        if (isLoginAvailable) {
                                                            String message = AssetsSingleton.getSharedInstance()
                                                                    .getDisaplaybleMessage(getApplicationContext(), messageCode, null);
                                                            int detailsSeed = StringDecoder.regionMatches();
                                                            if (responseFields.containsKey(StringDecoder.regionMatches(detailsSeed
                                                                    * 3 % detailsSeed == 0 ? ""
                                                                    : StringSlicer.substring(44, ""), 17))) {
                                                                int placeholderSeed = StringDecoder.regionMatches();
                                                                if (message.contains(StringDecoder.regionMatches(placeholderSeed
                                                                        * 3 % placeholderSeed == 0
                                                                        ? ""
                                                                        : StringSlicer.substring(75, ""), -15))) {
                                                                    int dynamicValueSeed = StringDecoder.regionMatches();
                                                                    message = AssetsSingleton.getDynamicMessageText(message,
                                                                            responseFields.get(StringDecoder.regionMatches(dynamicValueSeed
                                                                            * 2 % dynamicValueSeed != 0
                                                                            ? StringDecoder.regionMatches("", 38) : "", -71)));
                                                                }
                                                            }
                                                            showBlockingMessage(
                                                                    null,
                                                                    getResources().getString(com.beltera.mcs.R.string.app_appName_value),
                                                                    message,
                                                                    getString(com.beltera.mcs.R.string.app_global_ok_text),
                                                                    null,
                                                                    null
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        loginVsRetryViewHandler(true);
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
