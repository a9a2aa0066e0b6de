package app.parser

import session.SessionManager
import app.network.ApiResponse
import app.parsers.ResponseParser
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessCustomerDataContainer
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.google.gson.GsonBuilder

/**
 * BusinessCustomerParser parses the response into a BusinessCustomerDataContainer
 */
class BusinessCustomerParser : ResponseParser() {

    /**
     * Malformed JSON throws before anything reaches the data store.
     */
    @Throws(Exception::class)
    override fun parseResponse(response: ApiResponse): BaseDataContainer {
        //convert from string to BusinessCustomerDataContainer class
        val customerList = GsonBuilder().create().fromJson(
            String(
                response.body,
                Charsets.UTF_8
            ), BusinessCustomerDataContainer::class.java
        )
        //store instance in the data store
        SessionManager.getDataStore().setBusinessCustomerDataContainer(customerList)
        // Returns the very instance just stored, so caller and data store hold one object.
        return customerList
    }
}
