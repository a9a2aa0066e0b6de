/*
 * Drives a terms-and-conditions screen. The public calls pass a journey ID, with this controller
 * as listener, to a TermsAndConditionsInteractor, which reports back through the four callbacks;
 * those forward the result or the error to the view listener. Fetched terms arrive Base64-encoded
 * and are decoded to UTF-8 text before display.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;
import android.util.Base64;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.interactor.TermsAndConditionsInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TermsAndConditionsInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsUpdateResponse;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.TermsAndConditionsViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;

import java.nio.charset.StandardCharsets;

public class TermsAndConditionsViewController extends JourneyBaseController implements TermsAndConditionsInteractorListener
{
	private TermsAndConditionsViewListener viewListener;
	private TermsAndConditionsInteractor interactor;

	public TermsAndConditionsViewController(Activity activity, TermsAndConditionsViewListener listener)
	{
		super(activity);
		this.viewListener = listener;
		interactor=new TermsAndConditionsInteractor();
	}

	@Override
	public void fetchTermsSuccess(TermsResponse response)
	{
		viewListener.dismissLoadingView();
		// Only the first entry of the response data list is read; a non-success status, a null or
		// empty list, or null content all fall through to the error toast.
		if(ResponseStatusHandler.isSuccess(response) && response.getResponseDataList()!=null && !response.getResponseDataList().isEmpty() && response.getResponseDataList().get(0).getContent()!=null){
			String encodedTerms = response.getResponseDataList().get(0).getContent();
			String terms=null;
			try {
				// Flag 0 is Base64.DEFAULT, so content "SGk=" decodes to the bytes of "Hi".
				// Malformed input throws, and the catch also covers anything onFetchTermsSuccess
				// throws; the view then gets neither terms nor an error, only a debug log entry.
				final byte[] decodedBytes = Base64.decode(encodedTerms, 0);
				terms = new String(decodedBytes, StandardCharsets.UTF_8);
				viewListener.onFetchTermsSuccess(terms);
			} catch (Exception e) {
				new MCSLogger().debug(StringDecoder.regionMatches("", 3), e.getMessage());
			}
		}else {
			showErrorMessage(response);
		}
	}

	@Override
	public void fetchTermsFailure(ErrorType errorType, String errorMessage)
	{
		viewListener.handleDcsError(activity,errorType, errorMessage,false);
	}

	@Override
	public void termsSuccess(TermsUpdateResponse response)
	{
		// On success only the view is told; the loading view is dismissed here on neither branch,
		// unlike in termsFailure.
		if(ResponseStatusHandler.isSuccess(response)) {
			viewListener.onTermsUpdateSuccess();
		}else{
			showErrorMessage(response);
		}
	}

	@Override
	public void termsFailure(ErrorType errorType, String errorMessage)
	{
		viewListener.dismissLoadingView();
		viewListener.handleDcsError(activity,errorType,errorMessage,false);
	}

	/**
	 * Fetches the Terms from the remote API
	 * @param journeyId It is the context in which the API call is done
	 */
	public void fetchTermsAndConditions(int journeyId) {
		// No loading view is shown here, though fetchTermsSuccess dismisses one.
		interactor.fetchTermsAndConditions(activity, journeyId, this);
	}

	/**
	 * Updates the terms on the remote API
	 * @param journeyId It is the context in which the API call is done
	 */
	public void updateTermsAndConditions(int journeyId) {
		interactor.updateTermsAndConditions(activity, journeyId, this);
	}


	private void showErrorMessage(BaseDcsResponse response) {
		String errorMessage = ErrorHandler.getUserMessage(response);
		// When ErrorHandler returns null, the failure shows nothing to the user.
		if(errorMessage!=null){
			viewListener.showToastMessage(errorMessage);
		}
	}
}
