package com.beltera.mcs.views;

/**
 * The failure that LoginActivity catches around its steps.
 */
public class LoginActivity$NullPointerException extends NullPointerException {
}
