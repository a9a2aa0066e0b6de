package com.banking.bankinglibrary.utils

/** The error a failed approve or decline reply names, by the server's error code. */
enum class TransactionApprovalDeclineErrorType(val errorCode: String?) {
    PAYMENTS_APP003("PAYMENTS-APP003"),
    UNKNOWN(null);

    companion object {
        /** The type of the code, compared ignoring case; [UNKNOWN] for any other code. */
        @JvmStatic
        fun forError(errorCode: String?): TransactionApprovalDeclineErrorType =
            entries.firstOrNull { it.errorCode != null && it.errorCode.equals(errorCode, true) } ?: UNKNOWN
    }
}
