/*
 * Drives an auto-pay setup screen from a workflow state model. onCreate binds the layout slots and
 * buttons, then buildFormFields runs each state parameter through prepareStateParameter, which
 * sets its widget type, label and option list. The build engine turns each parameter into a view,
 * and addViewToLayout places it in its slot and keeps the views that are later shown, hidden or
 * refilled. User choices come back through onItemClicked: an account row refills the bank number
 * fields, and other option values switch the day pickers and reload the frequency spinner. onData
 * reacts to workflow responses by reloading funding accounts, and onSubmit validates the Form,
 * copies it into stateModel and continues the workflow.
 */
package com.beltera.mcs.views.paymentpayoff;

import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.creator.spinner.CustomSpinnerView;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.utils.DateUtils;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.recyclerview.UserInputRecyclerView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.DynamicEditTextLayout;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.support.PayoffConstants;
import com.beltera.mcs.views.paymentpayoff.support.PayoffViewSupport;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen controller for the auto-pay form; the overrides below serve the base workflow activity,
 * the loading-dialog and navigation delegate, and row clicks from the list and spinner widgets.
 */
public class PaymentAutoPayActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate, RowClickListener {
    private LinearLayout paymentAccountLayout, fundingAccountTypeLayout, accountMetadataLayout, payoffOptionsLayout;
    private LinearLayout paymentFrequencyLayout, paymentBeforeDueLayout;
    private LinearLayout daysOfMonthLayout, daysOfWeekLayout, startDateLayout, paymentTypeLayout;
    private LinearLayout bankAccountNumberLayout, bankAccountConfirmationLayout, routingNumberLayout, disclaimerLayout;
    private TextView bankDetailsGroup;
    /**
     * Read once in bindViews from PaymentProfileModel; when true, toAutoPayItem drops every
     * funding account that does not report auto-pay support, both at first build and when accounts
     * are reloaded.
     */
    private boolean fundingAccountSpecificToPaymentType;
    /**
     * Remembers whether the last schedule choice was the days-of-month one, so the first branch of
     * updateVisibilityForOption can bring back either the month picker or the days-before-due
     * picker.
     */
    private boolean showingDaysOfMonth = false;
    /**
     * Set only by addViewToLayout when the matching parameter is in the state model; each stays
     * null otherwise, which is why most readers check for null before use.
     */
    private View fundingAccountView, paymentAmountTypeView, daysOfMonthView, daysOfWeekView, daysBeforeDueView, paymentFrequencyView;
    /**
     * Assigned from the bank parameters in addViewToLayout; updateAccountFields and the watchers
     * use them, so those parameters must have been built before an account row is picked.
     */
    private DynamicEditTextLayout accountNumberField, accountNumberConfirmField, routingNumberField;
    private Form form;
    /**
     * Shared across parameters during the build: it turns true when the account number or routing
     * number parameter arrives with a value, and from then on the clearing watchers are attached
     * to those fields, including after updateAccountFields refills them.
     */
    private boolean hasExistingValue;
    /**
     * Starts with the review label from initButtons and is switched to the schedule label when
     * account metadata or bank account number parameters are laid out.
     */
    private Button submitButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: bindViews must look up the layouts and the submit button before
        // buildFormFields, because addViewToLayout writes into those layouts and relabels that
        // button.
        initViewController(this);
        bindViews();
        buildFormFields(stateModel);

    }

    @Override
    public void buildUserInterface() {
        // The system service name passed to getSystemService is built at runtime from this check
        // value and seed through StringDecoder.
        int check = StringDecoder.regionMatches();
        String seed = check * 4 % check == 0 ? "" : StringSlicer.substring(116, "");
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches(seed, 10));
        // When no inflater is returned, no main content or title bar is set up here.
        if (inflater != null) {
            // Inflated with no parent; setMainContent then attaches the returned view to the
            // screen.
            View item = inflater.inflate(R.layout.layout_auto_payment_initial, null);
            setMainContent(item);
            setTitleBar(true, false, true, getString(R.string.app_text_autopay_title));
            //set focus at start
            mTitlebarText.setFocusable(true);
            mTitlebarText.requestFocus();
            // Clears any click handler on the right title icon, so tapping it does nothing on this
            // screen.
            mIconRight.setOnClickListener(null);
            mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    @Override
    public void hideBlockingLoadingDialog() {
        PaymentAutoPayActivity.this.dismissLoadingDialog();
    }

    @Override
    public void navigateToOtherView(Object object) {

    }

    @Override
    public void onClick(View v) {
        // Cancel is matched by its layout id and submit by the stored reference; both buttons get
        // this activity as their listener in initButtons.
        if (v.getId() == R.id.buttonCancel) {
            onCancel();
        } else if (v == submitButton) {
            onSubmit();
        }
    }

    @Override
    public void onData(Map<String, Object> data) {
        // The base handler sees every response first; the rest of this method only reacts to
        // particular status values.
        super.onData(data);
        int check = StringSlicer.substring();
        String value = "";
        Map<?, ?> innerMap = null;
        // The nested entry is used only when it is a Map; any other type leaves innerMap null, so
        // the code check below keeps its default of -1.
        Object nested = data.get(StringSlicer.substring(4, check * 5 % check != 0 ? StringDecoder.regionMatches("", 7) : ""));
        if (nested instanceof Map) {
            innerMap = (Map<?, ?>) nested;
        }
        // The value is read only when its key exists and maps to a non-null object; otherwise it
        // stays an empty string and is compared as such below.
        if (data.containsKey(StringSlicer.substring(19, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 77)))
                && data.get(StringSlicer.substring(6, check * 4 % check != 0 ? StringDecoder.regionMatches("", 117) : "")) != null) {
            value = data.get(StringSlicer.substring(2065, check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 28))).toString();
        }
        // Two status values are ignored entirely; every other value goes on to the checks below.
        if (!value.equalsIgnoreCase(StringSlicer.substring(3, check * 4 % check == 0 ? "" : StringSlicer.substring(57, "")))
                && !value.equalsIgnoreCase(StringSlicer.substring(4, check * 4 % check != 0 ? StringDecoder.regionMatches("", 95) : ""))) {

            // For this status the screen refreshes its data as after a return from the background
            // and skips the funding account reload.
            if (value.equalsIgnoreCase(StringSlicer.substring(5, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 107)))) {
                callRequiredApisOnAppResumeFromBackground(false);
                return;
            }

            // Stays -1 unless the nested map carries the code entry, so a response with no nested
            // map never triggers the reload below.
            int code = -1;

            if (innerMap != null && innerMap.containsKey(StringSlicer.substring(3, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 84)))) {
                // Integer.parseInt throws NumberFormatException when the stored entry is not a
                // plain integer string.
                code = Integer.parseInt(innerMap.get(StringSlicer.substring(-5, check * 3 % check != 0 ? StringSlicer.substring(96, "") : "")).toString());
            }
            // Funding accounts are reloaded only for a zero code together with one specific status
            // value.
            if (code == 0 && value.equalsIgnoreCase(StringSlicer.substring(129, check * 4 % check == 0 ? "" : StringSlicer.substring(82, "")))) {
                loadFundingAccounts(data);
            }

        }
    }

    @Override
    public void onItemClicked(Object item, Object value) {
        // Clicks with a null item or value are ignored. A ValueItem is treated as a chosen funding
        // account row; any other item passes its value on as a schedule option.
        if (item != null && value != null) {
            if (item instanceof ValueItem) {
                updateAccountFields(item);
            } else {
                updateVisibilityForOption(value);
            }

        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Asks the base class to move focus back to the title bar after resume, passing it the
        // 1500L delay argument.
        super.requestTitleBarFocus(1500L);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the entered form values each time the activity stops, so values typed before
        // leaving are not kept in the form fields.
        WorkFlowUiBuildEngine.clearFormFields(form);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showBlockingLoadingDialog() {
        showLoadingDialog(PaymentAutoPayActivity.this);
    }

    private void buildFormFields(StateModel stateModel) {
        // A fresh Form on each call; with a null stateModel it stays without components and
        // onSubmit then validates an empty form.
        form = new Form();

        if (stateModel != null) {
            List<StateParameterModel> stateParameterModels = stateModel.getStateParameterList();
            List<BaseDynamicView> components = new ArrayList<>();
            if (stateParameterModels != null) {
                for (StateParameterModel stateParameterModel : stateParameterModels) {

                    // prepareStateParameter returns a model on every path, either the same object
                    // reconfigured or it unchanged for keys it does not handle.
                    stateParameterModel = prepareStateParameter(stateParameterModel);
                    assert stateParameterModel != null;
                    // The engine picks the widget from the param type that prepareStateParameter
                    // may just have changed, such as SPINNER or TEXT.
                    BaseDynamicView baseDynamicView = workFlowUiBuildEngine.getView(stateParameterModel);
                    if (baseDynamicView != null) {
                        addViewToLayout(baseDynamicView, stateParameterModel);
                    }
                    // One entry per parameter, in state model order, so the last text field found
                    // by setImeOptionDoneForLastTextField follows that order too.
                    components.add(baseDynamicView);
                }
            }
            form.setComponents(components);
            setImeOptionDoneForLastTextField(components);
        }
    }

    private StateParameterModel prepareStateParameter(StateParameterModel model) {

        // Keys with no matching StateParameterName keep their server-given type and label.
        final StateParameterName stateParameterName = StateParameterName.get(model.getStateParamKey());

        if (stateParameterName == null) {
            return model;
        }

        switch (stateParameterName) {

            case ALL_FUNDING_ACC_TYPE_META_DATA:
                model.setParamType(StateParameterType.SPINNER.getType());
                model.setDisplayLabel(getString(R.string.app_text_payment_account_name));
                break;

            // Becomes a selectable option list whose chosen value is also written to the parameter
            // whose id is one higher than this one.
            case PAYMENT_AMOUNT_TYPE:
                model.setParamType(StateParameterType.OPTION_LIST.getType());
                model.setDisplayLabel(getString(R.string.amount_group_one_time_payment));
                model.setTargetParamId(model.getStateParamId() + 1);
                model.setAssignValueToTarget(true);

                List<String> paymentAmountTypeList = null;

                if (PaymentProfileModel.getInstance().getAutoPayConfiguration() != null) {
                    paymentAmountTypeList = PaymentProfileModel.getInstance().getAutoPayConfiguration().getPaymentAmountTypes();
                }
                // Without an auto-pay configuration or amount types, the model is returned with
                // its new type and label but no options.
                if (paymentAmountTypeList == null) {
                    return model;
                }
                List<ValueItem> payoffTypes = new ArrayList<>();

                // Options follow the fixed order from PayoffConstants, filtered by the server
                // list; for example, if the order holds four keys and the server lists two, only
                // those two appear, still in the fixed order.
                for (int i = 0; i < PayoffConstants.getAutoPayOrder().length; i++) {
                    ValueItem item = new ValueItem();
                    if (model.getValue() != null && PayoffConstants.getAutoPayOrder()[i].equalsIgnoreCase(model.getValue().toString())) {
                        item.setSelected(true);
                    }
                    item.setKey(PayoffConstants.getAutoPayOrder()[i]);

                    // Each amount option carries the currency symbol held by the base activity,
                    // through getCurrencySymbol.
                    item.setSymbol(getCurrencySymbol());
                    if (paymentAmountTypeList.contains(PayoffConstants.getAutoPayOrder()[i])) {
                        payoffTypes.add(configurePayoffTypeItem(item));
                    }
                }
                model.setValidPossibleValues(payoffTypes);
                break;

            case DAYS_OF_WEEK:
                model.setParamType(StateParameterType.SPINNER.getType());

                model.setDisplayLabel(getString(R.string.app_text_select_day_of_week));


                // Labels come from a resource array; an item is preselected when its key equals
                // the parameter's current value.
                String days[] = getResources().getStringArray(R.array.array_payments_days_of_week);
                List<ValueItem> dayItems = new ArrayList<>();

                for (int i = 0; i < days.length; i++) {
                    ValueItem item = new ValueItem();
                    int day = i + 1;

                    if (i == 0) {
                        day++;
                    }
                    item.setKey(day + "");
                    item.setDisplayLabel(days[i]);
                    if (model.getValue() != null && String.valueOf(day).equalsIgnoreCase(model.getValue().toString())) {
                        item.setSelected(true);
                    }
                    dayItems.add(item);
                }
                model.setValidPossibleValues(dayItems);
                break;

            case DAYS_OF_MONTH:
                model.setDisplayLabel(getString(R.string.app_text_select_day_of_month));
                // Both day spinners share configureDaysSpinner and the same day count; the flag
                // only changes the labels.
                model = configureDaysSpinner(model, false);
                break;

            case DAYS_FROM_DUE_DATE:
                model.setDisplayLabel(getString(R.string.app_text_select_days_before_due));
                model = configureDaysSpinner(model, true);
                break;

            case FUNDING_ACCOUNT_TYPE_ID:

                model.setParamType(StateParameterType.SPINNER.getType());

                model.setDisplayLabel(getString(R.string.app_text_payment_account_type_label));


                // Two parallel resource arrays: keys from the position array and labels from the
                // type array at the same index, so the type array must be at least as long as the
                // position array.
                String[] accountTypes = getResources().getStringArray(R.array.array_funding_account_type);
                String[] accountTypePos = getResources().getStringArray(R.array.array_funding_account_type_pos);
                List<ValueItem> accountTypeItems = new ArrayList<>();
                for (int i = 0; i < accountTypePos.length; i++) {
                    ValueItem item = new ValueItem();
                    if (model.getValue() != null && accountTypePos[i].equalsIgnoreCase(model.getValue().toString())) {
                        item.setSelected(true);
                    }
                    item.setKey(accountTypePos[i] + "");
                    item.setDisplayLabel(accountTypes[i]);
                    accountTypeItems.add(item);
                }
                model.setValidPossibleValues(accountTypeItems);
                break;

            case PAYMENT_FREQUENCY:
                // Starts with only the monthly frequency values; updateVisibilityForOption later
                // reloads the spinner with the full or monthly list.
                model = configureFrequencySpinner(model);
                break;

            case AUTO_PAY_DISCLOSURE:
                model.setParamType(StateParameterType.INFO_LABEL.getType());
                break;

            case FUNDING_PAYMENT_TYPE:
                model.setParamType(StateParameterType.SPINNER.getType());
                model.setDisplayLabel(getString(R.string.app_text_payment_type_label));
                break;

            case FUNDING_ACCOUNT_ID:

                model.setParamType(StateParameterType.SPINNER.getType());

                model.setDisplayLabel(getString(R.string.app_text_payment_account_name));


                // Uses the list cached on the FundingAccountModel singleton, which
                // parseFundingAccounts replaces whenever accounts are reloaded.
                List<FundingAccountModel> fundingAccountModels = FundingAccountModel.getInstance().getFundingAccountList();
                List<ValueItem> fundingAccountItems = new ArrayList<>();
                if (fundingAccountModels != null) {
                    for (FundingAccountModel fundingAccountModel : fundingAccountModels) {
                        // Accounts without an id are skipped, since the id becomes the option key
                        // and is compared to the current value.
                        if (fundingAccountModel.getFundingAccountId() == null) {
                            continue;
                        }
                        ValueItem item = new ValueItem();

                        if (model.getValue() != null && fundingAccountModel.getFundingAccountId().equalsIgnoreCase(model.getValue().toString())) {
                            item.setSelected(true);
                        }
                        item.setKey(fundingAccountModel.getFundingAccountId());

                        item.setDisplayLabel(fundingAccountModel.getAccountNickName());

                        // A null result means the account is excluded because auto-pay support is
                        // required and missing.
                        ValueItem insertableItem = toAutoPayItem(fundingAccountModel, item);
                        if (insertableItem != null) {
                            fundingAccountItems.add(insertableItem);
                        }
                    }


                }
                model.setValidPossibleValues(fundingAccountItems);
                break;

            case FIXED_AMOUNT:
                // paymentAmountTypeView is only set once PAYMENT_AMOUNT_TYPE has been laid out, so
                // the stored fixed amount is copied into the amount list only when that parameter
                // comes earlier in the state model.
                if (paymentAmountTypeView != null) {
                    selectAmountTypeOption(model);
                }
                model.setParamType(StateParameterType.TEXT.getType());
                // Optional so that validation does not demand a fixed amount when another amount
                // type is chosen.
                model.setOptionalField(true);

                break;

            case BANK_ACCOUNT_NUMBER:
                model.setDisplayLabel(getString(R.string.app_text_adding_bank_account_number));
                break;
            case BANK_ACCOUNT_CONFIRMATION:
                model.setDisplayLabel(getString(R.string.app_text_adding_bank_account_number_confirm));
                break;
            case ADD_BANK_ROUTING_NUMBER:
                model.setDisplayLabel(getString(R.string.app_text_adding_bank_routing_number));
                break;

            case AUTO_PAY_START_DATE:

                model.setParamType(StateParameterType.TEXT.getType());
                model.setDisplayLabel(getString(R.string.app_text_start_autopay_on_review_label));

                int check = StringSlicer.substring();
                List<ValueItem> dateItems = new ArrayList<>();
                ValueItem singleItem = new ValueItem();
                // An existing start date is reformatted for display; with no value the label shows
                // today's date.
                if (model.getValue() != null) {
                    // On a ParseException the item is still added, but with no display label.
                    try {
                        String inputDateString = model.getValue().toString();
                        String decoded = StringSlicer.substring(1739, check * 4 % check != 0 ? StringSlicer.substring(103, "") : "");
                        singleItem.setDisplayLabel(DateUtils.format(inputDateString, decoded,
                                StringSlicer.substring(152, check * 5 % check != 0 ? StringDecoder.regionMatches("", 24) : "")));
                    } catch (ParseException ex) {
                        ex.getMessage();
                    }
                } else {
                    singleItem.setDisplayLabel(DateUtils.toDate(new Date(),
                            StringSlicer.substring(833, check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 70))));
                }

                // The earliest allowed start date is always today, whatever the stored value.
                singleItem.setMinValue(DateUtils.toDate(new Date(),
                        StringSlicer.substring(837, check * 3 % check != 0 ? StringSlicer.substring(112, "") : "")));


                dateItems.add(singleItem);
                model.setValidPossibleValues(dateItems);
                break;
        }
        return model;
    }

    private void addViewToLayout(BaseDynamicView baseDynamicView, StateParameterModel stateParameterModel) {

        final StateParameterName stateParameterName = StateParameterName.get(stateParameterModel.getStateParamKey());
        if (stateParameterName == null) {
            return;
        }
        // Parameters for which the engine built no view leave their layout slot empty.
        if (baseDynamicView == null) return;

        switch (stateParameterName) {
            case ALL_FUNDING_ACC_TYPE_META_DATA:
            case PAYMENT_ACC_TYPE_METADATA:
                // Metadata replaces the funding account type picker: the type layout is emptied
                // and hidden, so a type view added to it later also stays hidden.
                fundingAccountTypeLayout.removeAllViews();
                fundingAccountTypeLayout.setVisibility(View.GONE);
                accountMetadataLayout.addView(baseDynamicView.getView());
                bankDetailsGroup.setVisibility(View.VISIBLE);
                // Showing bank details means this submit schedules the payment instead of going to
                // review.
                submitButton.setText(getString(R.string.app_text_button_schedule));
                break;
            case AUTO_PAY_DISCLOSURE:
                disclaimerLayout.addView(baseDynamicView.getView());

                break;
            case AUTO_PAY_START_DATE:
                startDateLayout.addView(baseDynamicView.getView());

                break;
            case FUNDING_PAYMENT_TYPE:
                paymentTypeLayout.addView(baseDynamicView.getView());

                break;
            case FUNDING_ACCOUNT_TYPE_ID:

                fundingAccountTypeLayout.addView(baseDynamicView.getView());

                break;
            case PAYMENT_FREQUENCY:

                // Kept so loadFrequencyOptions can reach the spinner's model and rebuild its
                // options.
                paymentFrequencyView = baseDynamicView.getView();
                paymentFrequencyLayout.addView(paymentFrequencyView);

                break;
            case FUNDING_ACCOUNT_ID:

                // Kept so populateFundingAccountSpinner can refill it when onData delivers new
                // accounts.
                fundingAccountView = baseDynamicView.getView();
                paymentAccountLayout.addView(fundingAccountView);

                break;
            case PAYMENT_AMOUNT_TYPE:

                // Kept so selectAmountTypeOption can mark the chosen amount type when FIXED_AMOUNT
                // is prepared.
                paymentAmountTypeView = baseDynamicView.getView();
                payoffOptionsLayout.addView(paymentAmountTypeView);


                break;
            case DAYS_OF_WEEK:

                // The three day pickers are kept so updateVisibilityForOption can show exactly one
                // of them for the chosen schedule.
                daysOfWeekView = baseDynamicView.getView();
                daysOfWeekLayout.addView(daysOfWeekView);

                break;
            case DAYS_OF_MONTH:

                daysOfMonthView = baseDynamicView.getView();
                daysOfMonthLayout.addView(daysOfMonthView);

                break;
            case DAYS_FROM_DUE_DATE:

                daysBeforeDueView = baseDynamicView.getView();
                paymentBeforeDueLayout.addView(daysBeforeDueView);

                break;

            case BANK_ACCOUNT_NUMBER:
                submitButton.setText(getString(R.string.app_text_button_schedule));

                if (stateParameterModel.getValue() != null) {
                    hasExistingValue = true;
                }

                // The engine must have built a DynamicEditTextLayout for this parameter, or the
                // cast throws ClassCastException.
                accountNumberField = (DynamicEditTextLayout) baseDynamicView.getView();
                // The watcher is attached only if an earlier or current bank parameter carried a
                // value; on an empty form the confirmation field is not cleared on each edit.
                if (hasExistingValue) {
                    accountNumberField.addTextChangeListener(accountNumberWatcher);
                }

                bankAccountNumberLayout.addView(accountNumberField);
                bankDetailsGroup.setVisibility(View.VISIBLE);

                break;

            case BANK_ACCOUNT_CONFIRMATION:

                accountNumberConfirmField = (DynamicEditTextLayout) baseDynamicView.getView();

                bankAccountConfirmationLayout.addView(accountNumberConfirmField);

                break;
            case ADD_BANK_ROUTING_NUMBER:
                // Sets the shared flag before the check below, so a prefilled routing number also
                // arms the routing watcher.
                if (stateParameterModel.getValue() != null) {
                    hasExistingValue = true;
                }

                routingNumberField = (DynamicEditTextLayout) baseDynamicView.getView();
                if (hasExistingValue) {
                    routingNumberField.addTextChangeListener(routingNumberWatcher);
                }

                routingNumberLayout.addView(routingNumberField);

                break;
        }
    }

    private void loadFrequencyOptions(boolean monthly_only) {
        // The full frequency list from the auto-pay configuration, replaced by the monthly
        // resource array when monthly_only is true.
        List<String> frequencyOptions = PaymentProfileModel.getInstance().getAutoPayConfiguration().getFrequencyList();
        if (monthly_only) {
            String[] options = getResources().getStringArray(R.array.array_payment_frequency_values_monthly);
            frequencyOptions = Arrays.asList(options);
        }
        CustomSpinnerView freqSpinner = (CustomSpinnerView) paymentFrequencyView;
        // Without a frequency parameter there is no spinner and nothing is reloaded.
        if (freqSpinner != null) {
            View v = freqSpinner.getSpinnerView();
            // The spinner view's tag holds the StateParameterModel it was built from, so the new
            // options and the selection stay tied to that parameter.
            StateParameterModel model = (StateParameterModel) v.getTag();
            List<ValueItem> frequencyItems = new ArrayList<>();
            for (String fo : frequencyOptions) {
                ValueItem item = new ValueItem();
                // The current value stays selected if it is among the new options; otherwise no
                // item is selected.
                if (model.getValue() != null && fo.equalsIgnoreCase(model.getValue().toString())) {
                    item.setSelected(true);
                }
                item.setKey(fo);
                // Options with no display text from PayoffViewSupport are still added, without a
                // label.
                if (PayoffViewSupport.getDisplayableFrequency(this, fo) != null) {
                    item.setDisplayLabel(PayoffViewSupport.getDisplayableFrequency(this, fo).toString());
                }
                frequencyItems.add(item);
            }
            model.setValidPossibleValues(frequencyItems);
            freqSpinner.setValue(model);
        }
    }

    private void selectAmountTypeOption(StateParameterModel model) {

        View v = paymentAmountTypeView;
        // The amount-type model is read from the tag of the list widget that addViewToLayout
        // stored.
        StateParameterModel currentParam = (StateParameterModel) ((UserInputRecyclerView) v).getTag();
        List<ValueItem> dataSet = currentParam.getValidPossibleValues();
        for (int i = 0; i < dataSet.size(); i++) {
            ValueItem v2 = dataSet.get(i);
            // The item whose key matches the current amount type is selected and gets the fixed
            // amount as its optional value; for example, with the fixed-amount type chosen and a
            // stored amount of 50, that row shows 50 in its input.
            if (currentParam.getValue() != null && v2.getKey().equalsIgnoreCase(currentParam.getValue().toString())) {
                v2.setSelected(true);
                if (model.getValue() != null) {
                    v2.setOptionalValue(model.getValue().toString());
                }
            }
            dataSet.set(i, v2);
        }
        currentParam.setValidPossibleValues(dataSet);
        ((UserInputRecyclerView) v).setValue(currentParam);
    }

    private void updateAccountFields(Object payment_type) {
        // The first selection is skipped
        if (!initialized3) {
            // initialized3 starts false, so only the first account selection of each activity
            // instance is skipped.
            initialized3 = true;
            return;
        }
        ValueItem item = (ValueItem) payment_type;
        // The row's eighth string field fills both the account number and its confirmation; when
        // it is null both are emptied.
        if (item.getStrField8() != null) {
            // The watcher is detached first so filling the account number does not clear the
            // confirmation value set just after it.
            accountNumberField.removeTextChangeListener(accountNumberWatcher);
            accountNumberField.setValue(item.getStrField8());
            accountNumberConfirmField.setValue(item.getStrField8());
            if (hasExistingValue) {
                accountNumberField.addTextChangeListener(accountNumberWatcher);
            }
        } else {
            accountNumberField.removeTextChangeListener(accountNumberWatcher);
            accountNumberField.setValue(null);
            accountNumberConfirmField.setValue(null);
            if (hasExistingValue) {
                accountNumberField.addTextChangeListener(accountNumberWatcher);
            }
        }
        if (item.getStrField3() != null) {
            // The routing watcher is detached while setting the value, since it would otherwise
            // wipe both account fields that were just filled.
            routingNumberField.removeTextChangeListener(routingNumberWatcher);
            routingNumberField.setValue(item.getStrField3());
            if (hasExistingValue) {
                routingNumberField.addTextChangeListener(routingNumberWatcher);
            }
        } else {
            routingNumberField.removeTextChangeListener(routingNumberWatcher);
            routingNumberField.setValue(null);
            if (hasExistingValue) {
                routingNumberField.addTextChangeListener(routingNumberWatcher);
            }
        }
    }

    private void updateVisibilityForOption(Object typeObj) {
        String type = null;

        if (typeObj instanceof String) {
            type = (String) typeObj;
        }

        // Only String option values switch visibility; other types are ignored.
        if (type == null) {
            return;
        }

        int check = StringDecoder.regionMatches();
        // This option hides the week picker and restores whichever of the month picker or
        // days-before-due picker was last shown, tracked by showingDaysOfMonth; it needs both the
        // week and month views to exist.
        if (type.equals(StringDecoder.regionMatches(check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 94), 1173))) {
            if (daysOfWeekView != null && daysOfMonthView != null) {
                daysOfWeekView.setVisibility(View.GONE);
                if (showingDaysOfMonth) {
                    daysOfMonthView.setVisibility(View.VISIBLE);
                    if (daysBeforeDueView != null) {
                        daysBeforeDueView.setVisibility(View.GONE);
                    }
                } else {
                    daysOfMonthView.setVisibility(View.GONE);
                    if (daysBeforeDueView != null) {
                        daysBeforeDueView.setVisibility(View.VISIBLE);
                    }
                }
            }


        } else if (type.equals(StringDecoder.regionMatches(check * 4 % check != 0 ? StringSlicer.substring(79, "") : "", 885))
                || type.equals(StringDecoder.regionMatches(check * 2 % check != 0 ? StringDecoder.regionMatches("", 39) : "", -38))) {
            // These two option values show only the day-of-week picker and leave the frequency
            // options unchanged.
            if (daysOfMonthView != null) {
                daysOfMonthView.setVisibility(View.GONE);
            }
            if (daysBeforeDueView != null) {
                daysBeforeDueView.setVisibility(View.GONE);
            }
            if (daysOfWeekView != null) {
                daysOfWeekView.setVisibility(View.VISIBLE);
            }


        } else if (type.equals(StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 61), 123))
                || type.equals(StringDecoder.regionMatches(check * 2 % check == 0 ? "" : StringDecoder.regionMatches("", 105), 3))
                || type.equals(StringDecoder.regionMatches(check * 5 % check != 0 ? StringDecoder.regionMatches("", 84) : "", -48))) {
            // These three option values show only the days-before-due picker and limit the
            // frequency spinner to the monthly list.
            showingDaysOfMonth = false;
            if (daysOfMonthView != null) {
                daysOfMonthView.setVisibility(View.GONE);
            }
            if (daysOfWeekView != null) {
                daysOfWeekView.setVisibility(View.GONE);
            }
            if (daysBeforeDueView != null) {
                daysBeforeDueView.setVisibility(View.VISIBLE);
            }
            loadFrequencyOptions(true);

        } else if (type.equals(StringDecoder.regionMatches(check * 3 % check != 0 ? StringSlicer.substring(101, "") : "", 1739))) {
            // This option shows only the day-of-month picker and reloads the full frequency list
            // from the auto-pay configuration.
            showingDaysOfMonth = true;
            if (daysBeforeDueView != null) {
                daysBeforeDueView.setVisibility(View.GONE);
            }
            if (daysOfWeekView != null) {
                daysOfWeekView.setVisibility(View.GONE);
            }
            if (daysOfMonthView != null) {
                daysOfMonthView.setVisibility(View.VISIBLE);
            }
            loadFrequencyOptions(false);
        }

    }

    private void initButtons() {
        LinearLayout buttonContainer;

        buttonContainer = findViewById(R.id.buttonContainer);
        // Makes the button bar transparent so it blends with the content behind it.
        buttonContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.Transparent));

        submitButton = findViewById(R.id.buttonSubmit);
        submitButton.setAllCaps(false);
        // Starts as the review label; addViewToLayout switches it to the schedule label when bank
        // or metadata fields are shown.
        submitButton.setText(R.string.app_text_review_button_name);
        submitButton.setOnClickListener(this);
        Button cancelButton = findViewById(R.id.buttonCancel);
        cancelButton.setText(R.string.app_global_cancel_text);
        cancelButton.setAllCaps(false);

        cancelButton.setOnClickListener(this);
        // Called last, after both buttons are set up.
        handleCardSummery();
    }

    private void bindViews() {
        PaymentProfileModel paymentModel = PaymentProfileModel.getInstance();
        // Read before any view is built, because toAutoPayItem uses it while FUNDING_ACCOUNT_ID is
        // prepared.
        fundingAccountSpecificToPaymentType = paymentModel.isFundingAccountSpecificToPaymentType();

        paymentAccountLayout = findViewById(R.id.layout_payment_account);
        fundingAccountTypeLayout = findViewById(R.id.layout_funding_account_type_id);
        accountMetadataLayout = findViewById(R.id.layout_account_metadata_type);
        payoffOptionsLayout = findViewById(R.id.payment_payoff_options);
        paymentFrequencyLayout = findViewById(R.id.layout_payment_frequency);
        paymentBeforeDueLayout = findViewById(R.id.layout_payment_before_due);
        daysOfMonthLayout = findViewById(R.id.layout_payment_days_of_month);
        daysOfWeekLayout = findViewById(R.id.layout_payment_days_of_week);
        startDateLayout = findViewById(R.id.layout_payment_date_of_start);
        paymentTypeLayout = findViewById(R.id.layout_payment_type);
        bankAccountNumberLayout = findViewById(R.id.bank_account_number);
        bankAccountConfirmationLayout = findViewById(R.id.bank_account_number_confirmation);
        routingNumberLayout = findViewById(R.id.routing_number);
        disclaimerLayout = findViewById(R.id.textViewDisclaimer);
        bankDetailsGroup = findViewById(R.id.group_bank_details);

        // Buttons are set up here so submitButton exists before buildFormFields relabels it.
        initButtons();
    }

    private void onCancel() {
        onFlowCanceled();
    }

    private StateParameterModel configureDaysSpinner(StateParameterModel model, boolean for_due_date) {
        model.setParamType(StateParameterType.SPINNER.getType());

        // Both day spinners offer keys from 1 to this resource integer; a count below 1 yields an
        // empty list.
        int dayCount = getResources().getInteger(R.integer.days_before_due);
        List<ValueItem> dayItems = new ArrayList<>();

        for (int i = 1; i <= dayCount; i++) {
            ValueItem item = new ValueItem();

            if (model.getValue() != null && String.valueOf(i).equalsIgnoreCase(model.getValue().toString())) {
                item.setSelected(true);
            }

            item.setKey(i + "");

            // For the due-date spinner, 1 gets the singular day word and larger numbers the
            // plural; for example, a count of 3 gives 1 day, 2 days and 3 days. The month spinner
            // shows bare numbers.
            if (i == 1) {
                if (for_due_date) {
                    item.setDisplayLabel(i + " " + getString(R.string.app_text_day));
                } else {
                    item.setDisplayLabel(i + "");
                }
            } else {
                if (for_due_date) {
                    item.setDisplayLabel(i + " " + getString(R.string.app_text_days));
                } else {
                    item.setDisplayLabel(i + "");
                }
            }
            dayItems.add(item);
        }
        model.setValidPossibleValues(dayItems);
        return model;
    }

    private ValueItem configurePayoffTypeItem(ValueItem item) {
        item.setKey(item.getKey());
        String key2 = item.getKey();

        int check = StringSlicer.substring();
        // Four known keys get display labels; any other key returns null.
        if (key2.equals(StringSlicer.substring(56, check * 2 % check == 0 ? "" : StringSlicer.substring(34, "")))) {
            item.setDisplayLabel(getString(R.string.app_text_payoff_type_statement_balance));
        } else if (key2.equals(StringSlicer.substring(1435, check * 2 % check != 0 ? StringSlicer.substring(4, "") : ""))) {
            item.setDisplayLabel(getString(R.string.app_text_payoff_type_current_balance));
        } else if (key2.equals(StringSlicer.substring(6, check * 3 % check != 0 ? StringSlicer.substring(14, "") : ""))) {
            item.setDisplayLabel(getString(R.string.app_text_payoff_type_min_due));
        } else if (key2.equals(StringSlicer.substring(2013, check * 4 % check != 0 ? StringSlicer.substring(80, "") : ""))) {
            // Only the fixed-amount option lets the user type a value, with its own input type.
            item.setUserInputAllowed(true);
            item.setDisplayLabel(getString(R.string.app_text_payoff_type_fixed_amount));
            item.setInputType(StringSlicer.substring(4, check * 2 % check != 0 ? StringDecoder.regionMatches("", 36) : ""));
        } else {
            return null;
        }
        return item;
    }

    private StateParameterModel configureFrequencySpinner(StateParameterModel model) {
        model.setParamType(StateParameterType.SPINNER.getType());

        model.setDisplayLabel(getString(R.string.app_text_select_frequency));


        List<ValueItem> frequencyItems = new ArrayList<>();
        String[] frequencyOptions;

        // The initial build always uses the monthly resource values, whatever the server
        // configuration lists.
        frequencyOptions = getResources().getStringArray(R.array.array_payment_frequency_values_monthly);

        List<String> frequencyList = Arrays.asList(frequencyOptions);
        for (String fo : frequencyList) {
            ValueItem item = new ValueItem();

            if (model.getValue() != null && fo.equalsIgnoreCase(model.getValue().toString())) {
                item.setSelected(true);
            }

            item.setKey(fo);

            if (PayoffViewSupport.getDisplayableFrequency(this, fo) != null) {
                item.setDisplayLabel(PayoffViewSupport.getDisplayableFrequency(this, fo).toString());
            }

            frequencyItems.add(item);
        }
        model.setValidPossibleValues(frequencyItems);
        return model;
    }

    private void loadFundingAccounts(Map<String, Object> data) {

        // Parsing also replaces the cached account list on the FundingAccountModel singleton
        // before the spinner is refilled.
        ArrayList<FundingAccountModel> accountList = parseFundingAccounts(data);
        populateFundingAccountSpinner(accountList);
    }

    private void populateFundingAccountSpinner(ArrayList<FundingAccountModel> accountList) {
        // Returns when no funding account spinner was laid out for this state model.
        if (fundingAccountView == null) {
            return;
        }
        CustomSpinnerView accountSpinner = (CustomSpinnerView) fundingAccountView;
        View v = accountSpinner.getSpinnerView();
        StateParameterModel currentParam = (StateParameterModel) v.getTag();
        List<ValueItem> dataSet = new ArrayList<>();
        // Rebuilt from the new list with the same rules as the first build: ids required, auto-pay
        // filter applied, current selection kept when its id is still present.
        for (FundingAccountModel item : accountList) {
            if (item.getFundingAccountId() == null) {
                continue;
            }
            ValueItem valueItem = new ValueItem();
            valueItem.setKey(item.getFundingAccountId());
            if (currentParam.getValue() != null && item.getFundingAccountId().equalsIgnoreCase(currentParam.getValue().toString())) {
                valueItem.setSelected(true);
            }
            valueItem.setDisplayLabel(item.getAccountNickName());
            ValueItem insertableItem = toAutoPayItem(item, valueItem);
            if (insertableItem != null) {
                dataSet.add(insertableItem);
            }
        }
        currentParam.setValidPossibleValues(dataSet);
        accountSpinner.setValue(currentParam);
    }

    private ValueItem toAutoPayItem(FundingAccountModel account, ValueItem accountItem) {
        // With the flag false every account is accepted; with it true, only accounts that report
        // auto-pay support are kept. For example, a flag of true and an unsupported account return
        // null.
        if (!fundingAccountSpecificToPaymentType || account.isAutoPaySupported()) {
            return accountItem;
        } else if (fundingAccountSpecificToPaymentType) {
            return null;
        }
        return null;
    }

    private void onSubmit() {
        if (form != null) {
            // Validation runs over every component first; nothing is sent unless all fields pass.
            form.validateFields();

            if (form.areFieldsValid()) {
                hideKeyBoard();
                // Form values are copied into the shared stateModel before the workflow continues
                // with it.
                FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
                paymentPayoffController.continueWorkFlow(stateModel);
            }
        }
    }

    /**
     * Any edit to the account number empties the confirmation field, so the number must be
     * confirmed again after a change.
     */
    TextWatcher accountNumberWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            if (accountNumberConfirmField != null) {
                accountNumberConfirmField.setText("");
            }
        }
    };

    /**
     * Any edit to the routing number empties both account number fields, so the account must be
     * entered again for the new routing number.
     */
    TextWatcher routingNumberWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            if (accountNumberField != null) {
                accountNumberField.setText("");
            }
            if (accountNumberConfirmField != null) {
                accountNumberConfirmField.setText("");
            }
        }
    };

    @SuppressWarnings("unchecked")
    public static ArrayList<FundingAccountModel> parseFundingAccounts(Map<String, Object> data) {
        ArrayList<FundingAccountModel> accountList = new ArrayList<>();

        int check = StringSlicer.substring();
        // The unchecked cast assumes the entry is a list of maps; a different type throws
        // ClassCastException when the cast list is read.
        ArrayList<HashMap<String, Object>> fundingAccounts = (ArrayList<HashMap<String, Object>>) data.get(
                StringSlicer.substring(2989, check * 2 % check != 0 ? StringDecoder.regionMatches("", 75) : ""));

        FundingAccountModel parser = FundingAccountModel.getInstance();
        for (HashMap<String, Object> account : fundingAccounts) {

            // Only account groups whose checked entry is non-null contribute; each object in their
            // entry list is converted by processFundingAccounts and appended in order.
            if (account.get(StringSlicer.substring(819, check * 5 % check != 0 ? StringDecoder.regionMatches("", 86) : "")) != null) {
                List<Object> entries = (List<Object>) account.get(
                        StringSlicer.substring(4, check * 5 % check != 0 ? StringSlicer.substring(73, "") : ""));

                for (Object obj : entries) {
                    FundingAccountModel model = parser.processFundingAccounts(obj);
                    accountList.add(model);
                }
            }

        }
        // The singleton list is replaced even when the result is empty, so FUNDING_ACCOUNT_ID
        // prepared later sees the same accounts.
        parser.setFundingAccountList(accountList);
        return accountList;
    }

    public String getCurrencySymbol() {
        // Returns the currencySymbol field inherited from the base activity; prepareStateParameter
        // attaches it to each amount option.
        return currencySymbol;
    }

    /**
     * Flag for updateAccountFields: false until the first account selection has been skipped.
     */
    boolean initialized3 = false;
}
