package com.beltera.mcs.views.primespot;

/**
 * Told when a prime spot of the card page (Google Pay, rewards) is tapped, and when the answer of
 * Google Pay's tap-and-pay has come back.
 */
public interface OnPrimeSpotListener {

    void onClick(PrimeSpotManager.PRIME_SPOT primeSpot);

    void onReceivedTapAndPayResponse();
}
