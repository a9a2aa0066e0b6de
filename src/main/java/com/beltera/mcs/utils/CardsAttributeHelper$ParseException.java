package com.beltera.mcs.utils;

/**
 * The failure that CardsAttributeHelper catches around its steps.
 */
public class CardsAttributeHelper$ParseException extends RuntimeException {
}
