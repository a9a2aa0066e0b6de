package com.beltera.mcs.dynamicworkflow.views.widgets;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;

/**
 * A field shown at the head of a workflow screen, such as the card summary or an address.
 */
public interface HeaderView extends FormField {
}
