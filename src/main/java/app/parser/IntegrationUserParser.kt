/*
 * Turns a successful response into an IntegrationUserDataContainer with Gson, keeps it in
 * integrationUser and stores it in SessionManager under the container class's name. getResultCode
 * drives the flow: it checks isSuccessful, then either returns a failure code or parses and
 * returns 2002.
 */
package app.parser

import app.network.ApiResponse
import session.SessionManager
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer
import com.banking.bankinglibrary.model.datacontainer.receipts.IntegrationUserDataContainer
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class IntegrationUserParser : BaseXmlParser() {

    lateinit var integrationUser: IntegrationUserDataContainer // The parsed data

    /**
     * Returns null, so a failed response never produces an error container.
     */
    override fun onParseError(response: ApiResponse?): ErrorDataContainer? = null

    override fun parse(response: ApiResponse?): BaseDataContainer {
        // Extract the response data as a string
        val responseData = response?.body?.toString(Charsets.UTF_8)
        // Parse the response data into an IntegrationUserDataContainer object
        val gson: Gson = GsonBuilder().create()
        integrationUser = gson.fromJson(responseData, IntegrationUserDataContainer::class.java)
        SessionManager.getInstance().putDataContainer(IntegrationUserDataContainer::class.java.name, integrationUser)
        return integrationUser // Return the parsed data
    }

    /**
     * Parsing happens inside this call, so calling parse again afterwards would deserialize and
     * store a second time; a null response yields 2008 rather than a status code.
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
