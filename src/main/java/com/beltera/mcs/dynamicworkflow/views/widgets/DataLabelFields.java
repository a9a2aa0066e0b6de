package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>DataLabelFields class.</p>
 * <p>
 * A custom view extends LinearLayout implements FormField
 */
public class DataLabelFields extends LinearLayout implements FormField {

    /**
     * <p>Constructor for DataLabelFields.</p>
     *
     * @param context a {@link Context} object.
     * @param attrs   a {@link AttributeSet} object.
     * @param defStyle a int.
     */
    public DataLabelFields(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * <p>Constructor for DataLabelFields.</p>
     *
     * @param context a {@link Context} object.
     * @param attrs   a {@link AttributeSet} object.
     */
    public DataLabelFields(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * <p>Constructor for DataLabelFields.</p>
     *
     * @param context a {@link Context} object.
     */
    public DataLabelFields(Context context) {
        super(context);
        init(context);
    }

    /**
     * <p>init.</p>
     *
     * @param context a {@link Context} object.
     */
    public void init(Context context) {
        try {
            View inflatedView = inflate(context, R.layout.custom_labels, this);
            firstLabel = inflatedView.findViewById(R.id.label1);
            secondLabel = inflatedView.findViewById(R.id.label2);
        } catch (ArrayOutOfBoundsException entryDetailsViewException) {

        }
    }

    /** {@inheritDoc} */
    @Override
    public View getView() {
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public void setValue(Object value) {
        if (value != null) {
            if (((StateParameterModel) value).getValue() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(((StateParameterModel) value).getValue().toString());
                    firstLabel.setText(jsonObject.getString(StringSlicer.substring(5, "")));
                    secondLabel.setText(jsonObject.getString(StringSlicer.substring(5, "")));
                } catch (JSONException e) {
                    new MCSLogger().debug(StringSlicer.substring(-10, ""), e.getMessage());
                }
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public Object getValue() {
        return null;
    }

    TextView firstLabel;
    TextView secondLabel;
}
