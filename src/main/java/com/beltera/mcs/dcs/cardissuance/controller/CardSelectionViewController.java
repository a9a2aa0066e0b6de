/*
 * Connects a card selection view to its interactor. The view asks for a product list or a card
 * selection, and the controller forwards the request together with the activity it inherits from
 * JourneyBaseController. The interactor answers through the listener methods here, which pass
 * results or errors on to the view listener.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.interactor.CardSelectionInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.CardSelectionInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.utils.DcsUtil;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.CardSelectionViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;

import java.util.List;

public class CardSelectionViewController extends JourneyBaseController implements
		CardSelectionInteractorListener{
	
	/**
	 * Created in the constructor, so requestCardList and selectCard can be called as soon as the
	 * controller exists.
	 */
	private CardSelectionInteractor interactor;
	private CardSelectionViewListener viewListener;

	public CardSelectionViewController(Activity act, CardSelectionViewListener viewLs) {
		super(act);
		viewListener = viewLs;
		interactor = new CardSelectionInteractor();
		}


	@Override
	public void getProductListFailure(ErrorType errorType, String errorMsg) {
		try {
			// Both failure callbacks hand the error to the view in the same way, with false as the
			// last flag. An ArrayOutOfBoundsException raised during the call is caught and
			// ignored.
			viewListener.handleDcsError(activity, errorType, errorMsg, false);
		} catch (CardSelectionViewController.ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void getProductListSuccess(ProductListResponse responseModel) {
		try {
			viewListener.onProductListSuccess(responseModel);
		} catch (CardSelectionViewController.ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void selectCardFailure(ErrorType errorType, String errorMsg) {
		try{
			viewListener.handleDcsError(activity, errorType, errorMsg, false);
		} catch (CardSelectionViewController.ArrayOutOfBoundsException e) {
		}
	}

	@Override
	public void selectCardSuccess(BaseDcsResponse response) {
		// A response that reaches the success callback is still checked for status. On a failed
		// status, a toast is shown only when ErrorHandler returns a message, so a null message
		// leaves the screen unchanged.
		if(ResponseStatusHandler.isSuccess(response)) {
			viewListener.onSelectCardSuccess(response);
		} else {
			String errorMsg = ErrorHandler.getUserMessage(response);
			if(errorMsg != null) {
				viewListener.showToastMessage(errorMsg);
			}
		}
	}

	public void requestCardList(List<Integer> allowedProductsList) {
		// Encoded string, decoded at runtime
		int key = LabelStringDecoder.regionMatches();
		String url = LabelStringDecoder.regionMatches(key * 2 % key == 0
				? ""
				: LabelStringDecoder.regionMatches("", 88), -54);
		// The decoded base URL and the allowed product IDs are combined into the query the
		// interactor fetches. The result comes back in getProductListSuccess or
		// getProductListFailure.
		String contentUrl = DcsUtil.getContentIdListQueryString(url, allowedProductsList);
		interactor.getProductList(activity, contentUrl, this);
	}
	
	public void selectCard(String selectedCardContentId) {
		try {
			// The outcome of this call comes back through selectCardSuccess or selectCardFailure
			// on this controller.
			interactor.selectCard(activity, selectedCardContentId, this);
		} catch (CardSelectionViewController.ArrayOutOfBoundsException e) {
		}
	}

	/**
	 * The failure this controller catches around its steps.
	 */
	public static class ArrayOutOfBoundsException extends RuntimeException {
	}
}
