package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;

/**
 * A label that is not shown: it only carries its parameter's value back into the next request.
 */
public class HiddenLabelField extends LabelField {

    public HiddenLabelField(Context context) {
        super(context);
    }
}
