package com.beltera.mcs.exception;

/**
 * Thrown when a value a request needs is blank (CbesConnector checks its fields with it).
 */
public class OndotBlankValueError extends RuntimeException {

    public OndotBlankValueError(String message) {
        super(message);
    }
}
