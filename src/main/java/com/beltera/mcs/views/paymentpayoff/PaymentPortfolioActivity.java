/*
 * Shows one card's payment overview: current and statement balances, minimum due, autopay status,
 * entry rows for one-time payment, autopay and funding accounts, the payment history list with
 * per-row cancel, and dynamic link sections. On create, loaders 0 and 1 read cached portfolio and
 * history JSON from two content providers filtered by the card reference id. requestData and
 * onResume send network requests through a lazily created PaymentPayoffController. Replies come
 * back through onData/onResponse, and routeResponse dispatches them by a response key. The profile
 * handlers write into the shared PaymentProfileModel singleton and then redraw the views from it,
 * so views must be looked up in initViews before any balance update runs.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.adapters.PaymentHistoryAdapter;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.PaymentPayoffController;
import com.beltera.mcs.database.PaymentHistoryProvider;
import com.beltera.mcs.database.PaymentPortfolioProvider;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.model.paymentpayoff.AutoPayConfiguration;
import com.beltera.mcs.model.paymentpayoff.AutoPayDetailsModel;
import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;
import com.beltera.mcs.model.paymentpayoff.PaymentBalances;
import com.beltera.mcs.model.paymentpayoff.PaymentHistoryModel;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkUiHandler;
import com.beltera.mcs.views.paymentpayoff.support.PayoffViewSupport;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own workflow listener (progressedToNextState only closes the loading dialog), as the
 * click listener for the three action rows, and as the row listener for history items, where a tap
 * offers to cancel that payment.
 */
public class PaymentPortfolioActivity extends BaseActivity implements WorkFlowUpdateListener, View.OnClickListener, RowClickListener {

    /**
     * Replaced with a fresh instance on every showPaymentHistory call, so holding a reference to
     * an older adapter gives stale data.
     */
    private PaymentHistoryAdapter historyAdapter;
    private RecyclerView historyList;
    /**
     * Read once from the launch intent. It is used as the loader selection suffix, as a parameter
     * in every controller request and as an extra for each child screen. callCardDetailsApi
     * converts it with new BigInteger, which throws NumberFormatException unless it is a decimal
     * integer string.
     */
    private String cardReferenceId;
    private String groupId;
    /**
     * Starts as the default currency resource and may be overridden by an intent extra and then by
     * the card summary; getCurrencySymbol falls back to the resource whenever this is null or
     * empty.
     */
    private String currencySymbol;

    private TextView balanceTitle, balanceValue;
    /**
     * Filled by updateBalances in order: current balance, statement balance, minimum due amount,
     * minimum due date.
     */
    private TextView attrBalanceValue1, attrBalanceValue2, attrBalanceValue3, attrBalanceValue4;
    private TextView payoffTitle, payoffValue;
    private TextView noHistoryLabel;
    private LinearLayout manageFundingLayout;
    private LinearLayout oneTimePaymentLayout;
    private LinearLayout autoPayLayout;

    private LinearLayout iconLayout1;
    private ImageView oneTimeIcon;
    private LinearLayout iconLayout2;
    private ImageView autoPayIcon;

    /**
     * Visible only while autopay is on and both a formatted amount and a scheduled date are
     * available; hidden otherwise.
     */
    private InfoLabelField payoffInfo;
    public static final String INTENT_EXTRA_CARD_REF_ID = "";
    public static final String INTENT_GROUP_ID = "";
    /**
     * Reset to null at the start of every onClick and set again for the one-time or autopay row.
     * openFundingAccountList hands it to PaymentProfileModel only when no funding account exists
     * yet.
     */
    private String navigateTarget;
    /**
     * When a result arrives with this request code, onReceiveActivityResult re-requests the card
     * details.
     */
    public static final int REQUEST_ADDITIONAL_ALERTS = 301;
    /**
     * Each array holds one column name; onLoadFinished reads that single column from the matching
     * cursor.
     */
    static final String [] portfolioProjection;
    static final String [] historyProjection;
    private ViewGroup dynamicSectionsContainer;
    /**
     * Static section views keyed by PAYMENT_PAYOFF_STATIC_SECTIONS constant name.
     * PaymentPortfolioUiHelper fills it, and showDynamicSections reinserts these same instances
     * for non-dynamic groups.
     */
    private HashMap<String, View> sectionViews = new HashMap<>();
    /**
     * Stays null until the dynamic link callback delivers groups or showDynamicSections falls back
     * to the cache.
     */
    private List<DynamicLinkPageGroup> dynamicLinkGroups = null;

    // Column projections for the portfolio and history loaders
    static {
        // The column names come from StringDecoder calls. The portfolio and history projections
        // are built separately because the two providers are read with different columns.
        int portfolioKey = StringDecoder.regionMatches();
        portfolioProjection = new String[] {StringDecoder.regionMatches(portfolioKey * 2 % portfolioKey == 0 ? "" : StringDecoder.regionMatches("", 6), -10)};
        int historyKey = StringDecoder.regionMatches();
        historyProjection = new String[] {StringDecoder.regionMatches(historyKey * 2 % historyKey == 0 ? "" : StringSlicer.substring(106, ""), 171)};
    }

    /**
     * Returning false from canScrollVertically stops the history RecyclerView from taking vertical
     * scroll gestures, so its rows are laid out at full length inside the page.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The ids must match the cases in onCreateLoader and onLoadFinished: 0 is the cached
        // portfolio, 1 the cached payment history.
        initLoader(new int[] {0, 1});
    }

    @Override
    public void buildUserInterface() {
        // Looks up a system service whose name comes from StringSlicer; the result is cast to
        // LayoutInflater, so the lookup must yield the inflater service.
        int serviceKey = StringSlicer.substring();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(1159, serviceKey * 4 % serviceKey != 0 ? StringSlicer.substring(53, "") : ""));
        // Inflated without a parent and then given to setMainContent, which attaches it.
        View mainContent = inflater.inflate(R.layout.layout_payment_payoff_balanceview, null);
        currencySymbol = getString(R.string.default_currency);

        // Card reference and group id both come from intent extras whose keys StringSlicer
        // produces. Either may be null if the caller omitted it, and later requests pass that null
        // on.
        Intent intent = getIntent();
        int cardKey = StringSlicer.substring();
        cardReferenceId = intent
                .getStringExtra(StringSlicer.substring(3, cardKey * 2 % cardKey != 0 ? StringSlicer.substring(81, "") : ""));
        int groupKey = StringSlicer.substring();
        groupId = intent.getStringExtra(StringSlicer.substring(-59, groupKey * 3 % groupKey == 0 ? "" : StringDecoder.regionMatches("", 1)));

        int currencyCheckKey = StringSlicer.substring();
        // The currency from the intent replaces the resource default only when the checked extra
        // is present.
        if (intent.getStringExtra(StringSlicer.substring(3, currencyCheckKey * 2 % currencyCheckKey != 0 ? StringSlicer.substring(2, "") : "")) != null) {
            int currencyKey = StringSlicer.substring();
            currencySymbol = intent.getStringExtra(StringSlicer.substring(867, currencyKey * 5 % currencyKey != 0 ? StringSlicer.substring(67, "") : ""));
        }

        // Copies the chosen symbol into the PaymentProfileModel singleton so amounts formatted
        // from that model use the same currency.
        if (this.getCurrencySymbol() != null) {
            PaymentProfileModel.getInstance().setCurrencySymbol(this.getCurrencySymbol());
        }
        setMainContent(mainContent);
        setTitleBar(true, true, true, (getString(R.string.app_text_payment_payoff_title)));
        //set focus to the title
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // set the focus traversal on titleBar
        mIconRight.setOnClickListener(null);
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        mIconRight.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);
        // Order matters here. processCardSummary may change the currency before anything is
        // formatted. bindDynamicSections must assign the container before the helper builds into
        // it. initViews must run before updateBalances, which writes to the fields it assigns.
        processCardSummary();
        bindDynamicSections();
        PaymentPortfolioUiHelper.getInstance().buildDefaultUiWithOrder(this, dynamicSectionsContainer, sectionViews);
        initViews();

        // Paints right away from whatever the singleton already holds, passing false so no
        // blocking no-funding dialog appears from this cached state.
        if (PaymentProfileModel.getInstance().getPaymentBalances() != null) {
            updateBalances(PaymentProfileModel.getInstance(), false);
        }

        // Runs last because its callback may clear and rebuild the dynamic sections container.
        loadDynamicLinks();
    }

    private void bindDynamicSections() {
        dynamicSectionsContainer = findViewById(R.id.dynamic_sections);
    }

    private String getCardReferenceId() {
        return cardReferenceId;
    }

    /**
     * The group name key goes to the base class populateDynamicLinks, and the lambda forwards
     * every delivery to onDynamicLinksReceived, which filters by that key.
     */
    private void loadDynamicLinks() {
        int linkKey = StringSlicer.substring();
        String groupNameKey = StringSlicer.substring(2013, linkKey * 3 % linkKey != 0 ? StringSlicer.substring(72, "") : "");
        populateDynamicLinks(this, groupNameKey, cardReferenceId, (key, groups, refresh) -> PaymentPortfolioActivity.this.onDynamicLinksReceived(key, groups, refresh));
    }

    /**
     * Deliveries for any other group key are ignored; the key comparison is case-insensitive.
     */
    private void onDynamicLinksReceived(String groupNameKey, List<DynamicLinkPageGroup> dynamicGroups, boolean isRefresh) {
        int key = StringSlicer.substring();
        if (groupNameKey.equalsIgnoreCase(StringSlicer.substring(-129, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 46)))) {
            this.dynamicLinkGroups = dynamicGroups;
            showDynamicSections();
        }
    }

    /**
     * Rebuilds the section container from dynamicLinkGroups, first falling back to cached links
     * for this page, section and card when no groups were delivered. If the cache also yields
     * nothing, the container keeps the layout the helper built.
     */
    private void showDynamicSections() {
        if (dynamicLinkGroups == null || dynamicLinkGroups.isEmpty()) {
            int pageKey = StringSlicer.substring();
            String pageName = StringSlicer.substring(92, pageKey * 2 % pageKey != 0 ? StringDecoder.regionMatches("", 31) : "");
            int sectionKey = StringSlicer.substring();
            dynamicLinkGroups = getDynamicLinksFromCache(pageName,
                    StringSlicer.substring(6, sectionKey * 4 % sectionKey == 0 ? "" : StringDecoder.regionMatches("", 100)), cardReferenceId);
        }
        if (dynamicLinkGroups != null && !dynamicLinkGroups.isEmpty()) {
            // Clearing first is needed because the static section views are re-added below.
            // Android's addView throws IllegalStateException for a view that still has a parent.
            dynamicSectionsContainer.removeAllViews();
            for (DynamicLinkPageGroup group : dynamicLinkGroups) {
                // Null entries in the group list are skipped rather than failing the whole
                // rebuild.
                if (group == null) {
                    continue;
                }
                if (group.isDynamic()) {
                    // Dynamic groups are inflated by DynamicLinkUiHandler at the position given by
                    // their group order, with dynamicLinkListener receiving link taps.
                    DynamicLinkUiHandler.getInstance().addDynamicGroupViewToViewPosition(this, group.getGroupOrder(), false, false,
                            (LinearLayout) dynamicSectionsContainer, group, dynamicLinkListener);
                    // resize the link icon of the group view just added
                    View lastChild = dynamicSectionsContainer.getChildAt(dynamicSectionsContainer.getChildCount() - 1);
                    // The container's last child is taken as the group just added. Its link icon
                    // gets a square size from ViewUtils.getValue(25) and a right margin from
                    // ViewUtils.getValue(16). The cast requires the icon's parent to be a
                    // RelativeLayout, or a ClassCastException follows.
                    if (lastChild != null) {
                        View linkIcon = lastChild.findViewById(R.id.icon_link);
                        if (linkIcon != null) {
                            int iconSize = (int) ViewUtils.getValue(25.0F, getResources());
                            int rightMargin = (int) ViewUtils.getValue(16.0F, getResources());
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linkIcon.getLayoutParams();
                            params.height = iconSize;
                            params.width = iconSize;
                            params.setMargins(0, 0, rightMargin, 0);
                            linkIcon.requestLayout();
                        }
                    }
                } else {
                    // Static groups map their group key to a PAYMENT_PAYOFF_STATIC_SECTIONS
                    // constant, and its name selects the view from sectionViews. fromKey must
                    // return non-null for .name() to work, and the map must hold a view under that
                    // name.
                    String sectionName = PaymentPortfolioUiHelper.PAYMENT_PAYOFF_STATIC_SECTIONS.fromKey(group.getGroupKey()).name();
                    dynamicSectionsContainer.addView(sectionViews.get(sectionName));
                }
            }
        }
    }

    /**
     * Looks up every view field. It wires this activity as click listener for the three action
     * rows, and it hides the one-time and autopay rows until updateProfileViews decides which
     * capabilities to show.
     */
    private void initViews() {
        historyList = findViewById(R.id.payment_history_list);
        // The history list starts with an empty adapter; showPaymentHistory swaps in a populated
        // one when data arrives.
        historyList.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyAdapter = new PaymentHistoryAdapter(this);
        historyList.setAdapter(historyAdapter);
        noHistoryLabel = findViewById(R.id.no_history_label);

        manageFundingLayout = findViewById(R.id.layout_manage_funding_account);
        oneTimePaymentLayout = findViewById(R.id.layout_one_time_payment);
        oneTimePaymentLayout.setVisibility(View.GONE);
        autoPayLayout = findViewById(R.id.layout_auto_pay);
        autoPayLayout.setVisibility(View.GONE);
        balanceValue = findViewById(R.id.card_front_balance_value);
        balanceTitle = findViewById(R.id.card_front_balance_title);

        payoffValue = findViewById(R.id.card_front_payoff_value);
        payoffTitle = findViewById(R.id.card_front_payoff_title);

        oneTimePaymentLayout.setOnClickListener(this);
        autoPayLayout.setOnClickListener(this);
        manageFundingLayout.setOnClickListener(this);

        attrBalanceValue1 = findViewById(R.id.card_attribute_bal_value1);
        attrBalanceValue2 = findViewById(R.id.card_attribute_bal_value2);
        attrBalanceValue3 = findViewById(R.id.card_attribute_bal_value3);
        attrBalanceValue4 = findViewById(R.id.card_attribute_bal_value4);
        payoffInfo = findViewById(R.id.payment_payoff_info);

        iconLayout1 = findViewById(R.id.layout_icon_1);
        iconLayout2 = findViewById(R.id.layout_icon_2);
        oneTimeIcon = findViewById(R.id.onetime_payment_icon);
        autoPayIcon = findViewById(R.id.autopay_payment_icon);
    }

    /**
     * Moves focus back to the title and announces it, but only while an accessibility service is
     * on.
     */
    private void focusTitleBar() {
        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * Schedules focusTitleBar 1500 milliseconds after each resume, giving the screen time to
     * settle. Each resume creates a new single-thread scheduler for this one task.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        Runnable focusTitleBar;
        if (Integer.parseInt("") != 0)
            focusTitleBar = null;
        else {
            focusTitleBar = () -> focusTitleBar();
        }
        Executors.newSingleThreadScheduledExecutor().
                schedule(focusTitleBar,
                        1500,
                        TimeUnit.MILLISECONDS);
    }

    /**
     * Base-class hook for loading fresh data: history first, then profile. Each reply returns
     * separately through onResponse.
     */
    @Override
    public void requestData() {
        requestPaymentHistory();
        requestPaymentProfile();
    }

    /**
     * Creates the controller only if absent, and calls its onResume only in that case. The request
     * carries one parameter, the card reference id. Its reply comes back through onResponse and
     * routeResponse.
     */
    private void requestPaymentProfile() {
        if (controller == null) {
            controller = new PaymentPayoffController(this, this);
            controller.onResume();
        }
        Map<String, Object> params = new HashMap<>();
        int paramKey = StringDecoder.regionMatches();
        params.put(StringDecoder.regionMatches(paramKey * 3 % paramKey == 0 ? "" : StringDecoder.regionMatches("", 101), 759), getCardReferenceId());

        int requestKey = StringDecoder.regionMatches();
        controller.requestData(StringDecoder.regionMatches(requestKey * 2 % requestKey == 0 ? "" : StringSlicer.substring(66, ""), 2279), params);
    }

    /**
     * When funding accounts already exist, the parsed list goes to the funding screen as an extra.
     * When none exist, the list is not attached and navigateTarget is stored in
     * PaymentProfileModel instead. The card reference id is attached in both cases.
     */
    private void openFundingAccountList(ArrayList<FundingAccountModel> fundingAccountList) {
        Intent intent = new Intent(PaymentPortfolioActivity.this, PaymentFundingAccountListActivity.class);
        int cardKey = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(3, cardKey * 5 % cardKey != 0 ? StringSlicer.substring(23, "") : ""), getCardReferenceId());
        boolean isFundingAdded = PaymentProfileModel.getInstance().isFundingAccountsExists();

        if (!isFundingAdded) {
            PaymentProfileModel.getInstance().isNavigateToPaymentPay(navigateTarget);
        } else {
            int listKey = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(6, listKey * 5 % listKey == 0 ? "" : StringDecoder.regionMatches("", 88)), fundingAccountList);
        }
        startActivity(intent);
    }

    /**
     * Clears the navigation target and the selected tab in the singleton before handling any tap,
     * so a previous tap's target cannot carry into this one.
     */
    @Override
    public void onClick(View view) {

        navigateTarget = null;
        PaymentProfileModel.getInstance().isNavigateToPaymentPay(null);
        PaymentProfileModel.getInstance().setCurrentSelectedTab(null);

        // One-time payment: when its configuration carries a no-funding-accounts message, that
        // message is shown in a dialog and no flow starts; otherwise a workflow starts with the
        // operation id produced here.
        if (view == oneTimePaymentLayout) {
            int targetKey = StringSlicer.substring();
            navigateTarget = StringSlicer.substring(3843, targetKey * 3 % targetKey != 0 ? StringSlicer.substring(2, "") : "");
            if (PaymentProfileModel.getInstance().getOneTimePaymentConfiguration() != null && !TextUtils.isEmpty(PaymentProfileModel.getInstance().getOneTimePaymentConfiguration().getNoFundingAccountsMessage())) {
                String title = getString(R.string.app_appName_value);
                String message = PaymentProfileModel.getInstance().getOneTimePaymentConfiguration().getNoFundingAccountsMessage();
                showBlockingMessage(null, title, message, Integer.parseInt("") != 0 ? null : getString(R.string.app_global_ok_text), null, null);
            } else {
                int operationKey = StringSlicer.substring();
                startWorkFlow(StringSlicer.substring(80, operationKey * 2 % operationKey != 0 ? StringDecoder.regionMatches("", 80) : ""));
            }
        } else {

            // Autopay follows the same rule with the autopay configuration's message, then hands
            // off to startAutoPayFlow.
            if (view == autoPayLayout) {
                int targetKey = StringSlicer.substring();
                navigateTarget = StringSlicer.substring(4, targetKey * 2 % targetKey == 0 ? "" : StringSlicer.substring(65, ""));
                if (PaymentProfileModel.getInstance().getAutoPayConfiguration() != null && !TextUtils.isEmpty(PaymentProfileModel.getInstance().getAutoPayConfiguration().getNoFundingAccountsMessage())) {
                    String title = getString(R.string.app_appName_value);
                    String message = PaymentProfileModel.getInstance().getAutoPayConfiguration().getNoFundingAccountsMessage();
                    showBlockingMessage(null, title, message, Integer.parseInt("") != 0 ? null : getString(R.string.app_global_ok_text), null, null);
                } else {
                    startAutoPayFlow();
                }
            } else if (view == manageFundingLayout) {
                getFundingAccounts();
            }
        }
    }

    /**
     * Autopay already on with a setup id shows the loading dialog and fetches that plan's details
     * for the details screen. Otherwise a setup workflow starts. If autopay is on but the id is an
     * empty string, neither branch runs and the tap does nothing.
     */
    private void startAutoPayFlow() {
        AutoPayConfiguration autoPayConfig = PaymentProfileModel.getInstance().getAutoPayConfiguration();
        if (autoPayConfig != null && autoPayConfig.isAutoPayOn() && autoPayConfig.getAutoPaySetupId() != null) {
            if (!TextUtils.isEmpty(autoPayConfig.getAutoPaySetupId())) {
                showLoadingDialog(this);
                getAutoPayDetails(autoPayConfig.getAutoPaySetupId());
            }
        } else {
            int operationKey = StringSlicer.substring();
            startWorkFlow(StringSlicer.substring(1161, operationKey * 5 % operationKey == 0 ? "" : StringSlicer.substring(62, "")));
        }
    }

    /**
     * Any running workflow instance is cleared first so init builds a fresh one. moduleId and opId
     * both take the operation id. The group id comes from the default resource, not the intent.
     * Results go to PaymentPayoffResultActivity.
     */
    private void startWorkFlow(String operationId) {

        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }

        HashMap<String, Object> params = new HashMap<>();
        WorkFlowConfig.Build builder =
                WorkFlowConfig.builder(this)
                        .moduleId(operationId).opId(operationId)
                        .groupId(getString(R.string.app_default_group_id))
                        .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                        .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                        .resultPage(PaymentPayoffResultActivity.class)
                        .cardReferenceId(getCardReferenceId())
                        .reportCardStolen(false)
                        .additionalParam(params);

        WorkFlowConfig wfConfig = builder.build();

        // getNextState(null) starts the workflow from its first state. The loading dialog shown
        // next is closed by progressedToNextState or by one of the onError overloads.
        WorkFlowInteractor.init(getApplication(), this, wfConfig,
                new WorkFlowApiClientHandler(PaymentPortfolioActivity.this, MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()), this)
                .getNextState(null);

        showLoadingDialog(this);
    }

    /**
     * Shows the loading dialog before sending; onResponse or onError closes it. The request
     * carries only the card reference id.
     */
    public void getFundingAccounts() {
        showLoadingDialog(this);

        if (controller == null) {
            controller = new PaymentPayoffController(this, this);
            controller.onResume();
        }

        Map<String, Object> params = new HashMap<>();
        int paramKey = StringSlicer.substring();
        String paramSeed = paramKey * 4 % paramKey != 0 ? StringSlicer.substring(57, "") : "";
        params.put(StringSlicer.substring(3, paramSeed), getCardReferenceId());

        int requestKey = StringSlicer.substring();
        controller.requestData(StringSlicer.substring(6, requestKey * 3 % requestKey != 0 ? StringDecoder.regionMatches("", 90) : ""), params);

    }

    /**
     * Sends a cancel request for one history entry, identified by card reference id, payment id
     * and confirmation number. A null payment id or confirmation number is put into the map as
     * null.
     */
    private void requestCancelPayment(PaymentHistoryModel paymentHistoryModel) {
        showLoadingDialog(this);
        if (controller == null) {
            controller = new PaymentPayoffController(this, this);
        }
        Map<String, Object> params = new HashMap<>();
        int key = StringSlicer.substring();
        params.put(StringSlicer.substring(5, key * 5 % key != 0 ? StringDecoder.regionMatches("", 52) : ""), getCardReferenceId());
        key = StringSlicer.substring();
        params.put(StringSlicer.substring(693, key * 3 % key == 0 ? "" : StringSlicer.substring(88, "")), paymentHistoryModel.getPaymentId());
        key = StringSlicer.substring();
        params.put(StringSlicer.substring(2035, key * 3 % key == 0 ? "" : StringSlicer.substring(114, "")), paymentHistoryModel.getConfirmationNumber());

        key = StringSlicer.substring();
        controller.requestData(StringSlicer.substring(32, key * 4 % key != 0 ? StringDecoder.regionMatches("", 85) : ""), params);
    }

    /**
     * Requests one autopay plan by card reference id and setup id. routeResponse's detail branch
     * parses the reply and opens the details screen, or shows a server-unreachable toast when no
     * entry comes back.
     */
    public void getAutoPayDetails(String autoPaySetupId) {
        if (controller == null) {
            controller = new PaymentPayoffController(this, this);
            controller.onResume();
        }

        Map<String, Object> params = new HashMap<>();
        int key = StringSlicer.substring();
        params.put(StringSlicer.substring(110, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 63)), getCardReferenceId());
        key = StringSlicer.substring();
        params.put(StringSlicer.substring(154, key * 4 % key != 0 ? StringSlicer.substring(65, "") : ""), autoPaySetupId);

        key = StringSlicer.substring();
        controller.requestData(StringSlicer.substring(69, key * 3 % key != 0 ? StringDecoder.regionMatches("", 92) : ""), params);
    }

    /**
     * Returns RESULT_OK to whichever screen launched this one, set before the default back
     * handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Reloads only when another screen has set the reload flag. The flag is cleared before the
     * requests go out, so one set triggers one reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PaymentProfileModel.getInstance().shouldReloadHistory()) {
            PaymentProfileModel.getInstance().shouldReloadHistory(false);
            requestPaymentHistory();
            requestPaymentProfile();
        }
    }

    /**
     * Unlike requestPaymentProfile, a controller created here does not get onResume called. The
     * request carries only the card reference id.
     */
    private void requestPaymentHistory() {

        if (controller == null) {
            controller = new PaymentPayoffController(this, this);
        }

        Map<String, Object> params = new HashMap<>();
        int paramKey = StringDecoder.regionMatches();
        params.put(StringDecoder.regionMatches(paramKey * 3 % paramKey != 0 ? StringSlicer.substring(8, "") : "", 98), getCardReferenceId());

        int requestKey = StringDecoder.regionMatches();
        controller.requestData(StringDecoder.regionMatches(requestKey * 5 % requestKey != 0 ? StringSlicer.substring(56, "") : "", 5), params);
    }

    /**
     * Reads cached JSON from the cursor. The loop keeps the value of the last row, so with several
     * rows for a card only the last one counts.
     */
    @Override
    @SuppressLint("Range")
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);
        if (data == null) return;

        switch (loader.getId()) {
            // Portfolio cache: no row, or a null column value, returns without touching the views.
            // A JSON parse failure is logged and leaves map null, and applyProfileResponse then
            // ignores it. false is passed, so no blocking dialog appears from cache.
            case 0: {
                String json = null;
                while (data.moveToNext()) {
                    int columnKey = StringDecoder.regionMatches();
                    json = data.getString(data.getColumnIndex(StringDecoder.regionMatches(columnKey * 2 % columnKey == 0 ? "" : StringSlicer.substring(39, ""), 143)));
                }
                if (json == null) return;
                Map<String, Object> map = null;
                try {
                    map = OndotJSONUtils.toMap(json.toString());
                } catch (IOException e) {
                    int tagKey = StringDecoder.regionMatches();
                    String tag = StringDecoder.regionMatches(tagKey * 5 % tagKey == 0 ? "" : StringSlicer.substring(92, ""), 5);
                    int messageKey = StringDecoder.regionMatches();
                    String messagePrefix = StringDecoder.regionMatches(messageKey * 5 % messageKey != 0 ? StringDecoder.regionMatches("", 24) : "", 124);
                    logger.error(tag, messagePrefix + e.getMessage());
                }
                applyProfileResponse(map, false);
                break;
            }
            // History cache: unlike case 0, a missing or unparsable value still reaches
            // handleHistoryResponse as null, which shows an empty list and the no-history label.
            case 1: {
                String json = null;
                while (data.moveToNext()) {
                    int columnKey = StringDecoder.regionMatches();
                    json = data.getString(data.getColumnIndex(StringDecoder.regionMatches(columnKey * 4 % columnKey != 0 ? StringDecoder.regionMatches("", 39) : "", 1617)));
                }
                Map<String, Object> map = null;
                if (json != null) {
                    try {
                        map = OndotJSONUtils.toMap(json.toString());
                    } catch (IOException e) {
                        int tagKey = StringDecoder.regionMatches();
                        String tag = StringDecoder.regionMatches(tagKey * 3 % tagKey != 0 ? StringDecoder.regionMatches("", 117) : "", 5);
                        int messageKey = StringDecoder.regionMatches();
                        String messagePrefix = StringDecoder.regionMatches(messageKey * 3 % messageKey != 0 ? StringSlicer.substring(122, "") : "", 5);
                        logger.error(tag, messagePrefix + e.getMessage());
                    }
                }
                handleHistoryResponse(map);
                break;
            }

        }
    }

    /**
     * Converts the reply into funding accounts with PaymentAutoPayActivity.parseFundingAccounts
     * and opens the account list with them.
     */
    private void handleAutoPayResponse(Map<String, Object> map) {
        openFundingAccountList(PaymentAutoPayActivity.parseFundingAccounts(map));
    }

    /**
     * Passes the card reference id, the setup id, the whole parsed model and the group id. It
     * launches with request code 4002 so onReceiveActivityResult can refresh the history
     * afterwards.
     */
    private void openAutoPayDetails(AutoPayDetailsModel model) {
        Intent intent = new Intent(PaymentPortfolioActivity.this, PaymentAutoPayoffDetailsActivity.class);
        int key = StringSlicer.substring();
        intent
                .putExtra(StringSlicer.substring(4, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 97)), getCardReferenceId());
        key = StringSlicer.substring();
        intent
                .putExtra(StringSlicer.substring(58, key * 3 % key == 0 ? "" : StringSlicer.substring(81, "")), model.getAutoPaySetupId());
        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(259, key * 3 % key == 0 ? "" : StringSlicer.substring(1, "")), model);
        key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(194, key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 50)), getGroupId());
        getStartActivityForResultWrapper().launch(intent, 4002, this);
    }

    /**
     * Only a 4002 launch that returns result code 100 refreshes the history; other result codes
     * from that screen change nothing here.
     */
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        if (requestCode == 4002 && resultCode == 100) {
            requestPaymentHistory();
        } else if (requestCode == REQUEST_ADDITIONAL_ALERTS) {
            callCardDetailsApi();
        }
    }

    /**
     * Runs handleHistoryResponse on every element of the list stored under the decoded key. Each
     * call swaps in a new adapter, so the history shown afterwards comes from the last element
     * alone.
     */
    private void parsePaymentHistoryList(Map<String, Object> map) {
        int key = StringDecoder.regionMatches();
        for (Object item : (ArrayList) map.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 94), 1))) {
            handleHistoryResponse((HashMap) item);
        }
    }

    /**
     * Workflow and controller data take the same route as API responses.
     */
    @Override
    public void onData(Map<String, Object> dataMap) {
        onResponse(dataMap);
    }

    /**
     * The loading dialog is closed before routing, whichever request this reply answers.
     */
    @Override
    public void onResponse(Map<String, Object> response) {
        dismissLoadingDialog();
        routeResponse(response);
    }

    @Override
    public void onError() {
        super.onError();
        dismissLoadingDialog();
    }

    /**
     * Closes the loading dialog first, then runs the base class's no-argument error handling; the
     * error type and message are not used here.
     */
    @Override
    public void onError(int type, String errorMsg) {
        dismissLoadingDialog();
        super.onError();
    }

    /**
     * Handles an API error object like any other error, without reading its contents.
     */
    @Override
    public void onError(McsApiResponse<?> mcsApiResponse) {
        onError();
    }

    /**
     * Dispatches a reply by its response key, read only when the key's entry is present and
     * non-null and otherwise left empty. The request data entry, when it is a Map, supplies the
     * error code. Comparisons ignore case.
     */
    private void routeResponse(Map<String, Object> response) {
        if (response != null) {
            String responseKey = "";
            int key = StringDecoder.regionMatches();
            Object requestData = response.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(101, ""), 6));
            Map reqMap = requestData instanceof Map ? (Map) requestData : null;
            key = StringDecoder.regionMatches();
            if (response.containsKey(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 16), 875))) {
                key = StringDecoder.regionMatches();
                if (response.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 75), 44)) != null) {
                    key = StringDecoder.regionMatches();
                    responseKey = response.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 34) : "", 12)).toString();
                }
            }

            key = StringDecoder.regionMatches();
            // One response key refreshes the app-resume APIs and ends handling here.
            if (responseKey.equalsIgnoreCase(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 33), 190))) {
                callRequiredApisOnAppResumeFromBackground(false);
                return;
            }

            // these two responses need no handling here
            key = StringDecoder.regionMatches();
            if (responseKey.equalsIgnoreCase(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(84, "") : "", -52))) {
                return;
            }
            key = StringDecoder.regionMatches();
            if (responseKey.equalsIgnoreCase(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(109, "") : "", 143))) {
                return;
            }

            // -1 stands for no error code. A reply without request data, or without the code
            // entry, goes to the error-message branch below. A code that is not an integer string
            // throws NumberFormatException from parseInt.
            int errorCode = -1;
            if (reqMap != null) {
                key = StringDecoder.regionMatches();
                if (reqMap.containsKey(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(125, "") : "", 4))) {
                    key = StringDecoder.regionMatches();
                    errorCode = Integer.parseInt(reqMap.get(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(64, "") : "", 20)).toString());
                }
            }

            // Only code 0 is handled as success. At most one of the four chained keys matches:
            // profile list, funding accounts, history list, or a key whose only effect is a fresh
            // profile request.
            if (errorCode == 0) {

                key = StringDecoder.regionMatches();
                if (responseKey.equalsIgnoreCase(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(12, "") : "", 5))) {
                    handleProfileList(response);
                } else {
                    key = StringDecoder.regionMatches();
                    if (responseKey.equalsIgnoreCase(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(11, ""), 1575))) {
                        handleAutoPayResponse(response);
                    } else {
                        key = StringDecoder.regionMatches();
                        if (responseKey.equalsIgnoreCase(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(112, ""), 1517))) {
                            parsePaymentHistoryList(response);
                        } else {
                            key = StringDecoder.regionMatches();
                            if (responseKey.equalsIgnoreCase(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(64, ""), 1395))) {
                                requestPaymentProfile();
                            }
                        }
                    }
                }

                // Autopay-detail replies: every entry is parsed, but only the last parsed model is
                // kept. An empty list leaves modal null and shows the server-unreachable toast
                // instead of opening the details screen.
                key = StringDecoder.regionMatches();
                if (responseKey.equalsIgnoreCase(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(59, ""), 3339))) {
                    key = StringDecoder.regionMatches();
                    ArrayList paymentDetailList = (ArrayList) response.get(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 55) : "", 198));
                    AutoPayDetailsModel modal = null;
                    for (Object respItem : Integer.parseInt("")!=0 ? null : paymentDetailList) {
                        HashMap paymentDetail = Integer.parseInt("")!=0 ? null : (HashMap) respItem;
                        modal = parseAutoPayDetails(paymentDetail);
                    }

                    if (modal != null) {
                        openAutoPayDetails(modal);
                    } else {
                        showToast(getString(R.string.app_global_serverUnreachable_text), false);
                    }
                }

            } else {
                // Non-zero or missing codes show the message AssetsSingleton derives from the
                // request data; nothing is shown when that message is empty.
                String errorMessage =
                        AssetsSingleton.getSharedInstance().getMessageFromResponseData(this, reqMap);
                if (!TextUtils.isEmpty(errorMessage))
                    showToast(errorMessage, false);
            }
        }
    }

    /**
     * Requests card details for this one card. It sends the card-details bitmap from
     * ApiBitmapUtils and a one-element list holding the card reference id as a BigInteger, and
     * clears the right icon's click listener before sending.
     */
    private void callCardDetailsApi() {
        if (controller == null) {
            controller = new PaymentPayoffController(this, this);
        }
        Map<String, Object> params = new HashMap<>();
        int key = StringSlicer.substring();
        params.put(StringSlicer.substring(183, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 110)), ApiBitmapUtils.getGetCardDetailsBitmap(this));
        ArrayList<BigInteger> cardReferenceIdList = Integer.parseInt("")!=0 ? null : new ArrayList<>();
        cardReferenceIdList.add(new BigInteger(cardReferenceId));
        key = StringSlicer.substring();
        params.put(StringSlicer.substring(69, key * 4 % key != 0 ? StringDecoder.regionMatches("", 49) : ""), cardReferenceIdList);
        mIconRight.setOnClickListener(null);
        key = StringSlicer.substring();
        controller.requestData(StringSlicer.substring(106, key * 4 % key != 0 ? StringSlicer.substring(81, "") : ""), params);
    }

    /**
     * Applies each non-null profile entry in turn with the blocking dialog allowed. Every pass
     * overwrites the singleton and redraws, so the last entry decides what stays on screen.
     */
    private void handleProfileList(Map<String, Object> response) {
        int key = StringDecoder.regionMatches();
        ArrayList dataList = (ArrayList) response.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 21), -6));
        for (Object dataItem : dataList) {
            if (dataItem != null) {
                applyProfileResponse(dataItem, true);
            }
        }
    }

    /**
     * Builds the payment list only when the response is a Map whose checked entry is non-null. The
     * list is then read from a separately looked-up entry, and each item is parsed. Any other
     * input shows an empty list.
     */
    private void handleHistoryResponse(Object response) {
        List<PaymentHistoryModel> list = new ArrayList<>();
        if (response instanceof Map) {
            HashMap<Object, Object> map = (HashMap<Object, Object>) response;
            int key = StringSlicer.substring();
            if (map.get(StringSlicer.substring(4, key * 5 % key != 0 ? StringDecoder.regionMatches("", 49) : "")) != null) {
                key = StringSlicer.substring();
                List<Object> pmntList =
                        (List<Object>) map.get(StringSlicer.substring(2709, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 115)));
                for (Object pmntItem : pmntList) {
                    list.add(parsePaymentHistoryModel(pmntItem));
                }
            }
        }
        showPaymentHistory(list);
    }

    /**
     * Swapping in a new adapter each time drops the previous rows entirely. The no-history label
     * shows for a null or empty list and hides otherwise.
     */
    private void showPaymentHistory(List<PaymentHistoryModel> list) {
        historyAdapter = new PaymentHistoryAdapter(this);
        historyAdapter.setAccountData(list);
        historyList.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        if (list == null || list.isEmpty()) {
            noHistoryLabel.setVisibility(View.VISIBLE);
        } else {
            noHistoryLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Copies each autopay field as its toString value only when the presence lookup returns
     * non-null, so absent fields keep the model's defaults. Each field uses two separately
     * produced keys, one for the null check and one for the read.
     */
    private AutoPayDetailsModel parseAutoPayDetails(Object autopayDetails) {
        HashMap<Object, Object> map = (HashMap<Object, Object>) autopayDetails;
        AutoPayDetailsModel autoPayDetailsModel = new AutoPayDetailsModel();
        int key = StringDecoder.regionMatches();
        if (map.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(82, ""), 2623)) != null) {
            key = StringDecoder.regionMatches();
            autoPayDetailsModel.setPaymentAmount(map.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 40) : "", 184)).toString());
        }

        key = StringDecoder.regionMatches();
        if (map.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(119, ""), -27)) != null) {
            key = StringDecoder.regionMatches();
            autoPayDetailsModel.setFundingAccountNickName(map.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 23), 5)).toString());
        }

        key = StringDecoder.regionMatches();
        if (map.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 101), 2301)) != null) {
            key = StringDecoder.regionMatches();
            autoPayDetailsModel.setFundingAccountFiName(map.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(33, ""), 3)).toString());
        }

        key = StringDecoder.regionMatches();
        if (map.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(108, ""), 5)) != null) {
            key = StringDecoder.regionMatches();
            autoPayDetailsModel.setFundingAccountLast4(map.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 64) : "", 1225)).toString());
        }

        key = StringDecoder.regionMatches();
        if (map.get(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 15), 5)) != null) {
            key = StringDecoder.regionMatches();
            autoPayDetailsModel.setFrequency(map.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(20, ""), 121)).toString());
        }

        key = StringDecoder.regionMatches();
        if (map.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(7, "") : "", 3)) != null) {
            key = StringDecoder.regionMatches();
            autoPayDetailsModel.setDayOfWeek(map.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(105, ""), 2205)).toString());

        }

        key = StringDecoder.regionMatches();
        if (map.get(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 9), -13)) != null) {
            key = StringDecoder.regionMatches();
            autoPayDetailsModel.setDayOfMonth(map.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 21), 156)).toString());
        }

        key = StringDecoder.regionMatches();
        if (map.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(120, "") : "", -115)) != null) {
            key = StringDecoder.regionMatches();
            autoPayDetailsModel.setDaysBeforeDueDate(map.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 39), 177)).toString());
        }

        key = StringDecoder.regionMatches();
        if (map.get(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(49, ""), 637)) != null) {
            key = StringDecoder.regionMatches();
            autoPayDetailsModel.setPlanStartDate(map.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(81, "") : "", 6)).toString());
        }

        key = StringDecoder.regionMatches();
        if (map.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(16, "") : "", 50)) != null) {
            key = StringDecoder.regionMatches();
            autoPayDetailsModel.setPlanEndDate(map.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(38, ""), 63)).toString());
        }

        key = StringDecoder.regionMatches();
        if (map.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(38, "") : "", 1209)) != null) {
            key = StringDecoder.regionMatches();
            autoPayDetailsModel.setStatus(map.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 108), 86)).toString());
        }

        key = StringDecoder.regionMatches();
        if (map.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(34, ""), 123)) != null) {
            key = StringDecoder.regionMatches();
            autoPayDetailsModel.setPaymentAmountTypes(map.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 71), 1197)).toString());
        }

        key = StringDecoder.regionMatches();
        if (map.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(18, "") : "", 133)) != null) {
            key = StringDecoder.regionMatches();
            autoPayDetailsModel.setAutoPaySetupId(map.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(14, "") : "", 66)).toString());

        }

        return autoPayDetailsModel;

    }

    /**
     * Ignores a null response. Otherwise the singleton parses the map, takes this screen's group
     * id and currency, and the views are redrawn from it. The cast assumes a HashMap.
     */
    private void applyProfileResponse(Object response, boolean showBlockingMessage) {
        if (response == null)
            return;
        HashMap map = (HashMap) response;

        PaymentProfileModel model = PaymentProfileModel.getInstance();
        model.parseResponseDataList(map);
        model.setGroupId(getGroupId());
        model.setCurrencySymbol(this.getCurrencySymbol());
        updateBalances(model, showBlockingMessage);
    }

    /**
     * Formats the balance fields that are present and non-empty; absent fields keep their previous
     * text. Double.parseDouble or Long.parseLong throw NumberFormatException on a non-numeric
     * string.
     */
    private void updateBalances(PaymentProfileModel profileModel, boolean shouldShowBlockMsg) {

        PaymentBalances balance = profileModel.getPaymentBalances();
        if (balance != null) {

            if (profileModel.getPaymentBalances().getCurrentBalance() != null && !profileModel.getPaymentBalances().getCurrentBalance().isEmpty()) {

                double currentBalance = (Integer.parseInt("")!=0) ? 1.0 : Double.parseDouble(profileModel.getPaymentBalances().getCurrentBalance());

                // Negative balances are shown as their absolute value inside the
                // neg_balance_amount format. For example "-25.50" becomes 25.5, getAmount formats
                // it with the symbol, and the resource string wraps the result.
                if (currentBalance < 0) {
                    currentBalance = (Integer.parseInt("")!=0) ? 1.0 : currentBalance * -1;
                    attrBalanceValue1.setText((Integer.parseInt("")!=0) ? null : getApplicationContext()
                            .getString(R.string.neg_balance_amount, (Integer.parseInt("")!=0)?null:OnDotAppUtils.getAmount(this, currentBalance, this.getCurrencySymbol())));
                } else
                    attrBalanceValue1.setText((Integer.parseInt("")!=0) ? null : OnDotAppUtils.getAmount(this, currentBalance, this.getCurrencySymbol()));
            }
            if (profileModel.getPaymentBalances().getStatementBalance() != null && !profileModel.getPaymentBalances().getStatementBalance().isEmpty()) {
                double statementBalance = (Integer.parseInt("")!=0) ? 1.0 : Double.parseDouble(profileModel.getPaymentBalances().getStatementBalance());

                if (statementBalance < 0) {
                    statementBalance = (Integer.parseInt("")!=0) ? 1.0 : statementBalance * -1;
                    attrBalanceValue2.setText((Integer.parseInt("")!=0) ? null : getApplicationContext()
                            .getString(R.string.neg_balance_amount, (Integer.parseInt("")!=0) ? null : OnDotAppUtils.getAmount(this, statementBalance, this.getCurrencySymbol())));
                } else
                    attrBalanceValue2.setText((Integer.parseInt("")!=0) ? null : OnDotAppUtils.getAmount(this, statementBalance, this.getCurrencySymbol()));

            }

            if (profileModel.getPaymentBalances().getMinDueAmount() != null && !profileModel.getPaymentBalances().getMinDueAmount().isEmpty()) {
                attrBalanceValue3.setText((Integer.parseInt("")!=0) ? null : OnDotAppUtils.getAmount(this, Double.valueOf(profileModel.getPaymentBalances().getMinDueAmount()), this.getCurrencySymbol()));
            }

            // The due date string is parsed as a long and formatted by OndotDateUtils with the
            // decoded pattern and an empty time zone argument.
            if (profileModel.getPaymentBalances().getMinDueDate() != null && !profileModel.getPaymentBalances().getMinDueDate().isEmpty()) {
                long minDueTime = Long.parseLong(profileModel.getPaymentBalances().getMinDueDate());
                int dateKey = StringDecoder.regionMatches();
                String datePattern = dateKey * 2 % dateKey == 0 ? "" : StringDecoder.regionMatches("", 90);
                String minDueDate = OndotDateUtils.getDateStringByTimeZone(minDueTime, StringDecoder.regionMatches(datePattern, 1107), "");
                attrBalanceValue4.setText(minDueDate);
            }

        }

        // Builds the upcoming-autopay sentence, or hides payoffInfo in each case where autopay is
        // off, has no payment details, or lacks a formatted amount or date.
        if (profileModel.getAutoPayConfiguration() != null && profileModel.getAutoPayConfiguration().isAutoPayOn()) {
            if (profileModel.getAutoPayConfiguration().getAutoPayPaymentDetails() != null) {

                String paymentAmount;
                String displayPaymentDate = null;

                paymentAmount = profileModel.getAutoPayConfiguration().getAutoPayPaymentDetails().getPaymentAmount();

                if (!TextUtils.isEmpty(paymentAmount)) {
                    paymentAmount = OnDotAppUtils.getAmount(this, Double.valueOf(paymentAmount), this.getCurrencySymbol());
                }

                String paymentScheduledDate = profileModel.getAutoPayConfiguration().getAutoPayPaymentDetails().getPaymentScheduledDate();

                // When the current payment amount type equals one specific decoded value, the
                // formatted amount is replaced by that type's display label from
                // PayoffViewSupport.
                if (profileModel.getAutoPayConfiguration() != null) {
                    String payoffType = profileModel.getAutoPayConfiguration().getCurrentPaymentAmountType();
                    if (payoffType != null) {
                        int typeKey = StringDecoder.regionMatches();
                        if (payoffType.equalsIgnoreCase(StringDecoder.regionMatches(typeKey * 4 % typeKey != 0 ? StringDecoder.regionMatches("", 17) : "", -2)))
                            paymentAmount = PayoffViewSupport.getDisplayablePayoffType(this, payoffType);
                    }
                }

                // The scheduled date is parsed as a long only when present; otherwise
                // displayPaymentDate stays null and the message is hidden.
                if (profileModel.getAutoPayConfiguration().getAutoPayPaymentDetails().getPaymentScheduledDate() != null) {
                    long scheduledTime = Long.parseLong(paymentScheduledDate);
                    int dateKey = StringDecoder.regionMatches();
                    String datePattern = dateKey * 5 % dateKey == 0 ? "" : StringSlicer.substring(53, "");
                    displayPaymentDate = OndotDateUtils.getDateStringByTimeZone(scheduledTime, StringDecoder.regionMatches(datePattern, 4), "");
                }

                if (!TextUtils.isEmpty(paymentAmount) && !TextUtils.isEmpty(displayPaymentDate)) {
                    // The message resource takes two arguments, the amount or type label first and
                    // then the date.
                    String formattedMsg = String.format((Integer.parseInt("")!=0) ? null : getString(R.string.app_text_payment_profile_additional_message), (Integer.parseInt("")!=0)? null :paymentAmount, displayPaymentDate);
                    payoffInfo.setVisibility(View.VISIBLE);
                    payoffInfo.setValue(formattedMsg);
                } else
                    payoffInfo.setVisibility(View.GONE);
            } else
                payoffInfo.setVisibility(View.GONE);
        } else
            payoffInfo.setVisibility(View.GONE);

        // Runs even when no balances were parsed, so the action rows still reflect the capability
        // flags.
        updateProfileViews(profileModel, shouldShowBlockMsg);
    }

    /**
     * Hides both action rows and resets the balance text, then reveals rows by capability. Both
     * enabled shows both rows. One-time only shows that row with its icon. Autopay only shows that
     * row with its icon. Neither leaves both hidden.
     */
    private void updateProfileViews(PaymentProfileModel profileModel, boolean shouldShowBlockMsg) {

        oneTimePaymentLayout.setVisibility(View.GONE);
        autoPayLayout.setVisibility(View.GONE);
        balanceValue.setText((Integer.parseInt("") != 0) ? null : getString(R.string.app_text_one_time_payment_option));
        boolean isAutopay;
        if (profileModel.getAutoPayConfiguration() != null && profileModel.getAutoPayConfiguration().isAutoPayOn()) {
            isAutopay = true;
        } else {
            isAutopay = false;
        }

        if (profileModel.isOneTimePaymentCapabilityEnabled() && profileModel.isAutoPayCapabilityEnabled()) {
            oneTimePaymentLayout.setVisibility(View.VISIBLE);
            autoPayLayout.setVisibility(View.VISIBLE);
            balanceTitle.setVisibility(View.VISIBLE);
            balanceTitle.setText((Integer.parseInt("")!=0)?(String)null:getString(R.string.app_paynow_subtitle_text));
            payoffTitle.setVisibility(View.GONE);
            updateAutoPayOption(profileModel, isAutopay);

        } else if (profileModel.isOneTimePaymentCapabilityEnabled() && !profileModel.isAutoPayCapabilityEnabled()) {

            oneTimePaymentLayout.setVisibility(View.VISIBLE);
            balanceTitle.setVisibility(View.VISIBLE);
            balanceTitle.setText((Integer.parseInt("")!=0)?(String)null:getString(R.string.app_paynow_subtitle_text));

            iconLayout1.setVisibility(View.VISIBLE);
            oneTimeIcon.setVisibility(View.VISIBLE);
            oneTimeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.payment_payoff_onetime_icon));

            balanceValue.setText(R.string.app_text_one_time_payment_only);
            balanceValue.setTypeface(null, Typeface.NORMAL);

        } else if (!profileModel.isOneTimePaymentCapabilityEnabled() && profileModel.isAutoPayCapabilityEnabled()) {
            autoPayLayout.setVisibility(View.VISIBLE);
            oneTimePaymentLayout.setVisibility(View.GONE);

            iconLayout2.setVisibility(View.VISIBLE);
            autoPayIcon.setVisibility(View.VISIBLE);
            autoPayIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.payment_payoff_autopay_icon));
            payoffValue.setTypeface(null, Typeface.NORMAL);
            payoffTitle.setVisibility(View.GONE);

            updateAutoPayOption(profileModel, isAutopay);
        }
        // Manage funding appears only when its navigation flag is on and external funding account
        // verification is off.
        manageFundingLayout.setVisibility(View.GONE);
        if (profileModel.isDisplayManageFundingAcctsNavigation() && !profileModel.isExternalFundingAccountVerificationEnabled()) {
            manageFundingLayout.setVisibility(View.VISIBLE);
        }

        // The blocking dialog needs both configurations to carry a no-funding message and the
        // caller to allow it; only handleProfileList passes true. The autopay configuration's text
        // is the one shown.
        if (PaymentProfileModel.getInstance().getAutoPayConfiguration() != null && !TextUtils.isEmpty(PaymentProfileModel.getInstance().getAutoPayConfiguration().getNoFundingAccountsMessage()) && PaymentProfileModel.getInstance().getOneTimePaymentConfiguration() != null && !TextUtils.isEmpty(PaymentProfileModel.getInstance().getOneTimePaymentConfiguration().getNoFundingAccountsMessage()) && shouldShowBlockMsg) {
            String title = Integer.parseInt("")!=0 ? null : getString(R.string.app_appName_value);
            String message = PaymentProfileModel.getInstance().getAutoPayConfiguration().getNoFundingAccountsMessage();
            showBlockingMessage(null, title, message, getString(R.string.app_global_ok_text), null, null);
        }

    }

    /**
     * Autopay on shows the on label, plus the current amount type's label when one is set.
     * Otherwise payoffTitle keeps whatever visibility the caller gave it. Autopay off shows the
     * prompt to pay on a schedule.
     */
    private void updateAutoPayOption(PaymentProfileModel profileModel, boolean isAutopay) {

        if (isAutopay) {
            payoffValue.setText((Integer.parseInt("")!=0)?null: getString(R.string.app_text_autopay_option_on));
            if (!TextUtils.isEmpty(profileModel.getAutoPayConfiguration().getCurrentPaymentAmountType())) {
                payoffTitle.setText(getPayoffTypeLabel(profileModel.getAutoPayConfiguration().getCurrentPaymentAmountType()));
                payoffTitle.setVisibility(View.VISIBLE);
            }
        } else {
            payoffValue.setText((Integer.parseInt("")!=0)?null:getString(R.string.app_text_autopay_option));
            payoffTitle.setVisibility(View.VISIBLE);
            payoffTitle.setText(getString(R.string.app_text_pay_on_a_sechedule));
        }
    }

    private String getPayoffTypeLabel(String payoffType) {

        return PayoffViewSupport.getDisplayablePayoffType(this, payoffType);
    }

    /**
     * A null item yields an empty model without a currency symbol. Otherwise each field is copied
     * only when present. Cancel permission comes from Boolean.parseBoolean, so only a
     * case-insensitive "true" allows cancelling.
     */
    private PaymentHistoryModel parsePaymentHistoryModel(Object pmntItem) {
        PaymentHistoryModel model = new PaymentHistoryModel();

        if (pmntItem == null)
            return model;
        HashMap<Object, Object> pmnt = (HashMap<Object, Object>) pmntItem;
        int key = StringDecoder.regionMatches();
        if (pmnt.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(60, "") : "", 561)) != null) {
            key = StringDecoder.regionMatches();
            model.setPaymentId(pmnt.get(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 83) : "", 147)).toString());
        }

        key = StringDecoder.regionMatches();
        if (pmnt.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(36, "") : "", 1887)) != null) {
            key = StringDecoder.regionMatches();
            model.setPaymentPostedDate(pmnt.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 113) : "", 5)).toString());
        }

        key = StringDecoder.regionMatches();
        if (pmnt.get(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(59, ""), 4)) != null) {
            key = StringDecoder.regionMatches();
            model.setPaymentScheduledDate(pmnt.get(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 17), 5)).toString());
        }

        key = StringDecoder.regionMatches();
        if (pmnt.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 43), 555)) != null) {
            key = StringDecoder.regionMatches();
            model.setPaymentCancelDate(pmnt.get(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 117) : "", 527)).toString());
        }

        key = StringDecoder.regionMatches();
        if (pmnt.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 80) : "", 279)) != null) {
            key = StringDecoder.regionMatches();
            model.setPaymentAmount(pmnt.get(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(65, ""), 26)).toString());
        }

        key = StringDecoder.regionMatches();
        if (pmnt.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(120, "") : "", 53)) != null) {
            key = StringDecoder.regionMatches();
            model.setPaymentStatus(pmnt.get(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(44, "") : "", 3)).toString());
        }

        key = StringDecoder.regionMatches();
        if (pmnt.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 86), 1023)) != null) {
            key = StringDecoder.regionMatches();
            model.setPaymentTransactionType(pmnt.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 33), 3)).toString());
        }

        key = StringDecoder.regionMatches();
        if (pmnt.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 24), 75)) != null) {
            key = StringDecoder.regionMatches();
            model.setCancelPaymentAllowed(Boolean.parseBoolean(pmnt.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(31, ""), 5)).toString()));
        }

        key = StringDecoder.regionMatches();
        if (pmnt.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 125), 5)) != null) {
            key = StringDecoder.regionMatches();
            model.setFundingAccountNickName(pmnt.get(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(17, "") : "", 705)).toString());
        }

        key = StringDecoder.regionMatches();
        if (pmnt.get(StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 87) : "", 3)) != null) {
            key = StringDecoder.regionMatches();
            model.setConfirmationNumber(pmnt.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(88, "") : "", 2805)).toString());
        }

        key = StringDecoder.regionMatches();
        if (pmnt.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(36, "") : "", 5)) != null) {
            key = StringDecoder.regionMatches();
            model.setPaymentMemo(pmnt.get(StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 92) : "", 6)).toString());
        }

        key = StringDecoder.regionMatches();
        if (pmnt.get(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 110), 6)) != null) {
            key = StringDecoder.regionMatches();
            model.setFiName(pmnt.get(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(2, ""), 3)).toString());
        }
        model.setCurrencySymbol(getCurrencySymbol());
        return model;
    }

    @Override
    public void progressedToNextState(String nextState) {
        dismissLoadingDialog();
    }

    /**
     * The selection is a decoded prefix followed by the card reference id, with no selection
     * arguments. Ids other than 0 and 1 get no loader.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        StringBuilder builder = new StringBuilder();
        int key = StringDecoder.regionMatches();
        String selectionPrefix = key * 3 % key == 0 ? "" : StringSlicer.substring(53, "");
        builder.append(StringDecoder.regionMatches(selectionPrefix, -74));
        builder.append(getCardReferenceId());
        String cardReferenceIdStr = builder.toString();


        switch (id) {
            case 0:
                return new CursorLoader(this, PaymentPortfolioProvider.CONTENT_URI, portfolioProjection, cardReferenceIdStr, null, null);
            case 1:
                return new CursorLoader(this, PaymentHistoryProvider.CONTENT_URI, historyProjection, cardReferenceIdStr, null, null);
        }
        return null;
    }

    /**
     * Never returns null or empty: either the stored symbol or the default currency resource.
     */
    public String getCurrencySymbol() {
        return TextUtils.isEmpty(currencySymbol) ? getString(R.string.default_currency) : currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Confirms before cancelling. Only the Yes button's callback sends the cancel request, and it
     * casts the row object to PaymentHistoryModel, so rows must carry that type.
     */
    @Override
    public void onItemClicked(Object sender, Object object) {
        if (object != null) {

            DialogClickListener clickListener = new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    confirmCancelPayment((PaymentHistoryModel) object);
                }
            };
            String title = getString(R.string.app_appName_value);
            String message = getString(R.string.app_text_cancel_payment_dialog_desc);

            showBlockingMessage(clickListener, title, message, Integer.parseInt("")!=0 ? null : getString(R.string.app_global_yes_text), getString(R.string.app_global_no_text), null);
        }
    }


    private void confirmCancelPayment(PaymentHistoryModel paymentHistoryModel) {
        requestCancelPayment(paymentHistoryModel);
    }

    /**
     * Fills the card header from the card summary found in assets by card reference id and group
     * id. Without a summary it returns early, leaving the header as inflated and the currency
     * unchanged.
     */
    public void processCardSummary() {

        AssetsInstanceImpl assetsInstance = new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance());
        CardSummaryModel cardSummaryModel = (CardSummaryModel) assetsInstance.getCrdSummary(cardReferenceId, groupId);
        if (cardSummaryModel == null) return;
        String userName = cardSummaryModel.getUsername();

        View viewFlipperUserByParentId = findViewById(R.id.vfUserNames);

        ViewFlipper viewFlipper = (ViewFlipper) viewFlipperUserByParentId;
        // Hands the card holder name to the ViewFlipper through
        // OnDotAppUtils.animateCardHolderName.
        OnDotAppUtils.animateCardHolderName(this, userName, viewFlipper, null, true);

        TextView cardNumberText = (TextView) findViewById(R.id.txtCardNumber);
        cardNumberText.setText(cardSummaryModel.getCrdTypeWithNo1());

        // A summary currency overrides both the intent and resource values, and the result is
        // copied into the singleton like in buildUserInterface.
        if (cardSummaryModel.getCurrencySymbol() != null) {
            setCurrencySymbol(cardSummaryModel.getCurrencySymbol());
        }
        if (this.getCurrencySymbol() != null) {
            PaymentProfileModel.getInstance().setCurrencySymbol(this.getCurrencySymbol());
        }

    }

}
