package com.banking.bankinglibrary.webinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.banking.bankinglibrary.activities.RDCGetStartedActivity;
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
        RDCGetStartedActivity host = Robolectric.buildActivity(RDCGetStartedActivity.class).setup().get();
        Item deposit = new Item("RDC", "RDC", null, Item.Type.STANDARD);
        NavigationManager.INSTANCE.setNavigation(Collections.singletonList(deposit), Collections.<Item>emptyList());
        NavigationManager.INSTANCE.registerDestination("RDC", RDCGetStartedActivity.class);

        new NavigationBridge(host, new WebView(host)).navigateToFeatureById("RDC");

        assertTrue(host.isFinishing());
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(RDCGetStartedActivity.class.getName(), next.getComponent().getClassName());
    }
}
