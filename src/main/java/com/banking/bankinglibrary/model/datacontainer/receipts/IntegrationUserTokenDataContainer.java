package com.banking.bankinglibrary.model.datacontainer.receipts;

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer;

/**
 * The token of the receipts service's integration user, with which the receipts screen signs in.
 */
public class IntegrationUserTokenDataContainer extends BaseDataContainer {
    private String integrationUserToken;

    public String getIntegrationUserToken() {
        return integrationUserToken;
    }

    public void setIntegrationUserToken(String integrationUserToken) {
        this.integrationUserToken = integrationUserToken;
    }
}
