/*
 * Turns connector replies for one named JavaScript function into callback scripts run through the
 * shared DynamicLinkJavaScriptInterface. onResponse reads an error ID and a message key from the
 * result and looks up a displayable message. It then branches: ID 1 shows an error or
 * session-expired message, and ID 2 may report a launch failure in SDK hybrid mode. Other cases
 * send the raw response back and save it. onError and onOperationComplete wrap their input with
 * createErrorResponse or createOperationResponse before calling back. The functionName and flag
 * fixed at construction go into every callback script.
 */
package com.beltera.mcs.views.dynamiclink;

import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.hybrid.HybridManager;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.exception.CardAppNotInitializedException;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.IOException;
import java.util.Map;

class ScriptResponseListener implements ConnectorResponseListener {

    final DynamicLinkJavaScriptInterface jsInterface;

    /**
     * Goes into every callback script, and in the ID 2 branch it is compared with a fixed name.
     */
    final String functionName;
    /**
     * Passed unchanged to buildCallbackScript on every callback.
     */
    final boolean flag;

    public ScriptResponseListener(DynamicLinkJavaScriptInterface jsInterface, String functionName, boolean flag) {
        this.jsInterface = jsInterface;
        this.functionName = functionName;
        this.flag = flag;
    }

    // Builds the callback script for the given response, logs it and runs it in the web view
    private void executeResponseScript(String name, String response, boolean callbackFlag) {
        String script = DynamicLinkJavaScriptInterface.buildCallbackScript(jsInterface, name, response, callbackFlag);
        DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches("", 517) + script);
        jsInterface.executeScript(script);
    }

    @Override
    public void onError(int errorCode, String msg) {
        String message;

        StringBuilder builder = new StringBuilder();
        // Joins the function name, error code and message with fixed pieces; the result is only
        // logged.
        builder.append(StringSlicer.substring(38, "")).append(functionName)
                .append(StringSlicer.substring(73, "")).append(errorCode)
                .append(StringSlicer.substring(3, "")).append(msg);

        message = builder.toString();

        DynamicLinkLogger.printDynamicLinkLogs(message);

        // The page gets an error response built from msg alone; the numeric code is not passed on.
        jsInterface.executeScript(DynamicLinkJavaScriptInterface.buildCallbackScript(jsInterface, functionName, DynamicLinkJavaScriptInterface.createErrorResponse(jsInterface, msg), flag));

        // The hybrid listener hears about the error only in an SDK hybrid app and only when it has
        // been set.
        if(OnDotAppUtils.isSDKHybridApp(jsInterface.context) && (jsInterface.landaRoWebResponseListener != null)) {
            jsInterface.landaRoWebResponseListener.onApiError(msg);

        }
    }


    @Override
    public void onOperationComplete(String response) {
        // Unlike onResponse, nothing here is logged, checked for error IDs or saved.
        jsInterface.executeScript(DynamicLinkJavaScriptInterface.buildCallbackScript(jsInterface, functionName, DynamicLinkJavaScriptInterface.createOperationResponse(jsInterface, response), flag));
    }

    @Override
    public void onResponse(Map<String, Object> requestData, Map<String, Object> resultData) {
        DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches("", 6) + functionName);
        // The same JSON text is used for the callback script and for saving.
        String responseText = OnDotAppUtils.convertMapToJsonString(resultData);


        StringBuilder sessionBuilder = new StringBuilder();

        sessionBuilder.append(StringDecoder.regionMatches("", 141)).append(responseText);
        DynamicLinkLogger.printDynamicLinkLogs(sessionBuilder.toString());

        // get the errorID in response
        int errorID = DynamicLinkJavaScriptInterface.getErrorId(jsInterface, resultData);

        // Get the message key associated to the error ID
        String messageBody = DynamicLinkJavaScriptInterface.getMessageKey(jsInterface, resultData);
        String message = "";

        if (messageBody != null) {
            // The message is looked up under the app's default group ID from resources; it stays
            // empty when there is no message key.
            message = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(jsInterface.context, messageBody,jsInterface.context.getString(R.string.app_default_group_id));

            // substitute the placeholders of the message with the values sent in the response
            if (message != null) {
                // Placeholders are filled from a value nested in a map inside the result.
                Map responseMap = (Map) resultData.get(StringDecoder.regionMatches("", 6));
                message = AssetsSingleton.getDynamicMessageText(message, responseMap.get(StringDecoder.regionMatches("", 81)));
            }
        }

        DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches("", 4) + errorID + StringDecoder.regionMatches("", -8) + messageBody + StringDecoder.regionMatches("", 65) +  (errorID == 1));

        // Every ID 1 path returns, so no normal callback, session extension or save follows.
        if (errorID == 1) {
            // A known key or a disabled subscriber counts as a plain error; any other key is
            // treated as an expired session.
            if (messageBody != null && (
                    (messageBody.equalsIgnoreCase(StringDecoder.regionMatches("", -27))) ||
                            messageBody.equalsIgnoreCase(StringDecoder.regionMatches("", 18)) ||
                            (messageBody.equalsIgnoreCase(StringDecoder.regionMatches("", 118))) ||
                            (messageBody.equalsIgnoreCase(StringDecoder.regionMatches("", 211))) ||
                            WorkFlowInteractor.isSubscriberDisabled(messageBody))) {
                DynamicLinkJavaScriptInterface.showErrorMessage(jsInterface, jsInterface.context, message);
                // Only in SDK hybrid mode does the page also get the raw response; otherwise no
                // callback is sent.
                if (OnDotAppUtils.isSDKMode() && OnDotAppUtils.isSDKHybridApp(jsInterface.context)) {
                    executeResponseScript(functionName, responseText, flag);
                }
                return;
            }
            // any other message: the session has expired
            DynamicLinkJavaScriptInterface.showSessionExpiredMessage(jsInterface, jsInterface.context, message);
            if (OnDotAppUtils.isSDKMode() && OnDotAppUtils.isSDKHybridApp(jsInterface.context)) {
                // The session is renewed first, then the page gets session error data built from
                // the function name, ID and key.
                CardAppSessionHelper.getInstance().renewAppSessionOnExpiry(jsInterface.context);
                String responseErrorData = HybridManager.getSessionErrorData(functionName,errorID,messageBody);
                jsInterface.executeScript(DynamicLinkJavaScriptInterface.buildCallbackScript(jsInterface, functionName, responseErrorData, flag));
                DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches("", -89) + functionName);
            }
            return;
        }

        // For ID 2, a matching key is handled only in SDK hybrid mode. Otherwise the reply falls
        // through to the normal callback, unless functionName equals a fixed name.
        if (errorID == 2) {
            if (messageBody != null && ((messageBody.equalsIgnoreCase(StringDecoder.regionMatches("", 975)) ||
                    (messageBody.equalsIgnoreCase(StringDecoder.regionMatches("", -34))) ||
                    messageBody.equalsIgnoreCase(StringDecoder.regionMatches("", 16)) ||
                    (messageBody.equalsIgnoreCase(StringDecoder.regionMatches("", 66))) ||
                    WorkFlowInteractor.isSubscriberDisabled(messageBody)))
                    && OnDotAppUtils.isSDKMode() && OnDotAppUtils.isSDKHybridApp(jsInterface.context)) {
                DynamicLinkJavaScriptInterface.showErrorMessage(jsInterface, jsInterface.context, message);
                executeResponseScript(functionName, responseText, flag);
                return;
            } else if (OnDotAppUtils.isSDKMode() && OnDotAppUtils.isSDKHybridApp(jsInterface.context)) {

                if (StringDecoder.regionMatches("", -46).equalsIgnoreCase(functionName)) {

                    try {
                        DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches("", 89) + functionName);
                        // Reports a launch failure with error code 3. If the SDK is not
                        // initialised, the exception is only logged, and either way the method
                        // returns without a callback.
                        CardAppSDK.getInstance().sendCardAppLaunchFailed(CardAppError.create(3));
                    }  catch (CardAppNotInitializedException e) {
                        DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches("",1287));
                    }
                    return;
                }
            }
        }

        // The session is extended only in SDK mode and only for IDs 0 and 4; an ID 2 reply that
        // falls through does not extend it.
        if(OnDotAppUtils.isSDKMode() && (errorID == 0 || errorID == 4)) {
            CardAppSessionHelper.getInstance().sendSessionExtendEvent();
        }

        // Normal path: the raw response goes back to the page unchanged.
        String script = DynamicLinkJavaScriptInterface.buildCallbackScript(jsInterface, functionName, responseText, flag);
        DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches("", -36) + script);
        jsInterface.executeScript(script);

        try {
            // Saving comes after the script has run, so an IOException here is only logged and the
            // page has already had its callback.
            DynamicLinkJavaScriptInterface.saveResponse(jsInterface, functionName, responseText);
        } catch (IOException e) {
            MCSLogger logger = new MCSLogger();
            logger.error(StringDecoder.regionMatches("", 6), e.getMessage());
        }

    }


}
