/*
 * Builds a one-time payment screen from a workflow state model and sends the entered values back
 * into the workflow. onCreate reads a funding-account flag and binds layout containers and
 * buttons, then buildForm walks each state parameter: populateParameterOptions sets its type,
 * label and choices, the UI build engine makes a view, and placeViewInLayout puts it in the
 * matching container. Submitting validates the Form, copies its values into stateModel and
 * continues the workflow through the controller. onData inspects each controller output and, for
 * one next-state value with a zero error code, reloads funding accounts into the spinner held in
 * fundingAccountView.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.NavigationRowField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.handlers.NavigationViewActionHandler;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;
import com.beltera.mcs.model.paymentpayoff.PaymentBalances;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.support.PayoffConstants;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentOneTimeActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate,
		RowClickListener
{

	/**
	 * Each container below receives the views of specific parameter keys in placeViewInLayout;
	 * they are all looked up in bindViews, which must run before buildForm.
	 */
	private LinearLayout paymentAccountLayout;
	private LinearLayout fundingAccountTypeLayout;
	private LinearLayout paymentDateLayout;
	private LinearLayout managePaymentAccountLayout;
	private LinearLayout payoffOptionsLayout;
	private LinearLayout paymentNotesLayout;
	private LinearLayout infoLabelLayout;
	private LinearLayout hybridLayout;
	private TextView paymentAccountHeading;
	/**
	 * Holds every view built by buildForm; submitForm and onStop read it, and it stays null until
	 * buildForm runs.
	 */
	private Form form;
	/**
	 * Last view placed for FUNDING_ACCOUNT_ID or ALL_FUNDING_ACC_TYPE_META_DATA; if both keys
	 * appear, the later one wins. populateFundingAccountSpinner casts it to CustomSpinnerView, so
	 * it must be a spinner when accounts are reloaded.
	 */
	private View fundingAccountView;
	private Button submitButton;
	/**
	 * When true, only accounts that support one-time payment are offered; when false, every
	 * account is kept. Read once in bindViews from the payment profile singleton.
	 */
	private boolean fundingAccountSpecificToPaymentType;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// bindViews must come before buildForm: placement adds children to the bound containers
		// and the account filter reads the flag set in bindViews.
		initViewController(this);

		bindViews();

		buildForm(stateModel);

	}



	/**
	 * Turns each state parameter into a view, places it on screen and collects all of them into a
	 * new Form; with a null stateModel the Form is created but never given components.
	 */
	private void buildForm(StateModel stateModel)
	{
		try
		{
			form = new Form();
			if (stateModel != null)
			{
				List<StateParameterModel> stateParameterList = stateModel.getStateParameterList();

				List<BaseDynamicView> uiFields = new ArrayList<BaseDynamicView>();

				// Generate the view for each parameter and add it to the page
				if (stateParameterList != null)
				{
					for (StateParameterModel parameter : stateParameterList)
					{
						// Returns the same parameter object it was given, after changing it in
						// place for recognised keys.
						StateParameterModel stateParameterModel = populateParameterOptions(parameter);

						BaseDynamicView view = workFlowUiBuildEngine.getView(stateParameterModel);

						// Keys the layout does not recognise produce a view that is kept in the
						// Form but never added to the screen.
						placeViewInLayout(view, stateParameterModel);

						uiFields.add(view);

					}
				}
				form.setComponents(uiFields);
				// Runs after all fields exist so the last text field in the list can be marked as
				// the one that finishes input.
				setImeOptionDoneForLastTextField(uiFields);

			}
		}
		catch (PaymentOneTimeActivity$IOException e)
		{


		}

	}



	/**
	 * Maps a parameter key to its container; unknown keys return at once, null views are skipped,
	 * and keys outside the switch are not placed anywhere.
	 */
	private void placeViewInLayout(BaseDynamicView view, StateParameterModel stateParameterModel)
	{
		try
		{
			StateParameterName paramName = StateParameterName.get(stateParameterModel.getStateParamKey());

			if (paramName == null)
			{
				return;
			}

			if (view != null)
			{
				switch (paramName)
				{
					case FUNDING_ACCOUNT_ID:
					case ALL_FUNDING_ACC_TYPE_META_DATA:
						// Kept so a later account reload can refill this same view without
						// rebuilding the form.
						fundingAccountView = view.getView();
						(paymentAccountLayout).addView(view.getView());
						// The account heading becomes visible only when an account selector or the
						// manage-accounts link is placed.
						paymentAccountHeading.setVisibility(View.VISIBLE);
						break;
					case FUNDING_ACCOUNT_TYPE_ID:
						(fundingAccountTypeLayout).addView(view.getView());
						break;
					case MANAGE_PAYMENT_ACCOUNT_LINK:
						managePaymentAccountLayout.addView(view.getView());
						// Only a NavigationRowField gets the navigation click handler; any other
						// view type is added without one.
						if (view.getView() instanceof NavigationRowField)
						{
							((NavigationRowField) view.getView())
									.setItemClickListener(new NavigationViewActionHandler(
											this, stateModel));
						}
						paymentAccountHeading.setVisibility(View.VISIBLE);
						break;
					case DATE_OF_MAKE_PAYMENT:
						(paymentDateLayout).addView(view.getView());
						break;
					case OTPIONAL_AMOUNT:
						(payoffOptionsLayout).addView(view.getView());
						break;
					case HYBRID_PAYMENT_CONTACT_US:
						(hybridLayout).addView(view.getView());
						break;
					case PAYMENT_SCHEDULE_INFO_LABEL:
						(infoLabelLayout).addView(view.getView());
						break;
					case PAYMENT_MEMO:
						(paymentNotesLayout).addView(view.getView());
						break;
				}
			}
		}
		catch (PaymentOneTimeActivity$IOException e)
		{


		}

	}

	/**
	 * Overrides the type and label of recognised parameters and, for most of them, replaces the
	 * list of possible values; unknown keys come back unchanged.
	 */
	private  StateParameterModel populateParameterOptions(
			StateParameterModel stateParameterModel) {
		StateParameterName paramName = StateParameterName.get(stateParameterModel.getStateParamKey());

		if (paramName == null) {
			return stateParameterModel;
		}



		// Shared by all cases; cases that never call setValidPossibleValues leave the model's
		// existing values in place.
		List<ValueItem> possibleValues = new ArrayList<ValueItem>();

		switch (paramName) {
			case FUNDING_ACCOUNT_ID:

				stateParameterModel.setParamType(StateParameterType.SPINNER.getType());

				stateParameterModel.setDisplayLabel(
						getString(R.string.app_text_payment_account_name));

				// Uses the account list already stored in the singleton; if it is null the spinner
				// gets an empty list.
				List<FundingAccountModel> accountModels = FundingAccountModel.getInstance().getFundingAccountList();
				if (accountModels != null) {
					for (FundingAccountModel fundingAccountModel : accountModels) {

						ValueItem payOffOptionItem = new ValueItem();
						payOffOptionItem.setKey(fundingAccountModel.getFundingAccountId());
						payOffOptionItem.setDisplayLabel(fundingAccountModel.getAccountNickName());
						// The filter returns either the same item or null, so only accounts that
						// pass are added.
						if (filterFundingAccountItem(fundingAccountModel, payOffOptionItem) != null) {
							possibleValues.add(filterFundingAccountItem(fundingAccountModel, payOffOptionItem));
						}

					}
				}

				stateParameterModel.setValidPossibleValues(possibleValues);


				break;

			case ALL_FUNDING_ACC_TYPE_META_DATA:
				stateParameterModel.setParamType(StateParameterType.SPINNER.getType());
				stateParameterModel.setDisplayLabel(
						getString(R.string.app_text_payment_account_name));
				break;

			case FUNDING_ACCOUNT_TYPE_ID:
				stateParameterModel.setParamType(StateParameterType.SPINNER.getType());
				stateParameterModel.setDisplayLabel(
						getString(R.string.app_text_payment_account_type_label));
				String[] accountType = getResources().getStringArray(R.array.array_funding_account_type);
				String[] accountTypePea = getResources().getStringArray(R.array.array_funding_account_type_pos);
				// Key and label arrays are paired by index, so the label array must be at least as
				// long as the key array or indexing fails.
				for (int i = 0; i < accountTypePea.length; i++) {
					ValueItem payOffOptionItem = new ValueItem();
					// Preselects the key matching the current value ignoring case; with keys
					// {"A","B"} and value "b" the second item is selected.
					if (stateParameterModel.getValue() != null && accountTypePea[i].equalsIgnoreCase(stateParameterModel.getValue().toString())) {
						payOffOptionItem.setSelected(true);
					}
					payOffOptionItem.setKey("" + accountTypePea[i]);
					payOffOptionItem.setDisplayLabel(accountType[i]);
					possibleValues.add(payOffOptionItem);
				}

				stateParameterModel.setValidPossibleValues(possibleValues);
				break;

			case MANAGE_PAYMENT_ACCOUNT_LINK:
				stateParameterModel.setParamType(StateParameterType.HYBRID_LINK.getType());
				stateParameterModel.setDisplayLabel(
						getString(R.string.app_text_manage_payment_option_des));
				break;

			case DATE_OF_MAKE_PAYMENT:
				stateParameterModel.setParamType(StateParameterType.TEXT.getType());
				stateParameterModel.setDisplayLabel(getString(R.string.app_text_payment_date));
				ValueItem payOffOptionItem = new ValueItem();

				// An existing value is reformatted from one pattern to another and used as both
				// the shown text and the minimum; if parsing fails, the item is added with neither
				// set.
				if ((stateParameterModel.getValue()) != null) {
					try {
						String value = stateParameterModel.getValue().toString();
						int seed = StringSlicer.seed();
						String sourcePattern = StringSlicer.decode(5,
								seed * 2 % seed != 0 ? StringSlicer.decode(89, "") : "");
						seed = StringSlicer.seed();
						String formattedDate = DateUtils.format(value, sourcePattern,
								StringSlicer.decode(595, seed * 5 % seed != 0 ? StringDecoder.decode("", 43) : ""));
						payOffOptionItem.setDisplayLabel(formattedDate);
						payOffOptionItem.setMinValue(formattedDate);
					} catch (ParseException e) {
						e.getMessage();
					}


				} else {
					// With no value, today's date is used both for the shown text and for the
					// earliest date allowed.
					Date today = new Date();
					int seed = StringSlicer.seed();
					payOffOptionItem.setDisplayLabel(DateUtils.toDate(today,
							StringSlicer.decode(2079, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 72))));
					Date minDate = new Date();
					seed = StringSlicer.seed();
					payOffOptionItem.setMinValue(DateUtils.toDate(minDate,
							StringSlicer.decode(36, seed * 4 % seed != 0 ? StringDecoder.decode("", 123) : "")));
				}
				possibleValues.add(payOffOptionItem);
				stateParameterModel.setValidPossibleValues(possibleValues);
				break;

			case OTPIONAL_AMOUNT:
				stateParameterModel.setParamType(StateParameterType.OPTION_LIST.getType());
				stateParameterModel.setDisplayLabel(getString(R.string.amount_group_one_time_payment));

				// Amount options come from the one-time payment configuration; if it or its type
				// list is missing, the method returns without setting possible values.
				PaymentProfileModel model = PaymentProfileModel.getInstance();
				List<String> paymentAmountType = null;
				if (model.getOneTimePaymentConfiguration() != null) {
					paymentAmountType = model.getOneTimePaymentConfiguration().getPaymentAmountTypes();
				}
				if (paymentAmountType == null) {
					return stateParameterModel;
				}
				// Options follow the order of getOneTimePaymentOrder, not the configuration's
				// order; e.g. a configuration listing two of four ordered keys yields those two in
				// the constant's order.
				for (int i = 0; i < PayoffConstants.getOneTimePaymentOrder().length; i++) {
					ValueItem valueItem = new ValueItem();
					valueItem.setKey(PayoffConstants.getOneTimePaymentOrder()[i]);
					valueItem.setSymbol(getCurrencySymbol());
					if (paymentAmountType.contains(PayoffConstants.getOneTimePaymentOrder()[i])) {
						ValueItem payOffType = populatePaymentOptionItem(valueItem);
						possibleValues.add(payOffType);
					}
				}

				stateParameterModel.setValidPossibleValues(possibleValues);

				break;
		}

		return stateParameterModel;
	}

	/**
	 * With the flag true, keeps only accounts whose isOneTimePaymentSupported is true; with the
	 * flag false, keeps any non-null item. An unsupported account under the flag returns null and
	 * is dropped by the callers.
	 */
	private ValueItem filterFundingAccountItem(FundingAccountModel fundingAccountModel, ValueItem payOffOptionItem) {
		if (fundingAccountSpecificToPaymentType && fundingAccountModel.isOneTimePaymentSupported()
				|| !fundingAccountSpecificToPaymentType && payOffOptionItem != null) {
			return payOffOptionItem;
		}else {
			return  null;
		}
	}

	/**
	 * Compares the key against four fixed keys and fills the label, amount, subtitle or input
	 * settings of the matching option; any other key yields null.
	 */
	private ValueItem populatePaymentOptionItem(ValueItem valueItem) {
		PaymentProfileModel paymentProfileModel = PaymentProfileModel.getInstance();

		valueItem.setKey(valueItem.getKey());
		String key = valueItem.getKey();
		int seed = StringSlicer.seed();
		if (key.equals(StringSlicer.decode(112, seed * 2 % seed != 0 ? StringDecoder.decode("", 73) : ""))) {
			valueItem.setDisplayLabel(getString(R.string.app_text_payoff_type_min_due));
			// Without balances only the label is set; amount strings are parsed with
			// Double.parseDouble, so a non-numeric value throws NumberFormatException here.
			if (paymentProfileModel.getPaymentBalances() != null) {
				if (TextUtils.isEmpty(paymentProfileModel.getPaymentBalances().getMinDueAmount()) == false) {
					valueItem.setValue(OnDotAppUtils.getAmount(this, Double.parseDouble(paymentProfileModel.
							getPaymentBalances().getMinDueAmount()), paymentProfileModel.getCurrencySymbol()));
				}
				if (TextUtils.isEmpty(paymentProfileModel.getPaymentBalances().getMinDueDate()) ==
						false) {
					String prefix = getString(R.string.app_text_due_by_prefix) + " ";
					// The due date is stored as a numeric string and parsed to a long timestamp
					// before formatting in the subtitle.
					long minDueDate = Long.parseLong(paymentProfileModel.getPaymentBalances().getMinDueDate());
					seed = StringSlicer.seed();
					valueItem.setSubTitle(prefix +
							OndotDateUtils.getDateStringByTimeZone(minDueDate,
									StringSlicer.decode(87, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 35)), ""));
					try {
						// Both calendars have their time stripped so the check compares calendar
						// days only; today is built from a fresh Calendar rather than the one
						// passed for the due date.
						Calendar systemDate = Calendar.getInstance();
						Calendar dueDate = OndotDateUtils.setDateWithoutTime(systemDate,
								Long.parseLong(paymentProfileModel.getPaymentBalances().getMinDueDate()));
						systemDate = Calendar.getInstance();
						systemDate = OndotDateUtils.setDateWithoutTime(systemDate, 0L);

						// If today is after the due day and not the same day, the "due by"
						// subtitle is replaced by the missed-payment label.
						if (systemDate.compareTo(dueDate) > 0 && !(OndotDateUtils.isSameDay(systemDate, dueDate))) {
							valueItem.setSubTitle(getString(R.string.app_text_payment_missed_label));
						}

					} catch (ParseException e) {
					}
				}

			}
		} else if (key.equals(StringSlicer.decode(3, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 31)))) {
			valueItem.setDisplayLabel(getString(R.string.app_text_payoff_type_statement_balance));

			if (paymentProfileModel.getPaymentBalances() != null) {
				if (TextUtils.isEmpty(paymentProfileModel.getPaymentBalances().getStatementBalance()) ==
						false) {

					PaymentBalances paymentBalancesModel = paymentProfileModel.getPaymentBalances();
					double statementBalance = Double.parseDouble(paymentBalancesModel.getStatementBalance());
					// A negative balance is shown by formatting its absolute value inside
					// neg_balance_amount; e.g. -25.5 is formatted as 25.5 and wrapped by that
					// string.
					if (statementBalance < 0) {
						valueItem.setValue(getApplicationContext().getString(R.string.neg_balance_amount,
								OnDotAppUtils.getAmount(this, statementBalance * -1, paymentProfileModel.getCurrencySymbol())));
					} else {
						valueItem.setValue(OnDotAppUtils.getAmount(this, statementBalance, paymentProfileModel.getCurrencySymbol()));
					}


				}
				if (TextUtils.isEmpty(paymentProfileModel.getPaymentBalances().getLastStatementDate()) ==
						false) {
					String prefix = getString(R.string.app_text_asof_prefix) + " ";
					long lastStatementDate = Long.parseLong(paymentProfileModel.getPaymentBalances().getLastStatementDate());
					seed = StringSlicer.seed();
					valueItem.setSubTitle(prefix +
							OndotDateUtils.getDateStringByTimeZone(lastStatementDate,
									StringSlicer.decode(5, seed * 4 % seed != 0 ? StringSlicer.decode(79, "") : ""), ""));
				}

			}
		} else if (key.equals(StringSlicer.decode(114, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 63)))) {
			valueItem.setDisplayLabel(getString(R.string.app_text_payoff_type_current_balance));
			if (paymentProfileModel.getPaymentBalances() != null) {
				if (TextUtils.isEmpty(paymentProfileModel.getPaymentBalances().getCurrentBalance()) ==
						false) {
					PaymentBalances paymentBalancesModel = paymentProfileModel.getPaymentBalances();
					double currentBalance = Double.parseDouble(paymentBalancesModel.getCurrentBalance());
					// Same sign handling as the statement balance: negative values are negated and
					// wrapped in the negative-balance format.
					if (currentBalance < 0) {
						valueItem.setValue(getApplicationContext().getString(R.string.neg_balance_amount,
								OnDotAppUtils.getAmount(this, currentBalance * -1, paymentProfileModel.getCurrencySymbol())));
					} else {
						valueItem.setValue(OnDotAppUtils.getAmount(this, currentBalance, paymentProfileModel.getCurrencySymbol()));
					}

				}

			}
		} else if (key.equals(StringSlicer.decode(-80, seed * 2 % seed == 0 ? "" : StringSlicer.decode(49, "")))) {
			// The fixed-amount option is the only one that lets the user type an amount, so it
			// gets an input type instead of a balance value.
			valueItem.setUserInputAllowed(true);
			valueItem.setDisplayLabel(getString(R.string.app_text_payoff_type_fixed_amount));
			seed = StringSlicer.seed();
			valueItem.setInputType(StringSlicer.decode(5, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 18)));

		} else {
			return null;
		}

		return valueItem;
	}

	/**
	 * Rebuilds the account choices with the same filter as the initial build, writes them into the
	 * parameter model stored as the spinner's tag, then pushes that model back into the spinner so
	 * it redraws.
	 */
	private void populateFundingAccountSpinner(ArrayList<FundingAccountModel> fundingAccountList) {
		CustomSpinnerView view = (CustomSpinnerView) fundingAccountView;
		List<ValueItem> possibleValues = new ArrayList<ValueItem>();
		for (FundingAccountModel fundingAccountModel : fundingAccountList) {
			ValueItem valueItem = new ValueItem();
			valueItem.setKey(fundingAccountModel.getFundingAccountId());
			valueItem.setDisplayLabel(fundingAccountModel.getAccountNickName());
			if (filterFundingAccountItem(fundingAccountModel, valueItem) != null) {
				possibleValues.add(filterFundingAccountItem(fundingAccountModel, valueItem));
			}
		}

		// The tag must hold the StateParameterModel attached when the spinner was built; otherwise
		// the cast or the next call fails.
		StateParameterModel stateParameterModel = (StateParameterModel) view.getSpinnerView().getTag();

		stateParameterModel.setValidPossibleValues(possibleValues);


		view.setValue(stateParameterModel);

	}


	/**
	 * Both buttons send clicks to this activity's onClick, which tells them apart by reference and
	 * by id.
	 */
	private void setupButtons() {
		submitButton = (Button) findViewById(R.id.buttonSubmit);
		submitButton.setAllCaps(false);
		submitButton.setText(R.string.app_text_review_button_name);
		submitButton.setOnClickListener(this);
		Button cancelButton = (Button) findViewById(R.id.buttonCancel);
		cancelButton.setText(R.string.app_global_cancel_text);
		cancelButton.setAllCaps(false);
		cancelButton.setOnClickListener(this);
		handleCardSummery();
	}

	/**
	 * The flag is copied from the profile before any view is built, so later changes to the
	 * profile do not affect this screen.
	 */
	private void bindViews() {
		PaymentProfileModel model = PaymentProfileModel.getInstance();
		fundingAccountSpecificToPaymentType = model.isFundingAccountSpecificToPaymentType();
		paymentAccountLayout = (LinearLayout) findViewById(R.id.layout_payment_account);
		fundingAccountTypeLayout = (LinearLayout) findViewById(R.id.layout_funding_account_type_id);
		managePaymentAccountLayout = (LinearLayout) findViewById(R.id.layout_manage_payment_accounts);
		paymentDateLayout = (LinearLayout) findViewById(R.id.layout_payment_date);
		payoffOptionsLayout = (LinearLayout) findViewById(R.id.payment_payoff_options);
		paymentNotesLayout = (LinearLayout) findViewById(R.id.payment_notes);
		infoLabelLayout = (LinearLayout) findViewById(R.id.layout_info_label);
		hybridLayout = (LinearLayout) findViewById(R.id.layout_hybrid_layout);
		paymentAccountHeading = (TextView) findViewById(R.id.layout_payment_account_heading);

		setupButtons();
	}

	/**
	 * Inflates the screen layout through a system service looked up by name; if no inflater is
	 * returned, no content or title bar is set.
	 */
	@Override
	public void buildUserInterface() {
		int seed = StringSlicer.seed();
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.decode(1281,
				seed * 5 % seed != 0 ? StringDecoder.decode("", 93) : ""));
		if (inflater != null) {

			View view = inflater.inflate(R.layout.layout_one_time_payment_initial, null);
			setMainContent(view);

			this.setTitleBar(true, false, true, this.getString(R.string.app_text_one_time_payment_only));
			// The title takes focus and sends a focused event so screen readers start at the
			// title.
			mTitlebarText.setFocusable(true);
			mTitlebarText.requestFocus();
			OnDotAppUtils.sendAccessibilityEvent(mTitlebarText,
					AccessibilityEvent.TYPE_VIEW_FOCUSED);
			mTitlebarText.setImportantForAccessibility(
					View.IMPORTANT_FOR_ACCESSIBILITY_YES);
			// Clears the right-hand icon's click listener so tapping it does nothing on this
			// screen.
			mIconRight.setOnClickListener(null);

		}
	}

	/**
	 * Reads an error map and the next state from the controller output, returns early for three
	 * states, and reloads funding accounts only when the error code is zero and the next state
	 * matches one value.
	 */
	@Override
	public void onData(Map<String, Object> output) {
		super.onData(output);
		Map<String, Object> errorMap = null;
		// Starts as an empty string so the case-insensitive comparisons below never see null when
		// the output holds no next state.
		String nextState = "";

		int seed = StringDecoder.seed();
		Object errorObject = output.get(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 50), 20));
		if (errorObject instanceof Map) {
			errorMap = (Map<String, Object>) errorObject;
		}

		seed = StringDecoder.seed();
		if (output.containsKey(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 93) : "", 110))) {
			seed = StringDecoder.seed();
			if (output.get(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.decode(110, "") : "", 6)) != null) {
				seed = StringDecoder.seed();
				nextState = output.get(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 30) : "", 8)).toString();
			}

		}

		// final state
		seed = StringDecoder.seed();
		if (nextState.equalsIgnoreCase(StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.decode(50, "") : "", 1575))) {
			callRequiredApisOnAppResumeFromBackground(false);
			return;
		}


		// These states need no further handling here.
		seed = StringDecoder.seed();
		if (nextState.equalsIgnoreCase(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringSlicer.decode(43, ""), 6))) {
			return;
		}
		seed = StringDecoder.seed();
		if (nextState.equalsIgnoreCase(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 13) : "", 1175))) {
			return;
		}

		// Read the error code returned by the controller
		int httpErrorCode = -1;
		// httpErrorCode stays -1 when there is no error map or no code entry, so no reload
		// happens; a non-numeric code makes parseInt throw.
		if (errorMap != null) {
			seed = StringDecoder.seed();
			if (errorMap.containsKey(StringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.decode(98, "") : "", 76))) {
				seed = StringDecoder.seed();
				Object httpError = errorMap.get(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 96), -39)).toString();
				httpErrorCode = Integer.parseInt(httpError.toString());
			}
		}

		if (httpErrorCode == 0) {
			seed = StringDecoder.seed();
			if (nextState.equalsIgnoreCase(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 75), 86))) {
				loadFundingAccounts(output);
			}
		}
	}


	/**
	 * The account entry must be a non-null list of maps; each map whose nested entry is non-null
	 * contributes its inner maps, each turned into a FundingAccountModel.
	 */
	private void loadFundingAccounts(Map<String, Object> output) {
		ArrayList<FundingAccountModel> fundingAccountList = new ArrayList<>();
		int seed = StringSlicer.seed();
		Object accounts = output.get(StringSlicer.decode(33, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 101)));
		FundingAccountModel fundingAccountModel = FundingAccountModel.getInstance();
		for (HashMap<String, Object> map : (ArrayList<HashMap<String, Object>>) accounts) {

			seed = StringSlicer.seed();
			if (map.get(StringSlicer.decode(5, seed * 2 % seed != 0 ? StringSlicer.decode(12, "") : "")) != null) {
				seed = StringSlicer.seed();
				for (Map<String, Object> modelMap : (List<Map<String, Object>>) map.get(StringSlicer.decode(777,
						seed * 2 % seed != 0 ? StringSlicer.decode(104, "") : ""))) {
					fundingAccountList.add(fundingAccountModel.processFundingAccounts(modelMap));
				}
			}
		}

		// Replaces the singleton's account list before refreshing the spinner, so later form
		// builds see the reloaded accounts.
		fundingAccountModel.setFundingAccountList(fundingAccountList);
		populateFundingAccountSpinner(fundingAccountList);
	}



	@Override
	public void navigateToOtherView(Object model) {

	}

	@Override
	public void showBlockingLoadingDialog() {
		try {
			showLoadingDialog(this);
		} catch (PaymentOneTimeActivity$IOException ignore) {

		}
	}

	@Override
	public void hideBlockingLoadingDialog() {
		dismissLoadingDialog();
	}

	/**
	 * Validates every field first; only when all are valid does it hide the keyboard, copy values
	 * into stateModel and continue the workflow, so invalid input leaves the state untouched.
	 */
	private void submitForm() {
		if (form != null) {
			form.validateFields();

			if (form.areFieldsValid()) {
				hideKeyBoard();
				FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
				paymentPayoffController.continueWorkFlow(stateModel);
			}

		}
	}

	private void cancelFlow() {
		onFlowCanceled();
	}

	@Override
	public void onClick(View v) {

		// Submit is matched by the reference kept in setupButtons, cancel by its layout id.
		if (v == submitButton) {
			submitForm();
		} else if (v.getId() == R.id.buttonCancel) {
			cancelFlow();
		}

	}

	/**
	 * Supplies the currency symbol attached to each amount option in populateParameterOptions.
	 */
	public String getCurrencySymbol() {
		return currencySymbol;
	}



	@Override
	public void onPostResume() {
		try {
			super.onPostResume();
			// requesting focus on the Title Bar.
			long duration = 1500;
			// Passes 1500 as the delay for moving focus to the title bar after the screen resumes.
			super.requestTitleBarFocus(duration);
		} catch (PaymentOneTimeActivity$IOException ignore) {

		}
	}

	@Override
	public void onStop() {
		try {
			super.onStop();
			// Clears the form's field values once the activity stops, after the base class has
			// handled onStop.
			WorkFlowUiBuildEngine.clearFormFields(form);
		} catch (PaymentOneTimeActivity$IOException ignore) {
		}
	}

	@Override
	public void requestData() {
	}

	@Override
	public void onItemClicked(Object object, Object data) {

	}
}
