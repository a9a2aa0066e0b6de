package com.beltera.mcs.dcs.cardissuance.data.model;

import java.io.Serializable;

/**
 * A channel a one-time code can be sent to.
 */
public class TenureChannel implements Serializable {

    private int id;
    private String type;
    private String channel;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getChannel() {
        return channel;
    }
}
