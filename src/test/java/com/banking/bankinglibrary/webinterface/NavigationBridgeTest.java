/*
 * Checks that asking the navigation bridge for a known item id finishes the hosting activity and
 * starts the activity registered for that item. The test seeds the shared NavigationManager
 * singleton with one item and one destination, and tearDown resets it so later tests do not
 * inherit them.
 */
package com.banking.bankinglibrary.webinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.banking.bankinglibrary.activities.SettingsActivity;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.navigation.NavigationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;

/**
 * A web feature asks the bridge for a navigation item by id: the web screen closes and the item's
 * screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationBridgeTest {
    @After
    public void tearDown() {
        NavigationManager.INSTANCE.reset();
    }

    @Test
    public void navigateToFeatureByIdOpensTheItemsScreen() {
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Item profile = new Item("MY_PROFILE", "MY_PROFILE", null, Item.Type.STANDARD);
        NavigationManager.INSTANCE.setNavigation(Collections.singletonList(profile), Collections.<Item>emptyList());
        // The item id maps to SettingsActivity, the same class as the host. The started intent is
        // therefore checked by component class name, and the host's finishing state is checked
        // separately.
        NavigationManager.INSTANCE.registerDestination("MY_PROFILE", SettingsActivity.class);

        // The WebView is only the bridge's companion view here; the call goes straight to the
        // bridge method, with no page loaded.
        new NavigationBridge(host, new WebView(host)).navigateToFeatureById("MY_PROFILE");

        assertTrue(host.isFinishing());
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }
}
