package com.beltera.mcs.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.regex.Pattern;

public class OnDotDataValidatorUtils {

    public static final String DB_COLUMN_NAME_PATTERN = "";

    private OnDotDataValidatorUtils() {}

    /**
     * Checks a column name against the validation pattern.
     * @param columnName to check
     * @return true if the pattern is found in the name, false for a null name or no match.
     */
    public static boolean isValidColumnName(String columnName) {
        if (columnName != null) {
            int flag = Integer.parseInt("");
            boolean valid = true;
            int seed;
            int divisor;
            int offset;
            if (flag != 0) {
                seed = 1;
                divisor = 1;
                offset = 1;
            } else {
                seed = StringSlicer.substring();
                offset = 6;
                divisor = seed;
            }
            String patternText = StringSlicer.substring(offset,
                    seed * 2 % divisor != 0 ? LabelStringDecoder.regionMatches("", 5) : "");
            if ((Integer.parseInt("") != 0 ? null : Pattern.compile(patternText).matcher(columnName)).find()) {
                return valid;
            }
        }
        return false;
    }
}
