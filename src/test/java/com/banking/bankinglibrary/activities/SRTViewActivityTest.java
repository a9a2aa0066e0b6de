/*
 * Builds a weekly scheduled-transfer subscription wrapped in a ScheduledTransferViewModel,
 * registers its two accounts with AccountLookup, and opens the transfer screen in details mode.
 * One test reads the header date, the ordered label-to-value rows and the buttons. The other saves
 * the screen's state, writes it through a real Parcel and back, and starts a fresh activity from
 * that bundle. AccountLookup is static, so tearDown clears it after each test.
 */
package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.account.AccountNumber;
import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.banking.bankinglibrary.model.datacontainer.subscription.Subscription;
import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionAction;
import com.banking.bankinglibrary.utils.AccountLookup;
import com.banking.bankinglibrary.viewmodel.ScheduledTransferViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A scheduled transfer opened in details mode shows its rows in order (from, to, amount, repeats,
 * on, ends, memo), with the accounts' numbers, the end after the remaining runs, and the cancel
 * button; its saved state brings the rows back from a parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class SRTViewActivityTest {
    @After
    public void tearDown() {
        // The account list is static; if it were left set, later tests would resolve account ids
        // against these accounts.
        AccountLookup.setAccounts(null);
    }

    @Test
    public void detailsShowTheTransferAndItsEnd() {
        SRTViewActivity activity = Robolectric.buildActivity(SRTViewActivity.class, detailsIntent()).setup().get();

        // The header shows the fulfillment's next date, 01/15/2027, in US medium form, not the
        // 01/01/2027 start date.
        assertEquals("Jan 15, 2027", ((TextView) activity.findViewById(R.id.header_text)).getText().toString());
        Map<String, String> shown = rows(activity);
        // keySet of a LinkedHashMap keeps insertion order, which is the rows' on-screen order, so
        // this checks the order as well as the labels.
        assertEquals(Arrays.asList("From", "To", "Amount", "Repeats", "On", "Ends", "Memo"),
                Arrays.asList(shown.keySet().toArray()));
        // Each account shows as its nickname, a star and the last four digits: 1234567890 gives
        // Checking *7890, and 5555000011 gives Savings *0011.
        assertEquals("Checking *7890", shown.get("From"));
        assertEquals("Savings *0011", shown.get("To"));
        // TXNAMOUNT 250 is shown as US currency with two decimals.
        assertEquals("$250.00", shown.get("Amount"));
        // The value 5 matches the fulfillment's second field, not the 12 given for
        // NUMBEROFEXECUTIONS.
        assertEquals("After 5 transfers", shown.get("Ends"));
        assertEquals("Rent", shown.get("Memo"));
        // In details mode the terminal button reads Cancel transfer and the edit button is
        // visible.
        TextView cancel = activity.findViewById(R.id.terminal_button);
        assertEquals("Cancel transfer", cancel.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_transfer_btn).getVisibility());
    }

    /** The screen's saved state, parcelled as when the app's process was ended, shows the rows again. */
    @Test
    public void detailsComeBackFromTheParcelledSavedState() {
        Intent intent = detailsIntent();
        ActivityController<SRTViewActivity> first = Robolectric.buildActivity(SRTViewActivity.class, intent).setup();
        Bundle saved = new Bundle();
        // saveInstanceState fills the bundle the way the system does before the activity is
        // stopped.
        first.saveInstanceState(saved);
        // Writing and reading a real Parcel forces every saved value through its parcelled form,
        // as after the process ends, instead of passing the same objects in memory.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // The position is rewound to 0 so reading starts at the first byte written.
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // The same intent is reused; setup(restored) hands the rebuilt bundle to the new
        // activity's create and restore steps.
        SRTViewActivity again = Robolectric.buildActivity(SRTViewActivity.class, intent).setup(restored).get();

        Map<String, String> shown = rows(again);
        assertEquals("Checking *7890", shown.get("From"));
        assertEquals("$250.00", shown.get("Amount"));
        assertEquals("Rent", shown.get("Memo"));
    }

    private static Intent detailsIntent() {
        // Fixes the US locale so that dates and currency format the way the assertions expect.
        Locale.setDefault(Locale.US);
        Account checking = new Account(new AccountNumber("1234567890"), "011000015", Account.AccountTypeEnum.CHECKING);
        checking.setId("acct-1");
        checking.setNickName("Checking");
        // Both accounts share the routing number and type; only the id, number and nickname tell
        // them apart.
        Account savings = new Account(new AccountNumber("5555000011"), "011000015", Account.AccountTypeEnum.CHECKING);
        savings.setId("acct-2");
        savings.setNickName("Savings");
        AccountLookup.setAccounts(Arrays.asList(checking, savings));

        Subscription subscription = new Subscription("sub-9");
        SubscriptionAction action = new SubscriptionAction();
        // The action names accounts by id; AccountLookup resolves acct-1 and acct-2 to the two
        // accounts above.
        action.setAttribute("FROMACCT", "acct-1");
        action.setAttribute("TOACCT", "acct-2");
        action.setAttribute("TXNAMOUNT", "250");
        action.setAttribute("MEMO", "Rent");
        subscription.getSubscriptionActions().add(action);
        subscription.setEventConditionEntry("FREQUENCY", "WEEKLY");
        subscription.setEventConditionEntry("DAYOFWEEK", "2");
        subscription.setEventConditionEntry("LIFETYPE", "NumberOfExecutions");
        subscription.setEventConditionEntry("NUMBEROFEXECUTIONS", "12");
        subscription.setEventConditionEntry("STARTDATE", "01/01/2027");
        // The fulfillment carries the next date 01/15/2027 and the value 5 that the Ends row
        // shows.
        subscription.setFulfillment(new Subscription.Fulfillment("01/15/2027", "5"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SRTViewActivity.class);
        intent.putExtra("EDIT_SUBSCRIPTION_MODE_KEY", "DETAILS");
        intent.putExtra("EDIT_SUBSCRIPTION_KEY", new ScheduledTransferViewModel(subscription));
        return intent;
    }

    /**
     * Reads each row's label and value into an insertion-ordered map. A visible extended value is
     * appended after a space, so a value and its extension compare as one string. A repeated label
     * would overwrite the earlier row.
     */
    private static Map<String, String> rows(SRTViewActivity activity) {
        LinearLayout rows = activity.findViewById(R.id.transaction_entries);
        Map<String, String> shown = new LinkedHashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView extended = row.findViewById(R.id.extended_value);
            shown.put(((TextView) row.findViewById(R.id.entry_label)).getText().toString(),
                    ((TextView) row.findViewById(R.id.entry_value)).getText()
                            + (extended.getVisibility() == View.VISIBLE ? " " + extended.getText() : ""));
        }
        return shown;
    }
}
