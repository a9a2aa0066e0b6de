/*
 * Registers a navigation made of one menu group and two standard items, navigates to the group
 * from a plain activity, and starts the landing page from the intent that navigation produced. The
 * landing page's list must hold the group's two items in the order the group names them, not the
 * order they were registered in. NavigationManager is a shared singleton, so each test resets it
 * afterwards.
 */
package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.JSON.LocalizationLabel;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.model.JSON.navigation.item.SectionItem;
import com.banking.bankinglibrary.model.JSON.navigation.item.StandardItem;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.navigation.NavigationRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Collections;

/** A menu group opens its landing page, which lists the group's items in the group's order. */
@RunWith(RobolectricTestRunner.class)
public class LandingPageActivityTest {
    @After
    public void forgetNavigation() {
        // Without this reset, the navigation set here would stay in the singleton and reach the
        // next test.
        NavigationManager.INSTANCE.reset();
    }

    /**
     * Builds a standard item that passes the given id for both of its id arguments and carries an
     * English-only label.
     */
    private static Item item(String id, String label) {
        StandardItem item = new StandardItem(null, null, id, id, null, Item.Type.STANDARD);
        item.setLabel(new LocalizationLabel(Collections.singletonMap("en", label)));
        return item;
    }

    @Test
    public void menuGroupShowsItsItems() {
        // The group lists Statements before Alerts, while the navigation below registers Alerts
        // first, so the list order shows whose order wins.
        SectionItem group = new SectionItem(Arrays.asList("Statements", "Alerts"), "Services", "Services", null,
                Item.Type.MENU_GROUP);
        NavigationManager.INSTANCE.setNavigation(
                Arrays.asList(group, item("Alerts", "Alerts"), item("Statements", "Statements")),
                Collections.emptyList());

        // Navigating to the group (as the home page's toolbar does) opens its landing page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationManager.INSTANCE.navigate(new NavigationRequest.NavigationRequestBuilder(from)
                .item(NavigationManager.INSTANCE.findItem("Services")).build());
        // navigate starts the activity through the source activity; Robolectric records that
        // intent instead of launching it, so it is fetched here and started by hand.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), intent.getComponent().getClassName());
        LandingPageActivity activity = Robolectric.buildActivity(LandingPageActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.landing_page_list);
        // A RecyclerView creates its child rows only after a measure and layout pass; the 1000 by
        // 2000 bounds leave room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 is the first laid-out row, which must be Statements, the group's first entry.
        TextView first = list.getChildAt(0).findViewById(R.id.landing_page_row_label);
        assertEquals("Statements", first.getText().toString());
    }
}
