package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.CheckHistoryFragment;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountsDataContainer;
import com.banking.bankinglibrary.utils.PreferenceStore;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import session.SessionManager;

/**
 * The deposit confirmation's history button goes back to the check deposit flow, which (under
 * the modern UI) opens the tabbed deposit screen on its history tab.
 */
@RunWith(RobolectricTestRunner.class)
public class EnsentaModernUIDepositCheckActivityTest {
    @After
    public void tearDown() {
        PreferenceStore.putBoolean("muiMode", false);
        SessionManager.getInstance().saveTinAccounts(null);
    }

    @Test
    public void theConfirmationsHistoryButtonOpensTheDepositHistory() {
        PreferenceStore.putBoolean("muiMode", true);
        SessionManager.getInstance().saveTinAccounts(new TINAccountsDataContainer(Arrays.asList(
                new TINAccount(null, null, false, true, false, false, "user-1", "Main Street"),
                new TINAccount(null, null, false, true, false, false, "user-2", "Harbour Road"))));

        EnsentaModernUIDepositConfirmationActivity confirmation =
                Robolectric.buildActivity(EnsentaModernUIDepositConfirmationActivity.class).setup().get();
        confirmation.findViewById(R.id.history_button).performClick();
        Intent getStarted = shadowOf(confirmation).getNextStartedActivity();
        assertEquals(RDCGetStartedActivity.class.getName(), getStarted.getComponent().getClassName());

        RDCGetStartedActivity start = Robolectric.buildActivity(RDCGetStartedActivity.class, getStarted).setup().get();
        Intent tabs = shadowOf(start).getNextStartedActivity();
        assertEquals(EnsentaModernUIDepositCheckActivity.class.getName(), tabs.getComponent().getClassName());

        EnsentaModernUIDepositCheckActivity deposit =
                Robolectric.buildActivity(EnsentaModernUIDepositCheckActivity.class, tabs).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabLayout = deposit.findViewById(R.id.common_tab_layout);
        assertEquals(2, tabLayout.getTabCount());
        assertEquals("History", tabLayout.getTabAt(1).getText().toString());
        ViewPager pager = deposit.findViewById(R.id.check_deposit_view_pager);
        assertEquals(1, pager.getCurrentItem());
        boolean historyShown = false;
        for (Fragment fragment : deposit.getSupportFragmentManager().getFragments()) {
            historyShown |= fragment instanceof CheckHistoryFragment && fragment.isResumed();
        }
        assertTrue(historyShown);
    }
}
