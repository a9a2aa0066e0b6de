package com.banking.bankinglibrary.navigation;

import com.banking.bankinglibrary.activities.AccountDetailActivity;
import com.banking.bankinglibrary.activities.AppLinkActivity;
import com.banking.bankinglibrary.activities.ApprovalsActivity;
import com.banking.bankinglibrary.activities.BillPayActivity;
import com.banking.bankinglibrary.activities.JackHenryZelleActivity;
import com.banking.bankinglibrary.activities.LandingPageActivity;
import com.banking.bankinglibrary.activities.LocationsActivity;
import com.banking.bankinglibrary.activities.P2PActivity;
import com.banking.bankinglibrary.activities.PridaliaZelleActivity;
import com.banking.bankinglibrary.activities.RDCGetStartedActivity;
import com.banking.bankinglibrary.activities.SettingsActivity;
import com.banking.bankinglibrary.activities.TransferActivity;
import com.banking.bankinglibrary.activities.UserAccessActivity;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.nydig.flow.trade.controller.CryptoTradeController;

import app.greenlight.GreenlightLaunchActivity;

/**
 * The screens of the navigation items that the app opens itself, registered with
 * NavigationManager when the app starts, so that a menu item of the server's navigation opens its screen.
 */
public final class NavigationDestinations {
    private NavigationDestinations() {
    }

    public static void register() {
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BILLPAY.getId(), BillPayActivity.class);
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BMA_BILL_PAY.getId(), BillPayActivity.class);
        // BMA_APPROVAL: the business approvals list that ApprovalsActivity reports as its own.
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BMA_APPROVAL.getId(), ApprovalsActivity.class);
        // BMA_USER_ACCESS: the business users screen, UserAccessActivity.
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BMA_USER_ACCESS.getId(), UserAccessActivity.class);
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.FISERVZELLE.getId(), PridaliaZelleActivity.class);
        NavigationManager.INSTANCE.registerDestination("PridaliaZelle", PridaliaZelleActivity.class);
        // JackHenryZelle: the item JackHenryZelleActivity takes its title from.
        NavigationManager.INSTANCE.registerDestination("JackHenryZelle", JackHenryZelleActivity.class);
        // P2P: the pay-people item the P2P screens (P2PActivity) answer.
        NavigationManager.INSTANCE.registerDestination("P2P", P2PActivity.class);
        // RDC and BMA_RDC: the items RDCGetStartedActivity reports as its own.
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.RDC.getId(), RDCGetStartedActivity.class);
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BMA_RDC.getId(), RDCGetStartedActivity.class);
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.MY_PROFILE.getId(), SettingsActivity.class);
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.BMA_MY_PROFILE.getId(), SettingsActivity.class);
        NavigationManager.INSTANCE.registerDestination("NYDIG", CryptoTradeController.class);
        // A menu group (a section of items) opens its landing page.
        NavigationManager.INSTANCE.registerDestination(Item.Type.MENU_GROUP.name(), LandingPageActivity.class);
        // An app link opens the app it names.
        NavigationManager.INSTANCE.registerDestination(Item.Type.APPLINK.name(), AppLinkActivity.class);
        NavigationManager.INSTANCE.registerDestination("GREENLIGHT", GreenlightLaunchActivity.class);
        // Locations: the branches and ATMs page (the login page's Locations link).
        NavigationManager.INSTANCE.registerDestination(StaticNavigationItem.LOCATIONS.getId(), LocationsActivity.class);
        // TRANSFER: the transfers item (the account cards' transfer action), TransferActivity.
        NavigationManager.INSTANCE.registerDestination("TRANSFER", TransferActivity.class);
        // Accounts and MyAccounts.Widget (next-gen): the default feature's tab, the home page (AccountNavigation).
        NavigationManager.INSTANCE.registerDestination("Accounts", AccountDetailActivity.class);
        NavigationManager.INSTANCE.registerDestination("MyAccounts.Widget", AccountDetailActivity.class);
    }
}
