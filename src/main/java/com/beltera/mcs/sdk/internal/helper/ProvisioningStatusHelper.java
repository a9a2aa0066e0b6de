package com.beltera.mcs.sdk.internal.helper;

import android.content.Context;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.CardAppErrorConstant;

import java.util.Map;

/**
 * Asks the server whether the user's cards are provisioned for the first time (the step after
 * login when no managed card is present) and tells the caller when the answer is in or when
 * the call failed.
 */
public class ProvisioningStatusHelper {

    private static ProvisioningStatusHelper instance;

    private MCSApiHandler apiHandler;

    private ProvisioningStatusHelper(MCSApiHandler apiHandler) {
        this.apiHandler = apiHandler;
    }

    public static synchronized ProvisioningStatusHelper getInstance(MCSApiHandler apiHandler) {
        if (instance == null) {
            instance = new ProvisioningStatusHelper(apiHandler);
        } else {
            instance.apiHandler = apiHandler;
        }
        return instance;
    }

    public void getFirstTimeProvisionStatus(final ProvisioningStatusCallback callback) {
        Context context = MCSApplicationInstance.getInstance();
        apiHandler.getFirstTimeProvisionStatus(null, context, new MCSApiResponseListener() {
            @Override
            public void onResponse(Map<String, Object> response) {
                callback.onProvisioningCompletedOrFailed();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                callback.onProvisioningAPIFailed(CardAppError.create(CardAppErrorConstant.CODE_API_FAILED, errorMessage));
            }

            @Override
            public void onOperationComplete(String operationName) {
            }
        }, null);
    }

    public interface ProvisioningStatusCallback {
        void onProvisioningAPIFailed(CardAppError cardAppError);

        void onProvisioningCompletedOrFailed();
    }
}
