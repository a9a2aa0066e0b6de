/*
 * Callbacks a card selection screen implements: one success callback for the product list and one
 * for the chosen card, plus shared hooks for toasts, errors and the loading view.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;

/**
 * The card selection screen, told how its requests went.
 */
public interface CardSelectionViewListener {

    void onProductListSuccess(ProductListResponse productListResponse);

    void onSelectCardSuccess(BaseDcsResponse response);

    void showToastMessage(String message);

    void handleDcsError(Activity activity, ErrorType errorType, String errorMessage, boolean shouldLogout);

    void showLoadingView(Activity activity);

    void dismissLoadingView();
}
