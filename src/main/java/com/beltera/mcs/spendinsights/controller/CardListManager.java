/*
 * Loads a user's accounts, cards, subscriber summary and click-to-call entries from content
 * providers through the AndroidX loader framework, and hands the parsed lists back to the hosting
 * activity. registerLoaderManager stores the activity, its LandingScreenDatabaseCallback and a
 * LoaderManager, then starts the click-to-call, account and card loaders in that order.
 * onCreateLoader builds a CursorLoader for each loader id from a provider URI and one of the
 * static projection arrays. onLoadFinished turns each cursor's rows into OndotAccount, OndotCard
 * or ClickToCallModel objects, closes the cursor and passes the list to the callback under the
 * same loader id. For each account it also runs a second query for that account's attributes and
 * uses getDisplayableAmount to pick a balance string through the asset tables; restartLoader and
 * destroyLoader reuse the stored LoaderManager.
 */
package com.beltera.mcs.spendinsights.controller;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.database.AccountAttributeProvider;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.ClickToCallProvider;
import com.beltera.mcs.database.SubscribersSummary;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.utils.HashMapComparator;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.CardDetailsBackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.loader.app.LoaderManager;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

/**
 * Loader callback for Cards and accounts list
 */
public class CardListManager implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader ids, used both as LoaderManager ids and as the switch keys in onCreateLoader and
     * onLoadFinished; onLoadFinished also passes them as the first argument to
     * onCursorDataCollected, so the four values must stay distinct.
     */
    public static final int ACCOUNT_LIST_LOADER = 0;
    public static final int CARD_LIST_LOADER = 1;
    public static final int SUMMARY_LOADER = 2;
    public static final int CLICK_TO_CALL_LOADER = 3;

    /**
     * Column names for the account list query: nine entries built once during class initialisation
     * and passed as the projection in the ACCOUNT_LIST_LOADER branch of onCreateLoader.
     */
    static final String[] accountProjection;

    static {
        // Slots are filled by index. onLoadFinished reads the columns by name, not by position, so
        // the order here does not matter to the reader, but a name it asks for that is absent from
        // the result makes getColumnIndex return -1.
        String[] projection = new String[9];
        int key = StringDecoder.decode();
        projection[0] = StringDecoder.decode(key * 2 % key == 0 ? "" : StringSlicer.slice(38, ""), 825);
        key = StringDecoder.decode();
        projection[1] = StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoder.decode("", 8), 1763);
        key = StringDecoder.decode();
        projection[2] = StringDecoder.decode(key * 3 % key == 0 ? "" : StringSlicer.slice(16, ""), 6);
        key = StringDecoder.decode();
        projection[3] = StringDecoder.decode(key * 2 % key != 0 ? StringSlicer.slice(71, "") : "", 6);
        key = StringDecoder.decode();
        projection[4] = StringDecoder.decode(key * 2 % key != 0 ? StringSlicer.slice(20, "") : "", 483);
        key = StringDecoder.decode();
        projection[5] = StringDecoder.decode(key * 2 % key == 0 ? "" : StringDecoder.decode("", 22), 6);
        key = StringDecoder.decode();
        projection[6] = StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.slice(51, "") : "", 1071);
        key = StringDecoder.decode();
        projection[7] = StringDecoder.decode(key * 2 % key == 0 ? "" : StringSlicer.slice(40, ""), 55);
        key = StringDecoder.decode();
        projection[8] = StringDecoder.decode(key * 2 % key == 0 ? "" : StringSlicer.slice(34, ""), 40);
        accountProjection = projection;
    }

    /**
     * Column names for the card list query: twenty-one entries, used as the projection in the
     * CARD_LIST_LOADER branch of onCreateLoader.
     */
    static final String[] cardProjection;

    static {
        // Each entry is produced by a key from StringDecoder.decode() and a test on that key that
        // picks the argument for the outer decode call. The same construction is used for every
        // column name and label in this class.
        String[] projection = new String[21];
        int key = StringDecoder.decode();
        projection[0] = StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(35, ""), -12);
        key = StringDecoder.decode();
        projection[1] = StringDecoder.decode(key * 4 % key == 0 ? "" : StringSlicer.slice(4, ""), 3);
        key = StringDecoder.decode();
        projection[2] = StringDecoder.decode(key * 2 % key != 0 ? StringSlicer.slice(36, "") : "", 273);
        key = StringDecoder.decode();
        projection[3] = StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 57) : "", -68);
        key = StringDecoder.decode();
        projection[4] = StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(99, ""), 1037);
        key = StringDecoder.decode();
        projection[5] = StringDecoder.decode(key * 4 % key != 0 ? StringDecoder.decode("", 96) : "", 1269);
        key = StringDecoder.decode();
        projection[6] = StringDecoder.decode(key * 2 % key == 0 ? "" : StringSlicer.slice(57, ""), 29);
        key = StringDecoder.decode();
        projection[7] = StringDecoder.decode(key * 4 % key == 0 ? "" : StringDecoder.decode("", 57), -67);
        key = StringDecoder.decode();
        projection[8] = StringDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 87), 969);
        key = StringDecoder.decode();
        projection[9] = StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.slice(107, "") : "", 33);
        key = StringDecoder.decode();
        projection[10] = StringDecoder.decode(key * 2 % key == 0 ? "" : StringSlicer.slice(84, ""), 627);
        key = StringDecoder.decode();
        projection[11] = StringDecoder.decode(key * 4 % key != 0 ? StringDecoder.decode("", 51) : "", 6);
        key = StringDecoder.decode();
        projection[12] = StringDecoder.decode(key * 4 % key != 0 ? StringDecoder.decode("", 78) : "", -63);
        key = StringDecoder.decode();
        projection[13] = StringDecoder.decode(key * 2 % key == 0 ? "" : StringDecoder.decode("", 88), 100);
        key = StringDecoder.decode();
        projection[14] = StringDecoder.decode(key * 3 % key != 0 ? StringSlicer.slice(107, "") : "", 1739);
        key = StringDecoder.decode();
        projection[15] = StringDecoder.decode(key * 2 % key == 0 ? "" : StringSlicer.slice(114, ""), 6);
        key = StringDecoder.decode();
        projection[16] = StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 19) : "", 125);
        key = StringDecoder.decode();
        projection[17] = StringDecoder.decode(key * 5 % key != 0 ? StringSlicer.slice(37, "") : "", 7);
        key = StringDecoder.decode();
        projection[18] = StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoder.decode("", 6), 40);
        key = StringDecoder.decode();
        projection[19] = StringDecoder.decode(key * 4 % key != 0 ? StringDecoder.decode("", 14) : "", 1517);
        key = StringDecoder.decode();
        projection[20] = StringDecoder.decode(key * 3 % key == 0 ? "" : StringSlicer.slice(31, ""), 12);
        cardProjection = projection;
    }

    /**
     * Four column names for the subscriber summary query, passed with
     * SubscribersSummary.CONTENT_URI in onCreateLoader.
     */
    static final String[] summaryProjection;

    static {
        String[] projection = new String[4];
        int key = StringDecoder.decode();
        projection[0] = StringDecoder.decode(key * 3 % key != 0 ? StringSlicer.slice(96, "") : "", 4);
        key = StringDecoder.decode();
        projection[1] = StringDecoder.decode(key * 5 % key != 0 ? StringSlicer.slice(27, "") : "", 5);
        key = StringDecoder.decode();
        projection[2] = StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(57, ""), 37);
        key = StringDecoder.decode();
        projection[3] = StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.slice(7, "") : "", 167);
        summaryProjection = projection;
    }

    /**
     * Two column names for the click-to-call query, matching the two columns that the
     * CLICK_TO_CALL_LOADER branch of onLoadFinished reads for each row.
     */
    static final String[] clickToCallProjection;

    static {
        String[] projection = new String[2];
        int key = StringDecoder.decode();
        projection[0] = StringDecoder.decode(key * 3 % key != 0 ? StringSlicer.slice(122, "") : "", 169);
        key = StringDecoder.decode();
        projection[1] = StringDecoder.decode(key * 2 % key != 0 ? StringSlicer.slice(38, "") : "", 3);
        clickToCallProjection = projection;
    }

    /**
     * A reference to the activity of the fragment which is using this list
     */
    private FragmentActivity activity;

    /**
     * Callback from the Loader class upon finishing its data retrieval
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor ends the call at once, so no list is built and the callback is not invoked
        // for that load.
        if (null == data) {
            return;
        }

        // The loader id chooses both the row mapping and the id that is reported back through
        // onCursorDataCollected.
        switch (loader.getId()) {
            case ACCOUNT_LIST_LOADER: {
                // A new list is built on every delivery, so the callback receives a complete
                // replacement rather than an increment.
                ArrayList<OndotAccount> accountsList = new ArrayList<OndotAccount>();
                // moveToNext starts from the cursor's current position, before the first row for a
                // fresh cursor. An empty cursor skips the loop and still delivers an empty list.
                while (data.moveToNext()) {
                    int key = StringDecoder.decode();
                    // Each raw account field is read by column name; the names come from
                    // StringDecoder and must appear among the columns the account provider
                    // returns.
                    String accountRefId = data.getString(data.getColumnIndex(StringDecoder.decode(key * 5 % key != 0 ? StringSlicer.slice(93, "") : "", -19)));
                    key = StringDecoder.decode();
                    String actNumber = data.getString(data.getColumnIndex(StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 31) : "", 24)));
                    key = StringDecoder.decode();
                    String actType = data.getString(data.getColumnIndex(StringDecoder.decode(key * 2 % key != 0 ? StringSlicer.slice(34, "") : "", 3)));
                    key = StringDecoder.decode();
                    String actState = data.getString(data.getColumnIndex(StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 47) : "", 451)));
                    key = StringDecoder.decode();
                    String currencyCode = data.getString(data.getColumnIndex(StringDecoder.decode(key * 2 % key == 0 ? "" : StringDecoder.decode("", 29), 455)));
                    key = StringDecoder.decode();
                    String actHolderName = data.getString(data.getColumnIndex(StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(76, ""), -59)));
                    key = StringDecoder.decode();
                    String actName = data.getString(data.getColumnIndex(StringDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 77) : "", 1539)));
                    key = StringDecoder.decode();
                    String actGroupId = data.getString(data.getColumnIndex(StringDecoder.decode(key * 4 % key == 0 ? "" : StringDecoder.decode("", 68), 88)));
                    // The raw type code is turned into a display label through the asset tables of
                    // the account's group, so the same code can show different text for different
                    // group ids.
                    Context applicationContext = activity.getApplicationContext();
                    key = StringDecoder.decode();
                    String typeCategory = StringDecoder.decode(key * 3 % key == 0 ? "" : StringSlicer.slice(109, ""), 2867);
                    key = StringDecoder.decode();
                    String accountType = CardDetailsBackActivity.getDisplayLabelFromAsset(applicationContext, actType, typeCategory,
                            StringDecoder.decode(key * 2 % key != 0 ? StringDecoder.decode("", 93) : "", 6), actGroupId);
                    Context stateContext = activity.getApplicationContext();
                    key = StringDecoder.decode();
                    String stateCategory = StringDecoder.decode(key * 4 % key == 0 ? "" : StringSlicer.slice(34, ""), 5);
                    key = StringDecoder.decode();
                    // The raw state code is resolved the same way as the type, with its own
                    // decoded category and the same group id.
                    String accountState = CardDetailsBackActivity.getDisplayLabelFromAsset(stateContext, actState, stateCategory,
                            StringDecoder.decode(key * 5 % key != 0 ? StringSlicer.slice(40, "") : "", -20), actGroupId);
                    // From here on, the row is processed as a chain of paired branches. Each test
                    // on a step counter or a guard string selects either the branch that does the
                    // next piece of work (projection, URI, query, object, setters) or one that
                    // only adjusts counters or clears a value.
                    boolean isActEnabled;
                    int step;
                    String guard;
                    if (Integer.parseInt("") != 0) {
                        guard = "";
                        accountState = null;
                        isActEnabled = true;
                        step = 12;
                    } else {
                        guard = "";
                        isActEnabled = false;
                        step = 9;
                    }
                    String emptyValue;
                    if (step != 0) {
                        emptyValue = "";
                        guard = "";
                        step = 0;
                    } else {
                        step += 9;
                        emptyValue = null;
                    }
                    Context currencyContext;
                    if (Integer.parseInt(guard) != 0) {
                        step += 5;
                        currencyContext = null;
                    } else {
                        currencyContext = activity.getApplicationContext();
                        step += 4;
                        guard = "";
                    }
                    String currencySymbol;
                    int projectionStep;
                    if (step != 0) {
                        // The currency symbol for the account comes from the asset tables, keyed
                        // by the raw currency code and the account's group id.
                        currencySymbol = OnDotAppUtils.getDisplayCurrencyFromAsset(currencyContext, currencyCode, actGroupId);
                        guard = "";
                        projectionStep = 0;
                    } else {
                        projectionStep = step + 9;
                        currencySymbol = null;
                    }
                    String[] projection;
                    if (Integer.parseInt(guard) != 0) {
                        projectionStep += 6;
                        currencySymbol = emptyValue;
                        projection = null;
                    } else {
                        // A two-column projection for the per-account attribute query. It is
                        // filled at firstIndex and then at secondIndex below.
                        projection = new String[2];
                        projectionStep += 6;
                    }
                    int firstColumnKey;
                    String[] projectionRef;
                    int firstIndex;
                    if (projectionStep != 0) {
                        firstColumnKey = StringDecoder.decode();
                        projectionRef = projection;
                        firstIndex = 0;
                    } else {
                        firstColumnKey = 1;
                        firstIndex = 1;
                        projectionRef = null;
                    }
                    String firstColumn;
                    if (firstColumnKey * 3 % firstColumnKey == 0) {
                        firstColumn = "";
                    } else {
                        firstColumn = StringDecoder.decode("", 78);
                    }
                    String columnGuard;
                    int columnStep;
                    if (Integer.parseInt("") != 0) {
                        columnGuard = "";
                        columnStep = 4;
                    } else {
                        firstColumn = StringDecoder.decode(firstColumn, 5);
                        columnGuard = "";
                        columnStep = 9;
                    }
                    int secondIndex;
                    if (columnStep != 0) {
                        // projectionRef refers to the same array as projection, so this write and
                        // the later one at secondIndex fill the projection that is passed to the
                        // query.
                        projectionRef[firstIndex] = firstColumn;
                        projectionRef = projection;
                        columnGuard = "";
                        secondIndex = 1;
                    } else {
                        secondIndex = 0;
                    }
                    int secondColumnFactor;
                    int secondColumnKey;
                    int secondColumnKeyCopy;
                    if (Integer.parseInt(columnGuard) != 0) {
                        secondColumnFactor = 1;
                        secondColumnKey = 1;
                        secondColumnKeyCopy = 1;
                        secondIndex = 1;
                    } else {
                        secondColumnKey = StringDecoder.decode();
                        secondColumnKeyCopy = secondColumnKey;
                        secondColumnFactor = 2;
                    }
                    String secondColumn;
                    if (secondColumnKey * secondColumnFactor % secondColumnKeyCopy != 0) {
                        secondColumn = StringSlicer.slice(57, "");
                    } else {
                        secondColumn = "";
                    }
                    int uriStep;
                    String uriGuard;
                    if (Integer.parseInt("") != 0) {
                        uriStep = 15;
                        uriGuard = "";
                    } else {
                        secondColumn = StringDecoder.decode(secondColumn, 4);
                        uriGuard = "";
                        uriStep = 9;
                    }
                    StringBuilder uri;
                    int accountStep;
                    if (uriStep != 0) {
                        projectionRef[secondIndex] = secondColumn;
                        // The attribute URI is built as AccountAttributeProvider.CONTENT_URI, then
                        // the separator, then this row's accountRefId, so each account row queries
                        // only its own attributes.
                        uri = new StringBuilder();
                        uriGuard = "";
                        accountStep = 0;
                    } else {
                        accountStep = uriStep + 6;
                        uri = null;
                        projection = null;
                    }
                    String separator;
                    if (Integer.parseInt(uriGuard) != 0) {
                        accountStep += 11;
                        separator = null;
                    } else {
                        uri.append(AccountAttributeProvider.CONTENT_URI);
                        accountStep += 4;
                        separator = "";
                        uriGuard = "";
                    }
                    if (accountStep != 0) {
                        uri.append(separator);
                        uri.append(accountRefId);
                        uriGuard = "";
                        accountStep = 0;
                    } else {
                        accountStep += 9;
                    }
                    Uri accountAttributeUri;
                    if (Integer.parseInt(uriGuard) != 0) {
                        accountStep += 11;
                        accountAttributeUri = null;
                    } else {
                        // Parsing the assembled string gives the content URI for the attribute
                        // query that follows.
                        accountAttributeUri = Uri.parse(uri.toString());
                        accountStep += 10;
                        uriGuard = "";
                    }
                    ContentResolver contentResolver;
                    if (accountStep != 0) {
                        contentResolver = activity.getContentResolver();
                        uriGuard = "";
                        accountStep = 0;
                    } else {
                        accountStep += 13;
                        contentResolver = null;
                    }
                    Cursor cursor;
                    if (Integer.parseInt(uriGuard) != 0) {
                        accountStep += 4;
                        cursor = null;
                    } else {
                        // One extra query runs for every account row, with no selection or sort
                        // order. The resulting cursor is handed to getDisplayableAmount, which
                        // closes it once it has read the rows.
                        cursor = contentResolver.query(accountAttributeUri, projection, null, null, null);
                        accountStep += 9;
                        uriGuard = "";
                    }
                    String displayBalanceForMapping;
                    if (accountStep != 0) {
                        // The balance string may be null when the group has no asset entries or
                        // when no sorted entry passes the match in getDisplayableAmount.
                        displayBalanceForMapping = getDisplayableAmount(cursor, actGroupId);
                        uriGuard = "";
                        accountStep = 0;
                    } else {
                        accountStep += 15;
                        displayBalanceForMapping = null;
                    }
                    OndotAccount ondotAccount;
                    if (Integer.parseInt(uriGuard) != 0) {
                        accountStep += 11;
                        displayBalanceForMapping = null;
                        ondotAccount = null;
                    } else {
                        // init() is called on the new account before any setter, so the values set
                        // afterwards are not reset by it.
                        ondotAccount = new OndotAccount();
                        accountStep += 12;
                        uriGuard = "";
                    }
                    if (accountStep != 0) {
                        ondotAccount.init();
                        uriGuard = "";
                        accountStep = 0;
                    } else {
                        accountStep += 4;
                        ondotAccount = null;
                    }
                    if (Integer.parseInt(uriGuard) != 0) {
                        accountStep += 6;
                    } else {
                        // The setters below copy the reference id, name, resolved state, number,
                        // resolved type, holder name, balance, currency symbol and enabled flag
                        // onto the account, in that order.
                        ondotAccount.setAccountReferenceId(accountRefId);
                        accountStep += 8;
                        uriGuard = "";
                    }
                    int setterStep;
                    if (accountStep != 0) {
                        ondotAccount.setactName(actName);
                        uriGuard = "";
                        setterStep = 0;
                    } else {
                        setterStep = accountStep + 7;
                    }
                    if (Integer.parseInt(uriGuard) != 0) {
                        setterStep += 7;
                    } else {
                        ondotAccount.setactState(accountState);
                        setterStep += 8;
                        uriGuard = "";
                    }
                    if (setterStep != 0) {
                        ondotAccount.setactNumber(actNumber);
                        uriGuard = "";
                        setterStep = 0;
                    } else {
                        setterStep += 5;
                    }
                    if (Integer.parseInt(uriGuard) != 0) {
                        setterStep += 13;
                    } else {
                        // The issuer name and, further down, the current balance are set to fixed
                        // literals rather than to cursor values.
                        ondotAccount.setIssuerName("");
                        setterStep += 9;
                        uriGuard = "";
                    }
                    if (setterStep != 0) {
                        ondotAccount.setactType(accountType);
                        uriGuard = "";
                        setterStep = 0;
                    } else {
                        setterStep += 5;
                    }
                    if (Integer.parseInt(uriGuard) != 0) {
                        setterStep += 7;
                    } else {
                        ondotAccount.setactHolderName(actHolderName);
                        setterStep += 11;
                        uriGuard = "";
                    }
                    int balanceStep;
                    if (setterStep != 0) {
                        ondotAccount.setAccountBalance(displayBalanceForMapping);
                        uriGuard = "";
                        balanceStep = 0;
                    } else {
                        balanceStep = setterStep + 4;
                    }
                    if (Integer.parseInt(uriGuard) != 0) {
                        balanceStep += 14;
                    } else {
                        ondotAccount.setCurrentBalance("");
                        balanceStep += 14;
                        uriGuard = "";
                    }
                    if (balanceStep != 0) {
                        ondotAccount.setCurrencySymbol(currencySymbol);
                        uriGuard = "";
                        balanceStep = 0;
                    } else {
                        balanceStep += 7;
                    }
                    if (Integer.parseInt(uriGuard) != 0) {
                        balanceStep += 14;
                    } else {
                        ondotAccount.setisActEnabled(isActEnabled);
                        balanceStep += 4;
                        uriGuard = "";
                    }
                    if (balanceStep != 0) {
                        // Alerts start disabled for every account built here, whatever the cursor
                        // holds.
                        ondotAccount.setAlertEnabled(false);
                        uriGuard = "";
                    }
                    if (Integer.parseInt(uriGuard) == 0) {
                        ondotAccount.setActGroupId(actGroupId);
                    }
                    // The account is added even when its balance or currency symbol is null.
                    accountsList.add(ondotAccount);
                }

                // The cursor is closed before the list is delivered. The isClosed check avoids
                // closing it a second time.
                if (!data.isClosed()) {
                    data.close();
                }
                // The callback gets the finished list under ACCOUNT_LIST_LOADER. callback is only
                // assigned in registerLoaderManager, when the activity implements
                // LandingScreenDatabaseCallback.
                callback.onCursorDataCollected(ACCOUNT_LIST_LOADER, accountsList);
                break;
            }
            case CARD_LIST_LOADER: {
                ArrayList<OndotCard> cardsList = new ArrayList<OndotCard>();
                // Each card row becomes one OndotCard. An empty cursor delivers an empty list.
                while (data.moveToNext()) {
                    int key = StringDecoder.decode();
                    String cardId = data.getString(data.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 105), 517)));
                    key = StringDecoder.decode();
                    String cardNumber = data.getString(data.getColumnIndex(StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(33, ""), 3127)));
                    key = StringDecoder.decode();
                    String cardUserName = data.getString(data.getColumnIndex(StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.slice(118, "") : "", 106)));
                    key = StringDecoder.decode();
                    String cardType = data.getString(data.getColumnIndex(StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 93) : "", 52)));
                    key = StringDecoder.decode();
                    String cardCategory;
                    // The card category label is one of two decoded labels, chosen by a
                    // case-insensitive comparison of that column's value; the chosen label is
                    // later passed to setIsCardOn.
                    if (data.getString(data.getColumnIndex(StringDecoder.decode(key * 5 % key != 0 ? StringSlicer.slice(19, "") : "", 6))).equalsIgnoreCase("")) {
                        key = StringDecoder.decode();
                        cardCategory = StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(18, ""), 931);
                    } else {
                        key = StringDecoder.decode();
                        cardCategory = StringDecoder.decode(key * 3 % key == 0 ? "" : StringSlicer.slice(100, ""), 153);
                    }
                    key = StringDecoder.decode();
                    String cardGroupId = data.getString(data.getColumnIndex(StringDecoder.decode(key * 4 % key == 0 ? "" : StringSlicer.slice(12, ""), 3)));
                    key = StringDecoder.decode();
                    String currencyType = data.getString(data.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 124), 1)));
                    FragmentActivity currencyContext;
                    if (Integer.parseInt("") != 0) {
                        currencyType = null;
                        currencyContext = null;
                    } else {
                        currencyContext = activity;
                    }
                    // Unlike the account branch, the activity itself is passed as the context
                    // here, together with the raw currency type and the card's group id.
                    String cardCurrencySymbol = OnDotAppUtils.getDisplayCurrencyFromAsset(currencyContext, currencyType, cardGroupId);
                    key = StringDecoder.decode();
                    // Eligibility flags are stored as integers: only exactly 1 counts as true. For
                    // example 0, 2 and -1 all give false.
                    boolean isEligibleCR = data.getInt(data.getColumnIndex(StringDecoder.decode(key * 4 % key != 0 ? StringDecoder.decode("", 43) : "", 38))) == 1;
                    key = StringDecoder.decode();
                    boolean isEligibleDC = data.getInt(data.getColumnIndex(StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 108) : "", 183))) == 1;
                    // The eligibility value stays null unless at least one flag is set; for
                    // example CR=0 and DC=1 gives isEligibleDC true, so the column is read.
                    String eligibilityPno = null;
                    if (isEligibleCR || isEligibleDC) {
                        key = StringDecoder.decode();
                        eligibilityPno = data.getString(data.getColumnIndex(StringDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 48), 183)));
                    }
                    key = StringDecoder.decode();
                    // Boolean.parseBoolean gives true only for "true" in any letter case. For
                    // example "TRUE" gives true, while "1", "yes" and null give false. The same
                    // applies to isAutoPayOn below.
                    boolean isPaymentPayOff = Boolean.parseBoolean(data.getString(data.getColumnIndex(StringDecoder.decode(key * 4 % key != 0 ? StringDecoder.decode("", 102) : "", 34))));
                    key = StringDecoder.decode();
                    String oneTimePaymentDate = data.getString(data.getColumnIndex(StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.slice(78, "") : "", 6)));
                    // Each remaining column name is built in two steps: the key test picks the
                    // argument, and StringDecoder.decode then produces the name given to
                    // getColumnIndex.
                    key = StringDecoder.decode();
                    String minDueColumn;
                    if (key * 2 % key != 0) {
                        minDueColumn = StringDecoder.decode("", 64);
                    } else {
                        minDueColumn = "";
                    }
                    String minDuePayment = data.getString(data.getColumnIndex(StringDecoder.decode(minDueColumn, 217)));
                    key = StringDecoder.decode();
                    String dueDateColumn;
                    if (key * 5 % key == 0) {
                        dueDateColumn = "";
                    } else {
                        dueDateColumn = StringSlicer.slice(63, "");
                    }
                    String paymentDueDate = data.getString(data.getColumnIndex(StringDecoder.decode(dueDateColumn, 16)));
                    key = StringDecoder.decode();
                    String autoPayColumn;
                    if (key * 5 % key != 0) {
                        autoPayColumn = StringDecoder.decode("", 125);
                    } else {
                        autoPayColumn = "";
                    }
                    boolean isAutoPayOn = Boolean.parseBoolean(data.getString(data.getColumnIndex(StringDecoder.decode(autoPayColumn, 78))));
                    key = StringDecoder.decode();
                    String autoPayDateColumn;
                    if (key * 3 % key != 0) {
                        autoPayDateColumn = StringSlicer.slice(69, "");
                    } else {
                        autoPayDateColumn = "";
                    }
                    String autoPayScheduledDate = data.getString(data.getColumnIndex(StringDecoder.decode(autoPayDateColumn, 261)));
                    key = StringDecoder.decode();
                    String payPalColumn;
                    if (key * 2 % key == 0) {
                        payPalColumn = "";
                    } else {
                        payPalColumn = StringDecoder.decode("", 110);
                    }
                    // This integer flag is read with the same exactly-1 rule as the eligibility
                    // flags and is later passed to setPayPalEligible.
                    boolean sIsEligibleWithPnoCr = data.getInt(data.getColumnIndex(StringDecoder.decode(payPalColumn, 24))) == 1;
                    key = StringDecoder.decode();
                    String statusColumn;
                    if (key * 3 % key != 0) {
                        statusColumn = StringDecoder.decode("", 57);
                    } else {
                        statusColumn = "";
                    }
                    // The operational status is kept as the raw integer and passed to
                    // setOperationalStatus without any mapping.
                    int operationalStatus1 = data.getInt(data.getColumnIndex(StringDecoder.decode(statusColumn, 6)));
                    String guard;
                    int step;
                    OndotCard card;
                    if (Integer.parseInt("") != 0) {
                        guard = "";
                        step = 6;
                        operationalStatus1 = 1;
                        card = null;
                    } else {
                        // The card is created and init() is called on it before the setters, which
                        // copy id, number, type, user name, category label, eligibility, status,
                        // group id and currency symbol, in that order.
                        card = new OndotCard();
                        guard = "";
                        step = 2;
                    }
                    if (step != 0) {
                        card.init();
                        guard = "";
                        step = 0;
                    } else {
                        step += 4;
                        card = null;
                    }
                    if (Integer.parseInt(guard) != 0) {
                        step += 6;
                    } else {
                        card.setcardId(cardId);
                        step += 6;
                        guard = "";
                    }
                    if (step != 0) {
                        card.setCardNumber(cardNumber);
                        guard = "";
                        step = 0;
                    } else {
                        step += 6;
                    }
                    if (Integer.parseInt(guard) != 0) {
                        step += 15;
                    } else {
                        card.setcardType(cardType);
                        step += 15;
                        guard = "";
                    }
                    if (step != 0) {
                        card.setcardUserName(cardUserName);
                        guard = "";
                        step = 0;
                    } else {
                        step += 10;
                    }
                    if (Integer.parseInt(guard) != 0) {
                        step += 6;
                    } else {
                        card.setIsCardOn(cardCategory);
                        step += 11;
                        guard = "";
                    }
                    if (step != 0) {
                        card.setEligibleWithPno(isEligibleCR, isEligibleDC, eligibilityPno);
                        guard = "";
                        step = 0;
                    } else {
                        step += 15;
                    }
                    if (Integer.parseInt(guard) != 0) {
                        step += 5;
                    } else {
                        card.setOperationalStatus(operationalStatus1);
                        step += 2;
                        guard = "";
                    }
                    if (step != 0) {
                        card.setCardGroupId(cardGroupId);
                        guard = "";
                    }
                    if (Integer.parseInt(guard) == 0) {
                        card.setCurrencySymbol(cardCurrencySymbol);
                    }
                    // Unlike most card setters, the PayPal flag and the supported-feature string
                    // are set outside any guard test. The feature string is passed on exactly as
                    // read from the cursor.
                    card.setPayPalEligible(sIsEligibleWithPnoCr);
                    int featureKey = StringDecoder.decode();
                    int featureRemainder = featureKey * 4 % featureKey;
                    int paymentStep = 7;
                    card.setSupportedFeature(data.getString(data.getColumnIndex(StringDecoder.decode(featureRemainder != 0 ? StringDecoder.decode("", 7) : "", -25))));
                    String paymentGuard;
                    if (Integer.parseInt("") != 0) {
                        paymentGuard = "";
                    } else {
                        // Payment fields follow in order: pay-off flag, one-time payment date, due
                        // date, autopay date, autopay flag and minimum due amount. The dates and
                        // amount are passed on as strings, as read from the cursor.
                        card.setPaymentPayOffEnabled(isPaymentPayOff);
                        paymentStep = 10;
                        paymentGuard = "";
                    }
                    if (paymentStep != 0) {
                        card.setOneTimePaymentScheduledDate(oneTimePaymentDate);
                        paymentGuard = "";
                        paymentStep = 0;
                    } else {
                        paymentStep += 7;
                    }
                    if (Integer.parseInt(paymentGuard) != 0) {
                        paymentStep += 10;
                    } else {
                        card.setPaymentDueDate(paymentDueDate);
                        paymentStep += 13;
                        paymentGuard = "";
                    }
                    if (paymentStep != 0) {
                        card.setAutoPayScheduledDate(autoPayScheduledDate);
                        paymentGuard = "";
                        paymentStep = 0;
                    } else {
                        paymentStep += 11;
                    }
                    if (Integer.parseInt(paymentGuard) != 0) {
                        paymentStep += 15;
                    } else {
                        card.setAutoPayOn(isAutoPayOn);
                        paymentStep += 3;
                    }
                    if (paymentStep != 0) {
                        card.setMinDuePayment(minDuePayment);
                    }
                    // Every row adds one card to the list, regardless of which values were null.
                    cardsList.add(card);
                }

                // The card cursor is closed in the same way as the account cursor before its list
                // is delivered.
                if (!data.isClosed()) {
                    data.close();
                }
                callback.onCursorDataCollected(CARD_LIST_LOADER, cardsList);
                break;
            }
            case SUMMARY_LOADER: {
                // For each summary row, a new map is filled with four entries. The keys are
                // decoded labels and the values are the matching column strings.
                while (data.moveToNext()) {
                    HashMap<String, String> subscriberSummary = new HashMap<String, String>();
                    int key = StringDecoder.decode();
                    String summaryKey = StringDecoder.decode(key * 2 % key != 0 ? StringSlicer.slice(72, "") : "", 6);
                    key = StringDecoder.decode();
                    subscriberSummary.put(summaryKey, data.getString(data.getColumnIndex(StringDecoder.decode(key * 2 % key == 0 ? "" : StringSlicer.slice(8, ""), 6))));
                    key = StringDecoder.decode();
                    summaryKey = StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(121, ""), 24);
                    key = StringDecoder.decode();
                    subscriberSummary.put(summaryKey, data.getString(data.getColumnIndex(StringDecoder.decode(key * 5 % key == 0 ? "" : StringSlicer.slice(87, ""), 4))));
                    key = StringDecoder.decode();
                    summaryKey = StringDecoder.decode(key * 4 % key != 0 ? StringSlicer.slice(69, "") : "", 805);
                    key = StringDecoder.decode();
                    subscriberSummary.put(summaryKey, data.getString(data.getColumnIndex(StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 5) : "", 6))));
                    key = StringDecoder.decode();
                    summaryKey = StringDecoder.decode(key * 2 % key != 0 ? StringSlicer.slice(78, "") : "", 75);
                    key = StringDecoder.decode();
                    subscriberSummary.put(summaryKey, data.getString(data.getColumnIndex(StringDecoder.decode(key * 2 % key == 0 ? "" : StringDecoder.decode("", 60), 6))));
                }
                break;
            }
            case CLICK_TO_CALL_LOADER: {
                List<ClickToCallModel> clickToCallModelList = new ArrayList<ClickToCallModel>();
                // moveToFirst returns false on an empty cursor, so the do-while body runs only
                // when there is at least one row, and an empty list is delivered otherwise.
                if (data.moveToFirst()) {
                    do {
                        int key = StringDecoder.decode();
                        String firstValue = data.getString(data.getColumnIndex(StringDecoder.decode(key * 2 % key != 0 ? StringDecoder.decode("", 123) : "", 931)));
                        key = StringDecoder.decode();
                        // ClickToCallModel.create receives the two column values of the row, and a
                        // null result is left out of the list.
                        ClickToCallModel model = ClickToCallModel.create(firstValue,
                                data.getString(data.getColumnIndex(StringDecoder.decode(key * 3 % key != 0 ? StringSlicer.slice(109, "") : "", 4))));
                        if (model != null) {
                            clickToCallModelList.add(model);
                        }
                    } while (data.moveToNext());
                }
                if (!data.isClosed()) {
                    data.close();
                }
                // The click-to-call list is delivered under its own loader id after the cursor is
                // closed.
                callback.onCursorDataCollected(CLICK_TO_CALL_LOADER, clickToCallModelList);
                break;
            }
            default:
                break;
        }
    }

    private LandingScreenDatabaseCallback callback;

    /**
     * Destroys the click-to-call, account and card loaders
     */
    public void destroyLoader() {
        // Nothing happens when loaderManager was never set, that is when neither
        // registerLoaderManager nor restartLoader has run. Otherwise the click-to-call, account
        // and card loaders are destroyed; the summary loader is left untouched.
        LoaderManager manager = this.loaderManager;
        if (manager != null) {
            int step;
            CardListManager owner;
            if (Integer.parseInt("") != 0) {
                step = 4;
                owner = null;
            } else {
                manager.destroyLoader(CLICK_TO_CALL_LOADER);
                step = 8;
                owner = this;
            }
            if (step != 0) {
                owner.loaderManager.destroyLoader(ACCOUNT_LIST_LOADER);
            }
            this.loaderManager.destroyLoader(CARD_LIST_LOADER);
        }
    }

    /**
     * Returns the amount of the first sorted asset entry whose code matches and whose order is not negative.
     */
    public String getDisplayableAmount(Cursor accountAttributeData, String actGroId) {
        int parseInt = Integer.parseInt("");
        String displayAmount = null;
        int step;
        String guard;
        FragmentActivity assetsContext;
        AssetsSingleton assetsSingleton;
        if (parseInt != 0) {
            step = 8;
            guard = "";
            assetsContext = null;
            assetsSingleton = null;
        } else {
            // The shared AssetsSingleton instance and the stored activity are used to look up the
            // asset entries for this method.
            assetsSingleton = AssetsSingleton.getSharedInstance();
            assetsContext = activity;
            guard = "";
            step = 14;
        }
        int categoryKey;
        if (step != 0) {
            categoryKey = 175;
            guard = "";
        } else {
            categoryKey = 1;
        }
        int categorySeed;
        int categorySeedCopy;
        int categoryFactor;
        if (Integer.parseInt(guard) != 0) {
            categorySeed = 1;
            categorySeedCopy = 1;
            categoryFactor = 1;
        } else {
            categorySeed = StringSlicer.slice();
            categorySeedCopy = categorySeed;
            categoryFactor = 3;
        }
        // The asset map for one decoded category and the account's group id, keyed by attribute
        // code. A null or empty map skips all the work below and the method returns null without
        // reading the cursor.
        Map accountTypeMap = assetsSingleton.getAssetsForCategoryWithGroupId(assetsContext,
                StringSlicer.slice(categoryKey, categorySeed * categoryFactor % categorySeedCopy != 0 ? StringSlicer.slice(31, "") : ""),
                actGroId);

        if (accountTypeMap != null && accountTypeMap.size() != 0) {
            // states1 gathers the asset entries whose code appears in the attribute cursor.
            // accountTypeValueMap maps each attribute code to the value read from the row's second
            // column.
            ArrayList states1 = new ArrayList<>();
            Map<String, String> accountTypeValueMap = new HashMap<String, String>();
            // Each attribute row adds its code and value to the map. A duplicate code overwrites
            // the earlier value in accountTypeValueMap but appends its asset entry to states1 a
            // second time.
            while (accountAttributeData.moveToNext()) {
                int codeKey = StringSlicer.slice();
                String code = accountAttributeData.getString(accountAttributeData.getColumnIndex(StringSlicer.slice(1107, codeKey * 5 % codeKey != 0 ? StringSlicer.slice(81, "") : "")));
                int typeKey = StringSlicer.slice();
                String type = accountAttributeData.getString(accountAttributeData.getColumnIndex(StringSlicer.slice(168, typeKey * 3 % typeKey != 0 ? StringSlicer.slice(123, "") : "")));

                if (Integer.parseInt("") == 0) {
                    accountTypeValueMap.put(code, type);
                }
                if (accountTypeMap.containsKey(code)) {
                    states1.add((HashMap) accountTypeMap.get(code));
                }
            }

            // The attribute cursor is closed here, on the non-empty-asset path, after all of its
            // rows have been read.
            if (!accountAttributeData.isClosed()) {
                accountAttributeData.close();
            }

            int sortKey;
            // The collected entries are sorted by HashMapComparator on a decoded key with the flag
            // true, so the loop below checks them in that sorted order.
            Collections.sort(states1, new HashMapComparator(StringSlicer.slice(4,
                    (sortKey = StringSlicer.slice()) * 5 % sortKey != 0 ? StringSlicer.slice(47, "") : ""), true));
            Integer.parseInt("");
            Iterator iterator = states1.iterator();
            String stateCode;
            String valueKey;
            int order;
            int matchKey;
            int matchSeed;
            int matchSeedCopy;
            int matchFactor;
            // The loop walks the sorted entries and returns null when they run out. It stops at
            // the first entry whose code matches a fixed decoded label, ignoring case, and whose
            // order is zero or more. Example: with sorted entries [code=match, order=-1] and
            // [code=match, order=2, value key=K], the first is skipped because its order is
            // negative, the second stops the loop, and the result is accountTypeValueMap.get(K).
            do {
                if (!iterator.hasNext()) {
                    return displayAmount;
                }
                HashMap state = (HashMap) iterator.next();
                int stateCodeKey = StringSlicer.slice();
                stateCode = (String) state.get(StringSlicer.slice(1479, stateCodeKey * 4 % stateCodeKey != 0 ? StringDecoder.decode("", 113) : ""));
                int valueKeySeed = StringSlicer.slice();
                // The value key names an attribute code; its value in accountTypeValueMap becomes
                // the displayed amount.
                valueKey = state.get(StringSlicer.slice(25, valueKeySeed * 2 % valueKeySeed == 0 ? "" : StringDecoder.decode("", 31))).toString();
                int orderKey = StringSlicer.slice();
                Object orderValue = state.get(StringSlicer.slice(-11, orderKey * 5 % orderKey != 0 ? StringDecoder.decode("", 44) : ""));
                int orderStep;
                String orderGuard;
                if (Integer.parseInt("") != 0) {
                    orderStep = 7;
                    orderGuard = "";
                    order = 1;
                } else {
                    // The order field is cast to Integer, so the asset entries must hold it as an
                    // Integer object.
                    order = (Integer) orderValue;
                    orderGuard = "";
                    orderStep = 9;
                }
                if (orderStep != 0) {
                    matchKey = 2585;
                    orderGuard = "";
                } else {
                    matchKey = 1;
                }
                if (Integer.parseInt(orderGuard) != 0) {
                    matchSeed = 1;
                    matchSeedCopy = 1;
                    matchFactor = 1;
                } else {
                    matchSeed = StringSlicer.slice();
                    matchFactor = 3;
                    matchSeedCopy = matchSeed;
                }
            } while (!StringSlicer.slice(matchKey, matchSeed * matchFactor % matchSeedCopy != 0 ? StringSlicer.slice(26, "") : "")
                    .equalsIgnoreCase(stateCode) || order < 0);
            // The result is null when the chosen entry's value key has no row in the attribute
            // cursor.
            displayAmount = accountTypeValueMap.get(valueKey);
        }
        return displayAmount;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Working values for building the URIs. The args bundle is never read, so a restart with a
        // new Bundle builds the same loader again.
        int parseStep = 6;
        int keyOffset = 0;
        int appendStep = 12;
        Uri noUri = null;
        int key = 1;
        switch (id) {
            case ACCOUNT_LIST_LOADER: {
                StringBuilder uri = new StringBuilder();
                if (Integer.parseInt("") != 0) {
                    appendStep = 7;
                } else {
                    // The account URI is AccountProvider.CONTENT_URI, then a decoded path, then
                    // the digit 3. StringBuilder.append(int) appends the digit characters, so 3
                    // adds the single character '3'.
                    uri.append(AccountProvider.CONTENT_URI);
                    keyOffset = 80;
                }
                int pathKey;
                if (appendStep != 0) {
                    key = StringSlicer.slice();
                    pathKey = keyOffset - 6;
                } else {
                    pathKey = 1;
                }
                String path = StringSlicer.slice(pathKey, key * 2 % key == 0 ? "" : StringDecoder.decode("", 86));
                if (Integer.parseInt("") == 0) {
                    uri.append(path);
                    uri.append(3);
                    parseStep = 9;
                }
                Uri accountUri = parseStep != 0 ? Uri.parse(uri.toString()) : noUri;
                // The loader runs with the static account projection and no selection, selection
                // arguments or sort order, so rows arrive in the provider's default order.
                return new CursorLoader(activity, accountUri, accountProjection, null, null, null);
            }
            case CARD_LIST_LOADER: {
                StringBuilder cardsUri = new StringBuilder();
                if (Integer.parseInt("") != 0) {
                    appendStep = 13;
                } else {
                    // The card URI is built the same way from CardsProvider.CONTENT_URI and its
                    // own decoded path, ending with the character '4'.
                    cardsUri.append(CardsProvider.CONTENT_URI);
                    keyOffset = 66;
                }
                int pathKey;
                if (appendStep != 0) {
                    key = StringSlicer.slice();
                    pathKey = keyOffset + 108;
                } else {
                    pathKey = 1;
                }
                String path = StringSlicer.slice(pathKey, key * 5 % key != 0 ? StringSlicer.slice(55, "") : "");
                if (Integer.parseInt("") != 0) {
                    parseStep = 14;
                } else {
                    cardsUri.append(path);
                    cardsUri.append(4);
                }
                Uri cardUri = parseStep != 0 ? Uri.parse(cardsUri.toString()) : noUri;
                return new CursorLoader(activity, cardUri, cardProjection, null, null, null);
            }
            case SUMMARY_LOADER:
                // The summary and click-to-call loaders query their providers' base URIs directly,
                // with no extra path.
                return new CursorLoader(activity, SubscribersSummary.CONTENT_URI, summaryProjection, null, null, null);
            case CLICK_TO_CALL_LOADER:
                return new CursorLoader(activity, ClickToCallProvider.CONTENT_URI, clickToCallProjection, null, null, null);
            default:
                // An id outside the four loader constants gives null instead of a loader.
                return null;
        }
    }

    /**
     * There is nothing to release here, because onLoadFinished copies every row into plain objects
     * and closes the cursor before returning.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    private LoaderManager loaderManager;

    /**
     * Stores the activity and starts the click-to-call, account and card loaders.
     */
    public void registerLoaderManager(FragmentActivity mainActivity) {
        // The activity is stored first because onCreateLoader and onLoadFinished need it, and
        // loaders created by initLoader may call back into this object.
        activity = mainActivity;
        // The callback is assigned only when the activity implements
        // LandingScreenDatabaseCallback; otherwise the field keeps its earlier value, which is
        // null on first use.
        if (mainActivity instanceof LandingScreenDatabaseCallback) {
            callback = (LandingScreenDatabaseCallback) mainActivity;
        }
        // LoaderManager.getInstance ties the loaders to the activity's lifecycle, so they survive
        // configuration changes while the activity stays alive.
        LoaderManager manager = LoaderManager.getInstance(mainActivity);
        int parseInt = Integer.parseInt("");
        String guard = "";
        int step;
        String stepGuard;
        if (parseInt != 0) {
            step = 13;
            stepGuard = "";
            manager = null;
        } else {
            // The manager is kept so that destroyLoader and restartLoader can act on the same
            // loaders later.
            loaderManager = manager;
            stepGuard = "";
            step = 10;
        }
        int cardLoaderId = CARD_LIST_LOADER;
        CardListManager listener;
        int clickToCallLoaderId;
        int nextStep;
        if (step != 0) {
            listener = this;
            stepGuard = "";
            clickToCallLoaderId = CLICK_TO_CALL_LOADER;
            nextStep = 0;
        } else {
            nextStep = step + 10;
            listener = null;
            clickToCallLoaderId = 1;
        }
        CardListManager owner;
        if (Integer.parseInt(stepGuard) != 0) {
            nextStep += 6;
            owner = null;
            guard = stepGuard;
        } else {
            // Loaders start in a fixed order: click-to-call, then account, then card. initLoader
            // reuses an existing loader with the same id and can redeliver its last result instead
            // of querying again.
            manager.initLoader(clickToCallLoaderId, null, listener);
            nextStep += 12;
            owner = this;
        }
        int accountLoaderId;
        LoaderManager ownerManager;
        int lastStep;
        if (nextStep != 0) {
            ownerManager = owner.loaderManager;
            guard = "";
            accountLoaderId = ACCOUNT_LIST_LOADER;
            lastStep = 0;
        } else {
            lastStep = nextStep + 10;
            ownerManager = null;
            accountLoaderId = 1;
        }
        if (Integer.parseInt(guard) != 0) {
            lastStep += 15;
        } else {
            // The account loader is started through the stored loaderManager with this object as
            // its callbacks.
            ownerManager.initLoader(accountLoaderId, null, this);
            lastStep += 3;
        }
        LoaderManager cardManager;
        if (lastStep != 0) {
            cardManager = loaderManager;
        } else {
            cardManager = null;
            cardLoaderId = 0;
        }
        // The card loader is started last, with CARD_LIST_LOADER as its id.
        cardManager.initLoader(cardLoaderId, null, this);
    }

    /**
     * Used to restart the specified Loader with a new set of parameters
     *
     * @param loaderId - id of the loader to be restarted
     */
    public void restartLoader(int loaderId) {
        // The manager is fetched on demand when registerLoaderManager has not stored one; this
        // relies on activity already being set.
        if (loaderManager == null) {
            loaderManager = LoaderManager.getInstance(activity);
        }
        LoaderManager manager = loaderManager;
        Bundle bundle;
        if (Integer.parseInt("") != 0) {
            loaderId = 1;
            bundle = null;
        } else {
            // An empty Bundle is passed, and onCreateLoader ignores its args, so the restarted
            // loader uses the same URI and projection as before.
            bundle = new Bundle();
        }
        // restartLoader discards any existing loader with this id and creates a new one through
        // onCreateLoader, so the query runs again and fresh results reach onLoadFinished.
        manager.restartLoader(loaderId, bundle, this);
    }
}
