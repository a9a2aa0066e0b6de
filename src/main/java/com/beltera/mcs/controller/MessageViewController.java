/*
 * Handles message requests and their responses. requestData sends getMessages or getMyMerchant
 * when the request type matches a decoded label, ignoring case, and then sets the state to 1.
 * onResponse logs the raw response under a decoded tag and signals update completion to the UI
 * delegate. It then passes the whole response to onData when the response's type field matches a
 * decoded label, or when the nested result's status is 0 or 4.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

/**
 * View controller for messages
 *
 */
public class MessageViewController extends BaseViewController {
	
	public MessageViewController(Activity activity, UserInterfaceDelegate userInterface) {
		super(activity, userInterface, 
				StringSlicer.decode(6, StringSlicer.seed() * 5 % StringSlicer.seed() != 0 ? StringDecoder.decode("", 126) : ""));
	}

	@Override
	public void onOperationComplete(String responseMessage) {
		try {
			// The delegate is told the update is complete with no payload, and the response
			// message is dropped.
			userInterfaceDelegate.onUpdateComplete(null);
		} catch (MessageViewController$IOException e) {
		}
	}
	@Override
	public void onResponse(Map<String, Object> response) {
		MCSLogger logger = this.logger;
		int typeStep = 11;
		int typeKeyBase = 0;
		int tagStep;
		int tagFactor;
		int tagBase;
		if (Integer.parseInt("") != 0) {
			tagStep = 13;
			tagFactor = 0;
			tagBase = 0;
		} else {
			tagBase = 41;
			tagFactor = 49;
			tagStep = 11;
		}
		int typeSeed = 1;
		int tagKey;
		int tagSeed;
		int tagDivisor;
		if (tagStep != 0) {
			// The log tag's decoding key is the product of the two values, for example 41 * 49 =
			// 2009.
			tagKey = tagBase * tagFactor;
			tagSeed = StringSlicer.seed();
			tagDivisor = tagSeed;
		} else {
			tagSeed = 1;
			tagDivisor = 1;
			tagKey = 1;
		}
		String tag = StringSlicer.decode(tagKey, tagSeed * 4 % tagDivisor != 0 ? StringSlicer.decode(96, "") : "");
		String messageType = null;
		int builderStep;
		String numberText;
		StringBuilder message;
		if (Integer.parseInt("") != 0) {
			builderStep = 14;
			numberText = "";
			message = null;
		} else {
			message = new StringBuilder();
			numberText = "";
			builderStep = 4;
		}
		int prefixKey;
		if (builderStep != 0) {
			// The prefix for the log message is decoded with key 15.
			prefixKey = 15;
			numberText = "";
		} else {
			prefixKey = 1;
		}
		int prefixSeed;
		int prefixDivisor;
		int prefixFactor;
		if (Integer.parseInt(numberText) != 0) {
			prefixSeed = 1;
			prefixDivisor = 1;
			prefixFactor = 1;
		} else {
			prefixSeed = StringSlicer.seed();
			prefixFactor = 2;
			prefixDivisor = prefixSeed;
		}
		String prefix = StringSlicer.decode(prefixKey, prefixSeed * prefixFactor % prefixDivisor != 0 ? StringDecoder.decode("", 97) : "");
		int logStep;
		if (Integer.parseInt("") != 0) {
			logStep = 5;
		} else {
			message.append(prefix);
			// Appending the map adds its string form, so the debug line holds the prefix followed
			// by every entry of the response.
			message.append(response);
			logStep = 3;
		}
		BaseViewController controller;
		if (logStep != 0) {
			logger.debug(tag, message.toString());
			controller = this;
		} else {
			controller = null;
		}
		// Completion is signalled before the response is checked, so the UI is released even when
		// the response is null or carries no usable status.
		controller.userInterfaceDelegate.onUpdateComplete(null);
		
		// A null response stops here, after logging and completion, and onData is never called.
		if(response == null)
			return; // no data
		
		int resultSeed = StringSlicer.seed();
		// The nested result is read under a decoded key. Any value that is not a Map becomes null,
		// which leads to status -1.
		Object receivedObj = response.get(StringSlicer.decode(42, resultSeed * 2 % resultSeed != 0 ? StringSlicer.decode(68, "") : ""));
		
		Map<?, ?> result;
		if(receivedObj instanceof Map<?, ?>)
			result = (Map<?, ?>)receivedObj;
		else
			result = null;
		
		// Status is -1 when the result is missing, the key test fails, the value is neither a
		// String nor an Integer, or a ClassCastException occurs.
		int status; // return status
		/* get status code */
		if(result != null) {
			try {
				int keySeed = StringSlicer.seed();
				if (result.containsKey(StringSlicer.decode(66, keySeed * 2 % keySeed != 0 ? StringDecoder.decode("", 54) : ""))) {
					int valueSeed = StringSlicer.seed();
					Object statusObj = result.get(StringSlicer.decode(90, valueSeed * 5 % valueSeed == 0 ? "" : StringSlicer.decode(39, "")));
					if (statusObj instanceof String) {
						// A String status is parsed, so "4" becomes 4.
						status = Integer.parseInt(String.valueOf(statusObj));
					} else if (statusObj instanceof Integer) {
						status = (Integer) statusObj;
					} else {
						status = -1;
					}
				} else {
					status = -1;
				}
			} catch (ClassCastException cce) {
				status = -1;
			}
		} else {
			status = -1;
		}
		
		int typeLookupSeed = StringSlicer.seed();
		Object typeObj = response.get(StringSlicer.decode(273, typeLookupSeed * 4 % typeLookupSeed != 0 ? StringDecoder.decode("", 28) : ""));
		if (Integer.parseInt("") == 0) {
			messageType = (String) typeObj;
			typeKeyBase = 16;
			typeStep = 7;
		}
		int typeKey;
		if (typeStep != 0) {
			typeSeed = StringSlicer.seed();
			// The type label's decoding key is 16 - 30 = -14.
			typeKey = typeKeyBase - 30;
		} else {
			typeKey = 1;
		}
		// equalsIgnoreCase returns false for a null messageType, so a missing type falls through
		// to the status test.
		if (StringSlicer.decode(typeKey, typeSeed * 4 % typeSeed == 0 ? "" : StringDecoder.decode("", 39))
				.equalsIgnoreCase(messageType)) {
			userInterfaceDelegate.onData(response);
		} else if (4 == status || status == 0) {
			userInterfaceDelegate.onData(response);
		}
	}

	@Override
	public void requestData(String requestType, Map<String, Object> params) {
		int messagesSeed = StringSlicer.seed();
		// The match ignores case, unlike the equals tests in the location controller.
		if(requestType.equalsIgnoreCase(StringSlicer.decode(5, messagesSeed * 5 % messagesSeed == 0 ? "" : StringDecoder.decode("", 39)))) {
			MCSApiHandler apiHandler = this.mcsApiHandler;
			BaseViewController controller;
			String action;
			if (Integer.parseInt("") != 0) {
				controller = null;
				action = null;
			} else {
				action = getIntentActionDataReceived();
				controller = this;
			}
			apiHandler.getMessages(action, controller.activity, this, params);
		} else {
			int merchantSeed = StringSlicer.seed();
			// A type matching neither label makes no call, but the state below is still set.
			if(requestType.equalsIgnoreCase(StringSlicer.decode(-96, merchantSeed * 5 % merchantSeed != 0 ? StringDecoder.decode("", 2) : ""))) {
				this.mcsApiHandler.getMyMerchant(getIntentActionDataReceived(), activity, this, params);
			}
		}
		controllerState.setCurrentState((short) 1);
	}
}
