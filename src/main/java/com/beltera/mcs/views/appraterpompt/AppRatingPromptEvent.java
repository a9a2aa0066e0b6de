package com.beltera.mcs.views.appraterpompt;

/**
 * The user events that count towards the app rating prompt. The id names the event in the
 * preferences and in the resources that configure it (enabled, reset on upgrade, rolling days,
 * trigger count).
 */
public enum AppRatingPromptEvent {
    TRAVEL_PLAN_ADDED("travel_plan_added"),
    PUSH_PROVISIONING_SUCCESSFUL("push_provisioning_successful"),
    VIEW_SPEND_INSIGHT("view_spend_insight");

    private final String id;

    AppRatingPromptEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
