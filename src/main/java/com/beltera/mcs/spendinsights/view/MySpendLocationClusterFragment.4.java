package com.beltera.mcs.spendinsights.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.interfaces.CentroidLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailRequestCallback;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.LocationCluster;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.utils.MySpendClusterIconGenerator;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.ClusterMapFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.listeners.ColorCompat;

public class MySpendLocationClusterFragment extends Fragment implements
        GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener,
        MySpendActivity.CardSelectionCallBack, TransactionDetailLoaderCallback,
        CentroidLoaderCallback, ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnGroupCollapseListener, View.OnClickListener,
        GoogleMap.OnCameraMoveStartedListener, View.OnTouchListener,
        ClusterMapFragment.OnTouchListener, OnMapReadyCallback, CompoundButton.OnCheckedChangeListener,
        TransactionDetailRequestCallback {

    private int selectedIndex = -1;
    private String selectedCardId;
    private int selectedMonth;

    private ArrayList<RadioButton> monthRadioButtons;
    private RadioGroup categoryMonthGroup;
    private HorizontalScrollView chipScroll;
    private TextView summaryText;
    private MonthlyInsight currentInsight;
    private LinkedHashMap<MarkerOptions, List<OndotTransaction>> markerClusters = null;
    private ClusterListener clusterListener;
    private LinkedHashMap<String, LocationCluster> clusters;
    private LinkedHashMap<String, Boolean> expandedStates;
    private MySpendClusterIconGenerator clusterIconGenerator;
    private float previousZoom = -1.0F;
    private float zoomLevel;
    private GoogleMap googleMap;
    private NestedScrollView nestedScrollView;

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

            if(shouldFetch && !expandedStates.containsKey((new StringBuilder()).append(position).append(tag).toString())) {

                LocationCluster locationCluster = clusters.get((new StringBuilder()).append(position).append(tag).toString());
                attachCentroids(locationTransactions, locationCluster);
                groupTransactions(position, tag, locationTransactions);
                expandedStates.put((new StringBuilder()).append(position).append(tag).toString(), Boolean.TRUE);
            }
            else {
                expandedStates.remove((new StringBuilder()).append(position).append(tag).toString());
                if(getActivity() instanceof MySpendActivity){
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

    private void populateInsights(TrendGraphData data) {
        if (data != null && categoryMonthGroup != null && getActivity() != null) {
            // Clear existing views
            categoryMonthGroup.removeAllViews();
            categoryMonthGroup.clearCheck();
            monthRadioButtons.clear();
            selectedIndex = -1;
            previousZoom = -1.0F;

            Calendar cal = Calendar.getInstance();
            int startMonth = cal.get(Calendar.MONTH) + 1; // Current month (0-indexed in Calendar)
            int startYear = Calendar.getInstance().get(Calendar.YEAR);
            int totalMonths = data.getMonthlyInsights().size();

            int index = 0;
            for (MonthlyInsight entity : data.getMonthlyInsights()) {
                index++;
                RadioButton monthButton = createMonthButton(index, totalMonths, entity);

                int monthKey = StringSlicer.substring();
                String monthNameParam = StringSlicer.substring(-11,
                        monthKey * 4 % monthKey == 0 ? "" : StringDecoder.regionMatches("", 124));
                String monthName = MySpendUtility.getMonthNameFromMonthNum(selectedMonth, monthNameParam);
                Drawable background = monthButton.getBackground();
                background.setTint(ColorCompat.getColor(monthButton.getContext(),R.color.color_primary_button_text));
                monthButton.setOnCheckedChangeListener(this);
                monthButton.setOnClickListener(this);
                RadioButton button = monthButton;
                monthButton.setAccessibilityDelegate(
                        new View.AccessibilityDelegate() {
                            @Override
                            public void onInitializeAccessibilityNodeInfo(
                                    View host, AccessibilityNodeInfo info) {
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
                chipScroll.postDelayed(new ScrollDownTask(), 100L);
            } else {
                updateViewVisibility();
            }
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

    private void addMarkers() {
        if(markerClusters != null && !markerClusters.isEmpty()) {
            for (Map.Entry<MarkerOptions, List<OndotTransaction>> entry : markerClusters.entrySet()) {
                Marker marker = googleMap.addMarker(entry.getKey());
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
}
