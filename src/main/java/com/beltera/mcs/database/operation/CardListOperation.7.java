package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class CardListOperation extends OndotDatabaseAsync{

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
                    valuesSubscriberCountry.put(StringSlicer.substring(68, check * 2 % check != 0 ? StringSlicer.substring(25, "") : ""), Integer.valueOf(2));//Static value is given.

                    check = StringSlicer.substring();
                    if (entityCountry.get(StringSlicer.substring(665, check * 5 % check == 0 ? "" : StringSlicer.substring(9, ""))) != null) {
                        check = StringSlicer.substring();
                        String countryKey = StringSlicer.substring(731, check * 2 % check == 0 ? "" : StringSlicer.substring(75, ""));
                        check = StringSlicer.substring();
                        String countryPrefix = StringSlicer.substring(157, check * 5 % check == 0 ? "" : StringDecoder.regionMatches("", 59));
                        check = StringSlicer.substring();
                        valuesSubscriberCountry.put(countryKey, countryPrefix + entityCountry.get(StringSlicer.substring(41, check * 3 % check != 0 ? StringSlicer.substring(33, "") : "")).toString());
                    }

                    check = StringSlicer.substring();
                    valuesSubscriberCountry.put(StringSlicer.substring(1377, check * 4 % check != 0 ? StringSlicer.substring(113, "") : ""), Integer.valueOf(2));//Static value is given.

                    check = StringSlicer.substring();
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
                                String countryUniqueID = countryPrefix + entityCountry.get(StringSlicer.substring(-21, check * 2 % check != 0 ? StringDecoder.regionMatches("", 37) : "")).toString();

                                bulkInsertTravelDestinations(context, entityCities, countryUniqueID);
                            }
                        }
                    }
                }
            }//while end
        }
    }
}
