package com.banking.bankinglibrary.billpay

/**
 * The bill pay user: whether they are enrolled, their payees and the accounts a payment can
 * draw from.
 */
data class BillPayPayeesResponseModel(
    val registered: Boolean = false,
    val payees: List<BillPayPayeeModel>? = null,
    val accounts: List<BillPayAccountModel>? = null,
)

data class BillPayPayeeModel(
    val id: String,
    val name: String,
    val accountNumber: String? = null,
)

data class BillPayAccountModel(
    val id: String,
    val name: String,
    val availableBalance: Double = 0.0,
)

/** Enrollment in bill pay, once the user accepted its disclosures. */
data class BillPayRegistrationRequestBody(
    val acceptedDisclosures: Boolean,
)

/** A payment to send (payee, account, amount) or a scheduled payment's new amount. */
data class BillPaymentRequestBody(
    val payeeId: String?,
    val accountId: String?,
    val amount: String,
)

/** A bill payment as the server keeps it. */
data class BillPaymentModel(
    val id: String,
    val payeeId: String,
    val payeeName: String,
    val accountId: String,
    val accountName: String,
    val amount: Double,
    val status: String,
    val confirmationNumber: String,
    val createdAt: String? = null,
)

data class BillPaymentsResponseModel(
    val payments: List<BillPaymentModel>? = null,
)
