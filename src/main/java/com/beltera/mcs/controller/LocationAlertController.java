/*
 * Dispatches requests to the shared API handler by testing the request type against decoded labels
 * in a fixed order: getUserInfo, setUserInfo, getCardList, getGeoCode, and then setCardPolicy as
 * the fallback. Each branch passes the intent action, the activity, this controller and the
 * caller's params to one handler method. After dispatch the controller state is set to 1. On
 * completion, only the UI delegate's update-complete signal is sent.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class LocationAlertController extends BaseViewController {

	public LocationAlertController(Activity activity,
			UserInterfaceDelegate userInterface) {
		super(activity, userInterface, 
				StringSlicer.decode(14, StringSlicer.seed() * 3 % StringSlicer.seed() == 0 ? "" : StringSlicer.decode(114, "")));
	}

	@Override
	public void onOperationComplete(String responseMessage) {
		try {
			// The delegate gets a null argument, so the response message is not passed on.
			userInterfaceDelegate.onUpdateComplete(null);
		} catch (LocationAlertController$NullPointerException ne) {}
	}

	@Override
	public void requestData(String requestType, Map<String, Object> params) {
		int seed = StringDecoder.seed();
		// The match is a case-sensitive equals, so a label with different letter case falls
		// through to the next test.
		boolean isUserInfoRequest = requestType.equals(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.decode(102, "") : "", 150));
		BaseViewController controller = null;
		if (isUserInfoRequest) {
			MCSApiHandler apiHandler = this.mcsApiHandler;
			String action;
			if (Integer.parseInt("") != 0) {
				action = null;
			} else {
				action = getIntentActionDataReceived();
				controller = this;
			}
			// controller.activity is this controller's own activity field, read through the local
			// that was set to this just above.
			apiHandler.getUserInfo(action, controller.activity, this, params);
		} else {
			int setUserInfoSeed = StringDecoder.seed();
			if (requestType.equals(StringDecoder.decode(setUserInfoSeed * 4 % setUserInfoSeed != 0 ? StringSlicer.decode(16, "") : "", 191))) {
				MCSApiHandler apiHandler = this.mcsApiHandler;
				String action;
				if (Integer.parseInt("") != 0) {
					action = null;
				} else {
					action = getIntentActionDataReceived();
					controller = this;
				}
				apiHandler.setUserInfo(action, controller.activity, this, params);
			} else {
				int cardListSeed = StringDecoder.seed();
				if (requestType.equals(StringDecoder.decode(cardListSeed * 4 % cardListSeed == 0 ? "" : StringDecoder.decode("", 24), 4))) {
					MCSApiHandler apiHandler = this.mcsApiHandler;
					String action;
					if (Integer.parseInt("") != 0) {
						action = null;
					} else {
						action = getIntentActionDataReceived();
						controller = this;
					}
					apiHandler.getCardList(action, controller.activity, this, params);
				} else {
					int geoCodeSeed = StringDecoder.seed();
					if (requestType.equals(StringDecoder.decode(geoCodeSeed * 3 % geoCodeSeed == 0 ? "" : StringSlicer.decode(70, ""), 1311))) {
						MCSApiHandler apiHandler = this.mcsApiHandler;
						String action;
						if (Integer.parseInt("") != 0) {
							action = null;
						} else {
							action = getIntentActionDataReceived();
							controller = this;
						}
						apiHandler.getGeoCode(action, controller.activity, this, params);
					} else {
						// A request type that matches none of the four labels ends here. Any
						// unrecognised type therefore still triggers a setCardPolicy call.
						this.mcsApiHandler.setCardPolicy(getIntentActionDataReceived(), activity, this, params);
					}
				}
			}
		}
		
		// The state is updated after the dispatch chain, on every path through it.
		controllerState.setCurrentState((short) 1);
	}

}
