/*
 * Shows one funding account's details for a card and lets the user edit or remove it.
 * buildUserInterface takes the account and the card reference from intent extras. When the intent
 * carries a workflow state instead, it jumps straight to PaymentFundingAccountListActivity.
 * getFundingAccountDetails and confirmRemoval both send requests through the shared controller
 * with the card reference and the selected account id. handleResponse tells the replies apart by
 * their status value: one redraws the rows, now including the nickname, and another returns to the
 * list. Editing starts a workflow whose result page is this activity, so a returning state leads
 * to that redirect.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.PaymentPayoffController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 
 * <pre>
 * {@code
 * This Activity displays the details of the funding account and dials off
 *         a call to the back-end to retrieve the latest details of the funding
 *         account. It also used to remove the funding account when a valid
 *         request is submitted.
 * }
 * </pre>
 */
public class PaymentFundingAccountDetailsActivity extends BaseActivity implements View.OnClickListener, WorkFlowUpdateListener {

    /**
     * Card the account belongs to. It is sent with every details, removal and workflow request,
     * and it is the only extra handed to the list screen on navigation.
     */
    private String cardReferenceId;

    /**
     * Account id sent as the account key in both requests and in the workflow's additional
     * parameters. It is taken from the intent's model in buildUserInterface, and later responses
     * never change it.
     */
    private String selectedFundingAccountId;

    /**
     * Account whose rows are displayed. It starts as the intent extra and is replaced by the
     * parsed account when a successful details reply arrives. While it is null, populateDetails
     * draws nothing.
     */
    private FundingAccountModel fundingAccount;

    private Button removeButton;

    private Button editButton;

    /**
     * Non-null when the intent carried a workflow state. In that case buildUserInterface redirects
     * to the list, and requestData skips the details fetch.
     */
    protected StateModel stateModel;

    /**
     * Capability flags and the platform identifier are copied from the intent's account model and
     * exposed through the public getters near the end of the class.
     */
    private boolean autoPaySupported;

    private boolean oneTimePaymentSupported;

    private String platformIdentifier;

    @Override
    public void requestData() {

        // A screen opened with a workflow state has already started the redirect to the list in
        // buildUserInterface, so the details are fetched only for a screen opened from extras.
        if (stateModel == null) {

            getFundingAccountDetails();

        }

    }

    @Override
    public void onError(final int errorCode, final String error) {

        // Both error callbacks do the same thing. The base activity handles the error, then any
        // loading dialog shown by startWorkFlow or confirmRemoval is closed.
        onError();
        dismissLoadingDialog();

    }

    @Override
    public void onError(final McsApiResponse<?> mcsApiResponse) {

        onError();
        dismissLoadingDialog();

    }

    @Override
    public void progressedToNextState(String nextId) {
        // The workflow has moved to its next state, so the loading dialog shown when startWorkFlow
        // began is closed here.
        dismissLoadingDialog();

    }

    /**
     * Listener for the removal confirmation dialog built in onClick. Only its first button is
     * handled, and that button sends the removal request.
     */
    DialogClickListener dialogClickListener = new DialogClickListener() {
        @Override
        public void onButton1Click() {

            confirmRemoval();

        }

    };

    @SuppressLint("RestrictedApi")
    @Override
    public void buildUserInterface() {

        int seed = StringSlicer.substring();

        // The service name passed to getSystemService is produced by StringSlicer.substring, and
        // the result is cast to LayoutInflater.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringSlicer.substring(70, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 56)));

        // The view is inflated with no parent, so the root element's layout parameters from the
        // layout file are not applied.
        View mainView = layoutInflater.inflate(R.layout.layout_manage_funding_account_details, null);

        setMainContent(mainView);

        boolean showBack = true;
        boolean showApply = true;
        boolean showHome = false;

        setTitleBar(showBack, showApply, showHome, getString(R.string.app_text_manage_account_title));

        stateModel = WorkFlowIntent.getStateFromIntent(getIntent());

        // A state arrives when a workflow comes back to this activity, which startWorkFlow sets as
        // its result page. The screen then forwards to the account list and finishes instead of
        // showing details. The card reference is read first because navigateToAccountList sends it
        // along.
        if (stateModel != null) {

            cardReferenceId = stateModel.getCardReferenceId();

            navigateToAccountList();

            return;

        }

        seed = StringSlicer.substring();

        // The card reference and the account model both come from extras whose keys are built by
        // StringSlicer.substring. The model extra must be a FundingAccountModel, or the cast
        // throws.
        cardReferenceId = getIntent().getStringExtra(StringSlicer.substring(341, seed * 5 % seed == 0 ? "" : StringSlicer.substring(110, "")));

        seed = StringSlicer.substring();

        fundingAccount = (FundingAccountModel) getIntent().getSerializableExtra(StringSlicer.substring(-30, seed * 3 % seed != 0 ? StringSlicer.substring(7, "") : ""));

        // With a model present, the selected id, capability flags and platform identifier are
        // copied out. The getters keep returning these copies even after a details reply replaces
        // fundingAccount.
        if (fundingAccount != null) {

            selectedFundingAccountId = fundingAccount.getFundingAccountId();

            autoPaySupported = fundingAccount.isAutoPaySupported();

            oneTimePaymentSupported = fundingAccount.isOneTimePaymentSupported();

            platformIdentifier = fundingAccount.isPlatformIdentifier();

        } else {

            if (stateModel != null) {

                if (stateModel.getOptionalParam() != null) {

                    seed = StringSlicer.substring();

                    selectedFundingAccountId = String.valueOf(stateModel.getOptionalParam().get(StringSlicer.substring(75, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 12))));

                    seed = StringSlicer.substring();

                    if (stateModel.getOptionalParam().get(StringSlicer.substring(3, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 42) : "")) != null) {

                        seed = StringSlicer.substring();

                        autoPaySupported = (Boolean) stateModel.getOptionalParam().get(StringSlicer.substring(5, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 106) : ""));
                    }

                    seed = StringSlicer.substring();

                    if (stateModel.getOptionalParam().get(StringSlicer.substring(-15, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 108) : "")) != null) {

                        seed = StringSlicer.substring();

                        oneTimePaymentSupported = (Boolean) stateModel.getOptionalParam().get(StringSlicer.substring(493, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 28) : ""));

                    }

                    seed = StringSlicer.substring();

                    if (stateModel.getOptionalParam().get(StringSlicer.substring(-114, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 52) : "")) != null) {

                        seed = StringSlicer.substring();

                        platformIdentifier = String.valueOf(stateModel.getOptionalParam().get(StringSlicer.substring(49, seed * 4 % seed == 0 ? "" : StringSlicer.substring(113, "")))
                                );
                    }

                }

                cardReferenceId = stateModel.getCardReferenceId();

            }

        }

        // The nickname row stays hidden on this first draw because flag is false. It appears only
        // after handleResponse redraws the screen with the fetched account.
        populateDetails(false);

        // Buttons are wired after the details are drawn. Both clicks route to onClick, which
        // compares the clicked view with the two stored button fields.
        setupButtons();

    }

    private void setupButtons() {

        // The layout's cancel and submit buttons are reused as the remove and edit buttons, and
        // their labels are replaced here.
        removeButton = (Button) findViewById(R.id.buttonCancel);

        removeButton.setAllCaps(false);

        removeButton.setText(R.string.app_text_remove_account);

        removeButton.setOnClickListener(this);

        editButton = (Button) this.findViewById(R.id.buttonSubmit);

        editButton.setText(R.string.app_text_edit_details);

        editButton.setAllCaps(false);

        editButton.setOnClickListener(this);

    }

    /**
     * Build UI items here with data.
     */
    private void populateDetails(boolean flag) {

        // flag affects only the nickname row. Every other row is shown whenever its value is
        // non-empty, and a row without a value keeps the visibility the layout gives it.
        if (fundingAccount == null) {

            return;

        }

        // Set The Title
        TextView tv = (TextView) this.findViewById(R.id.page_title_label);

        // Without the page title view nothing else is filled in, so the layout must contain that
        // view for any row to show.
        if (tv == null) {

            return;

        }

        tv.setText(R.string.app_text_funding_account_details_title);

        LinearLayout financialInstitutionLayout = (LinearLayout) findViewById(R.id.financial_institution_label);

        LinearLayout accountTypeLayout = (LinearLayout) findViewById(R.id.account_type_label);

        LinearLayout accountNumberLayout = (LinearLayout) findViewById(R.id.account_number_label);

        LinearLayout nickNameLayout = (LinearLayout) findViewById(R.id.account_nick_name);

        ImageView imageView = (ImageView) findViewById(R.id.page_icon);

        // The icon is chosen by a case-insensitive match of the account type against two keys. Any
        // other type leaves the layout's default image in place.
        if (fundingAccount.getFundingAccountType() != null) {

            int seed = StringSlicer.substring();

            if (fundingAccount.getFundingAccountType().equalsIgnoreCase(StringSlicer.substring(6, seed * 2 % seed != 0 ? StringSlicer.substring(25, "") : ""))) {

                imageView.setImageResource(R.drawable.account_type_checking_icon);

            } else {

                seed = StringSlicer.substring();

                if (fundingAccount.getFundingAccountType().equalsIgnoreCase(StringSlicer.substring(6, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 101)))) {

                    imageView.setImageResource(R.drawable.account_type_saving_icon);

                }

            }

        }

        // The institution name is trimmed before display, while the account type and last-four
        // values are shown exactly as received.
        if (!TextUtils.isEmpty(fundingAccount.getAccountFIName())) {

            financialInstitutionLayout.setVisibility(View.VISIBLE);

            ((TextView) financialInstitutionLayout.findViewById(R.id.label1))
                    .setText(R.string.app_text_account_fi_name_label);

            ((TextView) financialInstitutionLayout.findViewById(R.id.label2)).setText(
                    fundingAccount.getAccountFIName().trim());

        }

        if (!TextUtils.isEmpty(fundingAccount.getFundingAccountType())) {

            accountTypeLayout.setVisibility(View.VISIBLE);

            ((TextView) accountTypeLayout.findViewById(R.id.label1)).setText(R.string.app_text_funding_account_type);

            ((TextView) accountTypeLayout.findViewById(R.id.label2)).setText(
                    fundingAccount.getFundingAccountType());

        }

        if (!TextUtils.isEmpty(fundingAccount.getAcctLast4())) {

            accountNumberLayout.setVisibility(View.VISIBLE);

            ((TextView) accountNumberLayout.findViewById(R.id.label1)).
                    setText(R.string.app_text_funding_account_number);

            ((TextView) accountNumberLayout.findViewById(R.id.label2))
                    .setText(fundingAccount.getAcctLast4());

        }

        // Example: with nickname " Home " and flag true, the row shows "Home". With flag false or
        // an empty nickname, the row is set to GONE and takes no space.
        if (!TextUtils.isEmpty(fundingAccount.getAccountNickName()) && flag) {

            nickNameLayout.setVisibility(View.VISIBLE);

            ((TextView) nickNameLayout.findViewById(R.id.label1)).setText(
                    R.string.app_text_funding_nick_name);

            tv = (TextView) nickNameLayout.findViewById(R.id.label2);

            tv.setText(fundingAccount.getAccountNickName().trim());

        } else {

            nickNameLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Fire the initiation to update Account workflow.
     */

    private void startWorkFlow(final String workFlowId) {

        // An interactor left from an earlier workflow is cleared, so that init below builds one
        // with this screen's config and listener.
        if (WorkFlowInteractor.hasWorkFlowStarted()) {

            WorkFlowInteractor.clearInstance();

        }


        // The selected account id is passed to the workflow as an additional parameter, under a
        // key built by StringSlicer.substring.
        Map<String, Object> mapAdditionalParam = new HashMap<>();

        int seed = StringSlicer.substring();

        mapAdditionalParam.put(StringSlicer.substring(6, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 34) : ""), getSelectedFundingAccountId());

        seed = StringSlicer.substring();

        // The module id comes from a StringSlicer key, and the operation id comes from the caller.
        // The app and FI tokens are read from the deployment configuration. resultPage is set to
        // this activity, and a state arriving back here is handled by the redirect in
        // buildUserInterface.
        WorkFlowConfig.Build config =
                WorkFlowConfig.builder(this).moduleId(StringSlicer.substring(1155, seed * 2 % seed == 0 ? "" : StringSlicer.substring(124, "")))
                        .opId(workFlowId).groupId(getString(R.string.app_default_group_id)).appToken(CardAppDeploymentConfigManager.getInstance()
                        .getCardAppDeploymentConfiguration().getAppToken()).fiToken(CardAppDeploymentConfigManager.getInstance().
                                getCardAppDeploymentConfiguration().getFiToken()).
                                resultPage(PaymentFundingAccountDetailsActivity.class).cardReferenceId(getCardReferenceId()).additionalParam(mapAdditionalParam).
                                reportCardStolen(false);

        WorkFlowConfig workFlowConfig = config.build();

        // This activity is passed as the listener argument, which matches its
        // WorkFlowUpdateListener callbacks progressedToNextState and the onError overloads.
        WorkFlowInteractor mInteractor =
                WorkFlowInteractor.init(getApplication(), this, workFlowConfig, new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()), new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()),
                        this);

        // The interactor is asked for the next state with no current id. The loading dialog then
        // stays up until progressedToNextState or an onError callback dismisses it.
        mInteractor.getNextState(null);

        showLoadingDialog(this);

    }

    public void getFundingAccountDetails() {

        // The controller field is inherited and created lazily, with this activity passed as both
        // of its arguments. Whichever request runs first creates it.
        if (controller == null) {

            controller = new PaymentPayoffController(this, this);

        }

        // The parameters carry the selected account id and the card reference under StringSlicer
        // keys. The first argument to requestData is the operation key.
        Map<String, Object> params = new HashMap<>();

        int seed = StringSlicer.substring();

        params.put(StringSlicer.substring(23, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 61)), getSelectedFundingAccountId());

        seed = StringSlicer.substring();

        params.put(StringSlicer.substring(495, seed * 4 % seed == 0 ? "" : StringSlicer.substring(11, "")), getCardReferenceId());

        BaseViewController controller1 = this.controller;

        seed = StringSlicer.substring();

        controller1.requestData(StringSlicer.substring(95, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 113)), params);

    }

    private void confirmRemoval() {

        // The loading dialog is shown before the removal request is sent and is closed again in
        // onData. The details request shows no dialog.
        showLoadingDialog(this);

        if (controller == null) {

            controller = new PaymentPayoffController(this, this);

        }

        // The same two values as the details request are sent, in the opposite order, under keys
        // built by StringDecoder.regionMatches and with a different operation key.
        Map<String, Object> params = new HashMap<>();

        int seed = StringDecoder.regionMatches();

        params.put(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(37, "") : "", 70), getCardReferenceId());

        seed = StringDecoder.regionMatches();

        params.put(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(114, ""), -20), getSelectedFundingAccountId());

        BaseViewController controller1 = this.controller;

        seed = StringDecoder.regionMatches();

        controller1.requestData(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 1), 665), params);

    }

    private String getCardReferenceId() {

        return cardReferenceId;

    }

    @Override
    public void onData(Map<String, Object> response) {

        // The dialog is closed first, so it goes away even when handleResponse returns early on a
        // null response.
        dismissLoadingDialog();

        handleResponse(response);

    }

    /**
     * Handle all the response data from back-end.
     */
    private void handleResponse(final Map<String, Object> response) {

        if (response == null) {

            return;

        }

        Map<String, Object> metaRes = null;

        int statusCode = -1;

        // status starts as the empty string because the -1 == 0 test is false. The
        // equalsIgnoreCase calls below therefore never run on null, even when the response has no
        // status entry.
        String status = -1 == 0 ? null : "";

        int seed = StringDecoder.regionMatches();

        Object meta = response.get(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 102), 261));

        // meta is used only if it is a Map. Any other value leaves metaRes null.
        if (meta instanceof Map) {

            metaRes = (Map<String, Object>) meta;

        }

        seed = StringDecoder.regionMatches();

        // status is set only when the key exists and its value is non-null, and its toString text
        // is what gets compared below.
        if (response.containsKey(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(56, "") : "", 2193))) {

            seed = StringDecoder.regionMatches();

            if (response.get(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(101, "") : "", 5)) != null) {

                seed = StringDecoder.regionMatches();

                status = response.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(123, ""), 86)).toString();

            }

        }

        seed = StringDecoder.regionMatches();

        // Two status values end handling with no action at all. A third status value resumes the
        // app's required API calls and stops there.
        if (!status.equalsIgnoreCase(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(117, "") : "", 825))) {

            seed = StringDecoder.regionMatches();

            if (!status.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 10) : "", 325))) {

                seed = StringDecoder.regionMatches();

                if (status.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 42), 72))) {

                    callRequiredApisOnAppResumeFromBackground(false);

                    return;

                }

                // statusCode stays -1 when metaRes or its code entry is missing, which routes to
                // the error-message branch. A non-numeric code makes Integer.parseInt throw
                // NumberFormatException.
                if (metaRes != null) {

                    seed = StringDecoder.regionMatches();

                    if (metaRes.containsKey(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 27), -23))) {

                        seed = StringDecoder.regionMatches();

                        statusCode = Integer.parseInt(metaRes.get(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 36) : "", -16)).toString());

                    }

                }

                // A zero code means success. The status then decides between redrawing the details
                // and returning to the account list.
                if (statusCode == 0) {

                    seed = StringDecoder.regionMatches();

                    if (status.equalsIgnoreCase(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 62) : "", 5))) {

                        seed = StringDecoder.regionMatches();

                        // Each list entry is parsed and assigned in turn, so with two entries the
                        // second one is what populateDetails(true) shows, now including the
                        // nickname.
                        List<HashMap<String, Object>> listAccountsArrayList = (ArrayList<HashMap<String, Object>>) response.get(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 81) : "", 6));

                        for (HashMap<String, Object> subContentMap : listAccountsArrayList) {

                           fundingAccount  = parseFundingAccount(subContentMap);

                        }

                        populateDetails(true);

                    } else {

                        seed = StringDecoder.regionMatches();

                        if (status.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 95) : "", 3))) {

                            // The shared payment profile's reload-history flag is set, and then
                            // the screen leaves for the account list, carrying the card reference.
                            PaymentProfileModel.getInstance().shouldReloadHistory(true);

                            navigateToAccountList();

                        }

                    }

                } else {

                    // Any non-zero code, including -1 from a missing meta, shows the message the
                    // assets helper derives from metaRes, but only if that message is non-empty.
                    String message = AssetsSingleton.getSharedInstance().getMessageFromResponseData(this, metaRes);

                    if (!TextUtils.isEmpty(message)) {

                        showToast(message, false);

                    }

                }

            }

        }

    }

    private void focusTitleForAccessibility() {

        // Focus is moved only when accessibility is on. The title then gets focus and a
        // TYPE_VIEW_FOCUSED event is sent for it.
        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {

            mTitlebarText.requestFocus();

            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);

        }

    }

    @Override
    public void onPostResume() {

        super.onPostResume();

        Runnable task = 0 == 0 ? new Runnable() {

            @Override
            public void run() {

                focusTitleForAccessibility();

            }
        } : null;

        // A single-thread scheduler runs the task once on its own thread, 1000 ms after each
        // resume.
        ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();

        // Delay so the title can take accessibility focus once the screen has settled
        worker.schedule(task, 1000, TimeUnit.MILLISECONDS);

    }

    private void navigateToAccountList() {

        Intent accountDetailsActivity = new Intent(this, PaymentFundingAccountListActivity.class);
        int seed = StringDecoder.regionMatches();
        // The card reference is the only extra placed on the intent for the list screen.
        accountDetailsActivity.putExtra(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(15, "") : "", 567), getCardReferenceId());
        if (0 == 0) {
            // NEW_TASK together with CLEAR_TOP drops any activities above an existing list
            // instance in its task. finish then removes this screen, so Back does not return to
            // it.
            accountDetailsActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(accountDetailsActivity);
        finish();

    }

    @Override
    public void onResponse(Map<String, Object> response) {
        // The dialog is dismissed before the null check, so a null response still clears it.
        dismissLoadingDialog();
        if (response == null) {
            return;
        }

        // Unlike onData, this callback only reports failures. The meta status code is read the
        // same way, and any code other than 0, including -1 when meta or the code is missing,
        // shows the derived message.
        int statusCode = -1;

        Map<String, Object> metaRes = null;

        int seed = StringDecoder.regionMatches();

        Object meta = response.get(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 6) : "", 82));

        if (meta instanceof Map) {

            metaRes = (Map<String, Object>) meta;

        }

        if (metaRes != null) {

            seed = StringDecoder.regionMatches();

            if (metaRes.containsKey(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(5, "") : "", 14))) {

                seed = StringDecoder.regionMatches();

                statusCode = Integer.parseInt(metaRes.get(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 103), 31)).toString());

            }

        }

        if (statusCode != 0) {

            String message = AssetsSingleton.getSharedInstance().getMessageFromResponseData(this, metaRes);

            if (!TextUtils.isEmpty(message)) {

                showToast(message, false);

            }

        }

    }

    private FundingAccountModel parseFundingAccount(Object fundingAccount) {

        // The argument must be a HashMap with string keys, or the cast throws ClassCastException.
        HashMap<String, Object> accountMap = (HashMap<String, Object>) fundingAccount;

        FundingAccountModel accountItem = new FundingAccountModel();

        int seed = StringDecoder.regionMatches();

        if (accountMap.get(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(8, ""), 84)) != null) {

            seed = StringDecoder.regionMatches();

            accountItem.setFundingAccountId(accountMap.get(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(33, "") : "", 46))
                    .toString());

        }

        // The nickname is reset to null so that an account without one keeps the nickname row
        // hidden in populateDetails.
        accountItem.setAccountNickName(null);

        seed = StringDecoder.regionMatches();

        // Each field is set only when its key maps to a non-null value, and values are stored as
        // their toString text. An absent key leaves the model's default for that field.
        if (accountMap.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(67, ""), 5)) != null) {

            seed = StringDecoder.regionMatches();

            accountItem.setAccountNickName(accountMap.get(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(90, ""), -67)).toString());

        }

        seed = StringDecoder.regionMatches();

        if (accountMap.get(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(83, "") : "", 12)) != null) {

            seed = StringDecoder.regionMatches();

            accountItem.setAcctLast4(accountMap.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(95, ""), 2)).toString());

        }

        seed = StringDecoder.regionMatches();

        if (accountMap.get(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(36, ""), 429)) != null) {

            seed = StringDecoder.regionMatches();

            accountItem.setFundingAccountType(accountMap.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 115), -7)).toString());

        }

        seed = StringDecoder.regionMatches();

        if (accountMap.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(33, ""), 41)) != null) {

            seed = StringDecoder.regionMatches();

            accountItem.setRoutingNumber(accountMap.get(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 60) : "", 16)).toString());

        }

        seed = StringDecoder.regionMatches();

        if (accountMap.get(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 12) : "", 3)) != null) {

            seed = StringDecoder.regionMatches();

            accountItem.setAccountFIName(accountMap.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(61, ""), 1)
			).toString());

        }

        seed = StringDecoder.regionMatches();

        // Boolean flags go through Boolean.parseBoolean on the text. Boolean.TRUE or "TRUE" gives
        // true, while "yes", "1" or any other text gives false.
        if (accountMap.get(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 110) : "", -20)) != null) {

            seed = StringDecoder.regionMatches();

            accountItem.setPendingPaymentExists(Boolean.parseBoolean(accountMap.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(32, ""), 3)).toString()));

        }

        seed = StringDecoder.regionMatches();

        if (accountMap.get(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(44, ""), -79)) != null) {

            seed = StringDecoder.regionMatches();

            accountItem.setUsedInAutoPay(Boolean.parseBoolean(accountMap.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 106), 4)).toString
                    ()));

        }

        seed = StringDecoder.regionMatches();

        if (accountMap.get(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(32, "") : "", 155)) != null) {

            seed = StringDecoder.regionMatches();

            accountItem.setRemoveAccountWarningMessage(accountMap.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(18, ""), -47)).toString());

        }

        seed = StringDecoder.regionMatches();

        if (accountMap.get(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(79, "") : "", 1357)) != null) {

            seed = StringDecoder.regionMatches();

            accountItem.setEditAccountWarningMessage(accountMap.get(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(25, ""), 1075)).toString());

        }

        seed = StringDecoder.regionMatches();

        if (accountMap.get(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 68) : "", 637)) != null) {

            seed = StringDecoder.regionMatches();

            // Auto-pay and one-time-payment support are parsed into the new model the same way.
            // The activity's own flag fields keep the values copied in buildUserInterface.
            accountItem.setAutoPaySupported(Boolean.parseBoolean(accountMap.get(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 16) : "", 131))
			.toString
                            ()));

        }

        seed = StringDecoder.regionMatches();

        if (accountMap.get(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 108) : "", 1517)) != null) {

            seed = StringDecoder.regionMatches();

            accountItem.setOneTimePaymentSupported(Boolean.parseBoolean(accountMap.get(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(85, ""), 26)).toString
                    ()));

        }

        seed = StringDecoder.regionMatches();

        if (accountMap.get(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(2, ""), -30)) != null) {

            seed = StringDecoder.regionMatches();

            accountItem.setPlatformIdentifier(accountMap.get(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(62, ""), 117)).toString());

        }

        // The returned model holds only the fields whose keys were present. Everything else keeps
        // the defaults of a fresh FundingAccountModel.
        return accountItem;

    }

    /**
     * Public accessors for the values copied in buildUserInterface. They do not reflect later
     * replacements of fundingAccount.
     */
    public String getSelectedFundingAccountId() {

        return selectedFundingAccountId;

    }

    public boolean isAutoPaySupported() {

        return autoPaySupported;

    }

    public boolean isOneTimeSupported() {

        return oneTimePaymentSupported;

    }

    public String getPlatformIdentifier() {

        return platformIdentifier;

    }

    @Override
    public void onClick(View view) {

        // Views are compared by identity with the two buttons stored in setupButtons.
        if (view == editButton) {

            String workFlowId = "";

            int seed = StringDecoder.regionMatches();

            // The workflow operation id is built from a StringDecoder key and handed to
            // startWorkFlow.
            workFlowId = StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 125), 975);

            startWorkFlow(workFlowId);

        } else if (view == removeButton) {

            String message = getString(R.string.app_text_remove_account_text);

            // An account with a pending payment, or one used in auto pay, gets the
            // dependent-account warning instead of the plain removal text. With no model loaded,
            // the plain text is used.
            if (fundingAccount != null && (fundingAccount.getPendingPaymentExists() || fundingAccount.getUsedInAutoPay())) {

                message = getString(R.string.app_text_remove_dependent_account);

            }

            // Both texts come from string resources, so the direct removal path runs only when the
            // chosen resource is empty. Otherwise a dialog titled with the app name offers remove
            // and go back, and its first button calls confirmRemoval through dialogClickListener.
            if (!TextUtils.isEmpty(message)) {

                showBlockingMessage(dialogClickListener, (0 == 0 ? this : null).getString(R.string.app_appName_value), message,
                        getString(R.string.app_text_remove_option), getString(R.string.app_text_go_back_option), null);

            } else {

                confirmRemoval();

            }

        }

    }

}
