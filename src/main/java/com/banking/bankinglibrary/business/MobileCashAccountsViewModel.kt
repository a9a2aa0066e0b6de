/*
 * Holds mobile cash accounts for a screen and starts account creation. It also turns eligible
 * accounts into common Account values.
 */
package com.banking.bankinglibrary.business

import androidx.lifecycle.MutableLiveData
import com.banking.bankinglibrary.arch.BaseViewModel
import com.banking.bankinglibrary.arch.Resource
import com.banking.bankinglibrary.data.MobileCashRepository
import com.banking.bankinglibrary.data.SessionRepository
import com.banking.bankinglibrary.model.datacontainer.common.Account
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashEligibleAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashVisaInfo
import com.banking.bankinglibrary.model.datacontainer.mobilecash.NewMobileCashAccount

/**
 * The default mobileCashRepo is evaluated on each construction, so each instance gets a new
 * repository for the address set at that moment. The default sessionRepo is the single lazy
 * instance in Dependencies.
 */
class MobileCashAccountsViewModel(
    private val mobileCashRepo: MobileCashRepository = Dependencies.mobileCashRepo,
    private val sessionRepo: SessionRepository = Dependencies.sessionRepo
) : BaseViewModel() {

    /**
     * Filled by createAccount through loadResource, so observers see Resource values rather than a
     * plain list.
     */
    val accounts = MutableLiveData<Resource<List<MobileCashAccount>>>()

    fun createAccount(account: MobileCashEligibleAccount) {
        // The request takes the customer and session ids from sessionRepo at call time, with the
        // chosen account's number.
        loadResource(accounts) {
            mobileCashRepo.createAccount(
                NewMobileCashAccount(
                    sessionRepo.customerId,
                    sessionRepo.sessionId,
                    account.accountNumber,
                    MobileCashVisaInfo("test")
                )
            )
        }
    }

    /**
     * Only maps the accounts through sessionRepo. It makes no repository call and does not touch
     * accounts.
     */
    fun toAccounts(mobileCashAccounts: List<MobileCashEligibleAccount>): List<Account> {
        return sessionRepo.mapAccounts(mobileCashAccounts)
    }
}
