package com.beltera.mcs.database;

/**
 * Counts the rows an operation has written out of the rows it is going to write, so that the
 * providers notify their observers once, after the last row.
 */
public class InsertionCount {

    private static InsertionCount instance;

    private int counts;
    private int totalCounts;

    private InsertionCount() {
    }

    public static synchronized InsertionCount getInstance() {
        if (instance == null) {
            instance = new InsertionCount();
        }
        return instance;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public int getTotalCounts() {
        return totalCounts;
    }

    public void setTotalCounts(int totalCounts) {
        this.totalCounts = totalCounts;
    }

    public void resetValues() {
        counts = 0;
        totalCounts = 0;
    }
}
