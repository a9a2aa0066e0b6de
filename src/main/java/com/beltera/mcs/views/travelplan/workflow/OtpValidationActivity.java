/*
 * Shows an OTP entry screen whose fields come from the workflow's StateModel and sends the entered
 * values back into the workflow. onCreate first sets up the UI engine and controller, then finds
 * the field container and buttons, then builds the form, so the container exists before fields are
 * added to it. Submit validates the form, copies its values into stateModel, continues the flow
 * through paymentPayoffController and clears the OTP field. A resend request coming back as an
 * activity result sets the regenerate label's value and flags the interactor before continuing the
 * flow. isOTPUpdated, set by updateOTP, protects an OTP filled in automatically from being cleared
 * on the next onResume, while the SMS receiver is registered in onResume and unregistered in
 * onPause.
 */
package com.beltera.mcs.views.travelplan.workflow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.HiddenLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.DynamicEditTextLayout;
import com.beltera.mcs.handlers.HybridLinkActionHandler;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OtpValidationActivity extends BaseWorkFlowActivity implements ViewInterfaceDelegate, RowClickListener {

	private DynamicEditTextLayout otpField;
	private HiddenLabelField regenerateOtpLabel;
	private Form form;
	private LinearLayout otpFieldsContainer;

	/**
	 * Turns each state parameter, in list order, into a view from workFlowUiBuildEngine, adds it
	 * to the container and to the form, and keeps the special ones in fields. A null stateModel
	 * leaves a Form with no components set.
	 */
	private void buildForm(StateModel stateModel) {
		form = new Form();
		if (stateModel != null) {
			if (!StringUtils.isEmpty(stateModel.getPageTitle())) {
				setPageTitle(stateModel.getPageTitle());
			}
			List<StateParameterModel> stateParameterList = stateModel.getStateParameterList();
			List<BaseDynamicView> formComponents = new ArrayList<>();

			if (stateParameterList != null) {
				for (StateParameterModel stateParameterModel : stateParameterList) {
					StateParameterName stateParamName = StateParameterName.get(stateParameterModel.getStateParamKey());
					BaseDynamicView baseDynamicView = workFlowUiBuildEngine.getView(stateParameterModel);

					if (stateParamName == StateParameterName.REGENERATE_MFA_OTP) {
						// The cast expects the engine to return a HiddenLabelField for this
						// parameter; onResendOtpClicked needs this field.
						regenerateOtpLabel = (HiddenLabelField) baseDynamicView;
					}

					if (baseDynamicView instanceof HybridLinkField) {
						HybridLinkField linkField = (HybridLinkField) baseDynamicView;
						linkField.setLinkViewClickListener(new HybridLinkActionHandler(this, stateModel));
					}

					if (baseDynamicView instanceof DynamicEditTextLayout) {
						DynamicEditTextLayout dynamicEditTextLayout = (DynamicEditTextLayout) baseDynamicView;
						if (dynamicEditTextLayout.isOTPView()) {
							// If several OTP views appear, the last one is kept; Done on the
							// keyboard closes input instead of moving focus.
							otpField = dynamicEditTextLayout;
							otpField.setImeOptions(EditorInfo.IME_ACTION_DONE);
						}
					}

					// A submit parameter only relabels the existing layout button; its own view is
					// still added to the container and form below.
					StateParameterModel submitButtonModel = getSubmitButtonModel(stateParameterModel);
					if (submitButtonModel != null) {
						Button submitButton = (Button) findViewById(R.id.buttonSubmit);

						if (submitButton != null && !TextUtils.isEmpty(submitButtonModel.getDisplayLabel())) {
							submitButton.setText(submitButtonModel.getDisplayLabel());
						}
					}

					// A null view is skipped for the container but still added to formComponents
					// on the next line.
					addFieldToContainer(baseDynamicView, stateParameterModel);
					formComponents.add(baseDynamicView);
				}
			}
			form.setComponents(formComponents);
		}
	}

	private StateParameterModel getSubmitButtonModel(StateParameterModel stateParameterModel) {
		if (StateParameterType.SUBMIT_BUTTON == StateParameterType.get(stateParameterModel.getParamType())) {
			return stateParameterModel;
		}
		return null;
	}

	private void addFieldToContainer(final BaseDynamicView baseDynamicView, StateParameterModel stateParameterModel) {
		if (baseDynamicView != null) {
			otpFieldsContainer.addView(baseDynamicView.getView());
		}
	}

	private void initControllers() {
		// Creates each helper only when it is still null, so instances set before onCreate are
		// kept.
		if (workFlowUiBuildEngine == null) {
			workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
		}

		if (paymentPayoffController == null) {
			paymentPayoffController = new PaymentPayoffViewController(this, this);
		}
	}

	private void setupButtons() {
		// Must run before buildForm, since addFieldToContainer adds views to this container.
		otpFieldsContainer = findViewById(R.id.layout_otp_fields_container);

		Button submitButton = findViewById(R.id.buttonSubmit);
		submitButton.setText(R.string.app_global_submitButton_text);
		submitButton.setAllCaps(false);
		// The activity is the listener for both buttons; onClick tells them apart by id.
		submitButton.setOnClickListener(this);

		Button cancelButton = findViewById(R.id.buttonCancel);
		cancelButton.setText(R.string.app_global_cancel_text);
		cancelButton.setOnClickListener(this);
		cancelButton.setAllCaps(false);
	}

	private void onCancelClicked() {
		onFlowCanceled();
	}

	private void onSubmitClicked() {
		if (form != null) {
			// If any field fails validation, nothing is copied into stateModel and the typed OTP
			// stays in place.
			form.validateFields();
			if (form.areFieldsValid()) {
				hideKeyBoard();
				FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
				paymentPayoffController.continueWorkFlow(stateModel);
				if (otpField != null) {
					// The field is cleared only after its value has been copied into stateModel
					// and handed to the controller.
					otpField.setText("");
				}
			}
		}
	}

	private void onResendOtpClicked() {
		if (regenerateOtpLabel != null) {
			int decoderKey = StringSlicer.substring();
			// The label gets a value from StringSlicer, and all form values are copied so the
			// resend request carries the current state.
			regenerateOtpLabel.setValue(StringSlicer.substring(583, decoderKey * 4 % decoderKey != 0 ? StringDecoder.regionMatches("", 3) : ""));
			if (form != null) {
				FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
				// The resend flag is raised before continueWorkFlow runs.
				WorkFlowInteractor.getInstance(this, null).setIsRequestForResendOTP(true);
				paymentPayoffController.continueWorkFlow(stateModel);
			}
		}
	}

	private void showExtraMessage() {
		if (getIntent().getExtras() != null) {
			int decoderKey = StringSlicer.substring();
			// Reads an optional string extra, keyed by the StringSlicer value, and shows it as a
			// toast only when it is non-empty.
			String message = getIntent().getStringExtra(StringSlicer.substring(149, decoderKey * 3 % decoderKey == 0 ? "" : StringDecoder.regionMatches("", 56)));
			if (!TextUtils.isEmpty(message)) {
				showToast(message, true);
			}
		}
	}

	@Override
	public void updateOTP(String otp) {
		if (otpField != null) {
			otpField.setText(otp);
		}
		// Tells the next onResume to keep this OTP rather than clear the field.
		isOTPUpdated = true;
	}

	@Override
	public void requestData() {
	}

	@Override
	public void navigateToOtherView(Object data) {
		// Only dismisses the loading dialog; data is not read.
		super.dismissLoadingDialog();
	}

	@Override
	public void hideBlockingLoadingDialog() {
		dismissLoadingDialog();
	}

	@Override
	public void buildUserInterface() {
		int decoderKey = StringDecoder.regionMatches();
		String str;
		if (decoderKey * 4 % decoderKey != 0) {
			str = StringDecoder.regionMatches("", 27);
		} else {
			str = "";
		}
		// The inflater comes from the system service whose name StringDecoder returns; if it is
		// null, no content view or title is set.
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches(str, 3477));
		if (inflater != null) {
			View view = inflater.inflate(R.layout.layout_dynamic_otp_validation, null);
			setMainContent(view);
			setPageTitle(getString(R.string.security_token));
		}
	}

	@Override
	public void onClick(View viewId) {
		if (viewId.getId() == R.id.buttonCancel) {
			onCancelClicked();
		} else if (viewId.getId() == R.id.buttonSubmit) {
			onSubmitClicked();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initControllers();
		setupButtons();
		buildForm(stateModel);
		showExtraMessage();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Dropping focus on pause and unregistering here pairs with registerSMSReceiver in
		// onResume.
		if (otpField != null && otpField.hasFocus()) {
			otpField.clearFocus();
		}
		unRegisterSMSReceiver();
	}

	@Override
	public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
		// This request/result pair asks for the OTP to be sent again
		if (requestCode == 1151 && resultCode == 1001) {
			onResendOtpClicked();
		} else {
			// Any other request or result code goes to the base class.
			super.onReceiveActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// After updateOTP, isOTPUpdated is true, so this resume keeps the text and resets the
		// flag; on any other resume, leftover text in the OTP field is cleared.
		if (!isOTPUpdated) {
			if (otpField != null && !TextUtils.isEmpty(otpField.getEditText().getText().toString())) {
				otpField.setText("");
			}
		} else {
			isOTPUpdated = false;
		}
		registerSMSReceiver();
	}

	@Override
	public void onItemClicked(Object data, Object position) {

	}

	@Override
	public void onStop() {
		// The flag is reset before the base onStop runs.
		canClearFieldOnStop = false;
		super.onStop();
	}

	private void setPageTitle(String pageTitle) {
		// Moves focus to the title and sends a focus accessibility event so screen readers
		// announce it first; the right icon loses its click listener.
		setTitleBar(true, false, true, pageTitle);
		mTitlebarText.setFocusable(true);
		mTitlebarText.requestFocus();
		OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
		mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		mIconRight.setOnClickListener(null);
	}

}
