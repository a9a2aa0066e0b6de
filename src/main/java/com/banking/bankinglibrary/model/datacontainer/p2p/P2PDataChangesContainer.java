/*
 * Parses the dataChanges array into one P2PDataChangeContainer per element, in reply order. A
 * missing array leaves the list empty rather than null.
 */
package com.banking.bankinglibrary.model.datacontainer.p2p;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the service's lists: {"dataChanges": [change, ...]}.
 */
public class P2PDataChangesContainer extends P2PCommonObj {
    private final List<P2PDataChangeContainer> dataChanges = new ArrayList<>();

    public static P2PDataChangesContainer fromJson(JSONObject json) {
        P2PDataChangesContainer container = new P2PDataChangesContainer();
        JSONArray array = json.optJSONArray("dataChanges");
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each element is kept even when its entity is unknown; check each change's own
            // hasValidData.
            container.dataChanges.add(P2PDataChangeContainer.fromJson(array.optJSONObject(i)));
        }
        return container;
    }

    @Override
    public boolean hasValidData() {
        // Always true, even with no changes listed: unlike the base class, no id is needed, and an
        // empty list counts as a valid reply.
        return true;
    }

    public List<P2PDataChangeContainer> getDataChanges() {
        return dataChanges;
    }
}
