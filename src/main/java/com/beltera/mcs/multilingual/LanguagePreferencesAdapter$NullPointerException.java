package com.beltera.mcs.multilingual;

/**
 * The failure that LanguagePreferencesAdapter catches around its steps.
 */
public class LanguagePreferencesAdapter$NullPointerException extends NullPointerException {
}
