package com.banking.bankinglibrary.model.datacontainer.p2p;

import org.json.JSONObject;

/**
 * Whether the service's copy of one list is up to date: {"entity", "current"}.
 */
public class P2PDataChangeContainer extends P2PCommonObj {
    private P2PEntityEnum entityName;
    private boolean current;

    public static P2PDataChangeContainer fromJson(JSONObject json) {
        P2PDataChangeContainer change = new P2PDataChangeContainer();
        change.entityName = P2PEntityEnum.fromValue(json.optString("entity"));
        change.current = json.optBoolean("current");
        return change;
    }

    @Override
    public boolean hasValidData() {
        return entityName != null;
    }

    public P2PEntityEnum getEntityName() {
        return entityName;
    }

    /** False while the service is still bringing the list up to date (it is to be loaded later). */
    public boolean isEntityFresh() {
        return current;
    }

    @Override
    public String toString() {
        return "P2PDataChange " + entityName + " current=" + current;
    }
}
