/*
 * Wraps a destination callback as a function object that forwards a destination only when it is
 * marked selectable and ignores the rest.
 */
package me.greenlight.movemoney.v2.withdraw

import me.greenlight.movemoney.v2.withdraw.data.Account

private class DestinationSelector(
    private val onDestinationSelected: (Account.Destination) -> Unit,
) : (Account.Destination) -> Unit {
    fun selectDestination(destination: Account.Destination): Unit {
        if (destination.selectable) {
            onDestinationSelected(destination)
        }
    }

    /**
     * Calling the object directly runs the same selectable check as selectDestination.
     */
    override fun invoke(destination: Account.Destination): Unit {
        selectDestination(destination)
    }
}
