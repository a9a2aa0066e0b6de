package com.banking.bankinglibrary.viewmodel

import android.os.Bundle

/**
 * The confirmation of a submitted check deposit, as the confirmation screen receives it (the
 * "KEY_CONFIRMATION_DATA" bundle of its intent); a missing entry reads as null.
 */
class DepositConfirmationData(private val bundle: Bundle) {
    fun amount(): String? = bundle.getString(KEY_AMOUNT)

    fun confirmationNumber(): String? = bundle.getString(KEY_CONFIRMATION_NUMBER)

    fun toName(): String? = bundle.getString(KEY_TO_NAME)

    fun toAccount(): String? = bundle.getString(KEY_TO_ACCOUNT)

    /** The FI's message about the deposit. */
    fun fiMessage(): String? = bundle.getString(KEY_FI_MESSAGE)

    /** The deposit's status, e.g. "HELD_FOR_REVIEW". */
    fun status(): String? = bundle.getString(KEY_STATUS)

    companion object {
        const val KEY_AMOUNT = "amount"
        const val KEY_CONFIRMATION_NUMBER = "confirmationNumber"
        const val KEY_TO_NAME = "toName"
        const val KEY_TO_ACCOUNT = "toAccount"
        const val KEY_FI_MESSAGE = "fiMessage"
        const val KEY_STATUS = "status"
    }
}
