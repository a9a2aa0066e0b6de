package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.database.TravelDestinationProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class CardListOperation extends OndotDatabaseAsync {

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

                if(favourite != null) {
                    int favouriteSeed = StringSlicer.substring();
                    cv.put(StringSlicer.substring(140, favouriteSeed * 4 % favouriteSeed != 0 ? StringDecoder.regionMatches("", 20) : ""), favourite);
                }

                int flagSeed = StringSlicer.substring();
                cv.put(StringSlicer.substring(6, flagSeed * 4 % flagSeed == 0 ? "" : StringSlicer.substring(100, "")), 1);

                int secondCheckSeed = StringSlicer.substring();
                if(map.get(StringSlicer.substring(95, secondCheckSeed * 3 % secondCheckSeed == 0 ? "" : StringSlicer.substring(98, ""))) != null) {
                    int keySeed = StringSlicer.substring();
                    String column = StringSlicer.substring(-3, keySeed * 5 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 66));
                    int valueSeed = StringSlicer.substring();
                    cv.put(column, map.get(StringSlicer.substring(103, valueSeed * 5 % valueSeed != 0 ? StringDecoder.regionMatches("", 20) : "")).toString());
                }

                int cardSeed = StringSlicer.substring();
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
                cv.put(StringSlicer.substring(45, timeSeed * 4 % timeSeed != 0 ? StringSlicer.substring(89, "") : ""), Long.valueOf(new Date().getTime()));
                propertiesEntryBatch.add(cv);
            }
        }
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
}
