/*
 * Shows one business user's name and status, and sends a hold or an access-code request for that
 * user. The user is read from the host UserDetailActivity on each access, so the fragment must be
 * hosted there. Responses come back through onMessage, where arg2 tells the two requests apart
 * using the companion constants. A successful hold updates the user, drops the session's user list
 * and redraws; a successful code request shows the stored code.
 */
package com.banking.bankinglibrary.activities.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.parser.BaseResponseParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.UserDetailActivity
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserAccessCodeContainer
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserAccessConfiguration.User
import com.banking.bankinglibrary.model.request.beans.UserAccessCodeInfoObj
import com.banking.bankinglibrary.model.request.beans.UserAccessHoldInfoObj
import com.banking.bankinglibrary.utils.Utils
import session.SessionManager

/**
 * The content of UserDetailActivity: the business user it was opened for with its status, the
 * hold (UserAccessHoldRequest) while the user is not on hold, and a new access code
 * (UserAccessCodeRequest), shown with its validity.
 */
class UserDetailFragment : BaseScreenFragment() {

    private val user: User?
        get() = (activity as UserDetailActivity).user

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.user_detail_fragment, container, false)
        view.findViewById<View>(R.id.user_detail_hold).setOnClickListener {
            // Nothing is sent while the activity has no user, and a user whose userId is null
            // throws here.
            user?.let { sendRequest(UserAccessHoldInfoObj(Utils.getString(R.string.fiid), SessionManager.getInstance().authId, it.userId!!)) }
        }
        view.findViewById<View>(R.id.user_detail_access_code_button).setOnClickListener {
            user?.let { sendRequest(UserAccessCodeInfoObj(Utils.getString(R.string.fiid), SessionManager.getInstance().authId, it.userId!!)) }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        showUser()
    }

    override fun onMessage(msg: Message) {
        // arg1 carries the result status and arg2 the request type. Anything not matched, failures
        // included, goes to the base class.
        if (msg.arg1 == BaseResponseParser.STATUS_SUCCESS && msg.arg2 == USER_ACCESS_HOLD_REQUEST) {
            // The user list is asked for afresh when it shows again.
            user?.holdUser()
            SessionManager.getDataStore().putDataContainer(User::class.java.name, null)
            showUser()
        } else if (msg.arg1 == BaseResponseParser.STATUS_SUCCESS && msg.arg2 == USER_ACCESS_CODE_REQUEST) {
            // The cast is non-null, so a success without a stored UserAccessCodeContainer throws
            // instead of showing an empty code.
            val code = SessionManager.getDataStore().getDataContainer(UserAccessCodeContainer::class.java.name) as UserAccessCodeContainer
            val codeView = requireView().findViewById<TextView>(R.id.user_detail_access_code)
            codeView.text = Utils.getFormattedString(R.string.user_access_code_text, code.getOtp(), code.getOtpAge())
            codeView.visibility = View.VISIBLE
        } else {
            super.onMessage(msg)
        }
    }

    private fun showUser() {
        // onStart and the hold response can run before the view or the user exists; if either is
        // absent, the screen stays as it is.
        val root = view ?: return
        val shown = user ?: return
        root.findViewById<TextView>(R.id.user_detail_name).text = "${shown.firstName} ${shown.lastName}"
        root.findViewById<TextView>(R.id.user_detail_status).text = shown.status
        // isDisabled hides the hold button; after holdUser, the redraw in onMessage reads the user
        // again here.
        root.findViewById<View>(R.id.user_detail_hold).visibility = if (shown.isDisabled) View.GONE else View.VISIBLE
    }

    companion object {
        /** The request types of UserAccessHoldInfoObj and UserAccessCodeInfoObj. */
        const val USER_ACCESS_HOLD_REQUEST = 1105
        const val USER_ACCESS_CODE_REQUEST = 1106
    }
}
