/*
 * An unchecked exception that carries either a message or the failure that caused it.
 */
package com.beltera.mcs.exception;

public class OndotRuntimeException extends RuntimeException {

    public OndotRuntimeException(String message) {
        super(message);
    }

    public OndotRuntimeException(Throwable cause) {
        super(cause);
    }
}
