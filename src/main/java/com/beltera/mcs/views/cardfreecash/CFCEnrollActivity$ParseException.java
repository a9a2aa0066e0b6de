package com.beltera.mcs.views.cardfreecash;

/**
 * The failure that CFCEnrollActivity catches around its steps.
 */
public class CFCEnrollActivity$ParseException extends RuntimeException {
}
