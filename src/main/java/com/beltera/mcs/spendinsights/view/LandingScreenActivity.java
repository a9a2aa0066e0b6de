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
import com.beltera.mcs.views.creditwellness.program.StringDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private int initialLoadDone = 0;
    private boolean initialLoadDoneFlag = true;
    private String accountsKey = "";
    private boolean isFirstTimeAfterLoginFlag = false;
    private boolean isSpendLinkEnabled = false;
    private String cardsKey = "";
    private boolean deviceAlertEnabled = false;
    protected boolean isFirstTimeAfterLoginForShimmer = false;
    private boolean awaitingDataRefresh = false;

    private boolean provisionPending = false;
    private final CarouselManager carouselManager = CarouselManager.getInstance();
    private FrameLayout contentFrame;

    @Override
    public void onError() {
        super.onError();
        shimmerLayout.f();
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
}
