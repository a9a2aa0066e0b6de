package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

/**
 * A button that ends a workflow screen, going on or turning back.
 */
public interface FormActionButton extends BaseDynamicView {

    FormActionButtonType getActionButtonType();
}
