package app.parser

import app.network.ApiResponse
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.banking.bankinglibrary.utils.AuthenticationUtils
import java.io.IOException

class AuthenticationParser :
    BaseAuthErrorParser() {

    /**
     * @param  response the ApiResponse object to convert response into Authentication Object
     *
     * @return BaseDataContainer converts the response into pojo class
     * */
    @Throws(IOException::class)
    override fun parseResponse(response: ApiResponse): BaseDataContainer? {
        // Malformed JSON throws; a body that decodes to null returns null without conversion.
        val apxAuthentication = authenticationAdapter.fromJson(
            String(
                response.body,
                Charsets.UTF_8
            )
        )
        return if (apxAuthentication != null) {
            AuthenticationUtils.toDataContainer(apxAuthentication)
        } else {
            null
        }
    }
}
