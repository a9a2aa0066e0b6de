package com.beltera.mcs.api;

import android.app.Activity;
import android.content.Context;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.internal.api.request.RegisterDeviceRequest;
import com.beltera.mcs.views.creditwellness.program.ProgramStringDecoder;
import java.util.Map;

public class MCSApiHandler {
    private MCSLogger logger = new MCSLogger();


    public void sendProvisionResult(String subjectCode, final Context applicationContext, final MCSApiResponseListener mcsApiResponseListener, Map<String, Object> dataMap){
        ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 38), StringDecoder.decode("", 2), subjectCode, dataMap, applicationContext);
        StringBuilder url = new StringBuilder();
        url.append(buildApiUrl(applicationContext))
                .append(StringDecoder.decode("", 3))
                .append(StringDecoder.decode("", 275));

        sendConnectorRequest(connectorRequestModel,url.toString(),applicationContext,mcsApiResponseListener,StringDecoder.decode("", 6));
    }


    public void setAccountPolicy(String policyLabel, Activity activity,final MCSApiResponseListener mcsApiResponseListener, Map<String, Object> dataMap) {
        ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 1769), StringDecoder.decode("", -45),
                policyLabel, dataMap, activity);
        StringBuilder stringBuilder = new StringBuilder();
        String uri = stringBuilder
                .append(buildApiUrl(activity))
                .append(StringDecoder.decode("", 637))
                .append(StringDecoder.decode("", 3))
                .toString();
        sendConnectorRequest(connectorRequestModel,uri,activity,mcsApiResponseListener,StringDecoder.decode("", 4));
    }

    public boolean setApplicationInfo(String subjectCode, Context applicationContext, final MCSApiResponseListener mcsApiResponseListener, Map<String, Object> dataMap) {
        boolean  isRequestSent = false;
        ConnectorRequestModel connectorRequestModel = buildRequestModel(ProgramStringDecoder.decode(621, ""), ProgramStringDecoder.decode(186, ""), subjectCode, dataMap, applicationContext);
        boolean dataChangedFromLastRequestSent = RegisterDeviceRequest.isDataChangedFromLastRequestSent(applicationContext, connectorRequestModel.getData());
        if(dataChangedFromLastRequestSent) {
            isRequestSent = true;
            StringBuilder url = new StringBuilder();
            url.append(buildApiUrl(applicationContext))
                    .append(ProgramStringDecoder.decode(66, ""))
                    .append(ProgramStringDecoder.decode(4, ""));
            sendConnectorRequest(connectorRequestModel, url.toString(), applicationContext, mcsApiResponseListener, ProgramStringDecoder.decode(88, ""));
        }else{
            logger.debug(ProgramStringDecoder.decode(88, ""), ProgramStringDecoder.decode(32, ""));
        }
        return isRequestSent;
    }

    public void setCardPolicy(String policyLabel, Activity activity,final MCSApiResponseListener mcsApiResponseListener, Map<String, Object> dataMap) {
        ConnectorRequestModel connectorRequestModel = buildRequestModel(StringDecoder.decode("", 945), StringDecoder.decode("", 3),
                policyLabel, dataMap, activity);
        StringBuilder stringBuilder = new StringBuilder();
        String uri = stringBuilder
                .append(buildApiUrl(activity))
                .append(StringDecoder.decode("", 35))
                .append(StringDecoder.decode("", 49))
                .toString();
        sendConnectorRequest(connectorRequestModel,uri,activity,mcsApiResponseListener,StringDecoder.decode("", 138));
    }

    public void setFraudTransactions(String policyLabel, Activity activity,final MCSApiResponseListener mcsApiResponseListener, Map<String, Object> dataMap) {
        ConnectorRequestModel connectorRequestModel = buildRequestModel(ProgramStringDecoder.decode(25, ""), ProgramStringDecoder.decode(3, ""),
                policyLabel, dataMap, activity);
        StringBuilder stringBuilder = new StringBuilder();
        String uri = stringBuilder
                .append(buildApiUrl(activity))
                .append(ProgramStringDecoder.decode(51, ""))
                .append(ProgramStringDecoder.decode(1377, ""))
                .toString();
        sendConnectorRequest(connectorRequestModel,uri,activity,mcsApiResponseListener,ProgramStringDecoder.decode(45, ""));
    }
}
