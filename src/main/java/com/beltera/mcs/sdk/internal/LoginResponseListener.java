/*
 * Listens for the result of a login API call and forwards it into CardAppSDKAPIManager. A response
 * is passed to handleResponse together with the manager's current state, the login request and the
 * completion handler. An error clears pending screens and reports a fixed error through the stored
 * listener; the received code and message are not forwarded.
 */
package com.beltera.mcs.sdk.internal;

import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;

import java.util.Map;

class LoginResponseListener implements MCSApiResponseListener {

	final CardAppSDKAPIManager sdkManager;
	final LoginMultiStepRequest request;
	final CardAppSDKAPIManager.CardAppSDKApiCompletionHandler handler;
	final CardAppSDKAPIManager.APICompletionListener listener;

	public LoginResponseListener(CardAppSDKAPIManager manager, LoginMultiStepRequest r, CardAppSDKAPIManager.CardAppSDKApiCompletionHandler h,
			CardAppSDKAPIManager.APICompletionListener l){
		sdkManager = manager;
		request = r;
		handler = h;
		listener = l;
	}

	@Override
	public void onError(int errorCode, String message) {

		// set to no screen
		sdkManager.setPendingScreensToShow(null);

		// Uses CardAppError.create(3) for every failure, whatever errorCode was received.
		CardAppSDKAPIManager.notifyError(sdkManager, CardAppError.create(3),listener);
	}

	@Override
	public void onOperationComplete(String name) {

	}

	@Override
	public void onResponse(Map<String, Object> responseData) {

		// The current state is read when the response arrives, not when this listener was built.
		CardAppSDKAPIManager.handleResponse(sdkManager, CardAppSDKAPIManager.getCurrentState(sdkManager), responseData, request, handler);

	}

}
