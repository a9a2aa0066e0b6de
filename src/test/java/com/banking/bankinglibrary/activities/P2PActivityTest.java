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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

import session.SessionManager;
import stubs.bankserver.BankServer;

/**
 * The server's P2P item opens the pay-people screen; it loads the user's P2P data from the bank's
 * server (user, FI, data changes, accounts, contacts), the new payee is added (request 1039),
 * money is sent to it (1036), the confirmation shows the server's confirmation number and the
 * server holds the payment, taken from the paying account.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PActivityTest {
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start(0);
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url());
        SessionManager.getDataStore().getHeaderMap().put("Authorization", server.state.issueToken("jdoe"));
    }

    @After
    public void tearDown() throws Exception {
        NavigationManager.INSTANCE.reset();
        SessionManager.getDataStore().getHeaderMap().clear();
        // As at logout: the next test's screen loads the P2P data anew.
        com.banking.bankinglibrary.utils.AppCleanup.clear();
        server.stop();
    }

    /** jdoe's account with the id at the server (null: the first, which the send form offers first). */
    private JsonObject account(String id) {
        for (JsonElement e : server.state.list("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if ("jdoe".equals(account.get("owner").getAsString()) && (id == null || account.get("id").getAsString().equals(id))) {
                return e.getAsJsonObject();
            }
        }
        return null;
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
            Thread.sleep(1000);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** From the P2P menu item to the send form for a new payee, Bob Ray. */
    private P2PActivity sendFormForANewPayee() throws Exception {
        Item p2p = new Item("PayPeople", "P2P", null, Item.Type.STANDARD);
        NavigationManager.INSTANCE.setNavigation(Collections.singletonList(p2p), Collections.<Item>emptyList());
        TransferActivity menu = Robolectric.buildActivity(TransferActivity.class).setup().get();
        menu.navigateToFeature(p2p);
        Intent next = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(P2PActivity.class.getName(), next.getComponent().getClassName());

        P2PActivity activity = Robolectric.buildActivity(P2PActivity.class, next).setup().get();
        runServices();
        assertEquals(P2PDataManager.P2PDataStatus.VALID_P2P_ACCOUNTS_AND_CONTACTS, activity.dataStatus);

        ((EditText) activity.findViewById(R.id.edit_firstname)).setText("Bob");
        ((EditText) activity.findViewById(R.id.edit_lastname)).setText("Ray");
        activity.findViewById(R.id.p2p_add_token).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.popup_phone).performClick();
        TableLayout tokens = activity.findViewById(R.id.p2p_token_selector);
        ((EditText) tokens.getChildAt(0).findViewById(R.id.p2p_contact_info)).setText("5559876543");
        activity.findViewById(R.id.p2p_edit_contact_button).performClick();
        runServices();
        assertTrue(activity.getCurrentFragment() instanceof P2PSendMoneyFragment);
        return activity;
    }

    @Test
    public void p2pItemOpensPayPeopleAndSendsMoney() throws Exception {
        P2PActivity activity = sendFormForANewPayee();
        double balanceBefore = account(null).get("available").getAsDouble();
        ((EditText) activity.findViewById(R.id.p2p_send_amount)).setText("25");
        activity.findViewById(R.id.p2p_send_button).performClick();
        runServices();
        assertTrue(activity.getCurrentFragment() instanceof P2PConfirmationFragment);
        JsonArray payments = server.state.section("p2p").getAsJsonObject("jdoe").getAsJsonArray("payments");
        JsonObject payment = payments.get(payments.size() - 1).getAsJsonObject();
        assertEquals(payment.get("confirmationNumber").getAsString(),
                ((TextView) activity.findViewById(R.id.ts_confirmation_number)).getText().toString());
        assertEquals(25.0, payment.get("amount").getAsDouble(), 0);
        assertEquals("Bob Ray", ((TextView) activity.findViewById(R.id.ts_to_account)).getText().toString());
        JsonObject account = account(payment.get("accountId").getAsString());
        assertEquals(account.get("title").getAsString(), ((TextView) activity.findViewById(R.id.ts_from_account)).getText().toString());
        assertEquals(balanceBefore - 25.0, account.get("available").getAsDouble(), 0.001);
    }

    @Test
    public void paymentAboveTheBalanceIsRefusedAndNotKept() throws Exception {
        P2PActivity activity = sendFormForANewPayee();
        double balanceBefore = account(null).get("available").getAsDouble();
        ((EditText) activity.findViewById(R.id.p2p_send_amount)).setText(String.valueOf(balanceBefore + 1));
        activity.findViewById(R.id.p2p_send_button).performClick();
        runServices();
        assertTrue(activity.getCurrentFragment() instanceof P2PSendMoneyFragment);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment));
        assertEquals(0, server.state.section("p2p").getAsJsonObject("jdoe").getAsJsonArray("payments").size());
        assertEquals(balanceBefore, account(null).get("available").getAsDouble(), 0.001);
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
