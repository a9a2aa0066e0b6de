/*
 * Sets screen-reader traversal order for the left arrow, which PageChangeListener gives this
 * delegate on every page after the first. The arrow is read after the last visible description row
 * and before the right arrow, or before the apply button on the last page, where the right arrow
 * is hidden. Any exception while reading the pager or list is logged, and the default node setup
 * still runs.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.cardselection;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

/*
Accessibility delegate class to handle the left arrow of the card selection screen.
 */
class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {

    /*
    Variable to hold the current page position.
     */
    final int position;
    /*
    Variable to hold the page change listener.
     */
    final PageChangeListener pageChangeListener;

    /*
    Constructor to initialize the pageChangeListener and the current page position.
     */
    public ItemAccessibilityDelegate(PageChangeListener pageChangeListener, int position) {
        this.pageChangeListener = pageChangeListener;
        this.position = position;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        try {
            // Example: with three cards, position 2 is followed by the apply button and position 1
            // by the right arrow.
            if (position == CardSelectionActivity.getViewPager(pageChangeListener.activity).getAdapter().getCount() - 1) {
                info.setTraversalBefore(CardSelectionActivity.getApplyButton(pageChangeListener.activity));
            } else {
                info.setTraversalBefore(CardSelectionActivity.getRightArrow(pageChangeListener.activity));
            }
            // Skipped when the description list has no child view at that index.
            if (CardSelectionActivity.getDescriptionListView(pageChangeListener.activity).getChildAt(CardSelectionActivity.getDescriptionListView(pageChangeListener.activity).getLastVisiblePosition()) != null) {
                info.setTraversalAfter(CardSelectionActivity.getDescriptionListView(pageChangeListener.activity).getChildAt(CardSelectionActivity.getDescriptionListView(pageChangeListener.activity).getLastVisiblePosition()));
            }

        } catch (Exception e) {
            CardSelectionActivity.getLogger(pageChangeListener.activity).debug(
                    StringDecoder.regionMatches("", 3843),
                    new StringBuilder().append(StringDecoder.regionMatches("", 2109))
                            .append(e.getMessage()).toString()
            );
        }

        super.onInitializeAccessibilityNodeInfo(host, info);
    }
}
