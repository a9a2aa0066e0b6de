package app.parser

import app.network.ApiResponse
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer

/**
 * @constructor
 * EmptyResponseParser ignores the response body and returns no data container
 */
class EmptyResponseParser : BaseAuthErrorParser() {

    /**
     * Every body yields null; errors still pass through authentication handling.
     */
    override fun parseResponse(response: ApiResponse): BaseDataContainer? {
        return null
    }
}
