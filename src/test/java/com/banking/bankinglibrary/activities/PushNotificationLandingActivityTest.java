/*
 * Opens the notification landing screen with card-app notification data while the session is
 * logged out, and records NotificationActionEvents on the shared event bus through a subscriber.
 * The screen must post exactly one ON_DOT_NOTIFICATION action and start the login activity. The
 * finally block unregisters the subscriber and takes any pending notification actions, so neither
 * leaks into later tests.
 */
package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.banking.bankinglibrary.navigation.SessionNavigation;
import com.banking.bankinglibrary.utils.Utils;
import com.beltera.mcs.sdk.CardAppNotificationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import eventbus.EventSubscriber;
import events.NotificationActionEvent;
import session.SessionManager;

/**
 * A card-app notification the user opens while logged out: the login opens, told that a card-app
 * notification waits.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationLandingActivityTest {

    /**
     * Collects the action string of every NotificationActionEvent it receives, in arrival order.
     */
    public static class ActionRecorder {
        final List<String> actions = new ArrayList<>();

        @EventSubscriber
        public void onNotificationAction(NotificationActionEvent event) {
            actions.add(event.getActions());
        }
    }

    @Test
    public void cardAppNotificationOpensTheLoginForTheCardApp() {
        // Logged out, so the screen is expected to send the user to login.
        SessionManager.getInstance().setLoggedIn(false);
        ActionRecorder recorder = new ActionRecorder();
        Utils.getEventBus().register(recorder);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushNotificationLandingActivity.class)
                    .putExtra("cardAppNotificationData", new CardAppNotificationData(7, "{}"));
            PushNotificationLandingActivity activity = Robolectric
                    .buildActivity(PushNotificationLandingActivity.class, intent).setup().get();

            // Equality with a one-element list also proves the event was posted once, not twice.
            assertEquals(Collections.singletonList("ON_DOT_NOTIFICATION"), recorder.actions);
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Unregistered in finally so a failing assertion still removes the recorder from the
            // shared bus.
            Utils.getEventBus().unregister(recorder);
            // No login follows here: the next test's home page must not take the notification.
            SessionNavigation.takePendingNotificationActions();
        }
    }
}
