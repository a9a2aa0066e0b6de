/*
 * Decodes an authentication JSON body into an MFA data container. For a first-time out-of-band
 * user when OTP MFA is disabled, it also replaces the session's authorization token header with a
 * state-handle header taken from that token's stateHandle claim. The result is null when the body
 * decodes to null.
 */
package app.parser

import app.config.ConfigLookup
import session.SessionManager
import app.network.ApiResponse
import com.auth0.android.jwt.JWT
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.banking.bankinglibrary.utils.AuthenticationUtils
import com.banking.bankinglibrary.utils.Utils
import java.io.IOException

/**
 * @constructor
 * MfaParser is use to converse API response to MFADataContainer object of Authentication module
 * */
class MfaParser : BaseAuthErrorParser() {

    @Throws(IOException::class)
    override fun parseResponse(response: ApiResponse): BaseDataContainer? {
        val apxAuthentication = authenticationAdapter.fromJson(
            String(
                response.body,
                Charsets.UTF_8
            )
        )

        val mfaDataContainer = if (apxAuthentication != null) {
            AuthenticationUtils.toMfaDataContainer(apxAuthentication)
        } else {
            null
        }

        val otpEnabled = ConfigLookup.getConfiguration(FISpecificConfiguration::class.java).isOtpMfaEnabled

        // The header rewrite needs all three: a container was built, the user is a first-time OOB
        // user, and OTP MFA is off; otherwise the header map is left untouched.
        if (mfaDataContainer != null && mfaDataContainer.isFirstTimeOOBUser && !otpEnabled) {
            // The token is read before removal so its value survives; the header is removed even
            // when no token was present.
            val state = SessionManager.getDataStore().headerMap.get(
                Utils.getStringResource(R.string.authorization_token)
            )

            //remove the authorization token from the header map
            SessionManager.getDataStore().headerMap
                .remove(Utils.getStringResource(R.string.authorization_token))

            if (state != null) {
                // The JWT is decoded without checking its signature; a malformed token throws
                // here, after the authorization header has already been removed.
                val jwt = JWT(state)
                SessionManager.getDataStore().headerMap
                    .put(
                        Utils.getStringResource(R.string.intuit_ifs_statehandle),
                        jwt.getClaim("stateHandle").asString()
                    )
            }
        }

        return mfaDataContainer
    }
}
