/*
 * Sends two stateless requests for a journey step's form: one fetches the form description by id,
 * the other submits the filled-in ApplicationForm list. Each wraps the caller's listener in an
 * anonymous DcsApi listener that forwards the reply, or the error type and message, unchanged with
 * no status check. The class keeps no form between the calls and does not require the fetch to
 * come before the submit.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DynamicFormInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;
import com.beltera.mcs.dcs.cardissuance.views.model.ApplicationForm;

import java.util.List;

/**
 * Fetches the application form of a journey step and sends the filled-in form; the answers go to
 * the listener as they come.
 */
public class DynamicFormInteractor {

    /**
     * formId is sent as given. The DynamicFormResponse goes to fetchDynamicFormSuccess whatever
     * status it carries.
     */
    public void fetchDynamicFormData(Context context, String formId, final DynamicFormInteractorListener listener) {
        DcsApi.get(context).getDynamicForm(formId, new DcsApiResListener.Listener<DynamicFormResponse>() {
            @Override
            public void onResponse(DynamicFormResponse response) {
                listener.fetchDynamicFormSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.fetchDynamicFormFailure(errorType, message);
            }
        });
    }

    /**
     * The list is passed on without being checked or changed here, so an empty list is not
     * rejected by this method. The reply is a plain BaseDcsResponse.
     */
    public void sendCustomerInfoPayload(Context context, List<ApplicationForm> applicationForms,
                                        final DynamicFormInteractorListener listener) {
        DcsApi.get(context).sendCustomerInfoPayload(applicationForms, new DcsApiResListener.Listener<BaseDcsResponse>() {
            @Override
            public void onResponse(BaseDcsResponse response) {
                listener.sendCustomerInfoPayloadSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.sendCustomerInfoPayloadFailure(errorType, message);
            }
        });
    }
}
