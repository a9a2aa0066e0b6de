/*
 * Listens for page changes in the account pager and records the chosen page on its
 * AccountDetailActivity. Scroll callbacks do nothing, so only a finished page selection updates
 * the activity.
 */
package com.beltera.mcs.views;

import androidx.viewpager.widget.ViewPager;

class AccountDetailActivity$PageChangeListener implements ViewPager.OnPageChangeListener {
    final AccountDetailActivity accountDetailActivity;

    public AccountDetailActivity$PageChangeListener(AccountDetailActivity accountDetailActivity) {
        this.accountDetailActivity = accountDetailActivity;
    }

    @Override
    public void onPageSelected(int position) {
        try {
            AccountDetailActivity accountDetailActivity = this.accountDetailActivity;
            int i;
            AccountDetailActivity$PageChangeListener pageChangeListener;
            // Integer.parseInt("0") is zero, so the else branch runs: it clears the pending
            // initial-selection flag and sets i to 8, which lets the next block store the
            // position.
            if (Integer.parseInt("0") != 0) {
                i = 6;
                pageChangeListener = null;
            } else {
                accountDetailActivity.initialSelectionPending = false;
                i = 8;
                pageChangeListener = this;
            }
            if (i != 0) {
                pageChangeListener.accountDetailActivity.selectedIndex = position;
            }
            // The activity turns the position into the current account id; an
            // AccountDetailActivity$IOException raised anywhere in this block is swallowed.
            this.accountDetailActivity.setCurrentSelectedAccountId(position);
        } catch (AccountDetailActivity$IOException iOException) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
