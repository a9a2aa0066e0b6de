package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import json.MapJsonEncoder;
import com.beltera.mcs.database.CardsSharedUserProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardListOperation extends OndotDatabaseAsync {

    /**
     * Local bulk insert of cards
     *
     * @param context
     * @param list list of maps
     * @param extraValue optional value stored with every row
     */
    private void bulkInsertCards(Context context, List<Object> list, String extraValue) {
        if (list == null || list.isEmpty()) return;

        List<ContentValues> cardDataList = new ArrayList<>();

        for (Object object : list) {
            Map<String, Object> map = null;

            if (Integer.parseInt("") == 0) {
                map = (Map<String, Object>) object;
            }

            ContentValues values = new ContentValues();
            // Column keys are resolved at runtime; each seed feeds the key lookup that follows it.
            int seed = StringSlicer.substring();
            values.put(StringSlicer.substring(1595,
                    seed * 3 % seed == 0 ? "" : StringSlicer.substring(49, "")),
                    MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
            if (extraValue != null) {
                seed = StringSlicer.substring();
                values.put(StringSlicer.substring(-36,
                        seed * 2 % seed != 0 ? StringSlicer.substring(17, "") : ""), extraValue);
            }

            seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(1705,
                    seed * 5 % seed != 0 ? StringSlicer.substring(108, "") : ""))) {
                seed = StringSlicer.substring();
                if (map.get(StringSlicer.substring(-59,
                        seed * 2 % seed == 0 ? "" : StringSlicer.substring(71, ""))) != null) {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(2257,
                            seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 21) : "");
                    seed = StringSlicer.substring();
                    values.put(column, map.get(StringSlicer.substring(-22,
                            seed * 5 % seed != 0 ? StringSlicer.substring(106, "") : "")).toString());
                }
            }

            seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(20,
                    seed * 5 % seed != 0 ? StringSlicer.substring(8, "") : ""))) {
                seed = StringSlicer.substring();
                if (map.get(StringSlicer.substring(152,
                        seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 85))) != null) {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(55,
                            seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 27) : "");
                    seed = StringSlicer.substring();
                    values.put(column, map.get(StringSlicer.substring(3,
                            seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 47) : "")).toString());
                }
            }

            seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(-33,
                    seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 82)))) {
                seed = StringSlicer.substring();
                if (map.get(StringSlicer.substring(4,
                        seed * 2 % seed == 0 ? "" : StringSlicer.substring(65, ""))) != null) {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(413,
                            seed * 4 % seed == 0 ? "" : StringSlicer.substring(12, ""));
                    seed = StringSlicer.substring();
                    values.put(column, map.get(StringSlicer.substring(85,
                            seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 94) : "")).toString());
                }
            }

            seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(19,
                    seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 33)))) {
                seed = StringSlicer.substring();
                if (map.get(StringSlicer.substring(1767,
                        seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 81) : "")) != null) {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(101,
                            seed * 3 % seed != 0 ? StringSlicer.substring(125, "") : "");
                    seed = StringSlicer.substring();
                    values.put(column, OnDotCryptoUtils.encryptData(map.get(StringSlicer.substring(2793,
                            seed * 5 % seed != 0 ? StringSlicer.substring(32, "") : "")).toString(), context));
                }
            }

            seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(78,
                    seed * 5 % seed != 0 ? StringSlicer.substring(95, "") : ""))) {
                seed = StringSlicer.substring();
                if (map.get(StringSlicer.substring(4,
                        seed * 5 % seed != 0 ? StringSlicer.substring(4, "") : "")) != null) {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(205,
                            seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 75));
                    seed = StringSlicer.substring();
                    values.put(column, map.get(StringSlicer.substring(475,
                            seed * 3 % seed == 0 ? "" : StringSlicer.substring(11, ""))).toString());
                }
            }

            seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(78,
                    seed * 2 % seed == 0 ? "" : StringSlicer.substring(85, "")))) {
                seed = StringSlicer.substring();
                if (map.get(StringSlicer.substring(3111,
                        seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 17) : "")) != null) {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(1357,
                            seed * 3 % seed != 0 ? StringSlicer.substring(64, "") : "");
                    seed = StringSlicer.substring();
                    values.put(column, map.get(StringSlicer.substring(10,
                            seed * 3 % seed == 0 ? "" : StringSlicer.substring(70, ""))).toString());
                }
            }

            seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(529,
                    seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 71)))) {
                seed = StringSlicer.substring();
                if (map.get(StringSlicer.substring(3,
                        seed * 5 % seed != 0 ? StringSlicer.substring(10, "") : "")) != null) {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(253,
                            seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 69));
                    seed = StringSlicer.substring();
                    values.put(column, map.get(StringSlicer.substring(3,
                            seed * 5 % seed != 0 ? StringSlicer.substring(49, "") : "")).toString());
                }
            }

            seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(4,
                    seed * 2 % seed == 0 ? "" : StringSlicer.substring(7, "")))) {
                seed = StringSlicer.substring();
                if (map.get(StringSlicer.substring(81,
                        seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 108))) != null) {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(969,
                            seed * 2 % seed != 0 ? StringSlicer.substring(31, "") : "");
                    seed = StringSlicer.substring();
                    values.put(column, map.get(StringSlicer.substring(134,
                            seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 102))).toString());
                }
            }

            seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(25,
                    seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 68) : ""))) {
                seed = StringSlicer.substring();
                if (map.get(StringSlicer.substring(31,
                        seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 54) : "")) != null) {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(891,
                            seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 67) : "");
                    seed = StringSlicer.substring();
                    values.put(column, map.get(StringSlicer.substring(85,
                            seed * 5 % seed != 0 ? StringSlicer.substring(125, "") : "")).toString());
                }
            }

            seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(22,
                    seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 77)))) {
                seed = StringSlicer.substring();
                if (map.get(StringSlicer.substring(62,
                        seed * 4 % seed != 0 ? StringSlicer.substring(10, "") : "")) != null) {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(3,
                            seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 120) : "");
                    seed = StringSlicer.substring();
                    values.put(column, map.get(StringSlicer.substring(-58,
                            seed * 3 % seed != 0 ? StringSlicer.substring(24, "") : "")).toString());
                }
            }

            seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(-116,
                    seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 51)))) {
                seed = StringSlicer.substring();
                if (map.get(StringSlicer.substring(92,
                        seed * 5 % seed != 0 ? StringSlicer.substring(52, "") : "")) != null) {
                    seed = StringSlicer.substring();
                    String column = StringSlicer.substring(96,
                            seed * 4 % seed != 0 ? StringSlicer.substring(31, "") : "");
                    seed = StringSlicer.substring();
                    values.put(column, map.get(StringSlicer.substring(143,
                            seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 113) : "")).toString());
                }
            }

            seed = StringSlicer.substring();
            if (map.containsKey(StringSlicer.substring(171,
                    seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 13) : ""))) {
                seed = StringSlicer.substring();
                if (map.get(StringSlicer.substring(4,
                        seed * 2 % seed != 0 ? StringSlicer.substring(60, "") : "")) != null) {
                    // This value is stored as a one-entry JSON object.
                    Map<String, Object> nestedMap = new HashMap<>();
                    seed = StringSlicer.substring();
                    String nestedKey = StringSlicer.substring(-7,
                            seed * 4 % seed != 0 ? StringSlicer.substring(53, "") : "");
                    seed = StringSlicer.substring();
                    nestedMap.put(nestedKey, map.get(StringSlicer.substring(861,
                            seed * 5 % seed != 0 ? StringSlicer.substring(53, "") : "")));

                    String nestedJson = MapJsonEncoder.encode(nestedMap);
                    seed = StringSlicer.substring();
                    values.put(StringSlicer.substring(183,
                            seed * 4 % seed == 0 ? "" : StringSlicer.substring(74, "")), nestedJson);
                }
            }

            seed = StringSlicer.substring();
            values.put(StringSlicer.substring(6,
                    seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 114) : ""),
                    Long.valueOf(new Date().getTime()));

            cardDataList.add(values);
        }

        int size = cardDataList.size();
        ContentValues[] valuesArray;
        ContentResolver resolver = null;
        if (Integer.parseInt("") != 0) {
            valuesArray = null;
        } else {
            valuesArray = new ContentValues[size];
            resolver = context.getContentResolver();
        }
        resolver.bulkInsert(CardsSharedUserProvider.CONTENT_URI, cardDataList.toArray(valuesArray));
    }

}
