package app.transfers.schedule

import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount

/**
 * Used to communicate when the user selects an item in the tin account selection list
 */
interface TinAccountSelectListener {

    /**
     * Reports the TIN account picked from the selection list.
     */
    fun onTinAccountSelected(account: TINAccount)
}
