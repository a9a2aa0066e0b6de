/*
 * Keeps the shared OFWTransactoinsCurrentValue in step with the transaction shown in the detail
 * screen's ViewPager. On each scroll event it reads the transaction at the reported position from
 * the activity's list. It copies that transaction's reference id, date, memo and attachment flag
 * into the shared instance. The other two callbacks do nothing.
 */
package com.beltera.mcs.views;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.model.OFWTransactoinsCurrentValue;
import com.beltera.mcs.model.OndotTransaction;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	
	final OFWTransactionDetailActivity activity;

	public PageChangeListener(OFWTransactionDetailActivity activity) {
		this.activity = activity;
	}	

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

		// ViewPager reports the first visible page here, so during a swipe the stored values
		// follow that page rather than the one that ends up selected; position must lie inside the
		// transaction list or get throws.
		OFWTransactoinsCurrentValue.getSharedInstance().setCurrentTransactionId(OFWTransactionDetailActivity.getTransactions(activity).get(position).getTransactionReferenceId());
		OFWTransactoinsCurrentValue.getSharedInstance().setCurrentTransactionTime(OFWTransactionDetailActivity.getTransactions(activity).get(position).getTransDate());
		OFWTransactoinsCurrentValue.getSharedInstance().setCurrentMemo(OFWTransactionDetailActivity.getTransactions(activity).get(position).getMemo());
		OFWTransactoinsCurrentValue.getSharedInstance().setHaveAttachment(OFWTransactionDetailActivity.getTransactions(activity).get(position).haveAttachment());
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
		
	}

}
