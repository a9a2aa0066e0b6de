package com.banking.bankinglibrary.navigation;

import com.banking.bankinglibrary.activities.RDCGetStartedActivity;

/**
 * The screen of the check deposit navigation items (RDC, BMA_RDC: the items RDCGetStartedActivity
 * reports as its own), registered with NavigationManager when the app starts, so that the menu
 * item opens it.
 */
public final class RdcDestinations {
    private RdcDestinations() {
    }

    public static void register() {
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.RDC.getId(), RDCGetStartedActivity.class);
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BMA_RDC.getId(), RDCGetStartedActivity.class);
    }
}
