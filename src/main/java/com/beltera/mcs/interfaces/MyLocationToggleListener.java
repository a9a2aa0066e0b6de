package com.beltera.mcs.interfaces;

/**
 * Told when the user turns the "my location" setting on or off.
 */
public interface MyLocationToggleListener {

    void onMyLocationToggleUpdate(boolean isActive);
}
