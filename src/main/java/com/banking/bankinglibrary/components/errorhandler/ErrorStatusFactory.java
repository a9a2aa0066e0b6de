/*
 * Turns network and backend failures into ErrorStatus values, each pairing a UI action (DISMISS,
 * BACK or SESSION_TIMEOUT) with an ErrorStatusContainer that holds a title resource and a message.
 * createErrorStatus picks a builder from the network status. Server errors first go through
 * isSessionTimeout, then through a string-resource lookup by "ER" plus the backend code, and then
 * through codes compared against fixed string resources. Every lookup reads resources through the
 * application context from Utils, so that context must be available before any call.
 */
package com.banking.bankinglibrary.components.errorhandler;

import android.text.TextUtils;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.interfaces.NetworkEventListener;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;
import com.banking.bankinglibrary.utils.Utils;

import errorhandling.ErrorHandler2;

public class ErrorStatusFactory implements ErrorHandler2 {
    public static ErrorStatusFactory instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ErrorStatusFactory getInstance() {
        if (instance == null) {
            instance = new ErrorStatusFactory();
        }
        return instance;
    }

    @Override
    public ErrorStatusContainer createDefaultContainer() {

        ErrorStatusContainer errorStatusContainer = new ErrorStatusContainer();
        errorStatusContainer.setTitleId(R.string.AlertTitle_BackendServerError);
        errorStatusContainer.setErrorMessage(Utils.getString(R.string.AlertMessage_BackendServerError));
        return errorStatusContainer;
    }

    @Override
    public String getLocalizedMessage(String errorCode) {
        // Returns an empty string when no resource exists for the code. isSessionTimeout relies on
        // this to tell whether a code has a localized text.
        String text = "";
        int id = getErrorStringId(errorCode);
        if (id != 0) {
            text = Utils.getAppContext().getResources().getString(id);
        }
        return text;
    }

    /**
     * Resolves a string resource by name rather than by ID. For example, code "1234" looks up a
     * string named ER1234. Resources.getIdentifier returns 0 when no such name exists, and callers
     * treat 0 as no match.
     */
    public final int getErrorStringId(String errorCode) {
        errorCode = "ER" + errorCode;
        return Utils.getAppContext().getResources()
                .getIdentifier(errorCode, "string", Utils.getAppContext().getPackageName());
    }

    @Override
    public ErrorStatus createErrorStatus(NetworkEventListener.Status status, ErrorDataContainer errorData) {

        ErrorStatus errorStatus;

        // status must be non-null because equals is called on it. Statuses not listed here get a
        // DISMISS action with the default backend-error container.
        if (status.equals(NetworkEventListener.Status.STATUS_NO_NETWORK)) {
            errorStatus = createNoNetworkStatus(errorData);
        } else if (status.equals(NetworkEventListener.Status.STATUS_FAIL)
                || status.equals(NetworkEventListener.Status.STATUS_SERVICE_UNAVAILABLE)) {
            errorStatus = createNetworkErrorStatus(errorData);
        } else if (status.equals(NetworkEventListener.Status.STATUS_SERVER_ERROR)) {
            errorStatus = createServerErrorStatus(errorData);
        } else {
            errorStatus = new ErrorStatus(ErrorStatus.Action.DISMISS, createDefaultContainer());
        }

        return errorStatus;
    }

    @Override
    public ErrorStatus createGenericError(ErrorDataContainer errorData) {
        ErrorStatusContainer errorStatusContainer = new ErrorStatusContainer();
        errorStatusContainer.setTitleId(R.string.AlertTitle_Error);
        //Adding a check to handle cases where the errorMessage is empty
        if (Utils.isNullOrEmpty(errorData.getErrorMessage())) {
            errorStatusContainer.setErrorMessage(Utils.getString(R.string.AlertMessage_BackendServerError));
        } else {
            errorStatusContainer.setErrorMessage(errorData.getErrorMessage());
        }
        return new ErrorStatus(ErrorStatus.Action.BACK, errorStatusContainer);
    }

    /**
     * The user is blocked by the fraud policy (BioCatch answered other than ALLOW): the backend
     * error is shown and the screen is left.
     */
    public ErrorStatus createBlockedStatus() {
        return new ErrorStatus(ErrorStatus.Action.BACK, createDefaultContainer());
    }

    public final ErrorStatus createNoNetworkStatus(ErrorDataContainer errorData) {

        ErrorStatusContainer errorStatusContainer = new ErrorStatusContainer();
        errorStatusContainer.setErrorMessage(Utils.getString(R.string.AlertMessage_NetworkErrorInternet));
        errorStatusContainer.setTitleId(R.string.AlertTitle_Sorry);

        return new ErrorStatus(ErrorStatus.Action.DISMISS, errorStatusContainer);
    }

    public final ErrorStatus createNetworkErrorStatus(ErrorDataContainer errorData) {

        ErrorStatusContainer errorStatusContainer = new ErrorStatusContainer();
        errorStatusContainer.setErrorMessage(Utils.getString(R.string.Network_Error));
        errorStatusContainer.setTitleId(R.string.AlertTitle_BackendServerError);

        return new ErrorStatus(ErrorStatus.Action.BACK, errorStatusContainer);
    }

    public final ErrorStatus createServerErrorStatus(ErrorDataContainer errorData) {

        // Starts from the default title and message with a BACK action. A session timeout keeps
        // these defaults and only changes the action.
        ErrorStatusContainer errorStatusContainer = createDefaultContainer();
        ErrorStatus.Action action = ErrorStatus.Action.BACK;

        if (isSessionTimeout(errorData)) {
            action = ErrorStatus.Action.SESSION_TIMEOUT;
        } else if (errorData != null && errorData.getErrorCode() != null) {
            String errorCode = errorData.getErrorCode();
            int stringId = getErrorStringId(errorCode);
            // A code with its own "ER" resource is treated as a user error. This mutates the
            // caller's errorData and closes only the dialog. For example, code "1234" with
            // resource ER1234 shows that text with DISMISS.
            if (stringId > 0) {
                errorData.setErrorType("USER_ERROR");
                errorStatusContainer.setErrorMessage(Utils.getString(stringId));
                action = ErrorStatus.Action.DISMISS;
            } else {
                // Codes without an "ER" resource keep the default message unless one of the checks
                // below replaces it.
                errorStatusContainer.setTitleId(R.string.AlertTitle_Sorry);
                if (errorCode.equals(Utils.getAppContext().getResources().getString(R.string.invalid_password_change_error) )
                        || errorCode.equals(Utils.getAppContext().getResources().getString(R.string.invalid_params_error))) {
                    errorStatusContainer.setErrorMessage(Utils.getAppContext().getResources().getString(R.string.change_password_generic_error));
                }

                // Update codes are tagged. Otherwise the timestamp and
                // localization-label branches are tried.
                if(errorCode.equals(Utils.getAppContext().getResources().getString(R.string.app_update_error_code))
                        || errorCode.equals(Utils.getAppContext().getResources().getString(R.string.os_update_error_code))){
                    if (errorCode.equals(Utils.getAppContext().getResources().getString(R.string.app_update_error_code))) {
                        errorStatusContainer.setErrorCode(Utils.getAppContext().getResources().getString(R.string.app_update_error_code));
                    }else if(errorData.getErrorCode().equals(Utils.getAppContext().getResources().getString(R.string.os_update_error_code))){
                        errorStatusContainer.setErrorCode(Utils.getAppContext().getResources().getString(R.string.os_update_error_code));
                    }
                }
                else if (errorCode.equals(Utils.getAppContext().getResources().getString(R.string.invalid_time_stamp_error_code))){
                    errorStatusContainer.setErrorMessage(Utils.getAppContext().getResources().getString(R.string.Invalid_time_stamp));
                    // An invalid timestamp code shows its own message and marks the container to
                    // exit on error.
                    errorStatusContainer.setIsExitOnError(true);
                }else if(Utils.getLocalizationLabel(errorData.getErrorCode())!= null){
                    errorStatusContainer.setLocalizationLabel(Utils.getLocalizationLabel(errorData.getErrorCode()));
                }

                // This check runs after every earlier branch, so the server's own message replaces
                // any message set above whenever Utils allows it for the code.
                if (Utils.shouldShowServerMessage(errorData.getErrorCode())){
                    errorStatusContainer.setErrorMessage(errorData.getErrorMessage());
                }
            }
        }
        return new ErrorStatus(action, errorStatusContainer);

    }

    public final boolean isSessionTimeout(ErrorDataContainer errorData){
        // Only HTTP 401 can count as a timeout, and a null errorData never does.
        boolean isSessionTimeout =(errorData != null && 401 == errorData.getHttpStatusCode());
        // A 401 carrying the invalid-timestamp code is left to createServerErrorStatus, which
        // shows the timestamp message instead of a timeout.
        if(isSessionTimeout && !TextUtils.isEmpty(errorData.getErrorCode()) &&  errorData.getErrorCode().equals(Utils.getAppContext().getResources().getString(R.string.invalid_time_stamp_error_code))){
            isSessionTimeout=  false;
        }
        // A 401 whose code has a localized "ER" text is also not a timeout. For example, 401 with
        // such a code yields false, so the localized message is shown with DISMISS.
        if(isSessionTimeout && !TextUtils.isEmpty(errorData.getErrorCode()) && !TextUtils.isEmpty(getLocalizedMessage(errorData.getErrorCode()))){
            isSessionTimeout=  false;
        }
        return isSessionTimeout;
    }

}
