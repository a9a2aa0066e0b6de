package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Toast;

import com.beltera.mcs.interfaces.LandaRoWebResponseListener;
import com.beltera.mcs.push.actions.ActionablePushLocationSearchTask;
import com.beltera.mcs.sdk.internal.api.response.ResponseStatus;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The JavaScript bridge between a web view of the card app (the web app, a dynamic link's page)
 * and the native screen: builds the scripts that hand the web page its callbacks, native events,
 * navigation data and locations, runs them in the web view, and keeps the last response of each
 * callback.
 */
public class DynamicLinkJavaScriptInterface {

    /**
     * The native events the web page is told about.
     */
    public enum NativeEvents {
        APP_ACTIVE("appActive"),
        APP_INACTIVE("appInactive");

        private final String value;

        NativeEvents(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    final WebView webView;
    final Context context;
    LandaRoWebResponseListener landaRoWebResponseListener;
    private final Map<String, String> savedResponses = new HashMap<>();

    public DynamicLinkJavaScriptInterface(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    public void setWebViewResponseListener(LandaRoWebResponseListener landaRoWebResponseListener) {
        this.landaRoWebResponseListener = landaRoWebResponseListener;
    }

    /**
     * Runs the script in the web view, on the main thread.
     */
    public void executeScript(final String script) {
        if (webView == null || script == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script, null));
    }

    /**
     * Looks up the device's location and hands it (or the failure) to the page.
     */
    public void getCurrentLatAndLong() {
        new ActionablePushLocationSearchTask(context, new LocationResponseListener(this)).initLocationRegister();
    }

    /**
     * @return the script that tells the page of a native event
     */
    public String onNativeEvent(String event) {
        return "javascript:onNativeEvent(" + JSONObject.quote(event) + ")";
    }

    /**
     * @return the script that hands the device's back press to the page
     */
    public String getDeviceBackPress() {
        return "javascript:onDeviceBackPress()";
    }

    /**
     * @return the script that hands the page the response of a native component
     */
    public String nativeComponentResponse(String response) {
        return "javascript:onNativeComponentResponse(" + JSONObject.quote(response) + ")";
    }

    /**
     * Hands the page the data of the page to navigate to.
     */
    public void getWebViewNavigationData(String data) {
        executeScript("javascript:onNavigationData(" + JSONObject.quote(data) + ")");
    }

    /**
     * @return the script that calls the page's callback with the response, as JSON or, when
     * asString holds, as a string
     */
    public static String buildCallbackScript(DynamicLinkJavaScriptInterface jsInterface, String functionName, String response, boolean asString) {
        String argument = asString ? JSONObject.quote(response) : response;
        return "javascript:" + functionName + "(" + argument + ")";
    }

    /**
     * @return the script that hands the page the device's location (or the error)
     */
    public static String buildLocationScript(DynamicLinkJavaScriptInterface jsInterface, String locationData) {
        return "javascript:onLocationResult(" + locationData + ")";
    }

    /**
     * @return the JSON error response with the message
     */
    public static String createErrorResponse(DynamicLinkJavaScriptInterface jsInterface, String message) {
        Map<String, Object> error = new HashMap<>();
        error.put("error", message);
        return new JSONObject(error).toString();
    }

    /**
     * @return the JSON response of an operation that completed
     */
    public static String createOperationResponse(DynamicLinkJavaScriptInterface jsInterface, String response) {
        Map<String, Object> result = new HashMap<>();
        result.put("response", response);
        return new JSONObject(result).toString();
    }

    /**
     * @return the response code of the server's answer
     */
    public static int getErrorId(DynamicLinkJavaScriptInterface jsInterface, Map<String, Object> resultData) {
        return ResponseStatus.create(resultData).getResponseCode();
    }

    /**
     * @return the message code of the server's answer
     */
    public static String getMessageKey(DynamicLinkJavaScriptInterface jsInterface, Map<String, Object> resultData) {
        return ResponseStatus.create(resultData).getMessageCode();
    }

    public static void showErrorMessage(DynamicLinkJavaScriptInterface jsInterface, Context context, String message) {
        if (jsInterface.landaRoWebResponseListener != null) {
            jsInterface.landaRoWebResponseListener.onError(message);
        } else if (context != null && message != null) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
        }
    }

    public static void showSessionExpiredMessage(DynamicLinkJavaScriptInterface jsInterface, Context context, String message) {
        showErrorMessage(jsInterface, context, message);
        if (jsInterface.landaRoWebResponseListener != null) {
            jsInterface.landaRoWebResponseListener.onPageClose(true);
        }
    }

    /**
     * Keeps the last response of the callback.
     */
    public static void saveResponse(DynamicLinkJavaScriptInterface jsInterface, String functionName, String response) throws java.io.IOException {
        if (functionName == null) {
            throw new java.io.IOException("no callback name");
        }
        jsInterface.savedResponses.put(functionName, response);
    }
}
