package me.greenlight.partner.data.repository

import me.greenlight.partner.data.models.FamilyResponse

/**
 * Fetches Family information of the user
 */
public interface FamilyRepository {

    /**
     * Fetches Family information of the user
     *
     * @param familyUid Unique identifier for the family
     */
    public suspend fun fetchFamilyMembers(
        familyUid: String,
        forceRefresh: Boolean
    ): FamilyResponse
}
