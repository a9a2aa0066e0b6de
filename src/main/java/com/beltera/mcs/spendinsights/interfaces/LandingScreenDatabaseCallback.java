package com.beltera.mcs.spendinsights.interfaces;

/**
 * Gets what a landing screen database load collected.
 */
public interface LandingScreenDatabaseCallback {

    void onCursorDataCollected(int id, Object data);
}
