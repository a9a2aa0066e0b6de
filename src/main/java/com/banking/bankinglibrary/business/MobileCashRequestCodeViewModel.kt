/*
 * Holds the state for requesting a mobile cash code: the open or newly created order, the checking
 * accounts eligible for mobile cash, and a countdown until the order's access code expires. Orders
 * and eligible accounts load through loadResource into their LiveData. orderLiveData is observed
 * forever from init, so every Success value restarts the countdown. The countdown runs in
 * viewModelScope and writes each remaining-time value to remainingTimeLiveData. The forever
 * observer is removed again in onCleared.
 */
package com.banking.bankinglibrary.business

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.arch.BaseViewModel
import com.banking.bankinglibrary.arch.Resource
import com.banking.bankinglibrary.data.MobileCashRepository
import com.banking.bankinglibrary.data.SessionRepository
import com.banking.bankinglibrary.model.datacontainer.common.Account
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashEligibleAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashOrder
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashOrderStatus
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashOrderType
import com.banking.bankinglibrary.model.datacontainer.mobilecash.NewMobileCashOrder
import com.banking.bankinglibrary.utils.Utils
import java.util.regex.Pattern
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MobileCashRequestCodeViewModel(
    mobileCashRepo: MobileCashRepository = Dependencies.mobileCashRepo,
    sessionRepo: SessionRepository = Dependencies.sessionRepo
) : BaseViewModel() {

    private val repository = mobileCashRepo
    private val sessionRepository = sessionRepo

    val orderLiveData = MutableLiveData<Resource<MobileCashOrder>>()
    val eligibleAccountsLiveData = MutableLiveData<Resource<List<MobileCashEligibleAccount>>>()

    val remainingTimeLiveData = MutableLiveData<Long>()
    private var expiryJob: Job? = null

    /**
     * This observer has no lifecycle owner, so it stays attached until onCleared removes it. Any
     * non-Success Resource leaves the running countdown untouched.
     */
    private val orderObserver = Observer<Resource<MobileCashOrder>> {
        onOrderChanged(it)
    }

    init {
        orderLiveData.observeForever(orderObserver)
    }

    private fun onOrderChanged(resource: Resource<MobileCashOrder>) {
        if (resource is Resource.Success) {
            watchOrderForExpiration(resource.data)
        }
    }

    /**
     * Returns null unless the latest value is a Success, so a pending or failed reload hides any
     * earlier order.
     */
    fun getCurrentOrder() = (orderLiveData.value as? Resource.Success)?.data

    fun fetchOpenOrder(institutionUserId: String) {
        loadResource(orderLiveData) {
            repository.getOpenOrder(institutionUserId)
        }
    }

    /**
     * An order is active only if its expiry is strictly in the future and its status is OPEN. With
     * no current order this returns false. The return inside apply exits isOrderActive itself.
     */
    fun isOrderActive(): Boolean {
        getCurrentOrder()?.apply {
            return (accessCodeExpiresTimeUtc.time - System.currentTimeMillis()) > 0 &&
                orderStatus == MobileCashOrderStatus.OPEN
        }
        return false
    }

    /**
     * Returns a flow which emits the "time remaining" value every second from when the function is called.
     * once the time has run out, the flow completes and the collector should disconnect.
     * @param order The MobileCashOrder to monitor the time of.
     * @return a Flow of the time remaining on the MobileCashOrder.
     */
    fun monitorOrderExpiration(order: MobileCashOrder) = flow<Long> {
        // The first value is emitted at once and clamped at zero, so an already expired order
        // yields a single 0 and the flow completes. For example, 2,500 ms left emits 2500, then
        // about 1500, about 500, and finally 0, after which the loop ends.
        val orderExpiration = order.accessCodeExpiresTimeUtc.time
        var timeRemaining = orderExpiration - System.currentTimeMillis()
        emit(timeRemaining.coerceAtLeast(0))

        if (timeRemaining > 0 && currentCoroutineContext().isActive) {
            delay(1_000L)
            do {
                timeRemaining = orderExpiration - System.currentTimeMillis()
                emit(timeRemaining.coerceAtLeast(0))
                // The delay is skipped once time is up, so the flow completes right after emitting
                // 0.
                if (timeRemaining > 0 && currentCoroutineContext().isActive) {
                    delay(1_000L)
                }
            } while (timeRemaining > 0 && currentCoroutineContext().isActive)
        }
    }

    private fun watchOrderForExpiration(order: MobileCashOrder) {
        // The old job is cancelled first, so a refreshed order never leaves two countdowns writing
        // to remainingTimeLiveData.
        expiryJob?.cancel()
        expiryJob = monitorOrderExpiration(order)
            .onEach { timeRemaining ->
                remainingTimeLiveData.value = timeRemaining
            }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        orderLiveData.removeObserver(orderObserver)
    }

    fun createOrderForAccount(account: MobileCashAccount) {
        loadResource(orderLiveData) {
            // The order takes the account number and user id from the session, but the customer id
            // and id from the chosen account. It is always of type AUTHORIZATION.
            val newOrder = NewMobileCashOrder(
                accountNumber = sessionRepository.getAccountNumber(),
                institutionUserId = sessionRepository.getInstitutionUserId(),
                orderType = MobileCashOrderType.AUTHORIZATION,
                mobileCashCustomerId = account.mobileCashCustomerId,
                cibAccountId = account.id
            )
            repository.createOrder(newOrder)
        }
    }

    companion object

    /**
     * Splits the time into whole minutes and leftover seconds, so 125000 ms becomes 2 and 5.
     * Negative input is clamped to 0 for both.
     */
    fun formatExpiresLabel(remainingTimeMs: Long): SpannableString =
        Utils.getFormattedString(
            R.string.mobile_cash_request_code_expires_label,
            max(remainingTimeMs / 1_000 / 60, 0),
            max(remainingTimeMs / 1_000 % 60, 0)
        ).let { format ->
            val digits = Pattern.compile("\\d+").matcher(format)
            val result = SpannableString(format)
            var offset = 0
            while (digits.find()) {
                val number = digits.group()
                // The search starts at the end of the previous match. So when minutes and seconds
                // show the same digits, the second occurrence gets colored instead of the first
                // one again.
                val offsetStart: Int = format.indexOf(number, offset)
                offset = offsetStart.plus(number.length)
                result.setSpan(ForegroundColorSpan(Color.RED), offsetStart, offset, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            result
        }

    fun getAccount(accountNumber: String) = sessionRepository.getAccount(accountNumber)

    fun loadEligibleAccounts(){
        // The user id and the CHECKING accounts are read from the session before the load starts.
        // Only these are passed to the repository's mobile cash eligibility call.
        val institutionUserId: String = sessionRepository.getInstitutionUserId()
        val accounts: List<Account> = sessionRepository
            .getAccountsByType(Account.AccountTypeEnum.CHECKING)
        loadResource(eligibleAccountsLiveData) {
            repository.getAccountsValidForMobileCash(institutionUserId, accounts)
        }
    }

}
