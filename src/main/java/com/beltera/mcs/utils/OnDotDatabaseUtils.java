/*
 * Builds a string from one leading piece plus len - 1 repeated pieces, each taken from
 * LabelStringDecoder.regionMatches. The constructor throws IllegalStateException, so the class is
 * never instantiated.
 */
package com.beltera.mcs.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class OnDotDatabaseUtils {


    private OnDotDatabaseUtils() {
        int seed;
        throw new IllegalStateException(StringSlicer.substring(37,
                (seed = StringSlicer.substring()) * 4 % seed != 0
                        ? LabelStringDecoder.regionMatches("", 74)
                        : ""));
    }

    public static String makeQueryPlaceHolder(int len) {
        // Reserves len * 2 - 1 characters up front. A len of 0 or less makes that capacity
        // negative, and the StringBuilder constructor then throws NegativeArraySizeException.
        StringBuilder stringBuilder = new StringBuilder(len * 2 - 1);
        stringBuilder.append("");
        // Starts at 1 because the leading piece is already appended, so len = 3 runs the loop
        // twice and gives three pieces in all.
        for (int i = 1; i < len; i++) {
            int seed = LabelStringDecoder.regionMatches();
            stringBuilder.append(LabelStringDecoder.regionMatches(seed * 3 % seed != 0
                    ? StringSlicer.substring(51, "") : "", 112));
        }
        return stringBuilder.toString();
    }
}
