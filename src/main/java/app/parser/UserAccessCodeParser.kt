/*
 * Decodes the access-code response body with Gson into a UserAccessCodeContainer, stores it in the
 * session data store keyed by that class's name, and returns it.
 */
package app.parser

import session.SessionManager
import app.network.ApiResponse
import app.parsers.ResponseParser
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserAccessCodeContainer
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.google.gson.GsonBuilder

/**
 * @constructor
 * UserAccessCodeParser is use to parse response come from server into UserAccessCodeContainer object
 * */
class UserAccessCodeParser : ResponseParser() {
    /**
     * Declared so Java callers can catch parse failures, such as Gson rejecting malformed JSON.
     */
    @Throws(Exception::class)
    override fun parseResponse(response: ApiResponse): BaseDataContainer {
        val userResponse = GsonBuilder().create().fromJson(
            String(
                response.body,
                Charsets.UTF_8
            ),
            UserAccessCodeContainer::class.java
        )
        // There is no null check before storing, unlike the reset-password parser.
        SessionManager.getDataStore().putDataContainer(UserAccessCodeContainer::class.java.name, userResponse)
        return userResponse
    }
}
