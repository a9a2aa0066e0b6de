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
import com.beltera.mcs.R.ViewIds;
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

public class MySpendLocationClusterFragment extends Fragment implements GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraIdleListener, MySpendActivity.CardSelectionCallBack, TransactionDetailLoaderCallback,
        CentroidLoaderCallback, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnGroupExpandListener, ExpandableListView.OnGroupCollapseListener, View.OnClickListener,
        GoogleMap.OnCameraMoveStartedListener, View.OnTouchListener, ClusterMapFragment.OnTouchListener,
        OnMapReadyCallback, CompoundButton.OnCheckedChangeListener, TransactionDetailRequestCallback {

    private ExpandableListView transactionListView;
    private HashMap<String, Map<MySpendTransactionHeader,List<OndotTransaction>>> cachedClusters;
    private ClusterListener clusterListener;
    private boolean animating = false;
    private float previousZoom = -1f;
    private boolean isCameraMoving = false;
    private FrameLayout clusterMapContainer;
    private LatLngBounds cameraBounds;
    private boolean clusterSelected = false;
    private Map<MySpendTransactionHeader,List<OndotTransaction>> allTransactions;
    private Map<MySpendTransactionHeader,List<OndotTransaction>> transactionsByHeader;
    private View emptyView;
    private HorizontalScrollView chipScroll,cardsScrollView;
    private Map<MySpendTransactionHeader,List<OndotTransaction>> cachedTransactions;
    private LinearLayout contentLayout;
    private float filterZoom = -1f;
    private ArrayList<String> cardKeys ;
    private MySpendClusterIconGenerator clusterIconGenerator;
    private Map<MySpendTransactionHeader,List<OndotTransaction>> categoryTransactions;
    private TextView summaryText,secondaryTextView;
    private MySpendTransactionListAdaptor transactionListAdapter;
    private float zoomLevel;
    private Button actionButton,filterButton;
    private RadioGroup categoryMonthGroup,countryGroup;
    private NestedScrollView nestedScrollView;
    private LinearLayout bottomLayout;
    private ShimmerFrameLayout loadingShimmer;
    private ArrayList<RadioButton> monthRadioButtons;
    private Map<MySpendTransactionHeader,List<OndotTransaction>> zeroSpendClusters;
    private GoogleMap googleMap;
    private MonthlyInsight currentInsight;
    private String selectedCardId,selectedFilter = "";
    private ArrayList<String> categoryNames;
    private int selectedMonth,selectedIndex = -1;
    private List<String> transactionIds;
    private int countryId = -1;
    private NegativeSpendManager negativeSpendManager;

    private LinkedHashMap<MarkerOptions, List<OndotTransaction>> markerClusters = null;
    private LinkedHashMap<String, LocationCluster> clusters;
    private LinkedHashMap<String,LinkedHashMap<MySpendTransactionHeader,List<OndotTransaction>>> clustersByCountry;
    private LinkedHashMap<String,Boolean> expandedStates;

    private double defaultLatitude = 37.0902;
    private double defaultLongitude = 37.0902;


    public static float setCameraZoom(final MySpendLocationClusterFragment thisInstance, float zoomLevel){
        float saved = 0.0f;
        try {
            saved = thisInstance.previousZoom = zoomLevel;
        }catch (MySpendLocationClusterFragmentNullPointerException e){}
        return saved;
    }

    public static float getSavedZoom(MySpendLocationClusterFragment instance) {
        return instance.filterZoom;
    }

    public static String getSelectedCategory(final MySpendLocationClusterFragment thisInstance){
        return thisInstance.selectedFilter;
    }

    public static void reloadClusters(MySpendLocationClusterFragment mySpendLocationClusterFragment) {
        mySpendLocationClusterFragment.setZoomLimits();
    }

    public static HorizontalScrollView getMonthSelectionScroll(MySpendLocationClusterFragment instance){
        return instance.chipScroll;
    }

    private void showMonthInsight(View v) {
        expandedStates.clear();
        selectedIndex = -1;
        previousZoom = -1;
        transactionListView.setVisibility(View.GONE);
        countryGroup.removeAllViews();
        countryGroup.clearCheck();
        clearMap();
        loadingShimmer.setVisibility(View.VISIBLE);
        loadingShimmer.e();
        summaryText.setVisibility(View.GONE);
        cachedClusters.clear();
        categoryTransactions.clear();
        zeroSpendClusters.clear();
        allTransactions.clear();
        transactionsByHeader.clear();
        cachedTransactions.clear();
        MonthlyInsight insight = (MonthlyInsight) v.getTag();
        currentInsight = insight;
        updateInsightInfo(currentInsight);

        if(insight.isFutureMonth() || insight.isDefaultValue() || insight.getInsights() == null || insight.getInsights().getTransactionIds() == null || insight.getInsights().getTransactionIds() != null && insight.getInsights().getTransactionIds().isEmpty()) {
            clusterListener.onMapTransactionRequested(false, insight);
            clearMap();
            updateViewVisibility();
            return;
        }

        bottomLayout.setVisibility(View.GONE);

        if(getActivity() instanceof MySpendActivity) {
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

    private boolean hasSingleGroup() {
        try {
            return transactionsByHeader != null && transactionsByHeader.size() == 1;
        } catch (MySpendLocationClusterFragmentNullPointerException e) {
            return false;
        }
    }


    private void setupListListeners() {
        transactionListView.setOnChildClickListener(this);
        transactionListView.setOnGroupClickListener(this);
        transactionListView.setOnGroupExpandListener(this);
        transactionListView.setOnGroupCollapseListener(this);
    }

    public static GoogleMap getGoogleMap(MySpendLocationClusterFragment instance) {
        return instance.googleMap;
    }


    public static float setSavedZoom(MySpendLocationClusterFragment  thisInstance, float zoomLevel) {
        float currentZoom =0 ;
        try {
            currentZoom = thisInstance.filterZoom = zoomLevel;
        }catch (MySpendLocationClusterFragmentNullPointerException e){}
        return currentZoom;
    }

    private void initMapFragment(View view) {
        ClusterMapFragment clusterMapFragment =
                (ClusterMapFragment) getChildFragmentManager().findFragmentById(ViewIds.cluster_map_fragment);
        if (clusterMapFragment !=null) {
            placeMapFragment(view);
            clusterMapFragment.setListener(this);
            clusterMapFragment.getMapAsync(this);
        }

    }

    private void bindViews(View view) {
        clusterMapContainer = view.findViewById(ViewIds.cluster_map_fragment_container);
        transactionListView = view.findViewById(ViewIds.cluster_transaction_list);
        setupListListeners();
        categoryMonthGroup = view.findViewById(ViewIds.category_month_selection_container);
        countryGroup = view.findViewById(ViewIds.country_selection_container);
        nestedScrollView = view.findViewById(ViewIds.scroll_view);
        bottomLayout = view.findViewById(ViewIds.no_data_map_view_container);
        loadingShimmer = view.findViewById(ViewIds.shimmer_view_spend_category);
        chipScroll = view.findViewById(ViewIds.month_selection_scroll);
        cardsScrollView = view.findViewById(ViewIds.country_selection_scroll);
        contentLayout = view.findViewById(ViewIds.zoom_control_container);
        summaryText = view.findViewById(ViewIds.no_latest_transaction_lb);
        secondaryTextView = view.findViewById(ViewIds.transaction_label);
        actionButton = view.findViewById(ViewIds.zoom_in);
        actionButton.setOnClickListener(this);
        filterButton = view.findViewById(ViewIds.zoom_out);
        filterButton.setOnClickListener(this);
        view.findViewById(ViewIds.no_data_map_view_container).setOnTouchListener(this);
        int width = MySpendUtility.getDeviceWidth(requireActivity());
        zoomLevel = width / 7f;
        initTransactionListAdapter();
        emptyView = view.findViewById(ViewIds.id_negative_spend_where_info);
        negativeSpendManager = new NegativeSpendManager(emptyView);
    }

    private double getMapDiagonal() {
        try {
            return ClusterUtility.calculateDiagonal(clusterMapContainer.getMeasuredWidth(), clusterMapContainer.getMeasuredHeight());
        }catch(MySpendLocationClusterFragmentNullPointerException e){ return 0.0; }
    }

    // Encoded strings, decoded once when the class loads.
    private static final String[] lookupStrings = new String[]{ StringDecoder.regionMatches("", 38) , StringDecoder.regionMatches("", 221) , StringDecoder.regionMatches("", 6) };

}
