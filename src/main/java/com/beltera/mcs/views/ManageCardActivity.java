/*
 * Shows the management screen for one card and routes each option on it to the next step. The
 * launching intent's extras supply the card reference id, group id, lost/stolen flag,
 * supported-feature list and click-to-call model, and config flags decide which option rows
 * appear. Loader 0 then reads the card's row from the cards content provider and binds it into the
 * header and the shared-users row. A click either hands off to ClickToCallManager, opens another
 * activity, or starts a dynamic workflow through WorkFlowInteractor. A card-off request made for
 * click-to-call returns through onData, which refreshes the card list and sets the flag that
 * onBackPressed turns into RESULT_OK.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.ClickToCallViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.activatecard.ActivateCardStatusActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.reissuance.CardReIssuanceStatusActivity;
import com.beltera.mcs.views.reportloststolen.lostcardstatus.LostCardStatusActivity;
import com.beltera.mcs.views.travelplan.TravelPlanActivity;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the listener for three things: workflow progress from WorkFlowInteractor, clicks on the
 * option rows, and the click-to-call callbacks that ClickToCallManager makes for permission and
 * card-off requests.
 */
public class ManageCardActivity extends BaseActivity implements WorkFlowUpdateListener, View.OnClickListener, ClickToCallManager.ClickToCallListener {

    /**
     * cardReferenceId comes from an intent extra and may be null if the extra is absent. It keys
     * the loader query, every workflow, every started activity and the card-off request. groupId
     * starts from an extra or a default resource and is overwritten by each loaded card row.
     */
    private String cardReferenceId, groupId;
    /**
     * Read from the intent with a default of false. It decides whether report-lost opens the
     * status screen or starts the workflow, and it is passed into the reissuance workflow config.
     */
    private boolean reportedLostOrStolen;
    /**
     * Set true only after onData confirms a successful card-off. onBackPressed reads it to return
     * RESULT_OK to the caller.
     */
    private boolean cardTurnedOff = false;
    /**
     * True when the loaded shared-users column is an empty string, and forced to false after a
     * card-off. It is passed to every initPhoneCall.
     */
    private boolean noSharedUsers;
    /**
     * Deserialized from an intent extra in readIntentExtras and may be null. ClickToCallManager
     * uses it to look up each feature's phone number.
     */
    private ClickToCallModel clickToCallModel;
    public static final String GROUP_ID = "";
    public static final String CARD_REFERENCE_ID = "";

    /**
     * The six column names the card query returns. They are computed once when the class loads and
     * reused by every loader created in onCreateLoader.
     */
    static final String[] cardProjection;

    static {
        // Each entry is produced by a StringDecoder.regionMatches call, so the column names exist
        // only at runtime.
        String[] projection = new String[6];
        int seed = StringDecoder.regionMatches();
        projection[0] = StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(55, "") : "", 6);
        seed = StringDecoder.regionMatches();
        projection[1] = StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 28) : "", 915);
        seed = StringDecoder.regionMatches();
        projection[2] = StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 9), 6);
        seed = StringDecoder.regionMatches();
        projection[3] = StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(30, ""), 6);
        seed = StringDecoder.regionMatches();
        projection[4] = StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 37) : "", 120);
        seed = StringDecoder.regionMatches();
        projection[5] = StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(37, ""), 6);
        cardProjection = projection;
    }

    /**
     * Option rows looked up in buildUserInterface. updateSharedUsersView dereferences
     * shareCardUsersOption, so the loader result must not be bound before these fields are set.
     */
    LinearLayout reportLostOption, shareCardUsersOption, activateCardOption, reissuanceOption, travelPlanOption, setPinOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loader 0 reads the row of the selected card
        initLoader(new int[] {0});

    }


    // ----------------------------------------------------------- //
    //  IMPLEMENTATION - onCreateLoader
    // ----------------------------------------------------------- //

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only id 0 yields a loader; any other id returns null.
        switch(id){
            case 0:
                int seed = StringDecoder.regionMatches();
                // The query URI is CardsProvider.CONTENT_URI with a runtime-computed path suffix
                // appended directly, with no separator added here.
                Uri baseUri = Uri.parse(new StringBuilder().append(CardsProvider.CONTENT_URI).append(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(57, "") : "", 363)).toString());
                seed = StringDecoder.regionMatches();
                // The single selection argument is cardReferenceId, so readIntentExtras must have
                // run before this loader is created, or the query is keyed on null.
                CursorLoader loader = new CursorLoader(this, baseUri, cardProjection,
                        StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(19, ""), 451),
                        new String[]{cardReferenceId}, null);
                return loader;
            default:return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The base class sees every loader result first; only loader 0 is bound here.
        super.onLoadFinished(loader, cursor);
        switch(loader.getId()){
            case 0:
                // A null cursor binds nothing, and the header views keep whatever the layout
                // shows.
                if(cursor != null){
                    String cardNumber, sharedUsers;
                    // sharedUserCount is set to 0 once, outside the loop. If the optional count
                    // column is missing, a later row keeps 0 or the previous row's value.
                    int cardStatus, sharedUserCount = 0;
                    String firstName, productCode;
                    // Each row overwrites groupId and noSharedUsers and rebinds the header, so
                    // with several matching rows the last one is what the screen and later clicks
                    // use.
                    while (cursor.moveToNext()){
                        int seed = StringSlicer.substring();
                        cardNumber = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(94, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 100))));
                        seed = StringSlicer.substring();
                        firstName = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-63, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 51))));
                        seed = StringSlicer.substring();
                        groupId = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(1365, seed * 5 % seed == 0 ? "" : StringSlicer.substring(34, ""))));
                        seed = StringSlicer.substring();
                        productCode = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(-24, seed * 2 % seed != 0 ? StringSlicer.substring(68, "") : "")));
                        seed = StringSlicer.substring();
                        cardStatus = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(3245, seed * 4 % seed == 0 ? "" : StringSlicer.substring(112, ""))));
                        seed = StringSlicer.substring();
                        sharedUsers = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(119, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 65))));
                        noSharedUsers = sharedUsers.equals("");
                        seed = StringSlicer.substring();
                        // The count column is optional. getColumnIndex returns -1 when the cursor
                        // lacks it, and the read is then skipped.
                        if(cursor.getColumnIndex(StringSlicer.substring(3, seed * 3 % seed == 0 ? "" : StringSlicer.substring(115, ""))) > -1) {
                            seed = StringSlicer.substring();
                            sharedUserCount = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(-66, seed * 3 % seed != 0 ? StringSlicer.substring(11, "") : "")));
                        }
                        bindCardRow(cardNumber, firstName, productCode, cardStatus, sharedUserCount);
                    }
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // nothing to release
    }

    /**
     * Closes the loading dialog opened by a card-off request or workflow start before the base
     * class handles the error. The two onError overloads below route here too.
     */
    @Override
    public void onError() {
        dismissLoadingDialog();super.onError();
    }

    /**
     * Left empty: card data arrives through the loader, and server calls are made explicitly by
     * sendCardOffRequest and requestGetCardList.
     */
    @Override
    public void requestData() {
    }

    /**
     * Updates the shared-users row first, then the header text and the accessibility description.
     * When cardNumber is null, the header text is left unchanged and the description is just
     * firstName.
     */
    private void bindCardRow(String cardNumber, String firstName, String productCode, int cardStatus, int sharedUserCount) {
        updateSharedUsersView(cardStatus, sharedUserCount);
        String cardType;
        TextView cardNumberView = (TextView) findViewById(R.id.txtCardNumber);
        String accessibilityDescription = firstName;

        if (cardNumber != null) {

            // The raw number is replaced by the display form from getDisplayCrdNo. Everything
            // later in this block, including the spoken digits, uses that form.
            cardNumber = OnDotAppUtils.getDisplayCrdNo(cardNumber, 4);
            int seed = StringSlicer.substring();
            // A runtime-computed separator placed between the holder's name and the card type in
            // the description below.
            String cardDetailsFormatting =  StringSlicer.substring(5, seed * 5 % seed == 0 ? "" : StringSlicer.substring(59, ""));
            cardType = AssetsSingleton.getCardType(getApplicationContext(), productCode, groupId);
            // The visible text is cardType, then the number-prefix resource, then the display
            // number.
            cardNumberView.setText(new StringBuilder().append(cardType).append(getString(R.string.app_card_number_prefix_text)).append(cardNumber).toString());
            // The spoken text is firstName, the separator, cardType, the "ending in" placeholder
            // resource, and a comma-separated form of the display number from AtmCardEndingNumber.
            accessibilityDescription = new StringBuilder().append(firstName).append(cardDetailsFormatting).append(cardType).append(getString(R.string.app_global_placeholderEndingIn_text)).append(AtmCardEndingNumber.getCommaSeparatedString(cardNumber)).toString();

        }

        OnDotAppUtils.animateCardHolderName(this, firstName, (ViewFlipper)findViewById(R.id.vfUserNames), null, true);
        // The flipper container gets the card-row description resource followed by the text built
        // above, so it is announced as one item.
        findViewById(R.id.vfData).setContentDescription(new StringBuilder().append(getString(R.string.app_cardrow_content_description)).append(accessibilityDescription).toString());

    }

    /**
     * The row is visible only when a system feature flag is on and cardStatus is 0 or 1; otherwise
     * it is GONE. Example: status 1 with count 3 sets the label, formats "3" into the count text
     * and shows the row. Status 2 hides it whatever the count. With count 0 the count view keeps
     * its previous text.
     */
    private void updateSharedUsersView(int cardStatus, int sharedUserCount) {

        TextView sharedUsersLabel, sharedUserCountView;
        sharedUsersLabel = (TextView)shareCardUsersOption.findViewById(R.id.txt_shares_card_user);
        sharedUserCountView = (TextView)shareCardUsersOption.findViewById(R.id.txt_shared_user_count);
        SystemConfig config = SystemConfig.getSharedInstance(getApplicationContext());
        int seed = StringSlicer.substring();
        if (config.isFeatureEnable(StringSlicer.substring(-62, seed * 4 % seed == 0 ? "" : StringSlicer.substring(15, "")))){

            if(cardStatus == 0 || cardStatus == 1){

                sharedUsersLabel.setText(getResources().getString(R.string.app_cards_sharedCardUsers_text));
                if(sharedUserCount > 0){
                    sharedUserCountView.setText(String.format(getString(R.string.app_cards_sharedUserCounts_text), "" + sharedUserCount));
                    if(sharedUserCount > 1)
                        sharedUserCountView.append("");
                }
                shareCardUsersOption.setVisibility(View.VISIBLE);

            }else
                shareCardUsersOption.setVisibility(View.GONE);

        }else
            shareCardUsersOption.setVisibility(View.GONE);

    }

    /**
     * Inflates the options layout and sets up the title bar and focus order. It reads the intent
     * extras before wiring the rows because updateOptionsVisibility depends on clickToCallModel
     * and on the CardSupportedConfig that readIntentExtras may replace.
     */
    @Override
    public void buildUserInterface() {

        int seed = StringDecoder.regionMatches();
        // The inflater is fetched through getSystemService with a runtime-computed service name
        // and cast to LayoutInflater.
        LayoutInflater mInflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(124, "") : "", 152));
        View view = mInflater.inflate(R.layout.app_manage_card_options, null);
        setMainContent(view);
        setupTitleBar();

        // Forward focus from the left title-bar icon goes to the card summary row.
        mIconLeft.setNextFocusForwardId(R.id.row_card_summary);

        // Accessibility traversal reads the left icon after the title text.
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);

        readIntentExtras();

        reportLostOption = (LinearLayout) findViewById(R.id.manage_card_option_report_lost);
        reportLostOption.setOnClickListener(this);

        activateCardOption = (LinearLayout) findViewById(R.id.manage_card_option_activate_card);
        activateCardOption.setOnClickListener(this);

        shareCardUsersOption = (LinearLayout) findViewById(R.id.manage_card_option_shared_card_users);
        shareCardUsersOption.setOnClickListener(this);

        reissuanceOption = (LinearLayout) findViewById(R.id.manage_card_reissuance);
        reissuanceOption.setOnClickListener(this);

        travelPlanOption = (LinearLayout) findViewById(R.id.manage_card_option_travel_plan);
        travelPlanOption.setOnClickListener(this);

        setPinOption = (LinearLayout) findViewById(R.id.manage_card_option_set_pin);
        setPinOption.setOnClickListener(this);

        updateOptionsVisibility();
    }

    /**
     * Only ever sets rows to VISIBLE; a row that fails its check keeps the visibility the layout
     * gave it. Activate and report-lost are shown when click-to-call is on for the feature and has
     * a phone number, or when click-to-call is off and the local feature flag allows the in-app
     * flow. Example: click-to-call on for activation but with no phone number hides the row even
     * if isActivateCardEnabled would return true.
     */
    private void updateOptionsVisibility() {
        //ActivateCard Click to Call
        ClickToCallManager clickToCallManagerInstance = ClickToCallManager.getInstance();
        ClickToCallManager.FEATURE_TYPE featureType = ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD;
        boolean clickToCallFlag = clickToCallManagerInstance.isClickToCallEnabledForFeature(this, featureType);
        // && binds tighter than ||, so this reads (click-to-call on and number present) or
        // (click-to-call off and feature enabled).
        if (clickToCallFlag && (ClickToCallManager.getInstance().getPhoneNumberForFeature(clickToCallModel, featureType) != null)
                || (!clickToCallFlag && isActivateCardEnabled())) {
            activateCardOption.setVisibility(View.VISIBLE);
        }

        ClickToCallManager clickToCallManagerInstance1 = ClickToCallManager.getInstance();
        ClickToCallManager.FEATURE_TYPE featureType1 = ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN;
        boolean clickToCallFlag1 = clickToCallManagerInstance1.isClickToCallEnabledForFeature(this, featureType1);
        if (clickToCallFlag1 && (ClickToCallManager.getInstance().getPhoneNumberForFeature(clickToCallModel, featureType1) != null)
                || (!clickToCallFlag1 && isReportLostEnabled())) {
            reportLostOption.setVisibility(View.VISIBLE);
        }

        ClickToCallManager clickToCallManagerInstance2 = ClickToCallManager.getInstance();
        ClickToCallManager.FEATURE_TYPE featureType2 = ClickToCallManager.FEATURE_TYPE.SET_PIN;
        // Set PIN has no in-app flow, so it appears only through click-to-call with a phone
        // number.
        if (clickToCallManagerInstance2.isClickToCallEnabledForFeature(this, featureType2)
                && (ClickToCallManager.getInstance().getPhoneNumberForFeature(clickToCallModel, featureType2) != null)) {
            setPinOption.setVisibility(View.VISIBLE);
        }

        int seed = StringDecoder.regionMatches();
        // Reissuance depends on the card-level supported-feature config alone.
        if(CardSupportedConfig.getSharedInstance(this).isFeatureEnable(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(122, "") : "", 3)))
            reissuanceOption.setVisibility(View.VISIBLE);

        seed = StringDecoder.regionMatches();
        // Travel plan needs both the system-wide flag and the card-level flag.
        if(SystemConfig.getSharedInstance(this).isFeatureEnable(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 7), 305))){
            seed = StringDecoder.regionMatches();
            if(CardSupportedConfig.getSharedInstance(this).isFeatureEnable(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(76, "") : "", 65)))
                travelPlanOption.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The card-level flag is checked first; the system-wide flag is consulted only when the card
     * allows activation.
     */
    private boolean isActivateCardEnabled() {

        int seed = StringDecoder.regionMatches();
        if (!CardSupportedConfig.getSharedInstance(this).isFeatureEnable(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(46, ""), 46)))
            return false;
        seed = StringDecoder.regionMatches();
        return SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 36) : "", -2));

    }

    /**
     * Report-lost depends on a single card-level flag.
     */
    private boolean isReportLostEnabled() {
        int seed = StringSlicer.substring();
        return CardSupportedConfig.getSharedInstance(this).isFeatureEnable(StringSlicer.substring(1575, seed * 5 % seed == 0 ? "" : StringSlicer.substring(66, "")));

    }

    private void setupTitleBar() {
        // The title text comes from the manage-card string resource.
        setTitleBar(true, true, false, getString(R.string.app_cards_manage_card_text));
    }

    /**
     * Handles controller responses: the card-off reply and the refreshed card list. The method
     * returns early on a null response, on null response data, or when isValidSession returns
     * true. A nonzero status either reports a card-off failure to ClickToCallManager, when the
     * opId matches that operation, or shows the server message. A zero status carrying the
     * expected status value marks the card as turned off.
     */
    @Override
    public void onData(Map<String, Object> response) {

        dismissLoadingDialog();

        if(response == null){
            return;
        }

        Map<String, Object> responseData = getResponseData(response);
        if(responseData == null){
            return;
        }

        int statusCode = getStatusCode(responseData);
        String opId = getOpId(response);

        if(isValidSession(opId))
            return;

        if(statusCode != 0){
            if(opId != null){
                int seed = StringDecoder.regionMatches();
                // A failed card-off is passed to ClickToCallManager instead of shown as a toast,
                // and the method returns before the generic message path.
                if(opId.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 89), 561))){
                    setProgressBarVisibility(0, 8, 0, null);
                    ClickToCallManager.getInstance().onCardTurnOffException();
                    return;
                }
            }
            // message starts empty, so a ClassCastException inside getMessageContent is logged and
            // produces no toast instead of ending the callback.
            String message = "";
            try{
                message = getMessageContent(responseData, groupId);
            }catch (ClassCastException e){
                int seed = StringDecoder.regionMatches();
                logger.error(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(13, "") : "", 171), e.getMessage());
            }
            if(message.length() > 0)
                showToast(message, false);
        }else{
            int seed = StringDecoder.regionMatches();
            // Only a success response containing this key, with its value equal to the expected
            // status ignoring case, counts as a completed card-off. Other successful replies, such
            // as the card-list refresh, fall through with no effect.
            if(response.containsKey(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(48, ""), 1007))){
                seed = StringDecoder.regionMatches();
                String expectedStatus = StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(12, "") : "", 20);
                seed = StringDecoder.regionMatches();
                if(expectedStatus.equalsIgnoreCase((String) response.get(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(67, "") : "", 2)))){
                    // After a card-off, noSharedUsers is forced false, the card list is
                    // re-requested, and the click-to-call flow is told the card-off completed.
                    // cardTurnedOff is then set so the caller learns of the change on back.
                    noSharedUsers = false;
                    requestGetCardList();
                    setProgressBarVisibility(0, 8, 0, null);
                    ClickToCallManager.getInstance().onCardTurnOffCompleted();
                    cardTurnedOff = true;
                }
            }
        }

    }

    /**
     * A reduced form of onData: it shows the server message on a nonzero status and has no null
     * checks and no card-off handling.
     */
    @Override
    public void onResponse(Map<String, Object> response) {

        dismissLoadingDialog();

        Map<String, Object> responseData = getResponseData(response);
        int statusCode = getStatusCode(responseData);

        if(isValidSession(getOpId(response)))
            return;

        if(statusCode != 0){
            String message = getMessageFromResponseData(responseData);
            if(message.length() > 0)
                showToast(message, false);
        }
    }

    /**
     * Passes a null group id to getMessageContent, unlike onData, which passes the card's groupId.
     */
    private String getMessageFromResponseData(Map<String, Object> responseData) {
        return getMessageContent(responseData, null);
    }

    /**
     * Triggered by ClickToCallManager through requestCardTurnOff. It builds a nested request: an
     * inner payload with three values, and outer decorations holding cardReferenceId, a bitmap
     * value and the inner payload. The reply arrives in onData or onError, which close the loading
     * dialog shown at the end.
     */
    public void sendCardOffRequest() {

        Map<String, Object> payload = new HashMap<String, Object>();
        Map<String, Object> decorations = new HashMap<String, Object>();

        int deviceNotificationId = 2;

        // The controller is created lazily from this activity. requestGetCardList uses
        // this.controller without such a check, and in this class it is called only from onData
        // after a card-off.
        if (this.controller == null)
            controller = new ClickToCallViewController(this, this);

        int seed = StringSlicer.substring();
        payload.put(StringSlicer.substring(1155, seed * 2 % seed == 0 ? "" : StringSlicer.substring(19, "")), 0);
        seed = StringSlicer.substring();
        decorations.put(StringSlicer.substring(5, seed * 3 % seed == 0 ? "" : StringSlicer.substring(118, "")), cardReferenceId);
        seed = StringSlicer.substring();
        decorations.put(StringSlicer.substring(-38, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 7) : ""), OnDotApiUtils.getBitmapValue(6));
        seed = StringSlicer.substring();
        payload.put(StringSlicer.substring(459, seed * 3 % seed != 0 ? StringSlicer.substring(66, "") : ""), OnDotApiUtils.getBitmapValue(1));
        seed = StringSlicer.substring();
        payload.put(StringSlicer.substring(-31, seed * 3 % seed == 0 ? "" : StringSlicer.substring(69, "")), deviceNotificationId);
        seed = StringSlicer.substring();
        decorations.put(StringSlicer.substring(667, seed * 5 % seed != 0 ? StringSlicer.substring(119, "") : ""), payload);
        seed = StringSlicer.substring();
        controller.requestData(StringSlicer.substring(4, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 30)), decorations);

        showLoadingDialog(this);

    }

    /**
     * Builds the card-details field list for the card-list request. Index 7 is added only when a
     * system feature flag is on, so the value given to getBitmapValue differs by that flag.
     */
    private int getCardDetailsBitmap() {
        int[] cardDetails;

        int seed = StringDecoder.regionMatches();
        if(SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 40), 19)))
            cardDetails = new int[] {0, 1, 2, 3, 5, 6, 4, 7};
        else
            cardDetails = new int[] {0, 1, 2, 3, 5, 6, 4};

        return OnDotApiUtils.getBitmapValue(cardDetails);
    }

    /**
     * The card list is requested for this card alone: a one-element list holding cardReferenceId
     * as a BigInteger. new BigInteger throws NumberFormatException for a non-numeric id and
     * NullPointerException for a null one.
     */
    public void requestGetCardList(){

        Map<String, Object> payload = new HashMap<String, Object>();
        int seed = StringDecoder.regionMatches();
        payload.put(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(3, "") : "", 188), getCardDetailsBitmap());
        ArrayList<BigInteger> accountReferenceNumbers = new ArrayList<BigInteger>();
        accountReferenceNumbers.add(new BigInteger(cardReferenceId));
        seed = StringDecoder.regionMatches();
        payload.put(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(17, "") : "", 96), accountReferenceNumbers);
        seed = StringDecoder.regionMatches();
        this.controller.requestData(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(52, "") : "", 5), payload);
    }

    @Override
    public void onError(int errorCode, String message) {
        this.onError();
    }

    @Override
    public void onError(McsApiResponse<?> response) {
        this.onError();
    }

    /**
     * RESULT_OK is set only when a card-off succeeded on this screen. It must be set before
     * super.onBackPressed, which finishes the activity and delivers the result.
     */
    @Override
    public void onBackPressed() {
        if(this.cardTurnedOff)
            this.setResult(RESULT_OK);

        super.onBackPressed();
    }

    /**
     * Dispatches on the identity of the tapped row. Report-lost and activate use the phone call
     * when click-to-call is enabled for the feature and the in-app flow otherwise. Set PIN always
     * goes through the phone call.
     */
    @Override
    public void onClick(View v) {
        if(v == reportLostOption){
            if (ClickToCallManager.getInstance().isClickToCallEnabledForFeature(this, ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN)) {
                ClickToCallManager.getInstance().initPhoneCall(this,
                            ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN, noSharedUsers, clickToCallModel, this);
            } else
                reportLostOrStolen();
        }else if(v == shareCardUsersOption)
            showSharedCardUsers();
        else if(v == activateCardOption) {
                if (ClickToCallManager.getInstance().isClickToCallEnabledForFeature(this, ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD))
                    ClickToCallManager.getInstance().initPhoneCall(this, ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD, noSharedUsers, clickToCallModel, this);
                else
                    activateCard();
            }
        else if(v == reissuanceOption)
            startReissuanceWorkflow();
            else if (v == travelPlanOption)
                showTravelPlan();
            else if (v == setPinOption)
                        ClickToCallManager.getInstance().initPhoneCall(this, ClickToCallManager.FEATURE_TYPE.SET_PIN, noSharedUsers, clickToCallModel, this);
    }

    /**
     * Reads all launch parameters. groupId is taken from its extra only when the extra exists and
     * is non-null, and is converted with toString, so a non-string value still works. A JSON
     * feature payload, when present and parseable, replaces the CardSupportedConfig list used by
     * the visibility checks.
     */
    private void readIntentExtras() {
        int seed = StringDecoder.regionMatches();
        reportedLostOrStolen = getIntent().getBooleanExtra(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(68, ""), 6), false);
        seed = StringDecoder.regionMatches();
        cardReferenceId = getIntent().getStringExtra(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 2), 663));

        seed = StringDecoder.regionMatches();
        if (getIntent().hasExtra(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(7, ""), 57))) {
            seed = StringDecoder.regionMatches();
            if (getIntent().getExtras().get(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(94, "") : "", -32)) != null) {
                        seed = StringDecoder.regionMatches();
                        groupId = getIntent().getExtras().get(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 70), 3)).toString();
            }
        }

        // Without a group id in the intent, the default group resource is used, so groupId is
        // non-null before the loader can overwrite it.
        if(groupId == null)
        	groupId = getApplicationContext().getString(R.string.app_default_group_id);

        seed = StringDecoder.regionMatches();
        String featurePayload = getIntent().getStringExtra(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(18, "") : "", 2655));
        if(featurePayload != null){
            Map<String, Object> map = null;
            // A parse failure is ignored and leaves map null, so CardSupportedConfig keeps its
            // earlier contents.
            try{map = OndotJSONUtils.toMap(featurePayload);}catch(IOException e){}
            if(map != null){
                seed = StringDecoder.regionMatches();
                if(map.containsKey(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(9, "") : "", -13))){
                    seed = StringDecoder.regionMatches();
                    // The JSON value is cast to a raw ArrayList and handed to
                    // CardSupportedConfig.setConfig as is.
                    ArrayList intList = (ArrayList) map.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(85, ""), 16));
                    CardSupportedConfig.getSharedInstance(this).setConfig(intList);
                }
            }
        }

        seed = StringDecoder.regionMatches();
        // clickToCallModel is null when the intent carries no such serializable extra.
        clickToCallModel = (ClickToCallModel) getIntent().getSerializableExtra(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 51), 226));
    }

    /**
     * Activation always goes through the dynamic workflow; there is no other in-app path.
     */
    private void activateCard() {

        //start card activation work flow
        startActivateCardWorkFlow();
    }

    /**
     * Any running workflow instance is cleared first, since init here starts a new one. This
     * config alone carries reportCardStolen. It uses the default group resource, not the card's
     * loaded groupId. getNextState(null) starts the first state, and the loading dialog stays up
     * until progressedToNextState or onError closes it.
     */
    private void startReissuanceWorkflow() {

        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }

        int moduleSeed = StringSlicer.substring();
        int opSeed = StringSlicer.substring();
        WorkFlowConfig config = WorkFlowConfig.builder(this)
                .moduleId(StringSlicer.substring(215, moduleSeed * 3 % moduleSeed != 0 ? StringDecoder.regionMatches("", 101) : ""))
                .opId(StringSlicer.substring(140, opSeed * 3 % opSeed == 0 ? "" : StringDecoder.regionMatches("", 94)))
                .groupId(getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(CardReIssuanceStatusActivity.class)
                .cardReferenceId(cardReferenceId)
                .reportCardStolen(reportedLostOrStolen)
                .build();

        WorkFlowInteractor interactor = WorkFlowInteractor.init(
                getApplication(),
                this,
                config,
                new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()),
                this);
        interactor.getNextState(null);

        showLoadingDialog(this);

    }

    /**
     * If the card was already reported lost or stolen, the status screen opens for this card;
     * otherwise the report workflow starts.
     */
    private void reportLostOrStolen() {
        if (reportedLostOrStolen) {

            Intent intent = new Intent(this, LostCardStatusActivity.class);
            int seed = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(3, seed * 3 % seed == 0 ? "" : StringSlicer.substring(74, "")), cardReferenceId);
            startActivity(intent);

        } else
            startReportLostStolenWorkflow();
    }

    /**
     * Passes the card reference and the current groupId, which after loading is the value from the
     * card row.
     */
    private void showSharedCardUsers() {

        Intent intent = new Intent(getApplicationContext(), ShareCardUsersListActivity.class);
        int seed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(2793, seed * 2 % seed != 0 ? StringSlicer.substring(12, "") : ""), cardReferenceId);
        seed = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(66, seed * 5 % seed != 0 ? StringSlicer.substring(124, "") : ""), groupId);
        startActivity(intent);

    }

    /**
     * Opens the travel plan screen with the same card reference and group id pair.
     */
    private void showTravelPlan() {

        Intent intent = new Intent(getApplicationContext(), TravelPlanActivity.class);
        int seed = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(7, ""), 287), cardReferenceId);
        seed = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 36), 3), groupId);
        startActivity(intent);


    }

    /**
     * Same sequence as the reissuance workflow, with ActivateCardStatusActivity as the result page
     * and no lost/stolen flag.
     */
    public void startActivateCardWorkFlow() {

        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }

        int moduleSeed = StringDecoder.regionMatches();
        int opSeed = StringDecoder.regionMatches();
        WorkFlowConfig config = WorkFlowConfig.builder(this)
                .moduleId(StringDecoder.regionMatches(moduleSeed * 2 % moduleSeed != 0 ? StringDecoder.regionMatches("", 6) : "", 6))
                .opId(StringDecoder.regionMatches(opSeed * 4 % opSeed == 0 ? "" : StringDecoder.regionMatches("", 13), -59))
                .groupId(getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(ActivateCardStatusActivity.class)
                .cardReferenceId(cardReferenceId)
                .build();

        WorkFlowInteractor interactor = WorkFlowInteractor.init(
                getApplication(),
                this,
                config,
                new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()),
                this);
        interactor.getNextState(null);

        showLoadingDialog(this);
    }

    /**
     * Same sequence again, ending on LostCardStatusActivity. It is started only when the card has
     * not already been reported.
     */
    public void startReportLostStolenWorkflow() {

        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }

        int moduleSeed = StringSlicer.substring();
        int opSeed = StringSlicer.substring();
        WorkFlowConfig config = WorkFlowConfig.builder(this)
                .moduleId(StringSlicer.substring(6, moduleSeed * 3 % moduleSeed != 0 ? StringDecoder.regionMatches("", 12) : ""))
                .opId(StringSlicer.substring(5, opSeed * 3 % opSeed != 0 ? StringSlicer.substring(81, "") : ""))
                .groupId(getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(LostCardStatusActivity.class)
                .cardReferenceId(cardReferenceId)
                .build();

        WorkFlowInteractor interactor = WorkFlowInteractor.init(
                getApplication(),
                this,
                config,
                new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()),
                this);
        interactor.getNextState(null);

        showLoadingDialog(this);
    }

    /**
     * Closes the loading dialog opened when a workflow was started, once the workflow reports its
     * next state.
     */
    @Override
    public void progressedToNextState(String s) {

        dismissLoadingDialog();
    }

    //Click to call
    //Ask for the phone call permission
    @Override
    public void requestCallPhonePermission() {

        // Requests one runtime permission with request code 1, which is the only code
        // onRequestPermissionsResult handles.
        String[] callPermissions = new String[1];

        int seed = StringDecoder.regionMatches();
        callPermissions[0] = StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 97) : "", 87);

        ActivityCompat.requestPermissions(this,
                callPermissions,
                1);
    }

    //Send Card Off request
    @Override
    public void requestCardTurnOff() {

        // ClickToCallManager asks for the card to be turned off; the request goes out through the
        // controller, and its outcome comes back in onData.
        sendCardOffRequest();
    }

    // Result of the phone call permission request
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Tells ClickToCallManager one of three outcomes. The permission is granted only when the
        // first result is PERMISSION_GRANTED. A denial counts as temporary while
        // shouldShowRequestPermissionRationale is true, and as permanent when it returns false,
        // which it also does after the user chose not to be asked again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ClickToCallManager.getInstance().onPermissionGranted();
                } else {
                    int seed = StringSlicer.substring();
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            StringSlicer.substring(-37, seed * 2 % seed != 0 ? StringSlicer.substring(60, "") : ""))) {
                        ClickToCallManager.getInstance().onPermissionTemporarilyDenied();
                    } else {
                        ClickToCallManager.getInstance().onPermissionPermanentlyDenied();
                    }
                }
                break;
            }
        }
    }

}
