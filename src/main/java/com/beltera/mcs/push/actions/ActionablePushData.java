package com.beltera.mcs.push.actions;

import org.json.JSONArray;

/**
 * The actionable part of a push message: its category, its button actions and whether the
 * answer may carry the device location.
 */
public class ActionablePushData {

    private final String category;
    private final JSONArray buttonActions;
    private final boolean sendLocation;

    public ActionablePushData(String category, JSONArray buttonActions, boolean sendLocation) {
        this.category = category;
        this.buttonActions = buttonActions;
        this.sendLocation = sendLocation;
    }

    public String getCategory() {
        return category;
    }

    public JSONArray getButtonActions() {
        return buttonActions;
    }

    public boolean canSendLocation() {
        return sendLocation;
    }
}
