/*
 * Registers a single P2P item whose third constructor argument is the speed bump text, opens it
 * from a TransferActivity through navigateToFeature, and inspects the dialog that appears. No
 * activity may start before the user answers. The positive button must start the P2P screen, and
 * the negative one must start nothing. The NavigationManager singleton is reset after each test.
 */
package com.banking.bankinglibrary.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.banking.bankinglibrary.activities.P2PActivity;
import com.banking.bankinglibrary.activities.TransferActivity;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * A menu item with a speed bump text asks the user before its screen opens: Continue opens it,
 * Cancel stays on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedBumpTest {
    @After
    public void tearDown() {
        // Clears the navigation set by openItemWithSpeedBump so it does not reach other tests.
        NavigationManager.INSTANCE.reset();
    }

    private TransferActivity openItemWithSpeedBump() {
        Item p2p = new Item("PayPeople", "P2P", "You are leaving for pay people.", Item.Type.STANDARD);
        NavigationManager.INSTANCE.setNavigation(Collections.singletonList(p2p), Collections.<Item>emptyList());
        TransferActivity menu = Robolectric.buildActivity(TransferActivity.class).setup().get();
        // Opening the item shows the question instead of starting the screen; idling the looper
        // lets the dialog appear.
        menu.navigateToFeature(p2p);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    @Test
    public void continueOpensTheItemsScreen() {
        TransferActivity menu = openItemWithSpeedBump();
        // Null proves that nothing started while the question is open.
        assertNull(Shadows.shadowOf(menu).getNextStartedActivity());
        AlertDialog speedBump = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You are leaving for pay people.",
                ((TextView) speedBump.findViewById(android.R.id.message)).getText().toString());

        speedBump.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity also consumes the recorded intent, so each intent can be read
        // only once.
        Intent next = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(P2PActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cancelStaysOnTheScreen() {
        TransferActivity menu = openItemWithSpeedBump();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Still null after Cancel, so no screen was started at any point.
        assertNull(Shadows.shadowOf(menu).getNextStartedActivity());
    }
}
