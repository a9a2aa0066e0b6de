package errorhandling;

import com.banking.bankinglibrary.components.errorhandler.ErrorStatus;
import com.banking.bankinglibrary.components.errorhandler.ErrorStatusContainer;
import com.banking.bankinglibrary.interfaces.NetworkEventListener;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;

/** Turns request outcomes and server error data into the error status a screen shows. */
public interface ErrorHandler2 {
    ErrorStatusContainer createDefaultContainer();

    String getLocalizedMessage(String errorCode);

    ErrorStatus createErrorStatus(NetworkEventListener.Status status, ErrorDataContainer errorData);

    ErrorStatus createGenericError(ErrorDataContainer errorData);
}
