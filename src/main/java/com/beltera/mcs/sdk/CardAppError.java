package com.beltera.mcs.sdk;

import android.content.Context;

/**
 * Why a card app call failed: one of the {@link CardAppErrorConstant} codes and its message.
 */
public class CardAppError {

    private final int errorCode;
    private final String message;

    private CardAppError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static CardAppError create(int errorCode) {
        return create(errorCode, null);
    }

    /**
     * An error with the given message, or with the message of its code when none is given.
     */
    public static CardAppError create(int errorCode, String message) {
        return new CardAppError(errorCode,
                message != null ? message : CardAppErrorConstant.getErrorMessage(errorCode));
    }

    /**
     * A failed API call; the server's message code is kept as the message when there is one.
     */
    public static CardAppError createAPIError(Context context, String messageCode) {
        return create(CardAppErrorConstant.CODE_API_FAILED, messageCode);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
