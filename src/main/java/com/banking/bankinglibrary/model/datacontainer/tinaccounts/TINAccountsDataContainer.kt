package com.banking.bankinglibrary.model.datacontainer.tinaccounts

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.banking.bankinglibrary.utils.IndexedItem

/**
 * The business user's TIN accounts with their entitlements, and the accounts chosen for the
 * session and for check deposit.
 */
class TINAccountsDataContainer(
    val accounts: List<TINAccount> = emptyList(),
) : BaseDataContainer() {

    /** Set by the entitlements reply, whichever of the two replies comes first. */
    var entitlements: List<TINAccountEntitlement> = emptyList()

    /**
     * The account check deposits go to: chosen on the TIN selection screen or from
     * [activeTINAccountsForRDC] on the check deposit screen.
     */
    var selectedTINAccountForRDC: TINAccount? = null

    /** The accounts that finished onboarding. */
    val activeTINAccounts: List<TINAccount>
        get() = accounts.filter { it.isOnBoarded }

    /** The active accounts the user holds an entitlement for. */
    val activeTINAccountsForRDC: List<TINAccount>
        get() = activeTINAccounts.filter { account ->
            entitlements.any { it.productUserGuid == account.productUserGuid }
        }

    /** The deposit account with its place in [activeTINAccountsForRDC] (-1 when not in it). */
    fun getSelectedTINAccountForRDCIndexed(): IndexedItem<TINAccount> {
        val accountsForRDC = activeTINAccountsForRDC
        val selected = selectedTINAccountForRDC
        return IndexedItem(selected, accountsForRDC.indexOf(selected), accountsForRDC.size)
    }
}
