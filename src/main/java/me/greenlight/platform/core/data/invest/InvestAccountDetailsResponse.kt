/*
 * Wraps a list of investment accounts, each linking an id to wallet, card and user ids; the
 * provider record id defaults to null, so it can be omitted.
 */
package me.greenlight.platform.core.data.invest

data class InvestAccountDetailsResponse(
    val investmentAccountList: List<InvestmentAccount>
) {
    data class InvestmentAccount(
        val id: String,
        val walletId: Int,
        val cardId: Int,
        val userId: Int,
        val investProviderRecordId: String? = null
    )

    companion object
}
