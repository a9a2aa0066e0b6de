package com.beltera.mcs.model.pushprovisioning;

/** The issuer's push provisioning answer: the part meant for the wallet SDK (Base64). */
public class WalletResponse {

    private String forWalletSdk;

    public String getForWalletSdk() {
        return forWalletSdk;
    }
}
