/*
 * Callback pairs for two requests: fetching the product list and sending the chosen card. Each
 * success method gets the parsed answer, and each failure method gets an ErrorType and a message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;

/**
 * Gets the answers of the product list and card selection requests.
 */
public interface CardSelectionInteractorListener {

    void getProductListSuccess(ProductListResponse responseModel);

    void getProductListFailure(ErrorType errorType, String errorMsg);

    /**
     * The card selection answer is a bare BaseDcsResponse, so its only result is the response
     * status.
     */
    void selectCardSuccess(BaseDcsResponse response);

    void selectCardFailure(ErrorType errorType, String errorMsg);
}
