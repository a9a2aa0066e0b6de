/*
 * Lets the user push one card into Google Pay. It loads that card's row through a cursor loader,
 * shows the card's masked number and holder name, and on the Google Pay button either starts the
 * in-app provisioning flow or reports that the wallet is unavailable. buildUserInterface creates
 * the PushProvisioningHelper, starts an asynchronous lookup of the active wallet id and reads the
 * card and wallet inputs from the launching intent. Each onResume compares the current wallet id
 * with the stored one. Request codes 110 (wallet creation) and 200 (provisioning) bring results
 * back through onReceiveActivityResult.
 */
package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.beltera.mcs.views.carousel.WalletCardListActivity;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * View controller responsible for handling user input for tokenize account
 */
public class GooglePayActivity extends BaseActivity {
    //Input parameters
    private String cardId;
    /**
     * Intent inputs, assigned in buildUserInterface and forwarded unchanged as extras to the
     * provisioning activity.
     */
    private String accountId;
    private String pushToken;
    private String deviceId;
    private String walletUserId;
    private String cardName;

    /**
     * Assigned per cursor row in onLoadFinished just before updateCardView, which needs it to
     * resolve the card type label.
     */
    private String cardProductId;

    /**
     * Null until the first successful wallet lookup; onWalletIdChecked compares later lookups
     * against it.
     */
    private String activeWalletId;
    /**
     * Created in buildUserInterface; the wallet lookups in onResume and refreshActiveWalletId go
     * through it.
     */
    private PushProvisioningHelper provisioningHelper;

    //Google Pay availability state
    private boolean walletAvailable = true;
    /**
     * Message of the ApiException with status 15009, sent as the display error when unavailability
     * is reported.
     */
    private String errorMessage;

    @Override
    public void requestData() {

    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Runs on every return to the foreground, so a wallet switched while the app was away
            // closes this screen.
            checkWalletIdChanged();
        } catch (GooglePayException e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loader id 0 is the card-details query that onCreateLoader builds and onLoadFinished
        // consumes.
        initLoader(new int[]{0});
    }

    @Override
    public androidx.loader.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 0) {
            // cardId is appended directly to the provider URI and is also bound as the only
            // selection argument.
            String cardUri = CardsProvider.CONTENT_URI
                    + "" + cardId;
            Uri content = Uri.parse(cardUri);

            String selection = StringSlicer.substring(945, "");
            return new androidx.loader.content.CursorLoader(this, content,
                    WalletCardListActivity.cardProjection, selection,
                    new String[]{cardId}, null);
        }
        // Any other loader id is left to the base class.
        return super.onCreateLoader(id, args);
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor dataCursor) {
        super.onLoadFinished(loader, dataCursor);
        // The base class sees the cursor first; only results from loader 0 update this screen.
        if (dataCursor != null && loader.getId() == 0) {
            // Column indexes are resolved once, before iterating the rows.
            int cardProductColInd = dataCursor.getColumnIndex(StringDecoder.regionMatches("", 441));
            int cardHolderNameColInd = dataCursor.getColumnIndex(StringDecoder.regionMatches("", 3));
            int lastFourDigitsColInd = dataCursor.getColumnIndex(StringDecoder.regionMatches("", 6));
            int cardTypeColInd = dataCursor.getColumnIndex(StringDecoder.regionMatches("", 111));

            // Each row redraws the card view, so with several rows the last one stays on screen
            // and cardProductId holds its product.
            while (dataCursor.moveToNext()) {
                cardProductId = dataCursor.getString(cardProductColInd);
                String cardholderName = dataCursor.getString(cardHolderNameColInd);
                String lastFourDigitsStr = dataCursor.getString(lastFourDigitsColInd);
                String cardType = dataCursor.getString(cardTypeColInd);
                updateCardView(lastFourDigitsStr, cardholderName, cardType);
            }
        }
    }

    @Override
    public void buildUserInterface() {
        // Without the inflater service the screen is left unbuilt and no listeners are attached.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(371, ""));
        if (inflater == null) {
            return;
        }
        View v = inflater.inflate(R.layout.activity_google_pay, null);
        setMainContent(v);

        //Create helper object
        provisioningHelper = new PushProvisioningHelper(this);

        //Refresh the wallet id state
        refreshActiveWalletId(false);

        //Setup title bar.
        setTitleBar(true, true, false, this.getString(R.string.push_provisioning_google_pay));

        //We require input that should be passed to this activity from the intent
        Intent intent = getIntent();
        // The wallet lookup started above does not use these inputs, so reading them after it is
        // harmless.
        cardId = intent.getStringExtra(StringSlicer.substring(11, ""));
        accountId = intent.getStringExtra(StringSlicer.substring(5, ""));
        walletUserId = intent.getStringExtra(StringSlicer.substring(149, ""));
        cardName = intent.getStringExtra(StringSlicer.substring(3, ""));
        deviceId = intent.getStringExtra(StringSlicer.substring(759, ""));
        pushToken = intent.getStringExtra(StringSlicer.substring(126, ""));

        //Google pay button click listener
        View googleButton = v.findViewById(R.id.gpay_button);
        googleButton.setOnClickListener(this::onGooglePayClicked);

        //Cancel button click listener
        View cancel = v.findViewById(R.id.cancel_button);
        cancel.setOnClickListener(this::onCancelClicked);
    }

    /**
     * When finishOnError is false (first build), status 15002 starts wallet creation under request
     * code 110, status 15009 marks the wallet unavailable and keeps its message, and other
     * failures are ignored. When it is true (after wallet creation returns), any failure closes
     * the screen.
     */
    private void handleActiveWalletResult(boolean finishOnError, Task<String> task) {
        try {
            if (task.isSuccessful()) {
                activeWalletId = task.getResult();
            } else {
                Exception e = task.getException();
                if (!finishOnError && e instanceof ApiException) {
                    ApiException ae = (ApiException) e;

                    //No active wallet: ask the user to create one
                    if (ae.getStatusCode() == 15002) {
                        provisioningHelper.createWallet(this, 110);
                    }
                    //Google Pay unavailable: remember the error
                    if (ae.getStatusCode() == 15009) {
                        walletAvailable = false;
                        errorMessage = ae.getMessage();
                    }
                } else if (finishOnError) {
                    finish();
                }
            }
        } catch (GooglePayException gpe) {
        }
    }

    /**
     * The result arrives asynchronously in handleActiveWalletResult, so activeWalletId may still
     * be null when the user first taps the button.
     */
    private void refreshActiveWalletId(boolean finishOnError) {
        try {
            //Check that the active wallet is available
            provisioningHelper.getActiveWalletId(task -> this.handleActiveWalletResult(finishOnError, task));
        } catch (GooglePayException gpe) {
        }
    }

    /**
     * A failed lookup keeps the screen open. A successful one finishes it when the id differs;
     * TextUtils.equals treats nulls, so a stored null against a new "x" also finishes.
     */
    private void onWalletIdChecked(Task<String> task) {
        //finish if the wallet id has changed
        if (task.isSuccessful() && !TextUtils.equals(task.getResult(), activeWalletId)) {
            finish();
        }
    }

    public void checkWalletIdChanged() {
        try {
            //Check this wallet id is still active
            provisioningHelper.getActiveWalletId(task -> this.onWalletIdChecked(task));
        } catch (GooglePayException gpe) {
        }
    }

    /**
     * Builds the report of a provisioning attempt and sends it through the shared controller under
     * a fixed request name.
     */
    private void requestCardDetails(String lastError,
                                    String displayError,
                                    String googleTokenRefId,
                                    String selectedEnviromentName) {
        // The controller is created on first use and reused afterwards.
        if (controller == null) {
            controller =  new CardsViewController(this, null);
        }

        Map<String, Object> params = new HashMap<String, Object>();

        params.put(StringSlicer.substring(2679, ""), cardId);
        params.put(StringSlicer.substring(-7, ""), StringSlicer.substring(513, ""));
        params.put(StringSlicer.substring(5, ""), StringSlicer.substring(6, ""));
        params.put(StringSlicer.substring(3, ""), OnDotApiUtils.getDeviceModelName());
        params.put(StringSlicer.substring(10, ""), lastError);
        params.put(StringSlicer.substring(35, ""), displayError);
        params.put(StringSlicer.substring(21, ""), googleTokenRefId);
        // This uses the same key expression as the device model entry, so a non-null environment
        // name replaces that value in the map.
        if (selectedEnviromentName != null) {
            params.put(StringSlicer.substring(3, ""), selectedEnviromentName);
        }
        controller.requestData(StringSlicer.substring(-14, ""), params);
    }

    /**
     * Sets the visible card label as card type, prefix text and ending digits, and builds the
     * row's spoken description from the holder name and that label.
     */
    private void updateCardView(String cardNbr, String cardholderName, String cardType) {
        try {
            TextView txtCardNo = (TextView) findViewById(R.id.txtCardNumber);
            String productCardDetailsViewStr = cardholderName;
            // Without a card number the number text is not touched and the description uses only
            // the holder name.
            if (cardNbr != null) {

                String endingNumber = OnDotAppUtils.getDisplayCrdNo(cardNbr, 4);

                String cardTypeStr = AssetsSingleton.getCardType(getApplicationContext(), cardType, cardProductId);
                StringBuilder sbCardNumber = new StringBuilder();
                sbCardNumber.append(cardTypeStr)
                        .append(getString(R.string.app_card_number_prefix_text))
                        .append(endingNumber);
                txtCardNo.setText(sbCardNumber.toString());
                StringBuilder cardHolderBuilder = new StringBuilder();
                // The spoken description uses the comma-separated form of the ending.
                cardHolderBuilder.append(cardholderName).
                        append(StringSlicer.substring(325, "")).
                        append(cardTypeStr).
                        append(getString(R.string.app_global_placeholderEndingIn_text)).
                        append(AtmCardEndingNumber.getCommaSeparatedString(endingNumber));
                productCardDetailsViewStr = cardHolderBuilder.toString();
                TextView view = (TextView) findViewById(R.id.add_google_pay_desc);
                view.setContentDescription(String.format(getString(R.string.google_pay_card_info)));
            }
            // The holder-name animation runs whether or not a card number exists.
            OnDotAppUtils.animateCardHolderName(this, cardholderName, ((ViewFlipper) findViewById(R.id.vfUserNames)), null, true);
            findViewById(R.id.vfData).setContentDescription(new StringBuilder().append(getString(R.string.app_cardrow_content_description)).
                    append(productCardDetailsViewStr).toString());

        } catch (Exception e) {
        }
    }

    /**
     * Returns a contact label from the assets category, falling back to R.string.contact_no when
     * the dictionary or its values are missing.
     */
    private String getCardholderName() {

        String cardHolderName = getString(R.string.app_default_group_id);
        AssetsSingleton assets = AssetsSingleton.getSharedInstance();
        Map<String, Object> assetsDictionary = assets.getAssetsForCategory(this, StringDecoder.regionMatches("", 2457), StringDecoder.regionMatches("", 6), cardHolderName);

        String contactNolabel = getString(R.string.contact_no);
        if (assetsDictionary != null && assetsDictionary
                .containsKey(StringDecoder.regionMatches("", 6))
                && assetsDictionary.get(StringDecoder.regionMatches("", -95)) != null) {
            ArrayList<HashMap<String, Object>> valuesArray = (ArrayList<HashMap<String, Object>>) assetsDictionary
                    .get(StringDecoder.regionMatches("", 42));

            // Only the first entry of the values list is consulted, so that list must hold at
            // least one element.
            HashMap<String, Object> dictionary = valuesArray.get(0);
            if (dictionary != null && dictionary.containsKey(StringDecoder.regionMatches("", 1711))
                    && dictionary.get(StringDecoder.regionMatches("", 79)) != null) {
                contactNolabel = dictionary.get(StringDecoder.regionMatches("", 93)).toString();
            }
        }
        return contactNolabel;
    }

    /**
     * Method called on click of google pay button
     */
    private void onGooglePayClicked(final View arg0) {
        startAddToGooglePay();
    }

    private void onCancelClicked(final View cancelClicked) {
        finish();
    }

    /**
     * A non-empty contact label is formatted into the longer template; otherwise the generic
     * not-enabled message is shown.
     */
    private void showAddToGooglePayError() {
        String message = getString(R.string.add_to_google_pay_not_enabled);
        String cardHolderName = getCardholderName();
        if (!TextUtils.isEmpty(cardHolderName)) {
            String templateMsg = getString(R.string.add_to_google_pay_not_enabled_with_phone_number);
            message = String.format(templateMsg, cardHolderName);
        }

        showBlockingMessage(null,
                getString(R.string.app_appName_value),
                message,
                getString(R.string.app_global_ok_text),
                null,
                null);
    }

    /**
     * When the wallet is unavailable, the failure is first reported with last error code -9 and
     * the stored message, then a blocking message is shown and nothing is launched.
     */
    private void startAddToGooglePay() {
        //Check if we are able to use the Google pay functionality
        if (!walletAvailable) {

            String enviromentName = null;
            requestCardDetails(Integer.toString(-9),
                    errorMessage,
                    null,
                    enviromentName);

            showAddToGooglePayError();
            return;
        }

        //Launch in-app provisioning
        Intent intent = new Intent(this, UserRegistrationActivity.class);
        // The registration state tells the target activity to run the in-app provisioning flow
        // with the card and wallet inputs below.
        intent.putExtra(StringSlicer.substring(1209, ""), UserRegistrationActivity.RegistrationState.IN_APP_PROVISION);
        intent.putExtra(StringSlicer.substring(17, ""), cardId);
        intent.putExtra(StringSlicer.substring(5, ""), accountId);
        intent.putExtra(StringSlicer.substring(-83, ""), pushToken);
        intent.putExtra(StringSlicer.substring(146, ""), deviceId);
        intent.putExtra(StringSlicer.substring(567, ""), cardName);
        intent.putExtra(StringSlicer.substring(1155, ""), walletUserId);

        // Request code 200 is matched in onReceiveActivityResult to pass a successful result back
        // to the caller.
        getStartActivityForResultWrapper().launch(intent, 200, this);
    }

    @Override
    public void onReceiveActivityResult(final int requestCode, final int resultCode, final Intent resultData) {

        //Log result
        super.onReceiveActivityResult(requestCode, resultCode, resultData);
        // Logs the result data, request code and result code for every returned activity.
        logger.debug(StringDecoder.regionMatches("", 5), new StringBuilder()
                .append(StringDecoder.regionMatches("", 583))
                .append(resultData)
                .append(StringDecoder.regionMatches("", 14))
                .append(requestCode)
                .append(StringDecoder.regionMatches("", 97))
                .append(resultCode).toString());

        //React to activity code
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, resultData);
            finish();
        } else if (requestCode == 110) {
            //Refresh the stored wallet state after returning from wallet creation
            refreshActiveWalletId(true);
        }
    }
}
