package com.beltera.mcs.multilingual;

/**
 * The failure that LanguageHelperIOException catches around its steps.
 */
public class LanguageHelperIOException extends RuntimeException {
}
