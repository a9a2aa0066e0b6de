/*
 * Holds the four texts of one dialog as a serializable bean. Each field is a String that stays
 * null until set, and nothing here checks, trims or formats them, so a caller building the dialog
 * must handle a missing title, description or button label itself.
 */
package com.beltera.mcs.views.dynamiclink;

import java.io.Serializable;

/**
 * The dialog a dynamic link shows before or after its action: title, description and the labels of
 * its two buttons.
 */
public class DynamicLinkShowDialog implements Serializable {
    private String actionTitle;
    private String actionDescription;
    private String actionPositiveButtonLabel;
    private String actionNegativeButtonLabel;

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public String getActionPositiveButtonLabel() {
        return actionPositiveButtonLabel;
    }

    public void setActionPositiveButtonLabel(String actionPositiveButtonLabel) {
        this.actionPositiveButtonLabel = actionPositiveButtonLabel;
    }

    public String getActionNegativeButtonLabel() {
        return actionNegativeButtonLabel;
    }

    public void setActionNegativeButtonLabel(String actionNegativeButtonLabel) {
        this.actionNegativeButtonLabel = actionNegativeButtonLabel;
    }

}
