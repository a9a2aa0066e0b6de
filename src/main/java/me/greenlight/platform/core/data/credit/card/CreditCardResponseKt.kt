@file:JvmName("CreditCardResponseKt")

package me.greenlight.platform.core.data.credit.card

/**
 * Absent text fields become empty strings; status, state, lastFour and userId stay nullable.
 */
fun CreditCardResponseDTO.toCreditCardResponse(): CreditCardResponse =
    CreditCardResponse(
        id = id.orEmpty(),
        fulfillmentStatus = fulfillmentStatus,
        state = state,
        cardType = cardType.orEmpty(),
        instrumentType = instrumentType.orEmpty(),
        lastFour = lastFour,
        processorLastModifiedAt = processorLastModifiedAt.orEmpty(),
        createdAt = createdAt.orEmpty(),
        updatedAt = updatedAt.orEmpty(),
        cardProductToken = cardProductToken.orEmpty(),
        cardToken = cardToken.orEmpty(),
        familyUid = familyUid.orEmpty(),
        userId = userId,
        accountId = accountId.orEmpty(),
        userToken = userToken.orEmpty(),
        accountToken = accountToken.orEmpty(),
        cardHolderLastName = cardHolderLastName.orEmpty(),
        cardHolderFirstName = cardHolderFirstName.orEmpty()
    )
