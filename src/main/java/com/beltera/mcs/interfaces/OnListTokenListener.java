package com.beltera.mcs.interfaces;

import com.beltera.mcs.model.WalletToken;

import java.util.List;

/** Receives the wallet tokens of the tracked cards, or the failure of listing them. */
public interface OnListTokenListener {

    void onListToken(boolean success, Exception exception, List<WalletToken> walletTokens);
}
