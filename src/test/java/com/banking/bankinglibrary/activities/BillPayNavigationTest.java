/*
 * Installs a one-item navigation list in the NavigationManager singleton before the disclosures
 * screen is built, then checks the screen's navigation item, its disclosure text, and the activity
 * it starts for that item. The singleton is reset after each test so this list does not reach
 * other tests.
 */
package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.navigation.StaticNavigationItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;

/**
 * The bill pay disclosures come up under the bill pay menu item, and the server's bill pay item
 * (feature BILLPAY) opens the bill pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPayNavigationTest {
    @After
    public void tearDown() {
        // NavigationManager.INSTANCE outlives the test, so the list set below is cleared here.
        NavigationManager.INSTANCE.reset();
    }

    @Test
    public void billPayItemOpensBillPay() {
        Item billPay = new Item("BillPay", "BILLPAY", null, Item.Type.STANDARD);
        // The item must be set before the activity is built, since the screen is created against
        // the current navigation.
        NavigationManager.INSTANCE.setNavigation(Collections.singletonList(billPay), Collections.<Item>emptyList());

        BillPayDisclosuresActivity activity = Robolectric.buildActivity(BillPayDisclosuresActivity.class).setup().get();
        assertEquals(StaticNavigationItem.BILLPAY, activity.getNavigationItem());
        TextView disclosures = activity.findViewById(R.id.bill_pay_disclosures_text);
        assertNotNull(disclosures);
        assertEquals("Bill Pay disclosures", disclosures.getText().toString());

        // navigateToFeature is called directly rather than through a tap; the started intent is
        // then read from the activity's shadow.
        activity.navigateToFeature(billPay);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BillPayActivity.class.getName(), next.getComponent().getClassName());
    }
}
