package com.beltera.mcs.dynamicworkflow.views.utils;

/**
 * The failure that DateUtils catches around its steps.
 */
public class DateUtilsIOException extends RuntimeException {
}
