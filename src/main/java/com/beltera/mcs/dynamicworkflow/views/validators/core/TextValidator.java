package com.beltera.mcs.dynamicworkflow.views.validators.core;

/**
 * A rule that the text of an input field must keep.
 */
public interface TextValidator {

    /**
     * Whether the text keeps the rule.
     */
    boolean validate(String text);
}
