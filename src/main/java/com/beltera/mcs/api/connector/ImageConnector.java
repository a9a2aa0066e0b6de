/*
 * Issues an image request by handing the stored params, url and file name to httpImageData on the
 * shared OndotVolleyHttpHandler instance. performRequest runs only for a non-null action equal to
 * a string from StringDecoder.regionMatches; otherwise it returns without touching the network or
 * the listener. A failing call is caught, and the error is logged through the logger field. The
 * tag and message prefix are built through StringDecoder and StringSlicer, and the exception is
 * passed as well.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class ImageConnector implements ConnectorOperationInterface {

    /**
     * Values are set once by the constructor; url, authToken and fileName are package-visible,
     * while params and action are private.
     */
    private Map<String, Object> params;
    String url;
    String authToken;
    private String action;
    String fileName = null;
    MCSLogger logger = new MCSLogger();

    public ImageConnector(Map<String, Object> httpParams, String action, String url, String fileName, String authToken) {
        this.params = httpParams;
        this.action = action;
        this.fileName = fileName;
        this.authToken = authToken;
        this.url = url;
    }


    @Override
    public void performRequest(Context context, final ConnectorResponseListener responseListener) {
        if (action != null) {
            int check = Integer.parseInt("");
            int messageMultiplier = 3;
            int messageFactor = 1;
            int factor;
            int modulus;
            int multiplier;
            // When the else branch runs, modulus equals factor. For any nonzero factor, e.g. 4, 4
            // * 3 % 4 = 0, so encodedAction is the empty string.
            if (check != 0) {
                factor = 1;
                modulus = 1;
                multiplier = 1;
            } else {
                factor = StringDecoder.regionMatches();
                modulus = factor;
                multiplier = 3;
            }
            // Opaque arithmetic selects the encoded input handed to the decoder
            String encodedAction = factor * multiplier % modulus != 0
                    ? StringSlicer.substring(99, "") : "";
            int state = 5;
            // The image call is made only when action equals the regionMatches result for
            // encodedAction with key 5.
            if (action.equals(StringDecoder.regionMatches(encodedAction, 5))) {

                try {
                    OndotVolleyHttpHandler.getSharedInstance().httpImageData(context, params, url, fileName, responseListener);
                } catch (Exception e) {
                    int logCheck = Integer.parseInt("");
                    StringBuilder builder = null;
                    MCSLogger errorLogger;
                    int tagFactor;
                    if (logCheck != 0) {
                        errorLogger = null;
                        tagFactor = 1;
                    } else {
                        errorLogger = logger;
                        tagFactor = StringDecoder.regionMatches();
                    }
                    String logTag;
                    // For a nonzero tagFactor, e.g. 7, 7 * 2 % 7 = 0, so logTag starts as the
                    // empty string before it is passed through regionMatches again with key 243.
                    if (tagFactor * 2 % tagFactor == 0) {
                        logTag = "";
                    } else {
                        logTag = StringDecoder.regionMatches("", 63);
                    }
                    String digits;
                    if (Integer.parseInt("") != 0) {
                        digits = "";
                    } else {
                        logTag = StringDecoder.regionMatches(logTag, 243);
                        state = 7;
                        digits = "";
                    }
                    // state is 5 or 7 by here, so the builder used for the log message is created
                    // on this path.
                    if (state != 0) {
                        builder = new StringBuilder();
                        digits = "";
                    }
                    int messageModulus;
                    if (Integer.parseInt(digits) != 0) {
                        messageModulus = 1;
                        messageMultiplier = 1;
                    } else {
                        messageFactor = StringDecoder.regionMatches();
                        messageModulus = messageFactor;
                    }
                    String encodedMessage;
                    if (messageFactor * messageMultiplier % messageModulus != 0) {
                        encodedMessage = StringSlicer.substring(124, "");
                    } else {
                        encodedMessage = "";
                    }
                    // The prefix is run through regionMatches with key 3969 before e.getMessage()
                    // is appended, and the exception is passed to the logger as well.
                    errorLogger.error(logTag,
                            builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(encodedMessage, 3969)
                                    : encodedMessage).append(e.getMessage()).toString(), e);
                }
            }
        }
    }
}
