package com.banking.bankinglibrary.model.datacontainer.p2p;

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer;

/**
 * Base of the objects the payment (P2P) service returns: an id, and whether the reply held the
 * data the object stands for.
 */
public class P2PCommonObj extends BaseDataContainer {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The reply filled the object; the base only needs an id. */
    public boolean hasValidData() {
        return id != null;
    }
}
