package com.beltera.mcs.spendinsights.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLngBounds;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.interfaces.CentroidLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailRequestCallback;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.utils.MySpendClusterIconGenerator;
import com.beltera.mcs.widgets.ClusterMapFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MySpendLocationClusterFragment extends Fragment
        implements GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraIdleListener,
        MySpendActivity.CardSelectionCallBack, TransactionDetailLoaderCallback, CentroidLoaderCallback,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnGroupExpandListener, ExpandableListView.OnGroupCollapseListener,
        View.OnClickListener, GoogleMap.OnCameraMoveStartedListener,
        View.OnTouchListener, ClusterMapFragment.OnTouchListener, OnMapReadyCallback, CompoundButton.OnCheckedChangeListener, TransactionDetailRequestCallback {

    private MySpendClusterIconGenerator clusterIconGenerator;
    private int selectedIndex = -1;
    private float zoomLevel;
    private GoogleMap googleMap;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> cachedTransactions;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeader;
    private String selectedCardId;
    private String selectedFilter = "";
    private LatLngBounds cameraBounds;
    private LinearLayout contentLayout;
    private RadioGroup categoryMonthGroup;
    private HorizontalScrollView chipScroll;
    private RadioGroup countryGroup;
    private View emptyView;
    private boolean animating = false;
    private MonthlyInsight currentInsight;
    private float previousZoom = -1;
    private float filterZoom = -1;
    private HorizontalScrollView cardsScrollView;
    private TextView summaryText;
    private LinearLayout bottomLayout;
    private NestedScrollView nestedScrollView;
    private NegativeSpendManager negativeSpendManager;

    // Accessor used by nested callbacks to store the camera bounds
    public static LatLngBounds setCameraBounds(MySpendLocationClusterFragment fragment, LatLngBounds bounds) {
        try {
            fragment.cameraBounds = bounds;
            return bounds;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    private void handleZoomClick(View v, boolean animating) {

        try {

            if (googleMap != null) {
                if (R.id.zoom_in == v.getId()) {

                    if (!animating) {
                        googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                    }

                    this.animating = false;
                } else if (R.id.zoom_out == v.getId()) {
                    if(StringDecoder.regionMatches("", 4).equalsIgnoreCase(selectedFilter)){
                        zoomOutToBounds(v, animating);
                    } else if(StringDecoder.regionMatches("", -32).equalsIgnoreCase(selectedFilter)){
                        applySelection(v, animating);
                    }
                }
            }
        } catch(NullPointerException ex){
        }
    }

    private void zoomOutToBounds(View v, boolean animating) {

        if (googleMap.getCameraPosition().zoom > filterZoom) {

            if(cameraBounds == null){
                cameraBounds = computeStateBounds(StringDecoder.regionMatches("", 6), cachedTransactions);
            }
            // Lock gestures and camera listeners while animating to the bounds
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.setOnCameraMoveStartedListener(null);
            googleMap.setOnCameraIdleListener(null);

            animateToBounds(cameraBounds, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    setCameraZoom(MySpendLocationClusterFragment.this, getGoogleMap(MySpendLocationClusterFragment.this).getCameraPosition().zoom);
                    getGoogleMap(MySpendLocationClusterFragment.this).getUiSettings().setAllGesturesEnabled(true);
                    getGoogleMap(MySpendLocationClusterFragment.this).setOnCameraIdleListener(MySpendLocationClusterFragment.this);
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (v.getTag() != null) {
            applySelection(v, animating);
        }
    }

    private void animateToBounds(LatLngBounds cameraBounds, GoogleMap.CancelableCallback callback) {
        googleMap.setPadding(0, 80, 0, 0);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(cameraBounds, 150), callback);
        googleMap.setLatLngBoundsForCameraTarget(cameraBounds);
    }

    private void clearMap() {
        if (googleMap != null) {
            googleMap.clear();
            googleMap.setLatLngBoundsForCameraTarget(null);
            setZoomLimits();
        }
    }

    private void updateInsightInfo(MonthlyInsight monthlyInsight) {
        try {
            negativeSpendManager.updateInfo(getContext(), NegativeSpendManager.SpendType.WHERE, monthlyInsight, selectedCardId);
        } catch (NullPointerException e) {
        }
    }

    private void updateWhereSection(Map<MySpendTransactionHeader, List<OndotTransaction>> cityMap, Map<MySpendTransactionHeader, List<OndotTransaction>> stateMap) {
        try {

            boolean hasNegativeCity = false;
            if (!cityMap .isEmpty()) {
                for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : cityMap .entrySet()) {
                    if (entry.getKey().getTotalSpend() < 0) {
                        hasNegativeCity = true;
                        break;
                    }
                }
            }

            boolean hasNegativeState = false;
            if (!stateMap.isEmpty()) {
                for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : stateMap.entrySet()) {
                    if (entry.getKey().getTotalSpend() < 0) {
                        hasNegativeState = true;
                        break;
                    }
                }
            }

            if (hasNegativeCity || hasNegativeState) {
                negativeSpendManager.updateWhereInfo(getContext(), currentInsight, selectedCardId);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } catch(NullPointerException ex){
        }
    }

    private void saveTransactionsTag(View v) {
        cacheTransactionsForKey(StringDecoder.regionMatches("", 48));
        drawClusters(StringDecoder.regionMatches("", 561), this.transactionsByHeader);
        if(v != null){
            v.setTag(R.string.state_level_transactions, this.transactionsByHeader);
        }
    }

    private void restoreTransactions(View v) {
        if(StringDecoder.regionMatches("", 101).equalsIgnoreCase(selectedFilter)) {
            if (v.getTag(R.string.state_level_transactions) != null) {
                this.transactionsByHeader = (Map<MySpendTransactionHeader, List<OndotTransaction>>) v.getTag(R.string.state_level_transactions);
                cacheTransactionsForKey(StringDecoder.regionMatches("", 96));
                drawClusters(StringDecoder.regionMatches("", 4), this.transactionsByHeader);
            }
        }
        selectedIndex = -1;
        previousZoom = -1.0F;
    }

    private boolean hasCountryCode(OndotTransaction transaction){
        return !TextUtils.isEmpty(transaction.getCountryCode());
    }

    private boolean isMappableTransaction(OndotTransaction transaction){
        try {
            return isLocatable(transaction)
                    && hasCityCentroid(transaction);
        } catch(NullPointerException ex){
        }
        return false;
    }

    private List<CentroidRequest> buildCentroidRequests(List<OndotTransaction> transactions) {

        List<CentroidRequest> centroidRequests = new ArrayList<>();

        for (OndotTransaction transaction : transactions) {

            if (isLocatable(transaction)) {

                String city, postalCode, state, country;

                city = getTransactionCity(transaction);
                postalCode = getTransactionPostalCode(transaction);
                state = getTransactionState(transaction);
                country = transaction.getCountryCode();

                CentroidRequest request;
                request = new CentroidRequest();
                request.setId(transaction.getTransactionReferenceId());
                request.setCity(city);
                request.setPostalCode(postalCode);
                request.setState(state);
                request.setCountry(country);

                // Same location already requested: attach the transaction to that request
                if (centroidRequests.contains(request)) {
                    for (CentroidRequest centroidRequest : centroidRequests) {
                        if (centroidRequest.equals(request)) {
                            addTransactionReference(centroidRequest, transaction);
                            break;
                        }
                    }
                } else {
                    addTransactionReference(request, transaction);
                    centroidRequests.add(request);
                }
            }
        }

        return centroidRequests;
    }

    private boolean isLocatable(OndotTransaction transaction) {
        return (matchesTransactionType(transaction) && hasCountryCode(transaction));
    }


    private void placeMapFragment(View view) {
        try{

            FrameLayout mapContainer = view.findViewById(R.id.cluster_map_fragment_container);

            if(mapContainer != null){
                View mapView = mapContainer.findViewWithTag(StringDecoder.regionMatches("", 186));
                if(mapView != null){
                    FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
                    mapView.setLayoutParams(viewParams);

                    ViewGroup parent = (ViewGroup) mapView.getParent();
                    parent.removeView(mapView);
                    mapView.setPadding(0, 5, 5, 0);
                    mapContainer.addView(mapView);

                }
            }
        } catch(NullPointerException ex){
        }
    }

}
