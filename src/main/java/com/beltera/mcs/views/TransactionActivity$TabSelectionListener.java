/*
 * Keeps the TransactionActivity's tab labels and content in step with TabLayout selection.
 * Selecting a tab bolds its labels and reapplies the filter visibility. For position 0 or 1 it
 * then records the TabSelection and refreshes that tab's header, empty state and shown content,
 * plus the filter state or the fee data. Unselecting a tab restores normal labels. onTabChanged
 * runs after every selection, even for positions other than 0 and 1, and reselection changes
 * nothing.
 */
package com.beltera.mcs.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.beltera.mcs.model.TransactionsCurrentValue;

class TransactionActivity$TabSelectionListener implements TabLayout.OnTabSelectedListener {
   final TransactionActivity transactionActivity;

   public TransactionActivity$TabSelectionListener(TransactionActivity activity) {
      this.transactionActivity = activity;
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      // The TabLayout's first child is treated as a container with one child per tab, indexed by
      // tab position. Every TextView inside the selected tab's view is set to style 1, bold.
      ViewGroup tabLayoutView = (ViewGroup)TransactionActivity.getTabLayout(this.transactionActivity).getChildAt(0);
      int txtPosition = tab.getPosition();
      ViewGroup selectedTabView = (ViewGroup)tabLayoutView.getChildAt(txtPosition);
      int TAB_LENGTH = selectedTabView.getChildCount();

      for(int i = 0; i < TAB_LENGTH; ++i) {
         View v = selectedTabView.getChildAt(i);
         if(v instanceof TextView) {
            TextView tv = (TextView)v;
            tv.setTypeface(null, 1);
         }
      }

      // Filter visibility is reapplied from the activity's stored flag before either branch, so it
      // comes out the same whichever tab is chosen.
      this.transactionActivity.setVisibility(TransactionActivity.isFilterVisible(this.transactionActivity), this.transactionActivity.filterView);
      if(tab.getPosition() == 0) {
         TransactionActivity.setTabSelection(this.transactionActivity, TransactionActivity.TabSelection.TRANSACTION);
         TransactionActivity.updateTabHeader(this.transactionActivity, TransactionActivity.TabSelection.TRANSACTION, TransactionActivity.getTransactionHeaderTitle(this.transactionActivity), TransactionActivity.getTransactionHeaderSubtitle(this.transactionActivity));
         TransactionActivity.updateEmptyState(this.transactionActivity, TransactionActivity.TabSelection.TRANSACTION, this.transactionActivity.transactions.isEmpty());
         TransactionActivity.showTab(this.transactionActivity, TransactionActivity.TabSelection.TRANSACTION);
         // Only the transaction tab updates the filter state, passing both its emptiness and the
         // shared TransactionsCurrentValue filtering flag.
         TransactionActivity.updateFilterState(this.transactionActivity, TransactionActivity.TabSelection.TRANSACTION, this.transactionActivity.transactions.isEmpty(), TransactionsCurrentValue.getSharedInstance().isFilteringTransaction());
      } else if(tab.getPosition() == 1) {
         TransactionActivity.setTabSelection(this.transactionActivity, TransactionActivity.TabSelection.FEE);
         // The fee branch takes emptiness from feesTransactions, sets its header after showing the
         // tab, and then refreshes the fee content.
         TransactionActivity.updateEmptyState(this.transactionActivity, TransactionActivity.TabSelection.FEE, this.transactionActivity.feesTransactions.isEmpty());
         TransactionActivity.showTab(this.transactionActivity, TransactionActivity.TabSelection.FEE);
         TransactionActivity.updateTabHeader(this.transactionActivity, TransactionActivity.TabSelection.FEE, TransactionActivity.getFeeHeaderTitle(this.transactionActivity), TransactionActivity.getFeeHeaderSubtitle(this.transactionActivity));
         TransactionActivity.refreshFeeTab(this.transactionActivity);
      }

      TransactionActivity.onTabChanged(this.transactionActivity);
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
      ViewGroup tabLayoutView = (ViewGroup)TransactionActivity.getTabLayout(this.transactionActivity).getChildAt(0);
      int txtPosition = tab.getPosition();
      ViewGroup unselectedTabView = (ViewGroup)tabLayoutView.getChildAt(txtPosition);
      int TAB_LENGTH = unselectedTabView.getChildCount();

      for(int i = 0; i < TAB_LENGTH; ++i) {
         View v = unselectedTabView.getChildAt(i);
         if(v instanceof TextView) {
            TextView tv = (TextView)v;
            // Style 0 restores the normal typeface, undoing the bold set on selection.
            tv.setTypeface(null, 0);
         }
      }

   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
   }
}
