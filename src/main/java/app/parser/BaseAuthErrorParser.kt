package app.parser

import session.SessionManager
import app.network.ApiResponse
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer
import com.banking.bankinglibrary.model.datacontainer.authentication.APXAuthenticationJsonAdapter
import com.banking.bankinglibrary.utils.AuthenticationUtils
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * @constructor
 * This abstract class is use to abstract some of the common parser methods used into concret class
 * */
abstract class BaseAuthErrorParser : ErrorResponseParser() {

    /**
     * Built once per parser instance and shared by the subclasses that decode authentication
     * bodies.
     */
    val authenticationAdapter =
        APXAuthenticationJsonAdapter(Moshi.Builder().build())

    /**
     * @param  response the ApiResponse object and get the super.parseError() response
     *
     * @see com.banking.bankinglibrary.utils.AuthenticationUtils.handleAuthenticationError
     *
     * @return ErrorDataContainer the container of any error handled propper
     * */
    @Throws(IOException::class)
    override fun parseError(response: ApiResponse): ErrorDataContainer {
        //parse error for Authentication
        val errorDataContainer = super.parseError(response)
        // The common error container is always returned; the data store flag only decides whether
        // the authentication error handler sees it first.
        if (!SessionManager.getDataStore().shouldSkipAuthErrorHandling()) {
            AuthenticationUtils.handleAuthenticationError(errorDataContainer)
        }
        return errorDataContainer
    }
}
