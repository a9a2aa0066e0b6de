/*
 * Writes one page's dynamic-link description into two content providers and then hands the page's
 * link groups to a listener. insertToDBNew parses the JSON and checks a dynamic flag. It then
 * walks each link group: insertPageStructures writes one page-structure row per listed link, and
 * calls insertDynamicLinks for links that carry a nested child list, which writes one dynamic-link
 * row per child. Each insert pass then deletes rows whose names were not in the list it just
 * wrote. The pageId, linkType and listener fields are shared by every method, and the loop over
 * groups overwrites linkType. After the writes, DynamicLinkManager is asked for the page's groups,
 * which are sorted by group order and delivered on the main thread.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.beltera.mcs.database.DynamicLinksPageStructureProvider;
import com.beltera.mcs.database.DynamicLinksProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotDatabaseUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkListCompleteListener;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageDataUtils;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DynamicLinkPageStructureOperation extends OndotDatabaseAsync {
    /**
     * Raw page JSON. A null value makes insertToDBNew skip every write, read-back and callback; a
     * value equal to the string computed in insertToDBNew's second check does the same.
     */
    String json;
    /**
     * Page key used as a column value in every inserted row, as a bound argument or literal text
     * in every delete, and as the id reported to the listener.
     */
    String pageId;
    /**
     * Starts as the caller's link type, but insertToDBNew reassigns it to each link group's type
     * in turn. After the group loop it holds the last group's type, and that is the type used to
     * fetch the groups for the listener.
     */
    String linkType;
    /**
     * Optional callback. When null, the groups are still fetched and sorted, but nothing is posted
     * to the main thread.
     */
    DynamicLinkListCompleteListener listener;

    /**
     * Only stores its arguments; no database work happens until doInBackground or insertToDBNew
     * runs.
     */
    public DynamicLinkPageStructureOperation(String json, String pageId, String linkType, DynamicLinkListCompleteListener listener) {
        this.json = json;
        this.pageId = pageId;
        this.linkType = linkType;
        this.listener = listener;
    }

    /**
     * Removes every page-structure row that matches a where clause built here. It is called when a
     * group has no link list, or when the page has no link groups at all.
     */
    private void deletePageStructures(Context context, String pageId, String linkType) {
        // The where clause text comes from StringDecoder.regionMatches and StringSlicer.substring.
        // Its placeholders must take the two selection arguments in the order pageId, then
        // linkType.
        int seed = StringDecoder.regionMatches();
        String structureWhereClause = "";
        if (seed * 2 % seed != 0) {
            structureWhereClause = StringSlicer.substring(13, "");
        }
        if (Integer.parseInt("") == 0) {
            structureWhereClause = StringDecoder.regionMatches(structureWhereClause, 247);
        }
        ContentResolver contentResolver = context.getContentResolver();
        // ContentResolver substitutes the two arguments for the clause's placeholders in order.
        // The returned row count is not used.
        contentResolver.delete(DynamicLinksPageStructureProvider.CONTENT_URI, structureWhereClause, new String[]{pageId, linkType});
    }

    /**
     * Companion to deletePageStructures for DynamicLinksProvider. It is called when a structure
     * entry's child list is missing or empty, or when the page has no link groups. Its selection
     * arguments carry only pageId and linkType and never a parent link.
     */
    private void deleteDynamicLinks(Context context, String pageId, String linkType) {
        int seed;
        int divisor;
        int offset;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            offset = 1;
        } else {
            seed = StringSlicer.substring();
            offset = -10;
            divisor = seed;
        }
        // The clause comes from StringSlicer.substring with the offset chosen above. The second
        // argument is picked by the seed test, so the clause text depends on what
        // StringSlicer.substring() returns.
        String deleteWhereClause = StringSlicer.substring(offset, seed * 2 % divisor != 0 ? StringDecoder.regionMatches("", 43) : "");
        ContentResolver contentResolver;
        if (Integer.parseInt("") != 0) {
            contentResolver = null;
            deleteWhereClause = null;
        } else {
            contentResolver = context.getContentResolver();
        }
        // The arguments bind in the order pageId, then linkType. The deleted-row count is
        // discarded.
        contentResolver.delete(DynamicLinksProvider.CONTENT_URI, deleteWhereClause, new String[]{pageId, linkType});
    }


    /**
     * Reads a list of single-entry maps from jsonHash, where each element names one link and may
     * hold a map of its settings. It writes one page-structure row per named element, with the
     * element's list position stored as an order column. Each element that has a marked map is
     * passed to insertDynamicLinks. Finally, it deletes structure rows whose link name was not
     * written in this call.
     */
    private void insertPageStructures(Context context, Map<String, Object> jsonHash, String pageId, String linkType) {
        // Gathers every link name inserted below. It becomes the bound argument list of the NOT IN
        // style prune at the end, so names must be added exactly when a row is inserted.
        List<String> availableDynamicLinks = new ArrayList<>();

        int seed = StringDecoder.regionMatches();
        // The list key comes from StringDecoder.regionMatches. If the stored value is not an
        // ArrayList, the cast throws ClassCastException, which propagates to the catch in
        // insertToDBNew and ends the group loop there.
        ArrayList<HashMap<String, Object>> requiredLink = (ArrayList<HashMap<String, Object>>) jsonHash.get(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(122, ""), 71));
        // A missing or empty list means the group now has no links, so all structure rows for this
        // page and type are removed instead of being updated.
        if ((requiredLink == null) || requiredLink.isEmpty()) {
            deletePageStructures(context, pageId, linkType);
        } else {
            // Starts at -1 and is incremented before any other work, so the first element gets
            // position 0. Elements later skipped for having no name still use up a number. For the
            // elements [{a:{…}}, {}, {b:"x"}], a gets order 0 and b gets order 2.
            int requiredLinkCounter = -1;
            for (HashMap<String, Object> requiredArrayLink : requiredLink) {
                requiredLinkCounter++;
                Map<String, Object> requiredMapLink = null;
                if (Integer.parseInt("") == 0) {
                    requiredMapLink = requiredArrayLink;
                }
                // Walks the element's entries in the map's iteration order. linkName becomes the
                // key of the first entry whose value is a Map, and linkValue becomes that map. If
                // no value is a Map, linkName ends as the last key visited and linkValue stays
                // null. For {"n":"1","m":{…}} the name is m; for {"n":"1","k":true} the name is k
                // with no settings.
                Iterator it = requiredMapLink.entrySet().iterator();
                String linkName = null;
                Map<String, Object> linkValue = null;
                while (it.hasNext()) {
                    Map.Entry pair = null;
                    if (Integer.parseInt("") == 0) {
                        pair = (Map.Entry) it.next();
                        linkName = (String) pair.getKey();
                    }
                    // The value is tested with instanceof Map but cast to HashMap, so the map
                    // types produced by the JSON parser decide whether this cast succeeds.
                    if (pair.getValue() instanceof Map) {
                        linkValue = (HashMap<String, Object>) pair.getValue();
                        break;
                    }
                }
                // Only an element map with no entries leaves linkName null. Such an element is
                // skipped entirely: no row is inserted, no name is recorded, and there is no
                // recursion.
                if (linkName != null) {
                    // A fresh ContentValues per element, so no column carries over from the
                    // previous link's row.
                    ContentValues values = new ContentValues();
                    seed = StringDecoder.regionMatches();
                    // The column name comes from StringDecoder.regionMatches; the value is the
                    // group's link type.
                    values.put(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 30), 2), linkType);
                    seed = StringDecoder.regionMatches();
                    // Stores the page id under a column named by StringDecoder.regionMatches.
                    values.put(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(103, ""), 113), pageId);
                    seed = StringDecoder.regionMatches();
                    // Stores the result of DynamicLinkPageDataUtils.isDynamicLinksForPage for this
                    // page and link name. It is evaluated once per inserted row.
                    values.put(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 124), 176), DynamicLinkPageDataUtils.isDynamicLinksForPage(pageId, linkName));
                    // A boolean column records whether settings were found: true when the element
                    // had no map value, false in the other branch. The optional setting columns
                    // are filled only in the other branch.
                    if (linkValue == null) {
                        seed = StringDecoder.regionMatches();
                        values.put(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(119, ""), 175), true);
                    } else {
                        seed = StringDecoder.regionMatches();
                        values.put(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(29, "") : "", 5), false);
                        seed = StringDecoder.regionMatches();
                        // The key is computed three separate times, for containsKey, the null
                        // check and the read, each by its own StringDecoder call. All three must
                        // name the same key for the guard to protect the read.
                        if (linkValue.containsKey(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(13, "") : "", 6))) {
                            seed = StringDecoder.regionMatches();
                            if (linkValue.get(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(72, "") : "", 28)) != null) {
                                seed = StringDecoder.regionMatches();
                                // String.valueOf turns any JSON value into text, so a number 3
                                // becomes "3" and a boolean becomes "true".
                                String text = String.valueOf(linkValue.get(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 91) : "", -61)));
                                seed = StringDecoder.regionMatches();
                                // A value that equals the string from StringDecoder.regionMatches,
                                // ignoring case, is not stored, and the column is simply left out
                                // of this row.
                                if (!text.equalsIgnoreCase(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 28) : "", 98))) {
                                    seed = StringDecoder.regionMatches();
                                    String column = StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(17, "") : "", 65);
                                    seed = StringDecoder.regionMatches();
                                    // The value is fetched again from linkValue rather than
                                    // reusing text, but it is the same map entry, so the stored
                                    // string matches text.
                                    values.put(column, String.valueOf(linkValue.get(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 110) : "", 5))));
                                }
                            }
                        }
                        seed = StringDecoder.regionMatches();
                        // Second optional setting, with the same rules: the key must be present,
                        // its value non-null, and its text not equal (ignoring case) to the
                        // computed string. Only then is the text stored.
                        if (linkValue.containsKey(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 19), -60))) {
                            seed = StringDecoder.regionMatches();
                            if (linkValue.get(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 78) : "", 4)) != null) {
                                seed = StringDecoder.regionMatches();
                                String text = String.valueOf(linkValue.get(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 100) : "", -37)));
                                seed = StringDecoder.regionMatches();
                                if (!text.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 90) : "", 8))) {
                                    seed = StringDecoder.regionMatches();
                                    values.put(StringDecoder.regionMatches(seed * 4 % seed != 0 ? StringSlicer.substring(82, "") : "", 58), text);
                                }
                            }
                        }
                    }
                    seed = StringDecoder.regionMatches();
                    // The link name column and the availableDynamicLinks list are written
                    // together. This keeps every inserted name out of the later prune.
                    values.put(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(117, ""), 1595), linkName);
                    availableDynamicLinks.add(linkName);
                    seed = StringDecoder.regionMatches();
                    // Position of this element in the JSON list, taken from requiredLinkCounter,
                    // including gaps left by skipped elements.
                    values.put(StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("pppppp", 97), 53), requiredLinkCounter);
                    // One insert per named element. This code does not check whether the same name
                    // appears twice in the list before inserting.
                    context.getContentResolver().insert(DynamicLinksPageStructureProvider.CONTENT_URI, values);

                    // Recursion happens only for elements that have a settings map containing the
                    // key computed here. The settings map is then passed as the child JSON, and
                    // linkName becomes the parent link of the child rows.
                    if (linkValue != null) {
                        seed = StringDecoder.regionMatches();
                        if (linkValue.containsKey(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 7) : "", 1443))) {
                            insertDynamicLinks(context, linkValue, pageId, linkType, linkName);
                        }
                    }
                }
            }
            // This query happens after all inserts for the group. It reads the whole structure
            // table with two columns and no selection, only to learn whether any rows exist; the
            // cursor's contents are never read.
            ContentResolver contentResolver = context.getContentResolver();
            String[] projection = Integer.parseInt("") != 0 ? null : new String[2];
            seed = StringDecoder.regionMatches();
            String firstColumn = seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 64) : "";
            if (Integer.parseInt("") == 0) {
                firstColumn = StringDecoder.regionMatches(firstColumn, 13);
            }
            projection[0] = firstColumn;
            seed = StringDecoder.regionMatches();
            String secondColumn = seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 24) : "";
            if (Integer.parseInt("") == 0) {
                secondColumn = StringDecoder.regionMatches(secondColumn, 102);
            }
            projection[1] = secondColumn;
            Cursor cursor = contentResolver.query(DynamicLinksPageStructureProvider.CONTENT_URI, projection, null, null, null);
            // When the table is empty the prune is skipped, since there is nothing to remove.
            if (cursor != null && cursor.getCount() > 0) {
                // The names written in this call become the bound arguments. If every element was
                // skipped for lacking a name, the array is empty and the prune below does not run,
                // so older rows for this page and type remain.
                String[] deleteNotInArgs = Integer.parseInt("") != 0 ? null : availableDynamicLinks.toArray(new String[availableDynamicLinks.size()]);
                if (deleteNotInArgs.length > 0) {
                    // The clause is assembled from computed fragments. pageId and linkType are
                    // appended as literal text between them, while only the link names are passed
                    // as bound arguments.
                    StringBuilder structureWhereClause = new StringBuilder();
                    seed = StringDecoder.regionMatches();
                    String clausePart = seed * 4 % seed == 0 ? "" : StringSlicer.substring(23, "");
                    structureWhereClause.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(clausePart, 425) : clausePart);
                    structureWhereClause.append(pageId);
                    seed = StringDecoder.regionMatches();
                    clausePart = seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 18) : "";
                    if (Integer.parseInt("") == 0) {
                        clausePart = StringDecoder.regionMatches(clausePart, 117);
                    }
                    structureWhereClause.append(clausePart);
                    seed = StringDecoder.regionMatches();
                    clausePart = seed * 3 % seed != 0 ? StringSlicer.substring(6, "") : "";
                    if (Integer.parseInt("") == 0) {
                        clausePart = StringDecoder.regionMatches(clausePart, 125);
                    }
                    structureWhereClause.append(clausePart);
                    seed = StringDecoder.regionMatches();
                    clausePart = seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 95) : "";
                    if (Integer.parseInt("") == 0) {
                        clausePart = StringDecoder.regionMatches(clausePart, -2);
                    }
                    structureWhereClause.append(clausePart);
                    structureWhereClause.append(linkType);
                    seed = StringDecoder.regionMatches();
                    clausePart = seed * 3 % seed == 0 ? "" : StringSlicer.substring(90, "");
                    if (Integer.parseInt("") == 0) {
                        clausePart = StringDecoder.regionMatches(clausePart, 6);
                    }
                    structureWhereClause.append(clausePart);
                    seed = StringDecoder.regionMatches();
                    clausePart = seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 69);
                    structureWhereClause.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(clausePart, 147) : clausePart);
                    seed = StringDecoder.regionMatches();
                    clausePart = seed * 4 % seed == 0 ? "" : StringSlicer.substring(52, "");
                    if (Integer.parseInt("") == 0) {
                        clausePart = StringDecoder.regionMatches(clausePart, 3);
                    }
                    structureWhereClause.append(clausePart);
                    // makeQueryPlaceHolder is given the argument count. Its output must match
                    // deleteNotInArgs in length, or the delete will fail to bind.
                    structureWhereClause.append(OnDotDatabaseUtils.makeQueryPlaceHolder(deleteNotInArgs.length));
                    String args = structureWhereClause.append("").toString();
                    ContentResolver contentResolver1 = context.getContentResolver();
                    // Removes the structure rows selected by the assembled clause, with the names
                    // written in this call bound as its arguments.
                    contentResolver1.delete(DynamicLinksPageStructureProvider.CONTENT_URI, args, deleteNotInArgs);
                }
            }
            // The cursor is closed only when the query returned one and it is still open. This
            // runs whether or not the prune happened.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * One level below insertPageStructures. Each element of the child list becomes a row in
     * DynamicLinksProvider, tagged with the page, link type and parentLink, position and many
     * optional setting columns. Some nested maps are stored as Gson JSON bytes. The method ends by
     * deleting rows whose names were not written, with parentLink included in the clause text.
     */
    private void insertDynamicLinks(Context context, Map<String, Object> jsonHash, String pageId, String linkType, String parentLink) {

        // Names of child links inserted in this call, bound as arguments of the final prune.
        List<String> availableDynamicLinks = new ArrayList<>();

        int seed = StringSlicer.substring();
        // The list key comes from StringSlicer.substring. A value that is not an ArrayList throws
        // ClassCastException, which propagates to insertToDBNew's catch.
        ArrayList<HashMap<String, Object>> requiredLink = (ArrayList<HashMap<String, Object>>) jsonHash.get(StringSlicer.substring(4, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 56) : ""));
        // An empty or missing child list calls deleteDynamicLinks. Its arguments are pageId and
        // linkType only, so parentLink has no part in that delete.
        if ((requiredLink == null) || requiredLink.isEmpty()) {
            deleteDynamicLinks(context, pageId, linkType);
        } else {
            // Same numbering as the parent level: the first element is 0, and skipped elements
            // still use up a position.
            int requiredLinkCounter = -1;
            for (HashMap<String, Object> requiredArrayLink : requiredLink) {
                requiredLinkCounter++;
                Map<String, Object> requiredMapLink = null;
                if (Integer.parseInt("") == 0) {
                    requiredMapLink = requiredArrayLink;
                }
                // Same walk as insertPageStructures. The name comes from the first Map-valued
                // entry, or else from the last key. linkValue stays null when no value is a Map.
                Iterator it = requiredMapLink.entrySet().iterator();
                String linkName = null;
                Map<String, Object> linkValue = null;
                while (it.hasNext()) {
                    Map.Entry pair = null;
                    if (Integer.parseInt("") == 0) {
                        pair = (Map.Entry) it.next();
                        linkName = (String) pair.getKey();
                    }
                    if (pair.getValue() instanceof Map) {
                        linkValue = (HashMap<String, Object>) pair.getValue();
                        break;
                    }
                }
                // Empty element maps produce no row and no recorded name.
                if (linkName != null) {
                    ContentValues values = new ContentValues();
                    seed = StringSlicer.substring();
                    // The base columns are link type, page id, parent link and link name. Their
                    // names come from StringSlicer.substring and they are put for every inserted
                    // child.
                    values.put(StringSlicer.substring(75, seed * 3 % seed == 0 ? "" : StringSlicer.substring(41, "")), linkType);
                    seed = StringSlicer.substring();
                    values.put(StringSlicer.substring(1147, seed * 3 % seed == 0 ? "" : StringSlicer.substring(6, "")), pageId);
                    seed = StringSlicer.substring();
                    values.put(StringSlicer.substring(2695, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 74)), parentLink);
                    seed = StringSlicer.substring();
                    values.put(StringSlicer.substring(-71, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 29)), linkName);
                    availableDynamicLinks.add(linkName);
                    seed = StringSlicer.substring();
                    // A boolean column that is true when a settings map was found, the reverse of
                    // the flag written at the structure level.
                    values.put(StringSlicer.substring(171, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 84)), linkValue != null);
                    seed = StringSlicer.substring();
                    // List position, including gaps from skipped elements.
                    values.put(StringSlicer.substring(122, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 44)), requiredLinkCounter);

                    // Every optional column below is filled only when the element had a settings
                    // map. Rows without one contain just the base columns above.
                    if (linkValue != null) {
                        seed = StringSlicer.substring();
                        // Plain copy pattern: if the value under the computed key is non-null, its
                        // String.valueOf text goes into a column. A missing or null key leaves the
                        // column out of this row.
                        if (linkValue.get(StringSlicer.substring(3, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 124))) != null) {
                            seed = StringSlicer.substring();
                            String value = String.valueOf(linkValue.get(StringSlicer.substring(6, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 121) : "")));
                            seed = StringSlicer.substring();
                            values.put(StringSlicer.substring(-108, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 68)), value);
                        }
                        seed = StringSlicer.substring();
                        if (linkValue.get(StringSlicer.substring(4, seed * 3 % seed != 0 ? StringSlicer.substring(44, "") : "")) != null) {
                            seed = StringSlicer.substring();
                            String value = String.valueOf(linkValue.get(StringSlicer.substring(-72, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 77) : "")));
                            seed = StringSlicer.substring();
                            values.put(StringSlicer.substring(6, seed * 3 % seed == 0 ? "" : StringSlicer.substring(66, "")), value);
                        }
                        seed = StringSlicer.substring();
                        if (linkValue.get(StringSlicer.substring(3, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 47))) != null) {
                            seed = StringSlicer.substring();
                            String value = String.valueOf(linkValue.get(StringSlicer.substring(5, seed * 5 % seed != 0 ? StringSlicer.substring(28, "") : "")));
                            seed = StringSlicer.substring();
                            values.put(StringSlicer.substring(6, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 48)), value);
                        }
                        seed = StringSlicer.substring();
                        // An optional list of small maps. Each item can supply one of four
                        // columns; items that are not Maps are skipped.
                        if (linkValue.containsKey(StringSlicer.substring(87, seed * 3 % seed == 0 ? "" : StringSlicer.substring(6, "")))) {
                            seed = StringSlicer.substring();
                            if (linkValue.get(StringSlicer.substring(3, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 18))) != null) {
                                seed = StringSlicer.substring();
                                List<Object> optionalArrayLink = (List<Object>) linkValue.get(StringSlicer.substring(-74, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 114) : ""));
                                if (optionalArrayLink != null) {
                                    for (Object optionalObjectLink : optionalArrayLink) {
                                        if (optionalObjectLink instanceof Map) {
                                            // The cast targets HashMap, so the parser's map type
                                            // must be a HashMap for this line to succeed.
                                            HashMap<String, Object> optionalMapLink = (HashMap<String, Object>) optionalObjectLink;
                                            // Each entry fills at most one column; an entry whose key is present but empty falls through to the next key
                                            seed = StringSlicer.substring();
                                            // A key that is present but mapped to null falls
                                            // through to the next check. A non-null value, even an
                                            // empty string, ends the handling of this item through
                                            // continue, and it is stored only when non-empty. A
                                            // later item with the same key overwrites the earlier
                                            // one, so the last non-empty value wins.
                                            if (optionalMapLink.containsKey(StringSlicer.substring(40, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 68)))) {
                                                seed = StringSlicer.substring();
                                                if (optionalMapLink.get(StringSlicer.substring(-72, seed * 4 % seed != 0 ? StringSlicer.substring(115, "") : "")) != null) {
                                                    seed = StringSlicer.substring();
                                                    // The value is cast to String, so a number or
                                                    // boolean here throws ClassCastException and aborts
                                                    // the whole group loop through insertToDBNew's
                                                    // catch.
                                                    String value = (String) optionalMapLink.get(StringSlicer.substring(1015, seed * 3 % seed == 0 ? "" : StringSlicer.substring(93, "")));
                                                    if (value != null && !value.isEmpty()) {
                                                        seed = StringSlicer.substring();
                                                        values.put(StringSlicer.substring(29, seed * 5 % seed != 0 ? StringSlicer.substring(114, "") : ""), value);
                                                    }
                                                    continue;
                                                }
                                            }
                                            seed = StringSlicer.substring();
                                            if (optionalMapLink.containsKey(StringSlicer.substring(969, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 123)))) {
                                                seed = StringSlicer.substring();
                                                if (optionalMapLink.get(StringSlicer.substring(561, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 65) : "")) != null) {
                                                    seed = StringSlicer.substring();
                                                    String value = (String) optionalMapLink.get(StringSlicer.substring(4, seed * 3 % seed != 0 ? StringSlicer.substring(26, "") : ""));
                                                    if (value != null && !value.isEmpty()) {
                                                        seed = StringSlicer.substring();
                                                        values.put(StringSlicer.substring(61, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 10) : ""), value);
                                                    }
                                                    continue;
                                                }
                                            }
                                            seed = StringSlicer.substring();
                                            if (optionalMapLink.containsKey(StringSlicer.substring(1575, seed * 4 % seed != 0 ? StringSlicer.substring(90, "") : ""))) {
                                                seed = StringSlicer.substring();
                                                if (optionalMapLink.get(StringSlicer.substring(66, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 34))) != null) {
                                                    seed = StringSlicer.substring();
                                                    String value = (String) optionalMapLink.get(StringSlicer.substring(3599, seed * 4 % seed != 0 ? StringSlicer.substring(94, "") : ""));
                                                    if (value != null && !value.isEmpty()) {
                                                        seed = StringSlicer.substring();
                                                        values.put(StringSlicer.substring(34, seed * 2 % seed != 0 ? StringSlicer.substring(85, "") : ""), value);
                                                    }
                                                    continue;
                                                }
                                            }
                                            seed = StringSlicer.substring();
                                            // Last check in the chain, so no continue is needed. A
                                            // present, non-empty string is stored; otherwise the
                                            // item contributes nothing.
                                            if (optionalMapLink.containsKey(StringSlicer.substring(-60, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 109)))) {
                                                seed = StringSlicer.substring();
                                                if (optionalMapLink.get(StringSlicer.substring(3, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 74) : "")) != null) {
                                                    seed = StringSlicer.substring();
                                                    String value = (String) optionalMapLink.get(StringSlicer.substring(3, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 65)));
                                                    if (value != null && !value.isEmpty()) {
                                                        seed = StringSlicer.substring();
                                                        values.put(StringSlicer.substring(150, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 75) : ""), value);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Four more plain copies follow. Each is guarded only by a null check on
                        // get, so an absent key and a null value are treated the same.
                        seed = StringSlicer.substring();
                        if (linkValue.get(StringSlicer.substring(60, seed * 4 % seed != 0 ? StringSlicer.substring(56, "") : "")) != null) {
                            seed = StringSlicer.substring();
                            String value = String.valueOf(linkValue.get(StringSlicer.substring(203, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 38) : "")));
                            seed = StringSlicer.substring();
                            values.put(StringSlicer.substring(6, seed * 3 % seed != 0 ? StringSlicer.substring(112, "") : ""), value);
                        }
                        seed = StringSlicer.substring();
                        if (linkValue.get(StringSlicer.substring(3, seed * 5 % seed == 0 ? "" : StringSlicer.substring(103, ""))) != null) {
                            seed = StringSlicer.substring();
                            String value = String.valueOf(linkValue.get(StringSlicer.substring(148, seed * 5 % seed == 0 ? "" : StringSlicer.substring(55, ""))));
                            seed = StringSlicer.substring();
                            values.put(StringSlicer.substring(175, seed * 5 % seed != 0 ? StringSlicer.substring(95, "") : ""), value);
                        }
                        seed = StringSlicer.substring();
                        if (linkValue.get(StringSlicer.substring(4, seed * 3 % seed != 0 ? StringSlicer.substring(105, "") : "")) != null) {
                            seed = StringSlicer.substring();
                            String value = String.valueOf(linkValue.get(StringSlicer.substring(1247, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 91))));
                            seed = StringSlicer.substring();
                            values.put(StringSlicer.substring(315, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 25)), value);
                        }
                        seed = StringSlicer.substring();
                        // This copy also checks containsKey before get. It behaves like the plain
                        // copies, since get already returns null for an absent key.
                        if (linkValue.containsKey(StringSlicer.substring(65, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 46) : ""))) {
                            seed = StringSlicer.substring();
                            if (linkValue.get(StringSlicer.substring(35, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 21))) != null) {
                                seed = StringSlicer.substring();
                                String value = String.valueOf(linkValue.get(StringSlicer.substring(3009, seed * 3 % seed != 0 ? StringSlicer.substring(32, "") : "")));
                                seed = StringSlicer.substring();
                                values.put(StringSlicer.substring(43, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 2) : ""), value);
                            }
                        }
                        seed = StringSlicer.substring();
                        if (linkValue.get(StringSlicer.substring(23, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 124))) != null) {
                            seed = StringSlicer.substring();
                            String value = String.valueOf(linkValue.get(StringSlicer.substring(5, seed * 5 % seed == 0 ? "" : StringSlicer.substring(102, ""))));
                            seed = StringSlicer.substring();
                            values.put(StringSlicer.substring(3, seed * 3 % seed != 0 ? StringSlicer.substring(6, "") : ""), value);
                        }
                        seed = StringSlicer.substring();
                        if (linkValue.get(StringSlicer.substring(-92, seed * 5 % seed == 0 ? "" : StringSlicer.substring(112, ""))) != null) {
                            seed = StringSlicer.substring();
                            String value = String.valueOf(linkValue.get(StringSlicer.substring(189, seed * 5 % seed != 0 ? StringSlicer.substring(56, "") : "")));
                            seed = StringSlicer.substring();
                            values.put(StringSlicer.substring(2301, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 118) : ""), value);
                        }

                        // Default value, replaced when the link carries its own
                        seed = StringSlicer.substring();
                        // The fallback text comes from StringSlicer.substring. It is replaced only
                        // when the key is present with a non-null value, so an absent key and an
                        // explicit JSON null both keep the fallback.
                        String defaultValue = StringSlicer.substring(693, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 77));
                        seed = StringSlicer.substring();
                        if (linkValue.containsKey(StringSlicer.substring(1311, seed * 3 % seed != 0 ? StringSlicer.substring(104, "") : ""))) {
                            seed = StringSlicer.substring();
                            if (linkValue.get(StringSlicer.substring(6, seed * 2 % seed != 0 ? StringSlicer.substring(95, "") : "")) != null) {
                                seed = StringSlicer.substring();
                                defaultValue = String.valueOf(linkValue.get(StringSlicer.substring(2585, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 73))));
                            }
                        }
                        seed = StringSlicer.substring();
                        // Unlike the other optional columns, this one is put for every element
                        // with a settings map, either with the link's own text or with the
                        // fallback. Example: key absent gives the fallback string; key mapped to 5
                        // gives "5".
                        values.put(StringSlicer.substring(115, seed * 2 % seed != 0 ? StringSlicer.substring(53, "") : ""), defaultValue);

                        seed = StringSlicer.substring();
                        if (linkValue.containsKey(StringSlicer.substring(3, seed * 5 % seed == 0 ? "" : StringSlicer.substring(40, "")))) {
                            seed = StringSlicer.substring();
                            if (linkValue.get(StringSlicer.substring(-57, seed * 2 % seed == 0 ? "" : StringSlicer.substring(49, ""))) != null) {
                                seed = StringSlicer.substring();
                                String value = String.valueOf(linkValue.get(StringSlicer.substring(6, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 26))));
                                seed = StringSlicer.substring();
                                values.put(StringSlicer.substring(14, seed * 3 % seed == 0 ? "" : StringSlicer.substring(87, "")), value);
                            }
                        }
                        seed = StringSlicer.substring();
                        if (linkValue.containsKey(StringSlicer.substring(-19, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 100) : ""))) {
                            seed = StringSlicer.substring();
                            if (linkValue.get(StringSlicer.substring(4, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 117))) != null) {
                                seed = StringSlicer.substring();
                                // The column name is computed separately from the key read on the
                                // next line. Only the value text comes from the JSON.
                                String column = StringSlicer.substring(7, seed * 4 % seed != 0 ? StringSlicer.substring(52, "") : "");
                                seed = StringSlicer.substring();
                                values.put(column, String.valueOf(linkValue.get(StringSlicer.substring(4, seed * 4 % seed != 0 ? StringSlicer.substring(63, "") : ""))));
                            }
                        }
                        seed = StringSlicer.substring();
                        if (linkValue.containsKey(StringSlicer.substring(3, seed * 5 % seed == 0 ? "" : StringSlicer.substring(117, "")))) {
                            seed = StringSlicer.substring();
                            if (linkValue.get(StringSlicer.substring(90, seed * 5 % seed == 0 ? "" : StringSlicer.substring(37, ""))) != null) {
                                seed = StringSlicer.substring();
                                String column = StringSlicer.substring(113, seed * 5 % seed != 0 ? StringSlicer.substring(106, "") : "");
                                seed = StringSlicer.substring();
                                values.put(column, String.valueOf(linkValue.get(StringSlicer.substring(5, seed * 2 % seed == 0 ? "" : StringSlicer.substring(14, "")))));
                            }
                        }

                        seed = StringSlicer.substring();
                        // A three-level section: a map read from linkValue, two child maps inside
                        // it, and one child holding a payload map. Each level is cast to Map, so a
                        // non-map value at any level throws ClassCastException and ends the group
                        // loop.
                        if (linkValue.containsKey(StringSlicer.substring(92, seed * 5 % seed == 0 ? "" : StringSlicer.substring(99, "")))) {
                            seed = StringSlicer.substring();
                            if (linkValue.get(StringSlicer.substring(5, seed * 2 % seed != 0 ? StringSlicer.substring(91, "") : "")) != null) {
                                seed = StringSlicer.substring();
                                Map<String, Object> nestedSection = (Map<String, Object>) linkValue.get(StringSlicer.substring(3, seed * 2 % seed == 0 ? "" : StringSlicer.substring(59, "")));
                                if (nestedSection != null) {
                                    seed = StringSlicer.substring();
                                    // One setting is read straight from the section itself, using
                                    // the same present-and-non-null rule as the plain copies.
                                    if (nestedSection.containsKey(StringSlicer.substring(6, seed * 3 % seed == 0 ? "" : StringSlicer.substring(63, "")))) {
                                        seed = StringSlicer.substring();
                                        if (nestedSection.get(StringSlicer.substring(1891, seed * 3 % seed != 0 ? StringSlicer.substring(111, "") : "")) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(18, seed * 4 % seed == 0 ? "" : StringSlicer.substring(9, ""));
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(nestedSection.get(StringSlicer.substring(187, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 40)))));
                                        }
                                    }
                                }
                                // nestedChild stays null when the section is missing or lacks its
                                // key. Every block that reads from the child is skipped in that
                                // case.
                                Map<String, Object> nestedChild = null;
                                if (nestedSection != null) {
                                    seed = StringSlicer.substring();
                                    if (nestedSection.containsKey(StringSlicer.substring(3, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 102)))) {
                                        seed = StringSlicer.substring();
                                        nestedChild = (Map<String, Object>) nestedSection.get(StringSlicer.substring(147, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 125) : ""));
                                    }
                                }
                                // Two text settings are copied from the first child map when
                                // present and non-null.
                                if (nestedChild != null) {
                                    seed = StringSlicer.substring();
                                    if (nestedChild.containsKey(StringSlicer.substring(1705, seed * 3 % seed == 0 ? "" : StringSlicer.substring(56, "")))) {
                                        seed = StringSlicer.substring();
                                        if (nestedChild.get(StringSlicer.substring(3, seed * 5 % seed == 0 ? "" : StringSlicer.substring(25, ""))) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(62, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 82) : "");
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(nestedChild.get(StringSlicer.substring(195, seed * 5 % seed != 0 ? StringSlicer.substring(68, "") : ""))));
                                        }
                                    }
                                }
                                if (nestedChild != null) {
                                    seed = StringSlicer.substring();
                                    if (nestedChild.containsKey(StringSlicer.substring(1, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 125) : ""))) {
                                        seed = StringSlicer.substring();
                                        if (nestedChild.get(StringSlicer.substring(5, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 114))) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(423, seed * 2 % seed != 0 ? StringSlicer.substring(3, "") : "");
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(nestedChild.get(StringSlicer.substring(212, seed * 4 % seed == 0 ? "" : StringSlicer.substring(54, "")))));
                                        }
                                    }
                                }
                                if (nestedChild != null) {
                                    seed = StringSlicer.substring();
                                    if (nestedChild.containsKey(StringSlicer.substring(4, seed * 2 % seed == 0 ? "" : StringSlicer.substring(30, "")))) {
                                        seed = StringSlicer.substring();
                                        if (nestedChild.get(StringSlicer.substring(2597, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 42) : "")) != null) {
                                            seed = StringSlicer.substring();
                                            // The payload map is serialized with Gson to a JSON
                                            // object string. String.getBytes() with no charset
                                            // uses the platform default, which is UTF-8 on
                                            // Android. ContentValues.put with a byte array stores
                                            // it as a blob value.
                                            Map<String, Object> payloadMap = (Map<String, Object>) nestedChild.get(StringSlicer.substring(4, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 74)));
                                            seed = StringSlicer.substring();
                                            values.put(StringSlicer.substring(253, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 102)),
                                                    new Gson().toJson(payloadMap).getBytes());
                                        }
                                    }
                                }
                                // Second child of the section, read the same way: null when the
                                // section or key is missing, and if so its four copies are
                                // skipped.
                                Map<String, Object> nestedSecondChild = null;
                                if (nestedSection != null) {
                                    seed = StringSlicer.substring();
                                    if (nestedSection.containsKey(StringSlicer.substring(6, seed * 5 % seed != 0 ? StringSlicer.substring(35, "") : ""))) {
                                        seed = StringSlicer.substring();
                                        nestedSecondChild = (Map<String, Object>) nestedSection.get(StringSlicer.substring(-8, seed * 3 % seed != 0 ? StringSlicer.substring(124, "") : ""));
                                    }
                                }
                                // Up to four text settings come from the second child.
                                // ContentValues.put replaces any earlier value stored under the
                                // same column name in this row.
                                if (nestedSecondChild != null) {
                                    seed = StringSlicer.substring();
                                    if (nestedSecondChild.containsKey(StringSlicer.substring(76, seed * 5 % seed != 0 ? StringSlicer.substring(90, "") : ""))) {
                                        seed = StringSlicer.substring();
                                        if (nestedSecondChild.get(StringSlicer.substring(2, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 99))) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(42, seed * 2 % seed == 0 ? "" : StringSlicer.substring(91, ""));
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(nestedSecondChild.get(StringSlicer.substring(1575, seed * 2 % seed == 0 ? "" : StringSlicer.substring(102, "")))));
                                        }
                                    }
                                    seed = StringSlicer.substring();
                                    if (nestedSecondChild.containsKey(StringSlicer.substring(127, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 13) : ""))) {
                                        seed = StringSlicer.substring();
                                        if (nestedSecondChild.get(StringSlicer.substring(180, seed * 5 % seed != 0 ? StringSlicer.substring(61, "") : "")) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(16, seed * 3 % seed == 0 ? "" : StringSlicer.substring(115, ""));
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(nestedSecondChild.get(StringSlicer.substring(111, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 14) : ""))));
                                        }
                                    }
                                    seed = StringSlicer.substring();
                                    if (nestedSecondChild.containsKey(StringSlicer.substring(5, seed * 2 % seed != 0 ? StringSlicer.substring(96, "") : ""))) {
                                        seed = StringSlicer.substring();
                                        if (nestedSecondChild.get(StringSlicer.substring(1449, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 77))) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(172, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 24) : "");
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(nestedSecondChild.get(StringSlicer.substring(67, seed * 5 % seed == 0 ? "" : StringSlicer.substring(36, "")))));
                                        }
                                    }
                                    seed = StringSlicer.substring();
                                    if (nestedSecondChild.containsKey(StringSlicer.substring(161, seed * 4 % seed == 0 ? "" : StringSlicer.substring(3, "")))) {
                                        seed = StringSlicer.substring();
                                        if (nestedSecondChild.get(StringSlicer.substring(167, seed * 3 % seed != 0 ? StringSlicer.substring(71, "") : "")) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(4, seed * 2 % seed == 0 ? "" : StringSlicer.substring(53, ""));
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(nestedSecondChild.get(StringSlicer.substring(6, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 60)))));
                                        }
                                    }
                                }
                            }
                        }

                        seed = StringSlicer.substring();
                        // Same three-level layout as the section above, with its own keys and
                        // target columns. Missing keys at any level leave only the affected
                        // columns out of the row.
                        if (linkValue.containsKey(StringSlicer.substring(351, seed * 2 % seed == 0 ? "" : StringSlicer.substring(18, "")))) {
                            seed = StringSlicer.substring();
                            if (linkValue.get(StringSlicer.substring(91, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 86))) != null) {
                                seed = StringSlicer.substring();
                                Map<String, Object> detailSection = (Map<String, Object>) linkValue.get(StringSlicer.substring(3, seed * 3 % seed != 0 ? StringSlicer.substring(71, "") : ""));
                                if (detailSection != null) {
                                    seed = StringSlicer.substring();
                                    if (detailSection.containsKey(StringSlicer.substring(78, seed * 5 % seed == 0 ? "" : StringSlicer.substring(70, "")))) {
                                        seed = StringSlicer.substring();
                                        if (detailSection.get(StringSlicer.substring(4, seed * 2 % seed == 0 ? "" : StringSlicer.substring(101, ""))) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(14, seed * 3 % seed == 0 ? "" : StringSlicer.substring(4, ""));
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(detailSection.get(StringSlicer.substring(6, seed * 3 % seed == 0 ? "" : StringSlicer.substring(14, "")))));
                                        }
                                    }
                                }
                                // detailChild is read only when the detail section exists and
                                // contains the computed key. Otherwise the three blocks that use
                                // it are skipped.
                                Map<String, Object> detailChild = null;
                                if (detailSection != null) {
                                    seed = StringSlicer.substring();
                                    if (detailSection.containsKey(StringSlicer.substring(693, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 64) : ""))) {
                                        seed = StringSlicer.substring();
                                        detailChild = (Map<String, Object>) detailSection.get(StringSlicer.substring(10, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 94) : ""));
                                    }
                                }
                                if (detailChild != null) {
                                    seed = StringSlicer.substring();
                                    if (detailChild.containsKey(StringSlicer.substring(6, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 23) : ""))) {
                                        seed = StringSlicer.substring();
                                        if (detailChild.get(StringSlicer.substring(31, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 55))) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(665, seed * 3 % seed != 0 ? StringSlicer.substring(86, "") : "");
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(detailChild.get(StringSlicer.substring(1395, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 31)))));
                                        }
                                    }
                                }
                                if (detailChild != null) {
                                    seed = StringSlicer.substring();
                                    if (detailChild.containsKey(StringSlicer.substring(527, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 117)))) {
                                        seed = StringSlicer.substring();
                                        if (detailChild.get(StringSlicer.substring(19, seed * 5 % seed == 0 ? "" : StringSlicer.substring(12, ""))) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(42, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 1));
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(detailChild.get(StringSlicer.substring(140, seed * 2 % seed != 0 ? StringSlicer.substring(105, "") : ""))));
                                        }
                                    }
                                }
                                if (detailChild != null) {
                                    seed = StringSlicer.substring();
                                    if (detailChild.containsKey(StringSlicer.substring(-8, seed * 4 % seed != 0 ? StringSlicer.substring(59, "") : ""))) {
                                        seed = StringSlicer.substring();
                                        if (detailChild.get(StringSlicer.substring(-76, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 57))) != null) {
                                            seed = StringSlicer.substring();
                                            // As with the other payload, the map becomes Gson JSON
                                            // bytes in the default charset and is stored as a
                                            // blob.
                                            Map<String, Object> payloadMap = (Map<String, Object>) detailChild.get(StringSlicer.substring(3, seed * 2 % seed == 0 ? "" : StringSlicer.substring(73, "")));
                                            seed = StringSlicer.substring();
                                            values.put(StringSlicer.substring(122, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 82) : ""),
                                                    new Gson().toJson(payloadMap).getBytes());
                                        }
                                    }
                                }
                                // Second child of the detail section. Its four optional copies run
                                // only when it was found.
                                Map<String, Object> detailSecondChild = null;
                                if (detailSection != null) {
                                    seed = StringSlicer.substring();
                                    if (detailSection.containsKey(StringSlicer.substring(55, seed * 2 % seed != 0 ? StringSlicer.substring(114, "") : ""))) {
                                        seed = StringSlicer.substring();
                                        detailSecondChild = (Map<String, Object>) detailSection.get(StringSlicer.substring(-30, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 13)));
                                    }
                                }
                                if (detailSecondChild != null) {
                                    seed = StringSlicer.substring();
                                    if (detailSecondChild.containsKey(StringSlicer.substring(96, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 37) : ""))) {
                                        seed = StringSlicer.substring();
                                        if (detailSecondChild.get(StringSlicer.substring(3, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 10) : "")) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(147, seed * 2 % seed == 0 ? "" : StringSlicer.substring(70, ""));
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(detailSecondChild.get(StringSlicer.substring(2209, seed * 4 % seed != 0 ? StringSlicer.substring(63, "") : ""))));
                                        }
                                    }
                                    seed = StringSlicer.substring();
                                    if (detailSecondChild.containsKey(StringSlicer.substring(6, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 54) : ""))) {
                                        seed = StringSlicer.substring();
                                        if (detailSecondChild.get(StringSlicer.substring(77, seed * 3 % seed == 0 ? "" : StringSlicer.substring(70, ""))) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(1591, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 60));
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(detailSecondChild.get(StringSlicer.substring(4, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 121) : ""))));
                                        }
                                    }
                                    seed = StringSlicer.substring();
                                    if (detailSecondChild.containsKey(StringSlicer.substring(157, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 44) : ""))) {
                                        seed = StringSlicer.substring();
                                        if (detailSecondChild.get(StringSlicer.substring(-48, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 47))) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(3, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 115) : "");
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(detailSecondChild.get(StringSlicer.substring(-32, seed * 4 % seed == 0 ? "" : StringSlicer.substring(70, "")))));
                                        }
                                    }
                                    seed = StringSlicer.substring();
                                    if (detailSecondChild.containsKey(StringSlicer.substring(493, seed * 2 % seed == 0 ? "" : StringSlicer.substring(85, "")))) {
                                        seed = StringSlicer.substring();
                                        if (detailSecondChild.get(StringSlicer.substring(6, seed * 3 % seed != 0 ? StringSlicer.substring(12, "") : "")) != null) {
                                            seed = StringSlicer.substring();
                                            String column = StringSlicer.substring(7, seed * 4 % seed == 0 ? "" : StringSlicer.substring(21, ""));
                                            seed = StringSlicer.substring();
                                            values.put(column, String.valueOf(detailSecondChild.get(StringSlicer.substring(13, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 121) : ""))));
                                        }
                                    }
                                }
                            }
                        }

                        seed = StringSlicer.substring();
                        // Read with get only, so an absent key and a null value both skip this
                        // blob. A non-map value throws ClassCastException.
                        Map<String, Object> jsonSection = (Map<String, Object>) linkValue.get(StringSlicer.substring(-39, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 75) : ""));
                        if (jsonSection != null) {
                            seed = StringSlicer.substring();
                            // The whole section is stored as Gson JSON bytes in the column named
                            // by StringSlicer.substring.
                            values.put(StringSlicer.substring(2205, seed * 3 % seed == 0 ? "" : StringSlicer.substring(33, "")),
                                    new Gson().toJson(jsonSection).getBytes());
                        }
                    }
                    // One insert per named child, containing the base columns plus whichever
                    // optional columns were found.
                    context.getContentResolver().insert(DynamicLinksProvider.CONTENT_URI, values);
                }
            }
            // As at the structure level, the table is queried without a selection only to see
            // whether it has any rows before pruning.
            ContentResolver contentResolver = context.getContentResolver();
            String[] projection = Integer.parseInt("") != 0 ? null : new String[2];
            seed = StringSlicer.substring();
            String firstColumn = StringSlicer.substring(3, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 61));
            if (Integer.parseInt("") == 0) {
                projection[0] = firstColumn;
            }
            seed = StringSlicer.substring();
            String secondColumn = StringSlicer.substring(50, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 24) : "");
            if (Integer.parseInt("") == 0) {
                projection[1] = secondColumn;
            }
            Cursor cursor = contentResolver.query(DynamicLinksProvider.CONTENT_URI, projection, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Names inserted under this parent in this call. If none were inserted, the array
                // is empty and the prune is skipped, leaving older rows in place.
                String[] deleteNotInArgs = Integer.parseInt("") != 0 ? null : availableDynamicLinks.toArray(new String[availableDynamicLinks.size()]);
                if (deleteNotInArgs.length > 0) {
                    // pageId, linkType and parentLink are appended as literal text between
                    // computed fragments. Only the collected child names are bound as arguments.
                    StringBuilder deleteWhereClause = new StringBuilder();
                    seed = StringSlicer.substring();
                    deleteWhereClause.append(StringSlicer.substring(765, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 55) : ""));
                    deleteWhereClause.append(pageId);
                    seed = StringSlicer.substring();
                    deleteWhereClause.append(StringSlicer.substring(220, seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 121)));
                    seed = StringSlicer.substring();
                    deleteWhereClause.append(StringSlicer.substring(27, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 39) : ""));
                    seed = StringSlicer.substring();
                    deleteWhereClause.append(StringSlicer.substring(589, seed * 4 % seed == 0 ? "" : StringSlicer.substring(18, "")));
                    deleteWhereClause.append(linkType);
                    seed = StringSlicer.substring();
                    deleteWhereClause.append(StringSlicer.substring(37, seed * 2 % seed != 0 ? StringSlicer.substring(11, "") : ""));
                    seed = StringSlicer.substring();
                    deleteWhereClause.append(StringSlicer.substring(3, seed * 3 % seed != 0 ? StringSlicer.substring(119, "") : ""));
                    seed = StringSlicer.substring();
                    deleteWhereClause.append(StringSlicer.substring(3, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 103) : ""));
                    deleteWhereClause.append(parentLink);
                    seed = StringSlicer.substring();
                    deleteWhereClause.append(StringSlicer.substring(103, seed * 2 % seed != 0 ? StringSlicer.substring(10, "") : ""));
                    seed = StringSlicer.substring();
                    deleteWhereClause.append(StringSlicer.substring(45, seed * 2 % seed != 0 ? StringSlicer.substring(56, "") : ""));
                    seed = StringSlicer.substring();
                    deleteWhereClause.append(StringSlicer.substring(112, seed * 2 % seed == 0 ? "" : StringSlicer.substring(109, "")));
                    // The placeholder count must equal deleteNotInArgs.length for the bound names
                    // to line up.
                    deleteWhereClause.append(OnDotDatabaseUtils.makeQueryPlaceHolder(deleteNotInArgs.length));
                    String args = deleteWhereClause.append("").toString();
                    ContentResolver contentResolver1 = context.getContentResolver();
                    // Deletes the DynamicLinksProvider rows selected by the clause, with the child
                    // names written in this call bound as its arguments.
                    contentResolver1.delete(DynamicLinksProvider.CONTENT_URI, args, deleteNotInArgs);
                }
            }
            // The cursor is closed whether or not the prune ran.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Runs all database work synchronously on the calling thread, using the first argument as the
     * Context, and then returns whatever the superclass produces. Calling it with no arguments
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public String doInBackground(Context... params) {
        insertToDBNew(params[0]);
        return super.doInBackground(params);
    }

    /**
     * Does the full sync for this operation's page. It logs the page id, parses json, and checks a
     * dynamic flag. It then writes each link group, or clears both tables when there are no
     * groups, and finally fetches, sorts and posts the page groups to the listener. It is public,
     * so it can also be called directly; the listener callback still goes through the main looper.
     */
    public void insertToDBNew(Context context) {
        StringBuilder linksBuilder = new StringBuilder();
        int seed = StringSlicer.substring();
        // Builds a log line from a StringSlicer fragment followed by the page id.
        String logText = StringSlicer.substring(6, seed * 3 % seed == 0 ? "" : StringSlicer.substring(86, ""));
        if (Integer.parseInt("") == 0) {
            linksBuilder.append(logText);
            logText = pageId;
        }
        DynamicLinkLogger.printDynamicLinkLogs(linksBuilder.append(logText).toString());

        // With null json the method only logs: there are no writes and no listener callback.
        if (json != null) {
            seed = StringSlicer.substring();
            // JSON equal to the computed string also skips parsing, writes and the callback.
            if (!json.equals(StringSlicer.substring(6, seed * 4 % seed != 0 ? StringSlicer.substring(97, "pppppppp") : ""))) {
                try {
                    // Any exception inside this block, whether from parsing or from the many
                    // unchecked casts, is caught below. Rows inserted before the failure stay in
                    // the providers.
                    Map<String, Object> jsonHash = OndotJSONUtils.toMap(json);
                    seed = StringSlicer.substring();
                    Map<String, Object> linksMap = (Map<String, Object>) jsonHash.get(StringSlicer.substring(-62, seed * 5 % seed != 0 ? StringSlicer.substring(123, "") : ""));
                    // isDynamic stays false unless the links map exists, holds the flag key, and
                    // that value's text matches the computed string, ignoring case. A key mapped
                    // to null becomes the text "null" through String.valueOf.
                    boolean isDynamic = false;
                    if (linksMap != null) {
                        seed = StringSlicer.substring();
                        if (linksMap.containsKey(StringSlicer.substring(86, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 51)))) {
                            seed = StringSlicer.substring();
                            String dynamicValue = String.valueOf(linksMap.get(StringSlicer.substring(793, seed * 5 % seed != 0 ? StringSlicer.substring(47, "") : "")));
                            seed = StringSlicer.substring();
                            isDynamic = dynamicValue.equalsIgnoreCase(StringSlicer.substring(6, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 108) : ""));
                        }
                    }
                    if (isDynamic) {
                        seed = StringSlicer.substring();
                        // linkData must be a Map holding the groups key; anything else sends
                        // control to the branch that clears both tables.
                        Object linkData = jsonHash.get(StringSlicer.substring(6, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 113) : ""));
                        boolean hasLinkGroups = false;
                        if (linkData instanceof Map) {
                            Map<String, Object> dynamicLinkTypeMap = (Map<String, Object>) linkData;
                            seed = StringSlicer.substring();
                            hasLinkGroups = dynamicLinkTypeMap.containsKey(StringSlicer.substring(5, seed * 4 % seed == 0 ? "" : StringSlicer.substring(42, "")));
                        }
                        if (hasLinkGroups) {
                            Map<String, Object> dynamicLinkTypeMap = (Map<String, Object>) linkData;
                            seed = StringSlicer.substring();
                            // The groups value is cast to a List. Items that are not Maps, or that
                            // lack either of the two required keys, are skipped without a log.
                            List<Object> linkGroups = (List<Object>) dynamicLinkTypeMap.get(StringSlicer.substring(215, seed * 2 % seed == 0 ? "" : StringSlicer.substring(37, "")));
                            if (linkGroups != null) {
                                for (Object linkGroup : linkGroups) {
                                    if (linkGroup instanceof Map) {
                                        Map<String, Object> linkGroupMap = (Map<String, Object>) linkGroup;
                                        seed = StringSlicer.substring();
                                        if (linkGroupMap.containsKey(StringSlicer.substring(533, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 112) : ""))) {
                                            seed = StringSlicer.substring();
                                            if (linkGroupMap.containsKey(StringSlicer.substring(3, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 23) : ""))) {
                                                seed = StringSlicer.substring();
                                                // A group whose type value is null is skipped;
                                                // otherwise its text becomes the type used for that
                                                // group's rows.
                                                Object linkTypeValue = linkGroupMap.get(StringSlicer.substring(115, seed * 2 % seed != 0 ? StringSlicer.substring(116, "") : ""));
                                                if (linkTypeValue != null) {
                                                    String groupLinkType = String.valueOf(linkTypeValue);
                                                    if (Integer.parseInt("") == 0) {
                                                        // The field is overwritten per group, so after the
                                                        // loop it holds the last written group's type.
                                                        // Example: groups of type A then B write rows for
                                                        // both, but the listener receives the groups fetched
                                                        // for B.
                                                        linkType = groupLinkType;
                                                        insertPageStructures(context, linkGroupMap, pageId, groupLinkType);
                                                    }

                                                    StringBuilder logsBuilder = new StringBuilder();
                                                    seed = StringSlicer.substring();
                                                    // One log line per written group, made of a computed
                                                    // prefix followed by the page id.
                                                    DynamicLinkLogger.printDynamicLinkLogs(logsBuilder.append(StringSlicer.substring(6, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 102))).append(pageId).toString());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // No group list is treated as "no links for this page". Dynamic-link
                            // rows are deleted first, then structure rows, both using the current
                            // linkType.
                            deleteDynamicLinks(context, pageId, linkType);
                            if (Integer.parseInt("") == 0) {
                                deletePageStructures(context, pageId, linkType);
                            }
                            seed = StringSlicer.substring();
                            DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(1, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 58) : ""));
                        }
                    } else {
                        seed = StringSlicer.substring();
                        // When the flag is not set, only a log line is written; existing rows are
                        // left untouched, but the read-back and callback below still run.
                        DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(3, seed * 2 % seed == 0 ? "" : StringSlicer.substring(44, "")));
                    }
                } catch (Exception e) {
                    seed = StringSlicer.substring();
                    // Only a fixed message is logged and the exception itself is dropped. Control
                    // then falls through to the read-back and callback, so the listener is
                    // notified even after a failed write.
                    DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(5, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 26) : ""));
                }

                DynamicLinkManager dynamicLinkManager = DynamicLinkManager.getInstance();
                String pageIdDynamic;
                String dynamicLinkType;
                if (Integer.parseInt("") != 0) {
                    pageIdDynamic = null;
                    dynamicLinkType = null;
                } else {
                    pageIdDynamic = pageId;
                    dynamicLinkType = linkType;
                }
                // Reads the page's groups for pageId and the final linkType after all writes above
                // have finished.
                List<DynamicLinkPageGroup> dynamicLinkPageGroupsList = dynamicLinkManager.getDynamicLinkPageGroup(pageIdDynamic, dynamicLinkType);
                // Sorts the returned list in place by ascending group order, using
                // compareByGroupOrder.
                dynamicLinkPageGroupsList.sort((group1, group2) -> compareByGroupOrder(group1, group2));
                if (listener != null) {
                    // Posting to the main looper with a zero delay runs the callback on the main
                    // thread after messages already queued there, never on the background thread
                    // doing the writes.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> notifyListFetchComplete(dynamicLinkPageGroupsList), 0L);
                }
            }
        }
    }

    /**
     * Always reports true as the third argument, and reads the pageId field at delivery time.
     */
    private void notifyListFetchComplete(List<DynamicLinkPageGroup> dynamicLinkPageGroupList) {
        listener.onDynamicListFetchComplete(pageId, dynamicLinkPageGroupList, true);
    }

    /**
     * Orders groups by ascending group order. For orders 2 and 5 the difference is -3, so the
     * group with order 2 comes first. The subtraction gives the right sign only while the
     * difference fits in an int.
     */
    private static int compareByGroupOrder(DynamicLinkPageGroup left, DynamicLinkPageGroup right) {
        int comp = left.getGroupOrder() - right.getGroupOrder();
        return comp;
    }
}
