/*
 * Wraps the list of place lookups under a single centroidRequest field; the list is null until
 * set.
 */
package com.beltera.mcs.spendinsights.model;

import java.util.List;

/**
 * The body of a centroid request.
 */
public class CentroidRequestRoot {

    private List<CentroidRequest> centroidRequest;

    public List<CentroidRequest> getCentroidRequest() {
        return centroidRequest;
    }

    public void setCentroidRequest(List<CentroidRequest> centroidRequest) {
        this.centroidRequest = centroidRequest;
    }
}
