package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.model.JSON.userConfiguration.JHAConfiguration;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;

import session.SessionManager;

import app.config.ConfigLookup;
import zellesdk.ZelleSdk;
import zellesdk.ZelleSdkActivity;

/**
 * The server's JackHenryZelle item opens the Jack Henry Zelle screen, and its Zelle fragment hands
 * on the session's token, which starts the Zelle SDK for the FI of the user's Jack Henry
 * configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class JackHenryZelleActivityTest {
    @After
    public void tearDown() {
        NavigationManager.INSTANCE.reset();
        ConfigLookup.clear();
        SessionManager.getInstance().setSessionToken("");
    }

    @Test
    public void zelleItemOpensTheScreenAndTheTokenStartsTheSdk() {
        ConfigLookup.put(JHAConfiguration.class, new Gson().fromJson(
                "{\"fiId\":\"fi-42\",\"pId\":\"partner-7\",\"environmentId\":\"cert\",\"screenType\":\"REQUEST\"}",
                JHAConfiguration.class));
        SessionManager.getInstance().setSessionToken("sso-token");
        Item zelle = new Item("JackHenryZelle", "JackHenryZelle", null, Item.Type.STANDARD);
        NavigationManager.INSTANCE.setNavigation(Collections.singletonList(zelle), Collections.<Item>emptyList());
        TransferActivity from = Robolectric.buildActivity(TransferActivity.class).setup().get();

        from.navigateToFeature(zelle);
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(JackHenryZelleActivity.class.getName(), next.getComponent().getClassName());

        JackHenryZelleActivity activity = Robolectric.buildActivity(JackHenryZelleActivity.class, next).setup().get();
        Intent sdk = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ZelleSdkActivity.class.getName(), sdk.getComponent().getClassName());
        assertEquals("fi-42", sdk.getStringExtra(ZelleSdk.EXTRA_FI_ID));
        assertEquals("sso-token", sdk.getStringExtra(ZelleSdk.EXTRA_TOKEN));
        assertEquals("request", sdk.getStringExtra(ZelleSdk.EXTRA_SCREEN_TYPE));
        assertEquals("partner-7", sdk.getStringExtra(ZelleSdk.EXTRA_PARTNER_ID));
        assertEquals("cert", sdk.getStringExtra(ZelleSdk.EXTRA_ENVIRONMENT_ID));
    }
}
