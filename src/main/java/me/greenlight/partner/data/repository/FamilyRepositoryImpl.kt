/*
 * Serves family data from a per-instance in-memory cache keyed by family id. It calls the API only
 * on a miss or a forced refresh and stores each successful result.
 */
package me.greenlight.partner.data.repository

import javax.inject.Inject

import me.greenlight.partner.data.api.FamilyApi
import me.greenlight.partner.data.cache.inmemory.InMemoryCache
import me.greenlight.partner.data.models.FamilyResponse
import me.greenlight.partner.data.utils.getOrThrow
import me.greenlight.platform.foundation.identity.IdentityProvider

/**
 * Fetches Family information of the user
 */
public class FamilyRepositoryImpl @Inject constructor(
    private val familyApi: FamilyApi,
    private val identityProvider: IdentityProvider
) : FamilyRepository {

    private val familyCache = InMemoryCache<String, FamilyResponse>()

    override suspend fun fetchFamilyMembers(familyUid: String, forceRefresh: Boolean): FamilyResponse {
        // A launch without a family id (the banking app's) shows the signed-in user's family.
        val familyUid = familyUid.ifEmpty { identityProvider.provideIdentity()?.familyUid.orEmpty() }
        // A forced refresh skips the lookup but still overwrites the cached entry afterwards.
        if (!forceRefresh) {
            val familyResponseInCache = familyCache.get(familyUid)
            if (familyResponseInCache != null) {
                return familyResponseInCache
            }
        }

        // If getOrThrow throws, the save is skipped and the exception reaches the caller, leaving
        // any older cached entry in place.
        familyApi.fetchFamily(familyUid).getOrThrow().also {
            familyCache.save(familyUid, it)
            return it
        }
    }
}
