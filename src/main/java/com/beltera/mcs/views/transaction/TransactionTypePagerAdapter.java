/*
 * FragmentPagerAdapter for transaction-type tabs: a purchases tab, plus a fee tab when
 * includeFeeTab is set. Each page is a TransactionsListsFragment created with a 1-based list type
 * and the requestTransactionIds flag. It is also given the current scroll listener and recorded in
 * fragments, so updateFragmentData can push new rows to it by list type. getItemPosition returns
 * POSITION_NONE, so every page counts as changed whenever the data set changes.
 */
package com.beltera.mcs.views.transaction;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.views.BaseActivity;

import java.util.ArrayList;

public class TransactionTypePagerAdapter extends FragmentPagerAdapter {

    /**
     * Only a default value. buildTitleIds replaces it during construction, and its length sets the
     * tab count.
     */
    private int[] titleResIds = new int[]
            {
                    R.string.app_transaction_purchases_option_text
            };
    private final FragmentActivity activity;
    private boolean includeFeeTab;
    private boolean requestTransactionIds;

    protected TransactionScrollListener transactionScrollListener;
    protected BaseViewController controller;

    public TransactionTypePagerAdapter(FragmentActivity context, boolean includeFeeTab, FragmentManager fm, boolean requestTransactionIds) {
        // Behaviour 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab's fragment
        // reaches the resumed state.
        super(fm , 1);

        this.activity = context;
        this.includeFeeTab = includeFeeTab;
        this.requestTransactionIds = requestTransactionIds;
        fragments.clear();
        buildTitleIds();
    }

    private void buildTitleIds() {
        // Configure Tabs
        if (includeFeeTab) {
            titleResIds = new int[]{R.string.app_transaction_purchases_option_text, R.string.app_transaction_fee_option_text};
        } else {
            titleResIds = new int[]{R.string.app_transaction_purchases_option_text};
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be below getCount(), because it indexes titleResIds directly.
        return activity.getResources().getString(titleResIds[position]);
    }

    @Override
    public int getCount() {
        try {
            return titleResIds.length;
        } catch (TransactionTypePagerAdapter$ArrayOutOfBoundsException ignored) {}
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        // List types are 1-based: position 0 (purchases) becomes type 1, and position 1 (fee)
        // becomes type 2.
        TransactionsListsFragment fragment = TransactionsListsFragment.newInstance(position + 1, requestTransactionIds);
        // The listener must be set through setScrollListener before pages are created. A fragment
        // made earlier keeps whatever value was current then.
        fragment.setTransactionScrollListener(transactionScrollListener);
        // Fragments are appended in the order getItem is called. updateFragmentData indexes this
        // list by list type minus one.
        fragments.add(fragment);
        return fragment;
    }

    ArrayList<TransactionsListsFragment> fragments = new ArrayList<>();

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setScrollListener(TransactionScrollListener scrollListener){
        try {
            transactionScrollListener = scrollListener;
        } catch (TransactionTypePagerAdapter$ArrayOutOfBoundsException ignored) {}
    }

    public void updateFragmentData(int position, ArrayList<BaseActivity.ListItem> transactionsList){
        // position here is a 1-based list type, so type 2 updates the entry at index 1.
        if( fragments.size() >= position )
        {
            fragments.get( position-1 ).updateFragmentData(transactionsList);
        }
    }

    /**
     * Callbacks from the list fragments. One reports scroll progress for a list type, with a flag
     * saying whether more data should be requested; the other asks for the next batch of a list
     * type.
     */
    public interface TransactionScrollListener {
        void onTransactionScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount, int listType, boolean requestMoreData);

        void onNextRequest(int listType);

        /**
         * Interface fields are implicitly public, static and final, so all implementers share this
         * one value.
         */
        int VISIBLE_THRESHOLD = 20;
    }
}
