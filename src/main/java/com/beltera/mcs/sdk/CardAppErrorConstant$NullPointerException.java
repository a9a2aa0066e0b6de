package com.beltera.mcs.sdk;

/**
 * The failure that CardAppErrorConstant catches around its steps.
 */
public class CardAppErrorConstant$NullPointerException extends NullPointerException {
}
