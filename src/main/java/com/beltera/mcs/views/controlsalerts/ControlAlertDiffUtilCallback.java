/*
 * Tells DiffUtil how two lists of control-alert tabs relate. Tabs at two positions count as the
 * same item when their getType values are ==, and as unchanged when equals holds. For a changed
 * item the payload is the new tab's control-alert data, which
 * ControlsAlertsPagerAdapter.onBindViewHolder forwards to the live fragment.
 */
package com.beltera.mcs.views.controlsalerts;

import androidx.recyclerview.widget.DiffUtil;

import com.beltera.mcs.views.controlsalerts.model.ControlAlertTab;

import java.util.List;

public class ControlAlertDiffUtilCallback extends DiffUtil.Callback {
    private final List<ControlAlertTab> newTabs;
    private final List<ControlAlertTab> oldTabs;

    /**
     * The first argument is the old list and the second is the new one; the lists are kept as
     * given, not copied.
     */
    public ControlAlertDiffUtilCallback(List<ControlAlertTab> list, List<ControlAlertTab> list2) {
        this.oldTabs = list;
        this.newTabs = list2;
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        return this.oldTabs.get(i).equals(this.newTabs.get(i2));
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        return this.oldTabs.get(i).getType() == this.newTabs.get(i2).getType();
    }

    @Override
    public Object getChangePayload(int i, int i2) {
        try {
            return this.newTabs.get(i2).getControlAlertData();
        } catch (ControlAlertDiffUtilCallback$NullPointerException unused) {
            return null;
        }
    }

    @Override
    public int getNewListSize() {
        try {
            return this.newTabs.size();
        } catch (ControlAlertDiffUtilCallback$NullPointerException unused) {
            return 0;
        }
    }

    @Override
    public int getOldListSize() {
        try {
            return this.oldTabs.size();
        } catch (ControlAlertDiffUtilCallback$NullPointerException unused) {
            return 0;
        }
    }
}
