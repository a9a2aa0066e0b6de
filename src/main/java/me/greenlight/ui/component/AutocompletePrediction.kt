/*
 * Holds one autocomplete suggestion: a title, an optional subtitle, and an arbitrary tag.
 */
package me.greenlight.ui.component

data class AutocompletePrediction(
    val title: String,
    val subtitle: String? = null,
    val tag: Any
)
