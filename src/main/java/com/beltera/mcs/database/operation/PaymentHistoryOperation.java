/*
 * Saves payment history records from a service response into a content provider, then runs the
 * parent's background work. The constructor stores the request and response maps. doInBackground
 * calls addToPaymentHistory with the first context before delegating to the parent.
 * addToPaymentHistory reads the account number from the request map and a status code from a
 * nested map in the response. When the status is 0 and the record list is non-empty, each record
 * is inserted as a JSON string. Otherwise deleteOlderData removes rows for that account and
 * subscriber. The accountNumber field links the insert and delete paths.
 */
package com.beltera.mcs.database.operation;

import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.PaymentHistoryProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PaymentHistoryOperation extends OndotDatabaseAsync
{

    private String endpoint;
    private Map<String, Object> requestParams;
    private Map<String, Object> responseMap;
    private ConnectorResponseListener listener;

    private String accountNumber;

    public PaymentHistoryOperation()
    {
    }

    /**
     * The request map supplies the account number, and the response map supplies the status and
     * the record list.
     */
    public PaymentHistoryOperation(String endpoint,
                                   Map<String, Object> requestMap,
                                   Map<String, Object> responseMap,
                                   ConnectorResponseListener connectorResponseListener)
    {
        this.requestParams = requestMap;
        this.responseMap = responseMap;
        this.listener = connectorResponseListener;
        this.endpoint = endpoint;
    }

    /**
     * params must hold at least one Context. If PaymentHistoryOperationIOException is thrown, null
     * is returned and the parent's result is skipped.
     */
    @Override
    public String doInBackground(Context... params)
    {
        try
        {
            addToPaymentHistory(params[0]);
            return super.doInBackground(params);
        } catch (PaymentHistoryOperationIOException e)
        {

        }
        return null;
    }

    /**
     * Any parse failure gives -1, including null or "12x". Because -1 is not 0, such a status
     * sends addToPaymentHistory to the delete path.
     */
    private Integer parseIntSafely(String value)
    {
        try
        {
            return Integer.parseInt(value);
        } catch (Exception e)
        {
            return -1;
        }
    }

    // Map keys and column names are stored encoded and decoded at runtime.
    public void addToPaymentHistory(Context context)
    {
        ContentValues values = new ContentValues();
        if (requestParams != null && requestParams
                .containsKey(LabelStringDecoder.decode("", 5)))
        {
            // String.valueOf turns a missing value into "null". If the key is absent,
            // accountNumber keeps its earlier value.
            accountNumber = String
                    .valueOf(requestParams.get(LabelStringDecoder.decode("", 36)));
        }
        if (responseMap != null)
        {
            // The status is -1 when the key is missing, so only a parsed value of exactly 0 leads
            // to inserts.
            int statusCode = responseMap.containsKey(LabelStringDecoder.decode("", 1425)) ? parseIntSafely(((Map<String, Object>) responseMap
                    .get(LabelStringDecoder.decode("", 121)))
                    .get(LabelStringDecoder.decode("", 375))
                    .toString())
                    : -1;
            if (statusCode == 0)
            {
                List<Object> recordsList = (List<Object>) responseMap.get(LabelStringDecoder.decode("", -70));
                if (!recordsList.isEmpty())
                {
                    for (Object responseObject : recordsList)
                    {
                        // If JSON conversion fails, object stays null and the row is still
                        // inserted with null in that column.
                        String object = null;
                        try
                        {
                            object = OnDotAppUtils.mapToJSON(responseObject).toString();
                        } catch (JSONException e)
                        {

                        }
                        // values is reused on every pass, and each put overwrites the same keys,
                        // so each insert carries one complete row.
                        values.put(LabelStringDecoder.decode("", -79),
                                MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
                        values.put(LabelStringDecoder.decode("", 3), accountNumber);
                        values.put(LabelStringDecoder.decode("", 5), object);
                        // The milliseconds-since-epoch timestamp is taken separately for each
                        // record.
                        values.put(LabelStringDecoder.decode("", 225),
                                new Date().getTime());
                        context.getContentResolver()
                                .insert(PaymentHistoryProvider.CONTENT_URI, values);
                    }
                } else
                {
                    deleteOlderData(context);
                }
            } else
            {
                deleteOlderData(context);
            }
        }
    }

    /**
     * The selection arguments go in this order: account number, then subscriber credentials. A
     * PaymentHistoryOperationIOException is ignored.
     */
    public void deleteOlderData(Context context)
    {
        try
        {
            context.getContentResolver()
                    .delete(PaymentHistoryProvider.CONTENT_URI,
                            StringSlicer.decode(3, ""),
                            new String[]{accountNumber,
                                    MCSUserModel.getSharedInstance(context)
                                            .getUniqueSubscriberCredentials()});
        } catch (PaymentHistoryOperationIOException exception)
        {

        }
    }
}
