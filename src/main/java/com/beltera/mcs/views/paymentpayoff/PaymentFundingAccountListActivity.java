/*
 * Shows a card's funding accounts and lets the user pick one for a payment or add a new one.
 * buildUserInterface takes the starting list from the launching Intent, wires the views, and, when
 * PaymentProfileModel marks accounts as specific to a payment type, adds one-time and autopay tabs
 * that filter the list. A refresh goes through getFundingAccounts to PaymentPayoffController, and
 * handleFundingAccountsResponse parses the reply into FundingAccountModel objects and shows the
 * list again. The Done button and the add-account row start a workflow through launchWorkFlow,
 * while a row click opens PaymentFundingAccountDetailsActivity. The display methods use the
 * adapter, buttons and layouts that buildUserInterface assigns, so they need it to have run first.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.adapters.FundingAccountsAdapter;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.PaymentPayoffController;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * <p>This class select accounts</p>
 */
public class PaymentFundingAccountListActivity extends BaseActivity implements View.OnClickListener, WorkFlowUpdateListener, RowClickListener {
    /**
     * Receives the filtered list that the display method for the current tab builds from
     * fundingAccounts.
     */
    private FundingAccountsAdapter adapter;
    private Button doneButton;
    private LinearLayout addAccountLayout;
    private LinearLayout infoPlaceholder;
    private String cardReferenceId;
    /**
     * Set to the first account of the list being shown when a navigate-to-pay flag exists, and
     * passed to the workflow when Done is clicked.
     */
    private String selectedFundingAccountId;
    private TabLayout tabLayout;
    /**
     * First child of the TabLayout, holding one view per tab: index 0 is one-time payment and
     * index 1 is autopay.
     */
    private ViewGroup tabContainer;

    /**
     * True only when the profile says accounts are type specific and account-type tabs are
     * supported; it turns on the tabs and the per-type filtering.
     */
    private boolean fundingAccountSpecificToPaymentType;
    /**
     * Read once from PaymentProfileModel; a non-empty value that matches one of two constants
     * locks the screen to one tab.
     */
    private String navigateToPaymentPay;
    /**
     * Taken once at build time; the tab listener writes new choices to PaymentProfileModel, not to
     * this field, so later refreshes still use the value read at startup.
     */
    private String currentSelectedTab;
    protected StateModel stateModel;
    /**
     * The full, unfiltered list; it becomes whatever the Intent extra holds (possibly null), and a
     * successful response clears and refills it.
     */
    private List<FundingAccountModel> fundingAccounts = new ArrayList<>();

    @SuppressLint("RestrictedApi")
    @Override
    public void buildUserInterface() {
        // Gets the layout inflater through the system service name that StringDecoder returns.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", 3));
        View rootView = inflater.inflate(R.layout.layout_funding_accounts_list, null);
        setMainContent(rootView);
        setTitleBar(true, true, false, getString(R.string.app_text_bank_account_title));
        cardReferenceId = getIntent().getStringExtra(StringDecoder.regionMatches("", -30));
        // If the extra is missing this is null, and both display methods then return early, so the
        // list stays empty until a response arrives.
        fundingAccounts = (ArrayList<FundingAccountModel>) getIntent().getSerializableExtra(StringDecoder.regionMatches("", 4));
        stateModel = WorkFlowIntent.getStateFromIntent(getIntent());
        if(TextUtils.isEmpty(cardReferenceId) && stateModel != null){
            cardReferenceId = stateModel.getCardReferenceId();
        }
        RecyclerView recyclerView = findViewById(R.id.funding_account_list);
        adapter = new FundingAccountsAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with no data; a display method supplies the first real list.
        adapter.setAccountData(null);
        recyclerView.setAdapter(adapter);
        addAccountLayout = findViewById(R.id.add_account_layout);
        infoPlaceholder = findViewById(R.id.info_placeholder);
        ((TextView) findViewById(R.id.title)).setText(R.string.app_text_add_funding_account_option);
        addAccountLayout.setOnClickListener(this);
        doneButton = findViewById(R.id.button_done);
        doneButton.setOnClickListener(this);
        tabLayout = findViewById(R.id.tabs);
        // Hidden by default and made visible only in type-specific mode below.
        tabLayout.setVisibility(View.GONE);

        currentSelectedTab = PaymentProfileModel.getInstance().getCurrentSelectedTab();
        navigateToPaymentPay = PaymentProfileModel.getInstance().isNavigateToPaymentPay();
        fundingAccountSpecificToPaymentType = PaymentProfileModel.getInstance().isFundingAccountSpecificToPaymentType() &&
                PaymentProfileModel.getInstance().isAccountTypeTabSupported();

        if(fundingAccountSpecificToPaymentType){
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.app_text_one_time_payment_option)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.app_text_autopay_option)));
            tabLayout.setSelectedTabIndicatorColor(getColor(R.color.color_hyperlinks_text));
            TabLayout.Tab tabAtIndex;
            ViewGroup vg;

            tabContainer = (ViewGroup) tabLayout.getChildAt(0);

            // Preselect the tab that matches the pending payment flow or the last selected tab
            if (!TextUtils.isEmpty(navigateToPaymentPay) && navigateToPaymentPay.equalsIgnoreCase(StringDecoder.regionMatches("", 35))) {
                // The first two branches lock the screen by disabling the other tab's view, so the
                // user cannot switch away from the flow that is waiting. The third branch restores
                // the last chosen tab, and the default is the autopay tab.
                tabAtIndex = tabLayout.getTabAt(1);
                vg = (ViewGroup) tabContainer.getChildAt(1);
                tabContainer.getChildAt(0).setEnabled(false);
                displayAutoPayAccounts();
            } else if (!TextUtils.isEmpty(navigateToPaymentPay) && navigateToPaymentPay.equalsIgnoreCase(StringDecoder.regionMatches("", 533))) {
                tabAtIndex = tabLayout.getTabAt(0);
                vg = (ViewGroup) tabContainer.getChildAt(0);
                tabContainer.getChildAt(1).setEnabled(false);
                displayOneTimePaymentAccounts();
            } else if (!TextUtils.isEmpty(currentSelectedTab) && currentSelectedTab.equalsIgnoreCase(StringDecoder.regionMatches("", -9))) {
                tabAtIndex = tabLayout.getTabAt(0);
                vg = (ViewGroup) tabContainer.getChildAt(0);
                displayOneTimePaymentAccounts();
            } else {
                tabAtIndex = tabLayout.getTabAt(1);
                vg = (ViewGroup) tabContainer.getChildAt(1);
                displayAutoPayAccounts();
            }

            tabAtIndex.select();

            // Each description is a prefix, the tab label, a separator, the position, the
            // page-indicator text and the total of 2, so the first tab reads as its label followed
            // by 1 of 2.
            StringBuilder contentDescriptionBuilder = new StringBuilder();

            contentDescriptionBuilder.append(StringDecoder.regionMatches("", 3)).append(getString(R.string.app_text_one_time_payment_option))
                    .append(StringDecoder.regionMatches("", 2457)).append(1)
                    .append(getString(R.string.of_for_page_indicator)).append(2);
            tabContainer.getChildAt(0).setContentDescription(contentDescriptionBuilder.toString());

            contentDescriptionBuilder = new StringBuilder();
            contentDescriptionBuilder.append(StringDecoder.regionMatches("", 4))
                    .append(getString(R.string.app_text_autopay_option)).append(StringDecoder.regionMatches("", -21))
                    .append(2).append(getString(R.string.of_for_page_indicator))
                    .append(2);
            tabContainer.getChildAt(1).setContentDescription(contentDescriptionBuilder.toString());

            // Makes the preselected tab's text bold, because onTabSelected did not run for it.
            int tabChildCount = vg.getChildCount();
            for (int j = 0; j < tabChildCount; j++) {
                View tabViewChild = vg.getChildAt(j);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(null, Typeface.BOLD);
                }
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(final TabLayout.Tab tab) {
                    // Makes the chosen tab bold, shows its filtered list, and records the choice
                    // in PaymentProfileModel, which buildUserInterface reads back as
                    // currentSelectedTab.
                    ViewGroup vgTab = (ViewGroup) tabContainer.getChildAt(tab.getPosition());
                    int tabChildCount = vgTab.getChildCount();
                    for (int j = 0; j < tabChildCount; j++) {
                        View tabViewChild = vgTab.getChildAt(j);
                        if (tabViewChild instanceof TextView) {
                            ((TextView) tabViewChild).setTypeface(null, Typeface.BOLD);
                        }
                    }
                    if (tab.getPosition() == 0) {
                        displayOneTimePaymentAccounts();
                        PaymentProfileModel.getInstance().setCurrentSelectedTab(StringDecoder.regionMatches("", 27));
                    } else if (tab.getPosition() == 1) {
                        displayAutoPayAccounts();
                        PaymentProfileModel.getInstance().setCurrentSelectedTab(StringDecoder.regionMatches("", 1595));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Sets the tab text back to normal; any exception, such as a child that is not
                    // a ViewGroup, is swallowed so switching tabs does not crash.
                    try {
                        ViewGroup vgTab = (ViewGroup) tabLayout.getChildAt(0);
                        vgTab = (ViewGroup) vgTab.getChildAt(tab.getPosition());
                        int tabChildCount = vgTab.getChildCount();
                        for (int j = 0; j < tabChildCount; j++) {
                            View tabViewChild = vgTab.getChildAt(j);
                            if (tabViewChild instanceof TextView) {
                                ((TextView) tabViewChild).setTypeface(null, Typeface.NORMAL);
                            }
                        }
                    } catch (Exception e) {
                        //ignoring
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            // Without tabs the filter lets every account through, so this shows the whole list.
            displayOneTimePaymentAccounts();
        }
    }

    /**
     * Keeps an account if it supports one-time payment, or keeps every account when not in
     * type-specific mode. For example, with 3 accounts of which 2 support one-time payment, 2 are
     * shown in type-specific mode and 3 otherwise.
     */
    private void displayOneTimePaymentAccounts() {
        if (fundingAccounts == null) {
            return;
        }

        final List<FundingAccountModel> accountModelList = new ArrayList<>();
        for (FundingAccountModel model : fundingAccounts) {
            if((fundingAccountSpecificToPaymentType && model.isOneTimePaymentSupported()) || !fundingAccountSpecificToPaymentType){
                accountModelList.add(model);
            }
        }

        adapter.setAccountData(accountModelList);
        adapter.notifyDataSetChanged();

        // Shows Done only when a navigate flag exists and the list is not empty, preselects the
        // first account, and stores the flag in the button's tag for onClick to read. This method
        // only ever shows the button and never hides it.
        if (PaymentProfileModel.getInstance().isNavigateToPaymentPay() != null && !accountModelList.isEmpty()) {
            doneButton.setVisibility(View.VISIBLE);
            selectedFundingAccountId = accountModelList.get(0).getFundingAccountId();
            doneButton.setTag(PaymentProfileModel.getInstance().isNavigateToPaymentPay());
        }

        addAccountLayout.setVisibility(View.VISIBLE);
        // A value of -1 means no limit. With a maximum of 2 and 2 accounts, the add row is hidden
        // and the info label appears; with a maximum of 3 the row stays visible.
        int maxAllowed = -1;

        if (PaymentProfileModel.getInstance().getOneTimePaymentConfiguration() != null) {
            maxAllowed = PaymentProfileModel.getInstance().getOneTimePaymentConfiguration().getMaximumNumberOfAccountsAllowed();
        }

        if (maxAllowed >= 0 && maxAllowed <= accountModelList.size()) {
            addAccountLayout.setVisibility(View.GONE);

            // The label is added only when the placeholder is empty, so calling this again does
            // not stack copies.
            if(infoPlaceholder.getChildCount() <= 0){
                infoPlaceholder.addView(buildInfoLabelView());
            }
        }
    }

    /**
     * Same steps as displayOneTimePaymentAccounts, but it keeps accounts that support autopay.
     */
    private void displayAutoPayAccounts() {
        if (fundingAccounts == null) {
            return;
        }

        final List<FundingAccountModel> accountModelList = new ArrayList<>();
        for (FundingAccountModel model : fundingAccounts) {
            if((fundingAccountSpecificToPaymentType && model.isAutoPaySupported()) || !fundingAccountSpecificToPaymentType){
                accountModelList.add(model);
            }
        }

        adapter.setAccountData(accountModelList);
        adapter.notifyDataSetChanged();

        if (PaymentProfileModel.getInstance().isNavigateToPaymentPay() != null && !accountModelList.isEmpty()) {
            doneButton.setVisibility(View.VISIBLE);
            selectedFundingAccountId = accountModelList.get(0).getFundingAccountId();
            doneButton.setTag(PaymentProfileModel.getInstance().isNavigateToPaymentPay());
        }

        int maxAllowed = -1;

        // The limit comes from the autopay configuration when tabs are supported and that
        // configuration exists; otherwise it comes from the one-time configuration, and it stays
        // -1 (no limit) if neither applies.
        if (PaymentProfileModel.getInstance().isAccountTypeTabSupported() &&
                PaymentProfileModel.getInstance().getAutoPayConfiguration() != null) {
            maxAllowed = PaymentProfileModel.getInstance().getAutoPayConfiguration().getMaximumNumberOfAccountsAllowed();
        } else if (PaymentProfileModel.getInstance().getOneTimePaymentConfiguration() != null) {
            maxAllowed = PaymentProfileModel.getInstance().getOneTimePaymentConfiguration().getMaximumNumberOfAccountsAllowed();
        }

        addAccountLayout.setVisibility(View.VISIBLE);

        if (maxAllowed >= 0 && maxAllowed <= accountModelList.size()) {
            addAccountLayout.setVisibility(View.GONE);

            if(infoPlaceholder.getChildCount() <= 0){
                infoPlaceholder.addView(buildInfoLabelView());
            }
        }
    }

    /**
     * Builds an INFO_LABEL state parameter through WorkFlowUiBuildEngine, with text that states
     * the one-time configuration's account maximum; that configuration must be non-null here.
     */
    private View buildInfoLabelView(){
        WorkFlowUiBuildEngine workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
        StateParameterModel stateParameterModel = new StateParameterModel();
        stateParameterModel.setParamType(StateParameterType.INFO_LABEL.getType());
        stateParameterModel.setValue(String.format(getString(R.string.app_text_max_allowed_account),
                PaymentProfileModel.getInstance().getOneTimePaymentConfiguration().getMaximumNumberOfAccountsAllowed() + ""));
        return workFlowUiBuildEngine.getView(stateParameterModel).getView();
    }

    private String getCardReferenceId() {
        return cardReferenceId;
    }

    /**
     * Moves focus to the title bar and announces it, but only while an accessibility service is
     * on.
     */
    private void focusTitleForAccessibility() {
        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    private String getSelectedFundingAccountId() {
        return selectedFundingAccountId;
    }

    @Override
    public void onClick(View view) {
        // Done compares its tag with two constants, and each match starts a workflow that ends at
        // PaymentPayoffResultActivity and carries the selected account id. A tag that matches
        // neither does nothing.
        if (view == doneButton) {
            if (doneButton.getTag() != null && doneButton.getTag().toString().equalsIgnoreCase(StringDecoder.regionMatches("", 155))) {
                launchWorkFlow(StringDecoder.regionMatches("", 31), PaymentPayoffResultActivity.class, getSelectedFundingAccountId());
            } else if (doneButton.getTag() != null && doneButton.getTag().toString().equalsIgnoreCase(StringDecoder.regionMatches("", 2491))) {
                launchWorkFlow(StringDecoder.regionMatches("", 22), PaymentPayoffResultActivity.class, getSelectedFundingAccountId());
            }
        } else {
            // Any view other than the Done button, here the add-account row, starts the workflow
            // for adding an account with no extra parameter.
            launchWorkFlow(StringDecoder.regionMatches("", 70), PaymentFundingAccountDetailsActivity.class, null);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Both error callbacks pass to the no-argument onError and drop the error details.
        onError();
    }

    @Override
    public void onError(McsApiResponse<?> response) {
        onError();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Puts the accessibility focus on the title 1000 ms after each resume, once the screen has
        // settled.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(() -> {
            focusTitleForAccessibility();
        }, 1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void requestData() {
        // A refresh always asks the server for the list again.
        getFundingAccounts();
    }

    @Override
    public void onData(Map<String, Object> data) {
        // Passes the data to the same handling as a network response and swallows any exception,
        // such as a bad cast or NumberFormatException while parsing.
        try {
            onResponse(data);
        } catch (Exception e) {
            //ignoring
        }
    }

    @Override
    public void onResponse(Map<String, Object> responseBody) {
        try {
            handleFundingAccountsResponse(responseBody);
        } catch (Exception e) {
            //ignoring
        }
    }

    /**
     * Creates the controller lazily, with this activity as both of its listener arguments, and
     * sends a request keyed by the card reference id.
     */
    public void getFundingAccounts() {
        if (controller == null) {
            controller = new PaymentPayoffController(this, this);
        }
        final Map<String, Object> objectMap = new HashMap<>();
        objectMap.put(StringSlicer.substring(-27, ""), getCardReferenceId());
        controller.requestData(StringSlicer.substring(-106, ""), objectMap);
    }

    /**
     * Always clears the loading UI first, even when the body is null.
     */
    private void handleFundingAccountsResponse(Map<String, Object> responseBody) {
        dismissLoadingDialog();
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        if (responseBody == null) {
            return;
        }
        Map responseData = null;

        // The nested data map is used only if the value really is a Map; otherwise responseData
        // stays null and responseCode stays -1.
        Object mapObj = responseBody.get(StringSlicer.substring(64, ""));
        if (mapObj instanceof Map) {
            responseData = (Map) mapObj;
        }

        int responseCode = -1;
        String responseStatus = "";
        if (responseBody.containsKey(StringSlicer.substring(-89, ""))) {
            if (responseBody.get(StringSlicer.substring(1023, "")) != null) {
                responseStatus = responseBody.get(StringSlicer.substring(96, "")).toString();
            }
        }

        // One status triggers the background-resume API calls, and two other statuses are ignored
        // completely. Every other status goes on to check the response code.
        if (responseStatus.equalsIgnoreCase(StringSlicer.substring(27, ""))) {
            callRequiredApisOnAppResumeFromBackground(false);
        } else if (!responseStatus.equalsIgnoreCase(StringSlicer.substring(-32, "")) && !responseStatus.equalsIgnoreCase(StringSlicer.substring(196, ""))) {
            if (responseData != null && responseData.containsKey(StringSlicer.substring(11, ""))) {
                // Integer.parseInt throws on a value that is not numeric; the catch in onResponse
                // or onData stops that from crashing.
                responseCode = Integer.parseInt(responseData.get(StringSlicer.substring(37, "")).toString());
            }

            // Code 0 with the matching status rebuilds the list, code 0 with any other status
            // closes the screen, and any other code, including -1 when the code is missing, shows
            // the server's message as a toast if there is one.
            if (responseCode == 0) {
                if (responseStatus.equalsIgnoreCase(StringSlicer.substring(4, ""))) {
                    ArrayList<HashMap> responseDataList = (ArrayList<HashMap>) responseBody.get(StringSlicer.substring(-35, ""));
                    // Each entry that has content clears and refills fundingAccounts, so when
                    // there are several such entries the last one decides the list.
                    for (HashMap dataObj : responseDataList) {
                        if (dataObj.get(StringSlicer.substring(48, "")) != null) {
                            List<Object> contentList = (List<Object>) dataObj.get(StringSlicer.substring(34, ""));
                            if(fundingAccounts == null) {
                                fundingAccounts = new ArrayList<>();
                            }
                            fundingAccounts.clear();
                            for (Object listObj : contentList) {
                                fundingAccounts.add(parseFundingAccount(listObj));
                            }
                        }
                    }

                    // Shows the list again from the values read at startup; it does not change
                    // which tab is selected.
                    if (!TextUtils.isEmpty(navigateToPaymentPay) && navigateToPaymentPay.equalsIgnoreCase(StringSlicer.substring(555, ""))) {
                        displayOneTimePaymentAccounts();
                    } else if (!TextUtils.isEmpty(currentSelectedTab) && currentSelectedTab.equalsIgnoreCase(StringSlicer.substring(41, ""))) {
                        displayOneTimePaymentAccounts();
                    } else {
                        displayAutoPayAccounts();
                    }

                    // Tells the shared profile whether at least one account exists.
                    PaymentProfileModel.getInstance().isFundingAccountsExists(!fundingAccounts.isEmpty());
                } else if (!responseStatus.equalsIgnoreCase(StringSlicer.substring(4, ""))) {
                    finish();
                }
            } else {
                String responseMessage = AssetsSingleton.getSharedInstance().getMessageFromResponseData(this, responseData);
                if (!TextUtils.isEmpty(responseMessage)) {
                    showToast(responseMessage, false);
                }
            }
        }
    }

    /**
     * Copies each field that is present as its string form; the two support flags go through
     * Boolean.parseBoolean, so only "true", in any letter case, gives true. Any exception, such as
     * an input that is not a HashMap, makes this return null.
     */
    private FundingAccountModel parseFundingAccount(Object obj) {
        HashMap<String, Object> dataObjMap;
        FundingAccountModel model = null;

        try {
            dataObjMap = (HashMap) obj;
            model = new FundingAccountModel();

            if (dataObjMap.get(StringSlicer.substring(31, "")) != null) {
                model.setFundingAccountId(dataObjMap.get(StringSlicer.substring(2499, "")).toString());
            }

            if (dataObjMap.get(StringSlicer.substring(1325, "")) != null) {
                model.setAccountNickName(dataObjMap.get(StringSlicer.substring(4, "")).toString());
            }

            if (dataObjMap.get(StringSlicer.substring(45, "")) != null) {
                model.setAcctLast4(dataObjMap.get(StringSlicer.substring(74, "")).toString());
            }

            if (dataObjMap.get(StringSlicer.substring(225, "")) != null) {
                model.setAccountFIName(dataObjMap.get(StringSlicer.substring(8, "")).toString());
            }

            if (dataObjMap.get(StringSlicer.substring(-12, "")) != null) {
                model.setFundingAccountType(dataObjMap.get(StringSlicer.substring(120, "")).toString());
            }

            if (dataObjMap.get(StringSlicer.substring(5, "")) != null) {
                model.setBalancePayOffType(dataObjMap.get(StringSlicer.substring(675, "")).toString());
            }

            if (dataObjMap.get(StringSlicer.substring(3, "")) != null) {
                model.setOneTimePaymentSupported(Boolean.parseBoolean(dataObjMap.get(StringSlicer.substring(3, "")).toString()));
            }

            if (dataObjMap.get(StringSlicer.substring(-30, "")) != null) {
                model.setAutoPaySupported(Boolean.parseBoolean(dataObjMap.get(StringSlicer.substring(275, "")).toString()));
            }

            if (dataObjMap.get(StringSlicer.substring(2379, "")) != null) {
                model.setPlatformIdentifier(dataObjMap.get(StringSlicer.substring(3, "")).toString());
            }
        } catch (Exception ignore) {
            return null;
        }
        return model;
    }

    private void launchWorkFlow(String state, Class<?> nextActivity, String additionalParameter) {
        // Clears any workflow that is already running so the new configuration takes effect.
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }

        // The workflow returns to this page only for the state that matches this constant.
        boolean BringActivityState = state.equalsIgnoreCase(StringSlicer.substring(34, ""));
        HashMap<String, Object> additionalParameterMap = new HashMap<>();

        WorkFlowConfig workFlowConfig = WorkFlowConfig.builder(this)
                .moduleId(StringSlicer.substring(117, ""))
                .opId(state)
                .groupId(getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(nextActivity)
                .cardReferenceId(getCardReferenceId())
                .additionalParam(additionalParameterMap)
                .reportCardStolen(false)
                .bringBackToPage(BringActivityState)
                .build();

        WorkFlowInteractor interactor = WorkFlowInteractor.init(getApplication(),
                this, workFlowConfig, new WorkFlowApiClientHandler(this,
                        MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()),
                this);

        // Starts the workflow at its first state; the loading dialog stays until
        // progressedToNextState dismisses it.
        interactor.getNextState(null);
        showLoadingDialog(this);
    }

    @Override
    public void onItemClicked(Object position, Object item) {
        // Opens the details screen with the card reference and the clicked account; the item must
        // be Serializable, or the cast throws.
        Intent intent = new Intent(this, PaymentFundingAccountDetailsActivity.class);
        intent.putExtra(StringSlicer.substring(-2, ""), getCardReferenceId());
        intent.putExtra(StringSlicer.substring(94, ""), (Serializable) item);
        startActivity(intent);
    }

    @Override
    public void progressedToNextState(String nextState) {
        // Closes this screen for every next state except the one that matches this constant, and
        // dismisses the loading dialog in both cases.
        if (!StringSlicer.substring(63, "").equalsIgnoreCase(nextState)) {
            finish();
        }
        dismissLoadingDialog();
    }
}
