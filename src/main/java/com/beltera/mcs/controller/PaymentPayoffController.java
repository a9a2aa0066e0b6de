/*
 * Routes payment and payoff screen actions to one matching API handler call and passes the result
 * back to the user interface. The UI asks for data through requestData with an action name, and
 * this controller is handed to mcsApiHandler as the callback. onResponse forwards the data and
 * then marks the update complete. onError signals an error and also marks the update complete, so
 * the UI is released in both cases.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;

import java.util.Map;

public class PaymentPayoffController extends BaseViewController{


	/**
	 * Hands the activity, the delegate and a decoded label string to the base controller.
	 */
	public PaymentPayoffController(Activity activity,UserInterfaceDelegate userInterfaceDelegate) {
		super(activity,userInterfaceDelegate,LabelStringDecoder.regionMatches("",111));
	}

	@Override
	public void onResponse(Map<String, Object> responseData) {
		// Logs the whole response map after a decoded prefix before anything is forwarded.
		logger.debug(LabelStringDecoder.regionMatches("",169),new StringBuilder(LabelStringDecoder.regionMatches("",-6)).append(responseData).toString());
		userInterfaceDelegate.onData(responseData);
		// onData runs before onUpdateComplete, so the UI holds the new data by the time it is told
		// the update ended.
		userInterfaceDelegate.onUpdateComplete(null);
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		// The error code and message are not passed on; the UI only learns that an error happened,
		// then the update is closed out.
		try {
			userInterfaceDelegate.onError();
			userInterfaceDelegate.onUpdateComplete(null);
		}catch (PaymentPayoffController$NullPointerException e) {}
	}

	@Override
	public void requestData(String currentAction, Map<String, Object> uiData) {
		// Actions are compared without regard to case in an else-if chain, so at most one handler
		// call is made per request, and an action matching no label makes none.
		if(currentAction.equalsIgnoreCase(LabelStringDecoder.regionMatches("",259)))
			this.mcsApiHandler.getCardList(this.getIntentActionDataReceived(), activity, this, uiData);
		else if(currentAction.equalsIgnoreCase(LabelStringDecoder.regionMatches("",119)))
			this.mcsApiHandler.getFundingAccounts(this.getIntentActionDataReceived(), activity, this, uiData);
		else if(currentAction.equalsIgnoreCase(LabelStringDecoder.regionMatches("",4)))
			this.mcsApiHandler.getPaymentProfile(this.getIntentActionDataReceived(), activity, this, uiData);
		else if(currentAction.equalsIgnoreCase(LabelStringDecoder.regionMatches("",4)))
			this.mcsApiHandler.deleteFundingAccounts(this.getIntentActionDataReceived(), activity, this, uiData);
		else if(currentAction.equalsIgnoreCase(LabelStringDecoder.regionMatches("",287)))
			this.mcsApiHandler.getFundingAccountDetails(this.getIntentActionDataReceived(), activity, this, uiData);
		else if(currentAction.equalsIgnoreCase(LabelStringDecoder.regionMatches("",75)))
			this.mcsApiHandler.getPaymentHistory(this.getIntentActionDataReceived(), activity, this, uiData);
		else if(currentAction.equalsIgnoreCase(LabelStringDecoder.regionMatches("",84)))
			this.mcsApiHandler.managePayments(this.getIntentActionDataReceived(), LabelStringDecoder.regionMatches("",5), activity, this, uiData);
		else if(currentAction.equalsIgnoreCase(LabelStringDecoder.regionMatches("",147)))
			this.mcsApiHandler.managePayments(this.getIntentActionDataReceived(), LabelStringDecoder.regionMatches("",-17), activity, this, uiData);
		else if(currentAction.equalsIgnoreCase(LabelStringDecoder.regionMatches("",585)))
			this.mcsApiHandler.autoPayDetails(this.getIntentActionDataReceived(), LabelStringDecoder.regionMatches("",3), activity, this, uiData);
		// The state is set to 1 after every request, including one where no action matched.
		controllerState.setCurrentState((short) 1);
	}
}
