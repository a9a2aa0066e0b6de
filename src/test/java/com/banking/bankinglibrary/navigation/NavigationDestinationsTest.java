/*
 * Asks the NavigationManager singleton for the destinations of two standard items and expects the
 * check deposit screen for both. The second item's first argument is not RDC, so its BMA_RDC
 * second argument is what maps it.
 */
package com.banking.bankinglibrary.navigation;

import static org.junit.Assert.assertEquals;

import com.banking.bankinglibrary.activities.RDCGetStartedActivity;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Once the app has started, the RDC and BMA_RDC menu items open the check deposit screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationDestinationsTest {
    @Test
    public void rdcMenuItemsOpenTheCheckDepositScreen() {
        assertEquals(RDCGetStartedActivity.class,
                NavigationManager.INSTANCE.getDestination(new Item("RDC", "RDC", null, Item.Type.STANDARD)));
        assertEquals(RDCGetStartedActivity.class,
                NavigationManager.INSTANCE.getDestination(new Item("menu-7", "BMA_RDC", null, Item.Type.STANDARD)));
    }
}
