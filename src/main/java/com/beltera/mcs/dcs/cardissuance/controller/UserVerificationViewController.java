package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.interactor.TenureChannelInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interactor.UserVerificationInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TenureChannelInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.UserVerificationInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.ResendOtpResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.VerifyUserResponse;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.TenureChannelViewListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.UserVerificationViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class UserVerificationViewController extends JourneyBaseController
        implements UserVerificationInteractorListener, TenureChannelInteractorListener{

    private UserVerificationViewListener userVerificationListener;
    private UserVerificationInteractor userVerificationInteractor;
    private TenureChannelViewListener tenureChannelListener;
    private TenureChannelInteractor tenureChannelInteractor;

    public UserVerificationViewController(Activity mActivity,
                                          UserVerificationViewListener userVerificationListener){
        super(mActivity);
        this.userVerificationListener = userVerificationListener;
        userVerificationInteractor = new UserVerificationInteractor();
    }

    public UserVerificationViewController(Activity mActivity,
                                          UserVerificationViewListener userVerificationListener,
                                          TenureChannelViewListener tenureChannelListener){
        super(mActivity);
        this.userVerificationListener = userVerificationListener;
        this.tenureChannelListener = tenureChannelListener;
        userVerificationInteractor = new UserVerificationInteractor();
        tenureChannelInteractor = new TenureChannelInteractor();
    }

    private void showDcsError(ErrorType errorType, String message){
        userVerificationListener.dismissLoadingView();
        userVerificationListener.handleDcsError(activity, errorType, message, false);
    }

    @Override
    public void onVerifyUserFailure(ErrorType errorType, String message) {
        showDcsError(errorType, message);
    }

    @Override
    public void onVerifyUserSuccess(VerifyUserResponse verifyUserResponse) {
        boolean shouldDismissLoader = true;
        int responseCode = -1;

        if(ResponseStatusHandler.isSuccess(verifyUserResponse) &&
                verifyUserResponse.getResponseDataList() != null &&
                !verifyUserResponse.getResponseDataList().isEmpty() &&
                verifyUserResponse.getResponseDataList().get(0).getStateStatus() != null) {
            if (verifyUserResponse.getResponseDataList().get(0).getStateStatus()
                    .equalsIgnoreCase(StringSlicer.substring(4, "WPEDMZY")) ||
                    verifyUserResponse.getResponseDataList().get(0).getStateStatus()
                            .equalsIgnoreCase(StringSlicer.substring(-77, "CQ[R^V^"))) {
                userVerificationListener.onVerifyUserSuccess();
                shouldDismissLoader = false;
            }
        }

        // Any response not accepted above is reported as a failed verification
        if(shouldDismissLoader && verifyUserResponse != null && verifyUserResponse.getResponseStatus() != null ){
            responseCode = verifyUserResponse.getResponseStatus().getResponseCode();
            userVerificationListener.onVerifyFailed(responseCode,
                    verifyUserResponse.getResponseStatus().getUserMessage());
        }

        if(shouldDismissLoader) {
            userVerificationListener.dismissLoadingView();
        }
    }

    @Override
    public void onResendOtpFailure(ErrorType errorType, String message) {
        showDcsError(errorType, message);
    }

    @Override
    public void onResendOtpSuccess(ResendOtpResponse resendOtpResponse) {
        userVerificationListener.dismissLoadingView();
        if(ResponseStatusHandler.isSuccess(resendOtpResponse) &&
                resendOtpResponse.getResponseDataList() != null &&
                !resendOtpResponse.getResponseDataList().isEmpty()  &&
                resendOtpResponse.getResponseDataList().get(0).getStateStatus() != null) {

            if (resendOtpResponse.getResponseDataList().get(0).getStateStatus()
                    .equalsIgnoreCase(StringDecoder.regionMatches("\u0010\u0011\u0006\u0005\u0002\u001b\u001a", 451)) ||
            resendOtpResponse.getResponseDataList().get(0).getStateStatus()
                    .equalsIgnoreCase(StringDecoder.regionMatches("UCIL@DL", 5))) {
                //onResendOtpSuccess
                String msg = null;
                if(resendOtpResponse.getResponseStatus() != null && resendOtpResponse.getResponseStatus().getUserMessage() != null) {
                    msg = resendOtpResponse.getResponseStatus().getUserMessage();
                    userVerificationListener.showToastMessage(msg);
                }

                userVerificationListener.onResendOtpSuccess();
                return;
            }
        }

        String msg = ErrorHandler.getUserMessage(resendOtpResponse);
        if(msg != null){
            userVerificationListener.showToastMessage(msg);
        }
    }

    @Override
    public void onFetchChannelFailure(ErrorType errorType, String message) {
        showDcsError(errorType, message);
    }

    @Override
    public void onFetchChannelSuccess(TenureChannelResponse tenureChannelResponse) {

        userVerificationListener.dismissLoadingView();
        if(ResponseStatusHandler.isSuccess(tenureChannelResponse)&&
                tenureChannelResponse.getResponseDataList() != null &&
                !tenureChannelResponse.getResponseDataList().isEmpty() &&
                tenureChannelResponse.getResponseDataList().get(0).getTenureChannels() != null) {

            tenureChannelListener.onFetchChannelSuccess(tenureChannelResponse.
                    getResponseDataList().get(0).getTenureChannels());
        }else {
            String msg = ErrorHandler.getUserMessage(tenureChannelResponse);
            if(msg != null){
                userVerificationListener.showToastMessage(msg);
            }
        }
    }

    @Override
    public void onChannelUpdateSuccess(UpdateChannelResponse updateChannelResponse) {

        userVerificationListener.dismissLoadingView();
        if(ResponseStatusHandler.isSuccess(updateChannelResponse)&&
                updateChannelResponse.getResponseDataList() != null &&
                !updateChannelResponse.getResponseDataList().isEmpty() &&
                updateChannelResponse.getResponseDataList().get(0).getStateStatus() != null){

            if(updateChannelResponse.getResponseDataList().get(0).getStateStatus().
                    equalsIgnoreCase(StringSlicer.substring(26, "IN_^[LS"))||
                    updateChannelResponse.getResponseDataList().get(0).getStateStatus().
                            equalsIgnoreCase(StringSlicer.substring(6, "VBFMCEK"))){

                tenureChannelListener.onChannelUpdateSuccess();
                return;
            }
        }

        String msg = ErrorHandler.getUserMessage(updateChannelResponse);
        if(msg != null){
            userVerificationListener.showToastMessage(msg);
        }
    }

    @Override
    public void onChannelUpdateFailure(ErrorType errorType, String message) {

        showDcsError(errorType, message);
    }

    public void verifyUser(String verificationCode){
        userVerificationListener.showLoadingView(activity);
        userVerificationInteractor.verifyUser(activity, BuildRequestUtil.
                getVerifyUserParams(activity,verificationCode), this);
    }

    public void resendOtp(){
        userVerificationListener.showLoadingView(activity);
        userVerificationInteractor.resendOtp(activity, BuildRequestUtil.
                getApplicationReferenceIdParams(activity), this);
    }

    public void updateChannel(int channel){
        userVerificationListener.showLoadingView(activity);
        tenureChannelInteractor.updateChannel(activity, BuildRequestUtil.
                getUpdateChannelParams(activity, channel), this);
    }
}
