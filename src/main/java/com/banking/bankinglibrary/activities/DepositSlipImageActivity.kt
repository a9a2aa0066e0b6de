/*
 * Shows a deposit slip image full screen with the action bar hidden, with the content supplied by
 * the fragment that addContentLayout places. The companion's createIntent builds the intent that
 * opens this screen from a history entry. That intent carries the account id, slip identifier,
 * formatted date and amount as string-keyed extras.
 */
package com.banking.bankinglibrary.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.model.datacontainer.epoxy.HistoryItem
import com.banking.bankinglibrary.utils.DateFormatter
import java.util.Date

class DepositSlipImageActivity : IFSActivityController() {

    override fun getScreenType() = 13

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        actionBar.setActionBarVisibility(false)

        val layout = R.layout.activity_deposit_slip_image

        addContentLayout(layout, intArrayOf(R.id.fragment_depositSlipImageDisplayFragment))
    }

    companion object {
        /**
         * Returns null for a null date, so the date extra may be null. Otherwise the date is
         * formatted with the year-month-day pattern.
         */
        fun formatDate(date : Date?) = date?.let { DateFormatter.formatDate(it, "yyyy-MM-dd") }

        @JvmStatic
        fun createIntent(historyItem: HistoryItem, context: Context): Intent {
            val intent = Intent(context, DepositSlipImageActivity::class.java)
            val date = formatDate(historyItem.parsedTransactionDate)
            intent.putExtra("DEPOSIT_ACCOUNT_ID", historyItem.accountId)
            intent.putExtra("DEPOSIT_SLIP_IDENTIFIER", historyItem.depositSlipIdentifier)
            intent.putExtra("DEPOSIT_SLIP_DATE", date)
            // The amount is sent as the text from toString, so the receiver reads a string and not
            // a number.
            intent.putExtra("DEPOSIT_SLIP_AMOUNT", historyItem.amount.toString())
            return intent
        }
    }
}
