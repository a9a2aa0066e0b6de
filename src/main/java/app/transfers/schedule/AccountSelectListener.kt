package app.transfers.schedule

import com.banking.bankinglibrary.model.datacontainer.common.Account

/**
 * Used to communicate when the user selects an account
 */
interface AccountSelectListener {

    /**
     * Reports the account the user picked. accountRole is passed through as given.
     */
    fun onAccountSelected(account: Account, accountRole: Int)
}
