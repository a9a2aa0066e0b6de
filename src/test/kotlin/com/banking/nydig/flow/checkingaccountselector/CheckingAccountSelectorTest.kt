package com.banking.nydig.flow.checkingaccountselector

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.banking.nydig.R
import com.banking.nydig.network.models.response.CheckingAccountsModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckingAccountSelectorTest {
    private val first = CheckingAccountsModel("1", "Everyday", "123456789", 50.0)
    private val second = CheckingAccountsModel("2", "Bills", "42", 10.0)

    @Test
    fun rowShowsMaskedNumberAndMarksOnlyTheSelectedAccount() {
        val adapter = CheckingAccountRecyclerViewAdapter(listOf(first, second), second) {}
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 1)

        val row = holder.itemView
        assertEquals("Bills", row.findViewById<TextView>(R.id.tv_checking_account_name).text.toString())
        assertEquals("Bills *0042", row.findViewById<TextView>(R.id.tv_checking_account_number).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.img_is_selected).visibility)

        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.GONE, row.findViewById<View>(R.id.img_is_selected).visibility)
        assertEquals(2, adapter.itemCount)
    }
}
