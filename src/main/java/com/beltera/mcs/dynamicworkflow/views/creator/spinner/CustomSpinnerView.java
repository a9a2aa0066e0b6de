/*
 * Wraps a CustomSpinner with a label and an error label, and fills it from a StateParameterModel
 * whose valid possible values become the spinner's entries. setValue has to run first, because it
 * stores the model, tags the spinner with it, builds the adapter and preselects an entry. getValue
 * and isValid map the selected position back to that entry's key through the tag. The inner
 * listener restyles the shown entry, reports each selection to a RowClickListener context, and
 * disables the spinner when there is only one entry.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.spinner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.adapters.PossibleValueSpinnerAdapter;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.interfaces.RowClickListener;
import com.beltera.mcs.views.CustomSpinner;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinnerView extends LinearLayout implements UserInputFormField
{
    private boolean optional;
    private Context context;
    private StateParameterModel model;

    private List<ValueItem> items;
    private CustomSpinner spinner;
    private TextView label;
    private TextView errorLabel;
    /**
     * setValue attaches this listener to the spinner only when there are entries.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener = new ItemSelectedListener(this);


    public CustomSpinnerView(Context context)
    {
        super(context);
        initView(context);
    }

    private void initView(Context context)
    {
        this.context = context;
        // Inflating with this view as root attaches the layout's children to this LinearLayout, so
        // the lookups below find the spinner and both labels inside it.
        View view = View.inflate(context, R.layout.custom_spinner, this);
        spinner = (CustomSpinner) view.findViewById(R.id.spinner);
        spinner.setFocusable(true);
        label = (TextView) view.findViewById(R.id.label);
        errorLabel = (TextView) view.findViewById(R.id.error_label);
    }

    public CustomSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomSpinnerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public CustomSpinner getSpinnerView() {
        return this.spinner;
    }

    private String getSelectedKey() {
        // A GONE field yields no key and leaves the error label untouched, so it counts as invalid
        // without showing an error.
        if (getVisibility() == View.GONE) {
            return null;
        }

        String key = null;

        if (spinner != null && spinner.getSelectedItemPosition() != -1) {

            // get the tag field
            StateParameterModel model = (StateParameterModel) spinner.getTag();

            List<ValueItem> items = new ArrayList<ValueItem>();
            if (model.getValidPossibleValues() != null) {
                items = model.getValidPossibleValues();
            }

            // The entry list must hold at least as many items as the adapter before the position
            // is used as an index: with 3 entries and position 2, the third entry's key is
            // returned.
            if (!items.isEmpty() && items.size() >= spinner.getAdapter().getCount()) {
                ValueItem gridProperty = items.get(spinner.getSelectedItemPosition());
                key = gridProperty.getKey();
            }
        }

        if (key == null) {
            // Any read that finds no key, including one through getValue or isValid, makes the
            // error label visible.
            errorLabel.setVisibility(View.VISIBLE);
        }

        return key;
    }

    @Override
    public Object getValue()
    {
        return getSelectedKey();
    }

    @Override
    public View getView()
    {
        return this;
    }

    @Override
    public void setValue(Object value)
    {
        // A null value is ignored, and the previous model, adapter and selection stay in place.
        if(value == null)
            return;

        StateParameterModel model = (StateParameterModel)value;
        this.model = model;
        spinner.setTag(value);

        if(!TextUtils.isEmpty(this.model.getDisplayLabel()))
        {
            label.setVisibility(VISIBLE);
            label.setText(this.model.getDisplayLabel());
        }

        List<ValueItem> items = new ArrayList<>();
        if (this.model.getValidPossibleValues() != null) {
            items = this.model.getValidPossibleValues();
        }

        PossibleValueSpinnerAdapter adapter = new PossibleValueSpinnerAdapter(context, items);
        spinner.setAdapter(adapter);
        spinner.setDropDownGravity(Gravity.LEFT);
        this.items = items;
        if (items != null && !items.isEmpty()) {
            spinner.setOnItemSelectedListener(itemSelectedListener);
        }

        // preselect the last item flagged as selected
        int selection = 0;
        if (this.items != null && !this.items.isEmpty()) {
            // Each flagged entry overwrites selection, so the last one wins: with entries 1 and 3
            // flagged, index 3 is selected, and with none flagged the first entry is.
            for (int i = 0; i < this.items.size(); i++) {
                ValueItem item = this.items.get(i);
                if (item.isSelected()) {
                    selection = i;
                }
            }
        }

        spinner.setSelection(selection);
    }

    @Override
    public void setSoftKeyboardImeOptions(int option)
    {

    }

    @Override
    public void setFieldError(String string) {

    }

    @Override
    public boolean isValid()
    {
        try {
            return !TextUtils.isEmpty(getSelectedKey());
        } catch (ValidationException ex) {
        }
        return false;
    }

    @Override
    public boolean isOptional()
    {
        return optional;
    }

    public void setOptional(boolean optional)
    {
        try {
            this.optional = optional;
        } catch (ValidationException ex) {
        }
    }

    public class ValidationException extends RuntimeException {

    }

    class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

        final CustomSpinnerView spinnerView;

        public ItemSelectedListener(CustomSpinnerView spinnerView) {
            this.spinnerView = spinnerView;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // A new selection clears any error shown by an earlier failed read.
            errorLabel.setVisibility(View.GONE);
            if (spinner != null) {
                spinner.requestFocusFromTouch();
            }

            // The spinner's first child is the view showing the current selection; it is restyled
            // as a single ellipsised line that combines the label and subtitle through ViewUtils.
            View item = adapterView.getChildAt(0);
            TextView itemTextView = (TextView) item;
            String itemValue = items.get(position).getDisplayLabel();
            if (itemTextView != null) {
                if (spinner != null) {
                    spinner.setArrowDown(itemTextView);
                }
                itemTextView.setSingleLine(true);
                itemTextView.setEllipsize(TextUtils.TruncateAt.END);
                itemTextView.setText(ViewUtils.getInstance().getSpannableString(context, ViewUtils.formatterType.TYPE_1,
                        items.get(position).getDisplayLabel(), items.get(position).getSubTitle()), TextView.BufferType.SPANNABLE);
            }
            if (context instanceof RowClickListener) {
                // For the payment account type parameter the listener receives the whole
                // ValueItem, and for any other parameter it receives the display label, in both
                // cases together with the entry's key.
                if (model.getStateParamKey().equalsIgnoreCase(StateParameterName.PAYMENT_ACC_TYPE_METADATA.getName())) {
                    ((RowClickListener) context).onItemClicked(items.get(position), items.get(position).getKey());
                } else {
                    ((RowClickListener) context).onItemClicked(itemValue, items.get(position).getKey());
                }
            }
            if (spinner != null) {
                // With one entry or none there is nothing else to choose, so the spinner is
                // disabled after the selection.
                spinner.setEnabled(items.size() > 1 ? true : false);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
