package com.beltera.mcs.views.cardfreecash;

/**
 * The failure that CFCAccessCodeErrorActivity catches around its steps.
 */
public class CFCAccessCodeErrorActivity$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
