package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;

import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.navigation.StaticNavigationItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The server's BMA_USER_ACCESS menu item opens the user access screen, which reports that item. */
@RunWith(RobolectricTestRunner.class)
public class UserAccessActivityTest {
    @Test
    public void userAccessMenuItemOpensUserAccess() {
        assertEquals(UserAccessActivity.class, NavigationManager.INSTANCE.getDestination(
                new Item("menu-4", StaticNavigationItem.BMA_USER_ACCESS.getId(), null, Item.Type.STANDARD)));

        UserAccessActivity activity = Robolectric.buildActivity(UserAccessActivity.class).setup().pause().get();
        assertEquals(StaticNavigationItem.BMA_USER_ACCESS, activity.getNavigationItem());
    }
}
