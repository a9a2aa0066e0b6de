package com.beltera.mcs.spendinsights.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdaptor;
import com.beltera.mcs.spendinsights.interfaces.CentroidLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailRequestCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.utils.MySpendClusterIconGenerator;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.ClusterMapFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MySpendLocationClusterFragment extends Fragment implements
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraIdleListener,
        MySpendActivity.CardSelectionCallBack,
        TransactionDetailLoaderCallback,
        CentroidLoaderCallback,
        ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnGroupCollapseListener,
        View.OnClickListener,
        GoogleMap.OnCameraMoveStartedListener,
        View.OnTouchListener,
        ClusterMapFragment.OnTouchListener,
        OnMapReadyCallback,
        CompoundButton.OnCheckedChangeListener,
        TransactionDetailRequestCallback {

    private int selectedIndex = -1;
    private NestedScrollView nestedScrollView;
    private GoogleMap googleMap;
    private float zoomLevel;
    private ExpandableListView transactionListView;
    private MySpendTransactionListAdaptor transactionListAdapter;
    private ArrayList<RadioButton> monthRadioButtons;
    private HorizontalScrollView chipScroll;
    private RadioGroup categoryMonthGroup;
    private TextView summaryText;
    private TextView secondaryTextView;
    private RadioGroup countryGroup;
    private String selectedCardId;
    private MySpendClusterIconGenerator clusterIconGenerator;
    private boolean isCameraMoving = false;
    private boolean clusterSelected = false;
    private String selectedFilter = "";
    private Map<MySpendTransactionHeader, List<OndotTransaction>> cachedTransactions;
    private List<String> transactionIds;

    private MonthlyInsight currentInsight;

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int posGroup, int posChild, long l) {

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
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.ViewIds.zoom_in || v.getId() == R.ViewIds.zoom_out) {
            handleZoomClick(v, false);
            isCameraMoving = true;
        } else {
            if (v.getTag() instanceof MonthlyInsight) {
                showMonthInsight(v);
            } else {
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
            updateListLayout(false);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        if (selectedIndex != -1 && groupPosition != selectedIndex) {
            transactionListView.collapseGroup(selectedIndex);
        }

        selectedIndex = groupPosition;
        updateListLayout(false);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        try {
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
        return true;
    }

    @Override
    public void onTransactionDataReceived(List<OndotTransaction> transactions, int monthNumber, String cardId) {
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

            if (getCurrentInsight().getInsights().getNumberOfTransactions() > 0 && (transactions == null || transactions.isEmpty())) {
                return;
            }

            updateCluster(monthNumber, cardId, transactions);
        }
    }

    @Override
    public void onTransactionDetailRequestFailed() {
        updateViewVisibility();
    }

    public class ScrollDownTask implements Runnable {

        private ScrollDownTask() {
        }

        @Override
        public void run() {
            try {
                getMonthSelectionScroll(MySpendLocationClusterFragment.this).fullScroll(View.FOCUS_RIGHT);
            } catch (NullPointerException npe) {
            }
        }
    }

    public class BoundsMapLoadedCallback implements GoogleMap.OnMapLoadedCallback {

        private LatLngBounds.Builder boundsBuilder;

        public static LatLngBounds.Builder getBoundsBuilder(BoundsMapLoadedCallback callback) {
            return callback.boundsBuilder;
        }

        public static void updateZoomLimits(BoundsMapLoadedCallback callback, float zoomLevel) {
            try {
                callback.applyZoomLimits(zoomLevel);
            } catch (NullPointerException npe) {
            }
        }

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
