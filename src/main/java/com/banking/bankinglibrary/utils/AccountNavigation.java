package com.banking.bankinglibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.navigation.NavigationRequest;

import presenter.ControllerPresenter;

/**
 * Opens the accounts feature (the home screen after login) through the app's navigation. The
 * accounts item comes from the server's navigation ("Accounts", or "MyAccounts.Widget" with the
 * next-generation home); without it nothing opens.
 */
public final class AccountNavigation {
    private AccountNavigation() {
    }

    public static void openAccounts(ControllerPresenter presenter, Activity activity, Bundle extras) {
        openAccountsWithOptions(presenter, activity, extras, false, false, false);
    }

    /**
     * Opens the accounts feature. The three flags (preferences, refresh, clear stack) are for the
     * accounts screen, which reads them from the pending navigation request.
     */
    public static void openAccountsWithOptions(ControllerPresenter presenter, Activity activity, Bundle extras,
                                               boolean showPreferences, boolean refresh, boolean clearStack) {
        Item item = NavigationManager.INSTANCE.findItemById("Accounts");
        if (item == null) {
            item = NavigationManager.INSTANCE.findItemById("MyAccounts.Widget");
        }
        if (item == null) {
            return;
        }
        NavigationManager.INSTANCE.navigate(new NavigationRequest.NavigationRequestBuilder(activity)
                .setItem(item)
                .setDestination(NavigationManager.INSTANCE.getDestination(item))
                .setSourceFeatureId(Utils.getCurrentFeatureId())
                .build());
    }

    /**
     * Opens the accounts again, which load them again when shown (Utils.refreshAccounts), past the
     * cached replies when asked to refresh.
     */
    public static void reloadAccounts(ControllerPresenter presenter, Activity activity, Bundle extras, boolean refresh) {
        if (refresh) {
            Utils.clearAccountsCache();
        }
        Utils.refreshAccounts();
        openAccountsWithOptions(presenter, activity, extras, false, refresh, false);
    }

    /**
     * Opens the accounts screen of a user who has just logged in with the given intent (the
     * account detail screen); with clearTop the login screens under it close. isFromMfa tells
     * the screen the login ended with the one-time code.
     */
    public static void launchAccounts(ControllerPresenter presenter, Activity activity, Intent intent,
                                      boolean clearTop, boolean isFromMfa) {
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("isFromMfa", isFromMfa);
        activity.startActivity(intent);
    }

    /**
     * Opens the accounts screen with the intent: with clearBackground the screens under it close
     * (a new task), with finishActivity the calling screen finishes.
     */
    public static void navigate(ControllerPresenter router, Activity activity, Intent intent,
                                boolean clearBackground, boolean finishActivity) {
        if (clearBackground) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
        if (finishActivity) {
            activity.finish();
        }
    }

    /**
     * Opens the account screen with the intent once the post-login conditions are done: clearTop
     * and isFromMfa as in launchAccounts; refresh asks the screen to fetch the accounts anew and
     * conditionsHandled tells it the post-login conditions ran.
     */
    public static void startAccountActivity(ControllerPresenter presenter, Activity activity, Intent intent,
                                            boolean clearTop, boolean isFromMfa, boolean refresh,
                                            boolean conditionsHandled) {
        intent.putExtra("refresh", refresh);
        intent.putExtra("postLoginConditionsHandled", conditionsHandled);
        launchAccounts(presenter, activity, intent, clearTop, isFromMfa);
    }
}
