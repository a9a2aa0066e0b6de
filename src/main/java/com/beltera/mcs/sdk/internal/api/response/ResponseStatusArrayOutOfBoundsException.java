package com.beltera.mcs.sdk.internal.api.response;

/**
 * The failure that ResponseStatusArrayOutOfBoundsException catches around its steps.
 */
public class ResponseStatusArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
