/*
 * Receives WebViewLoadHelper callbacks for a dynamic link opened from a BaseActivity. When content
 * loads, it logs and passes the link and its extra data to
 * BaseActivity.handleDynamicLinkWithExtras. On request it shows or dismisses the activity's
 * loading dialog. On an error it resets the link's hidden initialization in DynamicLinkManager,
 * logs the message and shows a blocking message dialog on the UI thread. Its log texts are built
 * by StringSlicer and StringDecoder from numeric indexes chosen through key-based modulo tests.
 */
package com.beltera.mcs.views;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.WebViewLoadHelper;

class BaseActivity$WebViewLoadListener implements WebViewLoadHelper.LandaRoWebViewLoadListener {
    final BaseActivity baseActivity;
    /**
     * The link and extra data are set once at construction and passed on unchanged when loading
     * completes.
     */
    final DynamicLink dynamicLink;
    final String extraData;

    public BaseActivity$WebViewLoadListener(BaseActivity baseActivity, DynamicLink dynamicLink, String extraData) {
        this.baseActivity = baseActivity;
        this.dynamicLink = dynamicLink;
        this.extraData = extraData;
    }

    @Override
    public void contentLoaded() {
        BaseActivity$WebViewLoadListener listener = this;
        int logKey;
        int logDivisor;
        int logIndex;
        if (Integer.parseInt("") != 0) {
            logKey = 1;
            logDivisor = 1;
            logIndex = 1;
        } else {
            // logKey feeds a modulo test that only chooses the second argument for the log text,
            // which is built at index -33.
            logKey = StringSlicer.substring();
            logIndex = -33;
            logDivisor = logKey;
        }
        String logMessage = StringSlicer.substring(logIndex,
                logKey * 4 % logDivisor != 0
                ? StringSlicer.substring(67, "")
                : "");
        int parseResult = Integer.parseInt("");
        DynamicLink link = null;
        int step;
        BaseActivity activity;
        if (parseResult != 0) {
            step = 9;
            activity = null;
        } else {
            DynamicLinkLogger.printDynamicLinkLogs(logMessage);
            activity = this.baseActivity;
            step = 3;
        }
        if (step != 0) {
            link = this.dynamicLink;
        } else {
            listener = null;
        }
        // On the normal path, step is 3 and listener is this, so this instance's link and
        // extraData are handed back along with true.
        BaseActivity.handleDynamicLinkWithExtras(activity, link, listener.extraData, true);
    }

    @Override
    public void handLoaderPopup(boolean show) {
        StringBuilder sb = new StringBuilder();
        int parseResult = Integer.parseInt("");
        int errorKey = 1;
        int logKey;
        int logDivisor;
        int logFactor;
        if (parseResult != 0) {
            logKey = 1;
            logDivisor = 1;
            logFactor = 1;
        } else {
            logKey = StringDecoder.regionMatches();
            logFactor = 3;
            logDivisor = logKey;
        }
        String logPrefix;
        if (logKey * logFactor % logDivisor == 0) {
            logPrefix = "";
        } else {
            logPrefix = StringSlicer.substring(66, "");
        }
        // Each log line is the decoded prefix followed by the show flag, so it ends in "true" or
        // "false".
        DynamicLinkLogger.printDynamicLinkLogs(sb.append(Integer.parseInt("") == 0
                ? StringDecoder.regionMatches(logPrefix, -12) : logPrefix).append(show).toString());
        try {
            // When show is true, the activity's loading dialog opens with the processing text and
            // false as its last argument; when it is false, the dialog is dismissed.
            if (show) {
                BaseActivity activity = this.baseActivity;
                BaseActivity dialogContext;
                BaseActivity$WebViewLoadListener listener;
                if (Integer.parseInt("") != 0) {
                    dialogContext = null;
                    listener = null;
                } else {
                    dialogContext = this.baseActivity;
                    listener = this;
                }
                activity.showLoadingDialog(dialogContext, listener.baseActivity.getString(R.string.app_dialog_loading_processing),
                        false);
            } else {
                this.baseActivity.dismissLoadingDialog();
            }
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder();
            int errorFactor;
            int errorDivisor;
            if (Integer.parseInt("") != 0) {
                errorFactor = 1;
                errorDivisor = 1;
            } else {
                errorKey = StringDecoder.regionMatches();
                errorFactor = 5;
                errorDivisor = errorKey;
            }
            String errorPrefix;
            if (errorKey * errorFactor % errorDivisor != 0) {
                errorPrefix = StringSlicer.substring(61, "");
            } else {
                errorPrefix = "";
            }
            DynamicLinkLogger.printDynamicLinkLogs(sb2.append(Integer.parseInt("") == 0
                    ? StringDecoder.regionMatches(errorPrefix, 72) : errorPrefix).append(e.getMessage()).toString());
        }
    }

    /**
     * The dialog is titled with the app name and shows the given message and the OK text; the
     * remaining three arguments are null.
     */
    private void showMessageDialog(String message) {
        this.baseActivity.showBlockingMessage(null,
                (Integer.parseInt("") != 0 ? null : this.baseActivity).getString(R.string.app_appName_value), message,
                this.baseActivity.getString(R.string.app_global_ok_text), null, null);
    }

    @Override
    public void showErrorMessage(String message) {
        DynamicLinkManager instance = DynamicLinkManager.getInstance();
        int step;
        StringBuilder sb;
        String guard;
        if (Integer.parseInt("") != 0) {
            step = 14;
            sb = null;
            guard = "";
        } else {
            // The link's hidden initialization is reset before the error is logged and shown.
            instance.resetLandaRoHiddenInitialization(this.dynamicLink);
            sb = new StringBuilder();
            step = 9;
            guard = "";
        }
        int errorKey = 1;
        int logIndex;
        if (step != 0) {
            logIndex = 138;
            guard = "";
        } else {
            logIndex = 1;
        }
        int logKey;
        int logDivisor;
        int logFactor;
        if (Integer.parseInt(guard) != 0) {
            logKey = 1;
            logDivisor = 1;
            logFactor = 1;
        } else {
            logKey = StringSlicer.substring();
            logFactor = 4;
            logDivisor = logKey;
        }
        // The logged line is text built from index 138, followed by the raw error message.
        DynamicLinkLogger.printDynamicLinkLogs(sb.append(StringSlicer.substring(logIndex,
                logKey * logFactor % logDivisor != 0
                ? StringSlicer.substring(43, "")
                : ""))
                .append(message).toString());
        try {
            BaseActivity$WebViewLoadListener listener = this;
            // runOnUiThread posts the dialog to the UI thread, where Android views must be
            // handled; the lambda captures the listener and the message.
            this.baseActivity.runOnUiThread(() -> listener.showMessageDialog(message));
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder();
            int errorStep;
            int errorIndex;
            if (Integer.parseInt("") != 0) {
                errorStep = 12;
                errorIndex = 1;
            } else {
                errorIndex = 5;
                errorStep = 7;
            }
            int errorFactor;
            int errorDivisor;
            if (errorStep != 0) {
                errorKey = StringSlicer.substring();
                errorFactor = 2;
                errorDivisor = errorKey;
            } else {
                errorFactor = 1;
                errorDivisor = 1;
            }
            // A failure to post the dialog is logged with a prefix built from index 5 and the
            // exception message, and is then dropped.
            DynamicLinkLogger.printDynamicLinkLogs(sb2.append(StringSlicer.substring(errorIndex,
                    errorKey * errorFactor % errorDivisor != 0
                    ? StringSlicer.substring(105, "")
                    : ""))
                    .append(e.getMessage()).toString());
        }
    }
}
