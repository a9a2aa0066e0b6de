package com.beltera.mcs.spendinsights.model;

import java.util.HashMap;
import java.util.List;

/**
 * The place centres for the map, by transaction reference id, and the requests they answer.
 */
public class LocationCluster {

    private HashMap<String, LocationCentroid> centroids;
    private List<CentroidRequest> centroidRequestList;

    public HashMap<String, LocationCentroid> getCentroids() {
        return centroids;
    }

    public void setCentroids(HashMap<String, LocationCentroid> centroids) {
        this.centroids = centroids;
    }

    public List<CentroidRequest> getCentroidRequestList() {
        return centroidRequestList;
    }

    public void setCentroidRequestList(List<CentroidRequest> centroidRequestList) {
        this.centroidRequestList = centroidRequestList;
    }
}
