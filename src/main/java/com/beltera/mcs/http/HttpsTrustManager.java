package com.beltera.mcs.http;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * The certificate checks that the card app's trust managers share.
 */
final class HttpsTrustManager {

    private HttpsTrustManager() {
    }

    /**
     * Accepts a chain only when each of its certificates is valid at this moment.
     */
    static void validateCertificates(X509Certificate[] chain) throws CertificateException {
        for (X509Certificate certificate : chain) {
            certificate.checkValidity();
        }
    }
}
