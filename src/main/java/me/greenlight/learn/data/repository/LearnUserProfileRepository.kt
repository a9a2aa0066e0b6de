/*
 * Declares learn-profile access: an observable FetchState flow, suspend refreshes returning
 * nothing, and a fetch by id that may yield null.
 */
package me.greenlight.learn.data.repository

import kotlinx.coroutines.flow.Flow
import me.greenlight.learn.data.graphql.fragment.UserLearnProfile
import me.greenlight.learn.data.model.FetchState

interface LearnUserProfileRepository {
    fun getUserProfile(): Flow<FetchState<UserLearnProfile>>

    suspend fun refreshUserProfile()
    suspend fun refreshUserProfileById(userId: Int)
    suspend fun fetchLearnProfileById(userId: Int): UserLearnProfile?
}
