package com.banking.bankinglibrary.model.datacontainer.p2p;

/**
 * A contact's bank account: the account number and its bank's routing number.
 */
public class P2PAccountToken extends P2PToken {
    private String routingNumber;

    public P2PAccountToken() {
        super(P2PContactTokenTypeEnum.ACCOUNT_TOKEN);
    }

    public String getAccountNumber() {
        return getContactInfo();
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }
}
