package com.beltera.mcs.login;

/**
 * The failure that LoginMultiStepNavHelper catches around its steps.
 */
public class LoginMultiStepNavHelper$NullPointerException extends NullPointerException {
}
