package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;
import android.util.Base64;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.cardissuance.data.interactor.SignatureInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.SignatureInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.utils.DcsUtil;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.SignatureViewListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignatureViewController extends JourneyBaseController implements SignatureInteractorListener
{
	private SignatureViewListener viewListener;
	private SignatureInteractor interactor;

	public SignatureViewController(Activity activity,
	                               SignatureViewListener listener)
	{
		super(activity);
		this.viewListener = listener;
		interactor = new SignatureInteractor();
	}

	@Override
	public void fetchDataSuccess(SignatureResponse response)
	{
		viewListener.dismissLoadingView();
		if(ResponseStatusHandler.isSuccess(response) && response.getResponseDataList()!=null && !response.getResponseDataList().isEmpty()){
			ArrayList items = response.getResponseDataList().get(0).getItems()!=null ? (ArrayList) response.getResponseDataList().get(0).getItems() : null;
			viewListener.updateSignatureUi(response.getResponseDataList().get(0).getTitle(),response.getResponseDataList().get(0).getMessage(),items);
		}else {
			showErrorMessage(response);
		}
	}

	@Override
	public void sendSignatureSuccess(BaseDcsResponse response)
	{
		if(ResponseStatusHandler.isSuccess(response)) {
			viewListener.sendSignatureSuccess();
		}else{
			showErrorMessage(response);
		}
	}

	@Override
	public void fetchTermsSuccess(TermsResponse response)
	{
		viewListener.dismissLoadingView();
		if(ResponseStatusHandler.isSuccess(response) && response.getResponseDataList()!=null && !response.getResponseDataList().isEmpty() && response.getResponseDataList().get(0).getContent()!=null){
			String encodedTerms = response.getResponseDataList().get(0).getContent();
			String terms=null;
			try {
				final byte[] decodedBytes = Base64.decode(encodedTerms, 0);
				terms = new String(decodedBytes, StandardCharsets.UTF_8);
				viewListener.onFetchTermsSuccess(terms);
			} catch (Exception e) {
				new MCSLogger().debug(StringSlicer.substring(2695, ""), e.getMessage());
			}
		}else {
			showErrorMessage(response);
		}
	}

	@Override
	public void fetchDataFailure(ErrorType errorType, String errorMessage)
	{
		viewListener.handleDcsError(activity,errorType,errorMessage,false);
	}

	@Override
	public void sendSignatureFailure(ErrorType errorType, String errorMessage)
	{
		viewListener.handleDcsError(activity,errorType,errorMessage,false);
	}

	@Override
	public void fetchTermsFailure(ErrorType errorType, String errorMessage)
	{
		viewListener.handleDcsError(activity,errorType,errorMessage,false);
	}

	/**
	 * Fetches signature data from the remote API
	 * @param contentId The Content ID to be fetched from the remote API
	 */
	public void fetchSignatureData(int contentId){
		viewListener.showLoadingView(activity);
		interactor.fetchSignatureData(activity,contentId,this);
	}

	/**
	 * Fetches the Terms from the remote API
	 * @param journeyId It is the context in which the API call is done
	 */
	public void fetchTermsAndConditions(int journeyId) {
		interactor.fetchTermsAndConditions(activity, journeyId, this);
	}

	/**
	 * Method to make appropriate function call to send signature
	 * @param contentIds List of Content IDs to be sent to the remote API
	 * @param signature string passed on to the interactor
	 * @param journeyId is the context in which the API call is done
	 * @param byteArray data sent as a multipart file part
	 */
	public void sendSignature(List<Integer> contentIds, String signature, String journeyId, byte[] byteArray) {
		viewListener.showLoadingView(activity);
		String contentIdString = StringSlicer.substring(31, "");
		// Query string built from the content IDs
		String query = DcsUtil.getContentIdListQueryString(contentIdString,contentIds);
		List<Map<String,DcsMultipartRequest.DataPart>> fileParameters = new ArrayList<>();
		Map<String,DcsMultipartRequest.DataPart> parameter = new HashMap<>();
		parameter.put(StringSlicer.substring(165, ""), new DcsMultipartRequest.DataPart(StringSlicer.substring(75, ""), byteArray, StringSlicer.substring(3, "")));
		fileParameters.add(parameter);
		interactor.sendSignature(activity,query,signature,journeyId,fileParameters,this);
	}

	private void showErrorMessage(BaseDcsResponse response) {
		String errorMessage = ErrorHandler.getUserMessage(response);
		if(errorMessage!=null){
			viewListener.showToastMessage(errorMessage);
		}
	}
}
