/*
 * Builds date picker input fields from state parameter models. The typed create gives the field
 * full width with vertical margins, uses the display label as hint, adds a trailing calendar icon
 * except for DOB, PLAN_START_DATE and PLAN_END_DATE, and attaches an empty-text validator. Plan
 * start and end dates become travel plan fields whose minimum date is now. DOB gets a maximum date
 * of now. For any other key, the first valid possible value can supply both the initial date and
 * the minimum date. The generic create catches any exception and returns null.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.datepcikers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.validators.EmptyTextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.datepicker.DatePickerInputField;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DatePickerTextFieldCreator extends Creator {
    /**
     * Set once by the constructor and used to build the field and resolve its dimensions and
     * drawables.
     */
    private Context context;

    public DatePickerTextFieldCreator(Context context) {
        this.context = context;
    }

    @Override
    public BaseDynamicView create(DynamicViewModel model) {
        // Any exception while building, including a failed cast, makes this return null instead of
        // a field.
        try {
            return create((StateParameterModel) model);
        } catch (Exception ignored) {
            return null;
        }
    }

    public DatePickerInputField create(StateParameterModel model) {
        DatePickerInputField datePickerField = new DatePickerInputField(context);
        String stateParamKey = model.getStateParamKey();
        // nativeParamName is null for an unknown key, and then none of the comparisons below
        // match.
        StateParameterName nativeParamName = StateParameterName.get(stateParamKey);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        int marginTopBottom;
        // The dim_16dp resource is converted to pixels and applied only above and below the field.
        marginTopBottom = (int) context.getResources().getDimension(R.dimen.dim_16dp);
        params.setMargins(0, marginTopBottom, 0, marginTopBottom);
        datePickerField.setLayoutParams(params);
        datePickerField.setHint(model.getDisplayLabel());

        // The DOB test reads getParamType while the plan date tests read the state parameter key,
        // so any parameter typed as DOB hides the icon whatever its key.
        if (StateParameterName.get(model.getParamType()) != StateParameterName.DOB &&
                StateParameterName.get(model.getStateParamKey()) != StateParameterName.PLAN_START_DATE &&
                StateParameterName.get(model.getStateParamKey()) != StateParameterName.PLAN_END_DATE) {
            Drawable calendarDrawable = ContextCompat.getDrawable(context, R.drawable.calendar_right_drwable);
            // The relative end position puts the icon on the left in right-to-left layouts, and
            // the bottom inset of 10 pixels lifts it above the text baseline.
            datePickerField.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, new InsetDrawable(calendarDrawable, 0, 0, 0, 10), null);
        }
        datePickerField.setTag(model);
        datePickerField.addValidators(
                new EmptyTextValidator(datePickerField)
        );

        // A travel plan date can't be earlier than the moment this field is created.
        if (nativeParamName == StateParameterName.PLAN_START_DATE ||
                nativeParamName == StateParameterName.PLAN_END_DATE) {
            datePickerField.setTravelPlanDateField(true);
            datePickerField.setMinDate(new Date());
        }

        // A null model value leaves the field empty; a non-null one may be replaced below by the
        // upper range bound.
        if (model.getValue() != null) {
            datePickerField.setValue(model.getValue());
        }

        // The DOB branch and the possible-values branch exclude each other, so a DOB field never
        // takes range bounds.
        if (nativeParamName == StateParameterName.DOB) {
            datePickerField.setMaxDate(new Date());
        } else if (model.getValidPossibleValues() != null) {
            try {
                List<ValueItem> validPossibleValues = model.getValidPossibleValues();
                if (validPossibleValues != null && !validPossibleValues.isEmpty()) {
                    // Only the first item is read: its minValue is the lower bound, and its
                    // displayLabel holds the upper bound, which also becomes the initial value.
                    String lowerRangeBound = validPossibleValues.get(0).getMinValue();
                    String upperRangeBound = validPossibleValues.get(0).getDisplayLabel();
                    int decoderKey = LabelStringDecoder.regionMatches();
                    // Both the display format and the parsing pattern come from
                    // LabelStringDecoder. If a bound string does not match the parsing pattern,
                    // parse throws, and the catch below leaves the remaining steps undone.
                    datePickerField.setDateFormat(LabelStringDecoder.regionMatches(decoderKey * 4 % decoderKey != 0
                            ? LabelStringDecoder.regionMatches("", 14)
                            : "", -12));
                    int formatDecoderKey;
                    DateFormat commandLineZ = new SimpleDateFormat(LabelStringDecoder.regionMatches((formatDecoderKey = LabelStringDecoder.regionMatches())
                            * 4 % formatDecoderKey == 0 ? ""
                            : LabelStringDecoder.regionMatches("", 114), -39));
                    // Setting the value to the upper bound replaces any model value applied
                    // earlier.
                    if (!TextUtils.isEmpty(upperRangeBound)) {
                        datePickerField.setValue(upperRangeBound);
                        datePickerField.setDate(commandLineZ.parse(upperRangeBound));
                    }
                    if (!TextUtils.isEmpty(lowerRangeBound)) {
                        datePickerField.setMinDate(commandLineZ.parse(lowerRangeBound));
                    }
                }
            } catch (java.lang.Exception ignored) {
            }
        }

        // If parsing failed part way, whatever was already set, such as the value, stays on the
        // returned field.
        return datePickerField;
    }
}
