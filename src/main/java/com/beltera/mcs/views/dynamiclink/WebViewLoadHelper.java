/*
 * Loads a dynamic link into the shared web-app web view held by MCSApplicationInitializer, and
 * reports progress and errors through a LandaRoWebViewLoadListener. loadDynamicLinkWebView loads
 * at once if initialization has succeeded. Otherwise it shows the loader and polls once per
 * second, then calls itself again, and the loadInFlight flag marks that second pass so it goes
 * ahead even if initialization never succeeded. Each load installs fresh callbacks on the web
 * view, and the paths that show the loader also arm a timeout, which the callbacks cancel on a
 * loaded message, an API error or an SSL error. All state lives on one shared instance, so a new
 * load replaces the previous callbacks and timeout handle.
 */
package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.LandaRoWebResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.uicomponent.LandaRoWebView;
import com.beltera.mcs.views.dynamiclink.uicomponent.LandaRoWebViewClientCallback;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WebViewLoadHelper {
    /**
     * Default timeout in milliseconds, used whenever timeoutMs is not positive.
     */
    public static final int WEB_LOADING_TIMEOUT = 20000;
    MCSLogger logger = new MCSLogger();
    /**
     * Lazily created shared instance; all flags and handler state below are shared by every
     * caller.
     */
    private static WebViewLoadHelper instance = null;
    /**
     * Set by onApiError so that only the first API error of a load is reported; cleared at the
     * start of each load.
     */
    private boolean loading = false;
    /**
     * Checked together with loading in landaroLoaded; cleared at the start of each load.
     */
    private boolean landaRoLoaded = false;
    private int timeoutMs;
    /**
     * Handler from the latest scheduleTimeout call; removeTimeoutCallback cancels only the
     * runnable posted on it.
     */
    Handler handler;
    /**
     * True between a call that found initialization pending and the retried call from
     * waitForLandaRoAndLoad; it lets the retry proceed and stops it showing the loader a second
     * time.
     */
    boolean loadInFlight = false;

    Runnable timeoutRunnable = null;

    /**
     * Creation is guarded by the class lock so concurrent first callers get the same instance.
     */
    public static WebViewLoadHelper getInstance() {
        synchronized (WebViewLoadHelper.class) {
            if (instance == null) {
                instance = new WebViewLoadHelper();
            }
        }
        return instance;
    }

    /**
     * Callbacks for the screen that asked for the load; contentLoaded and showErrorMessage end a
     * load, while handLoaderPopup(true/false) shows or hides the progress popup.
     */
    public interface LandaRoWebViewLoadListener {
        void contentLoaded();

        void showErrorMessage(String errorMessage);

        void handLoaderPopup(boolean isLoading);
    }

    public void loadDynamicLinkWebView(final Context context, DynamicLink dynamicLink, final LandaRoWebViewLoadListener landaRoWebViewLoadListener) {
        int startSeed = StringDecoder.seed();
        DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.decode(startSeed * 4 % startSeed != 0 ? StringDecoder.decode("", 5) : "", 35));
        // The load goes ahead when initialization succeeded or when this is the retry pass;
        // otherwise the else branch waits for initialization.
        if (loadInFlight || DynamicLinkManager.getInstance().isLandaRoInitializationSuccess()) {
            this.loading = false;
            this.landaRoLoaded = false;
            setupWebViewCallbacks(context, landaRoWebViewLoadListener);
            String linkUrl = dynamicLink.getLinkUrl();
            int prefixSeed = StringDecoder.seed();
            // Links not starting with the checked prefix are treated as relative and joined to the
            // base URL from OnDotAppUtils.
            if (!linkUrl.startsWith(StringDecoder.decode(prefixSeed * 4 % prefixSeed != 0 ? StringSlicer.decode(16, "") : "", 559))) {
                linkUrl = OnDotAppUtils.getBaseUrl(context) + linkUrl;
            }
            byte[] byteArrayPojo = dynamicLink.getPostParams();
            int markerSeed = StringDecoder.seed();
            // A URL containing this marker loads by URL even when post parameters are present.
            boolean skipPostParams = linkUrl.contains(StringDecoder.decode(markerSeed * 4 % markerSeed == 0 ? "" : StringDecoder.decode("", 11), 66));

            if (skipPostParams || byteArrayPojo == null || byteArrayPojo.length <= 0) {
                int directSeed = StringDecoder.seed();
                // URLs with this second marker load with no loader and no timeout, and
                // contentLoaded fires right away without waiting for the page.
                if (linkUrl.contains(StringDecoder.decode(directSeed * 5 % directSeed != 0 ? StringSlicer.decode(13, "") : "", 6))) {
                    final String directLoadUrl = linkUrl;
                    // WebView methods must be called on the UI thread, so the load is posted to
                    // the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> loadUrl(directLoadUrl));
                    landaRoWebViewLoadListener.contentLoaded();
                } else {
                    int logSeed = StringDecoder.seed();
                    DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.decode(logSeed * 3 % logSeed == 0 ? "" : StringSlicer.decode(32, ""), 403));
                    // On the retry pass the loader is already up from the else branch, so it is
                    // not shown again.
                    if (!loadInFlight) {
                        landaRoWebViewLoadListener.handLoaderPopup(true);
                    }
                    scheduleTimeout(context, landaRoWebViewLoadListener);
                    final String finalLoadUrl = linkUrl;
                    new Handler(Looper.getMainLooper()).post(() -> loadUrlSafely(finalLoadUrl));
                }
            } else {
                // Post parameters are read as a string in the platform default charset and handed
                // to the web app's JavaScript interface instead of loading a URL.
                String postRequestData = new String(byteArrayPojo);
                int urlLogSeed = StringDecoder.seed();
                DynamicLinkLogger.printDynamicLinkLogs(new StringBuilder().append(StringDecoder.decode(urlLogSeed * 3 % urlLogSeed == 0 ? "" : StringDecoder.decode("", 33), 63)).append(linkUrl).toString());
                int dataLogSeed = StringDecoder.seed();
                DynamicLinkLogger.printDynamicLinkLogs(new StringBuilder().append(StringDecoder.decode(dataLogSeed * 3 % dataLogSeed != 0 ? StringDecoder.decode("", 27) : "", 3)).append(postRequestData).toString());

                // With empty post data no load, loader or timeout is started.
                if (!TextUtils.isEmpty(postRequestData)) {
                    if (!loadInFlight) {
                        landaRoWebViewLoadListener.handLoaderPopup(true);
                    }
                    scheduleTimeout(context, landaRoWebViewLoadListener);
                    LandaRoWebView landaRoWebView = (LandaRoWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView();
                    landaRoWebView.getJavaScriptInterface().getWebViewNavigationData(postRequestData);
                }
            }
        } else {
            // Initialization not ready: show the loader now, mark the retry pass and start
            // polling; the return skips the reset below, so the flag survives until the retried
            // call.
            landaRoWebViewLoadListener.handLoaderPopup(true);
            loadInFlight = true;
            prepareLinkLoad(
                    context,
                    dynamicLink,
                    landaRoWebViewLoadListener
            );
            return;
        }
        // Reached after any load attempt on the ready path; clears the retry mark so the next call
        // checks initialization again.
        loadInFlight = false;
    }

    /**
     * Runs from the main-looper post in loadDynamicLinkWebView and loads into the shared web view
     * from MCSApplicationInitializer.
     */
    private static void loadUrlSafely(String loadUrl) {
        try {
            MCSApplicationInitializer.getInstance().getWebAppFeatureWebView().loadUrl(loadUrl);
        } catch (WebViewLoadHelper$ArrayOutOfBoundsException e) {
        }
    }

    private static void loadUrl(String loadUrl) {
        try {
            MCSApplicationInitializer.getInstance().getWebAppFeatureWebView().loadUrl(loadUrl);
        } catch (WebViewLoadHelper$ArrayOutOfBoundsException e) {
        }
    }

    private void prepareLinkLoad(
            final Context context,
            final DynamicLink dynamicLink,
            final LandaRoWebViewLoadListener landaRoWebViewLoadListener) {
        int seed = StringSlicer.seed();
        DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.decode(5, seed * 5 % seed != 0 ? StringSlicer.decode(69, "") : ""));
        // One counter shared by every retry of this wait; each poll increments it.
        final AtomicInteger waitAttempt = new AtomicInteger();
        scheduleRetry(waitAttempt, context, dynamicLink, landaRoWebViewLoadListener);
    }

    private void scheduleRetry(final AtomicInteger waitAttempt, final Context context, final DynamicLink dynamicLink,
                               final LandaRoWebViewLoadListener landaRoWebViewLoadListener) {
        // new Handler() binds to the calling thread's looper, so polls run on the thread that
        // started the wait, and that thread must have a Looper.
        new Handler().postDelayed(() -> {
            waitForLandaRoAndLoad(waitAttempt, context, dynamicLink, landaRoWebViewLoadListener);
        }, 1000L);
    }

    // Polls once per second, up to 10 attempts, until card hub is initialized, then loads the link.
    private void waitForLandaRoAndLoad(final AtomicInteger waitAttempt,
                                       final Context context,
                                       final DynamicLink dynamicLink,
                                       final LandaRoWebViewLoadListener landaRoWebViewLoadListener) {
        try {
            // Attempts count 1, 2 and so on: attempts 1 to 9 reschedule while uninitialized.
            // Attempt 10, about 10 s after the first request, calls loadDynamicLinkWebView anyway,
            // and that call proceeds because loadInFlight is true.
            int attempts = waitAttempt.incrementAndGet();
            boolean isLandaRoInitialized = DynamicLinkManager.getInstance().isLandaRoInitializationSuccess();
            if (!isLandaRoInitialized && attempts < 10) {
                scheduleRetry(waitAttempt, context, dynamicLink, landaRoWebViewLoadListener);
            } else {
                loadDynamicLinkWebView(context, dynamicLink, landaRoWebViewLoadListener);
            }
        } catch (WebViewLoadHelper$ArrayOutOfBoundsException e) {
        }
    }

    private void scheduleTimeout(Context context, LandaRoWebViewLoadListener landaRoWebViewLoadListener) {
        try {
            // Each call replaces the handler and runnable fields, so only the latest timeout can
            // be cancelled through removeTimeoutCallback.
            handler = new Handler();
            timeoutRunnable = new LoadTimeoutRunnable(this, landaRoWebViewLoadListener, context);
            // Example: with timeoutMs at 0 the delay is WEB_LOADING_TIMEOUT, 20000 ms.
            int delayMs = timeoutMs > 0 ? timeoutMs : WEB_LOADING_TIMEOUT;
            handler.postDelayed(timeoutRunnable, delayMs);
        } catch (WebViewLoadHelper$ArrayOutOfBoundsException e) {
        }
    }

    private void removeTimeoutCallback() {
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    private void setupWebViewCallbacks(final Context context, final LandaRoWebViewLoadListener landaRoWebViewLoadListener) {
        LandaRoWebView landaRoWebView = (LandaRoWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView();
        // Replaces any callback set by an earlier load on the same shared web view.
        landaRoWebView.setWebViewClientCallBack(new LandaRoWebViewClientCallback() {
            @Override
            public void onSslError() {
                // An SSL error ends the load: the timeout is cancelled, the loader hidden and the
                // generic error string shown.
                removeTimeoutCallback();
                landaRoWebViewLoadListener.handLoaderPopup(false);
                landaRoWebViewLoadListener.showErrorMessage(context.getString(R.string.app_global_something_went_wrong_text));
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            @Override
            public void onPageStarted() {
            }

            @Override
            public void hideKeyBoard(View view) {
            }

            @Override
            public void onNewChromeWindowOpen(Message resultMessage) {
            }

            @Override
            public void onPageLoadFinished(int newProgress) {
            }
        });
        LandaRoWebView webView = (LandaRoWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView();
        // This listener likewise replaces the one from any earlier load; only the loaded,
        // API-error and close events are acted on.
        webView.setWebViewResponseListener(new LandaRoWebResponseListener() {
            @Override
            public void registerSMSReceiverForWebApp() {
            }

            @Override
            public void navigateToSDKHome() {
            }

            @Override
            public void onBackPress() {
            }

            @Override
            public void landaroLoaded(Map messagePayload) {
                // Handling is skipped only when both flags are set; both start false for each
                // load.
                if (WebViewLoadHelper.this.loading && WebViewLoadHelper.this.landaRoLoaded) {
                    return;
                }
                // The loader is hidden and the timeout cancelled for every loaded message, whether
                // it reports success, an error or neither.
                new Handler(Looper.getMainLooper()).post(() -> hideLoader(landaRoWebViewLoadListener));
                removeTimeoutCallback();
                if (messagePayload != null) {
                    int loadKeySeed = StringSlicer.seed();
                    if (messagePayload.containsKey(StringSlicer.decode(5, loadKeySeed * 4 % loadKeySeed == 0 ? "" : StringSlicer.decode(82, "")))) {
                        int sourceKeySeed = StringSlicer.seed();
                        if (messagePayload.get(StringSlicer.decode(4, sourceKeySeed * 3 % sourceKeySeed == 0 ? "" : StringDecoder.decode("", 91))) != null) {
                            int statusKeySeed = StringSlicer.seed();
                            String status = messagePayload.get(StringSlicer.decode(-34, statusKeySeed * 3 % statusKeySeed == 0 ? "" : StringDecoder.decode("", 50))).toString();
                            int statusValueSeed = StringSlicer.seed();
                            // A matching status means success: contentLoaded is posted and the
                            // error check below is skipped.
                            if (status.equalsIgnoreCase(StringSlicer.decode(190, statusValueSeed * 5 % statusValueSeed == 0 ? "" : StringSlicer.decode(68, "")))) {
                                new Handler(Looper.getMainLooper()).post(landaRoWebViewLoadListener::contentLoaded);
                                return;
                            }
                        }
                    }
                    //ERROR PAGE LOAD NOTIFICATION HANDLING
                    int errorKeySeed = StringSlicer.seed();
                    // Otherwise an error entry with a non-empty value is passed to showError; a
                    // payload matching neither case only hides the loader.
                    if (messagePayload.containsKey(StringSlicer.decode(693, errorKeySeed * 3 % errorKeySeed != 0 ? StringDecoder.decode("", 85) : ""))) {
                        int errorValueSeed = StringSlicer.seed();
                        if (messagePayload.get(StringSlicer.decode(8, errorValueSeed * 5 % errorValueSeed != 0 ? StringSlicer.decode(93, "") : "")) != null) {
                            int errorTextSeed = StringSlicer.seed();
                            if (!TextUtils.isEmpty(messagePayload.get(StringSlicer.decode(80, errorTextSeed * 5 % errorTextSeed != 0 ? StringDecoder.decode("", 93) : "")).toString())) {
                                new Handler(Looper.getMainLooper()).post(() -> showError(landaRoWebViewLoadListener, messagePayload));
                            }
                        }
                    }
                }
            }

            // Posted to the main looper from landaroLoaded so the listener is called on the UI
            // thread.
            private static void hideLoader(LandaRoWebViewLoadListener landaRoWebViewLoadListener) {
                try {
                    landaRoWebViewLoadListener.handLoaderPopup(false);
                } catch (WebViewLoadHelper$ArrayOutOfBoundsException e) {
                }
            }

            // Reads the error text from the payload and passes it to the listener; it is posted to
            // the main looper like hideLoader.
            private static void showError(LandaRoWebViewLoadListener landaRoWebViewLoadListener, Map messagePayload) {
                try {
                    int messageKeySeed = StringDecoder.seed();
                    landaRoWebViewLoadListener.showErrorMessage(messagePayload.get(StringDecoder.decode(messageKeySeed * 2 % messageKeySeed == 0 ? "" : StringDecoder.decode("", 56), 2)).toString());
                } catch (WebViewLoadHelper$ArrayOutOfBoundsException e) {
                }
            }

            @Override
            public void startGooglePayPushProvisioningState(OndotCard card) {
            }

            @Override
            public void onApiError(String errorMessage) {
                if (!WebViewLoadHelper.this.loading) {
                    // Set before reporting, so further API errors in the same load are ignored; it
                    // also feeds the flag check in landaroLoaded.
                    WebViewLoadHelper.this.loading = true;
                    landaRoWebViewLoadListener.handLoaderPopup(false);
                    removeTimeoutCallback();
                    // A null or empty message falls back to the generic error string.
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = context.getString(R.string.app_global_something_went_wrong_text);
                    }
                    landaRoWebViewLoadListener.showErrorMessage(errorMessage);
                }
            }

            @Override
            public void onPageClose(boolean isCloseClicks) {
                // Only an explicit close finishes the current activity, and only when one is
                // present.
                if (isCloseClicks) {
                    if (MCSApplicationInstance.getCurrentActivity() != null) {
                        MCSApplicationInstance.getCurrentActivity().finish();
                    }
                }
            }

            @Override
            public void onMakeCall(String number) {

            }

            @Override
            public void onHideProgress(boolean hide) {

            }

            @Override
            public void launchVDCFlow(String vdcModuleName) {

            }

            @Override
            public void onShowContactUs() {

            }

            @Override
            public void nativeComponent(String jsonRequestPayload) {

            }
        });
    }
}
