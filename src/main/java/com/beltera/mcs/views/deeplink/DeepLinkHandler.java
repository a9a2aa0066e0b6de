/*
 * Turns an incoming deep link URI into a screen launch. openUri reads a navigation parameter from
 * the URI and acts only when isDeepLinkForPayPal accepts it. If the PayPal activity is already in
 * the back stack, openPayPalProvisioning relaunches that flow with the referral value; otherwise
 * navigateToDigitalWallet opens the wallet card list using stored PayPal provisioning info. Each
 * launcher returns whether it started an activity, so callers can fall back to the home or landing
 * page. The class holds no state and has only a private constructor.
 */
package com.beltera.mcs.views.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.PayPalPushProvisioningHelper;
import com.beltera.mcs.views.carousel.WalletCardListActivity;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.PaypalPushProvisioningActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public final class DeepLinkHandler {

    public static final String DEEP_LINK_CODE = "";
    public static final String DEEP_LINK_ID = "";
    public static final String PAYPAL = "";
    public static final String DEEP_LINK_NAVIGATION = "";

    private DeepLinkHandler() {
    }

    /**
     * starts PayPal Push Provisioning activity when the process is active.
     *
     * @param context context
     * @param uri     uri
     * @return true when the activity is started or false when activity is not applied.
     */
    private static boolean openPayPalProvisioning(final Context context, final Uri uri) {
        // The query parameter name comes from StringDecoder.decode; a missing or empty value
        // starts nothing and returns false.
        int key = StringDecoder.key();
        String sKey = StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoder.decode("", 108), 19);
        final String referralId = uri.getQueryParameter(sKey);
        if (!TextUtils.isEmpty(referralId)) {
            // The referral value is passed on as an extra, under a name also produced by
            // StringDecoder.decode.
            Intent intent = new Intent(context, PaypalPushProvisioningActivity.class);
            int extraKey = StringDecoder.key();
            String referralIdInt = StringDecoder.decode(extraKey * 5 % extraKey != 0
                    ? StringSlicer.decode(87, "") : "", 11);
            intent.putExtra(referralIdInt, referralId);
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks whether the navigation value points to paypal
     *
     * @param navigationValue value
     * @return true if navigate to paypal
     */
    public static boolean isDeepLinkForPayPal(String navigationValue) {
        int key;
        int divisor;
        int index;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            index = 1;
        } else {
            key = StringSlicer.key();
            index = 17;
            divisor = key;
        }
        // The comparison ignores case and is made against a string from StringSlicer.decode; a
        // null navigationValue gives false, since equalsIgnoreCase returns false for null.
        return StringSlicer.decode(index, key * 3 % divisor == 0 ? "" : StringDecoder.decode("", 11))
                .equalsIgnoreCase(navigationValue);
    }

    /**
     * Check if paypal push provisioning is active
     *
     * @return true if it's active.
     */
    public static boolean isPayPalPushProvisioningActive() {
        try {
            MCSApplicationInstance.PayPalActivityState activityStatus = MCSApplicationInstance
                    .getPayPalActivityState();
            // Only ACTIVITY_IN_STACK counts as active; any other state, or a
            // DeepLinkHandlerException while reading it, gives false.
            return (activityStatus == MCSApplicationInstance.PayPalActivityState.ACTIVITY_IN_STACK);
        } catch (DeepLinkHandlerException e) {
            return false;
        }
    }

    /**
     * Navigate to app home page.
     *
     * @param context context.
     */
    public static void navigateToAppHome(Context context) {
        Intent navigationIntent = OnDotAppUtils.getLandingPageIntent(context);
        if (Integer.parseInt("") != 0) {
            navigationIntent = null;
        } else {
            // CLEAR_TOP closes any activities above an existing landing page instance instead of
            // stacking another copy on top.
            navigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(navigationIntent);
    }

    /**
     * Navigates to digital wallet.
     *
     * @param context context.
     * @param uri     uri
     */
    public static boolean navigateToDigitalWallet(Context context, final Uri uri) {
        int key = StringDecoder.key();
        // Same pattern as the PayPal flow: without a non-empty referral parameter the wallet is
        // not opened.
        String skey = StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.decode(114, ""), 29);
        final String referralId = uri.getQueryParameter(skey);
        if (!TextUtils.isEmpty(referralId)) {
            final PayPalPushProvisioningHelper.PayPalProvisionInfo info = PayPalPushProvisioningHelper.getInstance().
                    getPayPalInfo(context);
            // Stored provisioning info is also required; without it nothing starts and the caller
            // gets false even though the referral parameter was present.
            if (info != null) {
                Intent intent = new Intent(context, WalletCardListActivity.class);
                // Four extras go to the wallet screen: a true flag, the card reference id and
                // referral id from the stored info, and the referral value from this URI, each
                // under a key from StringDecoder.decode.
                int flagKey = StringDecoder.key();
                String deepLinkFlag = StringDecoder.decode(flagKey * 2 % flagKey == 0
                        ? "" : StringDecoder.decode("", 120), 13);
                intent.putExtra(deepLinkFlag, true);
                int cardKey = StringDecoder.key();
                String cardReferenceId = StringDecoder.decode(cardKey * 3 % cardKey != 0
                        ? StringDecoder.decode("", 65) : "", 783);
                intent.putExtra(cardReferenceId, info.getCardReferenceId());
                int referralKey = StringDecoder.key();
                String referralIdKey = StringDecoder.decode(referralKey * 4 % referralKey == 0
                        ? "" : StringSlicer.decode(125, ""), 285);
                intent.putExtra(referralIdKey, info.getReferralId());
                int referralIntKey = StringDecoder.key();
                String referralIdInt = StringDecoder.decode(referralIntKey * 3 % referralIntKey != 0
                        ? StringSlicer.decode(91, "") : "", 4);
                intent.putExtra(referralIdInt, referralId);
                context.startActivity(intent);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Navigate to landing page.
     *
     * @param context context
     * @param intent  actual intent.
     */
    public static void navigateToLandingPage(Context context, final Intent intent) {
        try {
            final Intent landingIntent = new Intent(context, LandingPageActivity.class);
            // The original intent's data and extras, when present, are copied onto a fresh
            // LandingPageActivity intent so the landing page sees the same link; a null intent
            // launches it with neither.
            if (intent != null) {
                if (intent.getData() != null) {
                    landingIntent.setData(intent.getData());
                }
                if (intent.getExtras() != null) {
                    landingIntent.putExtras(intent.getExtras());
                }
            }
            context.startActivity(landingIntent);
        } catch (DeepLinkHandlerException e) {
        }
    }

    /**
     * Opens the specific module based on the uri parameters.
     *
     * @param context context
     * @param uri     uri
     */
    public static boolean openUri(Context context, final Uri uri) {
        // A null URI, or a navigation value that isn't the PayPal one, falls through to false
        // without launching anything.
        if (uri != null) {
            int key = StringDecoder.key();
            String NAVIGATION_KEY = StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.decode(31, "") : "", 123);
            String navigationValue = uri.getQueryParameter(NAVIGATION_KEY);
            if (isDeepLinkForPayPal(navigationValue)) {
                if (isPayPalPushProvisioningActive()) {
                    return openPayPalProvisioning(context, uri);
                } else {
                    return navigateToDigitalWallet(context, uri);
                }
            }
        }
        return false;
    }
}
