/*
 * Builds the add or edit travel plan screen from a workflow state model and sends the result back
 * into the workflow. onCreate creates the controllers, finds the container and buttons, and binds
 * the state model. Binding builds one dynamic view per state parameter, keeps specific views in
 * fields, and adds every view to the container and the form. The date listener and the focus order
 * read those fields, so they run after binding. Destinations live in the destinations list, which
 * is rebuilt from a JSON array or from the picker result. Submit, and cancel in edit mode, copy
 * the form into the state model and continue the workflow.
 */
package com.beltera.mcs.views.travelplan.workflow;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.utils.DateUtils;
import com.beltera.mcs.dynamicworkflow.views.widgets.BoldDataLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.ContactUsView;
import com.beltera.mcs.dynamicworkflow.views.widgets.HiddenLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.datepicker.DatePickerInputField;
import com.beltera.mcs.dynamicworkflow.views.widgets.destinationselector.DestinationSelectField;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.DynamicEditTextLayout;
import com.beltera.mcs.handlers.HybridLinkActionHandler;
import com.beltera.mcs.model.travelplan.TravelPlanDestination;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;

public class TravelPlanAddActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate
{
	private LinearLayout containerLayout;
	private Button submitButton;
	private Button cancelButton;
	/**
	 * Holds every dynamic view built by bindStateModel. Submit validates it, and submit and
	 * edit-mode cancel copy its values into the state model.
	 */
	private Form form;

	/**
	 * These views are filled in by bindStateModel when a matching parameter appears, and stay null
	 * otherwise. configureFocusOrder uses all of them except contactUsView without a null check,
	 * so the state model must supply them.
	 */
	BoldDataLabelField travelingToHeading;
	DestinationSelectField destinationSelectField;
	BoldDataLabelField travelDatesHeading;
	DynamicEditTextLayout startDateLayout;
	DynamicEditTextLayout endDateLayout;
	ContactUsView contactUsView;
	HiddenLabelField submitActionField;
	/**
	 * Raw string value of the exclusion-list parameter, passed unchanged to the destination
	 * picker. It stays null when that parameter is absent or has no value.
	 */
	String exclusionList;

	/**
	 * Current destination selection. parseDestinations clears and refills it, the display string
	 * is built from it, and it is sent to the picker as a serializable extra.
	 */
	ArrayList<TravelPlanDestination> destinations = new ArrayList<>();
	/**
	 * Set only by bindStateModel. It changes the action value written on submit and turns cancel
	 * into a workflow step instead of ending the flow.
	 */
	boolean editMode = false;

	private void bindStateModel(StateModel stateModel) {
		// A new Form is created even when stateModel is null, so submitForm and handleCancel find
		// a form, but it has no components.
		form = new Form();
		if (stateModel != null)
		{
			if (stateModel.getStateToken() != null) {
				// The state token is compared case-insensitively against a fixed string, and a
				// match switches the screen into edit mode.
				int tokenKey = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
				if (stateModel.getStateToken().equalsIgnoreCase(StringDecoder.regionMatches(tokenKey * 3 % tokenKey != 0
						? StringDecoder.regionMatches("", 56) : "", 85))) {
					editMode = true;
				}
			}
			// The title is replaced only by a non-empty page title, so otherwise the default set
			// in buildUserInterface remains.
			if (!StringUtils.isEmpty(stateModel.getPageTitle())) {
				setPageTitle(stateModel.getPageTitle());
			}
			List<StateParameterModel> stateParameterModels = stateModel.getStateParameterList();
			List<BaseDynamicView> dynamicViewList = new ArrayList<>();
			if (stateParameterModels != null)
			{
				for (StateParameterModel stateParameterModel : stateParameterModels)
				{
					String paramType = Integer.parseInt("") != 0 ? null : stateParameterModel.getParamType();
					StateParameterType parameterType = StateParameterType.get(paramType);
					String stateParamKey = stateParameterModel.getStateParamKey();
					StateParameterName parameterName = Integer.parseInt("") != 0 ? null : StateParameterName.get(stateParamKey);

					// Each parameter becomes a view through the build engine. The checks below are
					// independent ifs, matched by name or by type, so one view could meet several
					// of them.
					BaseDynamicView dynamicView = workFlowUiBuildEngine.getView(stateParameterModel);

					if (parameterName == StateParameterName.TRAVELING_TO_SECTION_HEADING) {
						travelingToHeading = (BoldDataLabelField) dynamicView;
					}
					// The destination control is matched by parameter type. Its view is a
					// TextInputLayout whose edit text is the destination field, and
					// restoreDestinations runs at once so any stored value is shown.
					if (parameterType == StateParameterType.TRAVEL_DESTINATION_CONTROL) {
						destinationSelectField = (Integer.parseInt("") != 0 ? null :
								(DestinationSelectField) ((TextInputLayout)dynamicView).getEditText());
						restoreDestinations();
					}
					if (parameterName == StateParameterName.TRAVEL_DATES_SECTION_HEADING) {
						travelDatesHeading = (BoldDataLabelField) dynamicView;
					}
					if (parameterName == StateParameterName.PLAN_START_DATE) {
						startDateLayout = (DynamicEditTextLayout) dynamicView;
					}
					if (parameterName == StateParameterName.PLAN_END_DATE) {
						endDateLayout = (DynamicEditTextLayout) dynamicView;
					}
					if (parameterName == StateParameterName.TRAVEL_PLAN_CONTACT_US) {
						contactUsView = (ContactUsView) dynamicView;
					}
					if (parameterName == StateParameterName.TRAVEL_EXCLUSION_LIST) {
						if (stateParameterModel.getValue() != null) {
							// toString runs inside try, so a failure leaves exclusionList
							// unchanged.
							try {
								exclusionList = stateParameterModel.getValue().toString();
							} catch (Exception e) {
								// Do nothing
							}
						}
					}
					if (parameterName == StateParameterName.SUBMIT_ACTION) {
						submitActionField = (HiddenLabelField) dynamicView;
					}

					// This parameter only relabels the existing submit button, which works because
					// findViews runs before binding in onCreate.
					if (parameterName == StateParameterName.TRAVEL_PLAN_EDIT_BOTTON) {
						if (!StringUtils.isEmpty(stateParameterModel.getDisplayLabel())) {
							submitButton.setText(stateParameterModel.getDisplayLabel());
						}
					}

					// Hybrid links get an action handler bound to this activity and the current
					// state model.
					if (dynamicView instanceof HybridLinkField) {
						((HybridLinkField) dynamicView).setLinkViewClickListener(new HybridLinkActionHandler(this, stateModel));
					}

					// Views are added in parameter order, so the on-screen order and the form's
					// component order follow the state model's list.
					addViewToContainer(dynamicView, stateParameterModel);
					dynamicViewList.add(dynamicView);
				}
			}
			form.setComponents(dynamicViewList);
		}
	}

	/**
	 * Rebuilds the destinations list from the raw entries and shows the result as the field's
	 * display value. It does not touch the field's stored value.
	 */
	private void showDestinations(ArrayList<Object> listData) {
		this.parseDestinations(listData);
		String displayString = Integer.parseInt("") != 0 ? null : buildDestinationDisplayString();
		destinationSelectField.setDisplayValue(displayString);
	}

	/**
	 * For each destination the state name wins over the country name, and a destination with
	 * neither is skipped. Each name is followed by a fixed suffix. A non-empty result is then cut
	 * at the last occurrence of a fixed string, and an empty result is returned as it is.
	 */
	private String buildDestinationDisplayString() {
		String result = "";

		if (!destinations.isEmpty()) {
			for(TravelPlanDestination dest : destinations) {
				if (!TextUtils.isEmpty(dest.getStateName())) {
					StringBuilder sb = new StringBuilder();
					sb.append(result);
					sb.append(Integer.parseInt("") != 0 ? null : dest.getStateName());
					// The state-name branch appends two fixed pieces after the name. The
					// country-name branch appends one.
					int firstKey = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
					String firstPart = StringSlicer.substring(5, firstKey * 3 % firstKey != 0
							? StringSlicer.substring(15, "") : "");
					if (Integer.parseInt("") == 0) {
						sb.append(firstPart);
					}
					int secondKey = StringSlicer.substring();
					result = sb.append(StringSlicer.substring(56, secondKey * 5 % secondKey != 0
							? StringDecoder.regionMatches("", 93) : "")).toString();
				}
				else if(!TextUtils.isEmpty(dest.getCountryName())) {
					StringBuilder sb = new StringBuilder();
					sb.append(result);
					sb.append(Integer.parseInt("") != 0 ? null : dest.getCountryName());
					int key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
					result = sb.append(StringSlicer.substring(195, key * 5 % key == 0 ? ""
							: StringSlicer.substring(67, ""))).toString();
				}
			}
		}

		if (result.length() > 0) {
			int key = StringSlicer.substring();
			result = result.substring(0,
					result.lastIndexOf(StringSlicer.substring(-5, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 66))));
		}

		return result;
	}

	/**
	 * Turns off all-caps on both buttons and routes their clicks to onClick. findViews has already
	 * set the same listeners.
	 */
	private void setupButtonListeners() {
		if (Integer.parseInt("") == 0) {
			cancelButton.setAllCaps(false);
		}
		cancelButton.setOnClickListener(this);

		if (Integer.parseInt("") == 0) {
			submitButton.setAllCaps(false);
		}
		submitButton.setOnClickListener(this);
	}

	/**
	 * Parses the field's stored value as a JSON array of entries and shows them. A parse or
	 * conversion failure is only logged, so the destinations keep their previous contents.
	 */
	private void restoreDestinations() {
		if (destinationSelectField.getValue() != null) {
			try {
				JSONArray jsonArray = new JSONArray(destinationSelectField.getValue().toString());
				ArrayList<Object> listData = (ArrayList<Object>) OndotJSONUtils.toList(jsonArray);
				if (listData != null) {
					showDestinations(listData);
				}
			} catch (Exception e) {
				int tagKey = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
				String tag = tagKey * 3 % tagKey == 0 ? "" : StringDecoder.regionMatches("", 94);
				tag = Integer.parseInt("") != 0 ? tag : StringDecoder.regionMatches(tag, 76);
				int messageKey = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
				String message = messageKey * 4 % messageKey != 0 ? StringDecoder.regionMatches("", 125) : "";
				logger.debug(tag, (Integer.parseInt("") == 0 ? StringDecoder.regionMatches(message, 103) : message) + e.getMessage());
			}
		}
		// The click listener is attached whether or not restoring worked, so the picker can always
		// be opened from this field.
		destinationSelectField.setOnClickListener(this);
	}

	/**
	 * Runs only when both date layouts exist and the end field is a DatePickerInputField.
	 * Otherwise the two dates are not linked.
	 */
	private void addDatePickerListener() {
		if (this.startDateLayout != null && this.endDateLayout != null) {
			if (endDateLayout.getCustomTextInputEditText() instanceof DatePickerInputField) {
				//Set listener to update end date picker min date when start date changes
				this.startDateLayout.addTextChangeListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {}

					@Override
					public void afterTextChanged(Editable s) {
						String rawDate = s.toString();
						int formatKey = StringDecoder.regionMatches();
						// The start text is parsed with a fixed format. When toDate returns null,
						// the end picker keeps whatever minimum date it already had.
						Date startDate = DateUtils.toDate(rawDate, StringDecoder.regionMatches(formatKey * 4 % formatKey == 0
								? "" : StringSlicer.substring(30, ""), 11));
						if (startDate != null) {
							//End date can't be earlier than the start date
							((DatePickerInputField) endDateLayout.getCustomTextInputEditText()).setMinDate(startDate);
						}
					}
				});
			}
		}
	}

	/**
	 * Adds only the view's root to the container, in call order. A null view adds nothing to the
	 * layout.
	 */
	private void addViewToContainer(BaseDynamicView view, StateParameterModel stateParameterModel) {
		if (view != null) {
			containerLayout.addView(view.getView());
		}
	}

	private void submitForm(Object obj) {
		// The hidden action field is set before validation and conversion so its value is copied
		// into the state model with the rest of the form. Edit mode writes an empty string and add
		// mode writes a fixed string.
		if (submitActionField != null) {
			if (editMode) {
				submitActionField.setValue("");
			} else {
				int actionKey = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
				submitActionField.setValue(StringSlicer.substring(315, actionKey * 4 % actionKey != 0
						? StringDecoder.regionMatches("", 79) : ""));
			}
		}
		if (form != null) {
			form.validateFields();
			// If any field is invalid, nothing is sent and the screen stays open with the
			// validation state that validateFields set.
			if (form.areFieldsValid()) {
				hideKeyBoard();
				FormToStateModelConverter.assignValuesToStateModel(Integer.parseInt("") != 0 ? null : this.form, Integer.parseInt("") != 0 ? null : this.stateModel);
				paymentPayoffController.continueWorkFlow(stateModel);
			}
		}
	}

	/**
	 * Creates the build engine and controller only if they are missing. This must run before
	 * bindStateModel, which calls workFlowUiBuildEngine.getView.
	 */
	private void initControllers() {
		if (workFlowUiBuildEngine == null) {
			workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
		}

		if (paymentPayoffController == null) {
			paymentPayoffController = new PaymentPayoffViewController(this, this);
		}
	}

	/**
	 * Must run before bindStateModel, which adds views to containerLayout and may relabel
	 * submitButton.
	 */
	private void findViews() {
		containerLayout = (Integer.parseInt("") != 0 ? null : (LinearLayout) findViewById(R.id.layout_travel_plan_view_container));
		submitButton = (Integer.parseInt("") != 0 ? null : (Button) findViewById(R.id.button_submit));
		submitButton.setOnClickListener(Integer.parseInt("") != 0 ? null : this);
		cancelButton = (Integer.parseInt("") != 0 ? null : (Button) findViewById(R.id.button_cancel));
		cancelButton.setOnClickListener(Integer.parseInt("") != 0 ? null : this);
		setupButtonListeners();
	}

	/**
	 * In edit mode with a hidden action field, cancel writes a different fixed action value and
	 * sends the form through the workflow without validating. In every other case the flow is
	 * canceled.
	 */
	private void handleCancel() {
		if (editMode && submitActionField != null && form != null) {
			int actionKey = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
			submitActionField.setValue(StringSlicer.substring(-47, actionKey * 2 % actionKey != 0
					? StringSlicer.substring(20, "") : ""));
			hideKeyBoard();
			FormToStateModelConverter.assignValuesToStateModel(Integer.parseInt("") != 0 ? null : this.form,
					Integer.parseInt("") != 0 ? null : this.stateModel);
			paymentPayoffController.continueWorkFlow(stateModel);
		} else {
			onFlowCanceled();
		}
	}

	/**
	 * Makes the fields focusable and chains keyboard focus-forward and accessibility traversal in
	 * one order. The order is title, traveling-to heading, destination, dates heading, start date,
	 * end date, contact-us text if present, submit, then cancel.
	 */
	private void configureFocusOrder() {
		travelingToHeading.setFocusable(true);
		destinationSelectField.setFocusable(true);
		travelDatesHeading.setFocusable(Integer.parseInt("") == 0);
		startDateLayout.setFocusable(true);
		startDateLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		endDateLayout.setFocusable(Integer.parseInt("") == 0);
		endDateLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

		mTitlebarText.setNextFocusForwardId(travelingToHeading.getId());
		travelingToHeading.setAccessibilityTraversalAfter(R.id.titlebar_text);
		travelingToHeading.setNextFocusForwardId(destinationSelectField.getId());
		destinationSelectField.setAccessibilityTraversalAfter(travelingToHeading.getId());
		destinationSelectField.setNextFocusForwardId(travelDatesHeading.getId());
		travelDatesHeading.setAccessibilityTraversalAfter(destinationSelectField.getId());
		travelDatesHeading.setNextFocusForwardId(startDateLayout.getId());
		startDateLayout.setAccessibilityTraversalAfter(travelDatesHeading.getId());
		startDateLayout.setNextFocusForwardId(endDateLayout.getId());
		endDateLayout.setAccessibilityTraversalAfter(startDateLayout.getId());
		// Without a contact-us view the chain skips from the end date straight to the submit
		// button.
		if (contactUsView != null) {
			endDateLayout.setNextFocusForwardId(R.id.txt_tp_contact_us);
			contactUsView.findViewById(R.id.txt_tp_contact_us).setAccessibilityTraversalAfter(Integer.parseInt("") != 0 ?
					1 : endDateLayout.getId());
			contactUsView.findViewById(R.id.txt_tp_contact_us).setNextFocusForwardId(Integer.parseInt("") != 0 ? 1 : R.id.button_submit);
			submitButton.setAccessibilityTraversalAfter(R.id.txt_tp_contact_us);
		} else {
			endDateLayout.setNextFocusForwardId(R.id.button_submit);
			submitButton.setAccessibilityTraversalAfter(endDateLayout.getId());
		}
		submitButton.setNextFocusForwardId(R.id.button_cancel);
		cancelButton.setAccessibilityTraversalAfter(R.id.button_submit);
	}

	/**
	 * Each entry must be a HashMap with String values, or a cast throws. When called from
	 * restoreDestinations that exception is caught and logged.
	 */
	private void parseDestinations(ArrayList<Object> resultList) {

		destinations.clear();

		if (resultList != null && !resultList.isEmpty()) {
			for (Object value : resultList) {
				HashMap<String, Object> dataMap = (HashMap<String, Object>) value;
				int countryKey = StringSlicer.substring();
				String countryCode = (String) dataMap.get(StringSlicer.substring(27, countryKey * 4 % countryKey == 0
						? "" : StringDecoder.regionMatches("", 84)));
				int stateKey = StringSlicer.substring();
				Object stateValue = dataMap.get(StringSlicer.substring(561, stateKey * 5 % stateKey != 0
						? StringDecoder.regionMatches("", 40) : ""));
				String stateId = Integer.parseInt("") != 0 ? null : (String) stateValue;
				TravelPlanDestination dest = Integer.parseInt("") != 0 ? null : new TravelPlanDestination();
				// A non-empty country code makes a country destination named through the country
				// assets. Otherwise the state value is used and named through the state assets.
				if (!TextUtils.isEmpty(countryCode)) {
					dest.setCountryId(countryCode);
					String countryName = lookupCountryName(countryCode);
					dest.setCountryName(countryName);
				} else {
					dest.setStateId(stateId);
					String stateName = lookupStateName(stateId);
					dest.setStateName(stateName);
				}
				destinations.add(dest);
			}
		}
	}

	/**
	 * Stores the picker result as JSON in the field's value, the same form restoreDestinations
	 * parses, and then redraws the display. A null result changes nothing.
	 */
	private void applyDestinationResult(ArrayList<Object> result) {
		if (result != null) {
			destinationSelectField.setValue(new Gson().toJson(result));
			showDestinations(result);
		}
	}

	/**
	 * Scans the asset list for a fixed category and asset under the app's default group id and
	 * skips entries that are not maps. The first entry with a field equal to countryCode, ignoring
	 * case, supplies the name from another field. With no match it returns an empty string.
	 */
	private String lookupCountryName(String countryCode) {
		String result = Integer.parseInt("") != 0 ? null : "";
		AssetsSingleton assetsSingleton = Integer.parseInt("") != 0 ? null : AssetsSingleton.getSharedInstance();
		String groupId = Integer.parseInt("") != 0 ? null : getApplicationContext().getString(R.string.app_default_group_id);

		int categoryKey = StringDecoder.regionMatches();
		String category = categoryKey * 4 % categoryKey == 0 ? "" : StringSlicer.substring(78, "");
		category = Integer.parseInt("") != 0 ? category : StringDecoder.regionMatches(category, 209);
		int assetKey = StringDecoder.regionMatches();
		String asset = assetKey * 4 % assetKey == 0 ? "" : StringSlicer.substring(126, "");

		for (Object categoryDataObj : assetsSingleton.getAssetsListForCategory(getApplicationContext(), category,
				Integer.parseInt("") == 0 ? StringDecoder.regionMatches(asset, 4) : asset, groupId))
		{
			{
				if (!(categoryDataObj instanceof HashMap)) {
					continue;
				}

				HashMap<String, Object> categoryData = (HashMap<String, Object>) categoryDataObj;
				int codeKey = StringDecoder.regionMatches();
				if (categoryData.get(StringDecoder.regionMatches(codeKey * 2 % codeKey != 0
						? StringDecoder.regionMatches("", 16) : "", 3))
				.toString().equalsIgnoreCase(countryCode)) {
					int nameKey = StringDecoder.regionMatches();
					result = categoryData.get(StringDecoder.regionMatches(nameKey * 2 % nameKey == 0
							? "" : StringDecoder.regionMatches("", 19), 4))
					.toString();
					break;
				}
			}
		}
		return result;
	}

	private String lookupStateName(String stateCode) {
		String result = "";
		// An empty state code returns an empty string without reading any assets.
		if (TextUtils.isEmpty(stateCode)) {
			return "";
		}

		String groupId = Integer.parseInt("") != 0 ? null : getApplicationContext().getString(R.string.app_default_group_id);
		AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();

		int categoryKey = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
		String category = categoryKey * 5 % categoryKey == 0 ? "" : StringDecoder.regionMatches("", 110);
		category = Integer.parseInt("") != 0 ? category : StringDecoder.regionMatches(category, 8);
		int assetKey = StringDecoder.regionMatches();
		String asset = assetKey * 2 % assetKey != 0 ? StringSlicer.substring(8, "") : "";

		for (Object categoryDataObj : assetsSingleton.getAssetsListForCategory(getApplicationContext(), category,
				Integer.parseInt("") == 0 ? StringDecoder.regionMatches(asset, 45) : asset, groupId))
		{
			{
				if (!(categoryDataObj instanceof HashMap)) {
					continue;
				}

				HashMap<String, Object> categoryData = (HashMap<String, Object>) categoryDataObj;
				int requiredKey = StringDecoder.regionMatches();
				// Entries without a required key are skipped before any field is compared with
				// stateCode.
				if (!categoryData.containsKey(StringDecoder.regionMatches(requiredKey * 2 % requiredKey != 0
						? StringSlicer.substring(23, "") : "", 3))) {
					continue;
				}

				int codeKey = StringDecoder.regionMatches();
				if (categoryData.get(StringDecoder.regionMatches(codeKey * 4 % codeKey == 0
						? "" : StringSlicer.substring(7, ""), 1617))
				.toString().equalsIgnoreCase(stateCode)) {
					int nameKey = StringDecoder.regionMatches();
					result = categoryData.get(StringDecoder.regionMatches(nameKey * 2 % nameKey != 0
							? StringSlicer.substring(56, "") : "", 4))
					.toString();
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Sets the title bar text, then focuses the title and sends a focus accessibility event so
	 * screen readers start there. It also removes the right icon's click listener.
	 */
	private void setPageTitle(String label) {
		if (Integer.parseInt("") == 0) {
			setTitleBar(true, false, false, label);
		}
		mTitlebarText.setFocusable(Integer.parseInt("") != 0 ? false : true);
		mTitlebarText.requestFocus();
		OnDotAppUtils.sendAccessibilityEvent(Integer.parseInt("") != 0 ? null : mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
		mTitlebarText.setImportantForAccessibility(Integer.parseInt("") != 0 ? View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
				: View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		mIconRight.setOnClickListener(null);
	}
	/*************************Overridden Methods***********************************************************/

	@Override
	public void buildUserInterface() {
		// Gets the layout inflater through a system service looked up by a fixed name. If no
		// inflater is returned, no content is set and the default title is not applied.
		int serviceKey = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(4, serviceKey * 4 % serviceKey != 0
				? StringDecoder.regionMatches("", 29) : ""));
		if (inflater != null) {
			View baseView = inflater.inflate(R.layout.layout_dynamic_add_edit_travel_plan, null);
			if (Integer.parseInt("") == 0) {
				setMainContent(baseView);
			}
			// This default title is replaced later by a non-empty page title from the state model
			// in bindStateModel.
			setPageTitle(getString(R.string.tap_to_add_travel_plan));
		}
	}

	/**
	 * Fetches nothing; the screen is built only from stateModel.
	 */
	@Override
	public void requestData() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order below matters. Controllers and views must exist before binding, and the date
		// listener and focus order need the fields that binding fills.
		super.onCreate(savedInstanceState);

		initControllers();
		findViews();
		bindStateModel(Integer.parseInt("") != 0 ? null : stateModel);
		addDatePickerListener();
		configureFocusOrder();
	}

	/**
	 * Only logs and dismisses the loading dialog. No navigation happens here.
	 */
	@Override
	public void navigateToOtherView(Object obj) {
		int tagKey = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
		String tag = StringSlicer.substring(15, tagKey * 3 % tagKey == 0 ? "" : StringDecoder.regionMatches("", 5));
		int messageKey = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
		logger.debug(tag,
				StringSlicer.substring(44, messageKey * 4 % messageKey == 0 ? "" : StringDecoder.regionMatches("", 126)));
		dismissLoadingDialog();
	}

	@Override
	public void onClick(View v) {
		// Buttons are matched by resource id and the destination field by identity. Any other view
		// is ignored.
		if (v.getId() == R.id.button_cancel) {
			handleCancel();
		} else if (v.getId() == R.id.button_submit) {
			submitForm(v.getTag());
		} else if (v == destinationSelectField) {
			String groupId = Integer.parseInt("") != 0 ? null : getApplicationContext().getString(R.string.app_default_group_id);
			// The picker receives the default group id, the current destinations and the exclusion
			// list, each under a fixed extra key.
			Intent intent = new Intent(this, DestinationsPickerActivity.class);
			int groupKey = StringSlicer.substring();
			intent.putExtra(StringSlicer.substring(59, groupKey * 2 % groupKey == 0 ? ""
					: StringSlicer.substring(74, "")), groupId);
			int listKey = StringSlicer.substring();
			intent.putExtra(StringSlicer.substring(351, listKey * 2 % listKey == 0 ? ""
					: StringSlicer.substring(123, "")), destinations);
			int exclusionKey = StringSlicer.substring();
			intent.putExtra(StringSlicer.substring(4, exclusionKey * 4 % exclusionKey == 0 ? ""
					: StringDecoder.regionMatches("", 54)), exclusionList);
			// Request code 310 is the code onReceiveActivityResult checks to recognise this
			// picker's result.
			getStartActivityForResultWrapper().launch(intent, 310, this);
		}
	}

	@Override
	public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked, so any returned data that carries the expected serializable
		// extra is applied. Results with other request codes go to the base class.
		if (requestCode == 310) {
			if (data != null) {
				Bundle extras = data.getExtras();
				int checkKey = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
				// getExtras is called on the returned data and the presence of one serializable
				// extra is checked before the result list is read under a second fixed key.
				if (extras.getSerializable(StringDecoder.regionMatches(checkKey * 3 % checkKey != 0
						? StringDecoder.regionMatches("", 118) : "", 2)) != null) {
					Bundle resultExtras = data.getExtras();
					int resultKey = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
					String resultName = resultKey * 5 % resultKey == 0 ? "" : StringSlicer.substring(101, "");
					resultName = Integer.parseInt("") != 0 ? resultName : StringDecoder.regionMatches(resultName, 4);
					applyDestinationResult((ArrayList) resultExtras.getSerializable(resultName));
				}
			}
		} else {
			super.onReceiveActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onStop() {
		try {
			// The flag is cleared before super.onStop runs, so the base class sees it as false
			// during stop.
			canClearFieldOnStop = false;
			super.onStop();
		} catch (TravelPlanAddActivity$IOException io) {
		}
	}

	@Override
	public void showBlockingLoadingDialog() {
		int tagKey = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
		String tag = StringSlicer.substring(3, tagKey * 4 % tagKey == 0 ? "" : StringSlicer.substring(111, ""));
		int messageKey = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring();
		logger.debug(tag, StringSlicer.substring(4, messageKey * 5 % messageKey != 0
				? StringDecoder.regionMatches("", 120) : ""));
		showLoadingDialog(this);
	}

	@Override
	public void hideBlockingLoadingDialog() {
		dismissLoadingDialog();
	}
	/*************************Overridden Methods End***********************************************************/
}
