package com.banking.bankinglibrary.business

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.banking.bankinglibrary.AppStart.idleUntil
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.UserAccessActivity
import com.banking.bankinglibrary.activities.UserDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * User access from the launcher: the business user opens User access from the server's menu; a
 * user's detail screen puts the user on hold on the server (the hold is then offered no more) and
 * shows a new access code the server issued for the user.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessUserAccessTest {

    @Test
    fun holdAndAccessCodeChangeTheUserOnTheServer() = BusinessSession().use { session ->
        val users = session.openFromMore("User access", UserAccessActivity::class.java)
        val list = users.supportFragmentManager.findFragmentById(R.id.fragment_userAccess)!!.requireView() as ListView
        assertTrue(idleUntil { list.adapter.count == 3 })
        assertEquals("Ben Cole", list.adapter.getItem(1))

        list.performItemClick(null, 1, 1)
        val detail = session.open(users, UserDetailActivity::class.java)
        assertEquals("Ben Cole", detail.findViewById<TextView>(R.id.user_detail_name).text.toString())
        assertEquals("Active", detail.findViewById<TextView>(R.id.user_detail_status).text.toString())

        detail.findViewById<View>(R.id.user_detail_hold).performClick()
        val status = detail.findViewById<TextView>(R.id.user_detail_status)
        assertTrue(idleUntil { status.text.toString() == "On Hold" })
        assertEquals(View.GONE, detail.findViewById<View>(R.id.user_detail_hold).visibility)
        assertEquals("On Hold", session.customerItem("users", "userId", "usr-2").get("status").asString)

        detail.findViewById<View>(R.id.user_detail_access_code_button).performClick()
        val code = detail.findViewById<TextView>(R.id.user_detail_access_code)
        assertTrue(idleUntil { code.visibility == View.VISIBLE })
        val issued = session.customerItem("users", "userId", "usr-2").get("accessCode").asString
        assertEquals("Access code $issued, valid for 15 minutes", code.text.toString())
    }
}
