/*
 * Runs the app's reply parsers on hand-built ApiResponse objects. It covers how the lockout-aware
 * XML parsers map a status to a result code, the fields an error reply yields, reading a deposit
 * slip XML reply, and the JSON user parsers. The last test reads SessionManager's shared data
 * store after parsing, so it relies on those parsers writing what they read into that store.
 */
package app.parser

import app.network.ApiResponse
import app.parsers.UserAccessParser
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserAccessCodeContainer
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserAccessConfiguration
import com.banking.bankinglibrary.model.datacontainer.DepositSlipImageDataContainer
import com.banking.bankinglibrary.model.datacontainer.receipts.IntegrationUserDataContainer
import session.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ParsersTest {

    @Test
    fun lockoutReplyCountsAsSuccessOtherErrorsKeepTheirStatus() {
        val parser = LockoutAwareXmlParser()

        // A 423 reply maps to result code 2002, while a 500 keeps its HTTP status. The error
        // parser gives the same 2002 even with an empty body.
        assertEquals(2002, parser.getResultCode(ApiResponse(423, "<Error/>".toByteArray())))
        assertEquals(500, parser.getResultCode(ApiResponse(500, "<Error/>".toByteArray())))
        assertEquals(2002, LockoutAwareXmlErrorParser().getResultCode(ApiResponse(423, ByteArray(0))))
    }

    @Test
    fun errorReplyGivesBackendCodeMessageAndErrorType() {
        // An empty anonymous subclass, so only ErrorResponseParser's own parseError is exercised.
        val parser = object : ErrorResponseParser() {}

        val userError = parser.parseError(
            ApiResponse(404, """{"code":"ERR-41","message":"No such account","extra":1}""".toByteArray())
        )
        // With a 503 status the error type is APP_ERROR, where the 404 above gave USER_ERROR. The
        // unknown extra field in the first reply does not stop parsing.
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

        // Only the result's type is checked, not the decoded image.
        assertTrue(result is DepositSlipImageDataContainer)
    }

    @Test
    fun userReplyParsersReadTheirJsonAndKeepItInTheSession() {
        val store = SessionManager.getDataStore()

        // A 200 reply gives result code 2002, and the next assertion shows that the container was
        // stored under its class name.
        assertEquals(2002, IntegrationUserParser().getResultCode(
            ApiResponse(200, """{"integrationUserInternalId":"iu-7"}""".toByteArray())
        ))
        assertEquals("iu-7", (store.getDataContainer(IntegrationUserDataContainer::class.java.name)
            as IntegrationUserDataContainer).integrationUserInternalId)

        val code = UserAccessCodeParser().parseResponse(
            ApiResponse(200, """{"otp":"448190","otpAge":"150"}""".toByteArray())
        ) as UserAccessCodeContainer
        assertEquals("448190", code.getOtp())
        // otpAge is not kept as sent: "150" in the reply reads back as "2".
        assertEquals("2", code.getOtpAge())

        val access = UserAccessParser().parse(ApiResponse(200, ("""{"landingPageInfo":[""" +
            """{"firstName":"zoe","lastName":"Adams"},{"firstName":"Al","lastName":"Brown"}]}""").toByteArray()))
            as UserAccessConfiguration
        // Users come back sorted by first name, "Al" before "zoe", although the reply lists them
        // the other way round.
        assertEquals(listOf("Al", "zoe"), access.userList.map { it.firstName })
        // The parser also puts that same sorted list into the session's data store, keyed by the
        // User class name.
        assertEquals(access.userList, store.getDataContainer(UserAccessConfiguration.User::class.java.name))
    }
}
