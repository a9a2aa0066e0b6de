/*
 * Sends two independent requests: a product list fetched by content query, and the selection of
 * one product by id. Each wraps the caller's listener in an anonymous DcsApi listener that
 * forwards the reply unchanged. The class holds no state, so selectCard does not depend on
 * getProductList having run first.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.CardSelectionInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;

/**
 * Fetches the cards the user can choose from and reports the chosen one; the answers go to the
 * listener as they come.
 */
public class CardSelectionInteractor {

    /**
     * contentQuery is passed to DcsApi as given. No status check is made here, so a response with
     * a failure status still arrives through getProductListSuccess.
     */
    public void getProductList(Context context, String contentQuery, final CardSelectionInteractorListener listener) {
        DcsApi.get(context).getProductList(contentQuery, new DcsApiResListener.Listener<ProductListResponse>() {
            @Override
            public void onResponse(ProductListResponse response) {
                listener.getProductListSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.getProductListFailure(errorType, message);
            }
        });
    }

    /**
     * Reports through selectCardSuccess or selectCardFailure; the listener is captured final by
     * the anonymous class, and the response is forwarded without being read.
     */
    public void selectCard(Context context, String productId, final CardSelectionInteractorListener listener) {
        DcsApi.get(context).selectProduct(productId, new DcsApiResListener.Listener<BaseDcsResponse>() {
            @Override
            public void onResponse(BaseDcsResponse response) {
                listener.selectCardSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.selectCardFailure(errorType, message);
            }
        });
    }
}
