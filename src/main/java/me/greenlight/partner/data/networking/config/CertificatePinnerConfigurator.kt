/*
 * Pins every listed host to one SHA-256 public-key hash, so TLS connections to those hosts fail
 * unless the server chain presents a matching key.
 */
package me.greenlight.partner.data.networking.config

import javax.inject.Inject

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/**
 * Configures the [OkHttpClient.Builder] to add certificate pinning for the required domains
 */
internal class CertificatePinnerConfigurator @Inject constructor() : OkHttpClientConfigurator {

    /**
     * Wildcard entries follow OkHttp's rule that a leading asterisk matches exactly one subdomain
     * label.
     */
    private val certificatePinnerList = setOf(
        "app2.fintech-app.example",
        "stage.fintech-app.example",
        "galileo.fintech-app.example",
        "feature.fintech-app.example",
        "*.fintech-app-test.example",
        "*.fintech-app.tech-corp.example",
        "dev.partners.tech-corp.example",
        "stage.partners.tech-corp.example",
        "partners.tech-corp.example"
    )

    override fun configure(okHttpClient: OkHttpClient.Builder) {
        val certificatePinnerBuilder = CertificatePinner.Builder()
        // Each host gets the same single pin.
        certificatePinnerList.forEach { certificatePinnerDomain ->
            certificatePinnerBuilder
                .add(
                    pattern = certificatePinnerDomain,
                    "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="
                )
        }
        // Installing this pinner replaces any pinner set earlier on the same builder.
        okHttpClient.certificatePinner(certificatePinnerBuilder.build())
    }
}
