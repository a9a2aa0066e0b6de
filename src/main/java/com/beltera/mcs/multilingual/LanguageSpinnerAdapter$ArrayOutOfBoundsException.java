package com.beltera.mcs.multilingual;

/**
 * The failure that LanguageSpinnerAdapter catches around its steps.
 */
public class LanguageSpinnerAdapter$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
