package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.banking.bankinglibrary.model.JSON.navigation.item.AppLinkItem;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.navigation.NavigationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * An app-link menu item opens the app-link screen. (The screen's package-manager lookup is not
 * run here: Robolectric's package manager needs a newer Guava than the test classpath holds.)
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkActivityTest {
    @Test
    public void appLinkItemOpensTheAppLinkScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationManager.INSTANCE.navigate(new NavigationRequest.NavigationRequestBuilder(from)
                .item(new AppLinkItem("com.example.business", "BUSINESS_APP", "BUSINESS_APP", null,
                        Item.Type.APPLINK)).build());
        Intent link = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(AppLinkActivity.class.getName(), link.getComponent().getClassName());
    }
}
