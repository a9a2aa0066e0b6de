/*
 * Shows a review page for a payment or autopay step of a dynamic workflow, built from the current
 * StateModel. onCreate creates the UI build engine and payoff controller, binds the layout slots
 * and buttons, and then turns each state parameter into a dynamic view. placeFieldView drops each
 * view into a fixed slot, and all views are collected in a Form. The page reference picks the
 * header icon, title and submit label. Cancel ends the flow, and submit hands stateModel to the
 * controller, which calls back through the ViewInterfaceDelegate methods to show or hide the
 * loading dialog.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;
import com.beltera.mcs.views.paymentpayoff.support.PayoffViewSupport;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.ArrayList;
import java.util.List;

public class PaymentPayoffReviewActivity extends BaseWorkFlowActivity 
									implements ViewInterfaceDelegate, RowClickListener{
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Controllers must exist before populateForm asks workFlowUiBuildEngine for views.
		initControllers();	
		// Must run before populateForm, because it assigns the slot layouts and submitButton that
		// populateForm writes to.
		bindLayouts();
		populateForm(stateModel);
		loadCardSummary();
		
	}

	private void populateForm(StateModel state){
		form = new Form();
		List<BaseDynamicView> dynamicViews = new ArrayList<>();
		List<StateParameterModel> params;
		BaseDynamicView view;

		if(state != null){
			// The page reference picks one of two headers. A null reference, or one matching
			// neither, keeps the pay label from setupButtons and adds no icon or title view.
			if(state.getPageReference() != null && state.getPageReference().contains(StringDecoder.regionMatches("", 4))){
				submitButton.setText(R.string.app_text_button_schedule);
				layoutPaymentIcon.addView(workFlowUiBuildEngine.getView(PayoffViewSupport.drawCustomizedView(StateParameterType.ICON.getType(), StateParameterName.PAYMENT_AUTO_PAY_ICON.getName(), null, null)).getView());
				layoutPaymentTitle.addView(workFlowUiBuildEngine.getView(PayoffViewSupport.drawCustomizedView(StateParameterType.BOLD_LABEL.getType(), StringDecoder.regionMatches("", 52), getString(R.string.app_text_review_details), null)).getView());

			}
			else if(state.getPageReference() != null && state.getPageReference().contains(StringDecoder.regionMatches("", 629))){
				// Replaces the title bar text set in buildUserInterface with the one-time payment
				// title.
				setTitleBar(true, false, true, getString(R.string.app_text_one_time_payment_only));
				submitButton.setText(R.string.app_text_pay_button);
				layoutPaymentIcon.addView(workFlowUiBuildEngine.getView(PayoffViewSupport.drawCustomizedView(StateParameterType.ICON.getType(), StateParameterName.PAYMENT_PAY_ICON.getName(), null, null)).getView());
				layoutPaymentTitle.addView(workFlowUiBuildEngine.getView(PayoffViewSupport.drawCustomizedView(StateParameterType.BOLD_LABEL.getType(), StringDecoder.regionMatches("", 2695), getString(R.string.app_text_review_details), null)).getView());

			}
			
			params = state.getStateParameterList();
			if(params != null){
				for(StateParameterModel param : params){
					// Each parameter goes through modifyStateParams first, and the returned model
					// replaces it. The view is added to the form even when placeFieldView places
					// nothing, as for an unmapped key or a null view.
					param = PayoffViewSupport.modifyStateParams(this, param);
					view = workFlowUiBuildEngine.getView(param);
					placeFieldView(view, param);
					dynamicViews.add(view);
				}
			}

			// When state is null, the new Form gets no components, but form is still non-null for
			// onStop.
			form.setComponents(dynamicViews);
		}		
	}

	private LinearLayout layoutPaymentIcon;
	private LinearLayout layoutPaymentTitle;
	private LinearLayout layoutAccountFiName;
	private LinearLayout layoutAccountMask;
	private LinearLayout layoutCard;
	private LinearLayout layoutAccount;
	private LinearLayout layoutPayoffType;
	private LinearLayout layoutFrequency;
	private LinearLayout layoutDateOfStart;
	private LinearLayout layoutNote;
	private LinearLayout layoutInfoLabel;
	private LinearLayout layoutHyperlink;
	private Form form;
	
	private void placeFieldView(BaseDynamicView view, StateParameterModel param) {
		
		// Keys that StateParameterName.get does not map end placement here.
		StateParameterName paramName = StateParameterName.get(param.getStateParamKey());
		if(paramName == null)
			return;
		if(view != null){
			switch (paramName) {
			case PAYMENT_AMOUNT_TYPE:
			case OTPIONAL_AMOUNT:
				// Amount-type views only fill an empty payoff slot, so removeAllViews does nothing
				// here, while a visible FIXED_AMOUNT view always replaces the slot's content.
				// Example: OTPIONAL_AMOUNT followed by a visible FIXED_AMOUNT shows the fixed
				// amount; a visible FIXED_AMOUNT followed by OTPIONAL_AMOUNT also keeps the fixed
				// amount, because the slot is no longer empty.
				if(view.getView() != null && layoutPayoffType.getChildCount() <= 0){
					layoutPayoffType.removeAllViews();
					layoutPayoffType.addView(view.getView());
				}
				break;
			case HYBRID_PAYMENT_DISCLOSURE:
				// Both disclosure kinds share the hyperlink slot, so they stack in the order of
				// the parameter list.
				layoutHyperlink.addView(view.getView());
				break;
			case PAYMENT_FREQUENCY:
				layoutFrequency.addView(view.getView());
				break;
			case AUTO_PAY_START_DATE:
				// The start-date and make-payment date views share this slot.
				layoutDateOfStart.addView(view.getView());
				break;
			case AUTO_PAY_DISCLOSURE:
				layoutHyperlink.addView(view.getView());
				break;
			case PAYMENT_DISCLOSURE_INFO_LABEL:
				layoutInfoLabel.addView(view.getView());
				break;
			case PAYMENT_MEMO:
				layoutNote.addView(view.getView());
				break;
			case DATE_OF_MAKE_PAYMENT:
				layoutDateOfStart.addView(view.getView());
				break;
			case FUNDING_ACC_FI_NAME:
				layoutAccountFiName.addView(view.getView());
				break;
			case FUNDING_ACC_TYPE:
				layoutAccountMask.addView(view.getView());
				break;
			case FUNDING_ACCOUNT_ID:
				layoutAccount.addView(view.getView());
				break;
			case CARD_MASKED_ID:
				layoutCard.addView(view.getView());
				break;
			case FIXED_AMOUNT:
				// A hidden fixed amount leaves the payoff slot untouched.
				if(view.getView() != null && view.getView().getVisibility() == View.VISIBLE){
					layoutPayoffType.removeAllViews();
					layoutPayoffType.addView(view.getView());
				}
				break;
			default:
				break;
			}
		}
		
		
	}

	// Processing button clicks
	private Button submitButton;
	
	private void setupButtons(){		
		LinearLayout buttonContainer = (LinearLayout) findViewById(R.id.buttonContainer);
		// Makes the button bar background transparent.
		buttonContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.Transparent));
		
		Button buttonCancel = (Button) findViewById(R.id.buttonCancel);
		
		buttonCancel.setText(R.string.app_global_cancel_text);
		buttonCancel.setAllCaps(false);
		buttonCancel.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.buttonSubmit);
		// Default label, which populateForm replaces with the schedule label for the first page
		// reference.
		submitButton.setText(R.string.app_text_pay_button);
		submitButton.setAllCaps(false);
		submitButton.setOnClickListener(this);
		
		// Reads stateModel, so stateModel must already be set; onCreate calls loadCardSummary
		// again after populateForm.
		loadCardSummary();
	}
	
	private void initControllers(){
		// Null checks keep any existing engine or controller, so repeated calls do not replace
		// them.
		if(workFlowUiBuildEngine == null)
			workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
		if(paymentPayoffController == null)
			paymentPayoffController = new PaymentPayoffViewController(this, this);
	}
	
	private void bindLayouts() {
		layoutPaymentIcon = (LinearLayout) findViewById(R.id.layout_payment_icon);
		layoutPaymentTitle = (LinearLayout) findViewById(R.id.layout_payment_title);
		layoutAccountFiName = (LinearLayout) findViewById(R.id.layout_payment_account_fi_name);
		layoutAccountMask = (LinearLayout) findViewById(R.id.layout_payment_account_mask);
		layoutCard = (LinearLayout) findViewById(R.id.layout_payment_card);
		layoutAccount = (LinearLayout) findViewById(R.id.layout_payment_account);
		layoutPayoffType = (LinearLayout) findViewById(R.id.layout_payment_payoff_type);
		layoutFrequency = (LinearLayout) findViewById(R.id.layout_payment_frequency);
		layoutDateOfStart = (LinearLayout) findViewById(R.id.layout_payment_date_of_start);
		layoutNote = (LinearLayout) findViewById(R.id.layout_payment_note);
		layoutInfoLabel = (LinearLayout) findViewById(R.id.layout_info_label);
		layoutHyperlink = (LinearLayout) findViewById(R.id.layout_payment_hyperlink);
		
		setupButtons();
	}

	private void cancelFlow5(){
		onFlowCanceled();
	}
	
	private void submitPayment() {
		paymentPayoffController.continueWorkFlow(stateModel);
	}

	public void loadCardSummary(){
		AssetsInstanceImpl manager = new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance());
		// Looks up the summary by the card reference and group ids held in stateModel, then caches
		// its currency symbol for getCurrencySymbol.
		cardSummary = (CardSummaryModel) manager.getCrdSummary(stateModel.getCardReferenceId(), stateModel.getGroupId());
		currencySymbol = cardSummary.getCurrencySymbol();
	}
	
	CardSummaryModel cardSummary;
	
	public CardSummaryModel getCardSummary(){
		return cardSummary; 
	}
	
	public String getCurrencySymbol(){
		return currencySymbol; 
	}
	
	@Override
	public void onClick(View v){
		
		// Dispatches on the clicked view's id; clicks on other views are ignored.
		if(v.getId() == R.id.buttonCancel){
			cancelFlow5();
		}
		else if(v.getId() == R.id.buttonSubmit){
			submitPayment();
		}
	}
	
	@Override
	public void onPostResume() {
		super.onPostResume();
		// Runs on every resume, after the base class has resumed.
		super.requestTitleBarFocus(1500L);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Clears the fields of the form built in populateForm.
		WorkFlowUiBuildEngine.clearFormFields(form);
	}

	@Override
	public void buildUserInterface() {
		// The service is cast to LayoutInflater and null-checked; if it is null, no content or
		// title bar is set.
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", 407));
		if (inflater != null) {
			View content = inflater.inflate(R.layout.layout_payment_review_page, null);
			setMainContent(content);		
		    setTitleBar(true, false, true, getString(R.string.app_text_autopay_title));
			// Gives the title text focus and announces it to accessibility services, so it is read
			// first.
			mTitlebarText.setFocusable(true);
			mTitlebarText.requestFocus();
			OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
			mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
			// Removes any click action from the right title-bar icon.
			mIconRight.setOnClickListener(null);
		}
	}

	@Override
	public void showBlockingLoadingDialog() {
		// Called by the payoff controller through ViewInterfaceDelegate around blocking work.
		showLoadingDialog(this);
	}

	@Override
	public void hideBlockingLoadingDialog() {
		dismissLoadingDialog();
		
	}

	@Override
	public void onItemClicked(Object item, Object data) {
		// Not Implemented
		
	}

	@Override
	public void navigateToOtherView(Object data) {
		// Only dismisses the loading dialog; the data argument is not used.
		dismissLoadingDialog();
		
	}

	@Override
	public void requestData() {
		
	}
}
