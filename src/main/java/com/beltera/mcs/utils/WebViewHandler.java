/*
 * A singleton, created on first use, that returns a WebView for one of two page types. Each type
 * is backed by its own singleton holder, PrivacyPolicyInstance or TermsAndConditionsInstance. For
 * a matching type it resets the holder's web view when the stored URL differs from the requested
 * one, then asks the holder to create the view. A creation error is logged and gives null, and any
 * other page type also gives null.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.webkit.WebView;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class WebViewHandler {

    /**
     * Created on the first call of getInstance and then returned by every later call.
     */
    static WebViewHandler instance;
    MCSLogger logger = new MCSLogger();

    public static WebViewHandler getInstance() {
        if (instance == null) {
            instance = new WebViewHandler();
        }
        return instance;
    }

    /**
     * pageType is compared case-insensitively against decoded type names, and it must not be null
     * because equalsIgnoreCase is called on it.
     */
    public WebView handler(final Activity activity, String pageType, String url, boolean javaScriptEnabled) {
        if (pageType.equalsIgnoreCase(StringSlicer.substring(1891 , 3 * 4 % 3 == 0 ? "" : StringSlicer.substring(4, "")))) {
            // A null stored URL leaves the holder as it is; a different URL, compared
            // case-insensitively, discards the old view before a new one is created.
            if (PrivacyPolicyInstance.getInstance().getPageUrl() != null
                    && !PrivacyPolicyInstance.getInstance().getPageUrl().equalsIgnoreCase(url)) {
                PrivacyPolicyInstance.getInstance().resetWebview();
            }
            try {
                return PrivacyPolicyInstance.getInstance().createWebView(activity, url, javaScriptEnabled);
            } catch (Exception e) {
                logger.error(StringSlicer.substring(-1 - 55 , 3 * 4 % 3 == 0 ? "" : StringSlicer.substring(78, ""))
                    ,e.getMessage(), e);
            }
            return null;
        } else if (pageType
                .equalsIgnoreCase(StringSlicer.substring(351 , 3 * 4 % 3 == 0 ? "" : StringDecoder.regionMatches("", 7)))) {
            // Same reset rule as the first branch, applied to the terms holder.
            if (TermsAndConditionsInstance.getInstance().getPageUrl() != null
                    && !TermsAndConditionsInstance.getInstance().getPageUrl().equalsIgnoreCase(url)) {
                TermsAndConditionsInstance.getInstance().resetWebview();
            }
            try {
                // On an exception the error is logged and execution falls through to return null.
                return TermsAndConditionsInstance.getInstance().createWebView(activity, url, javaScriptEnabled);
            } catch (Exception e) {
                logger.error(StringSlicer.substring(47 - 40 , 3 * 4 % 3 == 0 ? "" : StringDecoder.regionMatches("", 92))
                        ,e.getMessage(), e);
            }
            return null;
        } else {
            return null;
        }

    }
}
