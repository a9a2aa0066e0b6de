/*
 * Builds the parameter map for a user info request. A three-slot int array of filter codes is
 * folded into one int by OnDotApiUtils.getBitmapValue, and that int is stored under one key.
 */
package com.beltera.mcs.sdk.internal.api.request;

import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

public final class GetUserInfoRequest {

    private GetUserInfoRequest() {
    }

    public static Map<String, Object> create() {
        Map<String, Object> map = new HashMap<String, Object>();
        String digits = "";
        int flag = Integer.parseInt("");
        int[] target = null;
        int step;
        String pendingDigits;
        int[] filterCodeArray;
        if (flag != 0) {
            step = 14;
            pendingDigits = "";
            map = null;
            filterCodeArray = null;
        } else {
            // filterCodeArray is the array later passed to getBitmapValue. target is only an alias
            // that the branches below point at it before writing.
            filterCodeArray = new int[3];
            pendingDigits = "";
            step = 3;
        }
        int secondIndex = 0;
        int firstIndex;
        if (step != 0) {
            target = filterCodeArray;
            step = 0;
            firstIndex = 0;
        } else {
            step += 4;
            digits = pendingDigits;
            firstIndex = 1;
        }
        if (Integer.parseInt(digits) != 0) {
            step += 4;
        } else {
            // In the branches that fill the array, slot 0 gets 0, slot 1 gets 1 and slot 2 gets
            // 11. That gives getBitmapValue the input {0, 1, 11}.
            target[firstIndex] = 0;
            step += 15;
            target = filterCodeArray;
            secondIndex = 1;
        }
        if (step != 0) {
            target[secondIndex] = 1;
            target = filterCodeArray;
        }
        target[2] = 11;
        // The map holds this single int, not the array itself.
        int getUserInfofilterCode = OnDotApiUtils.getBitmapValue(filterCodeArray);
        // The key is taken from StringSlicer at offset 1323, with the seed choosing the second
        // argument.
        int keySeed = StringSlicer.substring();
        map.put(StringSlicer.substring(1323, keySeed * 5 % keySeed != 0
                ? StringSlicer.substring(40, "")
                : ""),
                getUserInfofilterCode);
        return map;
    }
}
