/*
 * Copies subscriber summary records from a nested request map into a content provider, one row per
 * summary element. insertSubscriberSummaries first reads a numeric code from a nested result map
 * and continues only when it is zero. It then walks a list of entries, each holding a list of
 * elements. For each element it fills a shared ContentValues with the user's subscriber
 * credentials and up to four fields, then inserts it. Every map key and column name is produced by
 * a StringSlicer.substring lookup rather than written as a literal.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.SubscribersSummary;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Saves the subscriber summaries found in the request parameters into the local database.
 */
public class SubscriberSummaryOperation extends OndotDatabaseAsync {

    private String endpoint;
    private Map<String, Object> requestParams;
    private ConnectorResponseListener listener;

    /**
     * Leaves requestParams null, so a later doInBackground inserts nothing before delegating to
     * the superclass.
     */
    public SubscriberSummaryOperation() {
        super();
    }

    /**
     * Stores the request map that insertSubscriberSummaries reads; nothing is copied, so later
     * changes to the map by the caller are seen here.
     */
    public SubscriberSummaryOperation(String endpoint, Map<String, Object> params,  ConnectorResponseListener responseListener) {
        super();
        this.requestParams = params;
        this.listener = responseListener;
        this.endpoint = endpoint;
    }

    @Override
    public String doInBackground(Context... params) {
        try {
            // Only the first Context is used, and at least one must be passed; it supplies both
            // the user model and the content resolver.
            Context context = params[0];

            insertSubscriberSummaries(context);

            // The superclass work runs only after every insert has finished, on the same
            // background thread.
            return super.doInBackground(params);
        } catch (SubscriberSummaryOperation$ArrayOutOfBoundsException e) {
            // When this exception escapes the insert or super call, the task yields null instead
            // of the superclass result.
            return null;
        }
    }

    private void insertSubscriberSummaries(Context context) {
        // One instance is shared by every inserted row, so a column put for an earlier element
        // stays set for later elements that lack that field.
        ContentValues contentValues = new ContentValues();

        if (requestParams != null) {

            // Map keys are decoded at runtime from the obfuscated string tables.
            int branch;
            int keyIndex;
            if (Integer.parseInt("") != 0) {
                branch = 9;
                keyIndex = 1;
            } else {
                keyIndex = 147;
                branch = 2;
            }
            int seed;
            int factor;
            int modulus;
            // With a nonzero branch the seed is also the modulus, so seed times factor modulo
            // modulus is zero for any nonzero seed (seed 7, factor 2 gives 14 % 7 = 0), and the
            // empty string is passed as the lookup's second argument.
            if (branch != 0) {
                seed = StringSlicer.substring();
                factor = 2;
                modulus = seed;
            } else {
                seed = 1;
                modulus = 1;
                factor = 1;
            }

            int errorCode;
            // The code is read only when the request contains the result entry; otherwise it falls
            // to -1 and the method returns.
            if (requestParams.containsKey(StringSlicer.substring(keyIndex, seed * factor % modulus != 0 ? StringDecoder.regionMatches("", 10) : ""))) {
                int resultBranch;
                int resultKeyIndex;
                if (Integer.parseInt("") != 0) {
                    resultBranch = 15;
                    resultKeyIndex = 1;
                } else {
                    resultKeyIndex = 725;
                    resultBranch = 7;
                }
                int resultSeed;
                int resultFactor;
                int resultModulus;
                if (resultBranch != 0) {
                    resultSeed = StringSlicer.substring();
                    resultFactor = 5;
                    resultModulus = resultSeed;
                } else {
                    resultSeed = 1;
                    resultModulus = 1;
                    resultFactor = 1;
                }
                // The entry is cast to a map without a check, so a value of another type fails
                // with ClassCastException here.
                Map<String, Object> result = (Map<String, Object>) requestParams.get(StringSlicer.substring(resultKeyIndex, resultSeed * resultFactor % resultModulus != 0 ? StringDecoder.regionMatches("", 126) : ""));
                int codeSeed = StringSlicer.substring();
                // The value is turned into text and parsed, so a numeric string and a number both
                // work; a missing entry or non-numeric text throws instead.
                errorCode = Integer.parseInt(result.get(StringSlicer.substring(817, codeSeed * 4 % codeSeed == 0 ? "" : StringSlicer.substring(5, ""))).toString());
            } else {
                errorCode = -1;
            }
            // Only a zero code is processed.
            if ((Integer.parseInt(Integer.toString(errorCode)) == 0) == false) {
                return;
            }

            int listBranch;
            int listKeyIndex;
            if (Integer.parseInt("") != 0) {
                listBranch = 6;
                listKeyIndex = 1;
            } else {
                listBranch = 8;
                listKeyIndex = 5;
            }
            int listSeed;
            int listModulus;
            int listFactor;
            if (listBranch != 0) {
                listSeed = StringSlicer.substring();
                listModulus = listSeed;
                listFactor = 5;
            } else {
                listSeed = 1;
                listModulus = 1;
                listFactor = 1;
            }
            // If this key is absent, get returns null and the isEmpty call below throws a
            // NullPointerException.
            List<Map<String, Object>> subscriberSummariesData = (List<Map<String, Object>>)requestParams.get(StringSlicer.substring(listKeyIndex, listSeed * listFactor % listModulus != 0 ? StringDecoder.regionMatches("", 54) : ""));

            // An empty list writes no rows and ends the method quietly.
            if (!subscriberSummariesData.isEmpty()) {

                for (Map<String, Object> summary : subscriberSummariesData) {
                    if (summary == null) {
                        // A null entry stops the whole method, so entries after it are not
                        // processed, while rows inserted for earlier entries remain.
                        return;
                    }

                    int summarySeed;
                    int summaryModulus;
                    int summaryKeyIndex;
                    if (Integer.parseInt("") != 0) {
                        summarySeed = 1;
                        summaryModulus = 1;
                        summaryKeyIndex = 1;
                    } else {
                        summarySeed = StringSlicer.substring();
                        summaryKeyIndex = -25;
                        summaryModulus = summarySeed;
                    }
                    String summariesKey = StringSlicer.substring(summaryKeyIndex, summarySeed * 4 % summaryModulus != 0 ? StringDecoder.regionMatches("", 5) : "");

                    // Entries without the nested list, or with a null one, are skipped and the
                    // loop moves to the next entry.
                    if (summary.containsKey(summariesKey) && summary.get(summariesKey) != null) {
                        List<Map<String, Object>> summariesList = (List<Map<String, Object>>)summary.get(summariesKey);

                        // The null test repeats the check above; an empty nested list adds no
                        // rows.
                        if (summariesList != null && summariesList.isEmpty() == false) {
                            for (Map<String, Object> summaryElement : summariesList) {
                                // Add the current subscriber credentials to this row.
                                int credentialsSeed = StringSlicer.substring();
                                // The credentials column is written again for every element, so
                                // each row carries the current user's value.
                                contentValues.put(StringSlicer.substring(3, credentialsSeed * 2 % credentialsSeed != 0 ? StringDecoder.regionMatches("", 47) : ""), MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                                // Copy each present field of the element into the row.
                                int firstFieldSeed = StringSlicer.substring();
                                // Each field is copied only when its lookup returns non-null, and
                                // the value is stored as its toString text, so a number such as 42
                                // becomes "42".
                                if (summaryElement.get(StringSlicer.substring(159, firstFieldSeed * 5 % firstFieldSeed == 0 ? "" : StringSlicer.substring(36, ""))) != null) {
                                    int columnSeed = StringSlicer.substring();
                                    String column = StringSlicer.substring(194, columnSeed * 2 % columnSeed != 0 ? StringDecoder.regionMatches("", 58) : "");
                                    int valueSeed = StringSlicer.substring();
                                    contentValues.put(column, summaryElement.get(StringSlicer.substring(375, valueSeed * 4 % valueSeed != 0 ? StringSlicer.substring(11, "") : "")).toString());
                                }

                                int secondFieldSeed = StringSlicer.substring();
                                // The second field follows the same pattern: a null lookup leaves
                                // this column as an earlier element set it, or unset.
                                if (summaryElement.get(StringSlicer.substring(98, secondFieldSeed * 4 % secondFieldSeed != 0 ? StringDecoder.regionMatches("", 39) : "")) != null) {
                                    int columnSeed = StringSlicer.substring();
                                    String column = StringSlicer.substring(5, columnSeed * 4 % columnSeed != 0 ? StringSlicer.substring(113, "") : "");
                                    int valueSeed = StringSlicer.substring();
                                    contentValues.put(column, summaryElement.get(StringSlicer.substring(-24, valueSeed * 5 % valueSeed != 0 ? StringDecoder.regionMatches("", 73) : "")).toString());
                                }

                                int thirdFieldSeed = StringSlicer.substring();
                                // Same pattern for the third column; the presence check and the
                                // value read are separate lookups.
                                if (summaryElement.get(StringSlicer.substring(295, thirdFieldSeed * 4 % thirdFieldSeed != 0 ? StringDecoder.regionMatches("", 18) : "")) != null) {
                                    int columnSeed = StringSlicer.substring();
                                    String column = StringSlicer.substring(48, columnSeed * 3 % columnSeed == 0 ? "" : StringSlicer.substring(12, ""));
                                    int valueSeed = StringSlicer.substring();
                                    contentValues.put(column, summaryElement.get(StringSlicer.substring(140, valueSeed * 5 % valueSeed == 0 ? "" : StringSlicer.substring(104, ""))).toString());
                                }

                                int fourthFieldSeed = StringSlicer.substring();
                                // Same pattern for the fourth column.
                                if (summaryElement.get(StringSlicer.substring(459, fourthFieldSeed * 5 % fourthFieldSeed == 0 ? "" : StringSlicer.substring(123, ""))) != null) {
                                    int columnSeed = StringSlicer.substring();
                                    String column = StringSlicer.substring(3, columnSeed * 2 % columnSeed != 0 ? StringSlicer.substring(88, "") : "");
                                    int valueSeed = StringSlicer.substring();
                                    contentValues.put(column, summaryElement.get(StringSlicer.substring(351, valueSeed * 3 % valueSeed != 0 ? StringSlicer.substring(62, "") : "")).toString());
                                }

                                // Stamp the element with the current time.
                                int timestampSeed = StringSlicer.substring();
                                // The timestamp, in milliseconds since the epoch, is put into the
                                // source element map, not into contentValues, so it is not part of
                                // the inserted row.
                                summaryElement.put(StringSlicer.substring(101, timestampSeed * 4 % timestampSeed != 0 ? StringDecoder.regionMatches("", 41) : ""), new Date().getTime());

                                ContentResolver resolver = Integer.parseInt("") != 0 ? null : context.getContentResolver();
                                // Each element is inserted as it is processed, so an exception
                                // part way through leaves earlier rows in the provider.
                                resolver.insert(SubscribersSummary.CONTENT_URI, contentValues);
                            }
                        }
                    }
                }
            }
        }
    }
}
