// Stand-in for Google's Tap and Pay SDK (com.google.android.gms:play-services-tapandpay, served only
// from Google's own repository, not Maven Central): the entry point, its listener and the card
// network codes the card app uses. The client it hands out sees no Google Pay wallet on the device.
package com.google.android.gms.tapandpay;

import android.content.Context;

public final class TapAndPay {

    public static final int CARD_NETWORK_MASTERCARD = 3;
    public static final int CARD_NETWORK_VISA = 4;

    public interface DataChangedListener {
        void onDataChanged();
    }

    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient(context);
    }
}
