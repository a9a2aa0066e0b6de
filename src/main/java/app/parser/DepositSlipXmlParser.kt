package app.parser

import app.network.ApiResponse
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.banking.bankinglibrary.model.datacontainer.DepositSlipImageDataContainer

/**
 * DepositSlipXmlParser is concreate class of BaseXmlParser for parsing xml data to DepositSlipImageDataContainer type object
 */
class DepositSlipXmlParser : BaseXmlParser() {

    /**
     * function to parse ApiResponse object to DepositSlipImageDataContainer type object
     */
    @Throws(Exception::class)
    override fun parseResponse(response: ApiResponse): BaseDataContainer {
        val result: DepositSlipImageDataContainer
        // The inherited serializer reads the decoded body into the container; no failure is caught
        // here, so any read error reaches the caller.
        result = serializer.read(
            DepositSlipImageDataContainer::class.java,
            String(
                response.body,
                Charsets.UTF_8
            )
        )
        return result
    }
}
