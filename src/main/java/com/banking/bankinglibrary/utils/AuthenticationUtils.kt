package com.banking.bankinglibrary.utils

import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer
import com.banking.bankinglibrary.model.datacontainer.MFADataContainer
import com.banking.bankinglibrary.model.datacontainer.authentication.APXAuthentication
import session.SessionManager

/** Turns the gateway's login replies into the session's data. */
object AuthenticationUtils {

    /** The login reply as the session's data container (its MFA state). */
    @JvmStatic
    fun toDataContainer(authentication: APXAuthentication): BaseDataContainer =
        toMfaDataContainer(authentication)

    /**
     * The MFA state of the login reply; the post-login conditions it names become the session's
     * conditions.
     */
    @JvmStatic
    fun toMfaDataContainer(authentication: APXAuthentication): MFADataContainer {
        val container = MFADataContainer()
        container.mfaType = authentication.mfaType
        container.mfaStatus = authentication.mfaStatus
        container.displayNumberList = authentication.displayNumberList
        container.isFirstTimeOOBUser = authentication.firstTimeOOBUser
        PostLoginConditionsHelper.setPostLoginConditions(authentication.postLoginConditions)
        return container
    }

    /**
     * A refused login (a user error) leaves no session behind: the authorization token and state
     * handle of the attempt are dropped.
     */
    @JvmStatic
    fun handleAuthenticationError(errorDataContainer: ErrorDataContainer) {
        if ("USER_ERROR".equals(errorDataContainer.errorType, ignoreCase = true)) {
            val headers = SessionManager.getDataStore().headerMap
            headers.remove(Utils.getStringResource(R.string.authorization_token))
            headers.remove(Utils.getStringResource(R.string.intuit_ifs_statehandle))
        }
    }
}
