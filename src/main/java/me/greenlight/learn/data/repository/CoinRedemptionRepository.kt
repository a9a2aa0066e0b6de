/*
 * Declares a flow of share-details FetchState and a suspend call that loads those details.
 */
package me.greenlight.learn.data.repository

import kotlinx.coroutines.flow.Flow
import me.greenlight.learn.data.graphql.ShareDetailsQuery
import me.greenlight.learn.data.model.FetchState

interface CoinRedemptionRepository {
    val shareDetails: Flow<FetchState<ShareDetailsQuery.Data>>

    suspend fun loadShareDetails()
}
