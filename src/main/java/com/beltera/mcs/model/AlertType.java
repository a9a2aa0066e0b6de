package com.beltera.mcs.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * An Object Holder for Alert Type's, their information and the Alert Category the Alert Type is associated to.
 */

public class AlertType implements Serializable {

    // String to hold the Alert Type Name
    private String displayLabel;

    // String to hold the Alert Type Description
    private String description;

    // String to hold the Alert Type Code
    private String alertTypeCode;

    // boolean to hold the mandatory status of the Alert Type
    private boolean mandatory;

    // boolean to hold the enable status of the Alert Type
    private boolean enabled;

    // boolean to hold the integration bitmap enabled status of the Alert Type
    private boolean integrationBitmapEnabled;

    // Integer to hold the bitmap of the Alert Type for the associated channels
    private int channelBitmap;

    // boolean that outlines if the Alert Type is expanded
    private boolean expanded;

    // Integer to hold the Category Bitmap the Alert Type is linked to
    private int categoryBitmap;

    // Integer to hold the position of the Alert Type in the List of Alert Type(s)
    private transient int listPosition;
    private DynamicAttribute dynamicAttribute;


    public AlertType(){

    }

    /**
     * Overloaded Constructor for the AlertType Object Holder.
     *
     * @param displayLabel                  String for the Display Label
     * @param description                   String for the Description
     * @param alertTypeCode                 String for identifying the Alert Type
     * @param mandatory                     boolean defining if the Alert Type is Mandatory
     * @param enabled                       boolean defining if the Alert Type is enabled
     * @param channelBitmap                 int for the bitmap of the channels the Alert Type applies to
     */
    public AlertType(String displayLabel, String description, String alertTypeCode, boolean mandatory, boolean enabled, int channelBitmap) {
        this.displayLabel = displayLabel;
        this.description = description;
        this.alertTypeCode = alertTypeCode;
        this.mandatory = mandatory;
        this.enabled = enabled;
        this.channelBitmap = channelBitmap;
    }

    //Getter and Setter
    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel) {
        try {
            this.displayLabel = displayLabel;
        }
        catch (AlertTypeArrayOutOfBoundsException e) {
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        try {
            this.description = description;
        }
        catch (AlertTypeArrayOutOfBoundsException e) {
        }
    }

    public String getAlertTypeCode() {
        return alertTypeCode;
    }

    public void setAlertTypeCode(String alertTypeCode) {
        try {
            this.alertTypeCode = alertTypeCode;
        }
        catch (AlertTypeArrayOutOfBoundsException e) {
        }
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        try {
            this.mandatory = mandatory;
        }
        catch (AlertTypeArrayOutOfBoundsException e) {
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        }
        catch (AlertTypeArrayOutOfBoundsException e) {
        }
    }

    public boolean isIntegrationBitmapEnabled() {
        return integrationBitmapEnabled;
    }

    public void setIntegrationBitmapEnabled(boolean integrationBitmapEnabled) {
        try {
            this.integrationBitmapEnabled = integrationBitmapEnabled;
        }
        catch (AlertTypeArrayOutOfBoundsException e) {
        }
    }

    public int getChannelBitmap() {
        return channelBitmap;
    }

    public void setChannelBitmap(int channelBitmap) {
        try {
            this.channelBitmap = channelBitmap;
        }
        catch (AlertTypeArrayOutOfBoundsException e) {
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        try {
            this.expanded = expanded;
        }
        catch (AlertTypeArrayOutOfBoundsException e) {
        }
    }

    public int getCategoryBitmap() {
        return categoryBitmap;
    }

    public void setCategoryBitmap(int categoryBitmap) {
        try {
            this.categoryBitmap = categoryBitmap;
        }
        catch (AlertTypeArrayOutOfBoundsException e) {
        }
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        try {
            this.listPosition = listPosition;
        }
        catch (AlertTypeArrayOutOfBoundsException e) {
        }
    }

    public DynamicAttribute getDynamicAttribute() {
        return dynamicAttribute;
    }

    public void setDynamicAttribute(DynamicAttribute dynamicAttribute) {
        try {
            this.dynamicAttribute = dynamicAttribute;
        }
        catch (AlertTypeArrayOutOfBoundsException e) {
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AlertType)) return false;
        AlertType alertType = (AlertType) obj;
        return isMandatory() == alertType.isMandatory() &&
                isEnabled() == alertType.isEnabled() &&
                Objects.equals(isIntegrationBitmapEnabled(), alertType.isIntegrationBitmapEnabled()) &&
                getChannelBitmap() == alertType.getChannelBitmap() &&
                Objects.equals(getDisplayLabel(), alertType.getDisplayLabel()) &&
                Objects.equals(getDescription(), alertType.getDescription()) &&
                Objects.equals(getAlertTypeCode(), alertType.getAlertTypeCode()) &&
                Objects.equals(getDynamicAttribute(), alertType.getDynamicAttribute());
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                getDisplayLabel(),
                getDescription(),
                getAlertTypeCode(),
                isMandatory(),
                isEnabled(),
                isIntegrationBitmapEnabled(),
                getChannelBitmap(),
                getDynamicAttribute()
        );
    }
}
