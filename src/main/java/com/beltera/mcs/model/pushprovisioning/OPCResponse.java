package com.beltera.mcs.model.pushprovisioning;

/** The opaque payment card the wallet is given to add the card. */
public class OPCResponse {

    private String opc;

    public String getOpc() {
        return opc;
    }
}
