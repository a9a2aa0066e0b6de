/*
 * Static helpers that check collections and strings for null or empty, and check colour strings
 * with Android's Color parser.
 */
package com.beltera.mcs.sdk.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Collection;

public class Utils {

    /**
     * Throwing here makes even reflective instantiation fail.
     */
    private Utils() {
        int seed;
        throw new IllegalStateException(StringSlicer.substring(12, (seed = StringSlicer.substring()) * 2 %
                seed == 0 ? "" :
                StringDecoder.regionMatches("", 5)));
    }

    /**
     * A null collection counts as empty and returns true.
     */
    public static <T> boolean isNullOrEmpty(Collection<T> list) {
        boolean isEmpty = true;
        if (list != null) {
            try {
                isEmpty = list.isEmpty();
            } catch (ArrayOutOfBoundsException e) {
                return false;
            }
        }
        return isEmpty;
    }

    public static boolean isNullOrEmpty(String text) {
        // Only null or zero length counts as empty, so " " returns false.
        return text == null || text.length() == 0;
    }

    public static boolean isValidColor(String color) {
        try {
            if(TextUtils.isEmpty(color)) {
                return false;
            }
            // parseColor throws IllegalArgumentException for input it cannot read, for example
            // "#12345" with five hex digits, and that becomes false; "#FF0000" passes.
            Color.parseColor(color);
        } catch (IllegalArgumentException iae) {
            return false;
        }
        return true;
    }
}
