package com.banking.bankinglibrary.model.datacontainer.tinaccounts

/**
 * One TIN (tax id) account of a business user: a location under which the user banks, named
 * by [locationName] and addressed by its product user GUID.
 */
data class TINAccount(
    val productId: String? = null,
    val productGroupMethodCode: String? = null,
    val isPrimaryProduct: Boolean = false,
    val isOnBoarded: Boolean = false,
    val isOnBoardingInProgress: Boolean = false,
    val isTagged: Boolean = false,
    val productUserGuid: String? = null,
    val locationName: String? = null,
)
