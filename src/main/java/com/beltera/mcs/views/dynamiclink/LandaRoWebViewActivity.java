/*
 * Hosts one shared web view, held by MCSApplicationInitializer, inside this screen and answers the
 * page's requests through the LandaRoWebResponseListener and LandaRoWebViewClientCallback hooks.
 * buildUserInterface reads the intent extras and sets up the title bar, then
 * attachWebAppFeatureView moves the shared view into landaRoWebViewContainer and registers this
 * activity on it; onDestroy removes those registrations again. A window opened by page script is
 * built as a separate WebView in userContainer and hides the shared view until it is closed.
 * Native results such as camera images, scanned cards and OTPs become values through
 * DynamicLinkManager and return to the page as scripts run by the shared view's JavaScript
 * interface. Every exit path stores dynamicLink as the activity result before finishing.
 */
package com.beltera.mcs.views.dynamiclink;

import android.net.Uri;
import android.content.ActivityNotFoundException;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

import com.beltera.mcs.MCSApplicationInitializer;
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
import com.beltera.mcs.model.DigitalCardInfo;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.OptimiseImage;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.WebViewActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.uicomponent.LandaRoWebView;
import com.beltera.mcs.views.dynamiclink.uicomponent.LandaRoWebViewClientCallback;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;
import com.beltera.mcs.views.scancard.ScanCardManager;
import com.beltera.mcs.views.scancard.ScannedCardDetails;
import com.beltera.mcs.views.viewdigitalcard.ViewDigitalCardActivity;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Map;

/**
 * Activity that hosts the web app feature web view and bridges its requests to native screens and components.
 */
public class LandaRoWebViewActivity extends BaseActivity implements LandaRoWebResponseListener {

    private TextView errorText;
    private LinearLayout progressLayout;
    /**
     * Popup window created by handleCreateWebWindowRequest; null while no popup is shown, and
     * onBackPressed uses that null check to choose between closing the popup and asking the page
     * to go back.
     */
    private WebView webView;
    /**
     * Container that the shared web view is moved into; a null value makes attachWebAppFeatureView
     * do nothing.
     */
    private LinearLayout landaRoWebViewContainer;
    /**
     * Holds popup web views; its padding is cleared when no title bar is shown.
     */
    private LinearLayout userContainer;
    private String titleText;
    private boolean showTitleBar;
    private String closeButtonText;
    /**
     * Link read from the intent and handed back unchanged in the result; stays null when the extra
     * is absent.
     */
    private DynamicLink dynamicLink;
    /**
     * Compared in onBackPressed, where a match closes the screen at once instead of routing back
     * to the page.
     */
    private String closeUrl;
    /**
     * Created lazily on the first push provisioning request and used again when that request's
     * result arrives with code 200.
     */
    private PushProvisioningHelper pushProvisioningHelper;
    /**
     * Card given by the page for provisioning; its fields are copied into the registration intent.
     */
    private OndotCard ondotCard;
    /**
     * Created on first use by getScanCardManager and reused for both activity results and
     * permission results.
     */
    private ScanCardManager scanCardManager;
    /**
     * Set when a native result (OTP or scanned card) comes back, so that the next onPostResume
     * returns early, without registering the SMS receiver again or sending the active event;
     * onPostResume clears it.
     */
    boolean resumeSkipped;
    public static final String CAMERA = "";
    public static final String CARD_SCANNER = "";
    public static final String OTP_AUTO_FILL = "";
    public static final String FEATURE_NAVIGATION = "";
    public static final String NATIVE_BACK_TO_FRONT_SCREEN = "";

    /**
     * Registered on the shared view by attachWebAppFeatureView and cleared by
     * detachWebAppFeatureView, so view events reach only the activity that currently hosts the
     * view.
     */
    private final LandaRoWebViewClientCallback webViewClientCallback = new LandaRoWebViewClientCallback() {
        @Override
        public void onNewChromeWindowOpen(Message msg) {
            try {
                // The Message comes from the chrome client's new-window request and must be
                // answered through handleCreateWebWindowRequest for the window to open.
                handleCreateWebWindowRequest(msg);
            } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
            }
        }

        @Override
        public void onPageStarted() {

        }

        @Override
        public void onPageLoadFinished(int progress) {

        }

        // On a load error, hides the spinner and shows errorText; while errorText is visible,
        // onBackPressed closes the screen directly. Both the shared view and any popup are then
        // sent to the same fixed page.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            progressLayout.setVisibility(View.GONE);

            errorText.setVisibility(View.VISIBLE);

            // The shared view is checked for null here because the error may arrive while it is
            // not set.
            if(MCSApplicationInitializer.getInstance().getWebAppFeatureWebView() != null) {
                MCSApplicationInitializer.getInstance().getWebAppFeatureWebView().loadUrl(StringSlicer.substring(6, ""));
            }

            if(webView != null) {
                webView.loadUrl(StringSlicer.substring(38, ""));
            }

        }

        // SSL errors only hide the spinner; nothing is shown to the user here.
        @Override
        public void onSslError() {
            try {
                progressLayout.setVisibility(View.GONE);
            } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
            }
        }

        // Passes true, so the keyboard is hidden for the given view.
        @Override
        public void hideKeyBoard(View view) {
            try {
                setKeyBoardVisible(view,true);
            } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
            }
        }

    };


    /**
     * The listener is made once per instance so that onCreate registers, and cleanUpObject
     * compares by identity, the very same object.
     */
    public LandaRoWebViewActivity() {
        dynamicLinkWebViewLaunchListener = this::handleDynamicLinkPostParams;
    }

    @Override
    public void buildUserInterface() {
        // The inflater is fetched as a system service and the layout is inflated without a parent;
        // setMainContent then places it in the screen.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", -67));
        View mView = inflater.inflate(R.layout.dynamic_link_detail_webview, null);
        setMainContent(mView);

        userContainer = mView.findViewById(R.id.user_container);

        // Looked up on the activity rather than on mView, so it is found only after setMainContent
        // has attached the layout.
        errorText = findViewById(R.id.error_text);
        errorText.setVisibility(View.GONE);

        // The layout's own web view stays hidden; the shared web view is shown in
        // layout_landaro_webview instead.
        mView.findViewById(R.id.dynamic_link_detail_webView).setVisibility(View.GONE);
        landaRoWebViewContainer = (mView.findViewById(R.id.layout_landaro_webview));

        // Each extra is read only when present, so fields whose extra is missing keep their
        // defaults of null or false.
        if(getIntent().hasExtra(StringDecoder.regionMatches("", 28))) {
            titleText = getIntent().getExtras().getString(StringDecoder.regionMatches("", 1395), null);
        }

        if (getIntent().hasExtra(StringDecoder.regionMatches("", 158))) {
            closeUrl = getIntent().getExtras().getString(StringDecoder.regionMatches("", 2501), null);
        }

        if (getIntent().hasExtra(StringDecoder.regionMatches("", 1591))) {
            showTitleBar = getIntent().getExtras().getBoolean(StringDecoder.regionMatches("", 3), false);
        }

        // When the key is present but holds no value, the global close text is used.
        if (getIntent().hasExtra(StringDecoder.regionMatches("", 107))) {
            closeButtonText = getIntent().getExtras().getString(StringDecoder.regionMatches("", 259),
                    getString(R.string.app_global_close_text));
        }
        if (getIntent().hasExtra(StringDecoder.regionMatches("", 38))) {
            // The extra is cast to DynamicLink, so any other serializable type stored under this
            // key would fail here.
            dynamicLink = (DynamicLink) getIntent().getSerializableExtra(StringDecoder.regionMatches("", 423));
        }

        // With a title bar, the right link acts as the close button; empty or missing close text
        // falls back to the global close string, for both the visible text and the accessibility
        // description.
        if (showTitleBar) {
            setTitleBar(true, false, false, titleText);
            mTitleBarRightLink = (TextView) findViewById(R.id.titlebar_right_link);
            mTitleBarRightLink.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            if (closeButtonText != null && !closeButtonText.isEmpty()) {
               mTitleBarRightLink.setText(closeButtonText);
                mTitleBarRightLink.setContentDescription(closeButtonText);
            } else {
                mTitleBarRightLink.setText(getString(R.string.app_global_close_text));
                mTitleBarRightLink.setContentDescription(getString(R.string.app_global_close_text));
            }
            mTitleBarRightLink.setVisibility(View.VISIBLE);
            // Closing by this link stores the result before finishing, the same as the other exit
            // paths.
            mTitleBarRightLink.setOnClickListener(this::onCloseClicked);
        } else {
            // Without a title bar the user container loses its padding so the web content fills
            // the screen.
            userContainer.setPaddingRelative(0, 0, 0, 0);
        }

        progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        // runOnUiThread runs the action at once when already on the UI thread; otherwise it queues
        // it on the main looper.
        runOnUiThread(this::attachWebAppOnUiThread);
    }

    private void attachWebAppOnUiThread() {
        attachWebAppFeatureView();
    }

    /**
     * Stores dynamicLink as RESULT_OK and then finishes.
     */
    private void onCloseClicked(View view) {
        try {
            setDynamicLinkResult();
            finish();
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * set keyboard visible or hide, depend upon requirement
     *
     * @param view keyboard hide from view
     * @param hide true, false
     */
    public static void setKeyBoardVisible(View view, boolean hide) {
        // Static wrapper around hideOrShowKeyBoard; a true flag hides the keyboard for the given
        // view.
        try {
            hideOrShowKeyBoard(view, hide);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * On cleanup unsubscribe the launch listener which is set during onCreate
     */
    @Override
    public void cleanUpObject() {
        // Clears the manager's listener only if it is still this instance's, so a listener
        // registered by a newer instance of the screen is kept.
        super.cleanUpObject();
        if (DynamicLinkManager.getInstance().getDynamicLinkWebViewLaunchListener() == dynamicLinkWebViewLaunchListener) {
            DynamicLinkManager.getInstance().setDynamicLinkWebViewLaunchListener(null);
        }
    }

    /**
     * Registered with DynamicLinkManager in onCreate; the manager calls it with an incoming link,
     * which reaches handleDynamicLinkPostParams.
     */
    protected DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Registration follows super.onCreate; cleanUpObject undoes it.
            DynamicLinkManager.getInstance().setDynamicLinkWebViewLaunchListener(dynamicLinkWebViewLaunchListener);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Moves the shared web view into this screen: it clears the container, points the view's
     * callback and response listener at this activity, and clears its back/forward history so
     * pages from an earlier host are not reached by going back. The casts assume the shared view
     * is a LandaRoWebView.
     */
    private void attachWebAppFeatureView() {

        if (landaRoWebViewContainer == null) {
            return;
        }
        landaRoWebViewContainer.removeAllViews();
        landaRoWebViewContainer.setVisibility(View.VISIBLE);
        ((LandaRoWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).setWebViewClientCallBack(webViewClientCallback);
        ((LandaRoWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).setWebViewResponseListener(this);

        MCSApplicationInitializer.getInstance().getWebAppFeatureWebView().clearHistory();

        // This local shadows the popup field of the same name and refers to the shared view.
        WebView webView = MCSApplicationInitializer.getInstance().getWebAppFeatureWebView();

        // Remove from previous parent, if any
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }

        // A view can have only one parent, which is why it is removed from its old parent above
        // before being added here at full size.
        landaRoWebViewContainer.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Clears both registrations so the shared view no longer calls into this activity, and empties
     * the container so the view has no parent when the next host attaches it.
     */
    private void detachWebAppFeatureView() {
        ((LandaRoWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).setWebViewClientCallBack(null);
        ((LandaRoWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).setWebViewResponseListener(null);
        landaRoWebViewContainer.removeAllViews();
    }

    /**
     * Result used by every exit path: RESULT_OK with dynamicLink as an extra, which may be null.
     */
    private void setDynamicLinkResult() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.regionMatches("", 30), dynamicLink);
        setResult(RESULT_OK, intent);
    }

    /**
     * The base back hook is left empty; back handling lives in onBackPressed.
     */
    @Override
    public void onBackPress() {
    }

    /**
     * Runs when DynamicLinkManager delivers a link to this screen. Only non-empty post params are
     * handled: the bytes are turned into text with the platform default charset, a processing
     * dialog is posted to the main looper, and the text is handed to the page's JavaScript
     * interface. landaroLoading marks the dialog as open so that landaroLoaded can dismiss it.
     * Null or empty params do nothing.
     */
    private void handleDynamicLinkPostParams(DynamicLink initialLink) {
        byte[] params = initialLink.getPostParams();
        if (params != null && params.length > 0) {
            String data = new String(params);
            if (!TextUtils.isEmpty(data)) {
                landaroLoading = true;
                new Handler(Looper.getMainLooper()).post(() -> showProcessingDialog());
                ((LandaRoWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).getJavaScriptInterface().getWebViewNavigationData(data);
            }
        }
    }


    /**
     * Value from the provisioning screen's result, passed to requestDefaultCard.
     */
    String selectedCardResult = "";
    /**
     * True from handing post params to the page until the page reports it has loaded.
     */
    boolean landaroLoading = false;

    private void showProcessingDialog() {
        try {
            showLoadingDialog(LandaRoWebViewActivity.this, getString(R.string.app_dialog_loading_processing), false);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    private void dismissLoadingOnUiThread() {
        dismissLoadingDialog();
    }

    /**
     * Dismisses the dialog only when handleDynamicLinkPostParams opened it; the flag is cleared
     * first, so repeated load reports dismiss it once.
     */
    @Override
    public void landaroLoaded(Map webPageParams) {
        if (landaroLoading) {
            landaroLoading = false;
            new Handler(Looper.getMainLooper()).post(() -> dismissLoadingOnUiThread());
        }
    }

    /**
     * Closes the popup: it removes it from userContainer, shows the shared view again and clears
     * the field, so the next back press is sent to the page script.
     */
    private void removeCurrentWebView() {
        userContainer.removeView(webView);
        landaRoWebViewContainer.setVisibility(View.VISIBLE);
        MCSApplicationInitializer.getInstance().getWebAppFeatureWebView().setVisibility(View.VISIBLE);
        this.webView = null;
    }

    /**
     * Answers a new-window request: msg.obj must be a WebViewTransport, otherwise nothing happens,
     * and a null message is ignored. The new WebView is configured, shown in userContainer with
     * the shared view hidden, set on the transport, and only then is the message sent so that the
     * page's window is bound to it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void handleCreateWebWindowRequest(Message msg) {
        if (msg == null) {
            return;
        }
        if (msg.obj instanceof WebView.WebViewTransport) {
            WebView.WebViewTransport transport = (WebView.WebViewTransport) msg.obj;
            webView = new WebView(this);
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            configureWebView(webView);

            // When page script closes the window, the popup is removed and the shared view is
            // shown again.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(final WebView window) {
                    try {
                        super.onCloseWindow(window);
                        removeWebViewFromActivity(LandaRoWebViewActivity.this);
                    } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
                    }
                }
            });

            userContainer.addView(webView);
            landaRoWebViewContainer.setVisibility(View.GONE);
            MCSApplicationInitializer.getInstance().getWebAppFeatureWebView().setVisibility(View.GONE);

            // The transport must hold the new view before sendToTarget, because sending the
            // message hands the window to that view.
            transport.setWebView(webView);
            msg.sendToTarget();
        }
    }

    /**
     * Settings for popup windows: JavaScript, DOM storage and window opening are enabled, zoom is
     * off, and the cache is used before the network.
     */
    private void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowContentAccess(true);

        // For localStorage and sessionStorage
        webSettings.setDomStorageEnabled(true);

        // Allow JavaScript to open new windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        // Load from the cache when available, else from the network
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Clear history after setup
        webView.clearHistory();

        // Enable hardware acceleration
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Setting a plain WebViewClient keeps link navigation inside the popup instead of handing
        // it to another app.
        webView.setWebViewClient(new WebViewClient());

        // Force dark is set only when the WebView feature check passes, and it follows the
        // device's dark mode: on when the device is dark, off otherwise.
        boolean isDarkModeEnabled = androidx.webkit.WebViewFeature.isFeatureSupported(StringDecoder.regionMatches("", 3));
        if (isDarkModeEnabled) {
            if (DeviceUtils.isDarkModeEnabled(this)) {
                androidx.webkit.WebSettingsCompat.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_ON);
            } else {
                androidx.webkit.WebSettingsCompat.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_OFF);
            }
        }
    }

    /**
     * Static entry that removes the given activity's popup; the popup's chrome client calls it on
     * window close.
     */
    public static void removeWebViewFromActivity(LandaRoWebViewActivity activity) {
        activity.removeCurrentWebView();
    }




    @Override
    public void requestData() {
    }

    /**
     * Back handling in order: an error shown or a close URL that matches exits with the result; an
     * open popup is closed; otherwise the page's back script is run through the JavaScript
     * interface; with no interface the screen exits with the result.
     */
    @Override
    public void onBackPressed() {
        if (errorText.getVisibility() == View.VISIBLE) {
            setDynamicLinkResult();
            super.onBackPressed();
            return;
        }

        // if the close url matches, go back directly
        if (closeUrl != null && closeUrl.contains(StringSlicer.substring(78, ""))) {
            setDynamicLinkResult();
            super.onBackPressed();
            return;
        }

        DynamicLinkJavaScriptInterface javaScriptInterface = ((LandaRoWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).getJavaScriptInterface();
        if (webView != null) {
            removeCurrentWebView();
        } else if (javaScriptInterface != null) {
            String script = javaScriptInterface.getDeviceBackPress();
            javaScriptInterface.executeScript(script);
        } else {
            setDynamicLinkResult();
            super.onBackPressed();
        }
    }


    /**
     * The dial is posted to the main looper, so it runs on the UI thread whatever thread the page
     * callback came from.
     */
    @Override
    public void onMakeCall(String phoneNumber) {
        try {
            new Handler(Looper.getMainLooper()).post(() -> dialPhoneNumber(phoneNumber));
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    private void dialPhoneNumber(String phoneNumber) {
        try {
            makeCall(phoneNumber);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * The progress layout is hidden whatever value the flag has.
     */
    @Override
    public void onHideProgress(boolean visible) {
        try {
            new Handler(Looper.getMainLooper()).post(() -> hideProgressLayout());
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    private void hideProgressLayout() {
        try {
            progressLayout.setVisibility(View.GONE);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * The result is stored on every call, but the screen finishes only when closePage is true and
     * the application reports a current activity.
     */
    @Override
    public void onPageClose(boolean closePage) {
        hideKeyBoard();
        setDynamicLinkResult();
        if (closePage && MCSApplicationInstance.getCurrentActivity() != null) {
            setDynamicLinkResult();
            finish();
        }
    }

    /**
     * Show ContactUs layout
     */
    @Override
    public void onShowContactUs() {
        try {
            new Handler(Looper.getMainLooper()).post(this::showContactUsOnUiThread);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    private void showContactUsOnUiThread() {
        try {
            showContactUs(true);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Open WebView Activity
     */
    public static void openWebView(LandaRoWebViewActivity act, String link, String headerTitle, boolean enableShare) {
        try {
            act.openWebViewActivity(link, headerTitle, enableShare);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Sends the link, header title and share flag to WebViewActivity as extras.
     */
    private void openWebViewActivity(String link, String headerTitle, boolean enableShare) {
        Intent intent = new Intent(LandaRoWebViewActivity.this, WebViewActivity.class);
        intent.putExtra(StringSlicer.substring(1505, ""), link);
        intent.putExtra(StringSlicer.substring(35, ""), headerTitle);
        intent.putExtra(StringSlicer.substring(77, ""), enableShare);
        startActivity(intent);
    }

    /**
     * Opens an email composer through the activity
     */
    public static void openEmailSafely(LandaRoWebViewActivity activity, String[] recipients, String[] ccRecipients, String subject, String body) {
        try {
            activity.openEmail(recipients, ccRecipients, subject, body);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Opens the given link through the activity
     *
     * @param value link to open
     */
    public static void openLinkInUrlSafely(LandaRoWebViewActivity activity, String value) {
        try {
            activity.openLinkInUrl(value);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Outside SDK mode this request is ignored.
     */
    @Override
    public void navigateToSDKHome() {
        if (OnDotAppUtils.isSDKMode()) {
            validateHomeButtonClicked();
        }
    }

    /**
     * Starts provisioning: the helper is made once and kept, the card is remembered, and
     * UserRegistrationActivity is launched in the in-app provision state with the card's id,
     * number, type, user name and group. Its result comes back as request code 200.
     */
    @Override
    public void startGooglePayPushProvisioningState(OndotCard ondotCard) {
        try {
            if (pushProvisioningHelper == null) {
                pushProvisioningHelper = new PushProvisioningHelper(this);
            }
            this.ondotCard = ondotCard;
            Intent intent = new Intent(this, UserRegistrationActivity.class);
            intent.putExtra(StringSlicer.substring(50, ""), UserRegistrationActivity.RegistrationState.IN_APP_PROVISION);
            intent.putExtra(StringSlicer.substring(-27, ""), this.ondotCard.getcardId());
            intent.putExtra(StringSlicer.substring(4, ""), this.ondotCard.getCrdNo());
            intent.putExtra(StringSlicer.substring(1, ""), this.ondotCard.getPno());
            intent.putExtra(StringSlicer.substring(3, ""), this.ondotCard.getcardType());
            intent.putExtra(StringSlicer.substring(12, ""), this.ondotCard.getcardUserName());
            intent.putExtra(StringSlicer.substring(675, ""), this.ondotCard.getCardGroupId());
            getStartActivityForResultWrapper().launch(intent, 200, this);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * The OTP is stored through DynamicLinkManager and the returned value is sent to the page as a
     * native component response.
     */
    @Override
    public void updateOTP(String otpText) {
        sendBackNativeComponentResponse(DynamicLinkManager.getInstance().
                getUpdatedValue(StringDecoder.regionMatches("", 55), StringDecoder.regionMatches("", 357), otpText));
    }

    /**
     * Empty or null card ids are ignored.
     */
    @Override
    public void launchVDCFlow(String cardId) {
        if (!TextUtils.isEmpty(cardId)) {
            startDigitalCardWorkFlow(cardId);

        }
    }

    /**
     * Starts the digital card work flow for a cached card. Any running work flow is cleared first,
     * since WorkFlowInteractor is set up and cleared through static calls. When no card matches
     * the id, nothing starts and no dialog is shown.
     */
    private void startDigitalCardWorkFlow(String cardId) {
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }

        OndotCard ondotCard = DynamicLinkPageDataUtils.getOndotCard(cardId);
        if (ondotCard != null) {
            DigitalCardInfo digitalCardInfo = new DigitalCardInfo(null, ondotCard.getcardId(), "", "", "", "");
            digitalCardInfo.setShowDigitalCardInfo(true);
            // Marks the card info as visible from the current time in milliseconds.
            digitalCardInfo.setVisibleTimeStamp(new Date().getTime());
            digitalCardInfo.setCardType(ondotCard.getcardType());
            digitalCardInfo.setGroupId(ondotCard.getCardGroupId());
            digitalCardInfo.setUserName(ondotCard.getcardUserName());
            digitalCardInfo.setCardBinId(ondotCard.getCardBinId());
            digitalCardInfo.setCardSpaLevelImage(ondotCard.getCardSpaLevelImage());
            digitalCardInfo.setCardStateCommonCode(ondotCard.getCardStateCommonCode());
            // The work flow takes its tokens from the deployment configuration, uses the default
            // group id, and opens ViewDigitalCardActivity as its result page.
            WorkFlowConfig workFlowConfig = WorkFlowConfig.builder(this).moduleId(StringDecoder.regionMatches("", 156)).opId(StringDecoder.regionMatches("", 6)).groupId(getString(R.string.app_default_group_id)).appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken()).fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken()).resultPage(ViewDigitalCardActivity.class).cardReferenceId(cardId).digitalCardInfo(digitalCardInfo).build();
            WorkFlowInteractor instance = WorkFlowInteractor.init(getApplication(), this, workFlowConfig, new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()),
                    new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()), new WorkFlowUpdateListener() {
                        @Override
                        public void onResponse(Map<String, Object> response) {
                        }

                        @Override
                        public void onError(McsApiResponse<?> error) {
                            try {
                                dismissLoadingDialog();
                            } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
                            }
                        }

                        @Override
                        public void onError(int webStateCode, String message) {
                            try {
                                dismissLoadingDialog();
                            } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
                            }
                        }

                        @Override
                        public void progressedToNextState(String page) {
                            // The loading dialog stays up while the next page equals the value
                            // that StringDecoder returns here, and is dismissed for any other
                            // page.
                            if (!StringDecoder.regionMatches("", 5).equalsIgnoreCase(page)) {
                                dismissLoadingDialog();
                            }
                        }
                    });
            // The work flow is started before the loading dialog is shown; the error callbacks and
            // page changes above dismiss it.
            instance.getNextState(null);
            showLoadingDialog(this);
        }
    }

    /**
     * Chooses one of two eligibility values from the app_ocr_enabled resource, wraps it between a
     * fixed prefix and suffix, and stores it through getUpdatedValuePostData for the given
     * component and method; the returned value is logged and given back to the caller.
     */
    public String getCardScannerEligibility(String methodName, String componentCode) {
        String scanCardEligibility;
        if (getResources().getBoolean(R.bool.app_ocr_enabled)) {
            scanCardEligibility = StringDecoder.regionMatches("", 65);
        } else {
            scanCardEligibility = StringDecoder.regionMatches("", 5);
        }

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.regionMatches("", -16))
                .append(scanCardEligibility)
                .append(StringDecoder.regionMatches("", 5));
        String eligibilityValue = DynamicLinkManager.getInstance().getUpdatedValuePostData(componentCode, methodName, sb.toString());
        DynamicLinkLogger.printDynamicLinkLogs(new StringBuilder().append(StringDecoder.regionMatches("", 6)).append(eligibilityValue).toString());
        return eligibilityValue;
    }

    /**
     * The handler wraps this activity so that the launched component can report back here.
     */
    @Override
    public void nativeComponent(String tag) {
        try {
            NativeComponentLauncher.getInstance().showNativeComponent(this, tag, new LandaRoNativeComponentHandler(this));
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Results are routed by request code: 200 ends provisioning and always finishes with the
     * result, whatever the result code; 10003 is a camera capture; scan card codes go to the scan
     * card manager; 2 with RESULT_OK carries the OTP. Codes 200 and 10003 are checked before the
     * scan card manager is asked.
     */
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200) {
            super.onReceiveActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK && data != null) {
                selectedCardResult = data.getStringExtra(StringSlicer.substring(205, ""));
                if (pushProvisioningHelper != null) {
                    // The default card request runs only when the helper was created by
                    // startGooglePayPushProvisioningState.
                    pushProvisioningHelper.requestDefaultCard(selectedCardResult, null, this);
                }
            }
            setDynamicLinkResult();
            finish();
        } else if (requestCode == 10003) {
            // An empty image path ends handling here, so the page gets no response.
            String imagePath = OnDotAppUtils.getImageFile();
            if (TextUtils.isEmpty(imagePath)) {
                return;
            }
            LandaRoWebViewActivity activity = LandaRoWebViewActivity.this;
            // OptimiseImage processes the file and passes the bitmap to sendImageResponse.
            new OptimiseImage(LandaRoWebViewActivity.this, activity::sendImageResponse).execute(imagePath);
        } else if (getScanCardManager(this).isScanCardActivityRequestCode(requestCode)) {
            LandaRoWebViewActivity activity = LandaRoWebViewActivity.this;
            getScanCardManager(this).handleOnActivityResult(requestCode, data, activity::sendScannedCardResponse);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The next resume is skipped, because this result itself triggers onPostResume.
            resumeSkipped = true;
            String otpText = parseOTP(data.getStringExtra(StringSlicer.substring(78, "")));
            updateOTP(otpText);
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 80 and encodes it as Base64 with NO_WRAP, so the
     * text has no line breaks; it is stored under the camera component id and the returned value
     * is sent to the page. A null bitmap sends nothing.
     */
    private void sendImageResponse(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String imageURI = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        String uuid = DynamicLinkManager.getInstance().
                getUpdatedValue(OnDotAppUtils.getCameraComponentId(), StringDecoder.regionMatches("", 17), imageURI);
        sendBackNativeComponentResponse(uuid);
    }

    /**
     * Sends only the scanned card number, stored under the camera component id, and skips the next
     * resume handling.
     */
    private void sendScannedCardResponse(ScannedCardDetails scannedCardDetails) {
        resumeSkipped = true;
        String scannedCardDetailResponse = DynamicLinkManager.getInstance().
                getUpdatedValue(OnDotAppUtils.getCameraComponentId(), StringSlicer.substring(168, ""), scannedCardDetails.getCrdNo());
        sendBackNativeComponentResponse(scannedCardDetailResponse);
    }

    /**
     * Encodes the stored value through getEncodedObject, wraps it in a native component response
     * script and runs it in the shared view; nothing is sent when the view has no JavaScript
     * interface.
     */
    public void sendBackNativeComponentResponse(String uuid) {
        DynamicLinkJavaScriptInterface javaScriptInterface = ((LandaRoWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).getJavaScriptInterface();
        if (javaScriptInterface != null) {
            String script = javaScriptInterface.nativeComponentResponse
                    (DynamicLinkManager.getInstance().getEncodedObject(uuid, false));
            javaScriptInterface.executeScript(script);
        }
    }

    /**
     * For code 10006 (contacts) and 10003 (camera), each denied permission whose rationale is no
     * longer shown gets a settings dialog. For example, permissions holding one entry with
     * grantResults holding DENIED and no rationale shows the dialog once. Empty arrays enter the
     * branch but the loop does nothing. Every code other than 10003, 10006 included, is also
     * passed to the scan card manager.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10006 && (permissions.length <= 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {

                    if (!shouldShowRequestPermissionRationale(permission)) {
                        OnDotDialogUtils.showPermissionSettingDialog(LandaRoWebViewActivity.this, getString(R.string.contact_permission_denied_always_title),
                                getResources().getString(R.string.contact_permission_denied_always));
                    }

                }
            }
        }
        if (requestCode == 10003) {
            if (permissions.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {

                        if (!shouldShowRequestPermissionRationale(permission)) {
                            OnDotDialogUtils.showPermissionSettingDialog(LandaRoWebViewActivity.this, getString(R.string.camera_permission_denied_always_title),
                                    getResources().getString(R.string.camera_permission_denied_always));
                        }

                    }
                }
            }
        } else {
            getScanCardManager(this).handleOnRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The manager keeps the activity given on the first call; later calls return the same
     * instance.
     */
    private ScanCardManager getScanCardManager(Activity activity) {
        if (scanCardManager == null) {
            scanCardManager = new ScanCardManager(activity);
        }
        return scanCardManager;
    }

    @Override
    public void onApiError(String message) {
        // Errors are not shown natively here
    }

    /**
     * Registers the SMS receiver and tells the page the app is active, unless a native result just
     * set resumeSkipped, in which case the flag is cleared and this resume is ignored.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        if (resumeSkipped) {
            resumeSkipped = false;
            return;
        }
        registerSMSReceiverForWebApp();

        DynamicLinkJavaScriptInterface javaScriptInterface = ((LandaRoWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).getJavaScriptInterface();
        if (javaScriptInterface != null) {
            String script = javaScriptInterface.onNativeEvent(DynamicLinkJavaScriptInterface.NativeEvents.APP_ACTIVE.getValue());
            javaScriptInterface.executeScript(script);
        }
    }

    /**
     * Tells the page the app is inactive whenever the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        DynamicLinkJavaScriptInterface javaScriptInterface = ((LandaRoWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).getJavaScriptInterface();
        if (javaScriptInterface != null) {
            String script = javaScriptInterface.onNativeEvent(DynamicLinkJavaScriptInterface.NativeEvents.APP_INACTIVE.getValue());
            javaScriptInterface.executeScript(script);
        }
    }

    /**
     * The shared view is detached before super.onDestroy, so it outlives this activity without
     * pointing back at it.
     */
    @Override
    public void onDestroy() {
        try {
            detachWebAppFeatureView();
            super.onDestroy();
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Registers the SMS receiver from the base class; always reached through the main looper.
     */
    private void registerSmsReceiverOnUiThread() {
        registerSMSReceiver();
    }

    /**
     * Register receiver for getting OTP
     */
    @Override
    public void registerSMSReceiverForWebApp() {
        try {
            new Handler(Looper.getMainLooper()).post(this::registerSmsReceiverOnUiThread);
        } catch (LandaRoWebViewActivity$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Opens the mail app with the addresses, subject and attachment the web page gave.
     */
    static void sendEmail(LandaRoWebViewActivity activity, String[] toAddresses, String[] ccAddresses, String subject, String attachmentPath) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, toAddresses);
        emailIntent.putExtra(Intent.EXTRA_CC, ccAddresses);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (attachmentPath != null && !attachmentPath.isEmpty()) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(attachmentPath));
        }
        try {
            activity.startActivity(Intent.createChooser(emailIntent, null));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
