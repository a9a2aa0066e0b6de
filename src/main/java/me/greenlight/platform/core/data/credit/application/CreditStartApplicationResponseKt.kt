/*
 * Maps nullable DTOs to non-null models: null names and tokens become empty strings, a null
 * application a default instance, and a null list an empty list.
 */
@file:JvmName("CreditStartApplicationResponseKt")

package me.greenlight.platform.core.data.credit.application

fun CreditCardProductDTO.toCreditCardProduct() = CreditCardProduct(
    name = this.name.orEmpty(),
    token = this.token.orEmpty()
)

fun CreditStartApplicationResponseDTO.toCreditStartApplicationResponse() = CreditStartApplicationResponse(
    creditApplication = this.creditApplication?.toCreditApplicationResponse() ?: CreditApplicationResponse(),
    cardProductsList = this.cardProductsList?.map { it.toCreditCardProduct() } ?: emptyList()
)
