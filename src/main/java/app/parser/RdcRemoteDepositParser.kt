/*
 * Handles the remote-deposits response: parse decodes JSON with Gson, saves a non-null result in
 * SessionManager, logs it and always returns a container, while onParseError logs the raw body,
 * builds an error container and reports its message through RDCWrapper.
 */
package app.parser

import logging.Logger2
import app.network.ApiResponse
import app.parsers.ResponseParser
import session.SessionManager
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer
import com.banking.bankinglibrary.model.datacontainer.RDC.RDCGetRemoteDepositsDataContainer
import com.banking.bankinglibrary.utils.RDCWrapper
import com.google.gson.GsonBuilder

/**
 * Parses the RDC get-remote-deposits endpoint response into a RDCGetRemoteDepositsDataContainer
 * and stores it in SessionManager.
 */
class RdcRemoteDepositParser : ResponseParser() {

    override fun onParseError(response: ApiResponse): ErrorDataContainer {
        Logger2.log("RDC remote deposits error: ${String(response.body)}")
        // Starts empty so that, if the inherited error parsing throws, an empty container is still
        // reported and returned.
        var errorContainer = ErrorDataContainer()
        try {
            errorContainer = super.onParseError(response)
        } catch (e: Exception) {
            Logger2.log("RDC remote deposits parsing failed: ${String(response.body)}")
        }
        RDCWrapper.reportError(errorContainer.errorMessage)
        return errorContainer
    }

    @Throws(Exception::class)
    override fun parse(response: ApiResponse): BaseDataContainer {
        val remoteDepositsDataContainer: RDCGetRemoteDepositsDataContainer? =
            GsonBuilder().create().fromJson(
                response.body.toString(Charsets.UTF_8),
                RDCGetRemoteDepositsDataContainer::class.java
            )
        // Gson yields null for an empty body; then nothing is saved and a new empty container is
        // returned, so callers never receive null.
        remoteDepositsDataContainer?.let { SessionManager.getInstance().saveRemoteDeposit(it) }
        Logger2.log("RDC remote deposits response: $remoteDepositsDataContainer")
        return remoteDepositsDataContainer ?: RDCGetRemoteDepositsDataContainer()
    }
}
