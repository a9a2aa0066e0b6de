/*
 * Drives paging of the transaction list from a TransactionActivity's scroll callbacks. The scroll
 * callback and the explicit next-page request both go through loadNextPage. It advances the
 * activity's current page and start index before calling requestData, so the request sees the new
 * values. On the scroll path, whether more data exists is checked both by the pager's hasMore flag
 * and by the shared TransactionsCurrentValue.
 */
package com.beltera.mcs.views;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.transaction.TransactionTypePagerAdapter;

class TransactionActivity$ScrollListener implements TransactionTypePagerAdapter.TransactionScrollListener {
   final TransactionActivity transactionActivity;

   public TransactionActivity$ScrollListener(TransactionActivity activity) {
      this.transactionActivity = activity;
   }

   @Override
   public void onTransactionScroll(int tabId, int pastVisiblesItems, int visibleItemCount, int totalItemCount, boolean hasMore) {
      // Loads once the last visible row reaches the end. For example, 15 rows scrolled past plus 5
      // visible against 20 total gives 20 >= 20.
      if(hasMore && pastVisiblesItems + visibleItemCount >= totalItemCount) {
         this.loadNextPage(tabId);
      }

   }

   private void loadNextPage(int tabId) {
      // Only tab id 1 pages, and the page counter stops advancing at 799. For example, page 2 with
      // start index 20 and page size 10 becomes page 3 with start index 30.
      if(1 == tabId && TransactionsCurrentValue.getSharedInstance().getHaveNext() && TransactionActivity.getCurrentPage(this.transactionActivity).intValue() < 799) {
         TransactionActivity.setCurrentPage(this.transactionActivity, Integer.valueOf(TransactionActivity.getCurrentPage(this.transactionActivity).intValue() + 1));
         TransactionActivity.setStartIndex(this.transactionActivity, Integer.valueOf(TransactionActivity.getPageSize(this.transactionActivity) + TransactionActivity.getStartIndex(this.transactionActivity).intValue()));
         this.transactionActivity.requestData();
         MCSLogger logger = this.transactionActivity.logger;
         int tagKey = StringSlicer.substring();
         String tag = StringSlicer.substring(391, tagKey * 3 % tagKey != 0 ? StringDecoder.regionMatches("", 31) : "");
         int prefixKey = StringSlicer.substring();
         String prefix = StringSlicer.substring(10, prefixKey * 2 % prefixKey == 0 ? "" : StringDecoder.regionMatches("", 108));
         logger.debug(tag, prefix + TransactionActivity.getPageSize(this.transactionActivity) + "" + TransactionActivity.getCurrentPage(this.transactionActivity) + "" + TransactionActivity.getStartIndex(this.transactionActivity) + "");
      }

   }

   @Override
   public void onNextRequest(int tabId) {
      try {
         // Unlike the scroll path, this ignores hasMore and relies only on the checks inside
         // loadNextPage.
         this.loadNextPage(tabId);
      } catch (TransactionActivity$ArrayOutOfBoundsException e) {
      }

   }
}
