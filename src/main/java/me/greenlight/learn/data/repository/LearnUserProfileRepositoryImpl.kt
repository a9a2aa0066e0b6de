/*
 * Keeps one learn-profile fetch state in a StateFlow that collectors read through getUserProfile.
 * Two refresh paths fill it: one for the signed-in user's profile and one for a profile looked up
 * by user id. Each refresh first sets the state to Loading, then either puts back a cached Success
 * or collects the Apollo query flow into Success or Failure. loadedUserId records which user id
 * the cached data belongs to. A separate one-shot fetch by id returns a profile without touching
 * the shared state.
 */
package me.greenlight.learn.data.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Query
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import me.greenlight.learn.LearnSDK
import me.greenlight.learn.data.graphql.LearnUserIdProfileQuery
import me.greenlight.learn.data.graphql.LearnUserProfileQuery
import me.greenlight.learn.data.graphql.fragment.UserLearnProfile
import me.greenlight.learn.data.model.FetchState
import me.greenlight.learn.di.IoDispatcher

class LearnUserProfileRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : LearnUserProfileRepository {

    /**
     * Starts as Loading with no data, so collectors see a loading state until a refresh call
     * finishes.
     */
    private val _userProfile = MutableStateFlow<FetchState<UserLearnProfile>>(FetchState.Loading(null))

    /**
     * User id the current Success profile was loaded for by id, or null when it came from the signed-in query.
     */
    private var loadedUserId: Int? = null
    override fun getUserProfile(): Flow<FetchState<UserLearnProfile>> = _userProfile

    /**
     * Runs on the IO dispatcher and throws response errors as an Exception. It takes the profile
     * from whichever of the two query data types matches, and any other query type yields null.
     */
    private suspend fun executeLearnProfileQuery(query: Query<*>): UserLearnProfile? =
        withContext(ioDispatcher) {
            val response = apolloClient.query(query).execute()
            if (response.hasErrors()) throw Exception(response.errors.toString())
            when (query) {
                is LearnUserIdProfileQuery -> (response.data as? LearnUserIdProfileQuery.Data)?.learnProfile?.userLearnProfile
                is LearnUserProfileQuery -> (response.data as? LearnUserProfileQuery.Data)?.learnProfile?.userLearnProfile
                else -> null
            }
        }

    /**
     * The Int id is sent as a string, and the result goes straight back to the caller; neither
     * _userProfile nor loadedUserId changes.
     */
    override suspend fun fetchLearnProfileById(userId: Int): UserLearnProfile? =
        executeLearnProfileQuery(LearnUserIdProfileQuery(userId.toString()))

    override suspend fun refreshUserProfile() = withContext(ioDispatcher) {
        // This is read before the Loading update below, because that update would overwrite the
        // cached Success.
        val currentData = (_userProfile.value as? FetchState.Success)?.data

        _userProfile.update { FetchState.Loading(null) }

        // An already loaded profile is reused instead of querying again.
        if (currentData != null) {
            _userProfile.update { FetchState.Success(currentData) }
        } else {
            // Each emission from toFlow replaces the state, and errors raised by the flow become
            // Failure through catch instead of reaching the caller.
            apolloClient.query(LearnUserProfileQuery())
                .toFlow()
                .catch { e -> _userProfile.update { FetchState.Failure(e) } }
                .collect { response ->
                    val userLearnProfile = response.data?.learnProfile?.userLearnProfile
                    if (userLearnProfile != null) {
                        // Only this path also hands the profile to LearnSDK.
                        LearnSDK.updateUserProfile(userLearnProfile)
                        // This is cleared so a later by-id refresh never treats signed-in data as
                        // belonging to a user id.
                        loadedUserId = null
                        _userProfile.update { FetchState.Success(userLearnProfile) }
                    } else {
                        _userProfile.update { FetchState.Failure(Exception(response.errors.toString())) }
                    }
                }
        }
    }

    override suspend fun refreshUserProfileById(userId: Int) = withContext(ioDispatcher) {
        val currentData = (_userProfile.value as? FetchState.Success)?.data

        _userProfile.update { FetchState.Loading(null) }

        // An already loaded profile for the same user id is reused instead of querying again.
        if (currentData != null && loadedUserId == userId) {
            // For example, after refreshUserProfileById(7) succeeds, another call with 7 reuses
            // the data, while a call with 8 queries again.
            _userProfile.update { FetchState.Success(currentData) }
        } else {
            apolloClient.query(LearnUserIdProfileQuery(userId.toString()))
                .toFlow()
                .catch { e -> _userProfile.update { FetchState.Failure(e) } }
                .collect { response ->
                    val userLearnProfile = response.data?.learnProfile?.userLearnProfile
                    if (userLearnProfile != null) {
                        // The id is recorded so a repeat call with the same id can reuse this
                        // data.
                        loadedUserId = userId
                        _userProfile.update { FetchState.Success(userLearnProfile) }
                    } else {
                        _userProfile.update { FetchState.Failure(Exception(response.errors.toString())) }
                    }
                }
        }
    }
}
