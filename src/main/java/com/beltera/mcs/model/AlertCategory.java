package com.beltera.mcs.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * An Object Holder for Alert Category's, their information and the Alert Type(s) associated to the Category.
 */

public class AlertCategory implements Serializable {

    // String to hold the Alert Category Name
    private String displayLabel;

    // String to hold the Alert Category Description
    private String description;

    // Integer to hold the Bit Position
    private int bitPosition;

    // boolean to hold the enable status of the Alert Category
    private boolean enabled;

    // Integer to hold the bitmap of the Alert Category for the associated channels
    private int channelBitmap;

    // boolean that outlines if the category is expanded
    private boolean expanded;

    // List of Type AlertType to hold the associated Alert Types to the Alert Category
    private List<AlertType> alertTypeList;

    private boolean hasNonMandatoryAlertTypes;

    private boolean hasAlertTypeWithDynamicAttribute;


    public AlertCategory(){

    }

    /**
     * Overloaded Constructor for the AlertCategory Object Holder.
     *
     * @param displayLabel                  String for the Display Label
     * @param description                   String for the Description
     * @param bitPosition                   int for the Bit Position of the Alert Category
     * @param enabled                       boolean defining if the Alert Category is Enabled
     * @param channelBitmap                 int for the bitmap of the associated channels
     * @param alertTypeList                 List of Alert Types under this Alert Category
     */
    public AlertCategory(String displayLabel, String description, int bitPosition, boolean enabled, int channelBitmap, List<AlertType> alertTypeList) {
        this.displayLabel = displayLabel;
        this.description = description;
        this.bitPosition = bitPosition;
        this.enabled = enabled;
        this.channelBitmap = channelBitmap;
        this.alertTypeList = alertTypeList;
    }

    //Getter and Setters
    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel) {
        try {
            this.displayLabel = displayLabel;
        }
        catch (AlertCategoryNullPointerException e) {
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        try {
            this.description = description;
        }
        catch (AlertCategoryNullPointerException e) {
        }
    }

    public int getBitPosition() {
        return bitPosition;
    }

    public void setBitPosition(int bitPosition) {
        try {
            this.bitPosition = bitPosition;
        }
        catch (AlertCategoryNullPointerException e) {
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        }
        catch (AlertCategoryNullPointerException e) {
        }
    }

    public int getChannelBitmap() {
        return channelBitmap;
    }

    public void setChannelBitmap(int channelBitmap) {
        try {
            this.channelBitmap = channelBitmap;
        }
        catch (AlertCategoryNullPointerException e) {
        }
    }

    public List<AlertType> getAlertTypeList() {
        return alertTypeList;
    }

    public void setAlertTypeList(List<AlertType> alertTypeList) {
        try {
            this.alertTypeList = alertTypeList;
        }
        catch (AlertCategoryNullPointerException e) {
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        try {
            this.expanded = expanded;
        }
        catch (AlertCategoryNullPointerException e) {
        }
    }

    public boolean hasNonMandatoryAlertTypes() {
        return hasNonMandatoryAlertTypes;
    }

    @SuppressWarnings("SameParameterValue")
    public void setHasNonMandatoryAlertTypes(boolean hasNonMandatoryAlertTypes) {
        try {
            this.hasNonMandatoryAlertTypes = hasNonMandatoryAlertTypes;
        }
        catch (AlertCategoryNullPointerException e) {
        }
    }

    public boolean hasAlertTypeWithDynamicAttribute() {
        return hasAlertTypeWithDynamicAttribute;
    }

    @SuppressWarnings("SameParameterValue")
    public void setHasAlertTypeWithDynamicAttribute(boolean hasAlertTypeWithDynamicAttribute) {
        try {
            this.hasAlertTypeWithDynamicAttribute = hasAlertTypeWithDynamicAttribute;
        }
        catch (AlertCategoryNullPointerException e) {
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AlertCategory)) return false;
        AlertCategory that = (AlertCategory) obj;
        return getBitPosition() == that.getBitPosition() &&
                isEnabled() == that.isEnabled() &&
                getChannelBitmap() == that.getChannelBitmap() &&
                Objects.equals(getDisplayLabel(), that.getDisplayLabel()) &&
                Objects.equals(getDescription(), that.getDescription())
                && Objects.equals(getAlertTypeList(), that.getAlertTypeList());
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                getBitPosition(),
                isEnabled(),
                getChannelBitmap(),
                getAlertTypeList()
        );
    }
}
