/*
 * Turns a press on any of the three buttons of an alert into a reply to the web page. The shared
 * NativeComponentLauncher builds the reply from the stored request id, the stored request type and
 * the data map of the pressed button. The reply then goes out through the web view held by the
 * callbacks object.
 */
package com.beltera.mcs.views.dynamiclink;

import com.beltera.mcs.interfaces.DialogClickListener;

import java.util.HashMap;

class AlertButtonListener extends DialogClickListener {
	final NativeComponentCallbacks callbacks;
	final String requestId;
	final String requestType;
	/**
	 * These are the maps showPopup received, passed on as they are, so any of them may be null
	 * when that button was not set up.
	 */
	final HashMap button1Data;
	final HashMap button2Data;
	final HashMap button3Data;

	public AlertButtonListener(NativeComponentCallbacks callbacks, String requestId, String requestType, HashMap button1Data, HashMap button2Data, HashMap button3Data) {
		this.callbacks = callbacks;
		this.requestId = requestId;
		this.requestType = requestType;
		this.button1Data = button1Data;
		this.button2Data = button2Data;
		this.button3Data = button3Data;
	}

	@Override
	public void onButton1Click() {
		callbacks.webView.sendBackNativeComponentResponse(NativeComponentLauncher.getInstance().getAlertResponse(requestId, requestType, button1Data));
	}

	@Override
	public void onButton2Click() {
		callbacks.webView.sendBackNativeComponentResponse(NativeComponentLauncher.getInstance().getAlertResponse(requestId, requestType, button2Data));
	}

	@Override
	public void onButton3Click() {
		if (Integer.parseInt("0") == 0) {
			callbacks.webView.sendBackNativeComponentResponse(NativeComponentLauncher.getInstance().getAlertResponse(requestId, requestType, button3Data));
		}
		// Unlike the first two buttons, the third one also runs the base listener's own handling
		// after the reply has been sent.
		super.onButton3Click();
	}
}
