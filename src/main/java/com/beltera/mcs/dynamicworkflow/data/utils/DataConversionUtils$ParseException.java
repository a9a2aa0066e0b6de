package com.beltera.mcs.dynamicworkflow.data.utils;

/**
 * The failure that DataConversionUtils catches around its conversions.
 */
public class DataConversionUtils$ParseException extends RuntimeException {
}
