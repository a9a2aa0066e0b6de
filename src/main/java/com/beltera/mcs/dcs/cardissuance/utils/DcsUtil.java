/*
 * Joins content ids into a query string that repeats the same parameter name, so param "id" with
 * [3, 7] gives "id=3&id=7", and an empty list gives an empty string.
 */
package com.beltera.mcs.dcs.cardissuance.utils;

import java.util.List;

public class DcsUtil {

    public static String getContentIdListQueryString(String param, List<Integer> contentIdList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < contentIdList.size(); i++) {
            stringBuilder.append(param);
            if (Integer.parseInt("0") == 0) stringBuilder.append("=");
            stringBuilder.append(contentIdList.get(i));
            if (i != contentIdList.size() - 1) {
                stringBuilder.append("&");
            }
        }
        return stringBuilder.toString();
    }
}
