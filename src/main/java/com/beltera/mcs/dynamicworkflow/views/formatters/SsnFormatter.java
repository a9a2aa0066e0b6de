/*
 * Inserts dashes into a social security number typed into an EditText, giving the 3-2-4 grouping,
 * acting as a TextWatcher. beforeTextChanged flags when the edit starts right after a dash.
 * afterTextChanged rewrites the text through insertDash and moves the cursor by the change in
 * length. getOriginalString returns the text with every dash removed.
 */
package com.beltera.mcs.dynamicworkflow.views.formatters;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.beltera.mcs.dynamicworkflow.views.formatters.core.BaseFormatter;

public class SsnFormatter extends BaseFormatter {

    private EditText editText;

    /**
     * True while the current edit began just after a dash. insertDash then drops a trailing dash
     * instead of adding one, and afterTextChanged clears the flag.
     */
    private boolean deletingDash;


    public SsnFormatter(EditText editText) {
        this.editText = editText;
    }

    private String insertDash(CharSequence s) {
        try {
            StringBuilder builder = new StringBuilder();

            // Lengths 4 and 7 are the points where a character follows a full group: "1234"
            // becomes "123-4" and "123-456" becomes "123-45-6". Backspacing the digit after a dash
            // leaves "123-" or "123-45-", which is cut to "123" or "123-45".
            if (s.length() == 4 || s.length() == 7) {
                if (!deletingDash) {
                    builder.append(s.subSequence(0, s.length() - 1) + "-" + s.charAt(s.length() - 1));
                } else {
                    builder.append(s.subSequence(0, s.length() - 1));
                }
            } else {
                builder.append(s);
            }

            return builder.toString();
        } catch (SsnFormatter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public void format(String value) {
        // do nothing
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (start > 0) {
            CharSequence sub = (Integer.parseInt("0") != 0 ? null : s.subSequence(start - 1, start));
            SsnFormatter formatter = (Integer.parseInt("0") != 0 ? null : this);
            formatter.deletingDash = "-".equals(sub.toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Detaching the watcher stops setText from re-entering this method; it is reattached at
        // the end.
        editText.removeTextChangedListener(this);

        SsnFormatter formatter = (Integer.parseInt("0") != 0 ? null : this);
        int start = formatter.editText.getSelectionStart();

        String current = (Integer.parseInt("0") != 0 ? null : insertDash(s));

        editText.setText((Integer.parseInt("0") != 0 ? null : current));
        // The cursor moves by the length change, so typing the fourth digit at position 4 leaves
        // the cursor at 5, after the new dash.
        editText.setSelection((Integer.parseInt("0") != 0 ? 1 : start) + (Integer.parseInt("0") != 0 ? 0 : ((Integer.parseInt("0") != 0 ? 1 : current.length()) - (Integer.parseInt("0") != 0 ? 1 : s.length()))));

        if (deletingDash) {
            deletingDash = false;
        }

        editText.addTextChangedListener(this);

    }

    @Override
    public String getOriginalString() {
        try {
            String text = editText.getText().toString();

            // An empty field gives an empty string; otherwise "123-45-6789" gives "123456789".
            if (!TextUtils.isEmpty(text))
                return text.replaceAll("-", "");

            return "";
        } catch (SsnFormatter$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
