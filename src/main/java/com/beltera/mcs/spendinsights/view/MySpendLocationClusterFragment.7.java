package com.beltera.mcs.spendinsights.view;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator$1;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.interfaces.CentroidLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailRequestCallback;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.utils.MySpendClusterIconGenerator;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivity$1;
import com.beltera.mcs.widgets.ClusterMapFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MySpendLocationClusterFragment extends Fragment
        implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener, MySpendActivity.CardSelectionCallBack, TransactionDetailLoaderCallback, CentroidLoaderCallback, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupExpandListener, ExpandableListView.OnGroupCollapseListener, View.OnClickListener, GoogleMap.OnCameraMoveStartedListener, View.OnTouchListener, ClusterMapFragment.OnTouchListener, OnMapReadyCallback, CompoundButton.OnCheckedChangeListener, TransactionDetailRequestCallback {

    private Map<MySpendTransactionHeader, List<OndotTransaction>> onMapTransactions;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> primaryClusterTransactions;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> secondaryClusterTransactions;
    private HashMap<String, Map<MySpendTransactionHeader, List<OndotTransaction>>> transactionCache;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> otherTransactions;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> nonSpendTransactions;
    private MySpendClusterIconGenerator clusterIconGenerator;
    private GoogleMap googleMap;
    private HorizontalScrollView cardsScrollView;
    private Button filterButton;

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
            if (isMappableTransaction(transaction)) {
                addTransaction(transaction, transaction.getCountryCode());
            } else {
                String type = transaction.gettranType() != null ? transaction.gettranType().trim() : "";
                int key = CreditWellnessProgramsActivity$1.substring();
                if (CreditWellnessProgramsActivity$1.substring(3, key * 5 % key == 0 ? "" : CreditWellnessProgramsActivity$1.substring(89, "")).equalsIgnoreCase(type)) {
                    addToOthersCluster(iteration, matchingTypeTransactions, transaction);
                } else {
                    addToMonthlyClusters(iteration, otherTypeTransactions, transaction);
                }
            }
        }

        int key = CreditWellnessProgramsActivity$1.substring();
        String suffix = CreditWellnessProgramsActivity$1.substring(-17, key * 4 % key != 0 ? DynamicLabelsCreator$1.regionMatches("", 24) : "");
        transactionCache.put(iteration + tag + suffix, onMapTransactions);

        key = CreditWellnessProgramsActivity$1.substring();
        suffix = CreditWellnessProgramsActivity$1.substring(6, key * 3 % key == 0 ? "" : DynamicLabelsCreator$1.regionMatches("", 57));
        transactionCache.put(iteration + tag + suffix, primaryClusterTransactions);

        key = CreditWellnessProgramsActivity$1.substring();
        suffix = CreditWellnessProgramsActivity$1.substring(-6, key * 5 % key != 0 ? CreditWellnessProgramsActivity$1.substring(32, "") : "");
        transactionCache.put(iteration + tag + suffix, secondaryClusterTransactions);

        key = CreditWellnessProgramsActivity$1.substring();
        suffix = CreditWellnessProgramsActivity$1.substring(-87, key * 5 % key != 0 ? CreditWellnessProgramsActivity$1.substring(77, "") : "");
        transactionCache.put(iteration + tag + suffix, otherTransactions);

        key = CreditWellnessProgramsActivity$1.substring();
        suffix = CreditWellnessProgramsActivity$1.substring(2401, key * 3 % key != 0 ? CreditWellnessProgramsActivity$1.substring(36, "") : "");
        transactionCache.put(iteration + tag + suffix, nonSpendTransactions);

        loadTransactionCluster(iteration, null, false);
    }

    /**
     * Builds the ordered header map for the list: the map section first, then the online and
     * other transactions. Headers without spend are moved to the non-spend group.
     */
    private LinkedHashMap<MySpendTransactionHeader, List<OndotTransaction>> buildTransactionHeaderMap(String filter) {
        List<Map<MySpendTransactionHeader, List<OndotTransaction>>> headerGroups = new ArrayList<>();
        HashMap<MySpendTransactionHeader, List<OndotTransaction>> mapTitleGroup = new HashMap<>();
        MySpendTransactionHeader mapTitleHeader = new MySpendTransactionHeader(getString(R.string.transactions_on_map), true);
        mapTitleHeader.setTitleHeader(true);
        mapTitleHeader.setTitleHeader(getString(R.string.transactions_on_map));
        mapTitleGroup.put(mapTitleHeader, new ArrayList<>());
        headerGroups.add(mapTitleGroup);

        int key = CreditWellnessProgramsActivity$1.substring();
        if (CreditWellnessProgramsActivity$1.substring(174, key * 5 % key != 0 ? CreditWellnessProgramsActivity$1.substring(106, "") : "").equalsIgnoreCase(filter)) {
            onMapTransactions.clear();
            for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : primaryClusterTransactions.entrySet()) {
                if (entry.getKey().getTotalSpend() <= 0.0) {
                    nonSpendTransactions.put(entry.getKey(), entry.getValue());
                } else {
                    onMapTransactions.put(entry.getKey(), entry.getValue());
                }
            }
            filterButton.setTag(primaryClusterTransactions);
        } else {
            key = CreditWellnessProgramsActivity$1.substring();
            if (CreditWellnessProgramsActivity$1.substring(10, key * 4 % key != 0 ? DynamicLabelsCreator$1.regionMatches("", 118) : "").equalsIgnoreCase(filter)) {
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
        if (onMapTransactions.isEmpty() && hasOtherTransactions) {
            // Nothing to show on the map, so an empty-view header takes its place
            HashMap<MySpendTransactionHeader, List<OndotTransaction>> emptyGroup = new HashMap<>();
            key = CreditWellnessProgramsActivity$1.substring();
            MySpendTransactionHeader emptyHeader = new MySpendTransactionHeader(CreditWellnessProgramsActivity$1.substring(19,
                    key * 5 % key != 0 ? CreditWellnessProgramsActivity$1.substring(115, "") : ""), true);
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

        if (otherTransactions.isEmpty() && onMapTransactions.isEmpty() && nonSpendTransactions.isEmpty()) {
            headerGroups.clear();
        }

        LinkedHashMap<MySpendTransactionHeader, List<OndotTransaction>> headerMap = new LinkedHashMap<>();
        for (Map<MySpendTransactionHeader, List<OndotTransaction>> group : headerGroups) {
            headerMap.putAll(group);
        }

        processTransactionHeaders(getContext(), headerMap);
        processTransactionHeaders(getContext(), nonSpendTransactions);
        processTransactionHeaders(getContext(), otherTransactions);
        updateOnlineAndOtherTransactions(nonSpendTransactions, otherTransactions);
        return headerMap;
    }
}
