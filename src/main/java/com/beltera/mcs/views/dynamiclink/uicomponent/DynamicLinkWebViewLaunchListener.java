package com.beltera.mcs.views.dynamiclink.uicomponent;

import com.beltera.mcs.views.dynamiclink.DynamicLink;

/**
 * Told when the response to a push-to-pay link has come and its web page is to be opened.
 */
public interface DynamicLinkWebViewLaunchListener {

    void onPushPayResponseReceived(DynamicLink dynamicLink);
}
