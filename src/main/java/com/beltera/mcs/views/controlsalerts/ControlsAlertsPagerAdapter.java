/*
 * Feeds a ViewPager2 with one ControlsAlertsFragment per control-alert tab, built from the tab's
 * type, the owner key given at construction and the tab's data. submitList replaces the tab list
 * in place and lets DiffUtil dispatch the inserts, removals and changes. Change payloads reach
 * onBindViewHolder, which hands them to the existing fragment instead of recreating it.
 */
package com.beltera.mcs.views.controlsalerts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.beltera.mcs.views.controlsalerts.model.ControlAlertTab;

import java.util.ArrayList;
import java.util.List;

public class ControlsAlertsPagerAdapter extends FragmentStateAdapter {
    private final List<ControlAlertTab> alertTabs = new ArrayList();
    private final FragmentActivity activity;
    private final String ownerKey;

    /**
     * With a non-empty payload list and a fragment found under the tag built from the item id, the
     * new data goes to that fragment through onDataChanged and super is skipped. Otherwise binding
     * takes the default path.
     */
    public void onBindViewHolder(FragmentViewHolder holder, int i, List<Object> list) {
        if (!list.isEmpty()) {
            List<ControlAlertTab> tabs;
            Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag("" + holder.getItemId());
            if (fragment != null) {
                // parseInt("0") is 0, so the else branch always runs and tabs is alertTabs.
                if (Integer.parseInt("0") != 0) {
                    i = 1;
                    tabs = null;
                } else {
                    tabs = this.alertTabs;
                }
                ((ControlsAlertsFragment) fragment).onDataChanged(tabs.get(i).getControlAlertData());
                return;
            }
            super.onBindViewHolder(holder, i, list);
            return;
        }
        super.onBindViewHolder(holder, i, list);
    }

    public ControlsAlertsPagerAdapter(FragmentActivity fragmentActivity, String str) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
        this.ownerKey = str;
    }

    @Override
    public Fragment createFragment(int i) {
        char c;
        ControlsAlertsFragment.Type type;
        String str;
        String str2;
        List<ControlAlertTab> list = this.alertTabs;
        List<ControlAlertTab> tabs = null;
        ControlAlertTab controlAlertTab = null;
        String str3 = "0";
        // As in onBindViewHolder, the "0" checks always take the branches that read the tab at
        // position i and the owner key.
        if (Integer.parseInt("0") != 0) {
            c = 13;
            str2 = "0";
        } else {
            controlAlertTab = list.get(i);
            str2 = "28";
            c = 10;
        }
        if (c != 0) {
            type = controlAlertTab.getType();
            str = this.ownerKey;
        } else {
            type = null;
            str = null;
            str3 = str2;
        }
        if (Integer.parseInt(str3) != 0) {
            i = 1;
        } else {
            tabs = this.alertTabs;
        }
        return ControlsAlertsFragment.newInstance(type, str, tabs.get(i).getControlAlertData());
    }

    /**
     * Returns the backing list itself. Changes made through it bypass the diff and notify the
     * pager of nothing.
     */
    public List<ControlAlertTab> getAlertTabList() {
        return this.alertTabs;
    }

    @Override
    public int getItemCount() {
        try {
            return this.alertTabs.size();
        } catch (ControlsAlertsPagerAdapter$IOException unused) {
            return 0;
        }
    }

    /**
     * The callback holds alertTabs itself as its old list, so calculateDiff must run before clear
     * and addAll. Mutating first would compare the new list with itself. For example, old [A,B]
     * and new [A,B,C], with distinct types, give one insertion at position 2.
     */
    public void submitList(List<ControlAlertTab> list) {
        char c;
        String str;
        DiffUtil.DiffResult diffResult;
        DiffUtil.Callback controlAlertDiffUtilCallback = new ControlAlertDiffUtilCallback(this.alertTabs, list);
        String str2 = "0";
        List<ControlAlertTab> list2 = null;
        if (Integer.parseInt(str2) != 0) {
            c = 8;
            str = str2;
            diffResult = null;
        } else {
            diffResult = DiffUtil.calculateDiff(controlAlertDiffUtilCallback);
            str = "33";
            c = 7;
        }
        if (c != 0) {
            list2 = this.alertTabs;
        } else {
            str2 = str;
        }
        int i = 0;
        if (Integer.parseInt(str2) != 0) {
            i = c + 11;
        } else {
            list2.clear();
            list2 = this.alertTabs;
            i = c + 5;
        }
        if (i != 0) {
            list2.addAll(list);
        }
        // Dispatching after the swap means getItemCount and createFragment already see the new
        // tabs when the notifications arrive.
        diffResult.dispatchUpdatesTo(this);
    }
}
