package com.beltera.mcs.views;

/**
 * The failure that DonotDisturbActivity catches around its steps.
 */
public class DonotDisturbActivity$ParseException extends RuntimeException {
}
