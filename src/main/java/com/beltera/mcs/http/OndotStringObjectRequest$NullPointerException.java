package com.beltera.mcs.http;

/**
 * The failure that OndotStringObjectRequest catches around its steps.
 */
public class OndotStringObjectRequest$NullPointerException extends NullPointerException {
}
