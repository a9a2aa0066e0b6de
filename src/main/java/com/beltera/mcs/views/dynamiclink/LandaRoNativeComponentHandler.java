/*
 * Connects native component callbacks to a LandaRoWebViewActivity. Most callbacks pass a request
 * id, or a result computed from it, to the activity's sendBackNativeComponentResponse. showPopup
 * pulls an optional label out of each of three parameter maps and shows a blocking message wired
 * to a LandaRoAlertButtonListener. The spinner, email and link callbacks become the matching
 * activity calls. The only state is the activity given at construction, which the alert listener
 * also reaches through this handler.
 */
package com.beltera.mcs.views.dynamiclink;

import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;

class LandaRoNativeComponentHandler implements NativeComponentLauncher.NativeComponentListener {

    /**
     * This field is package-private so that LandaRoAlertButtonListener can reach the activity
     * through the handler.
     */
    final LandaRoWebViewActivity activity;

    public LandaRoNativeComponentHandler(final LandaRoWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraRequest(final String requestId) {
        // An exception of the activity's own type is caught and dropped here, so the launcher
        // calling this method never sees a failed send.
        try {
            this.activity.sendBackNativeComponentResponse(requestId);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void onContactRequest(final String requestId) {
        try {
            this.activity.sendBackNativeComponentResponse(requestId);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * A dismissal sends nothing back to the page.
     */
    @Override
    public void onDismiss() {
    }

    @Override
    public void onError(final String requestId) {
        try {
            this.activity.sendBackNativeComponentResponse(requestId);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void onSelection(final String requestId) {
        try {
            this.activity.sendBackNativeComponentResponse(requestId);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void showPopup(final String title, final String message, final String buttonOneText, final String buttonTwoText, final HashMap<String, Object> params, final HashMap<String, Object> params2, final HashMap<String, Object> params3) {
        // Each of the three labels starts as null and stays null unless its map is non-null, holds
        // the key, and that value's string form is non-empty.
        String string = null;
        String string2 = null;
        String str = null;
        // The key is looked up three times: first for null, then for an empty toString, then to
        // read the value. For example, a map whose value is "" leaves the label null, while
        // "Retry" sets it to "Retry".
        if (params != null) {
            int seed = StringSlicer.substring();
            if (params.get(StringSlicer.substring(525, seed * 5 % seed != 0 ? StringSlicer.substring(98, "") : "")) != null) {
                int seed1 = StringSlicer.substring();
                if (!TextUtils.isEmpty(params.get(StringSlicer.substring(4, seed1 * 2 % seed1 == 0 ? "" : StringSlicer.substring(74, ""))).toString())) {
                    int seed2 = StringSlicer.substring();
                    string = params.get(StringSlicer.substring(-74, seed2 * 2 % seed2 != 0 ? StringSlicer.substring(27, "") : "")).toString();
                }
            }
        }
        if (params2 != null) {
            int seed = StringSlicer.substring();
            if (params2.get(StringSlicer.substring(68, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 8) : "")) != null) {
                int seed1 = StringSlicer.substring();
                if (!TextUtils.isEmpty(params2.get(StringSlicer.substring(2907, seed1 * 3 % seed1 != 0 ? StringDecoder.regionMatches("", 28) : "")).toString())) {
                    int seed2 = StringSlicer.substring();
                    string2 = params2.get(StringSlicer.substring(6, seed2 * 2 % seed2 != 0 ? StringSlicer.substring(10, "") : "")).toString();
                }
            }
        }
        if (params3 != null) {
            int seed = StringSlicer.substring();
            if (params3.get(StringSlicer.substring(141, seed * 3 % seed != 0 ? StringSlicer.substring(26, "") : "")) != null) {
                int seed1 = StringSlicer.substring();
                if (!TextUtils.isEmpty(params3.get(StringSlicer.substring(3, seed1 * 2 % seed1 != 0 ? StringDecoder.regionMatches("", 66) : "")).toString())) {
                    int seed2 = StringSlicer.substring();
                    str = params3.get(StringSlicer.substring(15, seed2 * 3 % seed2 == 0 ? "" : StringSlicer.substring(96, ""))).toString();
                }
            }
        }
        // The two given button texts come first, followed by the three extracted labels, any of
        // which may be null. The listener keeps the original maps, so each button click reports
        // its own map.
        this.activity.showBlockingMessage(Integer.parseInt("") != 0 ? null : new LandaRoAlertButtonListener(this, message, title, params, params2, params3), buttonOneText, buttonTwoText, string, string2, str);
    }

    @Override
    public void sendCallbackIsScanEligible(final String result, final String requestId) {
        try {
            // The activity first turns the scan eligibility result and the request id into a
            // response, and then that response is sent back.
            this.activity.sendBackNativeComponentResponse(this.activity.getCardScannerEligibility(result, requestId));
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void handleSpinner(final boolean showLoading) {
        if (showLoading) {
            // The loading text comes from a string resource, and the activity itself is passed as
            // the context.
            this.activity.showLoadingDialog(Integer.parseInt("") != 0 ? null : this.activity, this.activity.getString(R.string.app_dialog_loading_processing), false);
        } else {
            this.activity.dismissLoadingDialog();
        }
    }

    @Override
    public void launchEmail(final String[] toEmailAddresses, final String[] fromEmailAddresses, final String emailSubject, final String emailBody, final String attachmentFilePath) {
        try {
            // The recipients, senders, subject and attachment path are passed to the activity's
            // static sendEmail.
            LandaRoWebViewActivity.sendEmail(this.activity, toEmailAddresses, fromEmailAddresses, emailSubject, attachmentFilePath);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void launchLink(final String browser, final String title, final String url, final boolean showAppBar, final boolean openMenu) {
        // A null or empty browser value skips the comparison and goes straight to the fallback.
        // Only a case-insensitive match opens the in-app web view with the title, URL and menu
        // flag.
        if (!TextUtils.isEmpty(browser)) {
            int seed = StringSlicer.substring();
            if (browser.equalsIgnoreCase(StringSlicer.substring(793, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 68)))) {
                LandaRoWebViewActivity.openWebView(this.activity, title, url, openMenu);
                return;
            }
        }
        // Any browser value that does not match ends up here, and only the activity and the title
        // are passed on.
        LandaRoWebViewActivity.openLinkInUrlSafely(this.activity, title);
    }
}
