/*
 * Forwards every scroll event of a transaction list to the owning fragment's scroll listener and
 * asks that listener for the next page once the scroll reaches a fixed distance from the end. The
 * fragment supplies both the listener and its page index. When the fragment has no listener set,
 * scrolling does nothing here.
 */
package com.beltera.mcs.views.transaction;

import android.widget.AbsListView;

class PagingScrollListener implements AbsListView.OnScrollListener {

    final TransactionsListsFragment fragment;
    private boolean canRequest;
    /**
     * End position (first visible plus visible count) seen on the previous callback, starting at
     * 0; it lets a request be skipped when that position has not moved.
     */
    private int previousEnd;

    public PagingScrollListener(TransactionsListsFragment fragment) {
        this.fragment = fragment;
        this.previousEnd = 0;
        this.canRequest = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (TransactionsListsFragment.getTransactionScrollListener(fragment) != null) {
            TransactionsListsFragment.getTransactionScrollListener(fragment).onTransactionScroll(fragment.getIndex(),
                    firstVisibleItem,
                    visibleItemCount,
                    totalItemCount, false);
            if (canRequest) {
                int adjustedFirstVisibleItem = firstVisibleItem;
                int totalTransactionAcceptinPage = 20;
                // Fires when exactly 20 items lie below the visible window; with 100 items and 10
                // visible, that is first visible item 70.
                if (totalItemCount - visibleItemCount
                        == adjustedFirstVisibleItem + totalTransactionAcceptinPage) {
                    canRequest = false;
                    // onScroll can repeat for the same position, so a page is only requested when
                    // the end position differs from the last callback.
                    if (previousEnd != (firstVisibleItem + visibleItemCount)) {
                        TransactionsListsFragment.getTransactionScrollListener(fragment).onNextRequest(fragment.getIndex());
                    }
                    canRequest = true;
                }
            }
            previousEnd = (firstVisibleItem + visibleItemCount);
        }
    }
}
