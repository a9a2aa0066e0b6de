// Stand-in for Google's Tap and Pay SDK (com.google.android.gms:play-services-tapandpay, not on Maven
// Central): the client with the calls the card app makes. There is no Google Pay wallet behind it:
// wallet and token queries fail with "no active wallet" (status 15002), the token list is empty and
// the calls that would open Google Pay screens do nothing.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class TapAndPayClient {

    private static final int TAP_AND_PAY_NO_ACTIVE_WALLET = 15002;

    private final Context context;

    TapAndPayClient(Context context) {
        this.context = context;
    }

    private static <T> Task<T> noWallet() {
        return Tasks.forException(new ApiException(new Status(TAP_AND_PAY_NO_ACTIVE_WALLET)));
    }

    public Task<String> getActiveWalletId() {
        return noWallet();
    }

    public Task<String> getStableHardwareId() {
        return noWallet();
    }

    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String issuerTokenId) {
        return noWallet();
    }

    public Task<List<TokenInfo>> listTokens() {
        return Tasks.forResult(new ArrayList<>());
    }

    public void createWallet(Activity activity, int requestCode) {
    }

    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
    }

    public void requestSelectToken(Activity activity, String issuerTokenId, int tokenServiceProvider, int requestCode) {
    }

    public void registerDataChangedListener(TapAndPay.DataChangedListener listener) {
    }

    public void removeDataChangedListener(TapAndPay.DataChangedListener listener) {
    }
}
