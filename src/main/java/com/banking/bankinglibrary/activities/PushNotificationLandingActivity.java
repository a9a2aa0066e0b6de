/*
 * Routes a tapped push notification on resume according to its extras and the login state, then
 * closes itself. An `actions` extra dismisses the posted notification by id, then either navigates
 * straight to the parsed item when logged in, or posts the actions on the event bus and opens
 * login. An on-dot notification recognized by the presenter is handled in place or forwarded to
 * login in the same way. Any other launch opens login only when logged out. The layout and logging
 * in onCreate are the only work done before routing.
 */
package com.banking.bankinglibrary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.navigation.NavigationRequest;
import com.banking.bankinglibrary.navigation.SessionNavigation;
import com.banking.bankinglibrary.utils.Utils;
import events.NotificationActionEvent;
import presenter.ControllerPresenter;
import session.SessionManager;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class PushNotificationLandingActivity extends AppCleanup {

    /**
     * Injected presenter that recognizes on-dot notifications and handles them when logged in.
     */
    @Inject
    public ControllerPresenter controllerPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_notification_landing_activity);
        Utils.logDebug("PushNotificationLandingActivity", "Launching PushNotificationLandingActivity");
    }

    @Override
    public void onResume() {
        // Routing runs in onResume, after the base class has resumed.
        super.onResume();
        final Intent intent = getIntent();
        Intent intentToStart;
        if (intent.hasExtra("actions")) {
            // Cancels the notification this launch came from; 9999 is the fallback used only if
            // the stored value cannot be read as an int.
            if (intent.hasExtra("NOTIFICATION_ID_KEY")) {
                final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                notificationManager.cancel(intent.getIntExtra("NOTIFICATION_ID_KEY",
                    9999));
            }
            final String actions = intent.getStringExtra("actions");
            // If the actions string is null or empty, nothing is started and this branch does not
            // call finish.
            if (!TextUtils.isEmpty(actions)) {
                if (SessionManager.getInstance().isLoggedIn()) {
                    // The actions string is parsed into a navigation item and opened as an
                    // external launch using the current context.
                    final Item targetItem = SessionNavigation.parseItem(actions);
                    final NavigationRequest intentData = new NavigationRequest.NavigationRequestBuilder(this)
                        .setItem(targetItem)
                        .setExternalLaunch(true)
                        .setDestination(NavigationManager.INSTANCE.getDestination(targetItem))
                        .setContext(Utils.getCurrentContext())
                        .build();
                    // When logged in, this path navigates directly and then finishes.
                    NavigationManager.INSTANCE.navigate(intentData);
                    finish();
                } else {
                    // The actions string is posted on the event bus before login opens, so a
                    // subscriber can act on it after login.
                    Utils.getEventBus().post(new NotificationActionEvent(actions));
                    intentToStart = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intentToStart);
                    finish();
                }
            }
        } else if (controllerPresenter.isOnDotNotification(intent)) {
            // Notification without an actions extra
            if (SessionManager.getInstance().isLoggedIn()) {
                controllerPresenter.handleOnDotNotification(this);
            } else {
                // The marker string ON_DOT_NOTIFICATION is posted on the event bus in place of an
                // actions payload.
                Utils.getEventBus().post(new NotificationActionEvent("ON_DOT_NOTIFICATION"));
                intentToStart = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intentToStart);
            }
            finish();
        } else {
            // When already logged in, nothing new is started and finishing leaves the user on the
            // existing screen.
            boolean loggedIn = SessionManager.getInstance().isLoggedIn();
            if (loggedIn) {
                Utils.logDebug("PushNotificationLandingActivity", "Already logged in.");
            } else {
                Utils.logDebug("PushNotificationLandingActivity", "Not logged in.");
                // Open the login screen
                intentToStart = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intentToStart);
            }
            finish();
        }
    }
}
