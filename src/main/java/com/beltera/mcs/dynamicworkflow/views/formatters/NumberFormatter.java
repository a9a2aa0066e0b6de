/*
 * Reformats a numeric EditText with java.text.DecimalFormat each time its text changes.
 * onTextChanged records whether the text holds the decimal separator. afterTextChanged detaches
 * this watcher, calls format, and reattaches it. format strips grouping separators, parses the
 * number, and writes it back with one of two formats built from the same pattern, moving the
 * cursor by the change in length.
 */
package com.beltera.mcs.dynamicworkflow.views.formatters;

import android.text.Editable;
import android.widget.EditText;

import com.beltera.mcs.dynamicworkflow.views.formatters.core.BaseFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

public class NumberFormatter extends BaseFormatter {

    private EditText editText;
    private DecimalFormat decimalFormat;
    /**
     * Uses the same pattern as decimalFormat but is never forced to show the decimal separator; it
     * is used while the text has no separator.
     */
    private DecimalFormat plainFormat;

    /**
     * Set by onTextChanged, which the TextWatcher contract calls before afterTextChanged, so
     * format sees the state of the current edit.
     */
    private boolean decimalPresent;

    public NumberFormatter(EditText editText, String pattern, boolean decimalSeparatorAlwaysShown) {
        this.editText = editText;
        decimalFormat = new DecimalFormat(pattern);

        if (decimalSeparatorAlwaysShown)
            decimalFormat.setDecimalSeparatorAlwaysShown(true);

        plainFormat = new DecimalFormat(pattern);
    }

    @Override
    public void format(String value) {
        try {
            int selection;
            int preLength;
            int postLength;

            preLength = Integer.parseInt("0") != 0 ? 1 : editText.getText().length();

            // Grouping separators are removed before parsing, so a group made uneven by typing,
            // such as "1,2345", is read as 12345 and then regrouped.
            value = Integer.parseInt("0") != 0 ? null : value.replace(String.valueOf((Integer.parseInt("0") != 0 ? null : decimalFormat.getDecimalFormatSymbols()).getGroupingSeparator()), "");
            // Text that does not parse, including an empty field, throws ParseException. The
            // exception is caught, so the text stays as typed.
            Number number = (Integer.parseInt("0") != 0 ? null : decimalFormat).parse(value);
            selection = Integer.parseInt("0") != 0 ? 1 : editText.getSelectionStart();

            if (decimalPresent)
                editText.setText((Integer.parseInt("0") != 0 ? null : decimalFormat).format(number));
            else
                editText.setText((Integer.parseInt("0") != 0 ? null : plainFormat).format(number));

            postLength = Integer.parseInt("0") != 0 ? 1 : editText.getText().length();
            // Adding the length change keeps the cursor next to the same digits. With a grouping
            // pattern, "1234" with the cursor at 4 becomes "1,234" and the cursor moves to 5.
            selection += (Integer.parseInt("0") != 0 ? 0 : (postLength - preLength));

            // A cursor at 0 or past the end falls back to one position before the end of the new
            // text.
            if (selection > 0 && selection <= editText.getText().length())
                editText.setSelection(selection);
            else
                editText.setSelection((Integer.parseInt("0") == 0 ? editText.getText() : null).length() - 1);
        } catch (NumberFormatException nfe) {
            // do nothing
        } catch (ParseException e) {
            // do nothing
        }
    }

    @Override
    public String getOriginalString() {
        // Always returns null, because this formatter does not build a raw value.
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        DecimalFormatSymbols symbols = (Integer.parseInt("0") != 0 ? null : decimalFormat.getDecimalFormatSymbols());

        String sym = String.valueOf(symbols.getDecimalSeparator());

        decimalPresent = s.toString().contains(sym);
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.removeTextChangedListener(this);
        (Integer.parseInt("0") != 0 ? null : this).format(s.toString());
        editText.addTextChangedListener(this);
    }
}
