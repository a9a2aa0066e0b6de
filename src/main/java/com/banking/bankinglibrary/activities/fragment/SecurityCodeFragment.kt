/*
 * Collects a one-time passcode and sends it for verification. The Continue button is enabled only
 * while the input holds exactly six characters. Tapping it writes the code into the
 * VerifyOTPInfoObj given through setVerifyInfo and sends that object through
 * handleLoadingResponse. onMessage then either finishes the activity with the MFA status and
 * short-lived token, shuts down services and logs out, or navigates back and handles the error.
 * setVerifyInfo has to be called before Continue is tapped, or no passcode is stored.
 */
package com.banking.bankinglibrary.activities.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.ACCEPTED
import com.banking.bankinglibrary.model.request.beans.VerifyOTPInfoObj
import com.banking.bankinglibrary.utils.Utils
import session.SessionManager

class SecurityCodeFragment : BaseScreenFragment() {
    /**
     * Set only by setVerifyInfo. If it is still null at tap time, the passcode is not stored and
     * null is handed to handleLoadingResponse.
     */
    private var verifyInfo: VerifyOTPInfoObj? = null
    private var continueButton: Button? = null
    private var codeInput: EditText? = null

    /**
     * Listen for when the code has been completely entered, then
     * enable the Continue button.
     */
    private val codeWatcher: TextWatcher = object : TextWatcher {
        // Does not need implementation
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Counts characters of any kind: 5 or 7 characters disable the button, and exactly 6
            // enable it.
            continueButton?.isEnabled = 6 == s.length
        }

        // Does not need implementation
        override fun afterTextChanged(s: Editable) {}
    }

    override fun onMessage(msg: Message) {
        Utils.logDebug(
            LogTag.get(),
            "sendNotification : " + msg.arg1 + " " + msg.arg2 + " " + msg.data
        )
        // 2002 acts only when arg2 is 2024; other arg2 values are ignored. 2005 always shuts down
        // services and logs out only when logged in. Any other code navigates back before the
        // error is handled.
        when (msg.arg1) {
            2002 -> {
                if (msg.arg2 == 2024) {
                    finishWithMfaStatus()
                }
            }
            2005 -> {
                shutdownServices()
                if (BaseScreenFragment.isLoggedIn()) {
                    logout()
                }
            }
            else -> {
                onBackNavigate(true)
                handleErrorMessage(msg)
            }
        }
    }

    /**
     * If the MFA status is accepted, close this activity and return the
     * status and the short-lived token.
     */
    fun finishWithMfaStatus() {
        val initiateOTPDataContainer = SessionManager.getInstance().getInitiateOTPDataContainer()
        // Case-insensitive comparison. Any other status, including null, leaves the screen open
        // with no result set.
        if (ACCEPTED.equals(initiateOTPDataContainer.mfaStatus, ignoreCase = true)) {
            val intent = Intent()
            intent.putExtra(Utils.getString(R.string.mfa_status), initiateOTPDataContainer.mfaStatus)
            intent.putExtra(Utils.getString(R.string.di_vip_token), initiateOTPDataContainer.shortLivedMfaToken)
            // Extra keys come from string resources, so the receiving activity must read them with
            // the same keys.
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val inflaterToUse: LayoutInflater = wrapLayoutInflater(inflater)
        // Inflated with a null parent, so the root receives no layout params from the container.
        rootView = inflaterToUse.inflate(R.layout.init_security_code_layout, null)
        codeInput = findViewById(R.id.enter_security_code) as EditText?
        codeInput!!.addTextChangedListener(codeWatcher)
        codeInput!!.requestFocus()
        continueButton = findViewById(R.id.btn_vip_token_continue) as Button?
        continueButton!!.isEnabled = false
        continueButton!!.setOnClickListener {
            // The code is read when the button is tapped, not when the text changes.
            val code = codeInput?.text.toString()
            verifyInfo?.setOneTimePasscode(code)
            handleLoadingResponse(verifyInfo)
        }
        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the soft keyboard open together with the focus request above, so the user can
        // type right away.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        return rootView
    }

    /**
     * Sets the info object whose one-time passcode is filled in and sent
     * when Continue is tapped.
     *
     * @param verifyInfo the new verify info
     */
    fun setVerifyInfo(verifyInfo: VerifyOTPInfoObj?) {
        this.verifyInfo = verifyInfo
    }
}
