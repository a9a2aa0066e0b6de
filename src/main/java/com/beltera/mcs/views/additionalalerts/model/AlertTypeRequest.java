/*
 * A mutable holder for one alert type in the request that saves additional alert settings: its
 * type code, an int channel bitmap, an enabled flag and a list of alert attributes, each filled
 * through its setter.
 */
package com.beltera.mcs.views.additionalalerts.model;

import com.beltera.mcs.model.AlertAttribute;

import java.util.List;

/**
 * One alert type of a category in the request that saves the additional alert settings.
 */
public class AlertTypeRequest {
    private String alertTypeCode;
    private int channelBitmap;
    private boolean enabled;
    /**
     * Kept as the given reference with no copy, so later changes to the caller's list show up in
     * this request.
     */
    private List<AlertAttribute> alertAttributes;

    public String getAlertTypeCode() {
        return alertTypeCode;
    }

    public void setAlertTypeCode(String alertTypeCode) {
        this.alertTypeCode = alertTypeCode;
    }

    public int getChannelBitmap() {
        return channelBitmap;
    }

    public void setChannelBitmap(int channelBitmap) {
        this.channelBitmap = channelBitmap;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAlertAttributes(List<AlertAttribute> alertAttributes) {
        this.alertAttributes = alertAttributes;
    }

}
