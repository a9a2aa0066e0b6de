package com.beltera.mcs.interfaces;

/**
 * Told when the user taps "not now" on the location service help.
 */
public interface LocationServiceHelpClickListener {

    void callNotNowButtonClickListener(boolean notNow);
}
