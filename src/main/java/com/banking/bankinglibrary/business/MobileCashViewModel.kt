/*
 * Holds the state of the mobile cash screen in three LiveData fields: the result of creating an
 * account, the list of eligible accounts and the list of enrolled accounts. Each field is filled
 * by a block passed to a BaseViewModel loading helper. Every request reads the current session id
 * from the session repository before it calls the mobile cash repository. Only the enrolled list
 * is wrapped as single-use content; the other two fields hold plain Resource values.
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

class MobileCashViewModel(
    private val repository: MobileCashRepository = Dependencies.mobileCashRepo,
    private val sessionRepo: SessionRepository = Dependencies.sessionRepo
) : BaseViewModel() {
    /**
     * Its type is SingleUseContent, so it is filled through loadMappedResource with a wrapping
     * mapper rather than through loadResource.
     */
    val enrolledAccounts = MutableLiveData<SingleUseContent<Resource<List<MobileCashAccount>>>>()
    val newAccountResult = MutableLiveData<Resource<List<MobileCashAccount>>>()
    val eligibleAccounts = MutableLiveData<Resource<List<MobileCashEligibleAccount>>>()

    fun createNewMobileCashAccount(account: MobileCashEligibleAccount) {
        loadResource(newAccountResult) {
            val customerId = sessionRepo.getCustomerId()
            val sessionId = sessionRepo.getSessionId()
            // Builds the request from the session's customer and session ids, the chosen account's
            // number, and that account's routing number carried in the Visa info.
            val newAcc = NewMobileCashAccount(
                customerId,
                sessionId,
                account.accountNumber,
                MobileCashVisaInfo(account.additionalInfo.routingNumber)
            )
            repository.createAccount(newAcc)
        }
    }

    fun fetchEligibleAccounts(accounts: List<Account>) {
        loadResource(eligibleAccounts) {
            val sessionId = sessionRepo.getSessionId()
            // The caller's accounts are sent together with the session id, and the repository's
            // answer lands in eligibleAccounts.
            repository.getAccountsValidForMobileCash(sessionId, accounts)
        }
    }

    fun fetchEnrolledAccounts() {
        // The result is wrapped so that observers handle it only once
        loadMappedResource(enrolledAccounts, {
            val sessionId = sessionRepo.getSessionId()
            repository.getEnrolledMobileCashAccounts(sessionId)
        }, { SingleUseContent(it) })
    }

    /**
     * This is a getter, so it queries the session repository for checking accounts on every read
     * instead of storing a list.
     */
    val checkingAccounts: List<Account>
        get() = sessionRepo.getAccountsByType(Account.AccountTypeEnum.CHECKING)
}
