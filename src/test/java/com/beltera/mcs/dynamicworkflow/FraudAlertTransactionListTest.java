/*
 * Builds fraud alert transaction lists through WorkFlowUiBuildEngine and inspects the resulting
 * FraudAlertsRecyclerView. The first test checks that transactions become rows grouped per day,
 * each day led by a divider and a date header. The second checks that a double tap on a selectable
 * row leaves it selected. Each transaction is a ValueItem whose key, label, value and min value
 * carry the reference id, merchant, amount and epoch millisecond time.
 */
package com.beltera.mcs.dynamicworkflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.adapters.FraudAlertsRecyclerAdapter;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.recyclerview.FraudAlertsRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/**
 * The fraud alert workflow's transaction list: the workflow builds it from the state's
 * FRAUD_TRANSACTION_LIST parameter (its values as FraudAlertListActivity fills them), grouping the
 * transactions by day, each day opening with a divider and a date header.
 */
@RunWith(RobolectricTestRunner.class)
public class FraudAlertTransactionListTest {

    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * The time goes into minValue as a decimal string, which is where the list takes the
     * transaction's timestamp from.
     */
    private static ValueItem transaction(String referenceId, String merchant, long time) {
        ValueItem item = new ValueItem();
        item.setKey(referenceId);
        item.setDisplayLabel(merchant);
        item.setValue("$12.00");
        item.setMinValue(String.valueOf(time));
        return item;
    }

    @Test
    public void transactionsAreListedUnderTheirDays() {
        // A fixed epoch millisecond value keeps the grouping the same on every run; adding 3 × DAY
        // puts t2 on a later day.
        long firstDay = 1_700_000_000_000L;
        StateParameterModel parameter = new StateParameterModel();
        parameter.setStateParamKey("FRAUD_TRANSACTION_LIST");
        // t3 shares t1's time but comes last in the input, yet the expected rows place it right
        // after t1 under the first day.
        parameter.setValidPossibleValues(Arrays.asList(
                transaction("t1", "Coffee", firstDay),
                transaction("t2", "Books", firstDay + 3 * DAY),
                transaction("t3", "Fuel", firstDay)));

        BaseDynamicView view = new WorkFlowUiBuildEngine(RuntimeEnvironment.getApplication()).getView(parameter);

        assertTrue(view instanceof FraudAlertsRecyclerView);
        RecyclerView.Adapter<?> adapter = ((FraudAlertsRecyclerView) view).getAdapter();
        // There are 2 days, each with a divider and a header, plus 3 transactions: 2 × 2 + 3 = 7
        // rows.
        assertEquals(7, adapter.getItemCount());
        int[] types = new int[7];
        for (int i = 0; i < 7; i++) {
            types[i] = adapter.getItemViewType(i);
        }
        // divider, header, t1, t3, divider, header, t2
        assertEquals("[1, -1, 0, 0, 1, -1, 0]", Arrays.toString(types));
        FraudAlertsRecyclerAdapter rows = (FraudAlertsRecyclerAdapter) adapter;
        // getTransactionSafely takes adapter positions, so positions 2 and 3 are the two first-day
        // rows and 6 is the lone row of the later day.
        assertEquals("Coffee", FraudAlertsRecyclerAdapter.getTransactionSafely(rows, 2).getMerchantName());
        assertEquals("Fuel", FraudAlertsRecyclerAdapter.getTransactionSafely(rows, 3).getMerchantName());
        assertEquals("t2", FraudAlertsRecyclerAdapter.getTransactionSafely(rows, 6).getFraudAlertTransactionReferenceId());
    }

    @Test
    public void aSecondQuickTapOnASelectableRowIsIgnored() {
        StateParameterModel parameter = new StateParameterModel();
        parameter.setStateParamKey("FRAUD_TRANSACTION_IDS");
        // an optional list shows its rows with checkboxes
        parameter.setOptionalField(true);
        parameter.setValidPossibleValues(Arrays.asList(transaction("t1", "Coffee", 1_700_000_000_000L)));
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The Material theme wrapper is given to the engine so the row layouts can inflate.
        FraudAlertsRecyclerView view = (FraudAlertsRecyclerView) new WorkFlowUiBuildEngine(new ContextThemeWrapper(activity,
                com.google.android.material.R.style.Theme_MaterialComponents_Light)).getView(parameter);
        activity.setContentView(view);
        // divider, header, t1
        view.scrollToPosition(2);
        // Idling the looper for 100 ms lets the scroll and layout finish, so a view holder exists
        // at position 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View row = view.findViewHolderForAdapterPosition(2).itemView;
        row.performClick();
        // the second tap comes before the list is laid out again, while the row has no position
        row.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        FraudAlertsRecyclerAdapter rows = (FraudAlertsRecyclerAdapter) view.getAdapter();
        // Two taps leave the row selected. If the second tap had toggled it again, it would read
        // as unselected.
        assertTrue(FraudAlertsRecyclerAdapter.getTransactionSafely(rows, 2).isTransactionSelected());
    }
}
