/*
 * Runs the status poll off the main thread. The poll Runnable, queued on a main-looper Handler,
 * starts a Thread that sends OOBStatusRequest synchronously and reads the status field from the
 * UTF-8 body. The outcome is posted back to the Handler for onStatus. The polling flag and
 * pollGeneration change only on the main thread and decide whether a posted outcome still counts.
 * The trnxid_key and state_handle_key extras read in onCreate go back in the result intent with
 * the success flag.
 */
package com.banking.bankinglibrary.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.ACCEPTED
import com.banking.bankinglibrary.model.request.OOBStatusRequest
import com.banking.bankinglibrary.utils.Utils
import org.json.JSONObject

/**
 * Waits for the customer's answer at the destination the out-of-band confirmation reached (the
 * number it shows): asks for the transaction's status every few seconds while shown. ACCEPTED
 * ends it with success, PENDING keeps it waiting, any other status or a failed request ends it
 * without; cancelling closes the confirmation (result 5000). ApprovalOOBActivity forwards its
 * result to the screen that asked for the confirmation.
 */
class P2POOBPollingActivity : IFSActivityController() {

    private val handler = Handler(Looper.getMainLooper())
    private var trnxId: String? = null
    private var stateHandle: String? = null
    private var polling = false
    /**
     * Bumped on each pause, and a worker compares its captured value when posting back. E.g. a
     * reply captured at 0 that arrives after one pause, when the value is 1, never reaches
     * onStatus.
     */
    private var pollGeneration = 0

    private val poll = Runnable {
        val generation = pollGeneration
        Thread {
            val status = try {
                val request = OOBStatusRequest(trnxId)
                val response = request.send()
                // A non-success response or any exception while sending or parsing yields null,
                // which onStatus treats as a failure, ending unsuccessfully.
                if (request.getResponseHandler("").isSuccessful(response)) {
                    JSONObject(String(response.body, Charsets.UTF_8)).optString("status")
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            handler.post { if (generation == pollGeneration) onStatus(status) }
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trnxId = intent.getStringExtra("trnxid_key")
        stateHandle = intent.getStringExtra("state_handle_key")
        // The title comes from an extra whose key is itself a string resource.
        actionBar.setTitleStr(intent.getStringExtra(Utils.getResourceString(R.string.title_id)))
        actionBar.setLogoutButtonVisibility(View.VISIBLE)
        addContentLayout(R.layout.p2p_oob_polling_activity, null)
        findViewById<TextView>(R.id.oob_polling_message).text =
                Utils.getFormattedString(R.string.oob_polling_message, intent.getStringExtra("oob_phone_number_key"))
        findViewById<View>(R.id.oob_polling_cancel).setOnClickListener { close() }
    }

    override fun onResume() {
        super.onResume()
        polling = true
        // The first ask waits one interval after each resume.
        handler.postDelayed(poll, POLL_INTERVAL_MS)
    }

    override fun onPause() {
        polling = false
        pollGeneration++
        handler.removeCallbacks(poll)
        super.onPause()
    }

    fun onStatus(status: String?) {
        if (!polling) {
            return
        }
        when {
            ACCEPTED.equals(status, ignoreCase = true) -> finishWithResult(true)
            // The next ask is queued only after a PENDING reply, not on a fixed timer, so a chain
            // has one request at a time.
            PENDING.equals(status, ignoreCase = true) -> handler.postDelayed(poll, POLL_INTERVAL_MS)
            else -> finishWithResult(false)
        }
    }

    private fun finishWithResult(isOOBSuccessful: Boolean) {
        val data = Intent()
        data.putExtra("oob_success_key", isOOBSuccessful)
        data.putExtra("trnxid_key", trnxId)
        data.putExtra("state_handle_key", stateHandle)
        // RESULT_OK is used for both success and failure, so the caller reads oob_success_key to
        // tell them apart; RESULT_OOB_CLOSED (5000) marks a cancel.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun close() {
        setResult(RESULT_OOB_CLOSED)
        finish()
    }

    companion object {
        const val PENDING = "PENDING"
        const val RESULT_OOB_CLOSED = 5000
        const val POLL_INTERVAL_MS = 3000L
    }
}
