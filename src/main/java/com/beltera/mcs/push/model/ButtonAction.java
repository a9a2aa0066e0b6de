package com.beltera.mcs.push.model;

import java.io.Serializable;

/**
 * A button of an actionable push notification, as the notification data lists them: its id, label
 * and the operation it answers with.
 */
public class ButtonAction implements Serializable {

    private String buttonId;
    private String displayLabel;
    private String actionOpId;

    public String getButtonId() {
        return buttonId;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public String getActionOpId() {
        return actionOpId;
    }
}
