/*
 * A form text field that keeps the selected-destinations value apart from the text it shows.
 * setValue stores the raw value as a string and clears any error, setDisplayValue puts readable
 * text on screen, and getValue returns the stored value. isValid parses the stored value as a JSON
 * array and raises the mandatory-field error when the array holds no items. Only when built from a
 * context alone does init make the field click-only with a chevron at its end, and focus changes
 * are sent to the click handler.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.destinationselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.utils.OndotJSONUtils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;

import androidx.core.content.ContextCompat;

public class DestinationSelectField extends
        CustomTextInputEditText implements View.OnFocusChangeListener,
        View.OnClickListener {

    Context context;
    String displayValue;
    /**
     * Raw selection given to setValue; it stays null until a non-null value arrives, and isValid
     * treats null like an empty selection.
     */
    String fieldValue = null;


    /**
     * Only this constructor runs init, so the click-only setup, listeners and chevron apply only
     * to fields built in code with a bare context.
     */
    public DestinationSelectField(Context context) {
        super(context);
        init(context);
    }


    public DestinationSelectField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public DestinationSelectField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DestinationSelectField(Context context, TextValidator... validators) {
        super(context, validators);
    }

    private void init(Context context) {
        this.context = context;

        setSingleLine(true);
        setOnFocusChangeListener(this);
        setOnClickListener(this);
        // Clears any editor-action handler, so the keyboard action key triggers nothing on this
        // field.
        setOnEditorActionListener(null);
        // The field reacts to clicks only, it takes no keyboard input
        setFocusable(false);
        setFocusableInTouchMode(false);

        // The chevron sits at the end side; the null arguments leave the start, top and bottom
        // without drawables.
        setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_gray), null);

    }



    @Override
    public void setValue(Object value) {

        // A null value is ignored, so the previous value and any shown error stay as they were.
        if (value != null) {
            fieldValue = value.toString();
            setFieldError(null);
        }

    }


    /**
     * The shown text is stored apart from fieldValue, so what the user reads can differ from what
     * getValue returns.
     */
    public void setDisplayValue(String displayValue) {

        try {
            this.displayValue = displayValue;
            setText(displayValue);
        }catch (IOException ex){
        }

    }

    public void setHintText(String hintText) {

        try {
            setHint(hintText);
        }catch (IOException ex){
        }

    }

    @Override
    public Object getValue() {
        return fieldValue;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isValid() {
        int foundItemCount = 0;

        // Clearing first means a passing check leaves no stale message behind.
        setFieldError(null);
        // The value holds a JSON array of the selected destinations
        if (!StringUtils.isEmpty(fieldValue)) {
            try {
                // Any parse failure leaves the count at zero, so text that is not a JSON array
                // fails the same way as an empty array or no value.
                foundItemCount = ((ArrayList) OndotJSONUtils.toList(new JSONArray(fieldValue))).size();
            } catch (Exception ex) {
            }
        }

        // For example, a value holding two destinations gives a count of 2 and passes, while an
        // empty array gives 0 and shows the mandatory-field message.
        if (foundItemCount <= 0) {
            setFieldError(getContext().getString(R.string.message_mendetory_fields));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        try {
            // Focus events reuse the click handler, so focusing and clicking take the same path;
            // onClick here has an empty body.
            onClick(v);
        }catch (IOException ex){
        }

    }

    @Override
    public void onClick(View v) {
    }

}
