/*
 * Holds one alert category for the request that saves the additional alert settings: its bit
 * position, on/off flag, channel bitmap and alert types. Values are set and read through plain
 * accessors that do no checks.
 */
package com.beltera.mcs.views.additionalalerts.model;

import java.util.List;

/**
 * One alert category in the request that saves the additional alert settings, with its alert types.
 */
public class AlertCategoryRequest {
    private int bitPosition;
    private boolean enabled;
    private int channelBitmap;
    /**
     * Null until set. The getter returns the stored list itself, so any later change made to that
     * list shows in the request.
     */
    private List<AlertTypeRequest> alertChannelMappings;

    public int getBitPosition() {
        return bitPosition;
    }

    public void setBitPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getChannelBitmap() {
        return channelBitmap;
    }

    public void setChannelBitmap(int channelBitmap) {
        this.channelBitmap = channelBitmap;
    }

    public List<AlertTypeRequest> getAlertChannelMappings() {
        return alertChannelMappings;
    }

    public void setAlertChannelMappings(List<AlertTypeRequest> alertChannelMappings) {
        this.alertChannelMappings = alertChannelMappings;
    }

}
