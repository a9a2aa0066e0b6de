package com.beltera.mcs.spendinsights.view;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.spendinsights.adapter.TransactionListAdapter;
import com.beltera.mcs.spendinsights.controller.CardListManager;
import com.beltera.mcs.spendinsights.controller.InsightManager;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.utils.PaymentPayoffHelper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.cards.UnmanagedCardsInfoActivity;
import com.beltera.mcs.views.carousel.CarouselManager;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LandingScreenActivity extends BaseActivity implements
        View.OnClickListener, MySpendDatabaseCallback, LandingScreenDatabaseCallback, AdapterView.OnItemClickListener,
        TrendGraphValueSelectionCallback, ClusterListener, CategoryGraphValueSelectionCallback,
        CreditWellnessUserInterfaceDelegate, WorkFlowUpdateListener, ClickToCallManager.ClickToCallListener {

    private final CarouselManager carouselManager = CarouselManager.getInstance();

    private TransactionListAdapter transactionAdapter;
    private CardListManager cardListManager;

    private ArrayList<String> transactionIds;

    ArrayList<OndotCard> cards;
    ArrayList<OndotAccount> accounts;

    private List<OndotCard> cards2;
    private boolean firstTimeAfterLogin = false;
    private boolean cardsPending = false;
    private boolean awaitingDataRefresh = false;

    private TextView emptyLabel;
    private TextView cardNoDataLabel;

    private BroadcastReceiver broadcastReceiver4;

    private boolean deviceAlertEnabled = true;   // Check if Primary Device Alert to be Displayed
    private String deviceAlertMessage = "";      // Primary Device Alert Message to be Displayed

    private boolean categoryTabActive = false;
    private boolean awaitingData = false;
    List<ClickToCallModel> clickToCallModels;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
        super.onCreate(savedInstanceState);

        logger.debug(StringDecoder.regionMatches("", -47), StringDecoder.regionMatches("", 357));

        transactionIds = new ArrayList<>();

        if (getIntent().getBooleanExtra(StringDecoder.regionMatches("", -52), false)) {
            Intent intent = UnmanagedCardsInfoActivity.getLaunchIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }

        if (getIntent().getIntExtra(StringDecoder.regionMatches("", 180), -1) != 1) {
            new InsightManager().registerLoaderManager(102, this, this);
            cardListManager = new CardListManager();
            cardListManager.registerLoaderManager(this);
        }

        if (broadcastReceiver4 == null) {
            broadcastReceiver4 = new BroadcastReceiver(){
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                    refreshSpendData(LandingScreenActivity.this);
                    } catch (ArrayOutOfBoundsException ignored) {

                    }

                }
            };
            registerReceiver(broadcastReceiver4, new IntentFilter(StringDecoder.regionMatches("", 333)));
        }

        if (PushActionHandler.getSharedInstance().isNavigatingViaPush() && (firstTimeAfterLogin || cardsPending)) {
            PushActionHandler.getSharedInstance().sendBroadCast(this);
        }
        } catch (ArrayOutOfBoundsException ignored) {

        }
    }

    @Override
    public void onCursorDataCollected(int id, Object data) {
        if (isStopped) {
            return; // Skip if activity has stopped.
        }

        if (id == 1) { // Card data returned

            cards = (ArrayList<OndotCard>) data;

            // Update carousel card manager
            OndotCard selectedCard = getEarliestDueCard();
            carouselManager.updateSelectedCard(selectedCard);
            // Update the card features config
            if (selectedCard != null && selectedCard.getSupportedFeature() != null) {
                Map<String, Object> cardSupportedConfig = null;
                try {
                    cardSupportedConfig = OndotJSONUtils.toMap(selectedCard.getSupportedFeature());
                } catch (IOException ignored) {

                }

                List<Object> cardFeaturesList = CardSupportedConfig.getCardSupportedFeatures(cardSupportedConfig);
                CardSupportedConfig.getSharedInstance(this).setConfig(cardFeaturesList);
            }

            // Update Land Scape Screen View with card data
            carouselManager.updateItems(this, cards);

            updateSummaryLists(false, true);

            maybeBuildWallet();

            boolean isPaymentPayoffEnabled = CardSupportedConfig.getSharedInstance(this).isFeatureEnable(StringSlicer.substring(14, ""));
            if (isPaymentPayoffEnabled) {
                String[] paymentPayoffMessage = PaymentPayoffHelper.getPaymentDisplayMessage(this, carouselManager.getSelectedCard());
                int delayedOverlayImage = R.drawable.tile_payment_payoff;

                if (paymentPayoffMessage != null) {
                    String fullMessage = paymentPayoffMessage.length > 0 ? paymentPayoffMessage[0] : null;
                    String smallMessage = paymentPayoffMessage.length > 1 ? paymentPayoffMessage[1] : null;
                    String overlayImage = paymentPayoffMessage. length > 2 ? paymentPayoffMessage[2] : null;
                    if (!TextUtils.isEmpty(overlayImage)) {
                        delayedOverlayImage = R.drawable.tile_payment_past_due;
                    }
                    carouselManager.updateTiles(StringSlicer.substring(103, ""), delayedOverlayImage, fullMessage, smallMessage);
                }
            }

            ArrayList<Integer> mCardList = new ArrayList<>();
            cards2 = new ArrayList<>();
            for (Object card : cards){
                OndotCard ondotCard = (OndotCard) card;
                int cardId = MySpendUtility.getIntFromString(ondotCard.getcardId());
                mCardList.add(cardId);
                cards2.add((OndotCard) card);
            }

            if (mCardList.isEmpty()) {
                if (cards != null && !cards.isEmpty() && !isDestroyed()) {
                    handleCardsWithoutIds();
                }
            } else {
                if (categoryTabActive && awaitingDataRefresh) { // Fetching data for category tab
                    requestInsightData(mCardList);
                } else {
                    loadSpendInsights();
                }
            }

            if (deviceAlertEnabled && !deviceAlertMessage.isEmpty() &&
                    SystemConfig.getSharedInstance(this).isFeatureEnable(StringSlicer.substring(167, ""))) {

                checkAndShowPrimaryDeviceAlert(deviceAlertMessage);
            }
            } else if (id == 0) { // Account data returned
            accounts = (ArrayList<OndotAccount>) data;
            updateSummaryLists(true, false);
            } else if (id == 3) {
                clickToCallModels = (List<ClickToCallModel>) data;
        }

        // Singular or plural label depending on the number of cards
        if (cards == null || cards.size() > 1) {
            emptyLabel.setText(R.string.spend_on_cards);
        } else {
            emptyLabel.setText(R.string.spend_on_card);
        }
    }
}
