package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

/**
 * The failure the classes of this package catch around their steps.
 */
public class ActionButtonNullPointerException extends NullPointerException {
}
