package com.beltera.mcs.interfaces;

/** Receives the state of one card's wallet token and whether it is the default card. */
public interface OnTokenStatusListener {

    void onTokenStatus(boolean success, int tokenState, boolean isDefaultCard);
}
