package com.beltera.mcs.spendinsights.utils;

import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sizes of the spend clusters on the map: the cluster with the most transactions gets the largest
 * circle, a fraction of the map's diagonal, and the others scale down with their count.
 */
public final class ClusterUtility {

    /** The largest circle's radius as a part of the map's diagonal. */
    private static final double MAX_RADIUS_OF_DIAGONAL = 0.1;
    /** The smallest circle's radius as a part of the largest one's. */
    private static final double MIN_RADIUS_OF_MAX = 0.4;

    private ClusterUtility() {
    }

    public static double calculateDiagonal(int width, int height) {
        return Math.sqrt((double) width * width + (double) height * height);
    }

    /** The clusters ordered by their number of transactions, the most first. */
    public static Map<MySpendTransactionHeader, List<OndotTransaction>> sortMySpendTransactionHeaderOnTransactionCount(
            Map<MySpendTransactionHeader, List<OndotTransaction>> clusters) {
        List<Map.Entry<MySpendTransactionHeader, List<OndotTransaction>>> entries = new ArrayList<>(clusters.entrySet());
        entries.sort((first, second) -> Integer.compare(second.getValue().size(), first.getValue().size()));
        Map<MySpendTransactionHeader, List<OndotTransaction>> sorted = new LinkedHashMap<>();
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : entries) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }

    /** The radius of the largest cluster (0 when there is none). */
    public static double getMaxRadius(int largestTransactionCount, double mapDiagonal) {
        return largestTransactionCount > 0 ? mapDiagonal * MAX_RADIUS_OF_DIAGONAL : 0.0;
    }

    /**
     * The radius for a cluster of the given count, between the smallest radius (for the smallest
     * count) and the largest (for the largest count).
     */
    public static double getCircleRadius(int transactionCount, int smallestTransactionCount,
                                         int largestTransactionCount, double maxRadius) {
        double minRadius = maxRadius * MIN_RADIUS_OF_MAX;
        if (largestTransactionCount <= smallestTransactionCount) {
            return maxRadius;
        }
        double share = (double) (transactionCount - smallestTransactionCount)
                / (largestTransactionCount - smallestTransactionCount);
        return minRadius + share * (maxRadius - minRadius);
    }
}
