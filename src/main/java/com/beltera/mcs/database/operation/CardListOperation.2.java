package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;
import com.beltera.mcs.database.SubscriberRegionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class CardListOperation
        extends OndotDatabaseAsync
{
    // Inserts the values of each row of the list into the subscriber regions provider.
    // Column names and row keys are decoded at run time; the seed checks only pick the decoder input.
    private void insertCardValues(Context context, int cardType,
                                  ArrayList<Object> cardRowList, String connectedItemID)
    {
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

            if(currentRowHash.entrySet().iterator().hasNext() == false)
                continue;

            ContentValues row = new ContentValues();
            int seed;
            String columnName;

            if(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null)
            {
                seed = StringDecoder.regionMatches();
                row.put(StringDecoder.regionMatches(seed * 3 % seed == 0
                        ? "" : StringSlicer.substring(12, ""), 11), MCSUserModel
                        .getSharedInstance(context)
                        .getUniqueSubscriberCredentials());
            }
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

            seed = StringDecoder.regionMatches();
            row.put(StringDecoder.regionMatches(seed * 5 % seed != 0
                    ? StringDecoder.regionMatches("", 28) : "", 2805), new Date().getTime());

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
            refreshCardList(contexts[0]);
            return super.doInBackground(contexts);
        }
        catch(ParseException e)
        {
            return null;
        }
    }
}
