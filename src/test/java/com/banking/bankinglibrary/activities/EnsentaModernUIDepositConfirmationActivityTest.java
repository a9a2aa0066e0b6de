/*
 * Hands the deposit confirmation screen a Bundle of confirmation fields under the
 * KEY_CONFIRMATION_DATA extra, starts it through setup(), and checks that each field lands in its
 * view. The status value HELD_FOR_REVIEW decides the title: it is expected to read the
 * held-deposit header string resource.
 */
package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.viewmodel.DepositConfirmationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The deposit confirmation shows the submitted deposit; a deposit held for review says so. */
@RunWith(RobolectricTestRunner.class)
public class EnsentaModernUIDepositConfirmationActivityTest {
    @Test
    public void showsTheHeldDeposit() {
        // The keys are the DepositConfirmationData constants, so the test writes under the same
        // names the screen's data class uses and stays in step if they change.
        Bundle data = new Bundle();
        data.putString(DepositConfirmationData.KEY_AMOUNT, "$25.00");
        data.putString(DepositConfirmationData.KEY_CONFIRMATION_NUMBER, "C-1001");
        data.putString(DepositConfirmationData.KEY_TO_NAME, "Checking");
        data.putString(DepositConfirmationData.KEY_TO_ACCOUNT, "1234");
        data.putString(DepositConfirmationData.KEY_FI_MESSAGE, "Funds are available tomorrow.");
        data.putString(DepositConfirmationData.KEY_STATUS, "HELD_FOR_REVIEW");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnsentaModernUIDepositConfirmationActivity.class)
                .putExtra("KEY_CONFIRMATION_DATA", data);

        EnsentaModernUIDepositConfirmationActivity activity =
                Robolectric.buildActivity(EnsentaModernUIDepositConfirmationActivity.class, intent).setup().get();

        assertEquals("$25.00", ((TextView) activity.findViewById(R.id.amountValue)).getText().toString());
        // The to-name and to-account are joined with a single space: "Checking" and "1234" give
        // "Checking 1234".
        assertEquals("Checking 1234", ((TextView) activity.findViewById(R.id.toValue)).getText().toString());
        assertEquals("C-1001", ((TextView) activity.findViewById(R.id.confirmValue)).getText().toString());
        TextView fiMessage = activity.findViewById(R.id.fi_msg);
        // An FI message is supplied, so its view must be visible and show the text unchanged.
        assertEquals(View.VISIBLE, fiMessage.getVisibility());
        assertEquals("Funds are available tomorrow.", fiMessage.getText().toString());
        // Compared against the string resource rather than a literal, so the check follows
        // whatever text the app's resources hold.
        assertEquals(activity.getString(R.string.rdc_held_deposit_header_text),
                ((TextView) activity.findViewById(R.id.success_title)).getText().toString());
    }
}
