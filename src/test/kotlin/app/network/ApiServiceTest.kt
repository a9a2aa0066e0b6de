/*
 * Builds ApiService with Retrofit against a base URL whose path is /mobile/. It then inspects the
 * requests its calls would send, without sending them, to check the method, path and query names.
 */
package app.network

import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiServiceTest {

    private val api = Retrofit.Builder()
        .baseUrl("https://bank.test/mobile/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    @Test
    fun checkImageRequestSendsItsQueryUnderTheServerNames() {
        val request = api.getCheckImage("img-7", "2024-01-31", "1001", "acc-1", "true", "fi-9", "loc-2").request()

        assertEquals("GET", request.method)
        // The relative endpoint path keeps the base URL's /mobile/ prefix.
        assertEquals("/mobile/v1/epoxy/check/image", request.url.encodedPath)
        assertEquals("img-7", request.url.queryParameter("checkImageIdentifier"))
        assertEquals("1001", request.url.queryParameter("checkNumber"))
    }

    @Test
    fun rootedPathIgnoresTheBaseUrlPath() {
        val request = api.initiateOtp(com.banking.core.models.request.InitiateOTPRequestBody()).request()

        assertEquals("POST", request.method)
        // No /mobile/ prefix here, because Retrofit resolves an endpoint path that starts with a
        // slash against the host alone.
        assertEquals("/v1/authentications", request.url.encodedPath)
        // The caller passes only a body, so INITIATE is supplied by ApiService's declaration of
        // initiateOtp.
        assertEquals("INITIATE", request.url.queryParameter("mfaOperation"))
    }
}
