/*
 * Runs a server session check and reports the outcome to one OndotCheckSessionUtilListener.
 * checkSession stores the listener and passes this object to MCSApiHandler, so the later
 * onResponse or onError callbacks read that stored field. Calling checkSession again before a
 * reply replaces the listener that gets notified. onResponse looks up a nested data map, parses a
 * status as an int, and calls onSuccess for zero and onError for any other value. A failed request
 * also calls onError. Each outcome then writes a debug line whose tag and message are built by
 * LabelStringDecoder.regionMatches.
 */
package com.beltera.mcs.utils;

import android.app.Activity;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.interfaces.OndotCheckSessionUtilListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class OndotCheckSessionUtil implements MCSApiResponseListener {

    /**
     * One logger shared by every callback; it is used only after the listener has been notified.
     */
    private MCSLogger logger = new MCSLogger();

    /**
     * Set by checkSession and read by every callback, so checkSession must run before any response
     * arrives.
     */
    private OndotCheckSessionUtilListener listener;


    /**
     * Stores the listener before starting the request so the callbacks can find it. The first
     * argument is text built by StringSlicer.substring at offset 34, and the trailing null is
     * handed to the API handler as is.
     */
    public void checkSession(Activity activity, OndotCheckSessionUtilListener listener) {
        this.listener = listener;

        int seed;
        MCSApiHandler.getSharedInstance().checkSession(StringSlicer.substring(34,
                (seed = StringSlicer.substring()) * 2 % seed != 0
                        ? StringSlicer.substring(36, "")
                        : ""), activity, this, null);
    }

    @Override
    public void onResponse(Map<String, Object> responseDataMap) {

        int keySeed = LabelStringDecoder.regionMatches();
        // When the outer key is missing, nothing happens and the listener is never notified.
        if(responseDataMap.containsKey(LabelStringDecoder.regionMatches(keySeed * 2 % keySeed != 0
                ? StringSlicer.substring(106, "")
                : "", 585))) {
            int dataSeed = LabelStringDecoder.regionMatches();
            // Raw cast: a value that is not a Map throws ClassCastException, which is not caught
            // here.
            Map data = (Map) responseDataMap.get(LabelStringDecoder.regionMatches(dataSeed * 3 % dataSeed != 0
                    ? LabelStringDecoder.regionMatches("", 99) : "", 2301));
            int statusSeed = LabelStringDecoder.regionMatches();
            // A missing status entry makes toString throw NullPointerException, and text that is
            // not numeric makes the parseInt below throw NumberFormatException; neither is caught.
            String response = data.get(LabelStringDecoder.regionMatches(statusSeed * 4 % statusSeed == 0 ? ""
                    : StringSlicer.substring(34, ""), 209)).toString();
            int status = Integer.parseInt(response);
            int messageState = 12;
            int tagState = 10;
            MCSLogger log = null;
            int factor = 3;
            int messageSeed = 1;

            // A non-zero status means the session is not valid
            if (status != 0){
                OndotCheckSessionUtilListener currentListener = this.listener;
                int flag = Integer.parseInt("");
                int messageFactor = 4;
                if (flag != 0) {
                    tagState = 4;
                } else {
                    // The listener is told about the error before any logging, so a failure while
                    // building the log text cannot suppress the callback.
                    currentListener.onError();
                    log = logger;
                }
                int tagSeed;
                int tagDivisor;
                if (tagState != 0) {
                    tagSeed = LabelStringDecoder.regionMatches();
                    tagDivisor = tagSeed;
                } else {
                    tagSeed = 1;
                    tagDivisor = 1;
                    factor = 1;
                }
                String tag;
                // Chooses the tag input by the seed test; the result is then run through
                // regionMatches with 615 to form the final tag.
                if (tagSeed * factor % tagDivisor == 0) {
                    tag = "";
                } else {
                    tag = LabelStringDecoder.regionMatches("", 25);
                }
                if (Integer.parseInt("") != 0) {
                    messageState = 9;
                } else {
                    tag = LabelStringDecoder.regionMatches(tag, 615);
                }
                int messageDivisor;
                if (messageState != 0) {
                    messageSeed = LabelStringDecoder.regionMatches();
                    messageDivisor = messageSeed;
                } else {
                    messageDivisor = 1;
                    messageFactor = 1;
                }
                // log is the shared logger on the branch where the listener was notified; the
                // message comes from regionMatches with 92.
                log.debug(tag, LabelStringDecoder.regionMatches(messageSeed * messageFactor % messageDivisor == 0 ? ""
                        : LabelStringDecoder.regionMatches("", 73), 92));
                return;
            }
            OndotCheckSessionUtilListener currentListener = this.listener;
            int state;
            if (Integer.parseInt("") != 0) {
                state = 5;
            } else {
                // Zero status: the listener gets onSuccess, and a debug entry follows with a tag
                // built from key 5 and a message built from key 5.
                currentListener.onSuccess();
                log = logger;
                state = 7;
            }
            int tagSeed;
            int tagDivisor;
            int tagFactor;
            if (state != 0) {
                tagSeed = LabelStringDecoder.regionMatches();
                tagDivisor = tagSeed;
                tagFactor = 3;
            } else {
                tagSeed = 1;
                tagDivisor = 1;
                tagFactor = 1;
            }
            String tag;
            // Same tag-building pattern as the error branch, with factor 3 and StringSlicer offset
            // 50 as the alternative input.
            if (tagSeed * tagFactor % tagDivisor != 0) {
                tag = StringSlicer.substring(50, "");
            } else {
                tag = "";
            }
            if (Integer.parseInt("") != 0) {
                messageState = 10;
            } else {
                tag = LabelStringDecoder.regionMatches(tag, 5);
            }
            int messageDivisor;
            if (messageState != 0) {
                messageSeed = LabelStringDecoder.regionMatches();
                messageDivisor = messageSeed;
            } else {
                messageDivisor = 1;
                factor = 1;
            }
            log.debug(tag, LabelStringDecoder.regionMatches(messageSeed * factor % messageDivisor == 0 ? ""
                    : LabelStringDecoder.regionMatches("", 99), 5));

        }
    }

    /**
     * A failed API call reaches the listener through the same onError as a non-zero status, so the
     * listener cannot tell the two apart.
     */
    @Override
    public void onError(int statusCode, String responseString) {

        OndotCheckSessionUtilListener currentListener = this.listener;
        int flag = Integer.parseInt("");
        int tagState = 4;
        int state;
        MCSLogger log;
        if (flag != 0) {
            state = 12;
            log = null;
        } else {
            // The listener is notified first, then a debug entry is logged with the tag from key
            // 39 and the message from key 133.
            currentListener.onError();
            log = logger;
            state = 4;
        }
        int messageSeed = 1;
        int tagSeed;
        int tagFactor;
        int tagDivisor;
        if (state != 0) {
            tagSeed = LabelStringDecoder.regionMatches();
            tagFactor = 5;
            tagDivisor = tagSeed;
        } else {
            tagSeed = 1;
            tagDivisor = 1;
            tagFactor = 1;
        }
        String tag;
        if (tagSeed * tagFactor % tagDivisor != 0) {
            tag = StringSlicer.substring(50, "");
        } else {
            tag = "";
        }
        if (Integer.parseInt("") != 0) {
            tagState = 15;
        } else {
            tag = LabelStringDecoder.regionMatches(tag, 39);
        }
        int messageFactor;
        int messageDivisor;
        if (tagState != 0) {
            messageSeed = LabelStringDecoder.regionMatches();
            messageFactor = 2;
            messageDivisor = messageSeed;
        } else {
            messageFactor = 1;
            messageDivisor = 1;
        }
        log.debug(tag, LabelStringDecoder.regionMatches(messageSeed * messageFactor % messageDivisor == 0 ? ""
                : StringSlicer.substring(9, ""), 133));
    }

    /**
     * Empty body: only onResponse and onError drive the listener.
     */
    @Override
    public void onOperationComplete(String response) {

    }
}
