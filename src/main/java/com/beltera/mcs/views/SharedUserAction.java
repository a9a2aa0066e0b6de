/*
 * Shows the card that a shared-user request concerns and sends the user's accept or deny answer
 * for it. buildUserInterface reads the intent extras into cardIds, requestId, assetGroupId and
 * pendingText, then calls getCbesAssets to fill cardStateList and cardTypeList. onCreate starts
 * loader 0, and onCreateLoader queries CardsProvider limited to cardIds. onLoadFinished turns each
 * row into an OndotCard, decoding type and state through those asset lists, and shows it. A button
 * tap calls sendUserAction, which posts a request through the controller. onData handles payloads
 * carrying an operation id and result, and handleOpResult either shows a toast or returns the
 * request id to the caller and closes.
 */
package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDatabaseUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**Notifies a shared user of a pending request for a card.
 * The request can be accepted or denied.
 *
 */
public class SharedUserAction extends BaseActivity implements View.OnClickListener {

    /**
     * The columns read from the cards provider.
     */
    static final String[] projection;

    static {
        // Six column names are filled in here, matching the six columns onLoadFinished reads by
        // name; a name absent from the projection makes getColumnIndex return -1 for that column.
        String[] columns = new String[6];
        int key = StringSlicer.substring();
        columns[0] = StringSlicer.substring(8,
                key * 5 % key != 0 ? StringSlicer.substring(50, "") : "");
        key = StringSlicer.substring();
        columns[1] = StringSlicer.substring(5,
                key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 118));
        key = StringSlicer.substring();
        columns[2] = StringSlicer.substring(48,
                key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 112));
        key = StringSlicer.substring();
        columns[3] = StringSlicer.substring(3,
                key * 5 % key != 0 ? StringSlicer.substring(79, "") : "");
        key = StringSlicer.substring();
        columns[4] = StringSlicer.substring(121,
                key * 5 % key != 0 ? StringDecoder.regionMatches("", 121) : "");
        key = StringSlicer.substring();
        columns[5] = StringSlicer.substring(-17,
                key * 2 % key != 0 ? StringSlicer.substring(4, "") : "");
        projection = columns;
    }

    /**
     * Filled from the intent extras in buildUserInterface; a null or empty list leaves the query
     * unfiltered, and onClick sends only the first id.
     */
    ArrayList<String> cardIds;
    Button acceptButton;
    Button denyButton;
    public static final String INTENT_EXTRA_CARD_IDS_ARRAY = "";
    //The cardRefId
    public static final String INTENT_EXTRA_CARD_REF_ID = "";
    /**
     * Kept as a string from the extras and parsed to an int on use; handleOpResult uses -1 when it
     * is null, and sendUserAction's parse failure is caught and logged.
     */
    String requestId;
    //List for storing card states.
    List<Object> cardStateList;
    //List for storing card types.
    List<Object> cardTypeList;
    TextView pendingMessageView;
    /**
     * Starts empty and is replaced only when the matching extra is present, in which case it is
     * also shown in pendingMessageView.
     */
    String pendingText = "";
    /**
     * Resolved in buildUserInterface, falling back to the app_default_group_id resource, and must
     * be set before getCbesAssets runs because both asset lookups take it.
     */
    private String assetGroupId;

    /**
     * Creates the controller only once; sendUserAction makes the same null check, so whichever
     * runs first creates it.
     */
    @Override
    public void requestData() {
        if(controller == null)
            controller = new CardsViewController(this, this);
    }
    /**
     * Sorts incoming payloads by operation id, ignores a set of known ids, and passes a parsed
     * result code and message to handleOpResult.
     */
    @Override
    public void onData(Map<String, Object> payload) {
        // A null payload is dropped before getOpId is called.
        if (payload == null) return;

        String opId = getOpId(payload);

        int key = StringSlicer.substring();
        // This operation id triggers a data refresh through
        // callRequiredApisOnAppResumeFromBackground(false), and nothing else is done for it.
        if(opId.equalsIgnoreCase(StringSlicer.substring(-48,
                key * 5 % key == 0 ? "" : StringSlicer.substring(45, "")))){
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }
        key = StringSlicer.substring();
        // Payloads with this operation id and the next one need no handling here.
        if(opId.equalsIgnoreCase(StringSlicer.substring(84,
                key * 2 % key != 0 ? StringSlicer.substring(124, "") : ""))){
            //do nothing
            return;
        }
        key = StringSlicer.substring();
        if(opId.equalsIgnoreCase(StringSlicer.substring(-97,
                key * 2 % key == 0 ? "" : StringSlicer.substring(113, "")))){
            //do nothing
            return;
        }

        key = StringSlicer.substring();
        Object opResultObj = payload.get(StringSlicer.substring(4,
                key * 5 % key != 0 ? StringSlicer.substring(7, "") : ""));
        // The result entry must itself be a Map; any other value, or none, ends processing
        // silently.
        Map<String, Object> opResultMap = (opResultObj instanceof Map) ? (Map<String, Object>) opResultObj : null;

        if (opResultMap == null) return;

        // Starts at -1 so that a failure while reading the code falls into handleOpResult's -1
        // branch.
        int opResult = -1;
        String msg;
        try {
            key = StringSlicer.substring();
            Object opResultCodeObj = opResultMap.get(StringSlicer.substring(-11,
                    key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 60)));
            opResult = (Integer.parseInt("") != 0) ? 1 : Integer.parseInt(opResultCodeObj.toString());
            // loadMessageContent returns null when getMessageContent throws its checked exception.
            msg = loadMessageContent(opResultMap);
        } catch (Exception e) {
            int tagIndex = (Integer.parseInt("") != 0) ? 1 : 3;
            key = StringSlicer.substring();
            logger.error(StringSlicer.substring(tagIndex,
                    key * 5 % key != 0 ? StringDecoder.regionMatches("", 51) : ""), e.getMessage(), e);
            // The empty message makes the -1 branch of handleOpResult skip its toast, so a parse
            // failure is only logged.
            msg = "";
        }
        // Sits outside the try block, so anything thrown inside handleOpResult leaves onData.
        handleOpResult(opResult, msg, payload);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loader id 0, the only id onCreateLoader answers with a loader.
        initLoader(new int[] {0});
    }
    /**
     * Builds the cards query; with no card ids, selection and selectionArgs stay null and every
     * row is returned.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = null;
        String[] selectionArgs = null;

        // Restrict the query to the given card ids.
        if (cardIds != null && !cardIds.isEmpty()){
            StringBuilder selectionBuilder = new StringBuilder();
            int key = StringDecoder.regionMatches();
            String selectionStart = key * 4 % key == 0 ? "" : StringSlicer.substring(88, "");
            selectionBuilder.append((Integer.parseInt("") != 0) ? selectionStart
                    : StringDecoder.regionMatches(selectionStart, 104));
            // The placeholder part is sized by cardIds.size(), so it lines up with the
            // selectionArgs built below.
            selectionBuilder.append(OnDotDatabaseUtils.makeQueryPlaceHolder(cardIds.size()));
            selectionBuilder.append("");

            selection = selectionBuilder.toString();

            // The arguments are cut from the list's string form, not read from the elements one by
            // one.
            String ids = cardIds.toString().replace("", "").replace("", "");
            key = StringDecoder.regionMatches();
            String toRemove = key * 5 % key != 0 ? StringDecoder.regionMatches("", 87) : "";
            toRemove = (Integer.parseInt("") != 0) ? toRemove : StringDecoder.regionMatches(toRemove, 41);
            selectionArgs = replaceAll(ids, toRemove, "").split("");
        }

        // Any other loader id falls through and gets null.
        if (id == 0) {
            StringBuilder contentUriBuilder = new StringBuilder();
            contentUriBuilder.append(CardsProvider.CONTENT_URI);
            int key = StringDecoder.regionMatches();
            String uriSuffix = key * 2 % key != 0 ? StringSlicer.substring(98, "") : "";
            uriSuffix = (Integer.parseInt("") != 0) ? uriSuffix : StringDecoder.regionMatches(uriSuffix, 123);

            // Uri to query the locally stored cards.
            Uri contentUri = Uri.parse(contentUriBuilder.append(uriSuffix).toString());

            // No sort order is passed, so rows come back in the provider's default order.
            return new CursorLoader(this, contentUri, projection, selection, selectionArgs, null);

        }

        return null;
    }
    /**
     * Each row replaces the card shown before it, because showCardDetails writes to the same views
     * every time; with three rows, only the third card remains on screen.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> arg0, Cursor cursor) {

        super.onLoadFinished(arg0, cursor);
        OndotCard card = null;
        String cardId;
        String cardType;
        String cardNumber;
        String cardHolderName;
        String cardState;
        String cardOn;
        String cardStateDecoded;
        // Did we get a cursor back?
        if ((cursor != null) && (arg0.getId() == 0)) {

            while (cursor.moveToNext()) {

                int key = StringSlicer.substring();
                cardId = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(117,
                        key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 7))));
                key = StringSlicer.substring();
                cardNumber = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6,
                        key * 2 % key == 0 ? "" : StringSlicer.substring(61, ""))));
                key = StringSlicer.substring();
                cardHolderName = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(106,
                        key * 3 % key == 0 ? "" : StringSlicer.substring(22, ""))));
                key = StringSlicer.substring();
                cardOn = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6,
                        key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 101))));
                key = StringSlicer.substring();
                cardType = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(126,
                        key * 3 % key == 0 ? "" : StringSlicer.substring(3, ""))));
                // The raw type is mapped to its asset label; an unknown type, or an empty
                // cardTypeList, gives an empty string.
                cardType = getCardType(cardType);
                key = StringSlicer.substring();
                cardState = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6,
                        key * 4 % key != 0 ? StringSlicer.substring(112, "") : "")));
                // The raw state is mapped through getCardState in the same way, giving an empty
                // string when no asset entry matches.
                cardStateDecoded = (Integer.parseInt("") != 0) ? null : getCardState(cardState);

                // Build the card to display
                card = new OndotCard();

                // setcardId runs before init, and the remaining fields are set after init.
                card.setcardId(cardId);
                card.init();
                card.setCardNumber(cardNumber);
                card.setcardType(cardType);
                card.setCardState(cardStateDecoded);
                card.setIsCardOn(cardOn);
                card.setCardHolderName(cardHolderName);

                // The card is rendered while the cursor is being walked, not after the loop.
                showCardDetails(card);
            }
        }
    }
    /**
     * The cursor is never stored in a field, so there is nothing to release when the loader
     * resets.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // intentional no operation.
    }


    /**
     * Shows the message of a failed operation, or on success hands the request id back to the caller and closes.
     */
    private void handleOpResult(int opResult, String msg, Map<String, Object> payload) {

        // Codes -1 and 2 only surface the message, 0 is success, and any other code is ignored.
        switch(opResult){
        case -1 :

            // An empty message shows no toast, which is the case after a parse failure in onData.
            if (msg.length() > 0) {
                showToast(msg, false);
            }

            break;

        case 0: // success

            int key = StringDecoder.regionMatches();
            // Success acts only when the payload holds this key and its value equals the expected
            // text, ignoring case; otherwise nothing happens and the screen stays open.
            if (payload.containsKey(StringDecoder.regionMatches(
                    key * 3 % key == 0 ? "" : StringSlicer.substring(93, ""), -11))) {

                key = StringDecoder.regionMatches();
                String expectedValue = StringDecoder.regionMatches(
                        key * 2 % key != 0 ? StringSlicer.substring(84, "") : "", -23);
                key = StringDecoder.regionMatches();

                if (expectedValue.equalsIgnoreCase((String) payload.get(StringDecoder.regionMatches(
                        key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 25), 1715)))) {
                    Intent intent = new Intent();
                    // A null requestId gives -1; a non-numeric one throws NumberFormatException,
                    // outside onData's try block.
                    int request_id = (requestId != null) ? Integer.parseInt(requestId) : -1;
                    key = StringDecoder.regionMatches();
                    intent.putExtra(StringDecoder.regionMatches(
                            key * 5 % key != 0 ? StringSlicer.substring(41, "") : "", 1037),
                            request_id);

                    int resultCode = RESULT_OK;
                    Activity activity = this;
                    if (Integer.parseInt("") != 0) {
                        activity = null;
                        resultCode = 1;
                    }
                    // The caller receives this intent with its request id extra through its
                    // activity result callback once the activity finishes.
                    activity.setResult(resultCode, intent);

                    this.finish();
                }
            }
            break;

        case 2:
            if (msg.length() > 0) {
                showToast(msg, false);
            }

            break;
        default:
            break;
        }
    }

    /**
     * Fills the card number text, its accessibility description, the holder name animation, the
     * card image and the background.
     */
    private void showCardDetails(OndotCard card) {

        TextView txt = (TextView) findViewById(R.id.txtCardNumber);

        if(card.getCrdNo() != null){
            boolean skipFormat = Integer.parseInt("") != 0;
            // Spaces are removed before the length check, so grouped digits count as one run.
            String cardNumberDisplay = card.getCrdNo().replace(skipFormat ? null : " ", skipFormat ? null : "");
            // Longer values are cut to their last four characters: "4111 1111 1111 1234" becomes
            // "4111111111111234" (16 characters) and then "1234", while a value of five or fewer
            // characters is shown whole.
            if(cardNumberDisplay != null && cardNumberDisplay.length() > 5){
                cardNumberDisplay = cardNumberDisplay.substring(cardNumberDisplay.length() - 4, cardNumberDisplay.length());
            }
            // The card type label comes from AssetsSingleton for the card's type and group,
            // followed by the number prefix string and the digits.
            txt.setText(AssetsSingleton.getCardType(getApplicationContext(), card.getcardType(), card.getCardGroupId()) + getString(R.string.app_card_number_prefix_text) + cardNumberDisplay);
            // The spoken description uses the "ending in" placeholder text and the digits passed
            // through AtmCardEndingNumber.getCommaSeparatedString.
            txt.setContentDescription(AssetsSingleton.getCardType(getApplicationContext(), card.getcardType(), card.getCardGroupId())+ getString(R.string.app_global_placeholderEndingIn_text) + AtmCardEndingNumber.getCommaSeparatedString(cardNumberDisplay));
        }

        //animate user name
        if(card.getcardHolderName() != null){
            ViewFlipper viewFlipper = (Integer.parseInt("") != 0) ? null : (ViewFlipper) findViewById(R.id.vfUserNames);

            // The holder name is animated in the vfUserNames flipper by
            // OnDotAppUtils.animateCardHolderName.
            OnDotAppUtils.animateCardHolderName(this, card.getcardHolderName(), viewFlipper, null, true);
        }

        // card image
        if (Integer.parseInt("") == 0) {
            findViewById(R.id.imgcard).setVisibility(View.VISIBLE);
        }
        // container background
        View viewToSetBckGrnd = findViewById(R.id.container);
        // The container background is set to the list subtitle color resource.
        viewToSetBckGrnd.setBackgroundColor(ContextCompat.getColor(SharedUserAction.this, R.color.color_list_sub_title_text));
    }


    /**
     * Wraps getMessageContent and returns null instead of propagating its checked exception.
     */
    private String loadMessageContent(Map<String, Object> payload) {
        String msg = null;

        try {
            msg = getMessageContent(payload, null);
        } catch (SharedUserAction$IOException e) {}

        return msg;
    }

    /**
     * Obtains the display label of a node from the assets.
     *
     * @param context the Context used to read the assets
     * @param category the category to obtain the label from
     * @param subCategory the subcategory to obtain the label from
     * @param nodeId the node id to obtain the display label for
     * @param assetGroupId the optional asset Group ID
     *
     * @return The display label.
     */
    public static String getDisplayLabelFromAsset(Context context, String category, String subCategory, String nodeId, String assetGroupId) {

        // Fall back to the default group id when none is given.
        assetGroupId = (assetGroupId == null) ? context != null ? context.getString(R.string.app_default_group_id) : assetGroupId : assetGroupId;

        // The lookup itself is done by CardDetailsBackActivity with the resolved group id.
        return CardDetailsBackActivity.getDisplayLabelFromAsset(context, category, subCategory, nodeId, assetGroupId);
    }

    /**
     * Inflates the layout, wires both buttons to this listener, reads the extras and loads the
     * asset lists.
     */
    @Override
    public void buildUserInterface() {

        int key = StringDecoder.regionMatches();
        String serviceName = key * 2 % key != 0 ? StringSlicer.substring(42, "") : "";
        LayoutInflater inflater = (LayoutInflater) getSystemService((Integer.parseInt("") != 0) ? serviceName
                : StringDecoder.regionMatches(serviceName, 31));
        // The inflated view is handed to setMainContent before any findViewById call, because the
        // buttons and message view live in this layout.
        View mainContentView = inflater.inflate(R.layout.layout_shared_user_action, null);

        setMainContent(mainContentView);

        acceptButton = (Button) findViewById(R.id.btn_accept);
        acceptButton.setOnClickListener(this);

        denyButton = (Button) findViewById(R.id.btn_deny);
        denyButton.setOnClickListener(this);

        pendingMessageView = (TextView) findViewById(R.id.pendingMessage);

        // Card ids are read only when the intent carries extras.
        if(getIntent().getExtras() != null){

            key = StringDecoder.regionMatches();
            if (getIntent().getExtras().containsKey(StringDecoder.regionMatches(
                    key * 3 % key != 0 ? StringDecoder.regionMatches("", 123) : "", 10))){
                key = StringDecoder.regionMatches();
                cardIds = (ArrayList<String>) getIntent().getExtras().get(StringDecoder.regionMatches(
                        key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 41), 4));
            }
        }

        key = StringDecoder.regionMatches();
        if (getIntent().getExtras().containsKey(StringDecoder.regionMatches(
                key * 5 % key != 0 ? StringSlicer.substring(87, "") : "", 13))){
            key = StringDecoder.regionMatches();
            // requestId is kept as the extra's string and parsed only when it is sent or returned.
            requestId = getIntent().getExtras().getString(StringDecoder.regionMatches(
                    key * 4 % key != 0 ? StringDecoder.regionMatches("", 12) : "", 82));
        }

        key = StringDecoder.regionMatches();
        // The group id extra is used only when present and non-null; every other case falls back
        // to app_default_group_id.
        if (getIntent().getExtras().containsKey(StringDecoder.regionMatches(
                key * 5 % key == 0 ? "" : StringSlicer.substring(107, ""), 5))){

            key = StringDecoder.regionMatches();
            if (getIntent().getExtras().getString(StringDecoder.regionMatches(
                    key * 4 % key != 0 ? StringDecoder.regionMatches("", 57) : "", 67)) != null) {
                key = StringDecoder.regionMatches();
                assetGroupId = getIntent().getExtras().getString(StringDecoder.regionMatches(
                        key * 3 % key != 0 ? StringDecoder.regionMatches("", 35) : "", 3363));
            } else {
                assetGroupId = getApplicationContext().getString(R.string.app_default_group_id);
            }

        }else{
            assetGroupId = getApplicationContext().getString(R.string.app_default_group_id);
        }

        key = StringDecoder.regionMatches();
        // Without this extra, pendingMessageView keeps the text the layout gives it.
        if(getIntent().getExtras().containsKey(StringDecoder.regionMatches(
                key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 64), -74))){
            key = StringDecoder.regionMatches();
            String pendingTextKey = key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 125);
            pendingText = getIntent().getExtras().getString((Integer.parseInt("") == 0)
                    ? StringDecoder.regionMatches(pendingTextKey, 24) : pendingTextKey);
            pendingMessageView.setText(pendingText);
        }

        setTitleBar(true, false, false, getString(R.string.app_cards_titleCardDetails_text));
        // Clearing the listener leaves the right-hand title icon with no tap action on this
        // screen.
        mIconRight.setOnClickListener(null);

        // Runs last so that assetGroupId is already resolved when the asset lists are fetched.
        getCbesAssets();

    }

    /**
     * Looks up the label of a card state in the card state assets.
     * @return the label, or an empty string when none matches
     */
    public String getCardState(String cardState) {
        // Returns the first match in list order, comparing with equals, so matching is
        // case-sensitive, unlike getCardType.
        String assetValue = "";

        if (cardStateList == null || cardStateList.isEmpty()) {
            return assetValue;
        }

        // Null or empty maps are skipped; a null cardState matches no entry and gives an empty
        // string.
        for (Object cardStateMap : cardStateList) {
            if (cardStateMap == null || ((Map) cardStateMap).isEmpty()) {
                continue;
            }

            int key = StringSlicer.substring();
            String assetCardState = ((Map) cardStateMap).get(StringSlicer.substring(179,
                    key * 2 % key != 0 ? StringSlicer.substring(70, "") : "")).toString();

            if (assetCardState.equals(cardState)) {
                key = StringSlicer.substring();
                assetValue = ((Map) cardStateMap).get(StringSlicer.substring(106,
                        key * 3 % key != 0 ? StringSlicer.substring(94, "") : "")).toString();
                break;
            }
        }
        return assetValue;
    }

    /**
     * to get the values of cardTypes from cbes assets
     * @return the matching value, or an empty string when none matches
     */
    public String getCardType(String cardType) {
        // A null cardType returns an empty string at once, and matching ignores case.
        String assetValue = "";

        if (cardTypeList == null || cardTypeList.isEmpty() || cardType == null) {
            return assetValue;
        }

        for (Object cardTypeMap : cardTypeList) {
            if (cardTypeMap == null || ((Map) cardTypeMap).isEmpty()) {
                continue;
            }

            int key = StringSlicer.substring();
            String assetCardType = ((Map) cardTypeMap).get(StringSlicer.substring(5,
                    key * 4 % key == 0 ? "" : StringSlicer.substring(34, ""))).toString();

            // The scan stops at the first matching entry, so a later duplicate type is never used.
            if (assetCardType.equalsIgnoreCase(cardType)) {
                key = StringSlicer.substring();
                assetValue = ((Map) cardTypeMap).get(StringSlicer.substring(4,
                        key * 4 % key != 0 ? StringDecoder.regionMatches("", 10) : "")).toString();
                break;
            }
        }
        return assetValue;
    }
    /**
     * Fetches the card state and card type asset lists for the current assetGroupId from the
     * shared AssetsSingleton; getCardState and getCardType read only these two lists.
     */
    public void getCbesAssets(){

        AssetsSingleton assets = AssetsSingleton.getSharedInstance();
        Context context = (Integer.parseInt("") != 0) ? null : getApplicationContext();
        int key = StringSlicer.substring();
        String stateCategory = StringSlicer.substring(4,
                key * 4 % key != 0 ? StringDecoder.regionMatches("", 40) : "");
        key = StringSlicer.substring();
        String stateSubCategory = StringSlicer.substring(4,
                key * 3 % key == 0 ? "" : StringSlicer.substring(89, ""));
        // The state list is filled first and the type list after it, each from its own category
        // and subcategory.
        cardStateList = assets.getAssetsListForCategory(context, stateCategory, stateSubCategory, assetGroupId);

        assets = AssetsSingleton.getSharedInstance();
        context = getApplicationContext();
        key = StringSlicer.substring();
        String typeCategory = StringSlicer.substring(95,
                key * 4 % key != 0 ? StringDecoder.regionMatches("", 109) : "");
        key = StringSlicer.substring();
        String typeSubCategory = StringSlicer.substring(1071,
                key * 2 % key != 0 ? StringSlicer.substring(71, "") : "");
        cardTypeList = assets.getAssetsListForCategory(context, typeCategory, typeSubCategory, assetGroupId);
    }

    /**
     * Resets the progress bar with the add icon and no text; the checked exception from
     * setProgressBarVisibility is swallowed.
     */
    public void onUpdateComplete() {
        try {
            setProgressBarVisibility(View.VISIBLE, View.GONE, R.drawable.add_icon, "");
        } catch (SharedUserAction$IOException e) {}
    }




    /**
     * Sends the user's accept or deny action for a shared user request.
     */
    public void sendUserAction(String requestId, int action, String cardRefID) {

        try{
            // Both ids are parsed as int; a null or non-numeric value throws, the catch below logs
            // it, and no request is sent.
            int requestIdlong = Integer.parseInt(requestId);
            int cardIdLong;
            if (Integer.parseInt("") != 0) {
                cardIdLong = requestIdlong;
                requestIdlong = 1;
            } else {
                cardIdLong = Integer.parseInt(cardRefID);
            }

            // Creates the controller when requestData has not done so yet.
            if(controller == null)
                controller = new CardsViewController(this, this);

            Map<String, Object> params = new HashMap<String, Object>();
            int key = StringDecoder.regionMatches();
            params.put(StringDecoder.regionMatches(
                    key * 5 % key == 0 ? "" : StringSlicer.substring(83, ""), 315), cardIdLong);

            key = StringDecoder.regionMatches();
            String bitmapKey = StringDecoder.regionMatches(
                    key * 2 % key == 0 ? "" : StringSlicer.substring(41, ""), 98);
            // The bitmap entry is built from OnDotApiUtils.getBitmapValue with the single value 9.
            params.put(bitmapKey, OnDotApiUtils.getBitmapValue(new int[] {9}));

            ArrayList list = (Integer.parseInt("") != 0) ? null : new ArrayList();

            // One request map holds the action (1 for accept, 0 for deny, as passed by onClick)
            // and the request id; it is sent as the only element of a list.
            HashMap request = new HashMap();

            key = StringDecoder.regionMatches();
            request.put(StringDecoder.regionMatches(
                    key * 2 % key == 0 ? "" : StringSlicer.substring(110, ""), 105), action);

            key = StringDecoder.regionMatches();
            request.put(StringDecoder.regionMatches(
                    key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 110), 118), requestIdlong);

            list.add(request);

            key = StringDecoder.regionMatches();
            params.put(StringDecoder.regionMatches(
                    key * 5 % key == 0 ? "" : StringSlicer.substring(54, ""), 2279), list);

            key = StringDecoder.regionMatches();
            String tag = StringDecoder.regionMatches(
                    key * 3 % key != 0 ? StringSlicer.substring(5, "") : "", 165);
            key = StringDecoder.regionMatches();
            String prefix = StringDecoder.regionMatches(
                    key * 4 % key == 0 ? "" : StringSlicer.substring(82, ""), 3);
            // The full parameter map is logged at debug level before it is sent.
            logger.debug(tag, prefix + params.toString());

            key = StringDecoder.regionMatches();
            // Sends the parameters through the controller.
            controller.requestData(StringDecoder.regionMatches(
                    key * 3 % key == 0 ? "" : StringSlicer.substring(49, ""), 15), params);
        }
        catch (Exception e){
            int key = StringDecoder.regionMatches();
            logger.error(StringDecoder.regionMatches(
                    key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 113), 143), e.getMessage(), e);
        }

    }

    @Override
    public void onClick(View v) {
        // Both buttons answer the same requestId for the first card id only, differing only in the
        // action value: 1 for accept and 0 for deny.
        if(v.getId() == R.id.btn_accept){
            sendUserAction(requestId, 1, cardIds.get(0));
        }
        else if(v.getId() == R.id.btn_deny){
            sendUserAction(requestId, 0, cardIds.get(0));
        }
    }

}
