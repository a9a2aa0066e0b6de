package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.P2PConfirmationFragment;
import com.banking.bankinglibrary.activities.fragment.P2PSendMoneyFragment;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.model.request.GatewayServiceRequest;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.p2p.P2PDataManager;
import com.banking.bankinglibrary.services.P2PService;
import com.banking.bankinglibrary.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The server's P2P item opens the pay-people screen; it loads the user's P2P data from the
 * gateway (user, FI, data changes, accounts, contacts), the new payee is added (request 1039),
 * money is sent to it (1036) and the confirmation shows the gateway's confirmation number.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body;
                if (path.startsWith("/v1/p2p/user")) {
                    body = "{\"id\":\"u1\",\"status\":\"ACTIVE\"}";
                } else if (path.startsWith("/v1/p2p/fi")) {
                    body = "{\"id\":\"fi1\",\"active\":true}";
                } else if (path.startsWith("/v1/p2p/data-changes")) {
                    body = "{\"dataChanges\":[{\"entity\":\"ACCOUNT\",\"current\":true},{\"entity\":\"CONTACT\",\"current\":true}]}";
                } else if (path.startsWith("/v1/p2p/accounts")) {
                    body = "{\"accounts\":[{\"id\":\"a1\",\"name\":\"Checking\",\"status\":\"ACTIVE\",\"availableBalance\":100}]}";
                } else if (path.startsWith("/v1/p2p/contacts") && "POST".equals(request.getMethod())) {
                    String sent = request.getBody().readUtf8();
                    if (!sent.contains("\"firstName\":\"Ann\"") || !sent.contains("5551234567")) {
                        return new MockResponse().setResponseCode(400).setBody("{\"errorCode\":\"p2p-INT011\"}");
                    }
                    body = "{\"id\":\"c1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"tokens\":"
                            + "[{\"id\":\"t1\",\"type\":\"PHONE_TOKEN\",\"value\":\"5551234567\",\"default\":true}]}";
                } else if (path.startsWith("/v1/p2p/contacts")) {
                    body = "{\"contacts\":[]}";
                } else if (path.startsWith("/v1/p2p/payments")) {
                    String sent = request.getBody().readUtf8();
                    if (!sent.contains("\"accountId\":\"a1\"") || !sent.contains("\"tokenId\":\"t1\"")) {
                        return new MockResponse().setResponseCode(400).setBody("{\"errorCode\":\"p2p-BIZ022\"}");
                    }
                    body = "{\"confirmationNumber\":\"P-77\",\"deliverySpeed\":\"today\"}";
                } else {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().setBody(body);
            }
        });
        server.start();
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        NavigationManager.INSTANCE.reset();
        server.shutdown();
    }

    /** Runs the P2P service calls the screen started, as Android would, until none is left. */
    private void runServices() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 20; round++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent service = Shadows.shadowOf(app).getNextStartedService();
            if (service == null) {
                return;
            }
            Robolectric.buildService(P2PService.class, service).create().startCommand(0, round);
            int served = server.getRequestCount();
            for (int wait = 0; wait < 100 && server.getRequestCount() == served; wait++) {
                Thread.sleep(20);
            }
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void p2pItemOpensPayPeopleAndSendsMoney() throws Exception {
        Item p2p = new Item("PayPeople", "P2P", null, Item.Type.STANDARD);
        NavigationManager.INSTANCE.setNavigation(Collections.singletonList(p2p), Collections.<Item>emptyList());
        BillPayActivity menu = Robolectric.buildActivity(BillPayActivity.class).setup().get();
        menu.navigateToFeature(p2p);
        Intent next = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(P2PActivity.class.getName(), next.getComponent().getClassName());

        P2PActivity activity = Robolectric.buildActivity(P2PActivity.class, next).setup().get();
        runServices();
        assertEquals(P2PDataManager.P2PDataStatus.VALID_P2P_ACCOUNTS_AND_CONTACTS, activity.dataStatus);

        ((EditText) activity.findViewById(R.id.edit_firstname)).setText("Ann");
        ((EditText) activity.findViewById(R.id.edit_lastname)).setText("Lee");
        activity.findViewById(R.id.p2p_add_token).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.popup_phone).performClick();
        TableLayout tokens = activity.findViewById(R.id.p2p_token_selector);
        ((EditText) tokens.getChildAt(0).findViewById(R.id.p2p_contact_info)).setText("5551234567");
        activity.findViewById(R.id.p2p_edit_contact_button).performClick();
        runServices();
        assertTrue(activity.getCurrentFragment() instanceof P2PSendMoneyFragment);

        ((EditText) activity.findViewById(R.id.p2p_send_amount)).setText("25");
        activity.findViewById(R.id.p2p_send_button).performClick();
        runServices();
        assertTrue(activity.getCurrentFragment() instanceof P2PConfirmationFragment);
        assertEquals("P-77", ((TextView) activity.findViewById(R.id.ts_confirmation_number)).getText().toString());
        assertEquals("Checking", ((TextView) activity.findViewById(R.id.ts_from_account)).getText().toString());
        assertEquals("Ann Lee", ((TextView) activity.findViewById(R.id.ts_to_account)).getText().toString());
    }

    /** Logging out (AppCleanup.clear, run by shutdownServices) drops the P2P data the screen loaded. */
    @Test
    public void logoutDropsTheLoadedP2PData() {
        Robolectric.buildActivity(P2PActivity.class).create();
        String key = com.banking.bankinglibrary.model.datacontainer.p2p.P2PUserDataContainer.class.getName();
        session.SessionManager.getInstance().putDataContainer(key, new Object());

        com.banking.bankinglibrary.utils.AppCleanup.clear();

        assertEquals(null, session.SessionManager.getInstance().getDataContainer(key));
    }
}
