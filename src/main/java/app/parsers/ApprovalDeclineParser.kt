package app.parsers

import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessApprovalDeclineDataContainer
import com.banking.bankinglibrary.utils.TransactionApprovalDeclineErrorType
import com.banking.bankinglibrary.utils.TransactionApprovalDeclineException
import com.google.gson.GsonBuilder
import app.network.ApiResponse
import session.SessionManager

/**
 * [ResponseParser] that deserialises the approve-or-decline response,
 * persists the result to the data store, and throws a
 * [TransactionApprovalDeclineException] when the server signals a business-level error.
 *
 */
class ApprovalDeclineParser : ResponseParser() {

    /**
     * Parses the raw response bytes into a [BusinessApprovalDeclineDataContainer] and saves it
     * to the data store.
     *
     * @param response The [ApiResponse] containing the approve/decline JSON body.
     * @return The parsed [BusinessApprovalDeclineDataContainer].
     * @throws TransactionApprovalDeclineException If the response indicates a failure or a
     *   specific error code that maps to a known [TransactionApprovalDeclineErrorType].
     */
    override fun parse(response: ApiResponse): BusinessApprovalDeclineDataContainer {

        val json = String(response.body, charset = Charsets.UTF_8)
        val gson = GsonBuilder().create()

        val approvalDeclineDataContainer =
            gson.fromJson(json, BusinessApprovalDeclineDataContainer::class.java)

        val sessionManager = SessionManager.getDataStore()
        // The container is saved before any error check, so a failed approve or decline is stored
        // even when an exception follows.
        sessionManager.saveApprovalDecline(approvalDeclineDataContainer)

        // First check to see if we have an generic response error
        if (!approvalDeclineDataContainer.isSuccess && approvalDeclineDataContainer.errorMessage != null) {
            // A failed response with a message maps its code to an error type. Without a code it
            // falls back to UNKNOWN.
            if (approvalDeclineDataContainer.errorCode != null) {
                throw TransactionApprovalDeclineException(
                    TransactionApprovalDeclineErrorType.forError(
                        approvalDeclineDataContainer.errorCode
                    )
                )
            } else {
                throw TransactionApprovalDeclineException(TransactionApprovalDeclineErrorType.UNKNOWN)
            }
        } else {
            // Otherwise check for a business error
            if (approvalDeclineDataContainer.isSuccess && approvalDeclineDataContainer.errorCode != null) {
                // On a successful response only this code, compared ignoring case, raises an
                // error. Any other code on success returns the container normally.
                if (approvalDeclineDataContainer.errorCode.equals("PAYMENTS-APP003", true)) {
                    val errorResult = TransactionApprovalDeclineErrorType.forError(
                        approvalDeclineDataContainer.errorCode
                    )
                    throw TransactionApprovalDeclineException(errorResult)
                }
            }
        }

        // Also reached when isSuccess is false but errorMessage is null, so that combination never
        // throws.
        return approvalDeclineDataContainer
    }
}
