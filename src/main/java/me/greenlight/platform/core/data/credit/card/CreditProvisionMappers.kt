/*
 * Maps the nullable provision DTOs to domain models, turning each null string into an empty one;
 * toCreditProvisionResponse hands the nested address to toCreditProvisionCardUserAddress, and
 * JvmName makes Java callers see these functions on CreditProvisionResponseKt.
 */
@file:JvmName("CreditProvisionResponseKt")

package me.greenlight.platform.core.data.credit.card

fun CreditProvisionCardUserAddressDTO.toCreditProvisionCardUserAddress() =
    CreditProvisionCardUserAddress(
        name = name.orEmpty(),
        address1 = address1.orEmpty(),
        address2 = address2.orEmpty(),
        city = city.orEmpty(),
        state = state.orEmpty(),
        postalCode = postalCode.orEmpty(),
        country = country.orEmpty(),
        phone = phone.orEmpty()
    )

/**
 * A null userAddress skips the address mapper and uses the no-argument
 * CreditProvisionCardUserAddress constructor instead.
 */
fun CreditProvisionResponseDTO.toCreditProvisionResponse() =
    CreditProvisionResponse(
        opaquePaymentCard = opaquePaymentCard.orEmpty(),
        userAddress = userAddress?.toCreditProvisionCardUserAddress() ?: CreditProvisionCardUserAddress(),
        lastFour = lastFour.orEmpty()
    )
