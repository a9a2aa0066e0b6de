/*
 * Drives the mobile cash welcome flow: it asks which of the given accounts are eligible, then
 * creates a mobile cash account for a chosen one. Both results go through loadMappedResource,
 * whose mapper wraps each Resource in SingleUseContent, so observers consume a result only once.
 * Each request reads the customer and session ids from the session repository at the moment it
 * runs.
 */
package com.banking.bankinglibrary.business

import androidx.lifecycle.MutableLiveData
import com.banking.bankinglibrary.arch.BaseViewModel
import com.banking.bankinglibrary.arch.Resource
import com.banking.bankinglibrary.arch.SingleUseContent
import com.banking.bankinglibrary.data.MobileCashRepository
import com.banking.bankinglibrary.data.SessionRepository
import com.banking.bankinglibrary.model.datacontainer.common.Account
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashEligibleAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashVisaInfo
import com.banking.bankinglibrary.model.datacontainer.mobilecash.NewMobileCashAccount

class MobileCashWelcomeViewModel(
    private val mobileCashRepo: MobileCashRepository = Dependencies.mobileCashRepo,
    private val sessionRepo: SessionRepository = Dependencies.sessionRepo
) : BaseViewModel() {
    val eligibleAccounts = MutableLiveData<SingleUseContent<Resource<List<MobileCashEligibleAccount>>>>()
    val newAccountResult = MutableLiveData<SingleUseContent<Resource<List<MobileCashAccount>>>>()

    fun createNewMobileCashAccount(account: MobileCashEligibleAccount) {
        loadMappedResource(newAccountResult, {
            val customerId = sessionRepo.getCustomerId()
            val sessionId = sessionRepo.getSessionId()
            // Unlike MobileCashViewModel, this builds the Visa info from a fixed literal rather
            // than from the account's routing number.
            val newAcc = NewMobileCashAccount(customerId, sessionId, account.accountNumber, MobileCashVisaInfo("test"))
            mobileCashRepo.createAccount(newAcc)
        }, { SingleUseContent(it) })
    }

    fun fetchEligibleAccounts(accounts: List<Account>) {
        loadMappedResource(eligibleAccounts, {
            val sessionId = sessionRepo.getSessionId()
            mobileCashRepo.getAccountsValidForMobileCash(sessionId, accounts)
        }, { SingleUseContent(it) })
    }

    /**
     * Read fresh from the session repository on every access, filtered to checking accounts.
     */
    val checkingAccounts: List<Account>
        get() = sessionRepo.getAccountsByType(Account.AccountTypeEnum.CHECKING)
}
