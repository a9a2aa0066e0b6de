package com.beltera.mcs.controller;

/**
 * The failure that DelegateCallbackException catches around its steps.
 */
public class DelegateCallbackException extends RuntimeException {
}
