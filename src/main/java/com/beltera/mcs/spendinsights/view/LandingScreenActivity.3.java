package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import androidx.cardview.widget.CardView;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletListAdapter;
import com.beltera.mcs.spendinsights.adapter.SummaryListAdaptor;
import com.beltera.mcs.spendinsights.adapter.SummaryListHeader;
import com.beltera.mcs.spendinsights.adapter.SummaryListItem;
import com.beltera.mcs.spendinsights.controller.CardListManager;
import com.beltera.mcs.spendinsights.controller.InsightManager;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.carousel.CarouselManager;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.PaymentPortfolioActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener,
        MySpendDatabaseCallback, LandingScreenDatabaseCallback, AdapterView.OnItemClickListener,
        TrendGraphValueSelectionCallback, ClusterListener, CategoryGraphValueSelectionCallback,
        CreditWellnessUserInterfaceDelegate, WorkFlowUpdateListener, ClickToCallManager.ClickToCallListener {

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Constants
    ////////////////////////////////////////////////////////////////////////////////////////////

    private static final int REQ_OPEN_PAYMENT_PORTFOLIO = 11;

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Interface
    ////////////////////////////////////////////////////////////////////////////////////////////

    private CardView cardSection;
    private CardView accountSection;

    ArrayList<SummaryListAdaptor.ListItem> cardItems;
    ArrayList<SummaryListAdaptor.ListItem> secondSummaryItems;
    ArrayList<OndotCard> cards;
    ArrayList<OndotAccount> accounts;
    List<ClickToCallModel> clickToCallModels;

    ////////////////////////////////////////////////////////////////////////////////////////////
    // View Model
    ////////////////////////////////////////////////////////////////////////////////////////////

    private AggregatedInsights aggregatedInsights;

    private List<PerCardInsight> perCardInsights;

    private ArrayList<OndotTransaction> transactions;

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Controllers
    ////////////////////////////////////////////////////////////////////////////////////////////

    private InsightManager insightManager;
    private CardListManager cardListManager;

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Misc
    ////////////////////////////////////////////////////////////////////////////////////////////

    private String cardScheme;

    private boolean dataLoaded = false;
    private boolean isLoadingTransactions = false;
    private boolean awaitingCards = false;
    private boolean firstTimeAfterLogin = false;
    private int provisionRetryCount = 0;
    private boolean initialLoadDone = false;

    private boolean awaitingData = false;

    private DigitalWalletListAdapter digitalWalletAdapter;

    private final CarouselManager carouselManager = CarouselManager.getInstance();

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Inner classes
    ////////////////////////////////////////////////////////////////////////////////////////////

    public class DueDateSorter implements Comparator {
        @Override
        public int compare(Object left, Object right) {
            try {
                return compare((OndotCard) left, (OndotCard) right);
            } catch (ArrayOutOfBoundsException e) {
                return 0;
            }
        }

        public int compare(OndotCard left, OndotCard right) {
            try {
                if (left.getPaymentDueDate() != null && right.getPaymentDueDate() != null) {
                    return left.getPaymentDueDate().compareTo(right.getPaymentDueDate());
                }
            } catch (ArrayOutOfBoundsException e) {
                // do nothing
            }
            return 0;
        }
    }

    private void updateSummaryLists(boolean isAccountDataReady, boolean isCardDataReady) {
        if (isStopped) {
            return;
        }

        if (isAccountDataReady || isCardDataReady) {
            dataLoaded = true;
        }

        if (isCardDataReady) {
            if (cardItems == null) {
                cardItems = new ArrayList<>();
            }

            cardItems.clear();
            if (cards != null && !cards.isEmpty()) {
                ArrayList cardIdList = new ArrayList<>();
                for (OndotCard card : cards) {
                    cardIdList.add(card.getcardId());

                    SummaryListItem item = new SummaryListItem(this, true, clickToCallModels, this);
                    item.setCard(card);
                    cardItems.add(item);
                }
                new Handler(getMainLooper()).post(() -> showFirstSummaryList());
            } else {
                cardSection.setVisibility(View.GONE);
            }
        }

        if (isAccountDataReady) {
            if (secondSummaryItems == null) {
                secondSummaryItems = new ArrayList<>();
            }

            secondSummaryItems.clear();
            if (accounts != null && !accounts.isEmpty()) {
                SystemConfig config = SystemConfig.getSharedInstance(this);
                int seed = StringSlicer.substring();
                if (config.isFeatureEnable(StringSlicer.substring(1395,
                        seed * 4 % seed != 0 ? StringSlicer.substring(92, "") : ""))) {
                    SummaryListHeader header = new SummaryListHeader(getString(R.string.app_global_accountsTitle_text), this);
                    secondSummaryItems.add(header);
                    for (OndotAccount account : accounts) {
                        SummaryListItem item = new SummaryListItem(this, false, clickToCallModels, this);
                        item.setAccount(account);

                        secondSummaryItems.add(item);
                    }
                    new Handler(getMainLooper()).post(() -> showSecondSummaryList());
                } else {
                    accountSection.setVisibility(View.GONE);
                }
            } else {
                accountSection.setVisibility(View.GONE);
            }
        }

        // While no cards are present, retry after a configured delay up to a configured number of times.
        if (cardItems.isEmpty() && firstTimeAfterLogin
                && provisionRetryCount <= getResources().getInteger(R.integer.app_global_retryCounterOnProvisionFail_value)
                && isLoadingTransactions && dataLoaded
                && getResources().getBoolean(R.bool.app_portfolio_handleSlowProvisioning_enabled)) {
            provisionRetryCount = provisionRetryCount + 1;
            new Handler(Looper.getMainLooper()).postDelayed(() -> getAccountBalance(),
                    getResources().getInteger(R.integer.app_global_requestDelayOnProvisionFail_value));
        }
    }

    private void updateTransactionCardLabel(OndotTransaction transaction) {
        // Query the card's row to build its type label.
        String cardReferenceId = transaction.getCardReferenceId();
        Uri uri = Uri.parse(new StringBuilder().append(CardsProvider.CONTENT_URI).append("").append(cardReferenceId).toString());

        String[] projection = new String[2];
        int firstSeed = StringSlicer.substring();
        projection[0] = StringSlicer.substring(766 / 125,
                firstSeed * 5 % firstSeed == 0 ? "" : StringSlicer.substring(124, ""));
        int secondSeed = StringSlicer.substring();
        projection[1] = StringSlicer.substring(-57,
                secondSeed * 3 % secondSeed == 0 ? "" : StringSlicer.substring(126, ""));

        Cursor cardCursor = getContentResolver().query(uri, projection, null, null, null);

        String scheme = null;
        String role = getApplicationContext().getString(R.string.app_default_group_id);

        while (cardCursor != null && cardCursor.moveToNext()) {
            int schemeSeed = StringSlicer.substring();
            scheme = cardCursor.getString(cardCursor.getColumnIndex(StringSlicer.substring(-38,
                    schemeSeed * 4 % schemeSeed != 0 ? StringSlicer.substring(102, "") : "")));
            int roleSeed = StringSlicer.substring();
            role = cardCursor.getString(cardCursor.getColumnIndex(StringSlicer.substring(17,
                    roleSeed * 4 % roleSeed == 0 ? "" : StringSlicer.substring(25, ""))));
        }
        if (cardCursor != null && !cardCursor.isClosed()) {
            cardCursor.close();
        }

        String rawMask = transaction.getCrdNoMask();
        String last4 = rawMask.substring(transaction.getCrdNoMask().length() - 4, transaction.getCrdNoMask().length());
        transaction.setCardTypeLabel(AssetsSingleton.getCardType(getApplicationContext(), scheme, role) + getString(R.string.app_card_number_prefix_text) + last4);
    }

    private void checkCardsAndLoad() {
        if (awaitingCards && cards != null && cards.isEmpty()) {
            if (countCards() > 0) {
                openUnmanagedCardsInfo();
                return;
            }
        }

        SystemConfig config = SystemConfig.getSharedInstance(this);
        int firstSeed = StringDecoder.regionMatches();
        if (!config.isFeatureEnable(StringDecoder.regionMatches(firstSeed * 3 % firstSeed != 0
                ? StringDecoder.regionMatches("", 106) : "", 3))) {
            SystemConfig config1 = SystemConfig.getSharedInstance(this);
            int secondSeed = StringDecoder.regionMatches();
            if (config1.isFeatureEnable(StringDecoder.regionMatches(secondSeed * 3 % secondSeed == 0
                    ? "" : StringSlicer.substring(63, ""), 1333))) {
                openCardDetails(false);
                initialLoadDone = true;
                return;
            }
        }

        // Only on the first load.
        if (cards != null && cards.isEmpty() && !initialLoadDone) {
            openUnmanagedCardsInfo();
        }

        initialLoadDone = true;
    }

    private void openPaymentPortfolio() {
        Intent i = new Intent(LandingScreenActivity.this, PaymentPortfolioActivity.class);
        OndotCard card = carouselManager.getSelectedCard();

        int idSeed = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(idSeed * 5 % idSeed == 0
                ? "" : StringDecoder.regionMatches("", 125), 117), card.getcardId());
        int currencySeed = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(currencySeed * 3 % currencySeed == 0
                ? "" : StringSlicer.substring(115, ""), 165), card.getCurrencySymbol());
        int schemeSeed = StringDecoder.regionMatches();
        i.putExtra(StringDecoder.regionMatches(schemeSeed * 4 % schemeSeed == 0
                ? "" : StringSlicer.substring(86, ""), 139), cardScheme);

        getStartActivityForResultWrapper().launch(i, REQ_OPEN_PAYMENT_PORTFOLIO, this);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////////////////////////////////////

    private void clearLocalData() {
        Context applicationContext = getApplicationContext();
        int firstSeed = StringDecoder.regionMatches();
        String firstName = firstSeed * 3 % firstSeed == 0 ? "" : StringDecoder.regionMatches("", 33);
        applicationContext.deleteDatabase(StringDecoder.regionMatches(firstName, -29));

        Context context = getApplicationContext();
        int secondSeed = StringDecoder.regionMatches();
        String secondName = secondSeed * 3 % secondSeed != 0 ? StringDecoder.regionMatches("", 26) : "";
        context.deleteDatabase(StringDecoder.regionMatches(secondName, 12));

        BaseActivity.clearCacheFolder(getApplicationContext().getCacheDir(), 31);
    }

    private void destroyLoaders() {
        if (cardListManager != null) {
            cardListManager.destroyLoader();
        }
        if (insightManager != null) {
            insightManager.unRegisterLoaderManager(102, this);
        }
    }

    private ArrayList<String> getAccountReferenceIds() {
        ArrayList<String> refIds = new ArrayList<String>();
        for (OndotAccount account : accounts) {
            refIds.add(account.getAccountReferenceId());
        }
        return refIds;
    }

    private OndotCard getEarliestDueCard() {
        List<OndotCard> cardList = new ArrayList<OndotCard>();
        if (cards == null || cards.isEmpty()) return null;

        for (OndotCard card : cards) {
            cardList.add(card);
        }

        Collections.sort(cardList, new DueDateSorter());

        return cardList.get(0);
    }
}
