package com.beltera.mcs.spendinsights.interfaces;

/**
 * Told where a tap on the category graph landed: the circle in the middle, a slice, or outside
 * the ring.
 */
public interface CardSelectionCallback {

    void onInnerCircleClick();

    void onSliceClick();

    void onOuterClick();
}
