package com.banking.bankinglibrary.navigation;

import com.banking.bankinglibrary.activities.SettingsActivity;

/**
 * The screen of the profile and settings navigation items, registered with NavigationManager when
 * the app starts, so that the server's "My Profile" menu item opens the settings.
 */
public final class SettingsDestinations {
    private SettingsDestinations() {
    }

    public static void register() {
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.MY_PROFILE.getId(), SettingsActivity.class);
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BMA_MY_PROFILE.getId(), SettingsActivity.class);
    }
}
