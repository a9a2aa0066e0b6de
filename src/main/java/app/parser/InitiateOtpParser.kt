/*
 * Deserializes the response body, read as UTF-8 text, into an InitiateOTPDataContainer with the
 * inherited serializer, saves it in SessionManager and returns that same instance.
 */
package app.parser

import app.network.ApiResponse
import session.SessionManager
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.InitiateOTPDataContainer
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer

/**
 * Parses the BMA initiate-OTP endpoint response (XML) into an InitiateOTPDataContainer
 * and stores it in SessionManager.
 */
class InitiateOtpParser : BaseXmlParser() {

    @Throws(Exception::class)
    override fun parse(response: ApiResponse): BaseDataContainer {
        val initiateOTPDataContainer: InitiateOTPDataContainer =
            serializer.read(
                InitiateOTPDataContainer::class.java,
                response.body.toString(Charsets.UTF_8)
            )
        // Saving comes after deserialization, so an exception from read leaves whatever
        // SessionManager already held untouched.
        SessionManager.getInstance().saveInitiateOtp(initiateOTPDataContainer)
        return initiateOTPDataContainer
    }
}
