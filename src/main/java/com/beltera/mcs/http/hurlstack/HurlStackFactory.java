package com.beltera.mcs.http.hurlstack;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;
import com.beltera.mcs.exception.OndotHttpsClientNotCreatedException;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.http.PubKeyManager;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * The HTTP stack of the card app's request queues for its connection mode: the platform's
 * connections, or, when the server's public keys are pinned, connections that accept only a
 * server whose chain holds one of the pinned keys.
 */
public class HurlStackFactory {

    public HurlStack getHurlStack(Context context, int sslMode, String[] pinnedPublicKeys) {
        if (sslMode != HttpAuthModeEnum.AUTH_PUBLIC_KEY_PINNING.getValue()) {
            return new HurlStack();
        }
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new PubKeyManager(pinnedPublicKeys)}, null);
            return new HurlStack(null, sslContext.getSocketFactory());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(new OndotHttpsClientNotCreatedException(e));
        }
    }
}
