/*
 * Checks the cluster helpers on three regions holding 1, 5 and 3 transactions. The sorted map's
 * keys must run in descending count order. The radius helpers must give 50 for the busiest region
 * on a 300 by 400 map and smaller circles for the rest.
 */
package com.beltera.mcs.spendinsights;

import static org.junit.Assert.assertEquals;

import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.utils.ClusterUtility;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The spend map's clusters: the region with the most transactions comes first and gets the
 * largest circle, a tenth of the map's diagonal; the others scale down to the smallest circle.
 */
public class ClusterUtilityTest {

    @Test
    public void clustersAreOrderedAndSizedByTheirTransactionCount() {
        // The insertion order Ohio, Texas, Utah differs from the count order, so the expected
        // order can only come from the sort.
        Map<MySpendTransactionHeader, List<OndotTransaction>> clusters = new LinkedHashMap<>();
        clusters.put(new MySpendTransactionHeader("Ohio", true), transactions(1));
        clusters.put(new MySpendTransactionHeader("Texas", true), transactions(5));
        clusters.put(new MySpendTransactionHeader("Utah", true), transactions(3));

        List<String> order = new ArrayList<>();
        for (MySpendTransactionHeader header : ClusterUtility.sortMySpendTransactionHeaderOnTransactionCount(clusters).keySet()) {
            order.add(header.getRegion());
        }
        assertEquals(List.of("Texas", "Utah", "Ohio"), order);

        // calculateDiagonal(300, 400) is 500, the hypotenuse of a 3-4-5 triangle, and a tenth of
        // it is the expected 50.
        double maxRadius = ClusterUtility.getMaxRadius(5, ClusterUtility.calculateDiagonal(300, 400));
        assertEquals(50.0, maxRadius, 1e-9);
        assertEquals(50.0, ClusterUtility.getCircleRadius(5, 1, 5, maxRadius), 1e-9);
        // The expected radii 20, 35 and 50 for counts 1, 3 and 5 lie on one straight line, rising
        // by 7.5 per transaction.
        assertEquals(35.0, ClusterUtility.getCircleRadius(3, 1, 5, maxRadius), 1e-9);
        assertEquals(20.0, ClusterUtility.getCircleRadius(1, 1, 5, maxRadius), 1e-9);
    }

    private static List<OndotTransaction> transactions(int count) {
        // Only the list size matters, so one shared transaction is repeated; the ArrayList copy is
        // modifiable, while the nCopies view is not.
        return new ArrayList<>(Collections.nCopies(count, new OndotTransaction()));
    }
}
