/*
 * Loads withdrawal info and submits a withdrawal through WithdrawApi, publishing each step as a
 * State on a StateFlow. Both operations run on a private supervisor scope, and their current jobs
 * are read and stored under a mutex. A caller arriving while the matching job is active joins it
 * instead of starting another request. withdraw requires loadInfo to have reached State.Data
 * first, and on rejection or failure puts the state back to Data with the loaded response.
 */
package me.greenlight.movemoney.v2.withdraw

import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.greenlight.common.utils.GLLog
import me.greenlight.movemoney.v2.withdraw.data.Account
import me.greenlight.movemoney.v2.withdraw.data.WithdrawApi

class WithdrawRepository(
    private val withdrawApi: WithdrawApi,
    dispatcher: CoroutineDispatcher
) {
    sealed interface State {
        object Initialized : State
        object Loading : State
        object Error : State

        data class Data(
            val response: WithdrawalResponse
        ) : State

        data class WithdrawInProgress(
            val response: WithdrawalResponse
        ) : State

        data class WithdrawFinished(
            val withdrawalFulfillmentResponse: WithdrawFulfillmentResponse
        ) : State
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later loads and
     * withdrawals can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    private val jobMutex = Mutex()

    private var loadJob: Job? = null
    private suspend fun currentLoadJob(): Job? = jobMutex.withLock { loadJob }

    private var withdrawJob: Job? = null
    private suspend fun currentWithdrawJob(): Job? = jobMutex.withLock { withdrawJob }

    private val _state =
        MutableStateFlow<State>(State.Initialized)

    val state: StateFlow<State> = _state

    suspend fun loadInfo() {
        val activeLoadJob = currentLoadJob()
        // A second caller during an active load waits for it and returns without sending another
        // request.
        if (activeLoadJob != null && activeLoadJob.isActive) {
            activeLoadJob.join()
            return
        }

        loadJob = jobMutex.withLock {
            scope.launch {
                _state.update { State.Loading }
                try {
                    val response = withdrawApi.withdrawals()
                    _state.update { State.Data(response) }
                } catch (t: Throwable) {
                    GLLog.w(TAG, "Failed to load info: ${t.message ?: ""}")
                    _state.update { State.Error }
                    // Callers learn of the failure through State.Error.
                }
            }
        }
        // Joining makes loadInfo return only once the state is Data or Error.
        loadJob!!.join()
    }

    suspend fun withdraw(source: Account.Source, destination: Account.Destination, amount: BigDecimal) {
        // Captured before waiting on an existing withdraw, so the Data check and the response kept
        // below come from the state at call time.
        val state = _state.value

        val activeWithdrawJob = currentWithdrawJob()
        if (activeWithdrawJob != null && activeWithdrawJob.isActive) {
            GLLog.d(TAG, "Waiting on existing withdraw call")
            activeWithdrawJob.join()
            return
        }

        // Throws IllegalStateException when the state is Initialized, Loading, Error,
        // WithdrawInProgress or WithdrawFinished.
        check(state is State.Data) { "Trying to withdraw but the info is not loaded yet" }

        // The currency comes from the destination's balance, not from the source.
        val request = WithdrawFulfillmentRequest(source.id, destination.id, WithdrawFulfillmentRequest.Amount(destination.balance.currency, amount.toString()))

        withdrawJob = jobMutex.withLock {
            scope.async {
                // Keeping the loaded response lets observers still show the account data while the
                // call runs.
                _state.update {
                    State.WithdrawInProgress(
                        response = state.response
                    )
                }
                runCatching {
                    withdrawApi.withdraw(request)
                }.onSuccess { response ->
                    if (response.status == WithdrawFulfillmentResponse.Status.Rejected) {
                        _state.update { State.Data(response = state.response) }
                        throw RejectedStatusThrowable(response.message)
                    } else {
                        _state.update { State.WithdrawFinished(response) }
                    }
                }.onFailure { t ->
                    _state.update { State.Data(response = state.response) }
                    // Rethrowing fails the Deferred so await below surfaces the error.
                    throw t
                }
            }
        }
        // await rethrows a rejection or failure, so the caller can tell the user.
        (withdrawJob as Deferred<*>).await()
    }

    /**
     * Carries the server's message as the Throwable message.
     */
    data class RejectedStatusThrowable(
        val serverMessage: String
    ) : Throwable(serverMessage)

    companion object {
        private const val TAG = "WithdrawRepository"
    }
}
