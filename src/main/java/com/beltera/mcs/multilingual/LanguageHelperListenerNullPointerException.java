package com.beltera.mcs.multilingual;

/**
 * The failure that LanguageHelperListenerNullPointerException catches around its steps.
 */
public class LanguageHelperListenerNullPointerException extends NullPointerException {
}
