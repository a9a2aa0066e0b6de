/*
 * Shared entry point for two kinds of request. The first performRequest builds a connector through
 * ConnectorFactory from the model's connector id and data, then hands it the context and listener.
 * The second sends a cloud API call through a new CloudAPIConnector. Both use the requestKey
 * field: the first overwrites it with the given or derived key, and the second fills it only while
 * it is still null. The constructor is private, so callers obtain the object through
 * getSharedInstance.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.exception.OndotBlankValueError;
import com.beltera.mcs.exception.OndotConnectorIdNullException;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class CbesConnector {

    private String requestKey;

    public void performRequest(ConnectorRequestModel requestModel, String customerName, Context context, String requestKey, ConnectorResponseListener listener) throws OndotConnectorIdNullException {

        // A model without a connector id fails here, before any key is stored.
        if(requestModel.getConnectorId() == null){
            throw new OndotConnectorIdNullException();
        }

        // When the caller passes no key, one is derived through StringDecoder.
        if(requestKey == null){
            int seed = StringDecoder.regionMatches();
            requestKey = StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 48) : "", 4);
        }

        // The stored key stays in the shared instance, so a later call of the second overload
        // finds it non-null and keeps it.
        this.requestKey = requestKey;
        ConnectorId connectorId = requestModel.getConnectorId();
        ConnectorOperationInterface connectorOperationInterface = ConnectorFactory.create(connectorId,requestModel.getData(),requestModel.getDbData(),customerName,this.requestKey,requestModel.getCallBackId(),requestModel.getApiId());
        connectorOperationInterface.performRequest(context, listener);

    }


    public void performRequest(Context context, String url, String apiName, CloudApiResponseListener listener) throws OndotBlankValueError {
        // context and url must be non-null or OndotBlankValueError is thrown; apiName and listener
        // are not checked.
        requireNonNull(context);
        requireNonNull(url);
        if( this.requestKey == null){
            int seed = StringDecoder.regionMatches();
            this.requestKey = StringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(14, ""), 315);
        }
        new CloudAPIConnector(url,apiName).performRequest(context,listener);
    }


    private CbesConnector(){
    }

    private static CbesConnector sharedInstance;
    private void requireNonNull(Object field) throws OndotBlankValueError {
        if(field == null){
            int seed = StringSlicer.substring();
            throw new OndotBlankValueError(StringSlicer.substring(5, seed * 3 % seed != 0 ? StringSlicer.substring(97, "") : ""));
        }
    }
    /**
     * Created on the first call; every later call returns the same object.
     */
    public static CbesConnector getSharedInstance(){
        if (sharedInstance == null){
            sharedInstance = new CbesConnector();
        }
        return sharedInstance;
    }
}
