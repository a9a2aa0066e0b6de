package oauth

import oauth.signpost.OAuth
import oauth.signpost.basic.DefaultOAuthConsumer
import oauth.signpost.http.HttpRequest
import java.io.InputStream

/**
 * Signs a request with OAuth 1 (HMAC-SHA1, through the signpost library): the value of the
 * Authorization header for the URL, the consumer key and secret and the session's token and
 * secret. Method type 1 is a POST, any other a GET.
 */
object OAuthSignatureBuilder {
    @JvmStatic
    fun sign(consumerKey: String?, consumerSecret: String?, token: String?, tokenSecret: String?, url: String,
             methodType: Int): String {
        val consumer = DefaultOAuthConsumer(consumerKey, consumerSecret)
        consumer.setTokenWithSecret(token, tokenSecret)
        val request = UnsentRequest(if (methodType == 1) "POST" else "GET", url)
        consumer.sign(request)
        return request.getHeader(OAuth.HTTP_AUTHORIZATION_HEADER) ?: ""
    }

    /** A request that is only signed, never sent: its method, URL and headers. */
    private class UnsentRequest(private val method: String, private var url: String) : HttpRequest {
        private val headers = LinkedHashMap<String, String>()

        override fun getMethod(): String = method

        override fun getRequestUrl(): String = url

        override fun setRequestUrl(url: String) {
            this.url = url
        }

        override fun setHeader(name: String, value: String) {
            headers[name] = value
        }

        override fun getHeader(name: String): String? = headers[name]

        override fun getAllHeaders(): Map<String, String> = headers

        override fun getMessagePayload(): InputStream? = null

        override fun getContentType(): String? = null

        override fun unwrap(): Any = this
    }
}
