package com.beltera.mcs.model.cfc;

/**
 * The failure that CardFreeCashStatus catches around its steps.
 */
public class CardFreeCashStatus$Exception extends RuntimeException {
}
