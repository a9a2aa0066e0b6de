/*
 * Stores the cards of a server response into local content providers and removes stale card rows.
 * doInBackground runs refreshCardList on the first context. refreshCardList reads a status code
 * from a nested section of the response; for -1 or 2 it sends an app-restricted broadcast and
 * stops. Otherwise it builds and inserts one cards row per distinct card id that has a main
 * section, and passes the card's nested lists to helpers that bulk-insert shared users,
 * attributes, messages, regions, countries, travel destinations, alert group and channel mappings,
 * and card-account mappings. It appends each stored card id to cardIds and reports progress
 * through the InsertionCount singleton, which the constructor resets. After the loop it notifies
 * observers of the cards URI; for status 0 or 4, and a request without a blocking key, it then
 * deletes rows through the cards URI using the collected ids, so that step must follow the loop.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import json.MapJsonEncoder;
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
import com.beltera.mcs.database.SubscriberRegionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import java.util.Date;
import com.beltera.mcs.database.MessageProvider;
import com.beltera.mcs.database.TravelDestinationProvider;
import java.net.URLEncoder;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.beltera.mcs.database.AlertChannelMappingProvider;
import com.beltera.mcs.database.AlertGroupMappingProvider;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.database.CardsSharedUserProvider;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardAccountMappingProvider;
import com.beltera.mcs.database.CardAttributeProvider;

public class CardListOperation extends OndotDatabaseAsync {

    private String id;
    /**
     * Request map given to the constructor as data. refreshCardList reads it only in the delete
     * step, where a null map, or a map holding one particular key, stops the delete.
     */
    private Map<String, Object> requestData;
    /**
     * Server response given to the constructor as parameters. refreshCardList parses it for the
     * status section and the card list; when it is null, refreshCardList does nothing at all.
     */
    private Map<String, Object> responseData;
    private ConnectorResponseListener listener;
    /**
     * Ids of every card row written in this run, in insert order. The delete step turns this list
     * into its selection arguments, so the list must be complete before that step runs.
     */
    private ArrayList<String> cardIds = new ArrayList<>();

    // Writes every card of the response into the cards table, then deletes rows matched against the collected card ids.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void refreshCardList(Context context) {
        String marker = "";
        int seed;
        int divisor;
        int factor;
        String prefix;
        // Cards from the response keyed by the string form of their id. As a HashMap, a later card
        // with an equal key replaces an earlier one, and iteration order is not the response
        // order.
        Map hmap;
        if (Integer.parseInt("") != 0) {
            hmap = null;
        } else {
            hmap = new HashMap<>();
        }
        Map<String, Object> response = this.responseData;
        // Without a response, nothing is written, no broadcast is sent and observers are not
        // notified.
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
            // Status read from the nested status section. It is -1 when the section or its key is
            // missing. A value of -1 or 2 taken from the section ends the method with a broadcast,
            // while 0 or 4 later allows the stale-row delete.
            int result;
            // Looks for the nested status section. The key is produced at run time, and the seed
            // arithmetic here only chooses the input handed to the decoder.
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
                // The status section must be a Map, or the cast fails.
                Map result3 = (Map) response.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(prefix, 150) : prefix);
                // A null section counts as a missing status (-1), and the cards are still
                // processed.
                if (result3 != null) {
                    seed = LabelStringDecoder.regionMatches();
                    // An optional extra value in the status section goes to the
                    // TravelEventAdditionalDetails singleton before the status code is examined,
                    // so it is stored even when the method then stops early.
                    if (result3.containsKey(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 77), 15))) {
                        TravelEventAdditionalDetails sharedInstance = TravelEventAdditionalDetails.getSharedInstance();
                        seed = LabelStringDecoder.regionMatches();
                        sharedInstance.setAdditionalInfo(result3.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 23), 135)));
                    }
                    seed = LabelStringDecoder.regionMatches();
                    // The status value must be present, and its string form must parse as an int;
                    // otherwise toString or parseInt throws before any card is written. For
                    // example, a stored 4 or "4" gives result 4.
                    result = Integer.parseInt(result3.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(22, ""), 1539)).toString());
                    // A server status of -1 or 2 ends the run here. No card rows are written,
                    // cardIds stays empty, and neither notifyChange nor the delete step runs.
                    if (result == -1 || result == 2) {
                        seed = LabelStringDecoder.regionMatches();
                        // The intent action is produced at run time. setPackage on the next line
                        // limits delivery to this application's own package.
                        Intent intent = new Intent(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 71) : "", 3));
                        intent.setPackage(context.getPackageName());
                        StringBuilder builder = new StringBuilder().append(context.getPackageName());
                        seed = LabelStringDecoder.regionMatches();
                        // The receiver permission is the package name followed by a run-time
                        // suffix, so only receivers that hold that permission get the broadcast.
                        context.sendBroadcast(intent, builder.append(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(70, ""), 3)).toString());
                        return;
                    }
                } else {
                    // A missing status section is treated as -1 but, unlike a server-sent -1, it
                    // does not stop processing. Cards are still stored; only the delete step is
                    // skipped, because -1 is neither 0 nor 4.
                    result = -1;
                }
            } else {
                // Same fallback when the response has no status section at all.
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
            // The card list must be present in the response and be a List, because isEmpty is
            // called on it next without a null check.
            List cards = (List) response.get(Integer.parseInt("") == 0 ? LabelStringDecoder.regionMatches(prefix, 95) : prefix);
            if (!cards.isEmpty()) {
                for (Object card : cards) {
                    // Null entries in the card list are skipped.
                    if (card != null) {
                        Map cardEntryMap = (Map) card;
                        seed = LabelStringDecoder.regionMatches();
                        // Cards without a value under this key never reach hmap. They get no row,
                        // no child inserts and no entry in cardIds.
                        if (cardEntryMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 49) : "", 6)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            hmap.put(cardEntryMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(54, "") : "", 893)).toString(), cardEntryMap);
                        }
                    }
                }
            }
            // With zero cards the insert loop is skipped, but notifyChange and the delete step
            // still run; with an empty id list the delete has no where clause.
            int size = hmap.size();
            String altMarker = "";
            int step = 0;
            if (size > 0) {
                // Progress goes through the InsertionCount singleton that the constructor reset.
                InsertionCount ins = InsertionCount.getInstance();
                int count = hmap.size();
                Set entries;
                if (Integer.parseInt("") != 0) {
                    entries = null;
                } else {
                    // The total is published before the loop, and the loop then reports a 1-based
                    // position per entry. Three cards give total 3 and counts 1, 2, 3, including
                    // cards that are later dropped.
                    ins.setTotalCounts(count);
                    entries = hmap.entrySet();
                }
                // Iteration follows the HashMap, so rows and cardIds come in hash order, not
                // response order.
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
                        // index counts entries taken from the iterator, not rows actually
                        // inserted.
                        index++;
                        insc = InsertionCount.getInstance();
                        flag = "";
                        state = 7;
                    }
                    Object cardEntry;
                    if (state != 0) {
                        // Progress is reported before the card is examined, so a card that is
                        // dropped for lacking its main section still advances the count.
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
                        // The entry's value is the card map stored in hmap; its key is the id
                        // string.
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
                    // Default containers for the card's two optional nested sections. They are
                    // replaced below only when the card carries a non-null section. The lookups
                    // after the insert call get on them without a null check, so they must never
                    // be left null.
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
                    // First optional section. It is taken from the card only when the key exists
                    // with a non-null value, and it must be a Map.
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(83, "") : "", 190))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(82, "") : "", 56)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            cardAttributes = (Map) cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 18), -20));
                        }
                    }
                    seed = LabelStringDecoder.regionMatches();
                    // Second optional section, under the same rule. Besides supplying columns, it
                    // feeds insertMappings, insertCardValues and insertSubscriberCountries after
                    // the insert.
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 120), 44))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(10, ""), 6)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            subscriberCountries = (Map) cardMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 102), 4));
                        }
                    }
                    seed = LabelStringDecoder.regionMatches();
                    // Required main section of the card; most card columns are read from it.
                    Map map = (Map) cardMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(123, "") : "", 4));
                    // A card without this section is dropped entirely: no row, no child inserts,
                    // and its id is not added to cardIds, so it is not among the delete arguments.
                    if (map == null) {
                        continue;
                    }
                    seed = LabelStringDecoder.regionMatches();
                    // Each row starts with the subscriber credential from MCSUserModel, written
                    // even when it is null.
                    cardValues.put(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 23), -26), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                    // The group id defaults to the app_default_group_id resource and is replaced
                    // by the card's own value when present and non-null. The final value is stored
                    // in the row and reused as the extra value of the card's messages.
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
                    // The card id goes into both the row and cardIds. A card without it is stored
                    // without an id column and is missing from the delete arguments.
                    if (cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(106, ""), 6)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        String cardId = cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 19) : "", 13)).toString();
                        seed = LabelStringDecoder.regionMatches();
                        cardValues.put(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(116, ""), 2961), cardId);
                        cardIds.add(cardId);
                    }
                    seed = LabelStringDecoder.regionMatches();
                    // Most blocks below follow one pattern: read a value from the main section
                    // and, when it is non-null, store its string form in a column. A null or
                    // missing value leaves that column out of the row.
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
                    // Unlike its neighbours, this value has a fallback: when it is missing, a
                    // column is set to Boolean.TRUE instead of being left out.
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
                        // This value must be an ArrayList. It is wrapped in a one-entry map, and
                        // the JSON text from MapJsonEncoder is stored, so the column holds an
                        // object with a single key rather than a bare array.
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
                    // Columns from the second optional section. Nothing is copied when the card
                    // had none, since the default map is empty.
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
                            // This value is stored as an Integer, so the parsed response must
                            // already hold an Integer here or the cast fails.
                            cardValues.put(column, (Integer) subscriberCountries.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(95, "") : "", -55)));
                        }
                    }
                    // Columns from the first optional section, copied as strings under the same
                    // null-skip rule.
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
                    // A further nested section, read only when its key exists with a non-null
                    // value. The value must be a Map.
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
                    // When this key holds a non-null value, insertCardsFromResponse adds its own
                    // columns to the same cardValues before the row is inserted, and also stores
                    // per-card details through PushProvisioningHelper.
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(70, ""), 138))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 86) : "", 2255)) != null) {
                            insertCardsFromResponse(context, cardMap, cardValues, map);
                        }
                    }
                    // These two columns are set to FALSE for each stored card, after the
                    // insertCardsFromResponse call.
                    seed = LabelStringDecoder.regionMatches();
                    column = LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 29) : "", 2109);
                    Boolean falseValue = Boolean.FALSE;
                    cardValues.put(column, falseValue);
                    seed = LabelStringDecoder.regionMatches();
                    cardValues.put(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? LabelStringDecoder.regionMatches("", 111) : "", -9), falseValue);
                    seed = LabelStringDecoder.regionMatches();
                    // Filter values from a nested map; each one is copied as a string when it is
                    // non-null.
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
                    // Two values read directly from the card map rather than from one of its
                    // sections.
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
                    // One insert per card. It runs before the child inserts below, which pass
                    // values of the same card map to tie their rows to this card.
                    context.getContentResolver().insert(CardsProvider.CONTENT_URI, cardValues);
                    seed = LabelStringDecoder.regionMatches();
                    // insertMappings receives the second optional section as its map and a card
                    // value as the mapping type. That card value must be present, or toString
                    // fails.
                    insertMappings(context, cardMap.get(LabelStringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(99, ""), 3)).toString(), subscriberCountries);
                    seed = LabelStringDecoder.regionMatches();
                    // A list stored through bulkInsertCards into the shared-user provider, with a
                    // card value as the extra column; both must be present once the key exists.
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(65, "") : "", 6))) {
                        seed = LabelStringDecoder.regionMatches();
                        ArrayList target = (ArrayList) cardMap.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 1), 46));
                        seed = LabelStringDecoder.regionMatches();
                        bulkInsertCards(context, target, cardMap.get(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 31), -3)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    // Attribute list stored through bulkInsertAttributes, with a card value as the
                    // card id.
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 102), 116))) {
                        seed = LabelStringDecoder.regionMatches();
                        List target = (List) cardMap.get(LabelStringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(4, "") : "", -48));
                        seed = LabelStringDecoder.regionMatches();
                        bulkInsertAttributes(context, target, cardMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 32) : "", 136)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    // insertCardValues gets type 5 for a list from the second optional section and
                    // type 6 for a list from the first, so the stored rows can be told apart by
                    // that column. Both lists must be ArrayLists.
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
                    // insertSubscriberCountries gets 5 for the second section's list and 6 for the
                    // first's. It also writes travel destinations from the same list.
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
                    // Another list stored through bulkInsertCards, guarded here only by a non-null
                    // check.
                    if (cardMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(93, ""), 5)) != null) {
                        seed = LabelStringDecoder.regionMatches();
                        ArrayList target = (ArrayList) cardMap.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(30, ""), 74));
                        seed = LabelStringDecoder.regionMatches();
                        bulkInsertCards(context, target, cardMap.get(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 70), 323)).toString());
                    }
                    seed = LabelStringDecoder.regionMatches();
                    // Messages are stored with the group id chosen above as their extra value.
                    if (cardMap.containsKey(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 34), 6))) {
                        seed = LabelStringDecoder.regionMatches();
                        if (cardMap.get(LabelStringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(30, "") : "", 71)) != null) {
                            seed = LabelStringDecoder.regionMatches();
                            bulkInsertMessages(context, (List) cardMap.get(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(47, "") : "", 180)), currentGroupId);
                        }
                    }
                    seed = LabelStringDecoder.regionMatches();
                    // Card-account mappings. Each mapping is stored only when its account row
                    // already exists, as checked by accountExists.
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
            // Observers of the cards URI are notified once, after every card in the loop has been
            // handled.
            if (Integer.parseInt("") == 0) {
                resolver.notifyChange(CardsProvider.CONTENT_URI, null);
            }
            // The stale-row check needs the subscriber credential; without it the method ends
            // after the notification.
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
                    // Builds a one-column projection on the cards URI; the column name is produced
                    // at run time.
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
                    // The selection is produced at run time and paired with one argument, the
                    // subscriber credential, so the query finds this subscriber's stored cards.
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
                // A null cursor ends the method without deleting; there is nothing to close in
                // that case.
                Cursor cursor = resolver1.query(uri, projection, selection, selectionArgsRef, null);
                if (cursor == null) {
                    return;
                }
                // Deletion is considered only when the subscriber already has stored card rows.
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
                        // The delete target is the cards URI string followed by a run-time suffix.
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
                        // The delete arguments are the ids collected in cardIds during this run.
                        // The array is sized from the list, so toArray fills it in place.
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
                    String[] deleteArgs = Integer.parseInt(flag) != 0 ? null : cardIds.toArray(buffer);
                    int requestFactor = 4;
                    // Only status 0 or 4 allows the delete. A response whose status section holds
                    // 0 lets it run; a response without a status section leaves result at -1 and
                    // keeps all rows.
                    if (result == 0 || result == 4) {
                        Map<String, Object> request = this.requestData;
                        // A null request map also keeps the rows.
                        if (request != null) {
                            if (Integer.parseInt("") != 0) {
                                divisor = 1;
                                requestFactor = 1;
                                seed = 1;
                            } else {
                                seed = LabelStringDecoder.regionMatches();
                                divisor = seed;
                            }
                            // The delete runs only when the request map lacks this key.
                            if (!request.containsKey(LabelStringDecoder.regionMatches(seed * requestFactor % divisor != 0
                                    ? StringSlicer.substring(14, "") : "", 173))) {
                                String whereClause;
                                // With ids, the where clause is a run-time head followed by
                                // makeQueryPlaceHolder(length), sized to the number of ids. Three
                                // ids therefore get placeholders for three arguments.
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
                                    // With no ids, the where clause is null, and the delete
                                    // applies to whatever the URI alone selects in its provider.
                                    whereClause = null;
                                }
                                // The provider behind this URI decides which rows the clause and
                                // the ids remove.
                                context.getContentResolver().delete(uriToDelete, whereClause, deleteArgs);
                            }
                        }
                    }
                }
                // The cursor is closed on every path that obtained a non-null one, whether or not
                // the delete ran.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }

    // Inserts the values of each row of the list into the subscriber regions provider.
    // Column names and row keys are decoded at run time; the seed checks only pick the decoder input.
    private void insertCardValues(Context context, int cardType,
                                  ArrayList<Object> cardRowList, String connectedItemID)
    {
        // A null or empty list writes nothing.
        if(cardRowList == null || cardRowList.isEmpty())
        {
            return;
        }

        for(Object currentRow : cardRowList)
        {
            Map<String, Object> currentRowHash;
            if(Integer.parseInt("") != 0)
            {
                currentRowHash = null;
            }
            else
            {
                currentRowHash = (Map<String, Object>) currentRow;
            }

            // Empty row maps are skipped and produce no row.
            if(currentRowHash.entrySet().iterator().hasNext() == false)
                continue;

            // One new row per non-empty map.
            ContentValues row = new ContentValues();
            int seed;
            String columnName;

            // The credential column is filled only when a credential exists, unlike the cards row
            // in refreshCardList, which writes the credential even when it is null.
            if(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null)
            {
                seed = StringDecoder.regionMatches();
                row.put(StringDecoder.regionMatches(seed * 3 % seed == 0
                        ? "" : StringSlicer.substring(12, ""), 11), MCSUserModel
                        .getSharedInstance(context)
                        .getUniqueSubscriberCredentials());
            }
            // Each optional value below is copied as a string when the row map holds it non-null;
            // otherwise its column stays unset.
            seed = StringDecoder.regionMatches();
            if(currentRowHash.get(StringDecoder.regionMatches(seed * 5 % seed != 0
                    ? StringSlicer.substring(113, "") : "", 75)) != null)
            {
                seed = StringDecoder.regionMatches();
                columnName = StringDecoder.regionMatches(seed * 2 % seed == 0
                        ? "" : StringSlicer.substring(60, ""), 5);
                seed = StringDecoder.regionMatches();
                row.put(columnName, currentRowHash
                        .get(StringDecoder
                                .regionMatches(seed * 3 % seed != 0
                                        ? StringDecoder.regionMatches("", 113) : "", 5))
                        .toString());
            }
            // The linking value from the caller, a card value in refreshCardList, is stored when
            // non-null.
            if(connectedItemID != null)
            {
                seed = StringDecoder.regionMatches();
                row.put(StringDecoder.regionMatches(seed * 2 % seed != 0
                        ? StringSlicer.substring(116, "") : "", 5), connectedItemID);
            }
            seed = StringDecoder.regionMatches();
            if(currentRowHash.get(StringDecoder.regionMatches(seed * 2 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 13), 142)) != null)
            {
                seed = StringDecoder.regionMatches();
                columnName = StringDecoder.regionMatches(seed * 5 % seed == 0
                        ? "" : StringDecoder.regionMatches("", 39), 3);
                seed = StringDecoder.regionMatches();
                row.put(columnName, currentRowHash
                        .get(StringDecoder
                                .regionMatches(seed * 2 % seed == 0
                                        ? "" : StringSlicer.substring(35, ""), -13))
                        .toString());
            }
            seed = StringDecoder.regionMatches();
            if(currentRowHash.get(StringDecoder.regionMatches(seed * 2 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 37), -118)) != null)
            {
                seed = StringDecoder.regionMatches();
                columnName = StringDecoder.regionMatches(seed * 2 % seed == 0
                        ? "" : StringDecoder.regionMatches("", 52), 20);
                seed = StringDecoder.regionMatches();
                row.put(columnName, currentRowHash
                        .get(StringDecoder
                                .regionMatches(seed * 5 % seed == 0
                                        ? "" : StringSlicer.substring(9, ""), 11))
                        .toString());
            }

            seed = StringDecoder.regionMatches();
            if(currentRowHash.get(StringDecoder.regionMatches(seed * 4 % seed != 0
                    ? StringDecoder.regionMatches("", 70) : "", 34)) != null)
            {
                seed = StringDecoder.regionMatches();
                columnName = StringDecoder.regionMatches(seed * 2 % seed == 0
                        ? "" : StringSlicer.substring(45, ""), 218);
                seed = StringDecoder.regionMatches();
                row.put(columnName, currentRowHash
                        .get(StringDecoder
                                .regionMatches(seed * 4 % seed != 0
                                        ? StringSlicer.substring(17, "") : "", 123))
                        .toString());
            }

            // cardType goes into every row; refreshCardList passes 5 or 6 depending on which card
            // section the list came from.
            seed = StringDecoder.regionMatches();
            row.put(StringDecoder.regionMatches(seed * 4 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 67), 121), cardType);


            seed = StringDecoder.regionMatches();
            if(currentRowHash.get(StringDecoder.regionMatches(seed * 5 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 83), 5)) != null)
            {
                seed = StringDecoder.regionMatches();
                columnName = StringDecoder.regionMatches(seed * 5 % seed != 0
                        ? StringDecoder.regionMatches("", 125) : "", 13);
                seed = StringDecoder.regionMatches();
                row.put(columnName, currentRowHash
                        .get(StringDecoder
                                .regionMatches(seed * 3 % seed == 0
                                        ? "" : StringDecoder.regionMatches("", 94), 87))
                        .toString());
            }
            seed = StringDecoder.regionMatches();
            if(currentRowHash.get(StringDecoder.regionMatches(seed * 5 % seed != 0
                    ? StringDecoder.regionMatches("", 79) : "", 32)) != null)
            {
                seed = StringDecoder.regionMatches();
                columnName = StringDecoder.regionMatches(seed * 4 % seed != 0
                        ? StringSlicer.substring(62, "") : "", 5);
                seed = StringDecoder.regionMatches();
                row.put(columnName, currentRowHash
                        .get(StringDecoder
                                .regionMatches(seed * 4 % seed != 0
                                        ? StringDecoder.regionMatches("", 73) : "", 116))
                        .toString());
            }
            seed = StringDecoder.regionMatches();
            if(currentRowHash.get(StringDecoder.regionMatches(seed * 5 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 106), -54)) != null)
            {
                seed = StringDecoder.regionMatches();
                columnName = StringDecoder.regionMatches(seed * 5 % seed != 0
                        ? StringDecoder.regionMatches("", 109) : "", 189);
                seed = StringDecoder.regionMatches();
                row.put(columnName, currentRowHash
                        .get(StringDecoder
                                .regionMatches(seed * 4 % seed == 0
                                        ? "" : StringSlicer.substring(83, ""), 51))
                        .toString());
            }
            seed = StringDecoder.regionMatches();
            if(currentRowHash.get(StringDecoder.regionMatches(seed * 4 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 49), 64)) != null)
            {
                seed = StringDecoder.regionMatches();
                columnName = StringDecoder.regionMatches(seed * 5 % seed != 0
                        ? StringDecoder.regionMatches("", 121) : "", 17);
                seed = StringDecoder.regionMatches();
                row.put(columnName, currentRowHash
                        .get(StringDecoder
                                .regionMatches(seed * 2 % seed != 0
                                        ? StringSlicer.substring(103, "") : "", 273))
                        .toString());
            }
            seed = StringDecoder.regionMatches();
            if(currentRowHash.get(StringDecoder.regionMatches(seed * 2 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 124), 174)) != null)
            {
                seed = StringDecoder.regionMatches();
                columnName = StringDecoder.regionMatches(seed * 5 % seed != 0
                        ? StringSlicer.substring(103, "") : "", 5);
                seed = StringDecoder.regionMatches();
                row.put(columnName, currentRowHash
                        .get(StringDecoder
                                .regionMatches(seed * 3 % seed != 0
                                        ? StringSlicer.substring(85, "") : "", 1755))
                        .toString());
            }
            seed = StringDecoder.regionMatches();
            if(currentRowHash.get(StringDecoder.regionMatches(seed * 5 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 90), 5)) != null)
            {
                seed = StringDecoder.regionMatches();
                columnName = StringDecoder.regionMatches(seed * 4 % seed == 0
                        ? "" : StringSlicer.substring(101, ""), -4);
                seed = StringDecoder.regionMatches();
                row.put(columnName, currentRowHash
                        .get(StringDecoder
                                .regionMatches(seed * 4 % seed == 0
                                        ? "" : StringDecoder.regionMatches("", 5), 53))
                        .toString());
            }

            // Each row is stamped with the current time in milliseconds since the epoch, taken
            // separately for each row.
            seed = StringDecoder.regionMatches();
            row.put(StringDecoder.regionMatches(seed * 5 % seed != 0
                    ? StringDecoder.regionMatches("", 28) : "", 2805), new Date().getTime());

            // Rows are inserted one at a time rather than in bulk, so each one reaches the
            // provider in its own call.
            context
                    .getContentResolver()
                    .insert(SubscriberRegionsProvider.CONTENT_URI, row);
        }
    }

    @Override
    public String doInBackground(Context... contexts)
    {
        try
        {
            // Only the first context is used, so the call needs at least one.
            refreshCardList(contexts[0]);
            // After the refresh, the superclass result is returned.
            return super.doInBackground(contexts);
        }
        catch(ParseException e)
        {
            // A caught ParseException yields null instead of the superclass result.
            return null;
        }
    }

    /**
     * Builds one TravelDestinationProvider row per entry and writes them in a single bulkInsert.
     * insertCardRecords calls it with a prefixed country id as extraValue. Entries must be
     * HashMaps of strings.
     */
    private void bulkInsertTravelDestinations(Context context, ArrayList<Object> travelDestinations, String extraValue){
        if(null != travelDestinations && !travelDestinations.isEmpty()){
            ArrayList<ContentValues> contentList = new ArrayList<ContentValues>();
            for(Object travelDestinationObj : travelDestinations){
                HashMap<String,String> travelDestination = (HashMap<String,String>) travelDestinationObj;
                ContentValues cv = new ContentValues();

                // Credential column only when a credential exists.
                if(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials()!=null){
                    int seed = StringDecoder.seed();
                    cv.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.slice(67, "") : "", -10), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                }
                // extraValue links each destination to its parent row, such as the prefixed
                // country id built in insertCardRecords.
                if(null != extraValue){
                    int seed = StringDecoder.seed();
                    cv.put(StringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.slice(73, "") : "", -1), extraValue);
                }
                int seed = StringDecoder.seed();
                String primaryValue = travelDestination.get(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 111), 56));
                int seed1 = StringDecoder.seed();
                String fallbackValue = travelDestination.get(StringDecoder.decode(seed1 * 4 % seed1 != 0 ? StringDecoder.decode("", 126) : "", 651));
                // Falls back to the second value when the first one is empty
                if(!org.apache.commons.lang3.StringUtils.isEmpty(primaryValue)){
                    int seed2 = StringDecoder.seed();
                    cv.put(StringDecoder.decode(seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decode("", 86), 154), primaryValue);
                }else{
                    int seed2 = StringDecoder.seed();
                    cv.put(StringDecoder.decode(seed2 * 2 % seed2 != 0 ? StringDecoder.decode("", 51) : "", 75), fallbackValue);
                }
                // Each entry yields a row, even when both candidate values are missing; the
                // fallback value may then be null.
                contentList.add(cv);
            }
            
            // One bulkInsert for all rows, with the array sized so that toArray fills it in place.
            if(!contentList.isEmpty()){
                ContentValues[] cvs = new ContentValues[contentList.size()];
                ContentResolver cr = context.getContentResolver();
                
                cr.bulkInsert(TravelDestinationProvider.CONTENT_URI, contentList.toArray(cvs));
            }
        }
    }

    /**
     * Turns each message map into a MessageProvider row and writes all rows in one bulkInsert.
     * refreshCardList passes the card's group id as extraValue. Entries must be Maps.
     */
    private void bulkInsertMessages(Context context, List<Object> messageList, String extraValue){
        if(null != messageList && !messageList.isEmpty()){
            ArrayList<ContentValues> contentList = new ArrayList<ContentValues>();
            for(Object msgObj : messageList){
                Map msgMap = (Map) msgObj;
                ContentValues cv = new ContentValues();

                int seed = StringDecoder.seed();
                // The credential goes into every message row, even when it is null.
                cv.put(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 34), 68), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                int seed1 = StringDecoder.seed();
                if(null != msgMap.get(StringDecoder.decode(seed1 * 2 % seed1 != 0 ? StringSlicer.slice(93, "") : "", 4))){
                    int seed2 = StringDecoder.seed();
                    String key = StringDecoder.decode(seed2 * 4 % seed2 != 0 ? StringSlicer.slice(87, "") : "", 957);
                    int seed3 = StringDecoder.seed();
                    cv.put(key, msgMap.get(StringDecoder.decode(seed3 * 2 % seed3 != 0 ? StringDecoder.decode("", 74) : "", 44))
                            .toString());
                }
                int seed2 = StringDecoder.seed();
                if(null != msgMap.get(StringDecoder.decode(seed2 * 5 % seed2 != 0 ? StringDecoder.decode("", 33) : "", -5))){
                    int seed3 = StringDecoder.seed();
                    String key = StringDecoder.decode(seed3 * 3 % seed3 != 0 ? StringSlicer.slice(7, "") : "", 4);
                    int seed4 = StringDecoder.seed();
                    cv.put(key, msgMap.get(StringDecoder.decode(seed4 * 4 % seed4 != 0 ? StringDecoder.decode("", 111) : "", 6))
                            .toString());
                }
                int seed3 = StringDecoder.seed();
                int remainder = seed3 * 4 % seed3;
                String encodedKey = "";
                // This value is URL-encoded with a charset name produced at run time. If encoding
                // throws, the exception is swallowed and the unencoded string is stored.
                if(null != msgMap.get(StringDecoder.decode(remainder != 0 ? StringSlicer.slice(51, "") : "", 3))){
                    int seed4 = StringDecoder.seed();
                    if(seed4 * 4 % seed4 != 0){
                        encodedKey = StringSlicer.slice(10, "");
                    }
                    String encodedValue = msgMap.get(StringDecoder.decode(encodedKey, 3)).toString();
                    try{
                        int seed5 = StringDecoder.seed();
                        encodedValue = URLEncoder.encode(encodedValue, StringDecoder.decode(seed5 * 4 % seed5 == 0 ? "" : StringSlicer.slice(82, ""), 46));
                    }catch(Exception e){}
                    int seed5 = StringDecoder.seed();
                    cv.put(StringDecoder.decode(seed5 * 2 % seed5 != 0 ? StringDecoder.decode("", 45) : "", 6), encodedValue);
                }
				
                // This column is written for each message: the message's value when present,
                // otherwise an empty string.
                String optionalValue = "";
                int seed4 = StringDecoder.seed();
                if(null != msgMap.get(StringDecoder.decode(seed4 * 3 % seed4 == 0 ? "" : StringDecoder.decode("", 60), 6))){
                    int seed5 = StringDecoder.seed();
                    optionalValue = msgMap.get(StringDecoder.decode(seed5 * 3 % seed5 == 0 ? "" : StringDecoder.decode("", 91), 63))
                            .toString();
                }
                int seed5 = StringDecoder.seed();
                cv.put(StringDecoder.decode(seed5 * 2 % seed5 == 0 ? "" : StringSlicer.slice(40, ""), 5), optionalValue);
				
                // A fixed value, produced by the decoder, goes into one column of every message.
                int seed6 = StringDecoder.seed();
                String fixedKey = StringDecoder.decode(seed6 * 5 % seed6 != 0 ? StringSlicer.slice(104, "") : "", 6);
                int seed7 = StringDecoder.seed();
                cv.put(fixedKey, StringDecoder.decode(seed7 * 3 % seed7 == 0 ? "" : StringDecoder.decode("", 94), 1537));

                int seed8 = StringDecoder.seed();
                if(null != msgMap.get(StringDecoder.decode(seed8 * 5 % seed8 == 0 ? "" : StringSlicer.slice(3, ""), 765))){
                    int seed9 = StringDecoder.seed();
                    String key = StringDecoder.decode(seed9 * 5 % seed9 != 0 ? StringSlicer.slice(113, "") : "", 88);
                    int seed10 = StringDecoder.seed();
                    cv.put(key, msgMap.get(StringDecoder.decode(seed10 * 3 % seed10 != 0 ? StringSlicer.slice(69, "") : "", 18))
                            .toString());
                }
                int seed9 = StringDecoder.seed();
                if(null != msgMap.get(StringDecoder.decode(seed9 * 2 % seed9 == 0 ? "" : StringDecoder.decode("", 106), 143))){
                    int seed10 = StringDecoder.seed();
                    String key = StringDecoder.decode(seed10 * 2 % seed10 != 0 ? StringSlicer.slice(101, "") : "", 495);
                    int seed11 = StringDecoder.seed();
                    cv.put(key, msgMap.get(StringDecoder.decode(seed11 * 2 % seed11 == 0 ? "" : StringDecoder.decode("", 68), 137)).toString());
                }
                int seed10 = StringDecoder.seed();
                if(null != msgMap.get(StringDecoder.decode(seed10 * 2 % seed10 == 0 ? "" : StringSlicer.slice(117, ""), 72))){
                    int seed11 = StringDecoder.seed();
                    String key = StringDecoder.decode(seed11 * 5 % seed11 == 0 ? "" : StringSlicer.slice(3, ""), 4);
                    int seed12 = StringDecoder.seed();
                    cv.put(key, msgMap.get(StringDecoder.decode(seed12 * 5 % seed12 != 0 ? StringSlicer.slice(51, "") : "", -129)).toString());
                }
                int seed11 = StringDecoder.seed();
                if(null != msgMap.get(StringDecoder.decode(seed11 * 4 % seed11 != 0 ? StringSlicer.slice(41, "") : "", 3))){
                    int seed12 = StringDecoder.seed();
                    String key = StringDecoder.decode(seed12 * 2 % seed12 != 0 ? StringSlicer.slice(119, "") : "", 28);
                    int seed13 = StringDecoder.seed();
                    cv.put(key, msgMap.get(StringDecoder.decode(seed13 * 5 % seed13 == 0 ? "" : StringSlicer.slice(35, ""), 101)).toString());
                }
                int seed12 = StringDecoder.seed();
                // A timestamp per message and then the extra value; the extra value is written
                // even when it is null.
                cv.put(StringDecoder.decode(seed12 * 5 % seed12 != 0 ? StringDecoder.decode("", 76) : "", -44), new Date().getTime());
                int seed13 = StringDecoder.seed();
                cv.put(StringDecoder.decode(seed13 * 4 % seed13 == 0 ? "" : StringDecoder.decode("", 102), 148), extraValue);

                contentList.add(cv);
            }
            // messageList is non-empty here, so the batch holds one row per message.
            ContentValues[] cvs = new ContentValues[contentList.size()];
            ContentResolver cr = context.getContentResolver();
			
            cr.bulkInsert(MessageProvider.CONTENT_URI, contentList.toArray(cvs));
        }
    }

    // Map keys and column names are decoded at runtime through StringDecoder and StringSlicer.
    private void insertMappings(Context context, String mappingType, Map<String, Object> cardMap) {
        // A null or empty map writes nothing.
        if (cardMap == null || cardMap.size() <= 0) {
            return;
        }
        // Group rows and channel rows are gathered separately and written in two bulk inserts at
        // the end, groups first.
        List<ContentValues> groupArray = new ArrayList<ContentValues>();
        List<ContentValues> channelArray = new ArrayList<ContentValues>();

        int settingsSeed = StringDecoder.regionMatches();
        // Processing happens only when this value is non-null. The list iterated below is read
        // under its own key and must be a non-null List of Maps.
        Object alertGroupSettings = cardMap.get(StringDecoder.regionMatches(settingsSeed * 5 % settingsSeed == 0
                ? ""
                : StringDecoder.regionMatches("", 60), 115));
        ContentResolver channelResolver = null;
        if (alertGroupSettings != null) {
            // The credential is read once and shared by all group and channel rows.
            String userKey = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
            int groupListSeed = StringDecoder.regionMatches();
            List<Object> alertGroupSettingObjects = (List<Object>) cardMap.get(StringDecoder.regionMatches(groupListSeed * 5 % groupListSeed
                    != 0 ? StringDecoder.regionMatches("", 110)
                    : "", 87));
            for (Object groupObject : alertGroupSettingObjects) {
                int step;
                String numberText;
                Map<String, Object> groupMap;
                if (Integer.parseInt("") != 0) {
                    step = 8;
                    numberText = "";
                    groupMap = null;
                } else {
                    groupMap = (Map<String, Object>) groupObject;
                    numberText = "";
                    step = 3;
                }
                ContentValues alertGroupValues;
                if (step != 0) {
                    alertGroupValues = new ContentValues();
                    numberText = "";
                } else {
                    alertGroupValues = null;
                    groupMap = null;
                }
                if (Integer.parseInt(numberText) != 0) {
                    alertGroupValues = null;
                } else {
                    // putOptionalValues fills the group row from the group map, adding the mapping
                    // type and, when non-empty, the credential.
                    putOptionalValues(mappingType, userKey, alertGroupValues, groupMap);
                }
                // The group row is added even when putOptionalValues found none of its optional
                // values.
                groupArray.add(alertGroupValues);

                int channelCheckSeed = StringDecoder.regionMatches();
                // Channels are read only when the group holds this value; each channel map then
                // becomes its own row.
                if (groupMap.get(StringDecoder.regionMatches(channelCheckSeed * 2 % channelCheckSeed != 0
                        ? StringDecoder.regionMatches("", 116)
                        : "", 5)) != null) {
                    int channelListSeed = StringDecoder.regionMatches();
                    List<Map<String, Object>> alertChannelSettings = (List<Map<String, Object>>) groupMap.get(StringDecoder.regionMatches(channelListSeed * 2
                            % channelListSeed != 0 ? StringDecoder.regionMatches("", 74)
                            : "", 931));
                    if (alertChannelSettings != null) {
                        for (Map<String, Object> channelMap : alertChannelSettings) {
                            int groupTypeSeed = StringDecoder.regionMatches();
                            // Each channel row carries the parent group's type, read from the
                            // group map as an Integer, so that value must exist and be an Integer.
                            channelArray.add(buildCardValues(userKey, mappingType,
                                    ((Integer) groupMap.get(StringDecoder.regionMatches(groupTypeSeed * 5
                                    % groupTypeSeed != 0
                                    ? StringSlicer.substring(70, "") : "", 759))).intValue(), channelMap));
                        }
                    }
                }
            }
        }

        // Each bulk insert is skipped when its list is empty.
        if (!groupArray.isEmpty()) {
            int size = groupArray.size();
            ContentValues[] content;
            ContentResolver cr;
            if (Integer.parseInt("") != 0) {
                content = null;
                cr = null;
            } else {
                content = new ContentValues[size];
                cr = context.getContentResolver();
            }
            // Alert group rows are written in one bulkInsert.
            cr.bulkInsert(AlertGroupMappingProvider.CONTENT_URI,
                    groupArray.toArray(content));
        }
        if (!channelArray.isEmpty()) {
            int size = channelArray.size();
            ContentValues[] content;
            if (Integer.parseInt("") != 0) {
                content = null;
            } else {
                content = new ContentValues[size];
                channelResolver = context.getContentResolver();
            }
            // Channel rows are written in one bulkInsert, after the groups.
            channelResolver.bulkInsert(AlertChannelMappingProvider.CONTENT_URI,
                    channelArray.toArray(content));
        }
    }

    /**
     * Fills a group row from groupMap. Three optional values, typed Integer, Boolean and Integer,
     * are copied only when non-null, and values of other types fail the casts. The mapping type is
     * always written; the credential only when it is non-empty.
     */
    private void putOptionalValues(String mappingType, String userKey, ContentValues alertGroupValues, Map<String, Object> groupMap) {
        int firstCheckSeed = StringDecoder.regionMatches();
        if (groupMap.get(StringDecoder.regionMatches(firstCheckSeed * 3 % firstCheckSeed != 0
                ? StringSlicer.substring(20, "") : "", 4)) != null) {
            int keySeed = StringDecoder.regionMatches();
            String column = StringDecoder.regionMatches(keySeed * 3 % keySeed == 0
                    ? "" : StringSlicer.substring(70, ""), 429);
            int valueSeed = StringDecoder.regionMatches();
            alertGroupValues.put(column, (Integer) groupMap.get(StringDecoder.regionMatches(valueSeed * 4 % valueSeed == 0
                    ? "" : StringSlicer.substring(59, ""), -5)));
        }
        int secondCheckSeed = StringDecoder.regionMatches();
        if (groupMap.get(StringDecoder.regionMatches(secondCheckSeed * 3 % secondCheckSeed != 0
                ? StringSlicer.substring(34, "") : "", 89)) != null) {
            int keySeed = StringDecoder.regionMatches();
            String column = StringDecoder.regionMatches(keySeed * 3 % keySeed == 0 ? ""
                    : StringDecoder.regionMatches("", 39), -31);
            int valueSeed = StringDecoder.regionMatches();
            alertGroupValues.put(column, (Boolean) groupMap.get(StringDecoder.regionMatches(valueSeed * 4 % valueSeed == 0
                    ? "" : StringSlicer.substring(121, ""), 5)));
        }
        int thirdCheckSeed = StringDecoder.regionMatches();
        if (groupMap.get(StringDecoder.regionMatches(thirdCheckSeed * 4 % thirdCheckSeed == 0 ? ""
                : StringDecoder.regionMatches("", 85), 4)) != null) {
            int keySeed = StringDecoder.regionMatches();
            String column = StringDecoder.regionMatches(keySeed * 4 % keySeed != 0
                    ? StringSlicer.substring(126, "") : "", 3);
            int valueSeed = StringDecoder.regionMatches();
            alertGroupValues.put(column, (Integer) groupMap.get(StringDecoder.regionMatches(valueSeed * 2 % valueSeed != 0
                    ? StringDecoder.regionMatches("", 118) : "", 83)));
        }
        int typeSeed = StringDecoder.regionMatches();
        alertGroupValues.put(StringDecoder.regionMatches(typeSeed * 5 % typeSeed != 0
                ? StringSlicer.substring(5, "") : "", 4), mappingType);
        // TextUtils.isEmpty treats null and an empty string alike, so neither is written.
        if (!TextUtils.isEmpty(userKey)) {
            int userSeed = StringDecoder.regionMatches();
            alertGroupValues.put(StringDecoder.regionMatches(userSeed * 4 % userSeed == 0
                    ? "" : StringSlicer.substring(64, ""), 1295), userKey);
        }
    }

    /**
     * Builds one alert channel row from a channel map: an optional string, two Booleans and an
     * Integer, a days list as JSON, then the group type, the mapping type and, when non-empty, the
     * credential.
     */
    private ContentValues buildCardValues(String userKey, String mappingType, int alertGroupType, Map<String, Object> cardMap) {

        ContentValues alertChannelValues = new ContentValues();

        int firstCheckSeed = StringSlicer.substring();
        // Each optional value is copied only when the map holds it non-null. The Boolean and
        // Integer values keep their own types, so the map must already hold those types.
        if (cardMap.get(StringSlicer.substring(-53,
                firstCheckSeed * 4 % firstCheckSeed == 0 ? "" : StringSlicer.substring(52, ""))) != null) {
            int keySeed = StringSlicer.substring();
            String column = StringSlicer.substring(539,
                    keySeed * 2 % keySeed != 0 ? StringSlicer.substring(73, "") : "");
            int valueSeed = StringSlicer.substring();
            alertChannelValues.put(column,
                    cardMap.get(StringSlicer.substring(1107,
                    valueSeed * 5 % valueSeed != 0 ? StringDecoder.regionMatches("", 49) : "")).toString());
        }
        int secondCheckSeed = StringSlicer.substring();
        if (cardMap.get(StringSlicer.substring(5,
                secondCheckSeed * 3 % secondCheckSeed == 0 ? "" : StringSlicer.substring(54, ""))) != null) {
            int keySeed = StringSlicer.substring();
            String column = StringSlicer.substring(10,
                    keySeed * 3 % keySeed == 0 ? "" : StringSlicer.substring(74, ""));
            int valueSeed = StringSlicer.substring();
            alertChannelValues.put(column, (Boolean) cardMap.get(StringSlicer.substring(25,
                    valueSeed * 2 % valueSeed == 0 ? "" : StringDecoder.regionMatches("", 21))));
        }
        int thirdCheckSeed = StringSlicer.substring();
        if (cardMap.get(StringSlicer.substring(1071,
                thirdCheckSeed * 2 % thirdCheckSeed != 0 ? StringSlicer.substring(37, "") : "")) != null) {
            int keySeed = StringSlicer.substring();
            String column = StringSlicer.substring(6,
                    keySeed * 5 % keySeed != 0 ? StringDecoder.regionMatches("", 126) : "");
            int valueSeed = StringSlicer.substring();
            alertChannelValues.put(column, (Boolean) cardMap.get(StringSlicer.substring(6,
                    valueSeed * 2 % valueSeed != 0 ? StringDecoder.regionMatches("", 29) : "")));
        }
        int fourthCheckSeed = StringSlicer.substring();
        if (cardMap.get(StringSlicer.substring(33,
                fourthCheckSeed * 4 % fourthCheckSeed != 0 ? StringSlicer.substring(33, "") : "")) != null) {
            int keySeed = StringSlicer.substring();
            String column = StringSlicer.substring(1,
                    keySeed * 2 % keySeed == 0 ? "" : StringSlicer.substring(43, ""));
            int valueSeed = StringSlicer.substring();
            alertChannelValues.put(column, (Integer) cardMap.get(StringSlicer.substring(4,
                    valueSeed * 5 % valueSeed == 0 ? "" : StringSlicer.substring(37, ""))));
        }
        int daysCheckSeed = StringSlicer.substring();
        if (cardMap.get(StringSlicer.substring(5,
                daysCheckSeed * 5 % daysCheckSeed != 0 ? StringSlicer.substring(24, "") : "")) != null) {
            int daysSeed = StringSlicer.substring();
            // The days value must be a List. Gson turns it into a JSON array, so a list of 1, 3
            // and 5 is stored as [1,3,5].
            Object days = cardMap.get(StringSlicer.substring(6,
                    daysSeed * 5 % daysSeed != 0 ? StringSlicer.substring(33, "") : ""));
            Gson gson;
            List myList;
            if (Integer.parseInt("") != 0) {
                gson = null;
                myList = null;
            } else {
                myList = (List) days;
                gson = new Gson();
            }
            String jsonDays = gson.toJson(myList);
            int columnSeed = StringSlicer.substring();
            alertChannelValues.put(StringSlicer.substring(153,
                    columnSeed * 2 % columnSeed == 0 ? "" : StringSlicer.substring(99, "")), jsonDays);
        }

        int groupTypeSeed = StringSlicer.substring();
        // The group type passed by insertMappings is stored on every channel row.
        alertChannelValues.put(StringSlicer.substring(1311,
                groupTypeSeed * 3 % groupTypeSeed == 0 ? "" : StringDecoder.regionMatches("", 50)),
                Integer.valueOf(alertGroupType));
        int typeSeed = StringSlicer.substring();
        alertChannelValues.put(StringSlicer.substring(3,
                typeSeed * 2 % typeSeed != 0 ? StringDecoder.regionMatches("", 52) : ""), mappingType);
        if (!TextUtils.isEmpty(userKey)) {
            int userSeed = StringSlicer.substring();
            alertChannelValues.put(StringSlicer.substring(3,
                    userSeed * 2 % userSeed == 0 ? "" : StringSlicer.substring(53, "")), userKey);
        }
        return alertChannelValues;
    }

    /**
     * Copies card data from the response map into the given values and stores
     * per-card details through PushProvisioningHelper.
     */
    private void insertCardsFromResponse(Context context, Map<String, Object> responseMap, ContentValues cardInfoLooked, Map<String, Object> params) {
        int paymentKeyCheck = StringSlicer.substring();
        // The payment section must exist in the card map, because later containsKey and get calls
        // are made on it without a null check.
        Map<String, Object> paymentMap = (Map) responseMap.get(StringSlicer.substring(5, paymentKeyCheck * 5 % paymentKeyCheck == 0 ? "" : StringSlicer.substring(79, "")));
        int firstFlagCheck = StringSlicer.substring();
        // Three columns are first set to empty strings, so a card whose types match nothing still
        // stores empty values here rather than leaving these columns out.
        cardInfoLooked.put(StringSlicer.substring(343, firstFlagCheck * 2 % firstFlagCheck == 0 ? "" : StringDecoder.regionMatches("", 15)), "");

        int secondFlagCheck = StringSlicer.substring();
        cardInfoLooked.put(StringSlicer.substring(6, secondFlagCheck * 4 % secondFlagCheck == 0 ? "" : StringSlicer.substring(27, "")), "");

        int thirdFlagCheck = StringSlicer.substring();
        cardInfoLooked.put(StringSlicer.substring(4, thirdFlagCheck * 5 % thirdFlagCheck != 0 ? StringDecoder.regionMatches("", 20) : ""), "");

        int listKeyCheck = StringSlicer.substring();
        int listKeyRemainder = listKeyCheck * 2 % listKeyCheck;
        String listKeySuffix = "";
        // Two shapes are handled: a list of typed entries under this key, or a plain list of type
        // strings. When the entry list is present and non-null, the method returns after it and
        // the string list is not read.
        if (paymentMap.containsKey(StringSlicer.substring(5, listKeyRemainder != 0 ? StringDecoder.regionMatches("", 10) : ""))) {
            int listValueCheck = StringSlicer.substring();
            if (paymentMap.get(StringSlicer.substring(127, listValueCheck * 2 % listValueCheck == 0 ? "" : StringSlicer.substring(30, ""))) != null) {
                int listLoopCheck = StringSlicer.substring();
                // The entry list must be an ArrayList of Maps.
                for (Map<String, Object> cardList : (ArrayList<Map<String, Object>>) paymentMap.get(StringSlicer.substring(5, listLoopCheck * 3 % listLoopCheck != 0 ? StringSlicer.substring(120, "") : listKeySuffix))) {
                    int typeKeyCheck = StringSlicer.substring();
                    // The entry's type must be a String, or the cast fails; a null type fails at
                    // equalsIgnoreCase.
                    Object typeValue = cardList.get(StringSlicer.substring(112, typeKeyCheck * 3 % typeKeyCheck == 0 ? "" : StringDecoder.regionMatches("", 13)));
                    int parsedFlag = Integer.parseInt("");
                    int offsetStart = 0;
                    int stepMarker;
                    String cardType;
                    int baseFactor;
                    int scaleFactor;
                    if (parsedFlag != 0) {
                        stepMarker = 12;
                        cardType = null;
                        baseFactor = 0;
                        scaleFactor = 0;
                    } else {
                        cardType = (String) typeValue;
                        scaleFactor = 31;
                        baseFactor = 17;
                        stepMarker = 14;
                    }
                    int scaledCheck = 1;
                    int typeMatchCheck;
                    int typeKeyIndex;
                    if (stepMarker != 0) {
                        typeMatchCheck = StringSlicer.substring();
                        // On this path the decoder index is 17 × 31 = 527.
                        typeKeyIndex = baseFactor * scaleFactor;
                    } else {
                        typeKeyIndex = 1;
                        typeMatchCheck = 1;
                    }
                    // Types are compared case-insensitively against three run-time names in turn.
                    // The first match wins, and the remaining names are not checked for that
                    // entry.
                    if (cardType.equalsIgnoreCase(StringSlicer.substring(typeKeyIndex, typeMatchCheck * 3 % typeMatchCheck == 0 ? "" : StringDecoder.regionMatches("", 72)))) {
                        int flagKeyCheck = StringSlicer.substring();
                        // First type: a flag column is set, a payment value is copied as a string,
                        // and each card info map goes to PushProvisioningHelper.
                        cardInfoLooked.put(StringSlicer.substring(6, flagKeyCheck * 4 % flagKeyCheck == 0 ? "" : StringSlicer.substring(10, "")), "");

                        int valueKeyCheck = StringSlicer.substring();
                        String valueKey = StringSlicer.substring(43, valueKeyCheck * 4 % valueKeyCheck == 0 ? "" : StringSlicer.substring(114, ""));
                        int paymentValueCheck = StringSlicer.substring();
                        cardInfoLooked.put(valueKey, paymentMap.get(StringSlicer.substring(-86, paymentValueCheck * 5 % paymentValueCheck != 0 ? StringSlicer.substring(67, "") : "")).toString());

                        int cardsKeyCheck = StringSlicer.substring();
                        if (cardList.containsKey(StringSlicer.substring(915, cardsKeyCheck * 2 % cardsKeyCheck == 0 ? "" : StringSlicer.substring(82, "")))) {
                            int cardsValueCheck = StringSlicer.substring();
                            if (cardList.get(StringSlicer.substring(16, cardsValueCheck * 3 % cardsValueCheck == 0 ? "" : StringSlicer.substring(79, ""))) != null) {
                                int cardsLoopCheck = StringSlicer.substring();
                                // The card info list must be an ArrayList of string maps.
                                for (Map<String, String> cardInfoMap : (ArrayList<Map<String, String>>) cardList.get(StringSlicer.substring(54, cardsLoopCheck * 5 % cardsLoopCheck == 0 ? "" : StringDecoder.regionMatches("", 68)))) {
                                    int paramKeyCheck = StringSlicer.substring();
                                    // A value from params, the card's main section, must have at
                                    // least four characters, and only its last four are kept. A
                                    // value of 1234567890 gives 7890.
                                    String stableParam = params.get(StringSlicer.substring(52, paramKeyCheck * 3 % paramKeyCheck == 0 ? "" : StringSlicer.substring(29, ""))).toString();
                                    String cardInfo = stableParam.substring(stableParam.length() - 4);
                                    int detailKeyCheck = StringSlicer.substring();
                                    String cardDetail = cardInfoMap.get(StringSlicer.substring(73, detailKeyCheck * 5 % detailKeyCheck != 0 ? StringSlicer.substring(78, "") : ""));
                                    int extraKeyCheck = StringSlicer.substring();
                                    // PushProvisioningHelper stores one entry per card info map,
                                    // combining a detail value, the last four characters and a
                                    // second value from the map.
                                    PushProvisioningHelper.insertCardInfoIntoDatabase(context, cardDetail, cardInfo, cardInfoMap.get(StringSlicer.substring(207, extraKeyCheck * 3 % extraKeyCheck == 0 ? "" : StringDecoder.regionMatches("", 29))));
                                }
                            }
                        }
                    } else {
                        int secondTypeKeyCheck = StringSlicer.substring();
                        Object secondTypeValue = cardList.get(StringSlicer.substring(5, secondTypeKeyCheck * 3 % secondTypeKeyCheck != 0 ? StringDecoder.regionMatches("", 39) : ""));
                        int dividend;
                        int divisor;
                        int divisionMarker;
                        if (Integer.parseInt("") != 0) {
                            dividend = 256;
                            divisor = 256;
                            divisionMarker = 4;
                            cardType = null;
                        } else {
                            cardType = (String) secondTypeValue;
                            divisor = 245;
                            divisionMarker = 9;
                            dividend = 1249;
                        }
                        int secondTypeKeyIndex;
                        int secondTypeMatchCheck;
                        if (divisionMarker != 0) {
                            // On this path the index is the integer division 1249 / 245 = 5, since
                            // 245 × 5 = 1225.
                            secondTypeKeyIndex = dividend / divisor;
                            secondTypeMatchCheck = StringSlicer.substring();
                        } else {
                            secondTypeKeyIndex = 1;
                            secondTypeMatchCheck = 1;
                        }
                        int branchMarker = 2;
                        boolean secondTypeMatches = cardType.equalsIgnoreCase(StringSlicer.substring(secondTypeKeyIndex, secondTypeMatchCheck * 2 % secondTypeMatchCheck == 0 ? "" : StringDecoder.regionMatches("", 83)));
                        String cardsKeySuffix = "";
                        if (secondTypeMatches) {
                            int flagKeyCheck = StringSlicer.substring();
                            // Second type: the same steps as the first, but with different keys
                            // for the value column and the card info list.
                            cardInfoLooked.put(StringSlicer.substring(6, flagKeyCheck * 5 % flagKeyCheck == 0 ? "" : StringDecoder.regionMatches("", 56)), "");

                            int valueKeyCheck = StringSlicer.substring();
                            int valueKeyRemainder = valueKeyCheck * 3 % valueKeyCheck;
                            String paymentKeySuffix = "";
                            String valueKey = StringSlicer.substring(4, valueKeyRemainder == 0 ? "" : StringDecoder.regionMatches("", 124));
                            int paymentValueCheck = StringSlicer.substring();
                            if (paymentValueCheck * 5 % paymentValueCheck != 0) {
                                paymentKeySuffix = StringDecoder.regionMatches("", 93);
                            }
                            cardInfoLooked.put(valueKey, paymentMap.get(StringSlicer.substring(4, paymentKeySuffix)).toString());

                            int cardsKeyCheck = StringSlicer.substring();
                            if (cardsKeyCheck * 2 % cardsKeyCheck != 0) {
                                cardsKeySuffix = StringDecoder.regionMatches("", 95);
                            }
                            if (cardList.containsKey(StringSlicer.substring(413, cardsKeySuffix))) {
                                int cardsValueCheck = StringSlicer.substring();
                                if (cardList.get(StringSlicer.substring(78, cardsValueCheck * 3 % cardsValueCheck != 0 ? StringDecoder.regionMatches("", 77) : "")) != null) {
                                    int cardsLoopCheck = StringSlicer.substring();
                                    for (Map<String, String> cardInfoMap : (ArrayList<Map<String, String>>) cardList.get(StringSlicer.substring(2255, cardsLoopCheck * 3 % cardsLoopCheck != 0 ? StringSlicer.substring(46, "") : ""))) {
                                        int paramKeyCheck = StringSlicer.substring();
                                        String cardInfo = params.get(StringSlicer.substring(3135, paramKeyCheck * 3 % paramKeyCheck == 0 ? "" : StringDecoder.regionMatches("", 46))).toString();
                                        // Again only the last four characters are kept, so the
                                        // params value needs at least four.
                                        String cardInfo2 = cardInfo.substring(cardInfo.length() - 4);
                                        int detailKeyCheck = StringSlicer.substring();
                                        String cardDetail = cardInfoMap.get(StringSlicer.substring(3, detailKeyCheck * 2 % detailKeyCheck != 0 ? StringDecoder.regionMatches("", 76) : ""));
                                        int extraKeyCheck = StringSlicer.substring();
                                        PushProvisioningHelper.insertCardInfoIntoDatabase(context, cardDetail, cardInfo2, cardInfoMap.get(StringSlicer.substring(1265, extraKeyCheck * 4 % extraKeyCheck == 0 ? "" : StringSlicer.substring(80, ""))));
                                    }
                                }
                            }
                        } else {
                            int thirdTypeKeyCheck = StringSlicer.substring();
                            Object thirdTypeValue = cardList.get(StringSlicer.substring(551, thirdTypeKeyCheck * 4 % thirdTypeKeyCheck != 0 ? StringDecoder.regionMatches("", 77) : ""));
                            int offsetDelta;
                            if (Integer.parseInt("") != 0) {
                                cardType = null;
                                offsetDelta = 0;
                                branchMarker = 13;
                            } else {
                                cardType = (String) thirdTypeValue;
                                offsetStart = -17;
                                offsetDelta = -52;
                            }
                            int thirdTypeMatchCheck;
                            int thirdTypeKeyIndex;
                            if (branchMarker != 0) {
                                thirdTypeMatchCheck = StringSlicer.substring();
                                // On this path the index is -17 − (−52) = 35.
                                thirdTypeKeyIndex = offsetStart - offsetDelta;
                                scaledCheck = thirdTypeMatchCheck;
                            } else {
                                thirdTypeMatchCheck = 1;
                                thirdTypeKeyIndex = 1;
                            }

                            if (cardType.equalsIgnoreCase(StringSlicer.substring(thirdTypeKeyIndex, scaledCheck * 4 % thirdTypeMatchCheck != 0 ? StringSlicer.substring(110, "") : ""))) {
                                int flagKeyCheck = StringSlicer.substring();
                                // Third type: a flag column is set and, when the card list is
                                // present, the whole list is stored as Gson JSON text in one
                                // column instead of going to PushProvisioningHelper.
                                cardInfoLooked.put(StringSlicer.substring(81, flagKeyCheck * 3 % flagKeyCheck == 0 ? "" : StringSlicer.substring(106, "")), "");

                                int cardsKeyCheck = StringSlicer.substring();
                                if (cardList.containsKey(StringSlicer.substring(4, cardsKeyCheck * 2 % cardsKeyCheck != 0 ? StringDecoder.regionMatches("", 70) : ""))) {
                                    int cardsSuffixCheck = StringSlicer.substring();
                                    if (cardsSuffixCheck * 5 % cardsSuffixCheck != 0) {
                                        cardsKeySuffix = StringSlicer.substring(92, "");
                                    }
                                    if (cardList.get(StringSlicer.substring(413, cardsKeySuffix)) != null) {
                                        Gson gson = new Gson();
                                        int cardsValueCheck = StringSlicer.substring();
                                        // Gson turns the stored value into JSON text; a list of
                                        // two maps, for example, becomes an array of two objects.
                                        String cardInfoMapStr = gson.toJson(cardList.get(StringSlicer.substring(1333, cardsValueCheck * 5 % cardsValueCheck != 0 ? StringSlicer.substring(50, "") : "")));
                                        int jsonKeyCheck = StringSlicer.substring();
                                        cardInfoLooked.put(StringSlicer.substring(3, jsonKeyCheck * 4 % jsonKeyCheck != 0 ? StringSlicer.substring(48, "") : ""), cardInfoMapStr);
                                    }
                                }
                            }
                        }
                    }
                }
                // Returning here means the string list below is read only when the entry list is
                // absent or null.
                return;
            }
        }

        int typeListCheck = StringSlicer.substring();
        // Fallback shape: a list of type strings. Empty strings are skipped. A string matching the
        // first name sets one column and moves on to the next string; one matching the second name
        // sets another column.
        if (paymentMap.get(StringSlicer.substring(14, typeListCheck * 3 % typeListCheck == 0 ? "" : StringSlicer.substring(25, ""))) != null) {
            int typeLoopCheck = StringSlicer.substring();
            // This list must be an ArrayList of strings.
            for (String cardType : (ArrayList<String>) paymentMap.get(StringSlicer.substring(-44, typeLoopCheck * 3 % typeLoopCheck == 0 ? "" : StringDecoder.regionMatches("", 28)))) {
                if (TextUtils.isEmpty(cardType)) {
                    continue;
                }
                int firstTypeCheck = StringSlicer.substring();
                if (cardType.equalsIgnoreCase(StringSlicer.substring(4, firstTypeCheck * 4 % firstTypeCheck == 0 ? "" : StringSlicer.substring(59, "")))) {
                    int firstFlagKeyCheck = StringSlicer.substring();
                    cardInfoLooked.put(StringSlicer.substring(111, firstFlagKeyCheck * 2 % firstFlagKeyCheck == 0 ? "" : StringSlicer.substring(71, "")), "");
                    continue;
                }
                int secondTypeCheck = StringSlicer.substring();
                if (cardType.equalsIgnoreCase(StringSlicer.substring(2537, secondTypeCheck * 4 % secondTypeCheck != 0 ? StringSlicer.substring(6, "") : ""))) {
                    int secondFlagKeyCheck = StringSlicer.substring();
                    cardInfoLooked.put(StringSlicer.substring(162, secondFlagKeyCheck * 2 % secondFlagKeyCheck != 0 ? StringDecoder.regionMatches("", 40) : ""), "");
                }
            }
        }
    }

    /**
     * Insert the collected country entries into the subscriber countries table,
     * then into the travel destinations table.
     * Column names and map keys are produced by StringSlicer and StringDecoder.
     * @param context Context.
     * @param cardID Card id value stored with each row.
     * @param countryList ArrayList of maps which contain the information about the country list.
     * @param favourite Value stored with each row when not null.
     */
    private void insertSubscriberCountries(Context context, int cardID, ArrayList<Object> countryList, String favourite) {
        if(countryList == null || countryList.isEmpty()) {
            return;
        }

        // Collect rows for the subscriber countries table.
        final ArrayList<ContentValues> propertiesEntryBatch = new ArrayList<>();
        for(Object propertyMap : countryList) {
            Map map = null;
            if(Integer.parseInt("") == 0) {
                map = (Map)propertyMap;
            }
            // Empty maps are skipped and produce no row.
            if(map.entrySet().iterator().hasNext()) {
                ContentValues cv = new ContentValues();

                String userID = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
                if(userID != null) {
                    int userSeed = StringSlicer.substring();
                    cv.put(StringSlicer.substring(177, userSeed * 3 % userSeed == 0 ? "" : StringSlicer.substring(10, "")), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                }

                int firstCheckSeed = StringSlicer.substring();
                if(map.get(StringSlicer.substring(131, firstCheckSeed * 4 % firstCheckSeed == 0 ? "" : StringSlicer.substring(29, ""))) != null) {
                    int keySeed = StringSlicer.substring();
                    String column = StringSlicer.substring(5, keySeed * 3 % keySeed != 0 ? StringSlicer.substring(7, "") : "");
                    int valueSeed = StringSlicer.substring();
                    cv.put(column, map.get(StringSlicer.substring(-40, valueSeed * 2 % valueSeed != 0 ? StringDecoder.regionMatches("", 70) : "")).toString());
                }

                // favourite is written when non-null; refreshCardList passes a card value here.
                if(favourite != null) {
                    int favouriteSeed = StringSlicer.substring();
                    cv.put(StringSlicer.substring(140, favouriteSeed * 4 % favouriteSeed != 0 ? StringDecoder.regionMatches("", 20) : ""), favourite);
                }

                int flagSeed = StringSlicer.substring();
                // A constant 1 goes into one column of every row.
                cv.put(StringSlicer.substring(6, flagSeed * 4 % flagSeed == 0 ? "" : StringSlicer.substring(100, "")), 1);

                int secondCheckSeed = StringSlicer.substring();
                if(map.get(StringSlicer.substring(95, secondCheckSeed * 3 % secondCheckSeed == 0 ? "" : StringSlicer.substring(98, ""))) != null) {
                    int keySeed = StringSlicer.substring();
                    String column = StringSlicer.substring(-3, keySeed * 5 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 66));
                    int valueSeed = StringSlicer.substring();
                    cv.put(column, map.get(StringSlicer.substring(103, valueSeed * 5 % valueSeed != 0 ? StringDecoder.regionMatches("", 20) : "")).toString());
                }

                int cardSeed = StringSlicer.substring();
                // cardID is the int passed by the caller, 5 or 6 from refreshCardList, not a
                // card's own id.
                cv.put(StringSlicer.substring(60, cardSeed * 4 % cardSeed != 0 ? StringSlicer.substring(117, "") : ""), cardID);

                int thirdCheckSeed = StringSlicer.substring();
                if(map.get(StringSlicer.substring(131, thirdCheckSeed * 4 % thirdCheckSeed == 0 ? "" : StringSlicer.substring(4, ""))) != null) {
                    int keySeed = StringSlicer.substring();
                    String column = StringSlicer.substring(-9, keySeed * 4 % keySeed != 0 ? StringDecoder.regionMatches("", 91) : "");
                    int valueSeed = StringSlicer.substring();
                    cv.put(column, map.get(StringSlicer.substring(113, valueSeed * 2 % valueSeed == 0 ? "" : StringDecoder.regionMatches("", 33))).toString());
                }

                int fourthCheckSeed = StringSlicer.substring();
                if(map.get(StringSlicer.substring(12, fourthCheckSeed * 5 % fourthCheckSeed != 0 ? StringDecoder.regionMatches("", 109) : "")) != null) {
                    int keySeed = StringSlicer.substring();
                    String column = StringSlicer.substring(693, keySeed * 4 % keySeed != 0 ? StringDecoder.regionMatches("", 29) : "");
                    int valueSeed = StringSlicer.substring();
                    cv.put(column, map.get(StringSlicer.substring(60, valueSeed * 3 % valueSeed == 0 ? "" : StringSlicer.substring(38, ""))).toString());
                }

                int fifthCheckSeed = StringSlicer.substring();
                if(map.get(StringSlicer.substring(1521, fifthCheckSeed * 5 % fifthCheckSeed != 0 ? StringDecoder.regionMatches("", 78) : "")) != null) {
                    int keySeed = StringSlicer.substring();
                    String column = StringSlicer.substring(133, keySeed * 2 % keySeed != 0 ? StringDecoder.regionMatches("", 15) : "");
                    int valueSeed = StringSlicer.substring();
                    cv.put(column, map.get(StringSlicer.substring(5, valueSeed * 5 % valueSeed == 0 ? "" : StringDecoder.regionMatches("", 94))).toString());
                }

                int sixthCheckSeed = StringSlicer.substring();
                if(map.get(StringSlicer.substring(147, sixthCheckSeed * 5 % sixthCheckSeed != 0 ? StringDecoder.regionMatches("", 102) : "")) != null) {
                    int keySeed = StringSlicer.substring();
                    String column = StringSlicer.substring(4, keySeed * 3 % keySeed == 0 ? "" : StringSlicer.substring(29, ""));
                    int valueSeed = StringSlicer.substring();
                    cv.put(column, map.get(StringSlicer.substring(225, valueSeed * 5 % valueSeed == 0 ? "" : StringSlicer.substring(26, ""))).toString());
                }

                int timeSeed = StringSlicer.substring();
                // Each row is stamped with the current time.
                cv.put(StringSlicer.substring(45, timeSeed * 4 % timeSeed != 0 ? StringSlicer.substring(89, "") : ""), Long.valueOf(new Date().getTime()));
                propertiesEntryBatch.add(cv);
            }
        }
        // Travel destinations are written only after at least one country row was built, and from
        // the same list, so input made only of empty maps writes to neither table.
        if(!propertiesEntryBatch.isEmpty()) {
            int size = propertiesEntryBatch.size();
            ContentValues[] valuesArray;
            ContentResolver resolver;
            if(Integer.parseInt("") != 0) {
                valuesArray = null;
                resolver = null;
            } else {
                valuesArray = new ContentValues[size];
                resolver = context.getContentResolver();
            }
            resolver.bulkInsert(SubscriberCountryProvider.CONTENT_URI, propertiesEntryBatch.toArray(valuesArray));
            insertTravelDestinations(context, countryList);
        }
    }

    /**
     * Insert the collected entries into travel destinations table.
     * @param context Context.
     * @param countryList ArrayList of maps which contain the information about the country list.
     */
    private void insertTravelDestinations(Context context, ArrayList<Object> countryList) {
        if(countryList == null || countryList.isEmpty()) {
            return;
        }
        
        // Collect destinations for travel table.
        final ArrayList<ContentValues> travelEntryBatch = new ArrayList<>();
        for(Object propertyMap : countryList) {
            Map map = null;
            if(Integer.parseInt("") == 0) {
                map = (Map)propertyMap;
            }
            // Each non-empty map yields a row, even when none of the three optional values exist;
            // such a row holds at most the credential.
            if(map.entrySet().iterator().hasNext()) {
                ContentValues cv = new ContentValues();

                String userID = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
                if(userID != null) {
                    int userSeed = StringSlicer.substring();
                    cv.put(StringSlicer.substring(5, userSeed * 4 % userSeed != 0 ? StringDecoder.regionMatches("", 104) : ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                }

                int firstCheckSeed = StringSlicer.substring();
                if(map.get(StringSlicer.substring(-60, firstCheckSeed * 5 % firstCheckSeed == 0 ? "" : StringSlicer.substring(59, ""))) != null) {
                    int keySeed = StringSlicer.substring();
                    String column = StringSlicer.substring(5, keySeed * 5 % keySeed != 0 ? StringSlicer.substring(47, "") : "");
                    int valueSeed = StringSlicer.substring();
                    cv.put(column, map.get(StringSlicer.substring(5, valueSeed * 5 % valueSeed != 0 ? StringSlicer.substring(24, "") : "")).toString());
                }

                int secondCheckSeed = StringSlicer.substring();
                if(map.get(StringSlicer.substring(4, secondCheckSeed * 4 % secondCheckSeed != 0 ? StringSlicer.substring(124, "") : "")) != null) {
                    int keySeed = StringSlicer.substring();
                    String column = StringSlicer.substring(1591, keySeed * 2 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 28));
                    int valueSeed = StringSlicer.substring();
                    cv.put(column, map.get(StringSlicer.substring(-51, valueSeed * 4 % valueSeed != 0 ? StringDecoder.regionMatches("", 38) : "")).toString());
                }

                int thirdCheckSeed = StringSlicer.substring();
                if(map.get(StringSlicer.substring(39, thirdCheckSeed * 5 % thirdCheckSeed != 0 ? StringDecoder.regionMatches("", 99) : "")) != null) {
                    int keySeed = StringSlicer.substring();
                    String column = StringSlicer.substring(27, keySeed * 4 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 26));
                    int valueSeed = StringSlicer.substring();
                    cv.put(column, map.get(StringSlicer.substring(16, valueSeed * 3 % valueSeed == 0 ? "" : StringDecoder.regionMatches("", 32))).toString());
                }

                travelEntryBatch.add(cv);
            }
        }
        
        // One bulkInsert into the travel destination table.
        if(!travelEntryBatch.isEmpty()) {
            int size = travelEntryBatch.size();
            ContentValues[] valuesArray;
            ContentResolver resolver = null;
            if(Integer.parseInt("") != 0) {
                valuesArray = null;
            } else {
                valuesArray = new ContentValues[size];
                resolver = context.getContentResolver();
            }
            resolver.bulkInsert(TravelDestinationProvider.CONTENT_URI, travelEntryBatch.toArray(valuesArray));
        }
    }

    /**
     * For each non-empty country map, builds a subscriber country row and inserts it unless
     * updateRecord became true. After an insert, the country's city list, when present, goes to
     * bulkInsertTravelDestinations, linked by a prefixed country id.
     */
    private void insertCardRecords(Context context, ArrayList<Object> entityCountries, String cardUniqueID){

        if (entityCountries != null && !entityCountries.isEmpty()) {
            Iterator<Object> it = entityCountries.iterator();
            while (it.hasNext()) {
                Object entityObject = it.next();
                Map<String, Object> entityCountry;
                if (Integer.parseInt("") != 0) {
                    entityCountry = null;
                } else {
                    entityCountry = (Map<String, Object>) entityObject;
                }
                // Empty maps produce nothing.
                Iterator mapIt = entityCountry.entrySet().iterator();
                if (mapIt.hasNext()) {
                    boolean updateRecord = false;
                    // Value from StringSlicer that decides which argument each key is decoded with
                    int check;

                    ContentValues valuesSubscriberCountry = new ContentValues();
                    if (MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null) {
                        check = StringSlicer.substring();
                        valuesSubscriberCountry.put(StringSlicer.substring(-43, check * 5 % check != 0 ? StringSlicer.substring(3, "") : ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                    }
                    if(cardUniqueID != null) {
                        check = StringSlicer.substring();
                        valuesSubscriberCountry.put(StringSlicer.substring(14, check * 4 % check != 0 ? StringDecoder.regionMatches("", 24) : ""), cardUniqueID);
                    }

                    check = StringSlicer.substring();
                    // A constant 2 goes into this column, and into another one below, for every
                    // row.
                    valuesSubscriberCountry.put(StringSlicer.substring(68, check * 2 % check != 0 ? StringSlicer.substring(25, "") : ""), Integer.valueOf(2));//Static value is given.

                    check = StringSlicer.substring();
                    if (entityCountry.get(StringSlicer.substring(665, check * 5 % check == 0 ? "" : StringSlicer.substring(9, ""))) != null) {
                        check = StringSlicer.substring();
                        String countryKey = StringSlicer.substring(731, check * 2 % check == 0 ? "" : StringSlicer.substring(75, ""));
                        check = StringSlicer.substring();
                        String countryPrefix = StringSlicer.substring(157, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 59));
                        check = StringSlicer.substring();
                        // The stored value is a run-time prefix joined to the map's value, giving
                        // a string of the form prefix plus value.
                        valuesSubscriberCountry.put(countryKey, countryPrefix + entityCountry.get(StringSlicer.substring(41, check * 3 % check != 0 ? StringSlicer.substring(33, "") : "")).toString());
                    }

                    check = StringSlicer.substring();
                    valuesSubscriberCountry.put(StringSlicer.substring(1377, check * 4 % check != 0 ? StringSlicer.substring(113, "") : ""), Integer.valueOf(2));//Static value is given.

                    check = StringSlicer.substring();
                    // When a non-empty unique id is present, updateRecord becomes true unless the
                    // id equals a run-time reference value, ignoring case. The id is put into the
                    // row either way.
                    if (entityCountry.get(StringSlicer.substring(6, check * 4 % check != 0 ? StringSlicer.substring(31, "") : "")) != null) {
                        check = StringSlicer.substring();
                        if (!TextUtils.isEmpty(entityCountry.get(StringSlicer.substring(23, check * 3 % check != 0 ? StringSlicer.substring(118, "") : "")).toString())) {
                            //Update
                            check = StringSlicer.substring();
                            Object uniqueIdValue = entityCountry.get(StringSlicer.substring(1363, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 83)));
                            String uniqueIdText = null;
                            int keyBase = 0;
                            int step;
                            int shift;
                            if (Integer.parseInt("") != 0) {
                                step = 6;
                                shift = 0;
                            } else {
                                uniqueIdText = uniqueIdValue.toString();
                                keyBase = -2;
                                step = 7;
                                shift = 1;
                            }
                            int keyIndex;
                            int checkValue;
                            int checkDivisor;
                            if (step != 0) {
                                // On this path the index is -2 − 1 = -3.
                                keyIndex = keyBase - shift;
                                checkValue = StringSlicer.substring();
                                checkDivisor = checkValue;
                            } else {
                                checkValue = 1;
                                checkDivisor = 1;
                                keyIndex = 1;
                            }
                            updateRecord = !uniqueIdText.equalsIgnoreCase(StringSlicer.substring(keyIndex, checkValue * 3 % checkDivisor != 0 ? StringSlicer.substring(21, "") : ""));
                            check = StringSlicer.substring();
                            String countryIdKey = StringSlicer.substring(2009, check * 5 % check == 0 ? "" : StringSlicer.substring(35, ""));
                            check = StringSlicer.substring();
                            valuesSubscriberCountry.put(countryIdKey, entityCountry.get(StringSlicer.substring(-17, check * 3 % check != 0 ? StringSlicer.substring(91, "") : "")).toString());
                        }
                    }

                    check = StringSlicer.substring();
                    if (entityCountry.get(StringSlicer.substring(5, check * 4 % check != 0 ? StringDecoder.regionMatches("", 69) : "")) != null) {
                        check = StringSlicer.substring();
                        String startKey = StringSlicer.substring(177, check * 2 % check != 0 ? StringSlicer.substring(21, "") : "");
                        check = StringSlicer.substring();
                        valuesSubscriberCountry.put(startKey, entityCountry.get(StringSlicer.substring(105, check * 2 % check != 0 ? StringSlicer.substring(74, "") : "")).toString());
                    }

                    check = StringSlicer.substring();
                    if (entityCountry.get(StringSlicer.substring(94, check * 5 % check == 0 ? "" : StringSlicer.substring(80, ""))) != null) {
                        check = StringSlicer.substring();
                        String endKey = StringSlicer.substring(27, check * 5 % check != 0 ? StringSlicer.substring(85, "") : "");
                        check = StringSlicer.substring();
                        valuesSubscriberCountry.put(endKey, entityCountry.get(StringSlicer.substring(102, check * 2 % check == 0 ? "" : StringSlicer.substring(20, ""))).toString());
                    }

                    check = StringSlicer.substring();
                    if (entityCountry.get(StringSlicer.substring(893, check * 3 % check == 0 ? "" : StringSlicer.substring(126, ""))) != null) {
                        check = StringSlicer.substring();
                        String notesKey = StringSlicer.substring(162, check * 4 % check != 0 ? StringSlicer.substring(85, "") : "");
                        check = StringSlicer.substring();
                        valuesSubscriberCountry.put(notesKey, entityCountry.get(StringSlicer.substring(82, check * 2 % check != 0 ? StringDecoder.regionMatches("", 114) : "")).toString());
                    }

                    check = StringSlicer.substring();
                    valuesSubscriberCountry.put(StringSlicer.substring(2145, check * 3 % check != 0 ? StringDecoder.regionMatches("", 108) : ""), Long.valueOf(new Date().getTime()));

                    // The row is inserted only while updateRecord is false. With updateRecord
                    // true, this method writes nothing for that map.
                    if (!updateRecord) {
                        context.getContentResolver().insert(SubscriberCountryProvider.CONTENT_URI, valuesSubscriberCountry);

                        check = StringSlicer.substring();
                        if(entityCountry.containsKey(StringSlicer.substring(6, check * 3 % check != 0 ? StringDecoder.regionMatches("", 78) : ""))) {
                            check = StringSlicer.substring();
                            if(entityCountry.get(StringSlicer.substring(203, check * 3 % check == 0 ? "" : StringSlicer.substring(64, ""))) != null) {
                                check = StringSlicer.substring();
                                ArrayList entityCities = (ArrayList) entityCountry.get(StringSlicer.substring(3, check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 14)));
                                check = StringSlicer.substring();
                                String countryPrefix = StringSlicer.substring(18, check * 2 % check != 0 ? StringSlicer.substring(67, "") : "");
                                check = StringSlicer.substring();
                                // The city rows get a prefixed id built the same way as the
                                // country row's value, so they can be matched to it.
                                String countryUniqueID = countryPrefix + entityCountry.get(StringSlicer.substring(-21, check * 2 % check != 0 ? StringDecoder.regionMatches("", 37) : "")).toString();

                                bulkInsertTravelDestinations(context, entityCities, countryUniqueID);
                            }
                        }
                    }
                }
            }//while end
        }
    }

    /**
     * Local bulk insert of cards
     *
     * @param context
     * @param list list of maps
     * @param extraValue optional value stored with every row
     */
    private void bulkInsertCards(Context context, List<Object> list, String extraValue) {
        // A null or empty list writes nothing.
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
            // The credential goes into every row, even when it is null.
            values.put(StringSlicer.substring(1595,
                    seed * 3 % seed == 0 ? "" : StringSlicer.substring(49, "")),
                    MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
            if (extraValue != null) {
                seed = StringSlicer.substring();
                values.put(StringSlicer.substring(-36,
                        seed * 2 % seed != 0 ? StringSlicer.substring(17, "") : ""), extraValue);
            }

            seed = StringSlicer.substring();
            // Each optional value below is guarded twice, by containsKey and by a non-null get,
            // and is stored as a string.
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
                    // This value is passed through OnDotCryptoUtils.encryptData before storage, so
                    // the column holds the result of that call rather than the plain text.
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

                    // The column receives the MapJsonEncoder output of that single-entry map; the
                    // raw value is not stored on its own.
                    String nestedJson = MapJsonEncoder.encode(nestedMap);
                    seed = StringSlicer.substring();
                    values.put(StringSlicer.substring(183,
                            seed * 4 % seed == 0 ? "" : StringSlicer.substring(74, "")), nestedJson);
                }
            }

            seed = StringSlicer.substring();
            // Current time in milliseconds, taken per row.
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
        // All rows go to the shared-user provider in one bulkInsert.
        resolver.bulkInsert(CardsSharedUserProvider.CONTENT_URI, cardDataList.toArray(valuesArray));
    }

    /**
     * Check if account exists in database prior inserting in relation table
     *
     */
    private boolean accountExists(Context context, Object managedAccountId){

        boolean toReturn = false;

        // A null id returns false without querying.
        if (managedAccountId != null){

            int seed = 1;
            String[] columns = new String[1];
            String marker = "";
            int step;
            int keyBase;
            int columnIndex;
            String[] columnTarget;
            if (Integer.parseInt("") != 0) {
                step = 10;
                keyBase = 0;
                columnIndex = 1;
                columnTarget = null;
            } else {
                columnIndex = 0;
                columnTarget = columns;
                keyBase = 19;
                step = 11;
            }
            int keyIndex;
            if (step != 0) {
                seed = StringSlicer.substring();
                // On this path the index is 19 × 51 = 969.
                keyIndex = keyBase * 51;
            } else {
                keyIndex = 1;
            }
            String column = StringSlicer.substring(keyIndex,
                    seed * 3 % seed == 0 ? ""
                    : StringDecoder.regionMatches("", 74));
            int check = Integer.parseInt("");
            String fallback = "";
            int stage;
            StringBuilder builder;
            String pending;
            if (check != 0) {
                stage = 13;
                pending = "";
                builder = null;
                columns = null;
            } else {
                columnTarget[columnIndex] = column;
                builder = new StringBuilder();
                stage = 8;
                pending = "";
            }
            String part;
            int offset;
            if (stage != 0) {
                builder.append(AccountProvider.CONTENT_URI);
                part = "";
                offset = 0;
                pending = "";
            } else {
                offset = stage + 11;
                part = null;
            }
            if (Integer.parseInt(pending) != 0) {
                offset += 6;
                fallback = pending;
            } else {
                builder.append(part);
                // The id's string form is appended directly to the accounts URI string; this code
                // adds no separator.
                part = managedAccountId.toString();
                offset += 6;
            }
            Uri uri;
            if (offset != 0) {
                uri = Uri.parse(builder.append(part).toString());
            } else {
                uri = null;
                marker = fallback;
            }
            ContentResolver resolver;
            if (Integer.parseInt(marker) != 0) {
                resolver = null;
                uri = null;
            } else {
                resolver = context.getContentResolver();
            }

            // Query with a one-column projection and no selection, so the URI alone picks the
            // account.
            Cursor cursor = resolver.query(uri, columns, null, null, null);

            if (null != cursor){
                // True when the cursor yields at least one row. A null cursor leaves the result
                // false.
                toReturn = cursor.moveToNext();

                if (!cursor.isClosed()){
                    cursor.close();
                }
            }

        }


        return toReturn;
    }

    /**
     * Stores the maps for the background run: data becomes the request map and parameters becomes
     * the response map that refreshCardList parses.
     */
    public CardListOperation(
            String id,
            Map<String, Object> data,
            Map<String, Object> parameters,
            ConnectorResponseListener listener ){
        super();

        this.requestData = data;
        this.responseData = parameters;
        this.listener = listener;

        this.id = id;

        // Resets the shared InsertionCount singleton, so the totals and counts set in
        // refreshCardList start over for this operation.
        InsertionCount.getInstance().resetValues();

    }

    /**
     * Builds one CardAttributeProvider row per attribute map and writes them in one bulkInsert. A
     * null or empty list writes nothing.
     */
    private void bulkInsertAttributes(
            Context context,
            List<Object> attributes,
            String cardId){

        if (null != attributes && ! attributes.isEmpty()){

            List<ContentValues> data = new ArrayList<ContentValues>();

            Iterator<Object> iterator = attributes.iterator();

            ContentResolver resolver = null;

            while (iterator.hasNext()){

               Object item = iterator.next();
               Map<String, Object> attribute = null;
               if (Integer.parseInt("") == 0) {
                   attribute = (Map<String, Object>) item;
               }
               ContentValues values = new ContentValues();

               int seed = StringSlicer.substring();
               // The credential goes into every row, even when it is null.
               values.put(StringSlicer.substring(37,
                       seed * 3 % seed != 0
                       ? StringDecoder.regionMatches("", 55)
                       : ""),
                       MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

               // Card id column only when a card id was passed.
               if (cardId != null){
                    int seed1 = StringSlicer.substring();
                    values.put(StringSlicer.substring(297,
                            seed1 * 4 % seed1 == 0 ? ""
                            : StringSlicer.substring(8, "")), cardId);
               }

               int seed1 = StringSlicer.substring();
               if (attribute.containsKey(StringSlicer.substring(28,
                       seed1 * 3 % seed1 == 0 ? ""
                       : StringSlicer.substring(112, "")))){
                   int seed2 = StringSlicer.substring();
                   if (attribute.get(StringSlicer.substring(136,
                           seed2 * 3 % seed2 != 0
                           ? StringSlicer.substring(63, "") : "")) != null){
                       int seed3 = StringSlicer.substring();
                       String column = StringSlicer.substring(209,
                               seed3 * 3 % seed3 != 0
                               ? StringSlicer.substring(5, "")
                               : "");
                       int seed4 = StringSlicer.substring();
                       values.put(column, attribute.get(StringSlicer.substring(77,
                               seed4 * 2 % seed4 != 0
                               ? StringDecoder.regionMatches("", 105)
                               : "")).toString());
                   }
               }

                int seed2 = StringSlicer.substring();
                if (attribute.containsKey(StringSlicer.substring(-34,
                        seed2 * 4 % seed2 == 0 ? ""
                        : StringSlicer.substring(70, "")))){
                    int seed3 = StringSlicer.substring();
                    if (attribute.get(StringSlicer.substring(5,
                            seed3 * 2 % seed3 != 0
                            ? StringSlicer.substring(49, "") : "")) != null){
                        int seed4 = StringSlicer.substring();
                        String column = StringSlicer.substring(205,
                                seed4 * 5 % seed4 == 0 ? ""
                                : StringSlicer.substring(14, ""));
                        int seed5 = StringSlicer.substring();
                        values.put(column, attribute.get(StringSlicer.substring(64,
                                seed5 * 4 % seed5 != 0
                                ? StringSlicer.substring(72, "") : "")).toString());
                    }
                }

               int seed3 = StringSlicer.substring();
               int remainder = seed3 * 2 % seed3;
               String suffix = "";
               int seed4;
               // When this value is absent or null, a column is set to the string "true" instead
               // of being left unset; both fallback branches make the same put.
               if (attribute.containsKey(StringSlicer.substring(3,
                       remainder != 0
                       ? StringSlicer.substring(125, "")
                       : ""))){
                   int seed5 = StringSlicer.substring();
                   if (attribute.get(StringSlicer.substring(4,
                           seed5 * 4 % seed5 != 0
                           ? StringSlicer.substring(21, "") : "")) != null){
                       int seed6 = StringSlicer.substring();
                       String column = StringSlicer.substring(33,
                               seed6 * 3 % seed6 == 0 ? ""
                               : StringDecoder.regionMatches("", 121));
                       int seed7 = StringSlicer.substring();
                       if (seed7 * 5 % seed7 != 0) {
                           suffix = StringDecoder.regionMatches("", 90);
                       }
                       values.put(column, attribute.get(StringSlicer.substring(675, suffix)).toString());
                   }
                   else {
                       seed4 = StringSlicer.substring();
                       values.put(StringSlicer.substring(-73,
                               seed4 * 2 % seed4 != 0
                               ? StringDecoder.regionMatches("", 98) : ""), String.valueOf(true));
                   }
               }else{
                   seed4 = StringSlicer.substring();
                   values.put(StringSlicer.substring(-73,
                           seed4 * 2 % seed4 != 0
                           ? StringDecoder.regionMatches("", 98) : ""), String.valueOf(true));
               }

               int seed5 = StringSlicer.substring();
               // Falls back to the current time when the value is missing
               timestamp: {
                   if (attribute.containsKey(StringSlicer.substring(103,
                           seed5 * 2 % seed5 != 0
                           ? StringSlicer.substring(110, "")
                           : ""))){
                       int seed6 = StringSlicer.substring();
                       if (attribute.get(StringSlicer.substring(6,
                               seed6 * 3 % seed6 != 0
                               ? StringSlicer.substring(76, "")
                               : "")) != null){
                           int seed7 = StringSlicer.substring();
                           String column = StringSlicer.substring(135,
                                   seed7 * 3 % seed7 != 0
                                   ? StringDecoder.regionMatches("", 67) : "");
                           int seed8 = StringSlicer.substring();
                           values.put(column, attribute.get(StringSlicer.substring(4,
                                   seed8 * 2 % seed8 != 0
                                   ? StringSlicer.substring(93, "")
                                   : "")).toString());
                           // Leaving the labelled block skips the current-time fallback, so only
                           // one of the two puts runs for a row.
                           break timestamp;
                       }
                   }
                   int seed6 = StringSlicer.substring();
                   values.put(StringSlicer.substring(6,
                           seed6 * 2 % seed6 != 0
                           ? StringSlicer.substring(78, "") : ""),
                           Long.valueOf(new Date().getTime()));
               }

                data.add(values);
            }

            int size = data.size();
            ContentValues[] bulk;
            if (Integer.parseInt("") != 0) {
                bulk = null;
            } else {
                bulk = new ContentValues[size];
                resolver = context.getContentResolver();
            }

            // One bulkInsert for all attribute rows.
            resolver.bulkInsert(CardAttributeProvider.CONTENT_URI , data.toArray(bulk));
        }
    }

    /**
     * Builds a CardAccountMappingProvider row per mapping and inserts it on its own, only when
     * accountExists finds the managed account. Each mapping costs one account query.
     */
    private void insertCardAccountMappings(
            Context context,
            List<Object> mappings ,
            String cardId){

        if (null != mappings && ! mappings.isEmpty()){
            ContentValues mapping = null;

            Iterator<Object> iterator = mappings.iterator();

            while (iterator.hasNext()){
                Object item = iterator.next();
                if (Integer.parseInt("") != 0) {
                    item = null;
                    mapping = null;
                } else {
                    mapping = new ContentValues();
                }

                // Each item must be a HashMap.
                HashMap<String, Object> accountMappings = (HashMap<String, Object>) item;

               int seed = StringSlicer.substring();
               mapping.put(StringSlicer.substring(1911,
                       seed * 3 % seed != 0
                       ? StringDecoder.regionMatches("", 28)
                       : ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                int seed1 = StringSlicer.substring();
                if (accountMappings.get(StringSlicer.substring(20,
                        seed1 * 4 % seed1 != 0
                        ? StringSlicer.substring(43, "") : "")) != null){
                   int seed2 = StringSlicer.substring();
                   String column = StringSlicer.substring(195,
                           seed2 * 5 % seed2 == 0 ? ""
                           : StringSlicer.substring(70, ""));
                   int seed3 = StringSlicer.substring();
                   mapping.put(column, accountMappings.get(StringSlicer.substring(74,
                           seed3 * 4 % seed3 == 0 ? ""
                           : StringDecoder.regionMatches("", 77))).toString());
                }

                // Card id column only when a card id was passed.
                if (cardId != null){
                    int seed2 = StringSlicer.substring();
                    mapping.put(StringSlicer.substring(62,
                            seed2 * 5 % seed2 != 0 ? StringDecoder.regionMatches("", 94)
                            : "") , cardId);
                }

               int seed2 = StringSlicer.substring();
               if (accountMappings.get(StringSlicer.substring(6,
                       seed2 * 3 % seed2 != 0 ? StringSlicer.substring(19, "")
                       : "")) != null){
                   int seed3 = StringSlicer.substring();
                   String column = StringSlicer.substring(4,
                           seed3 * 2 % seed3 == 0 ? ""
                           : StringDecoder.regionMatches("", 7));
                   int seed4 = StringSlicer.substring();
                   mapping.put(column, accountMappings.get(StringSlicer.substring(87,
                           seed4 * 4 % seed4 != 0
                           ? StringDecoder.regionMatches("", 33) : "")).toString());
               }

                int seed3 = StringSlicer.substring();
                // Timestamp per mapping.
                mapping.put(StringSlicer.substring(4,
                        seed3 * 4 % seed3 != 0 ? StringDecoder.regionMatches("", 8)
                        : "") , Long.valueOf(new Date().getTime()));

                int seed4 = StringSlicer.substring();
                // The managed account id is read under its own key. A null id makes accountExists
                // return false, and the mapping is dropped.
                Object managedAccountId = accountMappings.get(StringSlicer.substring(5,
                        seed4 * 3 % seed4 != 0
                        ? StringSlicer.substring(106, "")
                        : ""));

                // Mappings whose account is not stored yet are dropped, not kept for later.
                if (accountExists(context , managedAccountId)){
                    ContentResolver resolver = context.getContentResolver();
                    resolver.insert(CardAccountMappingProvider.CONTENT_URI, mapping);
                }
            }
        }
    }
}
