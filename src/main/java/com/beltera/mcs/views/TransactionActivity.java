/*
 * Shows a card's transactions and fees as two tabs of list pages, fed by a loader over the
 * transactions provider. buildUserInterface wires the views, the pager adapter with its scroll and
 * tab listeners, and then starts the loader. Each finished load goes through a parse task, and
 * that task's callback hands the list items to the pager's transaction page and updates the empty
 * view and filter button. Static helpers that take the activity expose its tab, paging and header
 * state to other classes of the package, so the selected tab, current page and start index are
 * kept here and shared with those classes.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.TransactionsProvider;
import com.beltera.mcs.model.FeesTransaction;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.views.transaction.TransactionListDataParseTask;
import com.beltera.mcs.views.transaction.TransactionTypePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The card's transaction list, opened from the drawer, push alerts and the card page: the stored
 * transactions (and the fees, when there are any) in two tabs of list pages (views/transaction),
 * each tab with its header, empty state and filter button, the transactions paged as they scroll.
 */
public class TransactionActivity extends BaseActivity implements TransactionListDataParseTask.OnTransactionListDataParseListener {

    /**
     * Ordinal 0 is the transactions tab and 1 is the fees tab. showTab passes the ordinal itself
     * as the pager position, while the data updates pass the ordinal plus one to the adapter.
     */
    enum TabSelection {
        TRANSACTION, FEE
    }

    View filterView;
    /**
     * Holds the list from the last parse, which replaces it whole rather than adding to it.
     */
    ArrayList<ListItem> transactions = new ArrayList<>();
    /**
     * refreshFeeTab sends this list to the adapter; the parse callback in this class fills only
     * the transactions list.
     */
    ArrayList<ListItem> feesTransactions = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TransactionTypePagerAdapter pagerAdapter;
    private TextView headerTitle;
    private TextView headerSubtitle;
    private View emptyView;
    /**
     * Starts at the transactions tab. updateEmptyState compares against this field, so it must be
     * set before a tab's empty view can be switched on.
     */
    private TabSelection tabSelection = TabSelection.TRANSACTION;
    /**
     * Holds the last result of updateFilterState.
     */
    private boolean filterVisible;
    /**
     * Both paging values start at 0, and the static helpers below are the only code that reads or
     * sets them.
     */
    private Integer currentPage = 0;
    private Integer startIndex = 0;
    /**
     * Set from the scroll listener's VISIBLE_THRESHOLD, so changing that constant changes the page
     * size here too.
     */
    private final int pageSize = TransactionTypePagerAdapter.TransactionScrollListener.VISIBLE_THRESHOLD;

    /**
     * These helpers give other classes of this package access to the activity's private fields,
     * without any checks. The views they use are null until buildUserInterface has run.
     */
    static TabLayout getTabLayout(TransactionActivity activity) {
        return activity.tabLayout;
    }

    static boolean isFilterVisible(TransactionActivity activity) {
        return activity.filterVisible;
    }

    static void setTabSelection(TransactionActivity activity, TabSelection tabSelection) {
        activity.tabSelection = tabSelection;
    }

    static Integer getCurrentPage(TransactionActivity activity) {
        return activity.currentPage;
    }

    static void setCurrentPage(TransactionActivity activity, Integer currentPage) {
        activity.currentPage = currentPage;
    }

    static Integer getStartIndex(TransactionActivity activity) {
        return activity.startIndex;
    }

    static void setStartIndex(TransactionActivity activity, Integer startIndex) {
        activity.startIndex = startIndex;
    }

    static int getPageSize(TransactionActivity activity) {
        return activity.pageSize;
    }

    static String getTransactionHeaderTitle(TransactionActivity activity) {
        return activity.getString(R.string.app_transaction_purchases_option_text);
    }

    /**
     * Returns null, and so does the fee subtitle getter; passed to updateTabHeader, null makes the
     * subtitle's visibility flag false.
     */
    static String getTransactionHeaderSubtitle(TransactionActivity activity) {
        return null;
    }

    static String getFeeHeaderTitle(TransactionActivity activity) {
        return activity.getString(R.string.app_transaction_fee_option_text);
    }

    static String getFeeHeaderSubtitle(TransactionActivity activity) {
        return null;
    }

    /**
     * The subtitle's visibility flag is !isEmpty(subtitle), so a null or "" subtitle passes false.
     */
    static void updateTabHeader(TransactionActivity activity, TabSelection tabSelection, String title, String subtitle) {
        activity.headerTitle.setText(title);
        activity.headerSubtitle.setText(subtitle);
        activity.setVisibility(!TextUtils.isEmpty(subtitle), activity.headerSubtitle);
    }

    /**
     * The flag is true only when the given tab is empty and is also the selected tab. For example,
     * an empty fee list while the transactions tab is selected passes false.
     */
    static void updateEmptyState(TransactionActivity activity, TabSelection tabSelection, boolean empty) {
        activity.setVisibility(empty && activity.tabSelection == tabSelection, activity.emptyView);
    }

    /**
     * The pager position is the tab's ordinal: TRANSACTION gives 0 and FEE gives 1.
     */
    static void showTab(TransactionActivity activity, TabSelection tabSelection) {
        activity.viewPager.setCurrentItem(tabSelection.ordinal());
    }

    // The filter button shows while the tab has items or a filter is on (to clear it).
    static void updateFilterState(TransactionActivity activity, TabSelection tabSelection, boolean empty, boolean filtering) {
        // Worked cases: empty=false gives true whether or not filtering; empty=true with
        // filtering=true gives true; empty=true with filtering=false gives false.
        activity.filterVisible = !empty || filtering;
        activity.setVisibility(activity.filterVisible, activity.filterView);
    }

    static void refreshFeeTab(TransactionActivity activity) {
        // Passes FEE's ordinal plus one, which is 2, to the adapter together with the current fee
        // list.
        activity.pagerAdapter.updateFragmentData(TabSelection.FEE.ordinal() + 1, activity.feesTransactions);
    }

    // The type pager re-creates its pages when told of a change, so the shown tab's list is fresh.
    static void onTabChanged(TransactionActivity activity) {
        activity.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestData() {
        // Builds the controller only once; later calls keep the existing one.
        if (this.controller == null) {
            this.controller = new CardsViewController(this, this);
        }
    }

    @Override
    public void buildUserInterface() {
        View content = getLayoutInflater().inflate(R.layout.layout_transaction_tabs, null);
        setMainContent(content);
        setTitleBar(true, true, false, getString(R.string.app_transactions_title));
        headerTitle = content.findViewById(R.id.transaction_header_title);
        headerSubtitle = content.findViewById(R.id.transaction_header_subtitle);
        filterView = content.findViewById(R.id.transaction_filter);
        emptyView = content.findViewById(R.id.transaction_empty);
        tabLayout = content.findViewById(R.id.transaction_tabs);
        viewPager = content.findViewById(R.id.transaction_type_pager);
        // The adapter must exist before the tabs are tied to the pager and before the loader
        // starts, because the parse callback writes to it.
        pagerAdapter = new TransactionTypePagerAdapter(this, true, getSupportFragmentManager(), false);
        pagerAdapter.setScrollListener(new TransactionActivity$ScrollListener(this));
        viewPager.setAdapter(pagerAdapter);
        // Builds the tabs from the pager adapter's pages, so this call has to follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TransactionActivity$TabSelectionListener(this));
        // Starts loader id 0 last, once every view and the adapter are in place, because a
        // finished load leads to onTransactionListItemsDataParsed, which uses them.
        initLoader(new int[]{0});
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The id and args are ignored. Every load queries the whole provider URI with no
        // projection, selection or sort order, so all rows and columns come back.
        return new CursorLoader(this, TransactionsProvider.CONTENT_URI, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);
        // The base class's handling runs first. The cursor then goes to a parse task whose
        // listener is this activity, so the result comes back in onTransactionListItemsDataParsed.
        new TransactionListDataParseTask(this, data, this).execute();
    }

    @Override
    public void onTransactionListItemsDataParsed(ArrayList<ListItem> listItems) {
        // Replaces the list and sends it to the adapter under TRANSACTION's ordinal plus one,
        // which is 1. Filtering is passed as false, so after a reload the filter flag is true only
        // when the list has items.
        transactions = listItems;
        pagerAdapter.updateFragmentData(TabSelection.TRANSACTION.ordinal() + 1, listItems);
        updateEmptyState(this, TabSelection.TRANSACTION, listItems.isEmpty());
        updateFilterState(this, TabSelection.TRANSACTION, listItems.isEmpty(), false);
    }

    /**
     * A date (or pending) header of the transaction list.
     */
    public class TransactionHeader extends AbstractListItem {

        /**
         * Sets the base item's header flag, so this entry counts as a header rather than a row.
         */
        public TransactionHeader(String title, Context context) {
            super(title, context);
            header = true;
        }

        @Override
        public View getView() {
            // Inflates with no parent, then detaches the title view from its inflated container.
            // Android refuses to add a view that still has a parent, so without the detach the
            // returned view could not be placed elsewhere.
            View layout = LayoutInflater.from(context).inflate(R.layout.textview_list_header, null);
            TextView textView = layout.findViewById(R.id.title);
            textView.setText(getTitle());
            ((ViewGroup) layout).removeView(textView);
            return textView;
        }
    }

    /**
     * One card transaction of the list.
     */
    public class TransactionItem extends AbstractListItem {
        private final OndotTransaction transaction;

        /**
         * Sets the base item's row flag and keeps the given transaction reference.
         */
        public TransactionItem(OndotTransaction transaction) {
            super();
            this.transaction = transaction;
            listItem = true;
        }

        public OndotTransaction getTransaction() {
            return transaction;
        }
    }

    /**
     * One fee of the fees tab.
     */
    public class FeesItem extends AbstractListItem {
        private final FeesTransaction feeTransaction;

        /**
         * Same as TransactionItem, but it wraps a fee.
         */
        public FeesItem(FeesTransaction feeTransaction) {
            super();
            this.feeTransaction = feeTransaction;
            listItem = true;
        }

        public FeesTransaction getFeeTransaction() {
            return feeTransaction;
        }
    }

    /**
     * The divider that opens each date group.
     */
    public class SeparatorItem extends AbstractListItem {

        /**
         * Sets the base item's divider flag.
         */
        public SeparatorItem(Context context) {
            super(context);
            divider = true;
        }

        @Override
        public View getView() {
            // Detaches the separator from the inflated layout for the same reason as the header's
            // title view.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.separator_list_views, null);
            View separator = layout.findViewById(R.id.id_list_separator);
            layout.removeView(separator);
            return separator;
        }
    }
}
