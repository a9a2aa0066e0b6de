/*
 * Turns a successful response into an IntegrationUserTokenDataContainer with Gson, keeps it in
 * integrationUserToken and stores it in SessionManager keyed by the container's class name.
 * getResultCode is the entry point that decides whether to parse.
 */
package app.parser

import app.network.ApiResponse
import session.SessionManager
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer
import com.banking.bankinglibrary.model.datacontainer.receipts.IntegrationUserTokenDataContainer
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class IntegrationUserTokenParser : BaseXmlParser() {

    /**
     * Set only by parse; reading it before a successful parse throws
     * UninitializedPropertyAccessException.
     */
    lateinit var integrationUserToken: IntegrationUserTokenDataContainer // The parsed data

    /**
     * Null here means failures carry no error container, only the code from getResultCode.
     */
    override fun onParseError(response: ApiResponse?): ErrorDataContainer? = null

    override fun parse(response: ApiResponse?): BaseDataContainer {
        // Extract the response data as a string
        val responseData = response?.body?.toString(Charsets.UTF_8)
        // Parse the response data into an IntegrationUserTokenDataContainer object
        val gson: Gson = GsonBuilder().create()
        integrationUserToken = gson.fromJson(responseData, IntegrationUserTokenDataContainer::class.java)
        SessionManager.getInstance().putDataContainer(IntegrationUserTokenDataContainer::class.java.name, integrationUserToken)
        return integrationUserToken // Return the parsed data
    }

    /**
     * On failure returns the response's statusCode, or 2008 when the response is null; on success
     * parses and stores the token as a side effect, discards the returned container and gives
     * 2002.
     */
    override fun getResultCode(response: ApiResponse?): Int {
        return if (!isSuccessful(response)) {
            val resultCode = response?.statusCode ?: 2008
            onParseError(response)
            resultCode
        } else {
            parse(response)
            2002
        }
    }
}
