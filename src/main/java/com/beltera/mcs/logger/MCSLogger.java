/*
 * Routes tagged debug and error messages to several outputs. When the config manager's debug mode
 * is off, each call goes only to the remote log sender, and only while capturing is enabled. In
 * debug mode, a non-null message goes to the SDK logger when running as an SDK, to the shared
 * LogFileWriter once initiateLogFileInstance has run, to local print helpers tagged with the
 * caller's location, and finally to the remote sender. The shorter overloads delegate with a null
 * throwable and null metadata.
 */
package com.beltera.mcs.logger;

import android.content.Context;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.internal.CardAppConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.Map;

public class MCSLogger {


    private Context context;
    /**
     * Static, so every MCSLogger shares it; it stays null until initiateLogFileInstance is called,
     * and until then the file step is skipped.
     */
    private static LogFileWriter logFileWriter;


    private void printLog(String tag, String msg, Throwable throwable) {

    }


    /**
     * Splits into 3999-character chunks while more than 4000 remain. For example, 9000 characters
     * print as 3999, then 3999, then the last 1002. The throwable goes only with the chunks
     * printed in the loop, not with the final remainder.
     */
    private void printLongLog(String msg, String tag, Throwable throwable) {
        while (msg.length() > 4000) {
            String msg1 = msg.substring(0, 3999);
            msg = msg.substring(3999);
            printLog(tag, msg1, throwable);
        }
        printLog(tag, msg, null);
    }

    private void logToSdk(String msg) {
        // Needs both SDK mode and a registered SDK logger; otherwise nothing is forwarded.
        if (OnDotAppUtils.isSDKMode() && (CardAppSDK.getLogger() != null)) {
            CardAppSDK.getLogger().log(msg);
        }
    }

    private void printErrorLog(String tag, String msg, Throwable throwable) {

    }

    public void debug(String tag, String msg) {
        debug(tag, msg, (Throwable) null);
    }

    public void error(String tag, String msg) {
        error(tag, msg, (Throwable) null);
    }

    public void debug(String tag, String msg, Throwable t) {
        debug(tag, msg, t, (Map<String, Object>) null);
    }

    public void error(String tag, String msg, Throwable t) {
        error(tag, msg, t, (Map<String, Object>) null);
    }

    private static void sendRemoteLog(String tag, String msg, Map<String, Object> metaData, Throwable t, RemoteLoggingConstants.LogLevel level) {
        if (RemoteLogSender.getInstance().isLogCapturingEnabled()) {
            RemoteLogSender.getInstance().addLog(msg, tag, metaData, level, t);
        }
    }

    public void debug(String tag, String msg, Throwable t, Map<String, Object> metaData) {
        // With debug mode off, only the remote path runs, and it skips the context and
        // null-message checks below.
        if (!CardAppConfigManager.isDebugModeEnabled()) {
            sendRemoteLog(tag, msg, metaData, t, RemoteLoggingConstants.LogLevel.DEBUG);
            return;
        }
        try {
            if (context != null && msg != null) {

                // Local printing is tagged with the computed caller location, while the SDK, file
                // and remote outputs get only the message, and the remote sender also gets the
                // caller's tag.
                String caller = getCallerLocation();
                logToSdk(msg);
                if (logFileWriter != null)
                    logFileWriter.appendLog(msg);
                if (msg.length() > 4000) {
                    printLongLog(msg, caller, t);
                } else {
                    printLog(caller, msg, t);
                }
                sendRemoteLog(tag, msg, metaData, t, RemoteLoggingConstants.LogLevel.DEBUG);
            }
        } catch (OutOfMemoryError error) {
            String ooM = "";
            StringDecoder.regionMatches(ooM, 142);
            error.toString();
        }

    }


    public void error(String tag, String msg, Throwable t, Map<String, Object> metaData) {
        if (!CardAppConfigManager.isDebugModeEnabled()) {
            sendRemoteLog(tag, msg, metaData, t, RemoteLoggingConstants.LogLevel.ERROR);
            return;
        }

        // Unlike debug, this path does not need a context; only a non-null message.
        if (msg != null) {
            printErrorLog(getCallerLocation(), msg, t);

            logToSdk(msg);
            if (logFileWriter != null) {
                logFileWriter.appendLog(msg);
            }
            sendRemoteLog(tag, msg, metaData, t, RemoteLoggingConstants.LogLevel.ERROR);
        }
    }

    private String getCallerLocation() {

        String location;
        // Stack inspection happens only at DEBUG level; other levels use a fixed decoded label.
        if (LogLevelProvider.getLevel() == LogLevel.DEBUG) {
            StringBuilder logMsg = new StringBuilder(20);
            // Appends this logger's own class, not the caller's, so the result reads like "<logger
            // class>.method:line".
            logMsg.append(this.getClass());
            // Fixed frame of the current stack trace used as the log location
            final StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
            if (stackTraceElement != null) {
                logMsg.append('.');
                logMsg.append(stackTraceElement.getMethodName());
                logMsg.append(':');
                logMsg.append(stackTraceElement.getLineNumber());
            }
            location = logMsg.toString();
        } else {
            location = StringDecoder.regionMatches("", 133);
        }
        return location;
    }

    public MCSLogger() {
        // If no application instance exists yet, context stays null and debug() skips all local
        // output.
        if (MCSApplicationInstance.getInstance() != null) {
            this.context = MCSApplicationInstance.getInstance().getApplicationContext();
        }
    }

    /**
     * Must run before messages can reach the file; since the writer is a shared instance, only the
     * first Context passed here is used.
     */
    public static void initiateLogFileInstance(Context context) {
        logFileWriter = LogFileWriter.getSharedInstance(context);
    }
}
