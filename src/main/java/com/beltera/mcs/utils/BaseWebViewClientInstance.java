/*
 * Builds one WebView for a terms-and-conditions or privacy-policy page and reports the outcome to
 * the hosting activity, which must implement WebviewResponseListner. createWebView must be called
 * first, because it stores the activity that the title lookup, the loading code and the base URL
 * lookup all read. loadWebView runs on the UI thread and configures a fresh view with caching set
 * by connectivity. It loads the URL only when it starts with the stored base URL. The inner client
 * counts a page as loaded when its title contains the expected title, and retries through
 * retryUrlLoading up to a resource-defined limit, using the view and URL recorded at the last page
 * finish. When the retries run out, it loads a fallback page and reports an error.
 */
package com.beltera.mcs.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;
import com.beltera.mcs.interfaces.OnWebViewActionListener;
import com.beltera.mcs.interfaces.WebviewResponseListner;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * Base web view client class for terms and conditions and privacy policy
 *
 * @see OnWebViewActionListener
 */
public class BaseWebViewClientInstance implements OnWebViewActionListener {
    /**
     * When true, an existing view is kept and the success and error callbacks to the activity are
     * suppressed.
     */
    private boolean reload;
    private WebView webView;
    private Activity activity;
    /**
     * Web view page url.
     */
    String pageUrl;
    /**
     * Web view error message.
     */
    String errorMessage;
    /**
     * Reset to zero by every loadWebView, so the retry budget applies to each load separately.
     */
    private int retryCount = 0;
    private int maxRetries = 0;
    /**
     * Expected page title. It stays unset unless the instance is TermsAndConditionsInstance or
     * PrivacyPolicyInstance, and then no finished page can count as loaded.
     */
    private String title;
    /**
     * Both retry fields are null until the first onPageFinished, so retryUrlLoading must not run
     * before then.
     */
    private WebView retryWebView;
    private String retryUrl;

    /**
     * Creates a web view with initialization parameters.
     *
     * @param activity The activity that hosts the web view.
     * @param pageUrl  The target page URL to load in the web view.
     * @param reload   When true, an existing web view is kept as is and no response callbacks are sent.
     * @return The web view instance.
     */
    public WebView createWebView(Activity activity, String pageUrl, boolean reload) {
        this.activity = activity;
        initTitle();
        this.reload = reload;
        // A new view is built only when there is a URL. With no view and a null URL, null is
        // returned.
        if (this.webView == null && pageUrl != null) {
            this.pageUrl = pageUrl;
            initWebview(pageUrl);
        } else if (!reload && this.webView != null) {
            // The existing view is rebuilt only for a different URL, compared ignoring case. The
            // same URL in other letter case keeps the current view and only scrolls it back to the
            // top.
            if (webView.getUrl() == null || !webView.getUrl().equalsIgnoreCase(pageUrl)) {
                this.pageUrl = pageUrl;
                initWebview(pageUrl);
            }
            // When called on the UI thread, runOnUiThread runs loadWebView at once, so this scroll
            // and the return use the newly built view.
            webView.scrollTo(0, 0);
        }
        return webView;
    }

    /**
     * Gets the URL of the target web page.
     *
     * @return The URL of the target web page.
     */
    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * Initializes web view.
     *
     * @param url The web view target URL.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview(String url) {
        try {
            // The limit comes from an integer resource. If the resource cannot be read, no retries
            // are made and the first failure goes straight to the fallback page.
            this.maxRetries = this.activity.getResources().getInteger(R.integer.app_registration_maxRetryWebViewFail_value);
        } catch (Exception e) {
            this.maxRetries = 0;
        }
        // WebView objects must be created and used on the UI thread.
        activity.runOnUiThread(() -> loadWebView(url));
    }


    //////////////////////////////////////////////////////////////////////////////
    // OnWebViewActionListener interface implementation
    //////////////////////////////////////////////////////////////////////////////

    /**
     * Loads the last finished URL again in its web view.
     */
    @Override
    public void retryUrlLoading() {
        retryWebView.loadUrl(retryUrl);
    }

    /**
     * Represents the web client interface for web view initialization, URL loading, error handling, and rendering
     * progress
     */
    public class OnDotWebViewClient extends WebViewClient {
        /**
         * Limits answers to HTTP auth challenges to three. A new client is made for each load, so
         * the count starts over with each load.
         */
        private int authAttempts = 0;
        private OnWebViewActionListener actionListener;
        private boolean pageLoaded = false;
        /**
         * Makes sure the fallback page is loaded only once. Without it, that page's own
         * non-matching title would start handleLoadError again.
         */
        private boolean errorPageShown = false;

        /**
         * Creation of the Dot web view client instance.
         *
         * @param actionListener Listener that is asked to retry URL loading.
         */
        public OnDotWebViewClient(OnWebViewActionListener actionListener) {
            this.actionListener = actionListener;
        }

        /**
         * Always returns true, so the WebView never navigates on its own. A URL matching both
         * decoded prefixes is dropped, and every other URL is loaded again in the same view.
         */
        private boolean handleUrl(WebView webView, String url) {
            int firstKey = StringSlicer.substring();
            if (url.startsWith(StringSlicer.substring(93,
                    firstKey * 2 % firstKey != 0 ? StringDecoder.regionMatches("ggvkklroni.05;", 118) : ":;0"))) {
                int secondKey = StringSlicer.substring();
                if (url.startsWith(StringSlicer.substring(357,
                        secondKey * 5 % secondKey != 0 ? StringDecoder.regionMatches("&(kj%u", 102) : "1#+"))) {
                    return true;
                }
            }
            webView.loadUrl(url);
            return true;
        }

        /**
         * Callback used by older platform levels. Both overloads route through handleUrl.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return handleUrl(webView, url);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            final String url = request.getUrl().toString();
            return handleUrl(webView, url);
        }

        private void handleLoadError(WebView view) {
            // Retries are counted per load, because loadWebView resets the count. Once they are
            // used up, the fallback page is shown and the error is reported once, except in reload
            // mode.
            if (retryCount < maxRetries) {
                incrementRetryCount();
                if (actionListener != null) {
                    this.actionListener.retryUrlLoading();
                }
            } else if (!BaseWebViewClientInstance.this.isReload() && !errorPageShown) {
                errorPageShown = true;
                if (view != null) {
                    // The fallback page address is built at runtime by StringDecoder.
                    int decoderKey = StringDecoder.regionMatches();
                    view.loadUrl(StringDecoder.regionMatches(decoderKey * 4 % decoderKey != 0 ? StringDecoder.regionMatches("\ud82e\udf2e", 19) : "ddh}}0i`l`d", 5));
                }
                // The activity is cast to WebviewResponseListner, so an activity that does not
                // implement it causes a ClassCastException here.
                if (getActivity() != null) {
                    ((WebviewResponseListner) getActivity()).onErrorListener(true, errorMessage);
                }
            }
        }


        @Override
        public void onPageFinished(WebView webView, String url) {
            // Records the finished view and URL first, so that a retry started by handleLoadError
            // reloads exactly this URL.
            setRetryWebView(webView);
            setRetryUrl(url);
            // Finishes reported below full progress are ignored.
            if (webView.getProgress() == 100) {
                // Titles are compared case-insensitively as a substring. For example, a page
                // titled "Card Terms and Conditions" matches an expected title of "terms and
                // conditions".
                if (!TextUtils.isEmpty(webView.getTitle()) && !TextUtils.isEmpty(getTitle()) &&
                        webView.getTitle().toLowerCase().contains(getTitle().toLowerCase())) {
                    this.pageLoaded = true;
                    if (!isReload()) {
                        ((WebviewResponseListner) BaseWebViewClientInstance.this.getActivity()).onSuccessListener(true);
                    }
                } else if (!this.pageLoaded) {
                    // A mismatch is treated as a failed load, unless this load has already been
                    // marked as loaded.
                    handleLoadError(webView);
                }
            }
            super.onPageFinished(webView, url);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            this.pageLoaded = false;
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onReceivedError(WebView webView, WebResourceRequest req, WebResourceError rerr) {
            // This overload can fire for any failed resource, not only the main page, and it
            // reports an error each time, even while retries remain.
            super.onReceivedError(webView, req, rerr);
            if (!isReload()) {
                ((WebviewResponseListner) BaseWebViewClientInstance.this.getActivity()).onErrorListener(true, errorMessage);
            }
            this.pageLoaded = false;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view,
                                              HttpAuthHandler handler, String host, String realm) {
            // Credentials are sent only when the challenge comes from the host of the stored base
            // URL. The default handling takes over for other hosts and after three attempts.
            if (authAttempts < 3 && isBaseUrlHost(host)) {
                authAttempts++;
                // The user name and password are decrypted from string resources at each
                // challenge.
                handler.proceed(OnDotCryptoUtils.decryptData(getActivity().getString(R.string.app_authHeadersKey), getActivity(), true),
                        OnDotCryptoUtils.decryptData(getActivity().getString(R.string.app_authHeadersValue), getActivity(), true));

            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }
    }

    /**
     * Once the view is cleared, the next createWebView builds a new one instead of reusing the old
     * view.
     */
    public void resetWebview() {
        if (this.webView != null) {
            this.webView.clearHistory();
            this.webView.removeAllViews();
            this.webView = null;
        }
    }

    private void initTitle() {
        if (this instanceof TermsAndConditionsInstance) {
            title = activity.getString(R.string.terms_conditions);
        } else if (this instanceof PrivacyPolicyInstance) {
            title = activity.getString(R.string.privacy_policy);
        }
    }

    private void loadWebView(String url) {
        webView = new WebView(activity);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int decoderKey = StringDecoder.regionMatches();
        // The cache path is the app cache directory plus a decoded suffix and the digit 0.
        String cacheSuffix = StringDecoder.regionMatches(decoderKey * 5 % decoderKey == 0 ? "<wtu\u007f}"
                : StringDecoder.regionMatches("k>10c474+5m?k&8l7>=(#'v8/!y\u007f\"#/-)+d7", 126), 403);
        // initWebView returns the view that is kept, replacing the one created above.
        webView = ViewUtils.getInstance().initWebView(this.webView, BaseWebViewClientInstance.this.activity.getCacheDir().getAbsolutePath() + cacheSuffix + 0);
        webView.setWebViewClient(new OnDotWebViewClient(this));
        if (this instanceof PrivacyPolicyInstance) {
            webView.setWebChromeClient(ViewUtils.getInstance().getMyWebChromeClient());
        }
        // When online, cached content is used first and the network second. When offline, only the
        // cache is used.
        if (OnDotAppUtils.isOnline(this.activity)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }

        this.retryCount = 0;
        // A URL outside the base URL is not loaded, and the view is returned empty.
        if (isBaseUrl(url)) {
            webView.loadUrl(url);
        }
    }

    // True when the URL starts with the stored preference value, which defaults to the server's base URL.
    private boolean isBaseUrl(String url) {
        return url.startsWith(getBaseUrl());
    }

    // True when the host is the host of the stored base URL.
    private boolean isBaseUrlHost(String host) {
        String baseUrl = getBaseUrl();
        if (host == null || baseUrl == null) {
            return false;
        }
        // Only the hosts are compared, ignoring case, so a different scheme, port or path on the
        // same host still matches.
        String baseHost = Uri.parse(baseUrl).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(host);
    }

    private String getBaseUrl() {
        // Both the preferences file name and the key are decoded at runtime. The value is read
        // again on every call, so a changed preference applies at the next check.
        int prefsKey = StringSlicer.substring();
        SharedPreferences prefs = activity.getSharedPreferences(StringSlicer.substring(3,
                prefsKey * 5 % prefsKey != 0
                ? StringSlicer.substring(121, "no??oo=4,`:b2+3:ml&5:<9= *+&q.q*-+-+")
                : "dhjdfdyxnjRejuaM|zyypwln"), Context.MODE_PRIVATE);
        int valueKey = StringSlicer.substring();
        return prefs.getString(StringSlicer.substring(171,
                valueKey * 2 % valueKey == 0 ? "@\\O["
                : StringDecoder.regionMatches("{z~!{w'r#|p}qxq..{yj7bafof3n=`im9oer'u&", 61)),
                CardAppServerConfigManager.getInstance().getBaseUrl());
    }

    private Activity getActivity() {
        return activity;
    }

    private boolean isReload() {
        return reload;
    }

    private void setRetryWebView(WebView retryWebView) {
        this.retryWebView = retryWebView;
    }

    private void setRetryUrl(String retryUrl) {
        this.retryUrl = retryUrl;
    }

    private String getTitle() {
        return title;
    }

    private void incrementRetryCount() {
        this.retryCount++;
    }
}
