/*
 * Shows the business customer's users as a list of names and opens a user's details on tap. The
 * users live in the session data store under the User class name. onStart shows them if present
 * and otherwise sends the request, and onMessage shows them once a successful response has stored
 * them. users and the adapter's rows are filled together in the same order, so a row position is
 * an index into users.
 */
package com.banking.bankinglibrary.activities.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import app.parser.BaseResponseParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.UserDetailActivity
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserAccessConfiguration.User
import com.banking.bankinglibrary.model.request.beans.UserAccessInfoObj
import com.banking.bankinglibrary.utils.Utils
import session.SessionManager

/**
 * The users of the business customer, in name order (UserAccessRequest, kept by UserAccessParser);
 * a row opens the user's UserDetailActivity.
 */
class UserAccessFragment : BaseScreenFragment() {

    private val users = ArrayList<User>()
    private var adapter: ArrayAdapter<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.user_access_fragment, container, false) as ListView
        adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, ArrayList())
        list.adapter = adapter
        // This works because showUsers fills users and the rows together, so position n of the
        // list is users[n].
        list.setOnItemClickListener { _, _, position, _ -> openDetail(users[position]) }
        return list
    }

    /** Until the session holds the users they are asked for. */
    override fun onStart() {
        super.onStart()
        val sessionUsers = storedUsers()
        if (sessionUsers == null) {
            sendRequest(UserAccessInfoObj(Utils.getString(R.string.fiid), SessionManager.getInstance().authId))
        } else {
            showUsers(sessionUsers)
        }
    }

    override fun onMessage(msg: Message) {
        val sessionUsers = storedUsers()
        // Any other message, or a success that left nothing stored, goes to the base class.
        if (msg.arg1 == BaseResponseParser.STATUS_SUCCESS && sessionUsers != null) {
            showUsers(sessionUsers)
        } else {
            super.onMessage(msg)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun storedUsers(): List<User>? = SessionManager.getDataStore().getDataContainer(User::class.java.name) as List<User>?

    private fun showUsers(sessionUsers: List<User>) {
        users.clear()
        users.addAll(sessionUsers)
        adapter?.let { rows ->
            rows.clear()
            // Each row shows the first and last name joined by one space, in the same order as
            // users.
            rows.addAll(users.map { "${it.firstName} ${it.lastName}" })
        }
    }

    fun openDetail(user: User) {
        val intent = Intent(requireContext(), UserDetailActivity::class.java)
        intent.putExtra(Utils.getResourceString(R.string.target), user)
        startActivity(intent)
    }
}
