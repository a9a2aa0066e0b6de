/*
 * Implements an X509TrustManager that pins server certificates by public key. A server chain first
 * goes through every trust manager from a TrustManagerFactory, and any failure there becomes a
 * CertificateException. Then each certificate's RSA public key is Base64-encoded and compared with
 * the configured pins. The first match ends the search, and no match throws a CertificateException
 * listing the pins and the hex form of each key checked. Client chains go to
 * HttpsTrustManager.validateCertificates, and no accepted issuers are reported.
 */
package com.beltera.mcs.http;

import android.util.Base64;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang3.ArrayUtils;

public final class PubKeyManager implements X509TrustManager {

    /**
     * Shared by all instances and created once when the class loads.
     */
    private static MCSLogger logger;

    static {
        try {
            logger = new MCSLogger();
        } catch (PubKeyManager$Exception e) {
        }
    }

    /**
     * An empty array matches nothing, so with no pins every server chain that reaches the pin
     * check is rejected.
     */
    private String[] pins = new String[0];
    // null makes the factory use the platform's default trust store
    private KeyStore trustStore = null;

    public PubKeyManager(String[] pins) {
        // A null or empty argument keeps the empty default. Otherwise the caller's array is stored
        // by reference, so later changes to it change the pins.
        if ((pins != null) && (pins.length > 0)) {
            this.pins = pins;
        }
    }

    /**
     * Matching is an exact, case-sensitive comparison of the single-line Base64 key against each
     * pin. Only a match is logged, with both key forms.
     */
    private boolean matchesPin(String encodedKey, String hexKey) {
        boolean matched = ArrayUtils.contains(pins, encodedKey);
        if (matched) {
            int key = StringDecoder.regionMatches();
            String tag = StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 49) : "", -86);
            key = StringDecoder.regionMatches();
            String prefix = StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(19, ""), 735);
            key = StringDecoder.regionMatches();
            String infix = StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(100, "") : "", 156);
            logger.debug(tag, prefix + encodedKey + infix + hexKey);
        }
        return matched;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        HttpsTrustManager.validateCertificates(chain);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A null or empty chain fails with IllegalArgumentException, not CertificateException,
        // before any trust check runs.
        if (chain == null) {
            int key = StringSlicer.substring();
            throw new IllegalArgumentException(StringSlicer.substring(1989, key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 83)));
        }
        if (chain.length <= 0) {
            int key = StringSlicer.substring();
            throw new IllegalArgumentException(StringSlicer.substring(215, key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 68)));
        }
        try {
            int key;
            int index;
            if (Integer.parseInt("") != 0) {
                key = 1;
                index = 1;
            } else {
                key = StringSlicer.substring();
                index = 147;
            }
            String algorithm = StringSlicer.substring(index, key * 5 % key == 0 ? "" : StringSlicer.substring(104, ""));
            TrustManagerFactory factory = null;
            if (Integer.parseInt("") == 0) {
                factory = TrustManagerFactory.getInstance(algorithm);
                factory.init(trustStore);
            }
            // Every manager must accept the chain, and the first one that throws ends the loop.
            TrustManager[] trustManagers = factory.getTrustManagers();
            int i = trustManagers.length;
            for (int j = 0; j < i; j++) {
                ((X509TrustManager) trustManagers[j]).checkServerTrusted(chain, authType);
            }
        } catch (Exception e) {
            // Runtime exceptions are wrapped too, so callers of this stage only see
            // CertificateException.
            throw new CertificateException(e);
        }

        // The chain is accepted only if one of its public keys matches a configured pin
        boolean matched = false;
        StringBuilder keysBuilder = new StringBuilder();
        int count = chain.length;
        for (int n = 0; n < count; n++) {
            X509Certificate certificate = chain[n];

            // This cast is outside the try, so a non-RSA key escapes as ClassCastException.
            RSAPublicKey publicKey = (RSAPublicKey) certificate.getPublicKey();

            // Signum 1 reads the encoded key bytes as unsigned. toString(16) drops leading zeros,
            // so bytes 0x0A 0xFF give "aff".
            BigInteger keyValue = new BigInteger(1, publicKey.getEncoded());
            String hexKey = keyValue.toString(16);

            keysBuilder.append(hexKey).append('\n');
            // Flag 0 is Base64.DEFAULT, which wraps lines at 76 characters. The next line strips
            // those breaks so the key can equal a one-line pin.
            String base64Key = Base64.encodeToString(publicKey.getEncoded(), 0);
            String encodedKey = base64Key.replaceAll("\n", "");

            matched = matchesPin(encodedKey, hexKey);
            if (matched) {
                break;
            }
        }
        if (!matched) {
            int key;
            int key2;
            // The message holds the pins as ArrayUtils.toString renders them, such as "{a,b}",
            // followed by every key's hex on its own line.
            throw new CertificateException(StringSlicer.substring(4, (key = StringSlicer.substring()) * 5 % key == 0 ? "" : StringSlicer.substring(21, "")) + ArrayUtils.toString(pins) + StringSlicer.substring(77, (key2 = StringSlicer.substring()) * 2 % key2 == 0 ? "" : StringSlicer.substring(117, "")) + keysBuilder);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
