package app.parser;

import app.network.ApiResponse;

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;

/**
 * Turns the reply of a legacy request into a result code: a 2xx reply is parsed (the parser keeps
 * what it read) and gives 2002; any other reply is parsed as an error and gives its error code.
 * Subclasses override {@link #parse} or {@link #parseResponse} for the body, {@link #parseError}
 * for the error body.
 */
public abstract class BaseResponseParser {

    /** Result code of a reply that was parsed. */
    public static final int STATUS_SUCCESS = 2002;

    /** Result code when there is no reply to take a status from. */
    public static final int STATUS_SERVER_ERROR = 2008;

    public int getResultCode(ApiResponse response) throws Exception {
        if (isSuccessful(response)) {
            parse(response);
            return STATUS_SUCCESS;
        }
        onParseError(response);
        return resolveErrorCode(response);
    }

    public boolean isSuccessful(ApiResponse response) {
        return response != null && response.getStatusCode() >= 200 && response.getStatusCode() < 300;
    }

    /** The code reported for a reply that is not a success: its HTTP status. */
    public int resolveErrorCode(ApiResponse response) throws Exception {
        return response != null ? response.getStatusCode() : STATUS_SERVER_ERROR;
    }

    public BaseDataContainer parse(ApiResponse response) throws Exception {
        return parseResponse(response);
    }

    /** Reads a success body; a parser that reads nothing returns null. */
    public BaseDataContainer parseResponse(ApiResponse response) throws Exception {
        return null;
    }

    public ErrorDataContainer onParseError(ApiResponse response) throws Exception {
        return parseError(response);
    }

    /**
     * Reads an error reply. This base keeps only the status: 4xx is the user's error, any other
     * the app's.
     */
    public ErrorDataContainer parseError(ApiResponse response) throws Exception {
        ErrorDataContainer errorDataContainer = new ErrorDataContainer();
        int statusCode = response != null ? response.getStatusCode() : 0;
        errorDataContainer.setErrorType(statusCode >= 400 && statusCode <= 499 ? "USER_ERROR" : "APP_ERROR");
        errorDataContainer.setHttpStatusCode(statusCode);
        return errorDataContainer;
    }
}
