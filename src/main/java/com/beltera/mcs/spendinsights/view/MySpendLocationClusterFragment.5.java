package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdaptor;
import com.beltera.mcs.spendinsights.interfaces.CentroidLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailRequestCallback;
import com.beltera.mcs.spendinsights.model.Centroid;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.utils.MySpendClusterIconGenerator;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.ClusterMapFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.listeners.ColorCompat;

public class MySpendLocationClusterFragment extends Fragment implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener, MySpendActivity.CardSelectionCallBack, TransactionDetailLoaderCallback, CentroidLoaderCallback, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupExpandListener, ExpandableListView.OnGroupCollapseListener, View.OnClickListener, GoogleMap.OnCameraMoveStartedListener, View.OnTouchListener, ClusterMapFragment.OnTouchListener, OnMapReadyCallback, CompoundButton.OnCheckedChangeListener, TransactionDetailRequestCallback {


    private GoogleMap googleMap;
    private int selectedMonth;
    private String selectedCardId;
    private float previousZoom = -1f;
    private ArrayList<String> categoryNames;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> allTransactions;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeader;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> categoryTransactions;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> zeroSpendClusters;

    private Map<MySpendTransactionHeader, List<OndotTransaction>> cachedTransactions;
    private LinkedHashMap<String, LinkedHashMap<MySpendTransactionHeader, List<OndotTransaction>>> clustersByCountry;
    private LinkedHashMap<String, Boolean> expandedStates;

    private MySpendClusterIconGenerator clusterIconGenerator;
    private RadioGroup countryGroup;
    private HorizontalScrollView chipScroll;
    private HorizontalScrollView cardsScrollView;
    private TextView summaryText;
    private Button actionButton;
    private ShimmerFrameLayout loadingShimmer;
    private NestedScrollView nestedScrollView;
    private int selectedIndex = -1;
    private MySpendTransactionListAdaptor transactionListAdapter;
    private String selectedFilter = "";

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


    private RadioButton createMonthButton(int index, int totalMonths, MonthlyInsight insight) {
        RadioButton button = (RadioButton) LayoutInflater
                .from(getActivity())
                .inflate(R.layout.item_spend_category_graph_legend, null);

        selectedMonth = insight.getMonthNumber();
        button.setId(selectedMonth);
        button.setText(MySpendUtility.getMonthNameFromMonthNum(selectedMonth));
        button.setTag(insight);
        button.setTextColor(ColorCompat.getColor(getContext(), R.color.color_primary_button_background));

        RadioGroup.LayoutParams params;

        boolean isCompactMode = (totalMonths == 6);

        if (isCompactMode) {
            params = new RadioGroup.LayoutParams(
                    MySpendUtility.dpToPx(getActivity(), (int) calculateChipWidth(true, true)),
                    MySpendUtility.dpToPx(getActivity(), 42)
            );
        } else {
            params = new RadioGroup.LayoutParams(
                    MySpendUtility.dpToPx(getActivity(), (int) calculateChipWidth(true, false)),
                    MySpendUtility.dpToPx(getActivity(), 42)
            );
        }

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
            allTransactions = MySpendUtility.sortTransactionHeaderByTransactionCount(allTransactions);
            Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeaderCopy = new HashMap<>();
            transactionsByHeaderCopy.putAll(allTransactions);
            for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionsByHeaderCopy.entrySet()) {
                i = i + 1;
                RadioButton chip = (RadioButton) LayoutInflater
                        .from(getActivity())
                        .inflate(R.layout.location_cluster_country_chip, null);
                chip.setId(i);
                if (entry.getKey().getCountryCode() != null) {
                    chip.setTag(entry);
                    if (getContext() != null) {
                        setChipText(getContext(), chip, false, entry.getKey(), entry.getValue());
                    }
                    applyChipLayout(chip, false);
                    chip.setOnCheckedChangeListener(this);
                    chip.setOnClickListener(this);
                    if (i == 1) {
                        chip.setChecked(true);
                    }
                    countryGroup.addView(chip);
                }
            }
        } else {
            selectedIndex = -1;
            previousZoom = -1;
            resetTransactionMaps();
        }
    }

    private void addToOthersCluster(int monthNumber, List<OndotTransaction> transactions,
                                    OndotTransaction ondotTransaction) {
        int monthSeed = StringDecoder.regionMatches();
        int suffixSeed = StringDecoder.regionMatches();
        MySpendTransactionHeader key = new MySpendTransactionHeader(
                true,
                MySpendUtility.getMonthNameFromMonthNum(monthNumber, StringDecoder.regionMatches(monthSeed * 2 % monthSeed == 0 ? "" : StringDecoder.regionMatches("", 17), 66)) + StringDecoder.regionMatches(suffixSeed * 3 % suffixSeed != 0 ? StringDecoder.regionMatches("", 115) : "", 126)
        );
        List<OndotTransaction> others = transactions;
        categoryNames.add(ondotTransaction.getTransactionId()
        );
        others.add(ondotTransaction);
        key.setIsOthers(true);
        if (!TextUtils.isEmpty(ondotTransaction.gettransAmount())
        ) {
            key.setTotalSpend(key.getTotalSpend() + Double.parseDouble(ondotTransaction.gettransAmount()));
        }
        key.setMonth(monthNumber);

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


    private void cacheTransactionsForKey(String callerFunc) {
        selectedFilter = callerFunc;
        LinkedHashMap<MySpendTransactionHeader, List<OndotTransaction>> clusters = buildListData(callerFunc);
        if (getCurrentInsight() != null) {
            String key = getCurrentInsight().getMonthNumber() + selectedCardId + callerFunc;
            clustersByCountry.put(key, clusters);
        }
        transactionListAdapter.updateListItem(clusters, true
        );
        updateListLayout(true
        );
        if (allTransactions.isEmpty()) {
            centerMapOnCountry();
        }
    }

    private void setChipText(Context context, CompoundButton chip, boolean isChecked, MySpendTransactionHeader key, List<OndotTransaction> transactionList) {
        try {
            String countryName, transactions;
            if (isChecked) {
                countryName = key.getCountryName();
                transactions = countryName;
                chip.setTextColor(ColorCompat.getColor(context, R.color.White));
            } else {
                transactions = String.valueOf(transactionList.size());
                chip.setTextColor(ColorCompat.getColor(context, R.color.country_chip_non_selected_text_color));
            }
            String emojiFlag = MySpendUtility.getCountryEmoji(key.getCountryCode());
            String countryTransactions = getString(R.string.country_chip_text, emojiFlag, transactions);

            chip.setText(countryTransactions);
        } catch (NullPointerException e) {
            // the chip keeps its previous text
        }
    }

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

    private void resetClusterData(View childView, List<OndotTransaction> transactionList) {
        transactionsByHeader.clear();
        cachedTransactions.clear();
        zeroSpendClusters.clear();
        groupTransactionsByState(transactionList);
        updateClusterMarkers(transactionList, childView);
    }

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

}
