package com.beltera.mcs.views;

/**
 * The failure that ForgotPassStatusActivity catches around its steps.
 */
public class ForgotPassStatusActivity$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
