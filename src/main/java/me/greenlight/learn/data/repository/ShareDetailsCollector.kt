/*
 * Maps each query response to a FetchState and pushes it into the repository's shared flow.
 * Non-null data becomes Success; otherwise the response's error list, as text, becomes Failure.
 */
package me.greenlight.learn.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector
import me.greenlight.learn.data.graphql.ShareDetailsQuery
import me.greenlight.learn.data.model.FetchState

class ShareDetailsCollector(
    private val repository: CoinRedemptionRepositoryImpl
): FlowCollector<ApolloResponse<ShareDetailsQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<ShareDetailsQuery.Data>) {
        val data = value.data
        if (data != null) {
            // Data present with errors still counts as Success and the errors are dropped; the
            // tryEmit result is ignored, which DROP_OLDEST allows because it never rejects.
            repository._shareDetails.tryEmit(FetchState.Success(data))
        } else {
            repository._shareDetails.tryEmit(FetchState.Failure(Throwable(value.errors.toString())))
        }
    }
}
