/*
 * Shows the confirmation screen after a card payment or autopay setup has been submitted, built
 * from the workflow state carried in the launching intent. onCreate creates the workflow UI
 * engine, loads the card summary for the state's card and group, finds the layout containers, and
 * then fills them. populateForm picks a header icon and title from the page reference, then turns
 * each state parameter into a dynamic view and routes it into its container via
 * addStateParameterView. Tapping card details or back opens PaymentPortfolioActivity, and tapping
 * spend insights opens MySpendActivity. Both navigations clear the task above the target and
 * finish this screen.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.spendinsights.view.MySpendActivity;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.support.PayoffViewSupport;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements ViewInterfaceDelegate so support code can drive its loading dialog and navigation
 * callbacks, and RowClickListener, whose callback does nothing here.
 */
public class PaymentPayoffResultActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate, RowClickListener{

    /**
     * Containers from layout_payment_payoff_result. bindViews assigns them, and they must be
     * assigned before populateForm adds views into them. Despite its name, this one only receives
     * the header icon view.
     */
    private LinearLayout cardsRecyclerView;
    private LinearLayout titleLayout;
    private LinearLayout fiNameLayout;
    private LinearLayout cardLayout;
    private LinearLayout accountLayout;
    private LinearLayout accountMaskLayout;
    private LinearLayout nickNameLayout;
    private LinearLayout payoffTypeLayout;
    private LinearLayout frequencyLayout;
    private LinearLayout dateOfStartLayout;
    private LinearLayout noteLayout;
    private LinearLayout infoLabelLayout;
    private LinearLayout hyperlinkLayout;
    private LinearLayout informationLayout;
    private LinearLayout cardDetailsView;
    private LinearLayout spendInsightsLayout;

    /**
     * Holds every view built in populateForm, including nulls returned by the engine, so onStop
     * can clear their fields.
     */
    private Form form;

    public static final String CARD_REFERENCE_ID = "";
    /**
     * Set by processCardSummary. Its currency symbol is copied into the inherited currencySymbol
     * field.
     */
    CardSummaryModel cardSummary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters. The engine must exist before populateForm builds views, and
        // processCardSummary reads stateModel, so stateModel must already be set by this point.
        super.onCreate(savedInstanceState);
        initWorkFlowUiBuildEngine();
        processCardSummary();
        setupViews();
    }

    @Override
    public void buildUserInterface() {
        // Replaces stateModel with the state carried in the launching intent; every later step
        // reads from it.
        this.stateModel = WorkFlowIntent.getStateFromIntent(getIntent());
        int serviceKey = LabelStringDecoder.regionMatches();
        // The service name comes from LabelStringDecoder. The result is cast to LayoutInflater,
        // and requireNonNull makes a missing service fail here instead of at inflate.
        LayoutInflater layoutInflater =
                (LayoutInflater) this.getSystemService(LabelStringDecoder.regionMatches(
                        serviceKey * 4 % serviceKey != 0 ? LabelStringDecoder.regionMatches("", 9) : "", 265));
        Objects.requireNonNull(layoutInflater);
        View view = layoutInflater.inflate(R.layout.layout_payment_payoff_result, null);
        setMainContent(view);

        // Sets the default title. The one-time branch of populateForm overwrites it.
        setTitleBar2(getString(R.string.app_text_autopay_title));
    }

    private void populateForm() {
        // A fresh Form is created even when stateModel is null. In that case no components are set
        // on it.
        form = new Form();

        if (stateModel != null) {
            int autoPayKey = LabelStringDecoder.regionMatches();
            int oneTimeKey = LabelStringDecoder.regionMatches();
            // The page reference selects the header. One match adds the autopay icon and an
            // activated title, and the other match adds the pay icon and a scheduled title. A
            // reference matching neither, or a null one, leaves the icon and title containers
            // empty while the parameter views are still built.
            if (stateModel.getPageReference() != null && stateModel.getPageReference().contains(
                    LabelStringDecoder.regionMatches(autoPayKey * 2 % autoPayKey != 0
                            ? LabelStringDecoder.regionMatches("", 49) : "", 52))) {
                cardsRecyclerView.addView(
                        workFlowUiBuildEngine.getView(PayoffViewSupport.drawCustomizedView(
                                StateParameterType.ICON.getType(),
                                StateParameterName.PAYMENT_AUTO_PAY_ICON.getName(),
                                null,
                                null
                        )).getView()
                );
                int titleKey = LabelStringDecoder.regionMatches();
                titleLayout.addView(
                        workFlowUiBuildEngine.getView(PayoffViewSupport.drawCustomizedView(
                                StateParameterType.BOLD_LABEL.getType(),
                                LabelStringDecoder.regionMatches(titleKey * 4 % titleKey != 0
                                        ? LabelStringDecoder.regionMatches("", 122) : "", 3),
                                getString(R.string.app_text_auto_pay_activated),
                                null
                        )).getView()
                );
            } else if (stateModel.getPageReference()!= null && stateModel.getPageReference().contains(
                    LabelStringDecoder.regionMatches(oneTimeKey * 4 % oneTimeKey == 0
                            ? "" : LabelStringDecoder.regionMatches("", 66), 5))) {
                // Only this branch changes the title bar text, to the one-time payment title.
                setTitleBar2(getString(R.string.app_text_one_time_payment_only));
                cardsRecyclerView.addView(
                        workFlowUiBuildEngine.getView(PayoffViewSupport.drawCustomizedView(
                                StateParameterType.ICON.getType(),
                                StateParameterName.PAYMENT_PAY_ICON.getName(),
                                null,
                                null
                        )).getView()
                );
                int titleKey = LabelStringDecoder.regionMatches();
                titleLayout.addView(
                        workFlowUiBuildEngine.getView(PayoffViewSupport.drawCustomizedView(
                                StateParameterType.BOLD_LABEL.getType(),
                                LabelStringDecoder.regionMatches(titleKey * 5 % titleKey == 0
                                        ? "" : LabelStringDecoder.regionMatches("", 65), 181),
                                getString(R.string.app_text_onetime_scheduled),
                                null
                        )).getView()
                );
            }

            // A null parameter list produces a form with an empty component list.
            List<StateParameterModel> stateParameterList = this.stateModel.getStateParameterList();
            List<BaseDynamicView> baseDynamicViewList = new ArrayList<>();

            if (stateParameterList != null) {
                for (StateParameterModel stateParameterModel : stateParameterList) {

                    // Each parameter passes through PayoffViewSupport.modifyStateParams before a
                    // view is built, and the modified model is what gets routed. A view is added
                    // to the form list even when addStateParameterView later places it in no
                    // container.
                    stateParameterModel = PayoffViewSupport.modifyStateParams(this, stateParameterModel);
                    BaseDynamicView myView = this.workFlowUiBuildEngine.getView(stateParameterModel);
                    baseDynamicViewList.add(myView);

                    // add state parameter views
                    addStateParameterView(myView, stateParameterModel);
                }
            }

            // Store the list of view elements.
            form.setComponents(baseDynamicViewList);
        }
    }

    private void bindViews() {
        cardsRecyclerView = (LinearLayout) findViewById(R.id.layout_payment_icon);
        titleLayout = (LinearLayout) findViewById(R.id.layout_payment_title);
        fiNameLayout = (LinearLayout) findViewById(R.id.layout_payment_account_fi_name);
        cardLayout = (LinearLayout) findViewById(R.id.layout_payment_card);
        accountLayout = (LinearLayout) findViewById(R.id.layout_payment_account);
        accountMaskLayout = (LinearLayout) findViewById(R.id.layout_payment_account_mask);
        nickNameLayout = (LinearLayout) findViewById(R.id.layout_account_nick_name);
        payoffTypeLayout = (LinearLayout) findViewById(R.id.layout_payment_payoff_type);
        frequencyLayout = (LinearLayout) findViewById(R.id.layout_payment_frequency);
        dateOfStartLayout = (LinearLayout) findViewById(R.id.layout_payment_date_of_start);
        noteLayout = (LinearLayout) findViewById(R.id.layout_payment_note);
        informationLayout = (LinearLayout) findViewById(R.id.layout_payment_information);
        infoLabelLayout = (LinearLayout) findViewById(R.id.layout_info_label);
        hyperlinkLayout = (LinearLayout) findViewById(R.id.layout_payment_hyperlink);
        cardDetailsView = (LinearLayout) findViewById(R.id.view_card_details);
        spendInsightsLayout = (LinearLayout) findViewById(R.id.spend_insights);
        // Both views share onClick, which tells them apart by identity.
        cardDetailsView.setOnClickListener(this);
        spendInsightsLayout.setOnClickListener(this);

        // Spend insights stays visible only when SystemConfig reports the feature enabled;
        // otherwise it is GONE and cannot be tapped.
        SystemConfig syconfig = SystemConfig.getSharedInstance(getApplicationContext());
        int featureKey = LabelStringDecoder.regionMatches();
        if(!syconfig.isFeatureEnable(LabelStringDecoder.regionMatches(featureKey * 5 % featureKey != 0
                ? LabelStringDecoder.regionMatches("", 119) : "", 40))){
            spendInsightsLayout.setVisibility(View.GONE);
        }

        LinearLayout dynamic_link_section = (LinearLayout) findViewById(R.id.dynamic_link_section);
    }

    private void setupViews() {
        // A PaymentPayoffResultActivity$IOException thrown while binding or populating is caught
        // with no action. The screen then keeps whatever was added before the throw.
        try {
            bindViews();

            populateForm();
        } catch (PaymentPayoffResultActivity$IOException e) {
        }
    }

    private void initWorkFlowUiBuildEngine() {
        try {
            // Any PaymentPayoffResultActivity$IOException here is caught with no action, leaving
            // workFlowUiBuildEngine at its previous value.
            this.workFlowUiBuildEngine =
                    new WorkFlowUiBuildEngine(this);
        } catch (PaymentPayoffResultActivity$IOException e) {
        }
    }

    private void navigateToPaymentPortfolio() {
        // Passes the card reference and group ids so the portfolio opens on the same card.
        // CLEAR_TOP plus finish means back from there does not return to this confirmation.
        Intent intent = new Intent(this, PaymentPortfolioActivity.class);
        int cardKey = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(6, cardKey * 2 % cardKey != 0
                ? LabelStringDecoder.regionMatches("", 47) : ""), stateModel.getCardReferenceId());
        int groupKey = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(3, groupKey * 2 % groupKey == 0
                ? "" : LabelStringDecoder.regionMatches("", 56)), stateModel.getGroupId());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void navigateToMySpend() {
        // Always sends an int 0 and two false flags. The card reference and a true flag are added
        // only when stateModel is present.
        Intent intent = new Intent(this, MySpendActivity.class);
        int firstKey = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(689, firstKey * 5 % firstKey != 0
                ? StringSlicer.substring(110, "") : ""), 0);
        int secondKey = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(143, secondKey * 2 % secondKey != 0
                ? StringSlicer.substring(93, "") : ""), false);
        int thirdKey = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(3, thirdKey * 3 % thirdKey == 0
                ? "" : LabelStringDecoder.regionMatches("", 41)), false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (stateModel != null) {
            int cardKey = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(138, cardKey * 5 % cardKey == 0
                    ? "" : LabelStringDecoder.regionMatches("", 109)), stateModel.getCardReferenceId());
            int flagKey = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(-10, flagKey * 4 % flagKey == 0
                    ? "" : StringSlicer.substring(58, "")), true);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            // After the base class resumes, this asks it to focus the title bar, passing 1500L.
            super.requestTitleBarFocus(1500L);
        } catch (PaymentPayoffResultActivity$IOException e) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // Clears the fields of every component stored in form when the screen stops.
            WorkFlowUiBuildEngine.clearFormFields(form);
        } catch (PaymentPayoffResultActivity$IOException e) {
        }
    }

    @Override
    public void requestData() {

    }

    /**
     * finish runs after either navigation and also for any other view, so every click closes this
     * screen.
     */
    @Override
    public void onClick(View v)  {
        try {
            // Card details leads to the portfolio, the same target as back, and spend insights
            // leads to MySpend.
            if (v == cardDetailsView) {
                navigateToPaymentPortfolio();
            }
            else if (v == spendInsightsLayout) {
                navigateToMySpend();
            }
            finish();
        } catch (PaymentPayoffResultActivity$IOException e) {
        }
    }

    /**
     * Routes a parameter's view into the container matching its key. A key that
     * StateParameterName.get does not resolve, or a null view, is skipped. Keys with no case below
     * are also not shown, though they remain in the form.
     */
    private void addStateParameterView(BaseDynamicView myView, StateParameterModel stateParameterModel) {
        StateParameterName stateParametername =
                StateParameterName.get(stateParameterModel.getStateParamKey());

        if (stateParametername == null)
            return;

        if (myView != null) {
            switch (stateParametername) {
                case FUNDING_ACCOUNT_ID:
                    accountLayout.addView(myView.getView());
                    break;
                case ACCOUNT_NICK_NAME:
                    nickNameLayout.addView(myView.getView());
                    break;
                // A visible fixed amount always replaces whatever the payoff type container holds.
                // For example, PAYMENT_AMOUNT_TYPE followed by a visible FIXED_AMOUNT leaves only
                // the fixed amount showing.
                case FIXED_AMOUNT:
                    if (myView.getView() != null && myView.getView().getVisibility() == View.VISIBLE) {
                        payoffTypeLayout.removeAllViews();
                        payoffTypeLayout.addView(myView.getView());
                    }
                    break;
                case FUNDING_ACC_TYPE:
                    accountMaskLayout.addView(myView.getView());
                    break;
                case PAYMENT_FREQUENCY:
                    frequencyLayout.addView(myView.getView());
                    break;
                // These two fill the payoff type container only while it is empty, so the first
                // one processed wins. For example, a visible FIXED_AMOUNT followed by
                // PAYMENT_AMOUNT_TYPE leaves the child count at 1, and the later view is dropped.
                case OTPIONAL_AMOUNT:
                case PAYMENT_AMOUNT_TYPE:
                    if (myView.getView() != null && payoffTypeLayout.getChildCount() <= 0) {
                        payoffTypeLayout.removeAllViews();
                        payoffTypeLayout.addView(myView.getView());
                    }
                    break;
                // Both date keys share one container. If both arrive, they are shown stacked in
                // list order.
                case DATE_OF_MAKE_PAYMENT:
                case AUTO_PAY_START_DATE:
                    dateOfStartLayout.addView(myView.getView());
                    break;
                case PAYMENT_MEMO:
                    noteLayout.addView(myView.getView());
                    break;
                case FUNDING_ACC_FI_NAME:
                    fiNameLayout.addView(myView.getView());
                    break;
                case CARD_MASKED_ID:
                    cardLayout.addView(myView.getView());
                    break;
                case CONFIRMATION_MESSAGE:
                    informationLayout.addView(myView.getView());
                    break;
                case CONFIRMATION_MESSAGE_INFO_LABEL:
                    infoLabelLayout.addView(myView.getView());
                    break;
                // Both hybrid payment texts go into the hyperlink container in list order.
                case HYBRID_PAYMENT_DISCLOSURE:
                case HYBRID_PAYMENT_CONFIRMATION_CONTACT_US:
                    hyperlinkLayout.addView(myView.getView());
                    break;
            }
        }
    }

    @Override
    public void onItemClicked(Object clickedData, Object sender) {

    }

    private void setTitleBar2(String titleText) {
        try {
            // The three flags are passed through unchanged with the given text. A
            // PaymentPayoffResultActivity$IOException is caught with no action, leaving the
            // previous title.
            this.setTitleBar(true, false, true, titleText);
        } catch (PaymentPayoffResultActivity$IOException e) {
        }
    }

    public CardSummaryModel getCardSummary() {
        return cardSummary;
    }
    public void processCardSummary(){
        // Looks up the summary for the current state's card reference and group ids. The result is
        // cast to CardSummaryModel and its currency symbol is read immediately.
        AssetsInstanceImpl assetImpl = new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance());
        cardSummary = (CardSummaryModel) assetImpl.getCrdSummary(this.stateModel.getCardReferenceId(), this.stateModel.getGroupId());
        currencySymbol = cardSummary.getCurrencySymbol();

    }
    @Override
    public void onBackPressed() {
        // Back does not pop to the previous screen; it always opens the portfolio for this card
        // and finishes.
        navigateToPaymentPortfolio();
    }
    @Override
    public void navigateToOtherView(Object clickedData) {
        // clickedData is ignored; this only dismisses the loading dialog.
        this.dismissLoadingDialog();
    }
    @Override
    public void showBlockingLoadingDialog()
    {
        try {
            // A PaymentPayoffResultActivity$IOException while showing the dialog is caught, and no
            // dialog is shown.
            this.showLoadingDialog(this);
        } catch (PaymentPayoffResultActivity$IOException e) {
        }
    }
    @Override
    public void hideBlockingLoadingDialog()
    {
        // Pairs with showBlockingLoadingDialog through the inherited dismissLoadingDialog.
        this.dismissLoadingDialog();
    }

}
