/*
 * Shows the back of a payment card for the card reference id taken from the launching intent, with
 * its balances, linked accounts and card attributes in one non-scrolling list. onCreate stores the
 * id and starts a cursor loader on the cards provider. Each returned row is built into a card
 * model, its linked accounts are read through three further content providers, and an asynchronous
 * task fetches the additional-alert status for it. Only when that task returns a status are the
 * card attributes queried, flagged and handed to the balance adapter. Server refreshes go through
 * a lazily created controller whose responses reach onData.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.adapters.BalanceListAdapter;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.AccountAttributeProvider;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardAccountMappingProvider;
import com.beltera.mcs.database.CardAttributeProvider;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.AccountAttributeHelper;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.CardsAttributeHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.additionalalerts.AdditionalAlertsActivity;
import com.beltera.mcs.views.additionalalerts.GetAdditionalAlertStatusTask;
import com.beltera.mcs.views.additionalalerts.model.AdditionalAlertStatus;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click listener for the help dialog and as the balance adapter's item listener,
 * so the additional-alerts row opens the alerts screen from here.
 */
public class CardDetailsBackActivity extends BaseActivity implements View.OnClickListener,
        BalanceListAdapter.ItemListener {

    public static final String INTENT_EXTRA_CARD_REF_ID = "";
    public static final String SUMMARY_ACTIVITY_LAUNCH_MODE = "";
    /**
     * Request code used when launching the additional-alerts screen; onReceiveActivityResult
     * matches it to decide whether a server refresh is needed.
     */
    public static final int REQUEST_ADDITIONAL_ALERTS = 301;
    /**
     * Card reference id that keys every query and request in this class: the selection argument of
     * the card loader, the suffix of the mapping and attribute URIs, the BigInteger in the refresh
     * payload, and the argument of the alert task and alerts screen. onCreate replaces this
     * initial value with the intent extra before any loader starts.
     */
    private String cardRefId = StringDecoder.regionMatches(
            StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches("",
                    32) : "", -19);
    /**
     * Asset entries for one category, loaded by loadAssetsList; each element is cast to a Map by
     * getCardState, which scans it to turn a stored card state into its display label.
     */
    private List<Object> assetsList;
    /**
     * Separator in the layout that loadCardAttributes hides once card attributes are shown in the
     * list.
     */
    private View separatorView;
    /**
     * Filter argument for the asset lookup in loadAssetsList; nothing in this class reassigns it.
     */
    private String assetsFilter = "";

    /**
     * Created with no data in buildUserInterface and filled later by loadCardAttributes through
     * setCardAttributeList followed by notifyDataSetChanged.
     */
    private BalanceListAdapter balanceAdapter;

    /**
     * Column names for the card query in onCreateLoader, computed once at class initialization by
     * the StringSlicer and StringDecoder helpers. readCardFromCursor looks columns up by name with
     * getColumnIndex, which gives -1 for a name not in the projection, so every column it reads
     * must appear in this list.
     */
    private static final String[] cardProjection = { StringSlicer.substring(3,
            StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("",
                    16) : ""),
            StringSlicer.substring(1377,
                    StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                            "", 115) : ""),
            StringSlicer.substring(825,
                    StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                            "", 48) : ""),
            StringSlicer.substring(-38,
                    StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches(
                            "", 82) : ""),
            StringSlicer.substring(2303,
                    StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(82, "")),
            StringSlicer.substring(4,
                    StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(20, "")),
            StringSlicer.substring(2907,
                    StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringSlicer.substring(32, "") : ""),
            StringSlicer.substring(20,
                    StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("",
                            62) : ""),
            StringSlicer.substring(9,
                    StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("",
                            97)),
            StringSlicer.substring(3,
                    StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(
                            97, "")),
            StringSlicer.substring(118,
                    StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(42, "") : ""),
            StringSlicer.substring(969,
                    StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(8, "")),
            StringSlicer.substring(-53,
                    StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("",
                            5) : ""),
            StringSlicer.substring(1881,
                    StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("",
                            44) : ""),
            StringSlicer.substring(1855,
                    StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("",
                            6)),
            StringSlicer.substring(70,
                    StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("",
                            28)),
            StringSlicer.substring(49,
                    StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringSlicer.substring(5, "") : ""),
            StringSlicer.substring(16,
                    StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("",
                            85) : ""),
            StringSlicer.substring(-13,
                    StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringSlicer.substring(8, "") : ""),
            StringSlicer.substring(37,
                    StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(43, "")),
            StringSlicer.substring(-18,
                    StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(3, "") : ""),
            StringSlicer.substring(103,
                    StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("",
                            50) : ""),
            StringSlicer.substring(-28,
                    StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("",
                            37) : ""),
            StringSlicer.substring(5,
                    StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("",
                            83) : ""),
            StringSlicer.substring(95,
                    StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(24, "")),
            StringSlicer.substring(113,
                    StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(39, "") : ""),
            StringSlicer.substring(1485,
                    StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("",
                            9) : ""),
            StringSlicer.substring(43,
                    StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("",
                            98) : ""),
            StringSlicer.substring(41,
                    StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(120, "")),
            StringSlicer.substring(4,
                    StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("",
                            96) : ""),
            StringSlicer.substring(21,
                    StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(68, ""))
    };

    /**
     * Two columns requested from the card-account mapping provider in loadLinkedAccounts; the
     * account reference id read from each mapping row has to be among them.
     */
    private static final String[] cardAccountProjection = { StringSlicer.substring(120,
            StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("",
                    74)), StringSlicer.substring(46,
            StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 95)
                    : "") };

    /**
     * Columns requested from the account provider in loadLinkedAccounts; the reference id, primary
     * flag, number, type, state, currency code and category label read there must all be included.
     */
    private static final String[] accountProjection = { StringSlicer.substring(-2,
            StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(23, "") : ""),
            StringSlicer.substring(104,
                    StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringSlicer.substring(50, "") : ""),
            StringSlicer.substring(3,
                    StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(63, "")),
            StringSlicer.substring(185,
                    StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(79,
                            "")),
            StringSlicer.substring(5,
                    StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("",
                            115)),
            StringSlicer.substring(-116,
                    StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("",
                            100) : ""),
            StringSlicer.substring(-31,
                    StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringSlicer.substring(108, "") : "") };

    /**
     * Builds the screen in a fixed order: inflate and install the layout, set up the title bar and
     * its accessibility, load the assets, then attach the balance list, and finally look up the
     * separator. The assets come before any card row is read because getCardState depends on
     * assetsList, and it returns an empty label while the list is null or empty.
     */
    @Override
    public void buildUserInterface() {
        // The system service name passed here is computed by the StringDecoder and StringSlicer
        // helpers; the result is cast to LayoutInflater, so that service name must give an
        // inflater.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches(
                StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0 ? "" : StringSlicer.substring(73,
                        ""), 20));
        // Inflated without a parent; setMainContent then places the view into the base activity's
        // content area.
        View view = inflater.inflate(R.layout.layout_carddetails_back, null);
        setMainContent(view);

        // Title bar with three flags and the back-of-card title. The following steps make the
        // title the first thing a screen reader announces: it becomes focusable, gets focus with a
        // focused event, and is marked important for accessibility.
        setTitleBar(true, true, true, getString(R.string.app_cards_title_backofcard_text));
        mTitlebarText.setFocusable(true);
        focusTitleForAccessibility();
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // The right icon gets no click handler here; updateCardDetailsFromServer clears it the
        // same way before each request.
        mIconRight.setOnClickListener(null);
        // Traversal order is chained title, then left icon, then right icon, so a screen reader
        // moves through the title bar in reading order.
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        mIconRight.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);

        // Must run before rows are read so card states can be mapped to labels; see getCardState.
        loadAssetsList();

        RecyclerView balancesRv = (RecyclerView) findViewById(R.id.balances_lists);
        // The custom manager refuses vertical scrolling, so the list does not scroll on its own
        // and the whole screen scrolls as one block.
        balancesRv.setLayoutManager(new CustomLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The activity is passed twice, as context and as the item listener that receives
        // onAdditionalAlertItemClicked; the third argument is null because the attribute list only
        // exists after the alert status has returned.
        balanceAdapter = new BalanceListAdapter(this, this, null);
        balancesRv.setAdapter(balanceAdapter);

        findSeparatorView();
    }

    /**
     * Looks up the separator once so loadCardAttributes can hide it; if a NullPointerException is
     * raised the field keeps its previous value.
     */
    private void findSeparatorView() {
        try {
            separatorView = findViewById(R.id.separator1);
        } catch (NullPointerException npe) {
        }
    }

    /**
     * Requests focus on the title and sends a TYPE_VIEW_FOCUSED accessibility event so an active
     * screen reader announces the title text.
     */
    private void focusTitleForAccessibility() {
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Static entry point used by AccessibilityFocusTask to refocus the title of the given activity
     * instance.
     */
    public static void announceTitleFocus(CardDetailsBackActivity activity) {
        activity.focusTitleForAccessibility();
    }

    /**
     * Every view that uses this listener shows the same blocking help message with a single OK
     * button; the clicked view v is not inspected.
     */
    @Override
    public void onClick(View v) {
        String message = this.getString(R.string.monthly_limit_not_set_help);
        String buttonTextOk = this.getString(R.string.app_global_ok_text);
        showBlockingMessage(null, null, message, buttonTextOk, null, null);
    }

    /**
     * Fetches from the shared assets singleton the entries for one asset type and category label,
     * both computed by the string helpers, narrowed by assetsFilter, and keeps them in assetsList
     * for getCardState.
     */
    private void loadAssetsList() {
        AssetsSingleton singletonDelegator = AssetsSingleton.getSharedInstance();
        Context context = getApplicationContext();
        String assetType = StringDecoder.regionMatches(
                StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches("",
                        46) : "", 1419);

        String categoryLabel = StringDecoder.regionMatches(
                StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0 ? "" : StringDecoder.regionMatches("",
                        121), 33);
        assetsList = singletonDelegator.getAssetsListForCategory(context, assetType,
                categoryLabel, assetsFilter);
    }

    /**
     * Reads the card reference id before super.onCreate, so anything the base class does during
     * creation already sees it. It then starts loader 0, the only id onCreateLoader answers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();

        String intentKey = StringSlicer.substring(6,
                StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 5) : "");
        // getStringExtra returns null when the extra is absent; onCreateLoader then binds the text
        // "null" through String.valueOf, which matches no real card id.
        cardRefId = intent.getStringExtra(intentKey);

        super.onCreate(savedInstanceState);

        // One loader with id 0; onLoadFinished only reads rows for this id.
        initLoader(new int[] { 0 });
    }

    /**
     * For id 0 returns a CursorLoader on the cards provider with cardProjection, a selection made
     * of a column expression from StringSlicer followed by one "?" placeholder, and the card
     * reference id as the only argument, with no sort order. Any other id, or a
     * NullPointerException while building, returns null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 0) {
            try {
                String selection = StringSlicer.substring(3,
                        StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(121,
                                "")) + "?";
                // One selection argument matches the single "?" appended to the selection above.
                String[] selectionArgs = { String.valueOf(getCardRefId()) };
                return new CursorLoader(this, CardsProvider.CONTENT_URI, cardProjection,
                        selection, selectionArgs, null);
            } catch (NullPointerException npe) {
                return null;
            }
        }

        return null;
    }

    /**
     * Holds no reference to the loader's cursor, so there is nothing to release when the loader
     * resets.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Lets the base class handle the cursor first, then turns each row of loader 0 into a card
     * with readCardFromCursor. A NullPointerException stops the loop silently, so rows after the
     * failing one are not read.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        try {
            super.onLoadFinished(loader, cursor);

            if (cursor != null && loader.getId() == 0) {
                while (cursor.moveToNext()) {
                    readCardFromCursor(cursor);
                }
            }
        } catch (NullPointerException npe) {
        }
    }

    /**
     * Callback for controller responses. A null map, a null payload, or isValidSession returning
     * true for the response's op id all return early. After that a displayable message is looked
     * up from the payload's error code, but the UI changes only when the status code is nonzero; a
     * zero status does nothing here.
     */
    @Override
    public void onData(Map<String, Object> map) {
        if (map == null) {
            return;
        }

        // getResponseData extracts the inner payload from the response map; without one there is
        // nothing to inspect.
        Map dataPayload = getResponseData(map);
        if (null == dataPayload) return;

        int statusCode = getStatusCode(dataPayload);
        String opId = getOpId(map);
        // Continues only when isValidSession returns false for this op id.
        if (isValidSession(opId)) return;

        AssetsSingleton singletonDelegator = AssetsSingleton.getSharedInstance();
        Context context = getApplicationContext();
        // The error code entry must be present in the payload because toString is called on it
        // directly; the assets singleton then maps that code to user-facing text.
        String errorResponseCode = dataPayload.get(StringSlicer.substring(301,
                StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 22)
                        : "")).toString();
        String errorMessage = singletonDelegator.getDisaplaybleMessage(context, errorResponseCode, null);

        if (statusCode != 0) {
            // Something went wrong
            dismissLoadingDialog();

            // When the payload carries a given key and the message contains a given marker text,
            // getDynamicMessageText merges a payload value into the message before it is shown.
            if (dataPayload.containsKey(StringSlicer.substring(66,
                    StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(23, "")
                            : ""))) {
                if (errorMessage.contains(StringSlicer.substring(195,
                        StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? ""
                                : StringSlicer.substring(52, "")))) {
                    errorMessage = AssetsSingleton.getDynamicMessageText(errorMessage,
                            dataPayload.get(StringSlicer.substring(1449,
                                    StringSlicer.substring() * 2 % StringSlicer.substring() != 0
                                            ? StringSlicer.substring(51, "") : "")));
                }
            }

            // isAlertShow, given the string form of another payload entry, chooses the
            // presentation: a blocking dialog titled with the app name and a single OK button, or
            // otherwise a short toast with the same text.
            if (OnDotAppUtils.isAlertShow(dataPayload.get(StringSlicer.substring(76,
                    StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 20)
                            : "")).toString())) {
                String title = this.getString(R.string.app_appName_value);
                String text = errorMessage;
                String btnOkText = this.getString(R.string.app_global_ok_text);
                showBlockingMessage(null, title, text, btnOkText, null, null);
            } else {
                showToast(errorMessage, false);
            }
        }
    }

    /**
     * Accessor for cardRefId, used where the id is bound into queries and URIs.
     */
    private String getCardRefId() {
        return cardRefId;
    }

    /**
     * Turns the stored last-update text into a long, starting from 0. A numeric string such as
     * "42" becomes 42L; a NullPointerException raised while parsing is caught and leaves the
     * result at 0. Only NullPointerException is caught, so other exceptions from Long.parseLong go
     * to the caller.
     */
    private long parseLastUpdateTime(String lastUpdateTime) {
        long lastUpdateTimeInLong = 0;
        try {
            if (null != lastUpdateTime) {
                lastUpdateTimeInLong = Long.parseLong(lastUpdateTime);
            } else {
                lastUpdateTimeInLong =Long.parseLong("");
            }
        } catch (NullPointerException noe) {
        }

        return lastUpdateTimeInLong;
    }

    /**
     * Maps a stored card state to its display label by a linear scan of assetsList. Null or empty
     * entries are skipped; the first entry whose key field, in string form, equals cardState
     * supplies the label from another field. If the list is null or empty, or nothing matches, the
     * result is an empty string. A non-empty entry without the key field throws from toString.
     */
    private String getCardState(String cardState) {
        if (assetsList != null && !assetsList.isEmpty()) {
            for (Object currObj : assetsList) {
                Map<?, ?> currAsetMap = (Map<?, ?>) currObj;
                if (currAsetMap != null && currAsetMap.size() > 0) {
                    if (currAsetMap.get(StringDecoder.regionMatches(
                            StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() == 0 ? ""
                                    : StringSlicer.substring(105, ""), 6)).
                            toString().equals(cardState)) {

                        return (currAsetMap.get(StringDecoder.regionMatches(
                                StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0 ? ""
                                        : StringDecoder.regionMatches("", 78), 114)).
                                toString());
                    }
                }
            }
        }

        return "";
    }

    /**
     * Static label lookup shared with other code. The category list is cast to ArrayList and each
     * entry to HashMap, so the singleton must return those concrete types. Entries lacking the
     * presence field are skipped; among the rest, the first whose compared field equals value
     * returns its label field cast to String. With no match the result is the empty label.
     */
    public static String getDisplayLabelFromAsset(Context context, String value, String assetType,
            String categoryLabel, String filter) {
        List<Object> assetsListForCategory = AssetsSingleton.getSharedInstance()
                .getAssetsListForCategory(context, assetType, categoryLabel, filter);
        ArrayList<Object> assets = (ArrayList<Object>) assetsListForCategory;
        String label = "";

        Iterator<Object> iterator = assets.iterator();
        while (iterator.hasNext()) {
            Map<?, ?> asset = (HashMap<?, ?>) iterator.next();
            if (asset.get(StringSlicer.substring(129,
                    StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? ""
                            : StringSlicer.substring(54, ""))) != null) {
                if (asset.get(StringSlicer.substring(6,
                        StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? ""
                                : StringSlicer.substring(56, ""))).toString().equals(value)) {
                    return (String) asset.get(StringSlicer.substring(46,
                            StringSlicer.substring() * 3 % StringSlicer.substring() != 0
                                    ? StringDecoder.regionMatches("", 93) : ""));
                }
            }
        }

        return label;
    }

    /**
     * Sends a card-details request for this card. The controller is created on first use and kept.
     * The payload holds a bitmap from ApiBitmapUtils and a single-element list with cardRefId as a
     * BigInteger, for example "1234" becoming 1234. The id must therefore be a decimal integer
     * string, or the BigInteger constructor throws. The response comes back through onData.
     */
    private void updateCardDetailsFromServer() {
        if (null == controller) {
            controller = new CardsViewController(this, this);
        }

        // Build up request payload
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.regionMatches(
                StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches("",
                        102) : "", 495), ApiBitmapUtils.getGetCardDetailsBitmap(this));

        ArrayList<BigInteger> cardIdsList = new ArrayList<BigInteger>();
        cardIdsList.add(new BigInteger(cardRefId));
        params.put(StringDecoder.regionMatches(
                StringDecoder.regionMatches() * 2 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches("",
                        70) : "", 3135), cardIdsList);

        // Clears any click handler on the right icon while the request is outstanding.
        mIconRight.setOnClickListener(null);

        controller.requestData(StringDecoder.regionMatches(
                StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() == 0 ? "" : StringDecoder.regionMatches(
                        "", 63), 483), params);
    }

    // BEGIN Additional Alert status related code --------------------------------------------------

    private void loadAdditionalAlertStatus(OndotCard card) {
        // Starts the status task for this card's group id and returns at once. The lambda captures
        // card, so the status is paired with the card that started the task even if several rows
        // were read. The task is executed with cardRefId as its argument.
        new GetAdditionalAlertStatusTask(this, card.getCardGroupId(),
                StringSlicer.substring(6,
                        StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? ""
                                : StringDecoder.regionMatches("", 5)),
                status -> CardDetailsBackActivity.this.handleAlertStatus(card, status))
                .execute(cardRefId);
    }

    /**
     * A null status ends the chain here: buildAlertDetails, and with it loadCardAttributes, run
     * only when a status arrives, so the balance list stays empty for that card.
     */
    private void handleAlertStatus(final OndotCard card, AdditionalAlertStatus status) {
        if (null != status) {
            buildAlertDetails(card, status);
        }
    }

    /**
     * Builds the display map for the additional-alert row, but only when the feature is enabled;
     * otherwise the map stays null. The map starts with fixed defaults (boolean flags, an empty
     * text, fixed text values, and the numbers 0 and 1). The status label is added when non-empty,
     * and an amount line is added last. Either way linked accounts are reloaded and
     * loadCardAttributes runs.
     */
    private void buildAlertDetails(OndotCard card, AdditionalAlertStatus status) {
        HashMap<String, Object> alertDetails;

        // only create display data if the feature is actually enabled
        if (status.isEnabled()) {
            alertDetails = new HashMap<>();

            alertDetails.put(StringSlicer.substring(6,
                    StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? ""
                            : StringSlicer.substring(29, "")),
                    false);
            alertDetails.put(StringSlicer.substring(183,
                    StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 58)
                            : ""),
                    "");
            alertDetails.put(StringSlicer.substring(4,
                    StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringSlicer.substring(63, "")
                            : ""),
                    StringSlicer.substring(495,
                            StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? ""
                                    : StringDecoder.regionMatches("", 34)));
            alertDetails.put(StringSlicer.substring(5,
                    StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? ""
                            : StringSlicer.substring(112, "")),
                    StringSlicer.substring(3,
                            StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? ""
                                    : StringDecoder.regionMatches("", 37)));
            alertDetails.put(StringSlicer.substring(1519,
                    StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? ""
                            : StringDecoder.regionMatches("", 46)),
                    StringSlicer.substring(34,
                            StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? ""
                                    : StringDecoder.regionMatches("", 7)));
            alertDetails.put(StringSlicer.substring(72,
                    StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? ""
                            : StringSlicer.substring(84, "")),
                    StringSlicer.substring(95,
                            StringSlicer.substring() * 4 % StringSlicer.substring() != 0
                                    ? StringDecoder.regionMatches("", 73) : ""));
            alertDetails.put(StringSlicer.substring(1275,
                    StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringSlicer.substring(110, "")
                            : ""), true);
            alertDetails.put(StringSlicer.substring(493,
                    StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringSlicer.substring(68, "")
                            : ""), false);
            alertDetails.put(StringSlicer.substring(1147,
                    StringSlicer.substring() * 5 % StringSlicer.substring() != 0
                            ? StringDecoder.regionMatches("", 94) : ""), 0);
            alertDetails.put(StringSlicer.substring(-27,
                    StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? ""
                            : StringDecoder.regionMatches("", 39)), 1);

            // TextUtils.isEmpty treats both null and "" as empty, so a missing label leaves that
            // key out of the map.
            if(!TextUtils.isEmpty(status.getLabel())) {
                alertDetails.put(StringSlicer.substring(153,
                        StringSlicer.substring() * 3 % StringSlicer.substring() != 0
                                ? StringDecoder.regionMatches("", 100) : ""), status.getLabel());
            }

            if(!TextUtils.isEmpty(status.getAlertTypeLabel())) {
                String alertData = status.getAlertTypeLabel();
                // The alert type label must be a numeric string here: "25.5" parses to 25.5 and is
                // formatted by getAmount with the card's currency symbol. A non-numeric label
                // throws NumberFormatException, which this method does not catch.
                double amount = Double.parseDouble(alertData);
                alertDetails.put(StringSlicer.substring(3,
                        StringSlicer.substring() * 2 % StringSlicer.substring() != 0
                                ? StringSlicer.substring(15, "") : ""),
                        OnDotAppUtils.getAmount(this, amount, card.getCurrencySymbol()));
            } else {
                // Without a numeric alert value the row shows the tap-to-set-up prompt text in the
                // amount field instead.
                alertDetails.put(StringSlicer.substring(72,
                        StringSlicer.substring() * 5 % StringSlicer.substring() != 0
                                ? StringSlicer.substring(76, "") : ""),
                        getString(R.string.app_additional_alerts_tap_to_setup_text));
            }
        } else {
            alertDetails = null;
        }

        // loadLinkedAccounts rebuilds the card's account list from the providers before the
        // attributes are loaded for the same card.
        loadCardAttributes(loadLinkedAccounts(card), alertDetails);
    }

    // END Additional Alert status related code ----------------------------------------------------

    private void loadCardAttributes(OndotCard card, HashMap<String, Object> alertDetails){
        // Three column names from the string helpers form the projection for the card attribute
        // query below.
        String[] params = { StringSlicer.substring(157,
                StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? ""
                        : StringDecoder.regionMatches("", 36)),
                StringSlicer.substring(4,
                        StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? ""
                                : StringDecoder.regionMatches("", 54)),
                StringSlicer.substring(-11,
                        StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? ""
                                : StringSlicer.substring(85, "")) };
        // The attribute URI is the provider's content URI followed directly by the card reference
        // id; the query result goes straight into CardsAttributeHelper together with the card
        // group id, and the helper returns one map per attribute.
        List<HashMap<String, Object>> cardAttributes = CardsAttributeHelper.getCardAttributes(this,
                getContentResolver().query(Uri.parse(new StringBuilder().append(CardAttributeProvider.CONTENT_URI).
                        append("").append(getCardRefId()).toString()), params,
                null, null, null), card.getCardGroupId());

        // With no attributes nothing changes: the separator stays visible and the adapter keeps
        // its current data.
        if (null != cardAttributes && !cardAttributes.isEmpty()) {
            // Each flag lets its marker go to only the first qualifying attribute in list order,
            // so at most one attribute carries each marker even when several qualify.
            boolean isConverted = false;
            boolean isSuspended = false;
            boolean eStatementEnabled = false;
            boolean otherTypeMarked = false;
            boolean lastTypeMarked = false;
            HashMap<String, Object> currentCardAttribute = null;
            for (int i = 0; i < cardAttributes.size(); i++) {
                // Each later reassignment from cardAttributes.get(i) in this loop yields the same
                // map already held for this index.
                currentCardAttribute = cardAttributes.get(i);
                // The id field must be present in every attribute map, since toString is called on
                // it directly.
                String auth_id = currentCardAttribute.get(StringSlicer.substring(29,
                        StringSlicer.substring() * 2 % StringSlicer.substring() != 0
                                ? StringDecoder.regionMatches("", 44) : "")).toString();
                // Attributes whose id matches one value are handled in this branch; all others go
                // through the field checks in the else branch.
                if (auth_id.equalsIgnoreCase(StringSlicer.substring(68,
                        StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? ""
                                : StringDecoder.regionMatches("", 61)))) {
                    if (!isConverted) {
                        currentCardAttribute = cardAttributes.get(i);
                        // Marks only the first attribute with the matching id.
                        currentCardAttribute.put(StringSlicer.substring(2907,
                                StringSlicer.substring() * 4 % StringSlicer.substring() != 0
                                        ? StringDecoder.regionMatches("", 113) : ""), true);
                        isConverted = true;
                    }

                    if (!isSuspended) {
                        currentCardAttribute = cardAttributes.get(i);
                        // The cast needs the helper to have stored an Integer under this key; a
                        // missing key throws NullPointerException on unboxing. The test is a plain
                        // numeric comparison: a value of 3 leaves the attribute unmarked, while 4
                        // or 7 marks it and stops further checks.
                        int authEnable = (Integer) currentCardAttribute.get(StringSlicer.substring(57,
                                StringSlicer.substring() * 2 % StringSlicer.substring() != 0
                                        ? StringSlicer.substring(71, "") : ""));
                        if (authEnable >= 4) {
                            currentCardAttribute = cardAttributes.get(i);
                            currentCardAttribute.put(StringSlicer.substring(2183,
                                    StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? ""
                                            : StringSlicer.substring(96, "")), true);
                            isSuspended = true;
                        }
                    }
                } else {
                    // For other attributes, the first whose field equals one value gets its own
                    // marker. Otherwise up to three fields are tested in turn against alternative
                    // values for the other-type marker, and only after that comes the last-type
                    // check.
                    currentCardAttribute = cardAttributes.get(i);
                    String fieldValue = currentCardAttribute.get(StringSlicer.substring(4,
                            StringSlicer.substring() * 3 % StringSlicer.substring() != 0
                                    ? StringDecoder.regionMatches("", 15) : "")).toString();
                    if (fieldValue.equalsIgnoreCase(StringSlicer.substring(6,
                            StringSlicer.substring() * 3 % StringSlicer.substring() != 0
                                    ? StringSlicer.substring(3, "") : "")) && !eStatementEnabled) {
                        currentCardAttribute = cardAttributes.get(i);
                        currentCardAttribute.put(StringSlicer.substring(5,
                                StringSlicer.substring() * 3 % StringSlicer.substring() != 0
                                        ? StringDecoder.regionMatches("", 65) : ""), true);
                        eStatementEnabled = true;
                    } else {
                        currentCardAttribute = cardAttributes.get(i);
                        fieldValue = currentCardAttribute.get(StringSlicer.substring(18,
                                StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? ""
                                        : StringDecoder.regionMatches("", 122))).toString();
                        // The second and third comparisons run only while no earlier one matched,
                        // so the first match stops the chain.
                        boolean matchesOtherType = fieldValue.equalsIgnoreCase(StringSlicer.substring(3,
                                StringSlicer.substring() * 4 % StringSlicer.substring() != 0
                                        ? StringSlicer.substring(106, "") : ""));
                        if (!matchesOtherType) {
                            currentCardAttribute = cardAttributes.get(i);
                            fieldValue = currentCardAttribute.get(StringSlicer.substring(1025,
                                    StringSlicer.substring() * 2 % StringSlicer.substring() != 0
                                            ? StringSlicer.substring(1, "") : "")).toString();
                            matchesOtherType = fieldValue.equalsIgnoreCase(StringSlicer.substring(-18,
                                    StringSlicer.substring() * 4 % StringSlicer.substring() != 0
                                            ? StringSlicer.substring(40, "") : ""));
                            if (!matchesOtherType) {
                                currentCardAttribute = cardAttributes.get(i);
                                fieldValue = currentCardAttribute.get(StringSlicer.substring(209,
                                        StringSlicer.substring() * 4 % StringSlicer.substring() != 0
                                                ? StringDecoder.regionMatches("", 61) : "")).toString();
                                matchesOtherType = fieldValue.equalsIgnoreCase(StringSlicer.substring(6,
                                        StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? ""
                                                : StringSlicer.substring(93, "")));
                            }
                        }

                        // The first attribute matching any of the three tests gets the other-type
                        // marker; continue skips the last-type check, so that attribute cannot
                        // also get the last-type marker.
                        if (matchesOtherType && !otherTypeMarked) {
                            currentCardAttribute = cardAttributes.get(i);
                            currentCardAttribute.put(StringSlicer.substring(3,
                                    StringSlicer.substring() * 4 % StringSlicer.substring() != 0
                                            ? StringSlicer.substring(90, "") : ""), true);
                            otherTypeMarked = true;
                            continue;
                        }

                        // An attribute passes this check when either of two fields equals its own
                        // value; when both differ, continue moves on without marking it.
                        currentCardAttribute = cardAttributes.get(i);
                        fieldValue = currentCardAttribute.get(StringSlicer.substring(35,
                                StringSlicer.substring() * 5 % StringSlicer.substring() != 0
                                        ? StringDecoder.regionMatches("", 107) : "")).toString();
                        if (!fieldValue.equalsIgnoreCase(StringSlicer.substring(931,
                                StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? ""
                                        : StringSlicer.substring(118, "")))) {
                            currentCardAttribute = cardAttributes.get(i);
                            fieldValue = currentCardAttribute.get(StringSlicer.substring(3363,
                                    StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? ""
                                            : StringSlicer.substring(65, ""))).toString();
                            if (!fieldValue.equalsIgnoreCase(StringSlicer.substring(55,
                                    StringSlicer.substring() * 3 % StringSlicer.substring() != 0
                                            ? StringDecoder.regionMatches("", 10) : ""))) {
                                continue;
                            }
                        }

                        // Only the first attribute passing that check gets the last-type marker.
                        if (!lastTypeMarked) {
                            currentCardAttribute = cardAttributes.get(i);
                            currentCardAttribute.put(StringSlicer.substring(3,
                                    StringSlicer.substring() * 5 % StringSlicer.substring() != 0
                                            ? StringSlicer.substring(92, "") : ""), true);
                            lastTypeMarked = true;
                        }
                    }
                }

            }

            // The flags are written into the maps held by cardAttributes, so the adapter gets the
            // marked list; the currency symbol is set before notifyDataSetChanged so rows bind
            // with it.
            separatorView.setVisibility(View.GONE);
            balanceAdapter.setCurrencySymbol(card.getCurrencySymbol());
            balanceAdapter.setCardAttributeList(cardAttributes);
            balanceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the current cursor row into a new card model and starts the rest of the chain for it.
     * String columns go through getStringColumn, numeric ones straight through the cursor. The
     * stored state is mapped to a label via assetsList. Linked accounts are loaded here and again
     * after the alert status arrives. The attribute list is filled only from the status callback.
     */
    private void readCardFromCursor(Cursor cursor) {
        OndotCard ondotCard = new OndotCard();
        ondotCard.setcardId(getStringColumn(cursor, StringSlicer.substring(273,
                StringSlicer.substring() * 5 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 9)
                        : "")));
        // Boolean.valueOf gives true only for the text "true" in any letter case; null or any
        // other text gives false.
        ondotCard.setAdministrativeState(Boolean.valueOf(cursor.getString(cursor.getColumnIndex(StringSlicer.substring(4,
                StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringSlicer.substring(76, "")
                        : "")))));
        ondotCard.setOperationalStatus(cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(16,
                StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? ""
                        : StringSlicer.substring(44, "")))));
        ondotCard.setCardExp(getStringColumn(cursor, StringSlicer.substring(120,
                StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? ""
                        : StringDecoder.regionMatches("", 1))));
        ondotCard.setcardType(getStringColumn(cursor, StringSlicer.substring(245,
                StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? ""
                        : StringSlicer.substring(123, ""))));

        String cardStateValueFromDB = getStringColumn(cursor, StringSlicer.substring(4,
                StringSlicer.substring() * 2 % StringSlicer.substring() != 0
                        ? StringDecoder.regionMatches("", 15) : ""));
        // Gives an empty state label when the value has no asset match or when assetsList was not
        // loaded.
        String cardState = getCardState(cardStateValueFromDB);

        ondotCard.setCardState(cardState);
        String cardGroupIdValueFromDB = getStringColumn(cursor, StringSlicer.substring(-96,
                StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? ""
                        : StringDecoder.regionMatches("", 121)));
        ondotCard.setCardGroupId(cardGroupIdValueFromDB);
        Context context = getApplicationContext();
        String currencyCd = StringSlicer.substring(187,
                StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? ""
                        : StringSlicer.substring(18, ""));
        // First currency symbol for the card, resolved from one currency-code column with the card
        // group id.
        String currencySymbol = OnDotAppUtils.getDisplayCurrencyFromAsset(context,
                cursor.getString(cursor.getColumnIndex(currencyCd)), cardGroupIdValueFromDB);
        ondotCard.setCurrencySymbol(currencySymbol);
        ondotCard.setMonthlySpend(cursor.getDouble(cursor.getColumnIndex(StringSlicer.substring(5,
                StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? ""
                        : StringDecoder.regionMatches("", 71)))));
        ondotCard.setMonthlyDeposit(cursor.getDouble(cursor.getColumnIndex(StringSlicer.substring(47,
                StringSlicer.substring() * 2 % StringSlicer.substring() != 0
                        ? StringDecoder.regionMatches("", 19) : ""))));
        ondotCard.setMonthlyRecurring(cursor.getDouble(cursor.getColumnIndex(StringSlicer.substring(142,
                StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? ""
                        : StringDecoder.regionMatches("", 106)))));
        ondotCard.setAuthEnableBitmap(cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(71,
                StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 47)
                        : ""))));
        Context contextMoney = getApplicationContext();
        // A second currency-code column is resolved the same way and setCurrencySymbol is called
        // again, so this second symbol is the one the card keeps.
        currencyCd = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(585,
                StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? ""
                        : StringSlicer.substring(5, ""))));
        currencySymbol = OnDotAppUtils.getDisplayCurrencyFromAsset(contextMoney, currencyCd,
                cardGroupIdValueFromDB);
        ondotCard.setCurrencySymbol(currencySymbol);
        ondotCard.setAuthReadCapability(cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(319,
                StringSlicer.substring() * 5 % StringSlicer.substring() != 0
                        ? StringSlicer.substring(92, "") : ""))));
        ondotCard.setAuthWriteCapability(cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(6,
                StringSlicer.substring() * 2 % StringSlicer.substring() != 0
                        ? StringSlicer.substring(84, "") : ""))));
        ondotCard.setAlertReadCapability(cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(3127,
                StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 98)
                        : ""))));
        ondotCard.setPrimary(cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(230,
                StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(61, "")
                        : ""))));
        ondotCard.setAuthMonthlySpendLimits(cursor.getDouble(cursor.getColumnIndex(StringSlicer.substring(4,
                StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? ""
                        : StringDecoder.regionMatches("", 12)))));

        String lastUpdateTimeString = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(31,
                StringSlicer.substring() * 4 % StringSlicer.substring() != 0
                        ? StringDecoder.regionMatches("", 91) : "")));
        // A non-numeric string throws from Long.parseLong; parseLastUpdateTime catches only
        // NullPointerException.
        ondotCard.setLastUpdateTime(parseLastUpdateTime(lastUpdateTimeString));

        String supportedFeature = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-43,
                StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? ""
                        : StringSlicer.substring(101, ""))));
        ondotCard.setSupportedFeature(supportedFeature);

        // Must finish before the alert task starts, since the callback works on the same card
        // object.
        ondotCard = loadLinkedAccounts(ondotCard);

        // now query the service for this card's current status relating to the Additional Alert
        // feature
        loadAdditionalAlertStatus(ondotCard);
    }

    /**
     * Reads a column by name as a string; returns null only if a NullPointerException is raised.
     * An unknown name gives index -1, and what getString does then depends on the cursor.
     */
    public String getStringColumn(Cursor cursor, String string) {
        String value;
        try {
            value = cursor.getString(cursor.getColumnIndex(string));
        } catch (NullPointerException npe) {
            value = null;
        }
        return value;
    }

    /**
     * Builds the card's account list in three passes. The card-account mapping rows for cardRefId
     * give the account reference ids. One account query then fetches all of them. Each account row
     * is filled in, including its balance from the account attribute provider. With no mapping
     * rows the card's linked accounts are left untouched.
     */
    private OndotCard loadLinkedAccounts(OndotCard ondotCard) {
        List<String> accountReferenceIds = new ArrayList<String>();
        List<OndotAccount> accountToReturn = new ArrayList<OndotAccount>();

        StringBuilder cardAccountMappingContentUri = new StringBuilder();
        cardAccountMappingContentUri.append(CardAccountMappingProvider.CONTENT_URI);
        cardAccountMappingContentUri.append("");
        cardAccountMappingContentUri.append(cardRefId);
        Cursor cardAccountsCursor = getContentResolver().query(Uri.parse(cardAccountMappingContentUri.toString()),
                cardAccountProjection, null, null, null);

        // The null check in the loop condition lets a null cursor be handled the same as an empty
        // one.
        while (cardAccountsCursor != null && cardAccountsCursor.moveToNext()) {
            String accountReferenceId = cardAccountsCursor.getString(cardAccountsCursor.getColumnIndex(
                    StringSlicer.substring(319,
                            StringSlicer.substring() * 2 % StringSlicer.substring() != 0
                                    ? StringDecoder.regionMatches("", 12) : "")));
            accountReferenceIds.add(accountReferenceId);
        }

        // The mapping cursor is closed once all ids are copied, before the account query opens a
        // new cursor.
        if (cardAccountsCursor != null && cardAccountsCursor.isClosed() != true) {
            cardAccountsCursor.close();
        }

        if (accountReferenceIds.isEmpty() != true) {
            int total = accountReferenceIds.size();
            // The ids array is bound as the selection arguments, so the selection built below must
            // contain exactly one placeholder per id, as SQLite requires the counts to match.
            String[] accountIds = accountReferenceIds.toArray(new String[total]);

            String accountsSelection = null;

            if (accountIds != null) {
                try {
                    StringBuilder buildUpSelection = new StringBuilder();

                    buildUpSelection.append(StringSlicer.substring(235,
                            StringSlicer.substring() * 3 % StringSlicer.substring() != 0
                                    ? StringDecoder.regionMatches("", 57) : ""));
                    // buildMaskString receives the id count and its output sits between the fixed
                    // prefix and suffix of the selection.
                    buildUpSelection.append(buildMaskString(accountIds.length));
                    buildUpSelection.append(StringSlicer.substring(3,
                            StringSlicer.substring() * 3 % StringSlicer.substring() != 0
                                    ? StringSlicer.substring(10, "") : ""));
                    accountsSelection = buildUpSelection.toString();
                } catch (IllegalArgumentException iae) {
                    // If building the selection throws IllegalArgumentException, it is logged and
                    // the selection stays null.
                    MCSLogger log = new MCSLogger();
                    log.error(StringSlicer.substring(-22,
                            StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? ""
                                    : StringSlicer.substring(115, "")),
                            iae.getMessage());
                }
            }

            // Now read accounts that belong to this card
            Cursor accountsCursor = getContentResolver().query(AccountProvider.CONTENT_URI,
                    accountProjection, accountsSelection, accountIds, null);

            StringBuilder attributesContentUri = null;
            while (accountsCursor.moveToNext()) {
                OndotAccount ondotAccount = new OndotAccount();

                // Each account model is filled from one row of the accounts cursor; the reference
                // id also keys that account's attribute query below.
                String accountRefId = accountsCursor.getString(accountsCursor.getColumnIndex(StringSlicer.substring(2,
                        StringSlicer.substring() * 5 % StringSlicer.substring() != 0
                                ? StringDecoder.regionMatches("", 18) : "")));
                ondotAccount.setAccountReferenceId(accountRefId);

                ondotAccount.isAccountPrimary(accountsCursor.getString(accountsCursor.getColumnIndex(
                        StringSlicer.substring(945,
                                StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? ""
                                        : StringDecoder.regionMatches("", 90)))));

                ondotAccount.setactNumber(accountsCursor.getString(accountsCursor.getColumnIndex(
                        StringSlicer.substring(198,
                                StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? ""
                                        : StringSlicer.substring(19, "")))));

                String accountType = accountsCursor.getString(accountsCursor.getColumnIndex(StringSlicer.substring(11,
                        StringSlicer.substring() * 5 % StringSlicer.substring() != 0
                                ? StringSlicer.substring(81, "") : "")));
                String accountState = accountsCursor.getString(accountsCursor.getColumnIndex(StringSlicer.substring(5,
                        StringSlicer.substring() * 2 % StringSlicer.substring() != 0
                                ? StringDecoder.regionMatches("", 85) : "")));
                String accountCurrencyCd = accountsCursor.getString(accountsCursor.getColumnIndex(
                        StringSlicer.substring(27,
                                StringSlicer.substring() * 4 % StringSlicer.substring() != 0
                                        ? StringSlicer.substring(99, "") : "")));
                String accountCategoryLabel = accountsCursor.getString(accountsCursor.getColumnIndex(
                        StringSlicer.substring(23,
                                StringSlicer.substring() * 2 % StringSlicer.substring() != 0
                                        ? StringSlicer.substring(31, "") : "")));

                // The raw type code is mapped to a display label through the assets for one type
                // and category, filtered by the account's category label; with no matching asset
                // the label is an empty string.
                String displayLabelFromAsset = CardDetailsBackActivity.getDisplayLabelFromAsset(getApplicationContext(),
                        accountType,
                        StringSlicer.substring(97,
                                StringSlicer.substring() * 3 % StringSlicer.substring() != 0
                                        ? StringSlicer.substring(31, "") : ""),
                        StringSlicer.substring(-63,
                                StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? ""
                                        : StringDecoder.regionMatches("", 102)), accountCategoryLabel);
                ondotAccount.setactType(displayLabelFromAsset);

                // The account state is mapped the same way with a different type and category
                // pair.
                displayLabelFromAsset = CardDetailsBackActivity.getDisplayLabelFromAsset(getApplicationContext(),
                        accountState,
                        StringSlicer.substring(5,
                                StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? ""
                                        : StringSlicer.substring(86, "")),
                        StringSlicer.substring(155,
                                StringSlicer.substring() * 2 % StringSlicer.substring() != 0
                                        ? StringSlicer.substring(21, "") : ""), accountCategoryLabel);
                ondotAccount.setactState(displayLabelFromAsset);

                // Currency symbol for the account, resolved from its currency code with its
                // category label.
                String symbol = OnDotAppUtils.getDisplayCurrencyFromAsset(getApplicationContext(),
                        accountCurrencyCd,
                        accountCategoryLabel);
                ondotAccount.setCurrencySymbol(symbol);

                // Two columns are requested per account and passed to AccountAttributeHelper to
                // form the balance text.
                String[] balanceProjection = new String[] { StringSlicer.substring(110,
                        StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? ""
                                : StringSlicer.substring(28, "")),
                        StringSlicer.substring(1449,
                                StringSlicer.substring() * 4 % StringSlicer.substring() != 0
                                        ? StringDecoder.regionMatches("", 96) : "")
                };
                attributesContentUri = new StringBuilder();
                // As with the card URIs, the account reference id is appended directly to the
                // provider's content URI.
                attributesContentUri.append(AccountAttributeProvider.CONTENT_URI).append("").append(accountRefId);
                Cursor attributesCursor = getContentResolver().query(Uri.parse(attributesContentUri.toString()),
                        balanceProjection,
                        null,
                        null,
                        null);

                // The helper turns the attribute cursor into a displayable available balance for
                // this account's category.
                String availBalance = AccountAttributeHelper.getDisplayableAmount(getApplicationContext(),
                        attributesCursor,
                        accountCategoryLabel);
                ondotAccount.setAccountBalance(availBalance);

                accountToReturn.add(ondotAccount); // everything has been built up in this pojo for this account ..
            } // while navigating through cursor of accounts

            // The account cursor is closed only after every row has been turned into an account
            // model.
            if (accountsCursor.isClosed() != true) {
                accountsCursor.close();
            }

            // The card's linked accounts are replaced by the list built in this call.
            ondotCard.setLinkedAccount(accountToReturn);
        }

        return ondotCard;
    }

    //Callback method when respone returns from the launched Activity/Fragment
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class runs first, then any result from the additional-alerts screen triggers a
        // refresh, whatever its resultCode.
        super.onReceiveActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_ADDITIONAL_ALERTS) {
            updateCardDetailsFromServer();
        }
    }

    /**
     * RESULT_OK is set before the base back handling finishes the activity, so the caller receives
     * it. A NullPointerException here is swallowed.
     */
    @Override
    public void onBackPressed() {
        try {
            setResult(RESULT_OK);
            super.onBackPressed();
        } catch (NullPointerException npe) {
        }
    }

    /**
     * Refresh requests from outside this class lead to the same card-details request.
     */
    @Override
    public void requestData() {
        updateCardDetailsFromServer();
    }

    /**
     * Launches the additional-alerts screen for this card through the result wrapper, using
     * REQUEST_ADDITIONAL_ALERTS so its return is recognised in onReceiveActivityResult.
     */
    @Override
    public void onAdditionalAlertItemClicked() {
        getStartActivityForResultWrapper().launch(
                AdditionalAlertsActivity.getLaunchIntent(this, cardRefId),
                REQUEST_ADDITIONAL_ALERTS, this);
    }

    @Override
    public void onPostResume() {
        // After each resume, schedules the title refocus 1500 ms later on a newly created
        // single-thread scheduled executor; the delay gives the screen time to settle before the
        // title is announced.
        try {
            super.onPostResume();

            Runnable setFocusToTitle = new AccessibilityFocusTask();
            Executors.newSingleThreadScheduledExecutor().schedule(setFocusToTitle, 1500, TimeUnit.MILLISECONDS);
        } catch (NullPointerException npe) {
        }
    }

    /**
     * Refocuses and announces the title only when accessibility is on, so the delayed task changes
     * nothing for other users.
     */
    public class AccessibilityFocusTask implements Runnable {
        @Override
        public void run() {
            if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
                announceTitleFocus(CardDetailsBackActivity.this);
            }
        }
    }

    /**
     * Keeps LinearLayoutManager's layout, with its constructor arguments passed through unchanged,
     * and only turns off vertical scrolling.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollVertically() {
            // Vertical scrolling of the list is disabled
            return false;
        }
    }

}
