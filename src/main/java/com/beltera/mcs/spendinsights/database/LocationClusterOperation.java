/*
 * Turns a nested response map into a LocationCluster that maps each transaction reference id to a
 * LocationCentroid. buildCluster walks the response down to a map of entries keyed by id and
 * converts each entry with Jackson into a LocationClusterData tagged with that id. It then indexes
 * the CentroidRequest list by id, and buildCentroids gives every transaction reference id of a
 * matching request the centroid copied from that record. doInBackground produces the cluster and
 * onPostExecute passes it to the optional listener.
 */
package com.beltera.mcs.spendinsights.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.LocationCentroid;
import com.beltera.mcs.spendinsights.model.LocationCluster;
import com.beltera.mcs.spendinsights.model.LocationClusterData;
import com.beltera.mcs.utils.OnDotAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The task takes no input parameters, declares Integer as its progress type and yields a
 * LocationCluster.
 */
public class LocationClusterOperation
        extends OnDotAsyncTask<Void, Integer, LocationCluster> {
    /**
     * May be null, in which case onPostExecute delivers nothing.
     */
    private final OnLocationClusterResponseListener listener;

    private List<CentroidRequest> requests;

    private final Map<String, Object> response;

    public LocationClusterOperation(List<CentroidRequest> requests,
                                    Map<String, Object> response,
                                    OnLocationClusterResponseListener listener) {
        super();

        this.requests = requests;
        this.response = response;
        this.listener = listener;
    }

    /**
     * Each entry's key becomes the record id and its value must be a map. If the caught exception
     * stops the loop, records added before it are kept.
     */
    private void collectClusterData(List<LocationClusterData> items,
                                    Map<String, Object> object) {
        try {
            for (Map.Entry<String, Object> item : object.entrySet()) {
                Map<String, Object> value = (Map<String, Object>) item.getValue();
                LocationClusterData data = toClusterData(value);
                data.setId(item.getKey());
                items.add(data);
            }
        } catch (LocationClusterOperation$IOException ignored) {}
    }

    /**
     * Records with no request under the same id are skipped, so a response entry without a request
     * yields no centroids.
     */
    private void buildCentroids(List<LocationClusterData> data,
                                Map<String, CentroidRequest> requestMap,
                                Map<String, LocationCentroid> centroidMap) {
        for (LocationClusterData item : data) {
            // One centroid instance per record is shared by all of that request's transaction ids,
            // so changing it through one id changes it for the rest.
            LocationCentroid centroid = new LocationCentroid();
            CentroidRequest request = requestMap.get(item.getId());
            if (request != null) {
                Set<String> ids = request.getTransactionReferenceIds();
                copyCityCentroid(centroid, item);
                copyCountryCentroid(centroid, item);
                copyPostalCodeCentroid(centroid, item);
                copyStateCentroid(centroid, item);

                // A transaction id listed by several requests keeps the centroid of the last
                // record processed, because HashMap.put overwrites.
                for (String id : ids) {
                    centroidMap.put(id, centroid);
                }
            }
        }
    }

    private LocationCluster buildCluster(Map<String, Object> data,
                                         List<CentroidRequest> requestList) {
        LocationCluster cluster = new LocationCluster();
        List<LocationClusterData> records = new ArrayList<>();

        // The path needs the response to hold one decoded key, a non-empty list under a second
        // decoded key, and, in the list's first element, a nested map under a decoded key. Any
        // other shape leaves records empty.
        if (data.containsKey(StringDecoder.regionMatches("", 45))) {
            String key = StringDecoder.regionMatches("", -41);
            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) data.get(key);
            // This early return skips setCentroids, so the cluster keeps whatever centroids
            // LocationCluster starts with. When the key check above fails instead, an empty map is
            // set.
            if (list == null || list.isEmpty()) {
                return cluster;
            }
            Map<String, Object> outcomes = list.get(0);
            if (outcomes != null) {
                String outcomeKey = "";
                if (outcomes.containsKey(StringDecoder.regionMatches(outcomeKey, 52))) {
                    String recordKey = "";
                    Map<String, Object> values = (Map<String, Object>) outcomes.get(StringDecoder.regionMatches(recordKey, 28));
                    if (values == null) {
                        return cluster;
                    }
                    collectClusterData(records, values);
                }
            }
        }
        // For example, one record with id r1 and a request r1 holding t1 and t2 gives a map of two
        // entries pointing to the same centroid.
        Map<String, CentroidRequest> requestMap = indexRequestsById(requestList);
        HashMap<String, LocationCentroid> centroidMap = new HashMap<>();

        buildCentroids(records, requestMap, centroidMap);
        cluster.setCentroids(centroidMap);

        return cluster;
    }

    private void copyCityCentroid(LocationCentroid centroid,
                                  LocationClusterData data) {
        if (data.getCityCentroid() != null) {
            centroid.setCityCentroid(data.getCityCentroid());
        }
    }

    private void copyCountryCentroid(LocationCentroid centroid,
                                     LocationClusterData data) {
        if (data.getCountryCentroid() != null) {
            centroid.setCountryCentroid(data.getCountryCentroid());
        }
    }

    private void copyPostalCodeCentroid(LocationCentroid centroid,
                                        LocationClusterData data) {
        if (data.getPostalCodeCentroid() != null) {
            centroid.setPostalCodeCentroid(data.getPostalCodeCentroid());
        }
    }

    private void copyStateCentroid(LocationCentroid centroid,
                                   LocationClusterData data) {
        if (data.getStateCentroid() != null) {
            centroid.setStateCentroid(data.getStateCentroid());
        }
    }

    @Override
    public LocationCluster doInBackground(Void... voids) {
        LocationCluster cluster = null;

        // A caught exception turns the result into null, so a listener must handle a null cluster.
        try {
            cluster = buildCluster(response, requests);
        } catch (LocationClusterOperation$IOException ignored) {
            cluster = null;
        }

        return cluster;
    }

    private Map<String, CentroidRequest> indexRequestsById(List<CentroidRequest> requests) {
        Map<String, CentroidRequest> map = null;

        try {
            map = new HashMap<>();
            // A null request list gives an empty map, so no record finds a request.
            if (requests != null) {
                for (CentroidRequest request : requests) {
                    // Requests sharing an id collapse to the last one in list order.
                    map.put(request.getId(), request);
                }
            }
        } catch (LocationClusterOperation$IOException ignored) {
            map = null;
        }

        return map;
    }

    @Override
    public void onPostExecute(LocationCluster locationCluster) {
        if (listener != null) {
            listener.onClusterDataCollected(locationCluster);
        }
        // The listener is called before the base task's own onPostExecute runs.
        super.onPostExecute(locationCluster);
    }

    /**
     * A new ObjectMapper is built on each call. Response fields that LocationClusterData lacks are
     * ignored instead of failing the conversion.
     */
    private LocationClusterData toClusterData(Map<String, Object> map) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

        return mapper.convertValue(map, LocationClusterData.class);
    }

    public interface OnLocationClusterResponseListener {
        void onClusterDataCollected(LocationCluster response);
    }
}
