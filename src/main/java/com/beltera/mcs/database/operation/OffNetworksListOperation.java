/*
 * Replaces the locally stored off-network records of one network with the list carried in a
 * connector response. The constructor reads the network id and name from the local parameters.
 * When the background task runs, addToOffNetwork checks the response status, deletes the old rows
 * through clearOffNetworks, then turns each record in the response into a ContentValues row and
 * bulk inserts the rows into OffNetworksProvider. Every inserted row carries the same network id
 * and name that clearOffNetworks uses to pick the rows it deletes, so the two methods must agree
 * on those values.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.OffNetworksProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Background database task whose work happens in doInBackground, so addToOffNetwork and its
 * content resolver calls stay off the calling thread.
 */
public class OffNetworksListOperation extends OndotDatabaseAsync {

    private String uri;
    /**
     * Read only by the constructor, to fill networkId and networkName.
     */
    private Map<String, Object> localParams;
    /**
     * Parsed response map; when it is null, addToOffNetwork does nothing at all.
     */
    private Map<String, Object> remoteParams;
    private ConnectorResponseListener connectorResponseListener;
    /**
     * Starts as an empty string rather than null, so each inserted row and the delete selection
     * get a value even when the local parameters lack the entry.
     */
    private String networkId = "";
    private String networkName = "";

    /**
     * The constructor only copies references and reads two optional entries; no database work
     * happens until the task executes.
     */
    public OffNetworksListOperation(String uri, Map<String, Object> localParams, Map<String, Object> remoteParams, ConnectorResponseListener connectorResponseListener) {
        this.localParams = localParams;
        this.remoteParams = remoteParams;
        this.connectorResponseListener = connectorResponseListener;
        this.uri = uri;

        int seed = StringDecoder.regionMatches();
        // The id entry is converted with toString only after the null check, so a missing entry
        // leaves networkId at its default instead of throwing.
        if (localParams.get(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 15) : "", -37)) != null) {
            Map params = this.localParams;
            int idSeed = StringDecoder.regionMatches();
            networkId = params.get(StringDecoder.regionMatches(idSeed * 5 % idSeed != 0 ? StringSlicer.substring(121, "") : "", 903)).toString();
        }

        Map<String, Object> params = this.localParams;
        int nameSeed = StringDecoder.regionMatches();
        // Same pattern for the name: present entries become networkName as text, absent ones keep
        // the default.
        if (params.get(StringDecoder.regionMatches(nameSeed * 4 % nameSeed == 0 ? "" : StringSlicer.substring(95, ""), 14)) != null) {
            Map rawParams = this.localParams;
            int valueSeed = StringDecoder.regionMatches();
            networkName = rawParams.get(StringDecoder.regionMatches(valueSeed * 2 % valueSeed != 0 ? StringSlicer.substring(35, "") : "", 90)).toString();
        }
    }

    /**
     * Runs the whole replace sequence: status check, delete of old rows, record conversion, bulk
     * insert. Each step returns early or skips when its input is missing, so nothing is deleted
     * unless the status check passes.
     */
    public void addToOffNetwork(Context ctx) {
        Map<String, Object> responseParams = this.remoteParams;
        if (responseParams != null) {
            int seed;
            int divisor;
            int factor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                factor = 1;
            } else {
                seed = StringDecoder.regionMatches();
                divisor = seed;
                factor = 3;
            }
            int statusCode;
            // When the response has no status container, statusCode becomes -1, the same value
            // parseIntOrDefault gives for unparsable text, and both lead to the early return.
            if (responseParams.containsKey(StringDecoder.regionMatches(seed * factor % divisor != 0 ? StringSlicer.substring(21, "") : "", 225))) {
                Map<String, Object> statusSource = this.remoteParams;
                int statusSeed;
                int statusDivisor;
                int statusFactor;
                if (Integer.parseInt("") != 0) {
                    statusSeed = 1;
                    statusDivisor = 1;
                    statusFactor = 1;
                } else {
                    statusSeed = StringDecoder.regionMatches();
                    statusFactor = 5;
                    statusDivisor = statusSeed;
                }
                String statusKey;
                if (statusSeed * statusFactor % statusDivisor != 0) {
                    statusKey = StringSlicer.substring(99, "");
                } else {
                    statusKey = "";
                }
                // The status container is itself a map, and the code is read from one of its
                // entries as text.
                Map statusLine = (Map) statusSource.get(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(statusKey, 6) : statusKey);
                int codeSeed = StringDecoder.regionMatches();
                // The code text is parsed leniently: "0" gives 0 and continues, "200" gives 200
                // and returns, and "abc" gives -1 and returns.
                statusCode = parseIntOrDefault(statusLine.get(StringDecoder.regionMatches(codeSeed * 4 % codeSeed != 0 ? StringDecoder.regionMatches("", 38) : "", 168)).toString());
            } else {
                statusCode = -1;
            }

            // Only status 0 goes on. Because the return comes before clearOffNetworks, a failed
            // response leaves the previously stored rows in place.
            if (statusCode != 0) {
                return;
            }

            // Clear old off networks list.
            clearOffNetworks(ctx);

            int guard = Integer.parseInt("");
            ContentResolver cr = null;
            int dataSeed;
            Map<String, Object> dataSource;
            if (guard != 0) {
                dataSeed = 1;
                dataSource = null;
            } else {
                dataSource = this.remoteParams;
                dataSeed = StringDecoder.regionMatches();
            }
            String dataKey;
            if (dataSeed * 4 % dataSeed == 0) {
                dataKey = "";
            } else {
                dataKey = StringDecoder.regionMatches("", 11);
            }
            // The data entry must be a List. Only its first element is used below; any later
            // elements are ignored.
            List data = (List) dataSource.get(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(dataKey, 60) : dataKey);

            // The delete has already run by this point, so an empty or missing data list leaves
            // this network with no stored rows.
            if (data != null && !data.isEmpty()) {
                Object firstItem = data.get(0);
                if (firstItem != null) {
                    Map firstRecord = (Map) firstItem;
                    int recordsSeed = StringDecoder.regionMatches();
                    String dataRecords;
                    if (recordsSeed * 4 % recordsSeed == 0) {
                        dataRecords = "";
                    } else {
                        dataRecords = StringDecoder.regionMatches("", 94);
                    }
                    if (Integer.parseInt("") == 0) {
                        dataRecords = StringDecoder.regionMatches(dataRecords, 4);
                    }

                    // Both containsKey and a non-null value are required before the records entry
                    // is cast to a List.
                    if (firstRecord.containsKey(dataRecords) && firstRecord.get(dataRecords) != null) {
                        List records = (List) firstRecord.get(dataRecords);

                        if (records != null || !records.isEmpty()) {
                            // One ContentValues is built per record, and all of them are inserted
                            // together after the loop.
                            List<ContentValues> offNetworks = new ArrayList<ContentValues>();

                            // Each entry is cast to a Map; its fields are copied into named
                            // columns only when present, so a row can have any subset of the
                            // optional columns.
                            for (Object entry : records) {
                                Map item;
                                if (Integer.parseInt("") != 0) {
                                    item = null;
                                } else {
                                    item = (Map) entry;
                                }
                                ContentValues values = new ContentValues();

                                int dateCheckSeed = StringDecoder.regionMatches();
                                // The date field is optional, and the try/catch around its
                                // conversion means a bad date only leaves that column unset; the
                                // row is still inserted.
                                if (item.get(StringDecoder.regionMatches(dateCheckSeed * 2 % dateCheckSeed != 0 ? StringSlicer.substring(62, "") : "", 126)) != null) {
                                    try {
                                        int rawDateSeed = StringDecoder.regionMatches();
                                        Object rawDate = item.get(StringDecoder.regionMatches(rawDateSeed * 2 % rawDateSeed != 0 ? StringDecoder.regionMatches("", 95) : "", 34));
                                        int formatSeed;
                                        int formatDivisor;
                                        String dateText;
                                        if (Integer.parseInt("") != 0) {
                                            formatSeed = 1;
                                            formatDivisor = 1;
                                            dateText = null;
                                        } else {
                                            dateText = rawDate.toString();
                                            formatSeed = StringDecoder.regionMatches();
                                            formatDivisor = formatSeed;
                                        }
                                        int step = 2;
                                        String sourceFormat;
                                        if (formatSeed * 2 % formatDivisor == 0) {
                                            sourceFormat = "";
                                        } else {
                                            sourceFormat = StringSlicer.substring(45, "");
                                        }
                                        if (Integer.parseInt("") != 0) {
                                            step = 9;
                                        } else {
                                            sourceFormat = StringDecoder.regionMatches(sourceFormat, 90);
                                        }
                                        int targetSeed;
                                        int targetDivisor;
                                        int targetFactor;
                                        if (step != 0) {
                                            targetSeed = StringDecoder.regionMatches();
                                            targetDivisor = targetSeed;
                                            targetFactor = 3;
                                        } else {
                                            targetSeed = 1;
                                            targetDivisor = 1;
                                            targetFactor = 1;
                                        }
                                        // OndotDateUtils.convertDateDisplayFormat reformats the
                                        // raw text from sourceFormat into a target format, and the
                                        // result, held in logoUrl, is what gets stored in the
                                        // column.
                                        String logoUrl = OndotDateUtils.convertDateDisplayFormat(dateText, sourceFormat, StringDecoder.regionMatches(targetSeed * targetFactor % targetDivisor != 0 ? StringDecoder.regionMatches("", 104) : "", -9));
                                        int columnSeed = StringDecoder.regionMatches();
                                        values.put(StringDecoder.regionMatches(columnSeed * 4 % columnSeed != 0 ? StringSlicer.substring(39, "") : "", 4), logoUrl);
                                    } catch (Exception e) {
                                    }
                                }

                                int secondFieldSeed = StringDecoder.regionMatches();
                                // An optional field copied as its toString text into its column.
                                // An absent field is simply skipped and does not stop the row.
                                if (item.get(StringDecoder.regionMatches(secondFieldSeed * 5 % secondFieldSeed != 0 ? StringDecoder.regionMatches("", 15) : "", 4)) != null) {
                                    int columnSeed = StringDecoder.regionMatches();
                                    String column = StringDecoder.regionMatches(columnSeed * 4 % columnSeed == 0 ? "" : StringSlicer.substring(79, ""), 43);
                                    int valueSeed = StringDecoder.regionMatches();
                                    values.put(column, item.get(StringDecoder.regionMatches(valueSeed * 5 % valueSeed == 0 ? "" : StringSlicer.substring(65, ""), 20)).toString());
                                }

                                int thirdFieldSeed = StringDecoder.regionMatches();
                                // Another optional field, copied into its own column the same way.
                                if (item.get(StringDecoder.regionMatches(thirdFieldSeed * 3 % thirdFieldSeed != 0 ? StringSlicer.substring(38, "") : "", 41)) != null) {
                                    int columnSeed = StringDecoder.regionMatches();
                                    String column = StringDecoder.regionMatches(columnSeed * 2 % columnSeed == 0 ? "" : StringSlicer.substring(24, ""), 31);
                                    int valueSeed = StringDecoder.regionMatches();
                                    values.put(column, item.get(StringDecoder.regionMatches(valueSeed * 4 % valueSeed == 0 ? "" : StringDecoder.regionMatches("", 71), 88)).toString());
                                }

                                int fourthFieldSeed = StringDecoder.regionMatches();
                                // The last optional field, copied the same way.
                                if (item.get(StringDecoder.regionMatches(fourthFieldSeed * 4 % fourthFieldSeed == 0 ? "" : StringDecoder.regionMatches("", 102), 17)) != null) {
                                    int columnSeed = StringDecoder.regionMatches();
                                    String column = StringDecoder.regionMatches(columnSeed * 4 % columnSeed != 0 ? StringDecoder.regionMatches("", 48) : "", 60);
                                    int valueSeed = StringDecoder.regionMatches();
                                    values.put(column, item.get(StringDecoder.regionMatches(valueSeed * 3 % valueSeed != 0 ? StringSlicer.substring(7, "") : "", 164)).toString());
                                }

                                int networkIdSeed = StringDecoder.regionMatches();
                                // The network id and name are written into every row whether or
                                // not the record had any other fields, which is what lets
                                // clearOffNetworks find these rows again.
                                values.put(StringDecoder.regionMatches(networkIdSeed * 5 % networkIdSeed != 0 ? StringSlicer.substring(40, "") : "", 4), networkId);
                                int networkNameSeed = StringDecoder.regionMatches();
                                values.put(StringDecoder.regionMatches(networkNameSeed * 2 % networkNameSeed != 0 ? StringDecoder.regionMatches("", 18) : "", 585), networkName);
                                int timestampSeed = StringDecoder.regionMatches();
                                // The insertion time in epoch milliseconds, taken separately for
                                // each row, so rows from one response can differ by a few
                                // milliseconds.
                                values.put(StringDecoder.regionMatches(timestampSeed * 4 % timestampSeed == 0 ? "" : StringSlicer.substring(22, ""), 6), Long.valueOf(new Date().getTime()));
                                offNetworks.add(values);
                            }

                            // With no rows built, the provider is not called, and the table stays
                            // cleared for this network.
                            if (!offNetworks.isEmpty()) {
                                int size = offNetworks.size();
                                ContentValues[] offNetworksContentValues;
                                if (Integer.parseInt("") != 0) {
                                    offNetworksContentValues = null;
                                } else {
                                    offNetworksContentValues = new ContentValues[size];
                                    cr = ctx.getContentResolver();
                                }
                                // toArray fills the array sized to the list, and bulkInsert sends
                                // all rows to OffNetworksProvider in a single resolver call rather
                                // than one insert per row.
                                cr.bulkInsert(OffNetworksProvider.CONTENT_URI, offNetworks.toArray(offNetworksContentValues));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Any exception from parsing, including a null argument, becomes -1, so callers treat
     * unreadable codes the same as a missing status.
     */
    private Integer parseIntOrDefault(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Uses only context[0], so at least one Context must be passed. The table update completes
     * before the superclass result is returned, and the catch branch returns null instead.
     */
    @Override
    public String doInBackground(Context... context) {
        try {
            addToOffNetwork(context[0]);

            return super.doInBackground(context);
        } catch (OffNetworksListOperation$Exception e) {
            return null;
        }
    }

    // Deletes the stored off networks of this network id and name.
    private void clearOffNetworks(Context ctx) {
        // The selection is built by appending, in order: a fixed fragment, networkId, three more
        // fragments, then networkName. The id and name sit inside the selection text itself, which
        // is why the delete passes null selection arguments.
        StringBuilder WHERE = new StringBuilder();
        String guardText = "";
        int guard = Integer.parseInt("");
        int multiplier = 1;
        int step;
        int firstKey;
        if (guard != 0) {
            step = 6;
            firstKey = 1;
        } else {
            firstKey = -77;
            step = 4;
        }
        int firstSeed;
        int firstFactor;
        int firstDivisor;
        if (step != 0) {
            firstSeed = StringSlicer.substring();
            firstFactor = 2;
            firstDivisor = firstSeed;
        } else {
            firstSeed = 1;
            firstDivisor = 1;
            firstFactor = 1;
        }
        // Each fragment comes from StringSlicer.substring with a numeric key; in the else branch
        // above, this first key is -77.
        String part = StringSlicer.substring(firstKey, firstSeed * firstFactor % firstDivisor == 0 ? "" : StringSlicer.substring(93, ""));
        int secondGuard = Integer.parseInt("");
        String spareText = "";
        int counter = 15;
        String nextGuardText;
        int nextStep;
        if (secondGuard != 0) {
            nextGuardText = "";
            nextStep = 15;
        } else {
            // After the fragment is appended, part is pointed at networkId, which the next block
            // appends.
            WHERE.append(part);
            part = networkId;
            nextStep = 7;
            nextGuardText = "";
        }
        int state = 0;
        int keyBase;
        int keyOffset;
        if (nextStep != 0) {
            WHERE.append(part);
            keyBase = 118;
            nextGuardText = "";
            keyOffset = 6;
        } else {
            keyBase = 0;
            keyOffset = 0;
        }
        int secondKey;
        int secondSeed;
        if (Integer.parseInt(nextGuardText) != 0) {
            secondKey = 1;
            secondSeed = 1;
        } else {
            // The second fragment key in this branch is 118 + 6 = 124.
            secondKey = keyBase + keyOffset;
            secondSeed = StringSlicer.substring();
        }
        String secondPart = StringSlicer.substring(secondKey, secondSeed * 4 % secondSeed != 0 ? StringDecoder.regionMatches("", 3) : "");
        int thirdStep;
        int minuend;
        int subtrahend;
        if (Integer.parseInt("") != 0) {
            thirdStep = 8;
            minuend = 0;
            subtrahend = 0;
        } else {
            WHERE.append(secondPart);
            subtrahend = -24;
            minuend = 55;
            thirdStep = 3;
        }
        int thirdSeed;
        int thirdKey;
        int thirdDivisor;
        if (thirdStep != 0) {
            thirdSeed = StringSlicer.substring();
            // The third fragment key in this branch is 55 - (-24) = 79.
            thirdKey = minuend - subtrahend;
            thirdDivisor = thirdSeed;
        } else {
            thirdSeed = 1;
            thirdDivisor = 1;
            thirdKey = 1;
        }
        String thirdPart = StringSlicer.substring(thirdKey, thirdSeed * 4 % thirdDivisor != 0 ? StringDecoder.regionMatches("", 62) : "");
        int fourthStep;
        int fourthBase;
        int fourthFactor;
        if (Integer.parseInt("") != 0) {
            fourthStep = 15;
            fourthBase = 0;
            fourthFactor = 0;
        } else {
            WHERE.append(thirdPart);
            fourthBase = 51;
            fourthFactor = 29;
            fourthStep = 5;
        }
        int fourthSeed;
        int fourthKey;
        if (fourthStep != 0) {
            fourthSeed = StringSlicer.substring();
            // The fourth fragment key in this branch is 51 * 29 = 1479.
            fourthKey = fourthBase * fourthFactor;
            multiplier = fourthSeed;
        } else {
            fourthSeed = 1;
            fourthKey = 1;
        }
        String fourthPart = StringSlicer.substring(fourthKey, multiplier * 3 % fourthSeed != 0 ? StringDecoder.regionMatches("", 125) : "");
        if (Integer.parseInt("") != 0) {
            counter = 11;
            spareText = "";
        } else {
            WHERE.append(fourthPart);
            // After the fourth fragment is appended, fourthPart is reused to carry networkName,
            // which is appended next.
            fourthPart = networkName;
        }
        if (counter != 0) {
            WHERE.append(fourthPart);
            fourthPart = "";
        } else {
            state = counter + 5;
            guardText = spareText;
        }
        String selection;
        if (Integer.parseInt(guardText) != 0) {
            state += 12;
            selection = null;
        } else {
            // The finished builder text becomes the selection, and state turns non-zero, which
            // makes the block below obtain the resolver and URI.
            selection = WHERE.append(fourthPart).toString();
            state += 6;
        }

        ContentResolver cr;
        Uri contentUri;
        if (state != 0) {
            cr = ctx.getContentResolver();
            contentUri = OffNetworksProvider.CONTENT_URI;
        } else {
            cr = null;
            contentUri = null;
        }
        // Deletes only the rows of OffNetworksProvider that match the selection. The number of
        // deleted rows is ignored, so deleting nothing is not treated as an error.
        cr.delete(contentUri, selection, null);
    }
}
