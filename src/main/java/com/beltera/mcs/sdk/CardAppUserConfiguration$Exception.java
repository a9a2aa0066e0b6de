package com.beltera.mcs.sdk;

/**
 * The failure that CardAppUserConfiguration catches around its steps.
 */
public class CardAppUserConfiguration$Exception extends RuntimeException {
}
