/*
 * Shows a list of fraud-alert transactions as one step of a dynamic workflow and lets the user
 * report selected ones or cancel. On create, initViews binds the header and list layouts, creates
 * the controller and asks it for data keyed by the fraud alert reference ids read from the state
 * model. The controller answers through onData, which on a zero error code parses the returned
 * alert maps into the shared FraudAlert instance and builds the form from the state parameters.
 * Building the form sets isCheckBoxVisible, which then decides the button labels and what submit
 * and cancel do; clicks write a submit action, copy form values into the state model and continue
 * the workflow through the controller.
 */
package com.beltera.mcs.views.fraudalert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the delegate the controller calls back through onData, onError and the
 * loading-dialog methods, which is why it is passed twice to the controller's constructor.
 */
public class FraudAlertListActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate {

    /**
     * Built only in buildFormComponents, so it stays null until the first successful data
     * response; the click handlers and onStop have to cope with that.
     */
    private Form form;
    private Button submitButton;
    private FraudAlertController fraudAlertController;
    /**
     * Set by fillTransactionValueItems for each list parameter, so the last one processed wins:
     * true after FRAUD_TRANSACTION_IDS (selectable list), false after FRAUD_TRANSACTION_LIST.
     */
    protected boolean isCheckBoxVisible;
    private LinearLayout headerTitleLayout;
    private LinearLayout fraudListLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A NullPointerException from the base setup or initViews is swallowed, leaving the
        // activity open with whatever state was set before it.
        try{
            super.onCreate(savedInstanceState);
            initViews();
        }catch (NullPointerException ignored){}

    }

    @Override
    public void buildUserInterface() {
        // The service name passed to getSystemService is built by StringSlicer; if the lookup
        // yields null, no content or title bar is set up.
        int key = StringSlicer.substring();
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(StringSlicer.substring(495, key * 3 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 52)));
        if (inflater != null) {
            //set up view
            View content = inflater.inflate(R.layout.layout_fraud_alert_list_initial, null);
            // initViews looks up the header and list layouts after super.onCreate returns, so it
            // relies on this content already being set.
            setMainContent(content);
            // The workflow's page title takes precedence; the string resource is only the fallback
            // when there is no state model or no title.
            if(stateModel!=null && stateModel.getPageTitle()!=null){
                setTitleBar(true,false,true,stateModel.getPageTitle());
            }
            else {
                setTitleBar(true, false, true, getString(R.string.app_fraud_alert_title));
            }
            // Moving focus to the title and sending a focus event makes accessibility services
            // announce the screen title first.
            mTitlebarText.setFocusable(true);
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            // Clearing the listener makes the right-hand title bar icon do nothing on this screen.
            mIconRight.setOnClickListener(null);
        }
    }

    private void initViews(){
        //map view ids
        fraudListLayout =  findViewById(R.id.layout_fraud_list);
        headerTitleLayout = findViewById(R.id.layout_fraud_alert_header_title);
        handleCardSummery();
        // Must exist before any data response arrives, because buildFormComponents asks it for
        // each parameter's view.
        this.workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
        // Kept across calls so repeated initialisation reuses one controller.
        if(fraudAlertController == null) {
            fraudAlertController = new FraudAlertController(this, this);
        }
        Map<String,Object> params = new HashMap<>();
        int key = StringSlicer.substring();
        // The ids list may be empty, or null if reading the state model hit a
        // NullPointerException.
        params.put(StringSlicer.substring(5, key * 5 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 79)), getFraudAlertReferenceIds());
        key = StringSlicer.substring();
        // The answer comes back asynchronously through onData, which filters on the method name
        // before building anything.
        fraudAlertController.requestData(StringSlicer.substring(60, key * 2 % key == 0 ? "" : StringSlicer.substring(106, "")),params);
    }

    /**
     * In the plain list mode this writes an action into the form and continues the workflow; in
     * selectable mode it instead sends a separate request and ends the flow without continuing it.
     */
    private void onCancelClicked(){
        if(!isCheckBoxVisible){
            if(form!=null){
                int key = LabelStringDecoder.regionMatches();
                String action = LabelStringDecoder.regionMatches(key * 5 % key != 0 ? LabelStringDecoder.regionMatches("", 111) : "", -38);
                setSubmitAction(action);
                FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
                fraudAlertController.continueWorkFlow(stateModel);
            }
        }else {
            requestCancelData();
            onFlowCanceled();
        }

    }

    /**
     * Does nothing until the form exists. In selectable mode the submit action parameter keeps
     * whatever value it already has instead of being overwritten.
     */
    private void onSubmitClicked(){
        if(form!=null) {
            if(!isCheckBoxVisible) {
                int key = LabelStringDecoder.regionMatches();
                setSubmitAction(LabelStringDecoder.regionMatches(key * 2 % key != 0 ? LabelStringDecoder.regionMatches("", 80) : "", 4));
            }
            FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
            // The branch depends on the label set in setupButtons, which shows the report-fraud
            // text only in selectable mode, so that mode continues only when the
            // FRAUD_TRANSACTION_IDS parameter holds a value.
            if (submitButton.getText().equals(getString(R.string.app_fraud_alert_report_fraud_text))) {
                // continueWorkFlow runs once per matching parameter that has a value, and not at
                // all when none is selected.
                for (StateParameterModel model : stateModel.getStateParameterList()) {
                    if (StateParameterName.FRAUD_TRANSACTION_IDS == StateParameterName.get(model.getStateParamKey())) {
                        if (model.getValue() != null) {
                            fraudAlertController.continueWorkFlow(stateModel);
                        }
                    }
                }
            } else {
                fraudAlertController.continueWorkFlow(stateModel);
            }
        }
    }

    /**
     * Sends four entries under a distinct request name: a true flag, two explicit nulls and the
     * current fraud alert reference ids.
     */
    private void requestCancelData(){
        Map<String,Object> params = new HashMap<>();
        int key = StringSlicer.substring();
        params.put(StringSlicer.substring(63, key * 5 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 94)), true);
        key = StringSlicer.substring();
        params.put(StringSlicer.substring(-19, key * 2 % key != 0 ? LabelStringDecoder.regionMatches("", 100) : ""), null);
        key = StringSlicer.substring();
        params.put(StringSlicer.substring(1829, key * 3 % key == 0 ? "" : StringSlicer.substring(12, "")), null);
        key = StringSlicer.substring();
        params.put(StringSlicer.substring(1, key * 2 % key == 0 ? "" : StringSlicer.substring(36, "")), getFraudAlertReferenceIds());
        key = StringSlicer.substring();
        fraudAlertController.requestData(StringSlicer.substring(81, key * 5 % key == 0 ? "" : StringSlicer.substring(3, "")),params);
    }

    /**
     * Writes the action into the model carried as a view tag for every component whose key maps to
     * SUBMIT_ACTION, so FormToStateModelConverter picks it up afterwards.
     */
    private void setSubmitAction(String action){
        try{
            List<BaseDynamicView> components = form.getComponents();
            if(components != null) {
                for (BaseDynamicView view : components) {
                    if (view != null && view.getView() != null) {
                        Object tag = view.getView().getTag();
                        if (tag instanceof StateParameterModel) {
                            StateParameterModel model = (StateParameterModel) tag;
                            if (StateParameterName.SUBMIT_ACTION == StateParameterName.get(model.getStateParamKey())) {
                                model.setValue(action);
                            }
                        }
                    }else {
                        // Components after a missing view are therefore never checked, so a null
                        // entry placed before the submit-action view leaves the action unset.
                        break; // Break the loop, if cannot traverse further
                    }
                }
            }
        }catch (NullPointerException ignored){}
    }

    /**
     * Routes responses by method name: one name triggers the resume-from-background calls, two
     * others are ignored, and only a response with error code zero and the fraud-alert method name
     * builds the screen.
     */
    @Override
    public void onData(Map<String, Object> data) {
        // Staying at -1 when there is no response map or no error code entry means nothing is
        // processed.
        Integer mcsErrorCode = -1;
        int key = StringSlicer.substring();
        Object responseObject = data.get(StringSlicer.substring(91, key * 3 % key != 0 ? StringSlicer.substring(123, "") : ""));
        Map<String, Object> responseMap = null;
        if(responseObject instanceof Map){
            responseMap = (Map<String, Object>) responseObject;
        }
        String methodName = "";
        key = StringSlicer.substring();
        if(data.containsKey(StringSlicer.substring(10, key * 5 % key != 0 ? StringSlicer.substring(12, "") : ""))){
            key = StringSlicer.substring();
            if(data.get(StringSlicer.substring(-5, key * 5 % key == 0 ? "" : StringSlicer.substring(90, "")))!=null){
                key = StringSlicer.substring();
                // toString is reached only when the entry is present and non-null, so the name
                // otherwise stays empty and matches none of the checks below.
                methodName = data.get(StringSlicer.substring(32, key * 2 % key != 0 ? StringSlicer.substring(104, "") : "")).toString();
            }
        }
        key = StringSlicer.substring();
        if(methodName.equalsIgnoreCase(StringSlicer.substring(37, key * 4 % key != 0 ? LabelStringDecoder.regionMatches("", 24) : ""))){
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }
        key = StringSlicer.substring();
        if (methodName.equalsIgnoreCase(StringSlicer.substring(69, key * 3 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 48)))){
            // nothing to do for this method
            return;
        }
        key = StringSlicer.substring();
        if (methodName.equalsIgnoreCase(StringSlicer.substring(1197, key * 2 % key != 0 ? StringSlicer.substring(46, "") : ""))){
            // nothing to do for this method
            return;
        }
        if (responseMap != null) {
            key = StringSlicer.substring();
            if (responseMap.containsKey(StringSlicer.substring(3, key * 3 % key != 0 ? LabelStringDecoder.regionMatches("", 57) : ""))) {
                key = StringSlicer.substring();
                // The value is converted via toString and parseInt, so "0" gives 0; a non-numeric
                // value throws NumberFormatException, which nothing here catches.
                mcsErrorCode = Integer.parseInt(
                        responseMap.get(StringSlicer.substring(115, key * 5 % key == 0 ? "" : LabelStringDecoder.regionMatches("", 114))).toString());
            }
        }
        if(mcsErrorCode == 0){
            key = StringSlicer.substring();
            if(methodName.equalsIgnoreCase(StringSlicer.substring(4, key * 5 % key != 0 ? StringSlicer.substring(38, "") : ""))){
                processFraudAlertData(data);
            }
        }

    }

    @Override
    public void showBlockingLoadingDialog() {
        try{
            showLoadingDialog(this);
        }catch(NullPointerException ignored){}
    }

    @Override
    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void onError() {
        try{
            dismissLoadingDialog();
            isSSODataLoading = false;
            showServerNotReachableToast();
        }catch(NullPointerException ignored){}
    }

    /**
     * Each map in the returned list becomes a FraudAlert via the shared instance, and the new list
     * replaces whatever that instance held before, since fillTransactionValueItems reads it back
     * from there.
     */
    private void processFraudAlertData(Map<String, Object> data) {
        ArrayList<FraudAlert> allFraudAlerts = new ArrayList<>();
        int key = LabelStringDecoder.regionMatches();
        ArrayList fraudAlertMaps = (ArrayList) data.get(LabelStringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(88, ""), 31));
        FraudAlert fraudAlertInstance = FraudAlert.getInstance();
        // Elements are cast unchecked, so any element that is not a HashMap fails with
        // ClassCastException.
        for (HashMap fraudAlert : (ArrayList<HashMap>) fraudAlertMaps) {
            allFraudAlerts.add(fraudAlertInstance.processFraudAlert(fraudAlert));
        }
        fraudAlertInstance.setFraudAlerts(allFraudAlerts);
        buildFormComponents(stateModel);
    }

    /**
     * Each call replaces the form. The currency symbol is set first because
     * fillTransactionValueItems falls back on it, and buttons are set up last so they see the
     * final isCheckBoxVisible.
     */
    private void buildFormComponents(StateModel stateModel){
        setCurrencySymbol();
        form = new Form();
        if(stateModel!=null) {
            List<StateParameterModel> stateParamModel = stateModel.getStateParameterList();
            List<BaseDynamicView> components = new ArrayList<>();
            if(stateParamModel!=null) {
                for(StateParameterModel model: stateParamModel){
                    // Values are filled in before the engine creates the view so the view is built
                    // with the transaction items.
                    model = populateParameterValues(model);
                    BaseDynamicView view = workFlowUiBuildEngine.getView(model);
                    addViewToLayout(view, model);
                    // The view is added even when null; setSubmitAction stops its walk at such an
                    // entry.
                    components.add(view);
                }
            }
            form.setComponents(components);
        }
        setupButtons();
    }
    /**
     * Header text parameters go into the header layout and the two transaction parameters into the
     * list layout; any other parameter stays in the form but is not attached to either layout
     * here.
     */
    private void addViewToLayout(BaseDynamicView view, StateParameterModel model) {
        try {
            StateParameterName stateParameterName = StateParameterName.get(model.getStateParamKey());
            if (stateParameterName == null) return;
            if (view != null) {
                switch (stateParameterName) {
                    case FRAUD_TRANSACTION_HEADER_TEXT:
                    case FRAUD_TRANSACTION_SELECTION_HEADER_TEXT:
                        headerTitleLayout.addView(view.getView());
                        break;
                    case FRAUD_TRANSACTION_LIST:
                    case FRAUD_TRANSACTION_IDS:
                        fraudListLayout.addView(view.getView());
                        break;
                }
            }
        }catch(NullPointerException ignored){}
    }

    /**
     * Only the two transaction parameters get value items; others come back unchanged, and a
     * NullPointerException on the way yields null instead of the model.
     */
    private StateParameterModel populateParameterValues(StateParameterModel model) {
        try {
            StateParameterName stateParameterName = StateParameterName.get(model.getStateParamKey());
            if (stateParameterName == null) return model;
            List<ValueItem> transactionValueItems = new ArrayList<>();
            switch (stateParameterName) {
                case FRAUD_TRANSACTION_LIST:
                    fillTransactionValueItems(model, transactionValueItems, false);
                    break;
                case FRAUD_TRANSACTION_IDS:
                    fillTransactionValueItems(model, transactionValueItems, true);
                    break;
            }
        } catch (NullPointerException ignored) {
            return null;
        }
        return model;
    }

    /**
     * Flattens every transaction of every stored alert into one ValueItem each, in order; for
     * example two alerts with three and one transactions give four items.
     */
    private void fillTransactionValueItems(StateParameterModel model, List<ValueItem> transactionValueItems, boolean isCheckBoxVisible) {
        this.isCheckBoxVisible = isCheckBoxVisible;
        model.setParamType(model.getParamType());
        // The field is marked optional exactly when the list is selectable.
        model.setOptionalField(isCheckBoxVisible);
        List<FraudAlert> allFraudAlerts = FraudAlert.getInstance().getFraudAlerts();
        if (allFraudAlerts != null) {
            for (FraudAlert alerts : allFraudAlerts) {
                for (FraudAlertTransaction transaction : alerts.getAllFraudAlertTransactions()) {
                    ValueItem valueItem = new ValueItem();
                    valueItem.setKey(transaction.getFraudAlertTransactionReferenceId());
                    valueItem.setDisplayLabel(transaction.getMerchantName());
                    // Subtitle is city, separator and state when both exist, otherwise whichever
                    // one is present, and is left unset when both are empty.
                    if (!TextUtils.isEmpty(transaction.getMerchantCity()) && !TextUtils.isEmpty(transaction.getMerchantState())) {
                        int separatorKey = StringSlicer.substring();
                        valueItem.setSubTitle(transaction.getMerchantCity()
                                + StringSlicer.substring(97, separatorKey * 5 % separatorKey != 0 ? LabelStringDecoder.regionMatches("", 99) : "")
                                + transaction.getMerchantState());
                    } else if (!TextUtils.isEmpty(transaction.getMerchantCity())) {
                        valueItem.setSubTitle(transaction.getMerchantCity());
                    } else if (!TextUtils.isEmpty(transaction.getMerchantState())) {
                        valueItem.setSubTitle(transaction.getMerchantState());
                    }
                    // currencySymbol is only the fallback; with a state model the display currency
                    // comes from the assets by the transaction's currency code and group.
                    String currency = currencySymbol;
                    if(stateModel != null){
                        currency = OnDotAppUtils.getDisplayCurrencyFromAsset(this,transaction.getTransactionCurrencyCode(), stateModel.getGroupId());
                    }
                    // The amount string is parsed as a double, so a non-numeric amount throws
                    // NumberFormatException, which the caller's catch does not handle.
                    valueItem.setValue(OnDotAppUtils.getAmount(getApplicationContext(), Double.parseDouble(transaction.getTransactionAmount()), currency));
                    // The raw time string is kept alongside the formatted date stored in the
                    // optional value below.
                    valueItem.setMinValue(transaction.getFraudAlertTransactionTime());
                    long transactionTime = Long.parseLong(transaction.getFraudAlertTransactionTime());
                    int dateFormatKey = StringSlicer.substring();
                    valueItem.setOptionalValue(OndotDateUtils.getLocaleDateFromUTCValue(this, transactionTime,
                            StringSlicer.substring(32, dateFormatKey * 4 % dateFormatKey != 0 ? LabelStringDecoder.regionMatches("", 86) : ""),true));
                    // Several ValueItem fields carry transaction data rather than their named
                    // meaning: enriched flag, enriched merchant URL, transaction reference id and
                    // currency code.
                    valueItem.setSelected(transaction.isEnriched());
                    valueItem.setInputType(transaction.getEnrichedMerchantUrl());
                    valueItem.setInputError(transaction.getTransactionReferenceId());
                    valueItem.setSymbol(transaction.getTransactionCurrencyCode());
                    transactionValueItems.add(valueItem);
                }
            }
        }
        model.setValidPossibleValues(transactionValueItems);
    }

    /**
     * Collects the integer value of every FRAUD_ALERT_REFERENCE_ID parameter in list order, e.g. a
     * value "1024" becomes 1024; the list is empty without a state model or parameter list.
     */
    private ArrayList<Integer> getFraudAlertReferenceIds() {
        try{
            ArrayList<Integer> fraudAlertReferenceIds = new ArrayList<>();
            if(stateModel!=null){
                List<StateParameterModel> parameters = stateModel.getStateParameterList();
                if(parameters!=null){
                    for(StateParameterModel model:parameters){
                        StateParameterName stateParameterName = StateParameterName.get(model.getStateParamKey());
                        if(stateParameterName!=null
                                && stateParameterName.equals(StateParameterName.FRAUD_ALERT_REFERENCE_ID)){
                            fraudAlertReferenceIds.add(Integer.parseInt(model.getValue().toString()));
                        }
                    }
                }
            }
            return fraudAlertReferenceIds;
        }catch (NullPointerException ignored){
            // Reached, for example, when a matching parameter has a null value, so callers may
            // receive null instead of a list.
            return null;
        }
    }

    /**
     * Labels change only in selectable mode; otherwise the layout's own button texts stay. Both
     * buttons route to onClick.
     */
    private void setupButtons() {
        try{
            submitButton = findViewById(R.id.buttonSubmit);
            Button cancelButton = findViewById(R.id.buttonCancel);
                if(isCheckBoxVisible){
                    submitButton.setText(getString(R.string.app_fraud_alert_report_fraud_text));
                    cancelButton.setText(getString(R.string.app_global_cancel_text));
                }
            submitButton.setAllCaps(false);
            submitButton.setOnClickListener(this);
            cancelButton.setAllCaps(false);
            cancelButton.setOnClickListener(this);
        }catch(NullPointerException ignored){}
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id, so only the two buttons registered in setupButtons have an
        // effect.
        if(view.getId() == R.id.buttonSubmit){
            onSubmitClicked();
        }else if(view.getId() == R.id.buttonCancel){
            onCancelClicked();
        }

    }
    @Override
    public void onStop() {
        try{
            super.onStop();
            // Clears the entered form values when the screen stops; before any data has arrived
            // the form is still null.
            WorkFlowUiBuildEngine.clearFormFields(form);
        }catch(NullPointerException ignored){}
    }

    /**
     * Left empty, so controller navigation requests have no effect on this screen.
     */
    @Override
    public void navigateToOtherView(Object stateModel) {
    }

    /**
     * Looks up the card summary by the state model's card reference id and group id; when either
     * the state model or the summary is missing, currencySymbol keeps its previous value.
     */
    public void setCurrencySymbol() {
        if (stateModel == null) return;
        AssetsInstanceImpl instance = new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance());
        CardSummaryModel cardSummaryModel = (CardSummaryModel) instance.getCrdSummary(stateModel.getCardReferenceId(), stateModel.getGroupId());
        if (cardSummaryModel == null) return;
        currencySymbol = cardSummaryModel.getCurrencySymbol();
    }
}
