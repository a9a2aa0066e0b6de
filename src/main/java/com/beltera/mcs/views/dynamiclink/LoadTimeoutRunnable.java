package com.beltera.mcs.views.dynamiclink;

import android.content.Context;

import com.beltera.mcs.R;

/**
 * Runs when a dynamic link's web page has not loaded in time: the load is no longer in flight,
 * the loader goes and the screen shows the generic error.
 */
class LoadTimeoutRunnable implements Runnable {
    final WebViewLoadHelper helper;
    final WebViewLoadHelper.LandaRoWebViewLoadListener listener;
    final Context context;

    LoadTimeoutRunnable(WebViewLoadHelper helper, WebViewLoadHelper.LandaRoWebViewLoadListener listener, Context context) {
        this.helper = helper;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        helper.loadInFlight = false;
        listener.handLoaderPopup(false);
        listener.showErrorMessage(context.getString(R.string.app_global_something_went_wrong_text));
    }
}
