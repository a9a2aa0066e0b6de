/*
 * Builds the confirmation dialog with two accounts, an amount string, a fee string, a payment
 * option and two listeners. It shows the dialog inside a TransferActivity and checks the text each
 * view shows. Clicking Yes must call the positive listener the builder was given. The main looper
 * is idled after showing and after clicking so the fragment transaction and the click run.
 */
package com.banking.bankinglibrary.activities.fragment.dialogFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.TransferActivity;
import com.banking.bankinglibrary.model.datacontainer.account.AccountNumber;
import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.banking.bankinglibrary.utils.TransferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The transfer confirmation shows both accounts, the amount, the payment option and the fee the
 * fee preview gave, and Yes hands over to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferConfirmDialogFragmentTest {
    @Test
    public void confirmationShowsFeeAndConfirms() {
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class).setup().get();
        Account from = new Account(new AccountNumber("1234567890"), "011000015", Account.AccountTypeEnum.CHECKING);
        from.setNickName("Everyday Checking");
        // The to account has no nickname; only its number is checked below.
        Account to = new Account(new AccountNumber("555501"), "011000015", Account.AccountTypeEnum.CHECKING);
        // A one-element array lets the lambda set a flag the test can read, since captured locals
        // must be effectively final.
        final boolean[] confirmed = {false};

        // The amount is a plain decimal string that the dialog formats, so 1234.5 shows as
        // $1,234.50; the fee is passed already formatted.
        TransferConfirmDialogFragment dialog = new TransferConfirmDialogFragment.Builder()
                .setFromAccount(from)
                .setToAccount(to)
                .setTransferAmount("1234.5")
                .setTransferFee("$2.00")
                .setSelectedPaymentOption(TransferUtils.LoanOverpaymentDisplayOption.PRINCIPAL)
                .setPositiveButtonListener((d, which) -> confirmed[0] = true)
                .setNegativeButtonListener((d, which) -> { })
                .build();
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        ShadowLooper.idleMainLooper();

        // getDialog returns the dialog the fragment created once its transaction ran.
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertEquals("Everyday Checking", ((TextView) shown.findViewById(R.id.Txt_DialogFrom)).getText().toString());
        // Only the last four digits follow the star: 1234567890 gives *7890 and 555501 gives
        // *5501.
        assertEquals("*7890", ((TextView) shown.findViewById(R.id.txt_fromAccNumber)).getText().toString());
        assertEquals("*5501", ((TextView) shown.findViewById(R.id.txt_toAccNumber)).getText().toString());
        assertEquals("$1,234.50", ((TextView) shown.findViewById(R.id.Txt_DialogAmount)).getText().toString());
        // The PRINCIPAL option is displayed as Principal only.
        assertEquals("Principal only", ((TextView) shown.findViewById(R.id.transfer_type_value)).getText().toString());
        TextView fee = shown.findViewById(R.id.transfer_fee_text);
        assertEquals(View.VISIBLE, fee.getVisibility());
        // The fee only has to appear inside the fee text, which may carry other words around it.
        assertTrue(fee.getText().toString().contains("$2.00"));

        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(confirmed[0]);
    }
}
