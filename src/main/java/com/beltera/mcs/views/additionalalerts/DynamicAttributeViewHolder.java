/*
 * Binds one AlertType to a RecyclerView row, showing its label and its dynamic attribute's
 * description. Each row shows either a number-picker field or a currency threshold field, chosen
 * by comparing the attribute's category code with two decoded strings. Taps on the picker field
 * pass the alert's list position to the NumberSelectionListener. Threshold edits are written back
 * to the bound alert's dynamic attribute. While the threshold field has focus, a pattern filter
 * limits what can be typed, and on focus loss the text is reformatted with a locale decimal
 * format.
 */
package com.beltera.mcs.views.additionalalerts;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.AmountEditText;
import com.beltera.mcs.widgets.ClickableCustomEditText;

public class DynamicAttributeViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final RelativeLayout thresholdLayout;
    private final ClickableCustomEditText valueEditText;
    private final TextView descriptionView;
    private final TextView alertTypeView;
    private final TextView currencySymbolView;
    private final TextInputLayout thresholdInputLayout;
    private final AmountEditText thresholdAmountEditText;
    private final DynamicAttributeAdapter.NumberSelectionListener numberSelectionListener;
    private final TextInputLayout numberPickerLayout;
    /**
     * Stays null until bind runs, so the text watcher or a picker tap before the first bind would
     * throw a NullPointerException.
     */
    private AlertType alertType;
    /**
     * Only labelLength - 1 goes into the filter pattern, so the default of 7 contributes 6.
     */
    int labelLength = 7;
    /**
     * Appended to the filter pattern as is, contributing 2 by default.
     */
    int amountDecimalPlaces = 2;

    public DynamicAttributeViewHolder(View view, DynamicAttributeAdapter.NumberSelectionListener numberSelectionListener) {
        super(view);
        this.context = view.getContext();
        this.numberSelectionListener = numberSelectionListener;
        alertTypeView = view.findViewById(R.id.textViewAlertType);
        descriptionView = view.findViewById(R.id.textViewDescription);
        thresholdLayout = view.findViewById(R.id.layoutInputThreshold);
        currencySymbolView = view.findViewById(R.id.textCurrencySymbol);
        numberPickerLayout = view.findViewById(R.id.textInputNumberPicker);
        thresholdInputLayout = view.findViewById(R.id.textInputThreshold);
        valueEditText = view.findViewById(R.id.dynamicAttributeValue);
        thresholdAmountEditText = view.findViewById(R.id.thresholdAmount);
        // A click on the picker field reports this row's list position to the listener.
        valueEditText.setOnEditTextClickListener(this::notifyNumberSelection);

        valueEditText.setOnTouchListener(this::onValueTouch);

        // Enter-key handling is registered on the surrounding TextInputLayout, not on the amount
        // field.
        thresholdInputLayout.setOnKeyListener(this::onEnterKey);

        thresholdAmountEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            // Fires for programmatic setText calls too, such as those in bind and
            // applyFilterAndFormat, so formatted text is also written back to the model.
            public void afterTextChanged(Editable editable) {
                String textValue = editable.toString();
                getAlertType(DynamicAttributeViewHolder.this).getDynamicAttribute().setSelectedValue(textValue);
                // The raw string is stored first and then replaced: null when the text is empty,
                // otherwise the locale-parsed number.
                getAlertType(DynamicAttributeViewHolder.this).getDynamicAttribute().setValue(textValue);
                if (TextUtils.isEmpty(textValue)) {
                    getAlertType(DynamicAttributeViewHolder.this).getDynamicAttribute().setValue(null);

                } else {
                    getAlertType(DynamicAttributeViewHolder.this).getDynamicAttribute().setValue(OnDotAppUtils.parseDoubleUsingLocale(textValue));
                }
            }
        });

    }

    /**
     * Static accessor that the anonymous watcher uses to reach the current alertType.
     */
    public static AlertType getAlertType(DynamicAttributeViewHolder dynamicAttributeViewHolder) {
        return dynamicAttributeViewHolder.alertType;
    }

    // Rejects edits whose resulting text does not match the amount pattern built from the digit limits
    InputFilter numberFilter = (source, start, end, dest, dstart, dend) -> {
        // Builds the text as it would look after the edit, e.g. dest "12.3" with dstart = dend = 4
        // and source "4" gives "12.34".
        final StringBuilder destValue = new StringBuilder(dest);
        destValue.replace(dstart, dend, source.subSequence(start, end).toString());
        String destinationValue = destValue.toString();
        StringBuilder stringBuilder = new StringBuilder();
        int key = StringDecoder.regionMatches();
        stringBuilder.append(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(4, "") : "", 1029));
        // The pattern is three decoded pieces joined with the two digit limits, so the defaults
        // insert 6 and then 2.
        stringBuilder.append(labelLength - 1);
        key = StringDecoder.regionMatches();
        stringBuilder.append(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(103, "") : "", 133));
        stringBuilder.append(amountDecimalPlaces);
        key = StringDecoder.regionMatches();
        stringBuilder.append(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(76, "") : "", 56));
        String decimalPattern = stringBuilder.toString();
        // Follows the InputFilter contract: returning null accepts the edit, and returning ""
        // drops an insertion.
        if (!destinationValue.matches(decimalPattern)) {
            if (source.length() == 0) {
                // An empty source means a deletion, so returning the removed range puts it back
                // and undoes a deletion that would break the pattern.
                return dest.subSequence(dstart, dend);
            }
            return "";
        }
        return null;
    };

    private void notifyNumberSelection() {
        if (numberSelectionListener != null) {
            // The position comes from the bound alertType, so it always reflects the last bind.
            numberSelectionListener.onNumberSelection(this.alertType.getListPosition());
        }
    }

    private boolean onValueTouch(View view, MotionEvent motionEvent) {
        // The press is consumed on ACTION_DOWN and focus is cleared right away, so the field acts
        // like a button and does not keep a cursor. Other actions return false and fall through to
        // default handling.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            valueEditText.performClick();
            valueEditText.clearFocus();
            return true;
        }
        return false;
    }

    private boolean onEnterKey(View v, int keyCode, KeyEvent event) {
        // Matches KEYCODE_ENTER on both key-down and key-up events, and consumes each one.
        if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
            try {
                hideKeyboard((EditText) v);
                return true;
            } catch (NullPointerException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Ignores v and always formats thresholdAmountEditText, the only view this is attached to in
     * bind.
     */
    private void onThresholdFocusChange(View v, boolean hasFocus) {
        try {
            applyFilterAndFormat(hasFocus,  thresholdAmountEditText);
        } catch (NullPointerException e) {
        }
    }

    private void hideKeyboard(EditText editText) {

        // Acts only while the field has focus; the input-method service name comes from a decoded
        // string.
        if (editText.isFocused()) {

            int key = StringSlicer.substring();
            InputMethodManager inputMethodManager = (InputMethodManager)
                    context.getSystemService(StringSlicer.substring(4, key * 5 % key == 0 ? "" : StringSlicer.substring(3, "")));

            if (inputMethodManager != null) {

                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),

                        0);

            }

        }

    }

    /**
     * On gaining focus, spaces are stripped before the filter is installed, so that setText is not
     * itself filtered. On losing focus, filters are removed first, so the formatted text is not
     * rejected by numberFilter.
     */
    private void applyFilterAndFormat(boolean hasFocus, EditText editText) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                editText.setText(editText.getEditableText().toString()
                        .replaceAll("", "")
                        .replaceAll(" ", ""));
            }
            editText.setFilters(new InputFilter[]{numberFilter});
        } else {
            editText.setFilters(new InputFilter[]{});
        }
        if (!hasFocus && !TextUtils.isEmpty(editText.getText())) {
            try {
                Editable editable = editText.getText();
                // Double.parseDouble expects a '.' decimal separator whatever the locale. Text it
                // cannot parse hits the catch and is left as typed.
                double d = Double.parseDouble(editable.toString());
                editText.setText(OnDotAppUtils.getLocaleBasedDecimalFormat("").format(d));
                // Moves the cursor to the end of the reformatted text.
                editText.setSelection(editText.getText().length());
            } catch (Exception ignored) {
            }
        }
    }

    public void bind(AlertType alertType) {
        // Assigned before any setText below, so the watcher writes into this alert and not the
        // row's previous one.
        this.alertType = alertType;
        alertTypeView.setText(alertType.getDisplayLabel());
        // Without a dynamic attribute, only the label changes, and the field visibilities stay as
        // the recycled view last had them.
        if (alertType.getDynamicAttribute() != null) {
            descriptionView.setText(alertType.getDynamicAttribute().getDescription());

            String selectedVal = alertType.getDynamicAttribute().getSelectedValue();
            int key = StringDecoder.regionMatches();
            // The category code is checked case-insensitively against two decoded codes; either
            // match selects the picker.
            boolean showNumberPicker = StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(43, "") : "", 74)
                    .equalsIgnoreCase(alertType.getDynamicAttribute().getCategoryCode());
            if (!showNumberPicker) {
                key = StringDecoder.regionMatches();
                showNumberPicker = StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 14) : "", 1323)
                        .equalsIgnoreCase(alertType.getDynamicAttribute().getCategoryCode());
            }
            if (showNumberPicker) {
                numberPickerLayout.setVisibility(View.VISIBLE);
                thresholdLayout.setVisibility(View.GONE);
                currencySymbolView.setVisibility(View.GONE);
                // The hint is built from a format string filled with the category code.
                valueEditText.setHint(String.format(context.getString(R.string.additional_alerts_select_days),
                        alertType.getDynamicAttribute().getCategoryCode()));
                if (selectedVal != null) {
                    int valueKey = StringDecoder.regionMatches();
                    // The picker text is set only when a value exists and differs from a decoded
                    // value. Otherwise the field is left untouched.
                    if (!selectedVal.equalsIgnoreCase(StringDecoder.regionMatches(valueKey * 4 % valueKey != 0 ? StringSlicer.substring(98, "") : "", 81))) {
                        valueEditText.setText(selectedVal);
                    }
                }
            } else {
                numberPickerLayout.setVisibility(View.GONE);
                thresholdLayout.setVisibility(View.VISIBLE);
                currencySymbolView.setVisibility(View.VISIBLE);
                thresholdAmountEditText.setHint(context.getString(R.string.app_hint_default_amount));
                // The focus listener is attached only in threshold mode, so the filter and
                // formatting apply only there.
                thresholdAmountEditText.setOnFocusChangeListener(this::onThresholdFocusChange);
                if(!TextUtils.isEmpty(selectedVal)) {
                    int valueKey = StringDecoder.regionMatches();
                    // Skips formatting when the stored value equals a decoded value, compared
                    // case-insensitively.
                    if (!selectedVal.equalsIgnoreCase(StringDecoder.regionMatches(valueKey * 4 % valueKey != 0 ? StringSlicer.substring(12, "") : "", -20))) {
                        selectedVal = selectedVal
                                .replaceAll("", "")
                                .replaceAll(" ", "");
                        // Spaces are removed before parsing. A value that still is not numeric
                        // throws NumberFormatException, which this method does not catch.
                        double d = Double.parseDouble(selectedVal);
                        thresholdAmountEditText.setText(OnDotAppUtils.getLocaleBasedDecimalFormat("").format(d));
                    }
                }
            }
        }
    }
}
