package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.database.AlertChannelMappingProvider;
import com.beltera.mcs.database.AlertGroupMappingProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CardListOperation extends OndotDatabaseAsync {

    // Map keys and column names are decoded at runtime through StringDecoder and StringSlicer.
    private void insertMappings(Context context, String mappingType, Map<String, Object> cardMap) {
        if (cardMap == null || cardMap.size() <= 0) {
            return;
        }
        List<ContentValues> groupArray = new ArrayList<ContentValues>();
        List<ContentValues> channelArray = new ArrayList<ContentValues>();

        int settingsSeed = StringDecoder.regionMatches();
        Object alertGroupSettings = cardMap.get(StringDecoder.regionMatches(settingsSeed * 5 % settingsSeed == 0
                ? ""
                : StringDecoder.regionMatches("", 60), 115));
        ContentResolver channelResolver = null;
        if (alertGroupSettings != null) {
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
                    putOptionalValues(mappingType, userKey, alertGroupValues, groupMap);
                }
                groupArray.add(alertGroupValues);

                int channelCheckSeed = StringDecoder.regionMatches();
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
                            channelArray.add(buildCardValues(userKey, mappingType,
                                    ((Integer) groupMap.get(StringDecoder.regionMatches(groupTypeSeed * 5
                                    % groupTypeSeed != 0
                                    ? StringSlicer.substring(70, "") : "", 759))).intValue(), channelMap));
                        }
                    }
                }
            }
        }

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
            channelResolver.bulkInsert(AlertChannelMappingProvider.CONTENT_URI,
                    channelArray.toArray(content));
        }
    }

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
        if (!TextUtils.isEmpty(userKey)) {
            int userSeed = StringDecoder.regionMatches();
            alertGroupValues.put(StringDecoder.regionMatches(userSeed * 4 % userSeed == 0
                    ? "" : StringSlicer.substring(64, ""), 1295), userKey);
        }
    }

    private ContentValues buildCardValues(String userKey, String mappingType, int alertGroupType, Map<String, Object> cardMap) {

        ContentValues alertChannelValues = new ContentValues();

        int firstCheckSeed = StringSlicer.substring();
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
}
