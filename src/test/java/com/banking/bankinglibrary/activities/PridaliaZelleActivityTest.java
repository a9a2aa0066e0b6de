package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.navigation.StaticNavigationItem;
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import session.SessionManager;

/**
 * The server's Zelle item (feature FISERVZELLE) opens the Zelle screen, and the Zelle link it
 * receives starts the Zelle SDK's session screen inside it.
 */
@RunWith(RobolectricTestRunner.class)
public class PridaliaZelleActivityTest {
    @After
    public void tearDown() {
        NavigationManager.INSTANCE.reset();
        SessionManager.getInstance().setSessionToken("");
    }

    @Test
    public void zelleItemOpensZelleAndTheLinkStartsTheSession() {
        Item zelle = new Item("PridaliaZelle", "FISERVZELLE", null, Item.Type.STANDARD);
        NavigationManager.INSTANCE.setNavigation(Collections.singletonList(zelle), Collections.<Item>emptyList());
        SessionManager.getInstance().setSessionToken("bearer-token");
        TransferActivity from = Robolectric.buildActivity(TransferActivity.class).setup().get();

        from.navigateToFeature(zelle);
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(PridaliaZelleActivity.class.getName(), next.getComponent().getClassName());

        PridaliaZelleActivity activity = Robolectric.buildActivity(PridaliaZelleActivity.class, next).setup().get();
        assertEquals(StaticNavigationItem.FISERVZELLE, activity.getNavigationItem());
        ShadowLooper.idleMainLooper();
        Fragment session = activity.getSupportFragmentManager().findFragmentById(R.id.pridalia_zelle_fragment);
        assertTrue(session instanceof BridgeFragment);
    }
}
