package com.alvetec.rdcframework

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A deposit server on 127.0.0.1 for tests: answers "METHOD /path" with the JSON given for it
 * ("{}" otherwise) and keeps the requests it saw.
 */
class LocalDepositServer(private val answers: Map<String, String>) : AutoCloseable {
    val requests: MutableList<String> = Collections.synchronizedList(ArrayList())
    private val seen = CountDownLatch(1)
    private var expected: String? = null
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)

    init {
        server.createContext("/") { exchange ->
            val request = exchange.requestMethod + " " + exchange.requestURI.path
            exchange.requestBody.readBytes()
            val body = (answers[request] ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
            requests.add(request)
            if (request == expected) seen.countDown()
        }
        server.start()
    }

    val url: String
        get() = "http://127.0.0.1:" + server.address.port + "/rdc/"

    fun expect(request: String) {
        expected = request
    }

    /** Waits until the request given to expect() has been answered. */
    fun await(): Boolean = seen.await(10, TimeUnit.SECONDS)

    override fun close() {
        server.stop(0)
    }
}

/** Runs the main looper until the condition holds (at most 10 s). */
fun waitFor(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(20)
    }
    return false
}
