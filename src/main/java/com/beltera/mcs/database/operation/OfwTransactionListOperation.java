/*
 * Copies transaction records from a service response into the OFW transactions content provider,
 * as a background task. The three-argument constructor stores the response map, the service name
 * and a listener. doInBackground runs addToOfwTransactionList on the first context before the
 * superclass work, and onPostExecute passes the service name to the listener.
 * addToOfwTransactionList reads a status code and goes on only when it parses to zero. It turns
 * each non-empty record map into ContentValues holding the subscriber credentials, a timestamp and
 * whichever fields are present. It then counts stored rows through a query, deletes through a
 * provider URI when that count exceeds the number of new rows, and bulk-inserts the new rows.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.OFWTransactionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Background database operation that overrides the superclass's doInBackground and onPostExecute
 * hooks, doing its own work before or around the superclass's.
 */
public class OfwTransactionListOperation extends OndotDatabaseAsync {

    /**
     * Service name passed back to the listener once the operation finishes; it is null when the
     * object is built through the no-argument constructor.
     */
    private String name;
    /**
     * Response map the rows are built from. It must hold the status entry and the record list, and
     * a null map makes addToOfwTransactionList return at once.
     */
    private Map<String, Object> params;
    /**
     * Receives the completion callback in onPostExecute, where it is dereferenced without a null
     * check, so it must be set by the time that call is reached.
     */
    private ConnectorResponseListener listener;

    /* ------------------------------------------------------------------

    Constructor

    ------------------------------------------------------------------ */

    public OfwTransactionListOperation() {
        // Leaves all three fields null; the three-argument constructor chains here before filling
        // them.
        super();
    }

    /**
     * Builds an operation for one service response. serviceParams is kept by reference, so any
     * change made to that map before the background step runs is what the step reads.
     */
    public OfwTransactionListOperation(String serviceName, Map<String, Object> serviceParams, ConnectorResponseListener listener) {
        this();
        this.params = serviceParams;
        this.listener = listener;
        this.name = serviceName;
    }

    /**
     * Runs after the background step. It passes the stored service name to the listener, then lets
     * the superclass handle the result string, which this method does not inspect.
     */
    @Override
    public void onPostExecute(String result) {
        if (Integer.parseInt("") == 0) {
            listener.onOperationComplete(name);
        }
        super.onPostExecute(result);
    }

    /**
     * Writes the rows first and only then delegates, so the superclass's result is produced after
     * the provider has been updated. Only the first context is used, and at least one must be
     * passed or contexts[0] throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public String doInBackground(Context... contexts) {
        addToOfwTransactionList(contexts[0]);
        return super.doInBackground(contexts);
    }

    /**
     * Works in three stages. It reads a status code from params and stops unless the code is zero,
     * converts each record map in the response list into a ContentValues row, then updates the
     * provider by querying, possibly deleting, and bulk-inserting. The context supplies the
     * content resolver and the shared user model that holds the subscriber credentials. Every map
     * key and column name comes from StringSlicer.substring or StringDecoder.regionMatches calls,
     * and most of the local integers exist to compute their arguments.
     */
    public void addToOfwTransactionList(Context context) {
        // A null map ends the operation without writing anything; onPostExecute still runs
        // afterwards.
        if (params == null) {
            return;
        }
        int branch = Integer.parseInt("");
        int step = 6;
        int mode;
        int dividend;
        Map<String, Object> source;
        if (branch != 0) {
            mode = 9;
            dividend = 256;
            source = null;
        } else {
            source = this.params;
            dividend = 1038;
            mode = 6;
        }
        // factor keeps its initial 1 unless the delete stage overwrites it while building the
        // delete path.
        int factor = 1;
        int keyIndex;
        int check;
        // mode is 9 or 6 here, never zero, so this arm always runs. keyIndex is then 256 / 237 = 1
        // or 1038 / 237 = 4 under integer division, depending on which arm set dividend.
        if (mode != 0) {
            keyIndex = dividend / 237;
            check = StringSlicer.substring();
        } else {
            check = 1;
            keyIndex = 1;
        }
        // hasStatus records whether the response carries the status entry. source is the params
        // map in the arm that sets dividend to 1038.
        boolean hasStatus = source.containsKey(StringSlicer.substring(keyIndex,
                check * 5 % check == 0 ? "" : StringSlicer.substring(66, "")));
        // offset is kept until the delete stage, which adds 126 to it. From 110 this gives 236 as
        // the delete path argument, or 126 if that stage first resets offset to 0.
        int offset = 110;
        int parsedCode;
        // A missing status entry skips parsing and leaves parsedCode at -1, so the method returns
        // without touching the provider.
        if (hasStatus) {
            Map<String, Object> statusParams = this.params;
            int statusKeyIndex;
            int statusMode;
            if (Integer.parseInt("") != 0) {
                statusKeyIndex = 1;
                statusMode = 14;
            } else {
                statusMode = 13;
                statusKeyIndex = 3;
            }
            int statusCheck;
            int statusFactor;
            int statusDivisor;
            // statusMode is 14 or 13, never zero, so statusCheck comes from StringSlicer and
            // statusFactor is 3. The divisor equals statusCheck, so the ternary below tests
            // whether statusCheck * 3 is a multiple of statusCheck.
            if (statusMode != 0) {
                statusCheck = StringSlicer.substring();
                statusFactor = 3;
                statusDivisor = statusCheck;
            } else {
                statusCheck = 1;
                statusDivisor = 1;
                statusFactor = 1;
            }
            // The status entry must be a Map; any other type fails the cast with
            // ClassCastException.
            Map statusMap = (Map) statusParams.get(StringSlicer.substring(statusKeyIndex,
                    statusCheck * statusFactor % statusDivisor == 0 ? "" : StringSlicer.substring(28, "")));
            int codeCheck = StringSlicer.substring();
            // The code is parsed from the text of a value in the status map. An absent value makes
            // toString throw NullPointerException and a non-numeric one makes parseInt throw
            // NumberFormatException, and in both cases nothing is written.
            parsedCode = Integer.parseInt(statusMap.get(StringSlicer.substring(6,
                    codeCheck * 2 % codeCheck == 0 ? "" : StringSlicer.substring(110, ""))).toString());
        } else {
            parsedCode = -1;
        }
        // Only a zero code lets the transaction list be stored.
        if (parsedCode != 0) {
            return;
        }
        Map<String, Object> listParams = this.params;
        int listKeyIndex;
        int listMode;
        if (Integer.parseInt("") != 0) {
            listKeyIndex = 1;
            listMode = 11;
        } else {
            listKeyIndex = 6;
            listMode = 14;
        }
        int listCheck;
        int listDivisor;
        int listFactor;
        // listMode is 11 or 14, never zero, so listCheck comes from StringSlicer and listFactor is
        // 5.
        if (listMode != 0) {
            listCheck = StringSlicer.substring();
            listDivisor = listCheck;
            listFactor = 5;
        } else {
            listCheck = 1;
            listDivisor = 1;
            listFactor = 1;
        }
        // The record list must be a java.util.List whose elements are Maps. A missing list gives
        // null, and the whole write stage below is skipped.
        List ofwTransactionList = (List) listParams.get(StringSlicer.substring(listKeyIndex,
                listCheck * listFactor % listDivisor == 0 ? "" : StringDecoder.regionMatches("", 33)));

        if (ofwTransactionList != null) {
            // Collects one ContentValues per usable record. Its size is later compared with the
            // stored row count, and its contents feed bulkInsert.
            List<ContentValues> values = new ArrayList<>();
            // multiplier is read only in the delete stage, where it multiplies factor in the path
            // ternary. It stays 4 unless that stage resets it to 1.
            int multiplier = 4;

            for (Object object : ofwTransactionList) {
                // Reset for each record, so the replacement index never carries over from the
                // previous record's text substitution.
                int replacementBase = 0;
                // Each element must be a Map or the cast throws ClassCastException. Null elements
                // pass the cast and are skipped by the next check.
                Map map = (Map) object;
                // Null records and maps with no entries produce no row, so the row count can be
                // smaller than the list size.
                if (map != null && map.entrySet().iterator().hasNext()) {
                    ContentValues entry = new ContentValues();

                    int keyCheck = StringSlicer.substring();
                    // Every row gets the subscriber credentials from the shared user model. The
                    // same value is later the single selection argument of the count query.
                    entry.put(StringSlicer.substring(1479, keyCheck * 3 % keyCheck == 0 ? "" : StringSlicer.substring(90, "")),
                            MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());

                    keyCheck = StringSlicer.substring();
                    // Optional fields follow one pattern. When the map returns non-null for the
                    // tested key, a column is filled with the toString() of the value stored under
                    // the key passed to get. A field whose test fails is left out of the row
                    // rather than stored as null.
                    if (map.get(StringSlicer.substring(1403, keyCheck * 5 % keyCheck != 0 ? StringSlicer.substring(65, "") : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(15, columnCheck * 5 % columnCheck == 0 ? "" : StringDecoder.regionMatches("", 39));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(51, valueCheck * 3 % valueCheck == 0 ? "" : StringSlicer.substring(110, ""))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(767, keyCheck * 3 % keyCheck != 0 ? StringDecoder.regionMatches("", 13) : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(3, columnCheck * 2 % columnCheck == 0 ? "" : StringDecoder.regionMatches("", 84));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(4, valueCheck * 5 % valueCheck != 0 ? StringSlicer.substring(3, "") : "")).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(196, keyCheck * 3 % keyCheck == 0 ? "" : StringSlicer.substring(66, ""))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(96, columnCheck * 3 % columnCheck == 0 ? "" : StringDecoder.regionMatches("", 79));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(-48, valueCheck * 5 % valueCheck == 0 ? "" : StringDecoder.regionMatches("", 94))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(-112, keyCheck * 2 % keyCheck == 0 ? "" : StringSlicer.substring(37, ""))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(101, columnCheck * 5 % columnCheck != 0 ? StringSlicer.substring(73, "") : "");
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(163, valueCheck * 4 % valueCheck != 0 ? StringSlicer.substring(122, "") : "")).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    // The text stored for this field is chosen between two sources instead of
                    // being copied directly.
                    if (map.get(StringSlicer.substring(4, keyCheck * 3 % keyCheck != 0 ? StringSlicer.substring(80, "") : "")) != null) {
                        int typeCheck = StringSlicer.substring();
                        // typeValue is turned into text with toString() and then compared with a
                        // fixed string below.
                        Object typeValue = map.get(StringSlicer.substring(-1, typeCheck * 5 % typeCheck == 0 ? "" : StringDecoder.regionMatches("", 42)));
                        int matchLeft;
                        int matchRight;
                        String typeText;
                        int matchMode;
                        if (Integer.parseInt("") != 0) {
                            matchLeft = 0;
                            matchRight = 0;
                            typeText = null;
                            matchMode = 6;
                        } else {
                            typeText = typeValue.toString();
                            matchLeft = 47;
                            matchRight = 77;
                            matchMode = 7;
                        }
                        int matchIndex;
                        int matchCheck;
                        // matchMode is 6 or 7, never zero, so matchIndex is the sum of the two
                        // parts: 0 + 0 = 0 in one arm, 47 + 77 = 124 in the other.
                        if (matchMode != 0) {
                            matchIndex = matchLeft + matchRight;
                            matchCheck = StringSlicer.substring();
                        } else {
                            matchIndex = 1;
                            matchCheck = 1;
                        }
                        // text ends up either as the edited copy of one field or as the plain text
                        // of another, and is stored under the same column either way.
                        String text;
                        // A matching value takes its text from another entry, with one part replaced.
                        if (typeText.equalsIgnoreCase(StringSlicer.substring(matchIndex,
                                matchCheck * 5 % matchCheck != 0 ? StringDecoder.regionMatches("", 45) : ""))) {
                            // In the arm that sets targetMode to 8, toString() is called on
                            // rawText without a null check, so that field must be present whenever
                            // the comparison matches.
                            int sourceCheck = StringSlicer.substring();
                            Object rawText = map.get(StringSlicer.substring(164, sourceCheck * 4 % sourceCheck != 0 ? StringSlicer.substring(40, "") : ""));
                            int targetLeft;
                            int targetRight;
                            String sourceText;
                            int targetMode;
                            if (Integer.parseInt("") != 0) {
                                targetLeft = 0;
                                targetRight = 0;
                                sourceText = null;
                                targetMode = 6;
                            } else {
                                sourceText = rawText.toString();
                                targetLeft = -4;
                                targetRight = -58;
                                targetMode = 8;
                            }
                            int targetIndex;
                            int targetCheck;
                            // targetMode is 6 or 8, never zero, so targetIndex is targetLeft -
                            // targetRight: 0 - 0 = 0, or -4 - (-58) = 54.
                            if (targetMode != 0) {
                                targetIndex = targetLeft - targetRight;
                                targetCheck = StringSlicer.substring();
                            } else {
                                targetIndex = 1;
                                targetCheck = 1;
                            }
                            String target = StringSlicer.substring(targetIndex,
                                    targetCheck * 5 % targetCheck != 0 ? StringDecoder.regionMatches("", 5) : "");
                            int replacementMode;
                            int replacementOffset;
                            if (Integer.parseInt("") != 0) {
                                replacementMode = 8;
                                replacementOffset = 0;
                            } else {
                                replacementOffset = 27;
                                replacementBase = 78;
                                replacementMode = 4;
                            }
                            int replacementCheck;
                            int replacementDivisor;
                            int replacementIndex;
                            // replacementMode is 8 or 4, never zero. In the arm that sets 4,
                            // replacementBase becomes 78 and the index is 78 + 27 = 105. Otherwise
                            // the per-record 0 remains and the index is 0 + 0 = 0.
                            if (replacementMode != 0) {
                                replacementCheck = StringSlicer.substring();
                                replacementDivisor = replacementCheck;
                                replacementIndex = replacementBase + replacementOffset;
                            } else {
                                replacementCheck = 1;
                                replacementIndex = 1;
                                replacementDivisor = 1;
                            }
                            // String.replace swaps every occurrence of target, not just the first,
                            // and returns the source text unchanged when target does not occur.
                            text = sourceText.replace(target, StringSlicer.substring(replacementIndex,
                                    replacementCheck * 3 % replacementDivisor == 0 ? "" : StringDecoder.regionMatches("", 27)));
                        } else {
                            // A non-matching value takes the text of another field as it is; that
                            // field must be present or toString() throws.
                            int fallbackCheck = StringSlicer.substring();
                            text = map.get(StringSlicer.substring(16, fallbackCheck * 3 % fallbackCheck == 0 ? "" : StringSlicer.substring(110, ""))).toString();
                        }
                        int columnCheck = StringSlicer.substring();
                        entry.put(StringSlicer.substring(10, columnCheck * 3 % columnCheck == 0 ? "" : StringDecoder.regionMatches("", 110)), text);
                    }

                    keyCheck = StringSlicer.substring();
                    // The remaining fields repeat the test-then-copy pattern, each with its own
                    // key and column computations, so editing one block does not change how the
                    // others are filled.
                    if (map.get(StringSlicer.substring(86, keyCheck * 4 % keyCheck == 0 ? "" : StringDecoder.regionMatches("", 87))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(2295, columnCheck * 3 % columnCheck != 0 ? StringDecoder.regionMatches("", 74) : "");
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(4, valueCheck * 3 % valueCheck == 0 ? "" : StringDecoder.regionMatches("", 38))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(179, keyCheck * 3 % keyCheck != 0 ? StringDecoder.regionMatches("", 19) : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(4, columnCheck * 4 % columnCheck != 0 ? StringSlicer.substring(106, "") : "");
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(107, valueCheck * 2 % valueCheck == 0 ? "" : StringDecoder.regionMatches("", 88))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(1, keyCheck * 3 % keyCheck == 0 ? "" : StringSlicer.substring(98, ""))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(495, columnCheck * 2 % columnCheck != 0 ? StringSlicer.substring(15, "") : "");
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(32, valueCheck * 3 % valueCheck != 0 ? StringSlicer.substring(40, "") : "")).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    // This field is tested twice. The key must exist in the map, and the value
                    // under the second key must be non-null, before the column is written.
                    if (map.containsKey(StringSlicer.substring(47, keyCheck * 2 % keyCheck != 0 ? StringDecoder.regionMatches("", 13) : ""))) {
                        int presenceCheck = StringSlicer.substring();
                        if (map.get(StringSlicer.substring(2679, presenceCheck * 3 % presenceCheck == 0 ? "" : StringDecoder.regionMatches("", 42))) != null) {
                            int columnCheck = StringSlicer.substring();
                            String column = StringSlicer.substring(5, columnCheck * 3 % columnCheck != 0 ? StringSlicer.substring(22, "") : "");
                            int valueCheck = StringSlicer.substring();
                            entry.put(column, map.get(StringSlicer.substring(5, valueCheck * 5 % valueCheck == 0 ? "" : StringSlicer.substring(26, ""))).toString());
                        }
                    }

                    keyCheck = StringSlicer.substring();
                    // This field is URL-encoded before it is stored, using the charset name
                    // computed for encode's second argument.
                    if (map.get(StringSlicer.substring(5, keyCheck * 2 % keyCheck != 0 ? StringSlicer.substring(100, "") : "")) != null) {
                        int valueCheck = StringSlicer.substring();
                        String temp = map.get(StringSlicer.substring(3, valueCheck * 5 % valueCheck == 0 ? "" : StringSlicer.substring(9, ""))).toString();
                        // URLEncoder.encode throws UnsupportedEncodingException for an unknown
                        // charset name. temp is reassigned only when the call succeeds, so a
                        // failure leaves the plain text to be stored.
                        try {
                            int charsetCheck = StringSlicer.substring();
                            temp = URLEncoder.encode(temp, StringSlicer.substring(150,
                                    charsetCheck * 3 % charsetCheck != 0 ? StringDecoder.regionMatches("", 36) : ""));
                        } catch (Exception ex) {
                            // Keep the unencoded value.
                        }
                        int columnCheck = StringSlicer.substring();
                        entry.put(StringSlicer.substring(-10, columnCheck * 2 % columnCheck == 0 ? "" : StringSlicer.substring(91, "")), temp);
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(195, keyCheck * 2 % keyCheck == 0 ? "" : StringDecoder.regionMatches("", 100))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(1221, columnCheck * 3 % columnCheck != 0 ? StringDecoder.regionMatches("", 118) : "");
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(12, valueCheck * 5 % valueCheck == 0 ? "" : StringSlicer.substring(37, ""))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(3, keyCheck * 2 % keyCheck == 0 ? "" : StringSlicer.substring(27, ""))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(5, columnCheck * 5 % columnCheck != 0 ? StringDecoder.regionMatches("", 96) : "");
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(1125, valueCheck * 5 % valueCheck != 0 ? StringDecoder.regionMatches("", 59) : "")).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(19, keyCheck * 4 % keyCheck != 0 ? StringDecoder.regionMatches("", 92) : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(5, columnCheck * 2 % columnCheck == 0 ? "" : StringDecoder.regionMatches("", 114));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(5, valueCheck * 4 % valueCheck == 0 ? "" : StringSlicer.substring(3, ""))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(81, keyCheck * 2 % keyCheck == 0 ? "" : StringDecoder.regionMatches("", 76))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(25, columnCheck * 3 % columnCheck != 0 ? StringSlicer.substring(25, "") : "");
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(1325, valueCheck * 4 % valueCheck == 0 ? "" : StringDecoder.regionMatches("", 85))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(81, keyCheck * 3 % keyCheck != 0 ? StringSlicer.substring(90, "") : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(100, columnCheck * 4 % columnCheck == 0 ? "" : StringDecoder.regionMatches("", 6));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(2067, valueCheck * 3 % valueCheck != 0 ? StringSlicer.substring(99, "") : "")).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(3, keyCheck * 2 % keyCheck != 0 ? StringSlicer.substring(102, "") : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(-33, columnCheck * 2 % columnCheck != 0 ? StringDecoder.regionMatches("", 14) : "");
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(3127, valueCheck * 2 % valueCheck == 0 ? "" : StringSlicer.substring(75, ""))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(-44, keyCheck * 5 % keyCheck == 0 ? "" : StringDecoder.regionMatches("", 30))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(-68, columnCheck * 4 % columnCheck == 0 ? "" : StringDecoder.regionMatches("", 113));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(-49, valueCheck * 4 % valueCheck == 0 ? "" : StringDecoder.regionMatches("", 28))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(66, keyCheck * 2 % keyCheck != 0 ? StringSlicer.substring(13, "") : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(437, columnCheck * 4 % columnCheck == 0 ? "" : StringSlicer.substring(69, ""));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(-62, valueCheck * 3 % valueCheck != 0 ? StringSlicer.substring(70, "") : "")).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(3, keyCheck * 4 % keyCheck == 0 ? "" : StringSlicer.substring(116, ""))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(-11, columnCheck * 4 % columnCheck == 0 ? "" : StringSlicer.substring(5, ""));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(110, valueCheck * 4 % valueCheck != 0 ? StringSlicer.substring(49, "") : "")).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(-111, keyCheck * 3 % keyCheck != 0 ? StringSlicer.substring(88, "") : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(4, columnCheck * 3 % columnCheck != 0 ? StringDecoder.regionMatches("", 69) : "");
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(3, valueCheck * 5 % valueCheck == 0 ? "" : StringSlicer.substring(52, ""))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(151, keyCheck * 3 % keyCheck != 0 ? StringSlicer.substring(16, "") : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(64, columnCheck * 3 % columnCheck == 0 ? "" : StringDecoder.regionMatches("", 86));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(1221, valueCheck * 2 % valueCheck != 0 ? StringSlicer.substring(106, "") : "")).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(20, keyCheck * 3 % keyCheck == 0 ? "" : StringDecoder.regionMatches("", 116))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(183, columnCheck * 3 % columnCheck == 0 ? "" : StringDecoder.regionMatches("", 82));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(46, valueCheck * 5 % valueCheck != 0 ? StringDecoder.regionMatches("", 31) : "")).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(101, keyCheck * 2 % keyCheck == 0 ? "" : StringDecoder.regionMatches("", 126))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(124, columnCheck * 4 % columnCheck != 0 ? StringDecoder.regionMatches("", 7) : "");
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(1947, valueCheck * 5 % valueCheck == 0 ? "" : StringSlicer.substring(101, ""))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(6, keyCheck * 4 % keyCheck == 0 ? "" : StringSlicer.substring(21, ""))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(191, columnCheck * 2 % columnCheck == 0 ? "" : StringSlicer.substring(74, ""));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(2, valueCheck * 4 % valueCheck == 0 ? "" : StringSlicer.substring(59, ""))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(5, keyCheck * 3 % keyCheck != 0 ? StringSlicer.substring(75, "") : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(135, columnCheck * 3 % columnCheck == 0 ? "" : StringSlicer.substring(81, ""));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(172, valueCheck * 4 % valueCheck == 0 ? "" : StringDecoder.regionMatches("", 93))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(60, keyCheck * 5 % keyCheck == 0 ? "" : StringSlicer.substring(102, ""))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(174, columnCheck * 2 % columnCheck != 0 ? StringDecoder.regionMatches("", 105) : "");
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(6, valueCheck * 2 % valueCheck != 0 ? StringDecoder.regionMatches("", 96) : "")).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(4, keyCheck * 2 % keyCheck != 0 ? StringDecoder.regionMatches("", 55) : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(253, columnCheck * 2 % columnCheck == 0 ? "" : StringDecoder.regionMatches("", 89));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(-47, valueCheck * 3 % valueCheck != 0 ? StringDecoder.regionMatches("", 1) : "")).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(765, keyCheck * 2 % keyCheck != 0 ? StringDecoder.regionMatches("", 40) : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(105, columnCheck * 5 % columnCheck == 0 ? "" : StringDecoder.regionMatches("", 99));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(142, valueCheck * 5 % valueCheck == 0 ? "" : StringDecoder.regionMatches("", 74))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(795, keyCheck * 5 % keyCheck == 0 ? "" : StringSlicer.substring(40, ""))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(143, columnCheck * 3 % columnCheck == 0 ? "" : StringDecoder.regionMatches("", 48));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(34, valueCheck * 4 % valueCheck == 0 ? "" : StringSlicer.substring(38, ""))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(195, keyCheck * 5 % keyCheck == 0 ? "" : StringSlicer.substring(87, ""))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(87, columnCheck * 2 % columnCheck != 0 ? StringSlicer.substring(4, "") : "");
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(1829, valueCheck * 2 % valueCheck != 0 ? StringDecoder.regionMatches("", 123) : "")).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(3213, keyCheck * 3 % keyCheck != 0 ? StringDecoder.regionMatches("", 67) : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(48, columnCheck * 2 % columnCheck == 0 ? "" : StringDecoder.regionMatches("", 72));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(57, valueCheck * 2 % valueCheck == 0 ? "" : StringDecoder.regionMatches("", 114))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(-110, keyCheck * 5 % keyCheck != 0 ? StringSlicer.substring(73, "") : "")) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(73, columnCheck * 3 % columnCheck == 0 ? "" : StringSlicer.substring(80, ""));
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(-20, valueCheck * 4 % valueCheck != 0 ? StringDecoder.regionMatches("", 87) : "")).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    if (map.get(StringSlicer.substring(77, keyCheck * 2 % keyCheck == 0 ? "" : StringSlicer.substring(4, ""))) != null) {
                        int columnCheck = StringSlicer.substring();
                        String column = StringSlicer.substring(3, columnCheck * 5 % columnCheck != 0 ? StringDecoder.regionMatches("", 50) : "");
                        int valueCheck = StringSlicer.substring();
                        entry.put(column, map.get(StringSlicer.substring(80, valueCheck * 2 % valueCheck == 0 ? "" : StringDecoder.regionMatches("", 111))).toString());
                    }

                    keyCheck = StringSlicer.substring();
                    // Like the earlier two-step field, this one needs the key to be present before
                    // the non-null check. step is set to 6 on both paths, so its value is the same
                    // whatever the record holds.
                    if (map.containsKey(StringSlicer.substring(134, keyCheck * 5 % keyCheck == 0 ? "" : StringDecoder.regionMatches("", 79)))) {
                        int presenceCheck = StringSlicer.substring();
                        String keyPart = presenceCheck * 3 % presenceCheck == 0 ? "" : StringDecoder.regionMatches("", 88);
                        step = 6;
                        if (map.get(StringSlicer.substring(6, keyPart)) != null) {
                            int columnCheck = StringSlicer.substring();
                            String column = StringSlicer.substring(7, columnCheck * 4 % columnCheck != 0 ? StringDecoder.regionMatches("", 8) : "");
                            int valueCheck = StringSlicer.substring();
                            entry.put(column, map.get(StringSlicer.substring(31, valueCheck * 4 % valueCheck != 0 ? StringDecoder.regionMatches("", 109) : "")).toString());
                        }
                    } else {
                        step = 6;
                    }

                    keyCheck = StringSlicer.substring();
                    // Each row is stamped with the current time in milliseconds since the epoch.
                    // The time is taken per record, so rows built in one pass can differ by a few
                    // milliseconds.
                    entry.put(StringSlicer.substring(99, keyCheck * 5 % keyCheck == 0 ? "" : StringSlicer.substring(83, "")),
                            new Date().getTime());
                    // Only rows that reach this point are added, in the order of the response list
                    // with skipped records left out.
                    values.add(entry);
                }
            }

            // deleteMode is 2 or 5 by the time it is tested, never zero, so the delete stage
            // always gets a resolver from the context.
            int deleteMode = 2;
            ContentResolver contentResolver = context.getContentResolver();
            String numberText;
            int queryMode;
            Uri uri;
            String[] projection;
            if (Integer.parseInt("") != 0) {
                numberText = "";
                queryMode = 11;
                uri = null;
                projection = null;
            } else {
                // The count query targets the provider's base URI with a one-element projection
                // that is filled in below.
                uri = OFWTransactionsProvider.CONTENT_URI;
                projection = new String[1];
                queryMode = 12;
                numberText = "";
            }
            int projectionDividend;
            int projectionIndex;
            String[] projectionTarget;
            // queryMode is 11 or 12, never zero. So projectionTarget refers to projection, slot 0
            // is the one filled, and projectionDividend is 424.
            if (queryMode != 0) {
                projectionDividend = 424;
                numberText = "";
                projectionIndex = 0;
                projectionTarget = projection;
            } else {
                projectionDividend = 256;
                projectionIndex = 1;
                projectionTarget = null;
            }
            int projectionKeyIndex;
            int projectionCheck;
            if (Integer.parseInt(numberText) != 0) {
                projectionKeyIndex = 1;
                projectionCheck = 1;
            } else {
                // With projectionDividend 424, the key index is 424 / 139 = 3 under integer
                // division.
                projectionKeyIndex = projectionDividend / 139;
                projectionCheck = StringSlicer.substring();
            }
            String projectionColumn = StringSlicer.substring(projectionKeyIndex,
                    projectionCheck * 3 % projectionCheck == 0 ? "" : StringDecoder.regionMatches("", 15));
            int selectionMode;
            int selectionLeft;
            int selectionRight;
            if (Integer.parseInt("") != 0) {
                selectionMode = 10;
                selectionLeft = 0;
                selectionRight = 0;
            } else {
                // Writing through projectionTarget fills projection itself, the array passed to
                // the query, because both names refer to the same array.
                projectionTarget[projectionIndex] = projectionColumn;
                selectionRight = 25;
                selectionMode = 14;
                selectionLeft = 11;
            }
            int selectionCheck;
            int selectionKeyIndex;
            int selectionDivisor;
            // selectionMode is 10 or 14, never zero, so selectionKeyIndex is the product: 0 * 0 =
            // 0 in one arm, 11 * 25 = 275 in the other.
            if (selectionMode != 0) {
                selectionCheck = StringSlicer.substring();
                selectionKeyIndex = selectionLeft * selectionRight;
                selectionDivisor = selectionCheck;
            } else {
                selectionCheck = 1;
                selectionDivisor = 1;
                selectionKeyIndex = 1;
            }
            String selection = StringSlicer.substring(selectionKeyIndex,
                    selectionCheck * 4 % selectionDivisor == 0 ? "" : StringDecoder.regionMatches("", 74));
            int argsMode;
            String[] selectionArgs;
            String[] queryArgs;
            if (Integer.parseInt("") != 0) {
                argsMode = 6;
                selectionArgs = null;
                queryArgs = null;
            } else {
                // queryArgs refers to the same one-element array, so filling selectionArgs below
                // also fills the array the query receives.
                selectionArgs = new String[1];
                queryArgs = selectionArgs;
                argsMode = 4;
            }
            MCSUserModel userModel;
            int argsIndex;
            // argsMode is 6 or 4, never zero, so the shared user model is always fetched and slot
            // 0 receives the credentials.
            if (argsMode != 0) {
                userModel = MCSUserModel.getSharedInstance(context);
                argsIndex = 0;
            } else {
                argsIndex = 1;
                userModel = null;
            }
            selectionArgs[argsIndex] = userModel.getUniqueSubscriberCredentials();
            // Only the row count of this cursor is used, so the null sort order makes no
            // difference. A null cursor is treated below as having no stored rows.
            Cursor cursor = contentResolver.query(uri, projection, selection, queryArgs, null);
            ContentValues[] valuesArray;
            // Stored rows outnumber the received ones: clear them before inserting.
            if (cursor != null && cursor.getCount() > values.size()) {
                // The delete URI is built as the base content URI's text followed by a computed
                // path segment.
                StringBuilder deleteUriBuilder = new StringBuilder();
                String deleteNumberText;
                if (Integer.parseInt("") != 0) {
                    deleteNumberText = "";
                    offset = 0;
                } else {
                    deleteUriBuilder.append(OFWTransactionsProvider.CONTENT_URI);
                    deleteNumberText = "";
                    step = 11;
                }
                // step is 6 or 11 here, never zero, so 126 is always added to offset: 110 + 126 =
                // 236, or 0 + 126 = 126 in the arm that cleared offset.
                if (step != 0) {
                    offset += 126;
                    deleteNumberText = "";
                } else {
                    offset = 1;
                }
                int deleteDivisor;
                if (Integer.parseInt(deleteNumberText) != 0) {
                    deleteDivisor = 1;
                    multiplier = 1;
                } else {
                    // factor and deleteDivisor take the same StringSlicer value, so the ternary
                    // below tests whether factor * 4 is a multiple of factor.
                    factor = StringSlicer.substring();
                    deleteDivisor = factor;
                }
                String deletePath = StringSlicer.substring(offset,
                        factor * multiplier % deleteDivisor == 0 ? "" : StringSlicer.substring(119, ""));
                Uri deleteUri;
                if (Integer.parseInt("") != 0) {
                    deleteMode = 5;
                    deleteUri = null;
                } else {
                    // Uri.parse takes the joined string as it is; nothing is encoded here, so the
                    // appended path must already be valid URI text.
                    deleteUri = Uri.parse(deleteUriBuilder.append(deletePath).toString());
                }
                ContentResolver cr;
                if (deleteMode != 0) {
                    cr = context.getContentResolver();
                } else {
                    deleteUri = null;
                    cr = null;
                }
                valuesArray = null;
                // The delete passes no selection and no arguments, so which rows it removes
                // depends on how the provider handles the built URI. Worked example: 5 stored rows
                // and 3 new rows give 5 > 3, so the delete runs before the 3 inserts; 2 stored
                // rows and 3 new rows skip it.
                cr.delete(deleteUri, null, null);
            } else {
                valuesArray = null;
            }
            // The cursor is closed after its count has been read and before any insert, whichever
            // branch ran.
            if (cursor != null) {
                cursor.close();
            }

            // An empty row list inserts nothing. If rows were stored, the delete above has still
            // run, because any positive count exceeds zero.
            if (!values.isEmpty()) {
                int size = values.size();
                ContentResolver resolver;
                if (Integer.parseInt("") != 0) {
                    resolver = null;
                } else {
                    // The array is sized to the row count, so toArray fills it in place instead of
                    // allocating a new one.
                    valuesArray = new ContentValues[size];
                    resolver = context.getContentResolver();
                }
                // All rows go to the base URI in one bulkInsert call; the count it returns is not
                // used.
                resolver.bulkInsert(OFWTransactionsProvider.CONTENT_URI, values.toArray(valuesArray));
            }
        }
    }
}
