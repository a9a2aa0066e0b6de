package com.beltera.mcs.api.connector;

import java.util.Map;

/**
 * One request for a connector: the API and module it is for, the callback id, the connector it
 * goes to and its data (and, for the database connector, the data to store).
 */
public class ConnectorRequestModel {

    private String apiId;
    private String moduleId;
    private String callBackId;
    private ConnectorId connectorId;
    private Map<String, Object> data;
    private Map<String, Object> dbData;

    public String getApiId() {
        return apiId;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getCallBackId() {
        return callBackId;
    }

    public void setCallBackId(String callBackId) {
        this.callBackId = callBackId;
    }

    public ConnectorId getConnectorId() {
        return connectorId;
    }

    public void setConnectorId(ConnectorId connectorId) {
        this.connectorId = connectorId;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getDbData() {
        return dbData;
    }

    public void setDbData(Map<String, Object> dbData) {
        this.dbData = dbData;
    }
}
