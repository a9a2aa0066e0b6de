package com.beltera.mcs.dynamicworkflow.views.formatters.core;

import android.text.TextWatcher;

/**
 * Formats the text of a field as it is typed, and gives the text back without the formatting.
 */
public abstract class BaseFormatter implements TextWatcher {

    public abstract void format(String value);

    public abstract String getOriginalString();
}
