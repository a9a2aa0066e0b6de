/*
 * Serves a registered status, one accepted deposit with id 7, and a receipt URL for it from a
 * LocalDepositServer, then opens DepositHistoryActivity for the selected account. Once the list
 * shows its row, a tap on it must start an ACTION_VIEW activity for a PDF and must have fetched
 * the receipt file. The receipt reply gives the relative URL files/7.pdf, which resolves against
 * the server's /rdc/ base to /rdc/files/7.pdf.
 */
package com.alvetec.rdcframework.activities

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.theme.Account2
import com.alvetec.rdcframework.LocalDepositServer
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** D5: the history lists the account's deposits and a tap opens the deposit's PDF receipt. */
@RunWith(RobolectricTestRunner::class)
class DepositHistoryActivityTest {
    @Test
    fun tappingADepositOpensItsReceipt() {
        LocalDepositServer(
            mapOf(
                "GET /rdc/registration" to """{"status":"REGISTERED"}""",
                "GET /rdc/deposits" to """{"deposits":[{"id":7,"status":"Accepted","submitted":"12/01/2026","amount":25.5,"items":1}]}""",
                "GET /rdc/deposits/7/receipt" to """{"URL":"files/7.pdf"}"""
            )
        ).use { server ->
            val account = Account2("member5", "acct5", "Checking")
            val model = DepositModel.getInstance()
            model.configure(RuntimeEnvironment.getApplication(), server.url, account, listOf(account), 5000.0)
            // The account is selected before the activity is built, so the history loads for that
            // account.
            model.selectAccount(0)

            val activity = Robolectric.buildActivity(DepositHistoryActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.listDeposits)
            // The first row exists only after the deposits reply has been parsed and bound.
            assertTrue(waitFor { list.findViewHolderForAdapterPosition(0) != null })

            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

            // The receipt and its file are fetched over HTTP first, so the started activity
            // appears only after a wait.
            assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("application/pdf", intent.type)
            // This path shows that the relative receipt URL was resolved against the /rdc/ base
            // URL.
            assertTrue(server.requests.contains("GET /rdc/files/7.pdf"))
        }
    }
}
