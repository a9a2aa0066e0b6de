/*
 * Restricts typing in an amount field by acting as an InputFilter. Each proposed edit is spliced
 * into the current text, and the result is tested against a regular expression assembled on every
 * call. The expression is built from pieces returned by StringDecoder and StringSlicer, the
 * integer and decimal digit limits, and the default locale's decimal separator. A match lets the
 * edit through unchanged; otherwise the edit is undone.
 */
package com.beltera.mcs.dynamicworkflow.views.formatters;

import android.text.InputFilter;
import android.text.Spanned;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.text.DecimalFormatSymbols;

public class AmountFormatter implements InputFilter {
    /**
     * Appended to the pattern as integerLimit - 1, so the value 7 puts 6 into it. Both limits are
     * fixed here and only read in filter.
     */
    private int integerLimit = 7;
    private int decimalLimit = 2;

    /**
     * Returns null to accept the edit as typed. A rejected insertion returns an empty string. A
     * rejected deletion, where source is empty, returns the replaced span dest[dstart, dend),
     * which puts the removed characters back.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        StringBuilder builder = new StringBuilder(dest);
        String newVal;
        if (Integer.parseInt("") != 0) {
            newVal = null;
        } else {
            // newVal is the text the field would hold after the edit: with dest "12.3" and "4"
            // typed at position 4, it becomes "12.34".
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            newVal = builder.toString();
        }

        StringBuilder regex;
        if (Integer.parseInt("") != 0) {
            regex = null;
        } else {
            regex = new StringBuilder();
        }

        // The allowed pattern is built from the digit limits and the locale's decimal separator
        int guard = StringDecoder.regionMatches();
        String leading = guard * 2 % guard != 0 ? StringSlicer.substring(117, "") : "";
        if (Integer.parseInt("") == 0) {
            leading = StringDecoder.regionMatches(leading, 6);
        }
        regex.append(leading);
        if (Integer.parseInt("") == 0) {
            regex.append(integerLimit - 1);
        }

        guard = StringDecoder.regionMatches();
        String beforeSeparator = guard * 5 % guard == 0 ? "" : StringSlicer.substring(80, "");
        if (Integer.parseInt("") == 0) {
            beforeSeparator = StringDecoder.regionMatches(beforeSeparator, 1435);
        }
        regex.append(beforeSeparator);
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        if (Integer.parseInt("") != 0) {
            guard = 1;
        } else {
            // The separator is read from the default locale at call time, so the pattern follows
            // the device locale, for example '.' or ','.
            regex.append(symbols.getDecimalSeparator());
            guard = StringDecoder.regionMatches();
        }

        String afterSeparator = guard * 3 % guard != 0 ? StringSlicer.substring(104, "") : "";
        if (Integer.parseInt("") == 0) {
            afterSeparator = StringDecoder.regionMatches(afterSeparator, 1073);
        }
        regex.append(afterSeparator);

        int divisor = decimalLimit;
        guard = 1;
        if (Integer.parseInt("") == 0) {
            // A decimalLimit of 2 puts the number 2 into the pattern at this point.
            regex.append(decimalLimit);
            guard = StringDecoder.regionMatches();
            divisor = guard;
        }
        String trailing = guard * 5 % divisor == 0 ? "" : StringDecoder.regionMatches("", 27);
        if (Integer.parseInt("") == 0) {
            trailing = StringDecoder.regionMatches(trailing, 47);
        }
        regex.append(trailing);

        String pattern = regex.toString();
        // String.matches requires the whole candidate to match the pattern, not just a prefix of
        // it.
        if (newVal.matches(pattern)) {
            return null;
        } else {
            if (source.length() == 0)
                return dest.subSequence(dstart, dend);
            return "";
        }
    }
}
