package com.beltera.mcs.spendinsights.view;
import android.view.View;
import android.widget.AdapterView;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.Map;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener,
        MySpendDatabaseCallback, LandingScreenDatabaseCallback, AdapterView.OnItemClickListener,
        TrendGraphValueSelectionCallback, ClusterListener, CategoryGraphValueSelectionCallback, CreditWellnessUserInterfaceDelegate,
        WorkFlowUpdateListener, ClickToCallManager.ClickToCallListener {

    private ArrayList<String> stringItems;
    private boolean stateFlag = false;

    // Shows the server's error message, if any, for responses other than the resume and excluded requests.
    @Override
    public void onResponse(Map<String, Object> serverResponse) {
        dismissLoadingDialog();
        String parseText = "";
        int parseInt = Integer.parseInt("");
        StringBuilder builder = null;
        Map responseDataModelMap;
        if (parseInt != 0) {
            responseDataModelMap = null;
        } else {
            responseDataModelMap = getResponseData(serverResponse);
        }
        int statusCode = getStatusCode(responseDataModelMap);
        int statusParseInt = Integer.parseInt("");
        int key = 1;
        String errorMessage;
        if (statusParseInt != 0) {
            errorMessage = null;
            statusCode = 1;
        } else {
            errorMessage = "";
        }
        String requestIdentifier = getOpId(serverResponse);
        int resumeKey = StringSlicer.substring();
        if (requestIdentifier.equalsIgnoreCase(StringSlicer.substring(36,
                resumeKey * 5 % resumeKey == 0 ? ""
                : StringSlicer.substring(70, "")))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }
        int firstExcludedKey = StringSlicer.substring();
        if (!requestIdentifier.equalsIgnoreCase(StringSlicer.substring(-84,
                firstExcludedKey * 5 % firstExcludedKey != 0 ? StringSlicer.substring(52, "")
                : ""))) {
            int secondExcludedKey = StringSlicer.substring();
            if (!requestIdentifier.equalsIgnoreCase(StringSlicer.substring(-52,
                    secondExcludedKey * 5 % secondExcludedKey == 0 ? ""
                    : StringSlicer.substring(112, ""))) && responseDataModelMap != null
                    && statusCode != 0) {
                int builderState = 4;
                int multiplier = 3;
                resolveMessage: {
                    try {
                        int messageKey = StringSlicer.substring();
                        if (responseDataModelMap.containsKey(StringSlicer.substring(14,
                                messageKey * 5 % messageKey != 0 ? StringDecoder.regionMatches("", 83)
                                : ""))) {
                            int valueKey = StringSlicer.substring();
                            if (responseDataModelMap.get(StringSlicer.substring(301,
                                    valueKey * 5 % valueKey == 0 ? ""
                                    : StringSlicer.substring(26, ""))) != null) {
                                int lengthKey = StringSlicer.substring();
                                int lengthCheck = lengthKey * 2 % lengthKey;
                                String emptyText = "";
                                if (responseDataModelMap.get(StringSlicer.substring(3,
                                        lengthCheck != 0 ? StringDecoder.regionMatches("", 46)
                                        : "")).toString().length() > 0) {
                                    int textKey = StringSlicer.substring();
                                    errorMessage = responseDataModelMap.get(StringSlicer.substring(3,
                                            textKey * 4 % textKey != 0
                                            ? StringDecoder.regionMatches("", 123) : emptyText))
                                            .toString();
                                    break resolveMessage;
                                }
                            }
                        }
                        int codeKey = StringSlicer.substring();
                        if (responseDataModelMap.containsKey(StringSlicer.substring(-62,
                                codeKey * 2 % codeKey != 0
                                ? StringSlicer.substring(103,
                                "") : ""))) {
                            int codeValueKey = StringSlicer.substring();
                            if (responseDataModelMap.get(StringSlicer.substring(62,
                                    codeValueKey * 5 % codeValueKey != 0
                                    ? StringDecoder.regionMatches("", 45)
                                    : "")) != null) {
                                int displayKey = StringSlicer.substring();
                                Object displayableMessageValue = responseDataModelMap.get(StringSlicer.substring(4,
                                        displayKey * 5 % displayKey == 0 ? ""
                                        : StringSlicer.substring(82,
                                        "")));
                                String displayableMessageKey;
                                AssetsSingleton singleton;
                                if (Integer.parseInt("") != 0) {
                                    displayableMessageKey = null;
                                    singleton = null;
                                } else {
                                    displayableMessageKey = displayableMessageValue.toString();
                                    singleton = AssetsSingleton.getSharedInstance();
                                }
                                errorMessage = singleton.getDisaplaybleMessage(getApplicationContext(), displayableMessageKey, null);
                                int dynamicKey = StringSlicer.substring();
                                if (responseDataModelMap.containsKey(StringSlicer.substring(-28,
                                        dynamicKey * 3 % dynamicKey != 0
                                        ? StringDecoder.regionMatches("",
                                        40) : ""))) {
                                    int placeholderKey = StringSlicer.substring();
                                    if (errorMessage.contains(StringSlicer.substring(-109,
                                            placeholderKey * 5 % placeholderKey != 0
                                            ? StringSlicer.substring(84,
                                            "") : ""))) {
                                        int dynamicValueKey = StringSlicer.substring();
                                        errorMessage = AssetsSingleton.getDynamicMessageText(errorMessage,
                                                responseDataModelMap.get(StringSlicer.substring(3,
                                                dynamicValueKey * 2 % dynamicValueKey != 0
                                                ? StringSlicer.substring(80, "")
                                                : "")));
                                    }
                                }
                            }
                        }
                    } catch (ClassCastException e) {
                        int dividend;
                        int divisor;
                        int step;
                        MCSLogger activityLogger;
                        if (Integer.parseInt("") != 0) {
                            dividend = 256;
                            divisor = 256;
                            step = 9;
                            activityLogger = null;
                        } else {
                            activityLogger = this.logger;
                            divisor = 204;
                            step = 8;
                            dividend = 1314;
                        }
                        int tagSeed;
                        int tagKey;
                        if (step != 0) {
                            tagSeed = dividend / divisor;
                            tagKey = StringSlicer.substring();
                        } else {
                            tagSeed = 1;
                            tagKey = 1;
                        }
                        String tag = StringSlicer.substring(tagSeed,
                                tagKey * 2 % tagKey == 0 ? ""
                                : StringSlicer.substring(58, ""));
                        String prefixText;
                        if (Integer.parseInt("") != 0) {
                            prefixText = "";
                        } else {
                            builder = new StringBuilder();
                            builderState = 7;
                            prefixText = "";
                        }
                        int messageSeed;
                        if (builderState != 0) {
                            messageSeed = -21;
                        } else {
                            messageSeed = 1;
                            parseText = prefixText;
                        }
                        int messageModulus;
                        if (Integer.parseInt(parseText) != 0) {
                            messageModulus = 1;
                            multiplier = 1;
                        } else {
                            key = StringSlicer.substring();
                            messageModulus = key;
                        }
                        activityLogger.debug(tag,
                                builder.append(StringSlicer.substring(messageSeed,
                                key * multiplier % messageModulus == 0 ? ""
                                : StringDecoder.regionMatches("", 102)))
                                .append(e).toString());
                    }
                }
                if (errorMessage.length() > 0) {
                    showToast(errorMessage, false);
                }
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        int parseInt = Integer.parseInt("");
        int key = 1;
        int restartState;
        String parseText;
        if (parseInt != 0) {
            restartState = 7;
            parseText = "";
        } else {
            isActivityRestart = true;
            restartState = 10;
            parseText = "";
        }
        String ondotCookie = null;
        MCSLogger activityLogger;
        int tagSeed;
        if (restartState != 0) {
            activityLogger = this.logger;
            tagSeed = -28;
            parseText = "";
        } else {
            tagSeed = 0;
            activityLogger = null;
        }
        int tagKey;
        if (Integer.parseInt(parseText) != 0) {
            tagKey = 1;
            tagSeed = 1;
        } else {
            tagSeed += 48;
            tagKey = StringSlicer.substring();
        }
        String tag = StringSlicer.substring(tagSeed,
                tagKey * 2 % tagKey != 0
                ? StringSlicer.substring(78, "") : "");
        int messageState;
        int messageSeed;
        if (Integer.parseInt("") != 0) {
            messageState = 14;
            messageSeed = 1;
        } else {
            messageSeed = 116;
            messageState = 6;
        }
        int multiplier;
        int messageModulus;
        if (messageState != 0) {
            key = StringSlicer.substring();
            multiplier = 2;
            messageModulus = key;
        } else {
            multiplier = 1;
            messageModulus = 1;
        }
        String message = StringSlicer.substring(messageSeed,
                key * multiplier % messageModulus == 0 ? ""
                : StringSlicer.substring(112,
                ""));
        if (Integer.parseInt("") == 0) {
            activityLogger.debug(tag, message);
            ondotCookie = OndotAuthObject.getOndotCookie(this);
        }
        if (!ondotCookie.equalsIgnoreCase("")) {
            requestData();
        }
    }
}
