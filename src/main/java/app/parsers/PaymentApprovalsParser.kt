package app.parsers

import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessPaymentApprovalsDataContainer
import com.google.gson.GsonBuilder
import app.network.ApiResponse
import session.SessionManager

/**
 * [ResponseParser] that deserialises the payment/transfer-approval list response and
 * persists the result to the data store.
 *
 */
class PaymentApprovalsParser : ResponseParser() {

    /**
     * Parses the raw response bytes into a [BusinessPaymentApprovalsDataContainer], applies
     * out-of-band actions and description parsing, then updates the approval total count in
     * the business approval count data container.
     *
     * @param response The [ApiResponse] containing the payment/transfer-approval list JSON body.
     * @return The parsed [BusinessPaymentApprovalsDataContainer].
     */
    override fun parse(response: ApiResponse): BusinessPaymentApprovalsDataContainer? {
        val json = String(response.body, charset = Charsets.UTF_8)
        val gson = GsonBuilder().create()

        val businessPaymentApprovalsDataContainer =
            gson.fromJson(json, BusinessPaymentApprovalsDataContainer::class.java)

        // Both run before the count is taken and before saving, so the stored container carries
        // their results.
        businessPaymentApprovalsDataContainer.setOOBActions()
        businessPaymentApprovalsDataContainer.parseDescription()
        // Zero when the approvals list is absent, so the stored total count is always a number.
        val approvalCount: Int = businessPaymentApprovalsDataContainer.approvals?.size ?: 0

        // Capture and store the size of the payment approvals array
        val sessionManager = SessionManager.getDataStore()
        var approvalCountDataContainer = sessionManager.businessApprovalCountDataContainer
        // The count is set on the container taken from the data store. No separate save of that
        // container follows here.
        approvalCountDataContainer.approvalsTotalCount = approvalCount.toString()
        sessionManager.savePaymentApprovals(businessPaymentApprovalsDataContainer)

        return businessPaymentApprovalsDataContainer
    }
}
