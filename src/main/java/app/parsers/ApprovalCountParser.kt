package app.parsers

import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessApprovalCountDataContainer
import com.google.gson.GsonBuilder
import app.network.ApiResponse
import session.SessionManager

/**
 * [ResponseParser] that deserialises the approval-count response and
 * persists the result into the data store.
 *
 */
class ApprovalCountParser : ResponseParser() {

    /**
     * Parses the raw response bytes into a [BusinessApprovalCountDataContainer] and saves it to
     * the data store when parsing succeeds.
     *
     * @param response The [ApiResponse] containing the approval-count JSON body.
     * @return The parsed [BusinessApprovalCountDataContainer], or `null` if nothing was parsed.
     */
    override fun parse(response: ApiResponse): BusinessApprovalCountDataContainer? {
        val json = String(response.body, charset = Charsets.UTF_8)
        val gson = GsonBuilder().create()
        val approvalCountDataContainer =
            gson.fromJson(json, BusinessApprovalCountDataContainer::class.java)

        // Gson gives null for an empty body. In that case nothing is saved, and the null is still
        // returned to the caller.
        if (approvalCountDataContainer != null) {
            val sessionManager = SessionManager.getDataStore()
            sessionManager.saveApprovalCount(approvalCountDataContainer)
        }

        return approvalCountDataContainer
    }
}
