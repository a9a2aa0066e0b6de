package com.banking.bankinglibrary.navigation;

import com.banking.bankinglibrary.activities.BillPayActivity;

/**
 * The screens of the money features' navigation items (bill pay, Zelle, transfers), registered
 * with NavigationManager when the app starts, so that a menu item of the server's navigation
 * opens its screen.
 */
public final class MoneyDestinations {
    private MoneyDestinations() {
    }

    public static void register() {
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BILLPAY.getId(), BillPayActivity.class);
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BMA_BILL_PAY.getId(), BillPayActivity.class);
    }
}
