/*
 * The host hands in the two request objects through the setters before the screen resumes. Each
 * resume then sends the destinations request, if one is set. onMessage routes every reply by its
 * status (arg1) and request type (arg2): a failure becomes an error event, a destinations reply
 * builds the rows from the session's data container, and a high-risk reply starts the polling with
 * the chosen contact. Tapping a row writes that contact into the high-risk request before sending
 * it.
 */
package com.banking.bankinglibrary.activities.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.parser.BaseResponseParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.events.OOBNoDestinationsEvent
import com.banking.bankinglibrary.events.OOBRequestErrorEvent
import com.banking.bankinglibrary.events.OOBStartPollingEvent
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.OOBDestinationsDataContainer
import com.banking.bankinglibrary.model.datacontainer.common.ContactInfo
import com.banking.bankinglibrary.model.request.beans.InitOOBHighRiskInfoObj
import com.banking.bankinglibrary.model.request.beans.OOBDestinationsInfoObj
import com.banking.bankinglibrary.utils.Utils
import oobevents.CannotAccessNumbersEvent
import session.SessionManager

/**
 * The first step of the out-of-band confirmation (ApprovalOOBActivity): asks for the customer's
 * destinations and lists them as number rows; the chosen one is asked to confirm the transaction
 * (the high-risk request), after which the screen waits for the answer there. Its outcomes reach
 * the screen as events.
 */
class ApprovalOOBInitiateFragment : BaseScreenFragment() {

    /**
     * Stays null until setDestinationsInfo is called; onResume then sends nothing.
     */
    private var destinationsInfo: OOBDestinationsInfoObj? = null
    /**
     * Stays null until setHighRiskInfo is called; while null, tapping a row does nothing.
     */
    private var highRiskInfo: InitOOBHighRiskInfoObj? = null

    fun setDestinationsInfo(destinationsInfo: OOBDestinationsInfoObj) {
        this.destinationsInfo = destinationsInfo
    }

    fun setHighRiskInfo(highRiskInfo: InitOOBHighRiskInfoObj) {
        this.highRiskInfo = highRiskInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.approval_oob_initiate_fragment, container, false)
        view.findViewById<View>(R.id.oob_cannot_access_numbers).setOnClickListener {
            Utils.getEventBus().post(CannotAccessNumbersEvent())
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen asks for the destinations again
        // and rebuilds the rows.
        destinationsInfo?.let { sendRequest(it) }
    }

    override fun onMessage(msg: Message) {
        // The status is checked before the type, so a failed reply to either request posts the
        // same error event.
        if (msg.arg1 != BaseResponseParser.STATUS_SUCCESS) {
            Utils.getEventBus().post(OOBRequestErrorEvent(false))
        } else if (msg.arg2 == destinationsInfo?.requestType) {
            showDestinations()
        } else if (msg.arg2 == highRiskInfo?.requestType) {
            // This branch can only match when highRiskInfo is set, because the Int arg2 never
            // equals a null type, so the !! cannot fail here.
            Utils.getEventBus().post(OOBStartPollingEvent(highRiskInfo!!.getContactInfo()))
        }
    }

    /** One row a destination; without any, the confirmation cannot take place. */
    private fun showDestinations() {
        // The safe cast gives null when the session holds no container or one of another class;
        // both cases count as having no destinations.
        val destinations = (SessionManager.getInstance().getDataContainer(OOBDestinationsDataContainer::class.java.name)
                as? OOBDestinationsDataContainer)?.destinations
        if (destinations.isNullOrEmpty()) {
            Utils.getEventBus().post(OOBNoDestinationsEvent(false))
            return
        }
        // If the view is already gone when the reply arrives, no rows are built.
        val rows = view?.findViewById<LinearLayout>(R.id.number_row_layout) ?: return
        // The old rows are cleared first because each resume resends the request; without this,
        // rows would pile up.
        rows.removeAllViews()
        for (destination in destinations) {
            val row = Button(requireContext())
            row.text = destination.contactInfo
            // Each row's listener captures its own destination.
            row.setOnClickListener { confirmWith(destination) }
            rows.addView(row)
        }
    }

    private fun confirmWith(destination: ContactInfo) {
        val info = highRiskInfo ?: return
        // This changes the shared request object, so a later high-risk success posts this same
        // contact.
        info.setContactInfo(destination)
        sendRequest(info)
    }
}
