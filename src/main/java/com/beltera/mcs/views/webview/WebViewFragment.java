/*
 * Hosts one WebView in a fragment, limits which URLs it may load, and reports page progress and
 * errors to the hosting activity. The activity becomes the listener in onAttach if it implements
 * WebViewEventsListener. onCreateView then inflates the layout and wires up the WebView with a
 * cache path, a chrome client and a page client. The public loadUrl overloads pass through
 * isAllowedUrl, which accepts URLs under the base URL, the two contact links, or URLs that match
 * rules read from an asset payload. The inner client turns load errors into an error page plus a
 * listener message, and it answers HTTP auth requests for the base host with decrypted
 * credentials.
 */
package com.beltera.mcs.views.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;

public class WebViewFragment extends Fragment {
    public static final String FACEBOOK_LINK = "";
    public static final String TWITTER_LINK = "";
    public static final String ABOUT_BLANK_LINK = "";
    /**
     * Appended to the cache directory path in setupWebView, so this number becomes part of the
     * WebView's cache location.
     */
    private int cacheIndex;
    /**
     * Holds the hosting context when it implements WebViewEventsListener, otherwise null; every
     * callback checks for null before using it.
     */
    private WebViewEventsListener listener;
    private WebView webView;
    private TextView errorText;

    /**
     * Does nothing when the URL fails the allow check. webView is set by onCreateView, so this
     * relies on the view already existing, and url must be non-null because isAllowedUrl calls
     * startsWith on it.
     */
    public void loadUrl(String url) {
        if (isAllowedUrl(url))
            webView.loadUrl(url);
    }

    //       PRIVATE HELPER METHODS
    private void initViews(View v) {
        errorText = v.findViewById(R.id.error_text);
        // Hidden at start; only showErrorPage makes it visible.
        errorText.setVisibility(View.GONE);

        setupWebView(v);
    }

    private void setupWebView(View v) {
        try
        {
            webView = v.findViewById(R.id.webviewstatus);
            // The cache path joins the app cache directory, a segment from LabelStringDecoder and
            // cacheIndex. The WebView returned by initWebView replaces the field, so all later
            // calls use that instance.
            webView = ViewUtils.getInstance().initWebView(webView, new StringBuilder().append(getContext().getCacheDir().getAbsolutePath()).append(LabelStringDecoder.regionMatches("", -44)).append(cacheIndex).toString());
            webView.setWebChromeClient(new JsAlertChromeClient());

            webView.setWebViewClient(new FragmentWebViewClient());

            // When online, cached content is used if present and the network otherwise; when
            // offline, only the cache is read.
            if ( OnDotAppUtils.isOnline(getContext())){
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            else {
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
            }
        } catch (WebViewFragment$NullPointerException e) {
        }
    }



    /**
     * Delegates to the one-argument loadUrl, so the same allow check applies.
     */
    @SuppressLint("JavascriptInterface")
    public void loadUrl(String url, Object mFacebookCb, String mCurrentPage) {
        try
        {
            loadUrl(url);

        } catch (WebViewFragment$NullPointerException e) {
        }
    }

    /**
     * Checks run in a fixed order: a prefix match on the base URL, then a case-insensitive exact
     * match with either contact string, then the asset payload rules. A URL beginning with the
     * base URL returns true without reading assets, and a null payload rejects any URL that
     * reaches that point.
     */
    private boolean isAllowedUrl(String url) {
        if (url.startsWith(OnDotAppUtils.getBaseUrl(getContext())) ||
                url.equalsIgnoreCase(getString(R.string.contact_facebook)) ||
                url.equalsIgnoreCase(getString(R.string.contact_twitter))) {
            return true;
        }

        String groupId = getContext().getString(R.string.app_default_group_id);
        AssetsSingleton assets = AssetsSingleton.getSharedInstance();
        // The category keys come from StringSlicer, and the group is the app's default group id
        // resource.
        HashMap<String, Object> payload = (HashMap) assets.getAssetsForCategory(getContext(),
                StringSlicer.substring(3, ""),
                StringSlicer.substring(4, ""), groupId);
        if ( payload != null ) {

            // The primary rule is tried first, and either rule matching is enough to allow the
            // URL.
            if ( matchesPrimaryRule(url, payload)){
                return true;
            }
            return matchesSecondaryRule(url, payload);
        }
        return false;
    }

    // True when the host is the host of the base URL.
    private boolean isBaseUrlHost(String host) {
        // Returns false for a null host or a null base URL. The match ignores case, so "API.Host"
        // equals "api.host".
        String baseUrl = OnDotAppUtils.getBaseUrl(getContext());
        return host != null && baseUrl != null && host.equalsIgnoreCase(Uri.parse(baseUrl).getHost());
    }

    /**
     * Each condition reads the payload through a key from StringSlicer. The && chain stops at the
     * first false, so a missing key returns false before any value is converted with toString.
     */
    private boolean matchesSecondaryRule(String url, HashMap<String, Object> payload) {
        return payload.containsKey(StringSlicer.substring(-22, "")) &&
                payload.get(StringSlicer.substring(-17, "")) != null &&
                !"".equalsIgnoreCase(payload.get(StringSlicer.substring(989, "")).toString().trim()) &&
                url.contains(payload.get(StringSlicer.substring(989, "")).toString().trim());
    }

    private boolean matchesPrimaryRule(String url, HashMap<String, Object> payload) {
        return payload.containsKey(LabelStringDecoder.regionMatches("",3)) &&
                payload.get(LabelStringDecoder.regionMatches("",25)) != null &&
                !"".equalsIgnoreCase(payload.get(LabelStringDecoder.regionMatches("",3)).toString().trim()) &&
                url.contains(payload.get(LabelStringDecoder.regionMatches("",3)).toString().trim());
    }

    public class FragmentWebViewClient extends WebViewClient {
        /**
         * Starts true and is cleared only in showErrorPage. After that, onPageFinished treats page
         * finishes as failures.
         */
        private boolean firstLoad = true;
        /**
         * Counts the credential answers given; once it reaches three, further requests go to the
         * default handling.
         */
        private int failureCount = 0;

        private FragmentWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try
            {
                // URLs starting with either prefix return false so the WebView loads them itself;
                // all other URLs go to the default handling.
                if (url.startsWith(LabelStringDecoder.regionMatches("",38)) ||
                        url.startsWith(LabelStringDecoder.regionMatches("",6)))
                    return false;
                else
                    return super.shouldOverrideUrlLoading(view, url);

            } catch (WebViewFragment$NullPointerException e) {
            }
            return false;
        }


        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The API 24+ variant applies the same two-prefix test to the request's URL string.
            if (request.getUrl().toString().startsWith(StringSlicer.substring(74 + 79, "")) ||
                    request.getUrl().toString().startsWith(StringSlicer.substring(19 + -1, "")))
                return false;
            else
                return super.shouldOverrideUrlLoading(view, request);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            // Once an error page has been shown, every finished page whose URL differs from the
            // one from StringSlicer loads another fixed page and reports the server error again.
            // The listener is still told the load finished.
            if (!firstLoad) {
                if (!url.equalsIgnoreCase(StringSlicer.substring(1045, ""))) {
                    webView.loadUrl(StringSlicer.substring(57 + -27, ""));
                    showServerError();
                }
            }
            super.onPageFinished(view, url);

            if (listener != null) {
                listener.onPageLoadFinished(url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if (listener != null) {
                // Passes the start of each page load to the host.
                listener.onPageLoadStarted(url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Every error reported through this callback leads to showErrorPage.
            showErrorPage();
        }

        /**
         * Loads the fixed page, then marks firstLoad false so later finishes are checked, then
         * shows the error text and notifies the listener.
         */
        private void showErrorPage() {
            webView.loadUrl(StringSlicer.substring(49 * 53, ""));
            firstLoad = false;
            errorText.setVisibility(View.VISIBLE);
            showServerError();
        }

        private void showServerError() {
            // Taken from a string resource and passed on only when a listener is set; with no
            // listener, no message appears.
            String errorMessage =
                    getString(R.string.app_global_serverUnreachable_text);
            if (listener != null) {
                listener.showError(errorMessage);
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

            // For example, for the base host the first three requests proceed with credentials and
            // failureCount goes 1, 2, 3; the fourth request fails this check.
            if (this.failureCount < 3 && isBaseUrlHost(host)) {
                ++this.failureCount;
                // Both the user name and the password are decrypted from string resources on every
                // request.
                handler.proceed(OnDotCryptoUtils.decryptData(getContext().getString(R.string.app_authHeadersKey), getContext(), true),
                        OnDotCryptoUtils.decryptData(getContext().getString(R.string.app_authHeadersValue), getContext(), true));
            } else {
                // After three attempts, or for a host other than the base URL's, fall back to the default handling.
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }
    }

    public final class JsAlertChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url,
                                 String message, JsResult result) {
            try
            {
                // Confirms every alert immediately, so no dialog appears and the page script
                // continues; returning true tells the WebView the alert was handled.
                result.confirm();
                return true;

            } catch (WebViewFragment$NullPointerException e) {
            }
            return false;
        }
    }

//region Overriden Lifecycle and Fragment methods

    public interface WebViewEventsListener {

        /**
         * Called from onPageStarted with the URL being loaded.
         */
        void onPageLoadStarted(String message);
        void onPageLoadFinished(String message);
        void showError(String message);
        /**
         * Called from onViewCreated once the layout and WebView exist.
         */
        void onFragmentAdded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that doesn't implement the interface leaves listener null, so all events are
        // dropped.
        if (context instanceof WebViewEventsListener) {
            listener = (WebViewEventsListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try
        {
            // initViews must run before the view is returned, because loadUrl relies on the
            // webView field it sets.
            View view = inflater.inflate(R.layout.fragment_web_view, container, false);
            initViews(view);
            return view;

        } catch (WebViewFragment$NullPointerException e) {
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (listener != null) {
            // Runs after onCreateView has set up the WebView, so the host can safely call loadUrl
            // from this callback.
            listener.onFragmentAdded();
        }
    }

    //endregion
}
