/*
 * Feeds the adapter two tab lists through submitList and uses a data observer to record the
 * notifications the second list causes. Tabs are matched by their Type, so the renamed alerts tab
 * counts as the same item changed. The controls tab is absent from the new list, so it counts as
 * removed. The observer is registered only after the first list, so the first insertion is not
 * recorded.
 */
package com.beltera.mcs.views.controlsalerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.views.controlsalerts.model.ControlAlertData;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The controls and alerts screen's tabs: a new tab list replaces the old one, and the pager is told
 * only what changed, tabs being matched by their type.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlsAlertsPagerAdapterTest {

    @Test
    public void submittedTabsReplaceTheOldOnes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The second argument is a card id string, which this test never reads back.
        ControlsAlertsPagerAdapter adapter = new ControlsAlertsPagerAdapter(activity, "card-1");
        ControlAlertTab controls = new ControlAlertTab("Controls", ControlsAlertsFragment.Type.CONTROL, new ControlAlertData());
        ControlAlertTab alerts = new ControlAlertTab("Alerts", ControlsAlertsFragment.Type.ALERT, new ControlAlertData());

        adapter.submitList(Arrays.asList(controls, alerts));
        assertEquals(2, adapter.getItemCount());

        List<String> changes = new ArrayList<>();
        // Registered after the first submit, so only the changes caused by the second list are
        // recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                changes.add("removed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                changes.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                changes.add("changed " + positionStart + "+" + itemCount);
            }
        });
        // The new tab has the same type and data as the old alerts tab; only the title differs.
        ControlAlertTab renamedAlerts = new ControlAlertTab("Alerts (2)", ControlsAlertsFragment.Type.ALERT, alerts.getControlAlertData());
        adapter.submitList(Collections.singletonList(renamedAlerts));

        assertEquals(1, adapter.getItemCount());
        // The adapter holds the new tab object, not the old one updated in place.
        assertSame(renamedAlerts, adapter.getAlertTabList().get(0));
        // the alerts tab (at 1) is only updated, then the controls tab (at 0) goes
        assertEquals(Arrays.asList("changed 1+1", "removed 0+1"), changes);
    }
}
