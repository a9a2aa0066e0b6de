/*
 * Builds IOException instances that carry another throwable as their cause. createWithCause joins
 * the given message, a separator decoded at runtime and the cause's message, then copies the
 * cause's stack trace and links the cause. The private constructor throws, so the class is used
 * only through its static methods.
 */
package com.beltera.mcs.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.IOException;

public class WrappedIOException extends Exception {

    private WrappedIOException() {
        int seed;
        throw new IllegalStateException(StringSlicer.substring(92, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : StringSlicer.substring(8, "")));
    }

    public static IOException wrap(Throwable cause) {
        try {
            // The cause's message is passed as the message, so the result text contains it twice,
            // joined by the separator.
            return createWithCause(cause.getMessage(), cause);
        } catch (WrappedIOExceptionNullPointerException e) {
            return null;
        }
    }

    public static IOException createWithCause(String message, Throwable cause) {
        int seed;
        IOException exception = new IOException(message + StringSlicer.substring(-62, (seed = StringSlicer.substring()) * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 33)) + cause.getMessage());
        if (Integer.parseInt("") != 0)
            exception = null;
        else
            exception.setStackTrace(cause.getStackTrace());
        exception.initCause(cause);
        return exception;
    }

}
