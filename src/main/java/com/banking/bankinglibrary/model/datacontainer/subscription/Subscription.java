package com.banking.bankinglibrary.model.datacontainer.subscription;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A scheduled (recurring) transfer as the server keeps it: its id, its actions, its event
 * conditions by key (SubscriptionFrequencyCondition key names: frequency, start date, end...) and
 * how far it has run (its fulfillment).
 */
public class Subscription {
    private String id;
    private final List<SubscriptionAction> subscriptionActions = new ArrayList<>();
    private final Map<String, String> eventConditions = new HashMap<>();
    private Fulfillment fulfillment;

    /** How far a subscription has run: the date of its next transfer and the runs left. */
    public static class Fulfillment {
        private String nextDate;
        private String remainingRuns;

        public Fulfillment(String nextDate, String remainingRuns) {
            this.nextDate = nextDate;
            this.remainingRuns = remainingRuns;
        }

        public String getNextDate() {
            return nextDate;
        }

        public String getRemainingRuns() {
            return remainingRuns;
        }
    }

    public Subscription(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public List<SubscriptionAction> getSubscriptionActions() {
        return subscriptionActions;
    }

    public Fulfillment getFulfillment() {
        return fulfillment;
    }

    public void setFulfillment(Fulfillment fulfillment) {
        this.fulfillment = fulfillment;
    }

    /** The subscription will run again: it has a next date. */
    public boolean isNextDateAvailable() {
        return fulfillment != null && !TextUtils.isEmpty(fulfillment.getNextDate());
    }

    /** The event condition's value, or null when the subscription has none. */
    public String getEventConditionEntry(String key) {
        return eventConditions.get(key);
    }

    public void setEventConditionEntry(String key, String value) {
        eventConditions.put(key, value);
    }
}
