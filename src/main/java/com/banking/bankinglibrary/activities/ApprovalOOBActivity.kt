/*
 * Runs the out-of-band verification step for approving or declining an approval item. On each
 * resume it gives the initiate fragment a destinations request and a high-risk request, built from
 * the transaction id and the session's customer id, and then registers on the event bus. A
 * start-polling event forwards the chosen contact to P2POOBPollingActivity and finishes this
 * screen. No-destination and request-error events finish with a result that carries the error
 * kind. The item and transaction id are saved and restored, so both requests can be rebuilt after
 * recreation.
 */
package com.banking.bankinglibrary.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import approval.ApprovalItem
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.fragment.ApprovalOOBInitiateFragment
import com.banking.bankinglibrary.activities.fragment.dialogFragments.AlertDialogFragment
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.events.OOBDialogConfirmationEvent
import com.banking.bankinglibrary.events.OOBNoDestinationsEvent
import com.banking.bankinglibrary.events.OOBRequestErrorEvent
import com.banking.bankinglibrary.events.OOBStartPollingEvent
import com.banking.bankinglibrary.model.datacontainer.common.ContactInfo
import com.banking.bankinglibrary.model.request.beans.InitOOBHighRiskInfoObj
import com.banking.bankinglibrary.model.request.beans.OOBDestinationsInfoObj
import com.banking.bankinglibrary.p2p.P2POOBErrorNotificationEnum
import com.banking.bankinglibrary.utils.ApprovalTypeFormatter
import com.banking.bankinglibrary.utils.Utils
import session.SessionManager
import eventbus.EventSubscriber
import oobevents.CannotAccessNumbersEvent

class ApprovalOOBActivity : IFSActivityController() {

    private var target: ApprovalItem? = null
    /**
     * Transaction id placed in the high-risk request, in the polling intent and in every result
     * built by finishWithResult.
     */
    private var trnxId: String? = null
    /**
     * Set by resolveTitle and passed to the polling screen. It stays null if the item is neither
     * marked for approval nor for decline.
     */
    private var title: String? = null

    /**
     * The home id is consumed here without any navigation, while every other id goes to the
     * superclass.
     */
    override fun onActionBarItemClicked(itemId: Int): Boolean {
        when (itemId) {
            R.id.home -> {
                return true
            }
            else -> return super.onActionBarItemClicked(itemId)
        }
    }

    @EventSubscriber
    fun OnOOBStartPolling(event: OOBStartPollingEvent) {
        val intent = Intent(this, P2POOBPollingActivity::class.java)
        // FLAG_ACTIVITY_FORWARD_RESULT sends the polling activity's result to whoever started this
        // activity, which is why this screen can finish right after starting it.
        intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        val contactInfo: ContactInfo = event.contactInfo
        intent.putExtra("oob_phone_number_key", contactInfo.contactInfo)
        intent.putExtra("oob_protocol_key", contactInfo.protocol)
        intent.putExtra("oob_contact_id_key", contactInfo.iDType)
        intent.putExtra("oob_country_code_key", contactInfo.countryCode)
        intent.putExtra("trnxid_key", trnxId)
        // The state handle is read from the session headers at the moment the event arrives.
        intent.putExtra("state_handle_key", getStateHandle())
        intent.putExtra(Utils.getResourceString(R.string.title_id), title)
        startActivity(intent)
        finish()
    }

    /**
     * Looks up the state handle in the session's header map by a resource-string key, and returns
     * null when that header is absent.
     */
    fun getStateHandle(): String? = SessionManager.getDataStore().getHeaderMap()[Utils.getResourceString(R.string.intuit_ifs_statehandle)]

    /**
     * Approval is checked first, so it wins when both flags are set. For a null item, or one with
     * neither flag, the title already stored (initially null) is returned unchanged.
     */
    fun resolveTitle(item: ApprovalItem?): String? {
        if (item != null) {
            if (item.isMarkedForApproval) {
                title = Utils.getFormattedResourceString(R.string.approve_title, ApprovalTypeFormatter.getTypeLabel(item.type))
            } else if (item.isMarkedForDecline) {
                title = Utils.getFormattedResourceString(R.string.decline_title, ApprovalTypeFormatter.getTypeLabel(item.type))
            }
        }
        return title
    }

    /**
     * Reports RESULT_OK whether or not verification succeeded. The caller tells the outcomes apart
     * by the oob_success_key boolean and the error type extra.
     */
    fun finishWithResult(isOOBSuccessful: Boolean, errorType: P2POOBErrorNotificationEnum?) {
        val data = Intent()
        data.putExtra("oob_success_key", isOOBSuccessful)
        data.putExtra("trnxid_key", trnxId)
        data.putExtra("state_handle_key", getStateHandle())
        data.putExtra("oob_error_type_key", errorType)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun showOnHoldDialog() {
        // The dialog carries OOBDialogConfirmationEvent(2), which onDialogConfirmation handles by
        // cancelling and finishing.
        val alertDialogFragment = AlertDialogFragment.newInstance(Utils.getResourceString(R.string.p2p_on_hold_title),
                Utils.getResourceString(R.string.p2p_on_hold_msg), Utils.getResourceString(R.string.AlertButton_OK),
                OOBDialogConfirmationEvent(2), null,
                null)
        alertDialogFragment.show(supportFragmentManager, ApprovalOOBActivity::class.java.name)
    }

    @EventSubscriber
    fun cannotAccessNumbers(event: CannotAccessNumbersEvent?) {
        showOnHoldDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result with data is passed on to the caller and closes this screen. Any
        // other result leaves it open.
        if (Activity.RESULT_OK == resultCode && data != null) {
            data.getStringExtra(Utils.getResourceString(R.string.mfa_status))
            data.getStringExtra(Utils.getResourceString(R.string.di_vip_token))
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            target = intent.getParcelableExtra(Utils.getResourceString(R.string.target))
            trnxId = intent.getStringExtra(Utils.getResourceString(R.string.approval_oob_trnx_id_key))
        } else {
            target = savedInstanceState.getParcelable(Utils.getResourceString(R.string.target))
            trnxId = savedInstanceState.getString(Utils.getResourceString(R.string.approval_oob_trnx_id_key))
        }
        val layout = R.layout.approval_oob_activity

        // Calling resolveTitle here also stores the title in the field that is later sent to the
        // polling screen.
        actionBar.apply {
            enableActionBarUp(true)
            setTitleStr(resolveTitle(target))
            setLogoutButtonVisibility(View.VISIBLE)
        }
        addContentLayout(layout, intArrayOf(R.id.fragment_ApprovalOOBFragment))
    }

    @EventSubscriber
    fun onDialogConfirmation(event: OOBDialogConfirmationEvent) {
        // Id 1 resets the navigation state and id 2 cancels. Any other dialog id is ignored.
        when (event.dialogId) {
            1 -> resetNavigationState()
            // Dialog id 2 is the on-hold dialog shown by showOnHoldDialog
            2 -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key navigates up to the parent instead of returning to the caller, and no
        // result is set on this path.
        return when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                androidx.core.app.NavUtils.navigateUpFromSameTask(this)
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    @EventSubscriber
    fun onOOBNoDestinations(event: OOBNoDestinationsEvent) {
        finishWithResult(event.isOOBSuccessful(), P2POOBErrorNotificationEnum.OOB_NO_DESTINATIONS)
    }

    @EventSubscriber
    fun onOOBRequestError(event: OOBRequestErrorEvent) {
        finishWithResult(event.isOOBSuccessful(), P2POOBErrorNotificationEnum.OOB_SERVICE_ERROR)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                androidx.core.app.NavUtils.navigateUpFromSameTask(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Unregistering before super.onPause means fragment and dialog events are no longer
        // handled once the screen starts pausing.
        Utils.getEventBus().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        // Removes any rows left in the number row layout before the fragment receives new request
        // objects. The layout may be absent, which the null check allows for.
        val numberRowLayout = findViewById<LinearLayout?>(R.id.number_row_layout)
        if (numberRowLayout != null) {
            numberRowLayout.removeAllViews()
        }
        // The container must hold an ApprovalOOBInitiateFragment by the time the screen resumes,
        // or this cast throws.
        val initFragment = supportFragmentManager.findFragmentById(R.id.fragment_ApprovalOOBFragment) as ApprovalOOBInitiateFragment

        // Both request objects are rebuilt on every resume from the current transaction id and the
        // session's customer id.
        val oobDestinationsInfoObj = OOBDestinationsInfoObj()
        oobDestinationsInfoObj.setFICustomerId(SessionManager.getDataStore().getFICustomerId())

        initFragment.setDestinationsInfo(oobDestinationsInfoObj)

        val initOOBHighRiskInfoObj = InitOOBHighRiskInfoObj()
        initOOBHighRiskInfoObj.setTrnxId(trnxId)
        initOOBHighRiskInfoObj.setFICustomerId(SessionManager.getDataStore().getFICustomerId())

        initFragment.setHighRiskInfo(initOOBHighRiskInfoObj)
        // Registration comes after the fragment has been given its requests, so the screen only
        // receives events once both requests are set.
        Utils.getEventBus().register(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(Utils.getResourceString(R.string.target), target)
        // trnxId is saved next to target, so onCreate can restore both and the high-risk request
        // can be rebuilt after recreation.
        outState.putString(Utils.getResourceString(R.string.approval_oob_trnx_id_key), trnxId)
    }

}
