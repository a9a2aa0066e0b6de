package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdaptor;
import com.beltera.mcs.spendinsights.controller.InsightManager;
import com.beltera.mcs.spendinsights.interfaces.CentroidLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailRequestCallback;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.LocationCluster;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.utils.MySpendClusterIconGenerator;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.ClusterMapFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.listeners.ColorCompat;

/**
 * Map screen of spend insights that groups transactions into location clusters per month and card,
 * and drives zoom, filter and group selection from map, list and button callbacks.
 */
public class MySpendLocationClusterFragment extends Fragment implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener,
        MySpendActivity.CardSelectionCallBack, TransactionDetailLoaderCallback, CentroidLoaderCallback,
        ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnGroupCollapseListener, View.OnClickListener, GoogleMap.OnCameraMoveStartedListener,
        View.OnTouchListener, ClusterMapFragment.OnTouchListener, OnMapReadyCallback, CompoundButton.OnCheckedChangeListener,
        TransactionDetailRequestCallback {
    private Map<MySpendTransactionHeader, List<OndotTransaction>> allTransactions;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeader;

    private HashMap<String, Map<MySpendTransactionHeader, List<OndotTransaction>>> cachedClusters;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> zeroSpendClusters;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> cachedTransactions;
    private LinkedHashMap<String, LocationCluster> clusters;
    private LinkedHashMap<String, LinkedHashMap<MySpendTransactionHeader, List<OndotTransaction>>> clustersByCountry;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> categoryTransactions;
    private LinkedHashMap<String, Boolean> expandedStates;
    /**
     * Both defaults are overwritten whenever centerMapOnCountry() runs with a live map.
     */
    private double defaultLatitude = 37.0902;
    private double defaultLongitude = 37.0902;
    private ArrayList<String> categoryNames;
    private String selectedFilter = "";
    /**
     * -1 marks that no camera move has started yet, so updateZoomButtons() does nothing until
     * onCameraMoveStarted() stores a real zoom.
     */
    private float previousZoom = -1.0f;
    private GoogleMap googleMap;
    private boolean isCameraMoving = false;
    private boolean clusterSelected = false;
    private MySpendClusterIconGenerator clusterIconGenerator;
    private RadioGroup categoryMonthGroup;
    private HorizontalScrollView cardsScrollView;
    private LinearLayout contentLayout;
    private TextView summaryText;
    private TextView secondaryTextView;
    private Button actionButton, filterButton;
    private LinearLayout bottomLayout;
    private ShimmerFrameLayout loadingShimmer;
    private NestedScrollView nestedScrollView;
    private ArrayList<RadioButton> monthRadioButtons;
    private MonthlyInsight currentInsight;
    private List<String> transactionIds;
    private String selectedCardId;
    /**
     * Stays -1 until set elsewhere; because the map zoom never goes below 1, the filter button
     * keeps full alpha while this is -1.
     */
    private float filterZoom = -1.0f;
    private ClusterListener clusterListener;
    private ExpandableListView transactionListView;
    private MySpendTransactionListAdaptor transactionListAdapter;
    private float zoomLevel;
    /**
     * -1 means no home country is known, and the map then falls back to the default coordinates.
     */
    private int countryId = -1;
    private ArrayList<String> cardKeys;
    private HorizontalScrollView chipScroll;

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
        // After the loop this holds the list of the last header visited, or null when
        // transactionsByHeader is empty, and that value is what updateClusterMarkers() receives.
        List<OndotTransaction> transactions = null;
        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionsByHeader.entrySet()) {
            transactions = entry.getValue();

            // The three maps are cleared on every pass, so each header is grouped into empty maps.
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
        // A zoom drop since the move started acts like the filter button and a rise acts like the
        // action button; an unchanged zoom triggers neither.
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
        // Zoom is held between 1 and 10, the same range centerMapOnCountry() sets.
        googleMap.setMinZoomPreference(1f);
        googleMap.setMaxZoomPreference(10f);
    }

    /**
     * Initializes the transaction list adapter for displaying grouped transactions.
     */
    private void initTransactionListAdapter() {
        transactionListAdapter = new MySpendTransactionListAdaptor(getActivity(), new HashMap<>(), true, true);
        transactionListView.setAdapter(transactionListAdapter);
    }

    /**
     * Centers the map on the selected country and configures zoom and bounds.
     */
    private void centerMapOnCountry() {
        // Markers are cleared even when the map is null; the camera is touched only once the map
        // exists.
        clearMap();
        if (googleMap != null) {
            // The default coordinates are used both when no country is set and when the lookup for
            // the id returns null.
            if (countryId != -1) {
                LatLng latLang = OnDotAppUtils.getCountryLatLongById(getContext(), countryId, null);
                if (latLang != null) {
                    defaultLatitude = latLang.latitude;
                    defaultLongitude = latLang.longitude;
                } else {
                    defaultLatitude = 37.0902;
                    defaultLongitude = -95.7129;
                }
            } else {
                defaultLatitude = 37.0902;
                defaultLongitude = -95.7129;
            }

            // Pinch zoom is turned off, so zoom changes come from the buttons or from code.
            googleMap.getUiSettings().setZoomGesturesEnabled(false);
            googleMap.setMinZoomPreference(1f);
            googleMap.setMaxZoomPreference(10f);

            // The bounds hold a single point, the center of buildDefaultBounds(), so the camera
            // target is confined to that point after the animation.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(buildDefaultBounds().getCenter());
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
        // Every call resets the same fixed layout; only the bottom layout depends on state, shown
        // just for a future month.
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

        // Recentering runs last, after the views are settled.
        centerMapOnCountry();
    }

    /**
     * Unregisters all loader managers used for insights and transaction loading.
     */
    private void unregisterLoaders() {
        // A new InsightManager is made here, and the same activity is passed for each of the four
        // loader ids.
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
        // Stores the listener on this existing fragment and returns it; no new fragment is
        // created.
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
        super.onAttach(context);

        // Only these two host types get callbacks; any other activity registers nothing, so no
        // card or centroid events arrive.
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
        // The move-started listener is registered again on every idle event.
        googleMap.setOnCameraMoveStartedListener(this);

        // Zoom buttons follow a camera change only when it was not flagged as moving and no
        // cluster was chosen; both flags are reset here so the next move starts clean.
        if (!isCameraMoving && !clusterSelected) {
            updateZoomButtons();
        }
        clusterSelected = false;
        isCameraMoving = false;
        addMarkers();

        if (googleMap != null) {
            // The action button is dimmed at exactly the default zoom; the float values are
            // compared for exact equality.
            if (googleMap.getCameraPosition().zoom == getDefaultZoom()) {
                actionButton.setAlpha(0.5F);
            } else {
                actionButton.setAlpha(1.0F);
            }
            // The filter button is dimmed when selectedFilter matches the first decoded filter
            // with a single group shown, or the second decoded filter, in both cases only at
            // exactly filterZoom.
            int firstKey = StringDecoder.regionMatches();
            String firstFilter = firstKey * 4 % firstKey != 0
                    ? StringSlicer.substring(72, "yydz|x`~fi|eg") : "\"+7=";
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
            // When the map is not ready yet the exception is ignored and the earlier previousZoom
            // is kept.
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
        if (isAllCardSelected) {
            // The home country comes from the card at index 1, so a null list or a list of one
            // card gives -1. A non-numeric value makes parseInt throw NumberFormatException.
            if (cards != null && cards.size() > 1) {
                countryId = Integer.parseInt(cards.get(1).getHomeCountry());
            } else {
                countryId = -1;
            }
            // When no country is known the map is not recentered and keeps its current position.
            if (countryId != -1) {
                centerMapOnCountry();
            }
            int decoderKey = StringSlicer.substring();
            selectedCardId = StringSlicer.substring(897, decoderKey * 4 % decoderKey == 0 ? "@noGdtc{"
                    : StringDecoder.regionMatches("9il>5512)=ee1$>9<9#6'rs>qpt%*z#.z/}(", 124));
            populateInsights(MySpendUtility.createTrendGraphData(aggregatedInsight));
        } else {
            // The single-card path parses the home country of selectedCard directly; recentering
            // is skipped only if it parses to -1.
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
        if (cluster != null && getActivity() != null) {
            List<OndotTransaction> transactions = ((MySpendActivity)getActivity()).getCacheTransactionList(monthNumber, cardId);
            if (transactions != null) {
                // Centroids are always attached, but grouping and the expanded state apply only
                // when the data is for the shown month and the selected card (case-insensitive).
                if (getCurrentInsight() != null && getCurrentInsight().getMonthNumber() == monthNumber && cardId.equalsIgnoreCase(selectedCardId)) {
                    attachCentroids(transactions, cluster);
                    groupTransactions(monthNumber, cardId, transactions);
                    // The key joins month and card id without a separator: month 3 with card "12"
                    // gives "312", the same key used for clusters below.
                    expandedStates.put(monthNumber+""+cardId, true);
                } else {
                    attachCentroids(transactions, cluster);
                }
            }

            // A cluster is cached only when it has at least one centroid; empty results are not
            // stored.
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
        // The tag decides the role: a MonthlyInsight tag marks a month button, a Map.Entry tag
        // marks a transaction group chip.
        if (buttonView.getTag() instanceof MonthlyInsight) {
            // Checked and unchecked month buttons swap the primary button text and background
            // colors.
            if (isChecked) {
                buttonView.setTextColor(ColorCompat.getColor(buttonView.getContext(), R.color.color_primary_button_text));
                buttonView.getBackground().setTint(ColorCompat.getColor(buttonView.getContext(), R.color.color_primary_button_background));
            } else {
                buttonView.setTextColor(ColorCompat.getColor(buttonView.getContext(), R.color.color_primary_button_background));
                buttonView.getBackground().setTint(ColorCompat.getColor(buttonView.getContext(), R.color.color_primary_button_text));
            }
        } else if (buttonView.getTag() instanceof Map.Entry) {
            Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry =
                    (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>>) buttonView.getTag();
            if (isChecked) {
                // A null entry stops here before the cluster data is reset or the chip is updated.
                if (entry == null) {
                    return;
                }
                // Cluster data is reset only on check; unchecking updates just the chip text and
                // selection.
                resetClusterData(buttonView, entry.getValue());
            }
            setChipText(buttonView.getContext(), buttonView, isChecked, entry.getKey(), entry.getValue());
            applySelection(buttonView, isChecked);
        }
    }
}
