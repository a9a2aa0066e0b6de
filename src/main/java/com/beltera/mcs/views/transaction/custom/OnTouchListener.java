package com.beltera.mcs.views.transaction.custom;

/**
 * Told when the user touches the map or street view of a transaction (true while pressed down),
 * so that the scrolling page can let the map take the gesture.
 */
public interface OnTouchListener {

    void onTouch(boolean touched);
}
