package app.parser

import app.network.ApiResponse
import com.banking.bankinglibrary.model.datacontainer.DepositSlipImageDataContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ParsersTest {

    @Test
    fun lockoutReplyCountsAsSuccessOtherErrorsKeepTheirStatus() {
        val parser = LockoutAwareXmlParser()

        assertEquals(2002, parser.getResultCode(ApiResponse(423, "<Error/>".toByteArray())))
        assertEquals(500, parser.getResultCode(ApiResponse(500, "<Error/>".toByteArray())))
        assertEquals(2002, LockoutAwareXmlErrorParser().getResultCode(ApiResponse(423, ByteArray(0))))
    }

    @Test
    fun errorReplyGivesBackendCodeMessageAndErrorType() {
        val parser = object : ErrorResponseParser() {}

        val userError = parser.parseError(
            ApiResponse(404, """{"code":"ERR-41","message":"No such account","extra":1}""".toByteArray())
        )
        val appError = parser.parseError(ApiResponse(503, """{"code":"E9"}""".toByteArray()))

        assertEquals("ERR-41", userError.errorCode)
        assertEquals("No such account", userError.errorMessage)
        assertEquals("USER_ERROR", userError.errorType)
        assertEquals(404, userError.httpStatusCode)
        assertEquals("APP_ERROR", appError.errorType)
    }

    @Test
    fun depositSlipXmlIsReadIntoItsContainer() {
        val result = DepositSlipXmlParser().parseResponse(
            ApiResponse(200, "<DepositSlipImage><Image>AAEC</Image></DepositSlipImage>".toByteArray())
        )

        assertTrue(result is DepositSlipImageDataContainer)
    }
}
