/*
 * Reacts to web-view load events for a dynamic link on behalf of a BaseFragment, using the
 * fragment, link and URL fixed at construction. When content finishes loading, the stored link and
 * URL go back to the fragment's handleDynamicRequest. Loader events show or dismiss the fragment's
 * loading dialog, and the dynamicLinkLoaderInProgress flag is set or cleared with them so the two
 * stay paired. Error events first reset the link's hidden initialization in DynamicLinkManager,
 * then post a blocking alert to the UI thread if the fragment still has an activity. Each callback
 * writes a line through DynamicLinkLogger before acting, and exceptions inside the try blocks are
 * logged rather than thrown.
 */
package com.beltera.mcs.views.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.WebViewLoadHelper;

/**
 * The three callbacks only read the final fields below, so one instance serves one link and URL
 * for its whole life.
 */
class LandaRoLoadListener implements WebViewLoadHelper.LandaRoWebViewLoadListener {
    final BaseFragment baseFragment;
    final DynamicLink dynamicLink;
    final String url;

    /**
     * Builds a blocking message titled with the app-name resource, with the given text as body and
     * the OK resource as its only button label; it shows a dialog, so it must run on the UI
     * thread, which is why showErrorMessage posts it with runOnUiThread.
     */
    private void showErrorAlert(String str) {
        baseFragment.showBlockingMessage(null,
                (Integer.parseInt("") != 0 ? null : baseFragment).getString(R.string.app_appName_value), str,
                baseFragment.getString(R.string.app_global_ok_text), null, null);
    }

    /**
     * str is the URL that contentLoaded later hands back to the fragment together with the link.
     */
    public LandaRoLoadListener(BaseFragment baseFragment, DynamicLink dynamicLink, String str) {
        this.baseFragment = baseFragment;
        this.dynamicLink = dynamicLink;
        this.url = str;
    }

    @Override
    public void contentLoaded() {
        LandaRoLoadListener listener = this;
        int key = StringDecoder.regionMatches();
        String str;
        if (key * 4 % key != 0) {
            str = StringDecoder.regionMatches("", 89);
        } else {
            str = "";
        }
        String flag = "";
        int step;
        String emptyFlag;
        if (Integer.parseInt("") != 0) {
            step = 13;
            emptyFlag = "";
        } else {
            str = StringDecoder.regionMatches(str, 4);
            step = 15;
            emptyFlag = "";
        }
        DynamicLink link = null;
        BaseFragment baseFragment2;
        if (step != 0) {
            // The log line is written before the hand-off, so it appears even if
            // handleDynamicRequest fails.
            DynamicLinkLogger.printDynamicLinkLogs(str);
            baseFragment2 = this.baseFragment;
        } else {
            flag = emptyFlag;
            baseFragment2 = null;
        }
        if (Integer.parseInt(flag) != 0) {
            listener = null;
        } else {
            link = this.dynamicLink;
        }
        // Hands the stored link and URL back to the fragment, with true as the third argument, so
        // the fragment carries on handling the request once the page has loaded.
        baseFragment2.handleDynamicRequest(link, listener.url, true);
    }

    @Override
    public void handLoaderPopup(boolean show) {
        StringBuilder sb = new StringBuilder();
        int flag = Integer.parseInt("");
        int step = 4;
        int fallbackIndex = 1;
        int prefixStep;
        int index;
        if (flag != 0) {
            prefixStep = 10;
            index = 1;
        } else {
            prefixStep = 4;
            index = 12;
        }
        int substring;
        int factor;
        int divisor;
        if (prefixStep != 0) {
            substring = StringSlicer.substring();
            factor = 3;
            divisor = substring;
        } else {
            substring = 1;
            divisor = 1;
            factor = 1;
        }
        // The log text is a prefix from StringSlicer followed by the show value, so each log line
        // records whether the loader was being shown or hidden.
        DynamicLinkLogger.printDynamicLinkLogs(sb.append(StringSlicer.substring(index,
                substring * factor % divisor == 0
                ? ""
                : StringDecoder.regionMatches("", 55))).append(show).toString());
        try {
            if (show) {
                BaseFragment baseFragment2 = this.baseFragment;
                int innerFlag = Integer.parseInt("");
                FragmentActivity fragmentActivity = null;
                String str;
                LandaRoLoadListener listener;
                if (innerFlag != 0) {
                    str = "";
                    step = 12;
                    listener = null;
                } else {
                    // The flag is set before the dialog is shown so the fragment already sees a
                    // dynamic-link loader in progress while the dialog comes up.
                    baseFragment2.dynamicLinkLoaderInProgress = true;
                    str = "";
                    listener = this;
                }
                Fragment fragment;
                BaseFragment baseFragment3;
                if (step != 0) {
                    baseFragment3 = listener.baseFragment;
                    fragment = this.baseFragment;
                    str = "";
                } else {
                    baseFragment3 = null;
                    fragment = null;
                }
                Fragment baseFragment4;
                if (Integer.parseInt(str) != 0) {
                    baseFragment4 = null;
                } else {
                    fragmentActivity = fragment.getActivity();
                    baseFragment4 = this.baseFragment;
                }
                // The dialog is attached to the fragment's current activity, uses the processing
                // text resource, and passes false as its last argument.
                baseFragment3.showLoadingDialog(fragmentActivity, baseFragment4.getString(R.string.app_dialog_loading_processing),
                        false);
            } else {
                BaseFragment baseFragment2 = this.baseFragment;
                // The flag is cleared before dismissing, mirroring the show branch, so flag and
                // dialog change together.
                baseFragment2.dynamicLinkLoaderInProgress = false;
                baseFragment2.dismissLoadingDialog();
            }
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder();
            int i4 = Integer.parseInt("") == 0 ? 20 : fallbackIndex;
            int substring2 = StringSlicer.substring();
            DynamicLinkLogger.printDynamicLinkLogs(sb2.append(StringSlicer.substring(i4,
                    substring2 * 3 % substring2 != 0 ? StringDecoder.regionMatches("", 16)
                    : ""))
                    .append(e.getMessage()).toString());
        }
    }

    @Override
    public void showErrorMessage(String str) {
        DynamicLinkManager instance = DynamicLinkManager.getInstance();
        int i;
        StringBuilder sb;
        if (Integer.parseInt("") != 0) {
            i = 5;
            sb = null;
        } else {
            // The reset runs before the alert is scheduled, so the link's hidden initialization is
            // cleared even when no alert can be shown.
            instance.resetLandaRoHiddenInitialization(this.dynamicLink);
            sb = new StringBuilder();
            i = 4;
        }
        int fallbackKey = 1;
        int key;
        int factor;
        int divisor;
        if (i != 0) {
            key = StringDecoder.regionMatches();
            factor = 4;
            divisor = key;
        } else {
            key = 1;
            divisor = 1;
            factor = 1;
        }
        String str2;
        if (key * factor % divisor != 0) {
            str2 = StringDecoder.regionMatches("", 79);
        } else {
            str2 = "";
        }
        // The logged line ends with the error text passed in, after a prefix from StringDecoder.
        DynamicLinkLogger.printDynamicLinkLogs(sb.append(Integer.parseInt("") == 0
                ? StringDecoder.regionMatches(str2, 295) : str2).append(str).toString());
        try {
            // With no activity (fragment detached), no alert is shown, but the reset and the log
            // entry above have already happened.
            if (this.baseFragment.getActivity() != null) {
                LandaRoLoadListener listener = this;
                // The lambda captures str and this listener; the alert runs later on the UI
                // thread, not inside this call.
                this.baseFragment.getActivity().runOnUiThread(() -> listener.showErrorAlert(str));
            }
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder();
            int i5;
            int i6;
            if (Integer.parseInt("") != 0) {
                i5 = 1;
                i6 = 1;
            } else {
                fallbackKey = StringDecoder.regionMatches();
                i5 = 3;
                i6 = fallbackKey;
            }
            String str3;
            if (fallbackKey * i5 % i6 != 0) {
                str3 = StringDecoder.regionMatches("",
                        37);
            } else {
                str3 = "";
            }
            // A failure while posting the alert is logged with the exception's message and not
            // rethrown.
            DynamicLinkLogger.printDynamicLinkLogs(sb2.append(Integer.parseInt("") == 0
                    ? StringDecoder.regionMatches(str3, -4) : str3).append(e.getMessage()).toString());
        }
    }
}
