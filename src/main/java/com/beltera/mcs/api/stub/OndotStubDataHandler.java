/*
 * Serves canned JSON responses from the app's bundled assets in place of live calls, handing each
 * one to a ConnectorResponseListener. getJsonData chooses an asset name, checks it with
 * assetExists, loads it through readFromAssets, substitutes the subscriber credentials into the
 * text, parses it with OndotJSONUtils and logs the result. For four request names matched without
 * regard to case, consecutive requests read numbered variants tracked by the per-instance
 * retryCount. A missing asset falls back to a default template formatted with the requested name.
 * readFromAssets also keeps a static inLocationAlert flag that LocationAlertActivity reads turn on
 * and off, which changes later path lookups.
 */
package com.beltera.mcs.api.stub;

import android.content.Context;
import android.content.res.AssetManager;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.LocationAlertActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class OndotStubDataHandler {
    /**
     * Created on the first getSharedInstance call that finds it null, then returned on every later
     * call.
     */
    private static OndotStubDataHandler sharedInstance;
    /**
     * Counts consecutive matching requests. It drops to 0 on any non-matching name or when the
     * requested asset is missing.
     */
    private int retryCount;
    /**
     * assetFolder is both the folder listed by assetExists and the start of every path opened by
     * readFromAssets; assetPrefix is added to one name only while inLocationAlert is set.
     */
    private static String assetFolder;
    private static String assetPrefix;
    protected MCSLogger logger;
    /**
     * Static, so all instances and callers share it. It is set and cleared only inside
     * readFromAssets, for LocationAlertActivity contexts.
     */
    private static boolean inLocationAlert;
    /**
     * The template used when the requested asset is missing; it is passed to String.format with
     * the requested name.
     */
    private String defaultAssetName;

    static {
        // Both static paths are computed once, when the class is loaded, before any instance
        // exists.
        int substring = StringSlicer.substring();
        assetFolder = StringSlicer.substring(3, 3 * substring % substring != 0 ? StringDecoder.regionMatches("", 106) : "");
        int substring2 = StringSlicer.substring();
        assetPrefix = StringSlicer.substring(-57, 3 * substring2 % substring2 == 0 ? "" : StringDecoder.regionMatches("", 106));
        inLocationAlert = false;
    }

    /**
     * retryCount starts at 0, so the first matching request reads the plain asset name.
     */
    public OndotStubDataHandler() {
        int regionMatches = StringDecoder.regionMatches();
        this.defaultAssetName = StringDecoder.regionMatches(regionMatches * 2 % regionMatches == 0 ? "" : StringDecoder.regionMatches("", 116), 1833);
        this.retryCount = 0;
        this.logger = new MCSLogger();
    }

    public static OndotStubDataHandler getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new OndotStubDataHandler();
        }
        return sharedInstance;
    }

    /**
     * Reads the asset at assetFolder plus separator plus str and joins its lines with no line
     * separators. For example, lines "{" and "}" come back as "{}".
     */
    public static String readFromAssets(Context context, String str) throws IOException {
        boolean wasInLocationAlert = inLocationAlert;
        String separator = "";
        InputStreamReader inputReader = null;
        // The name is prefixed only if an earlier call set inLocationAlert, the context is a
        // LocationAlertActivity and str equals one decoded name.
        if (wasInLocationAlert && (context instanceof LocationAlertActivity)) {
            int regionMatches = StringDecoder.regionMatches();
            if (StringDecoder.regionMatches(regionMatches * 4 % regionMatches != 0 ? StringSlicer.substring(122, "") : "", 1155).equals(str)) {
                StringBuilder sb = new StringBuilder();
                String suffix;
                if (Integer.parseInt("") != 0) {
                    suffix = null;
                } else {
                    sb.append(assetPrefix);
                    suffix = "";
                }
                str = sb.append(suffix).append(str).toString();
            }
        }
        AssetManager assets = context.getAssets();
        String streamCheck = "";
        int state;
        String pathCheck;
        StringBuilder pathBuilder;
        if (Integer.parseInt("") != 0) {
            state = 5;
            pathCheck = "";
            pathBuilder = null;
        } else {
            pathBuilder = new StringBuilder();
            pathCheck = "";
            state = 6;
        }
        if (state != 0) {
            pathBuilder.append(assetFolder);
            pathCheck = "";
            state = 0;
        } else {
            state += 13;
            separator = null;
        }
        if (Integer.parseInt(pathCheck) != 0) {
            state += 7;
            streamCheck = pathCheck;
        } else {
            pathBuilder.append(separator);
            pathBuilder.append(str);
            state += 13;
        }
        InputStream open;
        if (state != 0) {
            // AssetManager.open throws IOException when the path does not exist, and this method
            // passes it on to its caller.
            open = assets.open(pathBuilder.toString());
            streamCheck = "";
            state = 0;
        } else {
            state += 11;
            open = null;
        }
        InputStreamReader streamReader;
        if (Integer.parseInt(streamCheck) != 0) {
            state += 14;
            streamReader = null;
        } else {
            streamReader = new InputStreamReader(open);
            state += 14;
        }
        StringBuilder sb2;
        if (state != 0) {
            sb2 = new StringBuilder();
            inputReader = streamReader;
        } else {
            sb2 = null;
        }
        // try-with-resources closes the BufferedReader, which also closes the wrapped reader and
        // the asset stream, even if readLine throws.
        try (BufferedReader bufferedReader = new BufferedReader(inputReader)) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb2.append(readLine);
            }
        }
        // Reading one particular asset from a LocationAlertActivity turns the flag on. It returns
        // at once, skipping the clearing check below.
        if (context instanceof LocationAlertActivity) {
            int regionMatches2 = StringDecoder.regionMatches();
            String substring = regionMatches2 * 3 % regionMatches2 == 0 ? "" : StringSlicer.substring(3, "");
            if ((Integer.parseInt("") == 0 ? StringDecoder.regionMatches(substring, 121) : substring).equals(str)) {
                inLocationAlert = true;
                return sb2.toString();
            }
        }
        // Reading a different named asset from a LocationAlertActivity turns the flag off. Either
        // way the same text is returned.
        if (context instanceof LocationAlertActivity) {
            int regionMatches3 = StringDecoder.regionMatches();
            String regionMatches4 = StringDecoder.regionMatches(regionMatches3 * 3 % regionMatches3 != 0 ? StringSlicer.substring(51, "") : "", 4);
            if (regionMatches4.equals(str)) {
                inLocationAlert = false;
            }
        }
        return sb2.toString();
    }

    /**
     * Looks only at direct entries of assetFolder and matches the name exactly, with case.
     */
    public boolean assetExists(Context context, String str) throws IOException {
        List asList = Arrays.asList(context.getAssets().list(assetFolder));
        return asList != null && !asList.isEmpty() && asList.contains(str);
    }

    public void getJsonData(Context context, Map<String, Object> map, Object obj, String str, String str2, ConnectorResponseListener connectorResponseListener) throws IOException {
        int substring = StringSlicer.substring();
        // Up to four candidate names are compared without regard to case; the first one that
        // matches stops the checks.
        boolean matches = str.equalsIgnoreCase(StringSlicer.substring(301, substring * 2 % substring != 0 ? StringDecoder.regionMatches("", 8) : ""));
        if (!matches) {
            int substring1 = StringSlicer.substring();
            matches = str.equalsIgnoreCase(StringSlicer.substring(5, substring1 * 2 % substring1 == 0 ? "" : StringSlicer.substring(85, "")));
        }
        if (!matches) {
            int substring2 = StringSlicer.substring();
            matches = str.equalsIgnoreCase(StringSlicer.substring(57, substring2 * 4 % substring2 == 0 ? "" : StringDecoder.regionMatches("", 88)));
        }
        if (!matches) {
            int substring3 = StringSlicer.substring();
            matches = str.equalsIgnoreCase(StringSlicer.substring(-2, substring3 * 5 % substring3 != 0 ? StringDecoder.regionMatches("", 108) : ""));
        }
        int factor = 3;
        int seed = 1;
        // On the first matching request the name is used as it is. On later ones the separator and
        // count are appended: 1 on the second consecutive request, 2 on the third, and so on.
        if (matches) {
            // repeated requests read the numbered asset variants
            if (this.retryCount != 0) {
                StringBuilder sb = new StringBuilder();
                OndotStubDataHandler handler = null;
                int state;
                String separator;
                if (Integer.parseInt("") != 0) {
                    state = 11;
                    separator = null;
                } else {
                    sb.append(str);
                    separator = "";
                    state = 3;
                }
                if (state != 0) {
                    sb.append(separator);
                    handler = this;
                }
                str = sb.append(handler.retryCount).toString();
            }
            // Incremented after the name is built, so the count appended is the number of earlier
            // consecutive matches.
            this.retryCount++;
        } else {
            this.retryCount = 0;
        }
        String content;
        // If a numbered variant is missing, the fallback branch resets retryCount, and the next
        // matching request goes back to the plain name.
        if (assetExists(context, str)) {
            String readFromAssets = readFromAssets(context, str);
            int substring4 = StringSlicer.substring();
            // replaceAll treats its first argument as a regular expression and puts the subscriber
            // credentials in place of every match before parsing.
            content = readFromAssets.replaceAll(StringSlicer.substring(119, substring4 * 2 % substring4 != 0 ? StringSlicer.substring(34, "") : ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
            connectorResponseListener.onResponse(map, OndotJSONUtils.toMap(content));
        } else {
            this.retryCount = 0;
            String readFromAssets = readFromAssets(context, this.defaultAssetName);
            int substring5 = StringSlicer.substring();
            content = readFromAssets.replaceAll(StringSlicer.substring(61, substring5 * 3 % substring5 != 0 ? StringSlicer.substring(66, "") : ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
            // String.format puts the requested name into the default template's format specifiers,
            // after the credentials have been substituted.
            connectorResponseListener.onResponse(map, OndotJSONUtils.toMap(String.format(content, str)));
        }
        // The content is parsed a second time just to build the debug message; the listener has
        // already been called by this point.
        MCSLogger mCSLogger = this.logger;
        int logState;
        int logKey;
        if (Integer.parseInt("") != 0) {
            logState = 7;
            logKey = 1;
        } else {
            logKey = 4;
            logState = 9;
        }
        int divisor;
        if (logState != 0) {
            seed = StringSlicer.substring();
            divisor = seed;
        } else {
            divisor = 1;
            factor = 1;
        }
        mCSLogger.debug(StringSlicer.substring(logKey, seed * factor % divisor == 0 ? "" : StringDecoder.regionMatches("", 57)), OndotJSONUtils.toMap(content).toString());
    }
}
