package com.beltera.mcs.views;

/**
 * The failure that TellMeMore catches around its steps.
 */
public class TellMeMore$ParseException extends RuntimeException {
}
