package app.parsers

import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.TokenEnforcementDataContainer
import com.google.gson.GsonBuilder
import app.network.ApiResponse
import session.SessionManager

/**
 * [ResponseParser] that deserialises the token-enforcement response and persists the result
 * to the data store.
 *
 */
class TokenEnforcementParser : ResponseParser() {

    /**
     * Parses the raw response bytes into a [TokenEnforcementDataContainer] and saves it to the
     * data store.
     *
     * @param response The [ApiResponse] containing the token-enforcement JSON body.
     * @return The parsed [TokenEnforcementDataContainer].
     */
    override fun parse(response: ApiResponse): TokenEnforcementDataContainer? {
        val json = String(response.body, charset = Charsets.UTF_8)
        val gson = GsonBuilder().create()
        val tokenEnforcementDataContainer =
            gson.fromJson(json, TokenEnforcementDataContainer::class.java)

        val sessionManager = SessionManager.getDataStore()
        // Saved with no null check, unlike ApprovalCountParser. An empty body gives null from
        // Gson, which is both stored and returned.
        sessionManager.saveTokenEnforcement(tokenEnforcementDataContainer)

        return tokenEnforcementDataContainer
    }
}
