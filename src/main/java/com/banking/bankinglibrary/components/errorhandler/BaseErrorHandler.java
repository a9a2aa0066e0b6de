/*
 * Turns a network failure's error data into an ErrorStatus. handleError picks which container to
 * resolve: for a bill-pay container it prefers the first validation error. handleErrorCode then
 * looks the service error code up as a string resource. A match gives a DISMISS status with the
 * "Sorry" title. Every other case is handed to ErrorStatusFactory. One lazily created instance is
 * shared through getInstance.
 */
package com.banking.bankinglibrary.components.errorhandler;

import android.text.TextUtils;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.interfaces.NetworkEventListener;
import com.banking.bankinglibrary.model.datacontainer.BillPayErrorDataContainer;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;
import com.banking.bankinglibrary.utils.Utils;

public class BaseErrorHandler implements errorhandling.ErrorHandler {
	public static BaseErrorHandler instance;

	public static BaseErrorHandler getInstance() {
		if (instance == null) {
			instance = new BaseErrorHandler();
		}
		return instance;
	}

	/**
	 * Error code with a string resource: error status will be DISMISS with
	 * error dialog container; otherwise the default error status is created.
	 * For bill pay errors the first validation error is used if present.
	 * 
	 * @param status
	 * @param errorContainer
	 * @return
	 */
	public ErrorStatus handleError(NetworkEventListener.Status status, ErrorDataContainer errorContainer) {
		if(errorContainer != null) {
			// The code is checked on the outer container even when a validation error will be
			// used, so a bill-pay container whose own code is null goes straight to the factory.
			if (null != errorContainer.getErrorCode()) {
				if (errorContainer instanceof BillPayErrorDataContainer) {
					BillPayErrorDataContainer billPayErrorDataContainer = (BillPayErrorDataContainer) errorContainer;
					if (hasValidationError(billPayErrorDataContainer)) {
						// Only the first entry is used. hasValidationError guarantees it is
						// non-null, but its own code may be null, in which case handleErrorCode
						// falls back to the factory.
						ErrorDataContainer validationerrorContainer = billPayErrorDataContainer.getValidationError().get(0);
						return handleErrorCode(status, validationerrorContainer);
					} else {
						return handleErrorCode(status, errorContainer);
					}
				} else {
					return handleErrorCode(status, errorContainer);
				}
			}
		}
		return ErrorStatusFactory.getInstance().createErrorStatus(status, errorContainer);
	}

	public final boolean hasValidationError(BillPayErrorDataContainer errorContainer) {
		// The null check runs before size() and get(0). An empty list or a null first element
		// counts as no validation error.
		return (null != errorContainer.getValidationError() && errorContainer.getValidationError().size() > 0 && null != errorContainer.getValidationError().get(0));
	}

	public final ErrorStatus handleErrorCode(NetworkEventListener.Status status, ErrorDataContainer errorContainer) {

		ErrorStatusContainer statusContainer = new ErrorStatusContainer();
		if (errorContainer != null && errorContainer.getErrorCode() != null) {
			/*
			 * Get the string form the Error code of the Service
			 */
			String errorCode = errorContainer.getErrorCode();
			// getIdentifier returns 0 when the app package has no string resource with this name;
			// for example, code "ERR_42" matches only a string named ERR_42.
			int errorStringId = Utils.getAppContext().getResources().getIdentifier(errorCode, "string", Utils.getAppContext().getPackageName());
			if (errorStringId == 0) {
				return ErrorStatusFactory.getInstance().createErrorStatus(status, errorContainer);
			} else if(!TextUtils.isEmpty(Utils.getString(errorStringId))) {
				// Changes the caller's container, marking it as a user error before the status is
				// built.
				errorContainer.setErrorType("USER_ERROR");
				statusContainer.setTitleId(R.string.AlertTitle_Sorry);
				statusContainer.setErrorMessage(Utils.getString(errorStringId));
				return new ErrorStatus(ErrorStatus.Action.DISMISS, statusContainer);
			} else {
				errorContainer.setErrorType("USER_ERROR");
				statusContainer.setTitleId(R.string.AlertTitle_Sorry);
				statusContainer.setErrorMessage(errorContainer.getErrorMessage());
				return new ErrorStatus(ErrorStatus.Action.DISMISS, statusContainer);
			}
		}
		return ErrorStatusFactory.getInstance().createErrorStatus(status, errorContainer);
	}
}
