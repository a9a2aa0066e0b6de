/*
 * Serves Learn profile data keyed by id from in-memory caches, loading and caching remote data
 * only on a miss. Child profiles come through a LearnSDK callback. User profiles are suspending
 * fetches from the injected repository, reduced to a LearnProfile of activation, level, one lesson
 * title and one badge image. The two caches are separate and are filled only after a load
 * succeeds.
 */
package me.greenlight.partner.data.repository

import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.greenlight.learn.LearnSDK
import me.greenlight.learn.data.graphql.fragment.UserLearnProfile
import me.greenlight.learn.data.graphql.type.ProfileState
import me.greenlight.learn.data.model.CardChildProfileData
import me.greenlight.learn.data.repository.LearnUserProfileRepository
import me.greenlight.partner.data.cache.Cache
import me.greenlight.partner.data.cache.inmemory.InMemoryCache
import me.greenlight.partner.data.models.LearnProfile
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

class LearnRepositoryProxy @Inject constructor(
    private val learnUserProfileRepository: LearnUserProfileRepository
) : LearnRepository {

    /**
     * On a cache miss, the SDK callback re-launches here, so the caller's callback then runs on a
     * Default dispatcher thread.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Default)
    private val learnProfileCache: Cache<Int, LearnProfile> = InMemoryCache<Int, LearnProfile>()
    private fun getLastCompletedLessonName(profile: UserLearnProfile): String? {
        // Takes the first event in list order whose GraphQL typename marks a completed lesson.
        // Returns null if there are no events, no match, or any link in the lesson chain is null.
        val lastCompletedLesson = profile.engagementEvents?.firstOrNull {
            it.__typename == "LessonCompletedEvent"
        }?.onLessonCompletedEvent
        return lastCompletedLesson?.lesson?.lesson?.title
    }

    private fun getMostRecentAwardBadgeImage(profile: UserLearnProfile): String? {
        // Uses the first award in list order, giving null for an empty list or a non-badge award.
        return profile.awards?.firstOrNull()?.onBadge?.image
    }

    internal val childProfileCache: Cache<Int, CardChildProfileData> = InMemoryCache<Int, CardChildProfileData>()

    @ExcludeFromGeneratedCoverageReport
    override suspend fun fetchChildProfile(
        childId: Int,
        callback: (CardChildProfileData) -> Unit
    ) {
        // check cache
        val cachedData = childProfileCache.get(childId)
        // A hit invokes the callback synchronously, before this function returns.
        cachedData?.let {
            // return cached data
            callback(cachedData)
            return
        }
        // return remote data and save to cache
        LearnSDK.loadChildProfile(childId, callback = { childProfile ->
            coroutineScope.launch {
                // Saved before the callback runs, so a fetch made from inside the callback already
                // hits the cache.
                childProfileCache.save(childId, childProfile)
                callback(childProfile)
            }
        })
    }

    override suspend fun fetchLearnProfile(userId: Int): LearnProfile {
        // check cache
        val cachedData = learnProfileCache.get(userId)
        cachedData?.let {
            // return cached data
            return cachedData
        }
        // A null response throws and nothing is cached, so the next call fetches again.
        val profileResponse = learnUserProfileRepository.fetchLearnProfileById(userId)
            ?: throw IOException("Error fetching user learn profile. Content is null.")

        val activated = profileResponse.state == ProfileState.ACTIVATED
        val level = profileResponse.level
        val latestCompletedLesson = getLastCompletedLessonName(profileResponse)
        val latestBadgeImage = getMostRecentAwardBadgeImage(profileResponse)

        val learnProfile = LearnProfile(
            activated,
            level,
            latestCompletedLesson,
            latestBadgeImage
        )
        // save to cache
        learnProfileCache.save(userId, learnProfile)

        return learnProfile
    }
}
