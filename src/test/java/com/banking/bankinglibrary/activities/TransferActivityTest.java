package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.TransferDetailFragment;
import com.banking.bankinglibrary.activities.fragment.dialogFragments.TransferConfirmDialogFragment;
import com.banking.bankinglibrary.model.datacontainer.account.AccountNumber;
import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.banking.bankinglibrary.model.request.GatewayServiceRequest;
import com.banking.bankinglibrary.utils.AccountLookup;
import com.banking.bankinglibrary.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A transfer between own accounts: the fee preview of the chosen accounts and amount is
 * confirmed in the confirmation dialog, then the transfer confirms the preview's action and its
 * confirmation number is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/v1/epoxy/transfers/scheduledTransfers")) {
                    return new MockResponse().setHeader("is_Valid_Response", "true").setBody("{\"subscriptions\":[]}");
                }
                String body = request.getBody().readUtf8();
                boolean accounts = body.contains("\"fromAccountId\":\"acct-1\"") && body.contains("\"toAccountId\":\"acct-2\"")
                        && body.contains("\"amount\":\"25.00\"");
                if (!accounts) {
                    return new MockResponse().setResponseCode(400);
                }
                if (request.getPath().startsWith("/v1/epoxy/transfers/fee")) {
                    return new MockResponse().setHeader("is_Valid_Response", "true")
                            .setBody("{\"fee\":\"1.50\",\"actionId\":\"act-1\"}");
                }
                if (request.getPath().startsWith("/v1/epoxy/transfers?") && request.getPath().contains("actionId=act-1")) {
                    return new MockResponse().setHeader("is_Valid_Response", "true")
                            .setBody("{\"confirmationNumber\":\"T-900\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString());
        Account checking = new Account(new AccountNumber("1234567890"), "011000015", Account.AccountTypeEnum.CHECKING);
        checking.setId("acct-1");
        checking.setNickName("Checking");
        Account savings = new Account(new AccountNumber("5555000011"), "011000015", Account.AccountTypeEnum.CHECKING);
        savings.setId("acct-2");
        savings.setNickName("Savings");
        AccountLookup.setAccounts(Arrays.asList(checking, savings));
    }

    @After
    public void tearDown() throws Exception {
        AccountLookup.setAccounts(null);
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void feePreviewIsConfirmedThenTheTransferIsMade() throws Exception {
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class).setup().get();
        final TransferDetailFragment transfer = (TransferDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_feature);
        ((Spinner) activity.findViewById(R.id.transfer_to_account)).setSelection(1);
        ((EditText) activity.findViewById(R.id.transfer_amount)).setText("25");
        activity.findViewById(R.id.transfer_submit).performClick();

        waitFor(() -> transfer.getChildFragmentManager().findFragmentByTag("TransferConfirmDialogFragment") != null);
        TransferConfirmDialogFragment confirm = (TransferConfirmDialogFragment) transfer.getChildFragmentManager()
                .findFragmentByTag("TransferConfirmDialogFragment");
        assertNotNull(confirm);
        AlertDialog dialog = (AlertDialog) confirm.getDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.transfer_fee_text)).getText().toString().contains("1.50"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        final TextView result = activity.findViewById(R.id.transfer_result);
        waitFor(() -> result.getText().length() > 0);
        assertEquals("Transfer made. Confirmation number T-900", result.getText().toString());
        // The scheduled transfers list, the fee preview and the transfer.
        assertEquals(3, server.getRequestCount());
    }
}
