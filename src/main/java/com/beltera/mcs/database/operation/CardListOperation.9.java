package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardAccountMappingProvider;
import com.beltera.mcs.database.CardAttributeProvider;
import com.beltera.mcs.database.InsertionCount;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CardListOperation extends OndotDatabaseAsync {

    /**
     * Check if account exists in database prior inserting in relation table
     *
     */
    private boolean accountExists(Context context, Object managedAccountId){

        boolean toReturn = false;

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

            Cursor cursor = resolver.query(uri, columns, null, null, null);

            if (null != cursor){
                toReturn = cursor.moveToNext();

                if (!cursor.isClosed()){
                    cursor.close();
                }
            }

        }


        return toReturn;
    }

    public CardListOperation(
            String id,
            Map<String, Object> data,
            Map<String, Object> parameters,
            ConnectorResponseListener listener ){
        super();

        this.data = data;
        this.parameters = parameters;
        this.listener = listener;

        this.id = id;

        InsertionCount.getInstance().resetValues();

    }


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
               values.put(StringSlicer.substring(37,
                       seed * 3 % seed != 0
                       ? StringDecoder.regionMatches("", 55)
                       : ""),
                       MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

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

            resolver.bulkInsert(CardAttributeProvider.CONTENT_URI , data.toArray(bulk));
        }
    }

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
                mapping.put(StringSlicer.substring(4,
                        seed3 * 4 % seed3 != 0 ? StringDecoder.regionMatches("", 8)
                        : "") , Long.valueOf(new Date().getTime()));

                int seed4 = StringSlicer.substring();
                Object managedAccountId = accountMappings.get(StringSlicer.substring(5,
                        seed4 * 3 % seed4 != 0
                        ? StringSlicer.substring(106, "")
                        : ""));

                if (accountExists(context , managedAccountId)){
                    ContentResolver resolver = context.getContentResolver();
                    resolver.insert(CardAccountMappingProvider.CONTENT_URI, mapping);
                }
            }
        }
    }

}
