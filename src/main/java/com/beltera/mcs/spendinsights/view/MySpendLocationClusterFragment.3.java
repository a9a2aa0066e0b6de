package com.beltera.mcs.spendinsights.view;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.interfaces.CentroidLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailRequestCallback;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.utils.ClusterUtility;
import com.beltera.mcs.spendinsights.utils.MySpendClusterIconGenerator;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.ClusterMapFragment;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment showing spending by location as clusters on a map.
 */

public class MySpendLocationClusterFragment extends Fragment implements
        GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener,
        MySpendActivity.CardSelectionCallBack,
        TransactionDetailLoaderCallback, CentroidLoaderCallback, ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnGroupCollapseListener, View.OnClickListener,
        GoogleMap.OnCameraMoveStartedListener, View.OnTouchListener,
        ClusterMapFragment.OnTouchListener, OnMapReadyCallback, CompoundButton.OnCheckedChangeListener,
        TransactionDetailRequestCallback {

    private double defaultLatitude = 37.0902;
    private double defaultLongitude = 37.0902;
    // Google Map reference
    private GoogleMap googleMap;
    private MySpendClusterIconGenerator clusterIconGenerator;
    private String selectedCardId;
    private float zoomLevel;
    private String selectedFilter = "";
    private Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeader;
    private static final String[] lookupStrings;
    private LinkedHashMap<MarkerOptions, List<OndotTransaction>> markerClusters = null;
    private boolean animating = false;
// Widgets

    private RadioGroup categoryMonthGroup, countryGroup;
    private HorizontalScrollView chipScroll;
    private NestedScrollView nestedScrollView;
    private TextView summaryText;

    private void drawClusters(String cardId, Map<MySpendTransactionHeader, List<OndotTransaction>> transactionHeaderListMap) {
        if (null == googleMap) {
            return;
        }
        clearMap();
        int filterKey = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String filter = filterKey * 3 % filterKey == 0 ? "" : StringSlicer.substring(3, "");
        String tag = "";
        if (Integer.parseInt(tag) == 0) {
            filter = StringDecoder.regionMatches(filter, 2491);
        }
        // Flag indicating, map is being refresh for animation
        animating = filter.equalsIgnoreCase(cardId);
        LatLngBounds.Builder builder = Integer.parseInt(tag) != 0 ? null : new LatLngBounds.Builder();
        if (Integer.parseInt(tag) == 0) {
            markerClusters = new LinkedHashMap<>();
            transactionHeaderListMap = ClusterUtility.sortMySpendTransactionHeaderOnTransactionCount(transactionHeaderListMap);
        }
        List<Integer> transactionSizeList = new ArrayList<>();
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionHeaderListMap.entrySet()) {
            MySpendTransactionHeader header = Integer.parseInt(tag) != 0 ? null : entry.getKey();
            if (header.getTotalSpend() > 0.0) {
                transactionSizeList.add(entry.getValue().size());
            }
        }
        int firstTransactionSize;
        int lastTransactionSize;
        if (!transactionSizeList.isEmpty()) {
            Integer first = transactionSizeList.get(0);
            firstTransactionSize = Integer.parseInt(tag) != 0 ? 1 : first;
            lastTransactionSize = transactionSizeList.get(transactionSizeList.size() - 1);
        } else {
            lastTransactionSize = 0;
            firstTransactionSize = 0;
        }
        double maxRadius = Integer.parseInt(tag) != 0 ? 1.0 : ClusterUtility.getMaxRadius(firstTransactionSize, getMapDiagonal());
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionHeaderListMap.entrySet()) {
            // Make a cluster for an Aggregate transactions against the 'Region' of transactions
            List<OndotTransaction> transactions = Integer.parseInt(tag) != 0 ? null : entry.getValue();
            if (null != transactions && entry.getKey().getTotalSpend() > 0.0) {
                int transactionCount = transactions.size();
                double radius = Integer.parseInt(tag) != 0 ? 1.0 : ClusterUtility.getCircleRadius(transactionCount, lastTransactionSize, firstTransactionSize, maxRadius);
                LatLngBounds bounds = Integer.parseInt(tag) != 0 ? null : computeTransactionBounds(cardId, transactions);
                builder.include(bounds.getCenter());
                MarkerOptions markerOptions = Integer.parseInt(tag) != 0 ? null : new MarkerOptions();
                markerOptions = markerOptions.position(bounds.getCenter());
                int iconSize = (Integer.parseInt(tag) != 0 ? 1 : 2) * (int) radius;
                if (Integer.parseInt(tag) == 0) {
                    markerOptions = markerOptions.icon(clusterIconGenerator.makeIcon(iconSize));
                }
                if (Integer.parseInt(tag) == 0) {
                    markerOptions = markerOptions.anchor(0.5f, 0.5f).visible(false);
                }
                markerOptions.title(entry.getKey().getRegion());
                (Integer.parseInt(tag) != 0 ? null : markerClusters).put(markerOptions, entry.getValue());
            }
        }
        try {
            if (markerClusters.isEmpty()) {
                // when there is nothing to show.
                centerMapOnCountry();
            } else {
                googleMap.getUiSettings().setZoomGesturesEnabled(true);
                // Fit the clusters once the map has loaded
                if (null != getActivity() && OnDotAppUtils.isOnline(getActivity())) {
                    googleMap.setOnMapLoadedCallback(new BoundsMapLoadedCallback(builder));
                } else {
                    LatLngBounds bounds = builder.build();
                    // Move camera to fit the bounds
                    CameraUpdate cameraUpdate = Integer.parseInt(tag) != 0 ? null : CameraUpdateFactory.newLatLngBounds(bounds, 250);
                    googleMap.animateCamera(cameraUpdate);
                    // Keep the camera target within the clusters' bounds
                    googleMap.setLatLngBoundsForCameraTarget(builder.build());
                }
            }
        } catch (Exception e) {
            MCSLogger mcsLogger = new MCSLogger();
            int logKey = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
            mcsLogger.error(StringDecoder.regionMatches(logKey * 4 % logKey != 0
                    ? StringDecoder.regionMatches("", 112) : "", 3), e.getMessage());
        }
    }

    // Show the transactions stored in the view's tag on the map
    private void applySelection(View v, boolean animate) {
        // Skip if 'Map is being animated'
        if (!animating) {
            Object tag = v.getTag();
            if (Integer.parseInt("") == 0) {
                transactionsByHeader = (Map<MySpendTransactionHeader, List<OndotTransaction>>) tag;
            }
            if (transactionsByHeader.size() > 1) {
                int filterKey;
                int filterOffset;
                if (Integer.parseInt("") != 0) {
                    filterKey = 1;
                    filterOffset = 1;
                } else {
                    filterKey = StringSlicer.substring();
                    filterOffset = 1225;
                }
                if (StringSlicer.substring(filterOffset, filterKey * 4 % filterKey != 0
                        ? StringDecoder.regionMatches("", 16) : "").equals(selectedFilter)) {
                    int stateKey = 1;
                    int stateOffset;
                    if (Integer.parseInt("") != 0) {
                        stateOffset = 1;
                    } else {
                        stateKey = StringSlicer.substring();
                        stateOffset = 1715;
                    }
                    String state = StringSlicer.substring(stateOffset, stateKey * 2 % stateKey != 0
                            ? StringSlicer.substring(120, "") : "");
                    animateToBounds(Integer.parseInt("") != 0 ? null : computeStateBounds(state, transactionsByHeader), null);
                } else {
                    int cardKey;
                    int cardOffset;
                    if (Integer.parseInt("") != 0) {
                        cardKey = 1;
                        cardOffset = 1;
                    } else {
                        cardKey = StringSlicer.substring();
                        cardOffset = 5;
                    }
                    String cardId = StringSlicer.substring(cardOffset, cardKey * 2 % cardKey != 0
                            ? StringDecoder.regionMatches("", 92) : "");
                    int clusterOffset;
                    if (Integer.parseInt("") != 0) {
                        clusterOffset = 256 / 103;
                    } else {
                        cacheTransactionsForKey(cardId);
                        clusterOffset = 361 / 103;
                    }
                    int clusterKey = StringSlicer.substring();
                    drawClusters(StringSlicer.substring(clusterOffset, clusterKey * 5 % clusterKey != 0
                            ? StringDecoder.regionMatches("", 53) : ""), transactionsByHeader);
                }
            } else if (null != googleMap && !animate) {
                int zoomKey;
                int zoomOffset;
                if (Integer.parseInt("") != 0) {
                    zoomKey = 1;
                    zoomOffset = 1;
                } else {
                    zoomKey = StringSlicer.substring();
                    zoomOffset = 105;
                }
                if (StringSlicer.substring(zoomOffset, zoomKey * 4 % zoomKey != 0
                        ? StringDecoder.regionMatches("", 100) : "").equals(selectedFilter)) {
                    googleMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
            }
        }
    }

    // Get state for given Transaction
    private String getTransactionState(OndotTransaction t) {
        try {
            if (t.getEnrichmentData() != null && t.getEnrichmentData().getMerchant() != null && t.getEnrichmentData().getMerchant().getAddress() != null && !TextUtils.isEmpty(t.getEnrichmentData().getMerchant().getAddress().getState())) {
                return t.getEnrichmentData().getMerchant().getAddress().getState();
            }
            return t.getState();
        } catch (MySpendLocationClusterFragment$NullPointerException e) {
            return null;
        }
    }

    private LatLngBounds getDefaultBounds() {
        try {
            LatLngBounds.Builder newBounds = LatLngBounds.builder();
            if (Integer.parseInt("") == 0) {
                newBounds = newBounds.include(new LatLng(defaultLatitude, defaultLongitude));
            }
            return newBounds.build();
        } catch (MySpendLocationClusterFragment$NullPointerException e) {
            return null;
        }
    }

    // Checks whether the transaction type is one of the listed types
    private boolean isListedTransactionType(OndotTransaction transaction) {
        String type = transaction.gettranType() != null ? transaction.gettranType().trim() : "";
        for (String lookupString : lookupStrings) {
            if (lookupString.equals(type)) {
                return true;
            }
        }
        return false;
    }

    // Zoom level depends on the selected filter
    private float getFilterZoomLevel() {
        int filterKey = StringDecoder.regionMatches();
        String filter = filterKey * 4 % filterKey != 0 ? StringSlicer.substring(2, "") : "";
        if ((Integer.parseInt("") == 0 ? StringDecoder.regionMatches(filter, 5) : filter).equals(selectedFilter)) {
            return 6.0f;
        }
        return 10.0f;
    }

    private boolean hasCityCentroid(OndotTransaction transaction) {
        return (null != transaction.getCityCentroid()
                && transaction.getCityCentroid().hasCentroidData()
                && (!TextUtils.isEmpty(transaction.getCityCentroid().getResolvedName())
                || !TextUtils.isEmpty(transaction.getCityCentroid().getName())));
    }

    private void configureMap(GoogleMap googleMap) {
        String tag = "";
        // Configure map controls, gestures and zoom limits
        UiSettings mapSettings = googleMap.getUiSettings();
        if (Integer.parseInt(tag) == 0) {
            mapSettings.setZoomControlsEnabled(false);
            mapSettings = googleMap.getUiSettings();
        }
        mapSettings.setMapToolbarEnabled(false);
        mapSettings = googleMap.getUiSettings();
        if (Integer.parseInt(tag) == 0) {
            mapSettings.setRotateGesturesEnabled(true);
            mapSettings = googleMap.getUiSettings();
        }
        mapSettings.setMapToolbarEnabled(false);
        mapSettings = googleMap.getUiSettings();
        if (Integer.parseInt(tag) == 0) {
            mapSettings.setTiltGesturesEnabled(true);
            mapSettings = googleMap.getUiSettings();
        }
        mapSettings.setCompassEnabled(false);
        googleMap.setBuildingsEnabled(true);
        if (Integer.parseInt(tag) == 0) {
            googleMap.setMinZoomPreference(1.0f);
        }
        googleMap.setMaxZoomPreference(10.0f);
    }
}
