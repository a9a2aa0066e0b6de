package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountEntitlement;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountsDataContainer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import session.SessionManager;

/**
 * The classic check deposit screen (opened by the deposit flow on its history) names the business
 * location deposits go to; tapping the bar offers the others, and choosing one renames the bar and
 * stores the choice. The deposit tab shows the error the screen was opened with until a check capture
 * returns.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositCheckActivityTest {
    @After
    public void tearDown() {
        SessionManager.getInstance().setBmaCurrentUser(false);
        SessionManager.getInstance().saveTinAccounts(null);
    }

    @Test
    public void choosingAnotherLocationRenamesTheBar() {
        TINAccount main = new TINAccount(null, null, false, true, false, false, "user-1", "Main Street");
        TINAccount harbour = new TINAccount(null, null, false, true, false, false, "user-2", "Harbour Road");
        TINAccountsDataContainer container = new TINAccountsDataContainer(Arrays.asList(main, harbour));
        container.setEntitlements(Arrays.asList(new TINAccountEntitlement("a-1", "RDC", "Deposit", "user-1"),
                new TINAccountEntitlement("a-2", "RDC", "Deposit", "user-2")));
        container.setSelectedTINAccountForRDC(main);
        SessionManager.getInstance().saveTinAccounts(container);
        SessionManager.getInstance().setBmaCurrentUser(true);

        Intent history = new Intent(RuntimeEnvironment.getApplication(), RDCGetStartedActivity.class)
                .putExtra("KEY_SHOW_HISTORY", true);
        RDCGetStartedActivity start = Robolectric.buildActivity(RDCGetStartedActivity.class, history).setup().get();
        Intent tabs = shadowOf(start).getNextStartedActivity();
        assertEquals(DepositCheckActivity.class.getName(), tabs.getComponent().getClassName());

        DepositCheckActivity deposit = Robolectric.buildActivity(DepositCheckActivity.class, tabs).setup().get();
        ShadowLooper.idleMainLooper();
        View bar = deposit.findViewById(R.id.check_deposit_tin_title_bar_layout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Main Street", ((TextView) bar.findViewById(R.id.tin_title_bar_name)).getText().toString());

        bar.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(deposit.getSupportFragmentManager().findFragmentByTag("TIN_CHOICE_DIALOG"));

        deposit.onTinAccountSelected(harbour);
        assertEquals("Harbour Road", ((TextView) bar.findViewById(R.id.tin_title_bar_name)).getText().toString());
        assertEquals(harbour, SessionManager.getInstance().getTinAccountsDataContainer().getSelectedTINAccountForRDC());
    }

    @Test
    public void aReturningCaptureClearsTheLaunchError() {
        SessionManager.getInstance().saveTinAccounts(new TINAccountsDataContainer(Arrays.asList(
                new TINAccount(null, null, false, true, false, false, "user-1", "Main Street"),
                new TINAccount(null, null, false, true, false, false, "user-2", "Harbour Road"))));
        Intent history = new Intent(RuntimeEnvironment.getApplication(), RDCGetStartedActivity.class)
                .putExtra("KEY_SHOW_HISTORY", true).putExtra("KEY_RDC_ERROR", "The last deposit failed.");
        RDCGetStartedActivity start = Robolectric.buildActivity(RDCGetStartedActivity.class, history).setup().get();
        DepositCheckActivity deposit = Robolectric.buildActivity(DepositCheckActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        TextView error = deposit.findViewById(R.id.rdc_deposit_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("The last deposit failed.", error.getText().toString());

        deposit.findViewById(R.id.rdc_deposit_check_button).performClick();
        Intent capture = shadowOf(deposit).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(deposit).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, error.getVisibility());
    }
}
