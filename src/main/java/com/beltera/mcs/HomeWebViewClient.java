/*
 * On every finished page load, sets HybridManager's home-screen flag according to whether the URL
 * contains a marker substring; a null or empty URL always gives false. It then logs the
 * home-screen state, the URL and MCSUserModel's dynamic-link flag through DynamicLinkLogger.
 * Finally, it initializes HybridManager at most once. The guard uses the hybrid-app flag on the
 * MCSUserModel shared instance together with a non-empty session id and subscriber credentials.
 * The flag is set to true before initialize runs, so it is skipped on every later page load,
 * including after a failed initialize.
 */
package com.beltera.mcs;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.hybrid.HybridManager;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;

class HomeWebViewClient extends WebViewClient {

    final Context appContext;
    final MCSApplicationInitializer initializer;

    public HomeWebViewClient(MCSApplicationInitializer initializer, Context context) {
        super();
        this.initializer = initializer;
        appContext = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // TextUtils.isEmpty treats null as empty, so url.contains is never called on null.
        if (!TextUtils.isEmpty(url)) {
            int homeSeed = StringSlicer.substring();
            // The marker text comes from StringSlicer.substring; any URL containing it marks the
            // home screen, whatever else the URL contains.
            if (url.contains(StringSlicer.substring(1521,
                    homeSeed * 2 % homeSeed == 0 ? "" : StringSlicer.substring(85, "")))) {
                HybridManager.getInstance().setHomeScreen(true);
            } else {
                HybridManager.getInstance().setHomeScreen(false);
            }
        } else {
            HybridManager.getInstance().setHomeScreen(false);
        }

        int seed = StringSlicer.substring();
        DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(305,
                seed * 5 % seed != 0 ? StringSlicer.substring(94, "") : "") +
                HybridManager.getInstance().isHomeScreen());

        seed = StringSlicer.substring();
        DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(25,
                seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 104)) + url);

        // This line logs the dynamic-link flag, while the guard below reads
        // isHybridAppWebViewInitialized.
        seed = StringSlicer.substring();
        DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(495,
                seed * 3 % seed != 0 ? StringSlicer.substring(96, "") : "") +
                MCSUserModel.getSharedInstance(appContext).isDynamicLinkWebViewInitialized());

        // The null checks run before isEmpty, so a missing session id or credentials skips
        // initialization without throwing.
        if(!MCSUserModel.getSharedInstance(appContext).isHybridAppWebViewInitialized() &&
                MCSUserModel.getSharedInstance(appContext).getOndotSessionId() != null &&
                !MCSUserModel.getSharedInstance(appContext).getOndotSessionId().isEmpty() &&
                MCSUserModel.getSharedInstance(appContext).getUniqueSubscriberCredentials() != null &&
                !MCSUserModel.getSharedInstance(appContext).getUniqueSubscriberCredentials().isEmpty())
        {
            seed = StringSlicer.substring();
            DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(95,
                    seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 109) : ""));

            // The flag is set before initialize, so even if initialize throws, it is not attempted
            // again.
            MCSUserModel.getSharedInstance(appContext).setHybridAppWebViewInitialized(true);
            HybridManager.getInstance().initialize();
        }
    }

}
