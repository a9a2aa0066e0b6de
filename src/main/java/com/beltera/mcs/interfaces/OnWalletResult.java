package com.beltera.mcs.interfaces;

/** Told whether a card is in the Google wallet and whether it is the wallet's default card. */
public interface OnWalletResult {

    void onResult(boolean isCardNotInWallet, boolean isDefaultCard);
}
