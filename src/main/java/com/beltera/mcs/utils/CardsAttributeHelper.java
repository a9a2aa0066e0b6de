/*
 * Builds a sorted list of card attribute maps by joining cursor rows with an asset map fetched
 * from AssetsSingleton for a domain. getCardAttributes looks up each row's definition id in that
 * map and fills extra entries on each matching map, including a group priority from
 * getPriorityOfGroupId. It keeps only the maps whose stored priority is not negative. The list is
 * then sorted with HashMapComparator on two entries compared as whole numbers. Every key string
 * and column name comes from StringSlicer and StringDecoder calls at run time, not from literals.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.database.Cursor;

import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members plus the nested comparator, so nothing carries state from one call to
 * the next.
 */
public class CardsAttributeHelper{


    /**
     * @param context used to load the assets
     * @param data cursor over the card rows; it is closed once read
     * @param domain group id passed to the asset lookup
     * @return an array object, whose every elements are HashMap object
     */
    public static List<HashMap<String, Object>> getCardAttributes(Context context, Cursor data, String domain) {
        // Result list, returned empty when the cursor is null or the asset lookup gives nothing.
        List<HashMap<String, Object>> array = new ArrayList<>();
        if (data == null) {
            return array;
        }
        final AssetsSingleton assets = AssetsSingleton.getSharedInstance();
        // the keys and column names are decoded at run time
        int seed = StringSlicer.substring();
        // A single lookup serves the whole call, and every row is matched against this map by its
        // definition id string.
        final Map<String, Object> assetsGroupIdGroup = assets.getAssetsForCategoryWithGroupId(
                context, StringSlicer.substring(25, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 77) : ""), domain
        );
        // A null or empty asset map means no row can match, so the cursor is not read at all.
        if (assetsGroupIdGroup == null || assetsGroupIdGroup.size() == 0) {
            return array;
        }


        // moveToNext walks on from the cursor's current position, so rows before that position are
        // not visited. Each pass reads two columns before deciding whether the row is kept.
        while(data.moveToNext()){
            int keySeed = StringSlicer.substring();
            String defnIdString = data.getString(data.getColumnIndex(StringSlicer.substring(93, keySeed * 3 % keySeed != 0 ? StringSlicer.substring(85, "") : "")));
            keySeed = StringSlicer.substring();
            String asset = data.getString(data.getColumnIndex(StringSlicer.substring(6, keySeed * 4 % keySeed == 0 ? "" : StringSlicer.substring(81, ""))));
            // A row is dropped when its id has no entry or its asset column is null. The item is
            // the map stored under that id and is fetched anew for each row. Two rows with the
            // same id therefore reach the same map, and the later row's values replace the earlier
            // ones.
            if (assetsGroupIdGroup.containsKey(defnIdString) && asset != null ) {
                HashMap<String , Object> item = ((HashMap<String , Object>) assetsGroupIdGroup.get(defnIdString));
                keySeed = StringSlicer.substring();
                // Two entries are set to false on every matched item, whether or not the item is
                // kept later.
                item.put(StringSlicer.substring(55, keySeed * 3 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 17)), false);
                keySeed = StringSlicer.substring();
                item.put(StringSlicer.substring(37, keySeed * 3 % keySeed == 0 ? "" : StringSlicer.substring(113, "")), false);
                keySeed = StringSlicer.substring();
                // The stored value is unboxed as an int, so it must be a non-null Integer.
                // Anything else throws here and ends the whole call.
                int priority = (int)item.get(StringSlicer.substring(6, keySeed * 5 % keySeed != 0 ? StringDecoder.regionMatches("", 90) : ""));
                // A negative priority excludes the item, while zero and above are kept.
                if (priority >= 0){
                    keySeed = StringSlicer.substring();
                    item.put(StringSlicer.substring(5, keySeed * 5 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 95)), asset);
                    keySeed = StringSlicer.substring();
                    String priorityKey = StringSlicer.substring(57, keySeed * 5 % keySeed == 0 ? "" : StringSlicer.substring(79, ""));
                    keySeed = StringSlicer.substring();
                    // The priority comes from getPriorityOfGroupId applied to another entry of the
                    // same item. It is 1 to 7 for a recognised group and 8 when that entry is
                    // missing or not recognised.
                    item.put(priorityKey, getPriorityOfGroupId(item.get(StringSlicer.substring(113, keySeed * 3 % keySeed == 0 ? "" : StringSlicer.substring(40, "")))));
                    keySeed = StringSlicer.substring();
                    String valueKey = StringSlicer.substring(5, keySeed * 3 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 66));
                    keySeed = StringSlicer.substring();
                    // A third column of the row is copied into the item as a string.
                    item.put(valueKey, data.getString(data.getColumnIndex(StringSlicer.substring(47, keySeed * 3 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 81)))));
                    array.add(item);
                }
            }
        }
        // The cursor is closed only after the loop has read every row.
        if (! data.isClosed()) {
            data.close();
        }
        int sortSeed = StringSlicer.substring();
        String primaryKey = StringSlicer.substring(1175, sortSeed * 5 % sortSeed != 0 ? StringDecoder.regionMatches("", 46) : "");
        sortSeed = StringSlicer.substring();
        String secondaryKey = StringSlicer.substring(-25, sortSeed * 5 % sortSeed != 0 ? StringDecoder.regionMatches("", 120) : "");
        // Collections.sort is stable, so items the comparator reports as equal, including those
        // with missing values, keep cursor order. For example, primary values 2, 1, 2 with
        // secondary values 5, 9, 3 sort to (1,9), (2,3), (2,5).
        Collections.sort(
            array, new CardsAttributeHelper.HashMapComparator(primaryKey, secondaryKey, true)
        );
        return array;
    }

    /**
     * @param object input from hashmap table
     * @return the sort priority of the group id, 8 when it is not known
     */
    public static Integer getPriorityOfGroupId (Object object){
        // Returned for any value whose text matches none of the recognised group ids.
        Integer unknownPriority = 8;
        if (object == null){
            return unknownPriority;
        } else {
            try{
                // Any object is matched by its toString text, so an Integer or any other type is
                // compared in its string form.
                String keyPhrase = object.toString();
                // match on the hash first, then on the decoded group id
                switch(keyPhrase.hashCode()) {
                    case -1668647655: {
                        int seed = StringDecoder.regionMatches();
                        if (keyPhrase.equals(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 47), 6))) {
                            return 1;
                        }
                        break;
                    }
                    case 99098593: {
                        int seed = StringDecoder.regionMatches();
                        if (keyPhrase.equals(StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 93) : "", 6))) {
                            return 2;
                        }
                        break;
                    }
                    case -92939639: {
                        int seed = StringDecoder.regionMatches();
                        if (keyPhrase.equals(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 81) : "", -26))) {
                            return 3;
                        }
                        break;
                    }
                    case -1898886909: {
                        int seed = StringDecoder.regionMatches();
                        if (keyPhrase.equals(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 117) : "", 4))) {
                            return 4;
                        }
                        break;
                    }
                    case -2018830280: {
                        int seed = StringDecoder.regionMatches();
                        if (keyPhrase.equals(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 30), 5))) {
                            return 5;
                        }
                        break;
                    }
                    case 2015952: {
                        int seed = StringDecoder.regionMatches();
                        if (keyPhrase.equals(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 49), 130))) {
                            return 6;
                        }
                        break;
                    }
                    case 2185677: {
                        int seed = StringDecoder.regionMatches();
                        if (keyPhrase.equals(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 68) : "", 507))) {
                            return 7;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Reached both by the default case and by any hash hit whose equals check failed.
                return unknownPriority;
            } catch(CardsAttributeHelper$ParseException parserFailedException){
                // When the caught exception is raised inside the try, the caller gets null rather
                // than 8. In getCardAttributes that null is stored as the priority.
                return null;
            }
        }
    }


    /**
     * Orders maps by two entries read as whole numbers. The primary entry is always compared
     * ascending, and the secondary entry breaks primary ties in the direction set by ascending.
     */
    public static class HashMapComparator implements Comparator {
        private final String primaryKey;
        private final String secondaryKey;
        private boolean ascending;

        @Override
        public int compare(Object h1, Object h2) {
            try{
                // Collections.sort calls this raw Comparator entry point. It casts both arguments,
                // so non-map elements throw ClassCastException, while the caught exception makes
                // the pair compare equal.
                return compare((Map<String, Object>) h1, (Map<String, Object>) h2);
            } catch(CardsAttributeHelper$ParseException parserFailedException){
                return 0;
            }
        }

        public int compare(Map<String, Object> h1, Map<String, Object> h2) {
            // A null map compares equal to anything, which leaves its position to the stable sort.
            if(h1 == null || h2 == null){
                return 0;
            }
            Integer primary1 = null, primary2= null;
            if ( h1.get(primaryKey) instanceof Integer ){
                    primary1 = (Integer) h1.get(primaryKey);
            } else if (h1.get(primaryKey) != null && h1.get(primaryKey).toString().contains("")){
                // A non-Integer value is parsed from its text and truncated toward zero, so "3.7"
                // becomes 3 and "-2.5" becomes -2. Text that is not a number throws
                // NumberFormatException.
                primary1 = (int)Double.parseDouble( h1.get(primaryKey).toString());
            }
            if (h1.get(primaryKey) instanceof Integer){
                primary2 = (Integer) h2.get(primaryKey);
            } else if (h2.get(primaryKey) != null && h2.get(primaryKey).toString().contains("")){
                primary2 = (int)Double.parseDouble( h2.get(primaryKey).toString());
            }
            // If either primary value is absent, the pair is treated as equal without looking at
            // the secondary entry.
            if (primary1 != null && primary2 != null){
                int primaryCompare = primary1.compareTo(primary2);
                if (primaryCompare != 0){
                    return primaryCompare;
                }

            } else{
                // safe guard incase there is null value in the hashmap
                return 0;
            }

            Integer secondary1 = null, secondary2 = null;
            if ( h1.get(primaryKey) instanceof Integer ){
                secondary1 = (Integer)h1.get(secondaryKey);
            } else if(h1.get(secondaryKey) != null && h1.get(secondaryKey).toString().contains("") ){
                secondary1 = (int)Double.parseDouble( h1.get(secondaryKey).toString());
            }
            if ( h1.get(primaryKey) instanceof Integer ){
                secondary2 = (Integer)h2.get(secondaryKey);
            } else if(h2.get(secondaryKey) != null && h2.get(secondaryKey).toString().contains("")){
                secondary2 = (int)Double.parseDouble( h2.get(secondaryKey).toString());
            }
            // Secondary values are compared only when both are present, and otherwise tied
            // primaries stay equal.
            if (secondary1 != null && secondary2 != null){
                if (ascending){
                    return secondary1.compareTo(secondary2);
                } else {
                    return secondary2.compareTo(secondary1);
                }
            }
            return 0;
        }

        public HashMapComparator(String primaryKey, String secondaryKey, boolean ascending) {
            this.primaryKey = primaryKey;
            this.secondaryKey = secondaryKey;
            this.ascending = ascending;
        }
    }
}
