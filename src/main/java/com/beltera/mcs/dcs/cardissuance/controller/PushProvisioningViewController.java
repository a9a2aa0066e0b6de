/*
 * Relays the push provisioning steps between a view and PushProvisioningInteractor. There are
 * three request and callback pairs: looking up a card reference id, fetching the encrypted
 * provisioning payload, and reporting the wallet's provisioning result. Each request opens the
 * view's loading indicator before calling the interactor with this object as listener. The
 * callbacks pull the needed value out of the response and pass it up to the view.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interactor.PushProvisioningInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.PushProvisioningInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.GetCardRefIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningSendResultRequest;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PushProvisioningViewListener;

import java.util.List;

public class PushProvisioningViewController extends JourneyBaseController implements PushProvisioningInteractorListener {

    private PushProvisioningViewListener viewListener;

    private PushProvisioningInteractor interactor;

    public PushProvisioningViewController(Activity context, PushProvisioningViewListener pushProvisioningViewListener) {
        super(context);
        this.viewListener = pushProvisioningViewListener;
        this.interactor = new PushProvisioningInteractor();
    }

    /**
     * The result arrives in getGetCardRefIdSuccess or getGetCardRefIdFailure, and both close the
     * loader opened here.
     */
    public void getGetCardRefId(String cardRefId) {
        try {
            viewListener.showLoadingView(activity);
            this.interactor.getGetCardRefId(activity, cardRefId, this);
        } catch (PushProvisioningViewControllerException e) {
        }
    }

    @Override
    public void getGetCardRefIdFailure(ErrorType errorType, String message) {
        viewListener.dismissLoadingView();
        viewListener.handleDcsError(activity, errorType, message, false);
    }

    @Override
    public void getGetCardRefIdSuccess(GetCardRefIdResponse getCardRefIdResponse) {
        // Any exception while reading the response is caught and turned into a null id for the
        // view. This covers a null response, a null list or an empty list, where get(0) throws
        // IndexOutOfBoundsException.
        try {
            viewListener.dismissLoadingView();
            List<GetCardRefIdResponse.ResponseDataList> list = getCardRefIdResponse.getResponseDataList();
            viewListener.onGetCardRefIdSuccess(list.get(0).getCardReferenceId());
        } catch (Exception e) {
            viewListener.onGetCardRefIdSuccess(null);
        }
    }

    public void getPushProvisioningPayload(PushProvisioningPayloadRequest pushProvisioningPayloadRequest) {
        // The payload reply goes to pushProvisioningSuccess or pushProvisioningFailure.
        viewListener.showLoadingView(activity);
        this.interactor.getPushProvisioningPayload(activity, pushProvisioningPayloadRequest, this);
    }

    @Override
    public void pushProvisioningSuccess(PushProvisioningPayloadResponse response) {
        // The loader closes first. The view is notified only when the response, its content and
        // the encrypted JWE are all non-null; otherwise nothing further happens.
        viewListener.dismissLoadingView();
        if(response != null){
            if(response.getContent() != null){
                if(response.getContent().getEncryptedPaymentInstrumentJWE() != null){
                    viewListener.onPushProvisioningSuccess(response.getContent().getEncryptedPaymentInstrumentJWE());
                }
            }
        }
    }

    @Override
    public void pushProvisioningFailure(ErrorType errorType, String message) {
        try {
            viewListener.handleDcsError(activity, errorType, message, false);
        } catch (PushProvisioningViewControllerException e) {

        }
    }

    public void sendProvisioningResult(String resultCode, String results, String userWalletId, String walletType, String provisioningToken, String paymentNetworkType) {
        viewListener.showLoadingView(activity);
        // Copies the wallet's outcome fields into a new request object.
        PushProvisioningSendResultRequest sendResultRequest = new PushProvisioningSendResultRequest();
        sendResultRequest.setPaymentNetworkType(paymentNetworkType);
        sendResultRequest.setWalletType(walletType);
        sendResultRequest.setUserWalletId(userWalletId);
        sendResultRequest.setResults(results);
        sendResultRequest.setResultCode(resultCode);
        // A null token is left unset, so the request keeps whatever default the model has for it.
        if(provisioningToken != null){
            sendResultRequest.setProvisioningToken(provisioningToken);
        }
        interactor.sendProvisioningResult(activity, sendResultRequest, this);
    }

    @Override
    public void sendProvisioningResultSuccess(DcsResponse response) {
        try {
            // The loader opened by sendProvisioningResult closes before the view is told the send
            // finished.
            viewListener.dismissLoadingView();
            viewListener.onSendProvisioningResultSuccess();
        } catch (PushProvisioningViewControllerException e) {

        }
    }

    @Override
    public void sendProvisioningResultFailure(ErrorType errorType, String message) {
        try {
            viewListener.dismissLoadingView();
            viewListener.onSendProvisioningResultSuccess();
        } catch (PushProvisioningViewControllerException e) {
        }
    }


}
