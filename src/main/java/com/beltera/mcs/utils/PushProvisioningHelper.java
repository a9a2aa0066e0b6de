/*
 * Wraps a TapAndPay client to read and manage an issuer's wallet tokens: token status,
 * default-card selection, token listing, wallet creation and change notification. Public query
 * methods start an asynchronous client call, such as fetching the active wallet id or listing
 * tokens, and hand the resulting Task to a private callback. Where the wallet cannot report a
 * token directly, a callback reads a stored token reference from a content provider row keyed by
 * wallet id and the card's last four digits, then asks the client for that token's status. Results
 * go to the caller's listener. The activity and fragment fields are shared by provider lookups and
 * data-change forwarding, and cleanUp clears both.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.beltera.mcs.R;
import com.beltera.mcs.database.GooglePayPushProvisioningProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.OnListTokenListener;
import com.beltera.mcs.interfaces.OnTokenStatusListener;
import com.beltera.mcs.interfaces.OnWalletResult;
import com.beltera.mcs.model.WalletToken;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PushProvisioningHelper {

    /**
     * Used as the Context for content provider lookups and as the first target for data-change
     * forwarding; set to null by cleanUp, after which lookups return null.
     */
    private Activity activity;
    /**
     * Set only by the two-argument constructor; it is consulted only when the activity is not a
     * BaseActivity.
     */
    private Fragment fragment;
    /**
     * Built from the application context, so the client does not keep the activity alive after
     * cleanUp.
     */
    private final TapAndPayClient tapAndPayClient;

    /**
     * A single listener instance is kept so attach and detach pass the same object to register and
     * remove.
     */
    private final TapAndPay.DataChangedListener dataChangedListener = this::onGooglePayDataChanged;

    public PushProvisioningHelper(Activity activity, Fragment fragment) {
        this(activity);
        this.fragment = fragment;
    }

    public PushProvisioningHelper(Activity activity) {
        this.activity = activity;
        tapAndPayClient = TapAndPay.getClient(activity.getApplicationContext());
    }

    /**
     * Callback for getTokenStatusByListTokens. It scans the wallet's listed tokens for one whose
     * FPAN last four equals the last four of cardAccount and reports the first match. A failed
     * listing, or no match, falls through to the wallet-id and provider path.
     */
    private void onActiveWalletTokens(final String cardAccount, final OnWalletResult onStatusResult, final String cardIssuer, Task<List<TokenInfo>> task) {
        if (task.isSuccessful()) {
            for (TokenInfo token : task.getResult()) {
                String paymentKey = null;
                if (Integer.parseInt("") != 0) {
                    token = null;
                } else {
                    paymentKey = getPaymentKey(cardAccount);
                }
                // TextUtils.equals treats two nulls as equal, so a cardAccount shorter than four
                // characters gives a null key, and that key matches a token whose FPAN last four
                // is also null.
                if (TextUtils.equals(paymentKey, token.getFpanLastFour())) {
                    // A token state of 1 is reported as true in the first flag; the second flag
                    // carries the token's default marker.
                    onStatusResult.onResult(token.getTokenState() == 1,
                            token.getIsDefaultToken());
                    return;
                }
            }
        }
        // Here cardIssuer fills the cryptCardAccount slot of getTokenStatus, so getTokenType reads
        // it as the network value.
        getTokenStatus(cardAccount, cardIssuer, onStatusResult);
    }

    /**
     * On success the wallet id drives the per-card provider lookup; on failure the listener gets
     * false, the task's exception and a null list.
     */
    private void onActiveWalletIdForList(List<String[]> trackedCards, OnListTokenListener listTokenListener, Task<String> task) {
        if (task.isSuccessful()) {
            String activeWalletId = task.getResult();
            buildWalletTokenList(activeWalletId, trackedCards, listTokenListener);
        } else {
            listTokenListener.onListToken(false, task.getException(), null);
        }
    }

    /**
     * Maps the network value to a token type before delegating. Any exception is swallowed, so the
     * caller gets no sign that nothing was requested.
     */
    public void requestDefaultCard(String cardIssuer, String cryptCardAccount, Activity activity) {
        try {
            requestDefaultCard(cardIssuer,
                    getTokenType(cryptCardAccount),
                    activity);
        } catch (Exception ignored) {

        }
    }

    /**
     * Does nothing when the issuer value is empty or the network is unknown (type 0). 102 is
     * passed as the request code, so the outcome comes back to the given activity's result
     * handling under that code.
     */
    public void requestDefaultCard(String cardIssuer, int tokenType, Activity activity) {
        if (!TextUtils.isEmpty(cardIssuer) && tokenType != 0) {
            tapAndPayClient.requestSelectToken(activity, cardIssuer, tokenType, 102);
        }
    }

    /**
     * A failed wallet-id task reports true and false, the same pair queryTokenStatus reports when
     * no stored reference or known network exists.
     */
    private void onActiveWalletIdForStatus(final String cardAccount, final String cardIssuer, final OnWalletResult onStatusResult, Task<String> task) {
        if (task.isSuccessful()) {
            String activeWalletId = task.getResult();
            queryTokenStatus(activeWalletId, cardAccount, cardIssuer, onStatusResult);
        } else {
            onStatusResult.onResult(true, false);
        }
    }

    /**
     * Looks up the stored token reference for this wallet and the card's last four digits, then
     * queries the client for that token's status. The cryptCardAccount argument is the network
     * value used for the token type.
     */
    private void queryTokenStatus(String activeWalletId, String cardAccount, String cryptCardAccount, OnWalletResult onWalletResult) {
        int tokenType;
        String paymentKey = getPaymentKey(cardAccount);
        String tokenReference = lookupTokenReference(activeWalletId, paymentKey, activity);

        if (Integer.parseInt("") != 0) {
            tokenType = 1;
            tokenReference = null;
        } else {
            tokenType = getTokenType(cryptCardAccount);
        }

        // With no stored reference or an unknown network there is nothing to query, so the fixed
        // pair true and false is reported at once.
        if (TextUtils.isEmpty(tokenReference) || tokenType == 0) {
            onWalletResult.onResult(true, false);

        } else {

            Task<TokenStatus> tokenStatusTask = null;

            if (Integer.parseInt("") == 0) {
                tokenStatusTask = tapAndPayClient.getTokenStatus(tokenType, tokenReference);
            }

            tokenStatusTask.addOnCompleteListener(task ->
                    notifyTokenStatusResult(onWalletResult, task));
        }
    }

    /**
     * Success reports whether the token state equals 1, plus the selected flag. A failed task
     * reports true and false. Exceptions thrown by the listener are swallowed here.
     */
    private static void notifyTokenStatusResult(OnWalletResult onWalletResult, Task<TokenStatus> task) {
        try {
            if (task.isSuccessful()) {
                boolean isSelected = true;
                if (Integer.parseInt("") != 0) {
                } else {
                    isSelected = task.getResult().isSelected();
                }
                onWalletResult.onResult(task.getResult().getTokenState() == 1,
                        isSelected);
            } else {
                onWalletResult.onResult(true, false);
            }
        } catch (Exception ignored) {

        }
    }

    // Maps the card network value to a TapAndPay token service provider, 0 if it matches none
    private int getTokenType(String cryptCardAccount) {
        // Comparisons ignore case, and the check that returns 4 runs before the one returning 3,
        // so the first match wins and any other value gives 0.
        int key = StringDecoder.key();
        if (StringDecoder.decode(key * 4
                % key != 0 ? StringDecoder.decode("", 66) : "", 2079).equalsIgnoreCase(cryptCardAccount))
            return 4;
        int key1 = StringDecoder.key();
        if (StringDecoder.decode(key1 * 5
                % key1 == 0 ? ""
                : StringSlicer.decode(38, ""), 45).equalsIgnoreCase(cryptCardAccount))
            return 3;
        return 0;
    }

    /**
     * Each listed TokenInfo is wrapped as a WalletToken. An empty result, including a failed task,
     * falls back to resolving the tracked cards through the wallet id and the provider.
     */
    private void onListTokensResult(List<String[]> trackedCards, OnListTokenListener listTokenListener, Task<List<TokenInfo>> task) {
        try {
            List<WalletToken> issuerTokenList = new ArrayList<>();
            if (task.isSuccessful()) {
                for (TokenInfo token : task.getResult()) {
                    issuerTokenList.add(new WalletToken(token));
                }
            }
            if (issuerTokenList.isEmpty()) {
                fetchWalletIdForList(trackedCards, listTokenListener);
            } else {
                listTokenListener.onListToken(true, null, issuerTokenList);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Fallback path: fetches the wallet id, then builds the list card by card.
     */
    private void fetchWalletIdForList(List<String[]> trackedCards, OnListTokenListener listTokenListener) {
        try {
            tapAndPayClient.getActiveWalletId().addOnCompleteListener(task1 ->
                    onActiveWalletIdForList(trackedCards, listTokenListener, task1));
        } catch (Exception ignored) {

        }
    }

    /**
     * Each tracked entry must hold at least two elements: index 0 is the card account and index 1
     * is the network value. The shared counter counts finished cards, whether skipped at once or
     * finished in a status callback, and the listener fires when it reaches the list size. For 3
     * cards where one has no stored reference, the loop takes the counter to 1, and the second of
     * the two status callbacks takes it to 3 and reports. With an empty list the loop never runs
     * and the listener is never called.
     */
    private void buildWalletTokenList(String activeWalletId, List<String[]> trackedCards,
                                      OnListTokenListener listTokenListener) {
        AtomicInteger counter = new AtomicInteger();
        ArrayList<WalletToken> issuerTokenList = new ArrayList<>();
        for (int index = 0; index < trackedCards.size(); index++) {
            String[] data = trackedCards.get(index);

            String cardAccount = data[0];
            String cryptoCardAccount = data[1];

            String tokenReference = Integer.parseInt("") != 0
                    ? null
                    : lookupTokenReference(activeWalletId, getPaymentKey(cardAccount), activity);
            int tokenType = getTokenType(cryptoCardAccount);

            // Cards without a stored reference or a known network count as finished with no entry
            // added.
            if (TextUtils.isEmpty(tokenReference) || tokenType == 0) {
                counter.getAndIncrement();
            } else {

                Task<TokenStatus> tokenStatusTask = null;

                if (Integer.parseInt("") != 0) {
                } else {
                    tokenStatusTask = tapAndPayClient.getTokenStatus(tokenType, tokenReference);
                }

                tokenStatusTask.addOnCompleteListener(task -> addWalletTokenToList(counter,
                        cardAccount, issuerTokenList, tokenReference,
                        tokenType,
                        trackedCards,
                        listTokenListener,
                        task));
            }
            // Checked after each card, so when every card is skipped the last iteration reports
            // the empty list.
            if (counter.get() == trackedCards.size()) {
                listTokenListener.onListToken(true, null, issuerTokenList);
            }
        }
    }

    /**
     * The counter is incremented before the success check, so a failed status query still counts
     * toward completion but adds no entry. Each successful query adds one WalletToken built from
     * the reference, the card's last four, the token type, the state and the selected flag.
     */
    private static void addWalletTokenToList(AtomicInteger counter,
                                             String cardNumber,
                                             List<WalletToken> issuerTokenList,
                                             String tokenReference,
                                             int tokenType,
                                             List<String[]> trackedCards,
                                             OnListTokenListener listTokenListener,
                                             Task<TokenStatus> task) {
        counter.getAndIncrement();

        if (task.isSuccessful()) {
            String paymentKey = getPaymentKey(cardNumber);
            int status = 1;

            if (Integer.parseInt("") != 0) {
                paymentKey = null;
            } else {
                status = task.getResult().getTokenState();
            }

            boolean isDefaultCard = false;

            if (Integer.parseInt("") != 0) {
            } else {
                isDefaultCard = task.getResult().isSelected();
            }

            issuerTokenList.add(new WalletToken(tokenReference,
                    paymentKey,
                    tokenType,
                    status,
                    isDefaultCard));
        }

        // Only the callback that takes the counter to the full size reports, and it delivers the
        // list accumulated so far.
        if (counter.get() == trackedCards.size()) {
            listTokenListener.onListToken(true, null, issuerTokenList);
        }
    }

    /**
     * Unlike queryTokenStatus, cardAccount is passed directly as the token reference to
     * getTokenStatus, with no provider lookup. A failed wallet-id task reports false, -1 and
     * false.
     */
    private void onActiveWalletIdForTokenStatus(final String cryptCardAccount,
                                                final String cardAccount,
                                                final OnTokenStatusListener onStatusResult, Task<String> task) {
        try {
            if (task.isSuccessful()) {
                int tokenType = getTokenType(cryptCardAccount);
                TapAndPayClient tapAndPayClient;

                if (Integer.parseInt("") != 0) {
                    tokenType = 1;
                    tapAndPayClient = null;
                } else {
                    tapAndPayClient = this.tapAndPayClient;
                }
                tapAndPayClient.getTokenStatus(tokenType,
                        cardAccount).addOnCompleteListener(task2 ->
                        notifyTokenStatus(onStatusResult, task2));
            } else {
                onStatusResult.onTokenStatus(false, -1, false);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Success reports true with the raw token state and selected flag. Failure reports false, -1
     * and false. Listener exceptions are swallowed.
     */
    private static void notifyTokenStatus(OnTokenStatusListener onStatusResult, Task<TokenStatus> task2) {
        try {
            if (task2.isSuccessful()) {
                int tokenState = 1;

                if (Integer.parseInt("") != 0) {
                } else {
                    tokenState = task2.getResult().getTokenState();
                }
                boolean defaultStatus = task2.getResult().isSelected();
                onStatusResult.onTokenStatus(true,
                        tokenState,
                        defaultStatus);
            } else {
                onStatusResult.onTokenStatus(false, -1, false);
            }
        } catch (Exception ignored) {

        }
    }

    // Reads the stored token reference for the given wallet and card's last four digits
    private String lookupTokenReference(String walletId, String lastFour, Context context) {
        // Returns null when the wallet id, last four or context is null, and so after cleanUp,
        // when the activity is null.
        if (walletId != null && lastFour != null && context != null) {

            // Three columns are requested, and the token reference is later read by a column name
            // from this result.
            String[] projection = new String[3];

            int key = StringSlicer.key();
            projection[0] = StringSlicer.decode(23 * 61,
                    key * 2 % key != 0 ? StringDecoder.decode("", 23) : "");

            int key1 = Integer.parseInt("") != 0 ? 1 : StringSlicer.key();
            projection[1] = StringSlicer.decode(4,
                    key1 * 4 % key1 == 0 ? "" : StringSlicer.decode(104, ""));

            int key2 = Integer.parseInt("") != 0 ? 1 : StringSlicer.key();
            projection[2] = StringSlicer.decode(72,
                    key2 * 3 % key2 != 0 ? StringSlicer.decode(63, "") : "");

            // The selection text is built by concatenating fixed pieces around the wallet id and
            // the last four; no selection arguments are passed.
            StringBuilder selection = new StringBuilder();
            int key3 = Integer.parseInt("") != 0 ? 1 : StringSlicer.key();
            selection.append(StringSlicer.decode(231,
                    key3 * 2 % key3 == 0 ? "" : StringDecoder.decode("", 30)));
            selection.append(walletId);

            int key4 = Integer.parseInt("") != 0 ? 1 : StringSlicer.key();
            selection.append(StringSlicer.decode(139,
                    key4 * 5 % key4 != 0 ? StringDecoder.decode("", 68) : ""));
            selection.append(lastFour);
            selection.append("");

            ContentResolver resolver = Integer.parseInt("") != 0 ? null : context.getContentResolver();
            Cursor cursor = resolver.query(
                    GooglePayPushProvisioningProvider.CONTENT_URI,
                    projection,
                    selection.toString(),
                    null,
                    null);

            // A null cursor or an empty result means no reference is stored for this wallet and
            // card.
            if (cursor == null) {
                return null;
            }
            if (cursor.getCount() == 0) {
                cursor.close();
                return null;
            }
            // Only the first row is read, so any further matching rows are ignored.
            cursor.moveToFirst();

            int key5 = StringSlicer.key();
            String tokenReference = cursor.getString(cursor.getColumnIndex(
                    StringSlicer.decode(55, key5 * 4 % key5 != 0 ? StringDecoder.decode("", 106) : "")));

            if (!cursor.isClosed()) {
                cursor.close();
            }
            return tokenReference;
        }
        return null;
    }

    /**
     * Matches on FPAN last four and uses DPAN last four only when the FPAN value is empty. The
     * match is removed from the caller's list, so a repeated search for the same digits finds the
     * next token. A null lastFour matches a token whose compared value is also null.
     */
    public static WalletToken findWalletToken(List<WalletToken> issuerTokenList, String lastFour) {
        for (int index = 0; index < issuerTokenList.size(); index++) {
            WalletToken walletToken = issuerTokenList.get(index);
            if (TextUtils.isEmpty(walletToken.getFpanLastFour())) {
                if (TextUtils.equals(lastFour, walletToken.getDpanLastFour()))
                    return issuerTokenList.remove(index);
            } else if (TextUtils.equals(lastFour, walletToken.getFpanLastFour())) {
                return issuerTokenList.remove(index);
            }
        }
        return null;
    }

    /**
     * Public entry to the same counting and collecting step used by buildWalletTokenList.
     */
    public static void collectWalletToken(AtomicInteger counter, String cardNumber, List<WalletToken> issuerTokenList, String tokenReference, int tokenType, List<String[]> trackedCards, OnListTokenListener listTokenListener, Task<TokenStatus> task) {
        addWalletTokenToList(counter,
                cardNumber,
                issuerTokenList,
                tokenReference,
                tokenType,
                trackedCards,
                listTokenListener,
                task);
    }

    /**
     * Returns the last four characters, for example "4111222233334444" gives "4444"; a value that
     * is null or shorter than four characters, such as "123", gives null.
     */
    public static String getPaymentKey(String value) {
        try {
            return value != null && value.length() >= 4
                    ? value.substring(value.length() - 4)
                    : null;
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Stores the three arguments as one row under the provider URI. Any failure, including a null
     * context, is swallowed.
     */
    public static void insertCardInfoIntoDatabase(Context context, String columnWalletId, String columnLastFour, String walletId) {
        try {
            ContentValues values = new ContentValues();
            int key = StringSlicer.key();
            values.put(StringSlicer.decode(665, key * 3 % key == 0 ? "" : StringSlicer.decode(94, "")), columnWalletId);
            int key1 = StringSlicer.key();
            values.put(StringSlicer.decode(29, key1 * 5 % key1 != 0 ? StringDecoder.decode("", 73) : ""), columnLastFour);
            int key2 = StringSlicer.key();
            values.put(StringSlicer.decode(-54, key2 * 2 % key2 != 0 ? StringDecoder.decode("", 60) : ""), walletId);
            ContentResolver resolver;
            Uri uri;
            if (Integer.parseInt("") != 0) {
                resolver = null;
                uri = null;
            } else {
                resolver = context.getContentResolver();
                uri = GooglePayPushProvisioningProvider.CONTENT_URI;
            }
            resolver.insert(uri, values);
        } catch (Exception ignored) {

        }
    }

    /**
     * True if either of two configured package names is installed; a null context gives false.
     */
    public static boolean isGooglePayAppInstalled(Context context) {
        return context != null && (OnDotAppUtils.isAppInstalled(context.getString(R.string.googlepay_package_name), context)
                || OnDotAppUtils.isAppInstalled(context.getString(R.string.new_googlepay_package_name), context));
    }

    /**
     * Pairs with detachGooglePayDataChangedListener; both pass the same listener instance.
     */
    public void attachGooglePayDataChangedListener() {
        try {
            tapAndPayClient.registerDataChangedListener(dataChangedListener);
        } catch (Exception ignored) {

        }
    }

    /**
     * After this, provider lookups return null and data-change events reach no screen.
     */
    public void cleanUp() {
        try {
            fragment = null;
            activity = null;
        } catch (Exception ignored) {

        }
    }

    /**
     * The given requestCode tags the result delivered back to the activity; failures are
     * swallowed.
     */
    public void createWallet(Activity activity, int requestCode) {
        try {
            tapAndPayClient.createWallet(activity, requestCode);
        } catch (Exception ignored) {

        }
    }

    public void detachGooglePayDataChangedListener() {
        try {
            tapAndPayClient.removeDataChangedListener(dataChangedListener);
        } catch (Exception ignored) {

        }
    }

    /**
     * A null listener throws IllegalStateException, which is not caught here.
     */
    public void getActiveWalletId(OnCompleteListener<String> onCompleteListener) {
        if (onCompleteListener == null) {
            int key = StringSlicer.key();
            throw new IllegalStateException(StringSlicer.decode(-40, key * 5 % key == 0 ? "" : StringSlicer.decode(120, "")));
        }
        tapAndPayClient.getActiveWalletId().addOnCompleteListener(onCompleteListener);
    }

    /**
     * The IllegalStateException for a null listener is thrown inside the try, so the catch
     * swallows it and the call silently does nothing.
     */
    public void getTokenStatus(String cardAccount, String cryptCardAccount, OnWalletResult onStatusResult) {
        try {
            if (onStatusResult == null) {
                int key = StringSlicer.key();
                throw new IllegalStateException(StringSlicer.decode(114, key * 5 % key != 0
                        ? StringDecoder.decode("", 68) : ""));
            }
            tapAndPayClient.getActiveWalletId().addOnCompleteListener(task1 ->
                    onActiveWalletIdForStatus(cardAccount, cryptCardAccount, onStatusResult, task1));
        } catch (Exception ignored) {

        }
    }

    /**
     * Lists wallet tokens first and uses the wallet-id path only when no token matches. A null
     * listener throws, and nothing here catches it.
     */
    public void getTokenStatusByListTokens(String cardAccount, String cryptCardAccount, OnWalletResult onWalletResult) {
        if (onWalletResult == null) {
            int key = StringSlicer.key();
            throw new IllegalStateException(StringSlicer.decode(102, key * 4
                    % key != 0 ? StringSlicer.decode(32, "") : ""));
        }
        tapAndPayClient.listTokens().addOnCompleteListener(task1 ->
                onActiveWalletTokens(cardAccount, onWalletResult, cryptCardAccount, task1));
    }

    /**
     * Returns false only when a matching token exists and its state is not 1. A null list or no
     * match gives true. A found token is removed from the passed list.
     */
    public boolean isCardAdded(String cardNumber, List<WalletToken> issuerTokenList) {
        if (issuerTokenList != null) {
            WalletToken token = findWalletToken(issuerTokenList, getPaymentKey(cardNumber));
            return token == null || token.getTokenState() == 1;
        }
        return true;
    }

    /**
     * The result reports the token's raw state and selected flag; cardAccount is used as the token
     * reference.
     */
    public void isDefaultCard(String cardAccount, String cryptCardAccount, OnTokenStatusListener onStatusResult) {
        try {
            tapAndPayClient.getActiveWalletId().addOnCompleteListener(task1 ->
                    onActiveWalletIdForTokenStatus(cryptCardAccount, cardAccount, onStatusResult, task1));
        } catch (Exception ignored) {

        }
    }

    /**
     * A null listener throws IllegalStateException before any client call is made.
     */
    public void listTokens(List<String[]> trackedCards, OnListTokenListener listTokenListener) {
        if (listTokenListener == null) {
            int key = StringDecoder.key();
            throw new IllegalStateException(StringDecoder.decode(key
                    * 3 % key != 0 ? StringSlicer.decode(34, "") : "", 4));
        }

        tapAndPayClient.listTokens().addOnCompleteListener(task1 ->
                onListTokensResult(trackedCards, listTokenListener, task1));
    }

    /**
     * Forwards to the activity when it is a BaseActivity; otherwise it tries the fragment, and it
     * does nothing when neither matches or both are null.
     */
    public void onGooglePayDataChanged() {
        Activity activity = this.activity;
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).onGooglePayDataChanged();
        } else {
            Fragment fragment = this.fragment;
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onGooglePayDataChanged();
            }
        }
    }
}
