/*
 * Runs LandaRoConfigurator.setupCardApp against a local MockWebServer. The gateway base URL
 * preference is pointed at the server and the session is marked logged in. The test then checks
 * that a call with the card app flag unset sends nothing, while a call with the flag set sends one
 * GET to the sessions path. Setup and teardown pair starting the server with setting the logged-in
 * flag, so each test ends logged out with the server stopped.
 */
package com.banking.cardhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Looper;

import com.banking.bankinglibrary.model.request.GatewayServiceRequest;
import com.banking.bankinglibrary.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import session.SessionManager;

/**
 * The banking app's start of the card app after the login: with the card app on, the card app
 * session (its tokens and domain) is asked from the banking backend; with it off, nothing is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class LandaRoConfiguratorTest {
    /**
     * One server per test instance; JUnit builds a new instance for each test method, so queued
     * answers and recorded requests never carry over.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Storing the mock server's root URL under the gateway base URL key is how the test aims
        // the backend call at the local server instead of a real host.
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString());
        SessionManager.getInstance().setLoggedIn(true);
    }

    @After
    public void tearDown() throws Exception {
        SessionManager.getInstance().setLoggedIn(false);
        server.shutdown();
    }

    @Test
    public void cardAppSessionIsRequestedOnlyWhenTheCardAppIsOn() throws Exception {
        Application application = RuntimeEnvironment.getApplication();

        LandaRoConfigurator.INSTANCE.setupCardApp(application);
        // takeRequest with a timeout returns null if nothing arrives within 500 ms, so this proves
        // the first call, made with the flag unset, sent no request.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));

        PreferenceStore.putBoolean("landaRoEnabled", true);
        // The answer is queued before the second call so the session request gets a body with both
        // tokens, a domain and one subscriber entry.
        server.enqueue(new MockResponse().setBody("{\"appToken\":\"app-1\",\"fiToken\":\"fi-1\","
                + "\"domain\":\"https://cards.example\",\"responseDataList\":[{\"subscriberReferenceId\":\"sub-1\","
                + "\"ssoPayload\":\"sso-1\"}]}"));
        LandaRoConfigurator.INSTANCE.setupCardApp(application);

        // The longer five second wait covers the request being sent off the test thread.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("GET", request.getMethod());
        assertEquals("/v1/epoxy/ondot/sessions", request.getPath());
        // Advances the paused main looper by one second so tasks posted to it while the answer is
        // handled run inside this test, before tearDown logs out and stops the server.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
