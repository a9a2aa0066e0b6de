/*
 * Wraps the ordered destination rows in one holder marked @Immutable for Compose.
 */
package me.greenlight.movemoney.v2.destination

import androidx.compose.runtime.Immutable

@Immutable
data class ListItems(
  val data: List<DestinationListItem>,
)
