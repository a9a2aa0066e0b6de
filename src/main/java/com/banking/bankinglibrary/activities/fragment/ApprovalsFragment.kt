package com.banking.bankinglibrary.activities.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.parser.BaseResponseParser
import approval.ApprovalItem
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.ApprovalDetailActivity
import com.banking.bankinglibrary.activities.ApprovalOOBActivity
import com.banking.bankinglibrary.activities.ApprovalsActivity
import com.banking.bankinglibrary.activities.SecurityCodeActivity
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessPaymentApprovalsDataContainer
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.TokenEnforcementDataContainer
import com.banking.bankinglibrary.model.request.beans.ApprovalDeclineInfoObj
import com.banking.bankinglibrary.model.request.beans.PaymentApprovalsInfoObj
import com.banking.bankinglibrary.model.request.beans.TokenEnforcementInfoObj
import com.banking.bankinglibrary.utils.ApprovalTypeFormatter
import com.banking.bankinglibrary.utils.Utils
import fingerprintauth.FingerprintResult
import session.SessionManager

/**
 * The list of pending business approvals (payments, templates and users). A row opens
 * ApprovalDetailActivity (request 501), whose result ApprovalsActivity hands back through
 * [updateApproval] and [onApprovalDateChanged]; the out-of-band step's results arrive through the
 * onOOB and credential callbacks.
 */
class ApprovalsFragment : BaseScreenFragment() {

    /** Implemented by the hosting screen, which receives the fingerprint prompt's results. */
    interface FingerprintResultListener {
        fun onFingerprintResult(result: FingerprintResult?)
    }

    private val approvals = ArrayList<ApprovalItem>()

    /** The item whose approval or decline is being confirmed (request 2). */
    private var confirming: ApprovalItem? = null
    private var adapter: ArrayAdapter<String>? = null
    private var approvalDate: String? = null

    /** Transaction id and state handle of the last successful out-of-band step. */
    var oobTransactionId: String? = null
        private set
    var oobStateHandle: String? = null
        private set

    /** The credential the next submission is made with: a VIP token, or a biometric channel. */
    var vipToken: String? = null
        private set
    var biometricChannel: Int = -1
        private set
    var consumerKey: String? = null
        private set
    var altCredential: String? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.approvals_fragment, container, false)
        adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, ArrayList())
        val list = view.findViewById<ListView>(R.id.approvals_list)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> openDetail(approvals[position]) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showApprovals()
    }

    /** Until the session holds the approvals they are asked for (PaymentApprovalsRequest). */
    override fun onStart() {
        super.onStart()
        val paymentApprovals = SessionManager.getInstance().paymentApprovalsDataContainer
        if (paymentApprovals == null) {
            sendRequest(PaymentApprovalsInfoObj(Utils.getString(R.string.fiid), SessionManager.getInstance().authId))
        } else {
            setApprovals(paymentApprovals)
        }
    }

    override fun onMessage(msg: Message) {
        val paymentApprovals = SessionManager.getInstance().paymentApprovalsDataContainer
        if (msg.arg1 == BaseResponseParser.STATUS_SUCCESS && msg.arg2 == APPROVAL_DECLINE_REQUEST) {
            onApprovalDeclined()
        } else if (msg.arg1 == BaseResponseParser.STATUS_SUCCESS && msg.arg2 == TOKEN_ENFORCEMENT_REQUEST) {
            // The company's token enforcement is kept in the session.
        } else if (msg.arg1 == BaseResponseParser.STATUS_SUCCESS && paymentApprovals != null) {
            setApprovals(paymentApprovals)
            // Then the company's (the business customer's) token enforcement is asked for once.
            if (SessionManager.getDataStore().getDataContainer(TokenEnforcementDataContainer::class.java.name) == null) {
                sendRequest(TokenEnforcementInfoObj(Utils.getString(R.string.fiid), SessionManager.getInstance().authId))
            }
        } else {
            super.onMessage(msg)
        }
    }

    private fun setApprovals(paymentApprovals: BusinessPaymentApprovalsDataContainer) {
        approvals.clear()
        approvals.addAll(paymentApprovals.getApprovalItems())
        showApprovals()
    }

    fun openDetail(item: ApprovalItem) {
        val intent = Intent(requireContext(), ApprovalDetailActivity::class.java)
        intent.putExtra(Utils.getResourceString(R.string.target), item)
        requireActivity().startActivityForResult(intent, 501)
    }

    /**
     * The row with the same approval item id takes the updated item's place; an item marked for
     * approval or decline has the choice confirmed.
     */
    fun updateApproval(updatedApproval: ApprovalItem) {
        val index = approvals.indexOfFirst { it.equal(updatedApproval) }
        if (index >= 0) {
            approvals[index] = updatedApproval
            showApprovals()
            if (updatedApproval.isMarkedForApproval() || updatedApproval.isMarkedForDecline()) {
                confirm(updatedApproval)
            }
        }
    }

    /**
     * Opens the confirmation of a marked item (request 2, whose result ApprovalsActivity hands
     * back): an item confirmed by token only asks for the security code (its VIP token comes
     * back), any other is confirmed out of band, for the approval item as the transaction.
     */
    fun confirm(item: ApprovalItem) {
        confirming = item
        // A confirmation is sent with its own credential only.
        oobTransactionId = null
        oobStateHandle = null
        vipToken = null
        val intent: Intent
        if (item.isMarkedForVIPOnly()) {
            intent = Intent(requireContext(), SecurityCodeActivity::class.java)
            val title = if (item.isMarkedForApproval()) R.string.approve_title else R.string.decline_title
            intent.putExtra(Utils.getResourceString(R.string.title_id),
                    Utils.getFormattedResourceString(title, ApprovalTypeFormatter.getTypeLabel(item.getType())))
            intent.putExtra(Utils.getResourceString(R.string.auth_id), SessionManager.getInstance().authId)
        } else {
            intent = Intent(requireContext(), ApprovalOOBActivity::class.java)
            intent.putExtra(Utils.getResourceString(R.string.target), item)
            intent.putExtra(Utils.getResourceString(R.string.approval_oob_trnx_id_key), item.getApprovalItemId())
        }
        requireActivity().startActivityForResult(intent, 2)
    }

    /** The date the approvals are shown for; a null date hides it. */
    fun onApprovalDateChanged(date: String?) {
        approvalDate = date
        showApprovals()
    }

    /** The item being confirmed is approved or declined once the out-of-band step succeeds. */
    fun onOOBSuccess(transactionId: String?, stateHandle: String?) {
        oobTransactionId = transactionId
        oobStateHandle = stateHandle
        submitConfirmed()
    }

    /** The item being confirmed is approved or declined with the VIP token. */
    fun onVipTokenReceived(vipToken: String?) {
        this.vipToken = vipToken
        submitConfirmed()
    }

    /** Sends the approval or decline of the item being confirmed (ApprovalDeclineRequest). */
    private fun submitConfirmed() {
        val item = confirming ?: return
        sendRequest(ApprovalDeclineInfoObj(Utils.getString(R.string.fiid), SessionManager.getInstance().authId,
                item.getApprovalItemId(), item.isMarkedForApproval(), oobTransactionId, oobStateHandle, vipToken))
    }

    /** The confirmed item is processed; the list is asked for again, without it. */
    private fun onApprovalDeclined() {
        confirming?.markForProcessed(true)
        confirming = null
        (activity as? ApprovalsActivity)?.refreshApprovals()
        SessionManager.getInstance().savePaymentApprovals(null)
        sendRequest(PaymentApprovalsInfoObj(Utils.getString(R.string.fiid), SessionManager.getInstance().authId))
    }

    fun onBiometricChannelResult(mfaBioChannel: Int, consumerKey: String?, altCredential: String?) {
        biometricChannel = mfaBioChannel
        this.consumerKey = consumerKey
        this.altCredential = altCredential
    }

    /** A closed out-of-band step leaves the rows unprocessed and clears their marks. */
    fun onOOBClosed() {
        for (item in approvals) {
            if (!item.isProcessed()) {
                item.markForApproval(false)
                item.markForDecline(false)
            }
        }
        showApprovals()
    }

    fun onFingerprintLockout() {
        Utils.showAlertDialog(requireActivity(), Utils.getResourceString(R.string.pending_approvals_screen_title),
                Utils.getResourceString(R.string.approvals_fingerprint_lockout), ApprovalsFragment::class.java.name, null)
    }

    companion object {
        /** The request type of ApprovalDeclineInfoObj. */
        const val APPROVAL_DECLINE_REQUEST = 1124

        /** The request type of TokenEnforcementInfoObj. */
        const val TOKEN_ENFORCEMENT_REQUEST = 1123
    }

    private fun showApprovals() {
        val root = view ?: return
        val dateView = root.findViewById<TextView>(R.id.approvals_date)
        dateView.text = approvalDate
        dateView.visibility = if (approvalDate == null) View.GONE else View.VISIBLE
        root.findViewById<View>(R.id.approvals_empty).visibility = if (approvals.isEmpty()) View.VISIBLE else View.GONE
        adapter?.let { rows ->
            rows.clear()
            rows.addAll(approvals.map { (ApprovalTypeFormatter.getTypeLabel(it.getType()) ?: "") + " " + it.getApprovalType() })
        }
    }
}
