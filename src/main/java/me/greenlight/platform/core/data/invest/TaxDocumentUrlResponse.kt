/*
 * Wraps the single URL returned for a tax document.
 */
package me.greenlight.platform.core.data.invest

data class TaxDocumentUrlResponse(
    val url: String
) {
    companion object
}
