package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import session.SessionManager;
import stubs.bankserver.BankServer;

/**
 * Cancelling a scheduled transfer from its details without the REST delete switch sends the
 * legacy cancel request (1069); the server no longer holds the transfer and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SRTCancelTest {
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

    @Test
    public void cancelSendsTheLegacyRequestAndTheTransferIsGone() throws Exception {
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
        SRTViewActivity activity = Robolectric.buildActivity(SRTViewActivity.class, intent).setup().get();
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
}
