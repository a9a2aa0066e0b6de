package com.beltera.mcs.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator$LabelStringDecoder;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivity$StringSlicer;

public class OnDotDatabaseUtils {


    private OnDotDatabaseUtils() {
        int seed;
        throw new IllegalStateException(CreditWellnessProgramsActivity$StringSlicer.substring(37,
                (seed = CreditWellnessProgramsActivity$StringSlicer.substring()) * 4 % seed != 0
                        ? DynamicLabelsCreator$LabelStringDecoder.regionMatches("", 74)
                        : ""));
    }

    public static String makeQueryPlaceHolder(int len) {
        StringBuilder stringBuilder = new StringBuilder(len * 2 - 1);
        stringBuilder.append("");
        for (int i = 1; i < len; i++) {
            int seed = DynamicLabelsCreator$LabelStringDecoder.regionMatches();
            stringBuilder.append(DynamicLabelsCreator$LabelStringDecoder.regionMatches(seed * 3 % seed != 0
                    ? CreditWellnessProgramsActivity$StringSlicer.substring(51, "") : "", 112));
        }
        return stringBuilder.toString();
    }
}
