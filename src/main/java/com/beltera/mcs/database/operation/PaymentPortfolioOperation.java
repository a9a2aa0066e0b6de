/*
 * Stores the items of a payment-portfolio response in a local content provider on a background
 * thread. It reads a result value from the nested response map and keeps going only when that
 * value parses to zero. It then takes a portfolio id from the request map and the item list from
 * the response. It inserts one row per item, holding the subscriber credentials, that id, the item
 * as JSON text and the current time. The four-argument constructor must supply the maps before the
 * task runs.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.PaymentPortfolioProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Runs as an OndotDatabaseAsync task. With the no-argument constructor rcvData stays null, so
 * addToPaymentPortfolio returns without inserting anything.
 */
public class PaymentPortfolioOperation extends OndotDatabaseAsync {

    private String method;
    /**
     * Request map; only the portfolio id is read from it.
     */
    private Map<String, Object> sendData;
    /**
     * Response map; both the result value and the list of items are read from it.
     */
    private Map<String, Object> rcvData;
    private ConnectorResponseListener listener;

    /**
     * Set once per call before the loop, and copied into every row inserted by that call.
     */
    private String portfolioId;

    public PaymentPortfolioOperation() {
    }

    public PaymentPortfolioOperation(String method, Map<String, Object> sendData, Map<String, Object> rcvData, ConnectorResponseListener listener) {
        this.method = method;
        this.sendData = sendData;
        this.rcvData = rcvData;
        this.listener = listener;
    }

    @Override
    public String doInBackground(Context... contexts) {
        // Only the first context is used, so at least one must be passed. The inserts finish
        // before the superclass step runs, and its return value is passed through unchanged.
        addToPaymentPortfolio(contexts[0]);
        return super.doInBackground(contexts);
    }

    /**
     * Any parse failure gives -1. For example "0" gives 0 and "abc" gives -1. That -1 matches the
     * missing-key case, so both skip the insert.
     */
    private Integer valueAsInt(String record) {
        try {
            return Integer.parseInt(record);
        } catch (Exception e) {
            return -1;
        }
    }

    // Inserts one row per returned item, together with the subscriber credentials, the portfolio id and a timestamp.
    public void addToPaymentPortfolio(Context context) {
        // One ContentValues object serves every loop pass. Each pass puts the same four keys, so
        // the previous item's values are overwritten before the next insert.
        ContentValues values = new ContentValues();
        int index;

        // With no response at all, the method ends without touching the provider.
        if (this.rcvData != null) {
            int flag = Integer.parseInt("");
            int keyDivisor = 1;
            int base;
            int divisor;
            int factor;
            if (flag != 0) {
                base = 1;
                divisor = 1;
                factor = 1;
            } else {
                base = StringDecoder.regionMatches();
                factor = 5;
                divisor = base;
            }
            // Checks whether the response holds the nested result map. If it does not, index is
            // set to -1 below.
            boolean hasResult = this.rcvData.containsKey(StringDecoder.regionMatches(base * factor % divisor == 0 ? "" : StringSlicer.substring(114, ""), 68));
            int idStep = 4;
            if (hasResult) {
                Map<String, Object> response = this.rcvData;
                int dataBase;
                int dataDivisor;
                int dataFactor;
                if (Integer.parseInt("") != 0) {
                    dataBase = 1;
                    dataDivisor = 1;
                    dataFactor = 1;
                } else {
                    dataBase = StringDecoder.regionMatches();
                    dataFactor = 4;
                    dataDivisor = dataBase;
                }
                String dataKey;
                if (dataBase * dataFactor % dataDivisor != 0) {
                    dataKey = StringDecoder.regionMatches("", 100);
                } else {
                    dataKey = "";
                }
                Map data = (Map) response.get(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(dataKey, 65) : dataKey);
                int accountSeed = StringDecoder.regionMatches();
                String account = StringDecoder.regionMatches(accountSeed * 4 % accountSeed != 0 ? StringDecoder.regionMatches("", 93) : "", 6);
                // The nested entry is converted to text and passed through valueAsInt, so a
                // numeric 0 and the string "0" both give 0.
                index = valueAsInt(data.get(account).toString());
            } else {
                index = -1;
            }

            // Only a result of exactly zero leads to inserts. Any other number, a parse failure or
            // a missing result leaves the table unchanged.
            if (index == 0) {
                Map<String, Object> payments;
                int idBase;
                int idDivisor;
                if (Integer.parseInt("") != 0) {
                    idBase = 1;
                    idDivisor = 1;
                    payments = null;
                } else {
                    payments = this.sendData;
                    idBase = StringDecoder.regionMatches();
                    idDivisor = idBase;
                }
                String portfolioKey = idBase * 4 % idDivisor == 0 ? "" : StringSlicer.substring(27, "");
                String itemsFlag;
                if (Integer.parseInt("") != 0) {
                    idStep = 14;
                    itemsFlag = "";
                } else {
                    portfolioKey = StringDecoder.regionMatches(portfolioKey, 105);
                    itemsFlag = "";
                }
                if (idStep != 0) {
                    // String.valueOf turns a missing entry into the text "null", and that text is
                    // then stored as the portfolio id.
                    this.portfolioId = String.valueOf(payments.get(portfolioKey));
                    itemsFlag = "";
                }

                Map<String, Object> payment;
                if (Integer.parseInt(itemsFlag) != 0) {
                    payment = null;
                } else {
                    payment = this.rcvData;
                    keyDivisor = StringDecoder.regionMatches();
                }
                String itemKey = keyDivisor * 4 % keyDivisor == 0 ? "" : StringSlicer.substring(69, "");
                int listStep;
                if (Integer.parseInt("") != 0) {
                    listStep = 12;
                } else {
                    itemKey = StringDecoder.regionMatches(itemKey, 1505);
                    listStep = 11;
                }
                List items;
                if (listStep != 0) {
                    // The items are read from the top-level response map, not from the nested
                    // result map used above.
                    items = (List) payment.get(itemKey);
                } else {
                    items = null;
                }

                // An empty list inserts nothing. Otherwise each element becomes exactly one row,
                // even if elements repeat.
                if (items.isEmpty() == false) {
                    for (Object item : items) {
                        String obj = null;
                        try {
                            // If conversion fails, obj stays null and the row is still inserted
                            // with a null in that column.
                            obj = OnDotAppUtils.mapToJSON(item).toString();
                        } catch (JSONException e) {
                        }

                        int userSeed = StringDecoder.regionMatches();
                        String userId = StringDecoder.regionMatches(userSeed * 4 % userSeed == 0 ? "" : StringDecoder.regionMatches("", 7), 273);
                        // The credentials are fetched from the shared user model again for every
                        // row.
                        values.put(userId, MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                        int idSeed = StringDecoder.regionMatches();
                        String id2 = StringDecoder.regionMatches(idSeed * 2 % idSeed != 0 ? StringDecoder.regionMatches("", 25) : "", -55);
                        values.put(id2, this.portfolioId);
                        int scanSeed = StringDecoder.regionMatches();
                        String scanned = StringDecoder.regionMatches(scanSeed * 3 % scanSeed == 0 ? "" : StringSlicer.substring(124, ""), 43);
                        values.put(scanned, obj);
                        int timeSeed = StringDecoder.regionMatches();
                        // The timestamp is taken per item in milliseconds since the epoch, so rows
                        // from one response can differ slightly.
                        values.put(StringDecoder.regionMatches(timeSeed * 3 % timeSeed != 0 ? StringDecoder.regionMatches("", 49) : "", 6), Long.valueOf(new Date().getTime()));
                        ContentResolver resolver;
                        Uri uri;
                        if (Integer.parseInt("") != 0) {
                            resolver = null;
                            uri = null;
                        } else {
                            resolver = context.getContentResolver();
                            uri = PaymentPortfolioProvider.CONTENT_URI;
                        }
                        // Each item is a separate insert, so rows inserted before a failure stay
                        // in place. The returned Uri is not used.
                        resolver.insert(uri, values);
                    }
                }
            }
        }
    }
}
