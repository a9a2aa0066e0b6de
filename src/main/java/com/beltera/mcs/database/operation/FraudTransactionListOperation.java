/*
 * Runs as a background database task that turns a response map into either a broadcast or
 * rewritten rows in FraudTransactionsProvider. doInBackground(Context...) first calls
 * updateFraudTransactions with the first Context and then hands off to the parent task's
 * doInBackground. updateFraudTransactions reads a nested status code from params. A code of 2
 * sends a broadcast and stops. Otherwise it turns each map in a list into ContentValues, queries
 * the provider for the subscriber's stored rows, may delete one row, and bulk-inserts the new
 * ones. The params map given to the constructor is the input that these steps share.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import json.MapJsonEncoder;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.FraudTransactionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the response data between construction and execution, so the three-argument constructor
 * must be used for updateFraudTransactions to do any work; with the no-argument constructor params
 * stays null and only the parent task runs.
 */
public class FraudTransactionListOperation extends OndotDatabaseAsync{

    /**
     * Stored by the three-argument constructor; updateFraudTransactions does not read it.
     */
    private String endpoint;
    /**
     * Response payload read by updateFraudTransactions; null means the update step is skipped
     * entirely.
     */
    private Map<String, Object> params;
    /**
     * Stored by the three-argument constructor alongside endpoint; updateFraudTransactions does
     * not read it.
     */
    private ConnectorResponseListener listener;
    public FraudTransactionListOperation(){super();}

    /**
     * Untyped entry point: casts the arguments to Context[] and delegates to the varargs overload,
     * turning a FraudTransactionListException into a null result.
     */
    @Override
    public Object doInBackground(Object[] params) {
        try {
            return this.doInBackground((Context[])params);
        } catch (FraudTransactionListException e) {
            return null;
        }
    }

    /**
     * Captures the response map and the related endpoint and listener; nothing is read or copied
     * here, so later changes to the map are seen when the task runs.
     */
    public FraudTransactionListOperation(String endpoint, Map<String, Object> params, ConnectorResponseListener listener){
        super();
        this.params = params;
        this.listener = listener;
        this.endpoint = endpoint;
    }

    /**
     * Expects at least one Context; only the first is used for the update, but the full array is
     * passed on to the parent task.
     */
    @Override
    public String doInBackground(Context... params) {
        try {
            // The update runs before the parent's work, so the parent task sees the provider after
            // rows have been deleted or inserted.
            this.updateFraudTransactions(params[0]);
            // Its result becomes this task's result; if FraudTransactionListException is thrown,
            // the method falls through and returns null.
            return super.doInBackground(params);
        } catch (FraudTransactionListException e) {
        }
        return null;
    }

    /**
     * Unchecked casts follow because params holds untyped values: a nested status map, a list of
     * transaction maps, and lists of string maps inside each transaction.
     */
    @SuppressWarnings("unchecked")
    private void updateFraudTransactions(Context context){
        // A null payload means nothing is broadcast, queried, deleted or inserted.
        if (this.params != null){
            int flag = Integer.parseInt("");
            String guard = "";
            String keyGuard;
            int step;
            int statusCode;
            FraudTransactionListOperation self;
            if (flag != 0) {
                keyGuard = "";
                step = 11;
                statusCode = 1;
                self = null;
            } else {
                // In this branch statusCode starts at -1, so it keeps that value unless the status
                // key is found below; only the value 2 changes control flow.
                statusCode = -1;
                self = this;
                keyGuard = "";
                step = 14;
            }
            Map<String, Object> source;
            int dividend;
            int divisor;
            if (step != 0) {
                // In the branch where flag is 0, self is this and step is 14, so source is
                // this.params.
                source = self.params;
                dividend = 1179;
                divisor = 196;
                keyGuard = "";
            } else {
                dividend = 256;
                divisor = 256;
                source = null;
            }
            int keyIndex;
            int seed;
            int modulus;
            if (Integer.parseInt(keyGuard) != 0) {
                keyIndex = 1;
                seed = 1;
                modulus = 1;
            } else {
                // Integer division: 1179 / 196 gives 6 (196 * 6 = 1176, remainder 3), so the
                // status key is taken from StringSlicer.substring with index 6.
                keyIndex = dividend / divisor;
                seed = StringSlicer.substring();
                modulus = seed;
            }
            // Only when the payload carries this key is the status map read; without it statusCode
            // stays at its default and the list is processed.
            if (source.containsKey(StringSlicer.substring(keyIndex, seed * 3 % modulus != 0 ? StringDecoder.regionMatches("", 61) : ""))) {
                Map<String, Object> statusSource = this.params;
                int statusIndex;
                int statusStep;
                if (Integer.parseInt("") != 0) {
                    statusIndex = 1;
                    statusStep = 7;
                } else {
                    statusIndex = 957;
                    statusStep = 15;
                }
                int statusSeed;
                int statusFactor;
                int statusModulus;
                if (statusStep != 0) {
                    statusSeed = StringSlicer.substring();
                    statusFactor = 5;
                    statusModulus = statusSeed;
                } else {
                    statusSeed = 1;
                    statusModulus = 1;
                    statusFactor = 1;
                }
                // The value under this key is cast to a map; a missing entry gives null, and the
                // following get would then fail.
                Map<?, ?> status = (Map<?, ?>) statusSource.get(StringSlicer.substring(statusIndex, statusSeed * statusFactor % statusModulus == 0 ? "" : StringSlicer.substring(32, "")));
                int codeSeed = StringSlicer.substring();
                // The status entry may be any object; its toString form is parsed as an int, so a
                // non-numeric value raises NumberFormatException out of this method.
                statusCode = Integer.parseInt(status.get(StringSlicer.substring(-73, codeSeed * 4 % codeSeed == 0 ? "" : StringDecoder.regionMatches("", 55))).toString());
            }
            // Status 2 short-circuits: no query, delete or insert happens, so stored rows are left
            // as they were.
            if (statusCode == 2) {
                // Broadcast limited to this package and guarded by a package-scoped permission
                int actionSeed;
                // The action string comes from StringSlicer.substring with index 6, the same index
                // used for the status key above.
                Intent intent = new Intent(StringSlicer.substring(6, (actionSeed = StringSlicer.substring()) * 5 % actionSeed != 0 ? StringSlicer.substring(22, "") : ""));
                // setPackage keeps the intent from reaching receivers in other apps.
                intent.setPackage(context.getPackageName());
                StringBuilder permission = new StringBuilder().append(context.getPackageName());
                int permissionSeed = StringSlicer.substring();
                // The required permission name is built by appending another StringSlicer value to
                // the package name, so a receiver must hold that permission to get the broadcast.
                context.sendBroadcast(intent, permission.append(StringSlicer.substring(2989, permissionSeed * 5 % permissionSeed != 0 ? StringDecoder.regionMatches("", 29) : "")).toString());
                return;
            }
            // Reached when the status code is anything other than 2, including the default when no
            // status key is present.
            Map<String, Object> listSource = this.params;
            int listStep;
            int listIndex;
            if (Integer.parseInt("") != 0) {
                listStep = 12;
                listIndex = 1;
            } else {
                listIndex = 69;
                listStep = 11;
            }
            int listSeed;
            int listFactor;
            int listModulus;
            if (listStep != 0) {
                listSeed = StringSlicer.substring();
                listFactor = 4;
                listModulus = listSeed;
            } else {
                listSeed = 1;
                listModulus = 1;
                listFactor = 1;
            }
            // The list of transactions is read under its own key; a missing key gives null and the
            // block below is skipped with no provider calls.
            List<?> list = (List<?>) listSource.get(StringSlicer.substring(listIndex, listSeed * listFactor % listModulus != 0 ? StringDecoder.regionMatches("", 84) : ""));
            if (list != null) {
                ArrayList<ContentValues> contentValuesList = new ArrayList<>();
                // Shared across loop iterations, so after the loop it holds the id from the last
                // item that had the id field, or stays null if none did.
                String paymentId = null;
                for (Object item : list) {
                    Map<String, Object> data;
                    // Null items produce no row; the cast assumes every non-null item is a Map
                    // with String keys.
                    if (item != null) {
                        data = (Map<String, Object>) item;
                    } else {
                        data = null;
                    }
                    // Empty maps are skipped as well, so contentValuesList can be shorter than the
                    // received list.
                    if (data != null && data.entrySet().iterator().hasNext()) {
                        ContentValues values = new ContentValues();
                        int subscriberSeed = StringSlicer.substring();
                        // Every row is tagged with the current subscriber's credentials, the same
                        // value used below as the query's selection argument.
                        values.put(StringSlicer.substring(5, subscriberSeed * 5 % subscriberSeed != 0 ? StringDecoder.regionMatches("", 93) : ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                        int paymentIdSeed = StringSlicer.substring();
                        // Each optional field follows the same pattern: only when the source value
                        // is non-null is its toString form stored under a column name, so a
                        // missing field leaves that column unset rather than null.
                        if (data.get(StringSlicer.substring(101, paymentIdSeed * 5 % paymentIdSeed == 0 ? "" : StringDecoder.regionMatches("", 44))) != null) {
                            int columnSeed = StringSlicer.substring();
                            String column = StringSlicer.substring(4, columnSeed * 5 % columnSeed != 0 ? StringDecoder.regionMatches("", 33) : "");
                            int valueSeed = StringSlicer.substring();
                            values.put(column, data.get(StringSlicer.substring(589, valueSeed * 4 % valueSeed == 0 ? "" : StringDecoder.regionMatches("", 29))).toString());
                            int idValueSeed = StringSlicer.substring();
                            // Read under a third key, not the one tested above, so it can still be
                            // null and make toString throw if that entry is absent.
                            paymentId = data.get(StringSlicer.substring(113, idValueSeed * 3 % idValueSeed == 0 ? "" : StringSlicer.substring(60, ""))).toString();
                        }
                        int optionalKeySeed = StringSlicer.substring();
                        // Unlike the other fields, this one needs the key to be present and its
                        // value non-null before the column is set.
                        if (data.containsKey(StringSlicer.substring(-98, optionalKeySeed * 5 % optionalKeySeed != 0 ? StringSlicer.substring(98, "") : ""))) {
                            int optionalValueSeed = StringSlicer.substring();
                            if (data.get(StringSlicer.substring(5, optionalValueSeed * 5 % optionalValueSeed == 0 ? "" : StringDecoder.regionMatches("", 36))) != null) {
                                int columnSeed = StringSlicer.substring();
                                String column = StringSlicer.substring(11, columnSeed * 2 % columnSeed != 0 ? StringDecoder.regionMatches("", 88) : "");
                                int valueSeed = StringSlicer.substring();
                                values.put(column, data.get(StringSlicer.substring(6, valueSeed * 4 % valueSeed == 0 ? "" : StringSlicer.substring(88, ""))).toString());
                            }
                        }
                        int thirdFieldSeed = StringSlicer.substring();
                        // Absent or null source values simply leave this column out of the row.
                        if (data.get(StringSlicer.substring(-25, thirdFieldSeed * 3 % thirdFieldSeed == 0 ? "" : StringDecoder.regionMatches("", 47))) != null) {
                            int columnSeed = StringSlicer.substring();
                            String column = StringSlicer.substring(19, columnSeed * 5 % columnSeed != 0 ? StringSlicer.substring(6, "") : "");
                            int valueSeed = StringSlicer.substring();
                            values.put(column, data.get(StringSlicer.substring(315, valueSeed * 2 % valueSeed != 0 ? StringSlicer.substring(49, "") : "")).toString());
                        }
                        int fourthFieldSeed = StringSlicer.substring();
                        if (data.get(StringSlicer.substring(1581, fourthFieldSeed * 4 % fourthFieldSeed == 0 ? "" : StringDecoder.regionMatches("", 48))) != null) {
                            int columnSeed = StringSlicer.substring();
                            String column = StringSlicer.substring(3, columnSeed * 5 % columnSeed != 0 ? StringSlicer.substring(85, "") : "");
                            int valueSeed = StringSlicer.substring();
                            values.put(column, data.get(StringSlicer.substring(25, valueSeed * 2 % valueSeed != 0 ? StringSlicer.substring(99, "") : "")).toString());
                        }
                        int fifthFieldSeed = StringSlicer.substring();
                        if (data.get(StringSlicer.substring(611, fifthFieldSeed * 2 % fifthFieldSeed == 0 ? "" : StringSlicer.substring(87, ""))) != null) {
                            int columnSeed = StringSlicer.substring();
                            String column = StringSlicer.substring(45, columnSeed * 4 % columnSeed != 0 ? StringDecoder.regionMatches("", 6) : "");
                            int valueSeed = StringSlicer.substring();
                            values.put(column, data.get(StringSlicer.substring(3, valueSeed * 5 % valueSeed != 0 ? StringSlicer.substring(60, "") : "")).toString());
                        }
                        int paymentInfoSeed = StringSlicer.substring();
                        // List-valued fields are not stored column by column; the whole list is
                        // wrapped and stored as one JSON string.
                        if (data.get(StringSlicer.substring(119, paymentInfoSeed * 2 % paymentInfoSeed != 0 ? StringDecoder.regionMatches("", 35) : "")) != null) {
                            int listKeySeed = StringSlicer.substring();
                            ArrayList<Map<String, String>> paymentInfo = (ArrayList<Map<String, String>>) data.get(StringSlicer.substring(35, listKeySeed * 5 % listKeySeed == 0 ? "" : StringSlicer.substring(13, "")));
                            Map<String, ArrayList<Map<String, String>>> paymentInfoMap = new HashMap<>();
                            int wrapperKeySeed = StringSlicer.substring();
                            // Wrapping the list under a single key gives MapJsonEncoder an object
                            // at the top level; an empty list still yields a JSON object with that
                            // key.
                            paymentInfoMap.put(StringSlicer.substring(67, wrapperKeySeed * 4 % wrapperKeySeed == 0 ? "" : StringSlicer.substring(33, "")), paymentInfo);
                            // Encoded per transaction, so each row carries only its own payment
                            // info.
                            String json = MapJsonEncoder.encode(paymentInfoMap);
                            int columnSeed = StringSlicer.substring();
                            values.put(StringSlicer.substring(1989, columnSeed * 3 % columnSeed != 0 ? StringSlicer.substring(72, "") : ""), json);
                        }
                        int seventhFieldSeed = StringSlicer.substring();
                        if (data.get(StringSlicer.substring(5, seventhFieldSeed * 4 % seventhFieldSeed != 0 ? StringSlicer.substring(64, "") : "")) != null) {
                            int columnSeed = StringSlicer.substring();
                            String column = StringSlicer.substring(3, columnSeed * 5 % columnSeed != 0 ? StringDecoder.regionMatches("", 88) : "");
                            int valueSeed = StringSlicer.substring();
                            values.put(column, data.get(StringSlicer.substring(4, valueSeed * 4 % valueSeed != 0 ? StringDecoder.regionMatches("", 57) : "")).toString());
                        }
                        int eighthFieldSeed = StringSlicer.substring();
                        if (data.get(StringSlicer.substring(117, eighthFieldSeed * 4 % eighthFieldSeed != 0 ? StringDecoder.regionMatches("", 23) : "")) != null) {
                            int columnSeed = StringSlicer.substring();
                            String column = StringSlicer.substring(15, columnSeed * 5 % columnSeed != 0 ? StringDecoder.regionMatches("", 79) : "");
                            int valueSeed = StringSlicer.substring();
                            values.put(column, data.get(StringSlicer.substring(-6, valueSeed * 4 % valueSeed != 0 ? StringDecoder.regionMatches("", 117) : "")).toString());
                        }
                        int orderItemsSeed = StringSlicer.substring();
                        // Same wrapping as the payment info list above, with different key and
                        // column names.
                        if (data.get(StringSlicer.substring(29, orderItemsSeed * 2 % orderItemsSeed == 0 ? "" : StringSlicer.substring(74, ""))) != null) {
                            int listKeySeed = StringSlicer.substring();
                            ArrayList<Map<String, String>> orderItems = (ArrayList<Map<String, String>>) data.get(StringSlicer.substring(-40, listKeySeed * 5 % listKeySeed == 0 ? "" : StringSlicer.substring(54, "")));
                            Map<String, ArrayList<Map<String, String>>> orderItemsMap = new HashMap<>();
                            int wrapperKeySeed = StringSlicer.substring();
                            orderItemsMap.put(StringSlicer.substring(29, wrapperKeySeed * 2 % wrapperKeySeed != 0 ? StringDecoder.regionMatches("", 63) : ""), orderItems);
                            // The map being encoded has one entry, holding the order list.
                            String json = MapJsonEncoder.encode(orderItemsMap);
                            int columnSeed = StringSlicer.substring();
                            values.put(StringSlicer.substring(5, columnSeed * 4 % columnSeed != 0 ? StringDecoder.regionMatches("", 1) : ""), json);
                        }
                        int tenthFieldSeed = StringSlicer.substring();
                        if (data.get(StringSlicer.substring(96, tenthFieldSeed * 5 % tenthFieldSeed != 0 ? StringSlicer.substring(81, "") : "")) != null) {
                            int columnSeed = StringSlicer.substring();
                            String column = StringSlicer.substring(4, columnSeed * 3 % columnSeed == 0 ? "" : StringDecoder.regionMatches("", 104));
                            int valueSeed = StringSlicer.substring();
                            values.put(column, data.get(StringSlicer.substring(6, valueSeed * 5 % valueSeed != 0 ? StringSlicer.substring(34, "") : "")).toString());
                        }
                        int timestampSeed = StringSlicer.substring();
                        // Every row gets the insert time in epoch milliseconds from new
                        // Date().getTime(), so all rows in one batch carry near-identical
                        // timestamps.
                        values.put(StringSlicer.substring(1395, timestampSeed * 4 % timestampSeed != 0 ? StringSlicer.substring(112, "") : ""), (new Date()).getTime());
                        // Only rows that passed the null and empty checks are added; their count
                        // drives the delete decision below.
                        contentValuesList.add(values);
                    }
                }
                ContentResolver contentResolver = context.getContentResolver();
                int queryStep;
                Uri uri;
                String[] projection;
                if (Integer.parseInt("") != 0) {
                    guard = "";
                    queryStep = 4;
                    uri = null;
                    projection = null;
                } else {
                    // The query and the bulk insert both target the same CONTENT_URI, so the
                    // stored row count compares directly with the new batch.
                    uri = FraudTransactionsProvider.CONTENT_URI;
                    projection = new String[1];
                    queryStep = 2;
                }
                int columnOffset;
                int columnSlot;
                String[] projectionColumns;
                if (queryStep != 0) {
                    columnOffset = -15;
                    guard = "";
                    columnSlot = 0;
                    projectionColumns = projection;
                } else {
                    columnOffset = 0;
                    columnSlot = 1;
                    projectionColumns = null;
                }
                int projectionSeed;
                if (Integer.parseInt(guard) != 0) {
                    columnOffset = 1;
                    projectionSeed = 1;
                } else {
                    // Worked offset: -15 + 59 gives 44, the index passed to StringSlicer.substring
                    // for the single projection column.
                    columnOffset += 59;
                    projectionSeed = StringSlicer.substring();
                }
                String projectionColumn = StringSlicer.substring(columnOffset, projectionSeed * 4 % projectionSeed == 0 ? "" : StringDecoder.regionMatches("", 54));
                int subtrahend;
                int minuend;
                int selectionStep;
                if (Integer.parseInt("") != 0) {
                    subtrahend = 0;
                    minuend = 0;
                    selectionStep = 7;
                } else {
                    // columnSlot is 0 here, so this fills the one slot of the projection array
                    // created above.
                    projectionColumns[columnSlot] = projectionColumn;
                    subtrahend = -38;
                    minuend = 19;
                    selectionStep = 14;
                }
                int selectionSeed;
                int selectionIndex;
                int selectionModulus;
                if (selectionStep != 0) {
                    selectionSeed = StringSlicer.substring();
                    // Worked index: 19 - (-38) gives 57 for the selection clause string.
                    selectionIndex = minuend - subtrahend;
                    selectionModulus = selectionSeed;
                } else {
                    selectionModulus = 1;
                    selectionSeed = 1;
                    selectionIndex = 1;
                }
                // The selection clause must contain exactly one placeholder, because selectionArgs
                // has one element.
                String selection = StringSlicer.substring(selectionIndex, selectionSeed * 3 % selectionModulus != 0 ? StringDecoder.regionMatches("", 75) : "");
                int argsStep;
                String[] selectionArgs;
                String[] queryArgs;
                if (Integer.parseInt("") != 0) {
                    argsStep = 13;
                    selectionArgs = null;
                    queryArgs = null;
                } else {
                    // queryArgs and selectionArgs point to the same array, so filling
                    // selectionArgs[0] below also fills the array passed to query.
                    selectionArgs = new String[1];
                    queryArgs = selectionArgs;
                    argsStep = 7;
                }
                MCSUserModel userModel;
                int argSlot;
                if (argsStep != 0) {
                    userModel = MCSUserModel.getSharedInstance(context);
                    argSlot = 0;
                } else {
                    argSlot = 1;
                    userModel = null;
                }
                // Restricts the query to the current subscriber, matching the credentials column
                // written into each new row.
                selectionArgs[argSlot] = userModel.getUniqueSubscriberCredentials();
                // Only the row count of this cursor is used; no sort order is requested.
                Cursor cursor = contentResolver.query(uri, projection, selection, queryArgs, null);
                ContentValues[] valuesArray;
                // More stored rows than received ones: drop the row of the last seen id
                if (cursor != null && cursor.getCount() > contentValuesList.size()) {
                    Uri deleteUri;
                    // No id captured from the batch means nothing can be deleted, even when the
                    // stored count is larger.
                    if (paymentId != null) {
                        StringBuilder builder = new StringBuilder();
                        String separator;
                        if (Integer.parseInt("") != 0) {
                            separator = null;
                        } else {
                            builder.append(FraudTransactionsProvider.CONTENT_URI);
                            separator = "";
                        }
                        // The delete URI is CONTENT_URI followed directly by the last captured
                        // payment id.
                        deleteUri = Uri.parse(builder.append(separator).append(paymentId).toString());
                    } else {
                        deleteUri = null;
                    }
                    if (deleteUri != null) {
                        ContentResolver deleteResolver = context.getContentResolver();
                        valuesArray = null;
                        // Example: with 5 stored rows and 3 new rows, one delete runs for the last
                        // seen id; the other surplus rows are not removed here.
                        deleteResolver.delete(deleteUri, null, null);
                    } else {
                        valuesArray = null;
                    }
                } else {
                    valuesArray = null;
                }
                // An empty batch skips the insert, so a list whose items were all null or empty
                // writes nothing.
                if (!contentValuesList.isEmpty()) {
                    int size = contentValuesList.size();
                    ContentResolver resolver;
                    if (Integer.parseInt("") != 0) {
                        resolver = null;
                    } else {
                        // Sizing the array to the list lets toArray fill it in place and avoids a
                        // second allocation.
                        valuesArray = new ContentValues[size];
                        resolver = context.getContentResolver();
                    }
                    // All rows go through one bulkInsert call on the same URI used for the query.
                    resolver.bulkInsert(FraudTransactionsProvider.CONTENT_URI, contentValuesList.toArray(valuesArray));
                }
            }
        }
    }

}
