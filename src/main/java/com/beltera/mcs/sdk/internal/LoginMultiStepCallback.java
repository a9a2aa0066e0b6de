/*
 * Receives the outcomes of the multi-step login helper and routes each one back into
 * CardAppSDKAPIManager. A next-state step is delegated to handleNextState with the stored request,
 * params and handler. Completion clears pending screens, resets the silent session-out flag and
 * sends a follow-up request. Failure either finishes login so it can be retried, or sends a
 * request carrying an error chosen from the response status. All five fields are fixed at
 * construction and shared by the three callbacks.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.login.LoginUtils;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

class LoginMultiStepCallback implements LoginMultiStepHelper.LoginMultiStepListener {
	final CardAppSDKAPIManager sdkManager;
	final CardAppSDKAPIManager.CardAppSDKApiCompletionHandler handler;
	final Map params;
	final Context context;
	final LoginMultiStepRequest request;

	public LoginMultiStepCallback(CardAppSDKAPIManager mgr, CardAppSDKAPIManager.CardAppSDKApiCompletionHandler h,
			Map p, Context c, LoginMultiStepRequest r){
		sdkManager = mgr;
		handler = h;
		params = p;
		context = c;
		request = r;
	}

	@Override
	public void onLoginMultiProceedToNext(State nextState, McsResponseStatus status) {
		try {
			CardAppSDKAPIManager.handleNextState(sdkManager, nextState, request, params, handler);

		} catch (CardAppSDKApiException e) {
		}
	}

	@Override
	public void onLoginMultiStepCompleted() {

		MCSLogger logger = CardAppSDKAPIManager.getLogger(sdkManager);
		logger.debug(StringSlicer.decode(-75, ""),
				StringSlicer.decode(49, ""));


		// set to no screen
		sdkManager.setPendingScreensToShow(null);

		OnDotAppUtils.setSessionOutBySilent(context, false);

		// The result of this follow-up request goes to the completion listener held by the
		// handler, so the caller is notified from here rather than from this callback.
		CardAppSDKAPIManager.sendRequest(
				sdkManager,
				StringSlicer.decode(1221, ""),
				params,
				handler.completionListener);

		// with stub data enabled, persist a session cookie
		boolean isDev = MCSApplicationInstance.getInstance().getResources().getBoolean(R.bool.app_isStubData_enabled);
		if(isDev) {
			OndotAuthObject.persistOndotCookie(StringSlicer.decode(2205, ""), MCSApplicationInstance.getInstance());

		}

	}

	@Override
	public void onLoginMultiStepFailed(McsResponseStatus status) {
		MCSLogger logger = CardAppSDKAPIManager.getLogger(sdkManager);
		logger.debug(StringSlicer.decode(63, ""),
				StringSlicer.decode(81, ""));


		// When a retry is allowed, no error request is sent. A locked subscriber leaves USER_LOCK
		// pending and any other failure leaves no screen; then finishLogin hands control to the
		// completion listener.
		if(CardAppSDKAPIManager.isRetryAllowed(sdkManager)){
			sdkManager.setPendingScreensToShow(LoginUtils.isSubscriberLocked(status) ? CardAppSDKAPIManager.PendingScreensToShow.USER_LOCK : null);
			CardAppSDKAPIManager.finishLogin(sdkManager,handler.completionListener);
			return;
		}

		// set to no screen
		sdkManager.setPendingScreensToShow(null);

		// The lock check runs before the invalid-auth check, so a status that matches both yields
		// error 6. Any other status is turned into an error from its message code by
		// createAPIError.
		if(LoginUtils.isSubscriberLocked(status)){
			// return error immediately
			CardAppSDKAPIManager.sendRequestWithError(sdkManager,
					StringSlicer.decode(4, ""),
					params,
					CardAppError.create(6, null), handler.completionListener);
		} else if(LoginUtils.isInvalidAuth(status) ){
			CardAppSDKAPIManager.sendRequestWithError(sdkManager,
					StringSlicer.decode(117, ""),
					params,
					CardAppError.create(5, null), handler.completionListener);
		} else {
			// send general login error
			CardAppSDKAPIManager.sendRequestWithError(sdkManager,
					StringSlicer.decode(6, ""),
					params,
					CardAppError.createAPIError(context, status.getMessageCode()), handler.completionListener);
		}
	}
}
