/*
 * Hosts the receipts layout and gets the integration user id and token that the host activity
 * needs. onCreate takes the activity as a ReceiptsListener when it implements one. If the SDK
 * state is STOPPED, onCreate also requests the integration user without a dialog. Responses come
 * back through onMessage, which reads the matching session data container and passes its value to
 * the listener, or shows the error layout. The listener is cleared in onDetach, and every call to
 * it is null-safe.
 */
package com.banking.bankinglibrary.activities.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.model.datacontainer.receipts.IntegrationUserDataContainer
import com.banking.bankinglibrary.model.datacontainer.receipts.IntegrationUserTokenDataContainer
import com.banking.bankinglibrary.model.request.beans.BaseInfoObj
import com.banking.bankinglibrary.model.request.beans.IntegrationUserInfoObj
import com.banking.bankinglibrary.model.request.beans.LogReceiptIdInfoObj
import com.priverio.core.CoreState
import com.priverio.core.SensibillSDK
import session.SessionManager

/**
 * ReceiptsHandlerFragment hosts the Sensibill receipts screen and requests
 * the integration user and token it needs.
 */
class ReceiptsHandlerFragment : BaseScreenFragment() {
    /**
     * Null when the host activity does not implement ReceiptsListener and after onDetach, in which
     * case every listener call does nothing.
     */
    private var listener: ReceiptsListener? = null
    /**
     * Kept from onCreateView so that onMessage and showErrorState can switch the error layout. It
     * is null before inflation, and then those changes are skipped.
     */
    private var rootView: View? = null

    interface ReceiptsListener {
        fun onIntegrationUserIdReceived(integrationUserId: String?)
        fun onIntegrationTokenReceived(token: String?)
        fun setLoadingVisibility(progressBar: Int)
        fun setContentVisibility(display: Int)
    }

    override fun dismissDialog() {
        super.dismissDialog()
    }

	/**
	 * arg1 picks the outcome, and for 2002 arg2 picks which container is read. Example: 2002/1097
	 * with the user container present hides the error layout and passes the id; if the container
	 * is absent, nothing happens. 2002/1098 always calls the listener, with null when there is no
	 * token container. For a null message, arg1 and arg2 are null, so the else branch shows the
	 * error state.
	 */
	override fun onMessage(message: Message?) {
        when (message?.arg1) {
            2002 -> when (message!!.arg2) {
                1097 -> {
                    val userDataContainer = SessionManager.getInstance().getDataContainer(
                        IntegrationUserDataContainer::class.java.name
                    ) as IntegrationUserDataContainer?
                    if (userDataContainer != null) {
                        rootView?.findViewById<View>(R.id.receipts_error_layout)?.visibility = View.GONE
                        listener?.onIntegrationUserIdReceived(userDataContainer.integrationUserInternalId)
                    }
                }
                1098 -> {
                    val userTokenDataContainer = SessionManager.getInstance().getDataContainer(
                        IntegrationUserTokenDataContainer::class.java.name
                    ) as IntegrationUserTokenDataContainer?
                    listener?.onIntegrationTokenReceived(userTokenDataContainer?.integrationUserToken)
                }
                else -> super.onMessage(message)
            }
            2007 -> {
                showErrorState()
                super.onMessage(message)
            }
            else -> if (message?.arg2 != 1099) {
                showErrorState()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        if (activity is ReceiptsListener) {
            listener = activity
        }
        // The integration user is requested only when the SDK state is STOPPED, and false keeps
        // the dialog hidden.
        if (SensibillSDK.getState() === CoreState.STOPPED) {
            val infoData = IntegrationUserInfoObj()
            sendInfoRequest(infoData, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.receipts_fragment_layout, container, false)
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped here so that later responses do not call into the detached activity.
        listener = null
    }

    /**
     * Shows the error layout, hides the receipts content and dismisses
     * the dialog.
     */
    fun showErrorState() {
        listener?.setLoadingVisibility(View.GONE)
        listener?.setContentVisibility(View.GONE)
        rootView?.findViewById<View>(R.id.receipts_error_layout)?.visibility = View.VISIBLE
        dismissDialog()
    }

    /**
     * Passes the caller's dialog choice on to handleResponse, while logReceiptId always shows the
     * dialog.
     */
    fun sendInfoRequest(infoData: BaseInfoObj, showDialog: Boolean) = handleResponse(infoData, showDialog)


    fun logReceiptId(receiptId: String){
        val logInfoData = LogReceiptIdInfoObj(receiptId)
        handleResponse(logInfoData, true)
    }
}
