package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

import android.view.View;

/**
 * Told when an action button of a workflow screen is tapped.
 */
public interface ButtonActionListener {

    void onActionButtonClicked(View view, FormActionButtonType type);
}
