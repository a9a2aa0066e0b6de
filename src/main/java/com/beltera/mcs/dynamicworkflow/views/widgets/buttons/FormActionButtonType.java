package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

/**
 * Whether an action button goes on with the workflow or turns back.
 */
public enum FormActionButtonType {
    POSITIVE,
    NEGATIVE
}
