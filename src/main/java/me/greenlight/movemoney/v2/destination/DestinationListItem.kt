/*
 * One row of the destination list: either a section heading or an account paired with whether it
 * is selected.
 */
package me.greenlight.movemoney.v2.destination

import androidx.compose.runtime.Immutable
import me.greenlight.movemoney.v2.withdraw.data.Account

@Immutable
sealed interface DestinationListItem {
  data class SectionTitle(val title: String) : DestinationListItem
  data class AccountItem(val account: Account.Destination, val selected: Boolean) : DestinationListItem
}
