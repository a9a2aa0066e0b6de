/*
 * Holds one app-wide record of a pending push notification: a type key, a target id, a card
 * reference and a few flags and values, filled in through the setters. showPushPendingActivity
 * later reads the key and id and starts the matching screen, or hands the work to PushUtility. The
 * instance is shared through getSharedInstance and lives until cleanUp drops it. resetValues
 * clears most fields once a push has been handled. isPasscodeScreenOpened reads a flag from the
 * app's private preferences using the context captured when the instance was created.
 */
package com.beltera.mcs.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.push.utils.PushUtility;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.AccountDetailActivity;
import com.beltera.mcs.views.AccountManagePreloadActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.MessagesActivity;
import com.beltera.mcs.views.TransactionActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.fraudalert.FraudAlertWorkFlowActivity;
import com.beltera.mcs.views.reportloststolen.lostcardstatus.LostCardStatusActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class PushNavHander {

    /**
     * The one shared instance, created lazily by getSharedInstance and set back to null by
     * cleanUp.
     */
    private static PushNavHander pushNavigationModel;
    private String key;
    private Context mcontext;
    private String id;
    private String strSubscriberId;
    private boolean isNavigatingViaPush;
    private boolean isLogoutWhileNavigating;
    private String cardRefId;
    /**
     * Long.MIN_VALUE means no time is set, so the positive-time check in showPushPendingActivity
     * leaves the extra out.
     */
    private Long transactionTime = Long.MIN_VALUE;
    private String merchantClass;
    private String merchantClassId;

    private PushNavHander(Context context) {
        this.mcontext = context;
    }

    /**
     * The context is only used on the first call, or the first call after cleanUp. Later calls
     * return the existing instance and keep its original context, whatever context they pass.
     */
    public static PushNavHander getSharedInstance(Context context) {
        if (null == pushNavigationModel) {
            pushNavigationModel = new PushNavHander(context);
        }
        return pushNavigationModel;
    }

    /**
     * Anyone still holding the old reference keeps the old object. The next getSharedInstance call
     * builds a new one with every field at its default.
     */
    public static void cleanUp() {
        pushNavigationModel = null;
    }

    public String getKey() {
        return key;
    }

    public String getCardRefId() {
        return cardRefId;
    }

    public void setCardRefId(String cardRefId) {
        try {
            this.cardRefId = cardRefId;
        } catch (NullPointerException ignored) {

        }
    }

    public void setKey(String key) {
        try {
            this.key = key;
        } catch (NullPointerException ignored) {

        }

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        try {
            this.id = id;
        } catch (NullPointerException ignored) {

        }

    }

    public String getSubscriberId() {
        return strSubscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        try {
            strSubscriberId = subscriberId;
        } catch (NullPointerException ignored) {

        }
    }

    public boolean isLogoutWhileNavigating() {
        return isLogoutWhileNavigating;
    }

    public void logoutWhileNavigating(boolean isLogoutWhileNavigating) {
        try {
            this.isLogoutWhileNavigating = isLogoutWhileNavigating;
        } catch (NullPointerException ignored) {

        }
    }

    public boolean isNavigatingViaPush() {
        return isNavigatingViaPush;
    }

    public void setNavigatingViaPush(boolean isNavigatingViaPush) {
        try {
            this.isNavigatingViaPush = isNavigatingViaPush;
        } catch (NullPointerException ignored) {

        }

    }

    public Long getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(Long transactionTime) {
        try {
            this.transactionTime = transactionTime;
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Clears the push state after handling. The merchant fields become empty strings rather than
     * null, and the time goes back to its sentinel. cardRefId is not touched, so it keeps its last
     * value until it is set again.
     */
    public void resetValues() {
        isNavigatingViaPush = false;
        isLogoutWhileNavigating = false;
        strSubscriberId = null;
        key = null;
        id = null;
        merchantClass = "";
        merchantClassId = "";
        transactionTime = Long.MIN_VALUE;
    }

    /**
     * Uses the context stored at construction, not a caller's context. It returns false when the
     * preferences file has no such entry.
     */
    public boolean isPasscodeScreenOpened() {
        SharedPreferences sharedPreferences = mcontext.getSharedPreferences(StringDecoder.regionMatches("", 32),
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(StringDecoder.regionMatches("", 4), false);
    }

    /**
     * The parameter shadows the field of the same name, so every intent below is built and started
     * with the caller's context. Only the first key that matches runs; a key that matches nothing
     * goes to the dynamic-link handler.
     */
    public void showPushPendingActivity(Context mcontext) {
        // A missing key or id becomes "" so the equals checks below cannot throw. A null key
        // therefore falls through to the final else.
        String strKey = getKey() == null ? "" : getKey();
        String strId = getId() == null ? "" : getId();
        // Push types and extra names are stored encoded and decoded at runtime
        if (strKey.equals(StringDecoder.regionMatches("", 1705))) {
            Intent intent = new Intent(mcontext, TransactionActivity.class);
            // An empty id, or one equal to the decoded sentinel, keeps the list screen. Any other
            // id switches to the detail screen and passes the id along.
            if (!strId.equals("") && !strId.equals(StringDecoder.regionMatches("", 6))) {
                intent = new Intent(mcontext, TransactionDetailActivity.class);
                intent.putExtra(StringDecoder.regionMatches("", -37), 500);
                intent.putExtra(String.valueOf(102), strId);
                // This only adds the time extra when a real time was set. At the default of
                // Long.MIN_VALUE, the check fails.
                if (getTransactionTime() > 0) {
                    intent.putExtra(StringDecoder.regionMatches("", 53), transactionTime);
                }
            }
            mcontext.startActivity(intent);

        } else if (strKey.equals(StringDecoder.regionMatches("", 165))) {
            // In SDK mode with navigation support, no activity is started here. The card ref list
            // goes into a parameter map for PushUtility to launch. Otherwise it starts the landing
            // screen, or card detail when there is a usable id.
            if (OnDotAppUtils.isSDKMode()) {
                if (CardAppSDK.isNavigationSupported()) {
                    HashMap<String, Object> paramList = new HashMap<>();
                    paramList.put(StringDecoder.regionMatches("", 87), getCardRefIds(strId));
                    PushUtility.launchCardDetailFragmentPush(paramList);
                } else {
                    Intent intent = new Intent(mcontext, LandingScreenActivity.class);
                    if (!strId.equals("") && !strId.equals(StringDecoder.regionMatches("", 5))) {
                        intent = new Intent(mcontext, CardDetailFragmentActivity.class);
                        intent.putExtra(StringDecoder.regionMatches("", 945), getCardRefIds(strId));
                    }
                    mcontext.startActivity(intent);
                }
            } else {
                // Outside SDK mode, it follows the same landing-or-detail rule as the SDK fallback
                // above.
                Intent intent = new Intent(mcontext, LandingScreenActivity.class);
                if (!strId.equals("") && !strId.equals(StringDecoder.regionMatches("", 5))) {
                    intent = new Intent(mcontext, CardDetailFragmentActivity.class);
                    intent.putExtra(StringDecoder.regionMatches("", 945), getCardRefIds(strId));
                }
                mcontext.startActivity(intent);
            }

        } else if (strKey.equals(StringDecoder.regionMatches("", 3))) {
            Intent intent = new Intent(mcontext, LandingScreenActivity.class);
            if (!strId.equals("") && !strId.equals(StringDecoder.regionMatches("", 15))) {
                intent = new Intent(mcontext, AccountDetailActivity.class);
                // The account screen takes a list, so the single pushed id is wrapped in a
                // one-element list.
                ArrayList<String> accountRefIds = new ArrayList<>();
                accountRefIds.add("" + strId);
                intent.putExtra(StringDecoder.regionMatches("", 391), accountRefIds);
            }
            mcontext.startActivity(intent);

        } else if (strKey.equals(StringDecoder.regionMatches("", 54))) {
            // The messages screen gets the stored card reference, not the push id.
            Intent intent = new Intent(mcontext, MessagesActivity.class);
            intent.putExtra(StringDecoder.regionMatches("", 66), getCardRefId());
            mcontext.startActivity(intent);

        } else if (strKey.equals(StringDecoder.regionMatches("", 1))) {
            // A fraud alert passes both the push id and the stored card reference, under separate
            // extras.
            Intent intent = new Intent(mcontext, FraudAlertWorkFlowActivity.class);
            intent.putExtra(StringDecoder.regionMatches("", 5), strId);
            intent.putExtra(StringDecoder.regionMatches("", 6), getCardRefId());
            mcontext.startActivity(intent);

        } else if (strKey.equals(StringDecoder.regionMatches("", 1591))) {
            Intent i = new Intent(mcontext, AccountManagePreloadActivity.class);
            i.putExtra(StringDecoder.regionMatches("", 1403), strId);
            mcontext.startActivity(i);

        } else if (strKey.equals(StringDecoder.regionMatches("", 42))) {
            Intent i = new Intent(mcontext, LostCardStatusActivity.class);
            i.putExtra(StringDecoder.regionMatches("", 53), strId);
            mcontext.startActivity(i);

        } else {
            // Any unmatched key, including an empty one, is passed on as-is to the dynamic-link
            // handling.
            PushUtility.handleDynamicLinkPush(mcontext, strKey);
        }
    }

    /**
     * This returns a one-element list holding the id as a String. Callers here pass strId, which
     * is never null, so the list always holds one real value.
     */
    private ArrayList<String> getCardRefIds(String id) {
        ArrayList<String> cardRefIds;
        try {
            cardRefIds = new ArrayList<>();
            cardRefIds.add("" + id);
        } catch (NullPointerException e) {
            cardRefIds = null;
        }
        return cardRefIds;
    }

    public String getMerchantClass() {
        return merchantClass;
    }

    /**
     * The merchant class and class id are only stored and returned here. resetValues sets both to
     * "".
     */
    public void setMerchantClass(String merchantClass) {
        try {
            this.merchantClass = merchantClass;
        } catch (NullPointerException ignored) {

        }
    }

    public String getMerchantClassId() {
        return merchantClassId;
    }

    public void setMerchantClassId(String merchantClassId) {
        try {
            this.merchantClassId = merchantClassId;
        } catch (NullPointerException ignored) {

        }
    }
}
