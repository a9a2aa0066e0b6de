/*
 * Hosts a web page in a WebView and, when card-free cash data comes with the launch intent, adds
 * accept and decline buttons that lead on to choosing a cash amount. buildUserInterface reads the
 * title bar settings, right link text, URL and optional POST body from the launch intent. It then
 * calls initWebview, which runs setupWebView on the UI thread, and readExtras, which binds the
 * buttons and keeps the tokens and CardFreeCashStatus. setupWebView configures the view and loads
 * the page only if isAllowedUrl accepts it, while the inner WebClient filters navigation, answers
 * HTTP auth, handles errors and refreshes the title bar and buttons after each page. Accepting
 * starts a request through CfcViewController, and onData turns a reply into a refresh, a toast or
 * a move to CFCSelectCashAmountActivity.
 */
package com.beltera.mcs.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.CfcViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.cardfreecash.CFCSelectCashAmountActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity state is filled in three stages: buildUserInterface sets the title, link text, url and
 * postData, setupWebView builds the view, and readExtras adds the buttons and card-free cash
 * values. The WebClient inner class reads these fields through the static accessors below and
 * directly.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Starts as the WebView from the layout and is then replaced by whatever ViewUtils.initWebView
     * returns; onReceivedError loads its fallback page into this field.
     */
    private WebView webView;
    /**
     * Holds the accept and decline buttons; WebClient shows it after each page only when
     * hasCfcStatus is true, and hides it otherwise.
     */
    private LinearLayout buttonLayout;
    private Button declineButton;
    private Button acceptButton;
    /**
     * url is the page to open; postData, when not null, makes setupWebView send a POST with that
     * body instead of a GET.
     */
    private String url, postData;
    /**
     * Copied from launch extras in readExtras; firstToken and thirdToken, with secondToken, are
     * handed to the cash amount screen, and thirdToken is also passed to AssetsSingleton when an
     * error code is turned into a message.
     */
    private String firstToken, secondToken, thirdToken;
    /**
     * Read as a Serializable extra in readExtras and passed on unchanged to
     * CFCSelectCashAmountActivity.
     */
    private CardFreeCashStatus cfcStatus;
    /**
     * Text for the title bar right link; setupRightLink shows the link only when this is neither
     * null nor empty.
     */
    private String rightLinkText;
    /**
     * Appended as a number to the cache directory path that setupWebView hands to
     * ViewUtils.initWebView.
     */
    private int cacheSuffix;
    /**
     * Set in buildUserInterface when an intent text contains the terms title or the privacy policy
     * title; it makes onPageFinished check page titles and stops onReceivedError from showing its
     * toast.
     */
    private boolean hasLegalLink = false;
    /**
     * Hidden by setupWebView and made visible by onReceivedError when a load fails.
     */
    TextView errorText;
    /**
     * Filled from an intent extra in buildUserInterface when the title section runs.
     */
    String extraText;
    /**
     * Reset to false at the start of each buildUserInterface call.
     */
    boolean needsReload = false;
    /**
     * Becomes true only when the launch extras contain the status key, which is what makes the
     * button layout visible after page loads.
     */
    private boolean hasCfcStatus = false;

    /**
     * Listeners are attached only to buttons that were found, so a layout without one of them is
     * tolerated.
     */
    private void bindButtons() {
        if(acceptButton!=null){
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAcceptClicked(view);
                }
            });
        }

        if(declineButton!=null){
            declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDeclineClicked(view);
                }
            });
        }
    }

    /**
     * Runs after initWebview in buildUserInterface, so it expects setupWebView to have installed
     * the layout that holds the button views it looks up.
     */
    private void readExtras() {
        if (Integer.parseInt("") != 0) {
            buttonLayout = null;
        } else {
            buttonLayout = findViewById(R.id.button_layout);
        }
        if (Integer.parseInt("") != 0) {
            acceptButton = null;
        } else {
            acceptButton = findViewById(R.id.buttonAccept);
        }
        if (Integer.parseInt("") != 0) {
            declineButton = null;
        } else {
            declineButton = findViewById(R.id.buttonDecline);
        }
        // Buttons must be bound before the page finishes loading, since updateLayoutVisibility may
        // then make them visible.
        bindButtons();

        // With no extras at all, the tokens and status keep their defaults and hasCfcStatus stays
        // false, so the buttons remain hidden.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each lookup key is produced by StringSlicer.substring from a number and a string
            // chosen by a test on a seed; a key that is absent leaves its field null.
            int firstSeed = StringSlicer.substring();
            if (extras.containsKey(StringSlicer.substring(114,
                    firstSeed * 4 % firstSeed == 0 ? "" : StringDecoder.regionMatches("", 54)))) {
                // The key passed to getString is built separately from the key tested with
                // containsKey.
                int keySeed = StringSlicer.substring();
                firstToken = extras.getString(StringSlicer.substring(4,
                        keySeed * 3 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 119)));
            }
            int secondSeed = StringSlicer.substring();
            if (extras.containsKey(StringSlicer.substring(63,
                    secondSeed * 4 % secondSeed == 0 ? "" : StringSlicer.substring(69, "")))) {
                int keySeed = StringSlicer.substring();
                secondToken = extras.getString(StringSlicer.substring(45,
                        keySeed * 2 % keySeed != 0 ? StringSlicer.substring(32, "") : ""));
            }
            int thirdSeed = StringSlicer.substring();
            if (extras.containsKey(StringSlicer.substring(3,
                    thirdSeed * 2 % thirdSeed != 0 ? StringSlicer.substring(93, "") : ""))) {
                int keySeed = StringSlicer.substring();
                thirdToken = extras.getString(StringSlicer.substring(4,
                        keySeed * 3 % keySeed == 0 ? "" : StringSlicer.substring(52, "")));
            }
            // The status is optional; its presence alone, even with a null value stored under the
            // key, sets hasCfcStatus.
            int statusSeed = StringSlicer.substring();
            if (extras.containsKey(StringSlicer.substring(-48,
                    statusSeed * 4 % statusSeed == 0 ? "" : StringDecoder.regionMatches("", 68)))) {
                int keySeed = StringSlicer.substring();
                // The value is cast to CardFreeCashStatus, so a different Serializable stored
                // under this key would throw a ClassCastException here.
                cfcStatus = (CardFreeCashStatus) extras
                        .getSerializable(StringSlicer.substring(493,
                                keySeed * 5 % keySeed != 0 ? StringSlicer.substring(75, "") : ""));
                hasCfcStatus = true;
            }
        }
    }

    /**
     * Builds and configures the WebView, then loads url with GET or POST. It is run through
     * initWebview, so it executes on the UI thread that WebView requires.
     */
    private void setupWebView() {
        int serviceSeed;
        int serviceKey;
        if (Integer.parseInt("") != 0) {
            serviceSeed = 1;
            serviceKey = 1;
        } else {
            serviceSeed = StringSlicer.substring();
            serviceKey = 67;
        }
        // The name of the system service requested below is built by StringSlicer; the result is
        // cast to LayoutInflater.
        String serviceName = StringSlicer.substring(serviceKey,
                serviceSeed * 4 % serviceSeed == 0 ? "" : StringSlicer.substring(117, ""));
        LayoutInflater cfcInflater;
        if (Integer.parseInt("") != 0) {
            cfcInflater = null;
        } else {
            cfcInflater = (LayoutInflater) getSystemService(serviceName);
        }
        // Inflated with no parent, and setMainContent then places it as the activity's main
        // content, so the findViewById calls below can find its views.
        View contentView = cfcInflater.inflate(R.layout.layout_webview, null);
        if (Integer.parseInt("") == 0) {
            setMainContent(contentView);
        }
        if (Integer.parseInt("") == 0) {
            // The error label stays hidden until onReceivedError makes it visible.
            errorText = findViewById(R.id.error_text);
        }
        if (Integer.parseInt("") == 0) {
            errorText.setVisibility(View.GONE);
        }
        // The WebView declared in the inflated layout is taken first and may be swapped for the
        // one returned by ViewUtils.initWebView.
        WebView statusView = (WebView) this.findViewById(R.id.webviewstatus);
        final ViewUtils viewUtils;
        if (Integer.parseInt("") != 0) {
            viewUtils = null;
        } else {
            webView = statusView;
            viewUtils = ViewUtils.getInstance();
        }

        WebView webView1 = webView;
        // The cache path is the app cache directory, then a separator built by StringSlicer, then
        // cacheSuffix; with cacheSuffix 0 the path ends with that separator followed by "0".
        StringBuilder finalString = new StringBuilder();
        String cacheDir;
        if (Integer.parseInt("") != 0) {
            cacheDir = null;
        } else {
            cacheDir = getCacheDir().getAbsolutePath();
        }
        finalString.append(cacheDir);
        int separatorKey;
        int separatorSeed;
        if (Integer.parseInt("") != 0) {
            separatorKey = 1;
            separatorSeed = 1;
        } else {
            separatorKey = 43;
            separatorSeed = StringSlicer.substring();
        }
        String separator = StringSlicer.substring(separatorKey,
                separatorSeed * 4 % separatorSeed != 0 ? StringDecoder.regionMatches("", 87) : "");
        int suffix;
        if (Integer.parseInt("") != 0) {
            suffix = 1;
        } else {
            finalString.append(separator);
            suffix = cacheSuffix;
        }

        // ViewUtils receives the current view and the cache path and returns the WebView to keep,
        // which replaces the field.
        WebView initializedView = viewUtils.initWebView(webView1, finalString.append(suffix).toString());
        if (Integer.parseInt("") == 0) {
            webView = initializedView;
        }
        // The WebView fills its parent in both directions.
        final LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (Integer.parseInt("") == 0) {
            webView.setLayoutParams(viewParams);
        }
        // The chrome client comes from the shared ViewUtils instance, while navigation, page
        // events, auth and errors go to this activity's own WebClient.
        webView.setWebChromeClient(ViewUtils.getInstance().getMyWebChromeClient());
        if (Integer.parseInt("") == 0) {
            WebViewClient webViewClient = new WebClient();
            webView.setWebViewClient(webViewClient);
        }

        int featureKey;
        int featureSeed;
        if (Integer.parseInt("") != 0) {
            featureKey = 1;
            featureSeed = 1;
        } else {
            featureKey = 90;
            featureSeed = StringSlicer.substring();
        }
        // Force dark is set only when the feature check, whose feature name is built by
        // StringSlicer, passes; the WebView then follows the app's dark mode setting through
        // DeviceUtils.
        if (WebViewFeature.isFeatureSupported(StringSlicer.substring(featureKey,
                featureSeed * 4 % featureSeed == 0 ? "" : StringDecoder.regionMatches("", 122)))) {
            if (DeviceUtils.isDarkModeEnabled(this)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
            } else {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
            }
        }

        // Returning false from the long click handler leaves the event unconsumed, so the default
        // long press handling still applies.
        webView.setOnLongClickListener(view -> onWebViewLongClick(view));

        // Online, cached copies are used when present and the network otherwise; offline, only the
        // cache is read, so a page never cached cannot load.
        if (OnDotAppUtils.isOnline(this)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }

        // A non-null postData chooses a POST of its bytes in the platform default charset;
        // otherwise url is opened with a GET.
        if (postData != null) {
            String refinedPostData;
            if(Integer.parseInt("")!=0){
                refinedPostData = null;
            }
            else{
                refinedPostData = url;
            }
            // Both the POST and the GET go through isAllowedUrl; a rejected URL leaves the WebView
            // without a page and no error is shown here.
            if (isAllowedUrl(refinedPostData)) {
                webView.postUrl(refinedPostData, postData.getBytes());
            }
        } else {
            if (isAllowedUrl(url)) {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Moves focus to the title bar text and then sends a focused accessibility event for it, so a
     * screen reader announces the title. onPostResume schedules it two seconds after resuming.
     */
    private void requestTitleFocus2() {
        BaseActivity refinedObj;
        if(Integer.parseInt("")!=0){
            refinedObj = null;
        }
        else{
            refinedObj = this;
            refinedObj.mTitlebarText.requestFocus();
        }
        OnDotAppUtils.sendAccessibilityEvent(refinedObj.mTitlebarText,
                AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Opens the cash amount screen with the stored tokens and status, then reports RESULT_OK and
     * finishes, so this page is removed and the caller sees success. onData calls it when the
     * reply carries an error code of 0.
     */
    private void proceedToCashAmount() {
        Intent intent = null;
        String refinedFirstToken;
        String refinedThirdToken;

        if (Integer.parseInt("") != 0) {
            refinedFirstToken = null;
            refinedThirdToken = null;
        } else {
            refinedFirstToken = firstToken;
            refinedThirdToken = thirdToken;
        }

        if (Integer.parseInt("") == 0) {
            // Argument order matters: firstToken, thirdToken, cfcStatus and then secondToken.
            intent = CFCSelectCashAmountActivity.getLaunchIntent(this, refinedFirstToken,
                    refinedThirdToken, cfcStatus, secondToken);
        }
        startActivity(intent);

        // The result is set before finish so the activity that launched this one receives
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Sends a data request through a CfcViewController built with this activity as both of its
     * arguments, with one parameter set to Boolean.TRUE. The request name and the parameter key
     * are both built by StringSlicer.
     */
    private void requestCfcData() {
        BaseViewController viewController = new CfcViewController(
                this, this);
        Map<String, Object> apiParams = new HashMap<String, Object>();
        int paramSeed = StringSlicer.substring();
        apiParams.put(StringSlicer.substring(185,
                paramSeed * 5 % paramSeed == 0 ? "" : StringSlicer.substring(58, "")), Boolean.TRUE);
        int requestSeed = StringSlicer.substring();
        viewController.requestData(StringSlicer.substring(60,
                requestSeed * 3 % requestSeed == 0 ? "" : StringSlicer.substring(49, "")), apiParams);
    }

    /**
     * Finds the title bar right link, stores it in mTitleBarRightLink and marks it important for
     * accessibility. Text, content description, visibility and a click handler that finishes the
     * activity are added only when rightLinkText has text. WebClient calls it through
     * updateRightLink after every finished page.
     */
    private void setupRightLink() {
        TextView rightLink;
        if (Integer.parseInt("") != 0) {
            rightLink = null;
        } else {
            rightLink = findViewById(R.id.titlebar_right_link);
        }
        mTitleBarRightLink = rightLink;
        // Accessibility importance is set even when the link stays without text and is not made
        // visible.
        rightLink.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        if (rightLinkText != null && !rightLinkText.isEmpty()) {
            if(Integer.parseInt("")==0){
                mTitleBarRightLink.setText(rightLinkText);
            }
            // The content description repeats the visible text so screen readers read the same
            // label.
            mTitleBarRightLink.setContentDescription(rightLinkText);
            if(Integer.parseInt("")==0){
                mTitleBarRightLink.setVisibility(View.VISIBLE);
            }
            mTitleBarRightLink.setOnClickListener(view -> onRightLinkClicked(view));
        }
    }

    /**
     * Static accessors give WebClient the activity's private state; they read the fields without
     * copying them.
     */
    public static WebView getWebView(WebViewActivity activity) {
        return activity.webView;
    }

    public static boolean hasLegalLink(WebViewActivity activity) {
        return activity.hasLegalLink;
    }

    /**
     * Lets WebClient run setupRightLink again after every page finishes loading.
     */
    public static void updateRightLink(WebViewActivity activity) {
        activity.setupRightLink();
    }

    public static boolean hasCfcStatus(WebViewActivity activity) {
        return activity.hasCfcStatus;
    }

    public static LinearLayout getButtonLayout(WebViewActivity activity) {
        return activity.buttonLayout;
    }

    /**
     * Accepts a URL in three ways, tried in order: it starts with getBaseURL(), it equals one of
     * the two contact strings ignoring case, or it contains a value from the asset map. The map
     * comes from AssetsSingleton for a category and sub-category built by StringSlicer and the
     * app's default group id, and two entries of it are tried in turn. An entry counts only when
     * its key is present, its value is not null and its text is not empty. For example, an entry
     * value "help" would accept any URL with "help" anywhere in it.
     */
    private boolean isAllowedUrl(String url) {
        // A plain prefix test, so any URL that begins with the base URL string is accepted.
        if (url.startsWith(getBaseURL())) {
            return true;
        } else if (url.equalsIgnoreCase(getString(R.string.contact_facebook))
                || url.equalsIgnoreCase(getString(R.string.contact_twitter))) {
            return true;
        }else{
            Context applicationContext = getApplicationContext();
            String groupId;
            if(Integer.parseInt("")!=0){
                groupId = null;
            }
            else{
                // The group id comes from app resources and selects which asset group is searched.
                groupId = applicationContext.getString(R.string.app_default_group_id);
            }

            AssetsSingleton singleton = AssetsSingleton.getSharedInstance();
            Context context = getApplicationContext();

            int categoryKey;
            if (Integer.parseInt("") != 0) {
                categoryKey = 1;
            } else {
                categoryKey = 3;
            }
            int categorySeed = StringSlicer.substring();
            String category = StringSlicer.substring(categoryKey,
                    categorySeed * 2 % categorySeed == 0 ? "" : StringDecoder.regionMatches("", 31));

            int subCategoryKey;
            if (Integer.parseInt("") != 0) {
                subCategoryKey = 1;
            } else {
                subCategoryKey = 305;
            }
            int subCategorySeed = StringSlicer.substring();

            // A null map means no asset entries, and the method falls through to false.
            Map urlMap = singleton.getAssetsForCategory(context, category,
                    StringSlicer.substring(subCategoryKey,
                            subCategorySeed * 3 % subCategorySeed != 0
                                    ? StringDecoder.regionMatches("", 2) : ""), groupId);
            if(urlMap!=null){
                int firstKeySeed = StringSlicer.substring();
                // First entry: the value must be non-null and non-empty before being used as a
                // substring to look for in the URL.
                if(urlMap.containsKey(StringSlicer.substring(55,
                        firstKeySeed * 5 % firstKeySeed != 0 ? StringSlicer.substring(80, "") : ""))){
                    int firstValueSeed = StringSlicer.substring();
                    if (urlMap.get(StringSlicer.substring(55,
                            firstValueSeed * 4 % firstValueSeed != 0
                                    ? StringDecoder.regionMatches("", 16) : "")) != null) {
                        int firstEmptySeed = StringSlicer.substring();
                        if (!"".equalsIgnoreCase(urlMap.get(StringSlicer.substring(3,
                                firstEmptySeed * 5 % firstEmptySeed == 0 ? ""
                                        : StringSlicer.substring(22, ""))).toString())) {
                            int firstMatchSeed = StringSlicer.substring();
                            if (url.contains(urlMap.get(StringSlicer.substring(85,
                                    firstMatchSeed * 4 % firstMatchSeed == 0 ? ""
                                            : StringDecoder.regionMatches("", 97))).toString())) {
                                return true;
                            }
                        }
                    }
                }
                // The second entry is tried even when the first entry exists but did not match;
                // unlike the first, its value is trimmed before the empty test, so a value of only
                // spaces is skipped.
                int secondKeySeed = StringSlicer.substring();
                if(urlMap.containsKey(StringSlicer.substring(100,
                        secondKeySeed * 3 % secondKeySeed == 0 ? "" : StringDecoder.regionMatches("", 95)))){
                    int secondValueSeed = StringSlicer.substring();
                    if(urlMap.get(StringSlicer.substring(-62,
                            secondValueSeed * 2 % secondValueSeed != 0
                                    ? StringDecoder.regionMatches("", 20) : ""))!=null){
                        int secondEmptySeed = StringSlicer.substring();
                        if(!"".equalsIgnoreCase(urlMap.get(StringSlicer.substring(6,
                                secondEmptySeed * 2 % secondEmptySeed == 0 ? ""
                                        : StringDecoder.regionMatches("", 126))).toString().trim())) {
                            int secondMatchSeed = StringSlicer.substring();
                            if(url.contains(urlMap.get(StringSlicer.substring(-69,
                                    secondMatchSeed * 2 % secondMatchSeed == 0 ? ""
                                            : StringSlicer.substring(36, ""))).toString())){
                                return true;
                            }

                        }
                    }
                }
            }
        }

        // Reached when the prefix test, the contact strings and both asset entries all fail to
        // match.
        return false;
    }

    // True when the host is the host of the base URL.
    private boolean isBaseUrlHost(String host) {
        // A null host or a null base URL gives false; otherwise the host is compared ignoring
        // case, so a base URL with host "h" matches "H" as well.
        String baseUrl = getBaseURL();
        return host != null && baseUrl != null && host.equalsIgnoreCase(Uri.parse(baseUrl).getHost());
    }

    /**
     * Accepting does not leave at once; the screen changes only when onData gets a reply that
     * leads to proceedToCashAmount.
     */
    private void onAcceptClicked(View v) {
        requestCfcData();
    }

    /**
     * Packs six values into the intent, each under a key built by StringSlicer; the status goes in
     * as a Serializable extra, which is how readExtras reads its status back.
     */
    public static Intent getLaunchIntent(Context context, String token,
                                         String firstName, String lastName, String accountNumber,
                                         CardFreeCashStatus cfcStatus, String payeeId) {
        Intent intent = new Intent(context, WebViewActivity.class);
        int tokenSeed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(29,
                tokenSeed * 4 % tokenSeed == 0 ? "" : StringDecoder.regionMatches("", 99)), token);
        int firstNameSeed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(3339,
                firstNameSeed * 4 % firstNameSeed == 0 ? "" : StringDecoder.regionMatches("", 25)), firstName);
        int lastNameSeed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(4,
                lastNameSeed * 4 % lastNameSeed != 0 ? StringSlicer.substring(94, "") : ""), lastName);
        int accountNumberSeed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(-7,
                accountNumberSeed * 3 % accountNumberSeed == 0 ? "" : StringDecoder.regionMatches("", 45)),
                accountNumber);
        int statusSeed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(83,
                statusSeed * 3 % statusSeed == 0 ? "" : StringDecoder.regionMatches("", 90)), cfcStatus);
        int payeeIdSeed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(231,
                payeeIdSeed * 3 % payeeIdSeed != 0 ? StringSlicer.substring(92, "") : ""), payeeId);

        return intent;
    }

    /**
     * Declining closes the page with no request and no result set.
     */
    private void onDeclineClicked(View v) {
        finish();
    }

    /**
     * Static and returns false, so long presses on the WebView are never consumed here.
     */
    private static boolean onWebViewLongClick(View v) {
        return false;
    }

    /**
     * The right link, whose default text is the close text, finishes the activity.
     */
    private void onRightLinkClicked(View v) {
        finish();
    }

    /**
     * Reads everything the page needs from the launch intent and then starts the WebView. The
     * title section runs only when one string extra is non-null and another is non-empty; the URL
     * section runs only when the URL extra is non-empty. Without a URL, initWebview and readExtras
     * are never called, so no page loads and the buttons stay unbound.
     */
    @Override
    public void buildUserInterface() {
        Intent intent;
        if (Integer.parseInt("") != 0) {
            intent = null;
        } else {
            needsReload = false;
            intent = getIntent();
        }

        int titleSeed = StringDecoder.regionMatches();
        // The title bar is configured only when this extra is present.
        if (intent.getStringExtra(StringDecoder.regionMatches(titleSeed * 5 % titleSeed == 0
                ? "" : StringSlicer.substring(100, ""), 93)) != null) {
            Intent intent2 = getIntent();
            int extraSeed;
            if (Integer.parseInt("") != 0) {
                extraSeed = 1;
            } else {
                extraSeed = StringDecoder.regionMatches();
            }
            String refinedExtraTextPlaceholderString;
            if (extraSeed * 2 % extraSeed != 0) {
                refinedExtraTextPlaceholderString = StringSlicer.substring(126, "");
            } else {
                refinedExtraTextPlaceholderString = "";
            }
            if (!intent2.getStringExtra(Integer.parseInt("") == 0
                    ? StringDecoder.regionMatches(refinedExtraTextPlaceholderString, 4)
                    : refinedExtraTextPlaceholderString)
                    .equals("")) {
                Intent intent5;
                int textSeed;
                if(Integer.parseInt("")!=0){
                    intent5 = null;
                    textSeed = 1;
                }
                else{
                    intent5 = getIntent();
                    textSeed = StringDecoder.regionMatches();
                }
                String refinedRightLinkKeyString;
                if (textSeed * 2 % textSeed != 0) {
                    refinedRightLinkKeyString = StringDecoder.regionMatches("", 86);
                } else {
                    refinedRightLinkKeyString = "";
                }
                if(Integer.parseInt("")==0){
                    refinedRightLinkKeyString = StringDecoder.regionMatches(refinedRightLinkKeyString, 5);
                }
                // extraText keeps this extra for the activity; nothing else in this method reads
                // it.
                extraText = intent5.getStringExtra(refinedRightLinkKeyString);

                Intent intent6;
                int termsSeed;
                if(Integer.parseInt("")!=0){
                    intent6 = null;
                    termsSeed = 1;
                }
                else{
                    intent6 = getIntent();
                    termsSeed = StringDecoder.regionMatches();
                }
                String termsKey;
                if (termsSeed * 5 % termsSeed == 0) {
                    termsKey = "";
                } else {
                    termsKey = StringSlicer.substring(108, "");
                }

                // When this extra contains the terms title, hasLegalLink is set, which switches on
                // the title checks in onPageFinished and stops the error toast.
                if (intent6.getStringExtra(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(termsKey, 8) : termsKey)
                        .contains(getString(R.string.app_terms_termsAndConditionTitle_text))) {
                    hasLegalLink = true;
                } else {
                    Intent intent7 = getIntent();
                    int policySeed;
                    if(Integer.parseInt("")!=0){
                        policySeed = 1;
                    }
                    else{
                        policySeed = StringDecoder.regionMatches();
                    }
                    String policyKey;
                    if (policySeed * 5 % policySeed == 0) {
                        policyKey = "";
                    } else {
                        policyKey = StringDecoder.regionMatches("", 32);
                    }

                    // Checked only when the terms title did not match; a privacy policy title also
                    // sets hasLegalLink.
                    if (intent7.getStringExtra(Integer.parseInt("") == 0
                            ? StringDecoder.regionMatches(policyKey, -14) : policyKey)
                            .contains(getString(R.string.app_privacypolicy_privacyPolicyTitle_text))) {
                        hasLegalLink = true;
                    }
                }

                Intent intent8;
                int iconSeed;
                if (Integer.parseInt("") != 0) {
                    intent8 = null;
                    iconSeed = 1;
                } else {
                    intent8 = getIntent();
                    iconSeed = StringDecoder.regionMatches();
                }
                String disableLinkKeyString;
                if (iconSeed * 3 % iconSeed == 0) {
                    disableLinkKeyString = "";
                } else {
                    disableLinkKeyString = StringDecoder.regionMatches("", 35);
                }

                // The left icon is shown only when this int extra equals 1; a missing extra gives
                // the default -1, which hides it.
                boolean refinedShowLeftIcon = intent8.getIntExtra(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(disableLinkKeyString, 935) : disableLinkKeyString, -1) == 1;

                Intent intent9;
                int titleKeySeed;
                if (Integer.parseInt("") != 0) {
                    intent9 = null;
                    titleKeySeed = 1;
                } else {
                    intent9 = getIntent();
                    titleKeySeed = StringDecoder.regionMatches();
                }

                // Always passes true and false for the first and third flags, with the shown left
                // icon flag and a title read from another extra.
                setTitleBar(true, refinedShowLeftIcon, false, intent9
                        .getStringExtra(StringDecoder.regionMatches(titleKeySeed * 2 % titleKeySeed != 0
                                ? StringDecoder.regionMatches("", 119) : "", 31)));
            }
        }

        Intent linkIntent = getIntent();
        int linkSeed;
        if (Integer.parseInt("") != 0) {
            linkSeed = 1;
        } else {
            linkSeed = StringDecoder.regionMatches();
        }
        // When this extra is present, rightLinkText is read with the close text as default, which
        // Bundle.getString returns when the stored value is null.
        if (linkIntent.hasExtra(StringDecoder.regionMatches(linkSeed * 2 % linkSeed == 0 ? ""
                : StringSlicer.substring(73, ""), -66))) {
            Bundle intentExtras;
            int extrasSeed;
            if(Integer.parseInt("")!=0){
                intentExtras = null;
                extrasSeed = 1;
            }
            else{
                intentExtras = getIntent().getExtras();
                extrasSeed = StringDecoder.regionMatches();
            }
            String extraTextPlaceholderStringPlaceholder;
            if (extrasSeed * 4 % extrasSeed == 0) {
                extraTextPlaceholderStringPlaceholder = "";
            } else {
                extraTextPlaceholderStringPlaceholder = StringDecoder.regionMatches("", 91);
            }
            rightLinkText = intentExtras
                    .getString(
                            Integer.parseInt("") == 0
                                    ? StringDecoder.regionMatches(extraTextPlaceholderStringPlaceholder, -18)
                                    : extraTextPlaceholderStringPlaceholder,
                            getString(R.string.app_global_close_text));
        }

        Intent intent3 = getIntent();
        int urlSeed;
        if(Integer.parseInt("")!=0){
            urlSeed = 1;
        }
        else{
            urlSeed = StringDecoder.regionMatches();
        }
        String urlStringVal;
        if (urlSeed * 5 % urlSeed == 0) {
            urlStringVal = "";
        } else {
            urlStringVal = StringSlicer.substring(122, "");
        }

        // The URL is used only when this extra is non-empty.
        if (!intent3.getStringExtra(Integer.parseInt("") == 0
                ? StringDecoder.regionMatches(urlStringVal, 3) : urlStringVal).equals("")) {
            Intent intent4;
            int webUrlSeed;
            if(Integer.parseInt("")!=0){
                intent4 = null;
                webUrlSeed = 1;
            }
            else{
                intent4 = getIntent();
                webUrlSeed = StringDecoder.regionMatches();
            }
            String webUrlKey;
            if (webUrlSeed * 3 % webUrlSeed == 0) {
                webUrlKey = "";
            } else {
                webUrlKey = StringSlicer.substring(45, "");
            }
            if (Integer.parseInt("") == 0) {
                webUrlKey = StringDecoder.regionMatches(webUrlKey, 1131);
            }

            // url comes from this extra and may be changed below by a prefix.
            url = intent4.getStringExtra(webUrlKey);

            Intent intent5;
            int postSeed;
            if(Integer.parseInt("")!=0){
                intent5 = null;
                postSeed = 1;
            }
            else{
                intent5 = getIntent();
                postSeed = StringDecoder.regionMatches();
            }

            // postData is read only when its extra is non-null; otherwise it stays null and the
            // page is loaded with GET.
            if ((intent5.getStringExtra(StringDecoder.regionMatches(postSeed * 2 % postSeed != 0
                    ? StringDecoder.regionMatches("", 80) : "", 160))) != null) {
                Intent intent6;
                int postKeySeed;
                if(Integer.parseInt("")!=0){
                    intent6 = null;
                    postKeySeed = 1;
                }
                else{
                    intent6 = getIntent();
                    postKeySeed = StringDecoder.regionMatches();
                }

                this.postData = intent6.getStringExtra(StringDecoder.regionMatches(postKeySeed * 5 % postKeySeed != 0
                        ? StringSlicer.substring(124, "") : "", 6));
            }

            MCSLogger refinedLoggerObj = logger;
            int tagSeed;
            if (Integer.parseInt("") != 0) {
                tagSeed = 1;
            } else {
                tagSeed = StringDecoder.regionMatches();
            }
            String logTag;
            if (tagSeed * 2 % tagSeed == 0) {
                logTag = "";
            } else {
                logTag = StringSlicer.substring(26, "");
            }
            if (Integer.parseInt("") == 0) {
                logTag = StringDecoder.regionMatches(logTag, 1037);
            }
            StringBuilder logMessage = new StringBuilder();
            int prefixSeed;
            if (Integer.parseInt("") != 0) {
                prefixSeed = 1;
            } else {
                prefixSeed = StringDecoder.regionMatches();
            }
            String logPrefix;
            if (prefixSeed * 3 % prefixSeed == 0) {
                logPrefix = "";
            } else {
                logPrefix = StringDecoder.regionMatches("", 8);
            }
            if (Integer.parseInt("") == 0) {
                logPrefix = StringDecoder.regionMatches(logPrefix, 4);
            }
            logMessage.append(logPrefix);
            if (Integer.parseInt("") == 0) {
                // Logs the URL as received, before any prefix is added.
                refinedLoggerObj.debug(logTag, logMessage.append(url).toString());
            }

            int schemeSeed = StringDecoder.regionMatches();
            // A URL that does not start with this prefix gets a built prefix put in front of it,
            // so "page" becomes that prefix followed by "page".
            if (!url.startsWith(StringDecoder.regionMatches(schemeSeed * 4 % schemeSeed == 0 ? ""
                    : StringDecoder.regionMatches("", 106), 2501))) {
                StringBuilder fullUrl = new StringBuilder();
                int urlPrefixSeed;
                if(Integer.parseInt("")!=0){
                    urlPrefixSeed = 1;
                }
                else{
                    urlPrefixSeed = StringDecoder.regionMatches();
                }
                String urlPrefix;
                if (urlPrefixSeed * 3 % urlPrefixSeed == 0) {
                    urlPrefix = "";
                } else {
                    urlPrefix = StringDecoder.regionMatches("", 113);
                }
                url = fullUrl.append(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(urlPrefix, -21) : urlPrefix)
                        .append(url).toString();
            }
            // initWebview runs first, so the views that readExtras looks up are in place when
            // setupWebView runs straight away on the UI thread.
            initWebview();
            readExtras();
        }

        // Runs on every path, so accessibility traversal reaches the left icon after the title
        // text.
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
    }

    /**
     * runOnUiThread runs setupWebView immediately when called on the UI thread and queues it
     * otherwise.
     */
    public void initWebview() {
        try {
            WebViewActivity.this.runOnUiThread(() -> {
                WebViewActivity.this.setupWebView();
            });
        } catch (WebViewActivity$ParseException e) {

        }
    }

    /**
     * Nothing is requested from this hook; data is requested only by requestCfcData when the
     * accept button is pressed.
     */
    @Override
    public void requestData() {
    }

    /**
     * Handles a reply map in stages. A null map is ignored. A status string is read under a built
     * key, defaulting to "" when missing or null. One status value triggers a refresh and ends the
     * method, and two others end it with no action. Another value also triggers a refresh, and one
     * more value leads on to the error code test. Any other status does nothing.
     */
    @Override
    public void onData(Map<String, Object> data) {
        if (data == null) {
            return;
        }

        int resultSeed = StringDecoder.regionMatches();
        // The nested result is used only when it is a Map; otherwise dataMap is null and the error
        // code becomes -1 further down.
        Object result = data.get(StringDecoder.regionMatches(resultSeed * 4 % resultSeed != 0
                ? StringDecoder.regionMatches("", 19) : "", 2679));
        Map dataMap;
        if(!(result instanceof Map)){
            dataMap = null;
        }
        else{
            dataMap = (Map) result;
        }

        String displayMessage;
        if(Integer.parseInt("")!=0){
            displayMessage = null;
        }
        else{
            displayMessage = "";
        }

        // Stays "" when the key is missing or its value is null, so none of the equalsIgnoreCase
        // tests below match unless a built value is itself empty.
        String ystring = "";
        int containsSeed = StringDecoder.regionMatches();
        if(data.containsKey(StringDecoder.regionMatches(containsSeed * 5 % containsSeed != 0
                ? StringSlicer.substring(15, "") : "", 126))){
            int getSeed = StringDecoder.regionMatches();
            if(data.get(StringDecoder.regionMatches(getSeed * 3 % getSeed == 0 ? ""
                    : StringSlicer.substring(22, ""), 1701))!=null){
                int valueSeed = StringDecoder.regionMatches();
                ystring = data.get(StringDecoder.regionMatches(valueSeed * 5 % valueSeed != 0
                        ? StringSlicer.substring(109, "") : "", 104))
                        .toString();
            }

        }

        int refreshSeed = StringDecoder.regionMatches();
        if (ystring.equalsIgnoreCase(StringDecoder.regionMatches(refreshSeed * 4 % refreshSeed == 0 ? ""
                : StringSlicer.substring(89, ""), 90))) {
            // This status refreshes the app's required APIs and skips all further handling.
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }

        int skipSeed = StringDecoder.regionMatches();
        // Two status values pass through both of these tests without any action.
        if (!ystring.equalsIgnoreCase(StringDecoder.regionMatches(skipSeed * 2 % skipSeed == 0 ? ""
                : StringSlicer.substring(98, ""), 371))) {
            int ignoreSeed = StringDecoder.regionMatches();
            if (!ystring.equalsIgnoreCase(StringDecoder.regionMatches(ignoreSeed * 2 % ignoreSeed == 0 ? ""
                    : StringDecoder.regionMatches("", 31), 58))) {
                int errorIdCode;
                if (dataMap != null) {
                    int codeSeed = StringDecoder.regionMatches();
                    // The error code is parsed from text, so a numeric value such as "0" or "17"
                    // gives 0 or 17.
                    errorIdCode = Integer.parseInt(dataMap.get(StringDecoder.regionMatches(codeSeed * 5 % codeSeed == 0
                            ? "" : StringDecoder.regionMatches("", 105), 4)).toString());
                } else {
                    // -1 marks a missing result map; being non-zero, it sends the flow to the
                    // message lookup, which then finds nothing and shows no toast.
                    errorIdCode = -1;
                }

                int resumeSeed = StringDecoder.regionMatches();
                if (ystring.equalsIgnoreCase(StringDecoder.regionMatches(resumeSeed * 5 % resumeSeed != 0
                        ? StringSlicer.substring(6, "") : "", 59))) {
                    callRequiredApisOnAppResumeFromBackground(false);
                } else {
                    int cashSeed = StringDecoder.regionMatches();
                    if (ystring.equalsIgnoreCase(StringDecoder.regionMatches(cashSeed * 2 % cashSeed == 0 ? ""
                            : StringDecoder.regionMatches("", 107), 1849))) {
                        // Only code 0 moves on to the cash amount screen; any other code looks for
                        // a message to show.
                        if (errorIdCode != 0) {
                            // The labelled block lets a message found directly in the reply skip
                            // the error code lookup, so a supplied message wins over one derived
                            // from the code.
                            messageLookup:
                            {
                                try {
                                    if (dataMap != null) {
                                        int messageKeySeed = StringDecoder.regionMatches();
                                        if (dataMap.containsKey(StringDecoder.regionMatches(
                                                messageKeySeed * 2 % messageKeySeed != 0
                                                        ? StringDecoder.regionMatches("", 31) : "", 1813))) {
                                            int messageValueSeed = StringDecoder.regionMatches();
                                            if (dataMap.get(StringDecoder.regionMatches(
                                                    messageValueSeed * 3 % messageValueSeed != 0
                                                            ? StringSlicer.substring(88, "") : "", 6)) != null) {
                                                int messageLengthSeed = StringDecoder.regionMatches();
                                                // A message that is present but empty does not
                                                // count, and the flow falls to the error code path.
                                                if (dataMap.get(StringDecoder.regionMatches(
                                                        messageLengthSeed * 3 % messageLengthSeed != 0
                                                                ? StringDecoder.regionMatches("", 56) : "", 103))
                                                        .toString().length() > 0) {
                                                    int messageTextSeed = StringDecoder.regionMatches();
                                                    displayMessage = dataMap.get(StringDecoder.regionMatches(
                                                            messageTextSeed * 3 % messageTextSeed == 0 ? ""
                                                                    : StringDecoder.regionMatches("", 14), 84))
                                                            .toString();
                                                    break messageLookup;
                                                }
                                            }
                                        }
                                    }
                                    // Second way to get a message: turn the error code into text
                                    // through AssetsSingleton, with thirdToken passed along.
                                    if (dataMap != null) {
                                        int errorKeySeed = StringDecoder.regionMatches();
                                        if (dataMap.containsKey(StringDecoder.regionMatches(
                                                errorKeySeed * 2 % errorKeySeed != 0
                                                        ? StringSlicer.substring(121, "") : "", 3))) {
                                            int errorValueSeed = StringDecoder.regionMatches();
                                            if (dataMap.get(StringDecoder.regionMatches(
                                                    errorValueSeed * 5 % errorValueSeed != 0
                                                            ? StringSlicer.substring(24, "") : "", 3)) != null) {
                                                int errorCodeSeed = StringDecoder.regionMatches();
                                                Object errorCode = dataMap.get(StringDecoder.regionMatches(
                                                        errorCodeSeed * 2 % errorCodeSeed != 0
                                                                ? StringSlicer.substring(77, "") : "", 6));
                                                String errorCodeText;
                                                AssetsSingleton singleton;
                                                if (Integer.parseInt("") != 0) {
                                                    errorCodeText = null;
                                                    singleton = null;
                                                } else {
                                                    errorCodeText = errorCode.toString();
                                                    singleton = AssetsSingleton.getSharedInstance();
                                                }
                                                displayMessage = singleton.getDisaplaybleMessage(
                                                        getApplicationContext(), errorCodeText, thirdToken);

                                                int dynamicSeed = StringDecoder.regionMatches();
                                                // Placeholder filling is done only when the reply
                                                // carries the dynamic value and the message contains
                                                // the marker built here.
                                                if (dataMap.containsKey(StringDecoder.regionMatches(
                                                        dynamicSeed * 2 % dynamicSeed != 0
                                                                ? StringSlicer.substring(77, "") : "", 2583))) {
                                                    int placeholderSeed = StringDecoder.regionMatches();
                                                    if (displayMessage.contains(StringDecoder.regionMatches(
                                                            placeholderSeed * 2 % placeholderSeed != 0
                                                                    ? StringDecoder.regionMatches("", 85) : "",
                                                            182))) {
                                                        int dynamicValueSeed = StringDecoder.regionMatches();
                                                        // getDynamicMessageText receives the message and the
                                                        // raw value from the reply, and its result replaces
                                                        // displayMessage.
                                                        displayMessage = AssetsSingleton
                                                                .getDynamicMessageText(
                                                                        displayMessage,
                                                                        dataMap.get(StringDecoder.regionMatches(
                                                                                dynamicValueSeed * 5 % dynamicValueSeed != 0
                                                                                        ? StringDecoder.regionMatches("", 21)
                                                                                        : "", 3)));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (ClassCastException ce) {
                                    MCSLogger errorLogger;
                                    int logTagSeed;
                                    if (Integer.parseInt("") != 0) {
                                        errorLogger = null;
                                        logTagSeed = 1;
                                    } else {
                                        errorLogger = logger;
                                        logTagSeed = StringDecoder.regionMatches();
                                    }
                                    String logTag;
                                    if (logTagSeed * 3 % logTagSeed != 0) {
                                        logTag = StringSlicer.substring(89, "");
                                    } else {
                                        logTag = "";
                                    }
                                    if (Integer.parseInt("") == 0) {
                                        logTag = StringDecoder.regionMatches(logTag, 181);
                                    }
                                    StringBuilder logMessage = new StringBuilder();
                                    int logPrefixSeed;
                                    if (Integer.parseInt("") != 0) {
                                        logPrefixSeed = 1;
                                    } else {
                                        logPrefixSeed = StringDecoder.regionMatches();
                                    }
                                    String logPrefix;
                                    if (logPrefixSeed * 4 % logPrefixSeed == 0) {
                                        logPrefix = "";
                                    } else {
                                        logPrefix = StringSlicer.substring(47, "");
                                    }
                                    errorLogger.error(logTag, logMessage
                                            .append(Integer.parseInt("") == 0
                                                    ? StringDecoder.regionMatches(logPrefix, 36) : logPrefix)
                                            .append(ce.getMessage()).toString());
                                }
                            }

                            // The toast is skipped when no message was found, so an error code
                            // with no usable text shows nothing.
                            if (displayMessage.length() > 0) {
                                showToast(displayMessage, false);
                            }
                        } else {
                            // Error code 0 opens the cash amount screen and finishes this page.
                            proceedToCashAmount();
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call schedules one title focus request on the main looper 2000 ms later; nothing
     * cancels it, so it still runs if the activity has been paused in the meantime.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        Handler handler;
        if(Integer.parseInt("")!=0){
            handler = null;
        }
        else{
            handler = new Handler(Looper.getMainLooper());
        }

        handler.postDelayed(this::requestTitleFocus2, 2000);
    }

    /**
     * Calls onPostResume right after super.onResume, which schedules the delayed title focus.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            onPostResume();
        } catch (WebViewActivity$ParseException e) {

        }
    }

    /**
     * Non-static inner client that reads the activity's fields and methods. Its two fields last as
     * long as the client object, so they carry over between page loads.
     */
    public class WebClient extends WebViewClient {
        /**
         * Counts how many HTTP auth challenges were answered with credentials; it is never reset,
         * so at most three answers are given during the client's life.
         */
        private int authRetries = 0;
        /**
         * Becomes true once a finished page title matches the terms or privacy string;
         * onReceivedError sets it back to false.
         */
        private boolean legalPageSeen = false;

        /**
         * Private, so instances are made only inside the activity, as setupWebView does.
         */
        private WebClient() {
        }

        /**
         * Older, string-based navigation callback. It logs the URL with the current progress, then
         * decides: URLs with either of the first two prefixes return false and load in the
         * WebView, and those with a blocked prefix return true and are dropped. URLs with the
         * intent prefix are parsed for a string extra that is loaded only if isAllowedUrl accepts
         * it. Anything else gets the default WebViewClient handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MCSLogger clientLogger;
            int tagKey;
            if (Integer.parseInt("") != 0) {
                clientLogger = null;
                tagKey = 1;
            } else {
                clientLogger = WebViewActivity.this.logger;
                tagKey = 4;
            }
            int tagSeed = StringSlicer.substring();
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 4 % tagSeed != 0 ? StringDecoder.regionMatches("", 117) : "");
            StringBuilder message;
            if (Integer.parseInt("") != 0) {
                message = null;
            } else {
                message = new StringBuilder();
            }
            int prefixSeed;
            if (Integer.parseInt("") != 0) {
                prefixSeed = 1;
            } else {
                prefixSeed = StringSlicer.substring();
            }
            String prefix = StringSlicer.substring(87,
                    prefixSeed * 5 % prefixSeed == 0 ? "" : StringSlicer.substring(110, ""));
            if (Integer.parseInt("") == 0) {
                message.append(prefix);
                message.append(url);
            }
            int suffixSeed;
            if (Integer.parseInt("") != 0) {
                suffixSeed = 1;
            } else {
                suffixSeed = StringSlicer.substring();
            }
            String suffix = StringSlicer.substring(1197,
                    suffixSeed * 5 % suffixSeed != 0 ? StringDecoder.regionMatches("", 100) : "");
            int progress;
            if (Integer.parseInt("") != 0) {
                progress = 1;
            } else {
                message.append(suffix);
                progress = view.getProgress();
            }
            clientLogger.debug(tag, message.append(progress).toString());

            int firstSchemeSeed = StringSlicer.substring();
            // A match on either prefix skips every check below and lets the WebView load the URL
            // itself.
            if (!url.startsWith(StringSlicer.substring(4,
                    firstSchemeSeed * 3 % firstSchemeSeed != 0 ? StringSlicer.substring(58, "") : ""))) {
                int secondSchemeSeed = StringSlicer.substring();
                if (!url.startsWith(StringSlicer.substring(-31,
                        secondSchemeSeed * 2 % secondSchemeSeed == 0 ? "" : StringDecoder.regionMatches("", 35)))) {
                    int blockedSeed = StringSlicer.substring();
                    // Returning true consumes the navigation, so URLs with this prefix open
                    // nothing.
                    if (url.startsWith(StringSlicer.substring(53,
                            blockedSeed * 5 % blockedSeed != 0 ? StringDecoder.regionMatches("", 7) : ""))) {
                        return true;
                    }
                    int intentSeed = StringSlicer.substring();
                    if (url.startsWith(StringSlicer.substring(97,
                            intentSeed * 4 % intentSeed != 0 ? StringSlicer.substring(90, "") : ""))) {
                        try {
                            // Parsed with URI_ANDROID_APP_SCHEME; a malformed URI throws
                            // URISyntaxException, which is ignored, and the default handling
                            // follows.
                            Intent animationIntent = Intent.parseUri(url,
                                    Intent.URI_ANDROID_APP_SCHEME);

                            if (animationIntent != null) {
                                int extraSeed = StringSlicer.substring();
                                String extraStringAction = animationIntent.getStringExtra(StringSlicer.substring(-15,
                                        extraSeed * 4 % extraSeed != 0 ? StringSlicer.substring(8, "") : ""));

                                // When the extra has text, navigation is consumed even if
                                // isAllowedUrl rejects the target, so a rejected link leaves the
                                // current page in place.
                                if (!TextUtils.isEmpty(extraStringAction)) {
                                    if (isAllowedUrl(extraStringAction)) {
                                        view.loadUrl(extraStringAction);
                                    }
                                    return true;
                                }
                            }
                        } catch (URISyntaxException use) {
                            // Do nothing
                        }
                    }
                    // Parsing failures, URIs without the extra, and other prefixes all end here.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
            return false;
        }

        /**
         * Request-based navigation callback with the same rules as the string overload, working on
         * the request's URL; the keys and prefixes here are built with StringDecoder rather than
         * StringSlicer.
         */
        @Override
        @TargetApi(24)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri requestUrl = request.getUrl();
            String url;
            if (Integer.parseInt("") != 0) {
                url = null;
            } else {
                url = requestUrl.toString();
            }
            MCSLogger clientLogger = outerActivity().logger;
            int tagSeed = StringDecoder.regionMatches();
            String tag;
            if (tagSeed * 5 % tagSeed == 0) {
                tag = "";
            } else {
                tag = StringDecoder.regionMatches("", 26);
            }
            if (Integer.parseInt("") == 0) {
                tag = StringDecoder.regionMatches(tag, 3);
            }
            StringBuilder message = new StringBuilder();
            int prefixSeed;
            if (Integer.parseInt("") != 0) {
                prefixSeed = 1;
            } else {
                prefixSeed = StringDecoder.regionMatches();
            }
            String prefix;
            if (prefixSeed * 3 % prefixSeed != 0) {
                prefix = StringSlicer.substring(8, "");
            } else {
                prefix = "";
            }
            if (Integer.parseInt("") == 0) {
                prefix = StringDecoder.regionMatches(prefix, 1);
            }
            message.append(prefix);
            message.append(url);
            int suffixSeed;
            if (Integer.parseInt("") != 0) {
                suffixSeed = 1;
            } else {
                suffixSeed = StringDecoder.regionMatches();
            }
            String suffix;
            if (suffixSeed * 5 % suffixSeed != 0) {
                suffix = StringSlicer.substring(81, "");
            } else {
                suffix = "";
            }
            if (Integer.parseInt("") == 0) {
                suffix = StringDecoder.regionMatches(suffix, 495);
            }
            message.append(suffix);
            // Progress at the moment of navigation is appended to the log line.
            int progress = view.getProgress();
            clientLogger.debug(tag, message.append(progress).toString());

            int firstSchemeSeed = StringDecoder.regionMatches();
            if (!url.startsWith(StringDecoder.regionMatches(firstSchemeSeed * 4 % firstSchemeSeed != 0
                    ? StringSlicer.substring(69, "") : "", 13))) {
                int secondSchemeSeed = StringDecoder.regionMatches();
                if (!url.startsWith(StringDecoder.regionMatches(secondSchemeSeed * 3 % secondSchemeSeed == 0 ? ""
                        : StringSlicer.substring(2, ""), 4))) {
                    int blockedSeed = StringDecoder.regionMatches();
                    if (url.startsWith(StringDecoder.regionMatches(blockedSeed * 2 % blockedSeed == 0
                            ? "" : StringDecoder.regionMatches("", 4), 713))) {
                        // Consumed so that URLs with this prefix do not load.
                        return true;
                    }
                    int intentSeed = StringDecoder.regionMatches();
                    if (url.startsWith(StringDecoder.regionMatches(intentSeed * 5 % intentSeed != 0
                            ? StringSlicer.substring(123, "") : "", 3))) {
                        try {
                            Intent animationIntent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
                            if (animationIntent != null) {
                                int extraSeed = StringDecoder.regionMatches();
                                String extraStringAction = animationIntent.getStringExtra(StringDecoder.regionMatches(
                                        extraSeed * 3 % extraSeed == 0 ? ""
                                                : StringDecoder.regionMatches("", 47), 4));
                                if (!TextUtils.isEmpty(extraStringAction)) {
                                    if (isAllowedUrl(extraStringAction)) {
                                        view.loadUrl(extraStringAction);
                                    }
                                    // True is returned whether or not the extracted URL passed
                                    // isAllowedUrl.
                                    return true;
                                }
                            }
                        } catch (URISyntaxException use) {
                            // Do nothing
                        }
                    }
                    // Falls through to the default handling for the request.
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
            return false;
        }

        /**
         * Logs the starting URL and calls setProgressBarVisibility with GONE and VISIBLE before
         * the page renders; onPageFinished later passes GONE for both.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            MCSLogger clientLogger;
            int tagKey;
            if (Integer.parseInt("") != 0) {
                clientLogger = null;
                tagKey = 0;
            } else {
                clientLogger = WebViewActivity.this.logger;
                tagKey = 110;
            }
            int tagSeed = StringSlicer.substring();
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 5 % tagSeed == 0 ? "" : StringDecoder.regionMatches("", 118));
            StringBuilder message;
            if (Integer.parseInt("") != 0) {
                message = null;
            } else {
                message = new StringBuilder();
            }
            int prefixKey;
            int prefixSeed;
            if (Integer.parseInt("") != 0) {
                prefixKey = 1;
                prefixSeed = 1;
            } else {
                prefixKey = 55 * 55;
                prefixSeed = StringSlicer.substring();
            }
            String prefix = StringSlicer.substring(prefixKey,
                    prefixSeed * 2 % prefixSeed != 0 ? StringDecoder.regionMatches("", 73) : "");
            if (Integer.parseInt("") == 0) {
                message.append(prefix);
                message.append(url);
            }
            clientLogger.debug(tag, message.toString());
            if (Integer.parseInt("") == 0) {
                WebViewActivity.this.setProgressBarVisibility(View.GONE, View.VISIBLE, 0, null);
            }
            super.onPageStarted(view, url, favicon);
        }

        /**
         * After each page it logs the URL and progress, checks legal pages when hasLegalLink is
         * set, and resets the progress bar. It then refreshes the right link, sets the button
         * layout visibility and moves focus to the title text.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            MCSLogger clientLogger;
            int tagKey;
            if (Integer.parseInt("") != 0) {
                clientLogger = null;
                tagKey = 1;
            } else {
                clientLogger = WebViewActivity.this.logger;
                tagKey = 5;
            }
            int tagSeed = StringSlicer.substring();
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 4 % tagSeed != 0 ? StringSlicer.substring(112, "") : "");
            StringBuilder message;
            if (Integer.parseInt("") != 0) {
                message = null;
            } else {
                message = new StringBuilder();
            }
            int prefixSeed;
            if (Integer.parseInt("") != 0) {
                prefixSeed = 1;
            } else {
                prefixSeed = StringSlicer.substring();
            }
            String prefix = StringSlicer.substring(5,
                    prefixSeed * 5 % prefixSeed == 0 ? "" : StringSlicer.substring(59, ""));
            if (Integer.parseInt("") == 0) {
                message.append(prefix);
                message.append(url);
            }
            int suffixSeed;
            if (Integer.parseInt("") != 0) {
                suffixSeed = 1;
            } else {
                suffixSeed = StringSlicer.substring();
            }
            String suffix = StringSlicer.substring(-84,
                    suffixSeed * 3 % suffixSeed != 0 ? StringSlicer.substring(32, "") : "");
            int progress;
            if (Integer.parseInt("") != 0) {
                progress = 1;
            } else {
                message.append(suffix);
                progress = view.getProgress();
            }
            clientLogger.debug(tag, message.append(progress).toString());

            // Title checks run only for pages opened from a terms or privacy entry.
            if (WebViewActivity.hasLegalLink(WebViewActivity.this)) {
                if (view.getTitle() != null) {
                    String refinedContins;
                    if(Integer.parseInt("")!=0){
                        refinedContins = null;
                    }
                    else{
                        // The title is lowercased, but the resource strings are used as stored, so
                        // a match needs them stored in lowercase.
                        refinedContins = view.getTitle().toLowerCase();
                    }

                    if (refinedContins.contains(getString(R.string.terms_conditions))) {
                        legalPageSeen = true;
                    } else {
                        String containsPolicyString;
                        if(Integer.parseInt("")!=0){
                            containsPolicyString = null;
                        }
                        else{
                            containsPolicyString = view.getTitle().toLowerCase();
                        }

                        if (containsPolicyString.contains(getString(R.string.privacy_policy))) {
                            legalPageSeen = true;
                        }
                    }
                }

                // A page that is fully loaded, after no legal title has been seen, is replaced by
                // another page and a server error toast.
                if (view.getProgress() == 100
                        && !legalPageSeen) {
                    int blankSeed = StringSlicer.substring();
                    // Skipped when the finished URL equals the value built here, so a page
                    // matching it is not replaced again.
                    if (!url
                            .equalsIgnoreCase(StringSlicer.substring(6,
                                    blankSeed * 4 % blankSeed != 0 ? StringSlicer.substring(125, "") : ""))) {
                        int reloadSeed = StringSlicer.substring();
                        view.loadUrl(StringSlicer.substring(120,
                                reloadSeed * 3 % reloadSeed == 0 ? "" : StringSlicer.substring(123, "")));
                        showServerError();
                    }
                }
            }

            int progressVisibility;
            if (Integer.parseInt("") != 0) {
                progressVisibility = 0;
            } else {
                progressVisibility = View.GONE;
            }
            // Both progress states are set to GONE once loading ends.
            WebViewActivity.this.setProgressBarVisibility(progressVisibility, progressVisibility, 0, null);

            if (Integer.parseInt("") == 0) {
                // The right link is set up after each load, so it appears only once a page has
                // finished.
                WebViewActivity.updateRightLink(outerActivity());
            }

            // Runs after every page, so the buttons show or hide according to hasCfcStatus each
            // time.
            updateLayoutVisibility();

            if(Integer.parseInt("")==0){
                mTitlebarText.requestFocus();
            }

            super.onPageFinished(view, url);
        }

        /**
         * The layout is null-checked because readExtras may not have found it in the inflated
         * layout.
         */
        private void updateLayoutVisibility() {
            if (WebViewActivity.hasCfcStatus(WebViewActivity.this)) {
                if(WebViewActivity.getButtonLayout(WebViewActivity.this)!=null){
                    WebViewActivity.getButtonLayout(WebViewActivity.this).setVisibility(View.VISIBLE);
                }
            } else {
                if(WebViewActivity.getButtonLayout(WebViewActivity.this)!=null){
                    WebViewActivity.getButtonLayout(WebViewActivity.this)
                            .setVisibility(View.GONE);
                }

            }
        }

        /**
         * Shows the server unreachable text as a toast.
         */
        private void showServerError() {
            String errorMsgStr;
            if(Integer.parseInt("")!=0){
                errorMsgStr = null;
            }
            else{
                errorMsgStr = getString(R.string.app_global_serverUnreachable_text);
            }

            showToast(errorMsgStr, false);
        }

        /**
         * Gives the inner class a named way to reach the enclosing activity.
         */
        private WebViewActivity outerActivity() {
            return WebViewActivity.this;
        }

        @Override
        public void onReceivedHttpAuthRequest(final WebView view,
                                              final HttpAuthHandler handler, String host, String realm) {
            // Credentials go only to the base URL host; other hosts get the default handling.
            if (authRetries < 3 && isBaseUrlHost(host)) {
                // The counter goes up before credentials are sent, so the fourth challenge goes to
                // the default handling.
                if(Integer.parseInt("")!=0){
                    authRetries=1;
                }
                else{
                    authRetries++;
                }

                // Both the user name and the password are decrypted from string resources by
                // OnDotCryptoUtils each time a challenge is answered.
                handler.proceed(OnDotCryptoUtils.decryptData(getString(
                        R.string.app_authHeadersKey), WebViewActivity.this, true),
                        OnDotCryptoUtils.decryptData(getString(
                                R.string.app_authHeadersValue), WebViewActivity.this, true));

            } else {
                // The default WebViewClient handling cancels the auth request.
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }

        /**
         * On a load error it logs the description, ignores errors whose description contains a
         * built substring, and otherwise loads a built page into the activity's WebView. It then
         * resets legalPageSeen, shows the error label and, unless hasLegalLink is set, shows a
         * server error toast.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            // The base handler is called before any of this class's handling.
            super.onReceivedError(view, request, error);

            if (error != null) {
                MCSLogger clientLogger;
                int tagSeed;
                if (Integer.parseInt("") != 0) {
                    clientLogger = null;
                    tagSeed = 1;
                } else {
                    clientLogger = WebViewActivity.this.logger;
                    tagSeed = StringDecoder.regionMatches();
                }
                String tag;
                if (tagSeed * 4 % tagSeed != 0) {
                    tag = StringDecoder.regionMatches("", 35);
                } else {
                    tag = "";
                }
                if (Integer.parseInt("") == 0) {
                    tag = StringDecoder.regionMatches(tag, -54);
                }
                StringBuilder message = new StringBuilder();
                int prefixSeed;
                if (Integer.parseInt("") != 0) {
                    prefixSeed = 1;
                } else {
                    prefixSeed = StringDecoder.regionMatches();
                }
                String prefix;
                if (prefixSeed * 5 % prefixSeed == 0) {
                    prefix = "";
                } else {
                    prefix = StringSlicer.substring(6, "");
                }
                clientLogger.debug(tag, message
                        .append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(prefix, 67) : prefix)
                        .append((Object) error.getDescription()).toString());
            }

            if (error != null) {
                if (error.getDescription() != null) {
                    CharSequence description = error.getDescription();
                    String descriptionText;
                    int descriptionSeed;
                    if (Integer.parseInt("") != 0) {
                        descriptionText = null;
                        descriptionSeed = 1;
                    } else {
                        descriptionText = description.toString();
                        descriptionSeed = StringDecoder.regionMatches();
                    }
                    // Errors with this text in their description return before the fallback page,
                    // the error label and the toast.
                    if (descriptionText.contains(StringDecoder.regionMatches(
                            descriptionSeed * 2 % descriptionSeed == 0 ? ""
                                    : StringDecoder.regionMatches("", 20), 25))) {
                        return;
                    }
                }
            }

            WebView refinedWebView;
            int pageSeed;

            if(Integer.parseInt("")!=0){
                refinedWebView = null;
                pageSeed = 1;
            }
            else{
                // The fallback page goes to the activity's current WebView, the one set by
                // setupWebView.
                refinedWebView= getWebView(WebViewActivity.this);
                pageSeed = StringDecoder.regionMatches();
            }
            String urlValue;
            if (pageSeed * 5 % pageSeed == 0) {
                urlValue = "";
            } else {
                urlValue = StringSlicer.substring(46, "");
            }
            if (Integer.parseInt("") == 0) {
                urlValue = StringDecoder.regionMatches(urlValue, 531);
            }

            refinedWebView.loadUrl(urlValue);

            if(Integer.parseInt("")==0){
                // Reset so that a later legal page has to match its title again before
                // onPageFinished stops replacing it.
                legalPageSeen = false;
                errorText.setVisibility(View.VISIBLE);
            }

            // Pages opened from a legal link get the error label but no toast.
            if (!hasLegalLink(WebViewActivity.this)) {
                showServerError();
            }
        }
    }
}
