/*
 * Routes a fund-transfer request from the UI to the shared API handler, then sets the controller
 * state to 1. Completion messages are ignored, and the constructor gives BaseViewController a
 * decoded label.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

/**
 * View controller for fund transfers
 */
public class FundTransferViewController extends BaseViewController {
	public FundTransferViewController(Activity activity, UserInterfaceDelegate userInterface) {
		super(activity, userInterface, 
				StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() == 0 ? "" : StringSlicer.decode(42, ""), 90));
	}
	
	@Override
	public void onOperationComplete(String responseMessage) {
	}

	@Override
	public void requestData(String requestType, Map<String, Object> params) {
		int seed = StringSlicer.seed();
		// Only a request type equal to this decoded label triggers the API call. Any other type
		// makes no call but still reaches the state update below.
		if (requestType.equals(StringSlicer.decode(805, seed * 5 % seed != 0 ? StringSlicer.decode(50, "") : ""))) {
			// The handler gets the action from getIntentActionDataReceived, the activity, this
			// controller as the listener argument, and the caller's params unchanged.
			mcsApiHandler.fundTransfer(getIntentActionDataReceived(), activity, this, params);
		}
		// The state is set to 1 whether or not a call was made.
		controllerState.setCurrentState((short) 1);
	}
}
