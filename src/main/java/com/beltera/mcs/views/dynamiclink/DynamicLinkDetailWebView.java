/*
 * Shows a web page inside an activity and links it to native features. buildUserInterface reads
 * the title, URL, post payload, title-bar flags and DynamicLink from the intent, prefixes relative
 * URLs with the app base URL, then either loads the page directly or posts parameters built from a
 * JSON payload. The shared WebViewClient and WebChromeClient hide the progress overlay once
 * loading reaches 100, show the error text on failures while urlLoaded is false, and swap in a
 * pop-up WebView when the page opens a new window. Listener callbacks and activity results (camera
 * photo, card scan, SMS) are turned into values for sendBackNativeComponentResponse. The close
 * link, back press and page-close callback call returnResult, so the caller gets the DynamicLink
 * back with RESULT_OK.
 */
package com.beltera.mcs.views.dynamiclink;

import android.net.Uri;
import android.content.ActivityNotFoundException;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.LandaRoWebResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.DigitalCardInfo;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.OptimiseImage;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.WebViewActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.scancard.ICardDetailsDisplay;
import com.beltera.mcs.views.scancard.ScanCardManager;
import com.beltera.mcs.views.scancard.ScannedCardDetails;
import com.beltera.mcs.views.viewdigitalcard.ViewDigitalCardActivity;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Map;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

/**
 * Implements LandaRoWebResponseListener so the page's requests (progress, OTP, contact, calls,
 * digital card, native components) arrive as method calls on this activity.
 */
public class DynamicLinkDetailWebView extends BaseActivity implements LandaRoWebResponseListener {
    private WebView webView;
    /**
     * Non-null only while a page-opened window is on screen: handleCreateWebWindowRequest sets it,
     * hidePopupWebView clears it, and onBackPressed and onReceivedError test it to decide what to
     * do.
     */
    private WebView popupWebView;
    private LinearLayout userContainer;
    private LinearLayout progressLayout;
    private TextView errorText;
    /**
     * Must be present in the intent, because buildUserInterface calls startsWith and contains on
     * it without a null check; after setup it holds the absolute URL actually loaded.
     */
    private String url;
    /**
     * Never changed here; returnResult hands it back to the caller unchanged, null if the extra
     * was absent.
     */
    private DynamicLink dynamicLink;
    private String titleBarText;
    private boolean showTitleBarExtra;
    private String rightLinkText;
    private LinearLayout landaRoWebViewContainer;
    private String extraString;
    private ScanCardManager scanCardManager;
    /**
     * Raw bytes of a JSON object of string pairs; when non-empty they are parsed and posted
     * instead of loading the URL with a plain GET.
     */
    private byte[] postData = null;
    /**
     * Becomes true when the page is loaded with loadUrl, or when a matching post parameter says
     * so; while it stays false, onReceivedError shows the error text and redirects both web views.
     */
    private boolean urlLoaded = false;
    /**
     * Starts true so the first onPostResume only clears it; it is set again before results that
     * resume the activity, so only a resume that follows none of those registers the SMS receiver.
     */
    private boolean otpResultPending = true;

    @Override
    public void buildUserInterface() {
        int inflaterSeed = StringDecoder.regionMatches();
        // The inflater comes from getSystemService, with the service name produced by
        // StringDecoder rather than written out.
        LayoutInflater inflater = (LayoutInflater) DynamicLinkDetailWebView.this.getSystemService(StringDecoder.regionMatches(inflaterSeed * 4 % inflaterSeed == 0 ? "" : StringDecoder.regionMatches("", 74), 4));

        // Inflated with no parent; setMainContent attaches it to the base activity's layout.
        View rootView = inflater.inflate(R.layout.dynamic_link_detail_webview, null);
        setMainContent(rootView);
        userContainer = rootView.findViewById(R.id.user_container);
        // This container later hosts the pop-up WebView, so it is looked up inside userContainer
        // once here.
        landaRoWebViewContainer = (LinearLayout) userContainer.findViewById(R.id.layout_landaro_webview);
        errorText = findViewById(R.id.error_text);
        // Stays hidden until the device is offline or a load error happens while urlLoaded is
        // false.
        errorText.setVisibility(View.GONE);

        Intent intent = getIntent();
        int titleSeed = StringDecoder.regionMatches();
        // Each extra is read only if present, so a missing one leaves its field at the default
        // (null or false).
        if (intent.hasExtra(StringDecoder.regionMatches(titleSeed * 4 % titleSeed == 0 ? "" : StringSlicer.substring(85, ""), 4))) {
            Bundle extras = getIntent().getExtras();
            int titleKeySeed = StringDecoder.regionMatches();
            titleBarText = extras.getString(StringDecoder.regionMatches(titleKeySeed * 2 % titleKeySeed != 0 ? StringDecoder.regionMatches("", 34) : "", 122), null);
        }

        int extraSeed = StringDecoder.regionMatches();
        if (getIntent().hasExtra(StringDecoder.regionMatches(extraSeed * 2 % extraSeed != 0 ? StringDecoder.regionMatches("", 109) : "", 6))) {
            Bundle extras = getIntent().getExtras();
            int extraKeySeed = StringDecoder.regionMatches();
            extraString = extras.getString(StringDecoder.regionMatches(extraKeySeed * 4 % extraKeySeed == 0 ? "" : StringDecoder.regionMatches("", 126), 4), null);
            new MCSLogger().debug("", extraString);
        }

        int urlSeed = StringDecoder.regionMatches();
        if (getIntent().hasExtra(StringDecoder.regionMatches(urlSeed * 3 % urlSeed == 0 ? "" : StringSlicer.substring(81, ""), 177))) {
            Bundle extras = getIntent().getExtras();
            int urlKeySeed = StringDecoder.regionMatches();
            url = extras.getString(StringDecoder.regionMatches(urlKeySeed * 3 % urlKeySeed != 0 ? StringSlicer.substring(34, "") : "", 6), null);
        }
        int showTitleSeed = StringDecoder.regionMatches();
        if (getIntent().hasExtra(StringDecoder.regionMatches(showTitleSeed * 4 % showTitleSeed != 0 ? StringDecoder.regionMatches("", 119) : "", 165))) {
            Bundle extras = getIntent().getExtras();
            int showTitleKeySeed = StringDecoder.regionMatches();
            showTitleBarExtra = extras.getBoolean(StringDecoder.regionMatches(showTitleKeySeed * 5 % showTitleKeySeed == 0 ? "" : StringSlicer.substring(3, ""), 130), false);
        }

        int rightLinkSeed = StringDecoder.regionMatches();
        if (getIntent().hasExtra(StringDecoder.regionMatches(rightLinkSeed * 3 % rightLinkSeed != 0 ? StringSlicer.substring(20, "") : "", 233))) {
            Bundle extras = getIntent().getExtras();
            int rightLinkKeySeed = StringDecoder.regionMatches();
            // The two-argument getString falls back to the close text when the key has no value;
            // setupTitleBar applies the same fallback for an empty string.
            rightLinkText = extras.getString(StringDecoder.regionMatches(rightLinkKeySeed * 5 % rightLinkKeySeed == 0 ? "" : StringSlicer.substring(50, ""), 143), getString(R.string.app_global_close_text));
        }

        int postDataSeed = StringDecoder.regionMatches();
        if (getIntent().hasExtra(StringDecoder.regionMatches(postDataSeed * 2 % postDataSeed == 0 ? "" : StringDecoder.regionMatches("", 22), 399))) {
            int postDataKeySeed = StringDecoder.regionMatches();
            // Read as a byte array; the post branch below parses it as JSON text.
            postData = getIntent().getByteArrayExtra(StringDecoder.regionMatches(postDataKeySeed * 2 % postDataKeySeed == 0 ? "" : StringDecoder.regionMatches("", 16), 102));
        }
        int linkSeed = StringDecoder.regionMatches();
        if (getIntent().hasExtra(StringDecoder.regionMatches(linkSeed * 5 % linkSeed == 0 ? "" : StringSlicer.substring(103, ""), 2079))) {
            int linkKeySeed = StringDecoder.regionMatches();
            // The extra is cast to DynamicLink, so an extra of another type under this key throws
            // ClassCastException.
            dynamicLink = (DynamicLink) getIntent().getSerializableExtra(StringDecoder.regionMatches(linkKeySeed * 4 % linkKeySeed != 0 ? StringSlicer.substring(19, "") : "", 3));
        }

        // Title bar and top padding are set before the web view exists; true asks for the
        // right-hand close link as well.
        setupTitleBar(showTitleBarExtra, titleBarText, true);

        webView = findViewById(R.id.dynamic_link_detail_webView);

        progressLayout = findViewById(R.id.progress_layout);
        progressLayout.setVisibility(View.VISIBLE);
        // Passing false keeps the title bar's current visibility; only a later call with true can
        // force it visible.
        updateTitleBarVisibility(false);
        // A transparent background lets the activity show through until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        configureWebView(webView);
        int prefixSeed = StringDecoder.regionMatches();
        // URLs lacking the expected prefix are treated as relative: a base URL B and a url p give
        // B followed directly by p, with no separator added.
        if (!url.startsWith(StringDecoder.regionMatches(prefixSeed * 3 % prefixSeed != 0 ? StringSlicer.substring(89, "") : "", 6))) {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(OnDotAppUtils.getBaseUrl(this));
            urlBuilder.append(url);
            url = urlBuilder.toString();
        }
        // Offline, no load is tried and the error text shows at once; the 15-second timer below
        // still runs.
        if (!OnDotAppUtils.isOnline(this)) {
            progressLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        } else {
            int directLoadSeed = StringDecoder.regionMatches();
            // URLs containing this marker skip the post payload entirely and load with a plain
            // GET.
            if (!url.contains(StringDecoder.regionMatches(directLoadSeed * 3 % directLoadSeed == 0 ? "" : StringSlicer.substring(35, ""), 1175))) {
                if (postData != null && postData.length > 0) {
                    String postDataStr = new String(postData);
                    Gson gson = new Gson();
                    // Gson needs a TypeToken to produce Map<String, String>, since the generic
                    // type is erased at runtime.
                    Map<String, String> queryParams = gson.fromJson(postDataStr, new TypeToken<Map<String, String>>() {
                    }.getType());
                    StringBuilder parameterBuilder = new StringBuilder();
                    if ((queryParams != null) && (queryParams.size() > 0)) {
                        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                            int refreshKeySeed = StringDecoder.regionMatches();
                            // The key is compared ignoring case; for that key, urlLoaded is set
                            // true only if its value matches the expected string, otherwise false.
                            if (entry.getKey().equalsIgnoreCase(StringDecoder.regionMatches(refreshKeySeed * 5 % refreshKeySeed == 0 ? "" : StringDecoder.regionMatches("", 108), 14))) {
                                int refreshValueSeed = StringDecoder.regionMatches();
                                urlLoaded = entry.getValue().equalsIgnoreCase(StringDecoder.regionMatches(refreshValueSeed * 5 % refreshValueSeed != 0 ? StringSlicer.substring(99, "") : "", 345));
                            }
                            parameterBuilder.append(entry.getKey());
                            parameterBuilder.append("");
                            parameterBuilder.append(entry.getValue().toString());
                            parameterBuilder.append("");
                        }
                    }

                    // With a null or empty map nothing is posted and nothing is loaded, so the
                    // overlay stays up until the 15-second timer hides it.
                    if (parameterBuilder.length() > 0) {
                        String requestParams = parameterBuilder.substring(0, parameterBuilder.length() - 1);
                        int urlTagSeed = StringDecoder.regionMatches();
                        new MCSLogger().debug(StringDecoder.regionMatches(urlTagSeed * 2 % urlTagSeed == 0 ? "" : StringSlicer.substring(49, ""), 119), url);
                        int paramsTagSeed = StringDecoder.regionMatches();
                        new MCSLogger().debug(StringDecoder.regionMatches(paramsTagSeed * 2 % paramsTagSeed != 0 ? StringDecoder.regionMatches("", 34) : "", 3), requestParams);
                        // getBytes() encodes the parameters in the platform default charset before
                        // postUrl sends them.
                        webView.postUrl(url, requestParams.getBytes());
                    }
                } else {
                    //Call Load URL only when there is no data to be posted
                    urlLoaded = true;
                    webView.loadUrl(url);
                }
            } else {
                // Marking the page loaded turns off the error handling in onReceivedError for this
                // session.
                urlLoaded = true;
                webView.loadUrl(url);
            }

        }
        final Handler handler = new Handler(Looper.getMainLooper());
        // Fallback: 15000 ms after setup the overlay is hidden and the title bar restored, whether
        // or not the page ever finished loading.
        handler.postDelayed(() -> hideProgressLayout(), 15000);
    }

    /**
     * Never hides the bar: it keeps the current visibility unless both showTitleBarExtra and
     * setVisibility are true, and does nothing if BaseActivity has no title bar.
     */
    private void updateTitleBarVisibility(boolean setVisibility) {
        if (mLayoutTitleBar == null) {
            return;
        }
        int titleBarVisibility = mLayoutTitleBar.getVisibility();
        if (showTitleBarExtra && setVisibility) {
            titleBarVisibility = View.VISIBLE;
        }
        mLayoutTitleBar.setVisibility(titleBarVisibility);
    }

    /**
     * Unlike updateTitleBarVisibility, ignores showTitleBarExtra and forces VISIBLE or GONE; used
     * when the pop-up opens and closes.
     */
    private void setTitleBarVisible(boolean setVisibility) {
        int VISIBILITY = setVisibility ? View.VISIBLE : View.GONE;
        if(mLayoutTitleBar != null) {
            mLayoutTitleBar.setVisibility(VISIBILITY);
        }
    }

    /**
     * When showing, pads userContainer down by the header height only if it has no top padding
     * yet, so repeated calls do not stack padding; when hiding, padding goes back to zero.
     */
    private void setupTitleBar(boolean isExtraShowing, String titleBarText, boolean showRightLink) {
        if (isExtraShowing) {
            if (userContainer.getPaddingTop() <= 0) {
                userContainer.setPaddingRelative(0, getResources().getDimensionPixelOffset(R.dimen.app_headerHeight_size), 0, 0);
            }
            setTitleBar(true, false, false, titleBarText);
            // The pop-up passes false and returns here, so the right link keeps whatever state the
            // earlier setup left it in.
            if (!showRightLink) return;
            mTitleBarRightLink = findViewById(R.id.titlebar_right_link);
            mTitleBarRightLink.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            if (rightLinkText != null && !rightLinkText.isEmpty()) {
                mTitleBarRightLink.setText(rightLinkText);
                mTitleBarRightLink.setContentDescription(rightLinkText);
            } else {
                mTitleBarRightLink.setText(getString(R.string.app_global_close_text));
                mTitleBarRightLink.setContentDescription(getString(R.string.app_global_close_text));
            }
            mTitleBarRightLink.setVisibility(View.VISIBLE);
            mTitleBarRightLink.setOnClickListener(v -> onCloseClick(v));
        } else {
            userContainer.setPaddingRelative(0, 0, 0, 0);
        }
    }

    /**
     * returnResult runs before finish so the caller receives the DynamicLink instead of a
     * cancelled result.
     */
    private void onCloseClick(View view) {
        try {
            returnResult();
            finish();
        } catch (DynamicLinkDetailWebView$IOException e) {
        }
    }

    /**
     * Used for both the main and the pop-up web view, so both share settings and the same
     * WebViewClient.
     */
    private void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Letting scripts open windows and enabling multiple windows is what makes WebView call
        // onCreateWindow on webChromeClient.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);

        // Cached copies are used whenever present, even if stale; the network is used only on a
        // cache miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.clearHistory();
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The pop-up replaces this chrome client right after configuration, so only the main view
        // routes new-window requests here.
        webView.setWebChromeClient(webChromeClient);

        webView.setWebViewClient(webViewClient);

        int featureSeed = StringDecoder.regionMatches();
        // Force-dark is applied only when the WebView supports the feature named by StringDecoder,
        // and then follows the device's dark-mode setting.
        if (WebViewFeature.isFeatureSupported(StringDecoder.regionMatches(featureSeed * 2 % featureSeed == 0 ? "" : StringDecoder.regionMatches("", 55), 2585))) {
            if (DeviceUtils.isDarkModeEnabled(this)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_ON); // Auto dark mode enabled.
            } else {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_OFF);// Auto dark mode disabled.
            }
        }

        // Fixing text zoom at 100 keeps the page layout independent of the system font size.
        webView.getSettings().setTextZoom(100);
    }

    /**
     * Shared by the main and pop-up views, so its callbacks can fire for either one.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                super.onPageFinished(view, url);
                int progress = view.getProgress();
                // The overlay is hidden only when progress reports 100, so a finish callback
                // during an intermediate load leaves it up.
                if (progress == 100) {
                    if (Integer.parseInt("") == 0) {
                        progressLayout.setVisibility(View.GONE);
                    }
                    updateTitleBarVisibility(true);
                }
            } catch (DynamicLinkDetailWebView$IOException e) {
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                super.onPageStarted(view, url, favicon);
            } catch (DynamicLinkDetailWebView$IOException e) {
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (!urlLoaded) {
                if (Integer.parseInt("") == 0) {
                    progressLayout.setVisibility(View.GONE);
                }
                errorText.setVisibility(View.VISIBLE);
                // Both views are sent to the same fixed address from StringDecoder, so a visible
                // pop-up does not keep showing the failed page.
                if (webView != null) {
                    int mainSeed = StringDecoder.regionMatches();
                    webView.loadUrl(StringDecoder.regionMatches(mainSeed * 3 % mainSeed != 0 ? StringSlicer.substring(46, "") : "", 103));
                }
                if (popupWebView != null) {
                    int popupSeed = StringDecoder.regionMatches();
                    popupWebView.loadUrl(StringDecoder.regionMatches(popupSeed * 4 % popupSeed != 0 ? StringDecoder.regionMatches("", 3) : "", 17));
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                // Defers to the default, which returns false, so the WebView follows every
                // navigation itself.
                return super.shouldOverrideUrlLoading(view, request);
            } catch (DynamicLinkDetailWebView$IOException e) {
                return false;
            }
        }
    };

    /**
     * Opens pages that ask for a new window in a pop-up web view.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            try {
                handleCreateWebWindowRequest(resultMsg);
                return true;
            } catch (DynamicLinkDetailWebView$IOException e) {
            }
            return false;
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    public void handleCreateWebWindowRequest(Message resultMsg) {
        if (resultMsg == null)
            return;

        Object obj = resultMsg.obj;
        if (obj instanceof WebView.WebViewTransport) {
            WebView.WebViewTransport transport = ((WebView.WebViewTransport) obj);

            // Create a web view that can be used as a pop up. In this case.
            // the popup would be an overlay
            this.popupWebView = new WebView(this);
            this.popupWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.configureWebView(this.popupWebView);

            // Replaces the chrome client configureWebView set, so the pop-up's own window requests
            // fall to the default onCreateWindow, which returns false.
            this.popupWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    try {
                        super.onCloseWindow(window);
                        //Remove the pop up web view once webpage closes it self.
                        hidePopupWebView();
                    } catch (DynamicLinkDetailWebView$IOException e) {
                    }
                }
            });
            landaRoWebViewContainer.addView(this.popupWebView);
            landaRoWebViewContainer.setVisibility(View.VISIBLE);
            // Hiding the main view rather than removing it keeps its page and state for when the
            // pop-up closes.
            webView.setVisibility(View.GONE);
            // The pop-up must be set on the transport before sendToTarget, so WebView binds the
            // new window to it.
            transport.setWebView(this.popupWebView);
            // The pop-up gets a fixed title and no right link, then the bar is forced visible
            // whatever the intent extras said.
            setupTitleBar(true, getString(R.string.app_text_add_payment_account_title), false);
            setTitleBarVisible(true);
            resultMsg.sendToTarget();
        }
    }

    /**
     * Undoes handleCreateWebWindowRequest: the title bar is rebuilt from the intent extras, then
     * setTitleBarVisible(false) runs last and hides it regardless.
     */
    private void hidePopupWebView() {
        landaRoWebViewContainer.removeView(popupWebView);
        setupTitleBar(showTitleBarExtra, titleBarText, true);
        setTitleBarVisible(false);
        landaRoWebViewContainer.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        popupWebView = null;
    }

    /**
     * Starts WebViewActivity with title, extra text and showTitle under keys from StringSlicer.
     */
    private void openWebViewActivity(String title, String extraString, boolean getSessionCookie, boolean showTitle) {
        try {
            Intent webViewIntent = new Intent(DynamicLinkDetailWebView.this, WebViewActivity.class);
            int titleKeySeed = StringSlicer.substring();
            webViewIntent.putExtra(StringSlicer.substring(1995, titleKeySeed * 4 % titleKeySeed != 0 ? StringDecoder.regionMatches("", 112) : ""), title);
            int extraKeySeed = StringSlicer.substring();
            webViewIntent.putExtra(StringSlicer.substring(29, extraKeySeed * 3 % extraKeySeed != 0 ? StringSlicer.substring(75, "") : ""), extraString);
            int showTitleKeySeed = StringSlicer.substring();
            webViewIntent.putExtra(StringSlicer.substring(41, showTitleKeySeed * 4 % showTitleKeySeed == 0 ? "" : StringDecoder.regionMatches("", 59)), showTitle);
            startActivity(webViewIntent);
        } catch (DynamicLinkDetailWebView$IOException e) {
        }
    }

    /**
     * A null bitmap sends nothing; otherwise the image is JPEG-encoded at quality 80 and
     * Base64-encoded with NO_WRAP, so the text has no line breaks.
     */
    private void sendImageResponse(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream bitmapStream = new ByteArrayOutputStream();
        if (Integer.parseInt("") == 0) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bitmapStream);
        }
        byte[] byteArray = bitmapStream.toByteArray();
        String encodedImage = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        // DynamicLinkManager merges the encoded image into a value keyed by the camera component
        // id and an attribute name from StringDecoder.
        DynamicLinkManager mInstance = DynamicLinkManager.getInstance();
        String key = OnDotAppUtils.getCameraComponentId();
        int attributeSeed = StringDecoder.regionMatches();
        String attributeName = attributeSeed * 4 % attributeSeed == 0 ? "" : StringSlicer.substring(120, "");
        if (Integer.parseInt("") == 0) {
            attributeName = StringDecoder.regionMatches(attributeName, 1617);
        }

        String postData = null;
        if (Integer.parseInt("") == 0) {
            postData = mInstance.getUpdatedValue(key, attributeName, encodedImage);
        }
        sendBackNativeComponentResponse(postData);
    }

    /**
     * Created on first use and reused, so the scan request and its result and permission callbacks
     * go through the same manager.
     */
    private ScanCardManager getScanCardManager(Activity activity) {
        if (scanCardManager == null) {
            scanCardManager = new ScanCardManager(activity);
        }
        return scanCardManager;
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera result: the photo path comes from OnDotAppUtils; an empty path stops here,
        // otherwise OptimiseImage processes it in the background and hands the bitmap to
        // sendImageResponse.
        if (requestCode == 10003) {
            String picturePath = OnDotAppUtils.getImageFile();
            if (TextUtils.isEmpty(picturePath)) {
                return;
            }
            OnDotAsyncTask<String, String, Bitmap> onDotAsyncTask = new OptimiseImage(this, (processedBitmap) -> sendImageResponse(processedBitmap));
            onDotAsyncTask.execute(picturePath);
        } else if (getScanCardManager((Activity) this).isScanCardActivityRequestCode(requestCode)) {
            getScanCardManager((Activity) this).handleOnActivityResult(requestCode, data, new ICardDetailsDisplay() {
                @Override
                public void displayCardDetails(ScannedCardDetails details) {
                    if (Integer.parseInt("") == 0) {
                        otpResultPending = true;
                    }
                    String key = null;
                    int cardSeed = StringDecoder.regionMatches();
                    if (Integer.parseInt("") == 0) {
                        key = DynamicLinkManager.getInstance().getUpdatedValue(OnDotAppUtils.getCameraComponentId(), StringDecoder.regionMatches(cardSeed * 4 % cardSeed != 0 ? StringDecoder.regionMatches("", 108) : "", -66), details.getCrdNo());
                    }
                    // The scanned card number goes out through the same path as photos and OTPs,
                    // merged under the camera component id.
                    sendBackNativeComponentResponse(key);
                }
            });
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Set so the resume that follows this result skips registering the SMS receiver again.
            otpResultPending = true;
            int messageSeed = StringDecoder.regionMatches();
            // The SMS text is read from the result under a key from StringDecoder; parseOTP
            // extracts the code and updateOTP sends it on.
            String msgSMS = data.getStringExtra(StringDecoder.regionMatches(messageSeed * 2 % messageSeed != 0 ? StringSlicer.substring(87, "") : "", 3));
            String actualOTP = parseOTP(msgSMS);
            updateOTP(actualOTP);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 10006 is also not equal to 10003, so after this block it falls through to the scan
        // manager's permission handler too.
        if (10006 == requestCode && ((permissions.length <= 0) || (grantResults[0] != PackageManager.PERMISSION_GRANTED))) {
            int index = 0;
            for (String permission : permissions) {
                // permissions and grantResults are parallel arrays, so index keeps them aligned
                // for each permission.
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    // user let permission denied and checked on "don't ask again"
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        String title = Integer.parseInt("") == 0 ? getString(R.string.contact_permission_denied_always_title) : null;
                        String message = Integer.parseInt("") == 0 ? getResources().getString(R.string.contact_permission_denied_always) : null;
                        OnDotDialogUtils.showPermissionSettingDialog(this, title, message);
                    }
                }
                index++;
            }
        }
        if (10003 == requestCode) {
            if ((permissions.length <= 0) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                int index = 0;
                for (String permission : permissions) {
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        // user let permission denied and checked on "don't ask again"
                        if (!shouldShowRequestPermissionRationale(permission)) {
                            String title = Integer.parseInt("") == 0 ? getString(R.string.camera_permission_denied_always_title) : null;
                            String message = Integer.parseInt("") == 0 ? getResources().getString(R.string.camera_permission_denied_always) : null;
                            OnDotDialogUtils.showPermissionSettingDialog(this, title, message);
                        }
                    }
                    index++;
                }
            }
        } else {
            // Every request code other than 10003 ends up here.
            getScanCardManager((Activity) this).handleOnRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void sendBackNativeComponentResponse(String postData) {
    }

    @Override
    public void onApiError(String responseMessage) {
    }

    @Override
    public void updateOTP(String otpCode) {
        DynamicLinkManager mInstance = DynamicLinkManager.getInstance();
        int keySeed = StringSlicer.substring();
        String key = StringSlicer.substring(99, keySeed * 4 % keySeed == 0 ? "" : StringSlicer.substring(62, ""));
        int attributeSeed = StringSlicer.substring();
        String attributeName = StringSlicer.substring(247, attributeSeed * 3 % attributeSeed != 0 ? StringDecoder.regionMatches("", 91) : "");
        String postData = null;
        if (Integer.parseInt("") == 0) {
            postData = mInstance.getUpdatedValue(key, attributeName, otpCode);
        }
        sendBackNativeComponentResponse(postData);
    }

    /**
     * The OCR attribute value is chosen from the app_ocr_enabled resource, wrapped between a key
     * and an attribute string, then merged into card_state for attrKey by DynamicLinkManager.
     */
    public String getCardScannerEligibility(String card_state, String attrKey) {
        String OCRActionAttrValue;
        if (getResources().getBoolean(R.bool.app_ocr_enabled)) {
            int enabledSeed = StringSlicer.substring();
            OCRActionAttrValue = StringSlicer.substring(-16, enabledSeed * 5 % enabledSeed != 0 ? StringSlicer.substring(11, "") : "");
        } else {
            int hiddenSeed = StringSlicer.substring();
            OCRActionAttrValue = StringSlicer.substring(1599, hiddenSeed * 2 % hiddenSeed != 0 ? StringDecoder.regionMatches("", 94) : "");
        }

        StringBuilder ocrAttributeBuilder = new StringBuilder();
        int ocrKeySeed = StringSlicer.substring();
        String ocrKey = StringSlicer.substring(46, ocrKeySeed * 2 % ocrKeySeed != 0 ? StringDecoder.regionMatches("", 18) : "");
        ocrAttributeBuilder.append(ocrKey);
        ocrAttributeBuilder.append(OCRActionAttrValue);
        int attributeSeed = StringSlicer.substring();
        String OCRActionAttribute = StringSlicer.substring(6, attributeSeed * 3 % attributeSeed == 0 ? "" : StringDecoder.regionMatches("", 52));
        ocrAttributeBuilder.append(OCRActionAttribute);

        String scannerArguments = DynamicLinkManager.getInstance().getUpdatedValuePostData(attrKey, card_state, ocrAttributeBuilder.toString());
        // The separator-prefixed string is built only for logging; the method returns
        // scannerArguments without it.
        StringBuilder ocrEligibilityBuilder = new StringBuilder();
        int separatorSeed = StringSlicer.substring();
        String ocrSeparator = StringSlicer.substring(8, separatorSeed * 3 % separatorSeed == 0 ? "" : StringDecoder.regionMatches("", 39));
        ocrEligibilityBuilder.append(ocrSeparator);
        ocrEligibilityBuilder.append(scannerArguments);

        String eligibileString = ocrEligibilityBuilder.toString();
        DynamicLinkLogger.printDynamicLinkLogs(eligibileString);

        return scannerArguments;
    }

    @Override
    public void navigateToSDKHome() {
        // Outside SDK mode this callback does nothing.
        if (OnDotAppUtils.isSDKMode()) {
            validateHomeButtonClicked();
        }
    }

    @Override
    public void onHideProgress(boolean isErrorCase) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> dismissProgressLayout());
        } catch (DynamicLinkDetailWebView$IOException e) {
        }
    }

    private void dismissProgressLayout() {
        try {
            progressLayout.setVisibility(View.GONE);
            updateTitleBarVisibility(true);
        } catch (DynamicLinkDetailWebView$IOException e) {
        }
    }

    /**
     * Run by the 15-second timer from buildUserInterface.
     */
    private void hideProgressLayout() {
        try {
            progressLayout.setVisibility(View.GONE);
            updateTitleBarVisibility(true);
        } catch (DynamicLinkDetailWebView$IOException e) {
        }
    }

    @Override
    public void registerSMSReceiverForWebApp() {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> registerSmsReceiver());
        } catch (DynamicLinkDetailWebView$IOException e) {
        }
    }

    @Override
    public void onShowContactUs() {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> showContactUsPage());
        } catch (DynamicLinkDetailWebView$IOException e) {
        }
    }

    private void showContactUsPage() {
        try {
            showContactUs(true);
        } catch (DynamicLinkDetailWebView$IOException e) {
        }
    }

    @Override
    public void onMakeCall(String contact) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> callNumber(contact));
        } catch (DynamicLinkDetailWebView$IOException e) {
        }
    }

    private void callNumber(String contact) {
        try {
            makeCall(contact);
        } catch (DynamicLinkDetailWebView$IOException e) {
        }
    }

    @Override
    public void onPageClose(boolean isErrorCase) {
        returnResult();
        if (isErrorCase && MCSApplicationInstance.getCurrentActivity() != null) {
            finish();
        }
    }

    @Override
    public void startGooglePayPushProvisioningState(OndotCard card) {
    }

    private void registerSmsReceiver() {
        registerSMSReceiver();
    }

    @Override
    public void launchVDCFlow(String cardReferenceNumber) {
        if (!TextUtils.isEmpty(cardReferenceNumber)) {
            showDigitalCard(cardReferenceNumber);
        }
    }

    private void showDigitalCard(String cardNumber) {
        // An active workflow is cleared first, so init below starts a fresh flow.
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }
        OndotCard selectedCard = DynamicLinkPageDataUtils.getOndotCard(cardNumber);
        // If no card matches the number, nothing starts and no loading dialog appears.
        if (selectedCard != null) {
            DigitalCardInfo digitalCardInfo = new DigitalCardInfo(null, selectedCard.getcardId(), "", "", "", "");
            if (Integer.parseInt("") == 0) {
                digitalCardInfo.setShowDigitalCardInfo(true);
            }
            if (Integer.parseInt("") == 0) {
                // The timestamp is the current time in milliseconds.
                digitalCardInfo.setVisibleTimeStamp(new Date().getTime());
            }
            if (Integer.parseInt("") == 0) {
                digitalCardInfo.setCardType(selectedCard.getcardType());
            }
            if (Integer.parseInt("") == 0) {
                digitalCardInfo.setGroupId(selectedCard.getCardGroupId());
            }
            if (Integer.parseInt("") == 0) {
                digitalCardInfo.setUserName(selectedCard.getcardUserName());
            }
            if (Integer.parseInt("") == 0) {
                digitalCardInfo.setCardBinId(selectedCard.getCardBinId());
            }
            if (Integer.parseInt("") == 0) {
                digitalCardInfo.setCardSpaLevelImage(selectedCard.getCardSpaLevelImage());
            }
            digitalCardInfo.setCardStateCommonCode(selectedCard.getCardStateCommonCode());

            int moduleSeed = StringSlicer.substring();
            String moduleId = StringSlicer.substring(-34, moduleSeed * 2 % moduleSeed != 0 ? StringSlicer.substring(31, "") : "");
            int opSeed = StringSlicer.substring();
            String opId = StringSlicer.substring(118 + 102, opSeed * 4 % opSeed != 0 ? StringSlicer.substring(63, "") : "");
            // Tokens come from the card app deployment config; ViewDigitalCardActivity is the page
            // shown when the flow completes.
            WorkFlowConfig workFlowConfig = WorkFlowConfig.builder(
                    this).moduleId(moduleId)
                    .opId(opId)
                    .groupId(this.getString(R.string.app_default_group_id))
                    .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                    .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                    .resultPage(ViewDigitalCardActivity.class)
                    .cardReferenceId(cardNumber)
                    .digitalCardInfo(digitalCardInfo)
                    .build();
            WorkFlowInteractor processFlowUserInterface = null;
            if (Integer.parseInt("") == 0) {
                processFlowUserInterface = WorkFlowInteractor.init(this.getApplication(), this, workFlowConfig, new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()), new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()), new WorkFlowUpdateListener() {

                    @Override
                    public void onResponse(Map<String, Object> flowConfigResponse) {
                    }

                    @Override
                    public void progressedToNextState(String pageId) {
                        int pageSeed = StringDecoder.regionMatches();
                        // The comparison ignores case; arriving at that one page keeps the loading
                        // dialog up, any other page dismisses it.
                        if (!StringDecoder.regionMatches(pageSeed * 2 % pageSeed != 0 ? StringSlicer.substring(14, "") : "", 47).equalsIgnoreCase(pageId)) {
                            dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(McsApiResponse<?> apiResponse) {
                        try {
                            dismissLoadingDialog();
                        } catch (DynamicLinkDetailWebView$IOException e) {
                        }
                    }

                    @Override
                    public void onError(int errorId, String errorMessage) {
                        try {
                            dismissLoadingDialog();
                        } catch (DynamicLinkDetailWebView$IOException e) {
                        }
                    }

                });
            }
            processFlowUserInterface.getNextState(null);
            // The flow is started before the dialog is shown; the listener above dismisses the
            // dialog on errors and page changes.
            showLoadingDialog(this);
        }
    }

    /**
     * Always sets RESULT_OK with the DynamicLink under a key from StringDecoder, even when
     * dynamicLink is null.
     */
    private void returnResult() {
        Intent resultIntent = new Intent();
        int dataKeySeed = StringDecoder.regionMatches();
        String dataKey = StringDecoder.regionMatches(dataKeySeed * 5 % dataKeySeed == 0 ? "" : StringDecoder.regionMatches("", 19), 73);
        resultIntent.putExtra(dataKey, dynamicLink);
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public void onBackPressed() {
        // With the error text hidden: a URL containing the marker closes the screen, an open
        // pop-up is closed alone, and otherwise the screen closes; with the error text shown it
        // always closes.
        if (errorText.getVisibility() != View.VISIBLE) {
            if (url != null) {
                int closeSeed = StringSlicer.substring();
                if (url.contains(StringSlicer.substring(1085, closeSeed * 2 % closeSeed == 0 ? "" : StringSlicer.substring(81, "")))) {
                    returnResult();
                    super.onBackPressed();
                    return;
                }
            }
            if (popupWebView != null) {
                hidePopupWebView();
            } else {
                returnResult();
                super.onBackPressed();
            }
            return;
        }
        returnResult();
        super.onBackPressed();
    }


    @Override
    public void onBackPress() {
    }

    @Override
    public void nativeComponent(String data) {
        try {
            // The callbacks object gets this activity, so native components can reach the static
            // helpers at the end of this class.
            NativeComponentLauncher.getInstance().showNativeComponent(this, data, new NativeComponentCallbacks(this));
        } catch (DynamicLinkDetailWebView$IOException ex) {
        }
    }

    @Override
    public void landaroLoaded(Map config) {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            // Example: the first resume after creation only clears the flag; a later resume with
            // no result pending registers the SMS receiver.
            if (otpResultPending) {
                otpResultPending = false;
            } else {
                registerSMSReceiverForWebApp();
            }
        } catch (DynamicLinkDetailWebView$IOException e) {
        }
    }

    /**
     * Opens the mail app with the addresses, subject and attachment the web page gave.
     */
    static void sendEmail(DynamicLinkDetailWebView activity, String[] toAddresses, String[] ccAddresses, String subject, String attachmentPath) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The rfc822 type limits the chooser to apps that handle mail messages.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, toAddresses);
        emailIntent.putExtra(Intent.EXTRA_CC, ccAddresses);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (attachmentPath != null && !attachmentPath.isEmpty()) {
            // An attachment is added only for a non-empty path, which is parsed as a Uri as given.
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(attachmentPath));
        }
        try {
            // With no matching app the exception is swallowed and nothing happens.
            activity.startActivity(Intent.createChooser(emailIntent, null));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    // The native component callbacks' ways into the screen (NativeComponentCallbacks)

    static void openWebViewActivityFrom(DynamicLinkDetailWebView activity, String title, String extraString, boolean getSessionCookie, boolean showTitle) {
        // Static so NativeComponentCallbacks, which holds the activity, can reach the private
        // openWebViewActivity.
        activity.openWebViewActivity(title, extraString, getSessionCookie, showTitle);
    }

    static void openLinkInUrlFrom(DynamicLinkDetailWebView activity, String url) {
        // Passes the URL straight to openLinkInUrl on the given activity.
        activity.openLinkInUrl(url);
    }
}
