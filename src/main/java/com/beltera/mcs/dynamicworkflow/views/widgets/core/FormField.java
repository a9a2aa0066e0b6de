package com.beltera.mcs.dynamicworkflow.views.widgets.core;

/**
 * A dynamic view that holds a value for its state parameter.
 */
public interface FormField extends BaseDynamicView {

    void setValue(Object value);

    Object getValue();
}
