package com.beltera.mcs.utils;

import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class AtmCardEndingNumber {
    private AtmCardEndingNumber() {
        int slicerKey = StringSlicer.substring();
        throw new IllegalStateException(StringSlicer.substring(14,
                slicerKey * 5 % slicerKey == 0
                ? "O{}RsapPxsqw}Uip|zr!aoevu"
                : StringDecoder.regionMatches("\u0004>r;19&w007{3;~7ir\"ahlhcflyx7", 112)));
    }

    public static String getCommaSeparatedString(String atmCardLastDigitsNumber) {
        StringBuilder commaSeparatedCardNumber = new StringBuilder();
        if (!TextUtils.isEmpty(atmCardLastDigitsNumber)) {
            commaSeparatedCardNumber.append(atmCardLastDigitsNumber.charAt(0));
            for (int i = 1; i < atmCardLastDigitsNumber.length(); i++) {
                commaSeparatedCardNumber.append(",");
                commaSeparatedCardNumber.append(atmCardLastDigitsNumber.charAt(i));
            }
        }
        return commaSeparatedCardNumber.toString();
    }
}
