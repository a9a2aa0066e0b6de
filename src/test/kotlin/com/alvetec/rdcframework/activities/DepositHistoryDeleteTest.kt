/*
 * Serves one deposit with id 8 in the Held for Review state and swipes its history row away
 * through the activity's SwipeToDeleteCallback. The row must leave the list at once, while the
 * DELETE request reaches the server only after the main looper's clock has moved 4300 ms. The
 * server is told which request to expect before the swipe, so its latch counts down only on that
 * DELETE.
 */
package com.alvetec.rdcframework.activities

import android.os.Looper
import androidx.recyclerview.widget.ItemTouchHelper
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
import java.time.Duration

/** D6: swiping a held deposit away deletes it on the server once the undo time has passed. */
@RunWith(RobolectricTestRunner::class)
class DepositHistoryDeleteTest {
    @Test
    fun swipedHeldDepositIsDeletedAfterTheUndoTime() {
        LocalDepositServer(
            mapOf(
                "GET /rdc/registration" to """{"status":"REGISTERED"}""",
                "GET /rdc/deposits" to """{"deposits":[{"id":8,"status":"Held for Review","submitted":"12/02/2026","amount":40.0,"items":2}]}"""
            )
        ).use { server ->
            val account = Account2("member6", "acct6", "Checking")
            val model = DepositModel.getInstance()
            model.configure(RuntimeEnvironment.getApplication(), server.url, account, listOf(account), 5000.0)
            model.selectAccount(0)

            val activity = Robolectric.buildActivity(DepositHistoryActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.listDeposits)
            assertTrue(waitFor { list.findViewHolderForAdapterPosition(0) != null })
            val adapter = list.adapter as DepositHistoryActivity.DepositHistoryAdapter

            // Must come before the swipe, because a matching request that arrives before expect is
            // called does not release the latch.
            server.expect("DELETE /rdc/deposits/8")
            // onSwiped is called directly instead of dragging the row. SwipeToDeleteCallback is an
            // inner class, hence the activity.SwipeToDeleteCallback form.
            activity.SwipeToDeleteCallback(adapter, activity)
                .onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
            // The row is removed right away, while the delete waits for the undo time.
            assertEquals(0, adapter.itemCount)

            // Advancing the looper clock by 4300 ms runs the delayed delete. The server's await
            // then waits up to 10 s for the real HTTP request.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4300))
            assertTrue(server.await())
        }
    }
}
