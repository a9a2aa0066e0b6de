/*
 * Builds the app's shared OkHttp and Apollo clients from a caller-supplied OkHttp client. Both are
 * lazy: the first read of okHttpClient copies the origin client's settings through newBuilder and
 * adds a disk cache, certificate pins, timeouts, a dispatcher, hostname verification, connection
 * specs and two request interceptors. apolloClient reuses that same configured instance for the
 * GraphQL server URL. The origin client itself is left unchanged.
 */
package me.greenlight.platform.networking

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import me.greenlight.platform.foundation.Networking
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import java.io.File
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

class NetworkingImpl(
    private val cacheDir: File,
    private val environment: Environment,
    private val graphQLServerUrl: String,
    private val originOkHttpClient: OkHttpClient,
    extraHostnamesVerifier: List<String> = emptyList(),
    extraCertificatePinner: List<String> = emptyList()
): Networking {
    /**
     * Because this is lazy, hostnamesVerifierList and certificatePinnerList, declared below, are
     * already initialized when configure runs on first access.
     */
    override val okHttpClient: OkHttpClient by lazy { configure(originOkHttpClient) }
    /**
     * Reading this also forces okHttpClient, so both clients share one configured OkHttp client.
     */
    override val apolloClient: ApolloClient by lazy { apolloClientBuilder().build() }

    /**
     * Debug builds accept a hostname only if it ends with one of these suffixes; caller extras are
     * appended.
     */
    private val hostnamesVerifierList = listOf(
        "mainsite.example", "testsite.example", "share.cardsite.example", "platform.devhost.example", "maps.googleapis.com"
    ) + extraHostnamesVerifier
    /**
     * Each pattern here, plus any caller extras, is pinned to the single CERTIFICATE_PIN hash; a
     * "*." pattern covers one subdomain level.
     */
    private val certificatePinnerList = listOf(
        "app2.mainsite.example", "stage.mainsite.example", "api.mainsite.example", "feature.mainsite.example",
        "*.testsite.example", "*.platform.devhost.example"
    ) + extraCertificatePinner

    private fun apolloClientBuilder(): ApolloClient.Builder {
        return ApolloClient.Builder()
            .okHttpClient(okHttpClient)
            .serverUrl(graphQLServerUrl)
    }

    private fun certificatePinner(): CertificatePinner =
        CertificatePinner.Builder()
            .apply {
                certificatePinnerList.forEach {
                    add(it, CERTIFICATE_PIN)
                }
            }
            .build()

    /**
     * The builder starts from the origin client's settings, so each setter below overrides
     * whatever the origin had.
     */
    private fun configure(client: OkHttpClient): OkHttpClient =
        with (client.newBuilder()) {
            cache(provideCache())
            certificatePinner(certificatePinner())
            connectTimeout(HTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            readTimeout(HTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            writeTimeout(HTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            dispatcher(dispatcher())
            hostnameVerifier(defaultHostnameVerifier())
            connectionSpecs(connectionSpecs())

            // If the factory cannot be created it is null, and the builder keeps its existing
            // socket factory; the same happens if fetching the trust manager throws either caught
            // exception.
            val tlsSocketFactory = provideTLSSocketFactory()
            if (tlsSocketFactory != null) {
                try {
                    val trustManager = tlsSocketFactory.systemDefaultTrustManager()
                    sslSocketFactory(tlsSocketFactory, trustManager)
                } catch (keyManagementException: KeyManagementException) {
                    keyManagementException.printStackTrace()
                } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
                    noSuchAlgorithmException.printStackTrace()
                }
            }

            // Each interceptor is added only when the origin lacks one of that class, which avoids
            // a second copy; added ones run after the origin's own application interceptors.
            if (client.interceptors.none {
                    it is LocalDatetimeRequestInterceptor
            }) addInterceptor(LocalDatetimeRequestInterceptor())
            if (client.interceptors.none {
                    it is UserAgentInterceptor
            }) addInterceptor(UserAgentInterceptor(environment.appName, environment.appVersionName, environment.appVersionCode))

            build()
        }

    /**
     * CLEARTEXT lets plain http URLs through, while https connections must negotiate TLS 1.2 with
     * MODERN_TLS cipher suites.
     */
    private fun connectionSpecs(): ArrayList<ConnectionSpec> {
        val spec =
            ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2)
                .build()
        val cleartext = ConnectionSpec.CLEARTEXT

        return arrayListOf(spec, cleartext)
    }

    private fun defaultHostnameVerifier(): HostnameVerifier {
        val platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        return when (BuildConfig.BUILD_TYPE) {
            "debug" -> {
                // In debug builds, accept a valid session for any hostname that ends with one of the known domains
                // and matches the peer certificate.
                HostnameVerifier { hostname, session ->
                    hostnamesVerifierList.any { hostname.endsWith(it) } &&
                        platformVerifier.verify(hostname, session) && session.isValid
                }
            }

            // Otherwise the hostname must match the peer certificate.
            else -> HostnameVerifier { hostname, session -> platformVerifier.verify(hostname, session) && session.isValid }
        }
    }

    /**
     * @see Dispatcher.getMaxRequests
     */
    private fun dispatcher(): Dispatcher =
        Dispatcher().apply {
            // Both limits are 10, so one host can occupy every concurrent slot, and further calls
            // wait in the dispatcher queue.
            maxRequests = MAX_REQUESTS
            maxRequestsPerHost = MAX_REQUESTS
        }

    private fun provideCache(): Cache {
        val httpCacheDirectory = File(cacheDir, HTTP_CACHE_PATHNAME)
        // Creates the http-cache folder under cacheDir on first use; the Cache is capped at
        // MAX_CACHE_SIZE bytes.
        if (!httpCacheDirectory.exists()) httpCacheDirectory.mkdirs()

        return Cache(httpCacheDirectory, MAX_CACHE_SIZE)
    }

    private fun provideTLSSocketFactory(): TLSSocketFactory? =
        try {
            TLSSocketFactory()
        } catch (keyManagementException: KeyManagementException) {
            keyManagementException.printStackTrace()
            null
        } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace()
            null
        }

    companion object {
        /**
         * Applied separately to connect, read and write, so these are per-phase limits rather than
         * a limit on the whole call.
         */
        private const val HTTP_TIMEOUT_SECONDS = 30L
        private const val HTTP_CACHE_PATHNAME = "http-cache"
        private const val MAX_CACHE_SIZE = 5242880L // 5 MiB
        private const val MAX_REQUESTS = 10

        private const val CERTIFICATE_PIN = "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="
    }
}
