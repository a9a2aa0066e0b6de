/*
 * Holds destination accounts grouped into sections. findAccountById searches every section's
 * accounts in order and returns the first id match, or null.
 */
package me.greenlight.movemoney.v2.data

import androidx.compose.runtime.Immutable
import kotlinx.serialization.Serializable

@Serializable
@Immutable
data class Destination(
    val sections: List<Section>,
) {
    fun findAccountById(id: String) =
        sections
            .flatMap { it.accounts }
            .firstOrNull { it.id == id }
}
