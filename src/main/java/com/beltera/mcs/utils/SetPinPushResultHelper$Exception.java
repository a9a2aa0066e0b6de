package com.beltera.mcs.utils;

/**
 * The failure that SetPinPushResultHelper catches around its steps.
 */
public class SetPinPushResultHelper$Exception extends RuntimeException {
}
