package com.beltera.mcs.dcs.cardissuance.views.activity.cardselection;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/*
Accessibility delegate class to handle the right arrow of the card selection screen.
 */
class CardAccessibilityDelegate extends AccessibilityDelegateCompat {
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
    public CardAccessibilityDelegate(PageChangeListener pageChangeListener, int position) {
        this.pageChangeListener = pageChangeListener;
        this.position = position;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        if (position == 0) {
            info.setTraversalAfter(CardSelectionActivity.getDescriptionListView(pageChangeListener.activity));
        } else {
            info.setTraversalAfter(CardSelectionActivity.getLeftArrow(pageChangeListener.activity));
        }
        info.setTraversalBefore(CardSelectionActivity.getApplyButton(pageChangeListener.activity));
        super.onInitializeAccessibilityNodeInfo(host, info);
    }
}
