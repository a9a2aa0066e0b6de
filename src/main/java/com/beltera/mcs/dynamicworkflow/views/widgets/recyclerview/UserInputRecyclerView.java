/*
 * A form field listing possible values from a PossibleValuesRecyclerAdapter, where a selected row
 * may also accept typed input. getValue acts on the first selected row. For a plain row it returns
 * the row's value with all matches of a StringSlicer-built pattern removed. For an input row it
 * returns the typed number when that number is positive; otherwise it marks the row with an error,
 * refreshes the adapter and clears the valid flag. Rows with no value record their key on the
 * StateParameterModel held in the view's tag. isValid runs getValue only for that flag.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.adapters.PossibleValuesRecyclerAdapter;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;

import java.util.List;
import java.util.regex.Pattern;

public class UserInputRecyclerView extends RecyclerView implements UserInputFormField {
    /**
     * Result of the latest getValue; it starts true, and only getValue sets it false.
     */
    private boolean valid;

    public UserInputRecyclerView(Context context) {
        super(context);
        valid = true;
    }

    public UserInputRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        valid = true;
    }

    public UserInputRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        valid = true;
    }

    @Override
    public void setValue(Object value) {

    }

    @Override
    public void setFieldError(String error) {

    }

    @Override
    public void setSoftKeyboardImeOptions(int imeOption) {

    }

    @Override
    public Object getValue() {

        PossibleValuesRecyclerAdapter possibleValuesRecyclerAdapter = (PossibleValuesRecyclerAdapter) getAdapter();
        // Reset on every call, so an earlier failure does not stick once the input is corrected.
        valid = true;
        if (possibleValuesRecyclerAdapter != null) {
            List<ValueItem> tempList = possibleValuesRecyclerAdapter.getPossibleValuesList();
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).isSelected()) {
                    if (tempList.get(i).isUserInputAllowed()) {
                        if (tempList.get(i).getValue() == null) {
                            // An input row with no value records its key as the optional value,
                            // then still goes on to read the typed text.
                            storeOptionalValue(tempList.get(i).getKey());
                        }

                        // A header row shifts the child positions by one
                        int childIndex = i;
                        // With header text set, the child views are one ahead of the rows, e.g.
                        // with 5 children, row 2 is read from child 3; the child-count check stops
                        // this shift on the last child.
                        if (getChildCount() - 1 > i && !TextUtils.isEmpty(possibleValuesRecyclerAdapter.getHeaderText())) {
                            childIndex++;
                        }

                        // getChildAt indexes the views currently attached to the list, not adapter
                        // positions.
                        View view = getChildAt(childIndex);
                        CustomEditText editText = (CustomEditText) view.findViewById(R.id.text_input1);

                        if (!TextUtils.isEmpty(editText.getText())) {
                            if (hasNumber(editText)) {
                                // A positive number is returned after going through
                                // parseDoubleUsingLocale and Double.toString.
                                return OnDotAppUtils.parseDoubleUsingLocale(editText.getText().toString()).toString();
                            }
                        }

                        ValueItem valueItem = tempList.get(i);
                        // Text that parses to zero keeps the typed text and gets the valid-amount
                        // error; empty text, or typed text that is not a positive number, clears
                        // the typed value and gets the mandatory-field error.
                        if (!TextUtils.isEmpty(editText.getText()) && Double.parseDouble(editText.getText().toString()) == 0) {
                            valueItem.setOptionalValue(editText.getText().toString());
                            valueItem.setInputError(getContext().getString(R.string.app_text_valid_amount));
                        } else {
                            valueItem.setOptionalValue(null);
                            valueItem.setInputError(getContext().getString(R.string.message_mendetory_fields));
                        }
                        tempList.set(i, valueItem);
                        // Writing the list back and refreshing lets the row display its new error.
                        possibleValuesRecyclerAdapter.setPossibleValuesList(tempList);
                        possibleValuesRecyclerAdapter.notifyDataSetChanged();

                        valid = false;
                        return null;
                    } else {

                        if (tempList.get(i).getValue() == null) {
                            storeOptionalValue(tempList.get(i).getKey());
                            // A plain row with no value records its key and returns null; valid
                            // stays true in this case.
                            return null;
                        }
                        String value = tempList.get(i).getValue();
                        int key = StringSlicer.substring();
                        // Returns the row's value with every match of the StringSlicer-built
                        // pattern removed; the arithmetic on key picks which argument string is
                        // passed.
                        return value.replaceAll(StringSlicer.substring(15,
                                key * 5 % key == 0 ? "TN<N=$$$$,,,,$$C"
                                : StringSlicer.substring(79, "~`\u007fcb`{cyjkb")), "");
                    }
                }
            }
        }
        return null;
    }

    private void storeOptionalValue(String optionalKey) {

        // Expects the tag to hold a StateParameterModel; the model is updated in place and then
        // set back as the tag.
        StateParameterModel stateParameterModel = (StateParameterModel) getTag();
        stateParameterModel.setOptionalValue(optionalKey);
        setTag(stateParameterModel);

    }

    /**
     * True only when the text contains a match for the StringSlicer-built pattern and also parses
     * through parseDoubleUsingLocale to more than zero, so "0" always gives false.
     */
    public static boolean hasNumber(CustomEditText customEditText) {

        int key = StringSlicer.substring();
        if (Pattern.compile(StringSlicer.substring(113,
                key * 3 % key != 0 ? StringDecoder.regionMatches("R@1gk\\80", 38) : "\r6"))
                .matcher(customEditText.getText().toString()).find()) {
            return OnDotAppUtils.parseDoubleUsingLocale(customEditText.getText().toString()).doubleValue() > 0.0;
        }
        return false;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isValid() {
        // Called only for its side effects: it sets valid and may put error text on a row.
        getValue();
        if (valid) {
            // setFieldError has an empty body here, so these calls show nothing on this view.
            setFieldError(null);
        } else {
            setFieldError(getContext().getString(R.string.message_mendetory_fields));
        }
        return valid;
    }

    @Override
    public boolean isOptional() {
        // The field is always treated as required.
        return false;
    }
}
