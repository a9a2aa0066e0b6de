package com.beltera.mcs.api.connector;

import java.util.Map;

class ConnectorFactory {


    /**
     * Creates Connector Operation Interface.
     *
     * @param connectorId The Connector enum
     * @param parameters The parameters
     * @param dbParameters The database parameters
     * @param url The url string
     * @param action The action
     * @param fileName The filename
     * @param authToken The auth token
     * @return ConnectorOperationInterface ConnectorOperationInterface
     */
    public static ConnectorOperationInterface create(ConnectorId connectorId, Map<String, Object> parameters, Map<String, Object> dbParameters, String url, String action, String fileName, String authToken) {

        ConnectorOperationInterface connectorObject;


        if(connectorId.equals(ConnectorId.DATABASE)) {
            connectorObject = new DatabaseConnector(parameters, dbParameters, fileName, authToken);
        } else if (connectorId.equals(ConnectorId.IMAGE)) {
            connectorObject = new ImageConnector(parameters, action, url, fileName, authToken);
        } else if (connectorId.equals(ConnectorId.SERVER)) {
            connectorObject = new HttpConnector(parameters, action, url, fileName, authToken);
        } else if (connectorId.equals(ConnectorId.CLOUD_SERVER)) {
            connectorObject = new HttpConnector(parameters, action, url, fileName, authToken);
        } else if (connectorId.equals(ConnectorId.STUB)) {
            connectorObject = new StubConnector(parameters, fileName, authToken);
        } else {
            connectorObject = new DatabaseConnector(parameters, dbParameters, authToken, fileName);
        }

        return connectorObject;
    }


}
