package com.beltera.mcs.views.cardfreecash;

/**
 * The failure that CFCSelectCashAmountActivity catches around its steps.
 */
public class CFCSelectCashAmountActivity$ParseException extends RuntimeException {
}
