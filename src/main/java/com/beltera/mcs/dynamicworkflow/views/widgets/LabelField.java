/*
 * A plain text view that also acts as a form field, holding a value for its state parameter apart
 * from the text it shows.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;

public class LabelField extends TextView implements FormField {

    private Object value;

    public LabelField(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setValue(Object value) {
        // Only stores the value; the shown text is not changed here.
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
