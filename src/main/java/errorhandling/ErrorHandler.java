package errorhandling;

import com.banking.bankinglibrary.components.errorhandler.ErrorStatus;
import com.banking.bankinglibrary.interfaces.NetworkEventListener;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;

/** Turns a failed request's status and the server's error data into the error status a screen shows. */
public interface ErrorHandler {
    ErrorStatus handleError(NetworkEventListener.Status status, ErrorDataContainer errorContainer);
}
