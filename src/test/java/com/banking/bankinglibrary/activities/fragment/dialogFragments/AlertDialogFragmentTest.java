/*
 * Shows dialog fragments through their builders in a plain FragmentActivity and idles the main
 * looper so fragment transactions and click handlers run. The alert tests register a subscriber on
 * the shared event bus, click the positive button, and check which DialogConfirmationEvent codes
 * arrived; the subscriber is unregistered in finally. Two tests recreate the activity first, so
 * the dialog they inspect is the one the fragment manager rebuilt.
 */
package com.banking.bankinglibrary.activities.fragment.dialogFragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.events.DialogConfirmationEvent;
import com.banking.bankinglibrary.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import eventbus.EventSubscriber;

/**
 * The login page's alerts (locked user, delete saved user) answer through the event bus: pressing
 * the unlock button posts the dialog's DialogConfirmationEvent to the screen that subscribed.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogFragmentTest {

    /**
     * Records the what code of each confirmation event, in arrival order.
     */
    public static class Screen {
        final List<Integer> confirmed = new ArrayList<>();

        @EventSubscriber
        public void onConfirmationEvent(DialogConfirmationEvent event) {
            confirmed.add(event.what);
        }
    }

    @Test
    public void positiveButtonPostsTheDialogsEventToTheSubscribedScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Screen screen = new Screen();
        Utils.getEventBus().register(screen);
        try {
            new AlertDialogFragment.AlertDialogBuilder("Your account is locked.")
                    .setTitle("Sorry")
                    .setPositiveButton("Unlock", new DialogConfirmationEvent(0))
                    .setNegativeButton("Close", null)
                    .build()
                    .showDialog(activity.getSupportFragmentManager(), "LoginFragment");
            // showDialog commits a fragment transaction; idling the main looper runs it, so the
            // dialog exists before it is fetched.
            shadowOf(Looper.getMainLooper()).idle();

            // getLatestDialog returns the most recently shown dialog, here the alert.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The code given to setPositiveButton, 0, arrived exactly once; the negative button
            // was given no event.
            assertEquals(List.of(0), screen.confirmed);
        } finally {
            Utils.getEventBus().unregister(screen);
        }
    }

    /** Recreated (a rotation), the alert keeps its message, and its button still posts its event. */
    @Test
    public void recreatedAlertKeepsItsMessageAndEvent() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Screen screen = new Screen();
        Utils.getEventBus().register(screen);
        try {
            new AlertDialogFragment.AlertDialogBuilder("Delete the saved user?")
                    .setTitle("Confirmation")
                    .setPositiveButton("Yes", new DialogConfirmationEvent(2))
                    .setNegativeButton("No", null)
                    .build()
                    .showDialog(controller.get().getSupportFragmentManager(), "LoginFragment");
            shadowOf(Looper.getMainLooper()).idle();

            // recreate destroys the activity and builds a new one, so the fragment manager
            // restores the dialog fragment, which creates a new dialog.
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idle();

            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The builder is not used after recreation, so the message must come from the
            // fragment's saved state.
            assertEquals("Delete the saved user?", shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // Code 2 still arrives, so the event survived recreation along with the message.
            assertEquals(List.of(2), screen.confirmed);
        } finally {
            Utils.getEventBus().unregister(screen);
        }
    }

    /** Recreated (a rotation), the loading dialog comes back with its message. */
    @Test
    public void recreatedLoadingDialogKeepsItsMessage() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // newInstance takes a string resource id, not text; the resource is resolved again when
        // the dialog is rebuilt.
        LoadingDialogFragment.Companion.newInstance(R.string.Loading_Login_Message)
                .show(controller.get().getSupportFragmentManager(), "loading");
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The resource resolves to "Logging in" followed by a single ellipsis character.
        assertEquals("Logging in\u2026", shadowOf(dialog).getMessage().toString());
    }
}
