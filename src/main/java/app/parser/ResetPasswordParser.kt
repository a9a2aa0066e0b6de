/*
 * Decodes the reset-password response with Gson. When that yields a container, it stores the
 * container in the session data store under the container class's name and then returns it.
 */
package app.parser

import session.SessionManager
import app.network.ApiResponse
import app.parsers.ResponseParser
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserResetPasswordContainer
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.google.gson.GsonBuilder

class ResetPasswordParser : ResponseParser() {

    /**
     * Parses the response of the ResetPassword service into a UserResetPasswordContainer
     * */
    @Throws(Exception::class)
    override fun parseResponse(response: ApiResponse): BaseDataContainer? {
        // Gson gives null for an empty body or JSON null, so the result is nullable and the store
        // step is skipped.
        val userResetPasswordContainer: UserResetPasswordContainer? =
            GsonBuilder().create().fromJson(
                String(
                    response.body,
                    Charsets.UTF_8
                ), UserResetPasswordContainer::class.java
            )

        if (userResetPasswordContainer != null) {
            SessionManager.getDataStore().putDataContainer(UserResetPasswordContainer::class.java.name, userResetPasswordContainer)
        } else {
            // Both branches return the same value; only the non-null case touches the store.
            return userResetPasswordContainer
        }
        return userResetPasswordContainer
    }
}
