/*
 * Fetches share details through a GraphQL query and publishes each outcome as a FetchState on a
 * replaying shared flow. loadShareDetails runs on the injected IO dispatcher, turns the query into
 * a flow and hands every response to ShareDetailsCollector, which writes Success or Failure into
 * _shareDetails. Exceptions from the query flow become Failure in catch instead. Subscribers read
 * shareDetails, which has nothing to replay until a load emits.
 */
package me.greenlight.learn.data.repository

import com.apollographql.apollo3.ApolloClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import me.greenlight.learn.data.graphql.ShareDetailsQuery
import me.greenlight.learn.data.model.FetchState
import me.greenlight.learn.di.IoDispatcher

class CoinRedemptionRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
): CoinRedemptionRepository {

    /**
     * Replay 1 gives each new subscriber the latest state. With a non-suspending overflow policy
     * tryEmit never waits; while a subscriber still lags, the oldest buffered value is dropped.
     */
    internal val _shareDetails: MutableSharedFlow<FetchState<ShareDetailsQuery.Data>> =
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Read-only view of the same flow, so callers of the interface cannot emit into it.
     */
    override val shareDetails: SharedFlow<FetchState<ShareDetailsQuery.Data>> =
        _shareDetails.asSharedFlow()

    override suspend fun loadShareDetails() {
        withContext(ioDispatcher) {

            // catch only sees exceptions thrown upstream of it, not those thrown in the collector;
            // after emitting Failure the flow completes normally, so collect returns without
            // rethrowing.
            val response = apolloClient.query(
                ShareDetailsQuery()
            ).toFlow().catch { error ->
                _shareDetails.tryEmit(FetchState.Failure(Throwable(error)))
            }
            // collect suspends until the query flow completes, so the call returns only after
            // every response is published.
            response.collect(
                ShareDetailsCollector(
                    repository = this@CoinRedemptionRepositoryImpl
                )
            )
        }
    }
}
