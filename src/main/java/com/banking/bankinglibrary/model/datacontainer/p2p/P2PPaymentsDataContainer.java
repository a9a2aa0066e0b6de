package com.banking.bankinglibrary.model.datacontainer.p2p;

/**
 * The user's payments at the service; the session drops it with the other P2P data.
 */
public class P2PPaymentsDataContainer extends P2PCommonObj {
}
