package com.beltera.mcs.views.controlsalerts.model;

/**
 * One row of the controls and alerts list: its icon, title and the summary of what is set.
 */
public class ControlAlertListItemData {
    private final int icon;
    private final String title;
    private final String summary;

    public ControlAlertListItemData(int icon, String title, String summary) {
        this.icon = icon;
        this.title = title;
        this.summary = summary;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }
}
