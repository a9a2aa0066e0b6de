package errors;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.components.errorhandler.ErrorStatus;
import com.banking.bankinglibrary.components.errorhandler.ErrorStatusFactory;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;
import com.banking.bankinglibrary.utils.Utils;

import locator.ServiceLocator;

/**
 * Turns the errors of the Zelle screens into the error dialogs' statuses: the generic error with
 * the error's code kept, so that the screen can tell a timeout of the Zelle SDK apart.
 */
public class ZelleErrorMapper {

    public ErrorStatus map(ErrorDataContainer errorData) {
        ErrorStatus status = ServiceLocator.get(ErrorStatusFactory.class).createGenericError(errorData);
        status.getStatusContainer().setErrorCode(errorData.getErrorCode());
        return status;
    }

    /** The error shown when Zelle cannot start at all. */
    public ErrorStatus unknownError() {
        ErrorDataContainer errorData = new ErrorDataContainer();
        errorData.setErrorType("APP_ERROR");
        errorData.setErrorMessage(Utils.getStringResource(R.string.AlertMessage_ZelleUnexpectedError));
        return map(errorData);
    }
}
