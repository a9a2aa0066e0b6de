package com.beltera.mcs.multilingual;

/**
 * The failure that LanguagePreferenceActivity catches around its steps.
 */
public class LanguagePreferenceActivity$NullPointerException extends NullPointerException {
}
