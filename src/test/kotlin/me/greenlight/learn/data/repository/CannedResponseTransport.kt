package me.greenlight.learn.data.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.network.NetworkTransport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Test helper: answers every request with the given server JSON, read through the operation's
 * own generated adapters, and records the operations it was asked to run.
 */
class CannedResponseTransport(private val json: String) : NetworkTransport {
    val operations = mutableListOf<Operation<*>>()

    override fun <D : Operation.Data> execute(request: ApolloRequest<D>): Flow<ApolloResponse<D>> {
        operations += request.operation
        val response = request.operation.parseJsonResponse(json)
        return flowOf(response.newBuilder().requestUuid(request.requestUuid).build())
    }

    override fun dispose() = Unit

    fun client(): ApolloClient = ApolloClient.Builder().networkTransport(this).build()
}
