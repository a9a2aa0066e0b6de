package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener,
        MySpendDatabaseCallback, LandingScreenDatabaseCallback, AdapterView.OnItemClickListener,
        TrendGraphValueSelectionCallback, ClusterListener, CategoryGraphValueSelectionCallback,
        CreditWellnessUserInterfaceDelegate, WorkFlowUpdateListener, ClickToCallManager.ClickToCallListener {

    private ArrayList<String> transactionIds;
    private String deviceAlertMessage = "";
    private boolean isGraphLoaded = false;
    private boolean awaitingData;

    @Override
    public void onData(final Map<String, Object> data) {
        BaseActivity activity = this;
        dismissLoadingDialog();
        if (data != null && data.size() != 0) {
            MCSLogger logger = this.logger;
            String retryGuard = "";
            int tagGuard = Integer.parseInt("");
            int lastFlagIndex = 3;
            int requestSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagFactor;
            if (tagGuard != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagFactor = 1;
            } else {
                tagSeed = StringDecoder.regionMatches();
                tagDivisor = tagSeed;
                tagFactor = 3;
            }
            String tag;
            if (tagSeed * tagFactor % tagDivisor != 0) {
                tag = StringSlicer.substring(36, "");
            } else {
                tag = "";
            }
            int builderGuardValue = Integer.parseInt("");
            String guard = "";
            String builderGuard;
            int tagStep;
            if (builderGuardValue != 0) {
                builderGuard = "";
                tagStep = 15;
            } else {
                tag = StringDecoder.regionMatches(tag, 66);
                builderGuard = "";
                tagStep = 2;
            }
            StringBuilder builder;
            if (tagStep != 0) {
                builder = new StringBuilder();
                builderGuard = "";
            } else {
                builder = null;
            }
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            if (Integer.parseInt(builderGuard) != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = StringDecoder.regionMatches();
                prefixFactor = 2;
                prefixDivisor = prefixSeed;
            }
            String prefix;
            if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                prefix = "";
            } else {
                prefix = StringDecoder.regionMatches("", 25);
            }
            String logGuard;
            int prefixStep;
            if (Integer.parseInt("") != 0) {
                logGuard = "";
                prefixStep = 13;
            } else {
                prefix = StringDecoder.regionMatches(prefix, 3);
                prefixStep = 3;
                logGuard = "";
            }
            if (prefixStep != 0) {
                builder.append(prefix);
                builder.append(data);
                logGuard = "";
            }
            BaseActivity opIdSource;
            if (Integer.parseInt(logGuard) != 0) {
                opIdSource = null;
            } else {
                logger.debug(tag, builder.toString());
                opIdSource = activity;
            }
            String opId = opIdSource.getOpId(data);
            int opSeed = StringDecoder.regionMatches();
            boolean isLocationMonitoringOp = opId.equals(StringDecoder.regionMatches(opSeed * 2 % opSeed == 0
                    ? ""
                    : StringSlicer.substring(109, ""), 45));
            int flagOffset = 0;
            if (isLocationMonitoringOp) {
                if (Integer.parseInt("") == 0) {
                    loginCounterForPreventFraudAlertScreen(false);
                }
                onUpdateComplete(null);
                handleLocationMonitoringResponse(data);
            } else {
                int opKeySeed = StringDecoder.regionMatches();
                if (data.containsKey(StringDecoder.regionMatches(opKeySeed * 5 % opKeySeed == 0
                        ? "" : StringSlicer.substring(86, ""), 93))) {
                    int expectedOpSeed = StringDecoder.regionMatches();
                    String expectedOp = StringDecoder.regionMatches(expectedOpSeed * 4 % expectedOpSeed != 0
                            ? StringDecoder.regionMatches("", 51)
                            : "",
                            -52);
                    int opValueSeed = StringDecoder.regionMatches();
                    if (expectedOp.equalsIgnoreCase((String) data.get(StringDecoder.regionMatches(opValueSeed * 5
                            % opValueSeed == 0 ? ""
                            : StringSlicer.substring(119, ""), 65)))) {
                        int opListSeed = StringDecoder.regionMatches();
                        for (Object object : (ArrayList) data.get(StringDecoder.regionMatches(opListSeed * 2
                                % opListSeed != 0
                                ? StringDecoder.regionMatches("", 68)
                                : "", -15))) {
                            if (object != null) {
                                onPaymentProfileResponse(object);
                            }
                        }
                        return;
                    }
                }
                int filterOpSeed = StringDecoder.regionMatches();
                boolean isFilterRequestOp = opId.equals(StringDecoder.regionMatches(filterOpSeed * 3 % filterOpSeed
                        != 0
                        ? StringSlicer.substring(114, "")
                        : "",
                        1645));
                int controllerStep = 9;
                int requestFactor = 5;
                if (isFilterRequestOp) {
                    Map<String, Object> params = new HashMap<>();
                    int[] flags;
                    if (Integer.parseInt("") != 0) {
                        params = null;
                        flags = null;
                    } else {
                        flags = new int[4];
                    }
                    int flagIndex;
                    int flagStep;
                    if (Integer.parseInt("") != 0) {
                        guard = "";
                        flagIndex = 0;
                        flagStep = 14;
                    } else {
                        flags[0] = 0;
                        flagIndex = 1;
                        flagStep = 9;
                    }
                    if (flagStep != 0) {
                        flags[flagIndex] = 1;
                        guard = "";
                    } else {
                        flagOffset = flagStep + 8;
                    }
                    int thirdFlagStep;
                    if (Integer.parseInt(guard) != 0) {
                        thirdFlagStep = flagOffset + 8;
                    } else {
                        flags[2] = 11;
                        thirdFlagStep = flagOffset + 3;
                    }
                    int[] targetFlags;
                    int lastFlagValue;
                    if (thirdFlagStep != 0) {
                        targetFlags = flags;
                        lastFlagValue = 5;
                    } else {
                        lastFlagIndex = 1;
                        lastFlagValue = 1;
                        targetFlags = null;
                    }
                    targetFlags[lastFlagIndex] = lastFlagValue;
                    int bitMapValue = OnDotApiUtils.getBitmapValue(flags);
                    int filterKeySeed = StringDecoder.regionMatches();
                    params.put(StringDecoder.regionMatches(filterKeySeed * 2 % filterKeySeed != 0
                            ? StringSlicer.substring(61,
                            "") : "", 5),
                            bitMapValue);
                    BaseViewController controller;
                    if (Integer.parseInt("") != 0) {
                        controller = null;
                    } else {
                        controller = this.controller;
                        controllerStep = 13;
                    }
                    int requestDivisor;
                    if (controllerStep != 0) {
                        requestSeed = StringDecoder.regionMatches();
                        requestDivisor = requestSeed;
                    } else {
                        requestDivisor = 1;
                        requestFactor = 1;
                    }
                    controller.requestData(StringDecoder.regionMatches(requestSeed * requestFactor % requestDivisor == 0 ? ""
                            : StringDecoder.regionMatches("", 11), 6), params);
                } else {
                    int accountsOpSeed = StringDecoder.regionMatches();
                    boolean isAccountListOp = opId.equals(StringDecoder.regionMatches(accountsOpSeed * 3
                            % accountsOpSeed == 0 ? ""
                            : StringDecoder.regionMatches("", 9),
                            403));
                    int filterStep = 7;
                    if (isAccountListOp) {
                        int accountsKeySeed = StringDecoder.regionMatches();
                        List accountList = (List) data.get(StringDecoder.regionMatches(accountsKeySeed * 4
                                % accountsKeySeed != 0 ? StringSlicer.substring(125, "")
                                : "", 5));
                        if (accountList != null && !accountList.isEmpty()) {
                            for (Map accountDetails : (List<Map>) accountList) {
                                if (accountDetails != null) {
                                    int flagKeySeed = StringDecoder.regionMatches();
                                    if (accountDetails.containsKey(StringDecoder.regionMatches(flagKeySeed * 3
                                            % flagKeySeed == 0 ? ""
                                            : StringSlicer.substring(11, ""), 1947))) {
                                        int flagValueSeed = StringDecoder.regionMatches();
                                        if (accountDetails.get(StringDecoder.regionMatches(flagValueSeed * 5
                                                % flagValueSeed == 0 ? ""
                                                : StringSlicer.substring(1,
                                                ""), 715)) != null) {
                                            // Saving device alert flag locally.
                                            int prefsSeed = StringDecoder.regionMatches();
                                            String prefsName;
                                            if (prefsSeed * 5 % prefsSeed == 0) {
                                                prefsName = "";
                                            } else {
                                                prefsName = StringDecoder.regionMatches("", 15);
                                            }
                                            String prefsGuard;
                                            int prefsStep;
                                            if (Integer.parseInt("") != 0) {
                                                prefsGuard = "";
                                                prefsStep = 11;
                                            } else {
                                                prefsName = StringDecoder.regionMatches(prefsName, 6);
                                                prefsGuard = "";
                                                prefsStep = 13;
                                            }
                                            SharedPreferences pref;
                                            if (prefsStep != 0) {
                                                pref = getSharedPreferences(prefsName, 0);
                                                prefsGuard = "";
                                            } else {
                                                pref = null;
                                            }
                                            int flagNameSeed;
                                            SharedPreferences.Editor editor;
                                            if (Integer.parseInt(prefsGuard) != 0) {
                                                flagNameSeed = 1;
                                                editor = null;
                                            } else {
                                                editor = pref.edit();
                                                flagNameSeed = StringDecoder.regionMatches();
                                            }
                                            String flagName = StringDecoder.regionMatches(flagNameSeed * 5 % flagNameSeed != 0
                                                    ? StringDecoder.regionMatches("", 43)
                                                    : "", 4);
                                            int flagSeed = StringDecoder.regionMatches();
                                            editor.putBoolean(flagName,
                                                    (Boolean) accountDetails.get(StringDecoder.regionMatches(flagSeed
                                                    * 5 % flagSeed != 0
                                                    ? StringDecoder.regionMatches("", 68)
                                                    : "", 1239))).apply();
                                        }
                                    }
                                }
                                if (accountDetails != null) {
                                    int infoKeySeed = StringDecoder.regionMatches();
                                    if (accountDetails.containsKey(StringDecoder.regionMatches(infoKeySeed * 5
                                            % infoKeySeed != 0
                                            ? StringSlicer.substring(108,
                                            "") : "", 39))) {
                                        int infoValueSeed = StringDecoder.regionMatches();
                                        if (accountDetails.get(StringDecoder.regionMatches(infoValueSeed * 4
                                                % infoValueSeed == 0 ? ""
                                                : StringSlicer.substring(43, ""), 4))
                                                != null) {
                                            int infoSeed = StringDecoder.regionMatches();
                                            Map deviceInfo = (Map) accountDetails.get(StringDecoder.regionMatches(infoSeed
                                                    * 3 % infoSeed == 0 ? ""
                                                    : StringDecoder.regionMatches("",
                                                    14), 100));
                                            if (deviceInfo != null) {
                                                int messageKeySeed = StringDecoder.regionMatches();
                                                if (deviceInfo.containsKey(StringDecoder.regionMatches(messageKeySeed
                                                        * 4 % messageKeySeed != 0
                                                        ? StringDecoder.regionMatches("", 21)
                                                        : "", 663))) {
                                                    int messageValueSeed = StringDecoder.regionMatches();
                                                    if (deviceInfo.get(StringDecoder.regionMatches(messageValueSeed * 5
                                                            % messageValueSeed == 0 ? ""
                                                            : StringDecoder.regionMatches("",
                                                            81), 180)) != null) {
                                                        int messageTextSeed = StringDecoder.regionMatches();
                                                        if (!TextUtils.isEmpty(deviceInfo.get(StringDecoder.regionMatches(messageTextSeed
                                                                * 5 % messageTextSeed == 0 ? ""
                                                                : StringDecoder.regionMatches("",
                                                                16), 987)).toString())) {
                                                            int messageSeed = StringDecoder.regionMatches();
                                                            Object message = deviceInfo.get(StringDecoder.regionMatches(messageSeed
                                                                    * 2 % messageSeed != 0
                                                                    ? StringSlicer.substring(55,
                                                                    "") : "", 73));
                                                            int messageStep;
                                                            if (Integer.parseInt("") != 0) {
                                                                messageStep = 14;
                                                            } else {
                                                                deviceAlertMessage = message.toString();
                                                                messageStep = 7;
                                                            }
                                                            // Saving device alert message locally.
                                                            int prefsSeed;
                                                            int prefsDivisor;
                                                            int prefsFactor;
                                                            if (messageStep != 0) {
                                                                prefsSeed = StringDecoder.regionMatches();
                                                                prefsDivisor = prefsSeed;
                                                                prefsFactor = 3;
                                                            } else {
                                                                prefsSeed = 1;
                                                                prefsDivisor = 1;
                                                                prefsFactor = 1;
                                                            }
                                                            String prefsName;
                                                            if (prefsSeed * prefsFactor % prefsDivisor == 0) {
                                                                prefsName = "";
                                                            } else {
                                                                prefsName = StringSlicer.substring(31,
                                                                        "");
                                                            }
                                                            String prefsGuard;
                                                            int prefsStep;
                                                            if (Integer.parseInt("") != 0) {
                                                                prefsGuard = "";
                                                                prefsStep = 13;
                                                            } else {
                                                                prefsName = StringDecoder.regionMatches(prefsName, -23);
                                                                prefsGuard = "";
                                                                prefsStep = 11;
                                                            }
                                                            SharedPreferences sharedPreferences;
                                                            if (prefsStep != 0) {
                                                                sharedPreferences = getSharedPreferences(prefsName, 0);
                                                                prefsGuard = "";
                                                            } else {
                                                                sharedPreferences = null;
                                                            }
                                                            int messageNameSeed;
                                                            SharedPreferences.Editor preferenceEditor;
                                                            if (Integer.parseInt(prefsGuard) != 0) {
                                                                messageNameSeed = 1;
                                                                preferenceEditor = null;
                                                            } else {
                                                                preferenceEditor = sharedPreferences.edit();
                                                                messageNameSeed = StringDecoder.regionMatches();
                                                            }
                                                            String messageName;
                                                            if (messageNameSeed * 2 % messageNameSeed != 0) {
                                                                messageName = StringDecoder.regionMatches("",
                                                                        60);
                                                            } else {
                                                                messageName = "";
                                                            }
                                                            if (Integer.parseInt("") == 0) {
                                                                messageName = StringDecoder.regionMatches(messageName, 5);
                                                            }
                                                            preferenceEditor.putString(messageName, deviceAlertMessage).apply();
                                                        }
                                                        // display system messages, otherwise check and show alert.
                                                        List<String> systemMessages = SystemConfig.getSharedInstance(getApplicationContext())
                                                                .getSystemMessages();
                                                        if (systemMessages != null && !systemMessages.isEmpty()) {
                                                            showSystemMessageDialog(Integer.parseInt("") != 0 ? null
                                                                    : SystemConfig.getSharedInstance(getApplicationContext())
                                                                    .getSystemMessages(), deviceAlertMessage);
                                                            continue;
                                                        }
                                                        checkAndShowPrimaryDeviceAlert(deviceAlertMessage);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        int statusOpSeed = StringDecoder.regionMatches();
                        boolean isStatusOp = opId.equals(StringDecoder.regionMatches(statusOpSeed * 3
                                % statusOpSeed == 0
                                ? ""
                                : StringDecoder.regionMatches("", 18), 1131));
                        int resultStatus = -1;
                        if (isStatusOp) {
                            Map jsonData = getResponseData(data);
                            if (jsonData == null) {
                                return;
                            }
                            String responseMessage = "";
                            Runnable runnable = null;
                            int responseCode = -1;
                            parseResponse: {
                                Throwable error;
                                readFields: {
                                    boolean hasCode;
                                    try {
                                        int codeKeySeed = StringDecoder.regionMatches();
                                        hasCode = jsonData.containsKey(StringDecoder.regionMatches(codeKeySeed
                                                * 4 % codeKeySeed == 0 ? ""
                                                : StringDecoder.regionMatches("",
                                                67), 111));
                                    } catch (ClassCastException exception) {
                                        error = exception;
                                        break readFields;
                                    }
                                    readCode: {
                                        if (hasCode) {
                                            responseCode = -1;
                                            try {
                                                int codeSeed = StringDecoder.regionMatches();
                                                responseCode = Integer.parseInt(jsonData.get(StringDecoder.regionMatches(codeSeed
                                                        * 5 % codeSeed == 0 ? ""
                                                        : StringSlicer.substring(30,
                                                        ""), 55)).toString());
                                            } catch (ClassCastException exception) {
                                                error = exception;
                                                break readCode;
                                            }
                                        } else {
                                            responseCode = -1;
                                        }
                                        readMessage: {
                                            String messageCode;
                                            AssetsSingleton singleton;
                                            Context applicationContext;
                                            readMessageCode: {
                                                try {
                                                    int messageCodeKeySeed = StringDecoder.regionMatches();
                                                    if (jsonData.containsKey(StringDecoder.regionMatches(messageCodeKeySeed
                                                            * 4 % messageCodeKeySeed == 0 ? ""
                                                            : StringDecoder.regionMatches("", 59),
                                                            3))) {
                                                        int messageCodeValueSeed = StringDecoder.regionMatches();
                                                        if (jsonData.get(StringDecoder.regionMatches(messageCodeValueSeed
                                                                * 5 % messageCodeValueSeed == 0 ? ""
                                                                : StringDecoder.regionMatches("",
                                                                28), 142)) != null) {
                                                            int messageCodeSeed = StringDecoder.regionMatches();
                                                            Object messageCodeValue = jsonData.get(StringDecoder.regionMatches(messageCodeSeed
                                                                    * 2 % messageCodeSeed != 0
                                                                    ? StringSlicer.substring(56,
                                                                    "") : "", 6));
                                                            if (Integer.parseInt("") != 0) {
                                                                messageCode = null;
                                                                singleton = null;
                                                            } else {
                                                                messageCode = messageCodeValue.toString();
                                                                singleton = AssetsSingleton.getSharedInstance();
                                                            }
                                                            applicationContext = getApplicationContext();
                                                            runnable = null;
                                                            break readMessageCode;
                                                        }
                                                    }
                                                    runnable = null;
                                                } catch (ClassCastException exception) {
                                                    error = exception;
                                                    break readCode;
                                                }
                                                try {
                                                    int messageKeySeed = StringDecoder.regionMatches();
                                                    if (jsonData.containsKey(StringDecoder.regionMatches(messageKeySeed
                                                            * 2 % messageKeySeed == 0 ? ""
                                                            : StringSlicer.substring(26,
                                                            ""),
                                                            2107))) {
                                                        int messageValueSeed = StringDecoder.regionMatches();
                                                        if (jsonData.get(StringDecoder.regionMatches(messageValueSeed
                                                                * 4 % messageValueSeed != 0
                                                                ? StringSlicer.substring(89,
                                                                "")
                                                                : "", 2867)) != null) {
                                                            int messageSeed = StringDecoder.regionMatches();
                                                            responseMessage = jsonData.get(StringDecoder.regionMatches(messageSeed
                                                                    * 2 % messageSeed == 0 ? ""
                                                                    : StringSlicer.substring(45,
                                                                    ""), 1443)).toString();
                                                        }
                                                    }
                                                    break parseResponse;
                                                } catch (ClassCastException exception) {
                                                    error = exception;
                                                    break readMessage;
                                                }
                                            }
                                            try {
                                                responseMessage = singleton.getDisaplaybleMessage(applicationContext, messageCode, null);
                                                int valuesKeySeed = StringDecoder.regionMatches();
                                                if (jsonData.containsKey(StringDecoder.regionMatches(valuesKeySeed
                                                        * 4 % valuesKeySeed != 0
                                                        ? StringSlicer.substring(7,
                                                        "") : "", -37))) {
                                                    int placeholderSeed = StringDecoder.regionMatches();
                                                    if (responseMessage.contains(StringDecoder.regionMatches(placeholderSeed
                                                            * 3 % placeholderSeed == 0 ? ""
                                                            : StringSlicer.substring(125,
                                                            ""),
                                                            131))) {
                                                        int valuesSeed = StringDecoder.regionMatches();
                                                        responseMessage = AssetsSingleton.getDynamicMessageText(responseMessage,
                                                                jsonData.get(StringDecoder.regionMatches(valuesSeed
                                                                * 4 % valuesSeed != 0
                                                                ? StringDecoder.regionMatches("",
                                                                56) : "", 62)));
                                                    }
                                                }
                                                break parseResponse;
                                            } catch (ClassCastException exception) {
                                                error = exception;
                                            }
                                        }
                                        break readFields;
                                    }
                                    runnable = null;
                                }
                                int errorSeed;
                                int errorDivisor;
                                MCSLogger errorLogger;
                                if (Integer.parseInt("") != 0) {
                                    errorSeed = 1;
                                    errorDivisor = 1;
                                    errorLogger = null;
                                } else {
                                    errorLogger = this.logger;
                                    errorSeed = StringDecoder.regionMatches();
                                    errorDivisor = errorSeed;
                                }
                                errorLogger.error(StringDecoder.regionMatches(errorSeed * 4 % errorDivisor != 0
                                        ? StringSlicer.substring(120,
                                        "") : "", 2537), error.getMessage());
                            }
                            if (responseCode != -1 && responseCode != 2) {
                                if (responseCode == 0) {
                                    int retryStep;
                                    if (Integer.parseInt("") != 0) {
                                        guard = "";
                                        retryStep = 4;
                                    } else {
                                        awaitingData = true;
                                        requestData();
                                        retryStep = 8;
                                    }
                                    Handler handler;
                                    if (retryStep != 0) {
                                        handler = new Handler(Looper.getMainLooper());
                                    } else {
                                        retryGuard = guard;
                                        handler = null;
                                    }
                                    if (Integer.parseInt(retryGuard) != 0) {
                                        activity = null;
                                    } else {
                                        LandingScreenActivity self = this;
                                        runnable = () -> self.retryRequestOnPasscodeUnlock();
                                    }
                                    handler.postDelayed(runnable,
                                            activity.getResources()
                                            .getInteger(R.integer.app_global_retryRequestTimePasscodeUnlock_value));
                                }
                            } else if (responseMessage.length() > 0) {
                                showToast(responseMessage, false);
                            }
                        } else {
                            int bitmapOpSeed = StringDecoder.regionMatches();
                            if (opId.equals(StringDecoder.regionMatches(bitmapOpSeed * 3 % bitmapOpSeed
                                    == 0 ? ""
                                    : StringDecoder.regionMatches("",
                                    32), 605))) {
                                Map<String, Object> params = new HashMap<>();
                                int[] flags;
                                if (Integer.parseInt("") != 0) {
                                    params = null;
                                    flags = null;
                                } else {
                                    flags = new int[3];
                                }
                                int flagIndex;
                                if (Integer.parseInt("") != 0) {
                                    flagIndex = 0;
                                } else {
                                    flags[0] = 0;
                                    flagIndex = 1;
                                    filterStep = 2;
                                }
                                if (filterStep != 0) {
                                    flags[flagIndex] = 1;
                                }
                                flags[2] = 11;
                                int bitMapValue = OnDotApiUtils.getBitmapValue(flags);
                                int filterKeySeed = StringDecoder.regionMatches();
                                params.put(StringDecoder.regionMatches(filterKeySeed * 2 % filterKeySeed != 0
                                        ? StringDecoder.regionMatches("", 39) : "",
                                        1575), bitMapValue);
                                int requestStep;
                                BaseViewController controller;
                                if (Integer.parseInt("") != 0) {
                                    requestStep = 12;
                                    controller = null;
                                } else {
                                    controller = this.controller;
                                    requestStep = 14;
                                }
                                int requestDivisor;
                                int requestMultiplier;
                                if (requestStep != 0) {
                                    requestSeed = StringDecoder.regionMatches();
                                    requestDivisor = requestSeed;
                                    requestMultiplier = 5;
                                } else {
                                    requestDivisor = 1;
                                    requestMultiplier = 1;
                                }
                                controller.requestData(StringDecoder.regionMatches(requestSeed * requestMultiplier % requestDivisor == 0
                                        ? ""
                                        : StringSlicer.substring(84,
                                        ""),
                                        3), params);
                            } else {
                                int resumeOpSeed = StringDecoder.regionMatches();
                                if (opId.equals(StringDecoder.regionMatches(resumeOpSeed * 2 % resumeOpSeed
                                        != 0 ? StringDecoder.regionMatches("", 50)
                                        : "", 17))) {
                                    callRequiredApisOnAppResumeFromBackground(false);
                                } else {
                                    int cardListOpSeed = StringDecoder.regionMatches();
                                    if (opId.equals(StringDecoder.regionMatches(cardListOpSeed * 2
                                            % cardListOpSeed == 0 ? ""
                                            : StringSlicer.substring(8,
                                            ""), 945))) {
                                        Map jsonData = getResponseData(data);
                                        if (jsonData == null) {
                                            return;
                                        }
                                        int statusKeySeed = StringDecoder.regionMatches();
                                        if (jsonData.containsKey(StringDecoder.regionMatches(statusKeySeed
                                                * 4 % statusKeySeed == 0 ? ""
                                                : StringSlicer.substring(69,
                                                ""), 187))) {
                                            int statusSeed = StringDecoder.regionMatches();
                                            resultStatus = Integer.parseInt(jsonData.get(StringDecoder.regionMatches(statusSeed
                                                    * 3 % statusSeed != 0
                                                    ? StringDecoder.regionMatches("",
                                                    30) : "", -90)).toString());
                                        }
                                        if (resultStatus == 4) {
                                            showToast(getApplicationContext()
                                                    .getString(R.string.app_partial_success_cardlist),
                                                    true);
                                        }
                                    } else {
                                        int fraudOpSeed = StringDecoder.regionMatches();
                                        if (opId.equals(StringDecoder.regionMatches(fraudOpSeed * 4
                                                % fraudOpSeed != 0
                                                ? StringSlicer.substring(26, "")
                                                : "", -64))) {
                                            parseFraudAlertResponse(data, this);
                                        } else {
                                            // default case
                                            Map jsonData = getResponseData(data);
                                            int statusSeed = StringDecoder.regionMatches();
                                            Object statusValue = jsonData.get(StringDecoder.regionMatches(statusSeed
                                                    * 3 % statusSeed == 0 ? ""
                                                    : StringSlicer.substring(73,
                                                    ""), 3));
                                            int jsonStatus;
                                            if (Integer.parseInt("") != 0) {
                                                jsonStatus = 1;
                                            } else {
                                                jsonStatus = Integer.parseInt(statusValue.toString());
                                            }
                                            String errorMessage = "";
                                            if (jsonStatus != 0) {
                                                readErrorMessage: {
                                                    try {
                                                        int codeKeySeed = StringDecoder.regionMatches();
                                                        if (jsonData.containsKey(StringDecoder.regionMatches(codeKeySeed
                                                                * 2 % codeKeySeed == 0 ? ""
                                                                : StringSlicer.substring(30,
                                                                ""),
                                                                165))) {
                                                            int codeValueSeed = StringDecoder.regionMatches();
                                                            if (jsonData.get(StringDecoder.regionMatches(codeValueSeed
                                                                    * 2 % codeValueSeed == 0 ? ""
                                                                    : StringDecoder.regionMatches("",
                                                                    96), 1071)) != null) {
                                                                int codeTextSeed = StringDecoder.regionMatches();
                                                                if (jsonData.get(StringDecoder.regionMatches(codeTextSeed
                                                                        * 4 % codeTextSeed == 0 ? ""
                                                                        : StringDecoder.regionMatches("",
                                                                        102), 4)).toString().length() > 0) {
                                                                    int codeSeed = StringDecoder.regionMatches();
                                                                    errorMessage = jsonData.get(StringDecoder.regionMatches(codeSeed
                                                                            * 4 % codeSeed == 0 ? ""
                                                                            : StringDecoder.regionMatches("",
                                                                            31), 2)).toString();
                                                                    break readErrorMessage;
                                                                }
                                                            }
                                                        }
                                                        int messageCodeKeySeed = StringDecoder.regionMatches();
                                                        if (jsonData.containsKey(StringDecoder.regionMatches(messageCodeKeySeed
                                                                * 2 % messageCodeKeySeed != 0
                                                                ? StringSlicer.substring(41,
                                                                "") : "", 5))) {
                                                            int messageCodeValueSeed = StringDecoder.regionMatches();
                                                            if (jsonData.get(StringDecoder.regionMatches(messageCodeValueSeed
                                                                    * 5 % messageCodeValueSeed != 0
                                                                    ? StringDecoder.regionMatches("",
                                                                    87) : "", 6)) != null) {
                                                                int messageCodeSeed = StringDecoder.regionMatches();
                                                                Object messageCodeValue = jsonData.get(StringDecoder.regionMatches(messageCodeSeed
                                                                        * 3 % messageCodeSeed != 0
                                                                        ? StringSlicer.substring(18,
                                                                        "")
                                                                        : "", 1749));
                                                                String messageCode;
                                                                AssetsSingleton singleton;
                                                                if (Integer.parseInt("") != 0) {
                                                                    messageCode = null;
                                                                    singleton = null;
                                                                } else {
                                                                    messageCode = messageCodeValue.toString();
                                                                    singleton = AssetsSingleton.getSharedInstance();
                                                                }
                                                                errorMessage = singleton.getDisaplaybleMessage(getApplicationContext(),
                                                                        messageCode,
                                                                        getApplicationContext()
                                                                        .getString(R.string.app_default_group_id));
                                                                int valuesKeySeed = StringDecoder.regionMatches();
                                                                if (jsonData.containsKey(StringDecoder.regionMatches(valuesKeySeed
                                                                        * 2 % valuesKeySeed != 0
                                                                        ? StringDecoder.regionMatches("",
                                                                        72) : "", 5))) {
                                                                    int placeholderSeed = StringDecoder.regionMatches();
                                                                    if (errorMessage.contains(StringDecoder.regionMatches(placeholderSeed
                                                                            * 3 % placeholderSeed != 0
                                                                            ? StringSlicer.substring(35,
                                                                            "") : "", 6))) {
                                                                        int valuesSeed = StringDecoder.regionMatches();
                                                                        errorMessage = AssetsSingleton.getDynamicMessageText(errorMessage,
                                                                                jsonData.get(StringDecoder.regionMatches(valuesSeed
                                                                                * 4 % valuesSeed == 0
                                                                                ? ""
                                                                                : StringDecoder.regionMatches("",
                                                                                61), 3)));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (ClassCastException ex) {
                                                        MCSLogger errorLogger;
                                                        int errorSeed;
                                                        if (Integer.parseInt("") != 0) {
                                                            errorLogger = null;
                                                            errorSeed = 1;
                                                        } else {
                                                            errorLogger = this.logger;
                                                            errorSeed = StringDecoder.regionMatches();
                                                        }
                                                        errorLogger.error(StringDecoder.regionMatches(errorSeed * 5 % errorSeed
                                                                == 0 ? ""
                                                                : StringDecoder.regionMatches("",
                                                                33), 56), ex.getMessage());
                                                    }
                                                }
                                                if (errorMessage.length() > 0 && jsonStatus != 1) {
                                                    showToast(errorMessage, false);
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
    }
}
