package mobilecash

import com.banking.bankinglibrary.model.datacontainer.common.Account

/** Turns the session's accounts into the account details the mobile cash service takes. */
object AccountMapper {

    data class AccountInfo(
        val accountNumber: String?,
        val accountType: Account.AccountTypeEnum?,
    )

    fun toInfo(account: Account): AccountInfo =
        AccountInfo(account.accountNumber?.hostValue, account.accountType)
}
