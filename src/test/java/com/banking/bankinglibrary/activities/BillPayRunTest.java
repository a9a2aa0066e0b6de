package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.model.request.GatewayServiceRequest;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.utils.PreferenceStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import session.SessionManager;
import stubs.bankserver.BankServer;

/**
 * Bill pay against the bank's server stand-in: the BILLPAY menu item opens the payees, a payee's
 * options pay it from the user's account, the confirmation shows the server's confirmation number,
 * and the server holds the payment, taken from the account; the payment history opens the payment,
 * whose edited amount the server keeps. A payment above the balance is refused and not kept; a user
 * not enrolled enrolls first.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPayRunTest {
    private BankServer server;

    private void signIn(String user) throws Exception {
        server = BankServer.start(0);
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url());
        SessionManager.getDataStore().getHeaderMap().put("Authorization", server.state.issueToken(user));
    }

    @After
    public void tearDown() {
        NavigationManager.INSTANCE.reset();
        SessionManager.getDataStore().getHeaderMap().clear();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The available balance of jdoe's first account (the one the payment form offers first). */
    private double balance() {
        for (JsonElement e : server.state.list("accounts")) {
            if ("jdoe".equals(e.getAsJsonObject().get("owner").getAsString())) {
                return e.getAsJsonObject().get("available").getAsDouble();
            }
        }
        throw new AssertionError("no account");
    }

    private JsonArray payments(String user) {
        return server.state.section("billPay").getAsJsonObject(user).getAsJsonArray("payments");
    }

    /** From the BILLPAY menu item to the first payee's options. */
    private BillPayPayeeOptionsActivity firstPayeesOptions() throws Exception {
        Item billPay = new Item("BillPay", "BILLPAY", null, Item.Type.STANDARD);
        NavigationManager.INSTANCE.setNavigation(Collections.singletonList(billPay), Collections.<Item>emptyList());
        TransferActivity from = Robolectric.buildActivity(TransferActivity.class).setup().get();
        from.navigateToFeature(billPay);
        BillPayActivity payees = Robolectric.buildActivity(BillPayActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        LinearLayout list = payees.findViewById(R.id.bill_pay_payees_list);
        await(() -> list.getChildCount() > 0);
        assertEquals("City Power", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();
        BillPayPayeeOptionsActivity options = Robolectric.buildActivity(BillPayPayeeOptionsActivity.class,
                Shadows.shadowOf(payees).getNextStartedActivity()).setup().get();
        Spinner from2 = options.findViewById(R.id.bill_pay_from_account);
        await(() -> from2.getAdapter() != null);
        return options;
    }

    @Test
    public void payeeIsPaidAndThePaymentIsKeptAndEdited() throws Exception {
        signIn("jdoe");
        double before = balance();
        BillPayPayeeOptionsActivity options = firstPayeesOptions();
        assertEquals("City Power", ((TextView) options.findViewById(R.id.bill_pay_payee_name)).getText().toString());
        ((EditText) options.findViewById(R.id.bill_pay_amount)).setText("40");
        options.findViewById(R.id.bill_pay_pay_button).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = Shadows.shadowOf(options).getNextStartedActivity()) != null);
        BillPayConfirmationActivity confirmation = Robolectric.buildActivity(BillPayConfirmationActivity.class, next[0]).setup().get();
        JsonObject payment = payments("jdoe").get(0).getAsJsonObject();
        assertEquals(payment.get("confirmationNumber").getAsString(),
                ((TextView) confirmation.findViewById(R.id.bill_pay_payment_confirmation_number)).getText().toString());
        assertEquals("py-power", payment.get("payeeId").getAsString());
        assertEquals(before - 40, balance(), 0.001);

        options.findViewById(R.id.bill_pay_history_button).performClick();
        BillPayPayeeHistoryActivity history = Robolectric.buildActivity(BillPayPayeeHistoryActivity.class,
                Shadows.shadowOf(options).getNextStartedActivity()).setup().get();
        LinearLayout rows = history.findViewById(R.id.bill_pay_history_list);
        await(() -> rows.getChildCount() > 0);
        assertEquals("$40.00 SCHEDULED", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(0).performClick();
        BillPayPaymentDetailsActivity details = Robolectric.buildActivity(BillPayPaymentDetailsActivity.class,
                Shadows.shadowOf(history).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.bill_pay_payment_edit_button).performClick();
        BillPayEditPaymentActivity edit = Robolectric.buildActivity(BillPayEditPaymentActivity.class,
                Shadows.shadowOf(details).getNextStartedActivity()).setup().get();
        EditText amount = edit.findViewById(R.id.bill_pay_edit_amount);
        assertEquals("40.00", amount.getText().toString());
        amount.setText("30");
        edit.findViewById(R.id.bill_pay_edit_save_button).performClick();
        await(edit::isFinishing);
        assertEquals(30.0, payment.get("amount").getAsDouble(), 0);
        assertEquals(before - 30, balance(), 0.001);
    }

    @Test
    public void paymentAboveTheBalanceIsRefusedAndNotKept() throws Exception {
        signIn("jdoe");
        double before = balance();
        BillPayPayeeOptionsActivity options = firstPayeesOptions();
        ((EditText) options.findViewById(R.id.bill_pay_amount)).setText(String.valueOf(before + 1));
        options.findViewById(R.id.bill_pay_pay_button).performClick();
        await(() -> options.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        assertTrue(options.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        assertEquals(0, payments("jdoe").size());
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void userNotEnrolledEnrollsFirst() throws Exception {
        signIn("otpuser");
        BillPayActivity payees = Robolectric.buildActivity(BillPayActivity.class).setup().get();
        await(payees::isFinishing);
        BillPayRegistrationActivity registration = Robolectric.buildActivity(BillPayRegistrationActivity.class,
                Shadows.shadowOf(payees).getNextStartedActivity()).setup().get();
        assertFalse(registration.findViewById(R.id.bill_pay_registration_enroll_button).isEnabled());
        registration.findViewById(R.id.bill_pay_registration_accept).performClick();
        registration.findViewById(R.id.bill_pay_registration_enroll_button).performClick();
        await(registration::isFinishing);
        Intent next = Shadows.shadowOf(registration).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BillPayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.state.section("billPay").getAsJsonObject("otpuser").get("registered").getAsBoolean());
    }
}
