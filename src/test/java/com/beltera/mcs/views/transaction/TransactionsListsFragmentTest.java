/*
 * Checks under Robolectric that the transactions list fragment shows the rows handed to
 * updateFragmentData. A bare FragmentActivity hosts the fragment, and a separator and a date
 * header are built as inner-class items of a TransactionActivity instance. The assertions then
 * read the list adapter and the no-transactions layout from the fragment's view.
 */
package com.beltera.mcs.views.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.TransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The card's transaction list page: the parsed rows (a divider and a date header opening each
 * day) fill the list, and the no-transactions notice stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsListsFragmentTest {

    @Test
    public void parsedRowsFillTheList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TransactionsListsFragment fragment = TransactionsListsFragment.newInstance(1, false);
        // commitNow attaches the fragment and creates its view at once, so getView below is not
        // null and the list exists before the rows arrive.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The activity is only constructed, never launched; it serves as the enclosing instance
        // that the inner item classes need.
        TransactionActivity screen = new TransactionActivity();
        List<BaseActivity.ListItem> rows = new ArrayList<>();
        rows.add(screen.new SeparatorItem(host));
        rows.add(screen.new TransactionHeader("March 3", host));
        fragment.updateFragmentData(rows);

        View page = fragment.getView();
        ListView list = page.findViewById(R.id.translistview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, page.findViewById(R.id.layout_no_transaction_found).getVisibility());
        // Position 1 is the header, because the separator was added first.
        View header = list.getAdapter().getView(1, null, list);
        assertTrue(header instanceof TextView);
        assertEquals("March 3", ((TextView) header).getText().toString());
    }
}
