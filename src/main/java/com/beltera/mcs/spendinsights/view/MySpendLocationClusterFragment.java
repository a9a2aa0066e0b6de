/*
 * Shows one month of card transactions as sized location clusters on a Google map, with an
 * expandable grouped list below it. Month buttons and card selection lead to showMonthInsight,
 * which either reuses transactions cached by the hosting MySpendActivity or asks the
 * ClusterListener to fetch them. The transaction and centroid callbacks then feed updateCluster
 * and cacheTransactions, which sort transactions into country, on-map, other and non-spend maps
 * stored in cachedClusters. Country chips regroup a country's transactions by state or city
 * centroid, drawClusters prepares hidden markers, and onCameraIdle adds them to the map and
 * updates the zoom buttons. Most fields are shared working maps that are cleared and refilled in a
 * fixed order, so the order of these calls matters.
 */
package com.beltera.mcs.spendinsights.view;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdaptor;
import com.beltera.mcs.spendinsights.interfaces.CentroidLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailRequestCallback;
import com.beltera.mcs.spendinsights.model.LocationCluster;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.utils.ClusterUtility;
import com.beltera.mcs.spendinsights.utils.MySpendClusterIconGenerator;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.widgets.ClusterMapFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.beltera.mcs.R;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import android.graphics.drawable.Drawable;
import android.view.accessibility.AccessibilityNodeInfo;
import com.google.android.gms.maps.model.Marker;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import java.util.Calendar;
import android.content.Context;
import android.view.LayoutInflater;
import com.beltera.mcs.spendinsights.model.Centroid;
import android.content.res.Resources;
import android.widget.Adapter;
import com.beltera.mcs.spendinsights.model.LocationCentroid;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.spendinsights.controller.InsightManager;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import com.beltera.mcs.views.TransactionDetailActivity;

/**
 * One instance listens to its own map, list, zoom buttons, month buttons, country chips and the
 * host activity's loader callbacks. Every user or data event therefore arrives at one of the
 * override methods near the end of the class, and those methods mutate the shared fields declared
 * below.
 */
public class MySpendLocationClusterFragment extends Fragment implements GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraIdleListener, MySpendActivity.CardSelectionCallBack, TransactionDetailLoaderCallback,
        CentroidLoaderCallback, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnGroupExpandListener, ExpandableListView.OnGroupCollapseListener, View.OnClickListener,
        GoogleMap.OnCameraMoveStartedListener, View.OnTouchListener, ClusterMapFragment.OnTouchListener,
        OnMapReadyCallback, CompoundButton.OnCheckedChangeListener, TransactionDetailRequestCallback {

    /**
     * Its height is set by hand in updateListLayout to the summed height of its rows, because it
     * is laid out inside nestedScrollView and would not size itself otherwise.
     */
    private ExpandableListView transactionListView;
    /**
     * Keyed by month number, then card id, then a per-map suffix. cacheTransactions writes five
     * maps per month and card, and loadClusters reads three of them back.
     */
    private HashMap<String, Map<MySpendTransactionHeader,List<OndotTransaction>>> cachedClusters;
    private ClusterListener clusterListener;
    /**
     * Set in drawClusters by comparing its card id argument with a fixed value. While it is true
     * applySelection does nothing, and handleZoomClick clears it after a zoom-in.
     */
    private boolean animating = false;
    /**
     * A value of -1 means no zoom has been recorded. updateZoomButtons ignores it in that case,
     * and onCameraMoveStarted and addMarkers overwrite it.
     */
    private float previousZoom = -1f;
    /**
     * Set by a zoom button click so that the following onCameraIdle does not treat the resulting
     * zoom change as a user gesture and replay it.
     */
    private boolean isCameraMoving = false;
    private FrameLayout clusterMapContainer;
    /**
     * Computed lazily by zoomOutToBounds from the city-level groups, then reused on later
     * zoom-outs until it is replaced through setCameraBounds.
     */
    private LatLngBounds cameraBounds;
    /**
     * Set by onMarkerClick so that the camera idle after a marker tap skips updateZoomButtons,
     * then cleared again in onCameraIdle.
     */
    private boolean clusterSelected = false;
    /**
     * Country-level groups built by addTransaction; populateCountryChips makes one chip per entry
     * with a country code when there is more than one country.
     */
    private Map<MySpendTransactionHeader,List<OndotTransaction>> allTransactions;
    /**
     * State-level groups of the checked chip, built by groupTransactionsByState. applySelection
     * may replace it with a map stored in a view tag.
     */
    private Map<MySpendTransactionHeader,List<OndotTransaction>> transactionsByHeader;
    private View emptyView;
    private HorizontalScrollView chipScroll,cardsScrollView;
    /**
     * City-level groups built by groupByCityCentroid and drawn as clusters when a country has at
     * most one state group or a marker is tapped.
     */
    private Map<MySpendTransactionHeader,List<OndotTransaction>> cachedTransactions;
    private LinearLayout contentLayout;
    /**
     * Starts at -1. onCameraIdle compares the camera zoom with it to dim the zoom-out button, and
     * zoomOutToBounds fits the bounds only while the camera is zoomed in beyond it.
     */
    private float filterZoom = -1f;
    /**
     * Transaction ids collected by addToMonthlyClusters; the same list object is set on every
     * monthly header it builds.
     */
    private ArrayList<String> cardKeys ;
    private MySpendClusterIconGenerator clusterIconGenerator;
    private Map<MySpendTransactionHeader,List<OndotTransaction>> categoryTransactions;
    private TextView summaryText,secondaryTextView;
    private MySpendTransactionListAdaptor transactionListAdapter;
    /**
     * Holds widths rather than a zoom: device width divided by 7 in bindViews, then the column
     * width in dp from updateColumnWidth, which applyZoomLimits may use as a minimum zoom through
     * BoundsMapLoadedCallback.
     */
    private float zoomLevel;
    private Button actionButton,filterButton;
    private RadioGroup categoryMonthGroup,countryGroup;
    private NestedScrollView nestedScrollView;
    private LinearLayout bottomLayout;
    private ShimmerFrameLayout loadingShimmer;
    private ArrayList<RadioButton> monthRadioButtons;
    /**
     * Headers whose total spend is zero or below, kept apart by splitZeroSpendClusters so they can
     * be listed without a map marker.
     */
    private Map<MySpendTransactionHeader,List<OndotTransaction>> zeroSpendClusters;
    private GoogleMap googleMap;
    private MonthlyInsight currentInsight;
    /**
     * selectedCardId starts as null; selectedFilter starts empty and records the grouping level
     * that several methods compare against fixed values to choose between state and city
     * behaviour.
     */
    private String selectedCardId,selectedFilter = "";
    private ArrayList<String> categoryNames;
    /**
     * selectedIndex is the position of the single expanded list group, with -1 meaning none.
     * selectedMonth is rewritten for each button that createMonthButton builds.
     */
    private int selectedMonth,selectedIndex = -1;
    private List<String> transactionIds;
    /**
     * Home country of the selected card; -1 makes centerMapOnCountry fall back to its built-in
     * coordinates.
     */
    private int countryId = -1;
    private NegativeSpendManager negativeSpendManager;

    /**
     * Pending markers keyed by their options, rebuilt by drawClusters and emptied by addMarkers
     * once the markers are on the map.
     */
    private LinkedHashMap<MarkerOptions, List<OndotTransaction>> markerClusters = null;
    /**
     * Centroid results per month-and-card key, for example "3" plus "A12" giving "3A12";
     * onCentroidDataReceived stores them and updateCluster reads them.
     */
    private LinkedHashMap<String, LocationCluster> clusters;
    /**
     * List header maps built by cacheTransactionsForKey, keyed by month number, card id and the
     * filter value.
     */
    private LinkedHashMap<String,LinkedHashMap<MySpendTransactionHeader,List<OndotTransaction>>> clustersByCountry;
    /**
     * Marks month-and-card keys whose centroids have already been attached and cached, so
     * updateCluster does not repeat that work; it is cleared on each month switch and chip
     * rebuild.
     */
    private LinkedHashMap<String,Boolean> expandedStates;

    /**
     * Read by getDefaultBounds; centerMapOnCountry assigns both coordinates before each use.
     */
    private double defaultLatitude = 37.0902;
    private double defaultLongitude = 37.0902;


    /**
     * Static writer for previousZoom, used by the anonymous animation callback in zoomOutToBounds;
     * it returns the value it stored.
     */
    public static float setCameraZoom(final MySpendLocationClusterFragment thisInstance, float zoomLevel){
        float saved = 0.0f;
        try {
            saved = thisInstance.previousZoom = zoomLevel;
        }catch (MySpendLocationClusterFragmentNullPointerException e){}
        return saved;
    }

    /**
     * Static reader for filterZoom.
     */
    public static float getSavedZoom(MySpendLocationClusterFragment instance) {
        return instance.filterZoom;
    }

    /**
     * Static reader for selectedFilter, used by BoundsMapLoadedCallback to choose zoom limits.
     */
    public static String getSelectedCategory(final MySpendLocationClusterFragment thisInstance){
        return thisInstance.selectedFilter;
    }

    /**
     * Only reapplies the 1 to 10 zoom preferences; it does not redraw any cluster.
     */
    public static void reloadClusters(MySpendLocationClusterFragment mySpendLocationClusterFragment) {
        mySpendLocationClusterFragment.setZoomLimits();
    }

    /**
     * Static reader for the horizontal scroll view that holds the month buttons.
     */
    public static HorizontalScrollView getMonthSelectionScroll(MySpendLocationClusterFragment instance){
        return instance.chipScroll;
    }

    /**
     * Switches to the month stored in the clicked button's tag. Every working map, the expanded
     * state and the map are cleared first, so data from the previous month cannot leak into the
     * lookups that follow.
     */
    private void showMonthInsight(View v) {
        expandedStates.clear();
        selectedIndex = -1;
        previousZoom = -1;
        transactionListView.setVisibility(View.GONE);
        countryGroup.removeAllViews();
        countryGroup.clearCheck();
        clearMap();
        loadingShimmer.setVisibility(View.VISIBLE);
        loadingShimmer.startShimmer();
        summaryText.setVisibility(View.GONE);
        cachedClusters.clear();
        categoryTransactions.clear();
        zeroSpendClusters.clear();
        allTransactions.clear();
        transactionsByHeader.clear();
        cachedTransactions.clear();
        // The tag is the MonthlyInsight that createMonthButton attached to the button.
        MonthlyInsight insight = (MonthlyInsight) v.getTag();
        currentInsight = insight;
        updateInsightInfo(currentInsight);

        // Future months, default placeholder data and months without transaction ids need no
        // fetch: the listener is told no request is needed and the empty state is shown.
        if(insight.isFutureMonth() || insight.isDefaultValue() || insight.getInsights() == null || insight.getInsights().getTransactionIds() == null || insight.getInsights().getTransactionIds() != null && insight.getInsights().getTransactionIds().isEmpty()) {
            clusterListener.onMapTransactionRequested(false, insight);
            clearMap();
            updateViewVisibility();
            return;
        }

        bottomLayout.setVisibility(View.GONE);

        // Outside MySpendActivity nothing is loaded here, so the shimmer started above stays
        // visible.
        if(getActivity() instanceof MySpendActivity) {
            // The activity's cache is trusted only when its size equals the insight's id count.
            // For example, 12 cached transactions against 12 ids go straight to updateCluster,
            // while 10 against 12 go through loadClusters with fetching allowed.
            List<OndotTransaction> cachedTransactions = ((MySpendActivity) getActivity()).getCacheTransactionList(insight.getMonthNumber(), selectedCardId);
            if(cachedTransactions != null && !cachedTransactions.isEmpty()) {
                if(cachedTransactions.size() == insight.getInsights().getTransactionIds().size()) {
                    clusterListener.onMapTransactionRequested(false, insight);
                    updateCluster(insight.getMonthNumber(), selectedCardId, cachedTransactions);
                } else {
                    loadClusters(insight.getMonthNumber(), insight, true);
                }
            } else {
                loadClusters(insight.getMonthNumber(), insight, true);
            }
        }

    }

    /**
     * True when exactly one state group exists; onCameraIdle uses it to decide whether the
     * zoom-out button is dimmed.
     */
    private boolean hasSingleGroup() {
        try {
            return transactionsByHeader != null && transactionsByHeader.size() == 1;
        } catch (MySpendLocationClusterFragmentNullPointerException e) {
            return false;
        }
    }


    /**
     * Routes all list events to this fragment; it is called from bindViews right after the list
     * view is found.
     */
    private void setupListListeners() {
        transactionListView.setOnChildClickListener(this);
        transactionListView.setOnGroupClickListener(this);
        transactionListView.setOnGroupExpandListener(this);
        transactionListView.setOnGroupCollapseListener(this);
    }

    /**
     * Static reader for the map, which stays null until onMapReady runs.
     */
    public static GoogleMap getGoogleMap(MySpendLocationClusterFragment instance) {
        return instance.googleMap;
    }


    /**
     * Static writer for filterZoom; it returns the stored value.
     */
    public static float setSavedZoom(MySpendLocationClusterFragment  thisInstance, float zoomLevel) {
        float currentZoom =0 ;
        try {
            currentZoom = thisInstance.filterZoom = zoomLevel;
        }catch (MySpendLocationClusterFragmentNullPointerException e){}
        return currentZoom;
    }

    /**
     * Works only when the layout already contains the child map fragment; getMapAsync later calls
     * onMapReady, which is when googleMap becomes usable.
     */
    private void initMapFragment(View view) {
        ClusterMapFragment clusterMapFragment =
                (ClusterMapFragment) getChildFragmentManager().findFragmentById(R.id.cluster_map_fragment);
        if (clusterMapFragment !=null) {
            placeMapFragment(view);
            clusterMapFragment.setListener(this);
            clusterMapFragment.getMapAsync(this);
        }

    }

    /**
     * Finds every view, wires the button and list listeners and creates the list adapter and the
     * negative-spend helper; onCreateView calls it after initCollections.
     */
    private void bindViews(View view) {
        clusterMapContainer = view.findViewById(R.id.cluster_map_fragment_container);
        transactionListView = view.findViewById(R.id.cluster_transaction_list);
        setupListListeners();
        categoryMonthGroup = view.findViewById(R.id.category_month_selection_container);
        countryGroup = view.findViewById(R.id.country_selection_container);
        nestedScrollView = view.findViewById(R.id.scroll_view);
        bottomLayout = view.findViewById(R.id.no_data_map_view_container);
        loadingShimmer = view.findViewById(R.id.shimmer_view_spend_category);
        chipScroll = view.findViewById(R.id.month_selection_scroll);
        cardsScrollView = view.findViewById(R.id.country_selection_scroll);
        contentLayout = view.findViewById(R.id.zoom_control_container);
        summaryText = view.findViewById(R.id.no_latest_transaction_lb);
        secondaryTextView = view.findViewById(R.id.transaction_label);
        actionButton = view.findViewById(R.id.zoom_in);
        actionButton.setOnClickListener(this);
        filterButton = view.findViewById(R.id.zoom_out);
        filterButton.setOnClickListener(this);
        // onTouch(View, MotionEvent) returns true, so the no-data overlay consumes every touch and
        // the map beneath it receives none.
        view.findViewById(R.id.no_data_map_view_container).setOnTouchListener(this);
        // This width-based value is overwritten by updateColumnWidth whenever a month button is
        // created.
        int width = MySpendUtility.getDeviceWidth(requireActivity());
        zoomLevel = width / 7f;
        initTransactionListAdapter();
        emptyView = view.findViewById(R.id.id_negative_spend_where_info);
        negativeSpendManager = new NegativeSpendManager(emptyView);
    }

    /**
     * Uses the container's measured size, so it returns 0 before the first layout pass; the result
     * bounds the largest cluster radius in drawClusters.
     */
    private double getMapDiagonal() {
        try {
            return ClusterUtility.calculateDiagonal(clusterMapContainer.getMeasuredWidth(), clusterMapContainer.getMeasuredHeight());
        }catch(MySpendLocationClusterFragmentNullPointerException e){ return 0.0; }
    }

    // Encoded strings, decoded once when the class loads.
    private static final String[] lookupStrings = new String[]{ StringDecoder.regionMatches("", 38) , StringDecoder.regionMatches("", 221) , StringDecoder.regionMatches("", 6) };

    // Accessor used by nested callbacks to store the camera bounds
    public static LatLngBounds setCameraBounds(MySpendLocationClusterFragment fragment, LatLngBounds bounds) {
        try {
            fragment.cameraBounds = bounds;
            return bounds;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    /**
     * The animating parameter is true when updateZoomButtons replays a gesture; the camera has
     * already moved then, so no further zoom-in animation is started. The zoom-out branch chooses
     * its action from selectedFilter.
     */
    private void handleZoomClick(View v, boolean animating) {

        try {

            if (googleMap != null) {
                if (R.id.zoom_in == v.getId()) {

                    if (!animating) {
                        googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                    }

                    // Clears the field form of the flag so that applySelection works again after
                    // any zoom-in.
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

    /**
     * Zooming out while the camera is beyond filterZoom fits the camera to the centers of all city
     * groups. Otherwise the view's tag, when present, is redrawn through applySelection.
     */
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
                    // Saves the zoom reached by the fit as previousZoom, so the next idle only
                    // reacts to zoom changes made after the animation.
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

    /**
     * Applies an 80 px top padding and a 150 px bounds padding, then restricts the camera target
     * to the same bounds so the user cannot pan away from the clusters.
     */
    private void animateToBounds(LatLngBounds cameraBounds, GoogleMap.CancelableCallback callback) {
        googleMap.setPadding(0, 80, 0, 0);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(cameraBounds, 150), callback);
        googleMap.setLatLngBoundsForCameraTarget(cameraBounds);
    }

    /**
     * Removes every marker, lifts any camera-target restriction and restores the 1 to 10 zoom
     * range; it does nothing before the map is ready.
     */
    private void clearMap() {
        if (googleMap != null) {
            googleMap.clear();
            googleMap.setLatLngBoundsForCameraTarget(null);
            setZoomLimits();
        }
    }

    /**
     * Passes the month and card to the negative-spend helper, which updates the information view
     * bound in bindViews.
     */
    private void updateInsightInfo(MonthlyInsight monthlyInsight) {
        try {
            negativeSpendManager.updateInfo(getContext(), NegativeSpendManager.SpendType.WHERE, monthlyInsight, selectedCardId);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Its only caller passes the non-spend groups first and the other transactions second. When
     * any header in either map has a negative total, the negative-spend information is refreshed;
     * otherwise the information view is hidden.
     */
    private void updateWhereSection(Map<MySpendTransactionHeader, List<OndotTransaction>> cityMap, Map<MySpendTransactionHeader, List<OndotTransaction>> stateMap) {
        try {

            boolean hasNegativeCity = false;
            if (!cityMap .isEmpty()) {
                for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : cityMap .entrySet()) {
                    // Totals are stored with the sign inverted by calculateTotalSpend, so a
                    // negative total here comes from positive raw amounts.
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

    /**
     * Builds the list for the state level and draws the state clusters, then stores the state map
     * on the view so restoreTransactions can bring it back later.
     */
    private void saveTransactionsTag(View v) {
        cacheTransactionsForKey(StringDecoder.regionMatches("", 48));
        drawClusters(StringDecoder.regionMatches("", 561), this.transactionsByHeader);
        if(v != null){
            v.setTag(R.string.state_level_transactions, this.transactionsByHeader);
        }
    }

    /**
     * Restores the state-level map saved on the view, but only when the current filter matches;
     * the expanded group and the recorded zoom are always reset.
     */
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

    /**
     * Needs a non-empty country code; the transaction also has to pass isListedTransactionType to
     * count as locatable.
     */
    private boolean hasCountryCode(OndotTransaction transaction){
        return !TextUtils.isEmpty(transaction.getCountryCode());
    }

    /**
     * Mappable means locatable and carrying a city centroid with a usable name; cacheTransactions
     * sends everything else to the other groups.
     */
    private boolean isMappableTransaction(OndotTransaction transaction){
        try {
            return isLocatable(transaction)
                    && hasCityCentroid(transaction);
        } catch(NullPointerException ex){
        }
        return false;
    }

    /**
     * Builds one centroid request per distinct location and attaches every transaction at that
     * location to it. For example, three locatable transactions sharing city, postal code, state
     * and country give a single request holding three reference ids.
     */
    private List<CentroidRequest> buildCentroidRequests(List<OndotTransaction> transactions) {

        List<CentroidRequest> centroidRequests = new ArrayList<>();

        for (OndotTransaction transaction : transactions) {

            if (isLocatable(transaction)) {

                String city, postalCode, state, country;

                city = getTransactionCity(transaction);
                postalCode = resolvePostalCode(transaction);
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

    /**
     * Requires a listed transaction type and a country code; buildCentroidRequests and
     * isMappableTransaction both depend on it.
     */
    private boolean isLocatable(OndotTransaction transaction) {
        return (isListedTransactionType(transaction) && hasCountryCode(transaction));
    }

    /**
     * Moves the view found by tag inside the map container to its top-end corner with a small
     * padding, by detaching it from its parent and adding it back to the container.
     */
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

    /**
     * Draws one cluster per group with positive spend. Groups are sorted by transaction count, and
     * each marker's icon size scales between the counts of the first and the last positive-spend
     * group. Markers are created hidden and collected in markerClusters; addMarkers places them
     * when the camera is next idle. The camera is then fitted to the cluster centers, or centered
     * on the home country when there is nothing to draw.
     */
    private void drawClusters(String cardId, Map<MySpendTransactionHeader, List<OndotTransaction>> transactionHeaderListMap) {
        if (null == googleMap) {
            return;
        }
        // Clearing first also resets the zoom range and lifts the target restriction left by an
        // earlier drawing.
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
        // Only positive-spend groups count toward the size range, matching the spend check in the
        // drawing loop below.
        List<Integer> transactionSizeList = new ArrayList<>();
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionHeaderListMap.entrySet()) {
            MySpendTransactionHeader header = Integer.parseInt(tag) != 0 ? null : entry.getKey();
            if (header.getTotalSpend() > 0.0) {
                transactionSizeList.add(entry.getValue().size());
            }
        }
        int firstTransactionSize;
        int lastTransactionSize;
        // With no positive-spend group both ends are 0 and the drawing loop adds nothing, so
        // markerClusters stays empty and the map is centered on the country.
        if (!transactionSizeList.isEmpty()) {
            Integer first = transactionSizeList.get(0);
            firstTransactionSize = Integer.parseInt(tag) != 0 ? 1 : first;
            lastTransactionSize = transactionSizeList.get(transactionSizeList.size() - 1);
        } else {
            lastTransactionSize = 0;
            firstTransactionSize = 0;
        }
        // The largest radius depends on the first group's count and the map diagonal; with a
        // diagonal of 0 before layout, the radius range follows whatever getMaxRadius returns for
        // 0.
        double maxRadius = Integer.parseInt(tag) != 0 ? 1.0 : ClusterUtility.getMaxRadius(firstTransactionSize, getMapDiagonal());
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionHeaderListMap.entrySet()) {
            // Make a cluster for an Aggregate transactions against the 'Region' of transactions
            List<OndotTransaction> transactions = Integer.parseInt(tag) != 0 ? null : entry.getValue();
            if (null != transactions && entry.getKey().getTotalSpend() > 0.0) {
                int transactionCount = transactions.size();
                // For example, with sorted counts 9, 4 and 1, first is 9 and last is 1, and each
                // group's radius is computed from its own count within that range.
                double radius = Integer.parseInt(tag) != 0 ? 1.0 : ClusterUtility.getCircleRadius(transactionCount, lastTransactionSize, firstTransactionSize, maxRadius);
                LatLngBounds bounds = Integer.parseInt(tag) != 0 ? null : computeTransactionBounds(cardId, transactions);
                // Each marker sits at the center of its group's centroid bounds, and that center
                // is also added to the camera builder, so the later camera fit covers every
                // marker.
                builder.include(bounds.getCenter());
                MarkerOptions markerOptions = Integer.parseInt(tag) != 0 ? null : new MarkerOptions();
                markerOptions = markerOptions.position(bounds.getCenter());
                // The icon is sized to the circle's diameter; a radius of 30.7 is truncated to 30,
                // giving a 60 px icon.
                int iconSize = (Integer.parseInt(tag) != 0 ? 1 : 2) * (int) radius;
                if (Integer.parseInt(tag) == 0) {
                    markerOptions = markerOptions.icon(clusterIconGenerator.makeIcon(iconSize));
                }
                if (Integer.parseInt(tag) == 0) {
                    // Centered anchors put the circle's middle on the location. Markers start
                    // hidden; addMarkers makes them visible only under its accessibility rules.
                    markerOptions = markerOptions.anchor(0.5f, 0.5f).visible(false);
                }
                markerOptions.title(entry.getKey().getRegion());
                (Integer.parseInt(tag) != 0 ? null : markerClusters).put(markerOptions, entry.getValue());
            }
        }
        try {
            // markerClusters is rebuilt at the start of this drawing, so this tests whether any
            // group with positive spend was added.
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
            // Any failure while fitting the camera is logged and the map is left as it is.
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
                // The view's tag is taken as the group map to show and becomes the state-level
                // map.
                transactionsByHeader = (Map<MySpendTransactionHeader, List<OndotTransaction>>) tag;
            }
            // Several groups are either fitted as state bounds or redrawn as clusters for a card
            // key, depending on the filter. A single group only zooms the camera out one step when
            // the filter matches and this call is not an animated one.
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
                    // Fits the camera to the centers of all groups without a completion callback,
                    // so gestures and camera listeners stay as they are.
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
                        // The list is rebuilt under the new filter before the clusters are drawn
                        // for the same groups.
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
        } catch (MySpendLocationClusterFragmentNullPointerException e) {
            return null;
        }
    }

    /**
     * Bounds that hold a single point, the default coordinates, so their center is that same
     * point.
     */
    private LatLngBounds getDefaultBounds() {
        try {
            LatLngBounds.Builder newBounds = LatLngBounds.builder();
            if (Integer.parseInt("") == 0) {
                newBounds = newBounds.include(new LatLng(defaultLatitude, defaultLongitude));
            }
            return newBounds.build();
        } catch (MySpendLocationClusterFragmentNullPointerException e) {
            return null;
        }
    }

    // Checks whether the transaction type is one of the listed types
    private boolean isListedTransactionType(OndotTransaction transaction) {
        // A null type is compared as an empty string, and surrounding spaces are trimmed before
        // the comparison.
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

    /**
     * A usable city centroid needs centroid data and either a resolved name or a plain name;
     * groupByCityCentroid keys its groups on one of those names.
     */
    private boolean hasCityCentroid(OndotTransaction transaction) {
        return (null != transaction.getCityCentroid()
                && transaction.getCityCentroid().hasCentroidData()
                && (!TextUtils.isEmpty(transaction.getCityCentroid().getResolvedName())
                || !TextUtils.isEmpty(transaction.getCityCentroid().getName())));
    }

    /**
     * The built-in zoom controls, toolbar and compass are turned off because the layout provides
     * its own zoom buttons; rotation and tilt gestures stay on, and zoom is limited to 1 to 10.
     */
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

    /**
     * Keyed by month number followed by card id. The centroids are attached and the transactions
     * cached when the stored cluster's requests equal the new ones, or when there are no requests
     * at all. Otherwise centroid data is requested, but only if the activity's cached list is
     * missing, differs in size, or no cluster is stored yet.
     */
    private void updateCluster(int position, String tag, List<OndotTransaction> locationTransactions) {
        try {
            List<CentroidRequest> request = buildCentroidRequests(locationTransactions);
            LocationCluster cluster = clusters.get((new StringBuilder()).append(position).append(tag).toString());
            boolean shouldFetch;
            if (cluster != null) {
                shouldFetch = request.equals(cluster.getCentroidRequestList());
            } else if (request.isEmpty()) {
                clusters.put((new StringBuilder()).append(position).append(tag).toString(), new LocationCluster());
                shouldFetch = true;
            } else {
                shouldFetch = false;
            }

            // The expanded-state check stops a second caching pass for the same month and card
            // once onCentroidDataReceived or an earlier call has done it.
            if(shouldFetch && !expandedStates.containsKey((new StringBuilder()).append(position).append(tag).toString())) {

                LocationCluster locationCluster = clusters.get((new StringBuilder()).append(position).append(tag).toString());
                attachCentroids(locationTransactions, locationCluster);
                cacheTransactions(position, tag, locationTransactions);
                expandedStates.put((new StringBuilder()).append(position).append(tag).toString(), Boolean.TRUE);
            }
            else {
                // Clearing the mark lets a later call with matching requests cache the data again.
                expandedStates.remove((new StringBuilder()).append(position).append(tag).toString());
                if(getActivity() instanceof MySpendActivity){
                    // The comparison uses the list stored by an earlier call, because the new list
                    // is only stored at the end of this method.
                    List<OndotTransaction> list = ((MySpendActivity) getActivity()).getCacheTransactionList(position, tag);

                    if(list==null || list.size() != locationTransactions.size() || !clusters.containsKey((new StringBuilder()).append(position).append(tag).toString())){
                        clusterListener.onClusterDataRequested(true, request, getCurrentInsight().getMonthNumber());
                    }
                }
            }
            if(getActivity() instanceof MySpendActivity){
                ((MySpendActivity) getActivity()).setCacheTransactionList(position, tag, locationTransactions);
            }
        } catch (NullPointerException e) {
            // ignored
        }
    }

    /**
     * Prefers the enriched merchant postal code over the transaction's own; a non-empty result is
     * trimmed and an empty one is returned unchanged.
     */
    private String resolvePostalCode(OndotTransaction transaction) {
        String postalCode = "";
        if (transaction.getEnrichmentData() != null && transaction.getEnrichmentData().getMerchant() != null &&
                transaction.getEnrichmentData().getMerchant().getAddress() != null && !TextUtils.isEmpty(transaction.getEnrichmentData().getMerchant().getAddress().getPostalCode())) {
            postalCode = transaction.getEnrichmentData().getMerchant().getAddress().getPostalCode();
        } else {
            postalCode = transaction.getMerchantPostalCode();
        }
        return !TextUtils.isEmpty(postalCode) ? postalCode.trim() : postalCode;
    }

    /**
     * Rebuilds the month buttons from the trend data and resets the expanded group and the
     * recorded zoom. The button matching the current calendar month and year is checked and
     * clicked, which runs showMonthInsight for it.
     */
    private void populateInsights(TrendGraphData data) {
        if (data != null && categoryMonthGroup != null && getActivity() != null) {
            // Clear existing views
            categoryMonthGroup.removeAllViews();
            categoryMonthGroup.clearCheck();
            monthRadioButtons.clear();
            selectedIndex = -1;
            previousZoom = -1.0F;

            Calendar cal = Calendar.getInstance();
            // Calendar months are 0-based, so March gives 2 + 1 = 3, the same numbering as
            // selectedMonth.
            int startMonth = cal.get(Calendar.MONTH) + 1; // Current month (0-indexed in Calendar)
            int startYear = Calendar.getInstance().get(Calendar.YEAR);
            int totalMonths = data.getMonthlyInsights().size();

            int index = 0;
            for (MonthlyInsight entity : data.getMonthlyInsights()) {
                index++;
                RadioButton monthButton = createMonthButton(index, totalMonths, entity);

                // selectedMonth was just set by createMonthButton to this button's month, so the
                // spoken name belongs to this button.
                int monthKey = StringSlicer.substring();
                String monthNameParam = StringSlicer.substring(-11,
                        monthKey * 4 % monthKey == 0 ? "" : StringDecoder.regionMatches("", 124));
                String monthName = MySpendUtility.getMonthNameFromMonthNum(selectedMonth, monthNameParam);
                Drawable background = monthButton.getBackground();
                background.setTint(ContextCompat.getColor(monthButton.getContext(),R.color.color_primary_button_text));
                monthButton.setOnCheckedChangeListener(this);
                monthButton.setOnClickListener(this);
                RadioButton button = monthButton;
                monthButton.setAccessibilityDelegate(
                        new View.AccessibilityDelegate() {
                            @Override
                            public void onInitializeAccessibilityNodeInfo(
                                    View host, AccessibilityNodeInfo info) {
                                // The content description is set only when accessibility services
                                // ask for node info, not when the button is created.
                                super.onInitializeAccessibilityNodeInfo(host, info);

                                // Describe the click action of the month button
                                info.addAction(
                                        new AccessibilityNodeInfo.AccessibilityAction(
                                                AccessibilityNodeInfo.ACTION_CLICK, "Click to select month"));

                                // Let the month button speak its month name.
                                button.setContentDescription(monthName);
                            }
                        }
                );

                // Buttons built from default placeholder data are shown but not recorded, so an
                // all-default year leaves monthRadioButtons empty and the empty state is shown.
                if(!data.isDefaultValue()){
                    monthRadioButtons.add(monthButton);
                }

                // Select the month corresponding to the selectedMonth value
                if (startMonth == selectedMonth && startYear == entity.getYear().intValue()) {
                    monthButton.setChecked(true);
                    monthButton.performClick();
                }

                categoryMonthGroup.addView(monthButton);
            }
            // Make chipScroll visible and scroll to the rightmost position
            if (!monthRadioButtons.isEmpty()) {
                chipScroll.setVisibility(View.VISIBLE); // Ensure chipScroll is visible
                // The 100 ms delay lets the new buttons be laid out before scrolling to the newest
                // month on the right.
                chipScroll.postDelayed(new ScrollDownTask(), 100L);
            } else {
                updateViewVisibility();
            }
            // The map's spoken description names the current month and year when both are known,
            // and uses a fixed text otherwise.
            if(currentInsight != null && currentInsight.getMonth() != null && currentInsight.getYear() != null && googleMap!=null){
                StringBuilder contentDescriptionBuilder = new StringBuilder();
                int prefixKey = StringSlicer.substring();
                contentDescriptionBuilder.append(StringSlicer.substring(4,
                        prefixKey * 4 % prefixKey != 0 ? StringSlicer.substring(24, "") : ""));
                contentDescriptionBuilder.append(currentInsight.getMonth());
                contentDescriptionBuilder.append(" ");
                contentDescriptionBuilder.append(currentInsight.getYear());
                int suffixKey = StringSlicer.substring();
                contentDescriptionBuilder.append(StringSlicer.substring(6,
                        suffixKey * 3 % suffixKey != 0 ? StringSlicer.substring(102, "") : ""));
                googleMap.setContentDescription(contentDescriptionBuilder.toString());
            }
            else{
                if(googleMap!=null){
                    int descriptionKey = StringSlicer.substring();
                    googleMap.setContentDescription(StringSlicer.substring(66,
                            descriptionKey * 2 % descriptionKey == 0 ? "" : StringSlicer.substring(58, "")));
                }

            }
        }
    }

    /**
     * Scrolls the month strip to its right end; it is posted from populateInsights after the
     * buttons are added.
     */
    public class ScrollDownTask implements Runnable {
        private ScrollDownTask() {
        }

        @Override
        public void run() {
            try{
                chipScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }catch (NullPointerException e){
                // ignored
            }

        }
    }

    /**
     * Runs on each camera idle. Pending markers are added once and the queue is cleared, so later
     * idles do not add duplicates; with nothing pending, the current zoom is recorded instead for
     * updateZoomButtons.
     */
    private void addMarkers() {
        if(markerClusters != null && !markerClusters.isEmpty()) {
            for (Map.Entry<MarkerOptions, List<OndotTransaction>> entry : markerClusters.entrySet()) {
                Marker marker = googleMap.addMarker(entry.getKey());
                // The marker's tag carries its transactions, which onMarkerClick reads to drill
                // into city groups.
                marker.setTag(entry.getValue());
                marker.setTitle(entry.getKey().getTitle());
                if(marker.isInfoWindowShown()){
                    marker.hideInfoWindow();
                }
                // Markers stay hidden with accessibility on, unless stub data or tests are running
                if(!OnDotAppUtils.isAccessibilityOn(getContext()) || getResources().getBoolean(R.bool.app_isStubData_enabled) || OnDotAppUtils.isRunningTest()){
                    marker.setVisible(true);
                }
            }
            markerClusters.clear();
            // Reset last zoom level
            previousZoom = -1.0F;
        }
        else {
            previousZoom = googleMap.getCameraPosition().zoom;
        }
    }

    /**
     * Groups transactions by the state name looked up from their state centroid code; transactions
     * without a state centroid are skipped. Equal headers merge into one list, then totals are
     * recomputed and zero-spend groups are set aside.
     */
    private void groupTransactionsByState(List<OndotTransaction> mergeTransactionList) {
        for (OndotTransaction ondotTransaction : mergeTransactionList) {
            if (ondotTransaction.getStateCentroid() == null) {
                continue;
            }
            Centroid centroid = ondotTransaction.getStateCentroid();
            String stateCode = centroid.getName();
            String state = MySpendUtility.getStateNameByStateCode(getActivity(), stateCode);
            MySpendTransactionHeader key = new MySpendTransactionHeader(state, true);
            if (transactionsByHeader.containsKey(key)) {
                transactionsByHeader.get(key).add(ondotTransaction);
            } else {
                List<OndotTransaction> transactionList = new ArrayList<>();
                transactionList.add(ondotTransaction);
                transactionsByHeader.put(key, transactionList);
            }
        }
        updateTransactionCounts(getContext(), transactionsByHeader);
        splitZeroSpendClusters(transactionsByHeader);
    }

    /**
     * Inflates one month button with its insight as the tag and the month number as its id. As a
     * side effect it sets selectedMonth, which populateInsights reads right after.
     */
    private RadioButton createMonthButton(int index, int totalMonths, MonthlyInsight insight) {
        RadioButton button = (RadioButton) LayoutInflater
                .from(getActivity())
                .inflate(R.layout.item_spend_category_graph_legend, null);

        selectedMonth = insight.getMonthNumber();
        button.setId(selectedMonth);
        button.setText(MySpendUtility.getMonthNameFromMonthNum(selectedMonth));
        button.setTag(insight);
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.color_primary_button_background));

        RadioGroup.LayoutParams params;

        // Six months use the compact card-row width; every other count uses the city column width.
        boolean isCompactMode = (totalMonths == 6);

        if (isCompactMode) {
            params = new RadioGroup.LayoutParams(
                    MySpendUtility.dpToPx(getActivity(), (int) updateColumnWidth(true, true)),
                    MySpendUtility.dpToPx(getActivity(), 42)
            );
        } else {
            params = new RadioGroup.LayoutParams(
                    MySpendUtility.dpToPx(getActivity(), (int) updateColumnWidth(true, false)),
                    MySpendUtility.dpToPx(getActivity(), 42)
            );
        }

        // Outer edges get 6 dp and inner gaps 3 dp: the first button is inset (6, 4, 3, 4) and the
        // last (3, 4, 6, 4). With a single month the first branch applies.
        if (index == 1) {
            params.setMargins(
                    MySpendUtility.dpToPx(getActivity(), 6),
                    MySpendUtility.dpToPx(getActivity(), 4),
                    MySpendUtility.dpToPx(getActivity(), 3),
                    MySpendUtility.dpToPx(getActivity(), 4)
            );
        } else if (index == totalMonths) {
            params.setMargins(
                    MySpendUtility.dpToPx(getActivity(), 3),
                    MySpendUtility.dpToPx(getActivity(), 4),
                    MySpendUtility.dpToPx(getActivity(), 6),
                    MySpendUtility.dpToPx(getActivity(), 4)
            );
        } else {
            params.setMargins(
                    MySpendUtility.dpToPx(getActivity(), 3),
                    MySpendUtility.dpToPx(getActivity(), 4),
                    MySpendUtility.dpToPx(getActivity(), 3),
                    MySpendUtility.dpToPx(getActivity(), 4)
            );
        }

        button.setLayoutParams(params);
        return button;
    }

    /**
     * Builds the country chips from allTransactions and checks the first one.
     * With at most one entry the chips stay empty and the selection is reset.
     */
    private void populateCountryChips() {
        loadingShimmer.setVisibility(View.GONE);
        countryGroup.removeAllViews();
        countryGroup.clearCheck();
        expandedStates.clear();
        if (allTransactions.size() > 1) {
            cardsScrollView.setVisibility(View.VISIBLE);
            int i = 0;
            // Chips are only built when there are two or more countries.
            allTransactions = MySpendUtility.sortTransactionHeaderByTransactionCount(allTransactions);
            Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeaderCopy = new HashMap<>();
            transactionsByHeaderCopy.putAll(allTransactions);
            for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionsByHeaderCopy.entrySet()) {
                i = i + 1;
                RadioButton chip = (RadioButton) LayoutInflater
                        .from(getActivity())
                        .inflate(R.layout.location_cluster_country_chip, null);
                chip.setId(i);
                // Entries without a country code get no chip, while their counter value is still
                // used up, so chip ids can skip numbers.
                if (entry.getKey().getCountryCode() != null) {
                    chip.setTag(entry);
                    if (getContext() != null) {
                        setChipText(getContext(), chip, false, entry.getKey(), entry.getValue());
                    }
                    applyChipLayout(chip, false);
                    // The listener is attached before the first chip is checked, so checking it
                    // runs onCheckedChanged and groups that country's transactions at once.
                    chip.setOnCheckedChangeListener(this);
                    chip.setOnClickListener(this);
                    if (i == 1) {
                        chip.setChecked(true);
                    }
                    countryGroup.addView(chip);
                }
            }
        } else {
            // With one country or none, the existing state groups are regrouped directly through
            // resetTransactionMaps.
            selectedIndex = -1;
            previousZoom = -1;
            resetTransactionMaps();
        }
    }

    /**
     * Files one non-mappable transaction of the matching type under a month-named header flagged
     * as others. The transaction list passed in is shared across calls, as is categoryNames, so
     * both keep every transaction added so far for the month.
     */
    private void addToOthersCluster(int monthNumber, List<OndotTransaction> transactions,
                                    OndotTransaction ondotTransaction) {
        int monthSeed = StringDecoder.regionMatches();
        int suffixSeed = StringDecoder.regionMatches();
        MySpendTransactionHeader key = new MySpendTransactionHeader(
                true,
                MySpendUtility.getMonthNameFromMonthNum(monthNumber, StringDecoder.regionMatches(monthSeed * 2 % monthSeed == 0 ? "" : StringDecoder.regionMatches("", 17), 66)) + StringDecoder.regionMatches(suffixSeed * 3 % suffixSeed != 0 ? StringDecoder.regionMatches("", 115) : "", 126)
        );
        // A new header is built on each call, so its total starts from this transaction's amount
        // alone.
        List<OndotTransaction> others = transactions;
        categoryNames.add(ondotTransaction.getTransactionId()
        );
        others.add(ondotTransaction);
        key.setIsOthers(true);
        if (!TextUtils.isEmpty(ondotTransaction.gettransAmount())
        ) {
            // Amounts are stored as strings; a non-numeric amount makes parseDouble throw
            // NumberFormatException.
            key.setTotalSpend(key.getTotalSpend() + Double.parseDouble(ondotTransaction.gettransAmount()));
        }
        key.setMonth(monthNumber);

        // The header's year is taken from the current insight when it has none.
        if (key.getYear() == 0 && getCurrentInsight() != null) {
            key.setYear(getCurrentInsight().getYear());
        }
        key.setNumberOfTransaction(MySpendUtility.getNumberOfTransactions(others.size(), getContext()));
        key.setTransactionIds(categoryNames
        );
        key.setLocationCluster(false
        );

        categoryTransactions.put(key, others);
    }

    /**
     * Records the filter as selectedFilter, builds the ordered list for it and stores that list
     * under month, card and filter. It then refreshes the adapter and resizes the list with every
     * group collapsed.
     */
    private void cacheTransactionsForKey(String callerFunc) {
        selectedFilter = callerFunc;
        LinkedHashMap<MySpendTransactionHeader, List<OndotTransaction>> clusters = buildTransactionHeaderMap(callerFunc);
        if (getCurrentInsight() != null) {
            String key = getCurrentInsight().getMonthNumber() + selectedCardId + callerFunc;
            clustersByCountry.put(key, clusters);
        }
        transactionListAdapter.updateListItem(clusters, true
        );
        updateListLayout(true
        );
        // With no country data there is nothing to draw, so the map falls back to the home
        // country.
        if (allTransactions.isEmpty()) {
            centerMapOnCountry();
        }
    }

    /**
     * A checked chip shows the flag and the country name; an unchecked one shows the flag and the
     * transaction count, for example 7 for seven transactions. Both are formatted through the chip
     * text resource.
     */
    private void setChipText(Context context, CompoundButton chip, boolean isChecked, MySpendTransactionHeader key, List<OndotTransaction> transactionList) {
        try {
            String countryName, transactions;
            if (isChecked) {
                countryName = key.getCountryName();
                transactions = countryName;
                chip.setTextColor(ContextCompat.getColor(context, R.color.White));
            } else {
                transactions = String.valueOf(transactionList.size());
                chip.setTextColor(ContextCompat.getColor(context, R.color.country_chip_non_selected_text_color));
            }
            String emojiFlag = MySpendUtility.getCountryEmoji(key.getCountryCode());
            String countryTransactions = getString(R.string.country_chip_text, emojiFlag, transactions);

            chip.setText(countryTransactions);
        } catch (NullPointerException e) {
            // the chip keeps its previous text
        }
    }

    /**
     * Chips are 35 dp high with the same margins as the first month button; checked chips get
     * narrower side padding, 9 and 10 dp instead of 17 dp.
     */
    private void applyChipLayout(CompoundButton chip, boolean isChecked) {
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                MySpendUtility.dpToPx(getActivity(), 35)
        );
        params.setMargins(
                MySpendUtility.dpToPx(getActivity(), 6),
                MySpendUtility.dpToPx(getActivity(), 4),
                MySpendUtility.dpToPx(getActivity(), 3),
                MySpendUtility.dpToPx(getActivity(), 4)
        );
        chip.setLayoutParams(params);
        if (isChecked) {
            chip.setPadding(MySpendUtility.dpToPx(getActivity(), 9), 0,
                    MySpendUtility.dpToPx(getActivity(), 10), 0);
        } else {
            chip.setPadding(MySpendUtility.dpToPx(getActivity(), 17), 0,
                    MySpendUtility.dpToPx(getActivity(), 17), 0);
        }
    }

    /**
     * Clears the state, city and zero-spend groups before regrouping the chip's country, so groups
     * from the previously checked chip do not stay on the map.
     */
    private void resetClusterData(View childView, List<OndotTransaction> transactionList) {
        transactionsByHeader.clear();
        cachedTransactions.clear();
        zeroSpendClusters.clear();
        groupTransactionsByState(transactionList);
        updateClusterMarkers(transactionList, childView);
    }

    /**
     * At most one state group means the country is drilled down to city groups. When the state map
     * is empty the given list is grouped directly. If city groups result they are drawn and
     * listed; otherwise, and whenever there are several states, the state level is drawn and
     * tagged on the view.
     */
    private void updateClusterMarkers(List<OndotTransaction> transactionList, View childView) {

        if (transactionsByHeader.size() <= 1) {
            cachedTransactions.clear();
            int filterSeed = StringSlicer.substring();
            selectedFilter = StringSlicer.substring(77, filterSeed * 3 % filterSeed != 0 ? StringDecoder.regionMatches("", 51) : "");
            if (transactionsByHeader.entrySet().isEmpty() && transactionList != null) {
                groupByCityCentroid(transactionList);
            } else {
                for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionsByHeader.entrySet()) {
                    groupByCityCentroid(entry.getValue());
                }
            }
            if (!cachedTransactions.isEmpty()) {
                int keySeed = StringSlicer.substring();
                String key = StringSlicer.substring(76, keySeed * 3 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 55));
                drawClusters(key, cachedTransactions);
                int cacheSeed = StringSlicer.substring();
                cacheTransactionsForKey(StringSlicer.substring(60, cacheSeed * 5 % cacheSeed != 0 ? StringDecoder.regionMatches("", 40) : ""));
            } else {
                saveTransactionsTag(childView);
            }
        } else {
            saveTransactionsTag(childView);
        }
    }

    /**
     * Divisors used by updateColumnWidth. For a 1080 px wide screen at density 2.625 the width is
     * about 411.4 dp; minus 42 dp that is 369.4, giving about 60.1 dp for city columns, 67.2 dp
     * for state columns and 61.6 dp for card rows.
     */
    private static final double BY_CITY_COLUMN_WEIGHT = 6.15d;

    private static final double BY_STATE_COLUMN_WEIGHT = 5.50d;

    private static final double MAXIMUM_LIST_ITEM_SIZE_MULTIPLIER = 7.00d;

    private static final int MAXIMUM_LIST_ITEM_SIZE_THRESHOLD = 42;

    private static final double MINIMIM_CARD_ROW_WEIGHT = 6.00d;

    /**
     * Builds bounds that include the center of the bounds of each transaction group.
     *
     * @param regionFilter Selects whether the state or the city centroids are used
     */
    private LatLngBounds computeStateBounds(String regionFilter, Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeader) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionsByHeader.entrySet()) {
            List<OndotTransaction> transactions = entry.getValue();
            if (transactions == null) {
                continue;
            }

            LatLngBounds bounds = computeTransactionBounds(regionFilter, transactions);
            builder.include(bounds.getCenter());
        }

        return builder.build();
    }

    /**
     * Uses state centroids for one filter value and city centroids otherwise; transactions without
     * centroid data add no point.
     */
    private LatLngBounds computeTransactionBounds(String regionFilter, List<OndotTransaction> transactions) {
        LatLngBounds.Builder builder = LatLngBounds.builder();

        for (OndotTransaction transaction : transactions) {
            int key = StringSlicer.substring();
            // Use the state centroid when the region filter matches the decoded key, otherwise the city centroid.
            if (StringSlicer.substring(-13,
                    key * 5 % key != 0
                    ? StringDecoder.regionMatches("'twp+y\u007f}`}ze4\u007fgclozahijqki98c4bf1c?m", 101)
                    : "  4\"2").equalsIgnoreCase(regionFilter)) {
                if (transaction.getStateCentroid() != null && transaction.getStateCentroid().hasCentroidData()) {
                    includeCentroid(builder, transaction.getStateCentroid());
                }
                continue;
            }

            if (transaction.getCityCentroid() != null && transaction.getCityCentroid().hasCentroidData()) {
                includeCentroid(builder, transaction.getCityCentroid());
            }
        }

        return builder.build();
    }

    /**
     * Coordinates are stored as strings, so a malformed value makes Double.parseDouble throw
     * NumberFormatException and a null one throws NullPointerException.
     */
    private void includeCentroid(LatLngBounds.Builder builder, Centroid centroid) {
        String latitude = centroid.getLatitude();
        String longitude = centroid.getLongitude();
        builder.include(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
    }

    /**
     * Computes the column width in dp from the device width, divided by a weight that depends
     * on the list type.
     */
    private float updateColumnWidth(boolean isByCityFragment, boolean adjustUnscaledWidth) {
        try {
            Resources resources = getResources();
            float pixelDensity = resources.getDisplayMetrics().density;

            float rawWidth = MySpendUtility.getDeviceWidth(requireActivity());
            zoomLevel = rawWidth / pixelDensity;
            zoomLevel = zoomLevel - MAXIMUM_LIST_ITEM_SIZE_THRESHOLD;

            if (adjustUnscaledWidth) {
                zoomLevel = (float) (zoomLevel / MINIMIM_CARD_ROW_WEIGHT);
            } else {
                zoomLevel = (float) (zoomLevel / (isByCityFragment ? BY_CITY_COLUMN_WEIGHT : BY_STATE_COLUMN_WEIGHT));
            }
        } catch (Exception e) {
            MCSLogger logger = new MCSLogger();
            int key = StringSlicer.substring();
            String tag = StringSlicer.substring(30,
                    key * 2 % key == 0 ? "yztRaqa`hPam~cNt\\j}~dzzrE~||Wznzwq"
                    : StringDecoder.regionMatches("zyz{z#r!r\u007fr!-zp/x)yu``afn351lc??ood>txw", 60));
            logger.error(tag, e.getMessage());
            zoomLevel = (float) (zoomLevel / MAXIMUM_LIST_ITEM_SIZE_MULTIPLIER);
        }

        return zoomLevel;
    }

    /**
     * Sets the height of the list view to the summed height of its items and updates the
     * visibility of the surrounding views.
     */
    private void updateListLayout(boolean listItemsCollapsed) {
        Adapter expandableListAdapter = transactionListView.getAdapter();
        if (expandableListAdapter == null) {
            return;
        }

        int itemHeight = 0;
        View listItem = null;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(transactionListView.getWidth(), View.MeasureSpec.UNSPECIFIED);

        for (int i = 0; i < transactionListView.getAdapter().getCount(); i++) {
            // Passing the previous row back as the convert view lets the adapter reuse one view
            // for all the measurements.
            listItem = expandableListAdapter.getView(i, listItem, transactionListView);
            // Only the first row receives explicit layout params; later rows reuse that same view
            // through the convert view.
            if (i == Integer.parseInt("0")) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthMeasureSpec, ViewGroup.LayoutParams.WRAP_CONTENT);
                listItem.setLayoutParams(params);
            }

            listItem.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED);
            itemHeight = itemHeight + listItem.getMeasuredHeight();
            if (listItemsCollapsed) {
                collapseGroupIfExpanded(i);
            }
        }

        transactionListView.getLayoutParams().height = itemHeight + (transactionListView.getDividerHeight() *
                (expandableListAdapter.getCount() - Integer.parseInt("1")));

        // A non-empty list hides every placeholder; the zoom controls stay hidden when the
        // country, state and city maps are all empty.
        if (transactionListView.getAdapter().getCount() > Integer.parseInt("0")) {
            transactionListView.setVisibility(View.VISIBLE);

            if (allTransactions.isEmpty() && transactionsByHeader.isEmpty() && cachedTransactions.isEmpty()) {
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
            }

            summaryText.setVisibility(View.GONE);
            secondaryTextView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            loadingShimmer.setVisibility(View.GONE);
        } else {
            updateViewVisibility();
        }
    }

    /**
     * Collapsing fires onGroupCollapse, which calls updateListLayout(false), so a collapse during
     * measuring does not collapse again.
     */
    private void collapseGroupIfExpanded(int groupPosition) {
        if (!transactionListView.isGroupExpanded(groupPosition)) {
            return;
        }

        transactionListView.collapseGroup(groupPosition);
    }

    /**
     * Keeps the ids of a tapped group so onChildClick can pass them to the detail screen; null
     * clusters and clusters without ids leave the previous ids in place.
     */
    private void setTransactionIds(MySpendTransactionHeader cluster) {
        if (cluster == null || cluster.getTransactionIds() == null) {
            return;
        }

        transactionIds = cluster.getTransactionIds();
    }

    /**
     * Adds the transaction's reference id to the request so centroid results can be matched back
     * to each transaction.
     */
    private void addTransactionReference(CentroidRequest centroidRequest, OndotTransaction ondotTransaction) {
        try {
            centroidRequest.getTransactionReferenceIds().add(ondotTransaction.getTransactionReferenceId());
        } catch (MySpendLocationClusterFragmentNullPointerException e) {
        }
    }

    /**
     * Extracts the city name from the transaction provided. The city of the merchant address in
     * the enrichment data is used when present, otherwise the city of the transaction object.
     *
     * @param transaction The transaction object for which the city needs to be extracted
     * @return The city name string
     */
    private String getTransactionCity(OndotTransaction transaction) {
        return (transaction.getEnrichmentData() != null) &&
                (transaction.getEnrichmentData().getMerchant() != null) &&
                (transaction.getEnrichmentData().getMerchant().getAddress() != null) &&
                (!TextUtils.isEmpty(transaction.getEnrichmentData().getMerchant().getAddress().getCity())) ?
                transaction.getEnrichmentData().getMerchant().getAddress().getCity() :
                transaction.getCity();
    }

    /**
     * Copies the city and state centroids from the cluster onto each transaction, matching on the
     * transaction reference id; transactions without a matching centroid are left unchanged.
     */
    private void attachCentroids(List<OndotTransaction> ondotTransactions, LocationCluster overlay) {
        if (ondotTransactions == null) {
            return;
        }

        for (OndotTransaction transaction : ondotTransactions) {
            attachCentroid(transaction, overlay);
        }
    }

    private void attachCentroid(OndotTransaction transaction, LocationCluster overlay) {
        if (overlay.getCentroids() == null || overlay.getCentroids().isEmpty()) {
            return;
        }

        LocationCentroid centroid = overlay.getCentroids().get(transaction.getTransactionReferenceId());
        if (centroid == null) {
            return;
        }

        transaction.setCityCentroid(centroid.getCityCentroid());
        transaction.setStateCentroid(centroid.getStateCentroid());
    }

    /**
     * Positive-spend groups shown in the map section of the list; buildTransactionHeaderMap
     * rebuilds it from one of the two cluster maps below.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> onMapTransactions;

    /**
     * Source of the on-map section for one filter value; buildTransactionHeaderMap also puts it on
     * the zoom-out button's tag for applySelection.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> primaryClusterTransactions;

    /**
     * Source of the on-map section for the other filter value.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> secondaryClusterTransactions;

    /**
     * Non-mappable transactions shown under the online and other section.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> otherTransactions;

    /**
     * Groups whose total spend is zero or below, listed in the other section instead of being
     * drawn.
     */
    private Map<MySpendTransactionHeader, List<OndotTransaction>> nonSpendTransactions;

    /**
     * Sorts the given transactions into the clusters of this iteration and stores every
     * cluster map in the cache under the iteration number, the tag and a per-cluster suffix.
     */
    private void cacheTransactions(int iteration, String tag, List<OndotTransaction> transactions) {
        List<OndotTransaction> otherTypeTransactions = new ArrayList<>();
        List<OndotTransaction> matchingTypeTransactions = new ArrayList<>();
        nonSpendTransactions = new HashMap<>();
        otherTransactions = new HashMap<>();
        onMapTransactions = new HashMap<>();
        for (OndotTransaction transaction : transactions) {
            // Mappable transactions are grouped by country; the rest go to the others header or
            // the monthly header, depending on their type.
            if (isMappableTransaction(transaction)) {
                addTransaction(transaction, transaction.getCountryCode());
            } else {
                String type = transaction.gettranType() != null ? transaction.gettranType().trim() : "";
                int key = StringSlicer.substring();
                if (StringSlicer.substring(3, key * 5 % key == 0 ? "" : StringSlicer.substring(89, "")).equalsIgnoreCase(type)) {
                    addToOthersCluster(iteration, matchingTypeTransactions, transaction);
                } else {
                    addToMonthlyClusters(iteration, otherTypeTransactions, transaction);
                }
            }
        }

        int key = StringSlicer.substring();
        String suffix = StringSlicer.substring(-17, key * 4 % key != 0 ? StringDecoder.regionMatches("", 24) : "");
        // The five maps are stored under the same month and card prefix with different suffixes,
        // which loadClusters uses to read them back.
        cachedClusters.put(iteration + tag + suffix, onMapTransactions);

        key = StringSlicer.substring();
        suffix = StringSlicer.substring(6, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 57));
        cachedClusters.put(iteration + tag + suffix, primaryClusterTransactions);

        key = StringSlicer.substring();
        suffix = StringSlicer.substring(-6, key * 5 % key != 0 ? StringSlicer.substring(32, "") : "");
        cachedClusters.put(iteration + tag + suffix, secondaryClusterTransactions);

        key = StringSlicer.substring();
        suffix = StringSlicer.substring(-87, key * 5 % key != 0 ? StringSlicer.substring(77, "") : "");
        cachedClusters.put(iteration + tag + suffix, otherTransactions);

        key = StringSlicer.substring();
        suffix = StringSlicer.substring(2401, key * 3 % key != 0 ? StringSlicer.substring(36, "") : "");
        cachedClusters.put(iteration + tag + suffix, nonSpendTransactions);

        // Reloading without fetching reads the maps just stored and builds the country chips from
        // them.
        loadClusters(iteration, null, false);
    }

    /**
     * Builds the ordered header map for the list: the map section first, then the online and
     * other transactions. Headers without spend are moved to the non-spend group.
     */
    private LinkedHashMap<MySpendTransactionHeader, List<OndotTransaction>> buildTransactionHeaderMap(String filter) {
        // Groups are appended in display order and merged into a LinkedHashMap at the end, so the
        // list shows the map title, the map groups, the other title, the non-spend groups and then
        // the other groups.
        List<Map<MySpendTransactionHeader, List<OndotTransaction>>> headerGroups = new ArrayList<>();
        HashMap<MySpendTransactionHeader, List<OndotTransaction>> mapTitleGroup = new HashMap<>();
        MySpendTransactionHeader mapTitleHeader = new MySpendTransactionHeader(getString(R.string.transactions_on_map), true);
        mapTitleHeader.setTitleHeader(true);
        mapTitleHeader.setTitleHeader(getString(R.string.transactions_on_map));
        mapTitleGroup.put(mapTitleHeader, new ArrayList<>());
        headerGroups.add(mapTitleGroup);

        int key = StringSlicer.substring();
        if (StringSlicer.substring(174, key * 5 % key != 0 ? StringSlicer.substring(106, "") : "").equalsIgnoreCase(filter)) {
            onMapTransactions.clear();
            for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : primaryClusterTransactions.entrySet()) {
                // Zero or negative totals move to the non-spend group, so only groups with
                // positive spend appear in the map section and on the map.
                if (entry.getKey().getTotalSpend() <= 0.0) {
                    nonSpendTransactions.put(entry.getKey(), entry.getValue());
                } else {
                    onMapTransactions.put(entry.getKey(), entry.getValue());
                }
            }
            // The zoom-out button's tag keeps the full cluster map so applySelection can redraw it
            // later.
            filterButton.setTag(primaryClusterTransactions);
        } else {
            key = StringSlicer.substring();
            if (StringSlicer.substring(10, key * 4 % key != 0 ? StringDecoder.regionMatches("", 118) : "").equalsIgnoreCase(filter)) {
                onMapTransactions.clear();
                for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : secondaryClusterTransactions.entrySet()) {
                    if (entry.getKey().getTotalSpend() <= 0.0) {
                        nonSpendTransactions.put(entry.getKey(), entry.getValue());
                    } else {
                        onMapTransactions.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }

        boolean hasOtherTransactions = !(otherTransactions.isEmpty() && nonSpendTransactions.isEmpty());
        // When nothing can be mapped but other data exists, a header flagged as empty view stands
        // in for the map groups.
        if (onMapTransactions.isEmpty() && hasOtherTransactions) {
            // Nothing to show on the map, so an empty-view header takes its place
            HashMap<MySpendTransactionHeader, List<OndotTransaction>> emptyGroup = new HashMap<>();
            key = StringSlicer.substring();
            MySpendTransactionHeader emptyHeader = new MySpendTransactionHeader(StringSlicer.substring(19,
                    key * 5 % key != 0 ? StringSlicer.substring(115, "") : ""), true);
            emptyHeader.setEmptyView(true);
            emptyGroup.put(emptyHeader, new ArrayList<>());
            headerGroups.add(emptyGroup);
        } else {
            onMapTransactions = MySpendUtility.sortTransactionHeaderByTransactionCount(onMapTransactions);
            headerGroups.add(onMapTransactions);
        }

        if (hasOtherTransactions) {
            HashMap<MySpendTransactionHeader, List<OndotTransaction>> otherTitleGroup = new HashMap<>();
            MySpendTransactionHeader otherTitleHeader = new MySpendTransactionHeader(getString(R.string.online_other_transactions), true);
            otherTitleHeader.setTitleHeader(true);
            otherTitleHeader.setTitleHeader(getString(R.string.online_other_transactions));
            otherTitleGroup.put(otherTitleHeader, new ArrayList<>());
            headerGroups.add(otherTitleGroup);
            if (!nonSpendTransactions.isEmpty()) {
                nonSpendTransactions = MySpendUtility.sortTransactionHeaderByTransactionCount(nonSpendTransactions);
                headerGroups.add(nonSpendTransactions);
            }
            if (!otherTransactions.isEmpty()) {
                headerGroups.add(otherTransactions);
            }
        }

        // With no data in any section even the title headers are removed, so the list is empty and
        // updateListLayout shows the empty state.
        if (otherTransactions.isEmpty() && onMapTransactions.isEmpty() && nonSpendTransactions.isEmpty()) {
            headerGroups.clear();
        }

        LinkedHashMap<MySpendTransactionHeader, List<OndotTransaction>> headerMap = new LinkedHashMap<>();
        for (Map<MySpendTransactionHeader, List<OndotTransaction>> group : headerGroups) {
            headerMap.putAll(group);
        }

        // Counts and totals are recomputed for every header in the final list before it is shown.
        updateTransactionCounts(getContext(), headerMap);
        updateTransactionCounts(getContext(), nonSpendTransactions);
        updateTransactionCounts(getContext(), otherTransactions);
        updateWhereSection(nonSpendTransactions, otherTransactions);
        return headerMap;
    }

    /**
     * Adds the transaction to its country group, creating the group on first use, then recomputes
     * the counts and totals of every country group. Each addition therefore walks all country
     * groups again.
     */
    private void addTransaction(OndotTransaction ondotTransaction, String country) {
        if (ondotTransaction == null) {
            return;
        }
        try {
            MySpendTransactionHeader cluster = new MySpendTransactionHeader(country, true);
            List<OndotTransaction> transactions;
            if (Integer.parseInt("") != 0) {
                transactions = null;
                cluster = null;
            } else {
                transactions = new ArrayList<>();
            }
            // Lookup relies on MySpendTransactionHeader equality, so a new header object for the
            // same country finds the existing group.
            if (allTransactions.containsKey(cluster)) {
                List<OndotTransaction> ondotTransactions = allTransactions.get(cluster);
                if (ondotTransactions != null) {
                    ondotTransactions.add(ondotTransaction);
                }
            } else {
                transactions.add(ondotTransaction);
                allTransactions.put(cluster, transactions);
            }
            updateHeaderLocation(cluster, ondotTransaction);
            if (Integer.parseInt("") == 0) {
                updateTransactionCounts(getContext(), allTransactions);
            }
        } catch (NullPointerException e) {
            return;
        }
    }

    /**
     * Copies the transaction's country name and code onto the header when they are present; empty
     * values leave the header unchanged.
     */
    private void updateHeaderLocation(MySpendTransactionHeader cluster, OndotTransaction ondotTransaction) {
        if (!TextUtils.isEmpty(ondotTransaction.getCountry())) {
            cluster.setCountryName(ondotTransaction.getCountry());
        }
        if (!TextUtils.isEmpty(ondotTransaction.getCountryCode())) {
            cluster.setCountryCode(ondotTransaction.getCountryCode());
        }
    }

    /**
     * Groups transactions by their city centroid's resolved name, or its name when that is null;
     * transactions without a city centroid are skipped. Totals are then recomputed and zero-spend
     * groups are recorded.
     */
    private void groupByCityCentroid(List<OndotTransaction> transactions) {
        try {
            for (OndotTransaction ondotTransaction : transactions) {
                if (ondotTransaction.getCityCentroid() == null) {
                    continue;
                }
                String country;
                if (ondotTransaction.getCityCentroid().getResolvedName() != null) {
                    country = ondotTransaction.getCityCentroid().getResolvedName();
                } else {
                    country = ondotTransaction.getCityCentroid().getName();
                }
                MySpendTransactionHeader cluster = new MySpendTransactionHeader(country, true);
                if (cachedTransactions.containsKey(cluster)) {
                    List<OndotTransaction> existing = Integer.parseInt("") == 0 ? cachedTransactions.get(cluster) : null;
                    existing.add(ondotTransaction);
                } else {
                    List<OndotTransaction> ondotTransactions = new ArrayList<>();
                    if (Integer.parseInt("") != 0) {
                        ondotTransactions = null;
                    } else {
                        ondotTransactions.add(ondotTransaction);
                    }
                    cachedTransactions.put(cluster, ondotTransactions);
                }
            }
            Context context = null;
            Map<MySpendTransactionHeader, List<OndotTransaction>> clusters = null;
            if (Integer.parseInt("") == 0) {
                context = getContext();
                clusters = cachedTransactions;
            }
            updateTransactionCounts(context, clusters);
            splitZeroSpendClusters(cachedTransactions);
        } catch (NullPointerException e) {
            return;
        }
    }

    /**
     * Files one transaction of any other non-mappable type under a month-named header. Like
     * addToOthersCluster, it shares the list passed in and the cardKeys id list across calls.
     */
    private void addToMonthlyClusters(int monthNumber, List<OndotTransaction> ondotTransactions, OndotTransaction ondotTransaction) {
        int seed = StringDecoder.regionMatches();
        String monthFormat = StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(5, ""), -95);
        MySpendTransactionHeader header = new MySpendTransactionHeader(true, MySpendUtility.getMonthNameFromMonthNum(monthNumber, monthFormat));
        cardKeys.add(ondotTransaction.getTransactionId());
        if (Integer.parseInt("") == 0) {
            ondotTransactions.add(ondotTransaction);
        }
        if (!TextUtils.isEmpty(ondotTransaction.gettransAmount())) {
            header.setTotalSpend(header.getTotalSpend() + Double.parseDouble(ondotTransaction.gettransAmount()));
        }
        header.setMonth(monthNumber);
        if (header.getYear() == 0 && getCurrentInsight() != null) {
            header.setYear(getCurrentInsight().getYear());
        }
        header.setNumberOfTransaction(MySpendUtility.getNumberOfTransactions(ondotTransactions.size(), getContext()));
        if (Integer.parseInt("") == 0) {
            header.setTransactionIds(cardKeys);
        }
        header.setLocationCluster(false);
        categoryTransactions.put(header, ondotTransactions);
    }

    /**
     * Reads the country, category and zero-spend maps cached for this month and card. Keys that
     * are missing leave the fields as they were, which is why showMonthInsight clears them
     * beforehand. If all three maps are empty and fetching is allowed, the listener is asked for
     * transactions; otherwise the chips are built.
     */
    private void loadClusters(int month, MonthlyInsight monthlyInsight, boolean fetchTransactions) {
        // Cached clusters are keyed by month, selected card and an encoded suffix per cluster map
        int seed = StringDecoder.regionMatches();
        String suffix = seed * 4 % seed != 0 ? StringSlicer.substring(90, "") : "";
        if (cachedClusters.containsKey(month + selectedCardId
                + (Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 196) : suffix))) {
            seed = StringDecoder.regionMatches();
            suffix = seed * 4 % seed == 0 ? "" : StringSlicer.substring(15, "");
            allTransactions = cachedClusters.get(month + selectedCardId
                    + (Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 201) : suffix));
        }
        seed = StringDecoder.regionMatches();
        suffix = seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 121) : "";
        if (cachedClusters.containsKey(month + selectedCardId
                + (Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 134) : suffix))) {
            seed = StringDecoder.regionMatches();
            suffix = seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 35) : "";
            categoryTransactions = cachedClusters.get(month + selectedCardId
                    + (Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 88) : suffix));
        }
        seed = StringDecoder.regionMatches();
        suffix = seed * 2 % seed == 0 ? "" : StringSlicer.substring(45, "");
        if (cachedClusters.containsKey(month + selectedCardId
                + (Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, 21) : suffix))) {
            seed = StringDecoder.regionMatches();
            suffix = seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 93) : "";
            zeroSpendClusters = cachedClusters.get(month + selectedCardId
                    + (Integer.parseInt("") == 0 ? StringDecoder.regionMatches(suffix, -107) : suffix));
        }
        // Cached entries can be null maps, so each field is replaced by an empty map before it is
        // used.
        if (allTransactions == null) {
            allTransactions = new HashMap<>();
        }
        if (categoryTransactions == null) {
            categoryTransactions = new HashMap<>();
        }
        if (zeroSpendClusters == null) {
            zeroSpendClusters = new HashMap<>();
        }
        if (allTransactions.isEmpty() && categoryTransactions.isEmpty() && zeroSpendClusters.isEmpty() && fetchTransactions) {
            if (clusterListener != null) {
                clusterListener.onMapTransactionRequested(true, monthlyInsight);
            }
        } else {
            populateCountryChips();
        }
    }

    /**
     * Recomputes each header's count text and total spend from its own transaction list.
     */
    private void updateTransactionCounts(Context context, Map<MySpendTransactionHeader, List<OndotTransaction>> clusters) {
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> List : clusters.entrySet()) {
            MySpendTransactionHeader cluster = List.getKey();
            List<OndotTransaction> ondotTransactions = List.getValue();
            if (Integer.parseInt("") == 0) {
                cluster.setNumberOfTransaction(MySpendUtility.getNumberOfTransactions(ondotTransactions, context));
            }
            calculateTotalSpend(cluster, ondotTransactions);
        }
    }

    /**
     * Moves headers with a total of zero or below into zeroSpendClusters and removes headers with
     * positive spend from it. The map is cleared first, so it reflects only the map passed in.
     */
    private void splitZeroSpendClusters(Map<MySpendTransactionHeader, List<OndotTransaction>> cachedTransactions) {
        List<MySpendTransactionHeader> headers = null;
        if (Integer.parseInt("") == 0) {
            zeroSpendClusters.clear();
            headers = new ArrayList<>();
        }
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> List : cachedTransactions.entrySet()) {
            MySpendTransactionHeader cluster = List.getKey();
            List<OndotTransaction> ondotTransactions = List.getValue();
            if (cluster.getTotalSpend() <= 0) {
                if (Integer.parseInt("") == 0) {
                    zeroSpendClusters.put(cluster, ondotTransactions);
                }
                headers.add(cluster);
            } else {
                if (zeroSpendClusters.containsKey(cluster)) {
                    zeroSpendClusters.remove(cluster);
                }
            }
        }
        cachedTransactions.remove(headers);

    }

    /**
     * Adds each transaction id the header does not hold yet and records every transaction time.
     * The sign of each amount is inverted: amounts -25.00, -10.50 and 5 give 25 + 10.5 - 5 = 30.5.
     * An empty or null list sets the total to 0.
     */
    private void calculateTotalSpend(MySpendTransactionHeader cluster, List<OndotTransaction> ondotTransactions) {
        double total = 0;
        if (ondotTransactions != null && !ondotTransactions.isEmpty()) {
            for (OndotTransaction ondotTransaction : ondotTransactions) {
                List<String> transactionIds = Integer.parseInt("") == 0 ? cluster.getTransactionIds() : null;
                boolean containsTransaction = transactionIds.contains(ondotTransaction.getTransactionId());
                if (!containsTransaction) {
                    cluster.getTransactionIds().add(ondotTransaction.getTransactionId());
                }
                cluster.getTransactionTime().add(Integer.parseInt("") != 0 ? null : Long.valueOf(ondotTransaction.getTransDate()));
                if (!TextUtils.isEmpty(ondotTransaction.gettransAmount())) {
                    String amount = ondotTransaction.gettransAmount();
                    // Amounts are summed with their sign inverted
                    double transAmount = Integer.parseInt("") != 0 ? 1.0 : Double.parseDouble(amount) * -1.0;
                    total += transAmount;
                }
            }
            cluster.setTotalSpend(total);
        } else {
            cluster.setTotalSpend(0);
        }
    }

    /**
     * Creates the marker icon generator with the circle drawable tinted in the primary button
     * color; without a context the drawable keeps its own color.
     */
    private void createClusterIcon() {
        MySpendClusterIconGenerator generator = new MySpendClusterIconGenerator();
        Resources resources = null;

        if (Integer.parseInt("") == 0) {
            clusterIconGenerator = generator;
            resources = getResources();
        }
        Drawable backgroundDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_cluster_circle, null);
        if (backgroundDrawable != null) {
            Context context = getContext();
            if (context != null) {
                OnDotAppUtils.setColorFilters(backgroundDrawable, ContextCompat.getColor(context, R.color.color_primary_button_background));
            }
            clusterIconGenerator.setDrawable(backgroundDrawable);
        }
    }

    /**
     * Initializes all collection objects to empty instances.
     */
    private void initCollections() {
        monthRadioButtons = new ArrayList<>();
        categoryNames = new ArrayList<>();
        cardKeys = new ArrayList<>();
        transactionIds = new ArrayList<>();
        transactionsByHeader = new HashMap<>();
        allTransactions = new HashMap<>();
        cachedTransactions = new HashMap<>();
        categoryTransactions = new HashMap<>();
        zeroSpendClusters = new HashMap<>();
        cachedClusters = new LinkedHashMap<>();
        clustersByCountry = new LinkedHashMap<>();
        clusters = new LinkedHashMap<>();
        expandedStates = new LinkedHashMap<>();
    }

    /**
     * Clears the working maps and regroups the transactions of each header,
     * then refreshes the cluster markers with the last grouped list.
     */
    private void resetTransactionMaps() {
        // If transactionsByHeader is empty the loop never runs and a null list is passed on;
        // updateClusterMarkers then finds no city groups and falls back to saveTransactionsTag.
        List<OndotTransaction> transactions = null;
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionsByHeader.entrySet()) {
            transactions = entry.getValue();

            // Clearing inside the loop means only the last header's transactions are regrouped
            // into the working maps.
            allTransactions.clear();
            cachedTransactions.clear();
            zeroSpendClusters.clear();

            groupTransactionsByState(transactions);
        }

        updateClusterMarkers(transactions, (View) null);
    }

    /**
     * Handles the matching zoom button when the zoom level changed since the camera started moving.
     */
    private void updateZoomButtons() {
        // Infers a gesture zoom from the zoom recorded when the move started. For example, 8
        // before and 6 now replays a zoom-out button press, while 6 before and 8 now replays
        // zoom-in.
        if (previousZoom != -1.0f && previousZoom != googleMap.getCameraPosition().zoom) {
            if (previousZoom > googleMap.getCameraPosition().zoom) {
                handleZoomClick(filterButton, true);
            } else {
                handleZoomClick(actionButton, true);
            }
        }
    }

    /**
     * Sets the minimum and maximum zoom preferences for the map.
     */
    private void setZoomLimits() {
        // Called from clearMap and reloadClusters; it assumes googleMap is set.
        googleMap.setMinZoomPreference(1f);
        googleMap.setMaxZoomPreference(10f);
    }

    /**
     * Initializes the transaction list adapter for displaying grouped transactions.
     */
    private void initTransactionListAdapter() {
        // Starts the adapter with an empty map; cacheTransactionsForKey supplies the grouped data
        // later.
        transactionListAdapter = new MySpendTransactionListAdaptor(getActivity(), new HashMap<>(), true, true);
        transactionListView.setAdapter(transactionListAdapter);
    }

    /**
     * Centers the map on the selected country and configures zoom and bounds.
     */
    private void centerMapOnCountry() {
        // Clearing first removes old clusters. Zoom gestures are then disabled so the user cannot
        // zoom the empty country view, and drawClusters turns them back on.
        clearMap();
        if (googleMap != null) {
            if (countryId != -1) {
                LatLng latLang = OnDotAppUtils.getCountryLatLongById(getContext(), countryId, null);
                if (latLang != null) {
                    defaultLatitude = latLang.latitude;
                    defaultLongitude = latLang.longitude;
                } else {
                    // Used when the home country has no known coordinates or no country is
                    // selected.
                    defaultLatitude = 37.0902;
                    defaultLongitude = -95.7129;
                }
            } else {
                defaultLatitude = 37.0902;
                defaultLongitude = -95.7129;
            }

            googleMap.getUiSettings().setZoomGesturesEnabled(false);
            googleMap.setMinZoomPreference(1f);
            googleMap.setMaxZoomPreference(10f);

            // The bounds hold a single point, the center of getDefaultBounds(), so the camera
            // target is confined to that point after the animation.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(getDefaultBounds().getCenter());
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(defaultLatitude, defaultLongitude), OndotConstants.MAP_DEFAULT_ZOOM_LEVEL));
            googleMap.setLatLngBoundsForCameraTarget(builder.build());
        }
    }

    /**
     * Returns the currently active monthly insight object.
     *
     * @return current MonthlyInsight instance
     */
    public MonthlyInsight getCurrentInsight() {
        return currentInsight;
    }

    /**
     * Updates the visibility of UI elements depending on the current state.
     */
    private void updateViewVisibility() {
        // Shows the no-data state: the list, the chips and the zoom controls are hidden, the
        // messages are shown, and the map is recentered on the home country. The extra bottom
        // panel appears only for future months.
        loadingShimmer.setVisibility(View.GONE);
        cardsScrollView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        chipScroll.setVisibility(View.VISIBLE);
        transactionListView.setVisibility(View.GONE);
        summaryText.setVisibility(View.VISIBLE);
        secondaryTextView.setVisibility(View.VISIBLE);
        if (getCurrentInsight() != null && getCurrentInsight().isFutureMonth()) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        centerMapOnCountry();
    }

    /**
     * Unregisters all loader managers used for insights and transaction loading.
     */
    private void unregisterLoaders() {
        // Stops the insight loaders before the detail screen opens.
        InsightManager insightManager = new InsightManager();
        insightManager.unRegisterLoaderManager(101, getActivity());
        insightManager.unRegisterLoaderManager(104, getActivity());
        insightManager.unRegisterLoaderManager(105, getActivity());
        insightManager.unRegisterLoaderManager(106, getActivity());
    }

    /**
     * Sets the cluster listener and returns this fragment.
     *
     * @param clusterListener listener for cluster events
     * @return MySpendLocationClusterFragment instance
     */
    public MySpendLocationClusterFragment getInstance(ClusterListener clusterListener) {
        // Stores the listener used to request transactions and centroid data; set it before any
        // month is selected, because showMonthInsight calls it without a null check.
        try {
            this.clusterListener = clusterListener;
            return MySpendLocationClusterFragment.this;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Called when the fragment is attached to an activity.
     * Registers callbacks for card selection, transaction loading, and centroid loading.
     *
     * @param context Context of the activity to which the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        // Registers this fragment with whichever host activity it joins, so card selection,
        // transaction, centroid and detail-failure callbacks are delivered here.
        super.onAttach(context);

        if (getActivity() != null) {
            if (getActivity() instanceof LandingScreenActivity) {
                ((LandingScreenActivity) getActivity()).setCardSelectionCallBackForLocationCluster(this);
            }

            if (getActivity() instanceof MySpendActivity) {
                ((MySpendActivity)getActivity()).setCardSelectionCallBackForLocationCluster(this);
                ((MySpendActivity)getActivity()).setLocationClusterTransactionLoaderCallBack(this);
                ((MySpendActivity)getActivity()).setCentroidLoaderCallBack(this);
                ((MySpendActivity)getActivity()).setTransactionDetailRequestCallback(this);
            }
        }
    }

    /**
     * Called when the map camera becomes idle.
     * Updates zoom buttons, camera movement flags, and adds clusters to the map.
     * Also adjusts filter/action button transparency based on the current zoom and selected filter.
     */
    @Override
    public void onCameraIdle() {
        // Restores the move-started listener that zoomOutToBounds removed during its animation.
        googleMap.setOnCameraMoveStartedListener(this);

        // Zoom changes caused by a button press or a marker tap are not replayed as button
        // presses; only other camera moves reach updateZoomButtons.
        if (!isCameraMoving && !clusterSelected) {
            updateZoomButtons();
        }
        clusterSelected = false;
        isCameraMoving = false;
        // Pending markers are added only once the camera has settled, so they appear after each
        // cluster fit.
        addMarkers();

        if (googleMap != null) {
            // Zoom-in is dimmed when the camera sits at the maximum level for the current filter.
            if (googleMap.getCameraPosition().zoom == getFilterZoomLevel()) {
                actionButton.setAlpha(0.5F);
            } else {
                actionButton.setAlpha(1.0F);
            }
            int firstKey = StringDecoder.regionMatches();
            String firstFilter = firstKey * 4 % firstKey != 0
                    ? StringSlicer.substring(72, "yydz|x`~fi|eg") : "\"+7=";
            // Zoom-out is dimmed at the saved zoom level, for one filter only when there is a
            // single state group.
            if (StringDecoder.regionMatches(firstFilter, 1121).equals(selectedFilter) && hasSingleGroup()
                    && googleMap.getCameraPosition().zoom == filterZoom) {
                filterButton.setAlpha(0.5F);
            } else {
                int secondKey = StringDecoder.regionMatches();
                String secondFilter = secondKey * 3 % secondKey == 0 ? "dlxn~"
                        : StringDecoder.regionMatches("% w$}*,+(v}}+ek4k00lclmma9h<gz' zv\u007f\u007f#xp", 67);
                if (StringDecoder.regionMatches(secondFilter, 151).equals(selectedFilter)
                        && googleMap.getCameraPosition().zoom == filterZoom) {
                    filterButton.setAlpha(0.5F);
                } else {
                    filterButton.setAlpha(1.0F);
                }
            }
        }
    }

    /**
     * Called when the map camera movement starts.
     * Stores the previous camera zoom level for later comparison.
     *
     * @param i Reason for camera movement (user or API-initiated).
     */
    @Override
    public void onCameraMoveStarted(int i) {
        try {
            // Records the starting zoom so onCameraIdle can tell whether the move changed it.
            previousZoom = googleMap.getCameraPosition().zoom;
        } catch (NullPointerException ignore) {
        }
    }

    /**
     * Handles the selection of a specific card or all cards.
     * Updates insights, populates monthly and cluster data, and refreshes the UI.
     */
    @Override
    public void onCardSelected(boolean isAllCardSelected, OndotCard selectedCard, List<OndotCard> cards, List<PerCardInsight> cardInsights, AggregatedInsights aggregatedInsight) {
        // For all cards the home country comes from the second card in the list, and it needs at
        // least two cards; a single card leaves the country unset. The home country string must
        // parse as an integer.
        if (isAllCardSelected) {
            if (cards != null && cards.size() > 1) {
                countryId = Integer.parseInt(cards.get(1).getHomeCountry());
            } else {
                countryId = -1;
            }
            if (countryId != -1) {
                centerMapOnCountry();
            }
            int decoderKey = StringSlicer.substring();
            selectedCardId = StringSlicer.substring(897, decoderKey * 4 % decoderKey == 0 ? "@noGdtc{"
                    : StringDecoder.regionMatches("9il>5512)=ee1$>9<9#6'rs>qpt%*z#.z/}(", 124));
            // Rebuilding the month buttons selects the current month, which in turn loads its
            // transactions.
            populateInsights(MySpendUtility.createTrendGraphData(aggregatedInsight));
        } else {
            countryId = Integer.parseInt(selectedCard.getHomeCountry());
            if (countryId != -1) {
                centerMapOnCountry();
            }
            selectedCardId = selectedCard.getcardId();
            populateInsights(MySpendUtility.createTrendGraphData(MySpendUtility.getIntFromString(selectedCard.getcardId()), cardInsights));
        }
    }

    /**
     * Callback when centroid data is received for a specific cluster and month.
     * Attaches centroids to the cluster and groups cached transactions.
     */
    @Override
    public void onCentroidDataReceived(LocationCluster cluster, int monthNumber, String cardId) {
        // Centroids for the current month and card are attached and the data is cached at once,
        // with the key marked so updateCluster does not repeat the work. Data for any other month
        // or card only gets its centroids attached.
        if (cluster != null && getActivity() != null) {
            List<OndotTransaction> transactions = ((MySpendActivity)getActivity()).getCacheTransactionList(monthNumber, cardId);
            if (transactions != null) {
                if (getCurrentInsight() != null && getCurrentInsight().getMonthNumber() == monthNumber && cardId.equalsIgnoreCase(selectedCardId)) {
                    attachCentroids(transactions, cluster);
                    cacheTransactions(monthNumber, cardId, transactions);
                    expandedStates.put(monthNumber+""+cardId, true);
                } else {
                    attachCentroids(transactions, cluster);
                }
            }

            // Clusters are stored only when they hold centroids, so an empty response makes
            // updateCluster request the data again later.
            if (cluster.getCentroids() != null && !cluster.getCentroids().isEmpty()) {
                clusters.put(monthNumber+""+cardId, cluster);
            }
        }
    }

    /**
     * Colors month buttons by their checked state, or updates the chip of a
     * transaction group when it is checked or unchecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Month buttons swap their text and background colors to show which month is checked.
        if (buttonView.getTag() instanceof MonthlyInsight) {
            if (isChecked) {
                buttonView.setTextColor(ContextCompat.getColor(buttonView.getContext(), R.color.color_primary_button_text));
                buttonView.getBackground().setTint(ContextCompat.getColor(buttonView.getContext(), R.color.color_primary_button_background));
            } else {
                buttonView.setTextColor(ContextCompat.getColor(buttonView.getContext(), R.color.color_primary_button_background));
                buttonView.getBackground().setTint(ContextCompat.getColor(buttonView.getContext(), R.color.color_primary_button_text));
            }
        } else if (buttonView.getTag() instanceof Map.Entry) {
            Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry =
                    (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>>) buttonView.getTag();
            // Checking a country chip regroups that country; an unchecked chip only updates its
            // text and selection.
            if (isChecked) {
                if (entry == null) {
                    return;
                }
                resetClusterData(buttonView, entry.getValue());
            }
            setChipText(buttonView.getContext(), buttonView, isChecked, entry.getKey(), entry.getValue());
            // isChecked is passed as the animate flag, so a newly checked chip does not make a
            // single group zoom out.
            applySelection(buttonView, isChecked);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int posGroup, int posChild, long l) {

        // Only child rows that carry a transaction under PARAM_2 open the detail screen; the
        // group's transaction ids are passed along with the tapped transaction's id and date.
        if (view != null && view.getTag(R.string.PARAM_2) != null) {
            unregisterLoaders();
            Intent intent = null;
            if (Integer.parseInt("") == 0) {
                intent = new Intent(getActivity(), TransactionDetailActivity.class);
            }

            MySpendTransactionHeader header = transactionListAdapter.getGroup(posGroup);

            if (header != null) {
                transactionIds = header.getTransactionIds();
            }
            OndotTransaction transaction = (OndotTransaction) view.getTag(R.string.PARAM_2);
            int check = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(check * 4 % check != 0
                    ? StringDecoder.regionMatches("", 76) : "", 118), true);
            check = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(check * 3 % check != 0
                    ? StringSlicer.substring(124, "") : "", 1475), (ArrayList<String>) transactionIds);
            check = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(check * 5 % check == 0
                    ? "" : StringSlicer.substring(79, ""), 137), transaction.getTransactionId());
            check = StringDecoder.regionMatches();
            String extraKey = StringDecoder.regionMatches(check * 2 % check != 0
                    ? StringSlicer.substring(91, "") : "", 5);
            check = StringDecoder.regionMatches();
            intent.putExtra(extraKey, StringDecoder.regionMatches(check * 4 % check == 0
                    ? "" : StringDecoder.regionMatches("", 77), 15));
            check = StringDecoder.regionMatches();
            intent.putExtra(StringDecoder.regionMatches(check * 4 % check == 0
                    ? "" : StringSlicer.substring(71, ""), 4), transaction.getTransDate());
            startActivity(intent);
        }
        // Returning false leaves further handling of the click to the list.
        return false;
    }

    @Override
    public void onClick(View v) {
        // After a zoom button press the flag makes the next camera idle skip updateZoomButtons, so
        // the same zoom is not replayed.
        if (v.getId() == R.id.zoom_in || v.getId() == R.id.zoom_out) {
            handleZoomClick(v, false);
            isCameraMoving = true;
        } else {
            if (v.getTag() instanceof MonthlyInsight) {
                showMonthInsight(v);
            } else {
                // Other views whose tag is a List restore the state-level clusters saved on them.
                if (v.getTag() instanceof List) {
                    restoreTransactions(v);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myspend_location_cluster, container, false);

        if (Integer.parseInt("") != 0) {
            view = null;
        } else {
            // Collections are created before the views are bound, so every map exists before any
            // listener can fire.
            initCollections();
        }

        bindViews(view);

        createClusterIcon();

        initMapFragment(view);
        return view;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int posGroup, long l) {
        boolean shouldPreventExpansion = false;

        // Title headers are never expanded, because returning true consumes the click; other
        // headers keep their ids for onChildClick.
        if (!expandableListView.isGroupExpanded(posGroup)) {
            MySpendTransactionHeader header = (MySpendTransactionHeader) view.getTag();
            if (header.isTitleHeader()) {
                shouldPreventExpansion = true;
            } else {
                setTransactionIds(header);
            }
        }
        return shouldPreventExpansion;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        try {
            // Collapsing a group shortens the list, so its height is recomputed without collapsing
            // anything else.
            updateListLayout(false);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Only one group stays expanded: with group 2 open, expanding group 4 collapses group 2
        // first.
        if (selectedIndex != -1 && groupPosition != selectedIndex) {
            transactionListView.collapseGroup(selectedIndex);
        }

        selectedIndex = groupPosition;
        updateListLayout(false);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        try {
            // Centers the map on the home country, applies the map settings and registers the
            // marker and camera listeners once the map is available.
            googleMap = map;

            boolean shouldLoadClusters = true;
            MySpendLocationClusterFragment ewe = null;
            String pi = "";
            if (Integer.parseInt(pi) != 0) {
                shouldLoadClusters = false;
            }
            if (shouldLoadClusters) {
                centerMapOnCountry();
                ewe = this;
            }

            ewe.configureMap(map);
            map.setOnMarkerClickListener(this);

            if (!(Integer.parseInt(pi) != 0)) {
                map.setOnCameraIdleListener(this);
            }

            map.setOnCameraMoveStartedListener(this);

        } catch (NullPointerException e) {
        }
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (marker != null && marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        }

        if (marker != null && marker.getTag() != null) {
            String filter = selectedFilter;
            int check;
            int divisor;
            int factor;
            if (Integer.parseInt("") != 0) {
                check = 1;
                divisor = 1;
                factor = 1;
            } else {
                check = StringDecoder.regionMatches();
                factor = 5;
                divisor = check;
            }

            if (filter.equalsIgnoreCase(StringDecoder.regionMatches(check * factor % divisor == 0 ? ""
                    : StringSlicer.substring(26, ""), 2205))) {
                Map<MySpendTransactionHeader, List<OndotTransaction>> transactions = cachedTransactions;
                MySpendLocationClusterFragment keyTarget = null;
                int clearCheck;
                MySpendLocationClusterFragment filterTarget;
                if (Integer.parseInt("") != 0) {
                    clearCheck = 1;
                    filterTarget = null;
                } else {
                    // The city map is cleared before regrouping, so only the tapped marker's
                    // transactions remain in it.
                    transactions.clear();
                    clearCheck = StringDecoder.regionMatches();
                    filterTarget = this;
                }
                String cacheKey = "";
                String newFilter;
                if (clearCheck * 4 % clearCheck != 0) {
                    newFilter = StringDecoder.regionMatches("", 71);
                } else {
                    newFilter = "";
                }
                int drawStep = 6;
                String keyFlag = "";
                String flag;
                int stage;
                if (Integer.parseInt("") != 0) {
                    flag = "";
                    stage = 6;
                } else {
                    newFilter = StringDecoder.regionMatches(newFilter, 3);
                    stage = 7;
                    flag = "";
                }
                Object tag;
                int offset;
                if (stage != 0) {
                    filterTarget.selectedFilter = newFilter;
                    tag = marker.getTag();
                    offset = 0;
                    flag = "";
                } else {
                    offset = stage + 9;
                    tag = null;
                }
                List<OndotTransaction> markerTransactions;
                MySpendLocationClusterFragment clusterTarget;
                if (Integer.parseInt(flag) != 0) {
                    offset += 14;
                    markerTransactions = null;
                    clusterTarget = null;
                } else {
                    markerTransactions = (List<OndotTransaction>) tag;
                    offset += 14;
                    clusterTarget = this;
                    flag = "";
                }
                if (offset != 0) {
                    clusterTarget.groupByCityCentroid(markerTransactions);
                    clusterTarget = this;
                    flag = "";
                }
                int drawCheck;
                int drawDivisor;
                int drawFactor;
                if (Integer.parseInt(flag) != 0) {
                    drawCheck = 1;
                    drawDivisor = 1;
                    drawFactor = 1;
                } else {
                    drawCheck = StringDecoder.regionMatches();
                    drawFactor = 2;
                    drawDivisor = drawCheck;
                }
                String drawKey;
                if (drawCheck * drawFactor % drawDivisor == 0) {
                    drawKey = "";
                } else {
                    drawKey = StringDecoder.regionMatches("", 10);
                }
                if (Integer.parseInt("") != 0) {
                    keyFlag = "";
                } else {
                    drawKey = StringDecoder.regionMatches(drawKey, 9);
                    drawStep = 3;
                }
                if (drawStep != 0) {
                    clusterTarget.drawClusters(drawKey, cachedTransactions);
                    keyFlag = "";
                }
                int keyCheck;
                if (Integer.parseInt(keyFlag) != 0) {
                    keyCheck = 1;
                } else {
                    keyCheck = StringDecoder.regionMatches();
                    keyTarget = this;
                }
                if (keyCheck * 4 % keyCheck != 0) {
                    cacheKey = StringSlicer.substring(40, "");
                }
                keyTarget.cacheTransactionsForKey(Integer.parseInt("") == 0
                        ? StringDecoder.regionMatches(cacheKey, 3) : cacheKey);
                // Marks the following camera idle as caused by the marker, so its zoom change is
                // not replayed as a button press.
                clusterSelected = true;
            }
        }
        return true;
    }

    @Override
    public void onTouch() {
        try {
            nestedScrollView.requestDisallowInterceptTouchEvent(true);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch on the no-data overlay.
        return true;
    }

    @Override
    public void onTransactionDataReceived(List<OndotTransaction> transactions, int monthNumber, String cardId) {
        // Only data for the current month and a known card is used; a different card id is
        // accepted only when the selected card id equals a fixed value.
        if (cardId != null && getCurrentInsight() != null && selectedCardId != null
                && getCurrentInsight().getMonthNumber() == monthNumber) {
            if (!selectedCardId.equalsIgnoreCase(cardId)) {
                String currentCardId = selectedCardId;
                int check = 1;
                int step;
                int position;
                if (Integer.parseInt("") != 0) {
                    step = 7;
                    position = 1;
                } else {
                    position = 4;
                    step = 8;
                }
                int factor;
                int divisor;
                if (step != 0) {
                    check = StringSlicer.substring();
                    factor = 3;
                    divisor = check;
                } else {
                    factor = 1;
                    divisor = 1;
                }
                // A differing card id is only accepted when the selected card is the one matching this key
                if (!currentCardId.equals(StringSlicer.substring(position,
                        check * factor % divisor == 0 ? ""
                                : StringDecoder.regionMatches("", 98)))) {
                    return;
                }
            }

            // An empty result is ignored while the insight reports transactions, so an incomplete
            // response does not replace the month with an empty view.
            if (getCurrentInsight().getInsights().getNumberOfTransactions() > 0 && (transactions == null || transactions.isEmpty())) {
                return;
            }

            updateCluster(monthNumber, cardId, transactions);
        }
    }

    @Override
    public void onTransactionDetailRequestFailed() {
        // A failed request falls back to the no-data state.
        updateViewVisibility();
    }

    /**
     * Fits the camera to the cluster centers once the map has loaded; drawClusters registers it
     * only when the device is online.
     */
    public class BoundsMapLoadedCallback implements GoogleMap.OnMapLoadedCallback {

        /**
         * Reference to the enclosing fragment.
         */
        final MySpendLocationClusterFragment fragment = MySpendLocationClusterFragment.this;
        private LatLngBounds.Builder boundsBuilder;

        /**
         * Static reader for the bounds builder passed in at construction.
         */
        public static LatLngBounds.Builder getBoundsBuilder(BoundsMapLoadedCallback callback) {
            return callback.boundsBuilder;
        }

        /**
         * Static entry point that applies zoom limits for the current filter and ignores a null
         * callback.
         */
        public static void updateZoomLimits(BoundsMapLoadedCallback callback, float zoomLevel) {
            try {
                callback.applyZoomLimits(zoomLevel);
            } catch (NullPointerException npe) {
            }
        }

        /**
         * One filter limits zoom to 1 through 6, another to the given level through 10, and any
         * other filter restores the default range of 1 to 10.
         */
        private void applyZoomLimits(float zoomLevel) {
            try {
                int check = StringDecoder.regionMatches();
                String strategic;
                if (check * 5 % check != 0) {
                    strategic = StringDecoder.regionMatches("", 33);
                } else {
                    strategic = "";
                }
                boolean matchesFirst = (Integer.parseInt("") == 0 ? StringDecoder.regionMatches(strategic, -45) : strategic)
                        .equals(getSelectedCategory(MySpendLocationClusterFragment.this));
                GoogleMap noMap = null;
                if (matchesFirst) {
                    MySpendLocationClusterFragment fragment = MySpendLocationClusterFragment.this;
                    int step;
                    if (Integer.parseInt("") != 0) {
                        step = 14;
                    } else {
                        getGoogleMap(fragment).setMinZoomPreference(1.0F);
                        step = 7;
                    }
                    (step != 0 ? getGoogleMap(MySpendLocationClusterFragment.this) : noMap)
                            .setMaxZoomPreference(6.0F);
                } else {
                    int secondCheck = StringDecoder.regionMatches();
                    String secondKey;
                    if (secondCheck * 3 % secondCheck != 0) {
                        secondKey = StringSlicer.substring(94, "");
                    } else {
                        secondKey = "";
                    }
                    if ((Integer.parseInt("") == 0 ? StringDecoder.regionMatches(secondKey, 341) : secondKey)
                            .equals(getSelectedCategory(MySpendLocationClusterFragment.this))) {
                        MySpendLocationClusterFragment fragment = MySpendLocationClusterFragment.this;
                        int step;
                        if (Integer.parseInt("") != 0) {
                            step = 10;
                        } else {
                            getGoogleMap(fragment).setMinZoomPreference(zoomLevel);
                            step = 2;
                        }
                        (step != 0 ? getGoogleMap(MySpendLocationClusterFragment.this) : noMap)
                                .setMaxZoomPreference(10.0F);
                    } else {
                        reloadClusters(MySpendLocationClusterFragment.this);
                    }
                }
            } catch (NullPointerException npe) {
            }
        }

        /**
         * The builder holds the center of every drawn cluster; it is built only in onMapLoaded.
         */
        public BoundsMapLoadedCallback(LatLngBounds.Builder boundsBuilder) {
            this.boundsBuilder = boundsBuilder;
        }

        @Override
        public void onMapLoaded() {
            MySpendLocationClusterFragment fragment = MySpendLocationClusterFragment.this;
            GoogleMap paddedMap;
            int left;
            int top;
            if (Integer.parseInt("") != 0) {
                paddedMap = null;
                left = 1;
                top = 0;
            } else {
                paddedMap = getGoogleMap(fragment);
                left = 0;
                top = 80;
            }
            paddedMap.setPadding(left, top, 0, 0);

            LatLngBounds bounds = null;
            if (Integer.parseInt("") == 0) {
                bounds = boundsBuilder.build();
            }
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, 150);

            GoogleMap animatedMap = null;
            if (Integer.parseInt("") == 0) {
                animatedMap = getGoogleMap(MySpendLocationClusterFragment.this);
            }
            animatedMap.animateCamera(update, new CameraAnimationCallback(this));
        }
    }

}
