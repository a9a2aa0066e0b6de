/*
 * Sends a connector request as an HTTP JSON POST through the shared OndotVolleyHttpHandler
 * instance. The constructor stores the parameters, action, url, tag and token. performRequest
 * posts only when the action is non-null and equals a string produced by StringSlicer, and it
 * passes the context and listener straight to the handler. Any exception from the post is caught
 * and logged with a tag and a message prefix, followed by the exception's own message. The
 * listener is not called on that path.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class HttpConnector implements ConnectorOperationInterface{

    /**
     * Request body, url, tag and token are set once by the constructor and passed unchanged to
     * httpPostJsonData on every call.
     */
    private Map<String, Object> params;
    private String action;
    private String url;
    private String tag;
    private String authToken;
    /**
     * Used only in the catch path of performRequest.
     */
    private MCSLogger logger = new MCSLogger();

    /**
     * The factory passes its fileName argument in as identifier, so it becomes the request tag,
     * and path becomes the url.
     */
    public HttpConnector(Map<String, Object> httpParams, String action, String path, String identifier, String authToken) {
        this.params = httpParams;
        this.action = action;
        this.tag = identifier;
        this.authToken = authToken;
        this.url = path;
    }

    @Override
    public void performRequest(Context context,  ConnectorResponseListener responseListener) {
        // A null action skips the request entirely, so no network call is made and the listener is
        // never invoked.
        if (action != null) {
            String digits = "";
            int check = Integer.parseInt("");
            int messageFactor = 1;
            int step;
            int actionKey;
            if (check != 0) {
                step = 4;
                actionKey = 1;
            } else {
                actionKey = 6;
                step = 12;
            }
            int messageMultiplier = 3;
            int factor;
            int modulus;
            int multiplier;
            // When step is nonzero, modulus is set to factor. With a nonzero factor such as 5, the
            // test below gives 5 * 3 % 5 = 0, so the empty string is passed to StringSlicer.
            if (step != 0) {
                factor = StringSlicer.substring();
                modulus = factor;
                multiplier = 3;
            } else {
                factor = 1;
                modulus = 1;
                multiplier = 1;
            }
            // Opaque arithmetic selects the encoded input handed to the decoder
            if (action.equals(StringSlicer.substring(actionKey,
                    factor * multiplier % modulus == 0 ? "" : StringSlicer.substring(82, "")))) {
                // Only a matching action reaches the post; any other value leaves the method
                // without side effects.
                try {
                    OndotVolleyHttpHandler.getSharedInstance().httpPostJsonData(context, params, url, authToken, tag, responseListener);
                } catch (Exception e) {
                    int logCheck = Integer.parseInt("");
                    StringBuilder builder = null;
                    int state = 14;
                    int base;
                    int delta;
                    MCSLogger errorLogger;
                    int branch;
                    if (logCheck != 0) {
                        base = 0;
                        delta = 0;
                        errorLogger = null;
                        branch = 14;
                    } else {
                        errorLogger = logger;
                        delta = 19;
                        branch = 2;
                        base = -64;
                    }
                    // In the else branch above, tagKey becomes -64 - 19 = -83 before it keys the
                    // StringSlicer call that yields the log tag.
                    int tagKey;
                    int tagFactor;
                    if (branch != 0) {
                        tagKey = base - delta;
                        tagFactor = StringSlicer.substring();
                    } else {
                        tagKey = 1;
                        tagFactor = 1;
                    }
                    String logTag = StringSlicer.substring(tagKey,
                            tagFactor * 3 % tagFactor != 0 ? StringSlicer.substring(106, "") : "");
                    String pending;
                    if (Integer.parseInt("") != 0) {
                        pending = "";
                    } else {
                        builder = new StringBuilder();
                        pending = "";
                        state = 2;
                    }
                    int messageKey;
                    if (state != 0) {
                        messageKey = -9;
                    } else {
                        messageKey = 1;
                        digits = pending;
                    }
                    int messageModulus;
                    if (Integer.parseInt(digits) != 0) {
                        messageModulus = 1;
                        messageMultiplier = 1;
                    } else {
                        messageFactor = StringSlicer.substring();
                        messageModulus = messageFactor;
                    }
                    // The logged message is the sliced prefix followed by e.getMessage(), and the
                    // exception itself is passed so its stack trace reaches the logger.
                    errorLogger.error(logTag,
                            builder.append(StringSlicer.substring(messageKey,
                                    messageFactor * messageMultiplier % messageModulus != 0 ? StringDecoder.regionMatches("", 96)
                                    : ""))
                                    .append(e.getMessage()).toString(), e);
                }
            }
        }
    }
}
