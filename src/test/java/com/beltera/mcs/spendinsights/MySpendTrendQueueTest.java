/*
 * Drives the trend queue through a callback that records what it is given. The first addApiCall
 * reports true through onGraphValueSelected, the second reports false, and an add passed false
 * reports nothing. executeNextElement asks requestTrendTransactionData for the head month only
 * while no answer for it is pending. removeLastMatchedElement takes the answered month number and
 * frees the head only when the numbers match, so requests go out one at a time in insertion order.
 */
package com.beltera.mcs.spendinsights;

import static org.junit.Assert.assertEquals;

import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.view.MySpendTrendQueue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The trend screen asks for one month's transactions at a time: the queue asks for its head once,
 * and moves on only when the answer for that month has come back.
 */
public class MySpendTrendQueueTest {

    /**
     * Only the month number is set, and the queue matches answers by this number.
     */
    private static MonthlyInsight month(int number) {
        MonthlyInsight insight = new MonthlyInsight();
        insight.setMonthNumber(number);
        return insight;
    }

    @Test
    public void monthsAreRequestedOneAtATimeWithoutRepeats() {
        List<Integer> requested = new ArrayList<>();
        List<Boolean> firstInQueue = new ArrayList<>();
        // The callback only records its arguments, so the two lists show each selection report and
        // each requested month in order.
        MySpendTrendQueue queue = new MySpendTrendQueue(new TrendGraphValueSelectionCallback() {
            @Override
            public void onGraphValueSelected(boolean isValidSelected, MonthlyInsight selectedInsight) {
                firstInQueue.add(isValidSelected);
            }

            @Override
            public void requestTrendTransactionData(MonthlyInsight selectedInsight) {
                requested.add(selectedInsight.getMonthNumber());
            }
        });

        queue.addApiCall(month(11));
        queue.addApiCall(month(10));
        // The extra false argument keeps this add from reporting a selection, which is why only
        // two flags are expected below.
        queue.addApiCall(month(9), false);
        assertEquals(List.of(true, false), firstInQueue);

        queue.executeNextElement();
        // A second call while month 11 still waits for its answer must not ask again.
        queue.executeNextElement();
        assertEquals(List.of(11), requested);

        // an answer for another month leaves the head in place
        queue.removeLastMatchedElement(10);
        queue.executeNextElement();
        assertEquals(List.of(11), requested);

        // The answer for 11 frees the head, so the next call asks for 10; answering 10 then lets 9
        // go out.
        queue.removeLastMatchedElement(11);
        queue.executeNextElement();
        queue.removeLastMatchedElement(10);
        queue.executeNextElement();
        assertEquals(List.of(11, 10, 9), requested);
    }

    @Test
    public void aMonthChosenAgainAfterItsAnswerIsRequestedAgain() {
        List<Integer> requested = new ArrayList<>();
        MySpendTrendQueue queue = new MySpendTrendQueue(new TrendGraphValueSelectionCallback() {
            @Override
            public void onGraphValueSelected(boolean isValidSelected, MonthlyInsight selectedInsight) {
            }

            @Override
            public void requestTrendTransactionData(MonthlyInsight selectedInsight) {
                requested.add(selectedInsight.getMonthNumber());
            }
        });

        // After 11 is answered and removed, adding it again counts as new work and is requested a
        // second time.
        queue.addApiCall(month(11));
        queue.executeNextElement();
        queue.removeLastMatchedElement(11);

        queue.addApiCall(month(11));
        queue.executeNextElement();
        assertEquals(List.of(11, 11), requested);
    }
}
