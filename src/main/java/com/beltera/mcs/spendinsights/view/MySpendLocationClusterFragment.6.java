package com.beltera.mcs.spendinsights.view;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.interfaces.CentroidLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailLoaderCallback;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailRequestCallback;
import com.beltera.mcs.spendinsights.model.Centroid;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.LocationCentroid;
import com.beltera.mcs.spendinsights.model.LocationCluster;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.utils.MySpendClusterIconGenerator;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.ClusterMapFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows spend locations as map clusters and as an expandable transaction list, keeping the list
 * height and column widths sized to the device.
 */
public class MySpendLocationClusterFragment extends Fragment implements GoogleMap.OnMarkerClickListener,
        GoogleMap.OnCameraIdleListener, MySpendActivity.CardSelectionCallBack, TransactionDetailLoaderCallback,
        CentroidLoaderCallback, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnGroupExpandListener, ExpandableListView.OnGroupCollapseListener, View.OnClickListener,
        GoogleMap.OnCameraMoveStartedListener, View.OnTouchListener, ClusterMapFragment.OnTouchListener,
        OnMapReadyCallback, CompoundButton.OnCheckedChangeListener, TransactionDetailRequestCallback {

    /**
     * Divisors for the column width in dp after the 42 dp threshold is removed. The multiplier of
     * 7 is used only when the width computation fails.
     */
    private static final double BY_CITY_COLUMN_WEIGHT = 6.15d;
    private static final double BY_STATE_COLUMN_WEIGHT = 5.50d;
    private static final double MAXIMUM_LIST_ITEM_SIZE_MULTIPLIER = 7.00d;
    private static final int MAXIMUM_LIST_ITEM_SIZE_THRESHOLD = 42;
    private static final double MINIMIM_CARD_ROW_WEIGHT = 6.00d;

    private MySpendClusterIconGenerator clusterIconGenerator;
    private List<String> transactionIds;
    private float zoomLevel;

    private Map<MySpendTransactionHeader, List<OndotTransaction>> allTransactions;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeader;
    private Map<MySpendTransactionHeader, List<OndotTransaction>> cachedTransactions;

    //The following fields are the holding the GUI controls for the list view
    private ExpandableListView transactionListView;
    private LinearLayout contentLayout;
    private TextView summaryText;
    private LinearLayout bottomLayout;
    private TextView secondaryTextView;
    private ShimmerFrameLayout loadingShimmer;

    private RadioGroup countryGroup;
    private ArrayList<RadioButton> monthRadioButtons;
    private NestedScrollView nestedScrollView;

    /**
     * Builds bounds that include the center of the bounds of each transaction group.
     *
     * @param regionFilter Selects whether the state or the city centroids are used
     */
    private LatLngBounds computeStateBounds(String regionFilter, Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeader) {
        // build() throws IllegalStateException when nothing was included, so at least one group
        // needs a non-null list, and each such list needs a transaction with centroid data of the
        // selected kind.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (Map.Entry<MySpendTransactionHeader, List<OndotTransaction>> entry : transactionsByHeader.entrySet()) {
            List<OndotTransaction> transactions = entry.getValue();
            if (transactions == null) {
                continue;
            }

            LatLngBounds bounds = computeTransactionBounds(regionFilter, transactions);
            // Each group adds only its center, so the result spans the group centers, not every
            // transaction.
            builder.include(bounds.getCenter());
        }

        return builder.build();
    }

    /**
     * Builds bounds around either the state or the city centroid of every transaction that has
     * one. The choice depends on the region filter.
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
                // When the state filter is selected, a transaction without state centroid data is
                // skipped and never falls back to its city centroid.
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

    private void includeCentroid(LatLngBounds.Builder builder, Centroid centroid) {
        String latitude = centroid.getLatitude();
        String longitude = centroid.getLongitude();
        // Coordinates are stored as strings and must parse as decimal numbers. A null or
        // non-numeric value makes parseDouble throw.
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
            // zoomLevel holds a column width in dp, not a map zoom. For example, 1080 px at
            // density 2.625 gives 411.43 dp, and 369.43 after subtracting 42. That is about 60.07
            // by city (/6.15), 67.17 by state (/5.50) and 61.57 unscaled (/6.00).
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
            // On failure the width is the field's current value divided by 7. That is the previous
            // call's result, or the partly computed value if the failure came after it was
            // assigned.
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
            // The previous row is passed back as the convertView so the adapter can reuse one view
            // while every row is measured in turn.
            listItem = expandableListAdapter.getView(i, listItem, transactionListView);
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

        // Only n items have n - 1 dividers between them. For example, 5 rows of 120 px with 2 px
        // dividers give 600 + 8 = 608 px.
        transactionListView.getLayoutParams().height = itemHeight + (transactionListView.getDividerHeight() *
                (expandableListAdapter.getCount() - Integer.parseInt("1")));

        if (transactionListView.getAdapter().getCount() > Integer.parseInt("0")) {
            transactionListView.setVisibility(View.VISIBLE);

            // The three maps must be non-null here. The content stays visible if any one of them
            // holds entries.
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
            // With no rows, the visibility of the surrounding views is left to
            // updateViewVisibility.
            updateViewVisibility();
        }
    }

    private void collapseGroupIfExpanded(int groupPosition) {
        if (!transactionListView.isGroupExpanded(groupPosition)) {
            return;
        }

        transactionListView.collapseGroup(groupPosition);
    }

    private void setTransactionIds(MySpendTransactionHeader cluster) {
        // A null cluster or id list keeps the previously stored ids instead of clearing them.
        if (cluster == null || cluster.getTransactionIds() == null) {
            return;
        }

        transactionIds = cluster.getTransactionIds();
    }

    private void addTransactionReference(CentroidRequest centroidRequest, OndotTransaction ondotTransaction) {
        try {
            centroidRequest.getTransactionReferenceIds().add(ondotTransaction.getTransactionReferenceId());
        } catch (MySpendLocationClusterFragment.NullPointerException e) {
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
        // An empty merchant city counts as absent, the same as null, and falls back to the
        // transaction's own city.
        return (transaction.getEnrichmentData() != null) &&
                (transaction.getEnrichmentData().getMerchant() != null) &&
                (transaction.getEnrichmentData().getMerchant().getAddress() != null) &&
                (!TextUtils.isEmpty(transaction.getEnrichmentData().getMerchant().getAddress().getCity())) ?
                transaction.getEnrichmentData().getMerchant().getAddress().getCity() :
                transaction.getCity();
    }

    private void attachCentroids(List<OndotTransaction> ondotTransactions, LocationCluster overlay) {
        if (ondotTransactions == null) {
            return;
        }

        for (OndotTransaction transaction : ondotTransactions) {
            attachCentroid(transaction, overlay);
        }
    }

    private void attachCentroid(OndotTransaction transaction, LocationCluster overlay) {
        // With no centroids in the overlay, the transactions are left unchanged.
        if (overlay.getCentroids() == null || overlay.getCentroids().isEmpty()) {
            return;
        }

        // Centroids are keyed by transaction reference id. A transaction with no entry keeps
        // whatever centroids it already had.
        LocationCentroid centroid = overlay.getCentroids().get(transaction.getTransactionReferenceId());
        if (centroid == null) {
            return;
        }

        // City and state centroids are replaced together from the same entry, even when one of
        // them is null.
        transaction.setCityCentroid(centroid.getCityCentroid());
        transaction.setStateCentroid(centroid.getStateCentroid());
    }
}
