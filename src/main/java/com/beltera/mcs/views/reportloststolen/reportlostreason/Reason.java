package com.beltera.mcs.views.reportloststolen.reportlostreason;

/**
 * A reason the user can give when reporting a card lost or stolen: its code, name, subtitle, order
 * in the list and whether it is the selected one.
 */
public class Reason {
    private String reasonCode;
    private String reasonName;
    private String reasonSubTitle;
    private Integer displayOrder;
    private boolean reasonSelected;

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public String getReasonSubTitle() {
        return reasonSubTitle;
    }

    public void setReasonSubTitle(String reasonSubTitle) {
        this.reasonSubTitle = reasonSubTitle;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public boolean isReasonSelected() {
        return reasonSelected;
    }

    public void setReasonSelected(boolean reasonSelected) {
        this.reasonSelected = reasonSelected;
    }

}
