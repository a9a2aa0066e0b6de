package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetec.rdcframework.activities.DepositFragment;
import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.RDCCheckDepositFragment;
import com.banking.bankinglibrary.activities.fragment.RDCTinSelectionFragment;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountsDataContainer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import session.SessionManager;

/**
 * The check deposit screen opens on the TIN selection; choosing a TIN account hands over
 * (RDCCheckDepositFragment with the account's user, in rdc_alvetec_fragment_container) to the
 * deposit framework's deposit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RDCGetStartedActivityTest {
    private static TINAccount account(String guid, String name) {
        return new TINAccount(null, null, false, true, false, false, guid, name);
    }

    @After
    public void tearDown() {
        SessionManager.getInstance().saveTinAccounts(null);
    }

    @Test
    public void choosingATinAccountShowsTheDepositScreen() {
        SessionManager.getInstance().saveTinAccounts(new TINAccountsDataContainer(Arrays.asList(
                account("user-1", "Main Street"), account("user-2", "Harbour Road"))));

        RDCGetStartedActivity activity = Robolectric.buildActivity(RDCGetStartedActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment selection = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_rdcgetstarted);
        assertTrue(selection instanceof RDCTinSelectionFragment);

        RecyclerView list = selection.requireView().findViewById(R.id.tin_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tin_account_name);
        assertEquals("Harbour Road", second.getText().toString());
        second.performClick();
        ShadowLooper.idleMainLooper();

        RDCCheckDepositFragment handOff = (RDCCheckDepositFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("RDCCheckDepositFragment");
        assertNotNull(handOff);
        assertEquals("user-2", handOff.getProductUserId());
        assertEquals("user-2", SessionManager.getInstance().getTinAccountsDataContainer().getSelectedTINAccountForRDC().getProductUserGuid());
        Fragment deposit = handOff.getChildFragmentManager().findFragmentByTag("DepositFragment");
        assertTrue(deposit instanceof DepositFragment);
        assertNotNull(deposit.getView());
    }
}
