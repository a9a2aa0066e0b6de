/*
 * Groups accounts into sections, marked immutable for Compose, with id lookup across them.
 */
package me.greenlight.movemoney.v2.data

import androidx.compose.runtime.Immutable
import kotlinx.serialization.Serializable

@Serializable
@Immutable
data class Source(
    val sections: List<Section>,
) {
    /**
     * Flattens all sections in order and returns the first account with that id, or null if none
     * match.
     */
    fun findAccountById(id: String?): AccountDTO? =
        sections.flatMap { it.accounts }.find { it.id == id }
}
