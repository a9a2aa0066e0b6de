package com.banking.bankinglibrary.navigation;

import com.banking.bankinglibrary.activities.BillPayActivity;
import com.banking.bankinglibrary.activities.PridaliaZelleActivity;
import com.banking.bankinglibrary.activities.RDCGetStartedActivity;
import com.banking.bankinglibrary.activities.SettingsActivity;

import app.greenlight.GreenlightLaunchActivity;

/**
 * The screens of the navigation items that the app opens itself (bill pay, Zelle, check deposit,
 * profile and settings, the family dashboard), registered with NavigationManager when the app starts, so that a menu
 * item of the server's navigation opens its screen.
 */
public final class NavigationDestinations {
    private NavigationDestinations() {
    }

    public static void register() {
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BILLPAY.getId(), BillPayActivity.class);
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BMA_BILL_PAY.getId(), BillPayActivity.class);
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.FISERVZELLE.getId(), PridaliaZelleActivity.class);
        NavigationManager.INSTANCE.registerDestination("PridaliaZelle", PridaliaZelleActivity.class);
        // RDC and BMA_RDC: the items RDCGetStartedActivity reports as its own.
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.RDC.getId(), RDCGetStartedActivity.class);
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BMA_RDC.getId(), RDCGetStartedActivity.class);
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.MY_PROFILE.getId(), SettingsActivity.class);
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BMA_MY_PROFILE.getId(), SettingsActivity.class);
        NavigationManager.INSTANCE.registerDestination("GREENLIGHT", GreenlightLaunchActivity.class);
    }
}
