package com.banking.bankinglibrary.model.datacontainer.receipts;

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer;

/**
 * The receipts service's integration user of the signed-in user: its internal id, with which the
 * receipts screen starts.
 */
public class IntegrationUserDataContainer extends BaseDataContainer {
    private String integrationUserInternalId;

    public String getIntegrationUserInternalId() {
        return integrationUserInternalId;
    }

    public void setIntegrationUserInternalId(String integrationUserInternalId) {
        this.integrationUserInternalId = integrationUserInternalId;
    }
}
