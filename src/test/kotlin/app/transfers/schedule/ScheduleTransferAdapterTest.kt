/*
 * Drives ScheduleTransferAdapter in a real RecyclerView under Robolectric, with one active and one
 * expired scheduled transfer. After submitList, the view is measured and laid out so that view
 * holders exist. The test then checks the row types, which rows are sticky, the header text, and
 * which swipe and click events reach the ScheduleTransferListener. Swipes are simulated by calling
 * the adapter's onSelectedChanged directly with a view holder and a direction.
 */
package app.transfers.schedule

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.datacontainer.subscription.Subscription
import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionAction
import com.banking.bankinglibrary.utils.TransferUtils.ScheduleTransferType
import com.banking.bankinglibrary.viewmodel.BaseTransferViewModel
import com.banking.bankinglibrary.viewmodel.ScheduledTransferViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/**
 * The scheduled transfers list puts an Active and an Expired header before their transfers; both
 * headers stick and ignore swipes, a swiped transfer and a tapped row reach the listener.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleTransferAdapterTest {

    /**
     * Builds a weekly transfer of 250 that starts 01/01/2027 and runs 12 executions. A null
     * nextDate leaves fulfillment unset, and that is the only difference between the two
     * transfers, which land in different sections.
     */
    private fun transfer(id: String, nextDate: String?): ScheduledTransferViewModel {
        val subscription = Subscription(id)
        val action = SubscriptionAction()
        action.setAttribute("TXNAMOUNT", "250")
        subscription.subscriptionActions.add(action)
        subscription.setEventConditionEntry("FREQUENCY", "WEEKLY")
        subscription.setEventConditionEntry("DAYOFWEEK", "2")
        subscription.setEventConditionEntry("LIFETYPE", "NumberOfExecutions")
        subscription.setEventConditionEntry("NUMBEROFEXECUTIONS", "12")
        subscription.setEventConditionEntry("STARTDATE", "01/01/2027")
        if (nextDate != null) {
            subscription.fulfillment = Subscription.Fulfillment(nextDate, "5")
        }
        return ScheduledTransferViewModel(subscription)
    }

    @Test
    fun headersStickAndRowsReachTheListener() {
        // Fixes the default locale so that locale-dependent formatting gives the same result on
        // any machine.
        Locale.setDefault(Locale.US)
        val events = mutableListOf<String>()
        val listener = object : ScheduleTransferListener {
            override fun onItemClick(item: BaseTransferViewModel) { events.add("click " + item.id) }
            override fun onItemSwipe(item: BaseTransferViewModel, position: Int) { events.add("swipe " + item.id + " " + position) }
            override fun onItemAction(item: BaseTransferViewModel, position: Int) { events.add("action " + item.id + " " + position) }
            // Long clicks are not recorded, and returning false leaves them unconsumed.
            override fun onItemLongClick(item: BaseTransferViewModel): Boolean = false
            override fun onRemoveClick(item: BaseTransferViewModel) { events.add("remove " + item.id) }
        }
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val adapter = ScheduleTransferAdapter(activity, listener, true)
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        activity.setContentView(recyclerView)

        adapter.submitList(mutableListOf(transfer("sub-1", "01/15/2027"), transfer("sub-2", null)))
        // Measuring and laying out at 1080 by 1920 creates view holders for the four rows, which
        // findViewHolderForAdapterPosition needs.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)

        // Two transfers become four rows because each section's header comes before its transfer.
        // Positions 0 to 3 are the Active header, sub-1, the Expired header and sub-2.
        assertEquals(listOf(ScheduleTransferType.ACTIVE_HEADER, ScheduleTransferType.ACTIVE,
            ScheduleTransferType.EXPIRED_HEADER, ScheduleTransferType.EXPIRED).map { it.ordinal },
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        // Both headers, at positions 0 and 2, are sticky, while the transfer row at position 1 is
        // not.
        assertTrue(adapter.isStickyPosition(0))
        assertFalse(adapter.isStickyPosition(1))
        assertTrue(adapter.isStickyPosition(2))
        val header = recyclerView.findViewHolderForAdapterPosition(0)!!
        assertEquals("Active", header.itemView.findViewById<TextView>(R.id.active_header_text).text.toString())

        // Swipes on the two headers give no events. The START swipe on sub-1 at position 1 gives a
        // swipe event, and the END swipe on sub-2 at position 3 gives an action event, each
        // carrying its adapter position.
        adapter.onSelectedChanged(header, ItemTouchHelper.START)
        adapter.onSelectedChanged(recyclerView.findViewHolderForAdapterPosition(2), ItemTouchHelper.START)
        adapter.onSelectedChanged(recyclerView.findViewHolderForAdapterPosition(1), ItemTouchHelper.START)
        adapter.onSelectedChanged(recyclerView.findViewHolderForAdapterPosition(3), ItemTouchHelper.END)
        // A tap on the sub-2 row reaches onItemClick.
        recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        // No remove event appears, since none of these steps triggers onRemoveClick.
        assertEquals(listOf("swipe sub-1 1", "action sub-2 3", "click sub-2"), events)
    }
}
