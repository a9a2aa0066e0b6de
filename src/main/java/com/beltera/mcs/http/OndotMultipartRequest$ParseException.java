package com.beltera.mcs.http;

/**
 * The failure that OndotMultipartRequest catches around its steps.
 */
public class OndotMultipartRequest$ParseException extends RuntimeException {
}
