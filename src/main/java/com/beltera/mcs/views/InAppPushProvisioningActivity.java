/*
 * Adds a payment card to the device's Google Pay wallet by push provisioning, then reports the
 * outcome to the backend. onCreate reads the card details from the launching intent and starts a
 * chain of calls. The active wallet id is fetched, then the stable hardware id, and then
 * requestProvision asks the backend, through the cards controller, for the card's opaque payment
 * data. The backend reply reaches onData, which extracts the opc and calls pushTokenizeCard. The
 * wallet's answer returns in onActivityResult, which records the token and calls
 * submitProvisioningResult. The wallet id, hardware id, opc and tokenId fields are shared across
 * these callbacks, so each step relies on the earlier ones having run.
 */
package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tasks.Task;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.controller.PushProvisioningViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PushProvisioningViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.pushprovisioning.OPCResponse;
import com.beltera.mcs.utils.IDIGoogleUtils;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.utils.SetPinPushResultHelper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that drives push provisioning and also receives PushProvisioningViewController
 * callbacks; once a result report succeeds, that callback closes the screen.
 */
public class InAppPushProvisioningActivity extends BaseActivity implements PushProvisioningViewListener{
    /**
     * Created in buildUserInterface. submitProvisioningResult uses it whenever shouldSendResult is
     * true, so buildUserInterface must have run before any result is submitted.
     */
    private PushProvisioningViewController provisioningController;
    /**
     * Assigned in onCreate before any wallet call is made; pushTokenizeCard checks it for null
     * before tokenizing.
     */
    private TapAndPayClient tapAndPayClient;
    private String cardId;
    private String activeWalletId;
    private String stableHardwareId;
    private String displayName;
    /**
     * Starts empty. onData fills it from the backend reply, and pushTokenizeCard sends its bytes,
     * so tokenization only starts once it is non-empty.
     */
    private String opc = "";
    /**
     * lastDigits stays empty when the intent value is missing or has fewer than four characters.
     */
    private String lastDigits = "", cardNetwork;
    /**
     * Assigned only when push tokenization returns RESULT_OK.
     */
    private String tokenId;
    /**
     * Read from the launching intent and defaults to false. When true, results also go through
     * provisioningController, and the data-list reply in onData does not close the screen.
     */
    private boolean shouldSendResult;
    
    /**
     * Request codes passed to TapAndPay calls and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_MANUAL_TOKENIZE = 100;
    public static final int REQUEST_CODE_PUSH_TOKENIZE = 101;
    public static final int REQUEST_CREATE_WALLET = 110;
    public static final int REQUEST_CODE_PUSH_PROVISION_START = 200;
    public static final int REQUEST_CODE_SELECT_TKN = 102;
    /**
     * Result code returned to the caller when the backend reply has status -1 or 2.
     */
    public static final int OTHER_SERVER_ERROR = 1017;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null) {
            cardId = getIntent().getStringExtra(StringDecoder.getString("", -31));
            String lastfour = getIntent().getStringExtra(StringDecoder.getString("", -1));
            // Keeps only the last four characters: "5412345678901234" gives "1234". A
            // three-character value leaves lastDigits empty.
            if(lastfour != null && lastfour.length() >= 4) {
                lastDigits = lastfour.substring(lastfour.length() - 4);
            }
            String cardType = getIntent().getStringExtra(StringDecoder.getString("", 5));
            cardType = AssetsSingleton.getCardType(getApplicationContext(), cardType, getIntent().getStringExtra(StringDecoder.getString("", 315)));
            StringBuilder strCardName = new StringBuilder();
            // The display name is the card type, a space, then the last digits. For example,
            // "Debit" and "1234" give "Debit 1234"; with no digits the name ends in a space.
            strCardName.append(cardType).append(" ").append(lastDigits);
            displayName = strCardName.toString();
            cardNetwork = getIntent().getStringExtra(StringDecoder.getString("", 4));
            shouldSendResult = getIntent().getBooleanExtra(StringDecoder.getString("", 5),false);
        }
        tapAndPayClient = TapAndPay.getClient(this);
        // The dialog stays up through the wallet and backend calls and is dismissed in
        // onActivityResult.
        showLoadingDialog(this);
        // Start of the chain; each TapAndPay completion callback triggers the next step.
        fetchActiveWalletId();
    }

    @Override
    public void requestData() {
        // Creates the controller lazily. submitProvisioningResult and requestProvision repeat this
        // check, so whichever runs first creates it.
        if (controller == null) {
            controller = new CardsViewController(this,this);
        }
    }

    @Override
    public void handleDcsError(Activity activity, ErrorType errorType, String errorMessage, boolean shouldLogout) {

    }

    /**
     * On success, stores the wallet id and moves on to the hardware id. On failure, the screen
     * closes; when the status code is 15002, wallet creation is started before closing.
     */
    private void onActiveWalletIdResult(Task<String> task) {
        if (task.isSuccessful()) {
            activeWalletId = task.getResult();
            logger.debug("", StringDecoder.getString("", 75) + activeWalletId);
            fetchStableHardwareId();
        } else {
            Exception e = task.getException();
            // The failure is read as an ApiException to get its status code.
            logger.debug("", StringDecoder.getString("", 39) + ((ApiException) e).getStatusCode());
            if(((ApiException) e).getStatusCode() == 15002) {
                logger.debug("", StringDecoder.getString("", 1995));
                createWallet();
            }
            finish();
        }
    }

    // Starts the Google Pay wallet creation flow
    private void createWallet() {
        logger.debug("", StringSlicer.getString(495, ""));
        tapAndPayClient.createWallet(this, REQUEST_CREATE_WALLET);
    }

    /**
     * The wallet id arrives asynchronously through the task listener, not as a return value.
     */
    private void fetchActiveWalletId() {
        try {
            tapAndPayClient.getActiveWalletId().addOnCompleteListener(task -> onActiveWalletIdResult(task));
        }catch (InAppPushProvisioningActivity$ArrayOutOfBoundsException exception){
            return;
        }
    }

    private void fetchStableHardwareId() {

        try {
            tapAndPayClient.getStableHardwareId().addOnCompleteListener(task -> onStableHardwareIdResult(task));
        }catch (InAppPushProvisioningActivity$ArrayOutOfBoundsException exception){
            return;
        }
    }

    /**
     * On success, builds the pass-through value from the wallet id, hardware id, payment network,
     * an intent extra and the display name, then requests provisioning. On failure it only logs
     * the status code, and no later step runs.
     */
    private void onStableHardwareIdResult(Task<String> task) {
        if (task.isSuccessful()) {
            stableHardwareId = task.getResult();
            logger.debug("", StringSlicer.getString(4, "") + stableHardwareId);
            String paymentNetwork = IDIGoogleUtils.getPaymentNetwork(cardNetwork);
            String passThrVal = IDIGoogleUtils.generatePassThruFromApp(activeWalletId,
                    stableHardwareId, paymentNetwork, getIntent().getStringExtra(StringSlicer.getString(78, "")), displayName);
            requestProvision(stableHardwareId,StringSlicer.getString(80, ""),activeWalletId,passThrVal);
        } else {
            Exception e = task.getException();
            logger.error("", StringSlicer.getString(-56, "")+((ApiException) e).getStatusCode());
        }
    }

    private void pushTokenizeCard () {
        byte[] opaquePaymentCard;
        // String.getBytes uses the platform default charset.
        opaquePaymentCard = opc.getBytes();

        // network stays 0 when cardNetwork matches neither string. The same value is used as both
        // the network and the token service provider.
        int network = 0;
        if(cardNetwork.equals(StringDecoder.getString("", 18))) {
            network = TapAndPay.CARD_NETWORK_VISA;
        } else if(cardNetwork.equals(StringDecoder.getString("", 6))) {
            network = TapAndPay.CARD_NETWORK_MASTERCARD;
        }

        PushTokenizeRequest pushTokenizeRequest = new PushTokenizeRequest.Builder()
                .setOpaquePaymentCard(opaquePaymentCard)
                .setNetwork(network)
                .setTokenServiceProvider(network)
                .setDisplayName(displayName)
                .setLastDigits(lastDigits)
                .build();

        // The wallet's answer returns to onActivityResult under REQUEST_CODE_PUSH_TOKENIZE.
        if (tapAndPayClient != null) {
            tapAndPayClient.pushTokenize(
                    this, pushTokenizeRequest, REQUEST_CODE_PUSH_TOKENIZE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the loading dialog opened in onCreate, whatever the request code.
        dismissLoadingDialog();
        if(requestCode == REQUEST_CODE_PUSH_TOKENIZE) {
            // resultCode 0 is RESULT_CANCELED. Each outcome is reported to the backend with the
            // result code converted to a string.
            if (resultCode == 0) {
                logger.error("",StringDecoder.getString("", 6));
                submitProvisioningResult(Integer.toString(resultCode),StringDecoder.getString("", 1071),activeWalletId,null);
            } else if (resultCode == RESULT_OK) {
                tokenId = data.getStringExtra(StringDecoder.getString("", -47));
                logger.debug("", StringDecoder.getString("", 40)+tokenId);
                // On success, the token id is stored locally with the wallet id and last digits,
                // and returned to the caller as this activity's result before the backend report.
                PushProvisioningHelper.insertCardInfoIntoDatabase(getApplicationContext(), activeWalletId, lastDigits, tokenId);
                Intent finishIntent = new Intent();
                finishIntent.putExtra(StringDecoder.getString("", 3), tokenId);
                setResult(Activity.RESULT_OK, finishIntent);
                submitProvisioningResult(StringDecoder.getString("", -10),StringDecoder.getString("", 63),activeWalletId,tokenId);
            } else {
                logger.error("", StringDecoder.getString("", 65)+resultCode);
                submitProvisioningResult(Integer.toString(resultCode),StringDecoder.getString("", 20),activeWalletId,null);
            }
        } else if(requestCode ==REQUEST_CODE_MANUAL_TOKENIZE) {
            if (resultCode == 0) {
                logger.error("",StringDecoder.getString("", 99));
                submitProvisioningResult(Integer.toString(resultCode),StringDecoder.getString("", 1505),activeWalletId,null);
            } else if (resultCode == RESULT_OK) {
                String manualTokenId = data.getStringExtra(StringDecoder.getString("", 147));
                logger.debug("", StringDecoder.getString("", 5)+manualTokenId);
                submitProvisioningResult(StringDecoder.getString("", 48),StringDecoder.getString("", 451),activeWalletId,tokenId);
            }
        } else if(requestCode == REQUEST_CREATE_WALLET) {
            // Wallet creation closes the screen for every result code; a cancel or other failure
            // is reported first.
            if (resultCode == 0) {
                logger.error("",StringDecoder.getString("", 2583));
                submitProvisioningResult(Integer.toString(resultCode),StringDecoder.getString("", 87),activeWalletId,null);
            } else if (resultCode == RESULT_OK) {
                logger.debug("", StringDecoder.getString("", 21));
            } else {
                logger.error("", StringDecoder.getString("", 71)+resultCode);
                submitProvisioningResult(Integer.toString(resultCode),StringDecoder.getString("", 63),activeWalletId,null);
            }
            finish();
        }
    }

    /**
     * Builds the report map from the card id, fixed values, device model, error code, message and
     * wallet id. The token id is added only when it is non-null. The map is sent through the cards
     * controller, and also through provisioningController when shouldSendResult is set.
     */
    private void submitProvisioningResult(String errorCode, String errorMsg, String walletId, String tokenId) {
        if(controller == null) {
            controller = new CardsViewController(this,this);
        }
        Map<String, Object> data = new HashMap<>();
        data.put(StringDecoder.getString("", 1323),cardId);
        data.put(StringDecoder.getString("", 52), StringDecoder.getString("", 148));
        data.put(StringDecoder.getString("", -29),StringDecoder.getString("", 129));
        data.put(StringDecoder.getString("", 5), OnDotApiUtils.getDeviceModelName());
        data.put(StringDecoder.getString("", 106),errorCode);
        data.put(StringDecoder.getString("", 5),errorMsg);
        data.put(StringDecoder.getString("", 1159),walletId);
        if(tokenId != null) {
            data.put(StringDecoder.getString("", 3),tokenId);
        }
        // The backend's reply to this request is delivered to onData.
        controller.requestData(StringDecoder.getString("", 189), data);

        // Also report the result through the provisioning controller when requested by the caller
        if(shouldSendResult) {
            provisioningController.sendProvisioningResult(errorCode, errorMsg, walletId, StringDecoder.getString("", 6), tokenId, cardNetwork);
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            dismissLoadingView();
        } catch (InAppPushProvisioningActivity$ArrayOutOfBoundsException exception){
            return;
        }
    }

    @Override
    public void onPushProvisioningSuccess(String tokenRef) {

    }

    @Override
    public void onSendProvisioningResultSuccess() {
        finish();
    }

    @Override
    public void onGetCardRefIdSuccess(String refId) {

    }

    @Override
    public void buildUserInterface() {
        try {


            // Built inside a try; if the caught exception is thrown, the method returns and
            // provisioningController stays null.
            provisioningController = new PushProvisioningViewController(this, this);
        }catch (InAppPushProvisioningActivity$ArrayOutOfBoundsException exception){
            return;
        }
    }

    /**
     * Handles backend replies. It returns early on null data, on some actions, or when the
     * response is not a Map. action defaults to an empty string when its key is absent, so the
     * comparisons below never run on null.
     */
    @Override
    public void onData(Map<String, Object> data) {
        if(null == data) {
            return;
        }
        String action = "";
        if(data.containsKey(StringSlicer.getString(-62, ""))) {
            action = (String)data.get(StringSlicer.getString(6, ""));
        }


        // This action refreshes data through callRequiredApisOnAppResumeFromBackground and skips
        // all response handling.
        if(action.equalsIgnoreCase(StringSlicer.getString(429, ""))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }
        if(action.equals(StringSlicer.getString(13, ""))
                ||      action.equalsIgnoreCase(StringSlicer.getString(4, ""))
                ||      action.equalsIgnoreCase(StringSlicer.getString(71, ""))) {
            return;
        }
        // The response must be a Map under its key; any other value, or none, means the reply is
        // ignored.
        Object responseOrError = data.get(StringSlicer.getString(1215, ""));
        Map<String, Object> responseMap = null;
        if(responseOrError instanceof Map) {
            responseMap = (Map<String, Object>)responseOrError;
        }
        if(null == responseMap) {
            return;
        }
        // statusCode stays -1 and statusMessage stays empty unless they are parsed. A
        // ClassCastException is logged, and processing continues with the values reached so far.
        int statusCode = -1;
        String statusMessage = "";
        try {
            statusCode = Integer.parseInt(responseMap.get(StringSlicer.getString(8, "")).toString());
            if(responseMap.containsKey(StringSlicer.getString(275, ""))
                    && null != responseMap.get(StringSlicer.getString(4, ""))) {
                // Turns the raw message into display text. When the map has an extra key and the
                // text contains a marker, dynamic parts are filled in from the map.
                statusMessage = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(this.getApplicationContext(), responseMap.get(StringSlicer.getString(4, "")).toString(), null);
                if (responseMap.containsKey(StringSlicer.getString(-106, ""))) {
                    if (statusMessage.contains(StringSlicer.getString(5, ""))) {
                        statusMessage = AssetsSingleton.getDynamicMessageText(statusMessage, responseMap.get(StringSlicer.getString(27, "")));
                    }
                }
            }
            else if(responseMap.containsKey(StringSlicer.getString(5, ""))
                    && null != responseMap.get(StringSlicer.getString(-2, ""))) {
                statusMessage = responseMap.get(StringSlicer.getString(43, "")).toString();
            }
        } catch (ClassCastException excep) {
            logger.error("", excep.toString());
        }

        // This action is handled before any status check, whatever the status code.
        if(action.equals(StringSlicer.getString(5, ""))) {
            List<HashMap> dataList = (List<HashMap>) data.get(StringSlicer.getString(6, ""));
            HashMap map = null;
            // Only the last map in the list is kept. With three entries the third is used; with an
            // empty list, map stays null and nothing is stored.
            for(HashMap hashData: dataList) {
                map = hashData;
            }
            if(map != null) {
                String opc = "";
                if(map.containsKey(StringSlicer.getString(42, ""))) {
                    opc = (String) map.get(StringSlicer.getString(31, ""));
                }

                String cardNumber = "";
                if(map.containsKey(StringSlicer.getString(-5, ""))) {
                    cardNumber = (String) map.get(StringSlicer.getString(139, ""));
                }

                String track2 = "";
                if(map.containsKey(StringSlicer.getString(162, ""))) {
                    track2 = (String) map.get(StringSlicer.getString(3, ""));
                }

                // Stores the opc, card number and track data for SetPinPushResultHelper. Missing
                // keys are passed as empty strings.
                SetPinPushResultHelper.getInstance().setPinOTPData(opc, cardNumber, track2);
            }
            if(!shouldSendResult) {
                finish();
            }
        }
        else if(statusCode == -1 || statusCode == 2) {
            boolean featureEnabled = SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringSlicer.getString(-99, ""));

            Intent i = new Intent();
            i.putExtra(StringSlicer.getString(-18, ""), statusMessage);
            i.putExtra(StringSlicer.getString(126, ""), featureEnabled);
            setResult(OTHER_SERVER_ERROR, i);
            finish();
        }

        else if(statusCode == 0) {
            if(action.equals(StringSlicer.getString(24, ""))) {
                List<HashMap> dataList = (List<HashMap>) data.get(StringSlicer.getString(162, ""));
                HashMap map = null;
                // As above, the last map in the list wins.
                for(HashMap hashData: dataList) {
                    map = hashData;
                }
                if(map != null) {
                    String opcResponse = (String) map.get(StringSlicer.getString(-39, ""));
                    // A parsable OPC response takes priority. Otherwise a field chosen by
                    // cardNetwork is used, and an unmatched network leaves opc unchanged.
                    if(!TextUtils.isEmpty(opcResponse)) {
                        OPCResponse response = IDIGoogleUtils.parseOPCResponse(opcResponse);
                        if(response != null) {
                            this.opc = response.getOpc();
                            logger.error("", StringSlicer.getString(3, "")+this.opc);
                        }
                    } else if(cardNetwork.equals(StringSlicer.getString(-57, ""))) {
                        if(map.containsKey(StringSlicer.getString(-92, ""))) {
                            this.opc = (String) map.get(StringSlicer.getString(1479, ""));
                        }
                    } else if(cardNetwork.equals(StringSlicer.getString(3, ""))) {
                        if(map.containsKey(StringSlicer.getString(245, ""))) {
                            this.opc = (String) map.get(StringSlicer.getString(66, ""));
                        }
                    }
                    logger.error("", StringSlicer.getString(105, "")+this.opc);
                    // Only a non-empty opc starts tokenization. An empty opc, or an empty list,
                    // falls through to the toast.
                    if(!TextUtils.isEmpty(this.opc)) {
                        pushTokenizeCard();
                        return;
                    }
                }
                showToast(StringSlicer.getString(4, ""), false);
            }
        }

    }

    @Override
    public void showToastMessage(String message) {

    }

    @Override
    public void showMessageDialog(Activity activity, String title, String message) {

    }

    @Override
    public void showLoadingView(Activity activity) {

    }

    @Override
    public void dismissLoadingView() {

    }

    /**
     * Builds the provisioning request: the card id and fixed values go at the top level, and the
     * wallet details (app name, hardware id, network id, owner id, pass-through value) are nested
     * as one map under a single key. The reply is handled in onData.
     */
    public void requestProvision(String stableHardwareId,String networkId, String walletOwnerId,String passTruData) {
        if(controller == null) {
            controller = new CardsViewController(this,this);
        }
        Map<String, Object> data = new HashMap<>();
        data.put(StringDecoder.getString("", 132),cardId);
        data.put(StringDecoder.getString("", -32),StringDecoder.getString("", 5));
        data.put(StringDecoder.getString("", 45),StringDecoder.getString("", 1653));

        Map<String, Object> walletData = new HashMap<>();
        walletData.put(StringDecoder.getString("", -47), getString(R.string.app_pushprovisioning_visa_appname));
        walletData.put(StringDecoder.getString("", 90), stableHardwareId);
        walletData.put(StringDecoder.getString("", 223), networkId);
        walletData.put(StringDecoder.getString("", 100), walletOwnerId);
        walletData.put(StringDecoder.getString("", 157), passTruData);
        data.put(StringDecoder.getString("", 82), walletData);
        controller.requestData(StringDecoder.getString("", 6), data);
    }
}
