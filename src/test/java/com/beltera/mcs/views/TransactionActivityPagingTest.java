/*
 * Drives the transaction screen's scroll listener directly on an activity that was built but never
 * set up, and reads its paging fields through static accessors. The shared
 * TransactionsCurrentValue flag says whether the server has more pages. Each test sets it, and the
 * After method clears it.
 */
package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;

import com.beltera.mcs.model.TransactionsCurrentValue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The transaction list's paging: each request for the next page moves on by one page of the list
 * tab while the server says there is more; the fee tab and the last page ask for nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionActivityPagingTest {

    @After
    public void noMorePages() {
        TransactionsCurrentValue.getSharedInstance().setHaveNext(false);
    }

    @Test
    public void nextRequestMovesOnOnePageWhileThereIsMore() {
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class).get();
        TransactionActivity$ScrollListener listener = new TransactionActivity$ScrollListener(activity);
        TransactionsCurrentValue.getSharedInstance().setHaveNext(true);

        listener.onNextRequest(1);
        listener.onNextRequest(1);
        assertEquals(2, TransactionActivity.getCurrentPage(activity).intValue());
        // After two requests the start index is two pages in, so it tracks the current page times
        // the page size.
        assertEquals(2 * TransactionActivity.getPageSize(activity), TransactionActivity.getStartIndex(activity).intValue());

        // A request from tab 2, and then one made after the flag drops to false, both leave the
        // page at 2.
        listener.onNextRequest(2);
        TransactionsCurrentValue.getSharedInstance().setHaveNext(false);
        listener.onNextRequest(1);
        assertEquals(2, TransactionActivity.getCurrentPage(activity).intValue());
    }

    @Test
    public void scrollingPastAFewRowsAsksForNoPage() {
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class).get();
        TransactionActivity$ScrollListener listener = new TransactionActivity$ScrollListener(activity);
        TransactionsCurrentValue.getSharedInstance().setHaveNext(true);

        // These scroll positions do not reach the point that asks for a page, so the page stays at
        // its starting 0.
        listener.onTransactionScroll(1, 5, 10, 40, false);
        listener.onTransactionScroll(1, 6, 10, 40, false);
        assertEquals(0, TransactionActivity.getCurrentPage(activity).intValue());
    }
}
