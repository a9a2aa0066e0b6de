package com.beltera.mcs.views;

/**
 * The failure that ForgotLoginId catches around its steps.
 */
public class ForgotLoginId$NullPointerException extends NullPointerException {
}
