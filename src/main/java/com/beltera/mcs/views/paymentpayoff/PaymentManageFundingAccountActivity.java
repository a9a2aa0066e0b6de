/*
 * Drives a form for adding or updating a bank funding account inside a dynamic workflow. onCreate
 * sets up the payoff controller and UI build engine, binds the fixed container layouts and the two
 * buttons, then turns each parameter of the inherited stateModel into a dynamic view:
 * configureParameter sets its label, and for some keys its spinner type and choices, and
 * addViewToLayout puts the view in a container chosen by key. Submit validates the Form, copies
 * its values back into stateModel and passes it to the controller to continue the workflow, while
 * cancel ends the flow. In update mode, text watchers link the routing and account number fields,
 * and onItemClicked fills the fields from a selected ValueItem.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.DynamicEditTextLayout;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view delegate for its own PaymentPayoffViewController and as a row click listener,
 * and both buttons route their clicks through onClick.
 */
public class PaymentManageFundingAccountActivity extends BaseWorkFlowActivity implements
		ViewInterfaceDelegate, RowClickListener
{

	/**
	 * Fixed slots from layout_funding_account_initial; each dynamic view is appended to the slot
	 * for its key, so the order on screen comes from the layout and not from the order of the
	 * parameter list.
	 */
	private LinearLayout layoutFiName;
	private LinearLayout layoutNameOnAccount;
	private LinearLayout layoutAccountMetadataType;
	private LinearLayout layoutAccountType;
	private LinearLayout layoutPaymentType;
	private LinearLayout layoutBankAccountNumber;
	private LinearLayout layoutBankAccountConfirmation;
	private LinearLayout layoutRoutingNumber;
	private LinearLayout layoutAccountNickName;
	private LinearLayout layoutAccountFirstName;
	private LinearLayout layoutAccountLastName;
	private LinearLayout layoutAccountEmail;
	private LinearLayout layoutAddressStreet1;
	private LinearLayout layoutAddressStreet2;
	private LinearLayout layoutAddressCity;
	private LinearLayout layoutAddressState;
	private LinearLayout layoutAddressZip;
	private LinearLayout layoutAddressCountry;
	private LinearLayout layoutInfoLabel;

	private TextView groupBankDetails;
	private TextView groupPersonalInfo;
	private TextView groupAddress;

	/**
	 * Recreated on every buildForm call and left empty when stateModel is null; submit validates
	 * it and onStop passes it to clearFormFields.
	 */
	private Form stateForm;
	private Button submitButton;
	/**
	 * Kept as fields so the watchers and onItemClicked can set or clear these inputs; each stays
	 * null when no parameter with the matching key arrives.
	 */
	private DynamicEditTextLayout accountNumberField;
	private DynamicEditTextLayout accountConfirmationField;
	private DynamicEditTextLayout routingNumberField;
	/**
	 * True only in update mode; it decides whether watchers are attached and whether onItemClicked
	 * clears the account fields.
	 */
	private boolean watchersAttached;
	/**
	 * Map keys for reading the display text and the stored value of each country asset entry.
	 */
	private String displayKey = StringDecoder.decode("", 121);
	private String valueKey = StringDecoder.decode("", 5);

	// Orders country entries by their display value
	Comparator<Object> comparator = (object1, object2) -> {
		// Every entry being sorted must be a HashMap with a String under displayKey, because the
		// casts happen before any type check and the sort in configureParameter runs ahead of its
		// instanceof filter.
		HashMap country1 = (HashMap) object1;
		HashMap country2 = (HashMap) object2;

		return ((String) country1.get(displayKey)).compareTo((String) country2
				.get(displayKey));
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// bindViews must run before buildForm, because buildForm changes submitButton text and
		// addViewToLayout writes into the bound containers.
		super.onCreate(savedInstanceState);
		initControllers();
		bindViews();
		buildForm(stateModel);
	}

	private void initControllers()
	{
		// Instances are created only when missing, so controllers already set on the inherited
		// fields are kept.
		if (paymentPayoffController == null) {
			paymentPayoffController = new PaymentPayoffViewController(this,
					this);
		}

		if (workFlowUiBuildEngine == null) {
			workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
		}
	}

	private void bindViews()
	{
		layoutFiName = findViewById(R.id.layout_fi_name);
		layoutNameOnAccount = findViewById(R.id.layout_name_on_account);
		layoutAccountMetadataType = findViewById(R.id.layout_account_metadata_type);
		layoutAccountType = findViewById(R.id.layout_account_type);
		layoutPaymentType = findViewById(R.id.layout_payment_type);
		layoutBankAccountNumber = findViewById(R.id.bank_account_number);
		layoutBankAccountConfirmation = findViewById(R.id.bank_account_number_confirmation);
		layoutRoutingNumber = findViewById(R.id.routing_number);
		layoutAccountNickName = findViewById(R.id.account_nick_name);
		layoutAccountFirstName = findViewById(R.id.account_first_name);
		layoutAccountLastName = findViewById(R.id.account_last_name);
		layoutAccountEmail = findViewById(R.id.account_email);
		layoutAddressStreet1 = findViewById(R.id.account_address_street1);
		layoutAddressStreet2 = findViewById(R.id.account_address_street2);
		layoutAddressCity = findViewById(R.id.account_address_city);
		layoutAddressState = findViewById(R.id.account_address_state);
		layoutAddressZip = findViewById(R.id.account_address_zip);
		layoutAddressCountry = findViewById(R.id.account_address_country);
		layoutInfoLabel = findViewById(R.id.layout_info_label);
		groupBankDetails = findViewById(R.id.group_bank_details);
		groupPersonalInfo = findViewById(R.id.group_personal_info);
		groupAddress = findViewById(R.id.group_address);

		setupButtons();
	}

	@Override
	public void buildUserInterface()
	{
		// If no inflater is returned, no content or title is set at all.
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(StringSlicer.substring(4, ""));

		if (inflater != null) {
			View view = inflater.inflate(
					R.layout.layout_funding_account_initial, null);
			setMainContent(view);

			// The title takes focus and a focus accessibility event is sent, so a screen reader
			// starts at the title; the right icon gets no click handler.
			setTitleBar(true, false, true,
					this.getString(R.string.app_text_add_bank_account_title));
			mTitlebarText.setFocusable(true);
			mTitlebarText.requestFocus();
			mTitlebarText
					.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
			OnDotAppUtils.sendAccessibilityEvent(mTitlebarText,
					AccessibilityEvent.TYPE_VIEW_FOCUSED);
			mIconRight.setOnClickListener(null);

		}
	}

	/**
	 * Loads nothing itself; the form content comes entirely from stateModel.
	 */
	@Override
	public void requestData()
	{
	}

	private void setupButtons()
	{
		LinearLayout buttonLayout = findViewById(R.id.buttonContainer);
		// Both buttons use this activity as their listener, and onClick tells them apart by id.
		buttonLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.Transparent));
		submitButton = findViewById(R.id.buttonSubmit);
		submitButton.setAllCaps(false);
		submitButton.setText(R.string.app_text_add_funding_button_name);
		submitButton.setOnClickListener(this);

		Button cancelButton = findViewById(R.id.buttonCancel);
		cancelButton.setText(R.string.app_global_cancel_text);
		cancelButton.setAllCaps(false);
		cancelButton.setOnClickListener(this);
	}

	private void buildForm(StateModel stateModel)
	{
		// The Form is created before the null check, so stateForm is not null once buildForm has
		// run, even with no state model.
		stateForm = new Form();

		if (stateModel == null) {
			return;
		}

		// Editing an existing account switches the screen to update mode
		if ((stateModel.getStateToken() != null && stateModel.getStateToken().equalsIgnoreCase(StringSlicer.substring(1785, ""))) ||
				(stateModel.getStateToken() != null && stateModel.getStateToken().equalsIgnoreCase(StringSlicer.substring(121, "")))) {

			submitButton.setText(R.string.app_text_update_option);
			setTitleBar(true, false, true, getString(R.string.app_text_manage_bank_account_title));

			// Set before the parameter loop below, because addViewToLayout checks this flag at the
			// moment each field is added when deciding whether to attach a watcher.
			watchersAttached = true;
		}

		List<StateParameterModel> stateParameterList = stateModel.getStateParameterList();
		List<BaseDynamicView> dynamicViewList = new ArrayList<>();

		if (stateParameterList != null) {

			// Each model is changed in place by configureParameter before the engine builds its
			// view; a null view is skipped by addViewToLayout but is still added to
			// dynamicViewList.
			for (StateParameterModel parameterModel : stateParameterList)
			{
				BaseDynamicView dynamicView = workFlowUiBuildEngine
						.getView(configureParameter(parameterModel));

				addViewToLayout(dynamicView, parameterModel);

				dynamicViewList.add(dynamicView);
			}

		}

		stateForm.setComponents(dynamicViewList);
		setImeOptionDoneForLastTextField(dynamicViewList);
	}


	private void addViewToLayout(BaseDynamicView baseDynamicView,
			StateParameterModel parameterModel)
	{
		// A key with no matching StateParameterName leaves the view unplaced, although buildForm
		// still puts it in the form.
		StateParameterName parameterName = StateParameterName
				.get(parameterModel.getStateParamKey());

		if (parameterName == null) {
			return;
		}

		if (baseDynamicView != null) {
			switch (parameterName) {
			case BANK_NAME:
				layoutFiName.addView(baseDynamicView.getView());
				break;

			case NAME_ON_ACCOUNT:
				layoutNameOnAccount.addView(baseDynamicView.getView());
				break;

			case FUNDING_ACCOUNT_TYPE_ID:
				layoutAccountType.addView(baseDynamicView.getView());
				break;

			// The metadata spinner takes the place of the plain account type spinner: the type
			// container is emptied and hidden, so a FUNDING_ACCOUNT_TYPE_ID view that comes later
			// in the list is added to a hidden container.
			case PAYMENT_ACC_TYPE_METADATA:
				layoutAccountType.removeAllViews();
				layoutAccountType.setVisibility(View.GONE);
				layoutAccountMetadataType.addView(baseDynamicView.getView());
				break;

			case FUNDING_PAYMENT_TYPE:
				layoutPaymentType.addView(baseDynamicView.getView());
				break;

			case BANK_ACCOUNT_NUMBER:
				// The engine's view for this key must be a DynamicEditTextLayout or the cast
				// fails; the watcher is attached only in update mode.
				accountNumberField = (DynamicEditTextLayout) baseDynamicView.getView();
				if (watchersAttached) {
					accountNumberField.addTextChangeListener(accountNumberWatcher);
				}
				layoutBankAccountNumber.addView(accountNumberField);
				groupBankDetails.setVisibility(View.GONE);
				break;

			case BANK_ACCOUNT_CONFIRMATION:
				accountConfirmationField = (DynamicEditTextLayout) baseDynamicView.getView();
				layoutBankAccountConfirmation.addView(accountConfirmationField);
				break;

			case ADD_BANK_ROUTING_NUMBER:
				// Same cast rule as the account number, and the routing watcher is attached only
				// in update mode.
				routingNumberField = (DynamicEditTextLayout) baseDynamicView.getView();
				if (watchersAttached) {
					routingNumberField.addTextChangeListener(routingNumberWatcher);
				}
				layoutRoutingNumber.addView(routingNumberField);
				break;

			case ACCOUNT_NICK_NAME:
				layoutAccountNickName.addView(baseDynamicView.getView());
				break;

			case FIRST_NAME:
			// Both first name keys share one container; onItemClicked only ever fills the
			// container's first child.
			case FUNDING_ACCOUNT_FIRST_NAME:
				layoutAccountFirstName.addView(baseDynamicView.getView());
				groupPersonalInfo.setVisibility(View.GONE);
				break;

			case LAST_NAME:
			case FUNDING_ACCOUNT_LAST_NAME:
				layoutAccountLastName.addView(baseDynamicView.getView());
				break;

			case FUNDING_ACCOUNT_EMAIL:
				layoutAccountEmail.addView(baseDynamicView.getView());
				break;

			case FUNDING_ACCOUNT_ADDRESS_LINE1:
				layoutAddressStreet1.addView(baseDynamicView.getView());
				groupAddress.setVisibility(View.GONE);
				break;

			case FUNDING_ACCOUNT_ADDRESS_LINE2:
				layoutAddressStreet2.addView(baseDynamicView.getView());
				break;

			case FUNDING_ACCOUNT_CITY:
				layoutAddressCity.addView(baseDynamicView.getView());
				break;

			case FUNDING_ACCOUNT_STATE:
				layoutAddressState.addView(baseDynamicView.getView());
				break;

			case FUNDING_ACCOUNT_POSTAL_CODE:
				layoutAddressZip.addView(baseDynamicView.getView());
				break;

			case FUNDING_ACCOUNT_COUNTRY:
				layoutAddressCountry.addView(baseDynamicView.getView());
				break;

			case ACCOUNT_DISCLOSURE_INFO_LABEL:
				layoutInfoLabel.addView(baseDynamicView.getView());
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Changes the given model in place and returns the same object; an unknown key returns it
	 * untouched, and keys with no case keep their server label and type.
	 */
	private StateParameterModel configureParameter(
			final StateParameterModel parameterModel)
	{
		StateParameterName parameterName = StateParameterName
				.get(parameterModel.getStateParamKey());

		if (parameterName == null) {
			return parameterModel;
		}

		String[] displayValues;
		List<ValueItem> validPossibleValues = new ArrayList<>();

		switch (parameterName) {
		case FUNDING_ACCOUNT_TYPE_ID:
			parameterModel.setParamType(StateParameterType.SPINNER.getType());
			parameterModel
					.setDisplayLabel(getString(R.string.app_text_payment_account_type_label));

			displayValues = getResources().getStringArray(
					R.array.array_funding_account_type);

			String[] storedValues = getResources().getStringArray(
					R.array.array_funding_account_type_pos);

			// Pairs the two resource arrays by index, so the display array must be at least as
			// long as the stored one. For example, with stored values {"1","2"} and a model value
			// of 2, the item with key "2" is marked selected, because the comparison uses toString
			// and ignores case.
			for (int i = 0; i < storedValues.length; i++) {
				ValueItem valueItem = new ValueItem();

				if (parameterModel.getValue() != null
						&& storedValues[i].equalsIgnoreCase(parameterModel
								.getValue().toString())) {
					valueItem.setSelected(true);
				}

				valueItem.setKey("" + storedValues[i]);
				valueItem.setDisplayLabel(displayValues[i]);
				validPossibleValues.add(valueItem);
			}

			parameterModel.setValidPossibleValues(validPossibleValues);
			break;

		case PAYMENT_ACC_TYPE_METADATA:
			parameterModel.setParamType(StateParameterType.SPINNER.getType());
			parameterModel
					.setDisplayLabel(getString(R.string.app_text_payment_account_type_label));
			break;

		case FUNDING_PAYMENT_TYPE:
			parameterModel.setParamType(StateParameterType.SPINNER.getType());
			parameterModel
					.setDisplayLabel(getString(R.string.app_text_payment_type_label));
			break;

		case FUNDING_ACCOUNT_FIRST_NAME:
			parameterModel
					.setDisplayLabel(getString(R.string.app_text_adding_bank_account_first_name));
			break;

		case FUNDING_ACCOUNT_LAST_NAME:
			parameterModel
					.setDisplayLabel(getString(R.string.app_text_adding_bank_account_last_name));
			break;

		case ADD_BANK_ROUTING_NUMBER:
			parameterModel
					.setDisplayLabel(getString(R.string.app_text_adding_bank_routing_number));
			break;

		case ACCOUNT_NICK_NAME:
			parameterModel
					.setDisplayLabel(getString(R.string.app_text_adding_bank_nick_name));
			break;

		case BANK_ACCOUNT_NUMBER:
			parameterModel
					.setDisplayLabel(getString(R.string.app_text_adding_bank_account_number));
			break;

		case BANK_ACCOUNT_CONFIRMATION:
			parameterModel
					.setDisplayLabel(getString(R.string.app_text_adding_bank_account_number_confirm));
			break;

		case FUNDING_ACCOUNT_EMAIL:
			parameterModel
					.setDisplayLabel(getString(R.string.app_text_adding_bank_account_email));
			break;

		case BANK_NAME:
			parameterModel.setDisplayLabel(getString(R.string.app_text_account_fi_name_label));
			break;

		case NAME_ON_ACCOUNT:
			parameterModel.setDisplayLabel(getString(R.string.app_text_funding_account_name));
			break;

		case FUNDING_ACCOUNT_ADDRESS_LINE1:
			parameterModel.setDisplayLabel(getString(R.string.app_text_adding_bank_account_address_1));
			break;

		case FUNDING_ACCOUNT_ADDRESS_LINE2:
			parameterModel.setDisplayLabel(getString(R.string.app_text_adding_bank_account_address_2));
			break;

		case FUNDING_ACCOUNT_COUNTRY:
			parameterModel.setParamType(StateParameterType.SPINNER.getType());
			parameterModel.setDisplayLabel(getString(R.string.app_text_adding_bank_account_country));

			// Country choices come from AssetsSingleton for the app default group id; a null or
			// empty result leaves the spinner with an empty choice list.
			String defaultGroupId = this.getApplicationContext().getString(R.string.app_default_group_id);
			AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
			List<Object> assetsList = assetsSingleton.getAssetsListForCategory(this.getApplicationContext(), StringDecoder.decode("", 4), StringDecoder.decode("", 4), defaultGroupId);

			if (assetsList != null && !assetsList.isEmpty()) {
				Collections.sort(assetsList, comparator);

				for (final Object object : assetsList)
				{
					// Entries that are not HashMaps are skipped; each map must hold values under
					// valueKey and displayKey, because toString is called on both.
					if (object instanceof HashMap) {

						final HashMap<String, Object> hashMap = (HashMap<String, Object>) object;
						ValueItem valueItem = new ValueItem();

						// Preselects the country whose stored value matches the model's current
						// value, ignoring case, so a saved country is shown on an update.
						if (parameterModel.getValue() != null
								&& hashMap.get(valueKey).toString()
								.equalsIgnoreCase(parameterModel.getValue().toString())) {
							valueItem.setSelected(true);
						}

						valueItem.setKey(hashMap.get(valueKey).toString());
						valueItem.setDisplayLabel(hashMap.get(displayKey).toString());
						validPossibleValues.add(valueItem);
					}
				}
			}

			parameterModel.setValidPossibleValues(validPossibleValues);
			break;

		case FUNDING_ACCOUNT_CITY:
			parameterModel
					.setDisplayLabel(getString(R.string.app_text_adding_bank_account_city));
			break;

		case FUNDING_ACCOUNT_STATE:
			parameterModel
					.setDisplayLabel(getString(R.string.app_text_adding_bank_account_state));
			break;
		case FUNDING_ACCOUNT_POSTAL_CODE:
			parameterModel
					.setDisplayLabel(getString(R.string.app_text_adding_bank_account_zip));
			break;
		default:
			break;
		}

		return parameterModel;
	}

	@Override
	public void onData(final Map<String, Object> data)
	{
		// super.onData runs first, then the error map and error code are read from the response by
		// their keys.
		super.onData(data);

		// Stays empty unless the response has a non-null code entry; the branches below compare it
		// ignoring case.
		String errorCode = "";
		Map<String, Object> errorData = null;

		if (data.get(StringSlicer.substring(5, "")) instanceof Map) {
			errorData = (Map<String, Object>) data.get(StringSlicer.substring(5, ""));
		}

		if (data.containsKey(StringSlicer.substring(46, "")) && data.get(StringSlicer.substring(79, "")) != null) {
			errorCode = data.get(StringSlicer.substring(-4, "")).toString();
		}

		if (errorCode.equalsIgnoreCase(StringSlicer.substring(211, "")) || errorCode.equalsIgnoreCase(
				StringSlicer.substring(114, ""))) {
			// These codes need no handling on this screen
		} else if (errorCode.equalsIgnoreCase(StringSlicer.substring(82, ""))) {
			// Only this code makes the screen re-run the required APIs.
			callRequiredApisOnAppResumeFromBackground(false);
		} else if (errorData != null && errorData.containsKey(StringSlicer.substring(104, ""))) {
			// The parsed result code is not used further
			Integer.parseInt(errorData
					.get(StringSlicer.substring(83, "")).toString());
		}
	}

	@Override
	public void showBlockingLoadingDialog()
	{
		showLoadingDialog(this);
	}

	@Override
	public void hideBlockingLoadingDialog()
	{
		super.dismissLoadingDialog();
	}

	@Override
	public void navigateToOtherView(Object object)
	{
	}

	private void onSubmitClicked()
	{
		if (stateForm != null) {
			// Validation runs on every submit, and nothing is sent unless all fields pass.
			stateForm.validateFields();

			if (stateForm.areFieldsValid()) {
				hideKeyBoard();
				// Form values are copied into stateModel before continueWorkFlow, so the
				// controller receives the user's entries and not the state as it first arrived.
				FormToStateModelConverter.assignValuesToStateModel(stateForm,
						stateModel);
				paymentPayoffController.continueWorkFlow(stateModel);
			}
		}
	}

	private void onCancelClicked()
	{
		// Ends the workflow through the inherited onFlowCanceled, without validating or copying
		// the form.
		onFlowCanceled();
	}

	@Override
	public void onClick(View view)
	{

		// Both buttons share this listener, so the view id picks the action; other ids are
		// ignored.
		if (view.getId() == R.id.buttonCancel) {
			onCancelClicked();
		} else if (view.getId() == R.id.buttonSubmit) {
			onSubmitClicked();
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Runs on every stop, after super.onStop, using the form built in buildForm.
		WorkFlowUiBuildEngine.clearFormFields(stateForm);
	}

	/**
	 * Set on the first non-ValueItem notification and never reset, so only the very first such
	 * notification in the activity's life is ignored.
	 */
	boolean firstChangeSkipped = false;

	@Override
	public void onItemClicked(Object view, Object data)
	{
		// Copies stored fields of the selected ValueItem into the form: strField8 into both
		// account number fields, strField3 into routing, 4 and 5 into first and last name, 1 into
		// bank name, 6 into nickname and 7 into name on account; a null field clears its target.
		if (view instanceof ValueItem && data != null && view != null) {
			ValueItem valueItem = (ValueItem) view;

			if (valueItem.getStrField8() != null) {
				accountNumberField.setValue(valueItem.getStrField8());
				accountConfirmationField.setValue(valueItem.getStrField8());
			} else {
				if (accountNumberField != null && accountConfirmationField != null) {
					accountNumberField.setValue(null);
					accountConfirmationField.setValue(null);
				}
			}
			// The routing watcher is detached while the routing value is set from code, because
			// otherwise its afterTextChanged would empty the account number fields that were just
			// filled above.
			if (routingNumberField != null) {
				routingNumberField.removeTextChangeListener(routingNumberWatcher);
			}
			if (valueItem.getStrField3() != null) {
				routingNumberField.setValue(valueItem.getStrField3());
			} else {
				if (routingNumberField != null) {
					routingNumberField.setValue(null);
				}
			}
			// It is attached again only in update mode, the same condition as in addViewToLayout.
			if (routingNumberField != null && watchersAttached) {
				routingNumberField.addTextChangeListener(routingNumberWatcher);
			}
			// The first child of each container must be the DynamicEditTextLayout placed there by
			// addViewToLayout for the casts below to hold.
			if (valueItem.getStrField4() != null) {
				((DynamicEditTextLayout) layoutAccountFirstName.getChildAt(0)).setValue(valueItem.getStrField4());
			} else {
				if (layoutAccountFirstName.getChildAt(0) != null) {
					((DynamicEditTextLayout) layoutAccountFirstName.getChildAt(0)).setValue(null);
				}
			}
			if (valueItem.getStrField5() != null) {
				((DynamicEditTextLayout) layoutAccountLastName.getChildAt(0)).setValue(valueItem.getStrField5());
			} else {
				if (layoutAccountLastName.getChildAt(0) != null) {
					((DynamicEditTextLayout) layoutAccountLastName.getChildAt(0)).setValue(null);
				}
			}
			if (valueItem.getStrField1() != null) {
				((DynamicEditTextLayout) layoutFiName.getChildAt(0)).setValue(valueItem.getStrField1());
			} else {
				if (layoutFiName.getChildAt(0) != null) {
					((DynamicEditTextLayout) layoutFiName.getChildAt(0)).setValue(null);
				}
			}
			if (valueItem.getStrField6() != null) {
				((DynamicEditTextLayout) layoutAccountNickName.getChildAt(0)).setValue(valueItem.getStrField6());
			} else {
				if (layoutAccountNickName.getChildAt(0) != null) {
					((DynamicEditTextLayout) layoutAccountNickName.getChildAt(0)).setValue(null);
				}
			}
			if (valueItem.getStrField7() != null) {
				((DynamicEditTextLayout) layoutNameOnAccount.getChildAt(0)).setValue(valueItem.getStrField7());
			} else {
				if (layoutNameOnAccount.getChildAt(0) != null) {
					((DynamicEditTextLayout) layoutNameOnAccount.getChildAt(0)).setValue(null);
				}
			}

		} else {
			// The first notification is ignored; later ones clear the account number fields
			if (!firstChangeSkipped) {
				firstChangeSkipped = true;
				return;
			}
			// Clearing happens only in update mode, matching where the watchers are active.
			if (accountNumberField != null && watchersAttached) {
				accountNumberField.setText("");
			}
			if (accountConfirmationField != null && watchersAttached) {
				accountConfirmationField.setText("");
			}
		}
	}

	// Clears the confirmation field when the account number changes
	TextWatcher accountNumberWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			// Runs after every change to the account number while attached (update mode only), so
			// the confirmation must be typed again to match the new number.
			if (accountConfirmationField != null) {
				accountConfirmationField.setText("");
			}
		}
	};

	// Clears both account number fields when the routing number changes
	TextWatcher routingNumberWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			// A routing number change empties both account number fields, which is why
			// onItemClicked detaches this watcher while it fills the routing number.
			if (accountNumberField != null) {
				accountNumberField.setText("");
			}
			if (accountConfirmationField != null) {
				accountConfirmationField.setText("");
			}
		}
	};
}
