/*
 * Pairs a tab title and a ControlsAlertsFragment.Type with the ControlAlertData shown under that
 * tab, and setters can replace all three. Equality and hashing delegate into ControlAlertData, so
 * two tabs match only when their titles, types and data all agree.
 */
package com.beltera.mcs.views.controlsalerts.model;

import com.beltera.mcs.views.controlsalerts.ControlsAlertsFragment;

import java.util.Objects;

/**
 * POJO Class for the Tab Title, Tab Type, and Tab Data
 */
public class ControlAlertTab
{
    private String title;
    private ControlsAlertsFragment.Type type;
    private ControlAlertData controlAlertData;

    public ControlAlertTab(String title, ControlsAlertsFragment.Type type, ControlAlertData controlAlertData)
    {
        this.title = title;
        this.type = type;
        this.controlAlertData = controlAlertData;
    }

    public String getTitle()
    {
        return title;
    }

    public ControlsAlertsFragment.Type getType()
    {
        return type;
    }

    public ControlAlertData getControlAlertData()
    {
        return controlAlertData;
    }

    public void setControlAlertData(ControlAlertData controlAlertData)
    {
        this.controlAlertData = controlAlertData;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setType(ControlsAlertsFragment.Type type)
    {
        this.type = type;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ControlAlertTab))
        {
            return false;
        }
        ControlAlertTab that = (ControlAlertTab) o;
        // Type is compared by reference with ==, while title and data use Objects.equals, so null
        // titles or null data on both sides still match.
        return Objects.equals(getTitle(), that.getTitle()) && getType() == that.getType() && Objects.equals(getControlAlertData(), that.getControlAlertData());
    }

    @Override
    public int hashCode()
    {
        // The hash includes the mutable data, so editing the held ControlAlertData changes this
        // tab's hash too.
        return Objects.hash(getTitle(), getType(), getControlAlertData());
    }
}
