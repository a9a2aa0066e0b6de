/*
 * Wraps the socket factory of a TLS SSLContext so that every socket made by any createSocket
 * overload has TLSv1.2 as its only enabled protocol. Construction builds the system trust manager
 * first, then an SSLContext initialized with it, whose factory becomes the delegate. Cipher suite
 * queries pass straight through to the delegate.
 */
package me.greenlight.platform.networking

import java.net.InetAddress
import java.net.Socket
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Socket factory whose sockets have TLS 1.2 enabled, trusting the system's certificate
 * authorities.
 */
class TLSSocketFactory @Throws(KeyManagementException::class, NoSuchAlgorithmException::class) constructor() :
    SSLSocketFactory() {

    /**
     * Declared before delegate because property initializers run in order and delegate reads this
     * value.
     */
    private val trustManager: X509TrustManager = systemDefaultTrustManager()

    private val delegate: SSLSocketFactory =
        SSLContext.getInstance("TLS").apply {
            // Null key managers and a null SecureRandom take the provider defaults.
            init(null, arrayOf(trustManager), null)
        }.socketFactory

    /**
     * The platform's default X509 trust manager.
     */
    fun systemDefaultTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trust anchors.
        trustManagerFactory.init(null as KeyStore?)
        // first() throws NoSuchElementException if no X509 trust manager is returned.
        return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * Layers TLS over the existing socket s; with autoClose, closing the result also closes s.
     */
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTLS(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket =
        enableTLS(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTLS(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket =
        enableTLS(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTLS(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Sockets that are not SSLSocket are returned unchanged.
     */
    private fun enableTLS(socket: Socket): Socket {
        if (socket is SSLSocket) {
            socket.enabledProtocols = arrayOf("TLSv1.2")
        }
        return socket
    }
}
