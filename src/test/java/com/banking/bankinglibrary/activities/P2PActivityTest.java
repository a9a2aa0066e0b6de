package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;

import com.banking.bankinglibrary.model.datacontainer.p2p.P2PUserDataContainer;
import com.banking.bankinglibrary.utils.AppCleanup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import session.SessionManager;

/** The pay-people screen's data goes at logout (paying people itself: PayFromLauncherTest). */
@RunWith(RobolectricTestRunner.class)
public class P2PActivityTest {
    /** Logging out (AppCleanup.clear, run by shutdownServices) drops the P2P data the screen loaded. */
    @Test
    public void logoutDropsTheLoadedP2PData() {
        Robolectric.buildActivity(P2PActivity.class).create();
        String key = P2PUserDataContainer.class.getName();
        SessionManager.getInstance().putDataContainer(key, new Object());

        AppCleanup.clear();

        assertEquals(null, SessionManager.getInstance().getDataContainer(key));
    }
}
