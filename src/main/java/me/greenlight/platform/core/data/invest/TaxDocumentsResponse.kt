/*
 * Holds a list of tax documents, each identified by a file key and a name.
 */
package me.greenlight.platform.core.data.invest

data class TaxDocumentsResponse(
    val taxDocumentList: List<TaxDocument>
) {
    companion object

    data class TaxDocument(
        val fileKey: String,
        val name: String
    )
}
