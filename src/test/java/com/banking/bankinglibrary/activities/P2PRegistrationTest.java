package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.P2PRegistrationFragment;
import com.banking.bankinglibrary.model.request.GatewayServiceRequest;
import com.banking.bankinglibrary.p2p.P2PDataManager;
import com.banking.bankinglibrary.services.P2PService;
import com.banking.bankinglibrary.utils.AppCleanup;
import com.banking.bankinglibrary.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * A user the payment service reports as not enrolled opens pay people: the screen shows the
 * registration screen (with its injected presenter) in place of the payee form, and its button
 * leaves pay people.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PRegistrationTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"id\":\"u1\",\"status\":\"UNREGISTERED\"}"));
        server.start();
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        AppCleanup.clear();
        server.shutdown();
    }

    @Test
    public void unenrolledUserSeesTheRegistrationScreen() throws Exception {
        P2PActivity activity = Robolectric.buildActivity(P2PActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent service = Shadows.shadowOf(app).getNextStartedService();
        Robolectric.buildService(P2PService.class, service).create().startCommand(0, 1);
        for (int attempt = 0; attempt < 100 && activity.dataStatus != P2PDataManager.P2PDataStatus.UNREGISTERED_P2P_USER; attempt++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(P2PDataManager.P2PDataStatus.UNREGISTERED_P2P_USER, activity.dataStatus);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        assertTrue(shown instanceof P2PRegistrationFragment);
        assertNotNull(((P2PRegistrationFragment) shown).presenter);
        assertEquals("You are not enrolled to pay people.",
                ((TextView) activity.findViewById(R.id.p2p_registration_message)).getText().toString());
        activity.findViewById(R.id.p2p_registration_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
