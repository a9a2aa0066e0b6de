package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import encoding.MapJsonEncoder;
import com.beltera.mcs.R;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.InsertionCount;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotDatabaseUtils;
import com.beltera.mcs.utils.TravelEventAdditionalDetails;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CardListOperation extends OndotDatabaseAsync {

    // Writes every card of the response into the cards table, then deletes rows matched against the collected card ids.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void refreshCardList(Context context) {
        String marker = "";
        int seed;
        int divisor;
        int factor;
        String prefix;
        Map hmap;
        if (Integer.parseInt("") != 0) {
            hmap = null;
        } else {
            hmap = new HashMap<>();
        }
        Map<String, Object> response = this.responseData;
        if (response != null) {
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                factor = 1;
            } else {
                seed = LabelStringDecoder.regionMatches();
                divisor = seed;
                factor = 3;
            }
            int result;
            if (response.containsKey(LabelStringDecoder.regionMatches(seed * factor % divisor != 0
                    ? StringSlicer.substring(63, "") : "", 5))) {
                response = this.responseData;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    divisor = 1;
                    factor = 1;
                } else {
                    seed = LabelStringDecoder.regionMatches();
                    factor = 3;
                    divisor = seed;
                }
                if (seed * factor % divisor != 0) {
                    prefix = LabelStringDecoder.regionMatches("", 58);
                } else {
                    prefix = "";
                }
                Map result3 = (Map) response.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(prefix, 150) : prefix);
                if (result3 != null) {
                    seed = LabelStringDecoder.regionMatches();
                    if (result3.containsKey(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 77), 15))) {
                        TravelEventAdditionalDetails sharedInstance = TravelEventAdditionalDetails.getSharedInstance();
                        seed = LabelStringDecoder.regionMatches();
                        sharedInstance.setAdditionalInfo(result3.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 23), 135)));
                    }
                    seed = LabelStringDecoder.regionMatches();
                    result = Integer.parseInt(result3.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(22, ""), 1539)).toString());
                    if (result == -1 || result == 2) {
                        seed = LabelStringDecoder.regionMatches();
                        Intent intent = new Intent(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 71) : "", 3));
                        intent.setPackage(context.getPackageName());
                        StringBuilder builder = new StringBuilder().append(context.getPackageName());
                        seed = LabelStringDecoder.regionMatches();
                        context.sendBroadcast(intent, builder.append(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(70, ""), 3)).toString());
                        return;
                    }
                } else {
                    result = -1;
                }
            } else {
                result = -1;
            }
            response = this.responseData;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                factor = 1;
            } else {
                seed = LabelStringDecoder.regionMatches();
                factor = 3;
                divisor = seed;
            }
            if (seed * factor % divisor != 0) {
                prefix = StringSlicer.substring(55, "");
            } else {
                prefix = "";
            }
            List cards = (List) response.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(prefix, 95) : prefix);
            if (!cards.isEmpty()) {
                for (Object card : cards) {
                    if (card != null) {
                        Map cardEntryMap = (Map) card;
                        seed = LabelStringDecoder.regionMatches();
                        if (cardEntryMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 49) : "", 6)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            hmap.put(cardEntryMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(54, "") : "", 893)).toString(), cardEntryMap);
                        }
                    }
                }
            }
            int size = hmap.size();
            String altMarker = "";
            int step = 0;
            if (size > 0) {
                InsertionCount ins = InsertionCount.getInstance();
                int count = hmap.size();
                Set entries;
                if (Integer.parseInt("") != 0) {
                    entries = null;
                } else {
                    ins.setTotalCounts(count);
                    entries = hmap.entrySet();
                }
                Iterator iterator = entries.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    String column;
                    int state;
                    InsertionCount insc;
                    String flag;
                    if (Integer.parseInt("") != 0) {
                        flag = "";
                        index = 1;
                        state = 10;
                        insc = null;
                    } else {
                        index++;
                        insc = InsertionCount.getInstance();
                        flag = "";
                        state = 7;
                    }
                    Object cardEntry;
                    if (state != 0) {
                        insc.setCounts(index);
                        cardEntry = iterator.next();
                        flag = "";
                        state = 0;
                    } else {
                        state += 14;
                        cardEntry = null;
                    }
                    if (Integer.parseInt(flag) != 0) {
                        state += 5;
                    } else {
                        cardEntry = ((Map.Entry) cardEntry).getValue();
                        state += 13;
                        flag = "";
                    }
                    Map cardMap;
                    ContentValues cardValues;
                    if (state != 0) {
                        cardMap = (Map) cardEntry;
                        cardValues = new ContentValues();
                        flag = "";
                        state = 0;
                    } else {
                        state += 5;
                        cardMap = null;
                        cardValues = null;
                    }
                    Map subscriberCountries;
                    if (Integer.parseInt(flag) != 0) {
                        state += 10;
                        cardValues = null;
                        subscriberCountries = null;
                    } else {
                        subscriberCountries = new HashMap<>();
                        state += 5;
                    }
                    Map cardAttributes;
                    if (state != 0) {
                        Map newMap = new HashMap<>();
                        cardAttributes = subscriberCountries;
                        subscriberCountries = newMap;
                    } else {
                        cardAttributes = null;
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(83, "") : "", 190))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(82, "") : "", 56)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            cardAttributes = (Map) cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 18), -20));
                        }
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 120), 44))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(10, ""), 6)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            subscriberCountries = (Map) cardMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 102), 4));
                        }
                    }
                    seed = LabelStringDecoder.regionMatches();
                    Map map = (Map) cardMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(123, "") : "", 4));
                    if (map == null) {
                        return;
                    }
                    seed = LabelStringDecoder.regionMatches();
                    cardValues.put(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 23), -26), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                    String currentGroupId = context.getResources().getString(R.string.app_default_group_id);
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(14, "") : "", 3))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 16) : "", -17)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            currentGroupId = cardMap.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 32) : "", 217)).toString();
                        }
                    }
                    seed = LabelStringDecoder.regionMatches();
                    cardValues.put(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 63) : "", 49), currentGroupId);
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(106, ""), 6)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        String cardId = cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 19) : "", 13)).toString();
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(116, ""), 2961), cardId);
                        cardIds.add(cardId);
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(31, "") : "", -55)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(98, "") : "", 3);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(5, ""), -44)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(118, "") : "", 4)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(119, "") : "", 17);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 118) : "", -11)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 42) : "", 1935)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(91, ""), 6);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 126), 299)).toString());
                    } else {
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 19), 6), Boolean.TRUE);
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 78), 36)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(64, "") : "", 101);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 26) : "", 53)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(1, "") : "", 103)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(122, ""), -29);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 10) : "", 6)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 70) : "", 43)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(114, ""), 2745);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 106) : "", -59)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(59, "") : "", -31)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(46, ""), -42);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 53), 1189)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(45, ""), 33)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 76), 2);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(80, "") : "", 134)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(19, ""), 6)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 23), 3);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(115, ""), 63)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(45, ""), -20)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 39), 74);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(46, "") : "", 32)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(63, ""), 41)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 95), 5);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 125) : "", 105)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 99), 1575)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 32), 207);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 24), 129)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 41) : "", -6)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 35), 129);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 110), 35)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 46) : "", 177)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 59) : "", 46);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 46), 779)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 36) : "", 15)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(98, ""), 893);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 14) : "", 7)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(104, ""), -57)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(58, ""), 43);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(5, ""), 6)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(19, "") : "", 9)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 58), 1107);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 89) : "", 585)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(102, ""), -12)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        ArrayList list = (ArrayList) map.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 18) : "", 437));
                        HashMap subscriberMap = new HashMap<>();
                        seed = LabelStringDecoder.regionMatches();
                        if (seed * 4 % seed != 0) {
                            prefix = StringSlicer.substring(12, "");
                        } else {
                            prefix = "";
                        }
                        subscriberMap.put(LabelStringDecoder.regionMatches(prefix, 6), list);
                        String json = MapJsonEncoder.encode(subscriberMap);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(83, ""), 329), json);
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 3) : "", -38)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(77, ""), 549);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(17, "") : "", 4)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(14, ""), -79)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(96, "") : "", 4);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(93, ""), 30)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(93, ""), 80)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(114, "") : "", 39);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 117), 4)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(73, ""), 85)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(90, ""), 495);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(74, ""), -67)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (map.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 38), 1989)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 93), 1225);
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(column, map.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(117, ""), 345)).toString());
                    }
                    if (subscriberCountries != null && subscriberCountries.size() > 0) {
                        seed = LabelStringDecoder.regionMatches();
                        if (subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 23) : "", 147)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 108), 108);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 119) : "", -111)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(60, "") : "", 1647)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 3), 134);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(60, "") : "", 333)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 111) : "", 92)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 24) : "", 109);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 99), 120)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 52), 111)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 108) : "", 12);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(14, "") : "", 6)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 109), 66)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 101), 76);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(59, "") : "", -29)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(103, "") : "", 6)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(77, "") : "", 3233);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(65, "") : "", -92)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 81), 2067)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(88, "") : "", 169);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(13, "") : "", 35)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(52, "") : "", 3)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 57) : "", 94);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, (Integer) subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(95, "") : "", -55)));
                        }
                    }
                    if (cardAttributes != null && cardAttributes.size() > 0) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardAttributes.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(77, "") : "", 107)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(34, "") : "", 1551);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, cardAttributes.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 77), -14)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (cardAttributes.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 16) : "", 69)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(112, ""), 4);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, cardAttributes.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(94, ""), 13)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (cardAttributes.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(35, ""), -76)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 31), 8);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, cardAttributes.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 14) : "", 1219)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (cardAttributes.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(81, "") : "", 4)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 66), 517);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, cardAttributes.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 63), -10)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (cardAttributes.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(63, ""), 99)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 82), 451);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, cardAttributes.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 14), 6)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (cardAttributes.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 111), 3)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(113, ""), 60);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, cardAttributes.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(86, "") : "", -107)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (cardAttributes.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(112, "") : "", 225)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 23), 715);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, cardAttributes.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 71), 2583)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (cardAttributes.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 97), 3)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 63), 108);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, cardAttributes.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 117), -56)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (cardAttributes.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(104, ""), 10)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(85, ""), 42);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, cardAttributes.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(105, "") : "", 167)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (cardAttributes.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(33, "") : "", -26)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 119) : "", 5);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, cardAttributes.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(92, "") : "", 5)).toString());
                        }
                        seed = LabelStringDecoder.regionMatches();
                        if (cardAttributes.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(86, "") : "", 19)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 110) : "", 193);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, cardAttributes.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(84, ""), 2)).toString());
                        }
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 4), 166))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 58), 1485)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            Map nested = (Map) cardMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(111, ""), 71));
                            seed = LabelStringDecoder.regionMatches();
                            if (nested.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 124) : "", 71)) != null) {
                                seed = LabelStringDecoder.regionMatches();
                                column = LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(86, "") : "", 1591);
                                seed = LabelStringDecoder.regionMatches();
                                cardValues.put(column, nested.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 12), 615)).toString());
                            }
                            seed = LabelStringDecoder.regionMatches();
                            if (nested.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 86) : "", 2279)) != null) {
                                seed = LabelStringDecoder.regionMatches();
                                column = LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(64, "") : "", 3);
                                seed = LabelStringDecoder.regionMatches();
                                cardValues.put(column, nested.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 111) : "", 88)).toString());
                            }
                            seed = LabelStringDecoder.regionMatches();
                            if (nested.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(82, ""), 3)) != null) {
                                seed = LabelStringDecoder.regionMatches();
                                column = LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(108, ""), 2279);
                                seed = LabelStringDecoder.regionMatches();
                                cardValues.put(column, nested.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(50, "") : "", 285)).toString());
                            }
                            seed = LabelStringDecoder.regionMatches();
                            if (nested.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 38) : "", -70)) != null) {
                                seed = LabelStringDecoder.regionMatches();
                                column = LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 119), 119);
                                seed = LabelStringDecoder.regionMatches();
                                cardValues.put(column, nested.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 56), -22)).toString());
                            }
                        }
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(70, ""), 138))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 86) : "", 2255)) != null) {
                            insertCardsFromResponse(context, cardMap, cardValues, map);
                        }
                    }
                    seed = LabelStringDecoder.regionMatches();
                    column = LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 29) : "", 2109);
                    Boolean falseValue = Boolean.FALSE;
                    cardValues.put(column, falseValue);
                    seed = LabelStringDecoder.regionMatches();
                    cardValues.put(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 111) : "", -9), falseValue);
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 67), 3))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(31, "") : "", 84)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            Map filters = (Map) cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(63, ""), 6));
                            if (filters != null) {
                                seed = LabelStringDecoder.regionMatches();
                                if (filters.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 12), 5)) != null) {
                                    seed = LabelStringDecoder.regionMatches();
                                    column = LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(49, ""), 30);
                                    seed = LabelStringDecoder.regionMatches();
                                    cardValues.put(column, filters.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 68) : "", 5)).toString());
                                }
                            }
                            if (filters != null) {
                                seed = LabelStringDecoder.regionMatches();
                                if (filters.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 21) : "", 513)) != null) {
                                    seed = LabelStringDecoder.regionMatches();
                                    column = LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(81, "") : "", 31);
                                    seed = LabelStringDecoder.regionMatches();
                                    cardValues.put(column, filters.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 44) : "", 3)).toString());
                                }
                            }
                            if (filters != null) {
                                seed = LabelStringDecoder.regionMatches();
                                if (filters.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 100) : "", 132)) != null) {
                                    seed = LabelStringDecoder.regionMatches();
                                    column = LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(96, "") : "", 123);
                                    seed = LabelStringDecoder.regionMatches();
                                    cardValues.put(column, filters.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 9), 4)).toString());
                                }
                            }
                            if (filters != null) {
                                seed = LabelStringDecoder.regionMatches();
                                if (filters.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 2) : "", 1007)) != null) {
                                    seed = LabelStringDecoder.regionMatches();
                                    column = LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 91), 533);
                                    seed = LabelStringDecoder.regionMatches();
                                    cardValues.put(column, filters.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 90) : "", 92)).toString());
                                }
                            }
                            if (filters != null) {
                                seed = LabelStringDecoder.regionMatches();
                                if (filters.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 42) : "", 150)) != null) {
                                    seed = LabelStringDecoder.regionMatches();
                                    column = LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(82, ""), 74);
                                    seed = LabelStringDecoder.regionMatches();
                                    cardValues.put(column, filters.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 24), 5)).toString());
                                }
                            }
                            if (filters != null) {
                                seed = LabelStringDecoder.regionMatches();
                                if (filters.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 60), 87)) != null) {
                                    seed = LabelStringDecoder.regionMatches();
                                    column = LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(34, "") : "", 144);
                                    seed = LabelStringDecoder.regionMatches();
                                    cardValues.put(column, filters.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 80), 357)).toString());
                                }
                            }
                        }
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 78) : "", 29))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 41), 2135)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 116) : "", 109);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, cardMap.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(101, ""), 6)).toString());
                        }
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(43, ""), 174))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(18, ""), 12)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            column = LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(55, "") : "", 82);
                            seed = LabelStringDecoder.regionMatches();
                            cardValues.put(column, cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 73), -16)).toString());
                        }
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(113, "") : "", -14))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(65, "") : "", 69)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            Map nested = (Map) cardMap.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(20, "") : "", 615));
                            if (nested != null) {
                                seed = LabelStringDecoder.regionMatches();
                                if (nested.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(115, "") : "", 35)) != null) {
                                    seed = LabelStringDecoder.regionMatches();
                                    column = LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(116, ""), 12);
                                    seed = LabelStringDecoder.regionMatches();
                                    cardValues.put(column, nested.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(126, ""), 1927)).toString());
                                }
                            }
                        }
                    }
                    context.getContentResolver().insert(CardsProvider.CONTENT_URI, cardValues);
                    seed = LabelStringDecoder.regionMatches();
                    insertMappings(context, cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(99, ""), 3)).toString(), subscriberCountries);
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(65, "") : "", 6))) {
                        seed = LabelStringDecoder.regionMatches();
                        ArrayList target = (ArrayList) cardMap.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 1), 46));
                        seed = LabelStringDecoder.regionMatches();
                        bulkInsertCards(context, target, cardMap.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 31), -3)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 102), 116))) {
                        seed = LabelStringDecoder.regionMatches();
                        List target = (List) cardMap.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(4, "") : "", -48));
                        seed = LabelStringDecoder.regionMatches();
                        bulkInsertAttributes(context, target, cardMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 32) : "", 136)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(117, "") : "", 142)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        ArrayList target = (ArrayList) subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 57), 5));
                        seed = LabelStringDecoder.regionMatches();
                        insertCardValues(context, 5, target, cardMap.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? LabelStringDecoder.regionMatches("", 83) : "", 1363)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (cardAttributes.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(110, "") : "", 629)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        ArrayList target = (ArrayList) cardAttributes.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(51, ""), 629));
                        seed = LabelStringDecoder.regionMatches();
                        insertCardValues(context, 6, target, cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 50) : "", 140)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 39) : "", 65)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        ArrayList target = (ArrayList) subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 47) : "", -52));
                        seed = LabelStringDecoder.regionMatches();
                        insertSubscriberCountries(context, 5, target, cardMap.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(106, ""), 495)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (cardAttributes.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(124, "") : "", -39)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        ArrayList target = (ArrayList) cardAttributes.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 63), 1147));
                        seed = LabelStringDecoder.regionMatches();
                        insertSubscriberCountries(context, 6, target, cardMap.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(67, "") : "", 5)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(93, ""), 5)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        ArrayList target = (ArrayList) cardMap.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(30, ""), 74));
                        seed = LabelStringDecoder.regionMatches();
                        bulkInsertCards(context, target, cardMap.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 70), 323)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 34), 6))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(30, "") : "", 71)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            bulkInsertMessages(context, (List) cardMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(47, "") : "", 180)), currentGroupId);
                        }
                    }
                    seed = LabelStringDecoder.regionMatches();
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 70) : "", 1677))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 58) : "", 37)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            List target = (List) cardMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(97, "") : "", 1333));
                            seed = LabelStringDecoder.regionMatches();
                            insertCardAccountMappings(context, target, cardMap.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 36) : "", 176)).toString());
                        }
                    }
                }
            }
            int multiplier = 2;
            ContentResolver resolver = context.getContentResolver();
            if (Integer.parseInt("") == 0) {
                resolver.notifyChange(CardsProvider.CONTENT_URI, null);
            }
            if (MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null) {
                ContentResolver resolver1 = context.getContentResolver();
                Uri uri;
                String[] projection;
                int state;
                if (Integer.parseInt("") != 0) {
                    uri = null;
                    projection = null;
                    state = 14;
                } else {
                    uri = CardsProvider.CONTENT_URI;
                    projection = new String[1];
                    state = 3;
                }
                String[] projectionRef;
                int slot;
                if (state != 0) {
                    seed = LabelStringDecoder.regionMatches();
                    projectionRef = projection;
                    slot = 0;
                } else {
                    projectionRef = null;
                    seed = 1;
                    slot = 1;
                }
                String projectionColumn;
                if (seed * 5 % seed == 0) {
                    projectionColumn = "";
                } else {
                    projectionColumn = StringSlicer.substring(82, "");
                }
                if (Integer.parseInt("") != 0) {
                    state = 7;
                } else {
                    projectionColumn = LabelStringDecoder.regionMatches(projectionColumn, 99);
                    state = 14;
                }
                if (state != 0) {
                    projectionRef[slot] = projectionColumn;
                    seed = LabelStringDecoder.regionMatches();
                    divisor = seed;
                } else {
                    seed = 1;
                    divisor = 1;
                }
                String selection;
                if (seed * 3 % divisor == 0) {
                    selection = "";
                } else {
                    selection = StringSlicer.substring(50, "");
                }
                String flag;
                if (Integer.parseInt("") != 0) {
                    state = 9;
                    flag = "";
                } else {
                    selection = LabelStringDecoder.regionMatches(selection, 6);
                    flag = "";
                    state = 7;
                }
                String[] selectionArgs;
                String[] selectionArgsRef;
                if (state != 0) {
                    selectionArgs = new String[1];
                    selectionArgsRef = selectionArgs;
                    flag = "";
                } else {
                    selectionArgs = null;
                    selectionArgsRef = null;
                }
                int argIndex;
                MCSUserModel model;
                if (Integer.parseInt(flag) != 0) {
                    argIndex = 1;
                    model = null;
                } else {
                    model = MCSUserModel.getSharedInstance(context);
                    argIndex = 0;
                }
                selectionArgs[argIndex] = model.getUniqueSubscriberCredentials();
                Cursor cursor = resolver1.query(uri, projection, selection, selectionArgsRef, null);
                if (cursor == null) {
                    return;
                }
                if (cursor.getCount() > 0) {
                    StringBuilder btr = new StringBuilder();
                    if (Integer.parseInt("") != 0) {
                        seed = 1;
                    } else {
                        btr.append(CardsProvider.CONTENT_URI);
                        seed = LabelStringDecoder.regionMatches();
                    }
                    String suffix;
                    if (seed * 5 % seed != 0) {
                        suffix = LabelStringDecoder.regionMatches("", 74);
                    } else {
                        suffix = "";
                    }
                    if (Integer.parseInt("") != 0) {
                        state = 8;
                        flag = "";
                    } else {
                        suffix = LabelStringDecoder.regionMatches(suffix, 175);
                        state = 13;
                        flag = "";
                    }
                    Uri uriToDelete;
                    if (state != 0) {
                        uriToDelete = Uri.parse(btr.append(suffix).toString());
                        flag = "";
                    } else {
                        step = state + 6;
                        uriToDelete = null;
                    }
                    ArrayList<String> ids;
                    if (Integer.parseInt(flag) != 0) {
                        step += 7;
                        uriToDelete = null;
                        ids = null;
                    } else {
                        ids = cardIds;
                        step += 7;
                        flag = "";
                    }
                    String[] buffer;
                    if (step != 0) {
                        buffer = new String[ids.size()];
                        flag = "";
                    } else {
                        buffer = null;
                    }
                    String[] deleteArgs = (String[]) (Integer.parseInt(flag) != 0 ? null : cardIds.toArray(buffer));
                    int requestFactor = 4;
                    if (result == 0 || result == 4) {
                        Map<String, Object> request = this.requestData;
                        if (request != null) {
                            if (Integer.parseInt("") != 0) {
                                divisor = 1;
                                requestFactor = 1;
                                seed = 1;
                            } else {
                                seed = LabelStringDecoder.regionMatches();
                                divisor = seed;
                            }
                            if (!request.containsKey(LabelStringDecoder.regionMatches(seed * requestFactor % divisor != 0
                                    ? StringSlicer.substring(14, "") : "", 173))) {
                                String whereClause;
                                if (deleteArgs.length > 0) {
                                    StringBuilder clause = new StringBuilder();
                                    if (Integer.parseInt("") != 0) {
                                        divisor = 1;
                                        multiplier = 1;
                                        seed = 1;
                                    } else {
                                        seed = LabelStringDecoder.regionMatches();
                                        divisor = seed;
                                    }
                                    String head;
                                    if (seed * multiplier % divisor == 0) {
                                        head = "";
                                    } else {
                                        head = LabelStringDecoder.regionMatches("", 126);
                                    }
                                    if (Integer.parseInt("") != 0) {
                                        altMarker = "";
                                        state = 6;
                                    } else {
                                        head = LabelStringDecoder.regionMatches(head, 245);
                                        state = 9;
                                    }
                                    int length;
                                    if (state != 0) {
                                        clause.append(head);
                                        length = deleteArgs.length;
                                    } else {
                                        length = 1;
                                        marker = altMarker;
                                    }
                                    String tail;
                                    if (Integer.parseInt(marker) != 0) {
                                        tail = null;
                                    } else {
                                        clause.append(OnDotDatabaseUtils.makeQueryPlaceHolder(length));
                                        tail = "";
                                    }
                                    whereClause = clause.append(tail).toString();
                                } else {
                                    whereClause = null;
                                }
                                context.getContentResolver().delete(uriToDelete, whereClause, deleteArgs);
                            }
                        }
                    }
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }
}
