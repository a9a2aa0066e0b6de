package com.beltera.mcs.spendinsights.view;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.AccountsViewController;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.TransactionViewController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.spendinsights.adapter.DigitalWalletListAdapter;
import com.beltera.mcs.spendinsights.adapter.MySpendInsightsPagerAdapter;
import com.beltera.mcs.spendinsights.adapter.SummaryListAdaptor;
import com.beltera.mcs.spendinsights.adapter.TransactionListAdapter;
import com.beltera.mcs.spendinsights.controller.CardListManager;
import com.beltera.mcs.spendinsights.controller.InsightManager;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.GraphAnimationUpdate;
import com.beltera.mcs.spendinsights.interfaces.LandingScreenDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.carousel.CarouselManager;
import com.beltera.mcs.views.carousel.tiles.CarouselTiles;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.CreditWellnessViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Adapter;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.model.WalletToken;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.spendinsights.model.DigitalWalletModel;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.SpendInsightResponse;
import com.beltera.mcs.spendinsights.model.SpendInsightsResponseDataList;
import com.beltera.mcs.views.GooglePayActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.spendinsights.adapter.SummaryListHeader;
import com.beltera.mcs.spendinsights.adapter.SummaryListItem;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.paymentpayoff.PaymentPortfolioActivity;
import java.util.Collections;
import java.util.Comparator;
import android.widget.LinearLayout;
import androidx.core.widget.TextViewCompat;
import com.beltera.mcs.spendinsights.database.SpendInsightRetrieveOperation;
import com.beltera.mcs.utils.OnDotAsyncTask;
import android.view.accessibility.AccessibilityEvent;
import com.beltera.mcs.views.cards.UnmanagedCardsInfoActivity;
import java.util.Iterator;
import android.os.SystemClock;
import androidx.viewpager.widget.ViewPager;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.transaction.TransactionUtils;
import android.content.SharedPreferences;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.views.TransactionActivity;
import android.view.LayoutInflater;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.creditwellness.viewcreditscore.ViewCreditScoreActivity;
import android.content.IntentFilter;
import android.os.Bundle;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.utils.PaymentPayoffHelper;
import java.io.IOException;
import com.beltera.mcs.logger.MCSLogger;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import androidx.core.app.ActivityCompat;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.AccountDetailActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import android.os.BaseBundle;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.DeepLinkNavigationHelper;
import com.beltera.mcs.views.PasscodeActivity;
import com.beltera.mcs.views.deeplink.DeepLinkHandler;
import androidx.fragment.app.Fragment;
import com.beltera.mcs.utils.ApiBitmapUtils;

public class LandingScreenActivity extends BaseActivity implements View.OnClickListener, MySpendDatabaseCallback,
        LandingScreenDatabaseCallback, AdapterView.OnItemClickListener, TrendGraphValueSelectionCallback, ClusterListener,
        CategoryGraphValueSelectionCallback, CreditWellnessUserInterfaceDelegate, WorkFlowUpdateListener,
        ClickToCallManager.ClickToCallListener {

    public static final int SUMMARY_ACTIVITY_LAUNCH_LOGOUT = 1;
    public static final String SUMMARY_ACTIVITY_LAUNCH_MODE = "";
    public static final int CARD_DETAILS_ACTIVITY_OPENED = 1001;
    private MySpendActivity.CardSelectionCallBack cardSelectionCallBack;
    private GraphAnimationUpdate graphAnimationUpdate;
    public static final String TAG_VALUE = "";
    CreditWellnessViewController creditWellnessController;
    private TextView emptyLabel;
    private PushProvisioningHelper pushProvisioningHelper;
    ArrayList<OndotAccount> accountList;
    ArrayList<OndotCard> cardList;
    ArrayList<SummaryListAdaptor.ListItem> summaryListItems;
    ArrayList<SummaryListAdaptor.ListItem> otherSummaryListItems;
    ListAdapter summaryAdapter;
    ListAdapter otherSummaryAdapter;
    private List<PerCardInsight> perCardInsights;
    private AggregatedInsights aggregatedInsights;
    private ArrayList<OndotTransaction> transactions;
    private BroadcastReceiver broadcastReceiver;
    private TransactionListAdapter transactionListAdapter;
    private CardListManager cardListManager;
    private DigitalWalletListAdapter digitalWalletListAdapter;
    private InsightManager insightManager;
    private ListView transactionListView;
    private ListView digitalWalletListView;
    private ListView summaryListView;
    private ListView otherSummaryListView;
    private List<OndotCard> ondotCards;
    private String primaryText;
    private String secondaryText;
    private String currentKey;
    private ArrayList<String> keyList;
    private CardView insightCardView;
    private CardView walletCardView;
    private CardView transactionCardView;
    private CardView creditWellnessCardView;
    private ShimmerFrameLayout shimmerLayout;
    private TabLayout tabLayout;
    private RelativeLayout contentLayout;
    private View bottomDividerSpendLink;
    private View bottomDividerCarousel;
    private TextView titleText;
    private boolean refreshPending;
    private long lastLoadTime = 0;
    private boolean ignoreTabSelection = false;
    private boolean dataLoaded = false;
    List<ClickToCallModel> clickToCallModels;
    private boolean isLoadingTransactions = false;
    private boolean isVisibleFlag = false;
    private boolean isCardsReady = false;
    private boolean awaitingCards = false;
    private boolean firstTimeAfterLogin = false;
    private boolean cardsPending = false;
    private MySpendViewPager viewPager;
    private MySpendInsightsPagerAdapter mySpendPagerAdapter;
    private boolean contentShown = true;
    private boolean awaitingData = false;
    private boolean isWalletOpen = false;
    private boolean initialLoadDone = false;
    private boolean initialLoadDoneFlag = true;
    private String accountsKey = "";
    private boolean isFirstTimeAfterLoginFlag = false;
    private boolean isSpendLinkEnabled = false;
    private String cardsKey = "";
    private boolean deviceAlertEnabled = true;   // Check if Primary Device Alert to be Displayed
    protected boolean isFirstTimeAfterLoginForShimmer = false;
    private boolean awaitingDataRefresh = false;

    private boolean provisionPending = false;
    private final CarouselManager carouselManager = CarouselManager.getInstance();
    private FrameLayout contentFrame;

    @Override
    public void onError() {
        super.onError();
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        contentShown = false;
        isFirstTimeAfterLoginForShimmer = false;
    }

    private void onReloadTap(View view) {
        openTransactions();
    }

    private void onCreditScoreTap(View view) {
        creditWellnessController.invokeCreditScoreApi();
    }

    private void onRetryTap(View view) {
        openTransactions();
    }

    private void onMySpendTap(View view) {
        openMySpendActivity(0);
    }

    private boolean isInteractive(View view, MotionEvent event) {
        return contentShown;
    }

    public static void openMySpend(LandingScreenActivity activity, int clusterId) {
        activity.openMySpendActivity(clusterId);
    }

    private TextView spendLabel;
    private TextView dateText;

    private void updateMonthlyInsight(MonthlyInsight insight) {
        if (insight != null) {
            if (insight.getInsights() != null) {
                spendLabel.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils
                        .getAmount(this, (double) insight.getInsights().getTotalSpend(), getCurrencySymbol())));
                if (insight.getInsights().getTotalSpend() > 0) {
                    setMySpendLinkAlpha(1.0f);
                } else {
                    setMySpendLinkAlpha(0.3f);
                }
            }
            dateText.setText(insight.getMonth() + " " + insight.getYear());
        } else {
            // Calendar months are zero-based
            int monthNum = Calendar.getInstance().get(Calendar.MONTH) + 1;
            String monthName = MySpendUtility.getMonthNameFromMonthNum(monthNum);
            dateText.setText(monthName + " " + Calendar.getInstance().get(Calendar.YEAR));
            setMySpendLinkAlpha(0.3f);
        }
    }

    private void loadCardData(String cardId) {
        if (controller == null) {
            controller = new AccountsViewController(this, this);
        }

        Map<String, Object> map = new HashMap<>();
        map.put(LabelStringDecoder.regionMatches("", 159), cardId);
        controller.requestData(LabelStringDecoder.regionMatches("", 4), map);
        showLoadingDialog(this);
    }

    private void setMySpendLinkAlpha(float alpha) {
        contentLayout.findViewById(R.id.my_spend_link).setAlpha(alpha);
    }

    private void openCardDetails(boolean value) {
        Intent intent = new Intent(this, CardDetailFragmentActivity.class);
        intent.putExtra(StringDecoder.substring(4, ""), value);
        intent.putExtra(StringDecoder.substring(-55, ""), value);
        intent.putExtra(StringDecoder.substring(19, ""),
                getIntent().getBooleanExtra(StringDecoder.substring(129, ""), false));
        startActivity(intent);
        finish();
    }

    private OndotCard findCardById(int cardId) {
        ArrayList<OndotCard> list = cardList;
        if (list != null) {
            for (OndotCard card : list) {
                if (card.getcardId().equalsIgnoreCase(String.valueOf(cardId))) {
                    return card;
                }
            }
        }
        return null;
    }

    private boolean isCurrentDevice(String deviceId) {
        if (deviceId == null) {
            return false;
        }
        return deviceId.equals(OnDotApiUtils.getDeviceUniqueId(this));
    }

    public static void refreshSpendData(LandingScreenActivity activity) {
        activity.requestAccountsData();
    }

    public static long getLastUpdateTime(LandingScreenActivity activity) {
        return activity.lastLoadTime;
    }

    public static long setLastUpdateTime(LandingScreenActivity activity, long newTime) {
        return activity.lastLoadTime = newTime;
    }

    public static void reloadInsights(LandingScreenActivity activity) {
        activity.loadPrimaryDeviceAccounts();
    }

    public static BaseViewController getViewController(LandingScreenActivity activity) {
        return activity.controller;
    }

    public static BaseViewController getActiveController(LandingScreenActivity activity) {
        return activity.controller;
    }

    public static BaseViewController getAccountsController(LandingScreenActivity activity) {
        return activity.controller;
    }

    public static BaseViewController getCurrentController(LandingScreenActivity activity) {
        return activity.controller;
    }

    public static void triggerFraudAlert(LandingScreenActivity activity) {
        activity.requestFraudAlert();
    }

    public static void sendFraudAlertRequest(LandingScreenActivity activity) {
        activity.requestFraudAlert();
    }

    public static void onInsightsTap(LandingScreenActivity activity) {
        activity.selectFirstTab();
    }

    private void updateSpendLinkVisibility(boolean isLoggedIn) {
        RelativeLayout contentView = contentLayout;
        View links = contentView.findViewById(R.id.clickable_spend_link);

        boolean isSecondaryFeatureEnabled = isSecondaryFeatureEnabled();
        isSpendLinkEnabled = isSecondaryFeatureEnabled;

        if (carouselManager.isVisible()) {
            bottomDividerSpendLink.setVisibility(View.GONE);
            bottomDividerCarousel.setVisibility(View.VISIBLE);
        }

        if (!isSpendLinkEnabled) {
            contentLayout.setVisibility(View.GONE);
            return;
        }

        if (isLoggedIn) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            links.setOnClickListener(this::onMySpendTap);
            setupTabs();
            styleTabTitle();
        }
    }

    private void handleCarouselTile(View tile, CarouselTiles tileData, int position) {
        if (tileData.getName().equalsIgnoreCase(LabelStringDecoder.regionMatches("", 103))) {
            startDcsJourney();
        } else if (tileData.getName().equalsIgnoreCase(LabelStringDecoder.regionMatches("", 567))) {
            String cardId = carouselManager.getSelectedCard().getcardId();
            loadCardData(cardId);
        }
    }

    TransactionViewController transactionController;

    @Override
    public void onError(McsApiResponse<?> response) {
        dismissLoadingDialog();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        dismissLoadingDialog();
    }

    private void openMySpendActivity(int clusterId) {
        if (ignoreTabSelection) {
            ignoreTabSelection = false;
            return;
        }
        Intent intent = new Intent(this, MySpendActivity.class);
        intent.putExtra(LabelStringDecoder.regionMatches("", 5), clusterId);
        intent.putExtra(LabelStringDecoder.regionMatches("", 59), isWalletOpen);
        intent.putExtra(LabelStringDecoder.regionMatches("", 375), awaitingData);
        startActivity(intent);
        selectFirstTab();
    }

    private MySpendActivity.CardSelectionCallBack secondCardSelectionCallBack;

    private DigitalWalletListAdapter digitalWalletAdapter;

    private TextView digitalWalletNoDataLabel;

    private CardView digitalWalletCardView;

    private String defaultTokenId;

    private String cardType, cardNumber = "", cardScheme;

    private void startInAppProvision(DigitalWalletModel digitalWalletModel) {

        cardType = digitalWalletModel.getcardType();
        cardScheme = digitalWalletModel.getCardGroupId();

        cardNumber = digitalWalletModel.getCrdNo();

        Intent intent = new Intent(this, GooglePayActivity.class);
        // Extra keys are decoded at runtime
        int key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(4, key * 3 % key == 0 ? "" : StringSlicer.substring(69, "")),
                UserRegistrationActivity.RegistrationState.IN_APP_PROVISION);

        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(23, key * 2 % key == 0 ? "" : StringSlicer.substring(61, "")),
                digitalWalletModel.getcardId());

        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(37, key * 3 % key != 0 ? StringSlicer.substring(116, "") : ""),
                cardNumber);

        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(2067, key * 4 % key != 0 ? StringSlicer.substring(77, "") : ""),
                cardType);

        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(3, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 55)),
                digitalWalletModel.getcardUserName());

        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(555, key * 3 % key == 0 ? "" : StringSlicer.substring(96, "")),
                cardScheme);

        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(4, key * 2 % key != 0 ? StringDecoder.regionMatches("", 60) : ""),
                digitalWalletModel.getPno());

        getStartActivityForResultWrapper().launch(intent, 200, this);

        key = StringSlicer.substring();
        String tag = StringSlicer.substring(107, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 89));
        key = StringSlicer.substring();
        String prefix = StringSlicer.substring(27, key * 4 % key != 0 ? StringDecoder.regionMatches("", 12) : "");
        this.logger.debug(tag, new StringBuilder().append(prefix)
                .append(digitalWalletModel.getcardId())
                .append(" ")
                .append(digitalWalletModel.getcardType())
                .append(" ")
                .append(digitalWalletModel.getCardGroupId())
                .toString());
    }

    private void requestWalletTokens(List<DigitalWalletModel> digitalWalletModels) {
        try {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (digitalWalletModels == null) {
                digitalWalletModels = new ArrayList<>();
            }
            ArrayList<String[]> cardNumbers = new ArrayList<>();
            for (int i = 0; i < digitalWalletModels.size(); i++) {
                DigitalWalletModel info = digitalWalletModels.get(i);
                String[] cardDetails = new String[2];
                cardDetails[0] = info.getCrdNo();
                cardDetails[1] = info.getPno();
                cardNumbers.add(cardDetails);
            }

            List<DigitalWalletModel> models = digitalWalletModels;
            pushProvisioningHelper.listTokens(cardNumbers, (success, exception, walletTokens) -> onTokensListed(models, success, exception, walletTokens));
        } catch (ArrayOutOfBoundsException ignored) {
        }
    }

    private void onTokensListed(List<DigitalWalletModel> digitalWalletModels, boolean success, Exception exception, List<WalletToken> walletTokens) {
        try {
            updateDigitalWalletCards(success, exception, walletTokens, digitalWalletModels);
        } catch (ArrayOutOfBoundsException ignored) {
        }
    }

    private void updateDigitalWalletCards(boolean success, Exception exception, List<WalletToken> walletTokens, List<DigitalWalletModel> digitalWalletModels) {

        if (success) {
            if (walletTokens != null && digitalWalletModels != null) {

                for (int i = 0; i < digitalWalletModels.size(); i++) {
                    String cardKey = null, cardNumber = null;
                    DigitalWalletModel info = digitalWalletModels.get(i);
                    cardNumber = info.getCrdNo();
                    cardKey = PushProvisioningHelper.getPaymentKey(cardNumber);

                    WalletToken selectedWalletToken = PushProvisioningHelper.findWalletToken(walletTokens, cardKey);

                    boolean isCardOnWallet = selectedWalletToken != null && selectedWalletToken.getTokenState() != 1;

                    if (isCardOnWallet && !selectedWalletToken.isDefaultToken() && TextUtils.equals(defaultTokenId, selectedWalletToken.getIssuerTokenId())) {

                        pushProvisioningHelper.requestDefaultCard(defaultTokenId, selectedWalletToken.getTokenServiceProvider(), this);
                        defaultTokenId = null;
                    }
                    info.setCardCanAddToPush(!isCardOnWallet);
                    CarouselManager.getInstance().updateItems(!isCardOnWallet, cardNumber);
                }

                digitalWalletAdapter.setDigitalWalletModels(digitalWalletModels);
            }
        }

        if (digitalWalletModels != null && digitalWalletAdapter.getVisibleItemsCount() == digitalWalletModels.size() && digitalWalletCardView.getVisibility() == View.VISIBLE) {
            digitalWalletAdapter.notifyDataSetChanged();

            return;
        }

        digitalWalletCardView.setVisibility(View.VISIBLE);
        refreshListWithEmptyMessage(digitalWalletListView, digitalWalletNoDataLabel);
        if (null != digitalWalletModels)
            digitalWalletAdapter.setVisibleItemsCount(digitalWalletModels.size());
    }

    private void loadMonthlyTransactions(MonthlyInsight monthlyInsight) {
        if (monthlyInsight == null || monthlyInsight.getInsights() == null) {
            return;
        }
        ArrayList<Long> transactionIds = new ArrayList<>();
        if (monthlyInsight.getMerchantTypeInsights() != null && !monthlyInsight.getMerchantTypeInsights().isEmpty()) {
            for (MerchantTypeInsight merchantTypeInsight : monthlyInsight.getMerchantTypeInsights()) {
                if (null != merchantTypeInsight && merchantTypeInsight.getInsights() != null)
                    transactionIds.addAll(merchantTypeInsight.getInsights().getTransactionIds());
            }
        }
        requestTransactionDetail(monthlyInsight, transactionIds);
    }

    private void onSpendInsightsResponse(int requestCode, Object response, int errorCode, String errorMsg) {
        if (100 == requestCode) {

            SpendInsightResponse spendInsightResponse = (SpendInsightResponse) response;
            if (spendInsightResponse != null) {
                List<SpendInsightsResponseDataList> spendInsightsResponseDataLists = spendInsightResponse.getResponseDataList();
                if (spendInsightsResponseDataLists != null && !spendInsightsResponseDataLists.isEmpty()) {
                    SpendInsightsResponseDataList spendInsightsResponseDataList = spendInsightsResponseDataLists.get(0);
                    perCardInsights = spendInsightsResponseDataList.getPerCardInsights();
                    aggregatedInsights = spendInsightsResponseDataLists.get(0).getAggregatedInsights();
                }
            }

            if (!isDestroyed()) {
                onSpendInsightsLoaded();
            }
        }
    }

    private void onPaymentProfileResponse(Object response) {

        try {
            PaymentProfileModel.getInstance().parseResponseDataList((HashMap) response);
            openPaymentPortfolio();

        } catch (ArrayOutOfBoundsException ignored) {
        }
    }

    private void refreshListWithEmptyMessage(ListView listView, TextView emptyLable) {
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        emptyLable.setVisibility(View.GONE);

        if (listAdapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            if (listView.equals(transactionListView)) {
                AssetsSingleton assets = AssetsSingleton.getSharedInstance();
                Context context = MCSApplicationInstance.getInstance().getApplicationContext();
                // Message key is decoded at runtime
                int key = StringDecoder.regionMatches();
                String encodedKey = key * 2 % key != 0 ? StringSlicer.substring(103, "") : "";
                String message = assets.getDisaplaybleMessage(context, StringDecoder.regionMatches(encodedKey, 49), null);
                if (!TextUtils.isEmpty(message) && !getString(com.beltera.mcs.R.string.app_global_something_went_wrong_text).equalsIgnoreCase(message)) {
                    emptyLable.setText(OnDotApiUtils.getHtmlText(message));
                }
                emptyLable.setVisibility(View.VISIBLE);
            }

        } else {
            listView.setVisibility(View.VISIBLE);
        }
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            if (i == 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        listView.setLayoutParams(params);
        listView.requestLayout();
    }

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

    private int provisionRetryCount = 0;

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
            new Handler(Looper.getMainLooper()).postDelayed(() -> resetRequestState(),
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
                launchUnmanagedCardsInfo();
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
            launchUnmanagedCardsInfo();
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

    private int countCards() {
        // Single-column projection; only the row count is used
        String[] projection = new String[1];
        int key = StringSlicer.substring();
        projection[0] = StringSlicer.substring(-11,
                key * 3 % key != 0
                        ? StringSlicer.substring(26, "|\u007fx\u007f$zd3;9a3ge2<;3578:%u(\"qv&-+-*,&,+/q")
                        : "67%<\u0006(>:8,:nbg\\ma");
        int cardsInserted = 0;

        Cursor exception = getContentResolver()
                .query(
                        Uri.parse(CardsProvider.CONTENT_URI + "/"),
                        projection,
                        null,
                        null,
                        null);

        if ( exception != null && (!exception.isClosed())){
            cardsInserted =  exception.getCount();
        }
        if ( exception != null && (!exception.isClosed())){
            exception.close();
        }


        return  cardsInserted;
    }

    private ArrayList<String> getCardIds ()  {

        ArrayList<String> ids = new ArrayList<>();

        for (OndotCard card: this.cards) {
            ids.add(card.getcardId());
        }

        return  ids;
    }

    private void loadSpendInsights (){

        final LandingScreenActivity activity = this;

        OnDotAsyncTask<Context, Integer, Object> retrieveOperation = new SpendInsightRetrieveOperation( 100, (result, msg_id, type, message) -> activity.onSpendInsightsResponse(result, msg_id, type, message));

        retrieveOperation.execute(this);

    }

    private void styleTabTitle (){

        TextView tabOne = null;

        if (Integer.parseInt("0") == 0) {
            ViewGroup vg = (ViewGroup) this.tabLayout.getChildAt(0);
            LinearLayout vgTab = null;

            if (Integer.parseInt("0") == 0) {
                vgTab = (LinearLayout) vg.getChildAt(0);
            }

            if (Integer.parseInt("0") == 0) {
                tabOne = (TextView) vgTab.getChildAt(1);
            }

            TextViewCompat.setTextAppearance(tabOne, com.beltera.mcs.R.style.text_my_spend_medium_bold);
        }
    }

    private TextView firstLabel, cardNoDataLabel, accountSectionTitle, transactionViewAllLabel;

    private TransactionListAdapter transactionAdapter;

    ListAdapter cardListAdapter, accountListAdapter;

    private ListView firstListView, secondListView;

    private CardView creditWellnessCard;

    private void initViews() {
        cardSection = findViewById(R.id.landing_card_list_section);
        // The sections reuse the same child ids, such as landing_screen_common_list_view and
        // no_data_lb, so each lookup is scoped to its section CardView. An activity-wide
        // findViewById would return only the first match.
        firstListView = cardSection.findViewById(R.id.landing_screen_common_list_view);

        ((TextView) cardSection.findViewById(R.id.landing_screen_section_title)).setText(R.string.app_global_cardsTitle_text);

        cardNoDataLabel = cardSection.findViewById(R.id.no_data_lb);
        cardItems = new ArrayList<>();
        cardListAdapter = new SummaryListAdaptor(this.cardItems);
        firstListView.setAdapter(cardListAdapter);
        // This activity is the item click listener for all four list views, so onItemClick must
        // tell them apart by the parent it receives.
        firstListView.setOnItemClickListener(this);

        // Hide the list view itself from accessibility services
        firstListView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        accountSection = findViewById(R.id.landing_account_list_section);
        secondListView = accountSection.findViewById(R.id.landing_screen_common_list_view);

        accountSectionTitle = accountSection.findViewById(R.id.landing_screen_section_title);

        accountSectionTitle.setText(R.string.app_global_accountsTitle_text);

        this.accountSection.setVisibility(View.VISIBLE);
        secondSummaryItems = new ArrayList<>();
        accountListAdapter = new SummaryListAdaptor(this.secondSummaryItems);
        secondListView.setAdapter(accountListAdapter);
        secondListView.setOnItemClickListener(this);
        // Hide the list view itself from accessibility services
        secondListView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);


        CardView transactionSection = findViewById(R.id.landing_transaction_section);
        transactionListView = transactionSection.findViewById(R.id.landing_screen_common_list_view);
        ((TextView) transactionSection.findViewById(R.id.landing_screen_section_title)).setText(R.string.latest_transactions);

        transactionViewAllLabel = transactionSection.findViewById(R.id.transaction_list_view_all_lb);
        // firstLabel is the transaction section's empty-state label, not the card section's.
        firstLabel = transactionSection.findViewById(R.id.no_data_lb);

       transactionViewAllLabel.setOnClickListener(v -> this.onReloadTap(v));


        transactions = new ArrayList<>();
        transactionAdapter = new TransactionListAdapter(this, this.transactions);
        transactionListView.setAdapter(transactionAdapter);
        transactionListView.setOnItemClickListener(this);
        // transactions is still empty here, so the list starts in its empty state until data
        // arrives.
        this.refreshListWithEmptyMessage(this.transactionListView, firstLabel);

        //CreditWellnessCard
        creditWellnessCard = (CardView)  findViewById(R.id.landing_fico_score_section);

        // An existing controller is kept, so running initViews again does not replace it.
        if(this.creditWellnessController == null)
            creditWellnessController = new CreditWellnessViewController(this,this);

        creditWellnessCard.setOnClickListener(v -> onCreditScoreTap(v));

        // Called only after the controller above is set.
        updateCreditWellnessCard();

        digitalWalletCardView = findViewById(R.id.landing_digital_wallet_section);
        digitalWalletNoDataLabel = digitalWalletCardView.findViewById(R.id.no_data_lb);
        digitalWalletNoDataLabel.setText(getString(R.string.landing_page_digital_wallet_no_cards_to_add));
        digitalWalletListView = digitalWalletCardView.findViewById(R.id.landing_screen_common_list_view);
        pushProvisioningHelper = new PushProvisioningHelper(this);
        digitalWalletAdapter = new DigitalWalletListAdapter(this);
        digitalWalletListView.setAdapter(digitalWalletAdapter);
        digitalWalletListView.setOnItemClickListener(this);
        // The digital wallet section starts hidden, while the account section above is shown from
        // the start.
        digitalWalletCardView.setVisibility(View.GONE);
        ((TextView) digitalWalletCardView.findViewById(R.id.landing_screen_section_title)).setText(R.string.landing_page_digital_wallet_title);
        ((TextView) digitalWalletCardView.findViewById(R.id.landing_screen_section_sub_title)).setVisibility(View.VISIBLE);

        // CarouselManager is a shared instance, so it gets the application context rather than
        // this activity, which keeps it from holding a reference to the activity past its
        // lifetime.
        carouselManager.initCarousel(false, getApplicationContext(), findViewById(R.id.id_carousel_view));
        this.carouselManager.setOnClickListener(
                (view, carouselTiles, position) -> {
                    this.handleCarouselTile(view, carouselTiles, position);
                }
        );
        // The selected card is passed in before the items are supplied.
        carouselManager.updateSelectedCard(getEarliestDueCard());

        carouselManager.updateItems(getApplicationContext(), this.cards);

        LinearLayout linkView = findViewById(R.id.dynamic_link_section);

    }

    private MySpendActivity.CardSelectionCallBack secondaryCardSelectionCallBack;

    private MySpendActivity.CardSelectionCallBack primaryCardSelectionCallBack;

    private List<OndotCard> cards2;

    private ArrayList<String> transactionIds;

    private boolean isGraphLoaded;

    private boolean isDataLoaded;

    private boolean shouldShowUnmanagedCards = false;

    private boolean retryProvisioning = false;

    // ── Initialization ────────────────────────────────────────────────────────

    private void initViews2() {
        contentLayout           = (RelativeLayout) findViewById(com.beltera.mcs.R.id.spend_insight_what_when);
        bottomDividerSpendLink  = contentLayout.findViewById(com.beltera.mcs.R.id.bottom_divider_spend_link);
        bottomDividerCarousel   = this.findViewById(com.beltera.mcs.R.id.bottom_divider_carousel);
        emptyLabel              = contentLayout.findViewById(com.beltera.mcs.R.id.txt_spend_on_cards);
        viewPager               = contentLayout.findViewById(com.beltera.mcs.R.id.myspend_viewpager);
        tabLayout               = contentLayout.findViewById(com.beltera.mcs.R.id.tabLayout);
        tabLayout.setSelectedTabIndicatorColor(this.getColor(com.beltera.mcs.R.color.color_hyperlinks_text));
        tabLayout.setClickable(true);

        dateText   = contentLayout.findViewById(com.beltera.mcs.R.id.txt_date);
        spendLabel = contentLayout.findViewById(com.beltera.mcs.R.id.total_spend_lb);

        LinearLayout spendLinkContainer = contentLayout.findViewById(com.beltera.mcs.R.id.ll_allcards_container);
        spendLinkContainer.setOnClickListener(v -> this.onRetryTap(v));

        updateMonthlyInsight((MonthlyInsight) null);
        updateSpendLinkVisibility(false);
    }

    // Feature keys are decoded at runtime from the obfuscated string table.
    private boolean isSpendInsightsFeatureEnabled() {
        SystemConfig cfg = SystemConfig.getSharedInstance(this.getApplicationContext());
        int seed = StringSlicer.substring();
        return cfg.isFeatureEnable(
                StringSlicer.substring(-56 - 61, seed * 4 % seed == 0
                        ? "" : StringSlicer.substring(103, ""))
        );
    }

    private boolean isSecondaryFeatureEnabled() {
        SystemConfig cfg = SystemConfig.getSharedInstance(this.getApplicationContext());
        int seed = StringSlicer.substring();
        return cfg.isFeatureEnable(
                StringSlicer.substring(53 * 23, seed * 4 % seed == 0
                        ? "" : StringSlicer.substring(56, ""))
        );
    }

    private void retryRequestOnPasscodeUnlock() {
        if (getResources().getInteger(com.beltera.mcs.R.integer.app_global_retryRequestTimePasscodeUnlock_value) != 0) {
            requestData();
            isDataLoaded = true;
        }
    }

    // ── Transaction list ──────────────────────────────────────────────────────

    private void updateTransactionList() {
        final Iterator<OndotTransaction> iterator = transactions.iterator();
        while (iterator.hasNext()) {
            final OndotTransaction transaction = iterator.next();
            updateTransactionCardLabel(transaction);
            transactionIds.add(transaction.getTransactionId());
        }
        transactionAdapter.updateListItem(transactions);
        transactionListView.setOnItemClickListener(this);
        refreshListWithEmptyMessage(transactionListView, firstLabel);
    }

    private void focusTitlebarForAccessibility() {
        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText,
                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    private void showFirstSummaryList() {
        cardSection.setVisibility(View.VISIBLE);
        ((SummaryListAdaptor) cardListAdapter).setData(cardItems);
        ((SummaryListAdaptor) cardListAdapter).notifyDataSetChanged();
        refreshListWithEmptyMessage(firstListView, cardNoDataLabel);
    }

    private void showSecondSummaryList() {
        accountSection.setVisibility(View.VISIBLE);
        ((SummaryListAdaptor) accountListAdapter).setData(secondSummaryItems);
        ((SummaryListAdaptor) accountListAdapter).notifyDataSetChanged();
        refreshListWithEmptyMessage(secondListView, accountSectionTitle);
    }

    private void resetRequestState() {
        if (provisionRetryCount >= getResources().getInteger(
                com.beltera.mcs.R.integer.app_global_retryCounterOnProvisionFail_value)) {
            retryProvisioning = false;
        }
        awaitingCards = false;
        isLoadingTransactions = false;
        if (cardItems.isEmpty()) {
            requestData();
        }
    }

    // Animates the graph, hands the loaded insights to the card selection callbacks and hides the shimmer.
    private void onSpendInsightsLoaded() {
        if (isGraphLoaded && isDataLoaded) {
            isGraphLoaded = false;
            isDataLoaded = false;
            if (graphAnimationUpdate != null) {
                graphAnimationUpdate.animateGraph(false);
            }
        } else if (graphAnimationUpdate != null) {
            graphAnimationUpdate.animateGraph(isFirstTimeAfterLoginForShimmer);
        }

        if (perCardInsights != null && !perCardInsights.isEmpty() && perCardInsights.size() <= 1) {
            PerCardInsight insight = perCardInsights.get(0);
            OndotCard card = findCardById(insight.getCardReferenceId());
            if (card == null) {
                card = new OndotCard();
                card.setcardId(String.valueOf(insight.getCardReferenceId()));
            }
            if (primaryCardSelectionCallBack != null) {
                primaryCardSelectionCallBack.onCardSelected(false, card, cards2, perCardInsights, aggregatedInsights);
            }
            if (secondaryCardSelectionCallBack != null) {
                secondaryCardSelectionCallBack.onCardSelected(false, card, cards2, perCardInsights, aggregatedInsights);
            }
        } else {
            if (primaryCardSelectionCallBack != null) {
                primaryCardSelectionCallBack.onCardSelected(true, null, cards2, perCardInsights, aggregatedInsights);
            }
            if (secondaryCardSelectionCallBack != null) {
                secondaryCardSelectionCallBack.onCardSelected(true, null, cards2, perCardInsights, aggregatedInsights);
            }
        }

        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        isFirstTimeAfterLoginForShimmer = false;
        contentShown = false;
    }

    private void launchUnmanagedCardsInfo() {
        shouldShowUnmanagedCards = false;
        startActivity(UnmanagedCardsInfoActivity.getLaunchIntent(this));
        finish();
    }

    private void requestAccountsData() {
        if (controller == null) {
            controller = new AccountsViewController(this, this);
        }
        int seed = StringSlicer.substring();
        controller.requestData(StringSlicer.substring(-11 + 92, seed * 4 % seed != 0
                ? StringSlicer.substring(51, "") : ""), null);
    }

    private void loadTransactions(){
        if (OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
            return;
        }

        if (transactionController == null) {
            transactionController = new TransactionViewController(this, this);
        }
        // Request parameter keys and values are decoded at runtime
        Map<String, Object> parameters = new HashMap<>();
        int seed = StringDecoder.regionMatches();
        String firstKey = StringDecoder.regionMatches(seed * 5 % seed == 0 ? ""
                : StringSlicer.substring(91, ""), 25);
        int seed1 = StringDecoder.regionMatches();
        parameters.put(firstKey,
                StringDecoder.regionMatches(seed1 * 3 % seed1 != 0
                ? StringDecoder.regionMatches("", 93) : "", 1479));
        int seed2 = StringDecoder.regionMatches();
        parameters.put(StringDecoder.regionMatches(seed2 * 5 % seed2 != 0
                ? StringDecoder.regionMatches("", 22) : "", 6), 0);
        int seed3 = StringDecoder.regionMatches();
        parameters.put(StringDecoder.regionMatches(seed3 * 4 % seed3 != 0
                ? StringSlicer.substring(67, "") : "", -46),
                0);
        int seed4 = StringDecoder.regionMatches();
        parameters.put(StringDecoder.regionMatches(seed4 * 3 % seed4 == 0
                ? "" : StringSlicer.substring(55, ""), 107), 2);
        int parseInt = Integer.parseInt("");
        TransactionViewController controller = null;
        int requestSeed = 1;
        LandingScreenActivity activity;
        int defaultsSeed;
        if (parseInt != 0) {
            activity = null;
            defaultsSeed = 1;
        } else {
            defaultsSeed = StringDecoder.regionMatches();
            activity = this;
        }
        String encodedDefaultsKey;
        if (defaultsSeed * 2 % defaultsSeed != 0) {
            encodedDefaultsKey = StringSlicer.substring(27, "");
        } else {
            encodedDefaultsKey = "";
        }
        String defaultsKey = Integer.parseInt("") == 0
                ? StringDecoder.regionMatches(encodedDefaultsKey, 7) : encodedDefaultsKey;
        int seed5 = StringDecoder.regionMatches();
        int transactionDefaults = TransactionUtils.getTransactionDefaults(activity, defaultsKey,
                StringDecoder.regionMatches(seed5 * 2 % seed5 != 0
                ? StringSlicer.substring(94, "") : "", 179));
        int seed6 = StringDecoder.regionMatches();
        parameters.put(StringDecoder.regionMatches(seed6 * 3 % seed6 != 0
                ? StringSlicer.substring(116, "")
                : "", 5), OndotDateUtils.startTransactionDateTime(transactionDefaults));
        int seed7 = StringDecoder.regionMatches();
        parameters.put(StringDecoder.regionMatches(seed7 * 5 % seed7 != 0
                ? StringDecoder.regionMatches("", 26) : "", 1037),
                OndotDateUtils.endTransactionDateTime());
        int step;
        if (Integer.parseInt("") != 0) {
            step = 11;
        } else {
            controller = transactionController;
            step = 9;
        }
        int multiplier;
        int divisor;
        if (step != 0) {
            requestSeed = StringDecoder.regionMatches();
            multiplier = 3;
            divisor = requestSeed;
        } else {
            multiplier = 1;
            divisor = 1;
        }
        controller.requestData(StringDecoder.regionMatches(requestSeed * multiplier % divisor != 0
                ? StringSlicer.substring(24, "") : "", 71), parameters);
    }

    private void refreshScreen(){
        try{
            updateSpendLinkVisibility(true);
            updateCreditWellnessCard();
        }catch (ArrayOutOfBoundsException exception){

        }
    }

    private void selectFirstTab() {
        try{
            TabLayout layout = this.tabLayout;
            float offset;
            int position;
            boolean updateSelected;
            if (Integer.parseInt("") != 0) {
                offset = 1.0F;
                position = 1;
                updateSelected = false;
            } else {
                offset = 0.0F;
                updateSelected = true;
                position = 0;
            }
            layout.setScrollPosition(position, offset, updateSelected);
            TabLayout firstTabLayout;
            if (Integer.parseInt("") != 0) {
                firstTabLayout = null;
            } else {
                ignoreTabSelection = true;
                firstTabLayout = this.tabLayout;
            }
            firstTabLayout.getTabAt(0).select();
        }catch (ArrayOutOfBoundsException exception){

        }

    }

    private void setTabDescriptions(){
        ViewGroup layout = this.tabLayout;
        String marker = "";
        int parseInt = Integer.parseInt("");
        String pendingMarker = "";
        int stepAfterWhen = 0;
        String whenDescription = null;
        int step;
        String currentMarker;
        ViewGroup tabContainer;
        if (parseInt != 0) {
            step = 10;
            currentMarker = "";
            tabContainer = null;
        } else {
            tabContainer = (ViewGroup) layout.getChildAt(0);
            currentMarker = "";
            step = 6;
        }
        View tabView;
        if (step != 0) {
            tabView = tabContainer.getChildAt(0);
            currentMarker = "";
            step = 0;
        } else {
            step += 5;
            tabView = null;
            tabContainer = null;
        }
        String whatDescription;
        if (Integer.parseInt(currentMarker) != 0) {
            step += 5;
            pendingMarker = currentMarker;
            whatDescription = null;
        } else {
            whatDescription = getString(R.string.tab_land_spend_what_content_desc);
            step += 9;
        }
        if (step != 0) {
            tabView.setContentDescription(whatDescription);
            tabView = tabContainer.getChildAt(1);
        } else {
            stepAfterWhen = step + 13;
            marker = pendingMarker;
        }
        if (Integer.parseInt(marker) != 0) {
            stepAfterWhen += 14;
        } else {
            whenDescription = getString(R.string.tab_land_spend_when_content_desc);
            stepAfterWhen += 6;
        }
        if (stepAfterWhen != 0) {
            tabView.setContentDescription(whenDescription);
            tabView = tabContainer.getChildAt(2);
        }
        tabView.setContentDescription(getString(R.string.tab_land_spend_where_content_desc));

    }

    private void maybeBuildWallet(){
        if(cards != null && !cards.isEmpty()
                && PushProvisioningHelper.isGooglePayAppInstalled(this) && isSpendLinkEnabled ){

            buildWalletModels();
        }
    }

    private void buildWalletModels(){
        try{
            ArrayList<DigitalWalletModel> models = new ArrayList<>();
            int i = 0;
            LandingScreenActivity activity;
            while (true) {
                int size = cards.size();
                String cardTypeWithNumber = null;
                activity = null;
                String marker = "";
                if (i >= size) {
                    break;
                }
                ArrayList<OndotCard> cardList = cards;
                OndotCard card;
                if (Integer.parseInt("") != 0) {
                    card = null;
                } else {
                    card = cardList.get(i);
                }

                if(card.isEligibleWallet()){
                    DigitalWalletModel model = new DigitalWalletModel();
                    if(card.getCrdNo() != null) {
                        String crdNo = card.getCrdNo();
                        String target;
                        String replacement;
                        if (Integer.parseInt("") != 0) {
                            target = null;
                            replacement = null;
                        } else {
                            target = " ";
                            replacement = "";
                        }
                        String cardNumber = crdNo.replace(target, replacement);
                        if (cardNumber != null && cardNumber.length() > 5) {
                            cardNumber = cardNumber.substring((cardNumber.length() - 4), cardNumber.length());
                        }
                        StringBuilder builder = new StringBuilder();
                        int parseInt = Integer.parseInt("");
                        String pendingMarker = "";
                        Context context;
                        String type;
                        String currentMarker;
                        int step;
                        if (parseInt != 0) {
                            step = 7;
                            context = null;
                            type = null;
                            currentMarker = "";
                        } else {
                            context = getApplicationContext();
                            type = card.getcardType();
                            currentMarker = "";
                            step = 6;
                        }
                        String cardType;
                        if (step != 0) {
                            cardType = AssetsSingleton.getCardType(context, type, card.getCardGroupId());
                            step = 0;
                            currentMarker = "";
                        } else {
                            step += 13;
                            cardType = null;
                        }
                        int prefixResId;
                        Context prefixContext;
                        if (Integer.parseInt(currentMarker) != 0) {
                            step += 8;
                            prefixResId = 1;
                            prefixContext = null;
                        } else {
                            builder.append(cardType);
                            prefixResId = R.string.app_card_number_prefix_text;
                            step += 14;
                            prefixContext = this;
                            currentMarker = "";
                        }
                        if (step != 0) {
                            builder.append(prefixContext.getString(prefixResId));
                            builder.append(cardNumber);
                            step = 0;
                            currentMarker = "";
                        } else {
                            step += 11;
                        }
                        if (Integer.parseInt(currentMarker) != 0) {
                            step += 13;
                        } else {
                            cardTypeWithNumber = builder.toString();
                            model.setcardId(card.getcardId());
                            step += 3;
                            currentMarker = "";
                        }
                        if (step != 0) {
                            model.setCardNumber(card.getCrdNo());
                            step = 0;
                            currentMarker = "";
                        } else {
                            step += 11;
                        }
                        if (Integer.parseInt(currentMarker) != 0) {
                            step += 8;
                        } else {
                            model.setCardTypeWithNumber(cardTypeWithNumber);
                            step += 11;
                            currentMarker = "";
                        }
                        if (step != 0) {
                            model.setcardType(card.getcardType());
                            step = 0;
                            currentMarker = "";
                        } else {
                            step += 11;
                        }
                        if (Integer.parseInt(currentMarker) != 0) {
                            step += 4;
                            pendingMarker = currentMarker;
                        } else {
                            model.setcardUserName(card.getcardUserName());
                            step += 8;
                        }
                        if (step != 0) {
                            model.setCardGroupId(card.getCardGroupId());
                        } else {
                            marker = pendingMarker;
                        }
                        if (Integer.parseInt(marker) == 0) {
                            model.setPno(card.getPno());
                        }
                        models.add(model);
                    }
                }
                i++;
            }
            if(models.isEmpty()){
                digitalWalletCardView.setVisibility(View.GONE);
                return;
            }
            DigitalWalletListAdapter adapter = digitalWalletAdapter;
            if (Integer.parseInt("") == 0) {
                adapter.setDigitalWalletModels(models);
                activity = this;
            }
            activity.requestWalletTokens(digitalWalletAdapter.getDigitalWalletModels());
            return;
        }catch (ArrayOutOfBoundsException exception){

        }


    }

    private void setupTabs(){
        TabLayout.Tab whereTab = null;
        MySpendInsightsPagerAdapter adapter = new MySpendInsightsPagerAdapter(this, null,
                this, this, this, true, null);
        String marker = "";
        if (Integer.parseInt("") != 0) {
            adapter = null;
        } else {
            mySpendPagerAdapter = adapter;
        }
        int stepAfterWhere = 0;
        adapter.setFromCardDetails(false);
        int parseInt = Integer.parseInt("");
        String pendingMarker = "";
        ViewPager pager;
        MySpendInsightsPagerAdapter pagerAdapter;
        String currentMarker;
        int step;
        if (parseInt != 0) {
            currentMarker = "";
            pager = null;
            pagerAdapter = null;
            step = 6;
        } else {
            pager = viewPager;
            pagerAdapter = mySpendPagerAdapter;
            step = 4;
            currentMarker = "";
        }
        TabLayout layout;
        if (step != 0) {
            pager.setAdapter(pagerAdapter);
            layout = this.tabLayout;
            currentMarker = "";
            step = 0;
        } else {
            step += 5;
            layout = null;
        }
        TabLayout.Tab whatTab;
        if (Integer.parseInt(currentMarker) != 0) {
            step += 8;
            whatTab = null;
        } else {
            whatTab = this.tabLayout.newTab();
            step += 2;
            currentMarker = "";
        }
        String whatText;
        if (step != 0) {
            whatText = getString(R.string.tab_spend_what);
            currentMarker = "";
            step = 0;
        } else {
            step += 7;
            whatText = null;
        }
        LandingScreenActivity activity;
        if (Integer.parseInt(currentMarker) != 0) {
            step += 10;
            activity = null;
        } else {
            layout.addTab(whatTab.setText(whatText));
            step += 6;
            activity = this;
            currentMarker = "";
        }
        TabLayout whenLayout;
        TabLayout whenTabSource;
        int whenStep;
        if (step != 0) {
            whenLayout = activity.tabLayout;
            whenTabSource = this.tabLayout;
            currentMarker = "";
            whenStep = 0;
        } else {
            whenStep = step + 6;
            whenLayout = null;
            whenTabSource = null;
        }
        Context context;
        int whenResId;
        TabLayout.Tab whenTab;
        if (Integer.parseInt(currentMarker) != 0) {
            whenStep += 14;
            context = null;
            whenResId = 1;
            whenTab = null;
        } else {
            whenTab = whenTabSource.newTab();
            whenResId = R.string.tab_spend_when;
            whenStep += 7;
            context = this;
            currentMarker = "";
        }
        int whereStep;
        if (whenStep != 0) {
            whenLayout.addTab(whenTab.setText(context.getString(whenResId)));
            currentMarker = "";
            whereStep = 0;
        } else {
            whereStep = whenStep + 4;
        }
        TabLayout whereLayout;
        LandingScreenActivity whereActivity;
        if (Integer.parseInt(currentMarker) != 0) {
            whereStep += 15;
            whereLayout = null;
            whereActivity = null;
            pendingMarker = currentMarker;
        } else {
            whereLayout = this.tabLayout;
            whereStep += 2;
            whereActivity = this;
        }
        Context whereContext;
        if (whereStep != 0) {
            whereTab = whereActivity.tabLayout.newTab();
            whereContext = this;
        } else {
            stepAfterWhere = whereStep + 7;
            whereContext = null;
            marker = pendingMarker;
        }
        if (Integer.parseInt(marker) != 0) {
            stepAfterWhere += 10;
        } else {
            whereTab = whereTab.setText(whereContext.getString(R.string.tab_spend_where));
            stepAfterWhere += 2;
        }
        if (stepAfterWhere != 0) {
            whereLayout.addTab(whereTab);
            setTabDescriptions();
        }

        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                try {
                    LandingScreenActivity.openMySpend(LandingScreenActivity.this, tab.getPosition());
                }catch (ArrayOutOfBoundsException exception){

                }

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Ignore taps that arrive within a second of the previous one
                if (SystemClock.elapsedRealtime() - LandingScreenActivity.getLastUpdateTime(LandingScreenActivity.this) < 1000L) {

                    LandingScreenActivity.onInsightsTap(LandingScreenActivity.this);

                    return;
                }
                LandingScreenActivity activity = LandingScreenActivity.this;
                if (Integer.parseInt("") == 0) {
                    LandingScreenActivity.setLastUpdateTime(activity, SystemClock.elapsedRealtime());
                }
                LandingScreenActivity.openMySpend(LandingScreenActivity.this, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    private void loadPrimaryDeviceAccounts() {
        Map<String, Object> params = getPrimaryDevicePostData();
        if (controller == null)
            controller = new AccountsViewController(LandingScreenActivity.this, LandingScreenActivity.this);
        BaseViewController accountsController = this.controller;
        int parseInt = Integer.parseInt("");
        int seed = 1;
        int step;
        int offset;
        if (parseInt != 0) {
            step = 8;
            offset = 1;
        } else {
            offset = 105;
            step = 15;
        }
        int multiplier;
        int divisor;
        if (step != 0) {
            seed = StringSlicer.substring();
            multiplier = 3;
            divisor = seed;
        } else {
            multiplier = 1;
            divisor = 1;
        }
        accountsController.requestData(StringSlicer.substring(offset,
                seed * multiplier % divisor == 0 ? "" : StringSlicer.substring(84, "")),
                params);
    }

    private CardView cvAnalytics;

    private CardView cvInsights;

    // Asks the user whether this device should become the primary device (yes / no / later).
    private void showPrimaryDeviceDialog() {

        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                Context context = LandingScreenActivity.this;
                int flag = Integer.parseInt("");
                int step = 3;
                int seed = 1;
                int branch;
                int nameKey;
                if (flag != 0) {
                    branch = 13;
                    nameKey = 1;
                } else {
                    branch = 15;
                    nameKey = 3;
                }
                int base;
                int factor;
                int modulus;
                if (branch != 0) {
                    base = StringSlicer.substring();
                    factor = 2;
                    modulus = base;
                } else {
                    base = 1;
                    modulus = 1;
                    factor = 1;
                }
                String prefsName = StringSlicer.substring(nameKey,
                        base * factor % modulus != 0
                        ? StringSlicer.substring(98, "")
                        : "");
                int flag1 = Integer.parseInt("");
                int commitStep = 7;
                String numberText = "";
                int divisor = 0;
                int state;
                SharedPreferences preferences;
                String stateText;
                if (flag1 != 0) {
                    stateText = "";
                    state = 7;
                    preferences = null;
                } else {
                    preferences = context.getSharedPreferences(prefsName, 0);
                    state = 3;
                    stateText = "";
                }
                StringBuilder keyBuilder;
                SharedPreferences.Editor editor;
                if (state != 0) {
                    editor = preferences.edit();
                    keyBuilder = new StringBuilder();
                    stateText = "";
                    state = 0;
                } else {
                    state += 9;
                    editor = null;
                    keyBuilder = null;
                }
                int prefixKey;
                if (Integer.parseInt(stateText) != 0) {
                    state += 9;
                    prefixKey = 1;
                } else {
                    state += 14;
                    prefixKey = 3;
                }
                int prefixBase;
                int prefixModulus;
                int prefixFactor;
                if (state != 0) {
                    prefixBase = StringSlicer.substring();
                    prefixModulus = prefixBase;
                    prefixFactor = 3;
                } else {
                    prefixBase = 1;
                    prefixModulus = 1;
                    prefixFactor = 1;
                }
                StringBuilder keyPrefix = keyBuilder.append(StringSlicer.substring(prefixKey,
                        prefixBase * prefixFactor % prefixModulus != 0
                        ? StringSlicer.substring(14, "") : ""));
                int idBase = StringSlicer.substring();
                String storedId = preferences.getString(StringSlicer.substring(47,
                        idBase * 2 % idBase == 0 ? ""
                        : StringDecoder.regionMatches("", 23)), "");
                String key;
                String value;
                if (Integer.parseInt("") != 0) {
                    numberText = "";
                    key = null;
                    value = null;
                    commitStep = 8;
                } else {
                    key = keyPrefix.append(storedId).toString();
                    value = "";
                }
                if (commitStep != 0) {
                    editor.putString(key, value).commit();
                    numberText = "";
                }
                LandingScreenActivity.reloadInsights(Integer.parseInt(numberText) != 0 ? null : LandingScreenActivity.this);
                if (LandingScreenActivity.getAccountsController(LandingScreenActivity.this) != null) {
                    LandingScreenActivity activity = LandingScreenActivity.this;
                    int dividend;
                    BaseViewController controller;
                    if (Integer.parseInt("") != 0) {
                        dividend = 256;
                        controller = null;
                        step = 8;
                    } else {
                        controller = LandingScreenActivity.getActiveController(activity);
                        divisor = 40;
                        dividend = 240;
                    }
                    int requestBase;
                    int requestKey;
                    if (step != 0) {
                        requestKey = dividend / divisor;
                        requestBase = StringSlicer.substring();
                        seed = requestBase;
                    } else {
                        requestBase = 1;
                        requestKey = 1;
                    }
                    controller.requestData(StringSlicer.substring(requestKey,
                            seed * 4 % requestBase != 0 ? StringDecoder.regionMatches("", 82)
                            : ""), null);
                }
                LandingScreenActivity.triggerFraudAlert(LandingScreenActivity.this);
            }

            @Override
            public void onButton2Click() {
                Context context = LandingScreenActivity.this;
                int flag = Integer.parseInt("");
                int seed = 1;
                int base;
                int modulus;
                int factor;
                if (flag != 0) {
                    base = 1;
                    modulus = 1;
                    factor = 1;
                } else {
                    base = StringDecoder.regionMatches();
                    modulus = base;
                    factor = 3;
                }
                String prefsName;
                if (base * factor % modulus == 0) {
                    prefsName = "";
                } else {
                    prefsName = StringDecoder.regionMatches("",
                            93);
                }
                int flag1 = Integer.parseInt("");
                String numberText = "";
                int state;
                String stateText;
                if (flag1 != 0) {
                    state = 10;
                    stateText = "";
                } else {
                    prefsName = StringDecoder.regionMatches(prefsName, 4);
                    state = 11;
                    stateText = "";
                }
                int offset = 0;
                SharedPreferences sharedPreferences;
                if (state != 0) {
                    sharedPreferences = context.getSharedPreferences(prefsName, 0);
                    stateText = "";
                    state = 0;
                } else {
                    state += 12;
                    sharedPreferences = null;
                }
                int flag2 = Integer.parseInt(stateText);
                int commitStep = 14;
                int nextState;
                SharedPreferences.Editor editor;
                StringBuilder keyBuilder;
                if (flag2 != 0) {
                    nextState = state + 14;
                    editor = null;
                    keyBuilder = null;
                } else {
                    editor = sharedPreferences.edit();
                    keyBuilder = new StringBuilder();
                    nextState = state + 3;
                }
                int prefixBase;
                int prefixFactor;
                int prefixModulus;
                if (nextState != 0) {
                    prefixBase = StringDecoder.regionMatches();
                    prefixFactor = 3;
                    prefixModulus = prefixBase;
                } else {
                    prefixBase = 1;
                    prefixModulus = 1;
                    prefixFactor = 1;
                }
                StringBuilder keyPrefix = keyBuilder.append(StringDecoder.regionMatches(prefixBase * prefixFactor % prefixModulus
                        != 0 ? StringDecoder.regionMatches("", 64)
                        : "", 3));
                int idBase = StringDecoder.regionMatches();
                String storedId = sharedPreferences.getString(StringDecoder.regionMatches(idBase * 4
                        % idBase == 0 ? ""
                        : StringSlicer.substring(19, ""), 3),
                        "");
                String stepText;
                String key;
                String value;
                if (Integer.parseInt("") != 0) {
                    stepText = "";
                    commitStep = 4;
                    key = null;
                    value = null;
                } else {
                    key = keyPrefix.append(storedId).toString();
                    value = "";
                    stepText = "";
                }
                if (commitStep != 0) {
                    editor.putString(key, value).commit();
                    stepText = "";
                } else {
                    offset = commitStep + 9;
                }
                int secondState;
                SharedPreferences.Editor secondEditor;
                if (Integer.parseInt(stepText) != 0) {
                    secondState = offset + 4;
                    secondEditor = null;
                    numberText = stepText;
                } else {
                    secondEditor = sharedPreferences.edit();
                    secondState = offset + 5;
                }
                StringBuilder secondBuilder;
                if (secondState != 0) {
                    secondBuilder = new StringBuilder();
                    numberText = "";
                } else {
                    secondBuilder = null;
                }
                int secondBase;
                int secondModulus;
                int secondFactor;
                if (Integer.parseInt(numberText) != 0) {
                    secondBase = 1;
                    secondModulus = 1;
                    secondFactor = 1;
                } else {
                    secondBase = StringDecoder.regionMatches();
                    secondFactor = 5;
                    secondModulus = secondBase;
                }
                StringBuilder secondPrefix = secondBuilder.append(StringDecoder.regionMatches(secondBase * secondFactor % secondModulus != 0
                        ? StringSlicer.substring(92, "") : "",
                        5));
                int secondIdBase = StringDecoder.regionMatches();
                String secondStoredId = sharedPreferences.getString(StringDecoder.regionMatches(secondIdBase * 5
                        % secondIdBase == 0 ? ""
                        : StringSlicer.substring(98, ""),
                        -27), "");
                int valueBase;
                String secondKey;
                if (Integer.parseInt("") != 0) {
                    valueBase = 1;
                    secondKey = null;
                } else {
                    secondKey = secondPrefix.append(secondStoredId).toString();
                    valueBase = StringDecoder.regionMatches();
                }
                String secondValue;
                if (valueBase * 5 % valueBase == 0) {
                    secondValue = "";
                } else {
                    secondValue = StringDecoder.regionMatches("", 99);
                }
                secondEditor.putString(secondKey, Integer.parseInt("") == 0 ? StringDecoder.regionMatches(secondValue, 3) : secondValue)
                        .commit();
                if (LandingScreenActivity.peekController(LandingScreenActivity.this) != null) {
                    LandingScreenActivity activity = LandingScreenActivity.this;
                    int requestModulus;
                    BaseViewController controller;
                    if (Integer.parseInt("") != 0) {
                        requestModulus = 1;
                        controller = null;
                    } else {
                        controller = LandingScreenActivity.obtainController(activity);
                        seed = StringDecoder.regionMatches();
                        requestModulus = seed;
                    }
                    controller.requestData(StringDecoder.regionMatches(seed * 4 % requestModulus == 0
                            ? ""
                            : StringDecoder.regionMatches("", 98), 5), null);
                }
                LandingScreenActivity.triggerFraudAlert2(LandingScreenActivity.this);
            }

            @Override
            public void onButton3Click() {
                Context context = LandingScreenActivity.this;
                int flag = Integer.parseInt("");
                int prefixFactor = 2;
                int seed = 1;
                int base;
                int modulus;
                int factor;
                if (flag != 0) {
                    base = 1;
                    modulus = 1;
                    factor = 1;
                } else {
                    base = StringDecoder.regionMatches();
                    modulus = base;
                    factor = 2;
                }
                String prefsName;
                if (base * factor % modulus == 0) {
                    prefsName = "";
                } else {
                    prefsName = StringSlicer.substring(76,
                            "");
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(prefsName, 20) : prefsName, 0);
                int flag1 = Integer.parseInt("");
                int commitStep = 10;
                int state;
                SharedPreferences.Editor editor;
                StringBuilder keyBuilder;
                if (flag1 != 0) {
                    state = 10;
                    editor = null;
                    keyBuilder = null;
                } else {
                    editor = sharedPreferences.edit();
                    keyBuilder = new StringBuilder();
                    state = 8;
                }
                int prefixBase;
                if (state != 0) {
                    prefixBase = StringDecoder.regionMatches();
                } else {
                    prefixFactor = 1;
                    prefixBase = 1;
                }
                StringBuilder keyPrefix = keyBuilder.append(StringDecoder.regionMatches(prefixBase * prefixFactor
                        % prefixBase != 0
                        ? StringSlicer.substring(97,
                        "") : "", 3));
                int idBase = StringDecoder.regionMatches();
                String storedId = sharedPreferences.getString(StringDecoder.regionMatches(idBase * 4
                        % idBase == 0 ? ""
                        : StringSlicer.substring(57, ""), 5),
                        "");
                String key;
                String value;
                if (Integer.parseInt("") != 0) {
                    commitStep = 12;
                    key = null;
                    value = null;
                } else {
                    key = keyPrefix.append(storedId).toString();
                    value = "";
                }
                if (commitStep != 0) {
                    editor.putString(key, value).apply();
                }
                if (LandingScreenActivity.getCurrentController(LandingScreenActivity.this) != null) {
                    LandingScreenActivity activity = LandingScreenActivity.this;
                    int requestModulus;
                    BaseViewController controller;
                    if (Integer.parseInt("") != 0) {
                        requestModulus = 1;
                        controller = null;
                    } else {
                        controller = LandingScreenActivity.getViewController(activity);
                        seed = StringDecoder.regionMatches();
                        requestModulus = seed;
                    }
                    controller.requestData(StringDecoder.regionMatches(seed * 3 % requestModulus != 0
                            ? StringDecoder.regionMatches("", 37)
                            : "", 5), null);
                }
                LandingScreenActivity.sendFraudAlertRequest(LandingScreenActivity.this);
            }
        };
        Context context;
        int messageId;
        if (Integer.parseInt("") != 0) {
            context = null;
            messageId = 1;
            listener = null;
        } else {
            messageId = R.string.app_portfolio_primaryDeviceDesc_text;
            context = this;
        }
        String defaultMessage = context.getString(messageId);
        String message = BaseActivity.appIsCompanionAppEnabled
                && !getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)
                ? getString(R.string.app_portfolio_primaryDeviceDesc_companion_text) : defaultMessage;
        showBlockingMessage(listener, getString(R.string.app_appName_value), message,
                getString(R.string.app_global_yes_text),
                getString(R.string.app_global_no_text),
                getString(R.string.app_global_later_text));
    }

    private String getCurrencySymbol(){
        String cCode = "";
        try {
            cCode = getString(R.string.default_currency);
            if(cards2 != null && !cards2.isEmpty()){
                cCode =  cards2.get(0).getCurrencySymbol();
            }
        }catch (ArrayOutOfBoundsException e){
            return null;
        }

        return cCode;
    }

    private void resetContentView() {
        LandingScreenActivity target = this;
        View shimmerView = this.shimmerLayout;
        String stepText = "";
        int state;
        LandingScreenActivity current;
        String nextText;
        if (Integer.parseInt("") != 0) {
            state = 13;
            current = null;
            nextText = "";
        } else {
            shimmerView.setVisibility(View.VISIBLE);
            state = 4;
            nextText = "";
            current = this;
        }
        if (state != 0) {
            current.shimmerLayout.startShimmer();
            current = this;
        } else {
            stepText = nextText;
        }
        if (Integer.parseInt(stepText) != 0) {
            target = current;
        } else {
            current.contentShown = true;
        }
        target.contentFrame.scrollTo(0, 0);
    }

    private void openTransactions() {
        try {
            startActivity(new Intent(LandingScreenActivity.this, TransactionActivity.class));
        }catch (ArrayOutOfBoundsException e){
        }
    }

    private void updateCreditWellnessCard() {
        if (CreditWellnessViewController.isCreditWellnessFeatureEnabled(LandingScreenActivity.this)) {
            creditWellnessCard.setVisibility(View.VISIBLE);
        } else {
            creditWellnessCard.setVisibility(View.GONE);
        }
    }

    public static BaseViewController peekController(LandingScreenActivity activity) {
        return activity.controller;
    }

    public static BaseViewController obtainController(LandingScreenActivity activity) {
        return activity.controller;
    }

    public static void triggerFraudAlert2(LandingScreenActivity activity) {
        activity.requestFraudAlert();
    }

    private ListView listView;

    private CardView secondaryCard;

    private boolean isVisible = false;

    private boolean categoryTabActive = false;

    @Override
    public void buildUserInterface() {
        setMainContent(((LayoutInflater) getSystemService(StringSlicer.substring(224, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("", 45)))).inflate(R.layout.activity_landing_screen, null));

        if (getIntent() != null && getIntent().getExtras() != null) {
            isVisible = getIntent().getExtras().getBoolean(StringSlicer.substring(35, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 30) : ""), false);
        }

        if (getIntent().getBooleanExtra(StringSlicer.substring(833, StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("", 20)), false)) {
            openDrawer();
        }

        contentFrame = findViewById(R.id.landing_screen_nested_scroll);
        if (getIntent().getBooleanExtra(StringSlicer.substring(45, StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(70, "")), false)) {
            isCardsReady = true;
            awaitingCards = true;
        }

        if (getIntent().getBooleanExtra(StringSlicer.substring(62, StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("", 123)), false)) {
            firstTimeAfterLogin = true;
            SharedPreferences preferences = getSharedPreferences(StringSlicer.substring(1431, StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("", 75)), MODE_PRIVATE);
            int counter = preferences.getInt(StringSlicer.substring(33, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(39, "") : "") + MCSUserModel.getSharedInstance(LandingScreenActivity.this).getUniqueSubscriberCredentials(), 0);
            SharedPreferences.Editor editor = preferences.edit();
            String str = StringSlicer.substring(121, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 53) : "");
            editor.putInt(((new StringBuilder()).append(str)
                    .append(MCSUserModel.getSharedInstance(LandingScreenActivity.this)
                            .getUniqueSubscriberCredentials())
                    .toString()), counter + 1).apply();
        }

        if (getIntent().getBooleanExtra(StringSlicer.substring(-77, StringSlicer.substring() * 3 % StringSlicer.substring() == 0 ? "" : StringDecoder.regionMatches("", 36)), false)) {
            cardsPending = true;
        }
        contentFrame.setOnTouchListener((view, motionEvent) -> isInteractive(view, motionEvent));
        shimmerLayout = findViewById(R.id.spend_insight_shimmer_container);
        setTitleBar(true, true, true, getString(R.string.app_appName_value));
        isSpendLinkEnabled = isSpendInsightsFeatureEnabled();

        initViews();
        if (firstTimeAfterLogin) {
            isFirstTimeAfterLoginForShimmer = true;
            awaitingData = true;
            resetContentView();
        }

        initViews2();

        if (!categoryTabActive) {
            shimmerLayout.findViewById(R.id.spend_graph_shimmer_container).setVisibility(View.GONE);
        }

    }

    /**
     * Shows the primary device dialog unless the given number belongs to the current device
     * or the stored value matches; otherwise requests the data and the fraud alert.
     **/
    public void checkAndShowPrimaryDeviceAlert(String phoneNumber) {
        if (!isFinishing()
                && null != cards && !cards.isEmpty()) {
            deviceAlertEnabled = false;
            SharedPreferences preferences = getSharedPreferences(StringSlicer.substring(86, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 109) : ""), MODE_PRIVATE);
            String ANI = preferences.getString(StringSlicer.substring(3, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 111) : "") +
                    preferences.getString(StringSlicer.substring(273, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(118, "") : ""), ""), "");
            if (!isCurrentDevice(phoneNumber)
                    && !ANI.equalsIgnoreCase(StringSlicer.substring(6, StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringDecoder.regionMatches("", 17) : ""))) {
                showPrimaryDeviceDialog();
            } else {
                if (null != controller) {
                    controller.requestData(StringSlicer.substring(5, StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(119, "") : ""), null);
                }
                requestFraudAlert();
            }
        }
    }

    @Override
    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MCSApplicationInstance.setAppRunning(false);
        if (OnDotAppUtils.isSDKMode()) {
            validateHomeButtonClicked();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.image_main_top_bar_right_button) {
            isActivityRestart = false;
            requestAccountsData();
        } else if (view.getId() == R.id.dcs_journey_layout) {
            startDcsJourney();
        }
    }

    @Override
    public void onClusterDataRequested(boolean isVisible, List<CentroidRequest> list, int lastPosition) {

    }

    @Override
    public void onCategoryGraphMonthValueSelected(boolean b, MonthlyInsight monthlyInsight) {
        updateMonthlyInsight(monthlyInsight);
        if (b) {
            loadMonthlyTransactions(monthlyInsight);
        }
    }

    @Override
    public void onCategoryGraphValueSelected(MerchantTypeInsight merchantTypeInsight) {

    }

    /**
     * Logs out, clears the local data and returns to the landing page.
     */
    public void logout(boolean goToLoginScreen, boolean shallLogout, String forgotPinSecretQuestion,
                       String forgotPinSecretAnswer) {
        if(null == controller){
            controller = new AccountsViewController(this, this);
        }
        //Log out on the server when a session cookie exists
        String loginHash = OndotAuthObject.getOndotCookie(LandingScreenActivity.this);
        if (!loginHash.equalsIgnoreCase("") && shallLogout) {
            controller.requestData(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches("", 39) : "", 6), null);
        }

        //Reset the Model values
        MCSUserModel userModel = MCSUserModel.getSharedInstance(LandingScreenActivity.this);
        userModel.resetValues();

        clearLocalData();
        //Navigate to landing screen
        Intent visitLandingPage = new Intent(LandingScreenActivity.this, LandingPageActivity.class);
        visitLandingPage.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 5 % StringDecoder.regionMatches() != 0 ? StringDecoder.regionMatches("", 97) : "", -40), BaseActivity.appIsCompanionAppEnabled);
        visitLandingPage.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(65, "") : "",
                -43), 404);
        visitLandingPage.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(104, "") : "",
                4), goToLoginScreen);
        if (null != forgotPinSecretQuestion) {
            visitLandingPage.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 4 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(84, "") : "",
                    200), forgotPinSecretQuestion);
        }
        if (null != forgotPinSecretAnswer) {
            visitLandingPage.putExtra(StringDecoder.regionMatches(StringDecoder.regionMatches() * 3 % StringDecoder.regionMatches() != 0 ? StringSlicer.substring(119, "") : "",
                    6), forgotPinSecretAnswer);
        }
        this.startActivity(visitLandingPage);
        LandingScreenActivity.this.finish();
    }

    @Override
    public void navigateToViewCreditScore(CreditScoreStatus creditScoreStatus) {
        try {
            startActivity(ViewCreditScoreActivity.getLaunchIntent(LandingScreenActivity.this, creditScoreStatus));
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    private BroadcastReceiver broadcastReceiver4;

    private String deviceAlertMessage = "";      // Primary Device Alert Message to be Displayed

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
                    loadSpendInsights();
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

    @Override
    public void onData(final Map<String, Object> data) {
        BaseActivity activity = this;
        dismissLoadingDialog();
        if (data != null && data.size() != 0) {
            MCSLogger logger = this.logger;
            String retryGuard = "";
            int tagGuard = Integer.parseInt("");
            int lastFlagIndex = 3;
            int requestSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagFactor;
            if (tagGuard != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagFactor = 1;
            } else {
                tagSeed = StringDecoder.regionMatches();
                tagDivisor = tagSeed;
                tagFactor = 3;
            }
            String tag;
            if (tagSeed * tagFactor % tagDivisor != 0) {
                tag = StringSlicer.substring(36, "");
            } else {
                tag = "";
            }
            int builderGuardValue = Integer.parseInt("");
            String guard = "";
            String builderGuard;
            int tagStep;
            if (builderGuardValue != 0) {
                builderGuard = "";
                tagStep = 15;
            } else {
                tag = StringDecoder.regionMatches(tag, 66);
                builderGuard = "";
                tagStep = 2;
            }
            StringBuilder builder;
            if (tagStep != 0) {
                builder = new StringBuilder();
                builderGuard = "";
            } else {
                builder = null;
            }
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            if (Integer.parseInt(builderGuard) != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = StringDecoder.regionMatches();
                prefixFactor = 2;
                prefixDivisor = prefixSeed;
            }
            String prefix;
            if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                prefix = "";
            } else {
                prefix = StringDecoder.regionMatches("", 25);
            }
            String logGuard;
            int prefixStep;
            if (Integer.parseInt("") != 0) {
                logGuard = "";
                prefixStep = 13;
            } else {
                prefix = StringDecoder.regionMatches(prefix, 3);
                prefixStep = 3;
                logGuard = "";
            }
            if (prefixStep != 0) {
                builder.append(prefix);
                builder.append(data);
                logGuard = "";
            }
            BaseActivity opIdSource;
            if (Integer.parseInt(logGuard) != 0) {
                opIdSource = null;
            } else {
                logger.debug(tag, builder.toString());
                opIdSource = activity;
            }
            String opId = opIdSource.getOpId(data);
            int opSeed = StringDecoder.regionMatches();
            boolean isLocationMonitoringOp = opId.equals(StringDecoder.regionMatches(opSeed * 2 % opSeed == 0
                    ? ""
                    : StringSlicer.substring(109, ""), 45));
            int flagOffset = 0;
            if (isLocationMonitoringOp) {
                if (Integer.parseInt("") == 0) {
                    loginCounterForPreventFraudAlertScreen(false);
                }
                onUpdateComplete(null);
                handleLocationMonitoringResponse(data);
            } else {
                int opKeySeed = StringDecoder.regionMatches();
                if (data.containsKey(StringDecoder.regionMatches(opKeySeed * 5 % opKeySeed == 0
                        ? "" : StringSlicer.substring(86, ""), 93))) {
                    int expectedOpSeed = StringDecoder.regionMatches();
                    String expectedOp = StringDecoder.regionMatches(expectedOpSeed * 4 % expectedOpSeed != 0
                            ? StringDecoder.regionMatches("", 51)
                            : "",
                            -52);
                    int opValueSeed = StringDecoder.regionMatches();
                    if (expectedOp.equalsIgnoreCase((String) data.get(StringDecoder.regionMatches(opValueSeed * 5
                            % opValueSeed == 0 ? ""
                            : StringSlicer.substring(119, ""), 65)))) {
                        int opListSeed = StringDecoder.regionMatches();
                        for (Object object : (ArrayList) data.get(StringDecoder.regionMatches(opListSeed * 2
                                % opListSeed != 0
                                ? StringDecoder.regionMatches("", 68)
                                : "", -15))) {
                            if (object != null) {
                                onPaymentProfileResponse(object);
                            }
                        }
                        return;
                    }
                }
                int filterOpSeed = StringDecoder.regionMatches();
                boolean isFilterRequestOp = opId.equals(StringDecoder.regionMatches(filterOpSeed * 3 % filterOpSeed
                        != 0
                        ? StringSlicer.substring(114, "")
                        : "",
                        1645));
                int controllerStep = 9;
                int requestFactor = 5;
                if (isFilterRequestOp) {
                    Map<String, Object> params = new HashMap<>();
                    int[] flags;
                    if (Integer.parseInt("") != 0) {
                        params = null;
                        flags = null;
                    } else {
                        flags = new int[4];
                    }
                    int flagIndex;
                    int flagStep;
                    if (Integer.parseInt("") != 0) {
                        guard = "";
                        flagIndex = 0;
                        flagStep = 14;
                    } else {
                        flags[0] = 0;
                        flagIndex = 1;
                        flagStep = 9;
                    }
                    if (flagStep != 0) {
                        flags[flagIndex] = 1;
                        guard = "";
                    } else {
                        flagOffset = flagStep + 8;
                    }
                    int thirdFlagStep;
                    if (Integer.parseInt(guard) != 0) {
                        thirdFlagStep = flagOffset + 8;
                    } else {
                        flags[2] = 11;
                        thirdFlagStep = flagOffset + 3;
                    }
                    int[] targetFlags;
                    int lastFlagValue;
                    if (thirdFlagStep != 0) {
                        targetFlags = flags;
                        lastFlagValue = 5;
                    } else {
                        lastFlagIndex = 1;
                        lastFlagValue = 1;
                        targetFlags = null;
                    }
                    targetFlags[lastFlagIndex] = lastFlagValue;
                    int bitMapValue = OnDotApiUtils.getBitmapValue(flags);
                    int filterKeySeed = StringDecoder.regionMatches();
                    params.put(StringDecoder.regionMatches(filterKeySeed * 2 % filterKeySeed != 0
                            ? StringSlicer.substring(61,
                            "") : "", 5),
                            bitMapValue);
                    BaseViewController controller;
                    if (Integer.parseInt("") != 0) {
                        controller = null;
                    } else {
                        controller = this.controller;
                        controllerStep = 13;
                    }
                    int requestDivisor;
                    if (controllerStep != 0) {
                        requestSeed = StringDecoder.regionMatches();
                        requestDivisor = requestSeed;
                    } else {
                        requestDivisor = 1;
                        requestFactor = 1;
                    }
                    controller.requestData(StringDecoder.regionMatches(requestSeed * requestFactor % requestDivisor == 0 ? ""
                            : StringDecoder.regionMatches("", 11), 6), params);
                } else {
                    int accountsOpSeed = StringDecoder.regionMatches();
                    boolean isAccountListOp = opId.equals(StringDecoder.regionMatches(accountsOpSeed * 3
                            % accountsOpSeed == 0 ? ""
                            : StringDecoder.regionMatches("", 9),
                            403));
                    int filterStep = 7;
                    if (isAccountListOp) {
                        int accountsKeySeed = StringDecoder.regionMatches();
                        List accountList = (List) data.get(StringDecoder.regionMatches(accountsKeySeed * 4
                                % accountsKeySeed != 0 ? StringSlicer.substring(125, "")
                                : "", 5));
                        if (accountList != null && !accountList.isEmpty()) {
                            for (Map accountDetails : (List<Map>) accountList) {
                                if (accountDetails != null) {
                                    int flagKeySeed = StringDecoder.regionMatches();
                                    if (accountDetails.containsKey(StringDecoder.regionMatches(flagKeySeed * 3
                                            % flagKeySeed == 0 ? ""
                                            : StringSlicer.substring(11, ""), 1947))) {
                                        int flagValueSeed = StringDecoder.regionMatches();
                                        if (accountDetails.get(StringDecoder.regionMatches(flagValueSeed * 5
                                                % flagValueSeed == 0 ? ""
                                                : StringSlicer.substring(1,
                                                ""), 715)) != null) {
                                            // Saving device alert flag locally.
                                            int prefsSeed = StringDecoder.regionMatches();
                                            String prefsName;
                                            if (prefsSeed * 5 % prefsSeed == 0) {
                                                prefsName = "";
                                            } else {
                                                prefsName = StringDecoder.regionMatches("", 15);
                                            }
                                            String prefsGuard;
                                            int prefsStep;
                                            if (Integer.parseInt("") != 0) {
                                                prefsGuard = "";
                                                prefsStep = 11;
                                            } else {
                                                prefsName = StringDecoder.regionMatches(prefsName, 6);
                                                prefsGuard = "";
                                                prefsStep = 13;
                                            }
                                            SharedPreferences pref;
                                            if (prefsStep != 0) {
                                                pref = getSharedPreferences(prefsName, 0);
                                                prefsGuard = "";
                                            } else {
                                                pref = null;
                                            }
                                            int flagNameSeed;
                                            SharedPreferences.Editor editor;
                                            if (Integer.parseInt(prefsGuard) != 0) {
                                                flagNameSeed = 1;
                                                editor = null;
                                            } else {
                                                editor = pref.edit();
                                                flagNameSeed = StringDecoder.regionMatches();
                                            }
                                            String flagName = StringDecoder.regionMatches(flagNameSeed * 5 % flagNameSeed != 0
                                                    ? StringDecoder.regionMatches("", 43)
                                                    : "", 4);
                                            int flagSeed = StringDecoder.regionMatches();
                                            editor.putBoolean(flagName,
                                                    (Boolean) accountDetails.get(StringDecoder.regionMatches(flagSeed
                                                    * 5 % flagSeed != 0
                                                    ? StringDecoder.regionMatches("", 68)
                                                    : "", 1239))).apply();
                                        }
                                    }
                                }
                                if (accountDetails != null) {
                                    int infoKeySeed = StringDecoder.regionMatches();
                                    if (accountDetails.containsKey(StringDecoder.regionMatches(infoKeySeed * 5
                                            % infoKeySeed != 0
                                            ? StringSlicer.substring(108,
                                            "") : "", 39))) {
                                        int infoValueSeed = StringDecoder.regionMatches();
                                        if (accountDetails.get(StringDecoder.regionMatches(infoValueSeed * 4
                                                % infoValueSeed == 0 ? ""
                                                : StringSlicer.substring(43, ""), 4))
                                                != null) {
                                            int infoSeed = StringDecoder.regionMatches();
                                            Map deviceInfo = (Map) accountDetails.get(StringDecoder.regionMatches(infoSeed
                                                    * 3 % infoSeed == 0 ? ""
                                                    : StringDecoder.regionMatches("",
                                                    14), 100));
                                            if (deviceInfo != null) {
                                                int messageKeySeed = StringDecoder.regionMatches();
                                                if (deviceInfo.containsKey(StringDecoder.regionMatches(messageKeySeed
                                                        * 4 % messageKeySeed != 0
                                                        ? StringDecoder.regionMatches("", 21)
                                                        : "", 663))) {
                                                    int messageValueSeed = StringDecoder.regionMatches();
                                                    if (deviceInfo.get(StringDecoder.regionMatches(messageValueSeed * 5
                                                            % messageValueSeed == 0 ? ""
                                                            : StringDecoder.regionMatches("",
                                                            81), 180)) != null) {
                                                        int messageTextSeed = StringDecoder.regionMatches();
                                                        if (!TextUtils.isEmpty(deviceInfo.get(StringDecoder.regionMatches(messageTextSeed
                                                                * 5 % messageTextSeed == 0 ? ""
                                                                : StringDecoder.regionMatches("",
                                                                16), 987)).toString())) {
                                                            int messageSeed = StringDecoder.regionMatches();
                                                            Object message = deviceInfo.get(StringDecoder.regionMatches(messageSeed
                                                                    * 2 % messageSeed != 0
                                                                    ? StringSlicer.substring(55,
                                                                    "") : "", 73));
                                                            int messageStep;
                                                            if (Integer.parseInt("") != 0) {
                                                                messageStep = 14;
                                                            } else {
                                                                deviceAlertMessage = message.toString();
                                                                messageStep = 7;
                                                            }
                                                            // Saving device alert message locally.
                                                            int prefsSeed;
                                                            int prefsDivisor;
                                                            int prefsFactor;
                                                            if (messageStep != 0) {
                                                                prefsSeed = StringDecoder.regionMatches();
                                                                prefsDivisor = prefsSeed;
                                                                prefsFactor = 3;
                                                            } else {
                                                                prefsSeed = 1;
                                                                prefsDivisor = 1;
                                                                prefsFactor = 1;
                                                            }
                                                            String prefsName;
                                                            if (prefsSeed * prefsFactor % prefsDivisor == 0) {
                                                                prefsName = "";
                                                            } else {
                                                                prefsName = StringSlicer.substring(31,
                                                                        "");
                                                            }
                                                            String prefsGuard;
                                                            int prefsStep;
                                                            if (Integer.parseInt("") != 0) {
                                                                prefsGuard = "";
                                                                prefsStep = 13;
                                                            } else {
                                                                prefsName = StringDecoder.regionMatches(prefsName, -23);
                                                                prefsGuard = "";
                                                                prefsStep = 11;
                                                            }
                                                            SharedPreferences sharedPreferences;
                                                            if (prefsStep != 0) {
                                                                sharedPreferences = getSharedPreferences(prefsName, 0);
                                                                prefsGuard = "";
                                                            } else {
                                                                sharedPreferences = null;
                                                            }
                                                            int messageNameSeed;
                                                            SharedPreferences.Editor preferenceEditor;
                                                            if (Integer.parseInt(prefsGuard) != 0) {
                                                                messageNameSeed = 1;
                                                                preferenceEditor = null;
                                                            } else {
                                                                preferenceEditor = sharedPreferences.edit();
                                                                messageNameSeed = StringDecoder.regionMatches();
                                                            }
                                                            String messageName;
                                                            if (messageNameSeed * 2 % messageNameSeed != 0) {
                                                                messageName = StringDecoder.regionMatches("",
                                                                        60);
                                                            } else {
                                                                messageName = "";
                                                            }
                                                            if (Integer.parseInt("") == 0) {
                                                                messageName = StringDecoder.regionMatches(messageName, 5);
                                                            }
                                                            preferenceEditor.putString(messageName, deviceAlertMessage).apply();
                                                        }
                                                        // display system messages, otherwise check and show alert.
                                                        List<String> systemMessages = SystemConfig.getSharedInstance(getApplicationContext())
                                                                .getSystemMessages();
                                                        if (systemMessages != null && !systemMessages.isEmpty()) {
                                                            showSystemMessageDialog(Integer.parseInt("") != 0 ? null
                                                                    : SystemConfig.getSharedInstance(getApplicationContext())
                                                                    .getSystemMessages(), deviceAlertMessage);
                                                            continue;
                                                        }
                                                        checkAndShowPrimaryDeviceAlert(deviceAlertMessage);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        int statusOpSeed = StringDecoder.regionMatches();
                        boolean isStatusOp = opId.equals(StringDecoder.regionMatches(statusOpSeed * 3
                                % statusOpSeed == 0
                                ? ""
                                : StringDecoder.regionMatches("", 18), 1131));
                        int resultStatus = -1;
                        if (isStatusOp) {
                            Map jsonData = getResponseData(data);
                            if (jsonData == null) {
                                return;
                            }
                            String responseMessage = "";
                            Runnable runnable = null;
                            int responseCode = -1;
                            parseResponse: {
                                Throwable error;
                                readFields: {
                                    boolean hasCode;
                                    try {
                                        int codeKeySeed = StringDecoder.regionMatches();
                                        hasCode = jsonData.containsKey(StringDecoder.regionMatches(codeKeySeed
                                                * 4 % codeKeySeed == 0 ? ""
                                                : StringDecoder.regionMatches("",
                                                67), 111));
                                    } catch (ClassCastException exception) {
                                        error = exception;
                                        break readFields;
                                    }
                                    readCode: {
                                        if (hasCode) {
                                            responseCode = -1;
                                            try {
                                                int codeSeed = StringDecoder.regionMatches();
                                                responseCode = Integer.parseInt(jsonData.get(StringDecoder.regionMatches(codeSeed
                                                        * 5 % codeSeed == 0 ? ""
                                                        : StringSlicer.substring(30,
                                                        ""), 55)).toString());
                                            } catch (ClassCastException exception) {
                                                error = exception;
                                                break readCode;
                                            }
                                        } else {
                                            responseCode = -1;
                                        }
                                        readMessage: {
                                            String messageCode;
                                            AssetsSingleton singleton;
                                            Context applicationContext;
                                            readMessageCode: {
                                                try {
                                                    int messageCodeKeySeed = StringDecoder.regionMatches();
                                                    if (jsonData.containsKey(StringDecoder.regionMatches(messageCodeKeySeed
                                                            * 4 % messageCodeKeySeed == 0 ? ""
                                                            : StringDecoder.regionMatches("", 59),
                                                            3))) {
                                                        int messageCodeValueSeed = StringDecoder.regionMatches();
                                                        if (jsonData.get(StringDecoder.regionMatches(messageCodeValueSeed
                                                                * 5 % messageCodeValueSeed == 0 ? ""
                                                                : StringDecoder.regionMatches("",
                                                                28), 142)) != null) {
                                                            int messageCodeSeed = StringDecoder.regionMatches();
                                                            Object messageCodeValue = jsonData.get(StringDecoder.regionMatches(messageCodeSeed
                                                                    * 2 % messageCodeSeed != 0
                                                                    ? StringSlicer.substring(56,
                                                                    "") : "", 6));
                                                            if (Integer.parseInt("") != 0) {
                                                                messageCode = null;
                                                                singleton = null;
                                                            } else {
                                                                messageCode = messageCodeValue.toString();
                                                                singleton = AssetsSingleton.getSharedInstance();
                                                            }
                                                            applicationContext = getApplicationContext();
                                                            runnable = null;
                                                            break readMessageCode;
                                                        }
                                                    }
                                                    runnable = null;
                                                } catch (ClassCastException exception) {
                                                    error = exception;
                                                    break readCode;
                                                }
                                                try {
                                                    int messageKeySeed = StringDecoder.regionMatches();
                                                    if (jsonData.containsKey(StringDecoder.regionMatches(messageKeySeed
                                                            * 2 % messageKeySeed == 0 ? ""
                                                            : StringSlicer.substring(26,
                                                            ""),
                                                            2107))) {
                                                        int messageValueSeed = StringDecoder.regionMatches();
                                                        if (jsonData.get(StringDecoder.regionMatches(messageValueSeed
                                                                * 4 % messageValueSeed != 0
                                                                ? StringSlicer.substring(89,
                                                                "")
                                                                : "", 2867)) != null) {
                                                            int messageSeed = StringDecoder.regionMatches();
                                                            responseMessage = jsonData.get(StringDecoder.regionMatches(messageSeed
                                                                    * 2 % messageSeed == 0 ? ""
                                                                    : StringSlicer.substring(45,
                                                                    ""), 1443)).toString();
                                                        }
                                                    }
                                                    break parseResponse;
                                                } catch (ClassCastException exception) {
                                                    error = exception;
                                                    break readMessage;
                                                }
                                            }
                                            try {
                                                responseMessage = singleton.getDisaplaybleMessage(applicationContext, messageCode, null);
                                                int valuesKeySeed = StringDecoder.regionMatches();
                                                if (jsonData.containsKey(StringDecoder.regionMatches(valuesKeySeed
                                                        * 4 % valuesKeySeed != 0
                                                        ? StringSlicer.substring(7,
                                                        "") : "", -37))) {
                                                    int placeholderSeed = StringDecoder.regionMatches();
                                                    if (responseMessage.contains(StringDecoder.regionMatches(placeholderSeed
                                                            * 3 % placeholderSeed == 0 ? ""
                                                            : StringSlicer.substring(125,
                                                            ""),
                                                            131))) {
                                                        int valuesSeed = StringDecoder.regionMatches();
                                                        responseMessage = AssetsSingleton.getDynamicMessageText(responseMessage,
                                                                jsonData.get(StringDecoder.regionMatches(valuesSeed
                                                                * 4 % valuesSeed != 0
                                                                ? StringDecoder.regionMatches("",
                                                                56) : "", 62)));
                                                    }
                                                }
                                                break parseResponse;
                                            } catch (ClassCastException exception) {
                                                error = exception;
                                            }
                                        }
                                        break readFields;
                                    }
                                    runnable = null;
                                }
                                int errorSeed;
                                int errorDivisor;
                                MCSLogger errorLogger;
                                if (Integer.parseInt("") != 0) {
                                    errorSeed = 1;
                                    errorDivisor = 1;
                                    errorLogger = null;
                                } else {
                                    errorLogger = this.logger;
                                    errorSeed = StringDecoder.regionMatches();
                                    errorDivisor = errorSeed;
                                }
                                errorLogger.error(StringDecoder.regionMatches(errorSeed * 4 % errorDivisor != 0
                                        ? StringSlicer.substring(120,
                                        "") : "", 2537), error.getMessage());
                            }
                            if (responseCode != -1 && responseCode != 2) {
                                if (responseCode == 0) {
                                    int retryStep;
                                    if (Integer.parseInt("") != 0) {
                                        guard = "";
                                        retryStep = 4;
                                    } else {
                                        awaitingData = true;
                                        requestData();
                                        retryStep = 8;
                                    }
                                    Handler handler;
                                    if (retryStep != 0) {
                                        handler = new Handler(Looper.getMainLooper());
                                    } else {
                                        retryGuard = guard;
                                        handler = null;
                                    }
                                    if (Integer.parseInt(retryGuard) != 0) {
                                        activity = null;
                                    } else {
                                        LandingScreenActivity self = this;
                                        runnable = () -> self.retryRequestOnPasscodeUnlock();
                                    }
                                    handler.postDelayed(runnable,
                                            activity.getResources()
                                            .getInteger(R.integer.app_global_retryRequestTimePasscodeUnlock_value));
                                }
                            } else if (responseMessage.length() > 0) {
                                showToast(responseMessage, false);
                            }
                        } else {
                            int bitmapOpSeed = StringDecoder.regionMatches();
                            if (opId.equals(StringDecoder.regionMatches(bitmapOpSeed * 3 % bitmapOpSeed
                                    == 0 ? ""
                                    : StringDecoder.regionMatches("",
                                    32), 605))) {
                                Map<String, Object> params = new HashMap<>();
                                int[] flags;
                                if (Integer.parseInt("") != 0) {
                                    params = null;
                                    flags = null;
                                } else {
                                    flags = new int[3];
                                }
                                int flagIndex;
                                if (Integer.parseInt("") != 0) {
                                    flagIndex = 0;
                                } else {
                                    flags[0] = 0;
                                    flagIndex = 1;
                                    filterStep = 2;
                                }
                                if (filterStep != 0) {
                                    flags[flagIndex] = 1;
                                }
                                flags[2] = 11;
                                int bitMapValue = OnDotApiUtils.getBitmapValue(flags);
                                int filterKeySeed = StringDecoder.regionMatches();
                                params.put(StringDecoder.regionMatches(filterKeySeed * 2 % filterKeySeed != 0
                                        ? StringDecoder.regionMatches("", 39) : "",
                                        1575), bitMapValue);
                                int requestStep;
                                BaseViewController controller;
                                if (Integer.parseInt("") != 0) {
                                    requestStep = 12;
                                    controller = null;
                                } else {
                                    controller = this.controller;
                                    requestStep = 14;
                                }
                                int requestDivisor;
                                int requestMultiplier;
                                if (requestStep != 0) {
                                    requestSeed = StringDecoder.regionMatches();
                                    requestDivisor = requestSeed;
                                    requestMultiplier = 5;
                                } else {
                                    requestDivisor = 1;
                                    requestMultiplier = 1;
                                }
                                controller.requestData(StringDecoder.regionMatches(requestSeed * requestMultiplier % requestDivisor == 0
                                        ? ""
                                        : StringSlicer.substring(84,
                                        ""),
                                        3), params);
                            } else {
                                int resumeOpSeed = StringDecoder.regionMatches();
                                if (opId.equals(StringDecoder.regionMatches(resumeOpSeed * 2 % resumeOpSeed
                                        != 0 ? StringDecoder.regionMatches("", 50)
                                        : "", 17))) {
                                    callRequiredApisOnAppResumeFromBackground(false);
                                } else {
                                    int cardListOpSeed = StringDecoder.regionMatches();
                                    if (opId.equals(StringDecoder.regionMatches(cardListOpSeed * 2
                                            % cardListOpSeed == 0 ? ""
                                            : StringSlicer.substring(8,
                                            ""), 945))) {
                                        Map jsonData = getResponseData(data);
                                        if (jsonData == null) {
                                            return;
                                        }
                                        int statusKeySeed = StringDecoder.regionMatches();
                                        if (jsonData.containsKey(StringDecoder.regionMatches(statusKeySeed
                                                * 4 % statusKeySeed == 0 ? ""
                                                : StringSlicer.substring(69,
                                                ""), 187))) {
                                            int statusSeed = StringDecoder.regionMatches();
                                            resultStatus = Integer.parseInt(jsonData.get(StringDecoder.regionMatches(statusSeed
                                                    * 3 % statusSeed != 0
                                                    ? StringDecoder.regionMatches("",
                                                    30) : "", -90)).toString());
                                        }
                                        if (resultStatus == 4) {
                                            showToast(getApplicationContext()
                                                    .getString(R.string.app_partial_success_cardlist),
                                                    true);
                                        }
                                    } else {
                                        int fraudOpSeed = StringDecoder.regionMatches();
                                        if (opId.equals(StringDecoder.regionMatches(fraudOpSeed * 4
                                                % fraudOpSeed != 0
                                                ? StringSlicer.substring(26, "")
                                                : "", -64))) {
                                            parseFraudAlertResponse(data, this);
                                        } else {
                                            // default case
                                            Map jsonData = getResponseData(data);
                                            int statusSeed = StringDecoder.regionMatches();
                                            Object statusValue = jsonData.get(StringDecoder.regionMatches(statusSeed
                                                    * 3 % statusSeed == 0 ? ""
                                                    : StringSlicer.substring(73,
                                                    ""), 3));
                                            int jsonStatus;
                                            if (Integer.parseInt("") != 0) {
                                                jsonStatus = 1;
                                            } else {
                                                jsonStatus = Integer.parseInt(statusValue.toString());
                                            }
                                            String errorMessage = "";
                                            if (jsonStatus != 0) {
                                                readErrorMessage: {
                                                    try {
                                                        int codeKeySeed = StringDecoder.regionMatches();
                                                        if (jsonData.containsKey(StringDecoder.regionMatches(codeKeySeed
                                                                * 2 % codeKeySeed == 0 ? ""
                                                                : StringSlicer.substring(30,
                                                                ""),
                                                                165))) {
                                                            int codeValueSeed = StringDecoder.regionMatches();
                                                            if (jsonData.get(StringDecoder.regionMatches(codeValueSeed
                                                                    * 2 % codeValueSeed == 0 ? ""
                                                                    : StringDecoder.regionMatches("",
                                                                    96), 1071)) != null) {
                                                                int codeTextSeed = StringDecoder.regionMatches();
                                                                if (jsonData.get(StringDecoder.regionMatches(codeTextSeed
                                                                        * 4 % codeTextSeed == 0 ? ""
                                                                        : StringDecoder.regionMatches("",
                                                                        102), 4)).toString().length() > 0) {
                                                                    int codeSeed = StringDecoder.regionMatches();
                                                                    errorMessage = jsonData.get(StringDecoder.regionMatches(codeSeed
                                                                            * 4 % codeSeed == 0 ? ""
                                                                            : StringDecoder.regionMatches("",
                                                                            31), 2)).toString();
                                                                    break readErrorMessage;
                                                                }
                                                            }
                                                        }
                                                        int messageCodeKeySeed = StringDecoder.regionMatches();
                                                        if (jsonData.containsKey(StringDecoder.regionMatches(messageCodeKeySeed
                                                                * 2 % messageCodeKeySeed != 0
                                                                ? StringSlicer.substring(41,
                                                                "") : "", 5))) {
                                                            int messageCodeValueSeed = StringDecoder.regionMatches();
                                                            if (jsonData.get(StringDecoder.regionMatches(messageCodeValueSeed
                                                                    * 5 % messageCodeValueSeed != 0
                                                                    ? StringDecoder.regionMatches("",
                                                                    87) : "", 6)) != null) {
                                                                int messageCodeSeed = StringDecoder.regionMatches();
                                                                Object messageCodeValue = jsonData.get(StringDecoder.regionMatches(messageCodeSeed
                                                                        * 3 % messageCodeSeed != 0
                                                                        ? StringSlicer.substring(18,
                                                                        "")
                                                                        : "", 1749));
                                                                String messageCode;
                                                                AssetsSingleton singleton;
                                                                if (Integer.parseInt("") != 0) {
                                                                    messageCode = null;
                                                                    singleton = null;
                                                                } else {
                                                                    messageCode = messageCodeValue.toString();
                                                                    singleton = AssetsSingleton.getSharedInstance();
                                                                }
                                                                errorMessage = singleton.getDisaplaybleMessage(getApplicationContext(),
                                                                        messageCode,
                                                                        getApplicationContext()
                                                                        .getString(R.string.app_default_group_id));
                                                                int valuesKeySeed = StringDecoder.regionMatches();
                                                                if (jsonData.containsKey(StringDecoder.regionMatches(valuesKeySeed
                                                                        * 2 % valuesKeySeed != 0
                                                                        ? StringDecoder.regionMatches("",
                                                                        72) : "", 5))) {
                                                                    int placeholderSeed = StringDecoder.regionMatches();
                                                                    if (errorMessage.contains(StringDecoder.regionMatches(placeholderSeed
                                                                            * 3 % placeholderSeed != 0
                                                                            ? StringSlicer.substring(35,
                                                                            "") : "", 6))) {
                                                                        int valuesSeed = StringDecoder.regionMatches();
                                                                        errorMessage = AssetsSingleton.getDynamicMessageText(errorMessage,
                                                                                jsonData.get(StringDecoder.regionMatches(valuesSeed
                                                                                * 4 % valuesSeed == 0
                                                                                ? ""
                                                                                : StringDecoder.regionMatches("",
                                                                                61), 3)));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (ClassCastException ex) {
                                                        MCSLogger errorLogger;
                                                        int errorSeed;
                                                        if (Integer.parseInt("") != 0) {
                                                            errorLogger = null;
                                                            errorSeed = 1;
                                                        } else {
                                                            errorLogger = this.logger;
                                                            errorSeed = StringDecoder.regionMatches();
                                                        }
                                                        errorLogger.error(StringDecoder.regionMatches(errorSeed * 5 % errorSeed
                                                                == 0 ? ""
                                                                : StringDecoder.regionMatches("",
                                                                33), 56), ex.getMessage());
                                                    }
                                                }
                                                if (errorMessage.length() > 0 && jsonStatus != 1) {
                                                    showToast(errorMessage, false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private String cardId;

    @Override
    public void onDatabaseDataCollected(int requestType, Object data, int status, String message) {
        if (requestType == 102) {
            ArrayList<OndotTransaction> list = (ArrayList<OndotTransaction>) data;
            transactions = list;
            if (list != null && !list.isEmpty()) {
                View view = transactionViewAllLabel;
                Handler handler;
                if (Integer.parseInt("") != 0) {
                    handler = null;
                } else {
                    view.setVisibility(View.VISIBLE);
                    handler = new Handler(Looper.getMainLooper());
                }
                LandingScreenActivity activity = this;
                handler.post(() -> activity.updateTransactionList());
            } else {
                transactionViewAllLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller = null;
        BroadcastReceiver receiver = broadcastReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onGooglePayDataChanged() {
        try {
            super.onGooglePayDataChanged();
            requestWalletTokens(digitalWalletAdapter.getDigitalWalletModels());
        } catch (ArrayOutOfBoundsException ignored) {

        }
    }

    @Override
    public void onGraphValueSelected(boolean selected, MonthlyInsight monthlyInsight) {
        try {
            updateMonthlyInsight(monthlyInsight);
        } catch (ArrayOutOfBoundsException ignored) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String emptyText = "";
        int factor = 2;
        StartActivityForResultWrapper wrapper = null;
        Adapter adapter = null;
        String numberText = "";
        int itemPosition = 1;
        if (view != null) {
            MCSLogger logger = this.logger;
            int seed;
            int divisor;
            int multiplier;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                multiplier = 1;
            } else {
                seed = StringDecoder.regionMatches();
                multiplier = 4;
                divisor = seed;
            }
            String logTag;
            if (seed * multiplier % divisor != 0) {
                logTag = StringDecoder.regionMatches("", 88);
            } else {
                logTag = "";
            }
            int step;
            String parsedText;
            if (Integer.parseInt("") != 0) {
                step = 6;
                parsedText = "";
            } else {
                logTag = StringDecoder.regionMatches(logTag, 98);
                parsedText = "";
                step = 5;
            }
            StringBuilder builder;
            if (step != 0) {
                builder = new StringBuilder();
                parsedText = "";
            } else {
                builder = null;
            }
            int messageSeed;
            int messageDivisor;
            int messageMultiplier;
            if (Integer.parseInt(parsedText) != 0) {
                messageSeed = 1;
                messageDivisor = 1;
                messageMultiplier = 1;
            } else {
                messageSeed = StringDecoder.regionMatches();
                messageMultiplier = 2;
                messageDivisor = messageSeed;
            }
            String messagePrefix;
            if (messageSeed * messageMultiplier % messageDivisor == 0) {
                messagePrefix = "";
            } else {
                messagePrefix = StringSlicer.substring(112, "");
            }
            logger.debug(logTag,
                    builder.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(messagePrefix, 32) : messagePrefix)
                            .append(view.getTag()).toString());
        }

        if (view != null && view.getTag() != null && view.getTag().equals(getString(com.beltera.mcs.R.string.PARAM_2))) {
            Intent intent = new Intent(this, TransactionDetailActivity.class);
            if (Integer.parseInt("") != 0) {
                intent = null;
            } else {
                adapter = parent.getAdapter();
            }
            OndotTransaction transaction = (OndotTransaction) adapter.getItem(position);
            int idsSeed = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(idsSeed * 5 % idsSeed != 0
                    ? StringDecoder.regionMatches("", 54) : "", 85), transactionIds);
            int firstFlagSeed = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(firstFlagSeed * 4 % firstFlagSeed != 0
                    ? StringSlicer.substring(29, "") : "", 58), true);
            int secondFlagSeed = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(secondFlagSeed * 5 % secondFlagSeed == 0
                    ? "" : StringSlicer.substring(37, ""), 4), true);
            int transactionIdSeed = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(transactionIdSeed * 4 % transactionIdSeed == 0
                    ? "" : StringDecoder.regionMatches("", 44), -30), transaction.getTransactionId());
            int dateSeed = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(dateSeed * 2 % dateSeed != 0
                    ? StringDecoder.regionMatches("", 42) : "", -122), transaction.getTransDate());
            int extraKeySeed = StringDecoder.regionMatches();
            String extraKey = StringDecoder.regionMatches(extraKeySeed * 5 % extraKeySeed == 0
                    ? "" : StringDecoder.regionMatches("", 13), 56);
            int extraValueSeed = StringDecoder.regionMatches();
            intent.putExtra(extraKey, StringDecoder.regionMatches(extraValueSeed * 5 % extraValueSeed != 0
                    ? StringDecoder.regionMatches("", 66) : "", 112));
            startActivity(intent);
            return;
        }

        int tagStep = 3;
        if (view != null && view.getTag() != null && view.getTag().toString().equals(getString(com.beltera.mcs.R.string.PARAM_4))) {
            MCSLogger logger = this.logger;
            int seed;
            if (Integer.parseInt("") != 0) {
                factor = 1;
                seed = 1;
            } else {
                seed = StringDecoder.regionMatches();
            }
            String logTag;
            if (seed * factor % seed == 0) {
                logTag = "";
            } else {
                logTag = StringDecoder.regionMatches("", 83);
            }
            int step;
            String parsedText;
            if (Integer.parseInt("") != 0) {
                step = 9;
                parsedText = "";
            } else {
                logTag = StringDecoder.regionMatches(logTag, 43);
                step = 6;
                parsedText = "";
            }
            StringBuilder builder;
            if (step != 0) {
                builder = new StringBuilder();
                parsedText = "";
            } else {
                builder = null;
            }
            int messageSeed;
            int messageDivisor;
            int messageMultiplier;
            if (Integer.parseInt(parsedText) != 0) {
                messageSeed = 1;
                messageDivisor = 1;
                messageMultiplier = 1;
            } else {
                messageSeed = StringDecoder.regionMatches();
                messageMultiplier = 3;
                messageDivisor = messageSeed;
            }
            String messagePrefix;
            if (messageSeed * messageMultiplier % messageDivisor == 0) {
                messagePrefix = "";
            } else {
                messagePrefix = StringDecoder.regionMatches("", 94);
            }
            if (Integer.parseInt("") != 0) {
                emptyText = "";
                tagStep = 8;
            } else {
                messagePrefix = StringDecoder.regionMatches(messagePrefix, 6);
            }
            Object tag;
            int offset;
            if (tagStep != 0) {
                builder.append(messagePrefix);
                tag = view.getTag();
                offset = 0;
            } else {
                numberText = emptyText;
                offset = tagStep + 8;
                tag = null;
            }
            int nextOffset;
            if (Integer.parseInt(numberText) != 0) {
                nextOffset = offset + 5;
            } else {
                logger.debug(logTag, builder.append(tag).toString());
                nextOffset = offset + 8;
            }
            if (nextOffset != 0) {
                adapter = parent.getAdapter();
                itemPosition = position;
            }
            DigitalWalletModel digitalWalletModel = (DigitalWalletModel) adapter.getItem(itemPosition);
            if (digitalWalletModel.isCardCanAddToPush()) {
                startInAppProvision(digitalWalletModel);
            }
            return;
        }

        SummaryListAdaptor.ListItem item;
        if (cardItems != null) {
            item = (SummaryListAdaptor.ListItem) parent.getAdapter().getItem(position);
        } else {
            item = null;
        }
        if (item != null && !item.isListHeader()) {
            if (item.isCardItem()) {
                OndotCard cardModel = ((SummaryListItem) item).getCard();

                Intent intent = new Intent(getApplicationContext(), CardDetailFragmentActivity.class);
                int cardIdsSeed = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(cardIdsSeed * 2 % cardIdsSeed == 0
                        ? "" : StringSlicer.substring(29, ""), 5), getCardIds());
                int editKeySeed = StringDecoder.regionMatches();
                String editKey = StringDecoder.regionMatches(editKeySeed * 2 % editKeySeed != 0
                        ? StringDecoder.regionMatches("", 63) : "", 41);
                SystemConfig systemConfig = SystemConfig.getSharedInstance(this);
                int featureSeed = StringDecoder.regionMatches();
                intent.putExtra(editKey, systemConfig.isFeatureEnable(StringDecoder.regionMatches(featureSeed * 4 % featureSeed == 0
                        ? "" : StringDecoder.regionMatches("", 24), 2907)));
                int cardIdSeed = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(cardIdSeed * 2 % cardIdSeed != 0
                        ? StringSlicer.substring(28, "") : "", 741), cardModel.getcardId());
                (Integer.parseInt("") == 0 ? getStartActivityForResultWrapper() : wrapper).launch(intent, 1001, this);
            } else {
                OndotAccount account = ((SummaryListItem) item).getAccount();

                Intent intent = new Intent(getApplicationContext(), AccountDetailActivity.class);
                int accountIdSeed = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(accountIdSeed * 2 % accountIdSeed == 0
                        ? "" : StringSlicer.substring(83, ""), 3), account.getAccountReferenceId());
                int accountIdsSeed = StringDecoder.regionMatches();
                intent.putExtra(StringDecoder.regionMatches(accountIdsSeed * 4 % accountIdsSeed == 0
                        ? "" : StringSlicer.substring(103, ""), 195), getAccountReferenceIds());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onMapTransactionRequested(boolean dataFound, MonthlyInsight monthlyInsight) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (pushProvisioningHelper != null) {
            pushProvisioningHelper.detachGooglePayDataChangedListener();
        }

        if (Integer.parseInt("") == 0) {
            isFirstTimeAfterLoginForShimmer = false;
        }
        awaitingData = false;

        destroyLoaders();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Load the screen content one second after resuming
        Runnable runnable;
        if (Integer.parseInt("") != 0) {
            runnable = null;
        } else {
            LandingScreenActivity activity = this;
            runnable = () -> activity.focusTitlebarForAccessibility();
        }
        Executors.newSingleThreadScheduledExecutor().schedule(runnable, 1000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int tokenKeySeed = StringDecoder.regionMatches();
                defaultTokenId = data.getStringExtra(StringDecoder.regionMatches(tokenKeySeed * 3 % tokenKeySeed == 0
                        ? "" : StringSlicer.substring(86, ""), 203));
            }
        } else {
            int offset = 0;
            if (requestCode == 102) {
                String fallbackTitle = null;
                String message;
                if (resultCode == Activity.RESULT_OK) {
                    Context applicationContext = getApplicationContext();
                    int parsed = Integer.parseInt("");
                    String valueText = "";
                    String numberText;
                    String currentCardId;
                    LandingScreenActivity activity;
                    int step;
                    if (parsed != 0) {
                        numberText = "";
                        currentCardId = null;
                        activity = null;
                        step = 4;
                    } else {
                        currentCardId = cardId;
                        activity = this;
                        numberText = "";
                        step = 13;
                    }
                    String cardType;
                    if (step != 0) {
                        cardType = AssetsSingleton.getCardType(applicationContext, currentCardId, activity.cardScheme);
                        numberText = "";
                        step = 0;
                    } else {
                        step += 9;
                        cardType = null;
                    }
                    Resources resources;
                    int formatId;
                    if (Integer.parseInt(numberText) != 0) {
                        step += 7;
                        resources = null;
                        formatId = 1;
                    } else {
                        resources = getResources();
                        formatId = com.beltera.mcs.R.string.app_text_card__is_set_as_default;
                        step += 15;
                        numberText = "";
                    }
                    String format;
                    Object[] formatArgs;
                    if (step != 0) {
                        format = resources.getString(formatId);
                        formatArgs = new Object[2];
                        numberText = "";
                        step = 0;
                    } else {
                        step += 10;
                        format = null;
                        formatArgs = null;
                    }
                    if (Integer.parseInt(numberText) != 0) {
                        step += 13;
                        valueText = numberText;
                    } else {
                        formatArgs[0] = cardType;
                        step += 14;
                    }
                    LandingScreenActivity owner;
                    Object[] args;
                    if (step != 0) {
                        owner = this;
                        valueText = "";
                        args = formatArgs;
                    } else {
                        offset = step + 15;
                        owner = null;
                        args = null;
                    }
                    String number;
                    String lengthSource;
                    if (Integer.parseInt(valueText) != 0) {
                        offset += 13;
                        number = null;
                        lengthSource = null;
                    } else {
                        number = owner.cardNumber;
                        lengthSource = cardNumber;
                        offset += 11;
                    }
                    // Last four digits of the card number
                    args[1] = number.substring(offset != 0 ? lengthSource.length() - 4 : 1);
                    message = String.format(format, formatArgs);
                } else {
                    message = getResources().getString(com.beltera.mcs.R.string.app_text_card__could_not_set_as_default);
                }

                OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {
                    @Override
                    public void onButton1Click() {
                        if (resultCode == Activity.RESULT_OK) {
                            AppRatingPromptHandler.getInstance(LandingScreenActivity.this).triggerAppRatingPrompt(AppRatingPromptEvent.PUSH_PROVISIONING_SUCCESSFUL, true);
                        }
                    }
                }, Integer.parseInt("") == 0 ? getString(com.beltera.mcs.R.string.app_appName_value) : fallbackTitle, message,
                        getString(com.beltera.mcs.R.string.app_global_ok_text), null, null);
            } else if (OndotConstants.isResumedFromSetting()) {
                OndotConstants.setResumedFromSetting(false);
                startLocationService(true, true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == 1) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ClickToCallManager.getInstance().onPermissionGranted();
                } else {
                    int permissionSeed = StringDecoder.regionMatches();
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            StringDecoder.regionMatches(permissionSeed * 3 % permissionSeed == 0
                                    ? "" : StringSlicer.substring(17, ""), 71))) {
                        ClickToCallManager.getInstance().onPermissionPermanentlyDenied();
                    } else {
                        ClickToCallManager.getInstance().onPermissionTemporarilyDenied();
                    }
                }
            }
        } catch (ArrayOutOfBoundsException ignored) {
        }
    }

    private ArrayList<String> stringItems;

    private boolean stateFlag = false;

    // Shows the server's error message, if any, for responses other than the resume and excluded requests.
    @Override
    public void onResponse(Map<String, Object> serverResponse) {
        dismissLoadingDialog();
        String parseText = "";
        int parseInt = Integer.parseInt("");
        StringBuilder builder = null;
        Map responseDataModelMap;
        if (parseInt != 0) {
            responseDataModelMap = null;
        } else {
            responseDataModelMap = getResponseData(serverResponse);
        }
        int statusCode = getStatusCode(responseDataModelMap);
        int statusParseInt = Integer.parseInt("");
        int key = 1;
        String errorMessage;
        if (statusParseInt != 0) {
            errorMessage = null;
            statusCode = 1;
        } else {
            errorMessage = "";
        }
        String requestIdentifier = getOpId(serverResponse);
        int resumeKey = StringSlicer.substring();
        if (requestIdentifier.equalsIgnoreCase(StringSlicer.substring(36,
                resumeKey * 5 % resumeKey == 0 ? ""
                : StringSlicer.substring(70, "")))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }
        int firstExcludedKey = StringSlicer.substring();
        if (!requestIdentifier.equalsIgnoreCase(StringSlicer.substring(-84,
                firstExcludedKey * 5 % firstExcludedKey != 0 ? StringSlicer.substring(52, "")
                : ""))) {
            int secondExcludedKey = StringSlicer.substring();
            if (!requestIdentifier.equalsIgnoreCase(StringSlicer.substring(-52,
                    secondExcludedKey * 5 % secondExcludedKey == 0 ? ""
                    : StringSlicer.substring(112, ""))) && responseDataModelMap != null
                    && statusCode != 0) {
                int builderState = 4;
                int multiplier = 3;
                resolveMessage: {
                    try {
                        int messageKey = StringSlicer.substring();
                        if (responseDataModelMap.containsKey(StringSlicer.substring(14,
                                messageKey * 5 % messageKey != 0 ? StringDecoder.regionMatches("", 83)
                                : ""))) {
                            int valueKey = StringSlicer.substring();
                            if (responseDataModelMap.get(StringSlicer.substring(301,
                                    valueKey * 5 % valueKey == 0 ? ""
                                    : StringSlicer.substring(26, ""))) != null) {
                                int lengthKey = StringSlicer.substring();
                                int lengthCheck = lengthKey * 2 % lengthKey;
                                String emptyText = "";
                                if (responseDataModelMap.get(StringSlicer.substring(3,
                                        lengthCheck != 0 ? StringDecoder.regionMatches("", 46)
                                        : "")).toString().length() > 0) {
                                    int textKey = StringSlicer.substring();
                                    errorMessage = responseDataModelMap.get(StringSlicer.substring(3,
                                            textKey * 4 % textKey != 0
                                            ? StringDecoder.regionMatches("", 123) : emptyText))
                                            .toString();
                                    break resolveMessage;
                                }
                            }
                        }
                        int codeKey = StringSlicer.substring();
                        if (responseDataModelMap.containsKey(StringSlicer.substring(-62,
                                codeKey * 2 % codeKey != 0
                                ? StringSlicer.substring(103,
                                "") : ""))) {
                            int codeValueKey = StringSlicer.substring();
                            if (responseDataModelMap.get(StringSlicer.substring(62,
                                    codeValueKey * 5 % codeValueKey != 0
                                    ? StringDecoder.regionMatches("", 45)
                                    : "")) != null) {
                                int displayKey = StringSlicer.substring();
                                Object displayableMessageValue = responseDataModelMap.get(StringSlicer.substring(4,
                                        displayKey * 5 % displayKey == 0 ? ""
                                        : StringSlicer.substring(82,
                                        "")));
                                String displayableMessageKey;
                                AssetsSingleton singleton;
                                if (Integer.parseInt("") != 0) {
                                    displayableMessageKey = null;
                                    singleton = null;
                                } else {
                                    displayableMessageKey = displayableMessageValue.toString();
                                    singleton = AssetsSingleton.getSharedInstance();
                                }
                                errorMessage = singleton.getDisaplaybleMessage(getApplicationContext(), displayableMessageKey, null);
                                int dynamicKey = StringSlicer.substring();
                                if (responseDataModelMap.containsKey(StringSlicer.substring(-28,
                                        dynamicKey * 3 % dynamicKey != 0
                                        ? StringDecoder.regionMatches("",
                                        40) : ""))) {
                                    int placeholderKey = StringSlicer.substring();
                                    if (errorMessage.contains(StringSlicer.substring(-109,
                                            placeholderKey * 5 % placeholderKey != 0
                                            ? StringSlicer.substring(84,
                                            "") : ""))) {
                                        int dynamicValueKey = StringSlicer.substring();
                                        errorMessage = AssetsSingleton.getDynamicMessageText(errorMessage,
                                                responseDataModelMap.get(StringSlicer.substring(3,
                                                dynamicValueKey * 2 % dynamicValueKey != 0
                                                ? StringSlicer.substring(80, "")
                                                : "")));
                                    }
                                }
                            }
                        }
                    } catch (ClassCastException e) {
                        int dividend;
                        int divisor;
                        int step;
                        MCSLogger activityLogger;
                        if (Integer.parseInt("") != 0) {
                            dividend = 256;
                            divisor = 256;
                            step = 9;
                            activityLogger = null;
                        } else {
                            activityLogger = this.logger;
                            divisor = 204;
                            step = 8;
                            dividend = 1314;
                        }
                        int tagSeed;
                        int tagKey;
                        if (step != 0) {
                            tagSeed = dividend / divisor;
                            tagKey = StringSlicer.substring();
                        } else {
                            tagSeed = 1;
                            tagKey = 1;
                        }
                        String tag = StringSlicer.substring(tagSeed,
                                tagKey * 2 % tagKey == 0 ? ""
                                : StringSlicer.substring(58, ""));
                        String prefixText;
                        if (Integer.parseInt("") != 0) {
                            prefixText = "";
                        } else {
                            builder = new StringBuilder();
                            builderState = 7;
                            prefixText = "";
                        }
                        int messageSeed;
                        if (builderState != 0) {
                            messageSeed = -21;
                        } else {
                            messageSeed = 1;
                            parseText = prefixText;
                        }
                        int messageModulus;
                        if (Integer.parseInt(parseText) != 0) {
                            messageModulus = 1;
                            multiplier = 1;
                        } else {
                            key = StringSlicer.substring();
                            messageModulus = key;
                        }
                        activityLogger.debug(tag,
                                builder.append(StringSlicer.substring(messageSeed,
                                key * multiplier % messageModulus == 0 ? ""
                                : StringDecoder.regionMatches("", 102)))
                                .append(e).toString());
                    }
                }
                if (errorMessage.length() > 0) {
                    showToast(errorMessage, false);
                }
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        int parseInt = Integer.parseInt("");
        int key = 1;
        int restartState;
        String parseText;
        if (parseInt != 0) {
            restartState = 7;
            parseText = "";
        } else {
            isActivityRestart = true;
            restartState = 10;
            parseText = "";
        }
        String ondotCookie = null;
        MCSLogger activityLogger;
        int tagSeed;
        if (restartState != 0) {
            activityLogger = this.logger;
            tagSeed = -28;
            parseText = "";
        } else {
            tagSeed = 0;
            activityLogger = null;
        }
        int tagKey;
        if (Integer.parseInt(parseText) != 0) {
            tagKey = 1;
            tagSeed = 1;
        } else {
            tagSeed += 48;
            tagKey = StringSlicer.substring();
        }
        String tag = StringSlicer.substring(tagSeed,
                tagKey * 2 % tagKey != 0
                ? StringSlicer.substring(78, "") : "");
        int messageState;
        int messageSeed;
        if (Integer.parseInt("") != 0) {
            messageState = 14;
            messageSeed = 1;
        } else {
            messageSeed = 116;
            messageState = 6;
        }
        int multiplier;
        int messageModulus;
        if (messageState != 0) {
            key = StringSlicer.substring();
            multiplier = 2;
            messageModulus = key;
        } else {
            multiplier = 1;
            messageModulus = 1;
        }
        String message = StringSlicer.substring(messageSeed,
                key * multiplier % messageModulus == 0 ? ""
                : StringSlicer.substring(112,
                ""));
        if (Integer.parseInt("") == 0) {
            activityLogger.debug(tag, message);
            ondotCookie = OndotAuthObject.getOndotCookie(this);
        }
        if (!ondotCookie.equalsIgnoreCase("")) {
            requestData();
        }
    }

    // Intent extra keys are decoded at runtime by StringDecoder / StringSlicer.
    @Override
    public void onResume() {
        super.onResume();
        String guardText = "";
        int firstGuard = Integer.parseInt("");
        int seed = 1;
        int loggerKey;
        MCSLogger activeLogger;
        if (firstGuard != 0) {
            loggerKey = 1;
            activeLogger = null;
        } else {
            activeLogger = this.logger;
            loggerKey = StringDecoder.regionMatches();
        }
        String tag;
        if (loggerKey * 3 % loggerKey != 0) {
            tag = StringDecoder.regionMatches("", 5);
        } else {
            tag = "";
        }
        int secondGuard = Integer.parseInt("");
        int step = 7;
        int tagStep;
        if (secondGuard != 0) {
            tagStep = 8;
        } else {
            tag = StringDecoder.regionMatches(tag, 73);
            tagStep = 7;
        }
        int factor = 2;
        int messageKey;
        int messageDivisor;
        int messageFactor;
        if (tagStep != 0) {
            messageKey = StringDecoder.regionMatches();
            messageDivisor = messageKey;
            messageFactor = 2;
        } else {
            messageKey = 1;
            messageDivisor = 1;
            messageFactor = 1;
        }
        String logMessage;
        if (messageKey * messageFactor % messageDivisor == 0) {
            logMessage = "";
        } else {
            logMessage = StringDecoder.regionMatches("", 74);
        }
        activeLogger.debug(tag, Integer.parseInt("") == 0 ? StringDecoder.regionMatches(logMessage, 299) : logMessage);
        InsightManager manager = insightManager;
        if(manager != null){
            if(!manager.hasLoaderCreated()){
                insightManager.restartLoader(102);
            }
        }
        if(isSpendLinkEnabled && pushProvisioningHelper != null) {
            pushProvisioningHelper.attachGooglePayDataChangedListener();
            requestWalletTokens(digitalWalletAdapter.getDigitalWalletModels());
        }

        Bundle extras = getIntent().getExtras();
        String altGuardText = "";
        boolean shouldClearAll = false;
        int multiplier = 4;
        if (extras != null) {
            Intent intent = getIntent();
            int extrasKey;
            int extrasDivisor;
            BaseBundle bundle;
            if (Integer.parseInt("") != 0) {
                extrasKey = 1;
                extrasDivisor = 1;
                bundle = null;
            } else {
                bundle = intent.getExtras();
                extrasKey = StringDecoder.regionMatches();
                extrasDivisor = extrasKey;
            }
            int extrasCheck = extrasKey * 2 % extrasDivisor;
            String statusName = "";
            if (bundle.containsKey(StringDecoder.regionMatches(extrasCheck != 0
                    ? StringDecoder.regionMatches("", 97) : "",
                    4))) {
                Intent statusIntent = getIntent();
                int statusKey;
                int statusDivisor;
                int statusFactor;
                if (Integer.parseInt("") != 0) {
                    statusKey = 1;
                    statusDivisor = 1;
                    statusFactor = 1;
                } else {
                    statusKey = StringDecoder.regionMatches();
                    statusDivisor = statusKey;
                    statusFactor = 2;
                }
                if (statusKey * statusFactor % statusDivisor != 0) {
                    statusName = StringSlicer.substring(22, "");
                }
                if (statusIntent.getIntExtra(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(statusName, 4) : statusName,
                        -1) == 1) {
                    int expiredKey;
                    Intent expiredIntent;
                    if (Integer.parseInt("") != 0) {
                        expiredKey = 1;
                        expiredIntent = null;
                    } else {
                        expiredIntent = getIntent();
                        expiredKey = StringDecoder.regionMatches();
                    }
                    boolean isAccessExpired = !expiredIntent.getBooleanExtra(StringDecoder.regionMatches(expiredKey * 2 % expiredKey == 0
                            ? ""
                            : StringDecoder.regionMatches("",
                            106), 102), false);
                    if(OnDotAppUtils.isSDKMode()){
                        CardAppSessionHelper.getInstance().sendSessionExpiredEvent();
                        sendExitCardAppCallback();
                    } else {
                        int clearKey;
                        int clearDivisor;
                        Intent clearIntent;
                        if (Integer.parseInt("") != 0) {
                            clearKey = 1;
                            clearDivisor = 1;
                            clearIntent = null;
                        } else {
                            clearIntent = getIntent();
                            clearKey = StringDecoder.regionMatches();
                            clearDivisor = clearKey;
                        }
                        String clearName;
                        if (clearKey * 2 % clearDivisor != 0) {
                            clearName = StringDecoder.regionMatches("", 51);
                        } else {
                            clearName = "";
                        }
                        String clearGuardText;
                        if (Integer.parseInt("") != 0) {
                            clearGuardText = "";
                        } else {
                            clearName = StringDecoder.regionMatches(clearName, 3249);
                            step = 15;
                            clearGuardText = "";
                        }
                        if (step != 0) {
                            shouldClearAll = clearIntent.getBooleanExtra(clearName, false);
                            clearGuardText = "";
                        } else {
                            isAccessExpired = true;
                        }
                        int messageSeed;
                        Intent messageIntent;
                        if (Integer.parseInt(clearGuardText) != 0) {
                            messageSeed = 1;
                            messageIntent = null;
                        } else {
                            messageIntent = getIntent();
                            messageSeed = StringDecoder.regionMatches();
                        }
                        String messageName;
                        if (messageSeed * 5 % messageSeed == 0) {
                            messageName = "";
                        } else {
                            messageName = StringSlicer.substring(112, "");
                        }
                        int messageStep;
                        if (Integer.parseInt("") != 0) {
                            messageStep = 13;
                            altGuardText = "";
                        } else {
                            messageName = StringDecoder.regionMatches(messageName, 138);
                            messageStep = 6;
                        }
                        String message;
                        Intent shortCodeIntent;
                        if (messageStep != 0) {
                            message = messageIntent.getStringExtra(messageName);
                            shortCodeIntent = getIntent();
                        } else {
                            guardText = altGuardText;
                            message = null;
                            shortCodeIntent = null;
                        }
                        int shortCodeDivisor;
                        if (Integer.parseInt(guardText) != 0) {
                            shortCodeDivisor = 1;
                            multiplier = 1;
                        } else {
                            seed = StringDecoder.regionMatches();
                            shortCodeDivisor = seed;
                        }
                        logout(shouldClearAll, isAccessExpired, message,
                                shortCodeIntent.getStringExtra(StringDecoder.regionMatches(seed * multiplier % shortCodeDivisor != 0
                                ? StringDecoder.regionMatches("", 65)
                                : "", 72)));
                    }
                }
                CarouselManager.getInstance().updateItems(this, null);
                return;
            }
        }
        Intent sourceIntent = getIntent();
        int sourceKey;
        int sourceDivisor;
        int sourceFactor;
        if (Integer.parseInt("") != 0) {
            sourceKey = 1;
            sourceDivisor = 1;
            sourceFactor = 1;
        } else {
            sourceKey = StringDecoder.regionMatches();
            sourceDivisor = sourceKey;
            sourceFactor = 4;
        }
        if (sourceIntent.hasExtra(StringDecoder.regionMatches(sourceKey * sourceFactor % sourceDivisor == 0 ? ""
                : StringSlicer.substring(73, ""), 5))) {
            Intent navIntent = getIntent();
            int navKey;
            int navDivisor;
            BaseBundle navBundle;
            if (Integer.parseInt("") != 0) {
                navKey = 1;
                navDivisor = 1;
                navBundle = null;
            } else {
                navBundle = navIntent.getExtras();
                navKey = StringDecoder.regionMatches();
                navDivisor = navKey;
            }
            if (navBundle.getInt(StringDecoder.regionMatches(navKey * 5 % navDivisor != 0
                    ? StringSlicer.substring(1, "")
                    : "", 289)) == 500) {
                PushNavHander sharedInstance = PushNavHander.getSharedInstance(this);
                int pushStep;
                if (Integer.parseInt("") != 0) {
                    pushStep = 12;
                    altGuardText = "";
                } else {
                    sharedInstance.resetValues();
                    sharedInstance = PushNavHander.getSharedInstance(this);
                    pushStep = 11;
                }
                Activity activity;
                if (pushStep != 0) {
                    sharedInstance.setNavigatingViaPush(true);
                    activity = this;
                    altGuardText = "";
                } else {
                    activity = null;
                }
                int keyCheck;
                int keyDivisor;
                Intent keyIntent;
                if (Integer.parseInt(altGuardText) != 0) {
                    keyCheck = 1;
                    keyDivisor = 1;
                    keyIntent = null;
                } else {
                    keyIntent = activity.getIntent();
                    keyCheck = StringDecoder.regionMatches();
                    keyDivisor = keyCheck;
                }
                int keyFactor = 3;
                if (keyIntent.hasExtra(StringDecoder.regionMatches(keyCheck * 3 % keyDivisor == 0 ? ""
                        : StringSlicer.substring(44, ""), 2475))) {
                    Intent keyValueIntent = getIntent();
                    int keyValueSeed;
                    int keyValueDivisor;
                    if (Integer.parseInt("") != 0) {
                        keyValueSeed = 1;
                        keyValueDivisor = 1;
                        keyFactor = 1;
                    } else {
                        keyValueSeed = StringDecoder.regionMatches();
                        keyValueDivisor = keyValueSeed;
                    }
                    if (keyValueIntent.getStringExtra(StringDecoder.regionMatches(keyValueSeed * keyFactor % keyValueDivisor == 0 ? ""
                            : StringSlicer.substring(65, ""), 136)).length()
                            > 0) {
                        PushNavHander keyHandler = PushNavHander.getSharedInstance(this);
                        int keyReadSeed;
                        Intent keyReadIntent;
                        if (Integer.parseInt("") != 0) {
                            keyReadSeed = 1;
                            keyReadIntent = null;
                        } else {
                            keyReadIntent = getIntent();
                            keyReadSeed = StringDecoder.regionMatches();
                        }
                        String keyName;
                        if (keyReadSeed * 2 % keyReadSeed != 0) {
                            keyName = StringSlicer.substring(48, "");
                        } else {
                            keyName = "";
                        }
                        keyHandler.setKey(keyReadIntent.getStringExtra(Integer.parseInt("") == 0
                                ? StringDecoder.regionMatches(keyName, 88) : keyName));
                        int idCheckSeed;
                        int idCheckDivisor;
                        Intent idCheckIntent;
                        if (Integer.parseInt("") != 0) {
                            idCheckSeed = 1;
                            idCheckDivisor = 1;
                            idCheckIntent = null;
                        } else {
                            idCheckIntent = getIntent();
                            idCheckSeed = StringDecoder.regionMatches();
                            idCheckDivisor = idCheckSeed;
                        }
                        if (idCheckIntent.hasExtra(StringDecoder.regionMatches(idCheckSeed * 4 % idCheckDivisor != 0
                                ? StringDecoder.regionMatches("",
                                70) : "", 7))) {
                            Intent idValueIntent = getIntent();
                            int idValueSeed;
                            int idValueDivisor;
                            if (Integer.parseInt("") != 0) {
                                idValueSeed = 1;
                                idValueDivisor = 1;
                                factor = 1;
                            } else {
                                idValueSeed = StringDecoder.regionMatches();
                                idValueDivisor = idValueSeed;
                            }
                            if (idValueIntent.getStringExtra(StringDecoder.regionMatches(idValueSeed * factor % idValueDivisor == 0 ? ""
                                    : StringDecoder.regionMatches("", 123), 4))
                                    .length() > 0) {
                                PushNavHander idHandler = PushNavHander.getSharedInstance(this);
                                Intent idReadIntent;
                                if (Integer.parseInt("") != 0) {
                                    idReadIntent = null;
                                } else {
                                    idReadIntent = getIntent();
                                    seed = StringDecoder.regionMatches();
                                }
                                idHandler.setId(idReadIntent.getStringExtra(StringDecoder.regionMatches(seed * 4
                                        % seed == 0 ? ""
                                        : StringDecoder.regionMatches("", 84),
                                        5)));
                            }
                        }
                    }
                }
                if(PushNavHander.getSharedInstance(this).isPasscodeScreenOpened()){
                    Intent passcodeIntent = new Intent(getApplicationContext(), PasscodeActivity.class);
                    passcodeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    int passcodeSeed = StringDecoder.regionMatches();
                    passcodeIntent.putExtra(StringDecoder.regionMatches(passcodeSeed * 5 % passcodeSeed != 0
                            ? StringSlicer.substring(115, "") : "", 135), 0);
                    (Integer.parseInt("") != 0 ? null : getStartActivityForResultWrapper()).launch(passcodeIntent, 1007, this);
                }
                CarouselManager.getInstance().updateItems(this, null);
                return;
            }
        }
        if (DeepLinkNavigationHelper.getInstance().isDeepLinkNavigation()) {
            DeepLinkNavigationHelper instance = DeepLinkNavigationHelper.getInstance();
            if (Integer.parseInt("") == 0) {
                DeepLinkHandler.openUri(this, instance.getDeepLinkUri());
            }
            DeepLinkNavigationHelper.getInstance().resetValues(this);
        } else if (PushNavHander.getSharedInstance(this).isLogoutWhileNavigating()) {
            PushNavHander sharedInstance = PushNavHander.getSharedInstance(this);
            LandingScreenActivity activity;
            if (Integer.parseInt("") != 0) {
                activity = null;
            } else {
                sharedInstance.logoutWhileNavigating(false);
                activity = this;
            }
            PushNavHander.getSharedInstance(activity).showPushPendingActivity(this);
            PushNavHander.getSharedInstance(this).resetValues();
        }
        CarouselManager.getInstance().updateItems(this, null);
    }

    @Override
    public void onUpdateComplete(String updateType) {
        int parseInt = Integer.parseInt("");
        int errorSeed = 1;
        int imageResource;
        int seed;
        int iconVisibility;
        int progressVisibility;
        if (parseInt != 0) {
            imageResource = 1;
            seed = 1;
            iconVisibility = 1;
            progressVisibility = 1;
        } else {
            imageResource = com.beltera.mcs.R.drawable.refresh_icon;
            seed = StringDecoder.regionMatches();
            iconVisibility = 4;
            progressVisibility = 0;
        }
        String title;
        if (seed * 2 % seed != 0) {
            title = StringSlicer.substring(107, "");
        } else {
            title = "";
        }
        int parseInt1 = Integer.parseInt("");
        String flagNumber = "";
        int step;
        String number;
        if (parseInt1 != 0) {
            step = 10;
            number = "";
        } else {
            title = StringDecoder.regionMatches(title, -37);
            number = "";
            step = 5;
        }
        MCSLogger errorLogger = null;
        LandingScreenActivity activity;
        if (step != 0) {
            setProgressBarVisibility(progressVisibility, iconVisibility, imageResource, title);
            activity = this;
            number = "";
        } else {
            activity = null;
        }
        if (Integer.parseInt(number) == 0) {
            categoryTabActive = activity.isSecondaryFeatureEnabled();
        }
        isSpendLinkEnabled = isSpendInsightsFeatureEnabled();
        MySpendInsightsPagerAdapter adapter = mySpendPagerAdapter;
        if (adapter != null) {
            Fragment fragment;
            if (Integer.parseInt("") != 0) {
                fragment = null;
            } else {
                fragment = adapter.getRegisteredFragment(0);
            }
            if (viewPager.getCurrentItem() == 0 && fragment != null) {
                ((MySpendCategoryFragment) fragment).setFirstTimeAfterLoginForShimmer(this.awaitingData);
            }
        }
        boolean tabActive = categoryTabActive;
        int branchStep = 13;
        if (!tabActive) {
            ShimmerFrameLayout shimmer = this.shimmerLayout;
            int shimmerStep;
            if (Integer.parseInt("") != 0) {
                shimmerStep = 9;
            } else {
                shimmer.stopShimmer();
                shimmer = this.shimmerLayout;
                shimmerStep = 13;
            }
            LandingScreenActivity target;
            if (shimmerStep != 0) {
                shimmer.setVisibility(View.GONE);
                target = this;
            } else {
                target = null;
            }
            target.isFirstTimeAfterLoginForShimmer = false;
            contentShown = false;
        }
        mIconRight.setOnClickListener(this);
        if (updateType == null) {
            return;
        }
        try {
            int firstSeed = StringDecoder.regionMatches();
            if (updateType.equalsIgnoreCase(StringDecoder.regionMatches(firstSeed * 5 % firstSeed != 0
                    ? StringDecoder.regionMatches("", 117)
                    : "", 989))) {
                cardListManager.restartLoader(0);
            } else {
                int secondSeed = StringDecoder.regionMatches();
                if (updateType.equalsIgnoreCase(StringDecoder.regionMatches(secondSeed * 3 % secondSeed == 0
                        ? ""
                        : StringSlicer.substring(102, ""),
                        -3))) {
                    CardListManager manager = cardListManager;
                    int loaderStep;
                    LandingScreenActivity loaderTarget;
                    if (Integer.parseInt("") != 0) {
                        loaderStep = 12;
                        loaderTarget = null;
                    } else {
                        manager.restartLoader(1);
                        loaderStep = 14;
                        loaderTarget = this;
                    }
                    Handler handler;
                    if (loaderStep != 0) {
                        loaderTarget.awaitingDataRefresh = true;
                        handler = new Handler(Looper.getMainLooper());
                    } else {
                        handler = null;
                    }
                    LandingScreenActivity delayedTarget = this;
                    handler.postDelayed(() -> delayedTarget.checkCardsAndLoad(), 500L);
                } else {
                    int thirdSeed = StringDecoder.regionMatches();
                    if (StringDecoder.regionMatches(thirdSeed * 5 % thirdSeed != 0
                            ? StringSlicer.substring(104, "") : "", 5)
                            .equalsIgnoreCase(updateType)) {
                        boolean updated;
                        if (Integer.parseInt("") != 0) {
                            branchStep = 7;
                            flagNumber = "";
                            updated = false;
                        } else {
                            awaitingDataRefresh = false;
                            updated = true;
                        }
                        MySpendInsightsPagerAdapter pagerAdapter;
                        if (branchStep != 0) {
                            isWalletOpen = updated;
                            pagerAdapter = mySpendPagerAdapter;
                            flagNumber = "";
                        } else {
                            pagerAdapter = null;
                        }
                        Fragment fragment;
                        if (Integer.parseInt(flagNumber) != 0) {
                            fragment = null;
                        } else {
                            fragment = pagerAdapter.getRegisteredFragment(0);
                        }
                        if (viewPager.getCurrentItem() == 0 && fragment != null) {
                            ((MySpendCategoryFragment) fragment).setSpendInsightDataUpdatedFromServer(true);
                        }
                        if (categoryTabActive) {
                            loadSpendInsights();
                        }
                    }
                }
            }
        } catch (NullPointerException nupe) {
            if (Integer.parseInt("") == 0) {
                errorLogger = this.logger;
                errorSeed = StringDecoder.regionMatches();
            }
            errorLogger.error(StringDecoder.regionMatches(errorSeed * 3 % errorSeed != 0
                    ? StringDecoder.regionMatches("", 48) : "", 69),
                    nupe.getMessage());
        }
        LandingScreenActivity screen = this;
        runOnUiThread(() -> screen.refreshScreen());
    }

    @Override
    public void progressedToNextState(String state) {}

    @Override
    public void requestCallPhonePermission() {
        String number = "";
        int step;
        String pendingNumber;
        String[] permissionArr;
        if (Integer.parseInt("") != 0) {
            permissionArr = null;
            step = 4;
            pendingNumber = "";
        } else {
            permissionArr = new String[1];
            step = 11;
            pendingNumber = "";
        }
        int index;
        int key;
        if (step != 0) {
            index = 0;
            key = 1107;
        } else {
            index = 1;
            number = pendingNumber;
            key = 1;
        }
        int seed;
        int divisor;
        int factor;
        if (Integer.parseInt(number) != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringSlicer.substring();
            factor = 2;
            divisor = seed;
        }
        permissionArr[index] = StringSlicer.substring(key,
                seed * factor % divisor != 0 ? StringDecoder.regionMatches("", 64)
                : "");
        ActivityCompat.requestPermissions(this, permissionArr, 1);
    }

    @Override
    public void requestCardTurnOff() {}

    @Override
    public void requestData() {
        if (OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
            return;
        }
        if (this.controller == null) {
            this.controller = new AccountsViewController(this, this);
        }
        if (isVisibleFlag) {
            requestAccountsData();
            isVisibleFlag = false;
        } else {
            Intent intent = getIntent();
            int parseInt = Integer.parseInt("");
            int lastIndex = 3;
            int messageSeed = 1;
            int seed;
            int divisor;
            int factor;
            if (parseInt != 0) {
                seed = 1;
                divisor = 1;
                factor = 1;
            } else {
                seed = StringDecoder.regionMatches();
                divisor = seed;
                factor = 3;
            }
            String extraKey;
            if (seed * factor % divisor == 0) {
                extraKey = "";
            } else {
                extraKey = StringDecoder.regionMatches("", 111);
            }
            if (intent.getIntExtra(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(extraKey, -13) : extraKey, -1)
                    != 1) {

                //Get Card Details
                Map<String, Object> requestMap = new HashMap<>();
                int keySeed = StringDecoder.regionMatches();
                requestMap.put(StringDecoder.regionMatches(keySeed * 3 % keySeed == 0
                        ? ""
                        : StringDecoder.regionMatches("", 71), 187),
                        ApiBitmapUtils.getGetCardDetailsBitmap(getApplicationContext()));
                int parseInt1 = Integer.parseInt("");
                int historyFactor = 4;
                BaseViewController historyController = null;
                int cardStep;
                BaseViewController cardController;
                if (parseInt1 != 0) {
                    cardStep = 4;
                    cardController = null;
                } else {
                    cardController = this.controller;
                    cardStep = 12;
                }
                int cardSeed;
                int cardFactor;
                int cardDivisor;
                if (cardStep != 0) {
                    cardSeed = StringDecoder.regionMatches();
                    cardFactor = 3;
                    cardDivisor = cardSeed;
                } else {
                    cardSeed = 1;
                    cardDivisor = 1;
                    cardFactor = 1;
                }
                String cardRequest;
                if (cardSeed * cardFactor % cardDivisor == 0) {
                    cardRequest = "";
                } else {
                    cardRequest = StringDecoder.regionMatches("", 109);
                }
                cardController.requestData(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(cardRequest, -41) : cardRequest,
                        requestMap);

                //Get Account Details
                Map<String, Object> getAccountDetailsMap = new HashMap<>();
                int accountSeed = StringDecoder.regionMatches();
                getAccountDetailsMap.put(StringDecoder.regionMatches(accountSeed * 2 % accountSeed != 0
                        ? StringSlicer.substring(91, "")
                        : "", 58), ApiBitmapUtils.getAccountDetailsBitmap());
                if (!OnDotAppUtils.appGlobalNoAccountsEnabled(this)) {
                    SystemConfig systemConfig = SystemConfig.getSharedInstance(this);
                    int featureSeed;
                    int featureDivisor;
                    int featureFactor;
                    if (Integer.parseInt("") != 0) {
                        featureSeed = 1;
                        featureDivisor = 1;
                        featureFactor = 1;
                    } else {
                        featureSeed = StringDecoder.regionMatches();
                        featureFactor = 4;
                        featureDivisor = featureSeed;
                    }
                    if (systemConfig.isFeatureEnable(StringDecoder.regionMatches(featureSeed * featureFactor % featureDivisor != 0
                            ? StringSlicer.substring(111, "")
                            : "", 72))) {
                        BaseViewController accountController = this.controller;
                        int accountRequestSeed;
                        int accountRequestDivisor;
                        int accountRequestFactor;
                        if (Integer.parseInt("") != 0) {
                            accountRequestSeed = 1;
                            accountRequestDivisor = 1;
                            accountRequestFactor = 1;
                        } else {
                            accountRequestSeed = StringDecoder.regionMatches();
                            accountRequestDivisor = accountRequestSeed;
                            accountRequestFactor = 2;
                        }
                        accountController.requestData(StringDecoder.regionMatches(accountRequestSeed * accountRequestFactor % accountRequestDivisor == 0
                                ? ""
                                : StringDecoder.regionMatches("",
                                75), 15), getAccountDetailsMap);
                    }
                }

                if (isCardsReady) {
                    int parseInt2 = Integer.parseInt("");
                    int messageFactor = 5;
                    int configStep;
                    Context context;
                    if (parseInt2 != 0) {
                        configStep = 5;
                        context = null;
                    } else {
                        isCardsReady = false;
                        context = getApplicationContext();
                        configStep = 13;
                    }
                    SystemConfig config;
                    int configSeed;
                    int configDivisor;
                    if (configStep != 0) {
                        config = SystemConfig.getSharedInstance(context);
                        configSeed = StringDecoder.regionMatches();
                        configDivisor = configSeed;
                    } else {
                        configSeed = 1;
                        configDivisor = 1;
                        config = null;
                    }
                    if (config.isFeatureEnable(StringDecoder.regionMatches(configSeed * 5 % configDivisor
                            == 0 ? ""
                            : StringSlicer.substring(43, ""),
                            -19)) && !MCSUserModel.getSharedInstance(this).systemMessageAlreadyDisplayed()) {
                        BaseViewController messageController = this.controller;
                        int messageDivisor;
                        if (Integer.parseInt("") != 0) {
                            messageDivisor = 1;
                            messageFactor = 1;
                        } else {
                            messageSeed = StringDecoder.regionMatches();
                            messageDivisor = messageSeed;
                        }
                        messageController.requestData(StringDecoder.regionMatches(messageSeed * messageFactor % messageDivisor != 0
                                ? StringDecoder.regionMatches("", 84)
                                : "", -83), null);
                    } else {
                        Map<String, Object> transactionHistoryMap = new HashMap<>();
                        int parseInt3 = Integer.parseInt("");
                        String pendingNumber = "";
                        int historyStep = 8;
                        String number;
                        int stage;
                        int[] bitmapFields;
                        if (parseInt3 != 0) {
                            number = "";
                            stage = 12;
                            transactionHistoryMap = null;
                            bitmapFields = null;
                        } else {
                            bitmapFields = new int[4];
                            number = "";
                            stage = 8;
                        }
                        int offset;
                        int firstIndex;
                        int[] target;
                        if (stage != 0) {
                            offset = 0;
                            firstIndex = 0;
                            number = "";
                            target = bitmapFields;
                        } else {
                            offset = stage + 13;
                            firstIndex = 1;
                            target = null;
                        }
                        int position;
                        int secondIndex;
                        if (Integer.parseInt(number) != 0) {
                            position = offset + 12;
                            secondIndex = 0;
                            pendingNumber = number;
                        } else {
                            target[firstIndex] = 0;
                            position = offset + 12;
                            secondIndex = 1;
                            target = bitmapFields;
                        }
                        if (position != 0) {
                            target[secondIndex] = 1;
                            position = 0;
                            pendingNumber = "";
                            target = bitmapFields;
                        } else {
                            position += 6;
                        }
                        if (Integer.parseInt(pendingNumber) != 0) {
                            position += 5;
                        } else {
                            target[2] = 5;
                            position += 6;
                        }
                        int lastValue;
                        int[] lastTarget;
                        if (position != 0) {
                            lastValue = 11;
                            lastTarget = bitmapFields;
                        } else {
                            lastValue = 0;
                            lastIndex = 1;
                            lastTarget = null;
                        }
                        lastTarget[lastIndex] = lastValue;
                        int bitmapValue = OnDotApiUtils.getBitmapValue(bitmapFields);
                        int historySeed = StringDecoder.regionMatches();
                        transactionHistoryMap.put(StringDecoder.regionMatches(historySeed * 2 % historySeed == 0
                                ? ""
                                : StringDecoder.regionMatches("", 14), 405),
                                bitmapValue);
                        if (Integer.parseInt("") == 0) {
                            historyController = this.controller;
                            historyStep = 7;
                        }
                        int historyDivisor;
                        if (historyStep != 0) {
                            messageSeed = StringDecoder.regionMatches();
                            historyDivisor = messageSeed;
                        } else {
                            historyDivisor = 1;
                            historyFactor = 1;
                        }
                        historyController.requestData(StringDecoder.regionMatches(messageSeed * historyFactor % historyDivisor != 0
                                ? StringDecoder.regionMatches("",
                                101) : "", -70), transactionHistoryMap);
                    }
                    MCSUserModel.getSharedInstance(this).systemMessageAlreadyDisplayed(false);
                }
                loadTransactions();
            }
        }
    }

    @Override
    public void requestTrendTransactionData(MonthlyInsight monthlyInsight) {

    }

    public void setCardSelectionCallBackForCategory(MySpendActivity.CardSelectionCallBack cardSelectionCallback) {
        try {
            this.cardSelectionCallBack = cardSelectionCallback;
        } catch (ArrayOutOfBoundsException e) {}
    }

    public void setCardSelectionCallBackForLocationCluster(MySpendActivity.CardSelectionCallBack cardSelectionCallBack) {}

    public void setCardSelectionCallBackForTrend(MySpendActivity.CardSelectionCallBack cardSelectionCallBack) {
        try {
            this.secondCardSelectionCallBack = cardSelectionCallBack;
        } catch (ArrayOutOfBoundsException e) {}
    }

    public void setGraphAnimationUpdateCallback(GraphAnimationUpdate graphAnimationUpdate) {
        try {
            this.graphAnimationUpdate = graphAnimationUpdate;
        } catch (ArrayOutOfBoundsException e) {}
    }

    @Override
    public void showBlockingLoadingDialog() {
        try {
            showLoadingDialog(this);
        } catch (ArrayOutOfBoundsException e) {}
    }

    public void showSystemMessageDialog(final List<String> messageList, final String updateType) {
        for (int index = 0; index < messageList.size(); index++) {
            String number = "";
            int parseInt = Integer.parseInt("");
            String message = null;
            int step;
            String pendingNumber;
            RemoveMessageClickListener removeMessageClickListener;
            if (parseInt != 0) {
                step = 5;
                pendingNumber = "";
                removeMessageClickListener = null;
            } else {
                removeMessageClickListener = new RemoveMessageClickListener(this, messageList, index, updateType);
                pendingNumber = "";
                step = 13;
            }
            Context context;
            Context dialogContext;
            if (step != 0) {
                context = this;
                dialogContext = context;
            } else {
                context = null;
                removeMessageClickListener = null;
                number = pendingNumber;
                dialogContext = null;
            }
            String title;
            if (Integer.parseInt(number) != 0) {
                title = null;
            } else {
                title = context.getString(com.beltera.mcs.R.string.app_appName_value);
                message = messageList.get(index);
            }
            OnDotDialogUtils.showMessageDialog(dialogContext, title, message, removeMessageClickListener);
        }
    }
}
