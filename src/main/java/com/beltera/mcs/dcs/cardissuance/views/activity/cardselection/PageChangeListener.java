/*
 * Keeps the card selection screen in step with the pager; initViewPager registers one instance
 * after setting the adapter. Each selected page takes its card from the CardBase64Image singleton,
 * shows it through showCardData, toggles the arrows at the ends and gives each visible arrow a new
 * accessibility delegate holding the current index. It then recolours the dots and moves focus to
 * the title bar. The scroll callbacks do nothing.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.cardselection;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.dcs.cardissuance.data.model.CardBase64Image;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.ArrayList;

/*
Page change listener class to handle the events of swiping.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    /*
    Variable to hold the activity instance.
     */
    final CardSelectionActivity activity;

    /*
    Constructor to initialize the activity instance.
     */
    public PageChangeListener(CardSelectionActivity activity) {
        // Shared with the delegates created below, which reach the activity's views through its
        // static accessors.
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        ArrayList<ProductListResponse.Card> cards = (ArrayList<ProductListResponse.Card>) CardBase64Image.getInstance().getCard();
        if (cards != null) {
            // The adapter was built from this same list, so the position is a valid index into it.
            ProductListResponse.Card card = cards.get(position);
            if (card != null) {
                activity.showCardData(card);
            }
        }

        int currentItem = CardSelectionActivity.getViewPager(activity).getCurrentItem();
        // Example with three cards: page 2 hides the right arrow, page 1 shows both arrows with
        // new delegates, and page 0 hides the left arrow.
        if (currentItem == CardSelectionActivity.getViewPager(activity).getAdapter().getCount() - 1) {
            CardSelectionActivity.getRightArrow(activity).setVisibility(View.GONE);
            CardSelectionActivity.getRightArrowImage(activity).setVisibility(View.GONE);
        } else {
            CardSelectionActivity.getRightArrow(activity).setVisibility(View.VISIBLE);
            CardSelectionActivity.getRightArrowImage(activity).setVisibility(View.VISIBLE);
            // A new delegate is needed each time because it holds the page index that decides its
            // traversal order.
            ViewCompat.setAccessibilityDelegate(CardSelectionActivity.getRightArrow(activity), new CardAccessibilityDelegate(this, currentItem));
        }

        if (currentItem == 0) {
            CardSelectionActivity.getLeftArrow(activity).setVisibility(View.GONE);
            CardSelectionActivity.getLeftArrowImage(activity).setVisibility(View.GONE);
        } else {
            CardSelectionActivity.getLeftArrow(activity).setVisibility(View.VISIBLE);
            CardSelectionActivity.getLeftArrowImage(activity).setVisibility(View.VISIBLE);
            ViewCompat.setAccessibilityDelegate(CardSelectionActivity.getLeftArrow(activity), new ItemAccessibilityDelegate(this, currentItem));
        }

        CardSelectionActivity.refreshTabIndicators(activity, position);
        // Input and screen-reader focus both move to the title bar, so a screen reader starts from
        // the top after each swipe.
        CardSelectionActivity.getHeaderTitleView(activity).setFocusable(true);
        CardSelectionActivity.getTitleView(activity).requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(CardSelectionActivity.getTitleText(activity), AccessibilityEvent.TYPE_VIEW_FOCUSED);
        OnDotAppUtils.requestAccessibilityFocus(activity, CardSelectionActivity.getAccessibilityTitleView(activity));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
