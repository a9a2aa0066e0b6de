/*
 * When a page finishes loading, logs the URL and the dynamic-link initialization flag through
 * DynamicLinkLogger, then initializes DynamicLinkManager at most once. The one-time guard is a
 * flag on the MCSUserModel shared instance. Initialization runs only when that flag is false and
 * both the session id and the subscriber credentials are non-null and non-empty. The flag is set
 * to true before initialize is called, so later page loads skip it.
 */
package com.beltera.mcs;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;

class DynamicLinkWebViewClient extends WebViewClient {

    final Context appContext;
    final MCSApplicationInitializer initializer;

    public DynamicLinkWebViewClient(MCSApplicationInitializer initializer, Context context) {
        super();
        this.initializer = initializer;
        appContext = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // The log prefixes come from StringSlicer.substring with seed-dependent arguments; the URL
        // and the flag value are appended to them.
        int seed = StringSlicer.substring();
        DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(66,
                seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 11)) + url);

        seed = StringSlicer.substring();
        DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(5,
                seed * 5 % seed != 0 ? StringSlicer.substring(55, "") : "") +
                MCSUserModel.getSharedInstance(appContext).isDynamicLinkWebViewInitialized());

        // Each clause fetches the shared instance again. The null checks come before isEmpty, so a
        // missing session id or credentials gives false instead of a NullPointerException.
        if(!MCSUserModel.getSharedInstance(appContext).isDynamicLinkWebViewInitialized() &&
                MCSUserModel.getSharedInstance(appContext).getOndotSessionId() != null &&
                !MCSUserModel.getSharedInstance(appContext).getOndotSessionId().isEmpty() &&
                MCSUserModel.getSharedInstance(appContext).getUniqueSubscriberCredentials() != null &&
                !MCSUserModel.getSharedInstance(appContext).getUniqueSubscriberCredentials().isEmpty())
        {
            seed = StringSlicer.substring();
            DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(-70,
                    seed * 2 % seed != 0 ? StringSlicer.substring(69, "") : ""));

            // Because the flag is set first, an exception thrown from initialize is not retried on
            // later page loads.
            MCSUserModel.getSharedInstance(appContext).setDynamicLinkWebViewInit(true);
            DynamicLinkManager.getInstance().initialize();
        }
    }

}
