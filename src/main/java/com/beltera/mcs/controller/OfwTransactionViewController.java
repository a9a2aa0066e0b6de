/*
 * Sends transaction requests to the API handler. getOfwTransactions and disputeTransactions each
 * run when the request type matches their own decoded label, ignoring case. The state is then set
 * to 1. On an error, the UI delegate is told of the error and then of update completion, and
 * completion messages are ignored.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

/**
 * View controller for OFW transactions
 */
public class OfwTransactionViewController extends BaseViewController {
	public OfwTransactionViewController(Activity activity, UserInterfaceDelegate userInterface) {
		super(activity, userInterface, 
				StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() == 0 ? "" : StringSlicer.decode(102, ""), 55));
	}
	
	
	@Override
	public void onError(int errorCode, String errorMessage) {
		try {
			// The error code and message are not forwarded. The delegate gets only the error
			// signal, followed by a null completion.
			userInterfaceDelegate.onError();
			userInterfaceDelegate.onUpdateComplete(null);
		} catch (OfwTransactionViewController$NullPointerException ne) {}
	}

	@Override
	public void onOperationComplete(String responseMessage) {
	}

	@Override
	public void requestData(String requestType, Map<String, Object> params) {
		
		int transactionsSeed = StringDecoder.seed();
		// The two checks are separate ifs, not else-if, so each label is tested on every call
		// before the state update.
		if(requestType.equalsIgnoreCase(StringDecoder.decode(transactionsSeed * 2 % transactionsSeed == 0 ? "" : StringSlicer.decode(112, ""), 126)))
			mcsApiHandler.getOfwTransactions(getIntentActionDataReceived(), activity, this, params);
		int disputeSeed = StringDecoder.seed();
		if(requestType.equalsIgnoreCase(StringDecoder.decode(disputeSeed * 2 % disputeSeed != 0 ? StringDecoder.decode("", 55) : "", -12)))
			mcsApiHandler.disputeTransactions(getIntentActionDataReceived(), activity, this, params);
		
		// The state becomes 1 even when neither label matched.
		controllerState.setCurrentState((short) 1);
	}

}
