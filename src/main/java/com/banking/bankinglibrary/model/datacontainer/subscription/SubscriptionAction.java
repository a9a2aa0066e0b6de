package com.banking.bankinglibrary.model.datacontainer.subscription;

import java.util.HashMap;
import java.util.Map;

/**
 * What a scheduled transfer does each time it runs: its attributes by key
 * (SubscriptionFrequencyCondition.TransferActionAttributeKeyEnum names: accounts, amount, memo).
 */
public class SubscriptionAction {
    private final Map<String, String> attributes = new HashMap<>();

    /** The attribute's value, or null when the action has none. */
    public String getAttribute(String key) {
        return attributes.get(key);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }
}
