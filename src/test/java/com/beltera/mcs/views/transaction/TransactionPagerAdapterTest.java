/*
 * Loads three transactions into the shared TransactionRepository and checks two pager adapters
 * over it, one keyed by transaction id and one by reference id. The adapters read the repository
 * as it currently stands, so replacing or flushing its data changes their counts without a new
 * adapter. The After method empties the repository so that one test's data does not carry into the
 * next.
 */
package com.beltera.mcs.views.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.model.OndotTransaction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The transaction detail pager: one page per parsed transaction of the repository, pages known by
 * the transaction id or by the reference id, as the pager was asked.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionPagerAdapterTest {

    @After
    public void clearRepository() {
        TransactionRepository.get().setTransactionData(new ArrayList<>(), false);
    }

    @Test
    public void pagesFollowTheRepositoryAndTheChosenId() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each transaction gets a transaction id and a different reference id, so a lookup hits
        // under one kind of id and misses under the other.
        TransactionRepository.get().setTransactionData(Arrays.asList(
                transaction("11", "21"), transaction("12", "22"), transaction("13", "23")), true);

        TransactionPagerAdapter byTransactionId = new TransactionPagerAdapter(activity, true);
        assertEquals(3, byTransactionId.getItemCount());
        // containsItem takes a number while the ids were set as strings, so the lookup must match
        // 12 against the string it was set from.
        assertTrue(byTransactionId.containsItem(12));
        assertFalse(byTransactionId.containsItem(22));

        TransactionPagerAdapter byReferenceId = new TransactionPagerAdapter(activity, false);
        assertTrue(byReferenceId.containsItem(22));
        assertFalse(byReferenceId.containsItem(12));

        TransactionRepository.get().setTransactionData(Arrays.asList(transaction("14", "24")), false);
        // The adapter built earlier sees the new one-item list.
        assertEquals(1, byTransactionId.getItemCount());
    }

    @Test
    public void flushedRepositoryHoldsNoPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A modifiable copy, unlike the fixed-size list from Arrays.asList used in the other test.
        TransactionRepository.get().setTransactionData(new ArrayList<>(Arrays.asList(transaction("11", "21"))), true);
        TransactionPagerAdapter adapter = new TransactionPagerAdapter(activity, true);

        TransactionRepository.get().flush();
        // After flush the earlier id is gone and the count drops to 0.
        assertFalse(adapter.containsItem(11));
        assertEquals(0, adapter.getItemCount());
    }

    private static OndotTransaction transaction(String id, String referenceId) {
        OndotTransaction transaction = new OndotTransaction();
        transaction.setTransactionId(id);
        transaction.setTransactionReferenceId(referenceId);
        return transaction;
    }
}
