package com.beltera.mcs.dynamicworkflow.views.widgets.core;

import android.view.View;

/**
 * A view built for one state parameter of a workflow step.
 */
public interface BaseDynamicView {

    View getView();
}
