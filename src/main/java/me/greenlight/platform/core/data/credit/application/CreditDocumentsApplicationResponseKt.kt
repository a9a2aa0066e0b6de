/*
 * Converts nullable transfer objects into non-null models, substituting empty strings for missing
 * fields and an empty list for a missing list; @file:JvmName names the Java class that holds these
 * functions.
 */
@file:JvmName("CreditDocumentsApplicationResponseKt")

package me.greenlight.platform.core.data.credit.application

/**
 * Transform [CreditDocumentsApplicationResponseDTO] to [CreditDocumentsApplicationResponse], replacing missing values with empty ones.
 */
fun CreditDocumentsApplicationResponseDTO.toCreditDocumentsApplicationResponse() =
    CreditDocumentsApplicationResponse(
        documentsList?.map { it.toCreditDocument() } ?: listOf()
    )

fun CreditDocumentDTO.toCreditDocument() =
    CreditDocument(
        key = key ?: "",
        type = type ?: "",
        content = content ?: ""
    )

fun CreditDocumentListDTO.toCreditDocumentList() = documents?.map { it.toCreditDocument() }
    ?: listOf()
