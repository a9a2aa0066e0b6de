/*
 * Lets page JavaScript open a native feature by its id. The lookup happens first, the current
 * screen always finishes, and navigation runs only when the id matched a feature.
 */
package com.banking.bankinglibrary.webinterface

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.navigation.NavigationRequest.NavigationRequestBuilder

class NavigationBridge(val controller: IFSActivityController, val webView: WebView) {

    @JavascriptInterface
    @Suppress("UNUSED")
    fun navigateToFeatureById(featureId: String) {
        val feature = NavigationManager.findItemById(featureId);
        // Finishing comes before the null check, so an unknown id still closes the screen without
        // opening anything.
        controller.finish()
        if (feature != null) {
            val navigationRequest =
                    NavigationRequestBuilder(controller).item(feature).navigationType(NavigationManager.getNavigationType(feature)).build()
            NavigationManager.navigate(navigationRequest)
        }
    }
}
