/*
 * Guard helpers that throw when an argument is missing, building the message from the parameter
 * name placed between two fixed text fragments.
 */
package com.beltera.mcs.sdk.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public final class Validate {

    private Validate() {}

    /**
     * Throws the checked ValidationException only for null, so any non-null value passes,
     * including an empty string.
     */
    public static void notNull(Object value, String parameterName)
            throws ValidationException
    {
        if (value == null) {
            throw ValidationException.create(
                    new StringBuilder().append(StringSlicer.slice(35, "")).append(parameterName).append(StringSlicer.slice(4, "")).toString());
        }
    }

    /**
     * Rejects whatever Utils.isNullOrEmpty flags, and throws an unchecked IllegalArgumentException
     * rather than ValidationException.
     */
    public static void notNullOrEmpty(String value, String parameterName) {
        if (Utils.isNullOrEmpty(value)) {
            throw new IllegalArgumentException(
                    new StringBuilder().append(StringDecoder.decode("", 1357)).append(parameterName).append(StringDecoder.decode("", 21)).toString());
        }
    }
}
