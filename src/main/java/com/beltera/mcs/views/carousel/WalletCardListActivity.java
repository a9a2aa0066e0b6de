/*
 * Shows a list of the user's cards that can be added to a digital wallet. Loader 0 queries
 * CardsProvider; onLoadFinished turns each eligible row into a DigitalWalletModel in listItems,
 * then fetchWalletTokens asks PushProvisioningHelper for the wallet tokens of those cards. The
 * token callback, onTokensListed, prunes the list through removeUnprovisionedCards and refreshes
 * the adapter. buildUserInterface must run before a load finishes, because it creates listItems
 * and the adapter that share that list. The loader restarts on every resume and on each
 * wallet-data change, and tapping an eligible card starts the add-to-wallet flow.
 */
package com.beltera.mcs.views.carousel;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardDelegateViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.WalletToken;
import com.beltera.mcs.spendinsights.model.DigitalWalletModel;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.customruntimeviews.OnDotBrandedTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that acts as the loader callback, the data listener for operation results, and the
 * item-click listener for the card list.
 */
public class WalletCardListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Built in buildUserInterface over listItems, so notifyDataSetChanged shows whatever the
     * loader and token callbacks put into that list.
     */
    protected CardListAdapter adaptor;
    /**
     * Created in buildUserInterface. It lists wallet tokens and attaches the wallet-change
     * listener only while the activity is resumed.
     */
    protected PushProvisioningHelper mPushProvisioningHelper;
    /**
     * Filled in onLoadFinished and pruned in removeUnprovisionedCards. It is null until
     * buildUserInterface assigns it.
     */
    protected ArrayList<OndotCard> listItems;

    /**
     * Thirteen column names, built once when the class loads, used as the CursorLoader projection
     * for loader 0.
     */
    public final static String[] cardProjection;

    /*
     * Column names of the card query, decoded at class load.
     */
    static {
        // Each of the 13 slots is filled by its own call. Entries are read back by name in
        // onLoadFinished, not by position.
        final String[] columns = new String[13];
        int key = StringDecoder.regionMatches();
        columns[0] = StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(16, "") : "", 315);
        key = StringDecoder.regionMatches();
        columns[1] = StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 56), 17);
        key = StringDecoder.regionMatches();
        columns[2] = StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 45) : "", 495);
        key = StringDecoder.regionMatches();
        columns[3] = StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(10, ""), -87);
        key = StringDecoder.regionMatches();
        columns[4] = StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(125, ""), 841);
        key = StringDecoder.regionMatches();
        columns[5] = StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 104) : "", 6);
        key = StringDecoder.regionMatches();
        columns[6] = StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 37) : "", 89);
        key = StringDecoder.regionMatches();
        columns[7] = StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 15) : "", 11);
        key = StringDecoder.regionMatches();
        columns[8] = StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(67, "") : "", 767);
        key = StringDecoder.regionMatches();
        columns[9] = StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(59, "") : "", 66);
        key = StringDecoder.regionMatches();
        columns[10] = StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 17), 3);
        key = StringDecoder.regionMatches();
        columns[11] = StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(22, ""), 181);
        key = StringDecoder.regionMatches();
        columns[12] = StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 87) : "", 3);
        cardProjection = columns;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Starts only loader 0. onResume restarts it later, so each return to the screen reloads
        // the cards.
        initLoader(new int[] {0});
    }

    /**
     * Loader 0 is the card query handled here. Every other id is delegated to BaseActivity.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        Loader<Cursor> cursorLoader = null;

        if (id == 0)
        {
            final StringBuilder uriBuilder = new StringBuilder();

            final int key = StringSlicer.substring();
            // The URI is CardsProvider.CONTENT_URI, followed by a fixed path segment, followed by
            // the number 4. Changing any part selects a different provider path.
            uriBuilder.append(CardsProvider.CONTENT_URI
                    + StringSlicer.substring(25, key * 5 % key == 0 ? "" : StringSlicer.substring(14, ""))
                    + 4);

            final Uri uri = Uri.parse(uriBuilder.toString());

            // No selection, arguments or sort order, so every row that path returns is read, in
            // the provider's order.
            cursorLoader = new CursorLoader(this, uri, cardProjection, null, null, null);
        }
        else
        {
            cursorLoader = super.onCreateLoader(id, args);
        }
        return cursorLoader;
    }

    /**
     * Rebuilds listItems from the cursor, closes the cursor, then starts the token lookup that
     * filters the rebuilt list.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        super.onLoadFinished(loader, data);

        // Results from other loaders, and null cursors, are left to BaseActivity.
        if ((data != null) && (loader.getId() == 0))
        {
            if (!data.isClosed())
            {
                // Clearing first keeps a reload from appending duplicates of cards already shown.
                this.listItems.clear();
                while (data.moveToNext())
                {
                    int key = StringSlicer.substring();
                    String cardId = data.getString(data.getColumnIndex(StringSlicer.substring(123,
                            key * 3 % key == 0 ? "" : StringSlicer.substring(17, ""))));
                    key = StringSlicer.substring();
                    final String cardNumber = data.getString(data.getColumnIndex(StringSlicer.substring(82,
                            key * 4 % key == 0 ? "" : StringSlicer.substring(116, ""))));
                    key = StringSlicer.substring();
                    final String cardUserName = data.getString(data.getColumnIndex(StringSlicer.substring(-1,
                            key * 2 % key == 0 ? "" : StringSlicer.substring(120, ""))));

                    key = StringSlicer.substring();
                    // The card-on and push-eligibility flags count as true only when the integer
                    // column equals exactly 1. Any other value leaves them false.
                    boolean cardON = false;
                    if (data.getInt(data.getColumnIndex(StringSlicer.substring(4,
                            key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 101)))) == 1) {
                        cardON = true;
                    }

                    key = StringSlicer.substring();
                    boolean pnoON = false;
                    if (data.getInt(data.getColumnIndex(StringSlicer.substring(533,
                            key * 2 % key != 0 ? StringSlicer.substring(125, "") : ""))) == 1) {
                        pnoON = true;
                    }

                    key = StringSlicer.substring();
                    final String cardName = data.getString(data.getColumnIndex(StringSlicer.substring(-24,
                            key * 5 % key != 0 ? StringSlicer.substring(113, "`````````") : "")));

                    // cardOnState is one of two fixed values, chosen by comparing this column's
                    // text.
                    key = StringSlicer.substring();
                    final String cardOnState;
                    if (data.getString(data.getColumnIndex(StringSlicer.substring(2,
                            key * 5 % key != 0 ? StringSlicer.substring(24, "") : ""))).equalsIgnoreCase("")) {
                        key = StringSlicer.substring();
                        cardOnState = StringSlicer.substring(3, key * 4 % key == 0 ? "" : StringSlicer.substring(77, ""));
                    } else {
                        key = StringSlicer.substring();
                        cardOnState = StringSlicer.substring(6, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 77));
                    }

                    key = StringSlicer.substring();
                    final String groupId = data.getString(data.getColumnIndex(StringSlicer.substring(351,
                            key * 5 % key == 0 ? "" : StringSlicer.substring(95, ""))));
                    key = StringSlicer.substring();
                    String primaryCurrencyCode = data.getString(data.getColumnIndex(StringSlicer.substring(693,
                            key * 2 % key != 0 ? StringDecoder.regionMatches("", 40) : "")));
                    // Replaces the raw currency column with the display form that OnDotAppUtils
                    // derives for the card's group.
                    primaryCurrencyCode = OnDotAppUtils.getDisplayCurrencyFromAsset(this, primaryCurrencyCode, groupId);

                    // Rows whose push flag is not 1 never reach the list, so only push-eligible
                    // cards are shown.
                    if (pnoON)
                    {
                        key = StringSlicer.substring();
                        String pno = data.getString(data.getColumnIndex(StringSlicer.substring(5,
                                key * 2 % key != 0 ? StringDecoder.regionMatches("", 28) : "")));
                        final DigitalWalletModel digitalWalletModel = new DigitalWalletModel();
                        // If the card number is null, an empty DigitalWalletModel is still added
                        // below with none of these fields set.
                        if (cardNumber != null)
                        {
                            String newstr = cardNumber.replace(" ", "");

                            // After spaces are removed, numbers longer than five characters keep
                            // their last four digits. For example, "4111 1111 1111 1234" becomes
                            // "1234". A five-character "12345" stays whole.
                            if ((newstr != null) && (newstr.length() > 5))
                            {
                                newstr = newstr.substring(newstr.length() - 4, newstr.length());
                            }
                            final StringBuilder builder = new StringBuilder();
                            builder.append(AssetsSingleton.getCardType(getApplicationContext(), cardName, groupId)).append(getString(R.string.app_card_number_prefix_text)).append
                                    (newstr);
                            final String cardDetails = builder.toString();
                            digitalWalletModel.setcardId(cardId);
                            digitalWalletModel.setCardNumber(cardNumber);
                            digitalWalletModel.setCardTypeWithNumber(cardDetails);
                            digitalWalletModel.setcardType(cardName);
                            digitalWalletModel.setcardUserName(cardUserName);
                            digitalWalletModel.setCardGroupId(groupId);
                            digitalWalletModel.setIsCardOn(cardOnState);

                            digitalWalletModel.setCurrencySymbol(primaryCurrencyCode);
                            digitalWalletModel.setPno(pno);
                            digitalWalletModel.setEligibleWithPno(pnoON,cardON,pno);
                        }
                        // The label shown is the card type, then the prefix string resource, then
                        // those digits.
                        this.listItems.add(digitalWalletModel);
                    }
                }
                // The cursor is closed here once every row has been read.
                if (!data.isClosed())
                {
                    data.close();
                }

                // listItems is passed as the list to filter, so token results edit the same list
                // the adapter displays.
                fetchWalletTokens(listItems);
            }
        }

    }

    /**
     * Nothing holds the cursor after onLoadFinished, so there is nothing to release here.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Handles operation results. The operation id decides whether to refresh, ignore, or check a
     * response code.
     */
    @Override
    public void onData(final Map<String, Object> data) {
        // Null or empty results are ignored before getOpId is called.
        if ((data == null) || (data.size() == 0)) {
            return;
        }
        int key = StringDecoder.regionMatches();
        final String tag = StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 77), 23);
        key = StringDecoder.regionMatches();
        logger.debug(tag, StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(51, "") : "", 215));
        final String opId = getOpId(data);

        key = StringDecoder.regionMatches();
        // For this operation the activity re-runs its resume-time API calls with false and stops.
        if (opId.equalsIgnoreCase(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 70), 74))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }

        // These operations need no handling here.
        key = StringDecoder.regionMatches();
        if (opId.equalsIgnoreCase(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 80), 133))) {
            return;
        }
        key = StringDecoder.regionMatches();
        if (opId.equalsIgnoreCase(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 107), 105))) {
            return;
        }

        key = StringDecoder.regionMatches();
        // This is the only operation whose response data is inspected. Matching here uses
        // case-sensitive equals, unlike the checks above.
        if (opId.equals(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 58) : "", -13))) {
            final Map<String, Object> responseData = getResponseData(data);

            if (responseData == null) {
                return;
            }

            // Stays -1 when the response lacks the code key, so no toast is shown. A value that is
            // not numeric makes Integer.parseInt throw NumberFormatException.
            int apiResponseCode = -1;

            key = StringDecoder.regionMatches();
            if (responseData.containsKey(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 98) : "", 125)))
            {
                key = StringDecoder.regionMatches();
                String authResponseCode = responseData.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(50, "") : "", 3355)).toString();
                apiResponseCode = Integer.parseInt(authResponseCode);
            }

            // Code 4 shows the partial-success card-list toast. Every other code passes silently.
            if (apiResponseCode == 4) {
                showToast(getApplicationContext().getString(R.string.app_partial_success_cardlist),true);
            }
        }
    }


    /**
     * Creates the helper, list, adapter and listeners. listItems and adaptor must exist before
     * onLoadFinished or removeUnprovisionedCards run.
     */
    @Override
    public void buildUserInterface() {

        this.mPushProvisioningHelper = new PushProvisioningHelper(this);

        final int key = StringSlicer.substring();
        final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringSlicer.substring(2205,
                key * 2 % key != 0 ? StringDecoder.regionMatches("", 5) : ""));

        // Inflated with no parent. setMainContent below places the root view.
        final View rootView = layoutInflater.inflate(R.layout.layout_wallet_card_list, null);

        final ListView listView = (ListView) rootView.findViewById(R.id.wallet_card_list_view);

        final OnDotBrandedTextView onDotBrandedTextView = (OnDotBrandedTextView) rootView.findViewById(R.id.textViewHeaderText);
        onDotBrandedTextView.setText(R.string.add_card_to_wallet_select_title_text);

        // The adapter receives this same list instance, which the loader and token callbacks later
        // change in place.
        this.listItems = new ArrayList<>();
        this.adaptor = new CardListAdapter(listItems, this);

        listView.setAdapter(this.adaptor);
        listView.setOnItemClickListener(this);
        // Only the ListView itself is excluded from accessibility, through the standard flag.
        listView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);


        setMainContent(rootView);
        setTitleBar(true, true, false, getString(R.string.add_card_to_wallet_text));
    }

    /**
     * Needed for View.OnClickListener. Taps on list rows go to onItemClick instead.
     */
    @Override
    public void onClick(final View v) {
    }

    /**
     * Sends one operation request whose parameters hold the card-details bitmap from
     * ApiBitmapUtils.
     */
    @Override
    public void requestData() {

        int key = StringSlicer.substring();
        final String tag = StringSlicer.substring(3127, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 100));
        key = StringSlicer.substring();
        logger.debug(tag, StringSlicer.substring(5, key * 3 % key != 0 ? StringDecoder.regionMatches("", 29) : ""));

        final Map<String, Object> params = new HashMap<String, Object>();
        key = StringSlicer.substring();
        params.put(StringSlicer.substring(1595, key * 5 % key == 0 ? "" : StringSlicer.substring(94, "")),
                ApiBitmapUtils.getGetCardDetailsBitmap(this));

        // The controller is created on first use and reused for later requests.
        if (controller == null) {
            controller = new CardDelegateViewController(this, this);
        }

        key = StringSlicer.substring();
        controller.requestData(StringSlicer.substring(7, key * 3 % key == 0 ? "" : StringSlicer.substring(71, "")), params);
    }

    /**
     * When the token lookup fails, the list is left whole, but the adapter is still refreshed.
     */
    private void removeUnprovisionedCards(final boolean success, final List<WalletToken> tokens, final List<OndotCard> targetCards) {

        if (success) {
            /*
             * Traverse the list backwards so elements can be removed as they are encountered.
             */
            for (int i = targetCards.size() - 1; i >= 0; i--) {
                final OndotCard card = targetCards.get(i);
                String cardNo = card.getCrdNo();

                cardNo = PushProvisioningHelper.getPaymentKey(cardNo);

                final WalletToken walletToken = PushProvisioningHelper.findWalletToken(tokens, cardNo);
                // A card is removed only when a matching token exists and its state is not 1.
                // Cards with no token stay. Example: cards A, B and C, with A's token in state 1,
                // B's in state 2 and no token for C, leave A and C.
                if ((walletToken != null) && (walletToken.getTokenState() != 1)) {
                    targetCards.remove(i);
                }
            }

        }

        /*
         * Refresh the list view with the removed cards integrated
         */
        adaptor.notifyDataSetChanged();
    }

    /**
     * Hands the cards to PushProvisioningHelper and registers onTokensListed as the callback.
     */
    private void fetchWalletTokens(final List<OndotCard> ondotCards) {
        try {
            // Skips the lookup once the activity is going away, since its callback would change
            // the list and adapter.
            if (isDestroyed() ||  isFinishing()) {
                return;
            }

            final ArrayList<String[]> cardNumbers = new ArrayList<String[]>();

            for (int i = 0; i < ondotCards.size(); i++) {
                final OndotCard card = ondotCards.get(i);
                // Each entry is a two-element pair, card number then PNO, in list order.
                cardNumbers.add(new String[] {card.getCrdNo(), card.getPno()});
            }

            // The lambda keeps a reference to the list it was given, so the later removal acts on
            // that list.
            mPushProvisioningHelper.listTokens(cardNumbers, (success, statusCode, tokens) -> onTokensListed(ondotCards, success, statusCode, tokens));

        }

        catch (WalletCardListActivity$IOException iox) {}
    }

    /**
     * The statusCode argument is not read. Only success and the token list affect the result.
     */
    private void onTokensListed(final List<OndotCard> ondotCards, final boolean success, final Exception statusCode, final List<WalletToken> tokens) {
        try {
            removeUnprovisionedCards(success, tokens, ondotCards);
        }

        catch (WalletCardListActivity$IOException iox) {}
    }

    /**
     * A wallet change reloads loader 0 with an empty Bundle, which rebuilds the list and repeats
     * the token check.
     */
    @Override
    public void onGooglePayDataChanged() {
        super.onGooglePayDataChanged();
        restartLoader(new int[] {0}, new Bundle());
    }

    /**
     * Detaches the wallet-change listener so onGooglePayDataChanged only fires while the activity
     * is in the foreground.
     */
    @Override
    public void onPause() {

        super.onPause();
        if (mPushProvisioningHelper != null) {
            mPushProvisioningHelper.detachGooglePayDataChangedListener();
        }
    }

    /**
     * Re-attaches the listener that onPause removed, then reloads the cards so changes made
     * elsewhere show up on return.
     */
    @Override
    public void onResume() {

        super.onResume();

        if (mPushProvisioningHelper != null) {
            mPushProvisioningHelper.attachGooglePayDataChangedListener();
        }

        /*
         * Reload the wallet card list
         */
        restartLoader(new int[] {0}, new Bundle());
    }

    /**
     * After resuming, asks BaseActivity to focus the title bar, passing 500L.
     */
    @Override
    public void onPostResume() {

        try {
            super.onPostResume();
            super.requestTitleBarFocus(500L);
        }

        catch (WalletCardListActivity$IOException iox) {}
    }

    /**
     * Looks up the tapped row through the adapter rather than by indexing listItems.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int index, final long id) {

        int key = StringDecoder.regionMatches();
        final String tag = StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(6, "") : "", 6);
        key = StringDecoder.regionMatches();
        logger.debug(tag, StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 9) : "", 11) + index);

        if (listItems != null) {

            final OndotCard card = (OndotCard)parent.getAdapter().getItem(index);
            // Rows that are null, or whose card does not allow push provisioning, do nothing when
            // tapped.
            if ((card != null) && card.canAddPushProvisioning()) {
                CarouselManager.getInstance().startAddCardToGooglePay(WalletCardListActivity.this, card);
                // Closes this screen once the add-card flow has been started.
                finish();
            }
        }
    }
}
