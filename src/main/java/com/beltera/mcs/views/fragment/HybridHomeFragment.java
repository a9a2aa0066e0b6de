/*
 * Embeds an application-wide WebView in this fragment's layout, starts the hybrid web app inside
 * it once, and keeps the page informed of native state by injecting scripts. The fragment
 * registers itself as the response listener on a shared JavaScript interface, so calls from the
 * page arrive at the listener methods here; most only log, while nativeComponent,
 * navigateToSDKHome, onBackPress and onLocationPermission act. Lifecycle drives the rest: onResume
 * registers broadcast receivers, installs a window-insets listener and sends an app-active event,
 * and onStop unregisters receivers and sends an app-inactive event. Whether the page has already
 * been started is held in the HybridManager singleton, not in this fragment, so it outlives any
 * one instance.
 */
package com.beltera.mcs.views.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.MCSConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.hybrid.HybridManager;
import com.beltera.mcs.interfaces.LandaRoWebResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.sdk.internal.utils.LocalBroadcastUtils;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkJavaScriptInterface;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.NativeComponentLauncher;
import com.beltera.mcs.views.hybrid.HybridHomeActivity;

import java.util.HashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;

/**
 * The WebView and JavaScript interface held here come from MCSApplicationInitializer rather than
 * being created by this fragment, so they can be reused by whichever instance builds its view
 * next.
 */
public class HybridHomeFragment extends Fragment implements LandaRoWebResponseListener {

    private View rootView;

    protected final MCSLogger logger = new MCSLogger();
    /**
     * Fetched again on each onCreateView; the same instance can move between layouts, so it is
     * detached from any earlier parent before being added.
     */
    private WebView webView;
    /**
     * Set in initHybridInterface; if that throws, initializeHybrid swallows the exception and this
     * stays null, which is why later users check it before calling it.
     */
    private DynamicLinkJavaScriptInterface jsInterface;
    /**
     * Both receivers are created on each onResume and reset to null in unregisterReceivers, so a
     * null value means nothing is currently registered.
     */
    private BroadcastReceiver networkReceiver;
    private BroadcastReceiver sessionExpiryReceiver;
    private final String logTag = StringDecoder.regionMatches("", 1071);

    public HybridHomeFragment() {
    }

    /**
     * Builds the fragment with an empty argument Bundle; callers must handle a null result, which
     * is returned if construction throws.
     */
    public static HybridHomeFragment getInstance(CardAppScreenParams cardAppScreenParams) {
        try {
            HybridHomeFragment fragment = new HybridHomeFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);

            return fragment;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Retaining the instance keeps fields such as jsInterface across configuration changes
            // while the view hierarchy is rebuilt.
            setRetainInstance(true);
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        logger.debug(StringDecoder.regionMatches("", 3), StringDecoder.regionMatches("", -64));

        View view = inflater.inflate(R.layout.fragment_hybrid_home, container, false);

        rootView = view;
        RelativeLayout layoutRoot = rootView.findViewById(R.id.hybrid_layout_root);

        // A view can have only one parent and addView throws IllegalStateException for a child
        // that already has one, so the shared WebView is first removed from wherever it was last
        // attached.
        webView = MCSApplicationInitializer.getInstance().getHybridView();
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        layoutRoot.addView(webView, layoutParams);

        // Runs after the WebView is attached, so the boot script in loadLandaRo targets a view
        // that is already in this layout.
        initializeHybrid();
        addLayoutChangeListener(rootView);

        return view;
    }

    /**
     * Each callback re-sends the theme through onLayoutChanged, so the page is given the current
     * dark-mode setting whenever the root is laid out again.
     */
    private void addLayoutChangeListener(View rootView) {
        try {
            rootView.addOnLayoutChangeListener(
                    (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
                            -> onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            );
        } catch (Exception ignored) {
        }
    }

    private void initializeHybrid() {
        try {
            initHybridInterface();
            loadLandaRo();
        } catch (Exception ignored) {
        }
    }

    /**
     * Registering this fragment as the listener is what routes page callbacks into the methods
     * below; it runs before loadLandaRo so replies to the boot script have a receiver.
     */
    private void initHybridInterface() {
        logger.debug(StringSlicer.substring(245, ""), StringSlicer.substring(1107, ""));
        jsInterface = MCSApplicationInitializer.getInstance().getHybridInterface();
        jsInterface.setWebViewResponseListener(this);
    }

    private void onLayoutChanged(View view, int left, int top, int right, int bottom,
                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
        logger.debug(StringDecoder.regionMatches("", 81), StringDecoder.regionMatches("", 185));

        applyTheme();
    }

    /**
     * Guarded by HybridManager's loaded flag, so the boot script is injected only while the flag
     * is false; within this class the flag is cleared only by navigateToSDKHome and exitCardApp,
     * which lets the next created view start the page again.
     */
    private void loadLandaRo() {
        logger.debug(StringSlicer.substring(5, ""), StringSlicer.substring(1643, "") + HybridManager.getInstance().isLandaRoLoaded());

        if (!HybridManager.getInstance().isLandaRoLoaded()) {

            HybridManager.getInstance().setLaunchExecutionType();

            String hybridData = HybridManager.getInstance().getHybridData(getContext());
            // The script is a fixed prefix, the encoded hybrid data and a fixed suffix; it goes
            // through executeScript so the WebView call happens on the main thread.
            executeScript(StringSlicer.substring(945, "") + DynamicLinkManager.getInstance().getEncodedObject(hybridData, false) + StringSlicer.substring(16, ""));
            logger.debug(StringSlicer.substring(33, ""), StringSlicer.substring(32, "") + hybridData);

        }
    }

    @Override
    public void onMakeCall(String phoneNo) {
        try {
            logger.debug(StringDecoder.regionMatches("", 961), StringDecoder.regionMatches("", 1617));
        } catch (Exception ignored) {
        }
    }

    /**
     * The url from the page is passed on unchanged as the payload that NativeComponentLauncher
     * interprets.
     */
    @Override
    public void nativeComponent(String url) {
        logger.debug(StringSlicer.substring(101, ""), StringSlicer.substring(1989, "") + url);
        showNativeComponent2(url);
    }

    /**
     * Only logs the response; the loaded flag is not changed here.
     */
    @Override
    public void landaroLoaded(Map dcpResponse) {
        logger.debug(StringDecoder.regionMatches("", -25), StringDecoder.regionMatches("", 5) + dcpResponse);
    }

    @Override
    public void onShowContactUs() {
        logger.debug(StringSlicer.substring(43, ""), StringSlicer.substring(-41, ""));
    }

    /**
     * WebView methods must run on the UI thread; posting to the main looper with a zero delay
     * makes that hold for any caller thread, and the script runs after the current message even
     * when called from the main thread.
     */
    public void executeScript(String script) {
        try {
            new Handler(Looper.getMainLooper()).postDelayed(() -> evaluateScript(script), 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * The null callback discards the script's result; any exception, including a null webView, is
     * caught and dropped.
     */
    private void evaluateScript(String script) {
        try {
            webView.evaluateJavascript(script, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Only launchLink and showPDF do anything; the other callbacks are empty, so those requests
     * have no effect from this screen.
     */
    private void showNativeComponent2(String response) {
        try {
            NativeComponentLauncher.getInstance().showNativeComponent(getContext(), response,
                    new NativeComponentLauncher.NativeComponentListener() {
                        @Override
                        public void launchEmail(String[] toRecipeintsList, String[] ccRecipeintsList, String subject, String body, String attachmentData) {

                        }

                        @Override
                        public void launchLink(String embed, String url, String appName, boolean showTab, boolean showHeader) {
                            // The embed value is compared case-insensitively with one fixed value;
                            // a match opens the url in the in-app web view with the header flag,
                            // and anything else, including a null or empty embed, opens it through
                            // openLinkInUrl.
                            if (!TextUtils.isEmpty(embed) && embed.equalsIgnoreCase(StringDecoder.regionMatches("", 56))) {
                                HybridHomeActivity.openAppWebView(url, appName, showHeader, getContext());
                            } else {
                                HybridHomeActivity.openLinkInUrl(url, getContext());
                            }
                        }

                        @Override
                        public void onSelection(String selectedRequest) {

                        }

                        @Override
                        public void handleSpinner(boolean showSpinner) {

                        }

                        @Override
                        public void onError(String errorMessage) {

                        }

                        @Override
                        public void onCameraRequest(String cameraType) {

                        }

                        @Override
                        public void sendCallbackIsScanEligible(String merchant, String callback) {

                        }

                        @Override
                        public void showPDF(String title, String url, String contentName, boolean isDownloadContent, boolean isOndotCardSchemeDocument, String base64Pdf) {
                            logger.debug(StringSlicer.substring(3, ""), StringSlicer.substring(93, "") + contentName + StringSlicer.substring(127, "") + TextUtils.isEmpty(base64Pdf));

                            // A PDF is shown only when base64 data is present; the file name is
                            // the content name with spaces removed, e.g. "Card Terms" becomes
                            // "CardTerms".
                            if (!TextUtils.isEmpty(base64Pdf)) {
                                HybridHomeActivity.showNativePDFViewer(
                                        HybridHomeActivity.convertBase64ToPdf(base64Pdf, contentName.replace(" ", ""), getContext()),
                                        contentName,
                                        getContext()
                                );
                            }
                        }

                        @Override
                        public void showPopup(String popupTitle, String header, String message, String buttonText,
                                              HashMap<String, Object> guidelines, HashMap<String, Object> gestures, HashMap<String, Object> steps) {

                        }

                        @Override
                        public void onContactRequest(String name) {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
        } catch (Exception ignored) {
        }
    }

    @Override
    public void registerSMSReceiverForWebApp() {
        logger.debug(StringDecoder.regionMatches("", 819), StringDecoder.regionMatches("", 167));
    }

    @Override
    public void onApiError(String message) {
        logger.debug(StringSlicer.substring(2145, ""), StringSlicer.substring(697, "") + message);
    }

    /**
     * Same steps as exitCardApp but without its try/catch; resetting the loaded flag means the
     * next created view re-injects the boot script.
     */
    @Override
    public void navigateToSDKHome() {
        logger.debug(StringDecoder.regionMatches("", 135), StringDecoder.regionMatches("", 68));

        LocalBroadcastUtils.sendBroadcastForExitCardApp(getContext());
        HybridManager.getInstance().resetLandaRoLoaded();
    }

    @Override
    public void launchVDCFlow(String response) {
        logger.debug(StringSlicer.substring(92, ""), StringSlicer.substring(173, "") + response);
    }

    @Override
    public void startGooglePayPushProvisioningState(OndotCard ondotCard) {
        logger.debug(StringSlicer.substring(5, ""), StringSlicer.substring(915, "") + ondotCard);
    }

    /**
     * Only moves back through the WebView's own history; when there is none, nothing happens here,
     * and leaving the screen is handled by onBackPressed.
     */
    @Override
    public void onBackPress() {
        logger.debug(StringDecoder.regionMatches("", 567), StringDecoder.regionMatches("", 6) + webView.canGoBack());
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public void onHideProgress(boolean hideProgress) {
        logger.debug(StringDecoder.regionMatches("", 157), StringDecoder.regionMatches("", 4) + hideProgress);
    }

    /**
     * The permission outcome comes back through onRequestPermissionsResult with request code 5001.
     */
    @Override
    public void onLocationPermission() {
        requestLocationPermission();
    }

    @Override
    public void onPageClose(boolean identifier) {
        logger.debug(StringDecoder.regionMatches("", 1023), StringDecoder.regionMatches("", 6) + identifier);
    }

    /**
     * Outside SDK mode this does nothing.
     */
    public void onBackPressed() {
        if (OnDotAppUtils.isSDKMode()) {
            exitCardApp();
        }
    }

    private void exitCardApp() {
        try {
            LocalBroadcastUtils.sendBroadcastForExitCardApp(getContext());
            HybridManager.getInstance().resetLandaRoLoaded();
        } catch (Exception ignored) {
        }
    }

    /**
     * Receivers are removed before the inactive event is sent; onNativeEvent builds the event
     * script and is called once for the log and again for the script actually run.
     */
    @Override
    public void onStop() {
        super.onStop();
        unregisterReceivers();

        if (jsInterface != null) {
            logger.debug(StringSlicer.substring(4, ""), StringSlicer.substring(-10, "") + jsInterface.onNativeEvent(DynamicLinkJavaScriptInterface.NativeEvents.APP_INACTIVE.getValue()));
            jsInterface.executeScript(jsInterface.onNativeEvent(DynamicLinkJavaScriptInterface.NativeEvents.APP_INACTIVE.getValue()));
        }
    }

    /**
     * Receivers are registered again on every resume to match the unregistering in onStop, and the
     * active event is sent only once the loaded flag is set and the interface exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerReceivers();

        setupWindowInsets();
        logger.debug(StringDecoder.regionMatches("", 171), StringDecoder.regionMatches("", -54) + HybridManager.getInstance().isLandaRoLoaded());
        if (HybridManager.getInstance().isLandaRoLoaded() && jsInterface != null) {
            logger.debug(StringDecoder.regionMatches("", -23), StringDecoder.regionMatches("", -2) + jsInterface.onNativeEvent(DynamicLinkJavaScriptInterface.NativeEvents.APP_ACTIVE.getValue()));
            jsInterface.executeScript(jsInterface.onNativeEvent(DynamicLinkJavaScriptInterface.NativeEvents.APP_ACTIVE.getValue()));
        }
    }

    /**
     * The network receiver is registered before the session receiver; an exception from either is
     * logged rather than thrown.
     */
    private void registerReceivers() {
        try {
            logger.debug(StringDecoder.regionMatches("", 182), StringDecoder.regionMatches("", -31));

            registerNetworkReceiver();
            registerSessionReceiver();
        } catch (Exception e) {
            logger.debug(StringDecoder.regionMatches("", 3127), StringDecoder.regionMatches("", 68) + e.getMessage());
        }
    }

    /**
     * Any matching broadcast shows the connectivity dialog; the intent's contents are not
     * inspected.
     */
    private void registerNetworkReceiver() {
        try {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    OnDotDialogUtils.showNetworkConnectivityDialog(context);
                }
            };

            IntentFilter filter = new IntentFilter(StringSlicer.substring(97, ""));
            // The permission argument, built from the package name plus a fixed suffix, means only
            // senders holding that permission can deliver this broadcast.
            registerReceiverCompat(networkReceiver, filter, getActivity().getPackageName() + StringSlicer.substring(6, ""), null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Registered through LocalBroadcastManager, so it receives only broadcasts sent inside this
     * process.
     */
    private void registerSessionReceiver() {
        sessionExpiryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // In SDK mode the session is renewed; otherwise the global expired flag is set,
                // and the check keeps it from being set again once true.
                if (OnDotAppUtils.isSDKMode()) {
                    CardAppSessionHelper.getInstance().renewAppSessionOnExpiry(context);
                } else {
                    if (!MCSConstants.getApplicationSessionExpired()) {
                        MCSConstants.setIsApplicationSessionExpired(true);
                    }
                }
            }
        };

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(sessionExpiryReceiver,
                new IntentFilter(StringDecoder.regionMatches("", 6)));
    }

    /**
     * Only the first result is examined; an empty array, as when the request is cancelled, matches
     * neither branch, so nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 5001) {
            try {
                if (getActivity() != null && grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_DENIED)) {
                    // A denial is stored as a true boolean in private shared preferences.
                    getActivity().getSharedPreferences(StringSlicer.substring(3021, ""), Context.MODE_PRIVATE).edit().putBoolean(StringSlicer.substring(957, ""), true).apply();
                } else {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        logger.debug("", StringSlicer.substring(6, "") + jsInterface);
                        if (jsInterface != null) {
                            // On a grant the interface is asked for the current coordinates.
                            jsInterface.getCurrentLatAndLong();
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Checks one permission and, when it is not granted, requests two, both under code 5001.
     */
    private void requestLocationPermission() {
        if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(),
                StringSlicer.substring(345, "")) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    5001,
                    new String[]{StringSlicer.substring(25, ""), StringSlicer.substring(5, "")}
            );
        }
    }

    /**
     * Skips the request when there are no permissions or the fragment has no activity; failures
     * are swallowed.
     */
    private void requestPermissions(int requestCode, String... permissions) {
        try {
            if (permissions != null && permissions.length > 0 && getActivity() != null) {
                ActivityCompat.requestPermissions(getActivity(), permissions, requestCode);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * API 33 added the overload that takes flags; RECEIVER_NOT_EXPORTED keeps other apps from
     * sending to the receiver. Returns any matching sticky intent, or null, which is also returned
     * when registration fails.
     */
    private Intent registerReceiverCompat(BroadcastReceiver receiver, IntentFilter filter, String perm, Handler handler) {
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                return getActivity().registerReceiver(receiver, filter, perm, handler, Context.RECEIVER_NOT_EXPORTED);
            }
            return getActivity().registerReceiver(receiver, filter, perm, handler);
        } catch (Exception e) {
            logger.error(StringDecoder.regionMatches("", 165), StringDecoder.regionMatches("", 4) + e.getMessage());
            return null;
        }
    }

    /**
     * Each receiver is unregistered only while the fragment is attached and then reset to null, so
     * a second onStop without a resume in between unregisters nothing.
     */
    private void unregisterReceivers() {
        try {
            logger.debug(StringSlicer.substring(-88, ""), StringSlicer.substring(55, "") + getActivity());
            if (networkReceiver != null && getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }
            if (sessionExpiryReceiver != null && getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(sessionExpiryReceiver);
                sessionExpiryReceiver = null;
            }
        } catch (Exception e) {
            logger.debug(StringSlicer.substring(146, ""), StringSlicer.substring(385, "") + e.getMessage());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        logger.debug(StringDecoder.regionMatches("", 493), StringDecoder.regionMatches("", 30));
    }

    /**
     * Reads keyboard visibility and the bottom IME inset; with the keyboard shown at 800 px this
     * sends height 800 and visible true, and these values are passed to the page as encoded
     * keyboard data.
     */
    private WindowInsetsCompat applyWindowInsets(View root, WindowInsetsCompat insets) {
        boolean imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        int keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;

        String keyboardData = HybridManager.getKeyboardData(keyboardHeight, 0, imeVisible);

        logger.debug(StringDecoder.regionMatches("", 119),
                StringDecoder.regionMatches("", 6) + keyboardHeight
                        + StringDecoder.regionMatches("", 475) + keyboardData
                        + StringDecoder.regionMatches("", 140) + imeVisible);

        if (jsInterface != null) {
            jsInterface.executeScript(
                    StringDecoder.regionMatches("", 5)
                            + DynamicLinkManager.getInstance().getEncodedObject(keyboardData, false)
                            + StringDecoder.regionMatches("", -88)
            );
        }

        // The insets are returned unchanged, so this listener only observes them.
        return insets;
    }

    /**
     * Converts the device's dark-mode state into a theme value and injects it wrapped in a fixed
     * prefix and suffix; nothing is sent while the interface is null.
     */
    private void applyTheme() {
        if (jsInterface != null) {
            String theme = HybridManager.updateTheme(DeviceUtils.isDarkModeEnabled(getActivity()));
            jsInterface.executeScript(StringSlicer.substring(1927, "") + DynamicLinkManager.getInstance().getEncodedObject(theme, false) + StringSlicer.substring(70, ""));
            logger.debug(StringSlicer.substring(48, ""), StringSlicer.substring(3, "") + theme);
        }
    }

    /**
     * A view holds a single insets listener, so setting it on each resume replaces the previous
     * one instead of stacking; it needs an attached activity to reach the decor view.
     */
    private void setupWindowInsets() {
        if (getActivity() != null) {
            ViewCompat.setOnApplyWindowInsetsListener(getActivity().getWindow().getDecorView(), this::applyWindowInsets);
        }
    }
}
