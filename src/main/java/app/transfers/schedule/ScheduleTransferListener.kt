/*
 * Receives the row events raised by the schedule transfer adapter: taps, long presses, remove
 * taps, and swipes or end actions along with the row position.
 */
package app.transfers.schedule

import com.banking.bankinglibrary.viewmodel.BaseTransferViewModel

interface ScheduleTransferListener {
    fun onItemClick(item: BaseTransferViewModel)
    fun onItemSwipe(item: BaseTransferViewModel, position: Int)
    fun onItemAction(item: BaseTransferViewModel, position: Int)
    fun onItemLongClick(item: BaseTransferViewModel): Boolean
    fun onRemoveClick(item: BaseTransferViewModel)
}
