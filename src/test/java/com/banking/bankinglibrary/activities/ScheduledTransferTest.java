package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.account.AccountNumber;
import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.banking.bankinglibrary.model.datacontainer.subscription.Subscription;
import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionAction;
import com.banking.bankinglibrary.model.request.GatewayServiceRequest;
import com.banking.bankinglibrary.services.NetworkService;
import com.banking.bankinglibrary.utils.AccountLookup;
import com.banking.bankinglibrary.utils.PreferenceStore;
import com.banking.bankinglibrary.utils.Utils;
import com.banking.bankinglibrary.viewmodel.ScheduledTransferViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonObject;

import session.SessionManager;
import stubs.bankserver.BankServer;

/**
 * A scheduled transfer's details against the bank server stand-in: cancelling without the REST
 * delete switch sends the legacy cancel request (1069), after which the server no longer holds
 * the transfer and the screen closes; editing saves the form's amount and memo, which the details
 * then show.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduledTransferTest {
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start(0);
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url());
        // The session of a login as jdoe: its token in the session's headers.
        SessionManager.getDataStore().getHeaderMap().put(Utils.getStringForId(R.string.authorization_token),
                server.state.issueToken("jdoe"));
    }

    @After
    public void tearDown() {
        server.stop();
        AccountLookup.setAccounts(null);
        SessionManager.getDataStore().getHeaderMap().clear();
    }

    private boolean held(String subscriptionId) {
        return server.state.list("scheduledTransfers").toString().contains("\"id\":\"" + subscriptionId + "\"");
    }

    /** The details of the seeded transfer 900 (jd-chk to jd-sav, 50.00 monthly), as its list row opens them. */
    private SRTViewActivity openDetails() {
        Account checking = new Account(new AccountNumber("1234567890"), "011000015", Account.AccountTypeEnum.CHECKING);
        checking.setId("jd-chk");
        Account savings = new Account(new AccountNumber("5555000011"), "011000015", Account.AccountTypeEnum.CHECKING);
        savings.setId("jd-sav");
        AccountLookup.setAccounts(Arrays.asList(checking, savings));
        Subscription subscription = new Subscription("900");
        SubscriptionAction action = new SubscriptionAction();
        action.setAttribute("FROMACCT", "jd-chk");
        action.setAttribute("TOACCT", "jd-sav");
        action.setAttribute("TXNAMOUNT", "50");
        subscription.getSubscriptionActions().add(action);
        subscription.setEventConditionEntry("FREQUENCY", "MONTHLY");
        subscription.setEventConditionEntry("DAYSOFMONTH", "15");
        subscription.setEventConditionEntry("STARTDATE", "01/15/2027");
        subscription.setEventConditionEntry("LIFETYPE", "NumberOfExecutions");
        subscription.setEventConditionEntry("NUMBEROFEXECUTIONS", "12");
        subscription.setFulfillment(new Subscription.Fulfillment("01/15/2027", "12"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SRTViewActivity.class);
        intent.putExtra("EDIT_SUBSCRIPTION_MODE_KEY", "DETAILS");
        intent.putExtra("EDIT_SUBSCRIPTION_KEY", new ScheduledTransferViewModel(subscription));
        return Robolectric.buildActivity(SRTViewActivity.class, intent).setup().get();
    }

    @Test
    public void cancelSendsTheLegacyRequestAndTheTransferIsGone() throws Exception {
        SRTViewActivity activity = openDetails();
        assertTrue(held("900"));

        activity.findViewById(R.id.terminal_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NetworkService.class.getName(), request.getComponent().getClassName());
        Robolectric.buildService(NetworkService.class, request).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(held("900"));
        assertTrue(activity.isFinishing());
        assertEquals(104, shadowOf(activity).getResultCode());
    }

    @Test
    public void editSavesTheAmountAndMemoAndTheDetailsShowThem() throws Exception {
        SRTViewActivity details = openDetails();
        details.findViewById(R.id.edit_transfer_btn).performClick();
        Intent editIntent = shadowOf(details).getNextStartedActivityForResult().intent;
        ActivityController<SRTEditSubscriptionActivity> edit = Robolectric.buildActivity(SRTEditSubscriptionActivity.class, editIntent).setup();
        assertEquals("50.00", ((EditText) edit.get().findViewById(R.id.srt_edit_amount)).getText().toString());
        ((EditText) edit.get().findViewById(R.id.srt_edit_amount)).setText("75");
        ((EditText) edit.get().findViewById(R.id.srt_edit_memo)).setText("Holiday fund");
        edit.get().findViewById(R.id.srt_edit_save).performClick();
        for (int i = 0; i < 100 && !edit.get().isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        JsonObject saved = server.state.list("scheduledTransfers").get(0).getAsJsonObject()
                .getAsJsonArray("subscriptionActions").get(0).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("75", saved.get("TXNAMOUNT").getAsString());
        assertEquals("Holiday fund", saved.get("MEMO").getAsString());
        assertEquals(105, shadowOf(edit.get()).getResultCode());
        shadowOf(details).receiveResult(editIntent, 105, shadowOf(edit.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(details.getWindow().getDecorView()).contains("$75.00"));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
