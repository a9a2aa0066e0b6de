/*
 * Keeps the current spend-cluster selection in one lazily created shared instance: the selected
 * month, the card id, the centroid request list and the location cluster. setRequest stores the
 * three request values together and adds a cache entry keyed by month followed by card id. The
 * getters return the stored references as they are.
 */
package com.beltera.mcs.spendinsights.controller;

import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.LocationCentroid;
import com.beltera.mcs.spendinsights.model.LocationCluster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClusterDataManager {
    private static ClusterDataManager instance;
    private int selectedMonth;
    private String selectedCardId;

    /**
     * Keys are the month number followed directly by the card id, so month 3 with card "A1" gives
     * "3A1". Only setRequest writes here, and it only ever stores null values.
     */
    private HashMap<String, List<LocationCentroid>> centroidCache = new HashMap<>();
    private LocationCluster locationCluster = new LocationCluster();
    private List<CentroidRequest> centroidRequestList = new ArrayList<>();

    private ClusterDataManager() {
    }

    /**
     * The instance is created on the first call and the same one is returned on every later call.
     */
    public static ClusterDataManager getInstance() {
        if (instance == null) {
            instance = new ClusterDataManager();
        }
        return instance;
    }

    public void setLocationCluster(LocationCluster locationCluster) {
        try {
            this.locationCluster = locationCluster;
        } catch (Exception ignore) {
        }
    }

    public LocationCluster getLocationCluster() {
        return this.locationCluster;
    }

    /**
     * Replaces the previous selection as a whole. The list reference is kept as passed, so later
     * changes the caller makes to that list show through getCentroidRequestList.
     */
    public void setRequest(int selectedMonth, String selectedCardID, List<CentroidRequest> centroidRequestList) {
        this.selectedMonth = selectedMonth;
        this.selectedCardId = selectedCardID;
        this.centroidRequestList = centroidRequestList;
        StringBuilder key = new StringBuilder();
        key.append(selectedMonth);
        key.append(selectedCardID);
        String result = key.toString();
        // An existing key is left alone, so repeating a month and card pair never overwrites what
        // is already stored for it.
        if (!centroidCache.containsKey(result)) {
            centroidCache.put(result, null);
        }
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public String getSelectedCardId() {
        return selectedCardId;
    }

    public List<CentroidRequest> getCentroidRequestList() {
        return centroidRequestList;
    }

}
