package com.banking.bankinglibrary.notifications.ns;

/** Told how a change of this device's push destination at the notification service went. */
public interface NSListener {
    void onDestinationSuccess(NSCoordinator.NSEnum nse);

    void onDestinationFailure(NSCoordinator.NSEnum nse);
}
