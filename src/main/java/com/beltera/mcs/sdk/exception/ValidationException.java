package com.beltera.mcs.sdk.exception;

/**
 * Thrown by a card app configuration whose values are not valid.
 */
public class ValidationException extends RuntimeException {

    public ValidationException(String message) {
        super(message);
    }

    public static ValidationException create(String message) {
        return new ValidationException(message);
    }
}
