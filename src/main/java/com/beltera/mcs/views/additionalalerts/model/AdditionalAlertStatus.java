package com.beltera.mcs.views.additionalalerts.model;

/**
 * Whether a card's additional alerts are on, with the summary label and the selected alert type's
 * label that the card's back page shows.
 */
public class AdditionalAlertStatus {
    private boolean enabled;
    private String label;
    private String alertTypeLabel;

    public AdditionalAlertStatus(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAlertTypeLabel() {
        return alertTypeLabel;
    }

    public void setAlertTypeLabel(String alertTypeLabel) {
        this.alertTypeLabel = alertTypeLabel;
    }
}
