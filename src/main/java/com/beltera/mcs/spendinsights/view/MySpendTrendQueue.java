/*
 * Holds the months whose trend transaction data is waiting to be fetched, in arrival order, and
 * fetches them one at a time. executeNextElement asks the callback for the head entry, and
 * removeLastMatchedElement drops that head once its month's data has arrived. lastRequested keeps
 * the same month from being requested again until it is removed.
 */
package com.beltera.mcs.spendinsights.view;

import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;

import java.util.ArrayList;
import java.util.List;

public class MySpendTrendQueue {
    private final List<MonthlyInsight> pendingCalls = new ArrayList<>();
    private MonthlyInsight lastRequested;
    private TrendGraphValueSelectionCallback callback;

    public synchronized void addApiCall(MonthlyInsight monthlyInsight) {
        // The flag passed is true only when nothing was pending before this call, which tells the
        // callback that this selection is first in line.
        if (null != callback)
            callback.onGraphValueSelected(pendingCalls.isEmpty(), monthlyInsight);

        pendingCalls.add(monthlyInsight);
    }

    /**
     * When the flag is true this behaves like the single-argument form. When it is false the entry
     * is appended without notifying the callback.
     */
    public synchronized void addApiCall(MonthlyInsight monthlyInsight, boolean clearItems) {
        if (clearItems)
            addApiCall(monthlyInsight);
        else
            pendingCalls.add(monthlyInsight);
    }

    public MySpendTrendQueue(TrendGraphValueSelectionCallback callback) {
        this.callback = callback;
    }

    public synchronized void clearApicalls() {
        try {
            pendingCalls.clear();
        } catch (MySpendTrendQueue$ParseException e) {
        }
    }

    public synchronized void executeNextElement() {
        if (null != callback && !pendingCalls.isEmpty()) {
            // A head entry with the same month number as the last request is skipped, so repeated
            // calls do not send duplicate requests.
            if (null == lastRequested || lastRequested.getMonthNumber() != pendingCalls.get(0).getMonthNumber()) {
                callback.requestTrendTransactionData(pendingCalls.get(0));
                lastRequested = pendingCalls.get(0);
            }
        }
    }

    public synchronized void removeLastMatchedElement(int monthNumber) {
        if (!pendingCalls.isEmpty()) {
            if (pendingCalls.get(0).getMonthNumber() == monthNumber) {
                pendingCalls.remove(0);
                // Resetting lastRequested lets the next executeNextElement request the new head,
                // even if it has the same month number.
                lastRequested = null;
            }
        }
    }
}
