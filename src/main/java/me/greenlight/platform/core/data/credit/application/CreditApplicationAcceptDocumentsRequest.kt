/*
 * Request body for the accept call, naming the set of documents being accepted by a type string.
 */
package me.greenlight.platform.core.data.credit.application

data class CreditApplicationAcceptDocumentsRequest(
    val documentsType: String,
)
