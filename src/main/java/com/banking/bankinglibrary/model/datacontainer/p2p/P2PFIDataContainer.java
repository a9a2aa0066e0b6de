package com.banking.bankinglibrary.model.datacontainer.p2p;

import org.json.JSONObject;

/**
 * The financial institution's standing at the payment service: {"id", "active"}; only an active
 * FI has valid data.
 */
public class P2PFIDataContainer extends P2PCommonObj {
    private boolean active;

    public static P2PFIDataContainer fromJson(JSONObject json) {
        P2PFIDataContainer fi = new P2PFIDataContainer();
        fi.setId(json.optString("id", null));
        fi.active = json.optBoolean("active");
        return fi;
    }

    @Override
    public boolean hasValidData() {
        return active;
    }
}
